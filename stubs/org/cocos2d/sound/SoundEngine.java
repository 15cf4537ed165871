// Stand-in for the 2D engine's SoundEngine: plays nothing; it keeps what the calls set (the music
// track and whether it plays, the effects played and stopped, both volumes) for tests to read.
package org.cocos2d.sound;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SoundEngine {
	private static final SoundEngine shared = new SoundEngine();

	private final List<Integer> playedEffects = new ArrayList<>();
	private final List<Integer> stoppedEffects = new ArrayList<>();
	private int musicId; // 0: no track
	private boolean musicPlaying;
	private int musicStarts;
	private float effectsVolume = 1f;
	private float soundVolume = 1f;

	private SoundEngine() {
	}

	public static SoundEngine sharedEngine() {
		return shared;
	}

	// Nothing to load: nothing is played.
	public void preloadEffect(Context context, int resId) {
	}

	/**
	 * Only records the id; the engine plays the effect.
	 */
	public void playEffect(Context context, int resId) {
		playedEffects.add(resId);
	}

	public void stopEffect(Context context, int resId) {
		stoppedEffects.add(resId);
	}

	public void preloadSound(Context context, int resId) {
	}

	// Another track starts from its beginning; the current one, unless resetSound released it,
	// plays on from where it was.
	public void playSound(Context context, int resId, boolean loop) {
		if (resId != musicId)
			musicStarts++;
		musicId = resId;
		musicPlaying = true;
	}

	// The track is kept; resumeSound plays it on.
	public void pauseSound() {
		musicPlaying = false;
	}

	public void resumeSound() {
		if (musicId != 0)
			musicPlaying = true;
	}

	// Stops and releases the current track.
	public void resetSound() {
		musicId = 0;
		musicPlaying = false;
	}

	public void setEffectsVolume(float volume) {
		effectsVolume = volume;
	}

	public void setSoundVolume(float volume) {
		soundVolume = volume;
	}

	// ---- read-outs

	public int getMusicId() {
		return musicId;
	}

	// How many times a track started from its beginning.
	public int getMusicStarts() {
		return musicStarts;
	}

	public boolean isMusicPlaying() {
		return musicPlaying;
	}

	public float getEffectsVolume() {
		return effectsVolume;
	}

	public float getSoundVolume() {
		return soundVolume;
	}

	// Every playEffect so far, in order.
	public List<Integer> getPlayedEffects() {
		return new ArrayList<>(playedEffects);
	}
}
