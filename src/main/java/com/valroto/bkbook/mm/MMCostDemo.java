/*
 * Keeps purchase and progress flags in private SharedPreferences and wraps the SMSPurchase SDK for
 * sending a payment order. One instance is shared through getInstance. Its constructor opens the
 * preferences and initialises the SDK with an MMListener, so LSystem.getActivity() must be
 * available on first use. GuideScreen uses checkFirst and checkPay to decide whether starting a
 * stage first calls mPayCode.
 */
package com.valroto.bkbook.mm;

import android.content.SharedPreferences;

import mm.sms.purchasesdk.SMSPurchase;

import org.loon.framework.android.game.core.LSystem;

public class MMCostDemo {

	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	public static final String PAYGUANKA = "payguanka";

	private static final String LEASE_PAYCODE = "YOUR_PAY_CODE";

	private SharedPreferences sharedPreferences = null;
	SharedPreferences.Editor editor = null;
	private String TAG = "NABKBOOKKKKKKKKMMM";
	public static SMSPurchase purchase;
	private MMListener mListener;

	public static  MMCostDemo mmCostDemo;
	public static final String BroadID = "com.valroto.bkbook.mm.Cost";




	public MMCostDemo() {

		// Preferences file named after TAG, opened in mode 0 (private).
		if (sharedPreferences == null) {
			sharedPreferences = LSystem.getActivity().getSharedPreferences(TAG,
					0);
			editor = sharedPreferences.edit();
		}
		purchase = SMSPurchase.getInstance();
		try {
			// A failing setAppInfo is printed, and SDK init still proceeds.
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {

			e1.printStackTrace();
		}
		mListener = new MMListener();
		purchase.smsInit(LSystem.getActivity(), mListener);
		
	}

	public static MMCostDemo getInstance() {

		if (mmCostDemo == null) {
			mmCostDemo = new MMCostDemo();
		}
		return mmCostDemo;

	}

	/**
	 * Counts are stored under TAG + code and default to 0; saveCount adds one and commits.
	 */
	public int readCount(String code) {
		int count = sharedPreferences.getInt(TAG + code, 0);
		return count;
	}

	public void saveCount(String code) {
		int count = readCount(code);
		count += 1;
		editor.putInt(TAG + code, count);
		editor.commit();
	}

	public void saveIndex(String type) {
		int index = sharedPreferences.getInt("daoju" + type, 0);
		index += 1;
		editor.putInt("daoju" + type, index);
		editor.commit();

	}

	/**
	 * True once saveIndex has stored at least one for this type.
	 */
	public boolean checkIndex(String type) {
		int index = sharedPreferences.getInt("daoju" + type, 0);
		return index > 0;
	}

	/**
	 * Each code's paid flag lives under "pay" + code and stays false until savePay sets it.
	 */
	public boolean checkPay(String code) {
		boolean isPayed = sharedPreferences.getBoolean("pay" + code, false);
		return isPayed;
	}

	public void savePay(String code) {
		editor.putBoolean("pay" + code, true);
		editor.commit();
	}
	public void saveFirstInto(){
		editor.putBoolean("first", true);
		editor.commit();
		
	}
	public boolean checkFirst(){
		boolean isPayed = sharedPreferences.getBoolean("first", false);
		return isPayed;
	} 
	public void mPayCode() {
		try {
			purchase.smsOrder(LSystem.getActivity(),
					LEASE_PAYCODE, mListener);

		} catch (Exception e) {
			
		}
	}



}
