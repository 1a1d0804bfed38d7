/*
 * Builds a fixed map from word string to StaticWord as soon as the object is created. The
 * constructor calls TextReader.read with the file name StaticConjugationDictionary.txt, the
 * static-dictionary mode string and a conjugation-ending option string, and passes itself as the
 * target.
 */
package com.calveza.ntalker.dictionary.statical;

import com.calveza.ntalker.io.TextReader;

import java.util.HashMap;

/**
 * 静的な辞書を格納するクラスです。
 * 具体的には key を文字列(言葉)、value をその言葉の品詞などの属性と繋ぎ方とする HashMap型です。
 * 
 *
 */
public class StaticConjugationDictionary {

    /** スタティック辞書 */
    private HashMap<String, StaticWord> staticDictionary = new HashMap<String, StaticWord>();
    
    /**
     * コンストラクタ
     * 引数を与えず、コンストラクタ内で辞書形式のファイルを読み取る 
     */
    public StaticConjugationDictionary() {
        
        TextReader textReader = new TextReader();
        String readPath = "";
        String option = "静的辞書読込モード";
        String conditionMode = "";
        
        
        //活用語尾読込
        conditionMode = "活用語尾読込オプション";
        readPath = "StaticConjugationDictionary.txt";
        // Field initializers have already run at this point, so the empty staticDictionary exists
        // when the reader receives this object to fill.
        textReader.read(readPath, option, conditionMode, this);
        
    }

    /**
     * @return staticDictionary スタティック辞書
     */
    public HashMap<String, StaticWord> getStaticDictionary() {
        return staticDictionary;
    }

    /**
     * @param staticDictionary スタティック辞書を格納
     */
    public void setStaticDictionary(HashMap<String, StaticWord> staticDictionary) {
        this.staticDictionary = staticDictionary;
    }
    
}
