/*
 * Runs the game's front end on one canvas: a loading phase, the main menu, and a stage-select
 * board. On that board a dice roll walks a figure along a looping strip of seven stages before the
 * chosen stage is handed to GameScreen. The panel tag picks the branch in alter, draw, touch and
 * key handling, and initTag and releaseTag add or drop the papers each tag uses. alter advances
 * counters each tick and rebuilds the touch regions through updateTouchKey, and eventUpPointKey
 * matches those regions by key number. Starting a stage can be held behind an SMS purchase check
 * in MMCostDemo.
 */
package com.valroto.bkbook.mm;

import com.valroto.common.BaseCanvas;
import com.valroto.common.CTool;
import com.valroto.common.Config;

import org.loon.framework.android.game.core.LInput;
import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.LColor;
import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.Screen;
import org.loon.framework.android.game.core.graphics.component.LPaper;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.core.timer.LTimer;
import org.loon.framework.android.game.core.timer.LTimerContext;

public class GuideScreen extends BaseCanvas implements Tag {

	public LPaper about, start, help, stop;
	private LPaper exit;
	private LPaper ok;
	private Config config = Config.getConfig();
	/**
	 * Current stage, 0 to 6. drawSubject advances it mod 7 on each walked step, and it picks the
	 * k<n>.png panel and the saved score to show.
	 */
	private byte	subjectIndex;
	/**
	 * Built once in the constructor and reused: each start sets its static subjectIndex, calls
	 * newGame and pushes it as the next screen.
	 */
	GameScreen gScreen=null;
	/**
	 * Frame 0..3 of the four-frame guang.png glow on the main menu, advanced once per 300 ms timer
	 * period.
	 */
	private int guangIndex = 0;
	/**
	 * Dice face being shown, 0..6. It cycles once per alter tick while isStartDice is set and
	 * freezes when the roll stops.
	 */
	private int diceIndex = 0;
	/**
	 * -1 means no roll has stopped yet. A stop sets it to diceIndex + 1 (1..7 steps left),
	 * drawSubject counts it down, and 0 means the walk is over, so the enter key and result panels
	 * appear.
	 */
	private int diceStopValue = -1;// 骰子个数
	private boolean isStartDice = false;
	/**
	 * Sub-step of the current walk step, 0..5; each unit shifts the stage strip left by one fifth
	 * of a tile in drawOther.
	 */
	private int roleRunTime;
	/**
	 * State 1 hides the dice key and the pointing hand until initTag resets it to -1.
	 */
	private int state = -1;// -1开始游戏 0 投掷骰子 1走棋子
	/**
	 * Created lazily by initTag on the first entry to stage select; drawOther and the dice key use
	 * it without a null check, so they rely on that entry having run.
	 */
	private MinRole mRole = null;
	public LPaper back, enter, menu, jixu;
	/**
	 * Set to 1 by drawSubject when the walk ends; onTouchUp checks it before honouring the enter
	 * paper.
	 */
	private int buttonState = -1;// -1=不显示按钮 1显示进入按钮
	GamedataSave gSave = GamedataSave.getInstance();
	public long stime = 0;
	public MMCostDemo mmCostDemo = MMCostDemo.getInstance();
	/**
	 * Loading progress, raised by 4 per tick; initLoad acts only on exact values 20, 40, 60 and
	 * 100, so the step must keep landing on them.
	 */
	private int loadIndex = 0;
	LTimer timer = new LTimer(300);
	public boolean isFirstInto = false;

	/**
	 * Copies the canvas size into the shared Config before anything else reads it, then starts in
	 * the loading tag; GameScreen is built here with a back reference to this screen.
	 */
	public GuideScreen() {
		super();
		gScreen=new GameScreen(this);
		config.setWidth(getWidth());
		config.setHeight(getHeight());
		setPanelTag(TLoading);
		setShowKeyRect(false);
	}

	public boolean isStartDice() {
		return isStartDice;
	}

	public void setStartDice(boolean isStartDice) {
		this.isStartDice = isStartDice;
	}



	@Override
	public void onLoad() {
		setBackground(LColor.white);

	}

