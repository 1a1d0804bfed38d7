/*
 * Merges the words of one input into the learned dictionary. collect first passes the list through
 * compareBisides, which, for each ordered pair of unequal Word entries, creates or bumps a
 * RelativeWord in the first word's relation map, marks whether the partner lies anywhere to its
 * right or left, and may record a following particle, conjunction or auxiliary verb in the
 * partner's usedWith. Each word then either updates its stored entry (frequency added, usedWith
 * extended, relations merged by setRelativeWords) or is stored as a new Word carrying those
 * relations. gather is separate: it collapses repeated words by text and sums their frequencies.
 */
package com.calveza.ntalker.natural.language.processer;

import com.calveza.ntalker.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.dictionary.educated.RelativeWord;
import com.calveza.ntalker.dictionary.educated.Word;

import java.util.ArrayList;
import java.util.HashMap;

public class Collecter {

    public static final boolean DEBUG_MODE = false;

    // 辞書収集モジュール　　情報 → 辞書に受け渡し
    public boolean collect(ArrayList<Word> values, EducatedDictionary distination) {
        boolean result = false;
        // Existing entries are updated and new ones added through the map this getter returns.
        HashMap<String, Word> dictionary = distination.getEducatedDictionary();

        //代入前にすべての単語に係りを設定していく
        values = compareBisides(values);

        // Because compareBisides returns the list it was given, these are the caller's own Word
        // objects, now carrying their relations.
        for (Word value : values) {
            //すでに辞書にしまわれているかの判定
            if (dictionary.containsKey(value.getWord())) {
                Word word = dictionary.get(value.getWord());
                word.setFrequency(word.getFrequency()+value.getFrequency());

                //当該単語の関係データを持っていたら、一致する単語を含んでいないか検査、もし含んでいたらそのまま、なかったら追加
                String[] splitedUsedWith = word.getUsedWith().split("\\|");
                boolean hasUsedWith = false;
                for (String s : splitedUsedWith) {
                    if (s.equals(value.getUsedWith())) {
                        hasUsedWith = true;
                        break;
                    }
                }
                if (!hasUsedWith) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(word.getUsedWith());
                    builder.append("|");
                    builder.append(value.getUsedWith());

                    word.setUsedWith(builder.toString());
                }

                // Adds the incoming word's relation counts into the stored entry's map.
                setRelativeWords(value,word.getRelativeWords());
                result = true;
            } else {
                //ないから登録だ(関連語は下で結びつけるので、ここでは関連語を持たない単語を登録する)
                Word word = new Word();
                word.setWord(value.getWord());
                word.setType(value.getType());
                word.setFrequency(value.getFrequency());
                word.setUsedWith(value.getUsedWith());
                dictionary.put(value.getWord(), word);
                setRelativeWords(value,word.getRelativeWords());
                result = true;
            }
        }
        // True once any word has been processed; an empty list returns false.
        return result;
    }

    //全単語インスタンスから、係りと辞書の隣関係を修正する
    public ArrayList<Word> compareBisides(ArrayList<Word> values){
        ArrayList<Word>result = new ArrayList<Word>();

        //外のループでみている今interと、内のループで比較する相手instの要素数は同じだそうです
        for (int inter = 0; inter < values.size(); inter++ ){
            Word voter = values.get(inter);
            HashMap<String,RelativeWord> votersRelativeWords = voter.getRelativeWords();
            for (int inst = 0; inst < values.size(); inst++){
                Word emploer = values.get(inst);
                // A pair that is equal under Word.equals is skipped, so a word never gets a
                // relation to itself.
                if(emploer.equals(voter)){
                    ;
                }else{
                    if (votersRelativeWords.containsKey(emploer.getWord())) {
                        RelativeWord reservedRelationWord = votersRelativeWords.get(emploer.getWord());
                        reservedRelationWord.setRelation(reservedRelationWord.getRelation()+1);
                        // Applies when the word right after the partner has type 助詞 or 接続詞 or a
                        // type starting with 助動詞, and the partner's usedWith does not contain its
                        // own text; usedWith is then overwritten with that next word. For [猫 名詞, が
                        // 助詞, 鳴く 動詞], the pass with が as voter and 猫 as partner sets 猫's usedWith
                        // to "が". usedWith must be non-null, since indexOf is called on it.
                        if (((inst + 1 < values.size())&&(values.get(inst + 1).getType().equals("助詞")||values.get(inst + 1).getType().equals("接続詞")||values.get(inst + 1).getType().indexOf("助動詞")==0)) &&(emploer.getUsedWith().indexOf(emploer.getWord())<0)) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(values.get(inst+1).getWord());
                            emploer.setUsedWith(builder.toString());
                        }
                        // The side depends only on index order, not distance, so in a five-word
                        // list, word 0 marks word 4 as being on its right.
                        if (inter < inst) {
                            reservedRelationWord.setBesideRight(true);
                        } else if (inter > inst) {
                            reservedRelationWord.setBesideLeft(true);
                        }
                    } else {
                        votersRelativeWords.put(emploer.getWord(), new RelativeWord());
                        RelativeWord reservedRelationWord = votersRelativeWords.get(emploer.getWord());
                        reservedRelationWord.setWord(emploer.getWord());
                        reservedRelationWord.setType(emploer.getType());
                        reservedRelationWord.setRelation(reservedRelationWord.getRelation()+1);
                        if (((inst + 1 < values.size())&&(values.get(inst + 1).getType().equals("助詞")||values.get(inst + 1).getType().equals("接続詞")||values.get(inst + 1).getType().indexOf("助動詞")==0)) &&(emploer.getUsedWith().indexOf(emploer.getWord())<0)) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(values.get(inst+1).getWord());
                            emploer.setUsedWith(builder.toString());
                        }
                        if (inter < inst) {
                            reservedRelationWord.setBesideRight(true);
                        } else if (inter > inst) {
                            reservedRelationWord.setBesideLeft(true);
                        }
                    }
                }
            }
        }

        // Returns the input list itself, changed in place, not a copy.
        result = values;
        return result;
    }

    //入力されたインスタンス集合から単語重複を、配列長を減らす処理
    public ArrayList<Word> gather(ArrayList<Word> values) {
        ArrayList<Word> result = new ArrayList<Word>();
        for (Word implant : values) {
            boolean isCopy = false;
            for (Word compare : result) {
                if (compare.getWord().equals(implant.getWord())) {
                    isCopy = true;
                    compare.setFrequency(compare.getFrequency() + implant.getFrequency());
                    break;
                }
            }
            if (!isCopy) {
                result.add(implant);
            }
        }

        return result;
    }

    //Wordインスタンス同士で変数共有をするメソッド
    public boolean setRelativeWords(Word empuloer,HashMap<String,RelativeWord> target){
        boolean result = false;

        for(String relativeWordKey:empuloer.getRelativeWords().keySet()){
            RelativeWord emplyedWord = empuloer.getRelativeWords().get(relativeWordKey);
            if(target.containsKey(emplyedWord.getWord())){
                //もし既にある場合、統合する
                RelativeWord reservedWord = target.get(relativeWordKey);
                reservedWord.setRelation(reservedWord.getRelation()+emplyedWord.getRelation());
                if (emplyedWord.isBesideLeft()){
                    reservedWord.setBesideLeft(true);
                }
                if (emplyedWord.isBesideRight()){
                    reservedWord.setBesideRight(true);
                }
            }else{
                target.put(emplyedWord.getWord(),emplyedWord);
            }
        }

        // Returns false in every case, and collect does not use the result.
        return result;
    }
}
