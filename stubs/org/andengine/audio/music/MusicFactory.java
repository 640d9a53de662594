/* 替换：AndEngine 的 MusicFactory，为 assets 中的音乐准备好一个 MediaPlayer */
package org.andengine.audio.music;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class MusicFactory {

	private static String basePath = "";

	/**
	 * Takes any path, unlike AndEngine, which throws unless the path is empty or ends with "/".
	 */
	public static void setAssetBasePath(String path) {
		basePath = path;
	}

	public static Music createMusicFromAsset(MusicManager manager,
			Context context, String name) throws IOException {
		MediaPlayer player = new MediaPlayer();
		try (AssetFileDescriptor fd = context.getAssets().openFd(basePath + name)) {
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			player.prepare();
		} catch (IOException e) {
			player.release();
			throw e;
		}
		Music music = new Music(player);
		manager.musics.add(music);
		return music;
	}
}
