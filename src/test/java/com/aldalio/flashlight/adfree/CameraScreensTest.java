/*
 * Opens the camera screens under Robolectric through Screens.open, which also creates the preview
 * surface so the camera is open. Each test then checks flash mode, audio volume, vibration, widget
 * images and dialogs after touches, clicks and lifecycle steps. CameraInUse makes Camera.open
 * throw, as it does when another app holds the camera.
 */
package com.aldalio.flashlight.adfree;

import static android.hardware.Camera.Parameters.FLASH_MODE_OFF;
import static android.hardware.Camera.Parameters.FLASH_MODE_TORCH;
import static com.aldalio.flashlight.adfree.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.aldalio.flashlight.adfree.widgets.FlashlightWidget;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CameraScreensTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Implements(Camera.class)
	public static class CameraInUse {
		@Implementation
		protected static Camera open() {
			throw new RuntimeException("in use");
		}
	}

	/**
	 * Counts how many of the three electricity images are visible. The held taser must show
	 * exactly one; the released taser shows none.
	 */
	private static int visibleElectricity(Activity a) {
		int n = 0;
		for (int id : new int[] { R.id.electricity1Img, R.id.electricity2Img, R.id.electricity3Img })
			n += a.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
		return n;
	}

	@Test
	public void taserFiresWhileHeld() throws Exception {
		addSound(R.raw.taser);
		AudioManager audio = context.getSystemService(AudioManager.class);
		// Volume 5 is set before opening, so the check after pause can tell that the screen
		// restored the user's value rather than leaving the maximum.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		ActivityController<TaserActivity> controller = open(TaserActivity.class, null);
		TaserActivity taser = controller.get();
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		ImageView onoff = taser.findViewById(R.id.onoffImg);
		Vibrator vibrator = taser.getSystemService(Vibrator.class);

		onoff.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		Set<String> modes = new HashSet<>();
		// Samples the flash mode 40 times, 10 ms apart in real time. Over about 400 ms of holding,
		// both torch and off must turn up.
		for (int i = 0; i < 40; i++, Thread.sleep(10))
			modes.add(flashMode(taser));
		assertTrue(modes.contains(FLASH_MODE_TORCH) && modes.contains(FLASH_MODE_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, visibleElectricity(taser));
		assertEquals(R.drawable.on_button, drawableId(onoff));
		assertTrue(player(taser).isPlaying() && player(taser).isLooping());
		assertTrue(shadowOf(vibrator).isVibrating());

		onoff.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// Waits and idles again so that any flash step already under way is done before the torch
		// is expected off.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(FLASH_MODE_OFF, flashMode(taser));
		assertEquals(0, visibleElectricity(taser));
		assertEquals(R.drawable.off_button, drawableId(onoff));
		assertFalse(player(taser).isPlaying() || shadowOf(vibrator).isVibrating());

		onoff.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// A cancelled touch must stop sound and vibration just as a lift does.
		onoff.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
		assertFalse(player(taser).isPlaying() || shadowOf(vibrator).isVibrating());

		// The camera is captured before pause because releaseCamera clears the surface's field.
		// After resume a new camera is read, and it must not be released.
		Camera camera = camera(taser);
		controller.pause();
		assertTrue(shadowOf(camera).isReleased());
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		controller.resume();
		assertFalse(shadowOf(camera(taser)).isReleased());
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void taserMenuImageOpensMenuAndFollowsLanguage() {
		addSound(R.raw.taser);
		TaserActivity taser = open(TaserActivity.class, null).get();
		taser.findViewById(R.id.menuImg).performClick();
		assertEquals(MenuActivity.class.getName(),
				shadowOf(taser).getNextStartedActivity().getComponent().getClassName());

		// With the ISENG preference false, a newly opened taser must show menu_jp as its menu
		// image.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("ISENG", false).commit();
		taser = open(TaserActivity.class, null).get();
		assertEquals(R.drawable.menu_jp, drawableId(taser.findViewById(R.id.menuImg)));
	}

	@Test
	@Config(shadows = CameraInUse.class)
	public void cameraScreensSayWhenCameraIsNotAvailable() {
		addSound(R.raw.taser);
		for (Class<? extends Activity> type : new Class[] { TaserActivity.class,
				FlashActivity.class, StrobeLightActivity.class }) {
			// The widget extra is passed so that even a screen asked to light at once ends at the
			// dialog. The dialog is reset before the next screen.
			open(type, new Intent().putExtra("widget", true));
			assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
			assertEquals(context.getString(R.string.camera_not_available),
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
			ShadowAlertDialog.reset();
		}
	}

	@Test
	public void flashlightSwitchesTorchAndWidget() {
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		// Places widget id 1 as a FlashlightWidget, so that switchLight's redraw has a widget to
		// update.
		shadowOf(manager).bindAppWidgetId(1, new ComponentName(context, FlashlightWidget.class));
		FlashActivity flash = open(FlashActivity.class, null).get();
		ImageView onoff = flash.findViewById(R.id.onoffImg);
		// The first click must turn torch, button and widget image on; the second must turn all
		// three off.
		for (boolean on : new boolean[] { true, false }) {
			onoff.performClick();
			assertEquals(on ? FLASH_MODE_TORCH : FLASH_MODE_OFF, flashMode(flash));
			assertEquals(on ? R.drawable.on_button : R.drawable.off_button, drawableId(onoff));
			assertEquals(on ? R.drawable.flashlight_on : R.drawable.flashlight_off,
					drawableId((ImageView) shadowOf(manager).getViewFor(1)));
		}
	}

	@Test
	public void flashlightFromWidgetIsOnOnceCameraIsReady() {
		// No click is made; the widget extra alone must make cameraReady switch the torch on.
		assertEquals(FLASH_MODE_TORCH, flashMode(open(FlashActivity.class,
				new Intent(context, FlashActivity.class).putExtra("widget", true)).get()));
	}

	@Test
	public void strobeBlinksUntilSwitchedOff() {
		StrobeLightActivity strobe = open(StrobeLightActivity.class, null).get();
		View onoff = strobe.findViewById(R.id.onoffImg);
		onoff.performClick();
		// After the click the torch is on at once. Each 100 ms idle flips it, giving torch, off,
		// torch.
		for (String mode : new String[] { FLASH_MODE_TORCH, FLASH_MODE_OFF, FLASH_MODE_TORCH }) {
			assertEquals(mode, flashMode(strobe));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		onoff.performClick();
		// A full second of idling after switching off shows that no pending step relights the
		// torch.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(FLASH_MODE_OFF, flashMode(strobe));
	}

	@Test
	public void launcherOpensFlashlight() {
		// The manifest's launch intent must target FlashActivity, and opening it must leave a
		// camera on the surface.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(FlashActivity.class.getName(), launch.getComponent().getClassName());
		assertNotNull(camera(open(FlashActivity.class, launch).get()));
	}
}
