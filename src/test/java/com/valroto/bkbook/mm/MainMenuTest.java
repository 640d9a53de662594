package com.valroto.bkbook.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.valroto.common.Config;

import org.junit.Test;

public class MainMenuTest extends GameCase {

	@Test
	public void helpAboutSoundAndExit() {
		tap(326, 760);
		assertEquals("帮助", shadowOf(dialog()).getTitle());
		assertEquals(Config.getConfig().getHelpInfo(), message());
		press(AlertDialog.BUTTON_POSITIVE);
		tap(376, 760);
		assertEquals("关于", shadowOf(dialog()).getTitle());
		assertTrue(message().contains("客服电话"));
		press(AlertDialog.BUTTON_POSITIVE);

		tap(30, 60);
		assertFalse(SoundsResources.musicOpen || SoundsResources.soundOpen);
		assertFalse(players.get(0).isPlaying());
		tap(30, 60);
		assertTrue(SoundsResources.musicOpen && SoundsResources.soundOpen);
		assertTrue(players.get(0).isPlaying());

		tap(446, 760);
		assertEquals("确定要退出游戏吗？", message());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		tap(446, 760);
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}
}
