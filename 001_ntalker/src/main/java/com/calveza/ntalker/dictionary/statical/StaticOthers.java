/*
 * Extends StaticWord with two string lists: connection, which overrides the parent's accessors,
 * and meaning. Both start as empty ArrayLists with an initial capacity of 1. Both setters replace
 * the list reference outright, so a list passed in is shared with this object and not copied.
 */
package com.calveza.ntalker.dictionary.statical;

import java.util.ArrayList;

/**
 * 静的辞書の単語情報を格納するクラスです。
 * 
 *
 */
public class StaticOthers extends StaticWord {

    /**
     * 前後の品詞における接続方法をArrayListとして、
     * 前後に品詞群の名前が入りますので該当する品詞を検索して比較するとよいでしょう
     */
    private ArrayList<String> connection = new ArrayList<String>(1);
    
    /** この単語の意味を格納するリストです。 */
    private ArrayList<String> meaning = new ArrayList<String>(1);

    /**
     * @return 前後の品詞における接続方法
     */
    @Override
    public ArrayList<String> getConnection() {
        return connection;
    }

    /**
     * @param connection 前後の品詞における接続方法
     */
    @Override
    public void setConnection(ArrayList<String> connection) {
        this.connection = connection;
    }

    /**
     * @return 単語の意味リスト
     */
    public ArrayList<String> getMeaning() {
        return meaning;
    }

    /**
     * @param meaning 単語の意味リスト
     */
    public void setMeaning(ArrayList<String> meaning) {
        this.meaning = meaning;
    }
    
}
