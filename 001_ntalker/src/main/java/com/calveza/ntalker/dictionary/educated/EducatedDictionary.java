/*
 * Holds the learned dictionary as one HashMap from a word string to its Word entry. The getter
 * returns the live map, so callers that put into it change this dictionary directly.
 */
package com.calveza.ntalker.dictionary.educated;

import java.util.HashMap;

/**
 * 学習辞書を格納するクラスです。
 * 具体的には key を文字列(言葉)、value を単語情報(Word)とするHashMap型です。
 * 
 *
 */
public class EducatedDictionary {

    /** 自作辞書 */
    private HashMap<String, Word> educatedDictionary = new HashMap<String, Word>();
    
    /**
     * @return 自作辞書
     */
    public HashMap<String, Word> getEducatedDictionary() {
        return educatedDictionary;
    }
    
    /**
     * @param educatedDictionary 自作辞書
     */
    public void setEducatedDictionary(HashMap<String, Word> educatedDictionary) {
        this.educatedDictionary = educatedDictionary;
    }
    
}
