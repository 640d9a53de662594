/*
 * Runs one quiz round on top of the guide screen. alter advances state on each tick and draw
 * renders according to the current panel tag, while the touch handlers feed answers and navigation
 * back in. newGame zeroes loadIndex and enters TLoading; alter then adds 4 per tick, so initLoad
 * hits steps 20, 40, 60 and 100, and the last step switches to TPlaying. An answer, from a touch
 * or from the timeout, sets isAnswer and isResult; update scores it once, and showPlay fetches the
 * next question after a late release or when downTime runs out. When no question remains, the
 * result is fixed and TGameResult shows it.
 */
package com.valroto.bkbook.mm;

import android.content.Intent;

import com.valroto.common.BaseCanvas;
import com.valroto.common.CTool;
import com.valroto.common.Config;
import com.valroto.common.Const;

import org.loon.framework.android.game.core.LInput;
import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.LColor;
import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.Screen;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.core.timer.LTimer;
import org.loon.framework.android.game.core.timer.LTimerContext;

/**
 * Quiz screen driven by panel tags: TLoading loads in steps, TPlaying plays questions, TGameResult
 * shows the result. TMaimenu and TSelectGate are set on the guide screen when leaving.
 */
public class GameScreen extends BaseCanvas implements Tag {
	/**
	 * Set to a random 0 or 1 on every timer2 tick during play; nothing in this class reads it.
	 */
	public static int flag = 0;
	/**
	 * Indexes SubjectNo and the seven frames of km.png, and is the key for the saved totals and
	 * titles.
	 */
	public static byte subjectIndex = 0;
	/**
	 * -1 while undecided, 0 for a pass (errorNum at most 8), 1 otherwise; selects the row of
	 * tgz.png.
	 */
	int result;
	private final byte SubjectNo[] = { 0, 1, 2, 3, 4, 5, 6 };// 科目编号

	Subject subject = new Subject();
	private int bjIndex = 0;
	private int dengIndex = 0;
	/**
	 * Pause item touched last; drawPause resets it to -1 after every frame.
	 */
	private int pauseIndex;
	private int pauseItem[] = { 0, 1, 2 };
	private boolean isPause = false;
	private Config config = Config.getConfig();

	private boolean isStartNext = false;

	GamedataSave gSave = new GamedataSave();

	private boolean isOver = false;
	/**
	 * Set when an answer is chosen and cleared by update after scoring, so each answer is counted
	 * exactly once.
	 */
	private boolean isResult = false;
	/**
	 * True from the pick until the next question; it blocks further picks and moves the per-second
	 * timer from cutTime to downTime.
	 */
	private boolean isAnswer = false;
	/**
	 * Seconds left to answer, and seconds the verdict stays before the game advances on its own.
	 */
	private int cutTime = 10;
	private int downTime = 3;
	private int level = 0;
	/**
	 * timer drives the one-second countdowns, timer1 the lamp and background frames, timer2 flag;
	 * timer3 is not advanced here.
	 */
	LTimer timer = new LTimer(1000);
	LTimer timer1 = new LTimer(500);
	LTimer timer2 = new LTimer(200);
	LTimer timer3 = new LTimer(300 * 1000);
	GuideScreen guide;

	private int loadIndex = 0;

	/**
	 * Time of the last answer pick, so onTouchUp can ignore the release of that same tap.
	 */
	private long stime = 0;

	public GameScreen(GuideScreen guideScreen) {
		this.guide = guideScreen;
		pauseIndex = -1;
	}

	public boolean isPause() {
		return isPause;
	}

	public void setPause(boolean isPause) {
		// Clears all components; only resuming adds the menu button back, so while paused only the
		// drawn pause panel takes input.
		removeAll();
		this.isPause = isPause;
		if (!this.isPause) {
			add(guide.menu);
		}
	}

	/**
	 * 返回主页面.
	 */
	public void backMainMenu() {
		runPreviousScreen();
		guide.setPanelTag(TMaimenu);
	}

