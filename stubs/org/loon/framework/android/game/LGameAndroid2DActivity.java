/*
 * 替身：LGame 引擎的 LGameAndroid2DActivity。只有游戏调用的成员：
 * 全屏的游戏视图、画面列表、在主线程上按 FPS 逐帧推进的游戏循环、对话框。
 */
package org.loon.framework.android.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

import org.loon.framework.android.game.core.LInput;
import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.Screen;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.core.timer.LTimerContext;

public abstract class LGameAndroid2DActivity extends Activity {

	private final ArrayList<Screen> screens = new ArrayList<Screen>();

	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable loop = new Runnable() {
		@Override
		public void run() {
			frame();
		}
	};

	private Screen current;

	private int width = 480, height = 800;

	private long fps = 30;

	private long lastFrame;

	private boolean running;

	private Bitmap frame;

	private LGraphics graphics;

	private View view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		LSystem.setActivity(this);
		onMain();
	}

	public abstract void onMain();

	public abstract void onGamePaused();

	public abstract void onGameResumed();

	@Override
	protected void onResume() {
		super.onResume();
		running = true;
		lastFrame = SystemClock.uptimeMillis();
		handler.removeCallbacks(loop);
		handler.post(loop);
		onGameResumed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		running = false;
		handler.removeCallbacks(loop);
		onGamePaused();
	}

	public void maxScreen(int w, int h) {
		width = w;
		height = h;
	}

	public int getGameWidth() {
		return width;
	}

	public int getGameHeight() {
		return height;
	}

	/** 游戏视图：把当前一帧缩放画满自己，把触屏换算成游戏坐标 */
	public void initialization(boolean landscape, LMode mode) {
		// landscape and mode are never read, so the view always stretches the frame to fill
		// itself; LGame uses them to set the screen orientation.
		frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		graphics = new LGraphics(new Canvas(frame));
		view = new View(this) {
			private final Rect src = new Rect(0, 0, width, height);
			private final Rect dst = new Rect();

			@Override
			protected void onDraw(Canvas canvas) {
				dst.set(0, 0, getWidth(), getHeight());
				canvas.drawBitmap(frame, src, dst, null);
			}

			@Override
			public boolean onTouchEvent(MotionEvent e) {
				float sx = getWidth() > 0 ? (float) width / getWidth() : 1;
				float sy = getHeight() > 0 ? (float) height / getHeight() : 1;
				touch(e.getActionMasked(), new Screen.LTouch(e.getX() * sx, e.getY() * sy));
				return true;
			}
		};
	}

	private void touch(int action, Screen.LTouch t) {
		if (current == null) {
			return;
		}
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			current.touchDown(t);
			break;
		case MotionEvent.ACTION_MOVE:
			current.onTouchMove(t);
			break;
		case MotionEvent.ACTION_UP:
			current.onTouchUp(t);
			break;
		}
	}

	public void setScreen(Screen screen) {
		addScreen(screen);
		runIndexScreen(screens.indexOf(screen));
	}

	/**
	 * Does nothing here; LGame shows its engine logo at startup.
	 */
	public void setShowLogo(boolean show) {
	}

	/**
	 * Does nothing here; LGame draws a frame-rate counter.
	 */
	public void setShowFPS(boolean show) {
	}

	public void setFPS(long fps) {
		this.fps = fps;
	}

	public void showScreen() {
		setContentView(view);
	}

	/** 一帧：推进当前画面、画出它、让视图重画，然后排下一帧 */
	private void frame() {
		if (!running) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		LTimerContext context = new LTimerContext();
		context.timeSinceLastUpdate = now - lastFrame;
		lastFrame = now;
		if (current != null) {
			current.alter(context);
			current.createUI(graphics);
			view.invalidate();
		}
		handler.postDelayed(loop, 1000 / fps);
	}

	public void addScreen(Screen screen) {
		if (!screens.contains(screen)) {
			screens.add(screen);
		}
	}

	public void runIndexScreen(int index) {
		if (index >= 0 && index < screens.size()) {
			current = screens.get(index);
			current.load();
		}
	}

	public void runNextScreen() {
		runIndexScreen(screens.indexOf(current) + 1);
	}

	public void runPreviousScreen() {
		runIndexScreen(screens.indexOf(current) - 1);
	}

	public void showAndroidAlert(LInput.ClickListener listener, String title,
			String message) {
		dialog(listener, title, message).show();
	}

	public void showAndroidConfim(final LInput.ClickListener listener,
			String title, String message) {
		dialog(listener, title, message).setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.cancled();
					}
				}).show();
	}

	private AlertDialog.Builder dialog(final LInput.ClickListener listener,
			String title, String message) {
		return new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.clicked();
					}
				});
	}
}
