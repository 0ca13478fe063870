/*
 * Passes red and black to ColorLightActivity, so the screen shows red, then dark, 300 ms each.
 */
package com.aldalio.flashlight.adfree;

import android.graphics.Color;

import com.aldalio.flashlight.adfree.util.IConstants;

/**
 * Blinks red and black, a warning light.
 */
public class SafetyLightActivity extends ColorLightActivity {

	public SafetyLightActivity() {
		super(IConstants.RED, Color.BLACK);
	}
}
