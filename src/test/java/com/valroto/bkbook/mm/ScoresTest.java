package com.valroto.bkbook.mm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ScoresTest extends GameCase {

	/** 按 targetSdk 24 启动：从那起 MODE_WORLD_READABLE 的存档会抛 SecurityException */
	@Override
	public void startGame() {
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 24;
		super.startGame();
	}

	@Test
	public void totalsAddUpAndSetTheTitle() {
		GamedataSave save = GamedataSave.getInstance();
		int[] totals = { 0, 199, 200, 499, 500, 999, 1000, 1499, 1500 };
		int[] titles = { 0, 0, 1, 1, 2, 2, 3, 3, 4 };
		String[] names = { "学生", "组长", "课代表", "小专家", "小博士" };
		for (byte s = 0; s < totals.length; s++) {
			save.saveTotal(s, totals[s] / 2);
			save.saveTotal(s, totals[s] - totals[s] / 2);
			assertEquals(totals[s], save.readTotal(s));
			assertEquals(titles[s], save.getTouxieIndex(s));
			save.saveTouxie(s);
			assertEquals(names[titles[s]], save.getTouxie(s));
		}
	}

	@Test
	public void saveDataKeepsTheBestScore() {
		GamedataSave save = GamedataSave.getInstance();
		save.saveData(Subject.Sbj_History, 70);
		save.saveData(Subject.Sbj_History, 40);
		assertEquals(70, save.readData(Subject.Sbj_History));
		save.saveData(Subject.Sbj_History, 85);
		assertEquals(85, save.readData(Subject.Sbj_History));
	}
}