	@Override
	public void alter(LTimerContext timerContext) {
		// Nothing advances until loading completes, or while the global Config pause is set, as
		// initTag does before the cost broadcast.
		if (isOnLoadComplete() && !Config.isPause()) {
			updateTouchKey();
			switch (getPanelTag()) {
			case TLoading:
				// Steps of 4 land exactly on 20, 40, 60 and 100, so each initLoad case runs once;
				// at 100 the tag becomes TPlaying and this case stops.
				loadIndex += 4;
				initLoad(loadIndex);
				break;
			case TPlaying:
				if (!isPause) {
					update();
					// 灯和背景动画
					if (timer1.action(timerContext)) {
						// Every 500 ms dengIndex cycles 0,1 and bjIndex cycles 0,1,2.
						dengIndex = (++dengIndex % 2);
						bjIndex = (++bjIndex % 3);
					}
					if (timer2.action(timerContext)) {
						flag = CTool.getRandomAbs(0, 1);
					}
					// Only one countdown runs at a time: cutTime before an answer, downTime after
					// it.
					if (!isAnswer) {
						// 10秒倒计时
						if (timer.action(timerContext)) {
							cutTime--;
						}
					}
					if (isAnswer) {
						if (timer.action(timerContext)) {
							downTime--;
						}
					}

					// 生成错误答案
					if ((cutTime == 0) && (!isAnswer)) {
						int AnswerIndex = CTool.getRandomAbs(0,
								subject.getAnswerCount() - 1);
						if (AnswerIndex == subject.currQuestions
								.getRightAnswer()) {
							CTool.getRandomAbs(0, subject.getAnswerCount() - 1);
						} else {
							subject.selectAnswerIndex = AnswerIndex;
							isAnswer = true;
							isResult = true;
						}
					}
				}
				break;
			case TGameResult:
				// Runs on every tick while the result is shown; reaching 60 takes 12 right answers
				// at 5 points each.
				if (getScore() >= 60) {
					MMCostDemo.getInstance().saveFirstInto();
				}
				break;
			}
		}
	}

	/**
	 * Consumes isResult: it reveals the right answer, plays the matching sound and bumps rightNum
	 * or errorNum, then clears the flag so the next frame does not count it again.
	 */
	public void update() {
		if (isResult) {
			subject.isShowRight = true;
			if (subject.isRight()) {
				SoundsResources.playSound("dui.mid", 0);
				subject.rightNum++;
			} else {
				SoundsResources.playSound("cuo.mid", 0);
				subject.errorNum++;
			}
		}
		isResult = false;
	}

	@Override
	public void onLoad() {
		setBackground(LColor.white);

	}

	@Override
	public void draw(LGraphics g) {
		switch (getPanelTag()) {
		case TLoading:
			CTool.draw(g, CTool.getImage("load.png"), getHalfWidth(),
					getHalfHeight(), CTool.HCENTERVCENTER);
			// point.png holds three dots side by side, and loadIndex / 45 + 1 sets how many are
			// cropped: 1 below 45, 2 up to 89, 3 from 90.
			LImage img = CTool.getImage("point.png");
			int cw = img.getWidth() / 3;
			int ch = img.getHeight();
			CTool.draw(g, img, 0, 0, (loadIndex / 45 + 1) * cw, ch, 0,
					getHalfWidth() + 90, getHalfHeight() + 10, CTool.LEFTTOP);
			break;
		case TPlaying:
			showPlay(g);
			if (isPause) {
				drawPause(g);
			}

			break;
		case TGameResult:
			showResult(g);
			break;
		}
	}

	/************************************* 显示相关begin *****************************************************/

	private void showResult(LGraphics g) {
		// Draws the last play frame under a translucent layer, then the score, and the pass or
		// fail banner once a result is set.
		showPlay(g);

		Const.drawTransparentBg(g);
		LImage img = CTool.getImage("/dqdf.png");
		int cw = img.getWidth();
		int ch = img.getHeight();
		CTool.draw(g, img, 0, 0, cw, ch, 0, getHalfWidth() - 80,
				getHalfHeight() - 55, CTool.HCENTERVCENTER);
		CTool.DrawNum(g, CTool.getImage("/unm.png"), false, getScore(),
				getHalfWidth() + 40, getHalfHeight() - 55, CTool.HCENTERVCENTER);
		// r is 0 or 1 here and picks the upper or lower half of tgz.png.
		int r = getResult();
		if (getResult() != -1) {
			img = CTool.getImage("/tgz.png");
			cw = img.getWidth();
			ch = img.getHeight() / 2;
			CTool.draw(g, img, 0, r * ch, cw, ch, 0, getHalfWidth(),
					getHalfHeight() + 50, CTool.HCENTERVCENTER);
		}
	}

