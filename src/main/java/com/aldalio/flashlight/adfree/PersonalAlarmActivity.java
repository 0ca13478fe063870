/*
 * Loads the alarm sound once into a looping MediaPlayer in onCreate and releases it in onDestroy.
 * onClick either stops the sound when it is playing, or saves the music volume, raises it to the
 * stream maximum and starts the sound. stopAlarm also runs on every pause; it pauses playback and
 * writes the saved volume back.
 */
package com.aldalio.flashlight.adfree;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * The on/off image loops an alarm sound at the music stream's maximum volume; switched off, or
 * when the screen is left, the sound pauses and the user's volume is put back.
 */
public class PersonalAlarmActivity extends Activity implements
		View.OnClickListener {

	private ImageView onoffImg;

	private MediaPlayer mediaPlayer = null;

	private AudioManager audioManager = null;

	/**
	 * The music volume from before the last start. Only stopAlarm writes it back, and only while
	 * the player is playing.
	 */
	private int oldMediaVolume = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onoffImg = new ImageView(this);
		onoffImg.setImageResource(R.drawable.off_button);
		onoffImg.setKeepScreenOn(true);
		onoffImg.setOnClickListener(this);
		setContentView(onoffImg);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.alarm);
		mediaPlayer.setLooping(true);
	}

	@Override
	public void onClick(View v) {
		if (mediaPlayer.isPlaying()) {
			stopAlarm();
			return;
		}
		oldMediaVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
		mediaPlayer.start();
		onoffImg.setImageResource(R.drawable.on_button);
	}

	private void stopAlarm() {
		onoffImg.setImageResource(R.drawable.off_button);
		// Checked so that a pause while silent leaves the volume alone instead of writing back a
		// stale or initial 0 value.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					oldMediaVolume, 0);
		}
	}

	protected void onPause() {
		super.onPause();
		stopAlarm();
	}

	protected void onDestroy() {
		super.onDestroy();
		mediaPlayer.release();
	}
}
