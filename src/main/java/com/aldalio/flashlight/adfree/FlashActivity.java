/*
 * onClick flips the on flag through setLight, which redraws the button and calls switchLight to
 * set the flash mode on the PreviewSurface and redraw the widgets. The surface answers through
 * cameraReady or cameraNotAvailable. Every pause turns the light off and releases the camera.
 */
package com.aldalio.flashlight.adfree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.aldalio.flashlight.adfree.util.HelpUtil;
import com.aldalio.flashlight.adfree.util.WidgetUtil;

/**
 * The launcher screen: the on/off image switches the camera flash as a torch, and the placed
 * flashlight widgets show whether it is on. Opened with the "widget" extra, the light goes on as
 * soon as the camera is ready.
 */
public class FlashActivity extends Activity implements
		View.OnClickListener, PreviewSurface.Callback {

	protected PreviewSurface mSurface;

	private ImageView onoffImg;

	private ImageView menuImg;

	private boolean on = false;

	private boolean paused = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flash);

		menuImg = findViewById(R.id.menuImg);
		onoffImg = findViewById(R.id.onoffImg);
		mSurface = findViewById(R.id.surface);
		mSurface.setCallback(this);

		if (!HelpUtil.isEnglish(getApplicationContext()))
			menuImg.setImageResource(R.drawable.menu_jp);

		menuImg.setOnClickListener(this);
		onoffImg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == menuImg)
			startActivity(new Intent(this, MenuActivity.class));
		else
			setLight(!on);
	}

	/**
	 * Every change of light goes through here, so the flag, the button image and the flash always
	 * agree. StrobeLightActivity overrides switchLight to blink instead.
	 */
	private void setLight(boolean on) {
		this.on = on;
		onoffImg.setImageResource(on ? R.drawable.on_button
				: R.drawable.off_button);
		switchLight(on);
	}

	// Turns the flash on or off and redraws the placed flashlight widgets to match.
	protected void switchLight(boolean on) {
		if (on)
			mSurface.lightOn();
		else
			mSurface.lightOff();
		WidgetUtil.updateBlackLargeWidgets(getPackageName(), this,
				on ? R.drawable.flashlight_on : R.drawable.flashlight_off);
	}

	protected void onPause() {
		super.onPause();
		// Turned off before releaseCamera, while setFlashMode still has a camera to act on; the
		// widgets are redrawn off as well.
		setLight(false);
		mSurface.releaseCamera();
		// As on the taser screen: onResume reopens the camera after a pause, and the surface
		// opens it when it is created again after a stop.
		paused = true;
	}

	protected void onResume() {
		super.onResume();
		if (paused)
			mSurface.initCamera();
	}

	protected void onStop() {
		super.onStop();
		paused = false;
	}

	@Override
	public void cameraReady() {
		// Called each time the surface opens the camera, including after a resume. A screen
		// started with the widget extra therefore lights again after every pause.
		if (getIntent().getBooleanExtra("widget", false))
			setLight(true);
	}

	@Override
	public void cameraNotAvailable() {
		// showDialog keeps the dialog by id, so onCreateDialog builds it once per activity.
		showDialog(0);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return HelpUtil.cameraNotAvailableDialog(this);
	}
}
