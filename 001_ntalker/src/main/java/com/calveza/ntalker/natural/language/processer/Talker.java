/*
 * Builds a Japanese reply from the words found in the user's input, using a learned dictionary of
 * words with relation scores and three static dictionaries: particles and similar, auxiliaries,
 * and conjugations. reply picks a keyword; getSentence grows a chain of related content words from
 * it; formSentence joins the chain into text. While joining, addAgglutinative attaches particles
 * or auxiliaries, and getConjugation rewrites verb endings to suit them. Verb-like words store
 * their ending after the last hyphen. The usedWordList built in reply is shared with getKeyWord,
 * getSentence and getCandidate, and it grows as words are chosen. Almost every choice is a fresh
 * one-in-RATE_OF_CHOOSE_KEYWORD random draw.
 */
package com.calveza.ntalker.natural.language.processer;

import com.calveza.ntalker.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.dictionary.educated.RelativeWord;
import com.calveza.ntalker.dictionary.educated.Word;
import com.calveza.ntalker.dictionary.statical.StaticAuxiliaryVerb;
import com.calveza.ntalker.dictionary.statical.StaticAuxiliaryVerbDictionary;
import com.calveza.ntalker.dictionary.statical.StaticConjugation;
import com.calveza.ntalker.dictionary.statical.StaticConjugationDictionary;
import com.calveza.ntalker.dictionary.statical.StaticOthersDictionary;
import com.calveza.ntalker.dictionary.statical.StaticWord;
import com.calveza.ntalker.system.ErrorMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Has only static constants and no instance state, so each method works only on its arguments and
 * one instance can be reused across replies.
 */
public class Talker {

	/**
	 * 辞書データの内容だけで作った文章の形がおかしくないかデバッグするときtrue。
	 */
	public static final boolean DEBUG_MODE = false;

	/**
	 * 文章のキーワードを選ぶ時の確率 例：アイディアがたくさんある場合、その中で必ずキーワードを選ぶわけではない。その時に選ばれる確率の数値 n分の1の確率
	 * (n=4 -> 4分の1の確率)
	 */
	public static final int RATE_OF_CHOOSE_KEYWORD = 4;

	/** 文の最低の長さ、及び意味を持つ単語の文字数 */
	public static final int MEANINGFULL_LENGTH = 4;

	/** 意味を持つ単語の最低の文字数 */
	public static final int MEANING_HAVING_LENGTH = 2;

