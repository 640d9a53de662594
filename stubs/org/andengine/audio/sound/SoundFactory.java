/* 替换：AndEngine 的 SoundFactory，把 assets 中的音效载入 SoundManager 的 SoundPool */
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public class SoundFactory {

	private static String basePath = "";

	/**
	 * Takes any path; AndEngine throws unless the path is empty or ends in "/".
	 */
	public static void setAssetBasePath(String path) {
		basePath = path;
	}

	public static Sound createSoundFromAsset(SoundManager manager,
			Context context, String name) throws IOException {
		try (AssetFileDescriptor fd = context.getAssets().openFd(basePath + name)) {
			return new Sound(manager.pool, manager.pool.load(fd, 1));
		}
	}
}
