/*
 * Loads the conjugation-ending dictionary during construction: it creates an empty map, then has
 * TextReader parse the resource StaticConjugationDictionary.txt in static mode with the
 * conjugation option, which adds StaticConjugation entries to that map.
 */
package com.calveza.ntalker.v.dictionary.statical;

import com.calveza.ntalker.v.io.TextReader;

import java.util.HashMap;

/**
 * 活用語尾を格納する辞書。<br>
 * 
 * @see com.calveza.ntalker.v.io.TextReader
 */
public class StaticConjugationDictionary {
	/** 静的辞書を格納するフィールド */
	private HashMap<String,StaticWord> staticDictionary;

	public HashMap<String, StaticWord> getStaticDictionary() {
		return staticDictionary;
	}

	public void setStaticDictionary(HashMap<String, StaticWord> staticDictionary) {
		this.staticDictionary = staticDictionary;
	}
	
	/**
	 * 静的辞書からテキストファイルを読み込んで辞書をフィールドに格納。<br>
	 * フィールドを定義し、格納するMapを初期化する。<br>
	 */
	public StaticConjugationDictionary() {
		// The map must exist before read runs, because the reader fetches it through
		// getStaticDictionary and puts entries into it.
		staticDictionary =  new HashMap<String,StaticWord>();
		TextReader textReader = new TextReader();
		String filePath = "";
		String mode = "静的辞書読込モード";
		String option = "";
		option = "活用語尾読込オプション";
		filePath = "StaticConjugationDictionary.txt";
		textReader.read(filePath, mode, option, this);
	}
}
