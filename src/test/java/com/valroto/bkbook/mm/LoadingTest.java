package com.valroto.bkbook.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valroto.common.Config;

import org.junit.Test;
import org.loon.framework.android.game.core.graphics.LFont;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoadingTest extends GameCase {

	@Test
	public void loadingReachesTheMainMenuWithButtonsSoundsAndMusic() {
		Config config = Config.getConfig();
		assertTrue(config.getAboutInfo().startsWith("游戏名称"));
		assertTrue(config.getHelpInfo().startsWith("一、游戏介绍"));
		assertEquals(LFont.getFont(30).stringWidth("小小百事通"),
				config.getDefaultFont().stringWidth("小小百事通"));
		assertEquals(Tag.TMaimenu, guide.getPanelTag());
		assertNotNull(guide.help);
		assertNotNull(SoundsResources.getSound("dui.mid"));
		assertNotNull(SoundsResources.getSound("cuo.mid"));
		assertTrue(SoundsResources.getMusic("gamebg.mp3") != null && players.get(0).isPlaying());
	}
}
