/* 替换：AndEngine 的 Sound，SoundPool 中的一个音效 */
package org.andengine.audio.sound;

import android.media.SoundPool;

public class Sound {

	private final SoundPool pool;

	private final int soundId;

	private float volume = 1f;

	private int loopCount = 0;

	Sound(SoundPool pool, int soundId) {
		this.pool = pool;
		this.soundId = soundId;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	/** 0 只放一遍，-1 一直循环 */
	public void setLoopCount(int loopCount) {
		this.loopCount = loopCount;
	}

	public void play() {
		pool.play(soundId, volume, volume, 1, loopCount, 1f);
	}
}
