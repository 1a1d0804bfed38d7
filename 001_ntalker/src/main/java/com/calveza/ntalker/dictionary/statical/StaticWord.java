/*
 * Holds one dictionary entry: a word string plus string lists for part of speech, its detail and
 * connection to neighbouring parts of speech, which subclasses extend. Each list starts empty and
 * is filled through its getter, which returns the stored list itself.
 */
package com.calveza.ntalker.dictionary.statical;

import java.util.ArrayList;

/**
 * 静的辞書の単語情報の基本となるクラスです。
 * 単語とその品詞、品詞の詳細、前後の品詞との接続方法を格納します。
 *
 */
public class StaticWord {

    /** 単語 */
    private String word;

    /** 品詞を格納するリストです。 */
    private ArrayList<String> type = new ArrayList<String>(1);

    /** 品詞の詳細を格納するリストです。 */
    private ArrayList<String> typeDetail = new ArrayList<String>(1);

    /** 前後の品詞における接続方法を格納するリストです。 */
    private ArrayList<String> connection = new ArrayList<String>(1);

    /**
     * @return 単語
     */
    public String getWord() {
        // Null until setWord is called.
        return word;
    }

    /**
     * @param word 単語
     */
    public void setWord(String word) {
        this.word = word;
    }

    /**
     * @return 品詞リスト
     */
    public ArrayList<String> getType() {
        return type;
    }

    /**
     * @return 品詞の詳細リスト
     */
    public ArrayList<String> getTypeDetail() {
        return typeDetail;
    }

    /**
     * @return 前後の品詞における接続方法
     */
    public ArrayList<String> getConnection() {
        return connection;
    }

    /**
     * @param connection 前後の品詞における接続方法
     */
    public void setConnection(ArrayList<String> connection) {
        // Replaces the list reference, so a list fetched earlier from getConnection no longer
        // changes this entry.
        this.connection = connection;
    }

}
