/*
 * Runs one quiz round for a subject. init reads that subject's question file, draws twenty
 * questions weighted toward the chosen difficulty, and shows the first. next then steps through
 * the drawn list and feeds each question's text into a paged StringLayout. drawTitle and
 * drawAnswer render the current question on every frame, and isRight compares the selected answer
 * index with the right one. rightNum and errorNum are only reset here.
 */
package com.valroto.bkbook.mm;

import com.valroto.common.CTool;
import com.valroto.common.StringLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class Subject {

	public static final byte Sbj_Math = 0;
	public static final byte Sbj_Society = 1;
	public static final byte Sbj_Geography = 2;
	public static final byte Sbj_History = 3;
	public static final byte Sbj_Sports = 4;
	public static final byte Sbj_Science = 5;
	public static final byte Sbj_Chinese = 6;
	
	private byte subjectId = 0;
	private int level = 0;
	public int rightNum = 0;
	public int errorNum = 0;
	private int currentIndex = 0;
	public Questions currQuestions = null;
	private GameScreen gScreen;
	private int selectAnswer = -1;
	private int selectAnimi = 0;
	public int selectAnswerIndex = -1;
	public boolean isShowRight = false;
	private StringLayout contentSL;
	private Vector vQuestionsFactory;
	
	private int titleMoveIndex = 0;
	private boolean moveDic = true;
	
	public void init(byte type,int level){
		//导入数据并按难度分段抽取题目
		subjectId = type;
		this.level = level;
		currentIndex = 0;
		Vector v = loadData();
		rightNum = 0;
		errorNum = 0;
		int size = v.size();
		int[] romPro = new int[5];
		if(vQuestionsFactory!=null){
			vQuestionsFactory.removeAllElements();
		}else{
			vQuestionsFactory = new Vector(20);
		}
		
		// Splits the list into four bands of about a quarter each; for size 100 the bounds are 0,
		// 25, 50, 75 and 99.
		romPro[1] = size/4;
		romPro[2] = size/2;
		romPro[3] = (size/4)*3;
		romPro[4] = size - 1;

		int[] tmp = null;
		// Each row draws 20 questions in total, and its largest share, 10, comes from the band
		// that matches the level; levels above 3 use the level 3 weights.
		switch (level) {
		case 0:
			tmp =  new int[] { 10, 5, 3, 2 };
			break;
		case 1:
			tmp =  new int[] { 3, 10, 5, 2 };
			break;
		case 2:
			tmp =  new int[] { 2, 3, 10, 5 };
			break;
		case 3:
			tmp =  new int[] { 2, 3, 5, 10 };
			break;
		default:
			tmp =  new int[] { 2, 3, 5, 10 };
			break;
		}

		for (int i = 0; i < tmp.length; i++) {
			int t = tmp[i];
			while (t-- > 0) {
				int f = CTool.getRandomAbs(romPro[i],romPro[i+1]);
				vQuestionsFactory.addElement(v.elementAt(f));
				// Removing element f moves every later question down one place, so each bound
				// above the current band drops by one to keep pointing at the same questions; with
				// size 100 and level 0, ten draws from band 0 leave the bounds at 0, 15, 40, 65
				// and 89.
				v.removeElementAt(f);
				
				for (int j = i; j < romPro.length - 1; j++) {
					romPro[j+1]--;
				}
			}
		}
		
		next();
	}
	
	/**
	 * Returns false and keeps the current question once every drawn question has been used;
	 * otherwise it loads the next one into a white, auto-playing layout of 245 by 170 and clears
	 * selectAnswer and isShowRight.
	 */
	public boolean next(){
		boolean flag = false;
		if(contentSL==null){
			contentSL = new  StringLayout();
		}
		if(currentIndex<vQuestionsFactory.size()){
			currQuestions = (Questions)vQuestionsFactory.elementAt(currentIndex);
			contentSL.init(currQuestions.getContent(), CTool.LAGER, 0, 0, 245, 170, 5);
			contentSL.setEffect((byte)0);
			contentSL.setAutoPlay(true);
			contentSL.setFontColor(0xffffff);
			selectAnswer = -1;
			isShowRight = false;
			currentIndex++;
			flag = true;
		}
		return flag;
	}
	
	private Vector loadData() {
		String con = null;
		try {
			InputStream is = getFile();
			con = new String(CTool.getResource(is), "UTF-8");
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Lines are split on CRLF, and only lines longer than two characters after trimming become
		// questions.
		String[] spt = CTool.split(con, "\r\n");
		Vector v = new Vector();

		for (int i = 0; i < spt.length; i++) {
			if(spt[i].trim().length()>2){
				Questions q = new Questions(spt[i].trim());
				v.addElement(q);
			}
		}
		return v;
	}

	private InputStream getFile(){
		InputStream is = null;
		
		System.out.println("subjectId="+subjectId);
		
		// Maps subjectId to its raw resource; an id outside the seven Sbj_ constants leaves the
		// stream null.
		switch (subjectId) {
		case Sbj_Math:
			is = LSystem.getActivity().getResources().openRawResource(R.raw.math);
			break;
		case Sbj_Society:
			is = LSystem.getActivity().getResources().openRawResource(R.raw.society);
			break;
		case Sbj_Geography:
			is = LSystem.getActivity().getResources().openRawResource(R.raw.geography);
			break;
		case Sbj_History:
			is = LSystem.getActivity().getResources().openRawResource(R.raw.history);
			break;
		case Sbj_Sports:
			is = LSystem.getActivity().getResources().openRawResource(R.raw.sport);
			break;
		case Sbj_Science:
			is = LSystem.getActivity().getResources().openRawResource(R.raw.science);
			break;
		case Sbj_Chinese:
			is = LSystem.getActivity().getResources().openRawResource(R.raw.chinese);
			break;
			
		}
		
		return is;
	}
	
	public void clear(){
		if(vQuestionsFactory!=null)
			vQuestionsFactory.removeAllElements();
		
	}
	
	/**
	 * Meant to run once per frame: it draws the layout at 200, 560 and turns one page on every
	 * 40th call.
	 */
	public void drawTitle(LGraphics g){
		
		contentSL.changePos(200, 560);
		contentSL.draw(g);
		
		titleMoveIndex++;
		if(titleMoveIndex==40){
			titleMoveIndex=0;
			// While moveDic is true the pages move forward and rewind to the first page after the
			// last one; the other branch runs the same cycle backwards.
			if(moveDic){
				if(contentSL.hasNext()){
					contentSL.next();
				}else{
					while(contentSL.hasPrev()){
						contentSL.prev();
					}
				}			
			}else{
				if(contentSL.hasPrev()){
					contentSL.prev();
				}else{
					while(contentSL.hasNext()){
						contentSL.next();
					}
				}
			}			
		}
		
	}
	
	public void drawAnswer(LGraphics g){
		int cy=283;
		int ch = 53;
		g.setColor(0);
		
		LImage img1 = CTool.getImage("/xzk0.png");
		int icw1 = img1.getWidth();
		int ich1 = img1.getHeight()/2;
		
		// Rows start at y 283 and sit 100 apart for up to three answers and 53 apart otherwise, so
		// four answers sit at 283, 336, 389 and 442.
		for(int i=0;i<currQuestions.getAnswers().length;i++){
			// A row that is not the revealed right answer gets the upper half of xzk.png only when
			// it is the selected row; the right answer, once revealed, gets the upper half of
			// xzk0.png only while GameScreen.flag is 1.
			if(!isShowRight||i!=currQuestions.getRightAnswer()){
				LImage img0 = CTool.getImage("/xzk.png");
				int icw0 = img0.getWidth();
				int ich0 = img0.getHeight()/2;
				
				if(i==selectAnswerIndex){
					CTool.draw(g, img0, 0, 0, icw0, ich0, 0, 46, cy, CTool.LEFTBOTTOM);
				}
			}
			else if(GameScreen.flag==1){
				CTool.draw(g, img1, 0, 0, icw1, ich1, 0, 46, cy, CTool.LEFTBOTTOM);
			}
			
			// abcd.png holds four letter badges side by side, and column i labels row i.
			LImage img = CTool.getImage("/abcd.png");
			int icw = img.getWidth()/4;
			int ich = img.getHeight();
			CTool.draw(g, img, i*icw, 0, icw, ich, 0, 51, cy-3, CTool.LEFTBOTTOM);
			
			g.setFont(30);
			g.drawString(currQuestions.getAnswers()[i], 106, cy, CTool.LEFTBOTTOM);
			
			if(currQuestions.getAnswers().length<=3){
				cy+=100;
			}else{
				cy+=ch;
			}
		}	
	}
	
	/**
	 * True only when the selected index equals the index of the right answer.
	 */
	public  boolean isRight(){
		return selectAnswerIndex==currQuestions.getRightAnswer();
	}
	
	public int getAnswerCount(){
		return currQuestions.getAnswers().length;
	}
	
}
