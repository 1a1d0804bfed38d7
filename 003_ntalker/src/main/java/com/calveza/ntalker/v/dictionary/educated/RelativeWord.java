/*
 * Holds one related word attached to a Word: its text, type, two adjacency flags and five integer
 * degrees. The degree setters clamp every input into the range 0 to MAX, so a stored degree is
 * never negative and never above 2,000,000,000. The text, type and flag setters store their
 * arguments as given. TextReader.readEduatedWord fills each instance from one '#:'-separated chunk
 * of a dictionary line.
 */
package com.calveza.ntalker.v.dictionary.educated;

/**
 * 単語のそれぞれの情報を定義するクラス。<br>
 * 関連単語、品詞、両隣りに来れる品詞のフラグ、<br>
 * 度合いの数値を設定する。<br>
 * 度合いの五つの要素は、<br>
 * 
 * 0以上20億以下の整数の範囲に収める。<br>
 * 
 */
public class RelativeWord {
	/** 数値の上限値 */
	public static final int MAX = 2_000_000_000;
	
	/** 数値の下限値 */
	public static final int ZERO = 0;
	
	/** 数値のデフォルト値 */
	public static final int DEFAULT_MODE = 1;
	
	/** この関連単語の品詞を格納するフィールド */
	private String type;
	
	/** 関連単語を格納するフィールド */
	private String word;
	
	/** この関連単語の左隣りに来れるかのフラグ 来れるときはtrue */
	private boolean besideLeft;
	
	/** この関連単語の右隣りに来れるかのフラグ 来れるときはtrue */
	private boolean besideRight;
	
	/** この関連単語と元単語の関連度合い */
	private int relation;
	
	/** この関連単語と元単語が同義語である度合い */
	private int synonym;
	
	/** この関連単語と元単語が対義語である度合い */
	private int antonym;
	
	/** この関連単語と元単語が因果関係にある度合い */
	private int causality;

	/** この関連単語から元単語を連想する度合い */
	private int connotation;
	
	/** 関連単語の情報を格納するメンバを初期化するコンストラクタ */
	public RelativeWord() {
		// Strings start empty, flags false and degrees ZERO, so getters on an instance that is
		// never filled return "", false and 0, never null.
		type = "";
		word = "";
		besideLeft = false;
		besideRight = false;
		relation = ZERO;
		synonym = ZERO;
		antonym = ZERO;
		causality = ZERO;
		connotation = ZERO;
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
	public int getRelation() {
		return relation;
	}

	/**
	 * 引数の値が0より小さい場合は0を、<br>
	 * 20億より大きい場合は20億、<br>
	 * それ以外はその数を代入する。<br>
	 * @param relation 
	 */
	public void setRelation(int relation) {
		// Clamping examples: -5 stores 0, 2,100,000,000 stores 2,000,000,000 and 42 stores 42. MAX
		// is below Integer.MAX_VALUE (2,147,483,647), but a sum that overflows int arrives here as
		// a negative number and is stored as 0, not MAX.
		if (relation < ZERO) {
			this.relation = ZERO;
		} else if (relation > MAX) {
			this.relation = MAX;
		} else {
			this.relation = relation;
		}
	}
	public int getSynonym() {
		return synonym;
	}

	/**
	 * 引数が0より小さい場合は0、<br>
	 * 20億より大きい場合は20億、<br>
	 * それ以外はその数を代入する
	 * @param synonym
	 */
	public void setSynonym(int synonym) {
		// Same clamping as setRelation; the five degree setters differ only in the field they
		// write.
		if (synonym < ZERO) {
			this.synonym = ZERO;
		} else if (synonym > MAX) {
			this.synonym = MAX;
		} else {
			this.synonym = synonym;
		}
	}

	public int getAntonym() {
		return antonym;
	}

	/**
	 * 引数が0より小さい場合は0、<br>
	 * 20億より大きい場合は20億、<br>
	 * それ以外はその数を代入する
	 * @param antonym
	 */
	public void setAntonym(int antonym) {
		if (antonym < ZERO) {
			this.antonym = ZERO;
		} else if (antonym > MAX) {
			this.antonym = MAX;
		} else {
			this.antonym = antonym;
		}
	}

	public int getCausality() {
		return causality;
	}
	
	/**
	 * 引数が0より小さい場合は0、<br>
	 * 20億より大きい場合は20億、<br>
	 * それ以外はその数を代入する
	 * @param causality
	 */
	public void setCausality(int causality) {
		if (causality < ZERO) {
			this.causality = ZERO;
		} else if (causality > MAX) {
			this.causality = MAX;
		} else {
			this.causality = causality;
		}
	}

	public int getConnotation() {
		return connotation;
	}

	/**
	 * 引数が0より小さい場合は0、<br>
	 * 20億より大きい場合は20億、<br>
	 * それ以外はその数を代入する
	 * @param connotation
	 */
	public void setConnotation(int connotation) {
		if (connotation < ZERO) {
			this.connotation = ZERO;
		} else if (connotation > MAX) {
			this.connotation = MAX;
		} else {
			this.connotation = connotation;
		}
	}

	public boolean isBesideLeft() {
		return besideLeft;
	}

	public void setBesideLeft(boolean besideLeft) {
		this.besideLeft = besideLeft;
	}

	public boolean isBesideRight() {
		return besideRight;
	}

	public void setBesideRight(boolean besideRight) {
		this.besideRight = besideRight;
	}
}