	/**
	 * プログラムからの返事を作る
	 * 
	 * @param values
	 *        今までの入力から取り出してきた単語のリスト
	 * @param knowledge
	 *        記憶辞書
	 * @param othersDictionary
	 *        固定辞書の助詞・引用符・接続詞・間投詞など
	 * @param auxiliaryVerbDictionary
	 *        固定辞書の助動詞・形容詞・形容動詞など
	 * @param conjugationDictionary
	 *        固定辞書の動詞など
	 * @return
	 * 		プログラムからの返事
	 */
	public String reply(ArrayList<Word> values, EducatedDictionary knowledge, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary) {
		String result = "";
		// Keys of this map are word texts, and every later lookup uses getWord() as the key.
		HashMap<String, Word> dictionary = knowledge.getEducatedDictionary();

		// 記憶辞書からキーワードを抽出する（入力に出てきた単語があるかチェックして記憶辞書の中にその単語が存在していれば取り出す）
		ArrayList<Word> keyWordList = getKeyWordList(values, dictionary);

		// 文全体の流れになると思われる単語を保存するリスト
		ArrayList<Word> usedWordList = new ArrayList<>();

		// There are three cases. With more than one match, a randomized pick is made through
		// getKeyWord. With no match, the dictionary's last entry is used. With exactly one match,
		// that word is used directly.
		if (keyWordList.size() > 1) {
			// 記憶辞書に存在しているキーワードが2つ以上ある場合、その中からキーワードを選ぶ
			Word keyWord = getKeyWord(keyWordList, usedWordList);
			if (keyWord != null) {
				// The list was created empty in this call, so the keyword becomes its first
				// element, and later relation rates in getCandidate are measured against it.
				if (!usedWordList.contains(keyWord)) {
					// その単語が既にusedWordListの中にないか確かめる
					usedWordList.add(keyWord);
				}

				// 文章作成
				result = this.getSentence(keyWord, values, usedWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
			}
		} else if (keyWordList.size() <= 0) {
			// 記憶辞書に存在しているキーワードがひとつもない場合の処理

			// 以下では記憶辞書の最後の単語を選ぶ
			Word keyWord = new Word();
			// HashMap order is unspecified, so "last" means the last key in the map's internal
			// order, not the most recently learned word. Every entry is visited to reach it, and
			// an empty dictionary leaves keyWord as the new Word.
			for (String key : dictionary.keySet()) {
				// 記憶辞書の単語数が多くなればなるほど、処理速度が遅くなってしまう
				keyWord = dictionary.get(key);
			}

			// 文章作成
			result = this.getSentence(keyWord, values, usedWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
		} else {
			// This single match bypasses getKeyWord and is not added to usedWordList, so the first
			// getCandidate call sees an empty used list, and relation rates of -1 disable the
			// rate-based pick there.
			Word keyWord = keyWordList.get(0);

			// 文章作成
			result = this.getSentence(keyWord, values, usedWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
		}
		return result;
	}

	/**
	 * リテラルを生成
	 * 
	 * @param keyWord
	 *        生成された文章のキーワード
	 * @param values
	 *        入力から取り出してきた単語のリスト
	 * @param usedWordList
	 *        文全体の流れになると思われる単語のリスト：文作成する時使う単語
	 * @param dictionary
	 *        記憶辞書
	 * @param othersDictionary
	 *        固定辞書の助詞・引用符・接続詞・間投詞など
	 * @param auxiliaryVerbDictionary
	 *        固定辞書の助動詞・形容詞・形容動詞など
	 * @param conjugationDictionary
	 *        固定辞書の動詞
	 * @return リテラル
	 */
	public String getSentence(Word keyWord, ArrayList<Word> values, ArrayList<Word> usedWordList, HashMap<String, Word> dictionary, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary) {
		// 文章
		String result = "";

		// 文章のリテラル
		ArrayList<Word> candidateWordList = new ArrayList<>();

		// キーワードを文章のリテラルに追加
		candidateWordList.add(keyWord);

		// The chain limit follows the number of input words, raised to MEANINGFULL_LENGTH. For
		// example, 2 input words give a limit of 4 and 7 input words give 7.
		int limitLengthOfSentence = values.size();

		// 最低の文の長さ合わせる
		if (limitLengthOfSentence < Talker.MEANINGFULL_LENGTH) {
			limitLengthOfSentence = Talker.MEANINGFULL_LENGTH;
		}

		// A verb, adjective or adjectival-noun keyword is formed alone as a one-word chain. Any
		// other keyword first grows a chain of related words.
		if (keyWord != null) {
			// 動詞・形容詞・形容動詞の場合、文章作るために単語の接合処理する
			if (keyWord.getType().indexOf("動詞") == 0 || keyWord.getType().indexOf("形容詞") == 0 || keyWord.getType().indexOf("形容動詞") == 0) {
				// 文章作成
				result = this.formSentence(candidateWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
			} else {
				// 品詞が動詞・形容詞・形容動詞の以外の場合、以下の処理
				Word candidate = null;
				// The bound grows as candidates are appended, so each newly added word supplies
				// the relatives for the next step. If getCandidate finds nothing, the size stops
				// growing and the loop ends once i reaches the last word.
				for (int i = 0; i < candidateWordList.size(); i++) {
					// キーワードと関係のある言葉を調べる
					HashMap<String, RelativeWord> relativeWords = candidateWordList.get(i).getRelativeWords();

					// 品詞で関連語を絞り込む
					ArrayList<RelativeWord> relativeWordList = this.getRelativeWordList(relativeWords, usedWordList, dictionary);

					// The candidate also goes into usedWordList, so later relation rates count it
					// and getCandidate treats it as already used.
					if ((candidate = this.getCandidate(relativeWordList, usedWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary)) != null) {
						// 候補が見つかった場合、文章のリテラルに追加
						candidateWordList.add(candidate);
						usedWordList.add(candidate);
					}

					// There are three stop rules. The first is a chain longer than the limit: a
					// limit of 4 stops at 5 words. The second is a 1-in-(limit+1) draw on every
					// pass, 1 in 5 for a limit of 4. The third is a verb-like candidate, which
					// formSentence can end the sentence on.
					if (candidateWordList.size() > limitLengthOfSentence || (new Random().nextInt(limitLengthOfSentence + 1) == 0) || (candidate != null && (candidate.getType().indexOf("動詞") == 0 || candidate.getType().indexOf("形容詞") == 0 || candidate.getType().indexOf("形容動詞") == 0))) {
						// 文の長さを超えた場合、ランダムで、または動詞・形容詞・形容動詞が選ばれた場合、単語の並べ替え処理を終了
						break;
					}
				}
				// 文章作成
				result = this.formSentence(candidateWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
			}
		} else {
			// キーワードがない場合も同じ処理
			Word candidate = null;
			// This loop is the same chain-building walk as above, with the same stop rules.
			for (int i = 0; i < candidateWordList.size(); i++) {
				// キーワードと関係のある言葉を調べる
				HashMap<String, RelativeWord> relativeWords = candidateWordList.get(i).getRelativeWords();

				// 品詞で関連語を絞り込む
				ArrayList<RelativeWord> relativeWordList = this.getRelativeWordList(relativeWords, usedWordList, dictionary);

				if ((candidate = this.getCandidate(relativeWordList, usedWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary)) != null) {
					// 候補が見つかった場合、文章のリテラルに追加
					candidateWordList.add(candidate);
					usedWordList.add(candidate);
				}

				if (candidateWordList.size() > limitLengthOfSentence || (new Random().nextInt(limitLengthOfSentence + 1) == 0) || (candidate != null && (candidate.getType().indexOf("動詞") == 0 || candidate.getType().indexOf("形容詞") == 0 || candidate.getType().indexOf("形容動詞") == 0))) {
					// 文の長さを超えた場合、ランダムで、または動詞・形容詞・形容動詞が選ばれた場合、単語の並べ替え処理を終了
					break;
				}
			}
			// 文章作成
			result = this.formSentence(candidateWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
		}
		return result;
	}

	/**
	 * candidateWordListに追加する単語を決める
	 * 
	 * @param values　キーワードと関連する単語が記憶辞書の中に記録されている単語リスト
	 * @param usedWordList　文全体の流れになると思われる単語のリスト
	 * @param dictinary　記憶辞書
	 * @param othersDictionary
	 *        固定辞書の助詞・引用符・接続詞・間投詞など
	 * @param auxiliaryVerbDictionary
	 *        固定辞書の助動詞・形容詞・形容動詞など
	 * @param conjugationDictionary
	 *        固定辞書の動詞
	 * @return 候補に選ばれた単語（選ばれなかった場合null）
	 */
	public Word getCandidate(ArrayList<RelativeWord> values, ArrayList<Word> usedWordList, HashMap<String, Word> dictinary, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary) {
		Word result = null;

		// 関係値の平均を求める
		int averageOfUsedTime = this.getAverageOfRelation(values);

		// 右隣に来る単語が一つもないか
		boolean hasNothingOnTheRight = true;

		// 全部の単語が使用済みか
		boolean hasAllWordUsed = true;
		// Passes over all relatives repeat until one is returned. After a pass, the loop ends only
		// if no relative is marked as a right-hand neighbour, or if usedWordList is non-empty and
		// every right-hand neighbour is already used. An empty list gives one pass and null.
		do {
			for (RelativeWord value : values) {
				// With an empty usedWordList this is -1, and nextDouble() never falls below it, so
				// only the one-in-four branch can select then.
				double relationRate = this.getRelationRate(value, usedWordList);

				// Only relatives recorded as appearing directly to the right of the current word
				// can be chosen. All other relatives are ignored.
				if (value.isBesideRight()) {
					// ここでの記憶辞書の単語数が多くなればなるほど、処理速度が遅くなってしまう

					if (usedWordList.size() <= 0) {
						// usedWordに何も入っていない場合
						if (new Random().nextDouble() < relationRate) {
							// 意味があると判定された場合、resultに入れ
							if (this.judgeIfItHasMeaning(value, averageOfUsedTime)) {
								result = dictinary.get(value.getWord());
								return result;
							} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0) {
								// 適当に入れ
								result = dictinary.get(value.getWord());
								return result;
							}
						} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0) {
							// 意味があると判定された場合、resultに入れ
							if (this.judgeIfItHasMeaning(value, averageOfUsedTime)) {
								result = dictinary.get(value.getWord());
								return result;
							} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0) {
								// result is still null here, so this ends the whole search with no
								// candidate, and getSentence then adds nothing for this word.
								return result;
							}
						}
						hasAllWordUsed = false;
					} else if (!(usedWordList.contains(dictinary.get(value.getWord())))) {
						// usedWordに何か入っていて、まだ使われていない単語の場合
						// 毎回forループの時に所属しているかをチェックし続けるから重くなる
						if (new Random().nextDouble() < relationRate) {
							// 意味があると判定された場合、resultに入れ
							if (this.judgeIfItHasMeaning(value, averageOfUsedTime)) {
								result = dictinary.get(value.getWord());
								return result;
							} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0) {
								// 適当に入れ
								result = dictinary.get(value.getWord());
								return result;
							}
						} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0) {
							// 意味があると判定された場合、resultに入れ
							if (this.judgeIfItHasMeaning(value, averageOfUsedTime)) {
								result = dictinary.get(value.getWord());
								return result;
							} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0) {
								// As in the empty-list case, this returns null and ends the search
								// for this word.
								return result;
							}
						}
						hasAllWordUsed = false;
					}
					// This is cleared for every right-hand neighbour, used or not, so the retry
					// rule depends only on whether such neighbours exist.
					hasNothingOnTheRight = false;
				}
			}
		} while (!hasNothingOnTheRight && !hasAllWordUsed);

		return result;
	}

