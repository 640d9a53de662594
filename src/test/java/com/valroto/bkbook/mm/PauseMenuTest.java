package com.valroto.bkbook.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.valroto.common.Config;

import org.junit.Test;

public class PauseMenuTest extends GameCase {

	@Test
	public void pauseMenuResumesShowsHelpAndGoesBackToTheMainMenu() {
		startQuiz(2);
		tap(415, 770);
		assertTrue(quiz.isPause());
		tap(240, 458);
		assertEquals("帮助", shadowOf(dialog()).getTitle());
		assertEquals(Config.getConfig().getHelpInfo(), message());
		press(AlertDialog.BUTTON_POSITIVE);
		tap(240, 350);
		assertFalse(quiz.isPause());

		tap(415, 770);
		tap(240, 566);
		assertEquals("确定返回主菜单？", message());
		press(AlertDialog.BUTTON_POSITIVE);
		assertFalse(quiz.isPause());
		assertEquals(Tag.TMaimenu, guide.getPanelTag());
		tap(120, 730);
		assertEquals(Tag.TSelectGate, guide.getPanelTag());
	}
}
