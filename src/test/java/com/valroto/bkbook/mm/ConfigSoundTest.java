package com.valroto.bkbook.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.valroto.common.Config;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class ConfigSoundTest extends GameCase {

	@Test
	public void soundAndMusicSwitchesPlayAndStop() {
		int made = players.size();
		Config.playeSound("sounds/dui.mid", false);
		assertTrue(players.get(made).isPlaying());
		Config.setSound(false);
		Config.playeSound("sounds/cuo.mid", false);
		assertEquals(made + 1, players.size());

		Config.playeMusic("sounds/gamebg.mp3", true);
		assertTrue(players.get(made + 1).isPlaying() && players.get(made + 1).isLooping());
		Config.setMusic(false);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(made + 1)).getState());
		Config.playeMusic("sounds/gamebg.mp3", true);
		assertEquals(made + 2, players.size());
	}
}