	/**
	 * Spreads start-up work over loading ticks: buttons are made at index 20 (the 5th tick), then
	 * the cover image and sound set load, and at 100 (the 25th tick) music starts and the menu
	 * opens. Every paper used by later tags exists only after index 20.
	 */
	private void initLoad(int index) {
		switch (index) {

		case 20:
			loadButton();
			break;
		case 40:
			CTool.getImage("/cover.png");
			break;
		case 60:
			new SoundsResources().loadResources(LSystem.getActivity());
			break;
		case 100:
			SoundsResources.playMusic("gamebg.mp3", true);
			setPanelTag(TMaimenu);
			break;
		}
	}

	/**
	 * Per-tick logic, skipped until loading completes or while paused; running ticks end by
	 * rebuilding the touch regions, so they follow the latest state.
	 */
	@Override
	public void alter(LTimerContext context) {
		if (!isOnLoadComplete()||Config.isPause()) {
			return;
		}
		switch (getPanelTag()) {
		case TLoading:
			loadIndex += 4;
			initLoad(loadIndex);
			break;
		case TMaimenu:
			if (timer.action(context)) {
				guangIndex = ++guangIndex % 4;
			}
			break;
		case TSelectGate:
			if (isStartDice) {
				diceIndex = ++diceIndex % 7;
			}
			// Once the walk has finished, the enter paper joins the canvas; releaseTag drops it
			// when leaving stage select.
			if (diceStopValue != -1 && diceStopValue <= 0) {
				add(enter);
			}
			break;
		case TOption:
			break;
		}
		updateTouchKey();
	}

	@Override
	public void draw(LGraphics g) {
		switch (getPanelTag()) {

		case TMaimenu:
			showMainmenu(g);
			break;
		case TOption:
			showOption(g);
			break;
		case TLoading:
			CTool.draw(g, CTool.getImage("load.png"), getHalfWidth(),
					getHalfHeight(), CTool.HCENTERVCENTER);
			LImage img = CTool.getImage("point.png");
			// point.png holds three dot widths side by side, and the source width grows with
			// loadIndex: 0..44 shows one, 45..89 two, 90 and above three.
			int cw = img.getWidth() / 3;
			int ch = img.getHeight();
			CTool.draw(g, img, 0, 0, (loadIndex / 45 + 1) * cw, ch, 0,
					getHalfWidth() + 90, getHalfHeight() + 10, CTool.LEFTTOP);
			break;
		case TSelectGate:
			showSelectGate(g);
			break;
		}

	}

	/**
	 * drawSubject runs last because it advances the walk counters, so the strip drawn by drawOther
	 * reads the values left by the previous frame.
	 */
	private void showSelectGate(LGraphics g) {
		drawOther(g);
		drawTv(g);
		drawSaizi(g, 68, 546);
		drawSubject(g);
	}

	private void showOption(LGraphics g) {

	}

	@Override
	public void onTouchDown(Screen.LTouch t) {
		switch (getPanelTag()) {
		case TMaimenu:
			break;
		}
	}

	@Override
	public void onTouchMove(Screen.LTouch t) {
		switch (getPanelTag()) {
		}
	}

