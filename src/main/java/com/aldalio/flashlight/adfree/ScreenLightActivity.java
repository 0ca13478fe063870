/*
 * A one-colour list, so each 300 ms run repaints the same white.
 */
package com.aldalio.flashlight.adfree;

import android.graphics.Color;

/**
 * The whole screen white, as a steady light.
 */
public class ScreenLightActivity extends ColorLightActivity {

	public ScreenLightActivity() {
		super(Color.WHITE);
	}
}
