package com.valroto.bkbook.mm;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * 游戏的启动器：Robolectric 是宿主，这里只做手机的那部分。
 * mvn -B test -Dtest=Play -Dmoves=FILE，FILE 每行一步：wait MS、tap X Y、back、ok、cancel、
 * leave、return、shot NAME.png
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	private BkBook game;

	private AlertDialog dialog;

	private boolean finished;

	@Test
	public void play() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		ActivityController<BkBook> controller = Robolectric.buildActivity(BkBook.class,
				launch()).setup();
		game = controller.get();
		for (String move : Files.readAllLines(Paths.get(System.getProperty("moves")))) {
			String[] m = move.trim().split("\\s+");
			if (m[0].isEmpty()) {
				continue;
			}
			System.out.println("> " + move.trim());
			switch (m[0]) {
			case "wait":
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(m[1])));
				break;
			case "tap":
				touch(MotionEvent.ACTION_DOWN, m);
				touch(MotionEvent.ACTION_UP, m);
				break;
			case "back":
				game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				break;
			case "ok":
			case "cancel":
				AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
				if (shown != null && shown.isShowing()) {
					shown.getButton(m[0].equals("ok") ? AlertDialog.BUTTON_POSITIVE
							: AlertDialog.BUTTON_NEGATIVE).performClick();
				}
				break;
			case "leave":
				controller.pause().stop();
				break;
			case "return":
				controller.restart().resume();
				break;
			case "shot":
				Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
				game.getWindow().getDecorView().draw(new Canvas(shot));
				try (FileOutputStream out = new FileOutputStream(m[1])) {
					shot.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				break;
			default:
				System.out.println("unknown move: " + m[0]);
			}
			shadowOf(Looper.getMainLooper()).idle();
			report();
		}
	}

	/** 像桌面那样启动 LogoActivity，等它的闪屏过去，拿到它发出的 Intent */
	private Intent launch() throws InterruptedException {
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		Intent next;
		while ((next = shadowOf(logo).getNextStartedActivity()) == null) {
			Thread.sleep(100);
		}
		System.out.println("splash -> " + next.getComponent().getShortClassName());
		return next;
	}

	private void touch(int action, String[] m) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, Float.parseFloat(m[1]),
				Float.parseFloat(m[2]), 0);
		game.dispatchTouchEvent(e);
		e.recycle();
	}

	private void report() {
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		if (shown != dialog && shown != null && shown.isShowing()) {
			System.out.println("dialog: " + shadowOf(shown).getTitle() + " | "
					+ shadowOf(shown).getMessage());
		}
		dialog = shown;
		if (game.isFinishing() && !finished) {
			System.out.println("finished");
			finished = true;
		}
	}
}
