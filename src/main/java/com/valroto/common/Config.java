/*
 * Holds global game settings: static music and sound switches gate playback through one shared
 * AssetsSoundManager, and a static flag records pause. A lazily created singleton carries the
 * screen size, about and help text, the default font and the storage name.
 */
package com.valroto.common;

import com.valroto.bkbook.mm.GuideScreen;

import org.loon.framework.android.game.core.graphics.LFont;
import org.loon.framework.android.game.media.AssetsSoundManager;

public class Config {
	// get single object for Singleton for the manager
	private static Config config;

	public static GuideScreen gScreen;

	/** 音乐开关 */
	public static boolean music = true;
	public static AssetsSoundManager soundManager = AssetsSoundManager
			.getInstance();

	/** 音效开关 */
	public static boolean sound = true;

	/**
	 * Plays only while the sound switch is on.
	 */
	public static void playeSound(String fileName, boolean loop) {
		if (sound) {
			soundManager.playSound(fileName, loop);
		}

	}

	/**
	 * Music goes through the same playSound call as effects and is gated only by the music flag.
	 */
	public static void playeMusic(String fileName, boolean loop) {

		if (music) {
			soundManager.playSound(fileName, loop);
		}
	}

	public static boolean isMusic() {
		return music;
	}

	public static void setMusic(boolean music) {
		Config.music = music;
		// Turning music off stops the shared manager, which is also the one effects play through.
		if (!Config.music) {
			soundManager.stopSound();
		}
	}

	public static boolean isSound() {
		return sound;
	}

	/**
	 * 设置音效开关
	 * 
	 * @param sound
	 */
	public static void setSound(boolean sound) {
		// Only stores the flag; sounds already playing keep going.
		if (sound) {
			Config.sound = true;
		} else {
			Config.sound = false;
		}
	}

	private static boolean pause = false;

	public static void setPause(boolean pause) {
		Config.pause = pause;
	}

	/***
	 * 判断游戏是否暂停
	 */
	public static boolean isPause() {
		return pause;
	}

	private int width = 0;
	private int height = 0;
	private String aboutInfo = null;
	private String helpInfo = null;
	private LFont defaultFont = LFont.getDefaultFont();
	/**
	 * 游戏存储名称
	 */
	private String rmsName = "abcd0123456";

	public static Config getConfig() {
		// Created on the first call and reused afterwards.
		if (config == null) {
			config = new Config();
		}
		return config;
	}

	private Config() {
	}

	public int getWidth() {
		// Width must be set to a positive value first, while height has no such check and reads 0
		// until it is set.
		if (width <= 0) {
			throw new IllegalStateException("Config.getWidth():还没有设置游戏屏幕或者设置参数错误！");
		}
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getAboutInfo() {
		// A null value reads as an empty string.
		return aboutInfo == null ? "" : aboutInfo;
	}

	public void setAboutInfo(String aboutInfo) {
		this.aboutInfo = aboutInfo;
	}

	public String getHelpInfo() {
		return helpInfo == null ? "示例工作室" : helpInfo;
	}

	public void setHelpInfo(String helpInfo) {
		this.helpInfo = helpInfo;
	}

	public LFont getDefaultFont() {
		return defaultFont;
	}

	public void setDefaultFont(LFont defaultFont) {
		this.defaultFont = defaultFont;
	}

	public String getRmsName() {
		return rmsName;
	}

	public void setRmsName(String rmsName) {
		this.rmsName = rmsName;
	}

}
