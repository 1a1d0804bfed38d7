/*
 * Tags a list of pre-split Japanese tokens with parts of speech, using three static dictionaries:
 * auxiliary verbs, other words such as particles, and conjugation suffixes. categorize drives the
 * work. listAllPossibilities proposes candidate Words for each token, and getCurrentWord picks one
 * per token by testing candidates with judgeConnection against the next token's dictionary
 * entries. checkConnection then merges at most one neighbouring pair. While a merge shortens the
 * list, the merged strings replace the input and the analysis repeats. Types travel as
 * '='-separated strings, with five fields for conjugating words, and reprocess cuts them to three
 * at the end.
 */
package com.calveza.ntalker.natural.language.processer;

import com.calveza.ntalker.dictionary.educated.Word;
import com.calveza.ntalker.dictionary.statical.StaticAuxiliaryVerb;
import com.calveza.ntalker.dictionary.statical.StaticAuxiliaryVerbDictionary;
import com.calveza.ntalker.dictionary.statical.StaticConjugation;
import com.calveza.ntalker.dictionary.statical.StaticConjugationDictionary;
import com.calveza.ntalker.dictionary.statical.StaticOthers;
import com.calveza.ntalker.dictionary.statical.StaticOthersDictionary;
import com.calveza.ntalker.dictionary.statical.StaticWord;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Has no instance fields. categorize and checkConnection do change the string list and the Word
 * objects passed to them, so callers who need the original tokens must copy them first.
 */
public class Categorizer
{
    public static final boolean DEBUG_MODE = false;
    /**
     * SUPERIOR_PRONONCIATION through KA_GYO_HENKAKU_PRONUNCIATION are the codes returned by the
     * seven-argument judgeConnection. getCurrentWord uses them to keep a verb candidate and to
     * decide whether to go on scanning. SUPERIOR means the candidate belongs to a verb class that
     * was flagged among the token's candidates.
     */
    public static final int SUPERIOR_PRONONCIATION = 0;
    /**
     * Returned when a candidate connects but no favoured verb class (サ行変格, ラ行五段 or 一段) was seen
     * among the token's candidates. getCurrentWord keeps the candidate but may continue scanning.
     */
    public static final int INFERIOR_PRONONCIATION = 1;
    /**
     * Returned at once, without any matching, when the caller passes ignore as true.
     * getCurrentWord passes true once a SUPERIOR match was found, so later verb candidates cannot
     * replace that match.
     */
    public static final int IS_IGNORED = 2;
    public static final int IS_NOT_FOUND = 3;
    /**
     * Returned when no connection rule of the next word accepted the candidate. getCurrentWord
     * then moves on to the next dictionary entry.
     */
    public static final int IS_NOT_CORRECT_CONNECTION = 4;
    /**
     * Marks a カ行変格 candidate whose word starts with "-". getOriginalMode gives that shape when the
     * whole token was the conjugation key, and hasConjugation allows a whole-token key only for カ行
     * and サ行 変格.
     */
    public static final int KA_GYO_HENKAKU_PRONUNCIATION = 5;
    /**
     * Acceptance code of the four-argument judgeConnection, which is used for adjectives, na
     * adjectives and auxiliary verbs. Its value is 1, the same as INFERIOR_PRONONCIATION.
     */
    public static final int MEANING_HAVING_LENGTH = 1;

