/*
 * Helpers the tests share. open builds and sets up an activity; camera and player read private
 * fields by name; drawableId compares images by resource; addSound makes raw sounds playable.
 */
package com.aldalio.flashlight.adfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Test helpers; Robolectric plays the device's part. */
final class Screens {

	/** Starts the activity and, where it has a camera surface, has the host create that. */
	static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
		// Calls every callback on the holder, which includes the PreviewSurface's own
		// surfaceCreated. The camera is therefore open before the controller is returned.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		PreviewSurface surface = controller.get().findViewById(R.id.surface);
		if (surface != null)
			for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks())
				callback.surfaceCreated(surface.getHolder());
		return controller;
	}

	static Camera camera(Activity activity) {
		// Reads the surface's private camera field, which is null after releaseCamera.
		return ReflectionHelpers.getField(activity.findViewById(R.id.surface), "camera");
	}

	static String flashMode(Activity activity) {
		return camera(activity).getParameters().getFlashMode();
	}

	static int drawableId(ImageView view) {
		// Gives the resource id the drawable was loaded from.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/** Tells the host's media stand-in about a raw sound, as a device knows its files. */
	static void addSound(int resId) {
		// The URI names the raw resource by id in this package. The info describes a 500 ms sound
		// with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ RuntimeEnvironment.getApplication().getPackageName() + "/" + resId),
				new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	static MediaPlayer player(Activity activity) {
		return ReflectionHelpers.getField(activity, "mediaPlayer");
	}
}
