/* 替身：LGame 引擎的 LPaper，显示一张图的组件；paint 与 downClick 留给子类 */
package org.loon.framework.android.game.core.graphics.component;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class LPaper {

	private final LImage image;

	private int x, y;

	public LPaper(String imageFile) {
		image = LImage.createImage(imageFile);
	}

	public void paint(LGraphics g) {
	}

	public void downClick() {
	}

	public void setLocation(double x, double y) {
		this.x = (int) x;
		this.y = (int) y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public LImage getImage() {
		return image;
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	public boolean contains(int px, int py) {
		return px >= x && py >= y && px < x + getWidth() && py < y + getHeight();
	}
}
