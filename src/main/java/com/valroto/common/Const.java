/*
 * Tiles tmbg.png from y=0 downward in steps of its height until 800, so a 100-pixel image is drawn
 * 8 times.
 */
package com.valroto.common;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 放公共参数,函数等
 */
public class Const {

	/**
	 * 填充背景
	 * 
	 * @param g
	 */
	public static void drawTransparentBg(LGraphics g) {
		LImage img = CTool.getImage("tmbg.png");
		for (int v = 0; v < 800; v += img.getHeight()) {
			CTool.draw(g, img, 0, v, CTool.LEFTTOP);
		}
	}
}
