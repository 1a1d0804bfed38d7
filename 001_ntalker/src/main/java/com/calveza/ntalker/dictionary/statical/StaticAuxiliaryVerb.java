/*
 * Adds a meanings list to the conjugation record; its getter returns the stored list, so callers
 * fill it in place.
 */
package com.calveza.ntalker.dictionary.statical;

import java.util.ArrayList;

/**
 * 助動詞の単語情報を格納するクラスです。
 * 活用形と基本形に加えて意味を持ちます。
 *
 */
public class StaticAuxiliaryVerb extends StaticConjugation {

    /** この単語の意味を格納するリストです。 */
    private ArrayList<String> meaning = new ArrayList<String>(1);

    /**
     * @return 単語の意味リスト
     */
    public ArrayList<String> getMeaning() {
        return meaning;
    }

}
