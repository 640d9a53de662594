/*
 * Holds byte codes for the game's screens and its buttons; the screen codes are 0 through 12 plus
 * 111, and no two of them are equal.
 */
package com.valroto.bkbook.mm;

public interface Tag {
	/** 游戏界面tag */
	/** 倒计时 */
	public final static byte TStartWait = 111;
	/** 选择声音 */
	public final static byte TSelectSound = 0;
	/** 选关界面 */
	public final static byte TSelectGate = 11;
	/** 游戏中 */
	public final static byte TPlaying = 9;
	/** 游戏结果 */
	public final static byte TGameResult = 12;
	/** 排行榜 */
	public final static byte TRanking = 10;
	
	
	public final static byte TCover = 2;
	/** 去向 */
	public final static byte Togo = 1;
	public final static byte TFlash = 3;
	public final static byte THelp = 5;
	public final static byte TAbout = 6;
	public final static byte TLoading = 8;
	public final static byte TMaimenu = 4;
	public final static byte TOption = 7;

	/** 按钮Tag */
	public final static byte BNull = -1;
	public final static byte BMenu = 0;
	public final static byte BBack = 1;
	/**
	 * BHelp and BExit both equal 3, so a test for one also matches the other, and a switch can
	 * hold only one of them as a case label.
	 */
	public final static byte BHelp = 2 + 1;
	public final static byte BExit = 2 + 1;
	public final static byte BOk = 2;
	public final static byte BSkill = 2 + 2;
	public final static byte BContinue = 2 + 3;
	public final static byte BYes = 2 + 4;
	public final static byte BNo = 2 + 5;
	public final static byte BDelete = 2 + 6;
	public final static byte BGiveup = 2 + 7;
}
