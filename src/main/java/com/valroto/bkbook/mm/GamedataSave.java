/*
 * Stores per-subject progress in the app's private SharedPreferences file named by TAG: a best
 * score under the bare subject number, a running total under TAG plus the number, and a title
 * index under TAG, "Touxie" and the number. Every writer commits at once. The title index is
 * derived from the total, so saveTouxie reflects new points only after saveTotal; getTouxie maps
 * the stored index to its display name.
 */
package com.valroto.bkbook.mm;

import android.content.Context;
import android.content.SharedPreferences;

import org.loon.framework.android.game.core.LSystem;

public class GamedataSave {

	private String TAG = "BkBook";

	private static GamedataSave instance; // 实例

	private SharedPreferences sharedPreferences;

	SharedPreferences.Editor editor;

	public static GamedataSave getInstance() {
		if (instance == null) {
			instance = new GamedataSave();
		}
		return instance;
	}

	public GamedataSave() {
		sharedPreferences = LSystem.getActivity().getSharedPreferences(TAG,
				Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
	}

	// 保存每个科目的分数
	public void saveData(byte subNo, int score) {

		int currScore = readData(subNo);

		// Only a higher score replaces the stored best.
		if (score > currScore) {
			editor.putInt(subNo + "", score);
			editor.commit();
		}
	}

	// 读取每个科目的分数
	public int readData(byte subNo) {
		return sharedPreferences.getInt(subNo + "", 0);
	}

	// 读取每个科目的累计分数
	public int readTotal(byte subNo) {
		return sharedPreferences.getInt(TAG + subNo, 0);
	}

	// 累加并保存每个科目的累计分数
	public void saveTotal(byte subNo, int score) {
		int currScore = readTotal(subNo);
		score += currScore;
		editor.putInt(TAG + subNo, score);
		editor.commit();
	}

	// 保存每个科目的头衔
	public void saveTouxie(byte subNo) {
		int touXie = getTouxieIndex(subNo);
		editor.putInt(TAG + "Touxie" + subNo, touXie);
		editor.commit();
	}

	// 读取每个科目的头衔
	private int readTouxie(byte subNo) {
		return sharedPreferences.getInt(TAG + "Touxie" + subNo, 0);
	}

	// 根据累计分数返回头衔索引(0-4)
	public int getTouxieIndex(byte subNo) {
		// For example, a total of 499 gives 1, 500 gives 2, and 1500 or more gives 4.
		return readTotal(subNo) < 200 ? 0
				: readTotal(subNo) < 500 ? 1
						: (readTotal(subNo) < 1000 ? 2
								: (readTotal(subNo) < 1500 ? 3 : 4));
	}

	public String getTouxie(byte subNo) {
		String str = null;
		switch (readTouxie(subNo)) {
		case 0:
			str = "学生";
			break;
		case 1:
			str = "组长";
			break;
		case 2:
			str = "课代表";
			break;
		case 3:
			str = "小专家";
			break;
		case 4:
			str = "小博士";
			break;
		}
		return str;
	}
}
