/*
 * Splits Japanese text into tokens: it starts from one element per character and joins elements
 * into words found in three static dictionaries, StaticOthersDictionary,
 * StaticAuxiliaryVerbDictionary and StaticConjugationDictionary. getTokens can first strip
 * hiragana readings written in full-width parentheses, then passes the characters to tokenize,
 * which walks the list and asks getFormerWord for the word at each position and at the one after
 * it. getFormerWord finds the longest acceptable dictionary key and joins the elements it covers
 * through connect. It decides what is acceptable with match for auxiliary verbs and with
 * processParticle and judgeParticleConnection for particles, each comparing the candidate's
 * connection rules with the word before it. The character list is shared and edited in place by
 * every step, and the word found last is carried forward as the preceding word for the next
 * lookup.
 */
package com.calveza.ntalker.natural.language.processer;

import com.calveza.ntalker.dictionary.statical.StaticAuxiliaryVerb;
import com.calveza.ntalker.dictionary.statical.StaticAuxiliaryVerbDictionary;
import com.calveza.ntalker.dictionary.statical.StaticConjugation;
import com.calveza.ntalker.dictionary.statical.StaticConjugationDictionary;
import com.calveza.ntalker.dictionary.statical.StaticOthers;
import com.calveza.ntalker.dictionary.statical.StaticOthersDictionary;
import com.calveza.ntalker.dictionary.statical.StaticWord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * このクラスは辞書を利用して与えられる文をトークン化します。<br>
 *
 */
public class Tokenizer {
    //デバッグ用フラグ
    public static final boolean DEBUG_MODE = false;

    //１文字の場合は意味を持たない
    public static final int MEANING_HAVING_LENGTH = 1;

    /**
     * トークン化を行うメソッド
     *
     * @param bfText トークン化するテキスト
     * @param reproduceMode trueならばルビを取り除く
     * @param pm trueならば結果をコンソールに出力する
     * @return トークン化した文字列
     */
    public ArrayList<String> getTokens(String bfText,
                                       boolean reproduceMode,
                                       boolean pm,
                                       StaticOthersDictionary od,
                                       StaticAuxiliaryVerbDictionary avd,
                                       StaticConjugationDictionary cod) {
        // The result starts empty and is either replaced by the tokenized list or given the whole
        // text as its only element.
        ArrayList<String> tokens = new ArrayList<String>();
        // Ruby stripping runs before anything else, so readings in parentheses never reach the
        // dictionary lookup.
        if (reproduceMode) {
            bfText = removeRuby(bfText);
        }
        // Text made only of hiragana and the long-vowel mark, including empty text, is returned as
        // a single token with no dictionary lookup. Anything else, such as kanji, katakana, Latin
        // letters or punctuation, sends the text through per-character splitting and tokenize.
        if (containsChineseCharacter(bfText)) {
            tokens = separate(bfText);
            tokens = tokenize(tokens, od, avd, cod);
        } else {
            tokens.add(bfText);
        }

        //出力設定がtrueならば結果を出力
        if (pm) {
            // Each token is followed by a slash, so tokens [X, Y] print as X/Y/ followed by a line
            // break.
            for (String value : tokens) {
                System.out.print(value);
                System.out.print("/");
            }
            System.out.println();
        }

        return tokens;
    }

