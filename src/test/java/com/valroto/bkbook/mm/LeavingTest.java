package com.valroto.bkbook.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;

import com.valroto.common.BaseCanvas;
import com.valroto.common.Config;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class LeavingTest extends GameCase {

	@Test
	public void leavingPausesUntilATapStoppingStopsSoundsAndBackAsksToExit() {
		Config.playeSound("sounds/dui.mid", true);
		controller.pause().stop();
		assertFalse(players.get(0).isPlaying());
		assertTrue(BaseCanvas.isSystemPause());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());

		controller.restart().resume();
		run(500);
		assertTrue(BaseCanvas.isSystemPause());
		tap(240, 400);
		assertFalse(BaseCanvas.isSystemPause());
		assertTrue(players.get(0).isPlaying());

		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(game.isFinishing());
		assertEquals("确定要退出游戏吗？", message());
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}
}
