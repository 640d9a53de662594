/* 替身：LGame 引擎的 LSystem，保存正在运行的游戏 Activity */
package org.loon.framework.android.game.core;

import org.loon.framework.android.game.LGameAndroid2DActivity;

public final class LSystem {

	private static LGameAndroid2DActivity activity;

	public static void setActivity(LGameAndroid2DActivity a) {
		activity = a;
	}

	public static LGameAndroid2DActivity getActivity() {
		return activity;
	}

	public static void exit() {
		if (activity != null) {
			activity.finish();
		}
	}
}
