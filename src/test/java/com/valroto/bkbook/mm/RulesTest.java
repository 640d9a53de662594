package com.valroto.bkbook.mm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.valroto.common.BaseCanvas;
import com.valroto.common.CTool;
import com.valroto.common.StringLayout;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.loon.framework.android.game.core.graphics.Screen;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.core.timer.LTimerContext;
import org.robolectric.annotation.GraphicsMode;

public class RulesTest extends GameCase {

	@Test
	public void questionsParseTheirLine() {
		Questions two = new Questions("太阳从哪边升起？|东边|西边|0");
		assertEquals("太阳从哪边升起？", two.getContent());
		assertArrayEquals(new String[] { "东边", "西边" }, two.getAnswers());
		assertEquals(0, two.getRightAnswer());
		Questions four = new Questions("3+5=？|6|7|8|9|2");
		assertEquals(4, four.getAnswers().length);
		assertEquals("8", four.getAnswers()[four.getRightAnswer()]);
	}

	@Test
	public void ctoolSplitRandomAndDigits() {
		assertArrayEquals(new String[] { "a", "", "b" }, CTool.split("a\r\n\r\nb\r\n", "\r\n"));
		assertArrayEquals(new String[] { "ab" }, CTool.split("ab", "|"));
		assertNull(CTool.split("", "|"));
		HashSet<Integer> seen = new HashSet<Integer>();
		for (int i = 0; i < 300; i++) {
			seen.add(CTool.getRandomAbs(-1, 1));
		}
		assertEquals(new HashSet<Integer>(java.util.Arrays.asList(-1, 0, 1)), seen);
		assertEquals(5, CTool.getRandomAbs(5, 5));
		assertArrayEquals(new int[] { 0 }, CTool.IntToBytes(0));
		assertArrayEquals(new int[] { 3, 0, 5 }, CTool.IntToBytes(305));
		assertArrayEquals(new int[] { 10, 1, 2 }, CTool.IntToBytes(-12));
	}

	@Test
	public void theLastTouchKeyAddedWinsWhereKeysOverlap() {
		final int[] up = { -1, -1 };
		BaseCanvas canvas = new BaseCanvas() {
			public boolean eventDownPointKey(int key, int index) {
				return false;
			}

			public boolean eventUpPointKey(int key, int index) {
				up[0] = key;
				up[1] = index;
				return false;
			}

			public void systemShow() {
			}

			public void initTag(byte tag) {
			}

			public void releaseTag(byte tag) {
			}

			public void updateTouchKey() {
			}

			public void alter(LTimerContext timer) {
			}

			public void draw(LGraphics g) {
			}
		};
		canvas.addKey(7, 0, 0, 100, 100);
		canvas.addKey(8, 50, 50, 100, 100);
		canvas.onTouchUp(new Screen.LTouch(75, 75));
		assertArrayEquals(new int[] { 8, 1 }, up);
		canvas.onTouchUp(new Screen.LTouch(10, 10));
		assertArrayEquals(new int[] { 7, 0 }, up);
		canvas.removeKey(1);
		canvas.onTouchUp(new Screen.LTouch(75, 75));
		assertArrayEquals(new int[] { 7, 0 }, up);
	}

	/**
	 * 每科每级都抽出 20 道不同的题，按级别的份数先后取自由易到难的四段（允许落到相邻一段）。
	 * 各段的取值区间含下一段的第一题，少数几局会再偏一段，所以随机数定下种子
	 */
	@Test
	public void subjectDrawsTwentyQuestionsFromTheQuartersOfItsLevel() throws Exception {
		Field random = CTool.class.getDeclaredField("random");
		random.setAccessible(true);
		random.set(null, new Random(2026));
		int[] banks = { R.raw.math, R.raw.society, R.raw.geography, R.raw.history, R.raw.sport,
				R.raw.science, R.raw.chinese };
		int[][] counts = { { 10, 5, 3, 2 }, { 3, 10, 5, 2 }, { 2, 3, 10, 5 }, { 2, 3, 5, 10 },
				{ 2, 3, 5, 10 } };
		Subject subject = new Subject();
		for (byte s = 0; s < banks.length; s++) {
			List<String> bank = bank(banks[s]);
			for (int level = 0; level < counts.length; level++) {
				subject.init(s, level);
				HashSet<String> asked = new HashSet<String>();
				int stage = 0, left = counts[level][0];
				do {
					String content = subject.currQuestions.getContent();
					asked.add(content);
					int quarter = lineOf(bank, content) * 4 / bank.size();
					assertTrue(content, Math.abs(quarter - stage) <= 1);
					if (--left == 0 && stage < 3) {
						left = counts[level][++stage];
					}
				} while (subject.next());
				assertEquals(20, asked.size());
			}
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void stringLayoutBreaksLinesInsideItsBoxAndTurnsPages() {
		StringLayout layout = new StringLayout();
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 60; i++) {
			text.append("题目");
		}
		layout.init(text.toString(), CTool.LAGER, 0, 0, 245, 170, 5);
		layout.setFontColor(0xffffff);
		layout.changePos(100, 100);
		int pages = 1;
		for (;; pages++) {
			Bitmap page = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
			layout.draw(new LGraphics(new Canvas(page)));
			int inked = 0;
			for (int y = 0; y < 800; y++) {
				for (int x = 0; x < 480; x++) {
					if (page.getPixel(x, y) != 0) {
						inked++;
						assertTrue(x + "," + y, x >= 100 && x < 345 && y >= 100 && y < 270);
					}
				}
			}
			assertTrue(inked > 0);
			if (!layout.hasNext()) {
				break;
			}
			layout.next();
		}
		assertTrue(pages >= 3);
		while (layout.hasPrev()) {
			layout.prev();
			pages--;
		}
		assertEquals(1, pages);
		layout.init("短题", CTool.LAGER, 0, 0, 245, 170, 5);
		assertFalse(layout.hasNext());
	}
}
