/*
 * Adds conjugated-form and base-form string lists to the word record; both start empty and are
 * filled through their getters.
 */
package com.calveza.ntalker.dictionary.statical;

import java.util.ArrayList;

/**
 * 活用語尾の単語情報を格納するクラスです。
 * 活用形と基本形を持ちます。
 *
 */
public class StaticConjugation extends StaticWord {

    /** 活用形を「品詞=活用型=発音=活用形=オプション」の形で格納するリストです。 */
    private ArrayList<String> style = new ArrayList<String>(1);

    /** 基本形を格納するリストです。 */
    private ArrayList<String> defaultStyle = new ArrayList<String>(1);

    /**
     * @return 活用形リスト
     */
    public ArrayList<String> getStyle() {
        // No copy is made, so edits to the result change this record.
        return style;
    }

    /**
     * @return 基本形リスト
     */
    public ArrayList<String> getDefaultStyle() {
        return defaultStyle;
    }

}
