/*
 * Turns word lists taken from sentences into entries of an EducatedDictionary. collect first runs
 * compareBisides, which fills each word's relative-word map with the other words of the same list,
 * and in one overload those of the previous list too. It also records a following particle-like
 * word in usedWith. Each word is then merged into the dictionary map by its text. For an existing
 * entry the frequencies are summed, the "|"-separated usedWith is extended and the relative words
 * are merged by setRelativeWords. A new word is stored as the very Word instance passed in. gather
 * separately collapses duplicate texts in a list, and the lists and Word objects passed in are
 * changed in place rather than copied.
 */
package com.calveza.ntalker.natural.language.processer;

import com.calveza.ntalker.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.dictionary.educated.RelativeWord;
import com.calveza.ntalker.dictionary.educated.Word;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 取り出した単語を学習辞書に登録するクラスです。
 * 同一単語をまとめ、関連語を結びつけます。
 */
public class Collecter {
	/**
	 * デバックモード、リリース用モード
	 * 
	 * デバッガモード：true
	 * リリースモード：false
	 */
	public static final boolean DEBUG_MODE = false;
	/**
	 * 単語リストを学習辞書に登録します。一つ前の単語リストとの関連語も加えます。
	 * 
	 * <span id = "第二事後条件">通常のcollectとは違い、一文節の中での関連語の関係度に助詞やそのほかの言葉をUsedWordに格納します。</span>
	 * <span>また、単語にもこのメソッドで、UsedWithを格納することとします。</span> 
	 */
	public ArrayList<Word> collect(ArrayList<Word> value, ArrayList<Word> formerWords, EducatedDictionary distination){
		// This is the caller's own list; compareBisides below updates its words in place and
		// returns the same list.
		ArrayList<Word> result = value;
		HashMap<String, Word> dic = distination.getEducatedDictionary();
		ArrayList<Word> newValues = new ArrayList<Word>();
		
		/** 一つ前の単語リストとの関連を見る。 */
		newValues = compareBisides(value, formerWords);
		
		for(Word set : newValues){
			// Dictionary keys are word texts, so two Words with the same text but different types
			// end up in one entry.
			if(dic.containsKey(set.getWord())){
				/* 移行先の同一の要素を見つけたら、そのkeyを利用して、移行するもととの単数加算をする。 */
				Word targetWord = dic.get(set.getWord());
	
				/* 出現回数のカウントの追加 */
				targetWord.setFrequency(targetWord.getFrequency() + set.getFrequency());
				
				// usedWith is handled as a "|"-separated set: target "は|が" plus incoming "を"
				// becomes "は|が|を", while incoming "が" leaves it unchanged. Splitting an empty
				// usedWith yields one empty element, so an empty incoming value counts as present.
				String checker[] = targetWord.getUsedWith().split("\\|");
				boolean hasUsedWith = false;
				/* 追加する対象でないもの */
				for(String str : checker){
					if(str.equals(set.getUsedWith())){
						hasUsedWith = true;
						break;
					}
				}
				
				if(!hasUsedWith){
					StringBuilder builder = new StringBuilder();
					builder.append(targetWord.getUsedWith());
					builder.append("|");
					builder.append(set.getUsedWith());
	
					targetWord.setUsedWith(builder.toString());
				}
	
				/* 関連語を辞書の単語に結びつけます。 */
				setRelativeWords(set, targetWord.getRelativeWords());
			}else{
				/* 次に、Wordインスタンスがすべて一致していない時 */
				dic.put(set.getWord(), set);
				// The stored entry is set itself, so setRelativeWords with its own map finds each
				// relative word identical to the stored one and re-puts it without changing any
				// count.
				Word targetWord = dic.get(set.getWord());

				/* 関連語を辞書の単語に結びつけます。 */
				setRelativeWords(set, targetWord.getRelativeWords());
			}
		}
		// Returns the same list instance that was passed in as value.
		return result;
	}
	
