/* 替身：LGame 引擎的 LImage，从应用的 assets 读出的一张 Bitmap */
package org.loon.framework.android.game.core.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.loon.framework.android.game.core.LSystem;

public class LImage {

	private final Bitmap bitmap;

	private LImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** path 为 assets 中的路径，开头的 "/" 可有可无 */
	public static LImage createImage(String path) {
		String name = path.startsWith("/") ? path.substring(1) : path;
		try (InputStream in = LSystem.getActivity().getAssets().open(name)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null) {
				throw new IOException("not an image");
			}
			return new LImage(bitmap);
		} catch (IOException e) {
			throw new RuntimeException("LImage: cannot load " + path, e);
		}
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