    /**
     * このメソッドはトークン分割を行うメソッドです。<br>
     * 一文字ずつ分割された文字列を、辞書で見つかった語と活用語尾に従って連結します。
     * @param strings 一文字ずつ分割した文字列
     * @return tokens トークン化した文字列を格納したstringのArrayList
     */
    public ArrayList<String> tokenize(ArrayList<String> strings,
                                      StaticOthersDictionary od,
                                      StaticAuxiliaryVerbDictionary avd,
                                      StaticConjugationDictionary cod) {
        // formerword receives the follower found in the previous pass and is handed to
        // getFormerWord as the preceding word for the current position.
        StaticWord formerword = null; //一文節前の品詞フラグ
        StaticWord currentword = null; //現在品詞フラグ
        StaticWord latterword = null; //後身品詞フラグ
        // connectedword remembers the conjugation ending merged most recently, so the next
        // follower is judged against that ending instead of against currentword.
        StaticWord connectedword = null; //直前に連結した活用語尾
        // The list shrinks as elements are merged. After each merge index is moved back by one, so
        // the loop's own increment lands on the same position again. Every merge removes an
        // element, so the walk still ends.
        for (int index = 0; index < strings.size(); index++) {
            if (strings.size() > 0) {
                // getFormerWord may already join elements starting at index into the matched word.
                // Because connect edits the list in place, those joins are visible here and in
                // strings.size().
                currentword = getFormerWord(strings, index, formerword, od, avd, cod);
                // The last element has no follower, so it is only looked up, never joined or
                // skipped by this loop.
                if (index + 1 < strings.size()) {
                    //直前に連結した活用語尾があれば、それを前身として後身を判定する
                    if (connectedword != null &&
                                    ((connectedword.getType().contains("動詞活用語尾")) || (connectedword.getType().contains("形容詞活用語尾")) || (connectedword.getType().contains("形容動詞活用語尾")) || (connectedword.getType().contains("活用語尾")))) {
                        // Judging the follower against the ending just merged, rather than against
                        // currentword, lets a chain of endings be checked link by link.
                        latterword = getFormerWord(strings, index + 1, connectedword, od, avd, cod);
                    } else {
                        latterword = getFormerWord(strings, index + 1, currentword, od, avd, cod);
                    }
                    // This branch covers a recognised currentword that is not a conjugation
                    // ending.
                    if (currentword != null &&
                                    ((currentword == null) || (!currentword.getType().contains("動詞活用語尾") && !currentword.getType().contains("形容詞活用語尾") && !currentword.getType().contains("形容動詞活用語尾") && !currentword.getType().contains("活用語尾")))) {
                        if ((latterword != null) && (!latterword.getType().contains("動詞活用語尾") && !latterword.getType().contains("形容詞活用語尾") && !latterword.getType().contains("形容動詞活用語尾") && !latterword.getType().contains("活用語尾"))) {
                            connectedword = null;
                            // When both positions hold recognised non-ending words, this extra
                            // increment plus the loop's increment moves on by two. The follower is
                            // therefore never examined again as a current word.
                            index++;
                        }
                    } else {
                        // Here currentword is null or an ending. An unrecognised follower is
                        // merged into the current element and the same position is examined again,
                        // so unmatched characters A, B, C grow to AB and then ABC until a
                        // recognised word follows or the list ends.
                        if (latterword == null) {
                            strings = connect(strings, index, index + 1);
                            connectedword = null;
                            index--;
                        } else {
                            // A following conjugation ending is merged onto the current element
                            // and kept in connectedword for the next pass.
                            if ((latterword != null) && ((latterword.getType().contains("動詞活用語尾")) || (latterword.getType().contains("形容詞活用語尾")) || (latterword.getType().contains("形容動詞活用語尾")) || (latterword.getType().contains("活用語尾")))) {
                                strings = connect(strings, index, index + 1);
                                connectedword = latterword;
                                index--;
                            } else {
                                connectedword = null;
                                index++;
                            }
                        }
                    }
                    // The follower becomes the preceding word for the next pass, even when index
                    // was moved back to re-examine the same position.
                    formerword = latterword;
                }
            }
        }
        // The list that was passed in is returned, now holding the merged tokens.
        return strings;
    }

