/*
 * Base dictionary entry: a word plus part-of-speech, detail and connection lists, which the
 * constructor creates empty and callers fill through getters that return the stored lists.
 */
package com.calveza.ntalker.v.dictionary.statical;

import java.util.ArrayList;

/**
 * 静的辞書の単語情報の基本となるクラス。<br>
 * 単語、品詞、品詞の詳細、接続を持つ。<br>
 */
public class StaticWord {
	private String word;
	private ArrayList<String> type;
	private ArrayList<String> typeDetail;
	private ArrayList<String> connection;
	
	public StaticWord() {
		type = new ArrayList<String>(1);
		typeDetail = new ArrayList<String>(1);
		connection = new ArrayList<String>(1);
	}

	public String getWord() {
		// Null until setWord runs.
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public ArrayList<String> getType() {
		return type;
	}

	public ArrayList<String> getTypeDetail() {
		return typeDetail;
	}

	public ArrayList<String> getConnection() {
		return connection;
	}

	public void setConnection(ArrayList<String> connection) {
		// Replaces the list object, so earlier getConnection results are no longer linked to this
		// entry.
		this.connection = connection;
	}
}
