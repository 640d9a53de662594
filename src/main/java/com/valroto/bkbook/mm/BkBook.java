/*
 * Android entry activity for a LGame-based game. onMain sets a 480x800 logical screen, fills the
 * shared Config with about and help text and a default font, then makes GuideScreen the first
 * screen and shows it. When the game pauses, the background music is paused and a global pause
 * flag is raised. Stopping the activity silences all sounds. Back asks for confirmation before
 * exiting.
 */
package com.valroto.bkbook.mm;

import android.view.KeyEvent;

import com.valroto.common.BaseCanvas;
import com.valroto.common.Config;

import org.loon.framework.android.game.LGameAndroid2DActivity;
import org.loon.framework.android.game.LMode;
import org.loon.framework.android.game.core.LInput;
import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.LFont;
import org.loon.framework.android.game.media.AssetsSoundManager;

public class BkBook extends LGameAndroid2DActivity {

	Config config = null;
	@Override
	public void onMain() {
		maxScreen(480,800);
		initialization(false,LMode.Fill);
		initConfig();
		// The same GuideScreen instance becomes the active screen and is also stored in the static
		// Config.gScreen.
		setScreen(Config.gScreen = new GuideScreen());
		setShowLogo(false);
		setShowFPS(false);	
		// Caps the game loop at 15 frames per second.
		setFPS(15);
		showScreen();
	}
	
	private void initConfig() {
		config = Config.getConfig();
		
		config.setAboutInfo("游戏名称：\n"+
		        "小小百事通-智慧大考验\n"+
		        "游戏类型：教育\n"+
		        "公司名称：\n"+
		        "示例开发工作室\n"+
		        "客服电话：\n"+
		        "0000-00000000\n"+
		        "客服邮箱：\n"+
		        "support@mail.example\n"+
		        "游戏版本：1.0\n"+
		        "免责声明：本游戏的版权归示例开发工作室所有，游戏中的文字、图片等内容均为游戏版权所有者的个人态度或立场，中国电信对此不承担任何法律责任。  ");
		
		config.setHelpInfo("一、游戏介绍:\n"+
						  "1.本游戏适用于小学三年级，学习内容是地理、社会、语文、数学、科学、体育、历史，属于学校教育类。知识点：综合知识的记忆与考核。游戏中每个等级对应着不同的题目，随着等级的提升难度,将会越来越高。\n"+
						  "二、游戏操作：\n"+
						  "1.游戏中的科目随机选择增加不确定性，在科目界选择面点击手指指向的部位，即可随机选择到科目。\n"+
						  "2.游戏过程中，确认答案之后，只需点击正确答案所处的位置即可，长时间不答题将会被判错哦\n"+
						  "3.答题完毕后，若答错题目在4道以上，挑战失败，所获得分数不会累加，答错题目在4道以下，挑战成功，并累加分数。\n"+
						  "注：本游戏为全屏触摸，请点击相应位置实现相应功能，游戏仅支持竖屏游戏，请勿横置手机进行游戏。");

		
		config.setDefaultFont(LFont.getFont(30));
	}

	@Override
	public void onGamePaused() {
		// Music is paused only when musicOpen is set and gamebg.mp3 is found; getMusic is called
		// twice, and the second result is the one paused.
		if(SoundsResources.musicOpen)
		{
			if(SoundsResources.getMusic("gamebg.mp3") != null)
				SoundsResources.getMusic("gamebg.mp3").pause();
		}
		// Raised whether or not music is enabled; onGameResumed leaves it untouched.
		BaseCanvas.setSystemPause(true);
	}

	@Override
	public void onGameResumed() {
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Runs after the activity's own stop handling and stops every sound in the shared manager.
		AssetsSoundManager.getInstance().stopSoundAll();
	}
	
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent e){
	    //屏蔽返回键的代码
	    if(keyCode == KeyEvent.KEYCODE_BACK){
	        // Confirming calls LSystem.exit; cancelling does nothing, so the game carries on.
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
	    // Every key press returns false, including Back after the dialog is shown.
	    return false;
	}
	
	@Override
	public boolean onKeyUp(int keyCode,KeyEvent e){	    
	    // Every key release is reported as handled.
	    return true;
	}
}