	@Override
	public void onTouchUp(Screen.LTouch t) {
		super.onTouchUp(t);
		int x = (int) t.getX();
		int y = (int) t.getY();
		

		switch (getPanelTag()) {
		case TMaimenu:
			// The menu papers are built by loadButton at load index 20, before the menu tag is
			// reached at 100.
			if (exit.contains(x, y)) {

				// Exit asks for confirmation; only the confirm callback ends the app.
				showAndroidConfim(new LInput.ClickListener() {

					@Override
					public void clicked() {
						LSystem.exit();

					}

					@Override
					public void cancled() {

					}
				}, "提示", "确定要退出游戏吗？");

			}

			else if (help.contains(x, y)) {
				showAndroidAlert(new LInput.ClickListener() {

					@Override
					public void clicked() {

					}

					@Override
					public void cancled() {

					}
				}, "帮助", config.getHelpInfo());
			}

			else if (about.contains(x, y)) {
				showAndroidAlert(
						new LInput.ClickListener() {

							@Override
							public void clicked() {

							}

							@Override
							public void cancled() {

							}
						},
						"关于",
						"\n 客服电话：0000-12345678"
								+ "\n客服邮箱：support@studio.example"
								+ "\n 开发商：示例工作室");

			}

			break;
		case TOption:
			break;
		case TSelectGate:
			if (back.contains(x, y)) {
				setPanelTag(TMaimenu);
			}
			// Enter counts only after the walk has ended (buttonState 1).
			if ((buttonState == 1) && enter.contains(x, y)) {
				System.out.println("subjectIndex=" + subjectIndex);
				// When the first flag is stored and the PAYGUANKA purchase is not recorded, a
				// payment order is sent and the stage is not started.
				if (mmCostDemo.checkFirst()) {
					if (!mmCostDemo.checkPay(MMCostDemo.PAYGUANKA)) {
						mmCostDemo.mPayCode();
						break;
					}
				}
				// GameScreen reads the stage from its static field, so it is set before newGame.
				GameScreen.subjectIndex=subjectIndex;
				gScreen.newGame();
				addScreen(gScreen);
				runNextScreen();
			}
			break;
		}

	}

	@Override
	public boolean eventDownPointKey(int key, int index) {
		return false;
	}

	/**
	 * Acts on the release of regions registered in updateTouchKey, matched by key number; it
	 * returns false in every case.
	 */
	@Override
	public boolean eventUpPointKey(int key, int index) {
		switch (getPanelTag()) {
		case TMaimenu:
			// On the menu, key 100 is the start-button region.
			if (key == 100) {
				setPanelTag(TSelectGate);
			} 
			 else if (key == 105) {
				SoundsResources.soundOpen = !SoundsResources.soundOpen;
				SoundsResources.musicOpen = !SoundsResources.musicOpen;
				if (SoundsResources.musicOpen) {
					SoundsResources.playMusic("gamebg.mp3", true);
				} else {
					SoundsResources.getMusic("gamebg.mp3").pause();

				}

			}
			break;
		case TSelectGate:
			// Here key 100 is the enter region, registered only after the walk ends, and it uses
			// the same payment check as the enter paper.
			if (key == 100) {
				if (mmCostDemo.checkFirst() && !mmCostDemo.checkPay(MMCostDemo.PAYGUANKA)) {
					mmCostDemo.mPayCode();

				} else {
					GameScreen.subjectIndex=subjectIndex;
					System.out.println("subject="+subjectIndex);
					addScreen(gScreen);
					runNextScreen();
					gScreen.newGame();

				}

			} else if (key == 101) {// 掷骰子
				// The first press starts the dice spinning. The second stops them, turns the
				// visible face into a step count of 1..7 and starts the walk.
				if (!isStartDice) {
					isStartDice = true;
					state = 0;
				} else {
					isStartDice = false;
					state = 1;
					diceStopValue = diceIndex + 1;
					mRole.setState(mRole.SRun);

				}

			} 
				// Keys 102..108 are the seven strip tiles from left to right, and tile i shows
				// stage (subjectIndex + i - 2) mod 7, the mapping drawOther uses. Example: with
				// subjectIndex 4, tapping i = 0 gives (4 - 2 + 7) % 7 = 2; tile 2 always shows the
				// current stage.
				for (int i = 0; i < 7; i++) {
					if (key == i + 102) {
						if (mmCostDemo.checkFirst()) {
							if (!mmCostDemo.checkPay(MMCostDemo.PAYGUANKA)) {
								mmCostDemo.mPayCode();
								// This break leaves only the for loop, so a blocked tap ends
								// without starting the stage.
								break;

							}

						}
						GameScreen.subjectIndex = (byte) ((subjectIndex - 2 + 7 + i) % 7);
						System.out.println("subjectIndex="+subjectIndex);
						addScreen(gScreen);
						runNextScreen();
						gScreen.newGame();
						break;

					}
				}
			
			break;

		}
		return false;
	}

