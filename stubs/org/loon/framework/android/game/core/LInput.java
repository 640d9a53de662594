/* 替身：LGame 引擎的 LInput，只有对话框回调用的 ClickListener */
package org.loon.framework.android.game.core;

public interface LInput {

	public interface ClickListener {

		void clicked();

		void cancled();
	}
}
