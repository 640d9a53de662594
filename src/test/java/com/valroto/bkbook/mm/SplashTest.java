package com.valroto.bkbook.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void splashShowsFoxThenStartsTheGameAndFinishes() throws InterruptedException {
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		ImageView fox = (ImageView) shadowOf(logo).getContentView();
		assertEquals(R.drawable.fox, shadowOf(fox.getDrawable()).getCreatedFromResId());
		for (int i = 0; i < 50 && !logo.isFinishing(); i++) {
			Thread.sleep(100);
		}
		assertTrue(logo.isFinishing());
		Intent next = shadowOf(logo).getNextStartedActivity();
		assertEquals(BkBook.class.getName(), next.getComponent().getClassName());
	}
}