	@Override
	public void updateTouchKey() {
		removeKeyAll();
		LImage img;
		int cw;
		int ch;
		int cx;
		int cy;
		switch (getPanelTag()) {
		case TSelectGate:
			img = CTool.getImage("/kuang1.png");
			cw = img.getWidth();
			ch = img.getHeight();
			// The dice key is left out while walking, so a roll cannot restart mid-walk.
			if (state != 1) {
				cx = 15;
				addKey(101, cx, 501, cw, ch);
			}
			img = CTool.getImage("/kuang2.png");
			cw = img.getWidth() / 3;
			ch = img.getHeight();
			if (diceStopValue != -1 && diceStopValue <= 0) {
				// Lines up with the kuang2 frame that drawTv draws at (230, 513).
				addKey(100, 230, 513, cw, ch);
			}
			img = CTool.getImage("/kt.png");
			cw = img.getWidth() / 7;
			ch = img.getHeight();
			cx = 0;
			cy = 245;
			// Seven equal tiles from x 0 at y 245, matching the strip drawOther paints when it is
			// not scrolling.
			for (int i = 0; i < 7; i++) {
				addKey(i + 102, cx, cy, cw, ch);
				cx += cw;
			}
			break;
		case TMaimenu:
			img = CTool.getImage("/startbg.png");
			cw = img.getWidth();
			ch = img.getHeight();
			cx = 20;
			cy = getHeight() - ch + 120;
			// Fixed 53 x 54 box over the icon drawSound draws.
			addKey(105, 8, 35, 53, 54);
			// Top lands at getHeight() - ch - 12; for example, height 800 and ch 100 give cy 820
			// and a top of 688.
			addKey(100, cx, cy - 132, cw, ch);
			break;
		}
	}

	@Override
	public void systemShow() {
		if (SoundsResources.musicOpen
				&& SoundsResources.getMusic("gamebg.mp3") != null) {
			SoundsResources.playMusic("gamebg.mp3", true);
		}
	}

	@Override
	public void initTag(byte tag) {
		switch (getPanelTag()) {
		case TMaimenu:
			add(about);
			add(help);
			add(exit);
			break;
		case TOption:
			add(ok);
			break;
		case TSelectGate:
			diceStopValue = -1;
			isStartDice = false;
			buttonState = -1;
			state = -1;
			diceIndex = 0;
			add(back);
			if (mRole == null) {
				mRole = new MinRole();
			}
			mRole.setState(mRole.SStand);
			break;
		}
	}

	@Override
	public void releaseTag(byte tag) {
		removeAll();
		switch (getPanelTag()) {
		case TMaimenu:
			remove(about);
			remove(help);
			remove(exit);
			break;
		case TOption:
			remove(ok);
			break;
		case TSelectGate:
			remove(enter);
			remove(back);
			break;
		}
	}

	private void showMainmenu(LGraphics g) {
		CTool.draw(g, CTool.getImage("/cover.png"), getHalfWidth(),
				getHalfHeight(), CTool.HCENTERVCENTER);
		drawSound(g);
		drawStart(g);
		drawGuang(g);

	}

	/**
	 * Shows sound1 while musicOpen is set, otherwise sound0, at the spot of key 105.
	 */
	private void drawSound(LGraphics g) {
		int cx = 8;
		int cy = 35;
		if (SoundsResources.musicOpen) {
			CTool.draw(g, CTool.getImage("bt/sound1.png"), cx, cy, CTool.LEFTTOP);
		} else {
			CTool.draw(g, CTool.getImage("bt/sound0.png"), cx, cy, CTool.LEFTTOP);
		}
	}

	private void drawStart(LGraphics g) {
		LImage img = CTool.getImage("/startbg.png");
		int cx = 20;
		int cy = getHeight() - 100;
		CTool.draw(g, img, cx, cy - 20, CTool.LEFTTOP);
		// flag comes from CTool.getRandomAbs(-1, 1) on each frame, so the start label's y can
		// change between frames.
		int flag = CTool.getRandomAbs(-1, 1);
		img = CTool.getImage("/start.png");
		CTool.draw(g, img, 42, cy + 43 + flag - 18, CTool.LEFTTOP);

	}