	/**
	 * 
	 * collectのオーバーロードです。一つ前の単語リストは使いません。
	 * 
	 * <span id = "第二事後条件">通常のcollectとは違い、一文節の中での関連語の関係度に助詞やそのほかの言葉をUsedWordに格納します。</span>
	 * <span>また、単語にもこのメソッドで、UsedWithを格納することとします。</span> 
	 */
	public boolean collect(ArrayList<Word> value, EducatedDictionary distination){
		/* 返り値を設定します。 */
		boolean result = false;

		ArrayList<Word> newValues;
		
		/* 移行先の確保です。 */
		HashMap<String, Word> dic = distination.getEducatedDictionary();
		
		
		// Uses only the current list, so no relation to the previous sentence's words is recorded.
		newValues = compareBisides(value);
		
		for(Word set : newValues){
			if(dic.containsKey(set.getWord())){
				/* 移行先の同一の要素を見つけたら、そのkeyを利用して、移行するもととの単数加算をする。 */
				Word targetWord = dic.get(set.getWord());

				/* 出現回数のカウントの追加 */
				targetWord.setFrequency(targetWord.getFrequency() + set.getFrequency());
				
				String checker[] = targetWord.getUsedWith().split("\\|");
				boolean hasUsedWith = false;
				/* 追加する対象でないもの */
				for(String str : checker){
					if(str.equals(set.getUsedWith())){
						hasUsedWith = true;
						break;
					}
				}
				
				if(!hasUsedWith){
					StringBuilder builder = new StringBuilder();
					builder.append(targetWord.getUsedWith());
					builder.append("|");
					builder.append(set.getUsedWith());

					targetWord.setUsedWith(builder.toString());
				}

				/* 関連語を辞書の単語に結びつけます。 */
				setRelativeWords(set, targetWord.getRelativeWords());

				result = true;
			}else{
				/* 次に、Wordインスタンスがすべて一致していない時 */
				dic.put(set.getWord(), set);
				Word targetWord = dic.get(set.getWord());

				/* 関連語を辞書の単語に結びつけます。 */
				setRelativeWords(set, targetWord.getRelativeWords());

				result = true;
			}
		}

		// true exactly when at least one word was processed; an empty value list returns false and
		// leaves the dictionary unchanged.
		return result;
	}
	
	/**
	 * 単語リスト取得後、各単語の関連語に単語リストの単語を加えるための関数です。
	 * 一つ前の単語リストの単語も関連語として加えます。
	 * 
	 * 「吾輩」
	 * 	の関連語
	 * 		「私」
	 * 		「わし」
	 * 		「私」
	 * 		「俺」
	 * 
	 * 「立っ」
	 * 	の関連語
	 * 		「いる」
	 * 		「立つ」
	 * 		「ある」
	 * 		「立つ」
	 * 　　以下略・・・。
	 */
	public ArrayList<Word> compareBisides(ArrayList<Word> value, ArrayList<Word> formerWords){
		ArrayList<Word> result = new ArrayList<Word>();
		
		// For each word i, every other word k of the list is counted into i's relative map, so a
		// list of n words makes about n·(n−1) updates.
		for(int i = 0; i < value.size(); i++){
			Word currentWord = value.get(i);
			HashMap<String, RelativeWord> distination = currentWord.getRelativeWords();
            
            /* まず、一つの単語リストの文章内の単語ごとに単語リストを最初から最後まで回していく */
			for(int k = 0;  k < value.size(); k++){
				Word set = value.get(k);
				
				/* 同じインスタンスを比べていなければあとの処理をします。 */
				if(set.equals(currentWord)) continue;
				
				// Keys are the related word's text, so two occurrences of the same text in the
				// list both raise one RelativeWord.
				if(distination.containsKey(set.getWord())){
					/* 移行目的の単語リストにあるとき */
					RelativeWord currentRelation = distination.get(set.getWord());
					// relation counts co-occurrences; below, besideRight records that k stands
					// after i and besideLeft that it stands before, and nothing here clears either
					// flag.
					currentRelation.setRelation(currentRelation.getRelation()+1);
					
					// If the word after k is a particle, conjunction, ending or a type starting
					// with 助動詞, k's usedWith is overwritten (not appended) with that word's text,
					// unless it already contains k's own text. Example: in [私, は, 猫], word 私 gets
					// usedWith "は", and the same assignment repeats for every i.
					if(k + 1 < value.size() && (value.get(k + 1).getType().equals("助詞") || value.get(k + 1).getType().equals("接続詞") || value.get(k + 1).getType().equals("語尾") || value.get(k + 1).getType().indexOf("助動詞") == 0)){
						if(set.getUsedWith().indexOf(set.getWord()) < 0){
							StringBuilder builder = new StringBuilder();
							builder.append(value.get(k + 1).getWord());

							set.setUsedWith(builder.toString());
						}
					}

					/* 自分より右にいるか左にいるかをブーリアンにセットします */
					if(i < k) currentRelation.setBesideRight(true);
					else if(i > k) currentRelation.setBesideLeft(true);

				}else{
					/* 移行目的の単語リストにないときの処理です。 */

					distination.put(set.getWord(), new RelativeWord());
					
					// A new RelativeWord gets only word and type copied from k; relation is then
					// raised by one from whatever the new object starts with.
					RelativeWord firstSetRelativeWord = distination.get(set.getWord());
					firstSetRelativeWord.setWord(set.getWord());
					firstSetRelativeWord.setType(set.getType());

					/* 関連点数を加算 */
					firstSetRelativeWord.setRelation(firstSetRelativeWord.getRelation()+1);
					
					if(k + 1 < value.size() && (value.get(k + 1).getType().equals("助詞") || value.get(k + 1).getType().equals("接続詞") || value.get(k + 1).getType().equals("語尾") || value.get(k + 1).getType().indexOf("助動詞") == 0)){
						if(set.getUsedWith().indexOf(set.getWord()) < 0){
							StringBuilder builder = new StringBuilder();
							builder.append(value.get(k + 1).getWord());
				
							set.setUsedWith(builder.toString());
						}
					}
					
					/* 自分より右にいるか左にいるかをブーリアンにセットします */
					if(i < k) firstSetRelativeWord.setBesideRight(true);
					else if(i > k) firstSetRelativeWord.setBesideLeft(true);
				}
			}
            
            // Words of the previous list also become relatives of each current word, with relation
            // and usedWith handled as above, but no beside flags are set for them.
            for(int k = 0;  k < formerWords.size(); k++){    
            	Word set = formerWords.get(k);

				/* 同じインスタンスを比べていなければあとの処理をします。 */
				if(set.equals(currentWord)) continue;
				
            	if(distination.containsKey(set.getWord())){
    				/* 移行目的の単語リストにあるとき */
            		RelativeWord currentRelation = distination.get(set.getWord());
    				currentRelation.setRelation(currentRelation.getRelation()+1);
    				
    				// Here the previous list's Word objects have their usedWith overwritten, so
    				// calling this method again with the same formerWords changes them again.
    				if(k + 1 < formerWords.size() && (formerWords.get(k + 1).getType().equals("助詞") || formerWords.get(k + 1).getType().equals("接続詞") || formerWords.get(k + 1).getType().equals("語尾") || formerWords.get(k + 1).getType().indexOf("助動詞") == 0)){
						/* UsedWithに単語自体が含まれていないかを判定 */
						if(set.getUsedWith().indexOf(set.getWord()) < 0){
							StringBuilder builder = new StringBuilder();
							builder.append(formerWords.get(k + 1).getWord());

							set.setUsedWith(builder.toString());
						}
					}

    			}else{
    				/* 移行目的の単語リストにないときの処理です。 */

    				distination.put(set.getWord(), new RelativeWord());

    				RelativeWord firstSetRelativeWord = distination.get(set.getWord());

    				firstSetRelativeWord.setWord(set.getWord());
    				firstSetRelativeWord.setType(set.getType());

    				/* 関連点数を加算 */
    				firstSetRelativeWord.setRelation(firstSetRelativeWord.getRelation()+1);
    				
    				if(k + 1 < formerWords.size() && (formerWords.get(k + 1).getType().equals("助詞") || formerWords.get(k + 1).getType().equals("接続詞") || formerWords.get(k + 1).getType().equals("語尾") || formerWords.get(k + 1).getType().indexOf("助動詞") == 0)){
						if(set.getUsedWith().indexOf(set.getWord()) < 0){
							StringBuilder builder = new StringBuilder();
							builder.append(formerWords.get(k + 1).getWord());

							set.setUsedWith(builder.toString());
						}
					}
    				
    			}
            }
		}

		// Returns the list passed in as value, with each word's relative map and the usedWith of
		// following-word matches updated.
		result = value;

		return result;
	}
	
