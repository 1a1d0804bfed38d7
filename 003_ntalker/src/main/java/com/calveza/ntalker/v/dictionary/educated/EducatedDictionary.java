/*
 * Holds the learned vocabulary as one map from a word's text to its Word; TextReader swaps in a
 * new empty map before a dynamic or blank load, then fills it through the getter.
 */
package com.calveza.ntalker.v.dictionary.educated;

import java.util.HashMap;

/**
 * 学習で覚えた単語を格納するクラス。<br>
 * 
 * @see com.calveza.ntalker.v.io.TextReader
 */
public class EducatedDictionary {
	/** 学習辞書を格納するフィールド */
	private HashMap<String,Word> educatedDictionary;
	
	/** 学習辞書を格納するフィールドを初期化するコンストラクタ */
	public EducatedDictionary() {
		educatedDictionary = new HashMap<String,Word>();
	}

	public HashMap<String, Word> getEducatedDictionary() {
		return educatedDictionary;
	}

	public void setEducatedDictionary(HashMap<String, Word> educatedDictionary) {
		this.educatedDictionary = educatedDictionary;
	}
}
