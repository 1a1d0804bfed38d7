/*
 * Records how one word relates to another: a part-of-speech name, the word text, two flags for
 * whether it sits to the left or right of the other word, and five integer scores. Every score
 * setter clamps its argument into ZERO..MAX, so a stored score is never negative and never above
 * 2000000000. The string and flag setters store whatever they are given. Word keeps these objects
 * in a map keyed by string.
 */
package com.calveza.ntalker.dictionary.educated;

/**
 * 関連度の高い単語の情報を格納するクラスです。
 * これには関連度を示す値(relation, synonym, antonym, causality, connotation)と
 * それぞれの単語が隣に来るかどうか(besideLeft, besideRight)が含まれます。
 *
 */
public class RelativeWord {

    /** 関連度値の最大値 */
    public static final int MAX = 2000000000;
    
    /** 関連度値の最小値 */
    public static final int ZERO = 0;
    
    /** 初期値 */
    public static final int DEFAULT_MODE = 1;

    
    /** 関連度の高い単語の品詞名 */
    private String type = "";
    
    /** 関連度の高い単語の本体 */
    private String word = "";
    
    /** その単語が他の単語の左隣に有る可能性 */
    private boolean besideLeft = false;
    
    /** その単語が他の単語の右隣に有る可能性 */
    private boolean besideRight = false;
    
    /** 同時に出現する可能性 */
    private int relation = 0;
    
    /** 同義語の可能性 */
    private int synonym = 0;
    
    /** 対義語の可能性 */
    private int antonym = 0;
    
    /** 因果関係に当たる可能性 */
    private int  causality = 0;
    
    /** 言葉からイメージされる意味合いの近さ */
    private int connotation = 0;

    /**
     * @return 品詞名
     */
    public String getType() {
        return type;
    }

    /**
     * @param type 品詞名
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return 単語の文字列
     */
    public String getWord() {
        return word;
    }

    /**
     * @param word 単語の文字列
     */
    public void setWord(String word) {
        // Stored as given, with no check, unlike the score setters below.
        this.word = word;
    }

    /**
     * @return 単語の同時に出現する関連づけの可能性
     */
    public int getRelation() {
        return relation;
    }

    /**
     * @param relation 単語の同時に出現する関連づけの可能性
     */
    public void setRelation(int relation) {
        // The value is clamped, not rejected. For example, -5 is stored as 0, 2100000000 is stored
        // as MAX (2000000000), and 1500 is kept as 1500. An int sum that overflows past
        // Integer.MAX_VALUE arrives here negative, so it is stored as ZERO.
        if (relation < ZERO) {
            this.relation = ZERO;
        } else if (relation > MAX) {
            this.relation = MAX;
        } else {
            this.relation = relation;
        }
    }

    /**
     * @return 単語の同義語の可能性
     */
    public int getSynonym() {
        return synonym;
    }

    /**
     * @param synonym 単語の同義語の可能性
     */
    public void setSynonym(int synonym) {
        // Same clamp as setRelation: below ZERO becomes ZERO, above MAX becomes MAX, and anything
        // in between is kept.
        if (synonym < ZERO) {
            this.synonym = ZERO;
        } else if (synonym > MAX) {
            this.synonym = MAX;
        } else {
            this.synonym = synonym;
        }
    }

    /**
     * @return 単語の対義語の可能性
     */
    public int getAntonym() {
        return antonym;
    }

    /**
     * @param antonym 単語の対義語の可能性
     */
    public void setAntonym(int antonym) {
        // Same clamp as setRelation, so an antonym score always ends up between 0 and 2000000000.
        if (antonym < ZERO) {
            this.antonym = ZERO;
        } else if (antonym > MAX) {
            this.antonym = MAX;
        } else {
            this.antonym = antonym;
        }
    }

    /**
     * @return 単語の因果関係の可能性
     */
    public int getCausality() {
        return causality;
    }

    /**
     * @param causality 単語の因果関係の可能性
     */
    public void setCausality(int causality) {
        // Same clamp as setRelation. A caller that decrements past zero ends up with 0 stored, not
        // a negative score.
        if (causality < ZERO) {
            this.causality = ZERO;
        } else if (causality > MAX) {
            this.causality = MAX;
        } else {
            this.causality = causality;
        }
    }

    /**
     * @return 言葉からイメージされる意味合いの近さ
     */
    public int getConnotation() {
        return connotation;
    }

    /**
     * @param connotation 言葉からイメージされる意味合いの近さ
     */
    public void setConnotation(int connotation) {
        // Same clamp as setRelation. For example, connotation + 1 at MAX still stores MAX.
        if (connotation < ZERO) {
            this.connotation = ZERO;
        } else if (connotation > MAX) {
            this.connotation = MAX;
        } else {
            this.connotation = connotation;
        }
    }

    /**
     * @return 他の単語の左隣に来る可能性
     */
    public boolean isBesideLeft() {
        return besideLeft;
    }

    /**
     * @param besideLeft 他の単語の左隣に来る可能性
     */
    public void setBesideLeft(boolean besideLeft) {
        // The two flags are independent, so a word can be marked as possibly appearing on both
        // sides, on either side, or on neither.
        this.besideLeft = besideLeft;
    }

    /**
     * @return 他の単語の右隣に来る可能性
     */
    public boolean isBesideRight() {
        return besideRight;
    }

    /**
     * @param besideRight 他の単語の右隣に来る可能性
     */
    public void setBesideRight(boolean besideRight) {
        this.besideRight = besideRight;
    }
    
    
}
