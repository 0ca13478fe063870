/*
 * Colours one plain full-screen view from the subclass's list. onResume starts the cycle with a
 * direct run, each run posts itself again PERIOD ms later on the activity's Handler, and onPause
 * removes the pending post, so the colours change only while the screen is resumed.
 */
package com.aldalio.flashlight.adfree;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.aldalio.flashlight.adfree.util.HelpUtil;

/**
 * A full screen at full brightness whose colour steps through a list every PERIOD ms, over and
 * over, while it is shown. A list of one colour is a steady light.
 */
public abstract class ColorLightActivity extends Activity implements Runnable {

	private static final int PERIOD = 300;

	private final Handler handler = new Handler();

	private final int[] colors;

	private View view;

	private int step = 0;

	protected ColorLightActivity(int... colors) {
		this.colors = colors;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new View(this);
		view.setKeepScreenOn(true);
		setContentView(view);
		HelpUtil.setBrightness(this,
				WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
	}

	protected void onResume() {
		super.onResume();
		run();
	}

	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		// The list must hold at least one colour, or colors[0] throws on the first run. step is
		// kept across pause and resume, so the cycle goes on from where it stopped; with two
		// colours step runs 0, 1, 0, 1.
		view.setBackgroundColor(colors[step]);
		step = (step + 1) % colors.length;
		handler.postDelayed(this, PERIOD);
	}
}