    /**
     * Returns one Word per final token. The values list is edited in place: merged tokens replace
     * their parts, so after the call it holds the final surface strings in order. An empty list
     * yields an empty result after a single pass.
     */
    public ArrayList<Word> categorize(ArrayList<String> values, boolean printResultMode, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary)
    {
        ArrayList<Word> result = new ArrayList<>();
        boolean mustProcessAgain = false;
        // Repeats the whole two-stage analysis after every merge. A merged token needs fresh
        // candidates, and the merge changes which word follows each of its neighbours.
        do{
            mustProcessAgain = false;
            // Candidate lists are index-aligned with values: possibilities.get(i) holds every
            // reading proposed for values.get(i).
            ArrayList<ArrayList<Word>> possibilities = listAllPossibilities(values, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
            //if there are no correct word in possibilities of each element, system add a word which has 1 meaning length as default value
            Word currentWord = new Word();
            // One Word is chosen per candidate list, so result gets exactly as many entries as
            // there are tokens.
            int length = possibilities.size();
            //if there are correct words in possibilities of each element, system will choose the perfect one among them
            for(int i = 0;i < length;++i)
            {
                // Each choice looks one token ahead, so it depends on values and possibilities at
                // index + 1 as well as on the token itself.
                currentWord= getCurrentWord(values, possibilities.get(i), i, possibilities, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
                result.add(currentWord);
            }
            //the morphological process will stop if there is no length change
            int formerLength = result.size();
            // Passes values as the sources list, which checkConnection edits alongside result. At
            // most one merge happens per call.
            result = checkConnection(result, values, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
            // A shorter list means a merge happened. Each pass removes one token, so for n tokens
            // the loop runs at most n times. For example, tokens [a, b, c] that merge twice give
            // passes of 3, 2 and 1 tokens, and the single-token pass cannot merge.
            if(formerLength > result.size())
            {
                mustProcessAgain = true;
                // Clearing first is safe. values is the same list checkConnection just edited, and
                // after a merge each result word already holds its source string, so the refill
                // reproduces the merged tokens.
                values.clear();
                for(Word element:result)
                {
                    values.add(element.getWord());
                }
                // Emptied so the next pass starts with no words. Without this, the new choices
                // would be appended after the old ones.
                result.clear();
            }
        }while(mustProcessAgain);
        //process again for adjective and adjective verb
        result = reprocess(result);
        //print result if consumer request
        if(printResultMode)
        {
            // Prints the word, type, frequency and relative words of each Word, with a line of
            // asterisks between Words. The types shown are already cut to three fields by
            // reprocess.
            for(Word element:result)
            {
                System.out.println(element.getWord());
                System.out.println(element.getType());
                System.out.println(element.getFrequency());
                System.out.println(element.getRelativeWords());
                System.out.println("********************************");
            }
        }
        return result;
    }
    
    /**
     * Copies only word, type and frequency into a new Word, so later changes to the result do not
     * touch the candidate held in the possibility list. Relative words are not copied.
     */
    public Word setElement(Word value)
    {
        Word result = new Word();
        result.setWord(value.getWord());
        result.setType(value.getType());
        result.setFrequency(value.getFrequency());
        return result;
    }
    
    /**
     * Chooses the reading for values.get(index) from possibility, the candidate list at that
     * index. A first pass sorts candidates by class and sets three verb-class flags. A second pass
     * walks the candidates in list order: simple classes are taken at once, while auxiliaries,
     * adjectives and verbs are tested against the dictionary entries of the next token. When no
     * candidate is accepted, the raw token is returned as a noun with frequency 1.
     */
    public Word getCurrentWord(ArrayList<String> values, ArrayList<Word> possibility, int index, ArrayList<ArrayList<Word>> possibilities, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary)
    {
        Word result = new Word();
        ArrayList<Word> verbs = new ArrayList<>();
        ArrayList<Word> adjectives = new ArrayList<>();
        ArrayList<Word> naAdjectives = new ArrayList<>();
        ArrayList<Word> auxiliaryVerbs = new ArrayList<>();
        ArrayList<Word> particle = new ArrayList<>();
        boolean hasHenkaku = false;
        boolean hasRaGyoGodan = false;
        boolean hasKamiOrShimoIchidan = false;
        // Used to look up the next token's string. A particle candidate of the next token reads
        // from the others map, and an auxiliary candidate reads from the auxiliary verb map.
        HashMap<String, StaticWord> mapOthers = othersDictionary.getStaticDictionary();
        HashMap<String, StaticWord> mapAuxiliaryVerb = auxiliaryVerbDictionary.getStaticDictionary();
        // Set wherever result is assigned, so it tells the final step whether result still holds
        // the empty Word created above.
        boolean isFoundCorrectConnection = false;
        //run through possibility to get list of verbs, adjectives, particle
        for(Word element:possibility)
        {
            //fill verb, adjective and adjective verb list
            if(element.getType().indexOf("動詞") == 0)//verb
            {
                // The tests in this loop are prefix tests. 動詞 at position 0 excludes 助動詞 and 形容動詞,
                // which only contain it, so each class list gets its own candidates.
                verbs.add(element);
                // Records which verb classes appear among this token's candidates. When any flag
                // is set, the seven-argument judgeConnection lets only candidates of a flagged
                // class connect, and those get SUPERIOR.
                if(element.getType().indexOf("五段") != -1 && element.getType().indexOf("ラ行") != -1)
                {
                    hasRaGyoGodan = true;
                }
                else if(element.getType().indexOf("上一段") != -1 || element.getType().indexOf("下一段") != -1)
                {
                    // The flag tests are exclusive, so a candidate counts towards one flag only,
                    // checked in the order ラ行五段, 一段, 変格.
                    hasKamiOrShimoIchidan = true;
                }
                else if(element.getType().indexOf("変格") != -1 && (element.getType().indexOf("サ行") != -1 || element.getType().indexOf("ザ行") != -1) || element.getWord().indexOf("-") == 0 && element.getType().indexOf("変格") != -1 && element.getType().indexOf("カ行") != -1)
                {
                    // サ行 or ザ行 変格 always sets this flag. カ行 変格 sets it only when the word starts
                    // with "-", the shape getOriginalMode gives a whole-token conjugation.
                    hasHenkaku = true;
                }
                
            }
            else if(element.getType().indexOf("助動詞") == 0)//auxiliary verb
            {
                auxiliaryVerbs.add(element);
            }
            else if(element.getType().indexOf("形容詞") == 0)//adjective
            {
                adjectives.add(element);
            }
            else if(element.getType().indexOf("形容動詞") == 0)//na adjective
            {
                naAdjectives.add(element);
            }
            else if(element.getType().indexOf("助詞") == 0)//particle
            {
                particle.add(element);
            }
        }
        //*********************check condition again in Japanese***************************
        boolean isKaGyoHenkaku = false;
        // Cleared once any judgement gives a definite outcome, and it gates the fallback choices
        // below. It is shared across candidates, so an earlier candidate's outcome affects later
        // ones.
        boolean isNotFound = true;
        // Becomes true after a SUPERIOR match. It is passed to judgeConnection so that later verb
        // candidates return IS_IGNORED instead of replacing the kept one.
        boolean ignore = false;
        // Labelled so that inner loops over the next word's entries can end the candidate scan at
        // once.
        possibilityLoop:
        for(int j = 0;j < possibility.size();++j)
        {
            Word element = possibility.get(j);
            // The first candidate in list order whose type contains one of these non-conjugating
            // classes wins immediately. These are substring tests, so 名詞 matches any type
            // containing it. The 助詞 test cannot catch 助動詞, because 助動詞 does not contain 助詞 as a
            // run.
            if(element.getType().indexOf("名詞") >= 0)//noun
            {
                result = setElement(element);
                isFoundCorrectConnection = true;
                break;
            }
            else if(element.getType().indexOf("語尾") != -1)//end of word
            {
                result = setElement(element);
                isFoundCorrectConnection = true;
                break;
            }
            else if(element.getType().indexOf("括弧") != -1)//bracket
            {
                result = setElement(element);
                isFoundCorrectConnection = true;
                break;
            }
            else if(element.getType().indexOf("接続詞") != -1)//conjunction
            {
                result = setElement(element);
                isFoundCorrectConnection = true;
                break;
            }
            else if(element.getType().indexOf("疑問詞") != -1)//interrogative
            {
                result = setElement(element);
                isFoundCorrectConnection = true;
                break;
            }
            else if(element.getType().indexOf("指示語") != -1)//demonstrative
            {
                result = setElement(element);
                isFoundCorrectConnection = true;
                break;
            }
            else if(element.getType().indexOf("助詞") != -1)//particle
            {
                result = setElement(element);
                isFoundCorrectConnection = true;
                break;
            }
            else if(element.getType().indexOf("助動詞") != -1)//auxiliary verb
            {
                // An auxiliary verb candidate is chosen through a next-token entry that accepts
                // it, or else through the terminal and imperative fallbacks below.
                if(auxiliaryVerbs.size() > 0)
                {
                    ArrayList<StaticWord> words = new ArrayList<>();
                    // For the last token there is no next word, so words stays empty. An entry is
                    // added once per particle or auxiliary candidate of the next token, so the
                    // same entry can appear several times.
                    if(index + 1 < possibilities.size())
                    {
                        //collect dictionary entries of the latter word
                        for(Word value:possibilities.get(index + 1))
                        {
                            if(value.getType().indexOf("助詞") != -1)
                            {
                                words.add(mapOthers.get(values.get(index + 1)));
                            }
                            else if(value.getType().indexOf("助動詞") != -1)
                            {
                                words.add(mapAuxiliaryVerb.get(values.get(index + 1)));
                            }
                        }
                    }
                    int judgementType = 0;
                    for(StaticWord word:words)
                    {
                        // Called with ignore false, so the result is either MEANING_HAVING_LENGTH
                        // or IS_NOT_CORRECT_CONNECTION.
                        judgementType = judgeConnection(element, word, false, othersDictionary);
                        if(judgementType == MEANING_HAVING_LENGTH)
                        {
                            isNotFound = false;
                            // Keeps the candidate object itself rather than a copy. reprocess and
                            // checkConnection later change this object, which possibilities also
                            // holds.
                            result = element;
                            ignore = true;
                            isFoundCorrectConnection = true;
                            break possibilityLoop;
                        }
                    }
                    // With a next word present but no accepted connection, a terminal or
                    // imperative form is kept without stopping, so a later candidate can still
                    // replace it.
                    if(words.size() > 0)
                    {
                        if(isNotFound)
                        {
                            // With words non-empty, this condition reduces to !ignore. So after a
                            // SUPERIOR verb match on an earlier candidate, the auxiliary is not
                            // kept as a fallback.
                            if(words.size() > 0 && !ignore || words.size() <= 0)
                            {
                                if(element.getType().indexOf("終止形") != -1)
                                {
                                    result = setElement(element);
                                    isFoundCorrectConnection = true;
                                }
                                else if(element.getType().indexOf("命令形") != -1)
                                {
                                    result = setElement(element);
                                    isFoundCorrectConnection = true;
                                }
                            }
                        }
                    }
                    else
                    {
                        // Without a next word, only a terminal or imperative form can end the
                        // token, and the scan stops on it.
                        if(element.getType().indexOf("終止形") != -1)
                        {
                            result = setElement(element);
                            isFoundCorrectConnection = true;
                            break;
                        }
                        else if(element.getType().indexOf("命令形") != -1)
                        {
                            result = setElement(element);
                            isFoundCorrectConnection = true;
                            break;
                        }
                    }
                    // Skips the no-particle fallback below. That fallback is reached only when
                    // auxiliaryVerbs is empty, that is, when no candidate's type starts with 助動詞.
                    continue;
                }
                // Accepts the candidate as-is, with no connection test, when the token has no
                // candidate starting with 助詞.
                if(particle.size() <= 0)
                {
                    // As above, this is the candidate object itself, not a copy.
                    result = element;
                    isFoundCorrectConnection = true;
                    break;
                }
            }
            else if(element.getType().indexOf("形容詞") != -1 || element.getType().indexOf("形容動詞") != -1)
            {
                // This branch sits before the verb branch because 形容動詞 also contains 動詞; in the
                // other order, na adjectives would be judged as verbs. The next token's entries
                // are gathered the same way as for auxiliaries.
                ArrayList<StaticWord> words = new ArrayList<>();
                if(index + 1 < possibilities.size())
                {
                    //collect dictionary entries of the latter word
                    for(Word value:possibilities.get(index + 1))
                    {
                        if(value.getType().indexOf("助詞") != -1)
                        {
                            words.add(mapOthers.get(values.get(index + 1)));
                        }
                        else if(value.getType().indexOf("助動詞") != -1)
                        {
                            words.add(mapAuxiliaryVerb.get(values.get(index + 1)));
                        }
                    }
                }
                int judgementType = 0;
                for(StaticWord word:words)
                {
                    judgementType = judgeConnection(element, word, false, othersDictionary);
                    if(judgementType == IS_IGNORED)
                    {
                        isNotFound = false;
                        break;
                    }
                    else if(judgementType == MEANING_HAVING_LENGTH)
                    {
                        // A matching next-word rule keeps this adjective and ends the scan of all
                        // candidates.
                        isNotFound = false;
                        result = element;
                        isFoundCorrectConnection = true;
                        break possibilityLoop;
                    }
                }
                // Same fallback as for auxiliaries. With a next word present, a terminal or
                // imperative form is kept only while no SUPERIOR verb match exists, and the scan
                // goes on.
                if(words.size() > 0)
                {
                    if(isNotFound)
                    {
                        if(words.size() > 0 && !ignore || words.size() <= 0)
                        {
                            if(element.getType().indexOf("終止形") != -1)
                            {
                                result = setElement(element);
                                isFoundCorrectConnection = true;
                            }
                            else if(element.getType().indexOf("命令形") != -1)
                            {
                                result = setElement(element);
                                isFoundCorrectConnection = true;
                            }
                        }
                    }
                }
                else
                {
                    if(element.getType().indexOf("終止形") != -1)
                    {
                        result = setElement(element);
                        isFoundCorrectConnection = true;
                        break;
                    }
                    else if(element.getType().indexOf("命令形") != -1)
                    {
                        result = setElement(element);
                        isFoundCorrectConnection = true;
                        break;
                    }
                }
            }
            else if(element.getType().indexOf("動詞") != -1)
            {
                
                // Reached only by types containing 動詞 that no branch above caught. This arm
                // handles several competing verb candidates, and the else arm applies the same
                // rules when there is at most one.
                if(verbs.size() > 1)
                {
                    ArrayList<StaticWord> words = new ArrayList<>();
                    if(index + 1 < possibilities.size())
                    {
                        //collect dictionary entries of the latter word
                        for(Word value:possibilities.get(index + 1))
                        {
                            if(value.getType().indexOf("助詞") != -1)
                            {
                                words.add(mapOthers.get(values.get(index + 1)));
                            }
                            else if(value.getType().indexOf("助動詞") != -1)
                            {
                                words.add(mapAuxiliaryVerb.get(values.get(index + 1)));
                            }
                        }
                    }
                    int judgementType = 0;
                    for(StaticWord word:words)
                    {
                        // The seven-argument form grades the candidate by verb class, using the
                        // flags from the first pass. Once ignore is true, it returns IS_IGNORED
                        // without testing.
                        judgementType = judgeConnection(element, word, hasRaGyoGodan, hasHenkaku, hasKamiOrShimoIchidan, ignore, othersDictionary);
                        if(judgementType == IS_IGNORED)
                        {
                            isNotFound = false;
                            break;
                        }
                        else if(judgementType == IS_NOT_CORRECT_CONNECTION)
                        {
                            // This entry rejected the candidate; another entry of the next word
                            // may still accept it.
                            continue;
                        }
                        else if(judgementType == KA_GYO_HENKAKU_PRONUNCIATION)
                        {
                            // Remembered across entries and candidates, and used below only when
                            // no entry gave a better outcome.
                            isKaGyoHenkaku = true;
                        }
                        else if(judgementType == INFERIOR_PRONONCIATION)
                        {
                            isNotFound = false;
                            isFoundCorrectConnection = true;
                            result = element;
                            //judge not to process next element with prefer condition
                            if(adjectives.size() <= 0 && naAdjectives.size() <= 0 && auxiliaryVerbs.size() <= 0 && element.getType().indexOf("五段") != -1 && element.getType().indexOf("ラ行") != -1 || element.getType().indexOf("五段") < 0)
                            {
                                // && binds tighter than ||. The scan stops when the candidate is
                                // not 五段 at all, or when it is ラ行五段 and no adjective, na adjective
                                // or auxiliary candidate exists. Any other 五段 candidate is kept
                                // while the scan continues, so a later candidate may replace it.
                                break possibilityLoop;
                            }
                        }
                        else if(judgementType == SUPERIOR_PRONONCIATION)
                        {
                            isNotFound = false;
                            ignore = true;
                            result = element;
                            isFoundCorrectConnection = true;
                            //judge not to process next element with prefer condition
                            if(adjectives.size() > 0 || naAdjectives.size() > 0 || auxiliaryVerbs.size() > 0)
                            {
                                // When adjective, na adjective or auxiliary candidates exist, only
                                // the entry loop ends. Those candidates are still tested and can
                                // replace this verb. Otherwise the whole candidate scan ends.
                                break;
                            }
                            else
                            {
                                break possibilityLoop;
                            }
                        }
                    }
                    // Without a next word, terminal and imperative forms and the 連用形 cases below
                    // are the ways a verb candidate can end the scan.
                    if(words.size() <= 0)
                    {
                        if(isKaGyoHenkaku)
                        {
                            result = element;
                            isFoundCorrectConnection = true;
                            continue;
                        }
                        else if(element.getType().indexOf("終止形") != -1)
                        {
                            result = setElement(element);
                            isFoundCorrectConnection = true;
                            break;
                        }
                        else if(element.getType().indexOf("命令形") != -1)
                        {
                            result = setElement(element);
                            isFoundCorrectConnection = true;
                            break;
                        }
                        /*check one three-type い in adjective verb*/
                        else if(element.getType().indexOf("動詞") == 0 && element.getType().indexOf("五段") != -1 && element.getType().indexOf("連用形") != -1 && element.getType().indexOf("二型") != -1 && values.get(index).lastIndexOf("い") == values.get(index).length() - 1 || element.getType().indexOf("動詞") == 0 && !(element.getType().indexOf("五段") >= 0) && element.getType().indexOf("連用形") != -1)
                        {
                            // Accepts a 連用形 verb when it is not 五段, or when it is 五段 二型 and the
                            // token ends in い. For a two-character token ending in い, lastIndexOf
                            // gives 1 and length - 1 is 1, so the test holds.
                            result = setElement(element);
                            isFoundCorrectConnection = true;
                            break;
                        }
                    }
                    else
                    {
                        // A カ行変格 outcome from the entries keeps the verb only if nothing better
                        // was found, and scanning continues.
                        if(isNotFound && isKaGyoHenkaku)
                        {
                            isFoundCorrectConnection = true;
                            result = element;
                            continue;
                        }
                        // With words non-empty, the parenthesis reduces to !ignore, so these
                        // fallbacks apply only while no SUPERIOR match exists. They use continue
                        // rather than break, so a later candidate can still replace the choice.
                        if(isNotFound && (words.size() > 0 && !ignore || words.size() <= 0))
                        {
                            if(element.getType().indexOf("終止形") != -1)
                            {
                                isFoundCorrectConnection = true;
                                result = setElement(element);
                                continue;
                            }
                            else if(element.getType().indexOf("命令形") != -1)
                            {
                                isFoundCorrectConnection = true;
                                result = setElement(element);
                                continue;
                            }
                            /*check one three-type い in adjective verb*/
                            else if(element.getType().indexOf("動詞") == 0 && element.getType().indexOf("五段") != -1 && element.getType().indexOf("連用形") != -1 && element.getType().indexOf("二型") != -1 && values.get(index).lastIndexOf("い") == values.get(index).length() - 1 || element.getType().indexOf("動詞") == 0 && !(element.getType().indexOf("五段") >= 0) && element.getType().indexOf("連用形") != -1)
                            {
                                isFoundCorrectConnection = true;
                                result = setElement(element);
                                continue;
                            }
                        }
                    }
                }
                else
                {
                    // At most one verb candidate: the judgement and fallbacks are the same as in
                    // the branch above.
                    ArrayList<StaticWord> words = new ArrayList<>();
                    if(index + 1 < possibilities.size())
                    {
                        //collect dictionary entries of the latter word
                        for(Word value:possibilities.get(index + 1))
                        {
                            if(value.getType().indexOf("助詞") != -1)
                            {
                                words.add(mapOthers.get(values.get(index + 1)));
                            }
                            else if(value.getType().indexOf("助動詞") != -1)
                            {
                                words.add(mapAuxiliaryVerb.get(values.get(index + 1)));
                            }
                        }
                    }
                    int judgementType = 0;
                    for(StaticWord word:words)
                    {
                        judgementType = judgeConnection(element, word, hasRaGyoGodan, hasHenkaku, hasKamiOrShimoIchidan, ignore, othersDictionary);
                        if(judgementType == IS_IGNORED)
                        {
                            isNotFound = false;
                            break;
                        }
                        else if(judgementType == IS_NOT_CORRECT_CONNECTION)
                        {
                            continue;
                        }
                        else if(judgementType == KA_GYO_HENKAKU_PRONUNCIATION)
                        {
                            isKaGyoHenkaku = true;
                        }
                        else if(judgementType == INFERIOR_PRONONCIATION)
                        {
                            isNotFound = false;
                            isFoundCorrectConnection = true;
                            result = element;
                            //judge not to process next element with prefer condition
                            if(adjectives.size() <= 0 && naAdjectives.size() <= 0 && auxiliaryVerbs.size() <= 0 && element.getType().indexOf("五段") != -1 && element.getType().indexOf("ラ行") != -1 || element.getType().indexOf("五段") < 0)
                            {
                                break possibilityLoop;
                            }
                        }
                        else if(judgementType == SUPERIOR_PRONONCIATION)
                        {
                            isNotFound = false;
                            ignore = true;
                            result = element;
                            isFoundCorrectConnection = true;
                            //judge not to process next element with prefer condition
                            if(adjectives.size() > 0 || naAdjectives.size() > 0 || auxiliaryVerbs.size() > 0)
                            {
                                break;
                            }
                            else
                            {
                                break possibilityLoop;
                            }
                        }
                    }
                    if(words.size() <= 0)
                    {
                        if(isKaGyoHenkaku)
                        {
                            result = element;
                            isFoundCorrectConnection = true;
                            continue;
                        }
                        else if(element.getType().indexOf("終止形") != -1)
                        {
                            result = setElement(element);
                            isFoundCorrectConnection = true;
                            break;
                        }
                        else if(element.getType().indexOf("命令形") != -1)
                        {
                            result = setElement(element);
                            isFoundCorrectConnection = true;
                            break;
                        }
                        /*check one three-type い in adjective verb*/
                        else if(element.getType().indexOf("動詞") == 0 && element.getType().indexOf("五段") != -1 && element.getType().indexOf("連用形") != -1 && element.getType().indexOf("二型") != -1 && values.get(index).lastIndexOf("い") == values.get(index).length() - 1 || element.getType().indexOf("動詞") == 0 && !(element.getType().indexOf("五段") >= 0) && element.getType().indexOf("連用形") != -1)
                        {
                            result = setElement(element);
                            isFoundCorrectConnection = true;
                            break;
                        }
                    }
                    else
                    {
                        if(isNotFound && isKaGyoHenkaku)
                        {
                            isFoundCorrectConnection = true;
                            result = element;
                            continue;
                        }
                        if(isNotFound && (words.size() > 0 && !ignore || words.size() <= 0))
                        {
                            if(element.getType().indexOf("終止形") != -1)
                            {
                                isFoundCorrectConnection = true;
                                result = setElement(element);
                                continue;
                            }
                            else if(element.getType().indexOf("命令形") != -1)
                            {
                                isFoundCorrectConnection = true;
                                result = setElement(element);
                                continue;
                            }
                            /*check one three-type い in adjective verb*/
                            else if(element.getType().indexOf("動詞") == 0 && element.getType().indexOf("五段") != -1 && element.getType().indexOf("連用形") != -1 && element.getType().indexOf("二型") != -1 && values.get(index).lastIndexOf("い") == values.get(index).length() - 1 || element.getType().indexOf("動詞") == 0 && !(element.getType().indexOf("五段") >= 0) && element.getType().indexOf("連用形") != -1)
                            {
                                isFoundCorrectConnection = true;
                                result = setElement(element);
                                continue;
                            }
                        }
                    }
                }
            }
        }
        // Every assignment to result above also sets the flag. So here result is still the empty
        // Word from the start, and it is filled as a noun from the raw token.
        if(!isFoundCorrectConnection)
        {
            //add the word as noun
            //it means any pronunciation which the system cannot recognize
            result.setWord(values.get(index));
            result.setType("名詞");
            result.setFrequency(1);
        }
        return result;
    }

    /**
     * Tests whether the next word's dictionary entry accepts element. The result is IS_IGNORED
     * when ignore is true, MEANING_HAVING_LENGTH when a rule accepts the element, and
     * IS_NOT_CORRECT_CONNECTION otherwise. Most rules accept only elements whose type starts with
     * 形容詞, 形容動詞 or 助動詞. The 全語, 準体助詞, 格助詞, 文末 and 文節末尾 rules accept any class.
     */
    public int judgeConnection(Word element, StaticWord word, boolean ignore, StaticOthersDictionary othersDictionary)//if ignore = true, does not check because many connection for this word is accepted
    {
        int result = IS_NOT_FOUND;
        HashMap<String, StaticWord> mapOthers = othersDictionary.getStaticDictionary();
        boolean isCorrectConnection = false;
        if(!ignore)
        {
            // An auxiliary verb entry carries full five-field rules, matched field by field
            // against the element type.
            if(word.getType().contains("助動詞"))
            {
                // The element type must have at least five '='-separated fields, as
                // listAllPossibilities builds for conjugated forms; fewer throw
                // ArrayIndexOutOfBoundsException. For example, a=b=c=d=e gives wordType a,
                // pronunciationType c and mode d.
                String[] informations= element.getType().split("=");
                String wordType = informations[0];
                String conjugationType = informations[1];
                String pronunciationType = informations[2];
                String mode = informations[3];
                String modeOption = informations[4];
                for(String connection:word.getConnection())
                {
                    // Each rule has the same five fields, and fewer than five throw as well.
                    informations= connection.split("=");
                    String demandedWordType = informations[0];
                    String demandedConjugationType = informations[1];
                    String demandedPronunciationType = informations[2];
                    String demandedMode = informations[3];
                    String demandedModeOption = informations[4];
                    // NULL in a rule field matches anything. The pronunciation field matches by
                    // containment, so a rule field naming several values accepts each of them. It
                    // also matches by equality with the element's own word.
                    if((demandedWordType.equals(wordType) || demandedWordType.equals("NULL")) && (demandedConjugationType.equals(conjugationType) || demandedConjugationType.equals("NULL")) && (demandedPronunciationType.indexOf(pronunciationType) != -1 || demandedPronunciationType.equals("NULL") || demandedPronunciationType.equals(element.getWord())) && (demandedMode.equals(mode) || demandedMode.equals("NULL")) && (demandedModeOption.equals(modeOption) || demandedModeOption.equals("NULL")))
                    {
                        // Only adjectives, na adjectives and auxiliary verbs are accepted here; a
                        // matching verb leaves the result unchanged.
                        if(element.getType().indexOf("形容詞") == 0 || element.getType().indexOf("形容動詞") == 0 || element.getType().indexOf("助動詞") == 0)
                        {
                            //accept adjective, adjective verb
                            result = MEANING_HAVING_LENGTH;
                            isCorrectConnection = true;
                            break;
                        }
                    }
                }
            }
            else
            {
                // Particle entries have short rules. Only fields 1, 3 and 4 of the element type
                // are read, but the type still needs five fields.
                String[] informations= element.getType().split("=");
                String conjugationType = informations[1];
                String mode = informations[3];
                String modeOption = informations[4];
                for(String connection:word.getConnection())
                {
                    informations = connection.split("=");
                    // Two-field rules give a mode and a mode option.
                    if(informations.length > 1)
                    {
                        String demandedMode = informations[0];
                        String demandedModeOption = informations[1];
                        // The mode option must match only for 五段; other conjugation types are
                        // judged by mode alone.
                        if((conjugationType.equals("五段") && (demandedMode.equals(mode) || demandedMode.equals("NULL")) && (demandedModeOption.equals(modeOption) || demandedModeOption.equals("NULL"))) || (!conjugationType.equals("五段") && (demandedMode.equals(mode) || demandedMode.equals("NULL"))))
                        {
                            if(element.getType().indexOf("形容詞") == 0 || element.getType().indexOf("形容動詞") == 0 || element.getType().indexOf("助動詞") == 0)
                            {
                                //accept adjective, adjective verb
                                result = MEANING_HAVING_LENGTH;
                                isCorrectConnection = true;
                                break;
                            }
                        }
                        
                    }
                    else
                    {
                        String demandedMode = informations[0];
                        // Accepts a terminal form and keeps reading rules, so the result can
                        // already be set while later rules are checked.
                        if(demandedMode.equals("全語"))
                        {
                            if(mode.equals("終止形"))
                            {
                                result = MEANING_HAVING_LENGTH;
                                isCorrectConnection = true;
                                continue;
                            }
                            continue;
                        }
                        else if(demandedMode.equals("準体助詞") || demandedMode.equals("格助詞"))
                        {
                            // Accepts when the element's own word is in the others dictionary with
                            // this type detail. The loop does not stop on a hit.
                            if(mapOthers.containsKey(element.getWord()))
                            {
                                StaticWord others = mapOthers.get(element.getWord());
                                for(String typeDetail:others.getTypeDetail())
                                {
                                    if(demandedMode.equals(typeDetail))
                                    {
                                        result = MEANING_HAVING_LENGTH;
                                        isCorrectConnection = true;
                                    }
                                }
                            }
                            continue;
                        }
                        else if(demandedMode.equals("文末") || demandedMode.equals("文節末尾"))
                        {
                            // Sentence or phrase end: any terminal or imperative form is accepted,
                            // whatever its class.
                            if(element.getType().indexOf("終止形") != -1 || element.getType().indexOf("命令形") != -1)
                            {
                                //accept adjective, adjective verb
                                result = MEANING_HAVING_LENGTH;
                                isCorrectConnection = true;
                                break;
                            }
                            continue;
                        }
                        else if(demandedMode.equals(mode) || demandedMode.equals("NULL"))
                        {
                            // Mode equality or a NULL rule, and even then only for adjective-like
                            // classes.
                            if(element.getType().indexOf("形容詞") == 0 || element.getType().indexOf("形容動詞") == 0 || element.getType().indexOf("助動詞") == 0)
                            {
                                //accept adjective, adjective verb
                                result = MEANING_HAVING_LENGTH;
                                isCorrectConnection = true;
                                break;
                            }
                            continue;
                        }
                    }
                }
            }
        }
        else
        {
            result = IS_IGNORED;
            return result;
        }
        // Any accepted rule overrides the default; otherwise the outcome is rejection.
        if(!isCorrectConnection)
        {
            result = IS_NOT_CORRECT_CONNECTION;
        }
        return result;
    }
    
    /**
     * Verb version of judgeConnection. It uses the same rule matching, but grades a match by verb
     * class. SUPERIOR goes to an element of a class flagged by hasHenkaku, hasRaGyoGodan or
     * hasKamiOrShimoIchidan. With no flags set, a カ行変格 element whose word starts with "-" gets
     * KA_GYO_HENKAKU_PRONUNCIATION, and other classes get INFERIOR. When a flag is set but the
     * element is not of a flagged class, the match counts for nothing.
     */
    public int judgeConnection(Word element, StaticWord word, boolean hasRaGyoGodan, boolean hasHenkaku, boolean hasKamiOrShimoIchidan, boolean ignore, StaticOthersDictionary othersDictionary)//if ignore = true, does not check because many connection for this word is accepted
    {
        int result = IS_NOT_FOUND;
        HashMap<String, StaticWord> mapOthers = othersDictionary.getStaticDictionary();
        boolean isCorrectConnection = false;
        if(!ignore)
        {
            if(word.getType().contains("助動詞"))
            {
                String[] informations= element.getType().split("=");
                String wordType = informations[0];
                String conjugationType = informations[1];
                String pronunciationType = informations[2];
                String mode = informations[3];
                String modeOption = informations[4];
                for(String connection:word.getConnection())
                {
                    informations= connection.split("=");
                    String demandedWordType = informations[0];
                    String demandedConjugationType = informations[1];
                    String demandedPronunciationType = informations[2];
                    String demandedMode = informations[3];
                    String demandedModeOption = informations[4];
                    // Unlike the four-argument version, the pronunciation field is not compared
                    // with the element's word.
                    if((demandedWordType.equals(wordType) || demandedWordType.equals("NULL")) && (demandedConjugationType.equals(conjugationType) || demandedConjugationType.equals("NULL")) && (demandedPronunciationType.indexOf(pronunciationType) != -1 || demandedPronunciationType.equals("NULL")) && (demandedMode.equals(mode) || demandedMode.equals("NULL")) && (demandedModeOption.equals(modeOption) || demandedModeOption.equals("NULL")))
                    {
                        if(!ignore)
                        {
                            // Branch order fixes the priority: サ行変格, then ラ行五段, then 一段. The first
                            // hit stops the rule loop.
                            if(hasHenkaku && element.getType().indexOf("サ行") != -1 && element.getType().indexOf("変格") != -1)
                            {
                                element.setType(element.getType());
                                result = SUPERIOR_PRONONCIATION;
                                isCorrectConnection = true;
                                break;
                            }
                            else if(hasRaGyoGodan && element.getType().indexOf("五段") != -1 && element.getType().indexOf("ラ行") != -1)
                            {
                                element.setType(element.getType());
                                result = SUPERIOR_PRONONCIATION;
                                isCorrectConnection = true;
                                break;
                            }
                            else if(hasKamiOrShimoIchidan && (element.getType().indexOf("上一段") != -1 || element.getType().indexOf("下一段") != -1))
                            {
                                element.setType(element.getType());
                                result = SUPERIOR_PRONONCIATION;
                                isCorrectConnection = true;
                                break;
                            }
                            else if(!hasHenkaku && !hasRaGyoGodan && !hasKamiOrShimoIchidan)
                            {
                                // Reached only when no class flag is set.
                                if(element.getType().indexOf("変格") != -1 && element.getType().indexOf("カ行") != -1)
                                {
                                    // Whether or not the word starts with "-", the rule loop
                                    // continues. A カ行変格 element without the leading "-" gets no
                                    // acceptance from this rule.
                                    if(element.getWord().indexOf("-") == 0  && element.getType().indexOf("変格") != -1 && element.getType().indexOf("カ行") != -1)
                                    {
                                        result = KA_GYO_HENKAKU_PRONUNCIATION;
                                        isCorrectConnection = true;
                                    }
                                    continue;
                                }
                                else
                                {
                                    // There is no break, so later rules are still read. For the
                                    // same element and flags, they can only repeat this outcome.
                                    result = INFERIOR_PRONONCIATION;
                                    isCorrectConnection = true;
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                // Particle rules, graded with the same class ladder wherever a rule accepts the
                // form.
                String[] informations= element.getType().split("=");
                String conjugationType = informations[1];
                String mode = informations[3];
                String modeOption = informations[4];
                for(String connection:word.getConnection())
                {
                    informations = connection.split("=");
                    if(informations.length > 1)
                    {
                        String demandedMode = informations[0];
                        String demandedModeOption = informations[1];
                        if((conjugationType.equals("五段") && (demandedMode.equals(mode) || demandedMode.equals("NULL")) && (demandedModeOption.equals(modeOption) || demandedModeOption.equals("NULL"))) || (!conjugationType.equals("五段") && (demandedMode.equals(mode) || demandedMode.equals("NULL"))))
                        {
                            if(!ignore)
                            {
                                if(hasHenkaku && element.getType().indexOf("サ行") != -1 && element.getType().indexOf("変格") != -1)
                                {
                                    element.setType(element.getType());
                                    result = SUPERIOR_PRONONCIATION;
                                    isCorrectConnection = true;
                                    break;
                                }
                                else if(hasRaGyoGodan && element.getType().indexOf("五段") != -1 && element.getType().indexOf("ラ行") != -1)
                                {
                                    element.setType(element.getType());
                                    result = SUPERIOR_PRONONCIATION;
                                    isCorrectConnection = true;
                                    break;
                                }
                                else if(hasKamiOrShimoIchidan && (element.getType().indexOf("上一段") != -1 || element.getType().indexOf("下一段") != -1))
                                {
                                    element.setType(element.getType());
                                    result = SUPERIOR_PRONONCIATION;
                                    isCorrectConnection = true;
                                    break;
                                }
                                else if(!hasHenkaku && !hasRaGyoGodan && !hasKamiOrShimoIchidan)
                                {
                                    if(element.getType().indexOf("変格") != -1 && element.getType().indexOf("カ行") != -1)
                                    {
                                        if(element.getWord().indexOf("-") == 0  && element.getType().indexOf("変格") != -1 && element.getType().indexOf("カ行") != -1)
                                        {
                                            result = KA_GYO_HENKAKU_PRONUNCIATION;
                                            isCorrectConnection = true;
                                        }
                                        continue;
                                    }
                                    else
                                    {
                                        result = INFERIOR_PRONONCIATION;
                                        isCorrectConnection = true;
                                    }
                                }
                            }
                        }
                        
                    }
                    else
                    {
                        String demandedMode = informations[0];
                        // A whole-word rule accepts only a terminal form; other modes go on to the
                        // next rule.
                        if(demandedMode.equals("全語"))
                        {
                            if(mode.equals("終止形"))
                            {
                                if(!ignore)
                                {
                                    if(hasHenkaku && element.getType().indexOf("サ行") != -1 && element.getType().indexOf("変格") != -1)
                                    {
                                        element.setType(element.getType());
                                        result = SUPERIOR_PRONONCIATION;
                                        isCorrectConnection = true;
                                        break;
                                    }
                                    else if(hasRaGyoGodan && element.getType().indexOf("五段") != -1 && element.getType().indexOf("ラ行") != -1)
                                    {
                                        element.setType(element.getType());
                                        result = SUPERIOR_PRONONCIATION;
                                        isCorrectConnection = true;
                                        break;
                                    }
                                    else if(hasKamiOrShimoIchidan && (element.getType().indexOf("上一段") != -1 || element.getType().indexOf("下一段") != -1))
                                    {
                                        element.setType(element.getType());
                                        result = SUPERIOR_PRONONCIATION;
                                        isCorrectConnection = true;
                                        break;
                                    }
                                    else if(!hasHenkaku && !hasRaGyoGodan && !hasKamiOrShimoIchidan)
                                    {
                                        if(element.getType().indexOf("変格") != -1 && element.getType().indexOf("カ行") != -1)
                                        {
                                            if(element.getWord().indexOf("-") == 0  && element.getType().indexOf("変格") != -1 && element.getType().indexOf("カ行") != -1)
                                            {
                                                result = KA_GYO_HENKAKU_PRONUNCIATION;
                                                isCorrectConnection = true;
                                            }
                                            continue;
                                        }
                                        else
                                        {
                                            result = INFERIOR_PRONONCIATION;
                                            isCorrectConnection = true;
                                        }
                                    }
                                }
                            }
                            continue;
                        }
                        else if(demandedMode.equals("準体助詞") || demandedMode.equals("格助詞"))
                        {
                            // The break statements in the ladder below leave only the type-detail
                            // loop. The continue after it then moves on to the next rule.
                            if(mapOthers.containsKey(element.getWord()))
                            {
                                StaticWord others = mapOthers.get(element.getWord());
                                for(String typeDetail:others.getTypeDetail())
                                {
                                    if(demandedMode.equals(typeDetail))
                                    {
                                        if(!ignore)
                                        {
                                            if(hasHenkaku && element.getType().indexOf("サ行") != -1 && element.getType().indexOf("変格") != -1)
                                            {
                                                element.setType(element.getType());
                                                result = SUPERIOR_PRONONCIATION;
                                                isCorrectConnection = true;
                                                break;
                                            }
                                            else if(hasRaGyoGodan && element.getType().indexOf("五段") != -1 && element.getType().indexOf("ラ行") != -1)
                                            {
                                                element.setType(element.getType());
                                                result = SUPERIOR_PRONONCIATION;
                                                isCorrectConnection = true;
                                                break;
                                            }
                                            else if(hasKamiOrShimoIchidan && (element.getType().indexOf("上一段") != -1 || element.getType().indexOf("下一段") != -1))
                                            {
                                                element.setType(element.getType());
                                                result = SUPERIOR_PRONONCIATION;
                                                isCorrectConnection = true;
                                                break;
                                            }
                                            else if(!hasHenkaku && !hasRaGyoGodan && !hasKamiOrShimoIchidan)
                                            {
                                                if(element.getType().indexOf("変格") != -1 && element.getType().indexOf("カ行") != -1)
                                                {
                                                    if(element.getWord().indexOf("-") == 0  && element.getType().indexOf("変格") != -1 && element.getType().indexOf("カ行") != -1)
                                                    {
                                                        result = KA_GYO_HENKAKU_PRONUNCIATION;
                                                        isCorrectConnection = true;
                                                    }
                                                    continue;
                                                }
                                                else
                                                {
                                                    result = INFERIOR_PRONONCIATION;
                                                    isCorrectConnection = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            continue;
                        }
                        else if(demandedMode.equals("文末") || demandedMode.equals("文節末尾"))
                        {
                            if(element.getType().indexOf("終止形") != -1 || element.getType().indexOf("命令形") != -1)
                            {
                                if(!ignore)
                                {
                                    if(hasHenkaku && element.getType().indexOf("サ行") != -1 && element.getType().indexOf("変格") != -1)
                                    {
                                        element.setType(element.getType());
                                        result = SUPERIOR_PRONONCIATION;
                                        isCorrectConnection = true;
                                        break;
                                    }
                                    else if(hasRaGyoGodan && element.getType().indexOf("五段") != -1 && element.getType().indexOf("ラ行") != -1)
                                    {
                                        element.setType(element.getType());
                                        result = SUPERIOR_PRONONCIATION;
                                        isCorrectConnection = true;
                                        break;
                                    }
                                    else if(hasKamiOrShimoIchidan && (element.getType().indexOf("上一段") != -1 || element.getType().indexOf("下一段") != -1))
                                    {
                                        element.setType(element.getType());
                                        result = SUPERIOR_PRONONCIATION;
                                        isCorrectConnection = true;
                                        break;
                                    }
                                    else if(!hasHenkaku && !hasRaGyoGodan && !hasKamiOrShimoIchidan)
                                    {
                                        if(element.getType().indexOf("変格") != -1 && element.getType().indexOf("カ行") != -1)
                                        {
                                            if(element.getWord().indexOf("-") == 0  && element.getType().indexOf("変格") != -1 && element.getType().indexOf("カ行") != -1)
                                            {
                                                result = KA_GYO_HENKAKU_PRONUNCIATION;
                                                isCorrectConnection = true;
                                            }
                                            continue;
                                        }
                                        else
                                        {
                                            result = INFERIOR_PRONONCIATION;
                                            isCorrectConnection = true;
                                        }
                                    }
                                }
                            }
                            continue;
                        }
                        else if(demandedMode.equals(mode) && element.getType().indexOf("二型") < 0)
                        {
                            if(!ignore)
                            {
                                if(hasHenkaku && element.getType().indexOf("サ行") != -1 && element.getType().indexOf("変格") != -1)
                                {
                                    element.setType(element.getType());
                                    result = SUPERIOR_PRONONCIATION;
                                    isCorrectConnection = true;
                                    break;
                                }
                                else if(hasRaGyoGodan && element.getType().indexOf("五段") != -1 && element.getType().indexOf("ラ行") != -1)
                                {
                                    element.setType(element.getType());
                                    result = SUPERIOR_PRONONCIATION;
                                    isCorrectConnection = true;
                                    break;
                                }
                                else if(hasKamiOrShimoIchidan && (element.getType().indexOf("上一段") != -1 || element.getType().indexOf("下一段") != -1))
                                {
                                    element.setType(element.getType());
                                    result = SUPERIOR_PRONONCIATION;
                                    isCorrectConnection = true;
                                    break;
                                }
                                else if(!hasHenkaku && !hasRaGyoGodan && !hasKamiOrShimoIchidan)
                                {
                                    if(element.getType().indexOf("変格") != -1 && element.getType().indexOf("カ行") != -1)
                                    {
                                        if(element.getWord().indexOf("-") == 0  && element.getType().indexOf("変格") != -1 && element.getType().indexOf("カ行") != -1)
                                        {
                                            result = KA_GYO_HENKAKU_PRONUNCIATION;
                                            isCorrectConnection = true;
                                        }
                                        continue;
                                    }
                                    else
                                    {
                                        result = INFERIOR_PRONONCIATION;
                                        isCorrectConnection = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        else
        {
            result = IS_IGNORED;
            return result;
        }
        if(!isCorrectConnection)
        {
            result = IS_NOT_CORRECT_CONNECTION;
        }
        return result;
    }
    
    /**
     * Runs once after merging settles. It cuts every type with more than one '=' field down to its
     * first three, in place, and returns the same list. For example, 動詞=五段=ラ行=連用形=一型 becomes
     * 動詞=五段=ラ行. Every type with more than one field must have at least three.
     */
    public ArrayList<Word> reprocess(ArrayList<Word> values)
    {
        ArrayList<Word> result = values;
        for(Word value:result)
        {
            String[] informations = value.getType().split("=");
            if(informations.length > 1)
            {
                value.setType(informations[0] + "=" + informations[1] + "=" + informations[2]);
            }
        }
        return result;
    }

    /**
     * Second analysis stage. It walks the chosen words, with sources as the parallel list of
     * surface strings, and merges a word into its predecessor when the predecessor breaks the
     * word's connection rules or when the pair forms one unit. It stops after the first merge.
     * Both values, returned as the same list, and sources are edited in place.
     */
    public ArrayList<Word> checkConnection(ArrayList<Word> values, ArrayList<String> sources, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary)
    {
        //第２段階の形態素解析
        ArrayList<Word> result = values;
        HashMap<String, StaticWord> mapOthers = othersDictionary.getStaticDictionary();
        HashMap<String, StaticWord> mapAuxiliaryVerb = auxiliaryVerbDictionary.getStaticDictionary();
        // Records whether a merge happened, which decides whether words are reset to their source
        // strings before returning.
        boolean isConnected = false;
        for(int i = 0;i < result.size();++i)
        {
            // Only a type of exactly 助詞 is checked, so particle types carrying extra fields are
            // not. The surface string, not the analysed word, is looked up.
            if(result.get(i).getType().equals("助詞") && mapOthers.containsKey(sources.get(i)))
            {
                StaticWord particle = mapOthers.get(sources.get(i));
                // The first word has no predecessor and cannot be merged by this rule.
                if(i - 1 >= 0)
                {
                    // Starts as a merge request, and any rule the predecessor satisfies clears it.
                    // So a particle merges only when no rule fits.
                    boolean mustConnect = true;
                    for(String connection:((StaticOthers)particle).getConnection())
                    {
                        String[] informations= connection.split("=");
                        if(informations.length > 1)
                        {
                            String demandedMode = informations[0];
                            String demandedModeOption = informations[1];
                            // Two-field rules apply only to a conjugating predecessor, whose type
                            // must then have five fields.
                            if(result.get(i - 1).getType().indexOf("動詞") == 0 || result.get(i - 1).getType().indexOf("形容詞") == 0 || result.get(i - 1).getType().indexOf("形容動詞") == 0 || result.get(i - 1).getType().indexOf("助動詞") == 0)
                            {
                                informations = result.get(i - 1).getType().split("=");
                                String conjugationType = informations[1];
                                String mode = informations[3];
                                String modeOption = informations[4];
                                // && binds tighter than ||. The rule fits when its mode contains
                                // the predecessor's mode and either the option matches for 五段 or
                                // the predecessor's option is NULL; the next branch covers non-五段
                                // forms by mode alone. Containment rather than equality lets one
                                // rule field name several modes.
                                if(conjugationType.equals("五段") && demandedMode.indexOf(mode) != -1 && modeOption.equals(demandedModeOption) || demandedMode.indexOf(mode) != -1 && modeOption.equals("NULL"))
                                {
                                    mustConnect = false;
                                }
                                else if(!(conjugationType.equals("五段")) && demandedMode.indexOf(mode) != -1)
                                {
                                    mustConnect = false;
                                }
                            }
                        }
                        else
                        {
                            // Single-field rules name a class, a mode or a position that the
                            // predecessor must match.
                            String demandedMode = informations[0];
                            Word formerWord = result.get(i - 1);
                            if(demandedMode.equals("全語"))
                            {
                                // Any non-conjugating predecessor fits a whole-word rule; a
                                // conjugating one fits only in terminal form.
                                if(formerWord.getType().indexOf("動詞") == 0 || formerWord.getType().indexOf("形容詞") == 0 || formerWord.getType().indexOf("形容動詞") == 0 || formerWord.getType().indexOf("助動詞") == 0)
                                {
                                    if(formerWord.getType().indexOf("終止形") != -1)
                                    {
                                        mustConnect = false;
                                    }
                                }
                                else
                                {
                                    mustConnect = false;
                                }
                                continue;
                            }
                            else if(demandedMode.equals("準体助詞") || demandedMode.equals("格助詞"))
                            {
                                // Fits when the predecessor's word is an others entry with this
                                // type detail.
                                if(mapOthers.containsKey(formerWord.getWord()))
                                {
                                    StaticWord others = mapOthers.get(formerWord.getWord());
                                    for(String typeDetail:others.getTypeDetail())
                                    {
                                        if(demandedMode.equals(typeDetail))
                                        {
                                            mustConnect = false;
                                        }
                                    }
                                }
                                continue;
                            }
                            else if(demandedMode.equals("文末") || demandedMode.equals("文節末尾"))
                            {
                                if(formerWord.getType().indexOf("終止形") != -1 || formerWord.getType().indexOf("命令形") != -1)
                                {
                                    mustConnect = false;
                                }
                                continue;
                            }
                            else if(!(formerWord.getType().indexOf(demandedMode) != -1) && !demandedMode.equals("NULL"))
                            {
                                // Reached when the predecessor's type does not contain the rule's
                                // class. Brackets and word endings still fit, and so does a plain
                                // 指示語 or 名詞 under a rule mentioning 体言.
                                if(result.get(i - 1).getType().indexOf("括弧") != -1 || result.get(i - 1).getType().indexOf("語尾") != -1 || connection.indexOf("体言") != -1 && (result.get(i - 1).getType().equals("指示語") || result.get(i - 1).getType().equals("名詞")))
                                {
                                    mustConnect = false;
                                }
                                continue;
                            }
                            else if(connection.indexOf("未然形") != -1 || connection.indexOf("連用形") != -1 || connection.indexOf("終止形") != -1 || connection.indexOf("連体形") != -1 || connection.indexOf("仮定形") != -1 || connection.indexOf("命令形") != -1)
                            {
                                // Reached when the predecessor's type contains the rule text or
                                // the rule is NULL. A rule that names none of the six conjugation
                                // forms clears nothing here, so a bare NULL rule fits nothing.
                                if(result.get(i - 1).getType().indexOf("動詞") != -1 || result.get(i - 1).getType().indexOf("形容詞") != -1 || result.get(i - 1).getType().indexOf("形容動詞") != -1 || result.get(i - 1).getType().indexOf("助動詞") != -1)
                                {
                                    informations = result.get(i - 1).getType().split("=");
                                    String mode = informations[3];
                                    String modeOption = informations[4];
                                    // Fits when the rule contains the predecessor's mode, except
                                    // for 五段 二型 forms.
                                    if(connection.indexOf(mode) != -1 && (result.get(i - 1).getType().indexOf("五段") != -1 && !(modeOption.equals("二型"))) || connection.indexOf(mode) != -1 && result.get(i - 1).getType().indexOf("五段") < 0)
                                    {
                                        mustConnect = false;
                                    }
                                }
                            }
                        }
                    }
                    // The merged pair becomes a noun built from the two joined surface strings.
                    // The loop then stops, leaving any further merges to the next categorize pass.
                    if(mustConnect)
                    {
                        result.get(i - 1).setWord(sources.get(i - 1) + sources.get(i));
                        result.get(i - 1).setType("名詞");
                        result.remove(i);
                        // sources is kept aligned with result, so index i - 1 now names the merged
                        // token in both lists.
                        sources.set(i - 1, sources.get(i - 1) + sources.get(i));
                        sources.remove(i);
                        --i;
                        isConnected = true;
                        break;
                    }
                }
            }
            else if(result.get(i).getType().indexOf("助動詞") == 0 && mapAuxiliaryVerb.containsKey(sources.get(i)))
            {
                // Auxiliary verbs follow the same merge-unless-a-rule-fits pattern, using their
                // own rules.
                StaticWord auxiliaryVerb = mapAuxiliaryVerb.get(sources.get(i));
                if(i - 1 >= 0)
                {
                    boolean mustConnect = true;
                    for(String connection:((StaticAuxiliaryVerb)auxiliaryVerb).getConnection())
                    {
                        // A 体言 rule fits a predecessor typed exactly 指示語 or 名詞.
                        if(connection.indexOf("体言") != -1 && (result.get(i - 1).getType().equals("指示語") || result.get(i - 1).getType().equals("名詞")))
                        {
                            mustConnect = false;
                        }
                        else if(connection.indexOf("語幹") != -1)
                        {
                            // A stem rule turns a noun predecessor into an adjective stem. For
                            // example, word 高 becomes 高-い with type 形容詞=NULL=NULL=語幹=NULL;
                            // removeHyphen leaves the word as is because 名詞 is not a class it
                            // edits. If a merge happens later in this call, the reset at the end
                            // restores the source string but keeps this type.
                            if(result.get(i - 1).getType().equals("名詞"))
                            {
                                //転換 type: adjective
                                result.get(i - 1).setWord(removeHyphen(result.get(i - 1), result.get(i - 1).getWord()) + "-" + "い");
                                result.get(i - 1).setType("形容詞" + "=" + "NULL" + "=" + "NULL" + "=" + "語幹" + "=" + "NULL");
                                mustConnect = false;
                            }
                            else if(result.get(i - 1).getType().indexOf("形容詞") == 0 && result.get(i - 1).getType().indexOf("語幹") != -1)
                            {
                                mustConnect = false;
                            }
                        }
                        else if(result.get(i - 1).getType().indexOf("動詞") == 0 || result.get(i - 1).getType().indexOf("形容詞") == 0 || result.get(i - 1).getType().indexOf("形容動詞") == 0 || result.get(i - 1).getType().indexOf("助動詞") == 0)
                        {
                            //処理済単語　情報
                            String[] informations = result.get(i - 1).getType().split("=");
                            String wordType = informations[0];
                            String conjugationType = informations[1];
                            String pronunciationType = informations[2];
                            String mode = informations[3];
                            String modeOption = informations[4];
                            //未処理単語　情報
                            informations = connection.split("=");
                            String demandedWordType = informations[0];
                            String demandedConjugationType = informations[1];
                            String demandedPronunciationType = informations[2];
                            String demandedMode = informations[3];
                            String demandedModeOption = informations[4];
                            // Each field is matched by containment, so one rule field can list
                            // several accepted values. A NULL pronunciation field matches
                            // anything, and the rule also fits when its pronunciation field equals
                            // the predecessor's word. The rule needs five fields.
                            if(demandedWordType.indexOf(wordType) != -1 && demandedConjugationType.indexOf(conjugationType) != -1 && (demandedPronunciationType.equals("NULL") || demandedPronunciationType.indexOf(pronunciationType) != -1 || demandedPronunciationType.equals(result.get(i - 1).getWord())) && demandedMode.indexOf(mode) != -1 && demandedModeOption.indexOf(modeOption) != -1)
                            {
                                mustConnect = false;
                            }
                        }
                        else if(result.get(i - 1).getType().indexOf("助詞") != -1 && connection.indexOf(result.get(i - 1).getWord()) != -1)
                        {
                            // A particle predecessor fits when its word appears in the rule text.
                            mustConnect = false;
                        }
                    }
                    if(mustConnect)
                    {
                        result.get(i - 1).setWord(sources.get(i - 1) + sources.get(i));
                        result.get(i - 1).setType("名詞");
                        result.remove(i);
                        sources.set(i - 1, sources.get(i - 1) + sources.get(i));
                        sources.remove(i);
                        --i;
                        isConnected = true;
                        break;
                    }
                }
            }
            //join the current word to the former one when it cannot stand alone
            if(i - 1 >= 0 && ((result.get(i).getWord().equals("しい") || result.get(i).getWord().indexOf("っ") == 0 || result.get(i).getWord().indexOf("ん") == 0 && result.get(i).getType().indexOf("助動詞") < 0 && result.get(i).getType().indexOf("助詞") < 0) || (result.get(i - 1).getType().equals("名詞") || result.get(i - 1).getType().indexOf("動詞") == 0 || result.get(i - 1).getType().indexOf("形容詞") == 0 || result.get(i - 1).getType().indexOf("形容動詞") == 0) && (result.get(i).getType().equals("名詞") || result.get(i).getType().indexOf("動詞") == 0 || result.get(i).getType().indexOf("形容詞") == 0 || result.get(i).getType().indexOf("形容動詞") == 0) || (!containsChineseCharacter(result.get(i).getWord()) && result.get(i).getType().equals("名詞") && !(result.get(i).getWord().length() > 1))))
            {
                result.get(i - 1).setWord(sources.get(i - 1) + sources.get(i));
                // The joined word takes the current word's type, not the predecessor's.
                result.get(i - 1).setType(result.get(i).getType());
                result.remove(i);
                sources.set(i - 1, sources.get(i - 1) + sources.get(i));
                sources.remove(i);
                --i;
                isConnected = true;
                break;
            }
        }
        // After a merge, every word is reset to its surface string, which drops analysed forms
        // such as hyphenated stems. The next categorize pass therefore starts from raw tokens.
        if(isConnected)
        {
            for(int i = 0;i < sources.size();++i)
            {
                result.get(i).setWord(sources.get(i));
            }
            return result;
        }
        return result;
    }

    /**
     * First analysis stage. For each token it returns a list of candidate Words, in this order:
     * auxiliary verb styles, others-dictionary types, then conjugated readings found by suffix in
     * the conjugation dictionary. Order matters, because getCurrentWord takes the first candidate
     * that fits. When none of these sources adds a candidate, a plain noun is appended last.
     */
    public ArrayList<ArrayList<Word>> listAllPossibilities(ArrayList<String> values, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary)
    {
        //第１段階の形態素解析
        HashMap<String, StaticWord> mapOthers = othersDictionary.getStaticDictionary();
        HashMap<String, StaticWord> mapAuxiliaryVerb = auxiliaryVerbDictionary.getStaticDictionary();
        ArrayList<ArrayList<Word>> result = new ArrayList<>();
        int length = values.size();
        for(int i = 0;i < length; ++i)
        {
            //現状の元となる単語を取得
            String value = values.get(i);
            // Appended before filling, so index i of the result always matches values.get(i), even
            // when a token gets only the noun fallback.
            result.add(new ArrayList<Word>());
            ArrayList<Word> elementsOfPossibilities = result.get(result.size() - 1);
            boolean isNoun = true;
            //変換表に含まれている助動詞であること
            if(mapAuxiliaryVerb.containsKey(value))
            {
                StaticAuxiliaryVerb auxiliaryVerb = (StaticAuxiliaryVerb)mapAuxiliaryVerb.get(value);
                //処理済単語　設定
                for(String style:auxiliaryVerb.getStyle())
                {
                    Word element = new Word();
                    String word = value;
                    // Only the last default style survives this loop; with no default style, the
                    // token itself is used.
                    for(String defaultStyle:auxiliaryVerb.getDefaultStyle())
                    {
                        word = defaultStyle;
                    }
                    element.setWord(word);
                    // The style string becomes the type unchanged, so auxiliary types carry
                    // whatever fields the dictionary gives.
                    element.setType(style);
                    element.setFrequency(1);
                    elementsOfPossibilities.add(element);
                    isNoun = false;
                }
            }
            //変換表に含まれている単語であること
            if(mapOthers.containsKey(value))
            {
                StaticOthers other = (StaticOthers)mapOthers.get(value);
                for(String type:other.getType())
                {
                    Word element = new Word();
                    element.setWord(value);
                    element.setType(type);
                    element.setFrequency(1);
                    elementsOfPossibilities.add(element);
                    isNoun = false;
                }
            }
            // Only tokens ending in hiragana or ー can carry a conjugation suffix.
            if(this.isEndWithHiragana(value))
            {
                // null when no suffix of the token, or for irregular verbs the whole token, is a
                // conjugation key.
                StaticConjugation conjugation = hasConjugation(value, conjugationDictionary);
                if(conjugation != null)
                {
                    // Each default style describes one possible base form, and the steps below run
                    // once per default style.
                    for(String defaultStyle:conjugation.getDefaultStyle())
                    {
                        //adverbial mode check word: 連用形
                        boolean isAdverbalMode = false;
                        //extract informations of adverbail mode
                        String[] typeInformations = null;
                        // The first style containing 連用形 supplies the conjugation type, mode and
                        // option. Its choice does not depend on the default style being processed.
                        for(String style:conjugation.getStyle())
                        {
                            if(style.indexOf("連用形") != -1)
                            {
                                typeInformations = style.split("=");
                                isAdverbalMode = true;
                                break;
                            }
                        }
                        if(isAdverbalMode && typeInformations != null)
                        {
                            String conjugationType = typeInformations[1];
                            String mode = typeInformations[3];
                            String modeOption = typeInformations[4];
                            boolean makeAdvervalModeType1AsNoun = false;
                            //find latter word if exists
                            if(i + 1 < length)
                            {
                                // A continuative form can also act as a noun. That happens when
                                // the next token is a particle with a rule whose first field is
                                // exactly 体言, or an auxiliary with the rule
                                // 体言=NULL=NULL=NULL=NULL.
                                StaticWord latterWord = new StaticOthers();
                                if(mapOthers.containsKey(values.get(i + 1)))
                                {
                                    latterWord = mapOthers.get(values.get(i + 1));
                                    //check latter word can connect as noun or not
                                    for(String connection:((StaticOthers)latterWord).getConnection())
                                    {
                                        String[] informations= connection.split("=");
                                        String demandedWordType = informations[0];
                                        if(demandedWordType.equals("体言"))
                                        {
                                            makeAdvervalModeType1AsNoun = true;
                                        }
                                    }
                                }
                                else if(mapAuxiliaryVerb.containsKey(values.get(i + 1)))
                                {
                                    latterWord = mapAuxiliaryVerb.get(values.get(i + 1));
                                    //check latter word can connect as noun or not
                                    for(String connection:((StaticAuxiliaryVerb)latterWord).getConnection())
                                    {
                                        String[] informations= connection.split("=");
                                        String demandedWordType = informations[0];
                                        String demandedConjugationType = informations[1];
                                        String demandedPronunciationType = informations[2];
                                        String demandedMode = informations[3];
                                        String demandedModeOption = informations[4];
                                        if(demandedWordType.equals("体言") && demandedConjugationType.equals("NULL") && demandedPronunciationType.equals("NULL") && demandedMode.equals("NULL") && demandedModeOption.equals("NULL"))
                                        {
                                            makeAdvervalModeType1AsNoun = true;
                                        }
                                    }
                                }
                            }
                            if(makeAdvervalModeType1AsNoun)
                            {
                                // Nominal readings are added for 上一段, 下一段 and 変格 continuatives,
                                // and for 五段 ones only with option 一型. One noun is added per
                                // default style, so duplicates are possible.
                                if(conjugationType.equals("上一段") || conjugationType.equals("下一段") || conjugationType.equals("変格"))
                                {
                                    if(mode.equals("連用形"))
                                    {
                                        //処理済単語　設定
                                        Word element = new Word();
                                        element.setWord(value);
                                        element.setType("名詞");
                                        element.setFrequency(1);
                                        elementsOfPossibilities.add(element);
                                    }
                                }
                                else if(conjugationType.equals("五段") && mode.equals("連用形") && modeOption.equals("一型"))
                                {
                                    //処理済単語　設定
                                    Word element = new Word();
                                    element.setWord(value);
                                    element.setType("名詞");
                                    element.setFrequency(1);
                                    elementsOfPossibilities.add(element);
                                }
                            }
                        }
                        //処理済単語 設定:　各種活用
                        String[] informations= defaultStyle.split("=");
                        String ending = informations[0];//末尾
                        String wordType = informations[1];
                        String conjugationType = informations[2];
                        String pronunciationType = informations[3];
                        StringBuilder wordTypeDetail =new StringBuilder();
                        wordTypeDetail.append(wordType);
                        wordTypeDetail.append("=");
                        wordTypeDetail.append(conjugationType);
                        wordTypeDetail.append("=");
                        wordTypeDetail.append(pronunciationType);

                        for(String style:conjugation.getStyle())
                        {
                            // The type built below has five fields: word type, conjugation type
                            // and pronunciation type from the default style, then mode and option
                            // from the style.
                            StringBuilder styleDetail = new StringBuilder();
                            informations= style.split("=");
                            String mode = informations[3];
                            String modeOption = informations[4];
                            // A style fits when its word type equals the default one and its
                            // conjugation and pronunciation fields contain the defaults.
                            if(wordType.equals(informations[0]))
                            {
                                if(conjugationType.equals("NULL") || informations[1].indexOf(conjugationType) != -1)
                                {
                                    // This test is gated by the conjugation type, not the
                                    // pronunciation type, so a NULL conjugation type skips both
                                    // checks.
                                    if(conjugationType.equals("NULL") || informations[2].indexOf(pronunciationType) != -1)
                                    {
                                        //処理済単語　設定
                                        styleDetail.append(wordTypeDetail);
                                        styleDetail.append("=");
                                        styleDetail.append(mode);
                                        styleDetail.append("=");
                                        styleDetail.append(modeOption);
                                        Word element = new Word();
                                        // The type is set before the word because removeHyphen
                                        // reads it. With a verb or adjective type, removeHyphen
                                        // strips the last inner hyphen from the token before
                                        // getOriginalMode rebuilds the form.
                                        element.setType(styleDetail.toString());
                                        element.setWord(getOriginalMode(removeHyphen(element, value), conjugation, ending));
                                        element.setFrequency(1);
                                        elementsOfPossibilities.add(element);
                                        isNoun = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // isNoun stays true when no auxiliary, others or conjugation-style candidate was
            // added; nominal continuative readings do not clear it.
            if(isNoun)
            {
                //処理済単語　作成
                Word element = new Word();
                element.setWord(value);
                element.setType("名詞");
                element.setFrequency(1);
                elementsOfPossibilities.add(element);
            }
        }
        return result;
    }
    
    /**
     * Rebuilds a base form from the token by dropping as many trailing characters as the
     * conjugation key has, then appending "-" and the ending. For example, a three-character token
     * with a one-character key keeps two characters, giving stem-ending. When the token is no
     * longer than the key, the result is just "-" plus the ending, and getCurrentWord uses that
     * leading hyphen to spot カ行変格.
     */
    public String getOriginalMode(String value, StaticConjugation conjugation, String ending)
    {
        String result = value;
        StringBuilder builder = new StringBuilder();
        //if value consists of many syllables
        if(value.length() > conjugation.getWord().length())
        {
            builder.append(value.substring(0, value.length() - conjugation.getWord().length()));
        }
        builder.append("-");
        builder.append(ending);
        result = builder.toString();
        return result;
    }
    
    /**
     * Finds the conjugation entry for the token's suffix. Proper suffixes are tried from longest
     * to shortest, and the first hit wins. The whole token is accepted only for カ行 or サ行 変格
     * entries, and any proper-suffix hit replaces it. For abc, it checks abc, then bc, then c. An
     * empty token or no hit gives null.
     */
    public StaticConjugation hasConjugation(String value, StaticConjugationDictionary conjugationDictionary)
    {
        StaticConjugation result = null;
        HashMap<String, StaticWord> mapConjugation = conjugationDictionary.getStaticDictionary();
        //cut character little by little
        for(int i = 0;i < value.length(); ++i)
        {
            // Index 0 is the whole token and is handled by the stricter branch below; every later
            // index is a proper suffix.
            if(i > 0)
            {
                String key = value.substring(i);
                //変化表に含まれている文字列であること
                if(mapConjugation.containsKey(key))
                {
                    result = (StaticConjugation)mapConjugation.get(key);
                    break;
                }
            }
            else
            {
                String key = value.substring(i);
                //the whole word is accepted only as カ行 or サ行 変格
                if(mapConjugation.containsKey(key))
                {
                    StaticWord conjugation = mapConjugation.get(key);
                    //common of 変格
                    for(String typeDetail:conjugation.getTypeDetail())
                    {
                        if(typeDetail.indexOf("変格") != -1)
                        {
                            //common of カ行
                            //common of サ行
                            if(typeDetail.indexOf("カ行") != -1 || typeDetail.indexOf("サ行") != -1)
                            {
                                // There is no break here, so the loop goes on, and a proper-suffix
                                // match found later overrides this result.
                                result = (StaticConjugation)mapConjugation.get(key);
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * True when the last character is hiragana from ぁ to ん or the long-vowel mark ー. An empty
     * string gives false.
     */
    public boolean isEndWithHiragana(String value)
    {
        boolean result = false;
        if(value.length() > 0 && value.substring(value.length() - 1, value.length()).matches("[ぁ-んー]*"))
        {
            result = true;
        }
        return result;
    }
    
    /**
     * True when any character falls outside hiragana and ー, so katakana, Latin letters and digits
     * count as well as kanji. An empty string gives false. Each UTF-16 unit is tested on its own.
     */
    public boolean containsChineseCharacter(String value)
    {
        boolean result = false;
        for(int i = 0;i < value.length(); ++i)
        {
            if(!value.substring(i, i + 1).matches("[ぁ-んー]*"))
            {
                result = true;
                break;
            }
        }
        return result;
    }
    
    /**
     * Strips the last hyphen of a verb, adjective or na adjective word when it is not the final
     * character. For example, 書-く becomes 書く, while 書- and words of other classes, auxiliaries
     * included, stay as they are.
     */
    public String removeHyphen(Word value)
    {
        String result = value.getWord();
        String word = value.getWord();
        //check verb,adjective,adjective verb, reason: just get info and modify info
        if(value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0)
        {
            StringBuilder builder = new StringBuilder();
            int lastIndexOfHyphen = word.lastIndexOf("-");
            //if system find "-" and it is not the lastIndex position
            if(lastIndexOfHyphen >= 0 && lastIndexOfHyphen + 1 < word.length())
            {
                builder.append(word.substring(0, lastIndexOfHyphen));
                builder.append(word.substring(lastIndexOfHyphen + 1));
                result = builder.toString();
            }
        }
        
        return result;
    }
    
    /**
     * Same hyphen removal as above, but applied to value, with the class taken from word's type.
     * listAllPossibilities relies on this to clean a token under the type it is about to receive.
     */
    public String removeHyphen(Word word, String value)
    {
        String result = value;
        //check verb,adjective,adjective verb, reason: just get info and modify info
        if(word.getType().indexOf("動詞") == 0 || word.getType().indexOf("形容詞") == 0 || word.getType().indexOf("形容動詞") == 0)
        {
            StringBuilder builder = new StringBuilder();
            int lastIndexOfHyphen = result.lastIndexOf("-");
            //if system find "-" and it is not the lastIndex position
            if(lastIndexOfHyphen >= 0 && lastIndexOfHyphen + 1 < result.length())
            {
                builder.append(result.substring(0, lastIndexOfHyphen));
                builder.append(result.substring(lastIndexOfHyphen + 1));
                result = builder.toString();
            }
        }
        
        return result;
    }
}
