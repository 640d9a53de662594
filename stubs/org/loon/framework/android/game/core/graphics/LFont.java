/* 替身：LGame 引擎的 LFont，一种字号（像素）与字形，用 Paint 量字宽 */
package org.loon.framework.android.game.core.graphics;

import android.graphics.Paint;
import android.graphics.Typeface;

public class LFont {

	private static final int DEFAULT_SIZE = 20;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private LFont(int style, int size) {
		paint.setTypeface(Typeface.defaultFromStyle(style));
		paint.setTextSize(size);
	}

	public static LFont getFont(int size) {
		return new LFont(Typeface.NORMAL, size);
	}

	/** style 为 1 时加粗；face 只有一种 */
	public static LFont getFont(int face, int style, int size) {
		return new LFont(style == 1 ? Typeface.BOLD : Typeface.NORMAL, size);
	}

	public static LFont getDefaultFont() {
		return getFont(DEFAULT_SIZE);
	}

	public int stringWidth(String str) {
		return (int) Math.ceil(paint.measureText(str));
	}

	/** 一行字的高度 */
	public int getHeight() {
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		return fm.descent - fm.ascent;
	}

	/** 供 LGraphics 画字：字号与字形 */
	public void applyTo(Paint p) {
		p.setTypeface(paint.getTypeface());
		p.setTextSize(paint.getTextSize());
	}
}
