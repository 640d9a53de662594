/* 替身：LGame 引擎的 LGraphics，在 android.graphics.Canvas 上按 MIDP 的锚点画图、画字 */
package org.loon.framework.android.game.core.graphics.device;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import org.loon.framework.android.game.core.graphics.LFont;
import org.loon.framework.android.game.core.graphics.LImage;

public class LGraphics {

	private static final int HCENTER = 1;
	private static final int VCENTER = 2;
	private static final int RIGHT = 8;
	private static final int BOTTOM = 32;

	private final Canvas canvas;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Rect src = new Rect(), dst = new Rect();

	public LGraphics(Canvas canvas) {
		this.canvas = canvas;
		setFont(LFont.getDefaultFont());
	}

	public Canvas getCanvas() {
		return canvas;
	}

	/** 只用到变换 0：不翻转、不旋转 */
	public void drawRegion(LImage image, int sx, int sy, int w, int h,
			int transform, int x, int y, int anchor) {
		// transform is never read, so a nonzero value still draws the region unrotated and
		// unmirrored, whereas LGame's drawRegion, like MIDP's, rotates or mirrors it.
		if ((anchor & HCENTER) != 0) {
			x -= w / 2;
		} else if ((anchor & RIGHT) != 0) {
			x -= w;
		}
		if ((anchor & VCENTER) != 0) {
			y -= h / 2;
		} else if ((anchor & BOTTOM) != 0) {
			y -= h;
		}
		src.set(sx, sy, sx + w, sy + h);
		dst.set(x, y, x + w, y + h);
		canvas.drawBitmap(image.getBitmap(), src, dst, null);
	}

	public void setColor(int rgb) {
		paint.setColor(0xFF000000 | rgb);
	}

	public void fillRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void drawRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void setFont(LFont font) {
		font.applyTo(paint);
	}

	public void setFont(int size) {
		paint.setTextSize(size);
	}

	public void drawString(String str, int x, int y, int anchor) {
		paint.setStyle(Paint.Style.FILL);
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		float width = paint.measureText(str);
		float left = x;
		if ((anchor & HCENTER) != 0) {
			left -= width / 2;
		} else if ((anchor & RIGHT) != 0) {
			left -= width;
		}
		int baseline;
		if ((anchor & BOTTOM) != 0) {
			baseline = y - fm.descent;
		} else if ((anchor & VCENTER) != 0) {
			baseline = y - (fm.ascent + fm.descent) / 2;
		} else {
			baseline = y - fm.ascent;
		}
		canvas.drawText(str, left, baseline, paint);
	}
}