	@Override
	public void initTag(byte state) {
		switch (getPanelTag()) {
		case TPlaying:
			// On a first entry without the payguanka charge, the game is paused globally and an
			// intent is broadcast to start the cost flow.
			if (guide.mmCostDemo.checkFirst()) {// 检查是否首次进入
				if (!guide.mmCostDemo.checkPay("payguanka")) {// 检查指定的计价点，没有计费就发广播
					Config.setPause(true);
					Intent intent = new Intent("com.valroto.bkbook.mm.Cost");
					LSystem.getActivity().sendBroadcast(intent);
				}

			}
			// Places the menu button 115 px from the right edge and 50 px from the bottom.
			guide.menu.setLocation(getWidth() - 115, getHeight() - 50);
			add(guide.menu);
			break;
		case TGameResult:
			add(guide.jixu);
			add(guide.back);
			break;
		}
	}

	@Override
	public void releaseTag(byte state) {
		removeAll();
		switch (getPanelTag()) {
		case TPlaying:
			remove(guide.stop);
			break;
		case TGameResult:
			remove(guide.enter);
			remove(guide.back);
			break;
		}
	}

	@Override
	public boolean eventDownPointKey(int id, int point) {
		return false;
	}

	@Override
	public boolean eventUpPointKey(int id, int point) {
		switch (getPanelTag()) {
		case TPlaying:
			if (isPause) { // 暂停状态下事件
				// All pause items share key id 110, and point is the item index: 0 resumes, 1
				// shows help, 2 asks before returning to the main menu.
				if (id == 110) {
					pauseIndex = point;
					switch (point) {
					case 0:
						setPause(false);
						break;
					case 1:
						showAndroidAlert(new LInput.ClickListener() {

							@Override
							public void cancled() {
							}

							@Override
							public void clicked() {
							}
						}, "帮助", config.getHelpInfo());
						break;
					case 2:

						showAndroidConfim(new LInput.ClickListener() {
							@Override
							public void clicked() {
								setPause(false);
								guide.setPanelTag(TMaimenu);
								runPreviousScreen();
								guide.setPanelTag(TMaimenu);
							}

							@Override
							public void cancled() {
							}
						}, "返回", "确定返回主菜单？");
						break;
					}
				}
			} else {
				// Ids 100 to 103 map to answer indices 0 to 3; once an answer is taken, taps are
				// ignored until the next question.
				if (!isAnswer) {
					switch (id) {
					case 100:
						stime = System.currentTimeMillis();
						subject.selectAnswerIndex = 0;
						isResult = true;
						isAnswer = true;
						break;
					case 101:
						stime = System.currentTimeMillis();
						subject.selectAnswerIndex = 1;
						isResult = true;
						isAnswer = true;
						break;
					case 102:
						stime = System.currentTimeMillis();
						subject.selectAnswerIndex = 2;
						isResult = true;
						isAnswer = true;
						break;
					case 103:
						stime = System.currentTimeMillis();
						subject.selectAnswerIndex = 3;
						isResult = true;
						isAnswer = true;
						break;

					}
				}
			}
			// Key 105 exists only outside pause; music and effects flip together, and the music
			// flag decides whether the loop restarts or pauses.
			if (id == 105) {
				SoundsResources.musicOpen =!SoundsResources.musicOpen;
				SoundsResources.soundOpen=!SoundsResources.soundOpen;
				System.out.println("SoundsResources.musicOpen=" + SoundsResources.musicOpen);
				if (SoundsResources.musicOpen) {
					SoundsResources.playMusic("gamebg.mp3", true);// 循环播放
				} else {
					// 暂停播放
					SoundsResources.getMusic("gamebg.mp3").pause();
				}
			}
			break;
		}
		return false;
	}

	/**
	 * 更新游戏(游戏画面)的触屏热区.
	 */
	@Override
	public void updateTouchKey() {
		// Called from alter on every tick, so the hit areas are rebuilt for the current tag,
		// answer count and pause state.
		removeKeyAll();
		switch (getPanelTag()) {
		case TPlaying:
			if (isPause) {
				// cy nets to halfHeight - 100, which gives 100 px tall rectangles centred on the
				// 108 px rows that drawPause draws from halfHeight - 50.
				int cy = getHalfHeight() - 100 + 50;
				final int cw = 283;
				final int ch = 108;
				int cx = getHalfWidth() - cw / 2;
				cy -= 50;
				for (int i = 0; i < pauseItem.length; i++) {
					addKey(110, cx, cy, cw, ch - 8);
					cy += ch;
				}
			} else {
				int cy = 283;
				// 添加答案按键
				for (int i = 0; i < subject.getAnswerCount(); i++) {
					// Three or fewer options sit 100 px apart and four sit 53 px apart; for
					// example, option 2 of 3 starts at y 2*100+283-53 = 430.
					if (subject.getAnswerCount() <= 3) {

						addKey((100 + i), 46, i * 100 + cy - 53, 370, 53);
					} else {
						addKey((100 + i), 46, i * 53 + cy - 53, 370, 53);
					}
				}
				addKey(105, getWidth() - 75, 28, 53, 54);
			}
			break;
		}

	}

