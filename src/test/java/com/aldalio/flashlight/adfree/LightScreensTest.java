/*
 * Opens the screens that light the display or play a sound through Screens.open. It reads back
 * background colour, window brightness, image and music volume after clicks and after idling the
 * main looper.
 */
package com.aldalio.flashlight.adfree;

import static android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
import static android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
import static com.aldalio.flashlight.adfree.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aldalio.flashlight.adfree.util.IConstants;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LightScreensTest {

	/**
	 * Each of these screens sets a single view, which is the first child of the content frame.
	 */
	private static View content(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static int color(Activity activity) {
		// setBackgroundColor leaves a ColorDrawable as the background, so its colour is the one
		// last shown.
		return ((ColorDrawable) content(activity).getBackground()).getColor();
	}

	private static float brightness(Activity activity) {
		return activity.getWindow().getAttributes().screenBrightness;
	}

	@Test
	public void screenLightIsWhiteAtFullBrightness() {
		// Opening resumes the activity, and onResume's direct run paints the colour without any
		// idling.
		Activity screen = open(ScreenLightActivity.class, null).get();
		assertEquals(Color.WHITE, color(screen));
		assertEquals(BRIGHTNESS_OVERRIDE_FULL, brightness(screen), 0);
	}

	@Test
	public void colourScreensFollowTheirLists() {
		Object[][] screens = {
				{ PoliceLightActivity.class, new int[] { IConstants.RED, IConstants.POLICEBLUE } },
				{ DiscoActivity.class, new int[] { IConstants.GREEN, IConstants.BLUE, IConstants.PINK,
						IConstants.YELLOW, IConstants.RED } },
				{ SafetyLightActivity.class, new int[] { IConstants.RED, Color.BLACK } } };
		for (Object[] screen : screens) {
			@SuppressWarnings("unchecked")
			Activity activity = open((Class<Activity>) screen[0], null).get();
			int[] colors = (int[]) screen[1];
			// Runs one step past the list so the last check is the wrap back to the first colour.
			// With two colours it checks indexes 0, 1 and 0.
			for (int i = 0; i <= colors.length; i++) {
				assertEquals(colors[i % colors.length], color(activity));
				// 300 ms matches PERIOD in ColorLightActivity. A shorter wait would check the same
				// colour twice.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			}
		}
	}

	@Test
	public void lightBulbSwitchesImageAndBrightness() {
		Activity bulb = open(LightbulbAtivity.class, null).get();
		ImageView image = (ImageView) content(bulb);
		image.performClick();
		assertEquals(R.drawable.bulb_on, drawableId(image));
		// A zero tolerance is used because both values are exact constants.
		assertEquals(BRIGHTNESS_OVERRIDE_FULL, brightness(bulb), 0);
		image.performClick();
		assertEquals(R.drawable.bulb_off, drawableId(image));
		assertEquals(BRIGHTNESS_OVERRIDE_NONE, brightness(bulb), 0);
	}

	@Test
	public void personalAlarmLoopsAtMaximumAndRestoresVolume() {
		addSound(R.raw.alarm);
		Activity alarm = open(PersonalAlarmActivity.class, null).get();
		AudioManager audio = alarm.getSystemService(AudioManager.class);
		// Volume 3 is set after opening but before the click, so the restore check at the end has
		// a known value to expect.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		ImageView onoff = (ImageView) content(alarm);

		onoff.performClick();
		assertTrue(player(alarm).isPlaying() && player(alarm).isLooping());
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
				audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(R.drawable.on_button, drawableId(onoff));

		onoff.performClick();
		assertFalse(player(alarm).isPlaying());
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(R.drawable.off_button, drawableId(onoff));
	}
}