	/**
	 * 動詞・形容詞・形容動詞の単語からハイフンを取り除く
	 * 
	 * @param value
	 *        ハイフンを含む可能性のある単語
	 * @return ハイフンを取り除いた単語
	 */
	public String removeHyphen(Word value) {
		String result = value.getWord();
		String word = value.getWord();

		// Types other than verb, adjective and adjectival noun are returned unchanged, hyphens
		// included.
		if (value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0) {
			StringBuilder builder = new StringBuilder();

			// 一番後ろのハイフンの位置を取る
			int lastIndexOfHyphen = word.lastIndexOf("-");

			// ハイフンが存在し、その後ろに文字がある場合
			if (lastIndexOfHyphen >= 0 && lastIndexOfHyphen + 1 < word.length()) {
				// keyの一番後ろのハイフンより前
				builder.append(word.substring(0, lastIndexOfHyphen));

				// keyのハイフンより後ろ
				builder.append(word.substring(lastIndexOfHyphen + 1));

				result = builder.toString();
			}
		}
		return result;
	}

	/**
	 * 対象となっている単語に接続する単語の関係値の平均を求める
	 * 
	 * @param values
	 *        対象となっている単語に接続する単語
	 * @param mapOfRelativeWords
	 *        対象となっている単語の関連語
	 * @return 関係値の平均（接続する単語がない場合-1）
	 */
	public int getAverageOfAgglutinatives(String[] values, HashMap<String, RelativeWord> mapOfRelativeWords) {
		int result = -1;
		int sum = 0;
		// The divisor counts every key, including keys missing from the map, which add nothing.
		// Keys a, b and c, with only a=6 and b=3 present, give 9/3 = 3 by integer division. An
		// empty array gives -1.
		int length = values.length;

		for (String key : values) {
			// usedWithから取ってきたキーが、Map(relativeWords)の中にあるならば、関係値を合計する
			if (mapOfRelativeWords.containsKey(key)) {
				RelativeWord value = mapOfRelativeWords.get(key);
				sum += value.getRelation();
			}
		}

		if (length > 0) {
			result = sum / length;
		}

		return result;
	}

	/**
	 * アイディアを文章になる
	 * 
	 * @param values
	 *        文章のリテラル
	 * @param dictionary
	 *        記憶辞書
	 * @param othersDictionary
	 *        固定辞書の助詞・引用符・接続詞・間投詞など
	 * @param auxiliaryVerbDictionary
	 *        固定辞書の助動詞・形容詞・形容動詞など
	 * @param conjugationDictionary
	 *        固定辞書の動詞など
	 * @return 文章
	 */
	public String formSentence(ArrayList<Word> values, HashMap<String, Word> dictionary, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary) {
		String result = "";
		StringBuilder builder = new StringBuilder();

		// 単語の接合
		// usedWithから単語を取ってきて、接合する
		for (int i = 0; i < values.size(); i++) {
			Word value = values.get(i);
			if (i + 1 == values.size()) {
				// 最後の単語の場合

				if (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("指示語") == 0) {
					// 最後の単語が名詞、指示語の場合、体言に接続する終止形の助動詞を付ける
					builder.append(this.removeHyphen(value));

					// This map is scanned in its iteration order, so which auxiliary ends the
					// sentence depends on both that order and the random draws.
					HashMap<String, StaticWord> mapAuxiliaryVerb = auxiliaryVerbDictionary.getStaticDictionary();

					// 助動詞が選ばれるまで繰り返す
					boolean isGotAuxiliaryVerb = false;
					// Precondition: the auxiliary dictionary must hold an entry whose connection
					// is exactly 体言 followed by four NULL fields and whose style contains 終止形, or
					// this search keeps repeating. The labelled break leaves all the nested loops
					// at once.
					searchAuxiliaryVerb: while (!isGotAuxiliaryVerb) {
						// 対応する終止形をランダムで選ぶ
						for (String key : mapAuxiliaryVerb.keySet()) {
							StaticWord word = mapAuxiliaryVerb.get(key);
							for (String connection : word.getConnection()) {
								// Each connection string must split on '=' into at least five
								// fields: word type, conjugation type, pronunciation, mode and
								// mode option. Fewer fields make the array reads below throw
								// ArrayIndexOutOfBoundsException.
								String[] informations = connection.split("=");
								String demandedWordType = informations[0];
								String demandedConjugationType = informations[1];
								String demandedPronunciationType = informations[2];
								String demandedMode = informations[3];
								String demandedModeOption = informations[4];

								if (demandedWordType.equals("体言") && demandedConjugationType.equals("NULL") && demandedPronunciationType.equals("NULL") && demandedMode.equals("NULL") && demandedModeOption.equals("NULL")) {
									// 条件に合っている体言を取り出したら、終止形の助動詞を選ぶ
									for (String style : ((StaticAuxiliaryVerb) word).getStyle()) {
										// Every qualifying style gets its own one-in-four draw, so
										// over repeated passes the first entries in map order tend
										// to win.
										if (style.indexOf("終止形") != -1 && new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0) {
											builder.append(this.translateIWeAndYou(word.getWord()));
											isGotAuxiliaryVerb = true;
											break searchAuxiliaryVerb;
										}
									}
								}
							}
						}
					}

					builder.append("。");
					result = builder.toString();
				} else if (value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0) {
					// 最後の単語が動詞・形容詞・形容動詞の場合

					String[] agglutinatives = value.getUsedWith().split("\\|");
					if (agglutinatives.length > 0) {
						// 接合処理
						builder.append(this.addAgglutinative(values.size(), value, agglutinatives, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary));
					} else {
						builder.append(this.removeHyphen(value));
					}
				} else {
					// Other types pass through removeHyphen, which leaves them unchanged, so they
					// are appended as stored.
					builder.append(this.removeHyphen(value));
				}
			} else {
				// Non-final words take the same attach step regardless of type, so a noun here may
				// end a sentence early inside addAgglutinative.
				String[] agglutinatives = value.getUsedWith().split("\\|");
				if (agglutinatives.length > 0) {
					// 接合処理
					builder.append(this.addAgglutinative(values.size(), value, agglutinatives, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary));
				} else {
					builder.append(this.removeHyphen(value));
				}
			}
		}
		result = builder.toString();
		return result;
	}

