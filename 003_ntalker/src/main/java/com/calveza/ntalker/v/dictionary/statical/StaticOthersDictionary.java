/*
 * Builds one shared map by reading five resource files in turn, all in static mode with the
 * "others" option, into the same dictionary. A key found in more than one file is not replaced:
 * the later file's field lines append to the lists of the existing StaticOthers entry.
 */
package com.calveza.ntalker.v.dictionary.statical;

import com.calveza.ntalker.v.io.TextReader;

import java.util.HashMap;

/**
 * その他の解析に必要な辞書。<br>
 * 助詞、接続詞、指示詞、かっこ、終止のデータもこの辞書。<br>
 * 
 * @see com.calveza.ntalker.v.io.TextReader
 */
public class StaticOthersDictionary {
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
	public StaticOthersDictionary() {
		staticDictionary =  new HashMap<String,StaticWord>();
		TextReader textReader = new TextReader();
		String filePath = "";
		String mode = "静的辞書読込モード";
		String option = "その他読込オプション";
		filePath = "StaticParticleDictionary.txt";
		// Each read call starts with fresh parse state, so an entry cannot continue from one file
		// into the next; the call order only sets the order in which merged values are appended.
		textReader.read(filePath, mode, option, this);
		filePath = "StaticConjunctionDictionary.txt";
		textReader.read(filePath, mode, option, this);
		filePath = "StaticDemonstrativeDictionary.txt";
		textReader.read(filePath, mode, option, this);
		filePath = "StaticBracketDictionary.txt";
		textReader.read(filePath, mode, option, this);
		filePath = "StaticTerminationDictionary.txt";
		textReader.read(filePath, mode, option, this);
	}
}
