package com.valroto.bkbook.mm;

import com.valroto.common.CTool;

/**
 * 一道题，来自题库的一行：题目|答案|答案[|答案[|答案]]|正确答案的序号(从0开始)
 */
public class Questions {

	private String content;

	private String[] answers;

	private int rightAnswer;

	public Questions(String line) {
		String[] parts = CTool.split(line, "|");
		content = parts[0];
		answers = new String[parts.length - 2];
		System.arraycopy(parts, 1, answers, 0, answers.length);
		rightAnswer = Integer.parseInt(parts[parts.length - 1].trim());
	}

	public String getContent() {
		return content;
	}

	public String[] getAnswers() {
		return answers;
	}

	public int getRightAnswer() {
		return rightAnswer;
	}
}
