/*
 * Passes red and POLICEBLUE to ColorLightActivity, so each shows for 300 ms in turn.
 */
package com.aldalio.flashlight.adfree;

import com.aldalio.flashlight.adfree.util.IConstants;

/**
 * Alternates red and blue, as a police car's lights.
 */
public class PoliceLightActivity extends ColorLightActivity {

	public PoliceLightActivity() {
		super(IConstants.RED, IConstants.POLICEBLUE);
	}
}
