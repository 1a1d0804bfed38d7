/*
 * Extends StaticWord with two string lists, connection and meaning, each starting empty.
 * TextReader.readStaticOthers appends to them, one hyphen-separated line per list.
 */
package com.calveza.ntalker.v.dictionary.statical;

import java.util.ArrayList;

/**
 * 助詞、接続詞などその他の品詞の単語情報を格納するクラス。<br>
 * 接続と意味を持つ。<br>
 */
public class StaticOthers extends StaticWord{
	private ArrayList<String> connection;
	private ArrayList<String> meaning;
	
	public StaticOthers() {
		connection = new ArrayList<String>(1);
		meaning = new ArrayList<String>(1);
	}

	/**
	 * Overrides the StaticWord accessor, so code holding a StaticWord reference also gets this
	 * list.
	 */
	@Override
	public ArrayList<String> getConnection() {
		return connection;
	}

	@Override
	public void setConnection(ArrayList<String> connection) {
		this.connection = connection;
	}

	public ArrayList<String> getMeaning() {
		return meaning;
	}

	public void setMeaning(ArrayList<String> meaning) {
		this.meaning = meaning;
	}
}