	@Override
	public void systemShow() {
		if (SoundsResources.musicOpen
				&& SoundsResources.getMusic("gamebg.mp3") != null) {
			SoundsResources.playMusic("gamebg.mp3", true);// 循环播放
		}
	}

	/** 游戏画面 **/
	private void showPlay(LGraphics g) {

		// 背景
		drawBg(g);
		// The next question comes after the player's late release or when the 3-second verdict
		// runs out; isStartNext is cleared every frame so a stale release cannot skip a later
		// question.
		if (isStartNext || (downTime == 0)) {
			nextQuestion(g);// 获取下一题
		}
		isStartNext = false;
		drawOther(g);// 画你对我错，倒计时数字
		subject.drawTitle(g); // 画题目
		subject.drawAnswer(g); // 画选项
		// 灯
		LImage img0 = CTool.getImage("/deng.png");
		// deng.png is a 2x2 grid in which dengIndex picks the column; the bottom row is normal,
		// and the top row is drawn over it after a wrong answer.
		int cw0 = img0.getWidth() / 2;
		int ch0 = img0.getHeight() / 2;
		CTool.draw(g, img0, cw0 * dengIndex, ch0, cw0, ch0, 0, 346, 105, CTool.LEFTTOP);
		// 人物
		LImage img = CTool.getImage("/ren.png");
		// ren.png has three frames: 0 idle, 1 for a right answer, 2 for a wrong one.
		int cw = img.getWidth() / 3;
		int ch = img.getHeight();
		CTool.draw(g, img, 0, 0, cw, ch, 0, 0, getHeight() - ch, CTool.LEFTTOP);
		// 对错答案标记，绘画
		int cx = 363;
		int cy = 230;
		if (isAnswer) {
			// The spacing matches the answer keys in updateTouchKey, so the mark lines up with the
			// chosen option.
			int jianju = 0;
			if (subject.getAnswerCount() <= 3) {
				jianju = 100;
			} else {
				jianju = 53;
			}
			if (subject.isRight()) {
				CTool.draw(g, CTool.getImage("/dui.png"), cx,
						subject.selectAnswerIndex * jianju + cy, 0);
				CTool.draw(g, img, cw, 0, cw, ch, 0, 0, getHeight() - ch, CTool.LEFTTOP);
			} else {
				CTool.draw(g, img0, cw0 * dengIndex, 0, cw0, ch0, 0, 346, 105,
						CTool.LEFTTOP);
				CTool.draw(g, CTool.getImage("/err.png"), cx,
						subject.selectAnswerIndex * jianju + cy, 0);
				CTool.draw(g, img, cw * 2, 0, cw, ch, 0, 0, getHeight() - ch,
						CTool.LEFTTOP);
			}
		}
		drawSound(g);
	}

	private void drawSound(LGraphics g) {
		int cx = getWidth() - 75;
		int cy = 28;
		if (SoundsResources.musicOpen) {
			CTool.draw(g, CTool.getImage("bt/sound1.png"), cx, cy, CTool.LEFTTOP);
		} else {
			CTool.draw(g, CTool.getImage("bt/sound0.png"), cx, cy, CTool.LEFTTOP);
		}
		
	}

	private void drawBg(LGraphics g) {
		// bjIndex 0 to 2 selects bg1.png to bg3.png.
		CTool.draw(g, CTool.getImage("/bg" + (bjIndex + 1) + ".png"),
				getHalfWidth(), getHalfHeight(), CTool.HCENTERVCENTER);// 背景
		CTool.draw(g, CTool.getImage("/xzbg.png"), getHalfWidth(),
				getHalfHeight() - 110, CTool.HCENTERVCENTER);// 选择背景
	}

	private void drawOther(LGraphics g) {
		// 数字
		CTool.DrawNum(g, CTool.getImage("/unm.png"), false, subject.rightNum,
				150, 180, CTool.LEFTVCENTER);

		CTool.DrawNum(g, CTool.getImage("/unm.png"), false, subject.errorNum,
				295, 180, CTool.LEFTVCENTER);
		LImage img = CTool.getImage("/km.png");
		int cw = img.getWidth();
		// km.png stacks seven rows, one per subject.
		int ch = img.getHeight() / 7;
		CTool.draw(g, img, 0, subjectIndex * ch, cw, ch, 0, 153, 117,
				0);
		img = CTool.getImage("/wt.png");
		cw = img.getWidth();
		ch = img.getHeight();
		CTool.draw(g, img, 0, 0, cw, ch, 0, 140, 535, CTool.LEFTTOP);
		CTool.DrawNum(g, CTool.getImage("num.png"), false, cutTime, getHalfWidth() + 85, 130, CTool.HCENTERVCENTER);
	}

