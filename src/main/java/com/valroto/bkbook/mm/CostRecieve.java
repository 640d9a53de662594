/*
 * Broadcast receiver that, for any received intent, calls mPayCode on the MMCostDemo singleton.
 */
package com.valroto.bkbook.mm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CostRecieve extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		MMCostDemo.getInstance().mPayCode();
	}

}