	/**
	 * Same drawing as drawStart, placed 102 pixels higher.
	 */
	private void drawMoreGame(LGraphics g) {
		LImage img = CTool.getImage("/startbg.png");
		int cx = 20;
		int cy = getHeight() - 202;
		CTool.draw(g, img, cx, cy - 20, CTool.LEFTTOP);
		int flag = CTool.getRandomAbs(-1, 1);
		img = CTool.getImage("/start.png");
		CTool.draw(g, img, 42, cy + 43 + flag - 18, CTool.LEFTTOP);

	}

	private void drawGuang(LGraphics g) {
		LImage img = CTool.getImage("guang.png");

		// guang.png holds four frames side by side; guangIndex picks the source x, and the same
		// frame is drawn at (30, 150) and (420, 270).
		int cw = img.getWidth() / 4;
		int ch = img.getHeight();
		CTool.draw(g, img, cw * guangIndex, 0, cw, ch, 0, 30, 150, CTool.LEFTTOP);
		CTool.draw(g, img, cw * guangIndex, 0, cw, ch, 0, 420, 270, CTool.LEFTTOP);
	}

	

	/**
	 * menu.png stacks four icons vertically, and index 0..3 picks the row; the papers pass 1 for
	 * back, 2 for enter, 0 for menu and 3 for jixu.
	 */
	public void drawButtonIcon(LGraphics g, int index, int cx, int cy, int anthor) {
		LImage img = this.getImage("/menu.png");
		int cw = img.getWidth();
		int ch = img.getHeight() / 4;
		CTool.draw(g, img, 0, ch * index, cw, ch, 0, cx, cy, anthor);
	}

	private void loadButton() {

		
		// exit, about and help share one pattern: downClick sets isclick, and the next paint
		// overlays the pressed image once and clears the flag.
		exit = new LPaper("bt/exit0.png") {

			private boolean isclick = false;

			@Override
			public void paint(LGraphics g) {
				if (isclick) {
					CTool.draw(g, CTool.getImage("bt/exit1.png"), 0, 0, 0);
				}
				isclick = false;
			}

			public void downClick() {
				isclick = true;
			};

		};
		// Anchors the menu row 10 px from the right edge and 15 from the bottom; about and help
		// then step left by 70 and 50 px on the same row.
		int cx = getWidth() - exit.getWidth() - 10;
		int cy = getHeight() - exit.getHeight() - 15;
		exit.setLocation(cx, cy);

		about = new LPaper("bt/about0.png") {

			private boolean isclick = false;

			@Override
			public void paint(LGraphics g) {
				if (isclick) {
					CTool.draw(g, CTool.getImage("bt/about1.png"), 0, 0, 0);
				}
				isclick = false;
			}

			public void downClick() {
				isclick = true;
			};

		};
		cx -= 70;
		about.setLocation(cx, cy);

		help = new LPaper("bt/help0.png") {

			private boolean isclick = false;

			@Override
			public void paint(LGraphics g) {
				if (isclick) {
					CTool.draw(g, CTool.getImage("bt/help1.png"), 0, 0, 0);
				}
				isclick = false;
			}

			public void downClick() {
				isclick = true;
			};

		};
		cx -= 50;
		help.setLocation(cx, cy);

		back = new LPaper("/anniu.png") {
			@Override
			public void paint(LGraphics g) {
				// Inside the anonymous paper, getWidth and getHeight resolve to the paper's own
				// size, so the icon is centred on the button.
				drawButtonIcon(g, 1, getWidth() / 2, getHeight() / 2, CTool.HCENTERVCENTER);
			}

			public void downClick() {
			};
		};

		back.setLocation(getWidth() - back.getWidth() + 10, getHeight()
				- back.getHeight());

		enter = new LPaper("/anniu.png") {

			@Override
			public void paint(LGraphics g) {
				drawButtonIcon(g, 2, getWidth() / 2, getHeight() / 2, CTool.HCENTERVCENTER);
			}

			public void downClick() {
			};
		};
		enter.setLocation(1.0, getHeight() - enter.getHeight());

		menu = new LPaper("/anniu.png") {

			@Override
			public void paint(LGraphics g) {
				drawButtonIcon(g, 0, getWidth() / 2, getHeight() / 2, CTool.HCENTERVCENTER);
			}

			public void downClick() {
			};
		};
		menu.setLocation(8.0, 35.0);
		jixu = new LPaper("/anniu.png") {

			@Override
			public void paint(LGraphics g) {
				drawButtonIcon(g, 3, getWidth() / 2, getHeight() / 2, CTool.HCENTERVCENTER);
			}

			public void downClick() {
			};
		};
		jixu.setLocation(1.0, getHeight() - jixu.getHeight());
	}