	/************************************* 显示相关end *******************************************************/

	private int getScore() {
		// 5 points per right answer; for example, 12 right answers give 60.
		return subject.rightNum * 5;
	}

	private void setResult(int result) {
		this.result = result;
	}

	private int getResult() {
		return result;
	}

	public void newGame() {
		loadIndex = 0;
		setPanelTag(TLoading);
	}

	private void initLoad(int index) {
		switch (index) {
		// subject.init runs at step 20 with the level of this subject's title.
		case 20:
			// The question level follows the title index derived from this subject's saved total.
			level = gSave.getTouxieIndex(subjectIndex);
			subject.init(SubjectNo[subjectIndex], level);
			break;
		case 40:
			for (int i = 1; i < 4; i++) {
				CTool.getImage("/bg" + i + ".png"); // 背景
			}
			break;
		case 60:
			// Resets the round state so a replay starting from the result screen begins fresh.
			isAnswer = false;
			isResult = false;
			isStartNext = false;
			cutTime = 10;
			downTime = 3;
			isOver = false;
			setResult(-1);
			break;
		case 100:
			setPanelTag(TPlaying);
			break;
		}
	}

	private void nextQuestion(LGraphics g) {
		// isOver stops the result from being set again on later frames once the questions run out.
		if (!isOver) {
			if (subject.next()) {
				subject.drawTitle(g); // 画题目
				subject.drawAnswer(g); // 画选项
				isAnswer = false;
				isResult = false;
				subject.selectAnswerIndex = -1;
				cutTime = 10;
				downTime = 3;
			} else {
				System.out.println("结束了！");
				// A pass allows up to 8 wrong answers.
				if (subject.errorNum <= 8) {
					setResult(0);
				} else {
					setResult(1);
				}
				setPanelTag(TGameResult);
				isOver = true;
			}

		}
	}

	private void drawPause(LGraphics g) {
		CTool.draw(g, CTool.getImage("tmbg.png"), getHalfWidth(),
				getHalfHeight(), CTool.HCENTERVCENTER);
		int cy = getHalfHeight() - 100;
		int cx = getHalfWidth();
		final int ch = 108;
		cy += 50;
		// Three items are drawn 108 px apart; pauseItem[i] picks the row of pausez.png.
		for (int i = 0; i < pauseItem.length; i++) {
			LImage img = getImage("/pausebg.png");
			CTool.draw(g, img, cx, cy, CTool.HCENTERVCENTER);
			drawPauseItem(g, pauseItem[i], (pauseIndex == i), cx, cy,
					CTool.HCENTERVCENTER);
			cy += ch;
		}
		pauseIndex = -1;
	}

	private void drawPauseItem(LGraphics g, int index, boolean fouce, int cx,
			int cy, int anthor) {
		LImage img = getImage("/pausez.png");
		int cw = img.getWidth();
		int ch = img.getHeight() / 3;
		CTool.draw(g, img, 0, ch * index, cw, ch, 0, cx, cy - 3, anthor);
	}

	@Override
	public void onTouchUp(Screen.LTouch o) {
		super.onTouchUp(o);
		int x = o.x();
		int y = o.y();
		switch (getPanelTag()) {
		case TPlaying:
			// 是否点击了菜单(暂停)图标
			boolean menuHit = guide.menu.contains(x, y);
			if (menuHit) {
				setPause(true);
			} else {
				if (!isPause && isAnswer) {
					// 答题后松开超过500毫秒，才进入下一题
					if (System.currentTimeMillis() - stime > 500) {
						isStartNext = true;
					}
				}
			}
			break;
		case TGameResult:
			if (guide.back.contains(x, y)) {
				if (getResult() == 0) {// 通关则累计分数并保存头衔
					gSave.saveTotal(subjectIndex, getScore());
					gSave.saveTouxie(subjectIndex);
				}
				guide.setPanelTag(TSelectGate);
				runPreviousScreen();
				guide.setPanelTag(guide.getPanelTag());
			}
			if (guide.jixu.contains(x, y)) {
				if (getResult() == 0) {// 通关则累计分数并保存头衔
					gSave.saveTotal(subjectIndex, getScore());
					gSave.saveTouxie(subjectIndex);
				}
				setResult(-1);
				newGame();
			}
			break;
		}
	}
}
