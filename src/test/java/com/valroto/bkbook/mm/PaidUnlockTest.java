package com.valroto.bkbook.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valroto.common.Config;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Test;

public class PaidUnlockTest extends GameCase {

	@Test
	public void afterSixtyPointsAQuizNeedsPaymentAndAPaidAnswerUnlocksIt() {
		MMCostDemo cost = guide.mmCostDemo;
		startQuiz(2);
		playQuiz(11);
		assertFalse(cost.checkFirst());
		tap(50, 780);
		run(2500);
		playQuiz(12);
		assertTrue(cost.checkFirst());

		// 继续：新的一局发出计费广播，CostRecieve 订购，未付费就回到主菜单
		tap(50, 780);
		run(2500);
		assertEquals(Tag.TMaimenu, guide.getPanelTag());
		assertFalse(Config.isPause());
		assertFalse(cost.checkPay(MMCostDemo.PAYGUANKA));

		tap(120, 730);
		tap(68 * 3 + 34, 295);
		assertEquals(Tag.TMaimenu, guide.getPanelTag());
		assertEquals(Subject.Sbj_Math, GameScreen.subjectIndex);

		SMSPurchase.getInstance().setOrderCode(1001);
		tap(120, 730);
		tap(68 * 3 + 34, 295);
		assertTrue(cost.checkPay(MMCostDemo.PAYGUANKA));
		tap(68 * 3 + 34, 295);
		run(2500);
		assertEquals(Subject.Sbj_Society, GameScreen.subjectIndex);
		assertEquals(Tag.TPlaying, quiz.getPanelTag());
		assertFalse(Config.isPause());
	}
}
