/*
 * Static helpers shared by the app's screens. They read the language preference, look up the
 * device manufacturer to choose sysfs flash paths from IConstants, build the camera-unavailable
 * dialog, and set a window's brightness.
 */
package com.aldalio.flashlight.adfree.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import com.aldalio.flashlight.adfree.R;

public class HelpUtil {

	public static boolean isEnglish(Context context){
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);	
		// Reads ISENG from the default shared preferences; when the key is absent the result is
		// true.
		return settings.getBoolean("ISENG", true);
	}
	
	public static String getManufacturer() {
		String manuf = "";
		// Reads Build.MANUFACTURER by reflection; any exception leaves "", and a null field value
		// is also mapped to "", so callers can call equalsIgnoreCase without a null check.
		try {
			manuf = (String) Build.class.getField("MANUFACTURER")
					.get(null);
		} catch (Exception e1) {
		}
		if (manuf != null)
			return manuf;
		else
			return "";
	}

	public static String getOnPath() {
		// Compares the manufacturer case-insensitively against four names in turn; an unmatched or
		// empty manufacturer falls to the final path, so a non-null path always comes back.
		return getManufacturer()
				.equalsIgnoreCase("samsung") ? IConstants.SAMSUNG_ON_PATH :
		 (getManufacturer().equalsIgnoreCase("htc") ? IConstants.HTC_PATH :
		 (getManufacturer().equalsIgnoreCase("lg") ? IConstants.LG_PATH :
		 (getManufacturer().equalsIgnoreCase("motorola") ?
		 IConstants.MOTOROLA_OLD_PATH:IConstants.MOTOROLA_OLD_PATH)));
	}

	public static String getOffPath() {
		
		// Same chain as getOnPath; only the first match gets a separate off path, while every
		// other branch returns the same path it gives for on.
		return getManufacturer()
				.equalsIgnoreCase("samsung") ? IConstants.SAMSUNG_OFF_PATH :
		 (getManufacturer().equalsIgnoreCase("htc") ? IConstants.HTC_PATH :
		 (getManufacturer().equalsIgnoreCase("lg") ? IConstants.LG_PATH :
		 (getManufacturer().equalsIgnoreCase("motorola") ?
		 IConstants.MOTOROLA_OLD_PATH:IConstants.MOTOROLA_OLD_PATH)));
	}

	/**
	 * The dialog that a camera screen shows when the camera can't be had.
	 */
	public static Dialog cameraNotAvailableDialog(Context context) {
		return new AlertDialog.Builder(context)
				.setMessage(R.string.camera_not_available)
				.setNeutralButton(android.R.string.ok, null).create();
	}

	/**
	 * Sets the window's brightness: BRIGHTNESS_OVERRIDE_FULL, or BRIGHTNESS_OVERRIDE_NONE for
	 * the user's own.
	 */
	public static void setBrightness(Activity activity, float brightness) {
		// The attributes are written back with setAttributes, because changing the returned object
		// alone does not apply them to the window.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.screenBrightness = brightness;
		activity.getWindow().setAttributes(lp);
	}
}
