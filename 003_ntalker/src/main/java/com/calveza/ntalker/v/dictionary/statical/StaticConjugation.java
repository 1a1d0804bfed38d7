/*
 * Adds conjugated-form and base-form lists to the word record and creates them in the constructor.
 */
package com.calveza.ntalker.v.dictionary.statical;

import java.util.ArrayList;

/**
 * 活用語尾の単語情報を格納するクラス。<br>
 * 活用形と基本形を持つ。<br>
 */
public class StaticConjugation extends StaticWord{
	private ArrayList<String> style;
	private ArrayList<String> defaultStyle;
	
	/**
	 * By this point the implicit super() call has already built the word lists.
	 */
	public StaticConjugation() {
		style = new ArrayList<String>(1);
		defaultStyle = new ArrayList<String>(1);
	}

	public ArrayList<String> getStyle() {
		return style;
	}

	public ArrayList<String> getDefaultStyle() {
		return defaultStyle;
	}
}
