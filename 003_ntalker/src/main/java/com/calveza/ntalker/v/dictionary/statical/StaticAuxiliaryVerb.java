/*
 * Same as the conjugation record plus a meanings list, which the constructor creates after the
 * superclass lists.
 */
package com.calveza.ntalker.v.dictionary.statical;

import java.util.ArrayList;

/**
 * 助動詞の単語情報を格納するクラス。<br>
 * 活用形と基本形に加えて意味を持つ。<br>
 */
public class StaticAuxiliaryVerb extends StaticConjugation{
	private ArrayList<String> meaning;
	
	public StaticAuxiliaryVerb() {
		meaning = new ArrayList<String>(1);
	}

	public ArrayList<String> getMeaning() {
		return meaning;
	}
}
