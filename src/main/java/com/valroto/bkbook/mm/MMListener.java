/*
 * Handles an SMS purchase result: codes 1001 and 1214 record the "payguanka" payment, any other
 * code returns to screen index 0 with panel tag 4 and calls saveFirstInto, and the game is
 * unpaused either way.
 */
package com.valroto.bkbook.mm;

import com.valroto.common.Config;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;

public class MMListener implements OnSMSPurchaseListener {

	@Override
	public void onBillingFinish(int code, HashMap result) {
		if (code == 1001 || code == 1214) {// 1214也按照购买成功处理
			MMCostDemo.getInstance().savePay("payguanka");
		} else {
			Config.gScreen.runIndexScreen(0);
			Config.gScreen.setPanelTag((byte)4);
			MMCostDemo.getInstance().saveFirstInto();
		}
		Config.setPause(false);
	}

	@Override
	public void onInitFinish(int code) {
	}

}