	/**
	 * 単語と単語の間につなげる単語を選ぶ 文章のリテラルが完成する
	 * 
	 * @param rate
	 *        ランダムで選ぶ時の確率の分母
	 * @param value
	 *        対応している単語（先頭にある単語）
	 * @param agglutinatives
	 *        先頭にある単語に接合される単語
	 * @param dictionary
	 *        記憶辞書
	 * @param othersDictionary
	 *        固定辞書の助詞・引用符・接続詞・間投詞など
	 * @param auxiliaryVerbDictionary
	 *        固定辞書の助動詞・形容詞・形容動詞など
	 * @param conjugationDictionary
	 *        固定辞書の動詞
	 * @return 接合される単語を付けた単語
	 */
	public String addAgglutinative(int rate, Word value, String[] agglutinatives, HashMap<String, Word> dictionary, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary) {

		// This hyphen-free word is the fallback result, returned as is when the attach average is
		// negative.
		String result = this.removeHyphen(value);

		// 接合する単語
		Word agglutinative;

		// 名詞・指示語の場合、ランダムで終止形の助動詞を付けて文を終わらせる
		if (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("指示語") == 0) {
			// A noun or demonstrative closes a sentence here only when two draws succeed: one in
			// RATE_OF_CHOOSE_KEYWORD, then one in rate+1, where rate is the chain length. A 3-word
			// chain gives 1/4 × 1/4 = 1/16.
			if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0) {

				// 適当に選ぶ
				if (new Random().nextInt(rate + 1) == 0) {
					StringBuilder builder = new StringBuilder();

					// Here the noun is passed through pronoun swapping, so for example "私" becomes
					// "あなた" before the auxiliary.
					builder.append(this.translateIWeAndYou(value.getWord()));

					HashMap<String, StaticWord> mapAuxiliaryVerb = auxiliaryVerbDictionary.getStaticDictionary();

					// 助動詞が選ばれるまで繰り返す
					boolean isGotAuxiliaryVerb = false;
					searchAuxiliaryVerb: while (!isGotAuxiliaryVerb) {
						// 対応する終止形をランダムで選ぶ
						for (String key : mapAuxiliaryVerb.keySet()) {
							StaticWord word = mapAuxiliaryVerb.get(key);
							for (String connection : word.getConnection()) {
								String[] informations = connection.split("=");
								String demandedWordType = informations[0];
								String demandedConjugationType = informations[1];
								String demandedPronunciationType = informations[2];
								String demandedMode = informations[3];
								String demandedModeOption = informations[4];

								if (demandedWordType.equals("体言") && demandedConjugationType.equals("NULL") && demandedPronunciationType.equals("NULL") && demandedMode.equals("NULL") && demandedModeOption.equals("NULL")) {
									// 条件に合っている体言を取り出したら、終止形の助動詞を選ぶ
									for (String style : ((StaticAuxiliaryVerb) word).getStyle()) {
										// Each qualifying style's draw here is one in rate+1
										// rather than one in four, so longer chains take more
										// passes to find the auxiliary. The same precondition on
										// the auxiliary dictionary applies as in formSentence.
										if (style.indexOf("終止形") != -1 && new Random().nextInt(rate + 1) == 0) {
											builder.append(this.translateIWeAndYou(word.getWord()));
											isGotAuxiliaryVerb = true;
											break searchAuxiliaryVerb;
										}
									}
								}
							}
						}
					}

					builder.append("。");

					result = builder.toString();
					// Returning here skips attaching any usedWith word.
					return result;
				}
			}
		}

		// 以下の処理は接合される単語がある場合しか行わない
		int averageOfAgglutinatives = this.getAverageOfAgglutinatives(agglutinatives, value.getRelativeWords());

		if (averageOfAgglutinatives >= 0) {
			// 接合される単語をランダムで選択
			agglutinative = this.getAgglutinative(value, averageOfAgglutinatives, agglutinatives, dictionary);

			// 単語同士の相性を調べる
			if (agglutinative != null) {
				// 品詞が動詞・形容詞、形容動詞かつ接合される単語の品詞が助動詞の場合、助動詞の接続がどうかを調べる
				if ((value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0) && agglutinative.getType().indexOf("助動詞") == 0) {
					HashMap<String, StaticWord> mapAuxiliaryVerb = auxiliaryVerbDictionary.getStaticDictionary();
					// Only auxiliaries that are also present in the static auxiliary dictionary
					// get the conjugation treatment.
					if (mapAuxiliaryVerb.containsKey(agglutinative.getWord())) {
						StaticWord auxiliaryVerb = mapAuxiliaryVerb.get(agglutinative.getWord());

						// 接続
						ArrayList<String> connectionList = auxiliaryVerb.getConnection();

						// Each connection rule is compared with the word's own type string, which
						// must also split on '=' into word type, conjugation type and
						// pronunciation.
						for (String connection : connectionList) {
							String[] connecionArray = connection.split("=");
							String demandedWordType = connecionArray[0];
							String demandedConjugationType = connecionArray[1];
							String demandedPronunciationType = connecionArray[2];

							String[] styleArray = value.getType().split("=");
							String wordType = styleArray[0];
							String conjugationType = styleArray[1];
							String pronunciationType = styleArray[2];

							// Word type must be equal, the word's conjugation type need only
							// appear inside the demanded one, and pronunciation must be NULL or
							// contained. For example, a demanded conjugation of "A|B" matches a
							// word whose conjugation type is "B".
							if (demandedWordType.equals(wordType) && demandedConjugationType.indexOf(conjugationType) != -1 && (demandedPronunciationType.equals("NULL") || demandedPronunciationType.indexOf(pronunciationType) != -1)) {
								// 接合された動詞は活用形に変更　例：「作る＝＞作らない」

								// 念のため、入力字（接合される前の単語）が動詞・形容詞・形容動詞かチェック
								if (value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0) {
									StringBuilder builder = new StringBuilder();

									// 接続に合わせて単語を活用する
									builder.append(this.getConjugation(value, connection, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary));

									// 助動詞を付ける
									builder.append(agglutinative.getWord());

									result = builder.toString();
									return result;
								}
							} else if (connection.indexOf("体言") == 0 && value.getType().indexOf("名詞") == 0) {
								// 体言に接続する場合
								StringBuilder builder = new StringBuilder();
								builder.append(this.translateIWeAndYou(value.getWord()));
								builder.append(agglutinative.getWord());
								builder.append("。");
								result = builder.toString();
							}
						}
					}
				} // 品詞が動詞・形容詞・形容動詞かつ接合される単語の品詞が助詞の場合、助詞の接続がどうかを調べる
				else if ((value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0) && agglutinative.getType().equals("助詞")) {
					HashMap<String, StaticWord> mapOthers = othersDictionary.getStaticDictionary();
					if (mapOthers.containsKey(agglutinative.getWord())) {
						StaticWord auxiliaryVerb = mapOthers.get(agglutinative.getWord());
						ArrayList<String> connectionList = auxiliaryVerb.getConnection();
						for (String connection : connectionList) {
							// The first connection other than plain 体言 is used. Its field count,
							// 1, 2 or 5, decides which matching mode getConjugation applies.
							if (!connection.equals("体言")) {
								// 接続に合わせて単語を活用する
								StringBuilder builder = new StringBuilder();
								builder.append(this.getConjugation(value, connection, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary));
								builder.append(agglutinative.getWord());
								result = builder.toString();
								return result;
							}
						}
					}
				} // それ以外の場合
				else if (value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0) {
					// それ以外の動詞・形容詞・形容動詞の処理
					result = this.removeHyphen(value);
				} else {
					// 動詞・形容詞・形容動詞以外の場合、接合される単語をそのまま連結する
					StringBuilder builder = new StringBuilder();
					builder.append(this.translateIWeAndYou(value.getWord()));
					builder.append(agglutinative.getWord());
					if (agglutinative.getType().indexOf("助動詞") == 0) {
						builder.append("。");
					}
					result = builder.toString();
				}
			} else if (value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0) {
				result = this.removeHyphen(value);
			} else {
				result = value.getWord();
			}
		}

