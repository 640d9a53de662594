/*
 * Gives game screens a list of touch rectangles, each mapping a screen area to an action code.
 * Touch events are tested against the rectangles, and the match is passed to subclass handlers
 * with its action and row index. A static pause flag is shared by all canvases: while it is set,
 * createUI paints a pause screen and the next touch-up calls systemShow and clears the flag.
 * setPanelTag swaps control tags through the releaseTag and initTag hooks.
 */
package com.valroto.common;

import android.util.Log;
import android.view.KeyEvent;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.Screen;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.core.timer.LTimer;
import org.loon.framework.android.game.media.AssetsSoundManager;

public abstract class BaseCanvas extends Screen {

	/**
	 * Static, so it is shared by all canvases; when true, createUI outlines every touch rectangle
	 * in red for debugging.
	 */
	public static boolean showKeyRect = false;

	public static AssetsSoundManager soundManager = AssetsSoundManager
			.getInstance();

	public static boolean isSystemPause = false;

	public LTimer timer = new LTimer(1000);

	public BaseCanvas() {

	}

	@Override
	public void onLoad() {

	}

	protected void drawSystemPause(LGraphics g) {
		// Fills the whole screen black, then centres text at half the width and height through
		// >>1, so 480x800 gives (240,400), anchored with HCENTERTOP (17).
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0xFF0000);
		g.setFont(Config.getConfig().getDefaultFont());
		g.drawString("", getWidth() >> 1, getHeight() >> 1, CTool.HCENTERTOP);
	}

	/**
	 * down key event
	 * 
	 * @param focusKey
	 * @param ges
	 */
	public abstract boolean eventDownPointKey(int focusKey, int ges);

	/**
	 * up key event
	 * 
	 * @param focusKey
	 * @param ges
	 */
	abstract public boolean eventUpPointKey(int focusKey, int ges);

	/**
	 * move key event
	 * 
	 * @param focusKey
	 * @param ges
	 * @return
	 */
	public boolean eventMovePointKey(int focusKey, int ges) {
		// By default moves are ignored; subclasses override this to react to drags.
		return false;
	}

	// 开始将对象的控制事件定义
	@Override
	public void onTouchMove(LTouch t) {
		if (key != null) {
			int focusKey = getKey((int) t.getX(), (int) t.getY());
			// tIndex is set by the getKey call just above; -1 means no rectangle held the point,
			// so the handler is skipped.
			if (tIndex != -1) {
				eventMovePointKey(focusKey, tIndex);
			}
		}
	}

	@Override
	public void onTouchDown(LTouch t) {
		if (key != null) {
			int focusKey = getKey((int) t.getX(), (int) t.getY());
			if (tIndex != -1) {
				eventDownPointKey(focusKey, tIndex);
			}
		}
	}

	@Override
	public void onTouchUp(LTouch t) {

		// While paused, a touch-up only resumes the game and is not passed to eventUpPointKey.
		if (isSystemPause) {
			systemShow();
			setSystemPause(false);
		} else if (key != null) {
			int tmpKey = getKey((int) t.getX(), (int) t.getY());
			if (tIndex != -1)
				eventUpPointKey(tmpKey, tIndex);
		}

	}

	abstract public void systemShow();

	public static boolean isSystemPause() {
		return isSystemPause;
	}

	public static void setSystemPause(boolean b) {
		if (isSystemPause != b) {
			isSystemPause = b;
		}
	}

	/**
	 * 初始化需要的Tag
	 * 
	 * @param tmpTag
	 */
	abstract public void initTag(byte tmpTag);

	/**
	 * 释放资源
	 * 
	 * @param rtag
	 */
	abstract public void releaseTag(byte rtag);

	/**
	 * 根据oldtag和newtag 对Kyes做更新,用于键盘状态切换时
	 */
	public abstract void updateTouchKey();

	/**
	 * Each row is {action, x, y, w, h}; getKey searches from the last row back, so later
	 * rectangles win where they overlap.
	 */
	private int[][] key = null;
	/**
	 * Row matched by the latest getKey, or -1 when none matched.
	 */
	private int tIndex = -1;

	/**
	 * 获取KeyEvent
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	private synchronized int getKey(int x, int y) {
		try {

			if (key != null) {
				tIndex = -1;
				// Bounds are inclusive on every side, so a rectangle with x=10 and w=20 matches x
				// from 10 to 30.
				for (int i = key.length - 1; i >= 0; i--) {
					if (x >= key[i][1] && y >= key[i][2]
							&& x <= key[i][1] + key[i][3]
							&& y <= key[i][2] + key[i][4]) {
						tIndex = i;
						return key[i][0];
					}
				}
				// A miss returns 0, the same as having no keys; callers tell the cases apart by
				// tIndex.
				return 0;
			}
			return 0;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 添加一个Tag数组记录此次的Tag
	 * 
	 * @param gameAction
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @return 返回新增加的Tag
	 */
	public synchronized int addKey(int gameAction, int x, int y, int w, int h) {
		if (key == null) {
			key = new int[1][5];
		} else {
			// The array grows by one row per call with the old rows copied over, so returned
			// indices stay valid until removeKey shifts later rows down.
			int[][] temp_Key = key;
			key = new int[temp_Key.length + 1][5];
			System.arraycopy(temp_Key, 0, key, 0, temp_Key.length);
		}
		int index = key.length - 1;
		key[index][0] = gameAction;
		key[index][1] = x;
		key[index][2] = y;
		key[index][3] = w;
		key[index][4] = h;
		return index;
	}

	/**
	 * 修改TouchKey的ActionKey的值
	 * 
	 * @param index
	 * @param ActionKey
	 */
	public void setKey(int index, int ActionKey) {
		if (index < 0 || index >= key.length) {
			Log.d("", "Panel.setTouchKey(int,int):index超出TouchKey数组的范围");
		}
		key[index][0] = ActionKey;
	}

	/**
	 * 移除指定的触屏按键
	 * 
	 * @param index
	 */
	public void removeKey(int index) {
		int[][] temp_Key = key;
		key = new int[temp_Key.length - 1][5];
		// With 4 rows and index 1, front copies row 0 and behind = 2 copies rows 2 and 3 into
		// slots 1 and 2; later indices drop by one.
		int front = index;
		int behind = temp_Key.length - index - 1;
		System.arraycopy(temp_Key, 0, key, 0, front);
		System.arraycopy(temp_Key, index + 1, key, index, behind);
	}

	/**
	 * 移除所有的触屏按键
	 */
	public void removeKeyAll() {
		// With no rectangles, the touch handlers dispatch nothing.
		key = null;
	}

	@Override
	public synchronized void createUI(LGraphics g) {
		// Shares the lock with getKey and addKey while it reads the rectangle array.
		if (isSystemPause) {
			drawSystemPause(g);
		} else {
			super.createUI(g);

			if (isShowKeyRect() && key != null) {
				g.setColor(0xFF0000);
				for (int i = 0; i < key.length; i++) {
					g.drawRect(key[i][1], key[i][2], key[i][3], key[i][4]);
				}
			}

		}

	}

	public LImage getImage(String fileName) {
		return CTool.getImage(fileName);
	}

	/**
	 * Starts at -1, so the first setPanelTag passes -1 to releaseTag.
	 */
	private byte panelTag = -1;

	public byte getPanelTag() {
		return panelTag;
	}

	/**
	 * 设置此Panel的键盘控制声明
	 * 
	 * @param tag
	 */
	public void setPanelTag(byte tag) {
		// The old tag is released before the new one is stored and initialised.
		releaseTag(panelTag);
		panelTag = tag;
		initTag(panelTag);
	}

	/**
	 * 是否渲染触屏按键区域,用于调试界面
	 */
	public boolean isShowKeyRect() {
		return showKeyRect;
	}

	public void setShowKeyRect(boolean showKeyRect) {
		BaseCanvas.showKeyRect = showKeyRect;
	}

	// 点击事件处理

	/**
	 * @param keyCode
	 * @param event
	 * @return
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// By default key presses are not consumed.
		return false;
	}

}
