/* 替换：AndEngine 的 SoundManager，持有一个 Android 的 SoundPool */
package org.andengine.audio.sound;

import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager {

	final SoundPool pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
}
