package com.valroto.common;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LFont;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 文字排版：按宽度折行(中文没有空格，在字与字之间折)，按高度分页，一次画出当前页
 */
public class StringLayout {

	private Vector<String> lines = new Vector<String>();

	private LFont font;

	private int x, y;

	private int lineHeight;

	private int pageLines;

	private int page;

	private int fontColor;

	/** 显示效果，0 为整页一次显示 */
	private byte effect;

	private boolean autoPlay;

	public void init(String text, LFont font, int x, int y, int width,
			int height, int space) {
		this.font = font;
		this.x = x;
		this.y = y;
		lineHeight = font.getHeight() + space;
		pageLines = Math.max(1, height / lineHeight);
		page = 0;
		lines.removeAllElements();
		StringBuffer line = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (line.length() > 0
					&& font.stringWidth(line.toString() + c) > width) {
				lines.addElement(line.toString());
				line.setLength(0);
			}
			line.append(c);
		}
		if (line.length() > 0) {
			lines.addElement(line.toString());
		}
	}

	public void setEffect(byte effect) {
		this.effect = effect;
	}

	public void setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
	}

	public void setFontColor(int color) {
		fontColor = color;
	}

	public void changePos(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void draw(LGraphics g) {
		g.setColor(fontColor);
		g.setFont(font);
		int cy = y;
		int end = Math.min(lines.size(), (page + 1) * pageLines);
		for (int i = page * pageLines; i < end; i++) {
			g.drawString(lines.elementAt(i), x, cy, CTool.LEFTTOP);
			cy += lineHeight;
		}
	}

	public boolean hasNext() {
		return (page + 1) * pageLines < lines.size();
	}

	public void next() {
		if (hasNext()) {
			page++;
		}
	}

	public boolean hasPrev() {
		return page > 0;
	}

	public void prev() {
		if (hasPrev()) {
			page--;
		}
	}
}
