/* 替身：LGame 引擎的 LColor，只有游戏用到的白色 */
package org.loon.framework.android.game.core.graphics;

public class LColor {

	public static final LColor white = new LColor(0xFFFFFFFF);

	private final int argb;

	public LColor(int argb) {
		this.argb = argb;
	}

	public int getARGB() {
		return argb;
	}
}