	/**
	 * 単語リスト取得後、各単語の関連語に単語リストの単語を加えるための関数です。
	 * 
	 * 「吾輩」
	 * 	の関連語
	 * 		「私」
	 * 		「わし」
	 * 		「私」
	 * 		「俺」
	 * 
	 * 「立っ」
	 * 	の関連語
	 * 		「いる」
	 * 		「立つ」
	 * 		「ある」
	 * 		「立つ」
	 * 　　以下略・・・。
	 */
	public ArrayList<Word> compareBisides(ArrayList<Word> value){
		ArrayList<Word> result = new ArrayList<Word>();
		
		// Same in-list pass as the two-list overload, without the previous sentence's words.
		for(int i = 0; i < value.size(); i++){
			Word currentWord = value.get(i);
			HashMap<String, RelativeWord> distination = currentWord.getRelativeWords();
            
            /* まず、一つの単語リストの文章内の単語ごとに単語リストを最初から最後まで回していく */
			for(int k = 0;  k < value.size(); k++){
				Word set = value.get(k);
				
				/* 同じインスタンスを比べていなければあとの処理をします。 */
				if(set.equals(currentWord)) continue;
				
				if(distination.containsKey(set.getWord())){
					/* 移行目的の単語リストにあるとき */
					RelativeWord currentRelation = distination.get(set.getWord());
					currentRelation.setRelation(currentRelation.getRelation()+1);
					
					// Unlike the two-list overload, a following word of type 語尾 does not trigger
					// the usedWith update here.
					if(k + 1 < value.size() && (value.get(k + 1).getType().equals("助詞") || value.get(k + 1).getType().equals("接続詞") || value.get(k + 1).getType().indexOf("助動詞") == 0)){
						if(set.getUsedWith().indexOf(set.getWord()) < 0){
							StringBuilder builder = new StringBuilder();
							builder.append(value.get(k + 1).getWord());

							set.setUsedWith(builder.toString());
						}
					}

					/* 自分より右にいるか左にいるかをブーリアンにセットします */
					if(i < k) currentRelation.setBesideRight(true);
					else if(i > k) currentRelation.setBesideLeft(true);

				}else{
					/* 移行目的の単語リストにないときの処理です。 */

					distination.put(set.getWord(), new RelativeWord());
					
					RelativeWord firstSetRelativeWord = distination.get(set.getWord());
					firstSetRelativeWord.setWord(set.getWord());
					firstSetRelativeWord.setType(set.getType());

					/* 関連点数を加算 */
					firstSetRelativeWord.setRelation(firstSetRelativeWord.getRelation()+1);
					
					if(k + 1 < value.size() && (value.get(k + 1).getType().equals("助詞") || value.get(k + 1).getType().equals("接続詞") || value.get(k + 1).getType().indexOf("助動詞") == 0)){
						if(set.getUsedWith().indexOf(set.getWord()) < 0){
							StringBuilder builder = new StringBuilder();
							builder.append(value.get(k + 1).getWord());
				
							set.setUsedWith(builder.toString());
						}
					}
					
					/* 自分より右にいるか左にいるかをブーリアンにセットします */
					if(i < k) firstSetRelativeWord.setBesideRight(true);
					else if(i > k) firstSetRelativeWord.setBesideLeft(true);
				}
			}
		}

		result = value;
		
		return result;
	}

