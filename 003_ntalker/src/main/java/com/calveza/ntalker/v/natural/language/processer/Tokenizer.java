/*
 * Splits Japanese text into word tokens: it starts from one token per character and keeps merging
 * neighbours that form entries of three static dictionaries. Those are an others dictionary
 * (particles, conjunctions, question words, demonstratives, endings, brackets), an auxiliary-verb
 * dictionary and a conjugation-ending dictionary. getTokens can first strip hiragana readings in
 * parentheses, then splits the text into characters and hands the list to tokenize. tokenize walks
 * the list and calls getFormerWord for the word at each index and at the next one. getFormerWord
 * finds the longest accepted span and merges it, asking processParticle, judgeParticleConnection
 * and match whether the candidate may follow the previous word, judged by connection and style
 * strings stored on the entries. A single ArrayList is rewritten in place by every merge through
 * connect, so indexes held by tokenize shift as tokens are joined.
 */
package com.calveza.ntalker.v.natural.language.processer;

import com.calveza.ntalker.v.dictionary.statical.StaticAuxiliaryVerb;
import com.calveza.ntalker.v.dictionary.statical.StaticAuxiliaryVerbDictionary;
import com.calveza.ntalker.v.dictionary.statical.StaticConjugation;
import com.calveza.ntalker.v.dictionary.statical.StaticConjugationDictionary;
import com.calveza.ntalker.v.dictionary.statical.StaticOthers;
import com.calveza.ntalker.v.dictionary.statical.StaticOthersDictionary;
import com.calveza.ntalker.v.dictionary.statical.StaticWord;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Methods keep no state of their own and work only on their arguments, so one instance can serve
 * repeated getTokens calls.
 */
public class Tokenizer {
    public static final boolean DEBUG_MODE = false;
    public static final int MEANING_HAVING_LENGTH = 1;

    /**
     * Ruby removal works on the raw string and has to run before separate turns it into
     * one-character tokens; tokenize then rewrites that list, which is returned. With
     * printResultMode each token is printed followed by a slash, e.g. tokens 私 and は print as 私/は/
     * and a newline.
     */
    public ArrayList<String> getTokens(String text, boolean removeRubyMode, boolean printResultMode, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary) {
        ArrayList<String> tokens = new ArrayList<String>();

        if(removeRubyMode == true) {
            text = removeRuby(text);
        }

        tokens = separate(text);

        tokens = tokenize(tokens, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);

        if(printResultMode == true) {
            for(String token : tokens) {
                System.out.print(token);
                System.out.print("/");
            }
            System.out.println();
        }

        return tokens;
    }

