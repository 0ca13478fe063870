/*
 * One full-screen image that keeps the screen on. Each tap flips on, swaps the bulb image and sets
 * the window brightness to full when on, or to BRIGHTNESS_OVERRIDE_NONE when off.
 */
package com.aldalio.flashlight.adfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.aldalio.flashlight.adfree.util.HelpUtil;

/**
 * A light bulb: each tap switches it on, lit at full brightness, or off, at the user's own
 * brightness.
 */
public class LightbulbAtivity extends Activity implements View.OnClickListener {

	private ImageView bulbImg;

	private boolean on = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bulbImg = new ImageView(this);
		bulbImg.setImageResource(R.drawable.bulb_off);
		bulbImg.setKeepScreenOn(true);
		bulbImg.setOnClickListener(this);
		setContentView(bulbImg);
	}

	@Override
	public void onClick(View v) {
		// Starts off, with the bulb_off image and no override, so the first tap lights it.
		on = !on;
		bulbImg.setImageResource(on ? R.drawable.bulb_on : R.drawable.bulb_off);
		HelpUtil.setBrightness(this, on
				? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
				: WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
	}
}
