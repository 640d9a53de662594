/*
 * 替身：短信计费 SDK 的 SMSPurchase。计费服务不在这里重建：它不发短信，
 * 订购一律回答未付费；只有测试自己调用 setOrderCode 才能让它回答别的结果码。
 */
package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SMSPurchase {

	/** 未付费（MMListener 只把 1001 与 1214 当作付费成功） */
	private static final int ORDER_UNPAID = 1002;

	private static final int INIT_OK = 100;

	private static SMSPurchase instance;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private int orderCode = ORDER_UNPAID;

	public static SMSPurchase getInstance() {
		if (instance == null) {
			instance = new SMSPurchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void smsInit(Context context, final OnSMSPurchaseListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onInitFinish(INIT_OK);
			}
		});
	}

	/** 像真的 SDK 在它自己的对话框之后那样，在主线程上回答订购的结果 */
	public void smsOrder(Context context, final String payCode,
			final OnSMSPurchaseListener listener) {
		final int code = orderCode;
		handler.post(new Runnable() {
			@Override
			public void run() {
				HashMap<String, String> result = new HashMap<String, String>();
				result.put("Paycode", payCode);
				listener.onBillingFinish(code, result);
			}
		});
	}

	/** 只供测试自己调用 */
	public void setOrderCode(int code) {
		orderCode = code;
	}
}
