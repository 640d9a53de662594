package com.valroto.bkbook.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class StartQuizTest extends GameCase {

	@Test
	public void subjectCellLoadsTwentyQuestionsOfThatSubjectAtItsTitleLevel() throws Exception {
		guide.gSave.saveTotal(Subject.Sbj_Society, 1000);
		// 科目板从第 0 科往前两格排起：第 3 格是社会
		startQuiz(3);
		assertEquals(Subject.Sbj_Society, GameScreen.subjectIndex);
		assertEquals(Tag.TPlaying, quiz.getPanelTag());
		assertEquals(3, field(quiz, "level"));
		List<String> society = bank(R.raw.society);
		HashSet<String> asked = new HashSet<String>();
		do {
			assertTrue(lineOf(society, quiz.subject.currQuestions.getContent()) >= 0);
			asked.add(quiz.subject.currQuestions.getContent());
		} while (quiz.subject.next());
		assertEquals(20, asked.size());
		assertFalse(quiz.subject.next());
	}
}