    /**
     * このメソッドは前文節に連結する語を見つけるメソッドです。<br>
     * indexから末尾までの最長の文字列から順に辞書を引き、見つかった語を返し、ない場合はnullを返します。<br>
     * 見つかった語が複数の要素にまたがる場合は、その要素を連結します。
     * @param tokens トークン分割中の文
     * @param index トークン分割を始める位置
     * @return 見つかった語、ない場合はnull
     */
    public StaticWord getFormerWord(ArrayList<String> tokens,
                                     int index,
                                     StaticWord formerword,
                                     StaticOthersDictionary od,
                                     StaticAuxiliaryVerbDictionary avd,
                                     StaticConjugationDictionary cod) {
        StaticWord currentword = null;
        boolean matched = false;
        HashMap<String, StaticWord> map_o = od.getStaticDictionary();
        HashMap<String, StaticWord> map_av = avd.getStaticDictionary();
        HashMap<String, StaticWord> map_co = cod.getStaticDictionary();
        // Keys are tried longest first. literal starts at the list size, so the first key joins
        // every element from index to the end, and each step drops the last element; with elements
        // X, Y, Z and index 0 the keys are XYZ, XY, then X.
        int literal = tokens.size();

        loop:
        for (; literal > index; literal--) {
            StringBuilder sb = new StringBuilder();
            for (int unite = index; unite < literal; unite++) {
                sb.append(tokens.get(unite));
            }
            String key = sb.toString();
            // For each key length the others dictionary is checked first, then the auxiliary-verb
            // dictionary, then the conjugation dictionary. A key that is found but rejected falls
            // through to the next dictionary and then to a shorter key.
            if (map_o.containsKey(key)) {
                StaticWord word = map_o.get(key);
                ArrayList<String> tg = word.getType();

                //CASE 助詞の場合
                if (tg.contains("助詞") && processParticle(key, map_o, formerword) && index - 1 >= 0) {
                    // When the key covers more than the element at index, the covered elements are
                    // joined. The end position counts one element per remaining character, e.g.
                    // element X at index 2 with key XYZ gives connect(tokens, 2, 4).
                    if (!tokens.get(index).equals(key)) {
                        tokens
                                = connect(tokens, index, index + key.length() - tokens.get(index).length());
                    }
                    currentword = word;
                    matched = true;
                    break loop;
                } else if (tg.contains("接続詞")) {
                    if (!tokens.get(index).equals(key)) {
                        tokens
                                = connect(tokens, index, index + key.length() - tokens.get(index).length());
                    }

                    currentword = word;
                    matched = true;
                    break loop;
                } else if (tg.contains("疑問詞")) {
                    if (!tokens.get(index).equals(key)) {
                        tokens
                                = connect(tokens, index, index + key.length() - tokens.get(index).length());
                    }

                    currentword = word;
                    matched = true;
                    break loop;
                    //指示語
                } else if (tg.contains("指示語")) {
                    if (!tokens.get(index).equals(key)) {
                        tokens
                                = connect(tokens, index, index + key.length() - tokens.get(index).length());
                    }

                    currentword = word;
                    matched = true;
                    break loop;
                    //語尾の場合
                } else if (tg.contains("語尾")) {
                    if (!tokens.get(index).equals(key)) {
                        tokens
                                = connect(tokens, index, index + key.length() - tokens.get(index).length());
                    }

                    currentword = word;
                    matched = true;
                    break loop;
                } else if (tg.contains("括弧")) {
                    if (!tokens.get(index).equals(key)) {
                        tokens
                                = connect(tokens, index, index + key.length() - tokens.get(index).length());
                    }

                    currentword = word;
                    matched = true;
                    break loop;
                }
            }

            if (map_av.containsKey(key)) {
                StaticWord word = map_av.get(key);

                //CASE 助動詞
                if (formerword != null && formerword.getType().contains("動詞活用語尾")) {
                    ArrayList<String> styles = ((StaticConjugation) formerword).getStyle();
                    for (String value : styles) {
                        if (value.indexOf("変格") != -1 && value.indexOf("サ行") == -1) {
                            if (value.indexOf("カ行") == -1) {
                            } else {
                            }
                        }
                    }
                }

                // After an auxiliary verb or a conjugation ending, the rules are compared with the
                // preceding word's styles. After a particle they are compared with its types and
                // its word. Any other preceding word rejects the key in this dictionary.
                if (formerword != null) {
                    if ((formerword.getType().contains("助動詞")) || (formerword.getType().contains("動詞活用語尾")) || (formerword.getType().contains("形容詞活用語尾")) || (formerword.getType().contains("形容動詞活用語尾")) || (formerword.getType().contains("活用語尾"))) {
                        if (match(word, formerword, false, false)) {
                            if (!tokens.get(index).equals(key)) {
                                tokens
                                        = connect(tokens, index, index + key.length() - tokens.get(index).length());
                            }

                            currentword = word;
                            matched = true;
                            break loop;
                        }
                    } else if (formerword.getType().contains("助詞")) {
                        if (match(word, formerword, false, true)) {
                            if (!tokens.get(index).equals(key)) {
                                tokens
                                        = connect(tokens, index, index + key.length() - tokens.get(index).length());
                            }

                            currentword = word;
                            matched = true;
                            break loop;
                        }
                    }
                } else {
                    //前身品詞がnullなら、前身なしとして判定
                    if ((index - 1 >= 0) && (match(word, formerword, true, false))) {
                        if (!tokens.get(index).equals(key)) {
                            tokens
                                    = connect(tokens, index, index + key.length() - tokens.get(index).length());
                        }

                        currentword = word;
                        matched = true;
                        break loop;
                    }
                }
            }

            if (map_co.containsKey(key)) {
                StaticWord word = map_co.get(key);
                //前身に動詞があること
                //例：言った
                ArrayList<String> types = word.getType();
                // Only entries typed as verb, adjective or adjectival-verb endings are considered
                // here; other conjugation entries never match.
                if (types.contains("動詞活用語尾") || types.contains("形容詞活用語尾") || types.contains("形容動詞活用語尾")) {
                    // A conjugation ending with no recognised preceding word is accepted
                    // unconditionally.
                    if (formerword == null) {
                        if (!tokens.get(index).equals(key)) {
                            tokens = connect(tokens, index, index + key.length() - tokens.get(index).length());
                        }
                        currentword = word;
                        matched = true;
                        break loop;
                    }
                    // With a preceding word, the ending is accepted only if one of its type
                    // details contains 変格 together with カ行 or サ行, or if the key is っ and it has at
                    // least one type detail.
                    ArrayList<String> td = map_co.get(key).getTypeDetail();
                    for (String value : td) {
                        if ((value.indexOf("変格") != -1) && ((value.indexOf("カ行") != -1) || (value
                                .indexOf("サ行") != -1))) {
                            if (!tokens.get(index).equals(key)) {
                                tokens
                                        = connect(tokens, index, index + key.length() - tokens.get(index).length());
                            }

                            currentword = word;
                            matched = true;
                            break loop;
                        }

                        if (key.equals("っ")) {
                            if (!tokens.get(index).equals(key)) {
                                tokens
                                        = connect(tokens, index, index + key.length() - tokens.get(index).length());
                            }

                            currentword = word;
                            matched = true;
                            break loop;
                        }
                    }
                }
            }
        }

        // currentword stays null unless some branch matched, so a position with no acceptable key
        // returns null and its elements are left unjoined.
        if (!matched) {
            currentword = null;
        }

        return currentword;
    }

