package com.valroto.bkbook.mm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResultTest extends GameCase {

	@Test
	public void nineWrongFailsEightWrongPassesAndBackSavesTotalAndTitle() throws Exception {
		GamedataSave save = guide.gSave;
		save.saveTotal(Subject.Sbj_Math, 150);
		startQuiz(2);
		playQuiz(11);
		assertEquals(Tag.TGameResult, quiz.getPanelTag());
		assertEquals(1, field(quiz, "result"));
		tap(50, 780);
		assertEquals(150, save.readTotal(Subject.Sbj_Math));
		run(2500);
		assertEquals(Tag.TPlaying, quiz.getPanelTag());
		assertEquals(0, quiz.subject.rightNum);

		playQuiz(12);
		assertEquals(20, quiz.subject.rightNum + quiz.subject.errorNum);
		assertEquals(0, field(quiz, "result"));
		tap(430, 780);
		assertEquals(150 + 12 * 5, save.readTotal(Subject.Sbj_Math));
		assertEquals("组长", save.getTouxie(Subject.Sbj_Math));
		assertEquals(Tag.TSelectGate, guide.getPanelTag());
	}
}
