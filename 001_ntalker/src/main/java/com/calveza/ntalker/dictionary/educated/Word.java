/*
 * Holds one learned entry: its part-of-speech name, its text, a use count kept within ZERO..MAX, a
 * map of related words keyed by string, and a joining-word string. getRelativeWords returns the
 * live map, so callers add or update relations through it rather than through the setter. Only the
 * frequency setter checks its input; the others store whatever they receive.
 */
package com.calveza.ntalker.dictionary.educated;

import java.util.HashMap;

/**
 * 単語に関するクラスです。
 *
 */
public class Word {
    
    /** 単語の使用回数、出現回数は最大、20億回とする */
    public static final int MAX = 2000000000; 
    
    /** 単語の使用回数、出現回数の最小値は0回とする */
    public static final int ZERO = 0;

    /** 品詞名 */
    private String type = "";
    
    /** 単語本体 */
    private String word = "";
    
    /** 使用回数 */
    private int frequency = 0;
    
    /** 関連している言葉 */
    private HashMap<String, RelativeWord> relativeWords = new HashMap<String, RelativeWord>();
 
    /** 繋ぎ言葉(辞書には不要) */
    private String usedWith = "";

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
     * @return 単語本体
     */
    public String getWord() {
        return word;
    }

    /**
     * @param word 単語本体
     */
    public void setWord(String word) {
        this.word = word;
    }

    /**
     * @return 使用回数
     */
    public int getFrequency() {
        return frequency;
    }

    /**
     * @param frequency 使用回数
     */
    public void setFrequency(int frequency) {
        // The count is clamped. For example, -1 becomes 0, and frequency + 1 at MAX gives
        // 2000000001, which is stored as MAX. Because MAX is below Integer.MAX_VALUE, a single +1
        // at the cap cannot wrap negative before reaching this check.
        if (frequency < ZERO) {
            this.frequency = ZERO;
        } else if (frequency > MAX) {
            this.frequency = MAX;
        } else {
            this.frequency = frequency;
        }
    }

    /**
     * @return 関連している言葉のリスト
     */
    public HashMap<String, RelativeWord> getRelativeWords() {
        return relativeWords;
    }

    /**
     * @param relativeWords 関連している言葉を格納したリスト
     */
    public void setRelativeWords(HashMap<String, RelativeWord> relativeWords) {
        // Replaces the map reference itself, so the caller's map is shared with this Word from
        // then on.
        this.relativeWords = relativeWords;
    }

    /**
     * @return 繋ぎ言葉(辞書には不要)
     */
    public String getUsedWith() {
        return usedWith;
    }

    /**
     * @param usedWith 繋ぎ言葉(辞書には不要)
     */
    public void setUsedWith(String usedWith) {
        this.usedWith = usedWith;
    }
    
    
}
