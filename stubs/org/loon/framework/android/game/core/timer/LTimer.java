/* 替身：LGame 引擎的 LTimer，游戏时间每过 delay 毫秒，action 返回一次 true */
package org.loon.framework.android.game.core.timer;

public class LTimer {

	private final long delay;

	private long passed;

	public LTimer(long delay) {
		this.delay = delay;
	}

	public boolean action(LTimerContext context) {
		passed += context.timeSinceLastUpdate;
		if (passed >= delay) {
			passed -= delay;
			return true;
		}
		return false;
	}
}
