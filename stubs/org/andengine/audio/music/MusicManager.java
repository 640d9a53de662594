/* 替换：AndEngine 的 MusicManager，记下它做出的音乐 */
package org.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {

	final ArrayList<Music> musics = new ArrayList<Music>();
}