	/**
	 * 単語リスト内の同一単語をまとめ、出現回数を加算する関数です。
	 */
	public ArrayList<Word> gather(ArrayList<Word> wordList){
		// Keeps the first Word for each text, in order of first appearance, and adds later
		// duplicates' frequencies into it. Example: [猫(1), は(1), 猫(2)] becomes [猫(3), は(1)], and
		// the first 猫 instance itself is changed.
		ArrayList<Word> result = new ArrayList<Word>();

		for(Word beSet : wordList){
			/* ここでhasに対応するのがArrayListで行う処理です。 */
			boolean isContains = false;
			
			Word checked = null;

			/* resultに登録してある変数に、単語リストからとってきた単語を比較する */
            Iterator<Word> iteratorOfResult = result.iterator();
            // Each input word scans the whole result list, so cost grows quadratically with list
            // length.
            while(iteratorOfResult.hasNext()){
    			Word source = iteratorOfResult.next();
                
				/* これを比較 */
				if(source.getWord().equals(beSet.getWord())){
					isContains = true;
					checked = source;
					break;
				}
            }
			
			/* 同一単語がすでに存在する場合 */
			if(isContains){
				// Only frequency is merged; the duplicate's relative words and usedWith are not
				// carried over.
				checked.setFrequency(checked.getFrequency() + beSet.getFrequency());
			}else{
				/* そうでないなら */
				result.add(beSet);
			}
		}
		return result;
	}

	/**
	 * 関連語同士を結びつけるとこだけで使う関数です。
	 * 
	 * @param beSet 関連語を持つ単語
	 * @param target 関連語を加える先
	 * @return 常にfalse
	 */
	public boolean setRelativeWords(Word beSet, HashMap<String, RelativeWord> target){
		/** 返り値を設定します。 */
		boolean result = false;
		/* 関連語を順に見ていきます。 */
		Iterator<String> iterator = beSet.getRelativeWords().keySet().iterator();
		// containsKey uses rword.getWord() while get uses the map key; they agree because
		// compareBisides stores each RelativeWord under its own word text.
		while(iterator.hasNext()){
			String keyword = iterator.next();
			// When the target has no entry, or holds this very object, rword itself is put, so the
			// incoming word and the target then share that RelativeWord instance.
			RelativeWord rword = beSet.getRelativeWords().get(keyword);
			
			/* 新しい単語は自分の関連語をそのまま持つので、同じ関連語には加算しません。 */
			if(target.containsKey(rword.getWord()) && target.get(keyword) != rword){
				// For a distinct existing entry, relations are added and beside flags are ORed;
				// rword's synonym, antonym, causality and connotation are not merged.
				RelativeWord reservedWord = target.get(keyword);

				/* 既にある関連語には関連点数を加算 */
				reservedWord.setRelation(reservedWord.getRelation() + rword.getRelation());

				if(rword.isBesideLeft()) reservedWord.setBesideLeft(true);
				if(rword.isBesideRight()) reservedWord.setBesideRight(true);
			}else{
				/* リレーションワードを全部入れ込みます。 */
				target.put(rword.getWord(), rword);
			}
		}
		// Always false; callers cannot use the result to tell whether anything was added.
		return result;
	}
}
