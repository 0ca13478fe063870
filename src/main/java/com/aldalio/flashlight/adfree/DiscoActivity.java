/*
 * Passes five colours to ColorLightActivity, which shows each for 300 ms, a full round every 1.5
 * s.
 */
package com.aldalio.flashlight.adfree;

import com.aldalio.flashlight.adfree.util.IConstants;

/**
 * Steps through green, blue, pink, yellow and red.
 */
public class DiscoActivity extends ColorLightActivity {

	public DiscoActivity() {
		super(IConstants.GREEN, IConstants.BLUE, IConstants.PINK,
				IConstants.YELLOW, IConstants.RED);
	}
}
