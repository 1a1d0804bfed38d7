/*
 * Splits a Japanese sentence into word tokens. It starts from one token per character and merges
 * neighbouring tokens that three static dictionaries (others, auxiliary verbs and conjugation
 * endings) recognise together. getTokens can first strip hiragana ruby in full-width parentheses,
 * then calls separate and tokenize. tokenize walks the list and asks getFormerWord for the longest
 * accepted word at each position, given the word found before it. getFormerWord merges elements in
 * place through connect, so the list is shared and shrinks while tokenize iterates. Connection
 * rules come from match and isCorrectPronunciationConnection for auxiliary verbs, and from
 * processParticle and judgeParticleConnection for particles.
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

public class Tokenizer {
	public final static boolean DEBUG_MODE = false;
	public static final int MEANING_HAVING_LENGTH = 1;

	public Tokenizer() {
	}
	/**
	 * @param inputString 入力文
	 * @param removeRubyMode ルビがある場合に true:ルビを削除 false:ルビを削除しない
	 * @param printResultMode true:解析結果を出力 false:出力しない
	 * @return 文を分割したトークン配列 
	 */
	public ArrayList<String> getTokens(
			String inputString, 
			boolean removeRubyMode, 
			boolean printResultMode, 
			StaticOthersDictionary staticOtherDictionary, 
			StaticAuxiliaryVerbDictionary staticAuxiliaryVerbDictionary, 
			StaticConjugationDictionary staticConjugationDictionary
	) {
		ArrayList<String> resultTokens = new ArrayList<String>();
		// ルビがある場合は
		if (removeRubyMode == true) {
			// ルビを削除する
			inputString = removeRuby(inputString);
		}
		// 文を１文字区切りにする
		resultTokens = separate(inputString);
		// トークン化
		resultTokens = tokenize(resultTokens, staticOtherDictionary, staticAuxiliaryVerbDictionary, staticConjugationDictionary);
		// 解析結果を出力する
		if (printResultMode == true) {
			// With printResultMode each token is written followed by a slash, then one newline, so
			// tokens [私, は] print as 私/は/. Both branches return the same list.
			for (String token : resultTokens) {
				System.out.print(token);
				System.out.print("/");
			}
			System.out.println();
			return resultTokens;
		} else {
			return resultTokens;
		}
	}
	/**
	 * トークン化
	 */
	public ArrayList<String> tokenize(
			ArrayList<String> resultTokens, 
			StaticOthersDictionary staticOtherDictionary, 
			StaticAuxiliaryVerbDictionary staticAuxiliaryVerbDictionary, 
			StaticConjugationDictionary staticConjugationDictionary
	) {
		// orgTokens is the caller's list, not a copy. connect and getFormerWord edit it in place,
		// so resultTokens sees every merge and orgTokens.size() has to be reread on each pass.
		ArrayList<String> orgTokens = resultTokens;
		// The word recognised at i + 1 on the previous pass. It is the preceding-word context for
		// the lookup at i.
		StaticWord formerWord = null;
		StaticWord latterWord = null;
		// Set when the last merge glued a conjugation ending onto the current token. The next
		// lookup at i + 1 then uses that ending instead of currentWord as the preceding word,
		// because the ending decides what may follow.
		StaticWord latterConjugation = null;
		StaticWord currentWord = null;
		int i = 0;
		// count stays 1, so every connect call in this loop merges exactly element i with element
		// i + 1.
		int count = 1;

		// Per pass, i moves by two when both words are kept apart, or by one. After a merge it
		// does not move, because i-- cancels the final i++, so the enlarged token at i is looked
		// up again.
		while(i < orgTokens.size()) {
			if (orgTokens.size() > 0) {
				// 調べる単語 currentWord を取得する
				currentWord = getFormerWord(
						orgTokens, 
						i, 
						formerWord, 
						staticOtherDictionary, 
						staticAuxiliaryVerbDictionary, 
						staticConjugationDictionary
				);
			}
			// i+1 が最後の要素を超えない場合はトークン化の処理を続ける
			if (i + 1 < orgTokens.size()) {
				// 直前に連結した単語が活用語尾の場合は、それを直前の単語として次の単語を取得する
				if (latterConjugation != null && (
						latterConjugation.getType().contains("動詞活用語尾") || 
						latterConjugation.getType().contains("形容詞活用語尾") || 
						latterConjugation.getType().contains("形容動詞活用語尾") || 
						latterConjugation.getType().contains("活用語尾") 
				)) {
					// i の後に来る単語を取得する。不可能な場合は null が返ってくる。
					latterWord = getFormerWord(orgTokens, i + 1, latterConjugation, staticOtherDictionary, staticAuxiliaryVerbDictionary, staticConjugationDictionary);
				}
				// それ以外の場合は currentWord を直前の単語とする
				else {
					// i の後に来る単語を取得する。不可能な場合は null が返ってくる。
					latterWord = getFormerWord(orgTokens, i + 1, currentWord, staticOtherDictionary, staticAuxiliaryVerbDictionary, staticConjugationDictionary);
				}
				// currentWord が活用語尾でない場合
				if ((currentWord != null) && !(currentWord != null && (
						currentWord.getType().contains("動詞活用語尾") || 
						currentWord.getType().contains("形容詞活用語尾") || 
						currentWord.getType().contains("形容動詞活用語尾") ||
						currentWord.getType().contains("活用語尾")
				)) ) {
					// latterWord が活用語尾でない場合
					if (latterWord != null && !(
							latterWord.getType().contains("動詞活用語尾") || 
							latterWord.getType().contains("形容詞活用語尾") || 
							latterWord.getType().contains("形容動詞活用語尾") || 
							latterWord.getType().contains("活用語尾") 
					)) {
						if ((currentWord != null && !containsChineseCharacter(currentWord.getWord())) && latterWord != null && latterWord.getWord().equals(orgTokens.get(i + 1)) && ( 
								latterWord.getType().contains("動詞活用語尾") || 
								latterWord.getType().contains("形容詞活用語尾") || 
								latterWord.getType().contains("形容動詞活用語尾") || 
								latterWord.getType().contains("活用語尾") 
						)) {
							orgTokens = connect(orgTokens , i , i + count);
							latterConjugation = latterWord;
							// 新しいトークン化の始点で　要素を一つ削除している
							// よって i を一つ減らす
							i--;
						}
						// それ以外の場合は、currentWord と latterWord をトークンと判断して先に進む
						else {
							// Both words are recognised and neither is an ending. They are kept as
							// separate tokens, and i jumps past latterWord through this i++ plus
							// the one at the end of the loop.
							latterConjugation = null;
							i++;
						}
					}
					// latterWord が活用語尾で、currentWord と繋げられる場合
					else if ((currentWord != null && !containsChineseCharacter(currentWord.getWord())) && latterWord != null && latterWord.getWord().equals(orgTokens.get(i + 1)) && ( 
							latterWord.getType().contains("動詞活用語尾") || 
							latterWord.getType().contains("形容詞活用語尾") || 
							latterWord.getType().contains("形容動詞活用語尾") || 
							latterWord.getType().contains("活用語尾") 
					)) {
						// A kana-only current word followed by an ending that occupies exactly
						// element i + 1 is glued to it. For example [X, Y, Z] with Y an ending
						// becomes [XY, Z], and i stays on XY.
						orgTokens = connect(orgTokens , i , i + count);
						// Remembering the ending makes the next lookup at i + 1 check what may
						// follow the ending, not the merged token.
						latterConjugation = latterWord;
						// 新しいトークン化の始点で　要素を一つ削除している
						// よって i を一つ減らす
						i--;
					}
				}
				// 後の単語を取得できない場合は、次の文字と繋げる
				else if (latterWord == null) {
					// currentWord is null or an ending, and nothing is accepted at i + 1, so the
					// element at i is glued to the next one and retried. A run of unknown
					// characters grows by one character per pass until a word is accepted after it
					// or the list ends.
					orgTokens = connect(orgTokens, i , i + count);
					latterConjugation = null;
					// 新しいトークン化の始点で　要素を一つ削除している
					// よって i を一つ減らす
					i--;
				}
				// latterWord が活用語尾である場合
				else if (latterWord != null && (
						latterWord.getType().contains("動詞活用語尾") || 
						latterWord.getType().contains("形容詞活用語尾") || 
						latterWord.getType().contains("形容動詞活用語尾") || 
						latterWord.getType().contains("活用語尾") )
				) {
					// currentWord is null or itself an ending, and the next word is an ending.
					// They are glued even if currentWord contains kanji, unlike the case of a
					// recognised non-ending current word.
					orgTokens = connect(orgTokens, i , i + count);
					latterConjugation = latterWord;
					// 新しいトークン化の始点で　要素を一つ削除している
					// よって i を一つ減らす
					i--;
				}
				else if ((currentWord != null && !containsChineseCharacter(currentWord.getWord())) && latterWord != null && latterWord.getWord().equals(orgTokens.get(i + 1)) && ( 
						latterWord.getType().contains("動詞活用語尾") || 
						latterWord.getType().contains("形容詞活用語尾") || 
						latterWord.getType().contains("形容動詞活用語尾") || 
						latterWord.getType().contains("活用語尾") 
				)) {
					orgTokens = connect(orgTokens, i , i + count);
					latterConjugation = latterWord;
					// 新しいトークン化の始点で　要素を一つ削除している
					// よって i を一つ減らす
					i--;
				}
				// それ以外の場合は、currentWord と latterWord をトークンと判断して先に進む
				else {
					// currentWord is null or an ending, and the next word is a recognised
					// non-ending word. The pair is split here and i moves two places.
					latterConjugation = null;
					i++;
				}
				// formerWord becomes the word found at i + 1, possibly null. When currentWord is a
				// non-ending word and latterWord is null or cannot be glued, no branch above
				// changes i, so i moves on by one.
				formerWord = latterWord;
			}
			// 始点を1つ進める
			i++;
		}
		// The last element is still looked up at i, but it is never glued further, since every
		// merging branch needs i + 1 < size.
		return orgTokens;
	}
	/**
	 * 調べたい単語を品詞名と共に取得する
	 * @param orgTokens 文を1文字区切りで分割した配列
	 * @param index 調べたい文字のインデックス
	 * @param formerWord 直前の調べたい単語
	 * @return index以降に来る単語を品詞名と一緒に返す
	 */
	public StaticWord getFormerWord(
			ArrayList<String> orgTokens, 
			int index, 
			StaticWord formerWord, 
			StaticOthersDictionary staticOtherDictionary, 
			StaticAuxiliaryVerbDictionary staticAuxiliaryVerbDictionary, 
			StaticConjugationDictionary staticConjugationDictionary
	) {
		// Lookup order is fixed: the longest span first, and for each span the others dictionary,
		// then auxiliary verbs, then conjugation endings. The first accepted combination is
		// returned, and null means no span starting at index was accepted.
		StaticWord resultWord = null;
		// Each dictionary maps a surface string to its StaticWord entry, so the candidate must
		// match a key exactly.
		HashMap<String, StaticWord> staticOtherWords = staticOtherDictionary.getStaticDictionary();
		HashMap<String, StaticWord> staticAuxiliaryVerbWords = staticAuxiliaryVerbDictionary.getStaticDictionary();
		HashMap<String, StaticWord> staticConjugationWords = staticConjugationDictionary.getStaticDictionary();
		int orgTokensSize = orgTokens.size();
		// 長い文字列から短い文字列の順にスキャン
		for (int endPoint = orgTokensSize; endPoint > index; endPoint--) {
			// For size 5 and index 2 the candidates are elements 2..4, then 2..3, then element 2
			// alone. Each candidate is rebuilt from scratch, so one call costs time quadratic in
			// the remaining length.
			StringBuilder stringForCheck = new StringBuilder();
			// index から endPoint の手前までの文字を連結する
			for (int i = index; i < endPoint; i++) {
				stringForCheck.append(orgTokens.get(i));
			}
			// 選択した文字列
			String tokenForCheck = stringForCheck.toString();
			// 選択した文字列が STATIC_OTHER_WORDS にマッチする場合
			if (staticOtherWords.containsKey(tokenForCheck)) {
				// 選択した文字列の品詞名 otherWordForm
				ArrayList<String> otherWordType = staticOtherWords.get(tokenForCheck).getType();
				// 選択した文字列が助詞で、助詞の連結方法に合っていれば、調べる単語として返す
				if (otherWordType.contains("助詞") && processParticle(tokenForCheck, staticOtherWords, formerWord) == true && index - 1 >= 0) {
					// A particle is accepted only after the first position (index ≥ 1) and when
					// processParticle approves its link to formerWord. If not, the same entry can
					// still be taken through the later type checks.
					if (orgTokens.get(index).equals(tokenForCheck) == false) {
						// A match spanning several elements merges elements index..endPoint-1 in
						// the caller's list, so on return orgTokens.get(index) equals the matched
						// word.
						orgTokens = connect(orgTokens, index, endPoint - 1);
					}
					// Reassigning the formerWord parameter only changes this call's copy. The
					// caller receives the word through the return value.
					formerWord = staticOtherWords.get(tokenForCheck);
					resultWord = formerWord;
					return resultWord;
				}
				// 選択した文字列が 接続詞に混じっている場合は、接続詞を調べる単語として返す
				else if (otherWordType.contains("接続詞")) {
					// Conjunctions, interrogatives, demonstratives, endings and brackets are taken
					// without any connection check, at any position.
					if (orgTokens.get(index).equals(tokenForCheck) == false) {
						orgTokens = connect(orgTokens, index, endPoint - 1);
					}
					formerWord = staticOtherWords.get(tokenForCheck);
					resultWord = formerWord;
					return resultWord;
				}
				// 選択した文字列が 疑問詞に混じっている場合は、疑問詞を調べる単語として返す
				else if (otherWordType.contains("疑問詞")) {
					if (orgTokens.get(index).equals(tokenForCheck) == false) {
						orgTokens = connect(orgTokens, index, endPoint - 1);
					}
					formerWord = staticOtherWords.get(tokenForCheck);
					resultWord = formerWord;
					return resultWord;
				}
				// 選択した文字列が 指示語に混じっている場合は、指示語を調べる単語として返す
				else if (otherWordType.contains("指示語")) {
					if (orgTokens.get(index).equals(tokenForCheck) == false) {
						orgTokens = connect(orgTokens, index, endPoint - 1);
					}
					formerWord = staticOtherWords.get(tokenForCheck);
					resultWord = formerWord;
					return resultWord;
				}
				// 選択した文字列が 語尾に混じっている場合は、語尾を調べる単語として返す
				else if (otherWordType.contains("語尾")) {
					if (orgTokens.get(index).equals(tokenForCheck) == false) {
						orgTokens = connect(orgTokens, index, endPoint - 1);
					}
					formerWord = staticOtherWords.get(tokenForCheck);
					resultWord = formerWord;
					return resultWord;
				}
				// 選択文字列が 括弧 に混じっている場合、括弧を調べる単語として返す
				else if(otherWordType.contains("括弧")) {
					if (orgTokens.get(index).equals(tokenForCheck) == false) {
						orgTokens = connect(orgTokens, index, endPoint - 1);
					}
					formerWord = staticOtherWords.get(tokenForCheck);
					resultWord = formerWord;
					return resultWord;
				}
			}
			/**
			 * 助動詞
			 */
			// 選択した文字列が STATIC_AUXILIARY_VERB_WORDS にマッチする場合、トークンとして返す
			if (staticAuxiliaryVerbWords.containsKey(tokenForCheck)) {
				// 選択した文字列の品詞名 auxiliaryVerbWordForm
				StaticWord auxiliaryVerb = staticAuxiliaryVerbWords.get(tokenForCheck);
				// 直前の単語が動詞活用語尾の場合は、活用の形式を調べる（形式による処理の分岐はない）
				if (formerWord != null && formerWord.getType().contains("動詞活用語尾")) {
					// 可能な品詞情報
					ArrayList<String> possibleStyleInfos = ((StaticConjugation) formerWord).getStyle();
					for (String style : possibleStyleInfos) {
						// 「変格」かつ、「サ行」でない場合
						if ((style.indexOf("変格") != -1) && (style.indexOf("サ行") == -1)) {
						}
						// 「変格」かつ、「カ行」の場合
						else if ((style.indexOf("変格") != -1) && (style.indexOf("カ行") != -1)) {
						}
					}
				}
				// After a word that is neither an auxiliary verb nor an ending, the auxiliary is
				// accepted only if that word is a particle and match accepts it in particle mode.
				// After any other word type this span is rejected and shorter spans are tried.
				if (formerWord != null) {
					// 直前の単語が助動詞でも活用語尾でもない場合
					if (!formerWord.getType().contains("助動詞") && 
							!formerWord.getType().contains("動詞活用語尾") && 
							!formerWord.getType().contains("形容詞活用語尾") && 
							!formerWord.getType().contains("形容動詞活用語尾") && 
							!formerWord.getType().contains("活用語尾")
					) {
						// 直前の単語が助詞の場合
						if (formerWord.getType().contains("助詞")) {
							boolean judgeWithoutFormerWord = false;
							boolean judgeWithParticle = true;
							if (match(auxiliaryVerb, formerWord, judgeWithoutFormerWord, judgeWithParticle) == true) {
								if (orgTokens.get(index).equals(tokenForCheck) == false) {
									orgTokens = connect(orgTokens, index, endPoint - 1);
								}
								// 直前の単語を辞書の単語にする
								formerWord = auxiliaryVerb;
								resultWord = formerWord;
								return resultWord;
							}
						}
					}
					// 直前の単語が助動詞か活用語尾の場合
					else {
						// 可能性があり、合致する場合
						boolean judgeWithoutFormerWord = false;
						// After an auxiliary verb or an ending, match compares formerWord's own
						// styles with the auxiliary's connections, which requires formerWord to be
						// a StaticConjugation.
						boolean judgeWithParticle = false;
						if (match(auxiliaryVerb, formerWord, judgeWithoutFormerWord, judgeWithParticle) == true) {
							if (orgTokens.get(index).equals(tokenForCheck) == false) {
								orgTokens = connect(orgTokens, index, endPoint - 1);
							}
							// 直前の単語を辞書の単語にする
							formerWord = auxiliaryVerb;
							resultWord = formerWord;
							return resultWord;
						}
					}
				}
				// 直前の単語がないなら
				else {
					// 文頭でなく、直前の単語なしで接続できる場合はトークンとして返す
					boolean judgeWithoutFormerWord = true;
					// With no preceding word, the auxiliary is accepted only away from the
					// sentence start, and only if one of its connections needs nothing but a noun,
					// an adjective stem or an adjectival-noun stem.
					boolean judgeWithParticle = false;
					if (index - 1 >= 0 && match(auxiliaryVerb, formerWord, judgeWithoutFormerWord, judgeWithParticle) == true) {
						if (orgTokens.get(index).equals(tokenForCheck) == false) {
							orgTokens = connect(orgTokens, index, endPoint - 1);
						}
						// 直前の単語を辞書の単語にする
						formerWord = auxiliaryVerb;
						resultWord = formerWord;
						return resultWord;
					}
				}
			}
			/**
			 * 活用語
			 */
			// 選択した文字列が STATIC_CONJUGATION_WORDS にマッチする場合は、トークンとして返す
			if (staticConjugationWords.containsKey(tokenForCheck)) {
				// 選択した文字列の品詞名 conjugationWordForm
				ArrayList<String> conjugationWordType = staticConjugationWords.get(tokenForCheck).getType();
				// 選択した文字列が
				// 動詞活用語尾 か 形容詞活用語尾 か 形容動詞活用語尾 である場合
				if (conjugationWordType.contains("動詞活用語尾") || 
					conjugationWordType.contains("形容詞活用語尾") || 
					conjugationWordType.contains("形容動詞活用語尾")
				) {
					// 直前の単語がない場合は、接続を調べずにトークンとして返す
					if (formerWord == null) {
						// Only verb, adjective and adjectival-noun endings reach here. An ending
						// with no preceding word is accepted unchecked.
						if (orgTokens.get(index).equals(tokenForCheck) == false) {
							orgTokens = connect(orgTokens, index, endPoint - 1);
						}
						formerWord = staticConjugationWords.get(tokenForCheck);
						resultWord = formerWord;
						return resultWord;
					}
					// 直前の単語があるときは活用語尾の形式ごとに調べる
					else {
						// Each type detail is tried in order, and the first of three tests that
						// passes accepts it: カ行 or サ行 irregular, the token っ, or a kana-only
						// preceding word with a regular or ザ行 irregular detail. After a word
						// containing kanji, an ending with only regular details is rejected unless
						// it is っ.
						ArrayList<String> conjugationStyle = staticConjugationWords.get(tokenForCheck).getTypeDetail();
						for (String formElement : conjugationStyle) {
							// カ行変格・サ行変格の場合はトークンとして返す
							if (formElement.indexOf("変格") != -1 && (formElement.indexOf("カ行") != -1 || formElement.indexOf("サ行") != -1)) {
								if (orgTokens.get(index).equals(tokenForCheck) == false) {
									orgTokens = connect(orgTokens, index, endPoint - 1);
								}
								formerWord = staticConjugationWords.get(tokenForCheck);
								resultWord = formerWord;
								return resultWord;
							}
							// 「っ」の場合はトークンとして返す
							if (tokenForCheck.equals("っ")) {
								// The small っ is accepted after any preceding word, whether or not
								// it contains kanji.
								if (orgTokens.get(index).equals(tokenForCheck) == false) {
									orgTokens = connect(orgTokens, index, endPoint - 1);
								}
								formerWord = staticConjugationWords.get(tokenForCheck);
								resultWord = formerWord;
								return resultWord;
							}
							// 直前の単語が平仮名のみで、変格でないかザ行変格の場合はトークンとして返す
							if (!containsChineseCharacter(formerWord.getWord()) && (formElement.indexOf("変格") == -1 || formElement.indexOf("ザ行") != -1)) {
								if (orgTokens.get(index).equals(tokenForCheck) == false) {
									orgTokens = connect(orgTokens, index, endPoint - 1);
								}
								formerWord = staticConjugationWords.get(tokenForCheck);
								resultWord = formerWord;
								return resultWord;
							}
						}
					}
				}
			}
		}
		// No span starting at index is accepted, and tokenize reacts by gluing this position to a
		// neighbour.
		resultWord = null;
		return resultWord;
	}
	/**
	 * Decides whether auxiliary verb latterWord may follow formerWord by testing each connection
	 * string. Each string has five '='-separated fields: word type, conjugation type,
	 * pronunciation type, mode and mode detail, where the literal NULL means unspecified. The
	 * first fitting connection returns true. latterWord must be a StaticAuxiliaryVerb and each
	 * string must have five fields, or the cast or array access throws.
	 */
	public boolean match(
			StaticWord latterWord, 
			StaticWord formerWord, 
			boolean judgeWithoutFormerWord, 
			boolean judgeWithParticle 
	) {
		boolean result = false;
		ArrayList<String> auxiliaryVerbPossibleConnections = ((StaticAuxiliaryVerb) latterWord).getConnection();
		for (String possibleConnection : auxiliaryVerbPossibleConnections) {
			// Example: 形容詞=NULL=NULL=語幹=NULL splits into type 形容詞, mode 語幹 and three unspecified
			// fields, which the no-preceding-word mode accepts.
			String[] possibleConnections = possibleConnection.split("=");
			String latterWordTypeSoPossible = possibleConnections[0];
			String latterWordConjugationTypeSoPossible = possibleConnections[1];
			String latterPronunciationTypeSoPossible = possibleConnections[2];
			String latterModeSoPossible = possibleConnections[3];
			String latterModeDetailSoPossible = possibleConnections[4];
			// 直前の単語なしで接続できるかを調べる場合
			if (judgeWithoutFormerWord == true) {
				// Without a preceding word, a noun connection is accepted whatever its
				// pronunciation field. The only other accepted shapes are an adjective stem and a
				// ダ活用 adjectival-noun stem with all remaining fields NULL.
				if (latterWordTypeSoPossible.equals("体言") && latterWordConjugationTypeSoPossible.equals("NULL") && latterPronunciationTypeSoPossible.equals("NULL") && latterModeSoPossible.equals("NULL") && latterModeDetailSoPossible.equals("NULL")) {
					formerWord = latterWord;
					result = true;
					return result;
				} else if (latterWordTypeSoPossible.equals("体言") && latterWordConjugationTypeSoPossible.equals("NULL") && latterModeSoPossible.equals("NULL") && latterModeDetailSoPossible.equals("NULL")) {
					formerWord = latterWord;
					result = true;
					return result;
				}
				// 形容詞の語幹に接続する場合
				else if (latterWordTypeSoPossible.equals("形容詞") && latterWordConjugationTypeSoPossible.equals("NULL") && latterPronunciationTypeSoPossible.equals("NULL") && latterModeSoPossible.equals("語幹") && latterModeDetailSoPossible.equals("NULL")) {
					formerWord = latterWord;
					result = true;
					return result;
				}
				// 形容動詞（ダ活用）の語幹に接続する場合
				else if (latterWordTypeSoPossible.equals("形容動詞") && latterWordConjugationTypeSoPossible.equals("ダ活用") && latterPronunciationTypeSoPossible.equals("NULL") && latterModeSoPossible.equals("語幹") && latterModeDetailSoPossible.equals("NULL")) {
					formerWord = latterWord;
					result = true;
					return result;
				}
			}
			// 直前の単語の品詞名を確かめに行く
			else {
				// 直前の単語が助詞の場合
				if (judgeWithParticle == true) {
					// 直前の単語 formerWord の品詞名が、助動詞の可能性と合致すれば接続できる
					if (formerWord.getType().contains(latterWordTypeSoPossible) && latterWordConjugationTypeSoPossible.equals("NULL") && (latterPronunciationTypeSoPossible.equals("NULL") || latterPronunciationTypeSoPossible.equals(formerWord.getWord())) && latterModeSoPossible.equals("NULL") && latterModeDetailSoPossible.equals("NULL")) {
						// In particle mode, the connection's type must be one of the particle's
						// types, e.g. 助詞. Its pronunciation field must be NULL or equal to the
						// particle's surface form, and the other three fields must be NULL.
						formerWord = latterWord;
						result = true;
						return result;
					}
				}
				// 直前の単語が活用する語の場合
				else {
					// 直前の単語の活用の形式ごとに、助動詞の接続の可能性と比べる
					ArrayList<String> formerWordStyles = ((StaticConjugation) formerWord).getStyle();
					// Each style of the preceding word has the same five fields, and its
					// pronunciation field may list alternatives separated by '|'.
					for (String formerWordStyle : formerWordStyles) {
						String[] splitedFormerWordStyle = formerWordStyle.split("=");
						String formerWordTypeSoPossible = splitedFormerWordStyle[0];
						String formerWordConjugationTypeSoPossible = splitedFormerWordStyle[1];
						String[] formerWordPronunciationTypesSoPossible = splitedFormerWordStyle[2].split("\\|");
						String formerWordModeSoPossible = splitedFormerWordStyle[3];
						String formerWordModeDetailSoPossible = splitedFormerWordStyle[4];
						// 直前の単語の 品詞名の可能性と助動詞の品詞名の可能性が合致する場合
						if (latterWordTypeSoPossible.equals(formerWordTypeSoPossible) && latterWordConjugationTypeSoPossible.equals(formerWordConjugationTypeSoPossible) && isCorrectPronunciationConnection(formerWordPronunciationTypesSoPossible, latterPronunciationTypeSoPossible) == true && latterModeSoPossible.equals(formerWordModeSoPossible) && latterModeDetailSoPossible.equals(formerWordModeDetailSoPossible)) {
							// A full match needs equal type, conjugation type, mode and mode
							// detail, plus a pronunciation alternative accepted by
							// isCorrectPronunciationConnection.
							formerWord = latterWord;
							result = true;
							return result;
						}
						// 直前の単語が助動詞で、既定の形式も含めて合致する場合
						else if (latterWordTypeSoPossible.equals("助動詞") == true && latterWordTypeSoPossible.equals(formerWordTypeSoPossible) && latterWordConjugationTypeSoPossible.equals(formerWordConjugationTypeSoPossible) && (isCorrectPronunciationConnection(formerWordPronunciationTypesSoPossible, latterPronunciationTypeSoPossible) == true || ((StaticAuxiliaryVerb) formerWord).getDefaultStyle().contains(latterPronunciationTypeSoPossible)) == true && latterModeSoPossible.equals(formerWordModeSoPossible) && latterModeDetailSoPossible.equals(formerWordModeDetailSoPossible)) {
							// For a connection to an auxiliary verb, the pronunciation may instead
							// appear in formerWord's default style list, which requires formerWord
							// to be a StaticAuxiliaryVerb.
							formerWord = latterWord;
							result = true;
							return result;
						}
					}
				}
			}
		}
		// 結果
		result = false;
		// No connection fits, which includes an empty connection list.
		return result;
	}

	/**
	 * Returns true when the required pronunciation is NULL, or when it contains any offered
	 * alternative as a substring. Each array entry is split on '|' again, so unsplit entries work
	 * too. Example: offered [A, B] against required BC matches on B. An empty array returns false,
	 * even for NULL.
	 */
	public boolean isCorrectPronunciationConnection(String[] previousWordPronunciationTypePossibleConnection, String latterWordPronunciationTypeSoPossible ) {
		boolean result = false;
		// 直前の単語の発音の形式のいずれかが、後の単語の求める形式に含まれるか調べる
		for (String previousWordPronunciationTypePossible : previousWordPronunciationTypePossibleConnection) {
			for (String element : previousWordPronunciationTypePossible.split("\\|")) {
				// 形式の指定がない場合は常に接続できる
				if (latterWordPronunciationTypeSoPossible.equals("NULL")) {
					result = true;
					return result;
				} else {
					if (latterWordPronunciationTypeSoPossible.indexOf(element) != -1) {
						// 形式が含まれる場合
						result = true;
						return result;
					}
				}
			}
		}
		// 結果
		result = false;
		return result;
	}
	/**
	 * 助詞の特殊処理
	 * @param tokenForCheck 調べている単語の意味を持った部分
	 * @param staticOtherWord 接続先の品詞名の情報を含む辞書
	 * @param formerWord 現在より一つ前に調べていた単語
	 * @return true 可能性のある文字列である false 可能性のある文字列でない
	 */
	public boolean processParticle(
			String tokenForCheck, 
			HashMap<String, StaticWord> staticOtherWord, 
			StaticWord formerWord
	) {
		// 判定
		boolean result = false;
		// 接続先（助詞について扱う）
		ArrayList<String> particleAfterPossibleConnetions = ((StaticOthers) staticOtherWord.get(tokenForCheck)).getConnection();
		// 助詞のまとまり（直前の単語は助詞である）
		if (formerWord != null && formerWord.getType().contains("助詞")) {
			// 現在の助詞を連結する際の処理
			if (judgeParticleConnection(particleAfterPossibleConnetions, formerWord) == true) {
				// 判定
				result = true;
				// 助詞のまとまり
				return result;
			}
		}
		// 直前の単語が助詞でない場合
		else if (formerWord != null && formerWord.getType().contains("助詞") == false) {
			// The particle must be a StaticOthers entry. When formerWord is itself a particle, the
			// answer is judgeParticleConnection's alone. Otherwise each connection is checked
			// against the branches below, and the first accepting branch returns true. A branch is
			// chosen per connection string, so if 文節末尾 matches but no style fits, later branches
			// are skipped for that string and the next string is tried.
			for (String particleAfterPossibleConnetion : particleAfterPossibleConnetions) {
				// 接続先が [全語] の場合
				if (particleAfterPossibleConnetion.indexOf("全語") != -1) {
					// 判定
					result = true;
					// 助詞のまとまり
					return result;
				}
				// 接続先が [体言] で、直前の単語が指示語の場合
				else if (particleAfterPossibleConnetion.indexOf("体言") != -1 && formerWord.getType().contains("指示語")) {
					// 判定
					result = true;
					// 助詞のまとまり
					return result;
				}
				// 直前の単語が常に連結してよい品詞の場合
				else if (formerWord.getType().contains("語尾") || formerWord.getType().contains("括弧") || formerWord.getType().contains("接続詞")) {
					// 判定
					result = true;
					// 助詞のまとまり
					return result;
				}
				// 接続先が [文節末尾] の場合
				else if (particleAfterPossibleConnetion.indexOf("文節末尾") != -1 && (formerWord.getType().contains("動詞活用語尾") || formerWord.getType().contains("形容詞活用語尾") || formerWord.getType().contains("形容動詞活用語尾") || formerWord.getType().contains("助動詞"))) {
					// formerWord must be a StaticConjugation here. A style qualifies when it names
					// 終止形 or 命令形 and a conjugating type; the substring test for 動詞 also matches
					// styles naming 助動詞 or 形容動詞.
					for (String latterPossibleForm : ((StaticConjugation) formerWord).getStyle()) {
						if ((latterPossibleForm.indexOf("終止形") != -1 || latterPossibleForm.indexOf("命令形") != -1) && (latterPossibleForm.indexOf("動詞") != -1 || latterPossibleForm.indexOf("形容詞") != -1 || latterPossibleForm.indexOf("形容動詞") != -1 || latterPossibleForm.indexOf("助動詞") != -1)) {
							// 判定
							result = true;
							// 助詞のまとまり
							return result;
						}
					}
				}
				// 接続先が [文末] の場合
				else if (particleAfterPossibleConnetion.indexOf("文末") != -1 && (formerWord.getType().contains("動詞活用語尾") || formerWord.getType().contains("形容詞活用語尾") || formerWord.getType().contains("形容動詞活用語尾") || formerWord.getType().contains("助動詞"))) {
					// Same style test as for 文節末尾.
					for (String latterPossibleForm : ((StaticConjugation) formerWord).getStyle()) {
						if ((latterPossibleForm.indexOf("終止形") != -1 || latterPossibleForm.indexOf("命令形") != -1) && (latterPossibleForm.indexOf("動詞") != -1 || latterPossibleForm.indexOf("形容詞") != -1 || latterPossibleForm.indexOf("形容動詞") != -1 || latterPossibleForm.indexOf("助動詞") != -1)) {
							// 判定
							result = true;
							// 助詞のまとまり
							return result;
						}
					}
				}
				// 接続先が [準体助詞] の場合
				else if (particleAfterPossibleConnetion.indexOf("準体助詞") != -1 && formerWord.getTypeDetail().contains("準体助詞")) {
					// 判定
					result = true;
					// 助詞のまとまり
					return result;
				}
				// 接続先が [格助詞] の場合
				else if (particleAfterPossibleConnetion.indexOf("格助詞") != -1 && formerWord.getTypeDetail().contains("格助詞")) {
					// 判定
					result = true;
					// 助詞のまとまり
					return result;
				}
				// 直前の単語が活用する語の場合は、活用の形式が接続可能性に含まれるかを調べる
				else if (formerWord.getType().contains("動詞活用語尾") || formerWord.getType().contains("形容詞活用語尾") || formerWord.getType().contains("形容動詞活用語尾") || formerWord.getType().contains("活用語尾") || formerWord.getType().contains("助動詞")) {
					// For any other connection after a conjugating word or auxiliary, the styles
					// are searched for it. A connection X=Y needs a style containing X, and for 五段
					// styles also Y. A connection without '=' needs only a style containing it.
					for (String latterPossibleForm : ((StaticConjugation) formerWord).getStyle()) {
						String[] particlePossibleConnections = particleAfterPossibleConnetion.split("=");
						if (particlePossibleConnections.length > 1) {
							if (latterPossibleForm.indexOf(particlePossibleConnections[0]) != -1) {
								// 直前の形態素の品詞名に「五段」が含まれる場合
								if (latterPossibleForm.indexOf("五段") != -1) {
									// 接続可能性の詳細も含まれる場合
									if (latterPossibleForm.indexOf(particlePossibleConnections[1]) != -1) {
										// 判定
										result = true;
										// 助詞のまとまり
										return result;
									}
								}
								// 直前の形態素の品詞名に「五段」が含まれない
								else {
									// 判定
									result = true;
									// 助詞のまとまり
									return result;
								}
							}
						}
						// 一般的な処理
						else {
							if (latterPossibleForm.indexOf(particleAfterPossibleConnetion) != -1) {
								// 直前の形態素の品詞名に「五段」が含まれ、「二型」が含まれない
								if (latterPossibleForm.indexOf("五段") != -1 && latterPossibleForm.indexOf("二型") < 0) {
									// 判定
									result = true;
									// 助詞のまとまり
									return result;
								}
								// 判定
								result = true;
								// 助詞のまとまり
								return result;
							}
						}
					}
				}
			}
		}
		// 直前の単語がない場合は、体言に接続する助詞であればまとまりとする
		else {
			// With no preceding word, the particle is accepted only if some connection mentions
			// 体言.
			for (String particleAfterPossibleConnetion : particleAfterPossibleConnetions) {
				if (particleAfterPossibleConnetion.indexOf("体言") != -1) {
					// 判定
					result = true;
					// 助詞のまとまり
					return result;
				}
			}
		}
		// false when no branch accepted, which includes an empty connection list.
		return result;
	}
	/**
	 * 現在の助詞を連結する際の処理
	 * @param particleAfterPossibleConnetions 調べている助詞の後に来る可能性のある連結
	 * @param formerWord 以前に調べていた単語
	 */
	public boolean judgeParticleConnection(ArrayList<String> particleAfterPossibleConnetions, StaticWord formerWord) {
		// processParticle calls this only when formerWord is a particle. 全語 accepts at once. The
		// ten named connections are checked against type details and any other connection against
		// types. In both loops an entry accepts when it contains the connection or lacks the
		// substring 助詞. Example: types [格助詞] with connection 体言 give false, while [格助詞, 名詞] give
		// true from the second entry.
		boolean result = false;
		ArrayList<String> formerWordTypes = formerWord.getType();
		ArrayList<String> formerWordTypeDetails = formerWord.getTypeDetail();
		for (String particleAfterPossibleConnetion : particleAfterPossibleConnetions) {
			// 接続先が [全語] の場合
			if (particleAfterPossibleConnetion.indexOf("全語") != -1) {
				result = true;
				// 助詞のまとまり
				return result;
			}
			// 接続先が活用形などの場合は、品詞の詳細を調べる
			else if (particleAfterPossibleConnetion.equals("文末") || particleAfterPossibleConnetion.equals("文節末尾") || particleAfterPossibleConnetion.equals("準体助詞") || particleAfterPossibleConnetion.equals("格助詞") || particleAfterPossibleConnetion.equals("未然形") || particleAfterPossibleConnetion.equals("連用形") || particleAfterPossibleConnetion.equals("終止形") || particleAfterPossibleConnetion.equals("連体形") || particleAfterPossibleConnetion.equals("仮定形") || particleAfterPossibleConnetion.equals("命令形")) {
				for (String formerWordTypeDetail : formerWordTypeDetails) {
					if (formerWordTypeDetail.indexOf(particleAfterPossibleConnetion) != -1) {
						result = true;
						// 助詞のまとまり
						return result;
					}
					// 品詞の詳細が助詞でない場合
					else if (formerWordTypeDetail.indexOf("助詞") < 0) {
						result = true;
						// 助詞のまとまり
						return result;
					}
				}
			}
			// 一般処理
			else {
				for (String formerWordType : formerWordTypes) {
					if (formerWordType.indexOf(particleAfterPossibleConnetion) != -1) {
						result = true;
						// 助詞のまとまり
						return result;
					}
					// 品詞が助詞でない場合
					else if (formerWordType.indexOf("助詞") < 0) {
						result = true;
						// 助詞のまとまり
						return result;
					}
				}
			}
		}
		return result;
	}
	/**
	 * @param orgTokens 文を分割した配列
	 * @param start startからcountまでの要素を繋げたい
	 * @param count 繋げる最後の要素のインデックス
	 * @return orgTokens 繋げた後の配列
	 */
	public ArrayList<String> connect(ArrayList <String> orgTokens , int start , int count) {
		// Joins elements start..count inclusive into element start and removes the rest, editing
		// the list in place and returning that same list. Example: [a, b, c, d] with start 1 and
		// count 2 becomes [a, bc, d]. count is an index, not a length, and must be below size;
		// count equal to start changes nothing.
		String connect = "";
		// startからcountまでの要素を繋げる
		for(int i = start; i <= count; i++) {
			connect = connect + orgTokens.get(i);
		}
		orgTokens.set(start, connect);
		// 余った要素を削除する
		for(int i = start + 1; i <= count; i++) {
			// Removing at start + 1 each time works because the list shifts left after every
			// removal, giving count - start removals in total.
			orgTokens.remove(start + 1);
		}
		return orgTokens;
	}
	
	/**
	 * 平仮名以外の文字の直後に全角括弧で書かれた平仮名のルビを削除する
	 * @param inputString 文
	 * @return ルビを削除した文
	 */
	public String removeRuby(String inputString) {
		// Checks start at the second character and need at least two characters after i (the
		// reading and the closing bracket), so a parenthesis at the start or near the end is never
		// examined.
		for (int i = 0; i < inputString.length(); i++) {
			if (i - 1 >= 0 && i + 2 < inputString.length()) {
				// The preceding character must be neither hiragana nor ー, typically a kanji, so
				// 漢字（かんじ）は becomes 漢字は.
				if (!inputString.substring(i - 1, i).matches("[ぁ-んー]*")) {
					if (inputString.substring(i, i + 1).equals("（")) {
						int pos = -1;
						// The first full-width closing parenthesis after i is used, and pos > i
						// holds whenever one is found.
						if ((pos = inputString.indexOf("）", i)) > i) {
							boolean isAllCharHIRAGANA = true;
							// A reading with any non-hiragana character leaves the parentheses in
							// place. An empty pair （） after a kanji is removed as well.
							for (int j = i + 1; j < pos; j++) {
								if (!inputString.substring(j, j + 1).matches("[ぁ-んー]*")) {
									isAllCharHIRAGANA = false;
								}
							}
							if (isAllCharHIRAGANA) {
								StringBuilder sb = new StringBuilder();
								sb.append(inputString.substring(0, i));
								sb.append(inputString.substring(pos + 1, inputString.length()));
								// The string shrinks and the loop goes on from i + 1 in the new
								// string, so text after the ruby is scanned too.
								inputString = sb.toString();
							}
						}
					}
				}
			}
		}
		return inputString;
	}
	/**
	 * 文を1文字区切りで配列に格納する
	 * @param inputString 文
	 * @return 1文字ずつに分割された文字列の配列
	 */
	public ArrayList<String> separate(String inputString) {
		// One element per UTF-16 code unit, so a character outside the Basic Multilingual Plane
		// becomes two elements. An empty input gives an empty list.
		ArrayList<String> resultTokens = new ArrayList<String>();
		for (int i = 0; i < inputString.length(); i++) {
			resultTokens.add(inputString.substring(i, i + 1));
		}
		return resultTokens;
	}
	/**
	 * 文が平仮名で終わっているかを判定するメソッド
	 * @param inputString 文
	 * @return true 末尾の文字がひらがな false 末尾の文字がひらがなでない
	 */
	public boolean isEndWithHiragana(String inputString) {
		boolean result = false;
		// An empty string throws StringIndexOutOfBoundsException, since substring(-1, 0) is
		// requested. ー counts as hiragana here.
		String str = inputString.substring(inputString.length() - 1, inputString.length());
		// 末尾の文字がひらがなに合致する場合は true を返す
		if (str.matches("[ぁ-んー]*")) {
			result = true;
		}
		return result;
	}
	/**
	 * 文字列に平仮名以外の文字が含まれるかを判定するメソッド
	 * @param str 文
	 * @return true 平仮名以外の文字が含まれている
	 */
	public boolean containsChineseCharacter(String str) {
		// True as soon as any character falls outside ぁ to ん and ー, so katakana, Latin letters,
		// digits and punctuation count as well as kanji. An empty string gives false.
		boolean result = false;
		for (int i = 0; i < str.length(); i++) {
			String aletter = str.substring(i, i + 1);
			if (!aletter.matches("[ぁ-んー]*")) {
				result = true;
				break;
			}
		}
		return result;
	}
}