    /**
     * このメソッドは文の接続に正しいかの判定。
     * @param word 現在参照している語
     * @param formerword 一文節前の品詞情報
     * @param excess 前身がnullの場合のみ行うプロセス
     * @param target 前身が助詞の場合のみ行うプロセス
     * @return 接続可能かどうか
     */
    public boolean match(StaticWord word, StaticWord formerword, boolean excess, boolean target) {
        boolean result = false;
        //連結条件
        ArrayList<String> cons = ((StaticAuxiliaryVerb) word).getConnection();
        for (String value : cons) {
            String[] tempws = value.split("=");
            //連結条件の自施語
            String wordtype = tempws[0];
            //連結条件の自施活用型
            String condconjutype = tempws[1];
            //連結条件の自施語発音形式
            String condpron = tempws[2];
            //連結条件の自施変化型
            String condchangemode = tempws[3];
            //連結条件の自施変化型オプション
            String condchangemodeoption = tempws[4];
            // The excess mode, used when there is no preceding word, ignores formerword. It
            // accepts the first rule that connects to 体言 with conjugation type, change form and
            // option all NULL (pronunciation may be anything), to 形容詞 with only change form 語幹, or
            // to 形容動詞 with ダ活用 and 語幹.
            if (excess) {
                if (wordtype.equals("体言")) {
                    if ((condconjutype.equals("NULL")) && (condpron.equals("NULL")) && (condchangemode
                            .equals("NULL")) && (condchangemodeoption.equals("NULL"))) {
                        formerword = word;
                        result = true;
                        return result;
                    } else if ((condconjutype.equals("NULL")) && (condchangemode.equals("NULL")) && (condchangemodeoption
                            .equals("NULL"))) {
                        formerword = word;
                        result = true;
                        return result;
                    }
                } else if ((wordtype.equals("形容詞")) && (condconjutype.equals("NULL")) && (condpron.equals("NULL")) && (condchangemode
                        .equals("語幹")) && (condchangemodeoption.equals("NULL"))) {
                    formerword = word;
                    result = true;
                    return result;
                } else if ((wordtype.equals("形容動詞")) && (condconjutype.equals("ダ活用")) && (condpron.equals("NULL")) && (condchangemode
                        .equals("語幹")) && (condchangemodeoption.equals("NULL"))) {
                    formerword = word;
                    result = true;
                    return result;
                }
            } else if (target) {
                if (formerword.getType().contains(wordtype)) {
                    if ((condconjutype.equals("NULL")) && ((condpron.equals("NULL")) || (condpron
                            .equals(formerword.getWord()))) && (condchangemode.equals("NULL")) && (condchangemodeoption
                            .equals("NULL"))) {
                        formerword = word;
                        result = true;
                        return result;
                    }
                }
            } else {
                // Otherwise formerword must be a StaticConjugation. Each of its styles is split
                // into the same five fields, and the pronunciation field is split further on '|'
                // into alternatives.
                ArrayList<String> styles = ((StaticConjugation) formerword).getStyle();
                for (String value2 : styles) {
                    String[] ps = value2.split("=");

                    //前身品詞の形式
                    String ftype = ps[0];
                    //前身品詞の活用型
                    String fconjutype = ps[1];
                    //前身品詞の発音形式
                    String[] fpron = ps[2].split("\\|");
                    //前身品詞の変化型
                    String fchangemode = ps[3];
                    //前身品詞の変化型オプション
                    String fchangemodeoption = ps[4];
                    // A rule matches a style when the four plain fields are equal and
                    // isCorrectPronunciationConnection accepts the pronunciation alternatives.
                    if (wordtype.equals(ftype) && condconjutype.equals(fconjutype)
                            && isCorrectPronunciationConnection(fpron, condpron)
                            && condchangemode.equals(fchangemode) && condchangemodeoption.equals(fchangemodeoption)) {
                        formerword = word;
                        result = true;
                        return result;
                    }
                    // A second route, for 助動詞 rules of 特殊型, checks the rule's pronunciation
                    // against the preceding word's default style instead of the style's
                    // pronunciation. For this route formerword must also be a StaticAuxiliaryVerb.
                    if ((wordtype.equals("助動詞")) && (wordtype.equals(ftype)) && (condconjutype
                            .equals(fconjutype)) && (condconjutype.equals("特殊型")) && (((StaticAuxiliaryVerb) formerword)
                            .getDefaultStyle().contains(condpron)) && (condchangemode.equals(fchangemode)) && (condchangemodeoption
                            .equals(fchangemodeoption))) {
                        formerword = word;
                        result = true;
                        return result;
                    }
                }
            }
        }
        // false is reached only after every rule, and in the default mode every style, has failed;
        // an empty rule list gives false.
        result = false;
        return result;
    }

