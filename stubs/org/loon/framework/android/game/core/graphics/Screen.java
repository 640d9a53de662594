/* 替身：LGame 引擎的 Screen，一个游戏画面：逐帧的 alter 与 draw、其上的组件、触屏与对话框 */
package org.loon.framework.android.game.core.graphics;

import android.graphics.Canvas;

import java.util.ArrayList;

import org.loon.framework.android.game.LGameAndroid2DActivity;
import org.loon.framework.android.game.core.LInput;
import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.component.LPaper;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.core.timer.LTimerContext;

public abstract class Screen {

	/** 一次触屏，坐标为游戏坐标 */
	public static class LTouch {

		private final float x, y;

		public LTouch(float x, float y) {
			this.x = x;
			this.y = y;
		}

		public int x() {
			return (int) x;
		}

		public int y() {
			return (int) y;
		}

		public float getX() {
			return x;
		}

		public float getY() {
			return y;
		}
	}

	private final int width, height;

	private final ArrayList<LPaper> papers = new ArrayList<LPaper>();

	private LColor background = LColor.white;

	private boolean loadComplete = false;

	public Screen() {
		width = game().getGameWidth();
		height = game().getGameHeight();
	}

	private static LGameAndroid2DActivity game() {
		return LSystem.getActivity();
	}

	public abstract void alter(LTimerContext timer);

	public abstract void draw(LGraphics g);

	public void onLoad() {
	}

	/** 成为当前画面时由 Activity 调用 */
	public void load() {
		onLoad();
		loadComplete = true;
	}

	public boolean isOnLoadComplete() {
		return loadComplete;
	}

	public void onTouchDown(LTouch t) {
	}

	public void onTouchMove(LTouch t) {
	}

	public void onTouchUp(LTouch t) {
	}

	/** 按下时先让按下处的组件知道，再交给画面 */
	public void touchDown(LTouch t) {
		for (LPaper p : new ArrayList<LPaper>(papers)) {
			if (p.contains(t.x(), t.y())) {
				p.downClick();
			}
		}
		onTouchDown(t);
	}

	public void createUI(LGraphics g) {
		Canvas canvas = g.getCanvas();
		canvas.drawColor(background.getARGB());
		draw(g);
		for (LPaper p : new ArrayList<LPaper>(papers)) {
			g.drawRegion(p.getImage(), 0, 0, p.getWidth(), p.getHeight(), 0,
					p.getX(), p.getY(), 0);
			canvas.save();
			canvas.translate(p.getX(), p.getY());
			p.paint(g);
			canvas.restore();
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getHalfWidth() {
		return width / 2;
	}

	public int getHalfHeight() {
		return height / 2;
	}

	public void setBackground(LColor color) {
		background = color;
	}

	public void add(LPaper paper) {
		if (paper != null && !papers.contains(paper)) {
			papers.add(paper);
		}
	}

	public void remove(LPaper paper) {
		papers.remove(paper);
	}

	public void removeAll() {
		papers.clear();
	}

	public void showAndroidAlert(LInput.ClickListener listener, String title,
			String message) {
		game().showAndroidAlert(listener, title, message);
	}

	public void showAndroidConfim(LInput.ClickListener listener, String title,
			String message) {
		game().showAndroidConfim(listener, title, message);
	}

	public void addScreen(Screen screen) {
		game().addScreen(screen);
	}

	public void runNextScreen() {
		game().runNextScreen();
	}

	public void runPreviousScreen() {
		game().runPreviousScreen();
	}

	public void runIndexScreen(int index) {
		game().runIndexScreen(index);
	}
}
