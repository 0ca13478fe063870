/*
 * Holds app-wide constants: display colours, distribution flags, sysfs flash paths chosen by
 * HelpUtil, brightness levels, torch on and off values, and store link strings.
 */
package com.aldalio.flashlight.adfree.util;

import android.graphics.Color;

public class IConstants {
	/**
	 * Color.rgb packs each colour into a fully opaque ARGB int.
	 */
	public static final int GREEN = Color.rgb(26, 244, 72);
	public static final int BLUE = Color.rgb(42, 214, 234);
	public static final int PINK = Color.rgb(241, 28, 168);
	public static final int YELLOW = Color.rgb(238, 252, 10);
	public static final int RED = Color.rgb(255, 21, 21);
	public static final int POLICEBLUE = Color.rgb(0, 0, 255);

	public static final boolean FROM_GOOGLEPLAY = true;
	public static final boolean FROM_AMAZON = false;
	public static final boolean FROM_SAMSUNG = false;
	public static final boolean FROM_LG = false;

	/**
	 * Two of these paths hold the same string, so the HelpUtil branches that return them point at
	 * the same file.
	 */
	public static final String HTC_PATH = "/sys/class/leds/flashlight/brightness";
	public static final String SAMSUNG_ON_PATH = "/sys/class/torch/torch/torch_on";
	public static final String SAMSUNG_OFF_PATH = "/sys/class/torch/torch/torch_off";
	public static final String LG_PATH = "/sys/bus/i2c/devices/3-0028/flash";
	public static final String MOTOROLA_OLD_PATH = "/sys/class/leds/flashlight/brightness";

	public static final int BRIGHTNESS_LEVEL_LOW = 111;
	public static final int BRIGHTNESS_LEVEL_MEDIUM = 222;
	public static final int BRIGHTNESS_LEVEL_HIGH = 333;

	public static final int TORCH_OFF_SAMSUNG = 0;
	public static final int TORCH_ON_SAMSUNG = 1;

	/**
	 * Byte values of the characters '0' and '1', not the numbers 0 and 1, unlike the int torch
	 * values above.
	 */
	public static final byte[] TORCH_OFF = { '0', '0', '0' };
	public static final byte[] TORCH_ON = { '1', '0', '0' };

	
	/**
	 * Not final, unlike the constants above, so these can be reassigned at run time.
	 */
	public static String GOOGLEPLAY_URL = "https://play.google.com/store/apps/details?id=com.aldalio.flashlight.adfree";
	public static String AMAZON_URL = "http://www.amazon.com/gp/mas/dl/android?p=com.aldalio.flashlight.adfree";
	public static String SAMSUNG_URL = "http://www.samsungapps.com/topApps/topAppsDetail.as?productId=G00009164659";
}
