/*
 * Holds one learned word: its text, type, frequency, a usedWith string and a map of RelativeWord
 * entries keyed by the related word's text. setFrequency clamps into 0 to MAX, as the RelativeWord
 * degree setters do. TextReader.readEduatedWord creates one Word per dictionary line and fills its
 * relative-word map through getRelativeWords.
 */
package com.calveza.ntalker.v.dictionary.educated;

import java.util.HashMap;

/**
 * 単語のそれぞれの情報を定義するクラス。<br>
 * 単語、品詞、出現頻度、よく一緒に使われる単語を<br>
 * 定義する。<br>
 * 数値は、0以上20億以下の整数の範囲に収める。<br>
 * 
 * @see com.calveza.ntalker.v.dictionary.educated.RelativeWord
 */
public class Word {
	/** 出現頻度などの数値の上限値 */
	public static final int MAX = 2_000_000_000;
	
	/** 数値の下限値 */
	public static final int ZERO = 0;
	
	/** 単語の品詞 */
	private String type;
	
	/** 単語を格納するフィールド */
	private String word;
	
	/** 単語の出現頻度 */
	private int frequency;
	
	/** 関連単語の情報を格納する */
	private HashMap<String,RelativeWord> relativeWords;
	
	/** この単語と一緒に使われる単語 */
	private String usedWith;

	/** 単語の情報を格納するメンバを初期化するコンストラクタ */
	public Word() {
		type = "";
		word = "";
		frequency = ZERO;
		relativeWords = new HashMap<String,RelativeWord>();
		usedWith = "";
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public int getFrequency() {
		return frequency;
	}

	/**
	 * 引数の値が0より小さい場合は0を、<br>
	 * 20億より大きい場合は20億、<br>
	 * それ以外はその数を代入する。<br>
	 * @param frequency 
	 */
	public void setFrequency(int frequency) {
		// Example: setFrequency(-1) stores 0, and setFrequency(Integer.MAX_VALUE) stores
		// 2,000,000,000.
		if (frequency < ZERO) {
			this.frequency = ZERO;
		} else if (frequency > MAX) {
			this.frequency = MAX;
		} else {
			this.frequency = frequency;
		}
	}

	public HashMap<String, RelativeWord> getRelativeWords() {
		// Returns the field itself, so entries put into the result are added to this Word.
		return relativeWords;
	}

	/**
	 * 関連単語の名前をキーに設定し、関連単語の情報をMapに詰めて引数にとる。
	 * @param relativeWords
	 */
	public void setRelativeWords(HashMap<String, RelativeWord> relativeWords) {
		this.relativeWords = relativeWords;
	}
	
	public String getUsedWith() {
		return usedWith;
	}
	
	public void setUsedWith(String usedWith) {
		this.usedWith = usedWith;
	}
}
