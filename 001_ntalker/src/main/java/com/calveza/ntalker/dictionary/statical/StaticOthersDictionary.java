/*
 * Fills one map from word string to StaticWord as soon as the object is created. The constructor
 * reads five files in turn (particles, conjunctions, demonstratives, brackets and terminators)
 * through a single TextReader. Every read uses the same mode and option strings and passes this
 * object as the target, so all five files accumulate into the same staticDictionary instead of
 * separate maps.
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
public class StaticOthersDictionary {

    /** スタティック辞書 */
    private HashMap<String, StaticWord> staticDictionary = new HashMap<String, StaticWord>();
    
    /**
     * コンストラクタ
     * 引数を与えず、コンストラクタ内で辞書形式のファイルを読み取る 
     */
    public StaticOthersDictionary() {
        
        TextReader textReader = new TextReader();
        String readPath = "";
        String option = "静的辞書読込モード";
        String conditionMode = "その他読込オプション";
        
        
        //助詞読込
        readPath = "StaticParticleDictionary.txt";
        // The calls run in this fixed order, one after another, each with this object as target.
        textReader.read(readPath, option, conditionMode, this);
        
        //接続詞読込
        readPath = "StaticConjunctionDictionary.txt";
        textReader.read(readPath, option, conditionMode, this);
        
        //指示詞読込
        readPath = "StaticDemonstrativeDictionary.txt";
        textReader.read(readPath, option, conditionMode, this);
        
        //括弧読込
        readPath = "StaticBracketDictionary.txt";
        textReader.read(readPath, option, conditionMode, this);
        
        //句点読込
        readPath = "StaticTerminationDictionary.txt";
        // The terminator file is read last, after the four files above.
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
