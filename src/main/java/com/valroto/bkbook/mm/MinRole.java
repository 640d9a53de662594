/*
 * Animates a small figure from the sheet /minr.png, which is cut into seven equal-width frames;
 * state picks a row of stateFrames, and each draw call moves on one frame.
 */
package com.valroto.bkbook.mm;

import com.valroto.common.CTool;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class MinRole {
	int cw = 0;
	int ch = 0;
	
	final int[][] stateFrames = {
			{5,6},
			{0,1,2,3,4}
	};
	
	final byte SStand = 0;
	final byte SRun = 1;
	byte state = SStand;
	private int frameIndex =0;
	
	public MinRole(){
		LImage img = CTool.getImage("/minr.png");
		ch = img.getHeight();
		cw = img.getWidth()/7;
	}
	
	public void draw(LGraphics g,int cx,int cy,int anthor){
		// The index moves before drawing, so after setState the first frame shown is entry 1; in
		// SStand with index 1, ++ gives 2 and 2 % 2 = 0, which is column 5 at source x 5*cw.
		frameIndex = ++frameIndex%stateFrames[state].length;		
		LImage image = CTool.getImage("/minr.png");
		CTool.draw(g, image, stateFrames[state][frameIndex]*cw, 0, cw, ch, 0, cx, cy, anthor);
	}
	
	public void setState(byte s){
		state = s;
		frameIndex =0;
	}
}