		return result;
	}

	/**
	 * 動詞に合わせて、その未然形や連用形などを設定する
	 * 
	 * @param value
	 *        活用させる単語
	 * @param connection
	 *        接合される単語の接続情報
	 * @param othersDictionary
	 *        固定辞書の助詞・引用符・接続詞・間投詞など
	 * @param auxiliaryVerbDictionary
	 *        固定辞書の助動詞・形容詞・形容動詞など
	 * @param conjugationDictionary 活用方法
	 * @return 活用方法が合っている動詞
	 */
	public String getConjugation(Word value, String connection, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary) {
		// This raw word, hyphen included, is returned when the connection splits into three or
		// four fields.
		String result = value.getWord();

		// 対象となっている言葉の活用形
		// ハイフンよりその後ろの単語を取る
		String defaultStyle = value.getWord().substring(value.getWord().lastIndexOf("-") + 1);

		// 接合される単語の接続情報
		String[] connectionDetails = connection.split("=");

		// Five or more fields give full matching on word type, conjugation type, pronunciation,
		// mode and mode option.
		if (connectionDetails.length >= 5) {
			// 品詞=活用の種類=発音=活用形=活用形オプション に分割される
			String demandedWordType = connectionDetails[0];
			String demandedConjugationType = connectionDetails[1];
			String demandedPronunciationType = connectionDetails[2];
			String demandedMode = connectionDetails[3];
			String demandedModeOption = connectionDetails[4];

			// This is replaced by every visited entry. After the loop it holds the matching entry,
			// or the last entry iterated when none matched, or this new StaticWord when the map is
			// empty.
			StaticWord conjugation = new StaticWord();
			HashMap<String, StaticWord> mapConjugation = conjugationDictionary.getStaticDictionary();
			searchConjugation: for (String key : mapConjugation.keySet()) {
				conjugation = mapConjugation.get(key);

				// 対象の単語の活用形がこの活用に合っているか
				boolean matchedWithDemandedConjugation = false;

				// An entry qualifies only if one of its default styles has the word's ending as
				// its first '='-separated field.
				for (String defaultStyleOfCurrentConjugation : ((StaticConjugation) conjugation).getDefaultStyle()) {
					String[] informations = defaultStyleOfCurrentConjugation.split("=");

					if (informations[0].equals(defaultStyle)) {
						matchedWithDemandedConjugation = true;
						break;
					}
				}

				if (matchedWithDemandedConjugation) {
					for (String style : ((StaticConjugation) conjugation).getStyle()) {
						String[] styleInfomations = style.split("=");
						String wordType = styleInfomations[0];
						String conjugationType = styleInfomations[1];
						String pronunciationTypes = styleInfomations[2];
						String mode = styleInfomations[3];
						String modeOption = styleInfomations[4];

						// A style may list alternative pronunciations separated by '|'. Any one of
						// them found inside the demanded pronunciation is accepted, and a demanded
						// NULL accepts all.
						String[] pronunciations = pronunciationTypes.split("\\|");

						boolean isCorrectPronunciation = false;
						for (String pronunciation : pronunciations) {
							if (demandedPronunciationType.indexOf(pronunciation) != -1) {
								isCorrectPronunciation = true;
								break;
							} else if (demandedPronunciationType.equals("NULL")) {
								isCorrectPronunciation = true;
								break;
							}
						}

						// Word type is matched by prefix and the other four fields exactly, so a
						// demanded type that is a prefix of the style's type still matches.
						if (wordType.indexOf(demandedWordType) == 0 && conjugationType.equals(demandedConjugationType) && isCorrectPronunciation && mode.equals(demandedMode) && modeOption.equals(demandedModeOption)) {
							// 条件に合う活用が見つかったら探索を終える
							break searchConjugation;
						}
					}
				}
			}

			// 見つからなかった場合は最後に調べた活用が使われる
			StringBuilder builder = new StringBuilder();
			// Precondition: the word must contain a hyphen, since substring(0, -1) throws
			// StringIndexOutOfBoundsException. The stem before it is joined to the entry's text,
			// so "ab-cd" with an entry word "ef" gives "abef".
			builder.append(value.getWord().substring(0, value.getWord().lastIndexOf("-")));
			builder.append(conjugation.getWord());
			result = builder.toString();
		} else if (connectionDetails.length == 1) {
			// conjugation_modeのみの場合

			String demandedMode = connectionDetails[0];

			StaticWord conjugation = new StaticWord();
			HashMap<String, StaticWord> mapConjugation = conjugationDictionary.getStaticDictionary();
			searchConjugation: for (String key : mapConjugation.keySet()) {
				conjugation = mapConjugation.get(key);

				// 対象の単語の活用形がこの活用に合っているか
				boolean matchedWithDemandedConjugation = false;

				for (String defaultStyleOfCurrentConjugation : ((StaticConjugation) conjugation).getDefaultStyle()) {
					String[] informations = defaultStyleOfCurrentConjugation.split("=");

					if (informations[0].equals(defaultStyle)) {
						matchedWithDemandedConjugation = true;
						break;
					}
				}

				if (matchedWithDemandedConjugation) {
					for (String style : ((StaticConjugation) conjugation).getStyle()) {
						String[] styleInfomations = style.split("=");
						String mode = styleInfomations[3];

						if (mode.equals(demandedMode)) {
							// 条件に合う活用が見つかったら探索を終える
							break searchConjugation;
						}
					}
				}
			}

			// 見つからなかった場合は最後に調べた活用が使われる
			StringBuilder builder = new StringBuilder();
			builder.append(value.getWord().substring(0, value.getWord().lastIndexOf("-")));
			builder.append(conjugation.getWord());
			result = builder.toString();
		} else if (connectionDetails.length == 2) {
			// conjugation_modeとconjugation_mode_optionのみの場合
			// 必ずStaticConjugationDictionaryのstyle内の内容と比較すること

			String demandedMode = connectionDetails[0];
			String demandedModeOption = connectionDetails[1];

			StaticWord conjugation = new StaticWord();
			HashMap<String, StaticWord> mapConjugation = conjugationDictionary.getStaticDictionary();
			searchConjugation: for (String key : mapConjugation.keySet()) {
				conjugation = mapConjugation.get(key);

				// 対象の単語の活用形がこの活用に合っているか
				boolean matchedWithDemandedConjugation = false;

				for (String defaultStyleOfCurrentConjugation : ((StaticConjugation) conjugation).getDefaultStyle()) {
					String[] informations = defaultStyleOfCurrentConjugation.split("=");

					if (informations[0].equals(defaultStyle)) {
						matchedWithDemandedConjugation = true;
						break;
					}
				}

				if (matchedWithDemandedConjugation) {
					for (String style : ((StaticConjugation) conjugation).getStyle()) {
						String[] styleInfomations = style.split("=");
						String wordType = styleInfomations[0];
						String conjugationType = styleInfomations[1];
						String mode = styleInfomations[3];
						String modeOption = styleInfomations[4];

						if (wordType.indexOf("動詞") == 0 && conjugationType.equals("五段") && mode.equals(demandedMode) && modeOption.equals(demandedModeOption)) {
							// 条件に合う活用が見つかったら探索を終える
							break searchConjugation;
						} else if (wordType.indexOf("動詞") == 0 && (conjugationType.equals("変格") || conjugationType.equals("上一段") || conjugationType.equals("下一段")) && mode.equals(demandedMode) && modeOption.equals(demandedModeOption)) {
							// 条件に合う活用が見つかったら探索を終える
							break searchConjugation;
						}
					}
				}
			}

			// 見つからなかった場合は最後に調べた活用が使われる
			StringBuilder builder = new StringBuilder();
			builder.append(value.getWord().substring(0, value.getWord().lastIndexOf("-")));
			builder.append(conjugation.getWord());
			result = builder.toString();
		} else if (connectionDetails.length > 2) {
			// Three or four fields reach here. A message is printed and the raw word is returned.
			System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.RANGE_ERROR][ErrorMessage.IS_BIGGER_THAN_MAX]);
		} else {
			// This branch is reached only when split yields an empty array, as with a connection
			// made entirely of '=' characters.
			System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.RANGE_ERROR][ErrorMessage.IS_SMALLER_THAN_MIN]);
		}

		return result;
	}

	/**
	 * 記憶辞書から指定された条件に該当する接合される単語を選択する
	 * 
	 * @param value
	 *        接合元の単語
	 * @param averageOfAgglutinatives
	 *        接合される単語の関係値の平均
	 * @param agglutinatives
	 *        接合可能な単語
	 * @param dictionary
	 *        記憶辞書
	 * @return 選ばれた単語（関連がない、または記憶辞書に存在しない単語に当たった場合null）
	 */
	public Word getAgglutinative(Word value, int averageOfAgglutinatives, String[] agglutinatives, HashMap<String, Word> dictionary) {
		Word result = new Word();

		// 単語が選ばれるまで繰り返す
		boolean isChosen = false;
		// Keys are visited in order, and the first key missing from the relatives or from the
		// dictionary ends the search with null. Another pass is made only when every key is
		// present and all the draws failed.
		while (!isChosen) {
			for (String key : agglutinatives) {
				// relativeWordのMapの中にusedWithのキーの単語があるか
				if (value.getRelativeWords().containsKey(key)) {
					RelativeWord relativeWord = value.getRelativeWords().get(key);

					// 接合される単語が記憶辞書の中に存在している場合
					if (dictionary.containsKey(relativeWord.getWord())) {
						Word element = dictionary.get(relativeWord.getWord());

						// A key whose relation is above the average gets two one-in-four chances,
						// about 7 in 16 in all. Other keys get one, 1 in 4.
						if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0 && relativeWord.getRelation() > averageOfAgglutinatives) {
							// 関係値が平均より高い単語を選ぶ
							result = element;
							isChosen = true;
							break;
						} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0) {
							// 適当に選ぶ
							result = element;
							isChosen = true;
							break;
						}
					} else {
						// 接合したい単語が記憶辞書の中に存在していない場合
						result = null;
						isChosen = true;
						break;
					}
				} else {
					// textとusedWithの間に相性がない場合
					result = null;
					isChosen = true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * 辞書に存在する単語があったら、その単語のリストを返す
	 * 
	 * @param values
	 *        単語のリスト
	 * @param dictionary
	 *        記憶辞書
	 * @return 記憶辞書に存在する単語のリスト
	 */
	public ArrayList<Word> getKeyWordList(ArrayList<Word> values, HashMap<String, Word> dictionary) {
		ArrayList<Word> result = new ArrayList<>();

		// 入力から取り出した単語の数だけ繰り返し
		for (Word value : values) {
			// The dictionary's stored Word is added, so later steps use the stored frequency and
			// relatives. A word repeated in the input appears twice, which can push the count
			// above one and send reply through getKeyWord.
			if (dictionary.containsKey(value.getWord())) {
				result.add(dictionary.get(value.getWord()));
			} else {
				// Input words not yet learned are skipped after printing a message.
				System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.DICTIONARY_ERROR][ErrorMessage.LACK_OF_VOCABULARY]);
			}
		}
		return result;
	}

	/**
	 * 名詞・動詞・形容詞・形容動詞・指示語の関係値の平均を求める
	 * 
	 * @param values
	 *        RelativeWord(relativeWord内のword)とキー（String）と結合性のデータを持っているリスト
	 * @return 関係値の平均
	 */
	public int getAverageOfRelation(ArrayList<RelativeWord> values) {
		int result = 0;
		long averageOfUsedTime = 0;
		long wordNumber = 0;

		if (values.size() > 0) {
			for (RelativeWord value : values) {
				// Nouns and demonstratives must match exactly, while verb, adjective and
				// adjectival-noun types match by prefix. Relations 10, 4 and 7 give 21/3 = 7, and
				// an empty list or one with no content words gives 0.
				if (value.getType().equals("名詞") || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0 || value.getType().equals("指示語")) {
					averageOfUsedTime += value.getRelation();
					wordNumber++;
				}
			}

			if (wordNumber > 0) {
				averageOfUsedTime = averageOfUsedTime / wordNumber;
			}
			// The average is summed in a long and capped at RelativeWord.MAX so the int cast
			// cannot overflow.
			if (averageOfUsedTime < RelativeWord.MAX) {
				result = (int) averageOfUsedTime;
			} else {
				result = RelativeWord.MAX;
			}
		}
		return result;
	}

	/**
	 * 名詞・動詞・形容詞・形容動詞・指示語の出現回数の平均を求める
	 * 
	 * @param values　記憶辞書に存在している単語のリスト
	 * @return 出現回数の平均値
	 */
	public int getAverageOfUsedTime(ArrayList<Word> values) {
		int result = 0;
		long averageOfUsedTime = 0;
		long wordNumber = 0;

		if (values.size() > 0) {
			for (Word value : values) {
				// This uses the same type filter as getAverageOfRelation, but averages
				// getFrequency() and caps the result at Word.MAX.
				if (value.getType().equals("名詞") || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0 || value.getType().equals("指示語")) {
					averageOfUsedTime += value.getFrequency();
					wordNumber++;
				}
			}

			if (wordNumber > 0) {
				averageOfUsedTime = averageOfUsedTime / wordNumber;
			}
			if (averageOfUsedTime < Word.MAX) {
				result = (int) averageOfUsedTime;
			} else {
				result = Word.MAX;
			}
		}
		return result;
	}

	/**
	 * キーワードと関連する単語が記憶辞書の中に記録されている単語リスト
	 * 
	 * @param values
	 *        拾ってきたキーワードとキーの関連性のデータ
	 * @param usedWordList
	 *        文章のリテラル
	 * @param dictionary
	 *        記憶辞書
	 * @return 品詞が名詞・動詞・形容詞・形容動詞・指示語の関連語のリスト
	 */
	public ArrayList<RelativeWord> getRelativeWordList(HashMap<String, RelativeWord> values, ArrayList<Word> usedWordList, HashMap<String, Word> dictionary) {
		ArrayList<RelativeWord> result = new ArrayList<>();

		// The map's iteration order becomes the order of this list, and getCandidate scans it
		// front to back, so earlier entries get the first chances.
		for (String key : values.keySet()) {
			RelativeWord value = values.get(key);

			// 品詞が名詞・動詞・形容詞・形容動詞・指示語の単語だけ選ぶ
			if (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0 || value.getType().indexOf("名詞") == 0) {
				result.add(value);
			}
		}

		return result;
	}

	/**
	 * キーワードとして単語を取り出すための予備決定をするメソッド
	 * 
	 * @param values
	 *        入力で出てきた単語の中で記憶辞書に存在している単語のリスト
	 * @param usedWordList
	 *        文章のリテラル
	 * @return キーワードになった単語
	 */
	public Word getKeyWord(ArrayList<Word> values, ArrayList<Word> usedWordList) {
		// This new Word is returned when a pass ends without a pick and the loop stops.
		Word result = new Word();

		int averageOfUsedTime = this.getAverageOfUsedTime(values);

		// 品詞が名詞・動詞・形容詞・形容動詞・指示語の単語が一つもないか
		boolean hasNoMeaningfullWord = true;

		// 全部の単語が使用済みか
		boolean hasAllWordUsed = true;

		// キーワードに成り得るものが発見されるまで、繰り返す
		do {
			// This flag is reset on every pass, but hasAllWordUsed is not. Since reply passes an
			// empty usedWordList, the loop repeats until it picks a word whenever values holds any
			// content word.
			hasNoMeaningfullWord = true;
			for (Word value : values) {
				if (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0) {
					hasNoMeaningfullWord = false;
				}

				// With an empty usedWordList this is -1, so only the one-in-four branch can lead
				// to a pick.
				double relationRate = this.getRelationRate(value, usedWordList);

				if (usedWordList.size() <= 0) {
					if (new Random().nextDouble() < relationRate) {
						// 意味があると判定された場合、resultに入れ
						if (this.judgeIfItHasMeaning(value, averageOfUsedTime)) {
							result = value;
							return result;
						}
					} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0) {
						// 意味があると判定された場合、resultに入れ
						if (this.judgeIfItHasMeaning(value, averageOfUsedTime)) {
							result = value;
							return result;
						}
					}
					hasAllWordUsed = false;
				} else if (!(usedWordList.contains(value))) {
					// まだ使われていない単語の場合
					if (new Random().nextDouble() < relationRate) {
						// 意味があると判定された場合、resultに入れ
						if (this.judgeIfItHasMeaning(value, averageOfUsedTime)) {
							result = value;
							return result;
						}
					} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0) {
						// 意味があると判定された場合、resultに入れ
						if (this.judgeIfItHasMeaning(value, averageOfUsedTime)) {
							result = value;
							return result;
						}
					}
					hasAllWordUsed = false;
				} else {
					// 既に使われている単語の場合
					if (new Random().nextDouble() < relationRate) {
						// 意味があると判定された場合、resultに入れ
						if (this.judgeIfItHasMeaning(value, averageOfUsedTime)) {
							result = value;
							return result;
						}
					} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0) {
						// 意味があると判定された場合、resultに入れ
						if (this.judgeIfItHasMeaning(value, averageOfUsedTime)) {
							result = value;
							return result;
						}
					}
				}
			}
		} while (!hasNoMeaningfullWord && !hasAllWordUsed);

		return result;
	}

	/**
	 * 使用済みの単語のうち、この単語を関連語に持つものの割合を求める
	 * 
	 * @param value
	 *        調べる関連語
	 * @param usedWordList
	 *        文章のリテラル
	 * @return 関連の割合（使用済みの単語がない場合-1）
	 */
	public double getRelationRate(RelativeWord value, ArrayList<Word> usedWordList) {
		double result = -1;
		double relationRate = 0;

		// This counts how many used words list this word among their relatives. With 3 used words,
		// 2 of which list it, the result is 2/3 ≈ 0.67.
		for (Word usedWord : usedWordList) {
			if (usedWord.getRelativeWords().containsKey(value.getWord())) {
				relationRate++;
			}
		}

		// An empty usedWordList gives -1, below any nextDouble() value, so callers never take the
		// rate-based branch then.
		if (usedWordList.size() > 0) {
			relationRate = relationRate / usedWordList.size();
			result = relationRate;
		}
		return result;
	}

	/**
	 * 使用済みの単語のうち、この単語を関連語に持つものの割合を求める
	 * 
	 * @param value
	 *        調べる単語
	 * @param usedWordList
	 *        文章のリテラル
	 * @return 関連の割合（使用済みの単語がない場合-1）
	 */
	public double getRelationRate(Word value, ArrayList<Word> usedWordList) {
		double result = -1;
		double relationRate = 0;

		for (Word usedWord : usedWordList) {
			// This overload has the same count and division as the RelativeWord overload, keyed by
			// the Word's text.
			if (usedWord.getRelativeWords().containsKey(value.getWord())) {
				relationRate++;
			}
		}

		if (usedWordList.size() > 0) {
			relationRate = relationRate / usedWordList.size();
			result = relationRate;
		}
		return result;
	}

	/**
	 * 関連語が意味を持つかをランダムに判定する
	 * 
	 * @param value
	 *        文章の成分
	 * @param averageOfUsedTime
	 *        関係値の平均
	 * @return usedWordListに選べる単語または、キーワードになる単語の場合true
	 */
	public boolean judgeIfItHasMeaning(RelativeWord value, int averageOfUsedTime) {
		boolean result = false;

		// The branches form a cascade of independent one-in-four draws, and the first that passes
		// returns true. Every branch needs a content type and at least one non-hiragana character.
		// A 3-character non-hiragana noun above the average passes branch 2, branch 4 or the
		// 1-in-64 last branch, about 45% overall.
		if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0 && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0) && value.getWord().length() >= Talker.MEANINGFULL_LENGTH && this.hasNonHIRAGANA(value.getWord()) && value.getRelation() > averageOfUsedTime) {
			result = true;
		} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0 && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0) && value.getWord().length() >= Talker.MEANING_HAVING_LENGTH && this.hasNonHIRAGANA(value.getWord()) && value.getRelation() > averageOfUsedTime) {
			result = true;
		} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0 && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0) && value.getWord().length() >= Talker.MEANINGFULL_LENGTH && this.hasNonHIRAGANA(value.getWord())) {
			result = true;
		} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0 && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0) && value.getWord().length() >= Talker.MEANING_HAVING_LENGTH && this.hasNonHIRAGANA(value.getWord())) {
			result = true;
		} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0 && new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0 && new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0 && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0) && this.hasNonHIRAGANA(value.getWord())) {
			// 関係値の平均は見ない
			result = true;
		}

		return result;
	}

	/**
	 * 単語が意味を持つかをランダムに判定する
	 * 
	 * @param value
	 *        文章の成分
	 * @param averageOfUsedTime
	 *        出現回数の平均
	 * @return usedWordListに選べる単語または、キーワードになる単語の場合true
	 */
	public boolean judgeIfItHasMeaning(Word value, int averageOfUsedTime) {
		boolean result = false;

		// This overload compares frequency rather than relation. Its last three branches drop the
		// non-hiragana check, and the final one checks only the type, so any content word passes
		// at least one time in four.
		if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0 && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0) && value.getWord().length() >= Talker.MEANINGFULL_LENGTH && this.hasNonHIRAGANA(value.getWord()) && value.getFrequency() > averageOfUsedTime) {
			result = true;
		} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0 && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0) && value.getWord().length() >= Talker.MEANING_HAVING_LENGTH && this.hasNonHIRAGANA(value.getWord()) && value.getFrequency() > averageOfUsedTime) {
			result = true;
		} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0 && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0) && value.getWord().length() >= Talker.MEANINGFULL_LENGTH && this.hasNonHIRAGANA(value.getWord())) {
			result = true;
		} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0 && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0) && value.getWord().length() >= Talker.MEANING_HAVING_LENGTH && this.hasNonHIRAGANA(value.getWord())) {
			result = true;
		} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0 && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0) && value.getWord().length() >= Talker.MEANINGFULL_LENGTH) {
			result = true;
		} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0 && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0) && value.getFrequency() > averageOfUsedTime) {
			result = true;
		} else if (new Random().nextInt(Talker.RATE_OF_CHOOSE_KEYWORD) == 0 && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0)) {
			result = true;
		}

		return result;
	}

	/**
	 * ひらがな以外の文字を含むかの確認
	 * 
	 * @param value
	 *        調べられる単語
	 * @return
	 * 		ひらがな以外の文字を含む場合true
	 */
	public boolean hasNonHIRAGANA(String value) {
		boolean result = false;
		for (int i = 0; i < value.length(); i++) {
			// Each character is tested alone against the hiragana range plus the long-vowel mark,
			// and the first character outside it returns true. "ねこ" gives false, "猫" gives true,
			// and an empty string gives false.
			if (!(value.substring(i, i + 1).matches("[ぁ-んー]*"))) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * 一人称と二人称を入れ替える
	 * 
	 * @param value
	 *        調べられる単語
	 * @return　入れ替えた単語
	 */
	public String translateIWeAndYou(String value) {
		String result = value;

		// Only exact whole-word matches are swapped, so a form with a trailing particle is left as
		// it is. First-person singular forms become "あなた" and first-person plural forms become
		// "あなたたち".
		if (value.equals("私") || value.equals("あたし") || value.equals("わたし") || value.equals("わたくし") || value.equals("あっし") || value.equals("ワタシ") || value.equals("アタシ") || value.equals("俺") || value.equals("おれ") || value.equals("オレ") || value.equals("自分") || value.equals("じぶん") || value.equals("僕") || value.equals("ぼく") || value.equals("ボク")) {
			result = "あなた";
		} else if (value.equals("私達") || value.equals("私たち") || value.equals("わたしたち") || value.equals("我々") || value.equals("ワレワレ") || value.equals("俺達") || value.equals("俺たち") || value.equals("おれたち") || value.equals("僕達") || value.equals("僕たち") || value.equals("ボク達") || value.equals("ボクたち") || value.equals("我等") || value.equals("我ら") || value.equals("ワレら")) {
			result = "あなたたち";
		} else if (value.equals("あなた") || value.equals("貴方") || value.equals("貴女") || value.equals("貴男") || value.equals("きさま") || value.equals("貴様") || value.equals("おまえ") || value.equals("お前")) {
			result = "私";
		} else if (value.equals("あなたたち") || value.equals("貴方達") || value.equals("貴女達") || value.equals("貴男達") || value.equals("きさまら") || value.equals("貴様ら") || value.equals("おまえら") || value.equals("お前ら")) {
			result = "私達";
		}
		return result;
	}

	/**
	 * 文字が中国の漢字が使われているかの確認
	 */
	public boolean containsChineseCharacter(String value) {
		boolean result = false;

		for (int i = 0; i < value.length(); i++) {
			// The test is the same as in hasNonHIRAGANA: any character outside the hiragana range
			// returns true, katakana and Latin letters included.
			if (!(value.substring(i, i + 1).matches("[ぁ-んー]*"))) {
				result = true;
				break;
			}
		}

		return result;
	}

}
