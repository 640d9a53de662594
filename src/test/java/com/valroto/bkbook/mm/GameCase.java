package com.valroto.bkbook.mm;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.valroto.common.CTool;
import com.valroto.common.Config;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * 各测试的共同部分：像 Play 那样启动 BkBook 并走完加载，再按 480×800 的屏幕坐标操作它。
 * 游戏的单例与静态标志会留到下一个测试，所以每个测试类只放一个游戏（surefire 每类一个 JVM）。
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp-mdpi")
public abstract class GameCase {

	/** 游戏做出的 MediaPlayer，第一个是背景音乐 */
	protected final ArrayList<MediaPlayer> players = new ArrayList<MediaPlayer>();

	protected ActivityController<BkBook> controller;

	protected BkBook game;

	protected GuideScreen guide;

	protected GameScreen quiz;

	@Before
	public void startGame() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		controller = Robolectric.buildActivity(BkBook.class).setup();
		game = controller.get();
		guide = Config.gScreen;
		quiz = guide.gScreen;
		run(2500);
	}

	protected void run(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		run(100);
	}

	private void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	protected AlertDialog dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && d.isShowing() ? d : null;
	}

	protected String message() {
		return shadowOf(dialog()).getMessage().toString();
	}

	protected void press(int button) {
		dialog().getButton(button).performClick();
		run(100);
	}

	/** 主菜单上点开始，再点科目板上的第 cell 格（0 到 6），等题目载入 */
	protected void startQuiz(int cell) {
		tap(120, 730);
		tap(68 * cell + 34, 295);
		run(2500);
	}

	/** 点当前题的对或错的答案，等 3 秒进入下一题（它的答案键在换题的下一帧才有） */
	protected void answer(boolean right) {
		Questions q = quiz.subject.currQuestions;
		int n = q.getAnswers().length;
		int i = right ? q.getRightAnswer() : (q.getRightAnswer() + 1) % n;
		tap(200, 256 + i * (n <= 3 ? 100 : 53));
		run(3200);
	}

	/** 答完一局：前 right 题答对，其余答错 */
	protected void playQuiz(int right) {
		for (int i = 0; i < 20; i++) {
			answer(i < right);
		}
	}

	/** 题库的各行，按文件中的顺序 */
	protected List<String> bank(int rawId) {
		String text = new String(CTool.getResource(game.getResources().openRawResource(rawId)),
				StandardCharsets.UTF_8);
		return Arrays.asList(CTool.split(text, "\r\n"));
	}

	/** 题目在题库中的行号，没有时为 -1 */
	protected static int lineOf(List<String> bank, String content) {
		for (int i = 0; i < bank.size(); i++) {
			if (bank.get(i).startsWith(content + "|")) {
				return i;
			}
		}
		return -1;
	}

	/** 屏幕上一点的颜色（要用 NATIVE 图形模式） */
	protected int screenPixel(int x, int y) {
		Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		game.getWindow().getDecorView().draw(new Canvas(shot));
		return shot.getPixel(x, y);
	}

	protected int assetPixel(String name, int x, int y) throws IOException {
		try (InputStream in = game.getAssets().open(name)) {
			return BitmapFactory.decodeStream(in).getPixel(x, y);
		}
	}

	/** 游戏不对外的状态 */
	protected static Object field(Object o, String name) throws ReflectiveOperationException {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