	private void drawSaizi(LGraphics g, int cx, int cy) {
		LImage img = CTool.getImage("/diceNum.png");
		// diceNum.png has seven faces side by side, indexed by diceIndex.
		int cw = img.getWidth() / 7;
		int ch = img.getHeight();
		CTool.draw(g, img, diceIndex * cw, 0, cw, ch, 0, cx, cy, CTool.LEFTTOP);
	}

	public void drawTv(LGraphics g) {
		LImage img = CTool.getImage("/kuang0.png");
		int cw = img.getWidth();
		int ch = img.getHeight();
		CTool.draw(g, img, 0, 0, cw, ch, 0, 188, 483, CTool.LEFTTOP);

		img = CTool.getImage("/kuang2.png");
		cw = img.getWidth() / 3;
		ch = img.getHeight();
		// Before a stop, the frame alternates between 0 and 1 by diceIndex parity, blinking while
		// the dice spin; after a stop it stays on frame 2.
		if (diceStopValue == -1) {
			CTool.draw(g, img, cw * (diceIndex % 2), 0, cw, ch, 0, 230, 513,
					CTool.LEFTTOP);
		} else {
			CTool.draw(g, img, cw * 2, 0, cw, ch, 0, 230, 513, CTool.LEFTTOP);
		}
	}
	public void drawOther(LGraphics g) {
		CTool.draw(g, CTool.getImage("/bg0.png"), 0, 0, 0);
		LImage img = CTool.getImage("/kuang1.png");
		int cw = img.getWidth();
		int ch = img.getHeight();
		CTool.draw(g, img, 0, 0, cw, ch, 0, 15, 501, CTool.LEFTTOP);
		img = CTool.getImage("/zi.png");
		cw = img.getWidth();
		ch = img.getHeight();
		CTool.draw(g, img, 0, 0, cw, ch, 0, 179, 127, CTool.LEFTTOP);
		CTool.draw(g, CTool.getImage("/ren.png"), 0, 0, 147, 184, 0, 0, 33, CTool.LEFTTOP);
		img = CTool.getImage("/kuang0.png");
		cw = img.getWidth();
		ch = img.getHeight();
		CTool.draw(g, img, 0, 0, cw, ch, 0, 188, 486, CTool.LEFTTOP);

		int cx = 0;
		int cy = 245;
		img = CTool.getImage("/kt.png");
		cw = img.getWidth() / 7;
		ch = img.getHeight();
		int flag = CTool.getRandomAbs(-1, 1);
		LImage imgHand = CTool.getImage("/shou.png");
		int hcw = imgHand.getWidth();
		int hch = imgHand.getHeight();
		if (state != 1) {
			CTool.draw(g, imgHand, 0, 0, hcw, hch, 0, 80, getHeight() - 150
					+ flag, CTool.LEFTTOP);
		}
		// size is the strip length and fenduan the sub-steps per tile, so one step takes five
		// shifts of cw / 5.
		int size = 7;
		int fenduan = 5;
		// While scrolling, tile 0 is clipped from its left by roleRunTime * tcw and tiles 1..6
		// shift left by the same amount. An eighth tile enters from the right, and because
		// (subjectIndex + 12) % 7 equals tile 0's stage, the loop wraps. Example: cw 70 gives tcw
		// 14, so roleRunTime 3 shifts 42 px and tile 0 shows its last 28 px.
		if (roleRunTime != 0) {
			int tcw = cw / fenduan;
			CTool.draw(g, img, (subjectIndex + 7 - 2) % 7 * cw + roleRunTime
					* tcw, 0, (fenduan - roleRunTime) * tcw, ch, 0, cx, cy, CTool.LEFTTOP);
			CTool.draw(g, img, (subjectIndex + size + 7 - 2) % 7 * cw, 0, fenduan
					* tcw, ch, 0, size * cw + cx + -roleRunTime * tcw, cy, 0);
			for (int i = 1; i < size; i++) {
				CTool.draw(g, img, (subjectIndex + i + 7 - 2) % 7 * cw, 0, cw,
						ch, 0, i * cw + cx + -roleRunTime * tcw, cy, 0);
			}
		} else {
			for (int i = 0; i < size; i++) {
				CTool.draw(g, img, (subjectIndex + i + 7 - 2) % 7 * cw, 0, cw, ch,
						0, i * cw + cx, cy, 0);
			}
		}

		// cx lands at 2.5 tiles, the centre of tile 2, which shows the current stage. The figure
		// stands 40 px above the strip's bottom edge, or 20 px while walking.
		cx += cw * 2 + cw / 2;
		cy += ch;
		if (diceStopValue == -1) {
			mRole.draw(g, cx, cy - 40, CTool.HCENTERBOTTOM);
		} else if (diceStopValue > 0) {
			mRole.draw(g, cx, cy - 20, CTool.HCENTERBOTTOM);
		} else {
			mRole.draw(g, cx, cy - 40, CTool.HCENTERBOTTOM);

		}
		// Result view after the walk: an arrow, the stage's saved total from gSave.readTotal, and
		// one of five jb.png rows chosen by gSave.getTouxieIndex.
		if (diceStopValue != -1 && diceStopValue <= 0) {
			img = CTool.getImage("jiant.png");
			cw = img.getWidth() / 2;
			ch = img.getHeight();
			CTool.draw(g, img, cw, 0, cw, ch, 0, flag + 130, 546, CTool.LEFTTOP);
			cx = 30;
			cy = 420;
			img = CTool.getImage("/fsz.png");
			CTool.draw(g, img, cx, cy, CTool.LEFTTOP);
			CTool.DrawNum(g, CTool.getImage("/unm.png"), false,
					gSave.readTotal(subjectIndex), 110, 445, CTool.LEFTVCENTER);

			CTool.draw(g, CTool.getImage("/jbz.png"), 280, cy, CTool.LEFTTOP);
			img = CTool.getImage("jb.png");
			cw = img.getWidth();
			ch = img.getHeight() / 5;
			CTool.draw(g, img, 0, gSave.getTouxieIndex(subjectIndex) * ch, cw,
					ch, 0, 350, cy, CTool.LEFTTOP);

		}

	}

	/**
	 * Drives the walk from the draw loop, so its pace follows the frame rate. roleRunTime is
	 * tested before it increments, so a step fires on the sixth call (value 5) and resets it, then
	 * the stage advances mod 7 and the steps left drop by one. Example: subjectIndex 5 and a roll
	 * of 3 visit 6, 0 and 1 over 18 calls, then set buttonState 1 and make the figure stand.
	 */
	private void drawSubject(LGraphics g) {
		if (diceStopValue != -1) {
			if (diceStopValue > 0) {
				if (roleRunTime++ > 4) {
					diceStopValue--;
					subjectIndex = (byte) (++subjectIndex % 7);
					if (diceStopValue == 0) {
						buttonState = 1;
						mRole.setState(mRole.SStand);
					}
					roleRunTime = 0;
				}
				// Panel for the current stage, drawn at (299, 520) both during and after the walk.
				CTool.draw(g, CTool.getImage("/k" + subjectIndex + ".png"), 299, 520,
						CTool.LEFTTOP);
			} else {
				CTool.draw(g, CTool.getImage("/k" + subjectIndex + ".png"), 299, 520,
						CTool.LEFTTOP);
			}

		}

	}
}
