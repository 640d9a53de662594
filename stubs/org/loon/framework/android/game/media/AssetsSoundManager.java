/* 替身：LGame 引擎的 AssetsSoundManager，用 MediaPlayer 播放 assets 中的声音 */
package org.loon.framework.android.game.media;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import org.loon.framework.android.game.core.LSystem;

public class AssetsSoundManager {

	private static AssetsSoundManager instance;

	private final ArrayList<MediaPlayer> players = new ArrayList<MediaPlayer>();

	public static AssetsSoundManager getInstance() {
		if (instance == null) {
			instance = new AssetsSoundManager();
		}
		return instance;
	}

	public void playSound(String file, boolean loop) {
		MediaPlayer player = new MediaPlayer();
		try (AssetFileDescriptor fd = LSystem.getActivity().getAssets().openFd(file)) {
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			player.setLooping(loop);
			player.prepare();
			player.start();
			players.add(player);
		} catch (IOException e) {
			player.release();
			Log.e("AssetsSoundManager", file, e);
		}
	}

	/** 停下最后播放的一个 */
	public void stopSound() {
		if (!players.isEmpty()) {
			stop(players.remove(players.size() - 1));
		}
	}

	public void stopSoundAll() {
		while (!players.isEmpty()) {
			stopSound();
		}
	}

	private void stop(MediaPlayer player) {
		player.stop();
		player.release();
	}
}
