/*
 * Runs a press-and-hold screen that flashes the light, animates electricity and plays sound and
 * vibration. While the on/off image is held, a Timer toggles the light through PreviewSurface
 * every 100 ms and cycles three electricity images on the UI thread, with a looping sound and a
 * repeating vibration; on release or cancel, stopTaser ends all of it. onResume raises the music
 * volume to maximum and acquires a full wake lock. onPause stops the effect, releases the camera,
 * puts the saved volume back and releases the lock. A camera failure reported through the
 * PreviewSurface callback shows a dialog.
 */
package com.aldalio.flashlight.adfree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.aldalio.flashlight.adfree.util.HelpUtil;

import java.util.Timer;
import java.util.TimerTask;

public class TaserActivity extends Activity implements
		View.OnClickListener, PreviewSurface.Callback,
		View.OnTouchListener {

	private ImageView elec1;

	private ImageView elec2;

	private ImageView elec3;

	private PreviewSurface mSurface;

	/**
	 * Set by onPause after the camera is released, so the next onResume reopens it; onStop sets it
	 * back to false.
	 */
	private boolean paused = false;

	private ImageView onoffImg;

	/**
	 * Non-null only between startTaser and stopTaser; each press builds a new Timer, because a
	 * cancelled Timer cannot be scheduled again.
	 */
	private Timer timer = null;

	private MediaPlayer mediaPlayer = null;

	private AudioManager audioManager = null;

	/**
	 * Music-stream volume read in onResume and written back in onPause.
	 */
	private int oldMediaVolume = 0;

	private Vibrator vibrator = null;

	/**
	 * Full wake lock acquired in onResume and released in onPause, so the two calls stay paired.
	 */
	private PowerManager.WakeLock wl;

	private ImageView menuImg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.taser);

		initializeElements();

	}

	private void initializeElements() {

		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");

		menuImg = findViewById(R.id.menuImg);
		onoffImg = findViewById(R.id.onoffImg);
		elec1 = findViewById(R.id.electricity1Img);
		elec2 = findViewById(R.id.electricity2Img);
		elec3 = findViewById(R.id.electricity3Img);

		mSurface = findViewById(R.id.surface);
		mSurface.setCallback(this);

		// A missing preference counts as English, so only a stored false swaps in the menu_jp
		// image.
		if (!HelpUtil.isEnglish(getApplicationContext()))
			menuImg.setImageResource(R.drawable.menu_jp);

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		// Looping keeps the sound going for as long as the button is held; stopTaser pauses rather
		// than stops, so start can resume it without preparing again.
		mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.taser);
		mediaPlayer.setLooping(true);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		menuImg.setOnClickListener(this);

		onoffImg.setOnClickListener(this);
		// The click listener keeps the image clickable, so its own touch handling consumes the
		// gesture and the later UP or CANCEL events still reach onTouch even though onTouch
		// returns false.
		onoffImg.setOnTouchListener(this);
		onoffImg.setFocusable(true);
		onoffImg.setFocusableInTouchMode(true);

	}

	// Toggles the light on every tick and advances the electricity animation
	private class UpdateTaserTask extends TimerTask {
		/**
		 * Alternates 0, 1, 0, so the light is on for one 100 ms tick and off for the next; each
		 * press gets a new task starting at 0, so every press begins with the light on.
		 */
		int val = 0;

		@Override
		public void run() {
			if (val == 0) {
				turnOn();
				val = 1;
			} else if (val == 1) {
				turnOff();
				val = 0;
			}
			// Timer tasks run on the Timer's own thread, so the image changes are posted to the UI
			// thread.
			runOnUiThread(updateElec);
		}
	}

	/**
	 * Started on a background thread by stopTaser; posting from there queues disableElec behind
	 * any updateElec the last timer tick already posted, so the images end up hidden.
	 */
	private Runnable threadRunnable = new Runnable() {

		@Override
		public void run() {
			runOnUiThread(disableElec);
		}
	};

	private Runnable disableElec = new Runnable() {

		@Override
		public void run() {
			elec1.setVisibility(View.INVISIBLE);
			elec2.setVisibility(View.INVISIBLE);
			elec3.setVisibility(View.INVISIBLE);
		}
	};

	private Runnable updateElec = new Runnable() {

		// Cycles 0, 1, 2 to show image 1, 2, then 3, one per tick; at 2 it is set to -1 so the
		// increment wraps it to 0. The value lives on between presses, so a new press continues
		// the cycle where it stopped.
		int pat = 0;

		@Override
		public void run() {
			if (pat == 0) {
				elec1.setVisibility(View.VISIBLE);
				elec2.setVisibility(View.INVISIBLE);
				elec3.setVisibility(View.INVISIBLE);

			} else if (pat == 1) {
				elec1.setVisibility(View.INVISIBLE);
				elec2.setVisibility(View.VISIBLE);
				elec3.setVisibility(View.INVISIBLE);
			} else if (pat == 2) {
				elec1.setVisibility(View.INVISIBLE);
				elec2.setVisibility(View.INVISIBLE);
				elec3.setVisibility(View.VISIBLE);
				pat = -1;
			}
			pat++;
		}
	};

	private void stopTaser() {
		onoffImg.setImageResource(R.drawable.off_button);
		elec1.setVisibility(View.INVISIBLE);
		elec2.setVisibility(View.INVISIBLE);
		elec3.setVisibility(View.INVISIBLE);
		// Forces the light off in case the last tick left it on.
		turnOff();
		// Cancel stops future ticks, but a task that is already running still finishes.
		if (timer != null)
			timer.cancel();
		timer = null;
		elec1.setVisibility(View.INVISIBLE);
		elec2.setVisibility(View.INVISIBLE);
		elec3.setVisibility(View.INVISIBLE);
		if (mediaPlayer != null && mediaPlayer.isPlaying())
			mediaPlayer.pause();
		if (vibrator != null) {
			vibrator.cancel();
			vibrator.cancel();
			vibrator.cancel();
		}
		// The UI thread waits 100 ms, one tick period, before starting the thread, so the final
		// hide comes after whatever the last tick posted.
		Thread updateThread = new Thread(threadRunnable);
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
		}
		updateThread.start();
	}

	private void startTaser() {
		onoffImg.setImageResource(R.drawable.on_button);
		timer = new Timer();
		// Delay 0 and period 100 ms, so the first tick turns the light on at once.
		timer.schedule(new UpdateTaserTask(), 0, 100);
		if (mediaPlayer != null)
			if (!mediaPlayer.isPlaying()) {
				mediaPlayer.start();
			}
		// Timings in ms: wait 0, vibrate 2000, pause 3000; repeat index 0 loops the whole pattern
		// until stopTaser cancels it.
		long[] pattern = { 0, 2000, 3000 };
		vibrator.vibrate(pattern, 0);
	}

	@Override
	public void onClick(View v) {
		// Only the menu image acts on a click; clicks on onoffImg do nothing here, because onTouch
		// drives it.
		if (v == menuImg)
			startActivity(new Intent(this, MenuActivity.class));
	}

	@Override
	public boolean onTouch(View view, final MotionEvent ev) {
		Log.i("motionevent", ev.getAction() + " touch");

		switch (ev.getAction()) {
		// Pressing starts; releasing, or a gesture that the system cancels, stops. Other actions
		// leave the taser as it is.
		case MotionEvent.ACTION_DOWN:
			startTaser();
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			stopTaser();
			break;

		default:
			break;
		}

		// Returning false leaves the event unconsumed, so the view's own touch handling also runs.
		return false;
	}

	private void turnOn() {
		mSurface.lightOn();
	}

	private void turnOff() {
		mSurface.lightOff();
	}

	protected void onPause() {
		super.onPause();
		stopTaser();
		// Released after stopTaser has switched the light off through the surface; paused then
		// tells onResume to reopen the camera.
		mSurface.releaseCamera();
		paused = true;
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
		// Puts back the volume saved in onResume; flag 0 shows no volume UI.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				oldMediaVolume, 0);
		wl.release();
	}

	protected void onResume() {
		super.onResume();
		// On a first start paused is false, so initCamera is not called here.
		if (paused)
			mSurface.initCamera();

		// Saves the user's music volume before forcing it to the maximum; onPause puts it back.
		oldMediaVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
		wl.acquire();
	}

	protected void onDestroy() {
		super.onDestroy();
		// The player is created once in onCreate and released only here.
		mediaPlayer.release();
	}

	protected void onStop() {
		super.onStop();
		paused = false;
	}

	@Override
	public void cameraReady() {

	}

	@Override
	public void cameraNotAvailable() {
		// Dialog id 0; onCreateDialog ignores the id and always returns the camera-unavailable
		// dialog.
		showDialog(0);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return HelpUtil.cameraNotAvailableDialog(this);
	}

}