    /**
     * このメソッドは発音形式による接続の判定を行うメソッドです。<br>
     * @param fpron 前身品詞の発音形式
     * @param condpron 連結条件の発音形式
     * @return 接続可能かどうか
     */
    public boolean isCorrectPronunciationConnection(String[] fpron, String condpron) {
        boolean result = false;
        // Each alternative is split on '|' again, which leaves already-split values unchanged. A
        // rule pronunciation of NULL accepts any non-empty alternative list. Otherwise the rule
        // string must contain an alternative as a substring, e.g. alternatives {a, b} against rule
        // b|c give true because b occurs in it.
        for (String value : fpron) {
            String[] mode = value.split("\\|");
            for (String value2 : mode) {
                if (condpron.equals("NULL")) {
                    result = true;
                    break;
                } else if (condpron.indexOf(value2) != -1) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * このメソッドは助詞の判定を行うメソッドです。<br>
     * @param key
     * @param map
     * @param formerword
     * @return
     */
    public boolean processParticle(String key, HashMap<String, StaticWord> map, StaticWord formerword) {
        boolean result = false;
        // key must be present in map and map to a StaticOthers, whose connection list is read as
        // the particle's rules.
        ArrayList<String> cons = ((StaticOthers) map.get(key)).getConnection();

        // There are three cases: no preceding word, a preceding word that is not a particle, and a
        // preceding particle, which is handed to judgeParticleConnection.
        if ((formerword == null) || (!formerword.getType().contains("助詞"))) {
            if ((formerword != null) && (!formerword.getType().contains("助詞"))) {
                if (formerword.getType().contains("動詞活用語尾")) {
                    ArrayList<String> styles = ((StaticConjugation) formerword).getStyle();
                    for (String value : styles) {
                        if (value.indexOf("変格") != -1) {
                            if (value.indexOf("サ行") == -1) {
                                if (value.indexOf("カ行") == -1) {
                                } else {
                                }
                            } else {
                            }
                        } else {
                        }
                    }
                } else {
                }


                // Rules are tried in order, and the first rule satisfied ends the search with
                // true.
                loop:
                for (String value : cons) {
                    // A 文節末尾 rule accepts when a type detail of the preceding word names 終止形
                    // together with a verb, adjective, adjectival verb or auxiliary verb.
                    if (value.indexOf("文節末尾") != -1) {
                        ArrayList<String> ftd = formerword.getTypeDetail();
                        for (String value2 : ftd) {
                            if ((value2.indexOf("終止形") != -1) && ((value2.indexOf("動詞") != -1) || (value2
                                    .indexOf("形容詞") != -1) || (value2.indexOf("形容動詞") != -1) || (value2
                                    .indexOf("助動詞") != -1))) {
                                result = true;
                                break loop;
                            }
                        }
                    } else {
                        // A 文末 rule checks the same type details but also allows 命令形.
                        if (value.indexOf("文末") != -1) {
                            ArrayList<String> ftd = formerword.getTypeDetail();
                            for (String value3 : ftd) {
                                if (((value3.indexOf("終止形") != -1) || (value3.indexOf("命令形") != -1)) && ((value3
                                        .indexOf("動詞") != -1) || (value3.indexOf("形容詞") != -1) || (value3
                                        .indexOf("形容動詞") != -1) || (value3.indexOf("助動詞") != -1))) {
                                    result = true;
                                    break loop;
                                }
                            }
                        } else if ((value.indexOf("準体助詞") != -1) && (formerword.getTypeDetail().contains("準体助詞"))) {
                            result = true;
                            break;
                        } else if ((value.indexOf("格助詞") != -1) && (formerword.getTypeDetail().contains("格助詞"))) {
                            result = true;
                            break;
                        } else if ((formerword.getType().contains("動詞活用語尾")) || (formerword.getType().contains("形容詞活用語尾")) || (formerword
                                .getType().contains("形容動詞活用語尾")) || (formerword.getType().contains("活用語尾")) || (formerword
                                .getType().contains("助動詞"))) {
                            ArrayList<String> styles = ((StaticConjugation) formerword).getStyle();
                            String[] infos;
                            for (String value4 : styles) {
                                infos = value.split("=");
                                if (infos.length > 1) {
                                    if ((value4.indexOf(infos[0]) != -1) && (value4.indexOf("五段") != -1)) {
                                        if ((value4.indexOf(infos[1]) != -1)) {
                                            result = true;
                                            break loop;
                                        }
                                    }
                                } else {
                                    if (value4.indexOf(value) != -1) {
                                        if ((value4.indexOf("五段") != -1) && (value4.indexOf("二型") < 0)) {
                                            result = true;
                                            break loop;
                                        } else {
                                            result = true;
                                            break loop;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // With no preceding word, as after characters no dictionary recognised, the
                // particle is accepted only if some rule mentions 体言.
                Iterator<String> i = cons.iterator();
                while (i.hasNext()) {
                    String value = i.next();
                    if (value.indexOf("体言") != -1) {
                        result = true;
                        break;
                    }
                }
            }
        } else if (judgeParticleConnection(cons, formerword)) {
            result = true;
        }

        return result;
    }

    /**
     * このメソッドは助詞の連結判定を行うメソッドです。<br>
     * conはconnectionのこと。
     * @param cons
     * @param formerword
     * @return
     */
    public boolean judgeParticleConnection(ArrayList<String> cons, StaticWord formerword) {
        boolean result = false;
        // Rules naming a sentence or phrase end, 準体助詞, 格助詞 or a conjugation form are checked
        // against the preceding word's type details; all other rules are checked against its
        // types.
        ArrayList<String> ft = formerword.getType();
        ArrayList<String> ftd = formerword.getTypeDetail();
        Iterator<String> j = cons.iterator();
        loop:
        while (j.hasNext()) {
            String s = j.next();
            if (s.equals("文末") || s.equals("文節末尾") || s.equals("準体助詞") || s.equals("格助詞") || s.equals("未然形") || s.equals("連用形") || s.equals("終止形") || s.equals(
                    "連体形") || s.equals("仮定形") || s.equals("命令形")) {
                Iterator<String> k = ftd.iterator();
                while (k.hasNext()) {
                    String t = k.next();
                    // An entry accepts if it contains the rule string or does not contain 助詞 at
                    // all. The result is false only when every entry examined mentions 助詞 without
                    // containing the rule, e.g. types [助詞] against rule 名詞.
                    if (t.indexOf(s) != -1) {
                        result = true;
                        break loop;
                    }
                    if (t.indexOf("助詞") < 0) {
                        result = true;
                        break loop;
                    }
                }
            } else {
                Iterator<String> k = ft.iterator();
                while (k.hasNext()) {
                    String t = k.next();
                    if (t.indexOf(s) != -1) {
                        result = true;
                        break loop;
                    }
                    if (t.indexOf("助詞") < 0) {
                        result = true;
                        break loop;
                    }
                }
            }

        }
        return result;
    }

    /**
     * このメソッドは連結を行うメソッドです。<br>
     * @param strings
     * @param from
     * @param to
     * @return strings
     */
    public ArrayList<String> connect(ArrayList<String> strings, int from, int to) {
        //連結する文字の連結
        StringBuilder sb = new StringBuilder();
        // Elements from through to, inclusive, are joined. from must not exceed to, and to must be
        // a valid index; e.g. [a, b, c, d] with from 1 and to 2 becomes [a, bc, d].
        for (int index = from; index <= to; index++) {
            sb.append(strings.get(index));
        }
        //連結した文字を格納
        strings.set(from, sb.toString());

        //連結前の文字を消す
        for (int remove = from + 1; remove <= to; remove++) {
            // Removing at from + 1 repeatedly deletes to - from elements, because each removal
            // shifts the rest left. With from equal to to nothing is removed and the list is
            // unchanged.
            strings.remove(from + 1);
        }
        // The list is edited in place and the same object is returned, so callers holding it see
        // the change.
        return strings;
    }

    /**
     * テキストからルビを消すメソッドです。
     * spaceIndexは漢字に付与しているルビが始まっている場所を参照しています。
     * textIndexはルビの文字列が終わる場所です。
     * textが文字数を超えていないか、
     * textIndexとspaceIndexに文字数オーバーがないか、先頭から判断しています。
     *
     * @param text ルビを取り除くテキスト
     * @return text ルビを取り除いたテキスト
     */
    public String removeRuby(String text) {
        // text is reassigned inside the loop, so the bound and every position refer to the
        // shortened text after each removal.
        for (int index = 0; index < text.length(); index++) {
            int textIndex = 0;
            int spaceIndex = index + 1;
            // A reading is removed only when the parenthesis is not the first character, at least
            // two characters follow it, and the character before it is not hiragana or the
            // long-vowel mark.
            if ((index - 1 >= 0) && ((index + 2 < text.length()) && (!text.substring(index - 1, index)
                    .matches("[ぁ-んー]*")))) {
                // The full-width opening parenthesis at index needs a full-width closing one after
                // it, and indexOf picks the nearest.
                if ((text.substring(index, index + 1).equals("（")) && ((textIndex = text
                        .indexOf("）", index)) > index)) {
                    boolean success = true;
                    // Every character between the parentheses must be hiragana or the long-vowel
                    // mark; empty parentheses pass because this loop does not run.
                    for (int space = spaceIndex; space < textIndex; space++) {
                        if (!text.substring(space, space + 1).matches("[ぁ-んー]*")) {
                            success = false;
                        }
                    }
                    if (success) {
                        StringBuilder sb = new StringBuilder();
                        // The parentheses and the reading between them are cut out, e.g. 漢字（かんじ）です
                        // becomes 漢字です. The loop then moves on one position, so the character that
                        // slid into index is not tested as an opening parenthesis.
                        sb.append(text.substring(0, spaceIndex - 1));
                        sb.append(text.substring(textIndex + 1, text.length()));
                        text = sb.toString();
                    }
                }
            }
        }
        return text;
    }

    /**
     * このメソッドは一文字ずつ格納したArrayListStringを作る。
     *
     * @param text 文字列単位分割したいテキスト
     * @return textInfomation 単一文字列の文字情報ArrayList
     */
    public ArrayList<String> separate(String text) {
        ArrayList<String> textInfomation = new ArrayList<String>();
        // Text is split per UTF-16 char, so a character outside the Basic Multilingual Plane
        // becomes two elements; empty text gives an empty list.
        for (int index = 0; index < text.length(); index++)
            textInfomation.add(text.substring(index, index + 1));
        return textInfomation;
    }

    /**
     * このメソッドはテキストの終端がひらがなで終わっているかを検査します。
     *
     * @param text
     * @return condition
     */
    public boolean isEndWithHiragana(String text) {
        boolean condition = false;
        // Only the last char is tested; empty text makes substring throw
        // StringIndexOutOfBoundsException.
        if (text.substring(text.length() - 1, text.length()).matches("[ぁ-んー]*")) {
            condition = true;
        }
        return condition;
    }

    /**
     * Returns true as soon as one character is anything other than hiragana or the long-vowel
     * mark. Katakana, Latin letters, digits and punctuation therefore count as well as kanji, and
     * empty text gives false.
     */
    public boolean containsChineseCharacter(String text) {
        boolean contains = false;
        for (int index = 0; index < text.length(); index++) {
            if (!text.substring(index, index + 1).matches("[ぁ-んー]*")) {
                contains = true;
                break;
            }
        }
        return contains;
    }
}
