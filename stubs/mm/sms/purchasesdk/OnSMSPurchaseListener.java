/* 替身：短信计费 SDK 的 OnSMSPurchaseListener，初始化与订购的结果回调 */
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {

	void onBillingFinish(int code, HashMap result);

	void onInitFinish(int code);
}
