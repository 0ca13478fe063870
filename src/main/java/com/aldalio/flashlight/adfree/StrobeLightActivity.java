/*
 * Replaces switchLight so the flash toggles every STROBE_PERIOD ms on its own Handler. Unlike the
 * parent, it never redraws the widgets.
 */
package com.aldalio.flashlight.adfree;

import android.os.Handler;

/**
 * The flashlight screen, but switched on the flash blinks: on and off by turns every
 * STROBE_PERIOD ms, until it is switched off.
 */
public class StrobeLightActivity extends FlashActivity implements Runnable {

	private static final int STROBE_PERIOD = 100;

	private final Handler handler = new Handler();

	private boolean lit = false;

	@Override
	protected void switchLight(boolean on) {
		// Drops any pending step and resets lit first. Switching on twice therefore never runs two
		// cycles, the first run always lights the torch, and onPause ends the cycle through
		// setLight(false).
		handler.removeCallbacks(this);
		lit = false;
		mSurface.lightOff();
		if (on)
			run();
	}

	@Override
	public void run() {
		lit = !lit;
		if (lit)
			mSurface.lightOn();
		else
			mSurface.lightOff();
		handler.postDelayed(this, STROBE_PERIOD);
	}
}
