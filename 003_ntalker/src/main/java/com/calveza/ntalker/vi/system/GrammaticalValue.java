/*
 * Holds Japanese part-of-speech labels as string constants. Talker tests a word's types by
 * containment against these exact strings.
 */
package com.calveza.ntalker.vi.system;

public class GrammaticalValue {
	/**
	 * 動詞
	 */
	public static final String VERB = "動詞";
	public static final String ADJECTIVE = "形容詞";
	public static final String NA_ADJECTIVE = "形容動詞";
	/**
	 * 名詞
	 */
	public static final String NOUN = "名詞";
	public static final String PRE_NOUN_ADJECTIVAL = "連体詞";
	public static final String ADVERB = "副詞";
	/**
	 * 接続詞
	 */
	public static final String CONJUNCTION = "接続詞";
	public static final String AUXILIARY_VERB = "助動詞";
	public static final String PARTICLE = "助詞";
	public static final String DEMONSTRATIVE = "指示語";
	public static final String CONJUGATION = "活用語尾";
	public static final String BRACKET = "括弧";
	public static final String TERMINATION = "語尾";
	public static final String OTHERS = "その他";
}
