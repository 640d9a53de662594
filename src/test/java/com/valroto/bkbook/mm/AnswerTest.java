package com.valroto.bkbook.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class AnswerTest extends GameCase {

	@Test
	public void answersCountByTheBankIndexAndTheNextQuestionComes() {
		startQuiz(2);
		Subject subject = quiz.subject;
		Questions first = subject.currQuestions;
		int n = first.getAnswers().length;
		// 对的答案看题库那一行的最后一项
		List<String> math = bank(R.raw.math);
		String line = math.get(lineOf(math, first.getContent()));
		int right = Integer.parseInt(line.substring(line.lastIndexOf('|') + 1));
		tap(200, 256 + right * (n <= 3 ? 100 : 53));
		assertEquals(1, subject.rightNum);
		tap(240, 150);
		assertSame(first, subject.currQuestions);
		run(600);
		tap(240, 150);
		assertNotSame(first, subject.currQuestions);

		Questions second = subject.currQuestions;
		answer(false);
		assertEquals(1, subject.errorNum);
		assertNotSame(second, subject.currQuestions);

		Questions third = subject.currQuestions;
		run(8500);
		assertEquals(1, subject.errorNum);
		run(2000);
		assertEquals(2, subject.errorNum);
		run(3000);
		assertNotSame(third, subject.currQuestions);

		tap(430, 55);
		assertFalse(SoundsResources.musicOpen);
		assertFalse(players.get(0).isPlaying());
		tap(430, 55);
		assertTrue(SoundsResources.musicOpen);
		assertTrue(players.get(0).isPlaying());
	}
}
