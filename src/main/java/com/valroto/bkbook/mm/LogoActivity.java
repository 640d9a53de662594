/*
 * Splash activity: shows the fox layout, waits two seconds on a background thread, then opens
 * BkBook and finishes so back does not return here.
 */
package com.valroto.bkbook.mm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LogoActivity extends Activity {
	
	Runnable r=new Runnable() {
		
		@Override
		public void run() {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			forwardto();
		}
	}; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fox);
		new Thread(r).start();
	}
	
	private void forwardto(){
		Intent  intent=new Intent(this,BkBook.class);
		startActivity(intent);
		finish();
	}

}
