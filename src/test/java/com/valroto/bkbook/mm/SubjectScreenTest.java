package com.valroto.bkbook.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubjectScreenTest extends GameCase {

	@Test
	public void diceWalksToASubjectShowsItsCardTotalAndTitleThenEnters() throws Exception {
		for (byte s = 0; s < 7; s++) {
			guide.gSave.saveTotal(s, 500);
		}
		tap(120, 730);
		assertEquals(Tag.TSelectGate, guide.getPanelTag());
		tap(430, 780);
		assertEquals(Tag.TMaimenu, guide.getPanelTag());

		tap(120, 730);
		tap(90, 560);
		run(1000);
		tap(90, 560);
		int dice = (Integer) field(guide, "diceStopValue");
		assertTrue(dice >= 1 && dice <= 7);
		run(3500);
		int subject = dice % 7;
		assertEquals(subject, (byte) field(guide, "subjectIndex"));
		assertEquals(assetPixel("k" + subject + ".png", 10, 30), screenPixel(309, 550));
		assertEquals(assetPixel("fsz.png", 10, 20), screenPixel(40, 440));
		// 500 分的头衔：jb.png 第 3 格“课代表”
		assertEquals(assetPixel("jb.png", 5, 100), screenPixel(355, 440));
		assertEquals(assetPixel("anniu.png", 5, 22), screenPixel(6, 778));

		tap(50, 780);
		run(2500);
		assertEquals(subject, GameScreen.subjectIndex);
		assertEquals(Tag.TPlaying, quiz.getPanelTag());
	}
}
