/* 替身：LGame 引擎的 LTimerContext，一帧距上一帧的毫秒数 */
package org.loon.framework.android.game.core.timer;

public class LTimerContext {

	public long timeSinceLastUpdate;
}
