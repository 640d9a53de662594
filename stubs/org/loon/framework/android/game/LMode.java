/* 替身：LGame 引擎的 LMode，只有游戏用到的 Fill（画面缩放填满屏幕） */
package org.loon.framework.android.game;

public enum LMode {
	Fill
}