    /**
     * Walks the list with count as the index of the current word and merges neighbours until each
     * position holds a whole word. Every branch that calls connect also does count--, so after the
     * loop's own increment the same index is visited again with the longer token. Each such merge
     * removes one element, so the list shrinks and the loop still ends.
     */
    public ArrayList<String> tokenize(ArrayList<String> tokens, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary) {
        StaticWord formerWord = null;
        StaticWord latterWord = null;
        StaticWord nowWord = null;
        // Last conjugation ending joined onto the current token; while it is set, the next
        // position is looked up as following it rather than nowWord.
        StaticWord connectedWord = null;

        for(int count = 0; count < tokens.size(); count++) {
            if (tokens.size() > 0) {
                // May itself merge several following tokens into tokens[count] when a longer
                // dictionary span matches there.
                nowWord = getFormerWord(tokens, count, formerWord, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
            }

            // The last token has no neighbour, so it is only looked up and never joined or
            // skipped.
            if (count + 1 < tokens.size()) {

                // After an ending was joined to the current token, whatever comes next must attach
                // to that ending, not to the word before it.
                if(connectedWord != null && (connectedWord.getType().contains("動詞活用語尾") || connectedWord.getType().contains("形容詞活用語尾") || connectedWord.getType().contains("形容動詞活用語尾") || connectedWord.getType().contains("活用語尾"))) {
                    latterWord = getFormerWord(tokens, count + 1, connectedWord, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
                } else {
                    latterWord = getFormerWord(tokens, count + 1, nowWord, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
                }

                // Current word is known and is not itself a conjugation ending.
                if (nowWord != null && !(nowWord != null && (nowWord.getType().contains("動詞活用語尾") || nowWord.getType().contains("形容詞活用語尾") || nowWord.getType().contains("形容動詞活用語尾") || nowWord.getType().contains("活用語尾")))) {
                    if (latterWord != null && !latterWord.getType().contains("動詞活用語尾") && !latterWord.getType().contains("形容詞活用語尾") && !latterWord.getType().contains("形容動詞活用語尾") && !latterWord.getType().contains("活用語尾")) {
                        if (nowWord != null && !containsChineseCharacter(nowWord.getWord()) && latterWord != null
                                && latterWord.getWord().equals(tokens.get(count + 1)) && (latterWord.getType().contains("活用語尾") || latterWord.getType().contains("形容詞活用語尾") || latterWord.getType().contains("形容動詞活用語尾") || latterWord.getType().contains("活用語尾"))) {
                            tokens = connect(tokens, count, count + 1);
                            connectedWord = latterWord;
                            count--;
                        } else {
                            connectedWord = null;
                            // Together with the loop's increment this moves count two places, past
                            // the current word and the one after it.
                            count++;
                        }
                    } else if (nowWord != null && !containsChineseCharacter(nowWord.getWord()) && latterWord != null
                            && latterWord.getWord().equals(tokens.get(count + 1)) && (latterWord.getType().contains("動詞活用語尾") || latterWord.getType().contains("形容詞活用語尾") || latterWord.getType().contains("形容動詞活用語尾") || latterWord.getType().contains("活用語尾"))) {
                        tokens = connect(tokens, count, count + 1);
                        connectedWord = latterWord;
                        count--;
                    }
                } else if (latterWord == null) {
                    tokens = connect(tokens, count, count + 1);
                    connectedWord = null;
                    count--;
                } else if (latterWord != null && (latterWord.getType().contains("動詞活用語尾") || latterWord.getType().contains("形容詞活用語尾") || latterWord.getType().contains("形容動詞活用語尾") || latterWord.getType().contains("活用語尾"))) {
                    tokens = connect(tokens, count, count + 1);
                    connectedWord = latterWord;
                    count--;
                } else if (nowWord != null && !containsChineseCharacter(nowWord.getWord()) && latterWord != null
                        && latterWord.getWord().equals(tokens.get(count + 1)) && (latterWord.getType().contains("活用語尾") || latterWord.getType().contains("形容詞活用語尾") || latterWord.getType().contains("形容動詞活用語尾") || latterWord.getType().contains("活用語尾"))) {
                    tokens = connect(tokens, count, count + 1);
                    connectedWord = latterWord;
                    count--;
                } else {
                    connectedWord = null;
                    // Neither word joins the next, so both are skipped as in the branch above.
                    count++;
                }
                // Becomes the word to follow in the next lookup; after a count-- merge it is the
                // word that was just joined.
                formerWord = latterWord;
            }
        }
        return tokens;
    }

    // Looks for the longest dictionary entry starting at the given index that can follow the given word.
    public StaticWord getFormerWord(ArrayList<String> tokens, int count, StaticWord formerWord, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary) {
        StaticWord resultWord = null;
        HashMap<String, StaticWord> others = othersDictionary.getStaticDictionary();
        HashMap<String, StaticWord> auxVerb = auxiliaryVerbDictionary.getStaticDictionary();
        // The three maps are keyed by surface string, so only an exact concatenation of whole
        // tokens can match.
        HashMap<String, StaticWord> conjugation = conjugationDictionary.getStaticDictionary();
        StaticWord formerWordTemp;
        int max = tokens.size();

        // Spans run from count to the end of the list, then get shorter down to the single token
        // at count. For tokens [は,な,し] at count 0 the strings tried are はなし, はな, は, so the longest
        // accepted entry wins. For each span the others, auxiliary and conjugation maps are tried
        // in that order.
        for(int start = max; start > count; start--) {
            StringBuilder token = new StringBuilder();

            for(int position = count; position < start; position++) {
                token.append(tokens.get(position));
            }

            // An others entry whose type holds none of the kinds below falls through to the other
            // two maps with the same string.
            if (others.containsKey(token.toString())) {
                formerWordTemp = others.get(token.toString());
                ArrayList<String> type = formerWordTemp.getType();
                // A particle is accepted only when processParticle allows it after formerWord and
                // it is not the first token (count ≥ 1).
                if (type.contains("助詞") && processParticle(token.toString(), others, formerWord) && count - 1 >= 0) {
                    // If the token at count already equals the span, the span is that one token
                    // and nothing is joined. Otherwise indexes count through start-1 are merged;
                    // e.g. count 2 and start 5 join indexes 2, 3 and 4.
                    if (tokens.get(count).equals(token.toString()) == false) {
                        tokens = connect(tokens, count, start - 1);
                    }
                    formerWord = formerWordTemp;
                    resultWord = formerWord;
                    return resultWord;
                } else if (type.contains("接続詞")) {
                    if (tokens.get(count).equals(token.toString()) == false) {
                        tokens = connect(tokens, count, start - 1);
                    }
                    formerWord = formerWordTemp;
                    resultWord = formerWord;
                    return resultWord;
                } else if (type.contains("疑問詞")) {
                    if (tokens.get(count).equals(token.toString()) == false) {
                        tokens = connect(tokens, count, start - 1);
                    }
                    formerWord = formerWordTemp;
                    resultWord = formerWord;
                    return resultWord;
                } else if (type.contains("指示語")) {
                    if (tokens.get(count).equals(token.toString()) == false) {
                        tokens = connect(tokens, count, start - 1);
                    }
                    formerWord = formerWordTemp;
                    resultWord = formerWord;
                    return resultWord;
                } else if (type.contains("語尾")) {
                    if (tokens.get(count).equals(token.toString()) == false) {
                        tokens = connect(tokens, count, start - 1);
                    }
                    formerWord = formerWordTemp;
                    resultWord = formerWord;
                    return resultWord;
                } else if (type.contains("括弧")) {
                    if (tokens.get(count).equals(token.toString()) == false) {
                        tokens = connect(tokens, count, start - 1);
                    }
                    formerWord = formerWordTemp;
                    resultWord = formerWord;
                    return resultWord;
                }
            }

            if (auxVerb.containsKey(token.toString())) {
                formerWordTemp = auxVerb.get(token.toString());
                if (formerWord != null && formerWord.getType().contains("動詞活用語尾")) {
                    for(String typeInfo : ((StaticConjugation) formerWord).getStyle()) {
                        if(typeInfo.indexOf("変格") != -1 && typeInfo.indexOf("サ行") == -1 && typeInfo.indexOf("カ行") != -1) {
                        } else continue;
                    }
                }
                // An auxiliary verb needs something to attach to. After an auxiliary verb or any
                // conjugation ending, match compares it with the former word's styles; after a
                // particle, with the particle's type and word. After any other kind of former word
                // the auxiliary verb is not accepted here.
                if (formerWord != null) {
                    if (formerWord.getType().contains("助動詞") || formerWord.getType().contains("動詞活用語尾") || formerWord.getType().contains("形容詞活用語尾") || formerWord.getType().contains("形容動詞活用語尾") || formerWord.getType().contains("活用語尾")) {
                        boolean judgeWithoutFormerWordMode = false;
                        if (match(formerWordTemp, formerWord, judgeWithoutFormerWordMode, false) == true) {
                            if (tokens.get(count).equals(token.toString()) == false) {
                                tokens = connect(tokens, count, start - 1);
                            }
                            formerWord = formerWordTemp;
                            resultWord = formerWord;
                            return resultWord;
                        }
                    } else if (formerWord.getType().contains("助詞")) {
                        boolean judgeWithoutFormerWordMode = false;
                        boolean judgeWithParticleMode = true;
                        if (match(formerWordTemp, formerWord, judgeWithoutFormerWordMode, judgeWithParticleMode) == true) {
                            if (tokens.get(count).equals(token.toString()) == false) {
                                tokens = connect(tokens, count, start - 1);
                            }
                            formerWord = formerWordTemp;
                            resultWord = formerWord;
                            return resultWord;
                        }
                    }
                } else {
                    boolean judgeWithoutFormerWordMode = true;
                    // With no former word only noun- or stem-type connections count, and count ≥ 1
                    // keeps such an auxiliary verb from being the first token.
                    if (count - 1 >= 0 && match(formerWordTemp, formerWord, judgeWithoutFormerWordMode, false) == true) {
                        if (tokens.get(count).equals(token.toString()) == false) {
                            tokens = connect(tokens, count, start - 1);
                        }
                        formerWord = formerWordTemp;
                        resultWord = formerWord;
                        return resultWord;
                    }
                }
            }

            if (conjugation.containsKey(token.toString())) {
                formerWordTemp = conjugation.get(token.toString());
                ArrayList<String> types = formerWordTemp.getType();
                // Only verb, adjective and adjectival-noun endings are taken from the conjugation
                // map; with no former word any of them is accepted.
                if (types.contains("動詞活用語尾") || types.contains("形容詞活用語尾") || types.contains("形容動詞活用語尾")) {
                    if(formerWord == null) {
                        if (tokens.get(count).equals(token.toString()) == false) {
                            tokens = connect(tokens, count, start - 1);
                        }
                        formerWord = formerWordTemp;
                        resultWord = formerWord;
                        return resultWord;
                    } else {
                        ArrayList<String> detailTypeList;
                        detailTypeList = conjugation.get(token.toString()).getTypeDetail();
                        // The first type detail that passes decides. Irregular ka-row or sa-row
                        // conjugations attach; the token っ attaches; otherwise the former word
                        // must be only hiragana or ー and the conjugation must be regular or a
                        // za-row irregular. With an empty detail list nothing is accepted here.
                        for (String detailTypeInfo : detailTypeList) {
                            if (detailTypeInfo.indexOf("変格") != -1 && (detailTypeInfo.indexOf("カ行") != -1 || detailTypeInfo.indexOf("サ行") != -1)) {
                                if (tokens.get(count).equals(token.toString()) == false) {
                                    tokens = connect(tokens, count, start - 1);
                                }
                                formerWord = formerWordTemp;
                                resultWord = formerWord;
                                return resultWord;
                            } else if (token.toString().equals("っ")) {
                                if (tokens.get(count).equals(token.toString()) == false) {
                                    tokens = connect(tokens, count, start - 1);
                                }
                                formerWord = formerWordTemp;
                                resultWord = formerWord;
                                return resultWord;
                            } else if(containsChineseCharacter(formerWord.getWord()) == false && (detailTypeInfo.indexOf("変格") == -1 || (detailTypeInfo.indexOf("変格") != -1 && detailTypeInfo.indexOf("ザ行") != -1))) {
                                if (tokens.get(count).equals(token.toString()) == false) {
                                    tokens = connect(tokens, count, start - 1);
                                }
                                formerWord = formerWordTemp;
                                resultWord = formerWord;
                                return resultWord;
                            }
                        }
                    }
                }
            }
        }
        // No span from count was accepted, so the list is left as it was.
        return null;
    }


    /**
     * Decides whether the auxiliary verb staticWord may follow formerWord. Each connection string
     * is split on = into word type, conjugation, pronunciation, mode and option, with NULL meaning
     * unspecified. The first connection that matches returns true, otherwise false. staticWord
     * must be a StaticAuxiliaryVerb.
     */
    public boolean match(StaticWord staticWord, StaticWord formerWord, boolean judgeWithoutFormerwordMode, boolean judgeWithParticleMode) {
        boolean isMatched = false;
        String[] connecttype;
        String connecttypeWord;
        String connecttypeConjugation;
        String connecttypePronunciation;
        String mode;
        String option;
        String styletype;
        String styleconjugation;
        String stylemode;
        String styleoption;
        ArrayList<String> styles;
        ArrayList<String> connections = ((StaticAuxiliaryVerb)staticWord).getConnection();

        for(String connection : connections) {
            // A connection with fewer than five fields makes the indexing below throw
            // ArrayIndexOutOfBoundsException, and because split drops trailing empty strings,
            // blank last fields count as missing.
            connecttype = connection.split("=");

            connecttypeWord = connecttype[0];
            connecttypeConjugation = connecttype[1];
            connecttypePronunciation = connecttype[2];
            mode = connecttype[3];
            option = connecttype[4];

            // With no former word only connections needing nothing before them pass: after a
            // substantive (体言) with any pronunciation, or onto an adjective stem or a
            // da-conjugation adjectival-noun stem (語幹). For example 体言=NULL=NULL=NULL=NULL passes
            // the first test.
            if (judgeWithoutFormerwordMode == true) {
                if (connecttypeWord.equals("体言") && connecttypeConjugation.equals("NULL")
                        && connecttypePronunciation.equals("NULL") && mode.equals("NULL") && option.equals("NULL")) {
                    formerWord = staticWord;
                    return true;
                } else if(connecttypeWord.equals("体言") && connecttypeConjugation.equals("NULL") && mode.equals("NULL") && option.equals("NULL")) {
                    formerWord = staticWord;
                    return true;
                } else if (connecttypeWord.equals("形容詞") && connecttypeConjugation.equals("NULL")
                        && connecttypePronunciation.equals("NULL") && mode.equals("語幹") && option.equals("NULL")) {
                    formerWord = staticWord;
                    return true;
                } else if (connecttypeWord.equals("形容動詞") && connecttypeConjugation.equals("ダ活用") && connecttypePronunciation.equals("NULL") && mode.equals("語幹") && option.equals("NULL")) {
                    formerWord = staticWord;
                    return true;
                }
            } else {
                // After a particle, the connection's word type must be one of formerWord's types.
                // Its pronunciation must be NULL or formerWord's exact word, and its conjugation,
                // mode and option must all be NULL.
                if(judgeWithParticleMode == true) {
                    if (formerWord.getType().contains(connecttypeWord) && connecttypeConjugation.equals("NULL")
                            && (connecttypePronunciation.equals("NULL") || (connecttypePronunciation.equals(formerWord.getWord()) == true)) && mode.equals("NULL")
                            && option.equals("NULL")) {
                        formerWord = staticWord;
                        return true;
                    }
                } else {
                    // Otherwise formerWord must be a StaticConjugation. Each of its style strings
                    // is split the same way into five fields, with the pronunciation field further
                    // split on | into alternatives.
                    styles = ((StaticConjugation) formerWord).getStyle();

                    for (String type : styles) {
                        styletype = type.split("=")[0];
                        styleconjugation = type.split("=")[1];
                        String[] stylepronunciationlist = type.split("=")[2].split("\\|");
                        stylemode = type.split("=")[3];
                        styleoption = type.split("=")[4];

                        // A style matches when type, conjugation, mode and option are equal and
                        // one pronunciation alternative occurs within the connection's
                        // pronunciation.
                        if (connecttypeWord.equals(styletype) && connecttypeConjugation.equals(styleconjugation)
                                && isCorrectPronunciationConnection(stylepronunciationlist, connecttypePronunciation) && mode.equals(stylemode)
                                && option.equals(styleoption)) {
                            formerWord = staticWord;
                            return true;
                        } else if (connecttypeWord.equals("助動詞") && connecttypeWord.equals(styletype) && connecttypeConjugation.equals(styleconjugation)
                                && (isCorrectPronunciationConnection(stylepronunciationlist, connecttypePronunciation) || ((StaticAuxiliaryVerb) formerWord).getDefaultStyle().contains(connecttypePronunciation))
                                && mode.equals(stylemode) && option.equals(styleoption)) {
                            formerWord = staticWord;
                            return true;
                        }
                    }
                }
            }
        }
        return isMatched;
    }


    /**
     * Returns true as soon as the connection pronunciation is NULL or contains one of the
     * alternatives as a substring; e.g. alternatives [う, く] against くる give true through く. Each
     * element is split on | again, so a list that was not split before also works. An empty array
     * gives false even for NULL, and an empty alternative matches anything because indexOf of an
     * empty string is 0.
     */
    public boolean isCorrectPronunciationConnection(String[] pronunciationArray, String connecttypePronunciation) {
        String[] conjugationList;
        boolean isConnected = false;

        for (String str : pronunciationArray) {
            conjugationList = str.split("\\|");

            for (String conjugation : conjugationList) {
                if (connecttypePronunciation.equals("NULL")) {
                    isConnected = true;
                    return isConnected;
                }

                if (connecttypePronunciation.indexOf(conjugation) != -1) {
                    isConnected = true;
                    return isConnected;
                }
            }
        }
        return isConnected;
    }

    /**
     * Decides whether the particle word may follow formerWord, using the particle's connection
     * list. word must be a key of the others map whose entry is a StaticOthers. After another
     * particle the check goes to judgeParticleConnection; with no former word the particle needs a
     * connection naming 体言; otherwise the connection entries are tried in turn.
     */
    public boolean processParticle(String word, HashMap<String, StaticWord> othersDicionary, StaticWord formerWord) {
        boolean isMatched = false;
        StaticWord staticWordOthers = othersDicionary.get(word);
        ArrayList<String> connectType = ((StaticOthers)staticWordOthers).getConnection();

        if(formerWord != null && formerWord.getType().contains("助詞") == true) {
            if(judgeParticleConnection(connectType, formerWord) == true) {
                isMatched = true;
            }
        } else {
            if(formerWord != null && formerWord.getType().contains("助詞") != true) {
                for(String connect : connectType) {
                    // For each connection entry the tests below run in this order, and the first
                    // one that holds decides. An entry that fails them all, or whose style scan
                    // finds nothing, hands over to the next entry. After an ending, bracket or
                    // conjunction the particle is accepted whatever its connections say.
                    if (connect.indexOf("全語") != -1) {
                        isMatched = true;
                        break;
                    } else if (connect.indexOf("体言") != -1 && formerWord.getType().contains("指示語") == true) {
                        isMatched = true;
                        break;
                    } else if (formerWord.getType().contains("語尾") == true || formerWord.getType().contains("括弧") == true || formerWord.getType().contains("接続詞") == true) {
                        isMatched = true;
                        break;
                    } else if(connect.indexOf("文節末尾") != -1 && (formerWord.getType().contains("動詞活用語尾") == true || formerWord.getType().contains("形容詞活用語尾") == true || formerWord.getType().contains("形容動詞活用語尾") == true || formerWord.getType().contains("助動詞") == true)) {
                        ArrayList<String> style = ((StaticConjugation) formerWord).getStyle();
                        for(String typeInfo : style) {
                            if(typeInfo.indexOf("終止形") != -1 || typeInfo.indexOf("命令形") != -1) {
                                if(typeInfo.indexOf("動詞") != -1 || typeInfo.indexOf("形容詞") != -1 || typeInfo.indexOf("形容動詞") != -1 || typeInfo.indexOf("助動詞") != -1) {
                                    isMatched = true;
                                    return isMatched;
                                } else continue;
                            } else continue;
                        }
                    } else if(connect.indexOf("文末") != -1 && (formerWord.getType().contains("動詞活用語尾") == true || formerWord.getType().contains("形容詞活用語尾") == true || formerWord.getType().contains("形容動詞活用語尾") == true || formerWord.getType().contains("助動詞") == true)) {
                        ArrayList<String> style = ((StaticConjugation) formerWord).getStyle();
                        for(String typeInfo : style) {
                            if(typeInfo.indexOf("終止形") != -1 || typeInfo.indexOf("命令形") != -1) {
                                if(typeInfo.indexOf("動詞") != -1 || typeInfo.indexOf("形容詞") != -1 || typeInfo.indexOf("形容動詞") != -1 || typeInfo.indexOf("助動詞") != -1) {
                                    isMatched = true;
                                    return isMatched;
                                } else continue;
                            } else continue;
                        }
                    } else if(connect.indexOf("準体助詞") != -1 && formerWord.getTypeDetail().contains("準体助詞") == true) {
                        isMatched = true;
                        break;
                    } else if(connect.indexOf("格助詞") != -1 && formerWord.getTypeDetail().contains("格助詞") == true) {
                        isMatched = true;
                        break;
                    } else if(formerWord.getType().contains("動詞活用語尾") == true || formerWord.getType().contains("形容詞活用語尾") == true || formerWord.getType().contains("形容動詞活用語尾") == true || formerWord.getType().contains("活用語尾") == true || formerWord.getType().contains("助動詞") == true) {
                        ArrayList<String> style = ((StaticConjugation) formerWord).getStyle();
                        for(String typeInfo : style) {
                            String[] list = connect.split("=");
                            if (list.length > 1) {
                                if (typeInfo.indexOf(list[0]) != -1) {
                                    if (typeInfo.indexOf("五段") != -1 && typeInfo.indexOf(list[1]) != -1) {
                                        isMatched = true;
                                        return isMatched;
                                    } else if (typeInfo.indexOf("五段") >= 0) {
                                        continue;
                                    } else {
                                        isMatched = true;
                                        return isMatched;
                                    }
                                } else continue;
                            }

                            // A connection without = matches any style that contains it, godan or
                            // not.
                            if (typeInfo.indexOf(connect) != -1) {
                                if (typeInfo.indexOf("五段") != -1 && typeInfo.indexOf("二型") < 0) {
                                    isMatched = true;
                                    return isMatched;
                                } else {
                                    isMatched = true;
                                    return isMatched;
                                }
                            } else continue;
                        }
                    } else continue;
                }
            } else {
                // With no former word only a connection naming 体言 lets the particle through.
                for(String connect : connectType) {
                    if(connect.indexOf("体言") != -1) {
                        isMatched = true;
                        break;
                    }
                }
            }
        }

        return isMatched;
    }


    /**
     * Checks a particle that follows another particle, reading the connection entries in order. 全語
     * accepts at once. Sentence-end, phrase-end, nominalizing and case-particle entries, and the
     * six conjugation-form entries, are compared with formerWord's type details; any other entry
     * with its types. In that list an item containing the entry accepts, an item mentioning 助詞
     * without it is skipped, and the first item mentioning neither also accepts. Example: entry
     * 格助詞 against details [係助詞] moves on to the next entry, while against [格助詞] it returns true.
     * False results when no entry accepts, also when the compared list is empty.
     */
    public boolean judgeParticleConnection(ArrayList<String> connectionType, StaticWord formerWord) {
        boolean isMatched = false;
        ArrayList<String> type = formerWord.getType();
        ArrayList<String> typeDetail = formerWord.getTypeDetail();

        for(String ct : connectionType) {
            if (ct.indexOf("全語") != -1) {
                isMatched = true;
                break;
            } else if (ct.equals("文末") || ct.equals("文節末尾") || ct.equals("準体助詞") || ct.equals("格助詞")) {
                for (String tp : typeDetail) {
                    if (tp.indexOf(ct) != -1) {
                        isMatched = true;
                        return isMatched;
                    } else if (tp.indexOf("助詞") >= 0) {
                        continue;
                    } else {
                        isMatched = true;
                        return isMatched;
                    }
                }
            } else if (ct.equals("未然形") || ct.equals("連用形") || ct.equals("終止形") || ct.equals("連体形") || ct.equals("仮定形") || ct.equals("命令形")) {
                for (String tp : typeDetail) {
                    if (tp.indexOf(ct) != -1) {
                        isMatched = true;
                        return isMatched;
                    } else if (tp.indexOf("助詞") >= 0) {
                        continue;
                    } else {
                        isMatched = true;
                        return isMatched;
                    }
                }
            } else {
                for (String tp : type) {
                    if (tp.indexOf(ct) != -1) {
                        isMatched = true;
                        return isMatched;
                    } else if (tp.indexOf("助詞") >= 0) {
                        continue;
                    } else {
                        isMatched = true;
                        return isMatched;
                    }
                }
            }
        }

        return isMatched;
    }

    /**
     * Joins tokens start through end inclusive into tokens[start] and deletes the others, changing
     * the given list in place and returning it. Removing index start+1 end-start times works
     * because each removal shifts the next joined token into that slot; e.g. [a,b,c,d] with start
     * 1 and end 2 becomes [a,bc,d]. start equal to end leaves the list as it was.
     */
    public ArrayList<String> connect(ArrayList<String> tokens, int start, int end) {
        StringBuilder connecttoken = new StringBuilder();

        for (int i = start; i <= end; i++) {
            connecttoken.append(tokens.get(i));
        }

        tokens.set(start, connecttoken.toString());

        for(int i = start + 1; i <= end; i++) {
            tokens.remove(start + 1);
        }

        return tokens;
    }

    // Removes hiragana readings written in full-width parentheses after a non-hiragana character.
    public String removeRuby(String text) {
        int endIndexNow = 0;
        int endIndexAfter;
        boolean flag;
        StringBuilder work;

        for (int count = 0; count < text.length(); count++) {
            endIndexNow = count + 1;
            endIndexAfter = -1;

            // Looks for a full-width （ that has a non-hiragana character before it and at least
            // two characters after it. It is removed through the first ） when every character
            // between them is hiragana or ー; e.g. 漢字（かんじ）です becomes 漢字です. After a removal the scan
            // carries on over the shortened text.
            if (count - 1 >= 0 && count + 2 < text.length() && text.substring(count - 1, count).matches("[ぁ-んー]*") != true && text.substring(count, count + 1).equals("（")) {
                // indexOf gives -1 when no ） follows, so nothing is removed; a ） right after （
                // means empty parentheses, which pass the check and are removed.
                if ((endIndexAfter = text.indexOf("）", count)) > count) {
                    flag = true;

                    for (int i = endIndexNow; i < endIndexAfter; i++) {
                        // Each check is on one character: the * would allow empty, but a single
                        // character must lie in ぁ-ん or be ー.
                        if (text.substring(i, i + 1).matches("[ぁ-んー]*") != true) {
                            flag = false;
                        }
                    }

                    if (flag) {
                        work = new StringBuilder();

                        // endIndexNow-1 equals count, so this keeps everything before （ and
                        // everything after ）.
                        work.append(text.substring(0, endIndexNow - 1));
                        work.append(text.substring(endIndexAfter + 1, text.length()));

                        text = work.toString();
                    }
                }
            }
        }
        return text;
    }

    /**
     * One token per UTF-16 char, so a character outside the Basic Multilingual Plane becomes two
     * tokens; empty text gives an empty list, which tokenize returns unchanged.
     */
    public ArrayList<String> separate(String text) {
        ArrayList<String> tokens = new ArrayList<String>();

        for (int i = 0; i < text.length(); i++) {
            tokens.add(text.substring(i, i + 1));
        }
        return tokens;
    }

    /**
     * True when the last character lies in ぁ-ん or is ー; an empty target makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public boolean isEndWithHiragana(String target) {
        boolean condition = false;
        if (target.substring(target.length() - 1, target.length()).matches("[ぁ-んー]*")) condition = true;
        return condition;
    }

    /**
     * True as soon as any character lies outside ぁ-ん and ー, so katakana, Latin letters and
     * punctuation count as well as kanji; an empty string gives false.
     */
    public boolean containsChineseCharacter(String target) {
        boolean contains = false;
        for(int i = 0; i < target.length(); i++) {
            if(target.substring(i, i + 1).matches("[ぁ-んー]*") != true) {
                contains = true;
                break;
            }
        }

        return contains;
    }
}
