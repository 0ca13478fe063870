/*
 * When its holder reports the surface created, it opens the camera, points the preview at that
 * holder, starts the preview and tells its Callback. The flash is switched by rewriting the
 * camera's flash-mode parameter.
 */
package com.aldalio.flashlight.adfree;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Holds the camera and its preview, which the flash needs on many devices. The camera is opened
 * when the surface is created; the activity releases it on pause and calls initCamera again on
 * the resume that follows.
 */
public class PreviewSurface extends SurfaceView implements SurfaceHolder.Callback {

	public interface Callback {
		void cameraReady();

		void cameraNotAvailable();
	}

	/**
	 * Must be set before the surface is created, because initCamera calls it without a null check.
	 */
	private Callback callback;

	private Camera camera;

	public PreviewSurface(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void initCamera() {
		try {
			// Camera.open throws a RuntimeException when the camera is busy and returns null when
			// there is no back camera; both paths end in cameraNotAvailable.
			camera = Camera.open();
		} catch (RuntimeException e) {
			camera = null;
		}
		if (camera == null) {
			callback.cameraNotAvailable();
			return;
		}
		try {
			camera.setPreviewDisplay(getHolder());
		} catch (IOException e) {
		}
		camera.startPreview();
		callback.cameraReady();
	}

	private void setFlashMode(String mode) {
		// Does nothing while no camera is open, so lightOn and lightOff before the camera is
		// ready, or after releaseCamera, are ignored.
		Camera c = camera;
		if (c == null)
			return;
		Camera.Parameters parameters = c.getParameters();
		parameters.setFlashMode(mode);
		c.setParameters(parameters);
	}

	public void lightOn() {
		setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
	}

	public void lightOff() {
		setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
	}

	public void releaseCamera() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		initCamera();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
