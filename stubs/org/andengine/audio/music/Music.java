/* 替换：AndEngine 的 Music，一个准备好的 MediaPlayer */
package org.andengine.audio.music;

import android.media.MediaPlayer;

public class Music {

	private final MediaPlayer player;

	Music(MediaPlayer player) {
		this.player = player;
	}

	public void setVolume(float volume) {
		player.setVolume(volume, volume);
	}

	public void setLooping(boolean looping) {
		player.setLooping(looping);
	}

	public void play() {
		player.start();
	}

	public void pause() {
		if (player.isPlaying()) {
			player.pause();
		}
	}
}
