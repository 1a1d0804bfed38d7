/*
 * Assigns a part of speech to each morpheme of a sentence, using three static dictionaries:
 * others, auxiliary verbs and conjugations. categorize drives the work: listAllPossibilities
 * builds a candidate list per morpheme, and getCurrentWord picks one candidate per index by asking
 * the judgeConnection overloads whether the next morpheme can attach to it. checkConnection then
 * merges at most one adjacent pair whose link no dictionary rule allows. Whenever a merge shrinks
 * the result, the caller's morpheme list is rebuilt from the merged words and the whole analysis
 * reruns, until a pass makes no merge. Types are '='-separated strings (word type, conjugation
 * type, pronunciation type, mode, mode option), and reprocess finally cuts each type to its first
 * three fields.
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
 * 文章の自然言語処理で、形態素を品詞１ごとに分ける
 */
public class Categorizer {
	/**
	 * デバッグモード
	 */
	public static final boolean DEBUG_MODE=false;
	/**
	 * 優等発音
	 */
	public static final int SUPERIOR_PRONONCIATION=0;
	/**
     * 劣等発音
     */
    public static final int INFERIOR_PRONONCIATION=1;
    /**
     * 無視
     */
    public static final int IS_IGNORED=2;
	/**
	 * 見つからない
	 */
	public static final int IS_NOT_FOUND=3;
	/**
	 * 正しくない接続
	 */
	public static final int IS_NOT_CORRECT_CONNECTION=4;
	/**
	 * カ行変格
	 */
	public static final int KA_GYO_HENKAKU_PRONUNCIATION=5;
	/**
	 * 意味が存在するレングス
	 */
	public static final int MEANING_HAVING_LENGTH=1;
	/**
	 * 文章の自然言語処理で、形態素を品詞１ごとに分ける
	 * @param morphemes      対象文章によってできた形態素のデータ
	 * @param printResultMode      結果の出力モード
	 * @param staticOthersDictionary      「その他」の静的辞書
	 * @param staticAuxiliaryVerbDictionary      「助動詞」の静的辞書
	 * @param staticConjugationDictionary      「活用語」の静的辞書
	 * @return      形態素を品詞１ごとに分けた結果
	 */
	public ArrayList<Word> categorize (
			ArrayList<String> morphemes,
			boolean printResultMode,
			StaticOthersDictionary staticOthersDictionary,
			StaticAuxiliaryVerbDictionary staticAuxiliaryVerbDictionary,
			StaticConjugationDictionary staticConjugationDictionary){
		/**
		 * 品詞１ごとに分けた結果のリスト
		 */
		ArrayList<Word> result=new ArrayList<Word>();
		/**
		 * もう一度処理を行うか否か
		 */
		boolean mustProcessAgain=false;
		// Each pass recomputes candidates from the current morphemes and repeats only when
		// checkConnection removed an entry; every merge shrinks the lists by one, so the loop ends
		// after a pass with no merge.
		do{
			/**
			 * もう一度処理を行うか否かのスイッチの初期化
			 */
			mustProcessAgain=false;
			/**
			 * それぞれの単語に対して、起りうる品詞のリストを生成
			 */
			ArrayList<ArrayList<Word>> allPossibility=listAllPossibilities(morphemes,staticOthersDictionary,staticAuxiliaryVerbDictionary,staticConjugationDictionary);
			// allPossibility has one candidate list per morpheme, so index i lines up with
			// morphemes.get(i), and getCurrentWord relies on that to look at morpheme i+1.
			for(int i=0;i<allPossibility.size();i++){
				/**
				 * 現在の単語の要素
				 */
				Word currentWord=new Word();
				// The Word built on the line above is discarded; getCurrentWord may return a copy
				// or the candidate object itself, possibly rewritten to a noun.
				currentWord=getCurrentWord(morphemes,allPossibility.get(i),i,allPossibility,staticOthersDictionary,staticAuxiliaryVerbDictionary,staticConjugationDictionary);
				// Adding in morpheme order keeps result.get(i) aligned with morphemes.get(i),
				// which checkConnection needs.
				result.add(currentWord);
			}
			/**
			 * 形容詞などの形容詞語尾と助動詞の形を担う文字が合体する可能性をチェック
			 */
			int formerSize=result.size();
			// checkConnection edits result and morphemes in place and merges at most one pair per
			// call, so a smaller size means exactly one merge happened.
			result=checkConnection(result,morphemes,staticOthersDictionary,staticAuxiliaryVerbDictionary,staticConjugationDictionary);
			/**
			 * 合体(というか削除)された形跡がある場合
			 */
			if(formerSize>result.size()){
				/**
				 * もう一度処理を行う
				 */
				mustProcessAgain=true;
				/**
				 * もう一度やり直すに当たって、モーフィームデータをクリアする
				 */
				morphemes.clear();
				// The caller's list is overwritten here, so after categorize returns the caller
				// holds the merged morphemes, not the original ones.
				for(Word element:result){
					/**
					 * モーフィームデータに改めてセットする
					 */
					morphemes.add(element.getWord());
				}
				/**
				 * 品詞解析結果をクリアする
				 */
				result.clear();
			}
		}while(mustProcessAgain);
		/**
		 * 品詞解析結果のタイプを修正する
		 */
		result=reprocess(result);
		// Printing is the only difference between the modes; each entry shows its word, its
		// already trimmed type, its frequency and its related words, then a separator line.
		if(printResultMode){
			for(Word element:result){
				System.out.println(element.getWord());
				System.out.println(element.getType());
				System.out.println(element.getFrequency());
				System.out.println(element.getRelativeWords());
				System.out.println("********************************");
			}
			return result;
		}
		else{
			return result;
		}
	}
	/**
	 * 単語の要素をそれぞれセットする
	 * @param element      該当する単語
	 * @return      セットした結果の単語
	 */
	public Word setElement(Word element){
		// Copies only word, type and frequency, so the returned Word shares no state with the
		// candidate and carries no related words; callers that assign pairs.get(j) directly keep
		// the candidate object instead.
		Word result=new Word();
		result.setWord(element.getWord());
		result.setType(element.getType());
		result.setFrequency(element.getFrequency());
		return result;
	}
	/**
	 * 現在の単語を割り出す
	 * @param morphemes      形態素データのリスト
	 * @param pairs      現在の単語が取りうる品詞などの可能性
	 * @param i      現在のインデックス( int型整数)
	 * @param allPossibility      それぞれの単語が取りうる品詞などの可能性
	 * @param staticOthersDictionary      「その他」の静的辞書
	 * @param staticAuxiliaryVerbDictionary      「助動詞」の静的辞書
	 * @param staticConjugationDictionary      「活用語」の静的辞書
	 * @return      品詞付き単語の構造体
	 */
	public Word getCurrentWord(ArrayList<String> morphemes,ArrayList<Word> pairs,int i,ArrayList<ArrayList<Word>> allPossibility,StaticOthersDictionary staticOthersDictionary,StaticAuxiliaryVerbDictionary staticAuxiliaryVerbDictionary,StaticConjugationDictionary staticConjugationDictionary){
		// Stays a fresh Word when no branch below assigns a candidate.
		Word result=new Word();
		/**
		 * 同じ単語の動詞同士のセットのデータ
		 */
		ArrayList<Word> verbs=new ArrayList<Word>();
		/**
		 * 同じ単語の助動詞同士のセットのデータ
		 */
		ArrayList<Word> auxiliaryVerbs=new ArrayList<Word>();
		/**
		 * カ行変格のフラグ
		 */
		boolean isKaGyoHenkaku=false;
		// The family flags are tested in the order ラ行五段, 上一段/下一段, 変格, so each verb candidate sets
		// at most one flag, but different candidates can set several; the six-argument
		// judgeConnection uses them to decide which family can yield a superior match.
		boolean hasHenkaku=false;
		boolean hasRaGyoGodan=false;
		boolean hasKamiOrShimoIchidan=false;
		/**
		 * 「その他」静的辞書のマップ
		 */
		HashMap<String,StaticWord> mapOthers=staticOthersDictionary.getStaticDictionary();
		/**
		 * 「助動詞」静的辞書のマップ
		 */
		HashMap<String,StaticWord> mapAuxiliaryVerb=staticAuxiliaryVerbDictionary.getStaticDictionary();
		// Verbs and auxiliary verbs are recognised by prefix, so a 形容動詞 type, which contains 動詞
		// but does not start with it, goes into neither list.
		for(Word pair:pairs){
			if(pair.getType().indexOf("動詞")==0){
				verbs.add(pair);
				if(pair.getType().indexOf("五段")!=-1&&pair.getType().indexOf("ラ行")!=-1){
					hasRaGyoGodan=true;
				}
				else{
					if(pair.getType().indexOf("上一段")!=-1||pair.getType().indexOf("下一段")!=-1){
						hasKamiOrShimoIchidan=true;
					}
					else{
						// Counts as 変格 a サ行 or ザ行 irregular type, or a カ行 irregular type whose
						// word starts with a hyphen, which is what getOriginalMode yields when the
						// morpheme is no longer than its conjugation key.
						if((pair.getType().indexOf("変格")!=-1&&(pair.getType().indexOf("サ行")!=-1||pair.getType().indexOf("ザ行")!=-1))||(pair.getWord().indexOf("-")==0&&pair.getType().indexOf("変格")!=-1&&pair.getType().indexOf("カ行")!=-1)){
							hasHenkaku=true;
						}
					}
				}
			}
			else if(pair.getType().indexOf("助動詞")==0){
				auxiliaryVerbs.add(pair);
			}
		}
		/**
		 * 未発見
		 */
		boolean isNotFound=true;
		/**
		 * 無視
		 */
		boolean ignore=false;
		// Scans candidates in dictionary order. The first candidate of a fixed kind (noun, 語尾,
		// bracket, conjunction, interrogative, demonstrative or particle) ends the scan as a copy.
		// Conjugating candidates are instead tested against the next morpheme and may leave a
		// provisional result that later candidates overwrite. isNotFound and ignore are shared
		// across the whole scan, so an earlier candidate's outcome steers later ones.
		candidates:for(int j=0;j<pairs.size();j++){
			// indexOf >= 0 accepts 名詞 anywhere in the type, not only as a prefix.
			if(pairs.get(j).getType().indexOf("名詞")>=0){
				result=setElement(pairs.get(j));
				break;
			}
			if(pairs.get(j).getType().indexOf("語尾")!=-1){
				result=setElement(pairs.get(j));
				break;
			}
			if(pairs.get(j).getType().indexOf("括弧")!=-1){
				result=setElement(pairs.get(j));
				break;
			}
			if(pairs.get(j).getType().indexOf("接続詞")!=-1){
				result=setElement(pairs.get(j));
				break;
			}
			if(pairs.get(j).getType().indexOf("疑問詞")!=-1){
				result=setElement(pairs.get(j));
				break;
			}
			if(pairs.get(j).getType().indexOf("指示語")!=-1){
				result=setElement(pairs.get(j));
				break;
			}
			if(pairs.get(j).getType().indexOf("助詞")!=-1){
				result=setElement(pairs.get(j));
				break;
			}
			else if(pairs.get(j).getType().indexOf("助動詞")!=-1){
				// With several 助動詞 readings, the one the next morpheme accepts is preferred; with
				// a single reading there is nothing to choose.
				if(auxiliaryVerbs.size()>1){
					/**
					 * 次の単語で使える単語のセット
					 */
					ArrayList<StaticWord> nextPossibility=new ArrayList<StaticWord>();
					// The last morpheme has no successor, so nextPossibility stays empty and no
					// connection test runs.
					if((i+1)<allPossibility.size()){
						for(Word element:allPossibility.get(i+1)){
							if(element.getType().indexOf("助詞")!=-1){
								// One entry is added per matching candidate of the next morpheme,
								// so the same dictionary entry can appear several times; the
								// lookup key is the raw next morpheme.
								nextPossibility.add(mapOthers.get(morphemes.get(i+1)));
							}
							else if(element.getType().indexOf("助動詞")!=-1){
								nextPossibility.add(mapAuxiliaryVerb.get(morphemes.get(i+1)));
							}
						}
					}
					for(StaticWord elem:nextPossibility){
						// With ignore=false this overload returns MEANING_HAVING_LENGTH when some
						// rule of the next word accepts this reading, and
						// IS_NOT_CORRECT_CONNECTION otherwise.
						int judgement=judgeConnection(pairs.get(j),elem,false);
						if(judgement==MEANING_HAVING_LENGTH){
							isNotFound=false;
							ignore=true;
							result=pairs.get(j);
							// An accepted auxiliary reading is returned uncopied at once, skipping
							// all remaining candidates.
							return result;
						}
					}
					// While isNotFound is still true, an unaccepted auxiliary reading is kept as a
					// fallback and the scan moves on, so a later candidate can replace it.
					if(isNotFound){
						result=pairs.get(j);
						continue;
					}
					else{
						// On this path the candidate is copied only when it is the last one and
						// ignore is not set together with a non-empty successor set; otherwise the
						// scan moves on.
						if((nextPossibility.size()>0&&(ignore||nextPossibility.size()<=0))||(j+1<pairs.size())){
							if(isNotFound&&(!ignore)&&nextPossibility.size()<=0&&pairs.get(j).getType().indexOf("終止形")!=-1){
								result=setElement(pairs.get(j));
								continue;
							}
							else if(isNotFound&&(nextPossibility.size()<=0||!ignore&&nextPossibility.size()>0)&&pairs.get(j).getType().indexOf("命令形")!=-1){
								result=setElement(pairs.get(j));
								continue;
							}
							else{
								continue;
							}
						}
						else{
							result=setElement(pairs.get(j));
							continue;
						}
					}
				}
				else{
					// The only auxiliary reading is taken uncopied and ends the scan.
					result=pairs.get(j);
					break;
				}
			}
			else if(!ignore&&pairs.get(j).getType().indexOf("形容詞")!=-1||!ignore&&pairs.get(j).getType().indexOf("形容動詞")!=-1){
				/**
				 * 次の単語で使える単語のセット
				 */
				ArrayList<StaticWord> nextPossibility=new ArrayList<StaticWord>();
				// This branch is entered only while ignore is false, because && binds tighter than
				// || and each half carries its own !ignore; a superior verb match therefore blocks
				// later adjective readings. The successor set is built as for auxiliaries.
				if((i+1)<allPossibility.size()){
					for(Word element:allPossibility.get(i+1)){
						if(element.getType().indexOf("助詞")!=-1){
							nextPossibility.add(mapOthers.get(morphemes.get(i+1)));
						}
						else if(element.getType().indexOf("助動詞")!=-1){
							nextPossibility.add(mapAuxiliaryVerb.get(morphemes.get(i+1)));
						}
					}
				}
				for(StaticWord elem:nextPossibility){
					// An accepted adjective becomes the provisional result and the scan jumps
					// straight to the next candidate without copying it.
					int judgement=judgeConnection(pairs.get(j),elem,ignore);
					if(judgement==IS_IGNORED){
						isNotFound=false;
						break;
					}
					else if(judgement==MEANING_HAVING_LENGTH){
						isNotFound=false;
						result=pairs.get(j);
						continue candidates;
					}
				}
				// The outer test compares the morpheme index i, not j, with the candidate count.
				// Inside it, an unaccepted 終止形 with no successor or an unaccepted 命令形 is copied
				// and ends the scan; any other unaccepted adjective becomes a noun and the scan
				// continues.
				if(nextPossibility.size()>0&&(ignore||nextPossibility.size()<=0)||(i+1<pairs.size())){
					if(isNotFound&&(!ignore)&&nextPossibility.size()<=0&&pairs.get(j).getType().indexOf("終止形")!=-1){
						result=setElement(pairs.get(j));
						break;
					}
					else if(isNotFound&&(nextPossibility.size()<=0||!ignore&&nextPossibility.size()>0)&&pairs.get(j).getType().indexOf("命令形")!=-1){
						result=setElement(pairs.get(j));
						break;
					}
					else if(isNotFound&&(nextPossibility.size()<=0||!ignore&&nextPossibility.size()>0)){
						// The candidate object itself is rewritten: its hyphenated base form is
						// replaced by the raw morpheme and its type by 名詞.
						pairs.get(j).setWord(morphemes.get(i));
						// 品詞を名詞に書き換えて対処する
						pairs.get(j).setType("名詞");
						result=pairs.get(j);
					}
					else{
						continue;
					}
				}
				else{
					// When the outer test fails, the adjective is copied whether or not it was
					// accepted.
					result=setElement(pairs.get(j));
				}
			}
			else if(pairs.get(j).getType().indexOf("動詞")!=-1){
				// Several verb readings compete, and the six-argument judgeConnection ranks them
				// using the family flags computed above.
				if(verbs.size()>1){
					/**
					 * 次の単語で使える単語のセット
					 */
					ArrayList<StaticWord> nextPossibility=new ArrayList<StaticWord>();
					if((i+1)<allPossibility.size()){
						for(Word element:allPossibility.get(i+1)){
							if(element.getType().indexOf("助詞")!=-1){
								nextPossibility.add(mapOthers.get(morphemes.get(i+1)));
							}
							else if(element.getType().indexOf("助動詞")!=-1){
								nextPossibility.add(mapAuxiliaryVerb.get(morphemes.get(i+1)));
							}
						}
					}
					for(StaticWord elem:nextPossibility){
						// SUPERIOR sets ignore, so later verb readings get IS_IGNORED and later
						// adjective readings are skipped; INFERIOR only keeps this reading as the
						// provisional result; the カ行変格 code is only noted here and acted on after
						// the loop.
						int judgement=judgeConnection(pairs.get(j),elem,hasRaGyoGodan,hasHenkaku,hasKamiOrShimoIchidan,ignore);
						if(judgement==IS_IGNORED){
							isNotFound=false;
							break;
						}
						else if(judgement==SUPERIOR_PRONONCIATION){
							isNotFound=false;
							ignore=true;
							result=pairs.get(j);
							continue candidates;
						}
						else if(judgement==INFERIOR_PRONONCIATION){
							isNotFound=false;
							result=pairs.get(j);
							continue;
						}
						else if(judgement==KA_GYO_HENKAKU_PRONUNCIATION){
							isKaGyoHenkaku=true;
						}
					}
					// A カ行変格 reading that nothing else accepted is kept uncopied, and the scan
					// continues.
					if(isNotFound&&isKaGyoHenkaku){
						result=pairs.get(j);
					}
					else{
						// Unlike the adjective branch, this outer test uses the candidate index j.
						// Unaccepted readings are kept in this order of preference: a 終止形 with no
						// successor, a 命令形, a 連用形 of a non-五段 verb, or a 五段 二型 連用形 whose morpheme
						// ends in い. Any other unaccepted reading becomes a noun.
						if((nextPossibility.size()>0&&(ignore||nextPossibility.size()<=0))||(j+1<pairs.size())){
							if(isNotFound&&(!ignore)&&nextPossibility.size()<=0&&pairs.get(j).getType().indexOf("終止形")!=-1){
								result=setElement(pairs.get(j));
							}
							else if(isNotFound&&(nextPossibility.size()<=0||!ignore&&nextPossibility.size()>0)&&pairs.get(j).getType().indexOf("命令形")!=-1){
								result=setElement(pairs.get(j));
							}
							else if(isNotFound&&(nextPossibility.size()<=0||!ignore&&nextPossibility.size()>0)&&((pairs.get(j).getType().indexOf("動詞")==0&&pairs.get(j).getType().indexOf("五段")!=-1&&pairs.get(j).getType().indexOf("連用形")!=-1&&pairs.get(j).getType().indexOf("二型")!=-1&&morphemes.get(i).lastIndexOf("い")==morphemes.get(i).length()-1)||(pairs.get(j).getType().indexOf("動詞")==0&&pairs.get(j).getType().indexOf("五段")<0&&pairs.get(j).getType().indexOf("連用形")!=-1))){
								result=setElement(pairs.get(j));
							}
							else if(isNotFound&&(nextPossibility.size()<=0||!ignore&&nextPossibility.size()>0)){
								pairs.get(j).setWord(morphemes.get(i));
								// 品詞を名詞に書き換えて対処する
								pairs.get(j).setType("名詞");
								result=pairs.get(j);
							}
							else{
								continue;
							}
						}
						else{
							// When the outer test fails, the verb is copied unconditionally, which
							// can override an earlier provisional result.
							result=setElement(pairs.get(j));
						}
					}
				}
				else{
					/**
					 * 次の単語で使える単語のセット
					 */
					ArrayList<StaticWord> nextPossibility=new ArrayList<StaticWord>();
					// With a single verb reading the same successor test runs, but afterwards only
					// the カ行変格 and noun fallbacks apply; an accepted reading keeps the result set
					// inside the loop.
					if((i+1)<allPossibility.size()){
						for(Word element:allPossibility.get(i+1)){
							if(element.getType().indexOf("助詞")!=-1){
								nextPossibility.add(mapOthers.get(morphemes.get(i+1)));
							}
							else if(element.getType().indexOf("助動詞")!=-1){
								nextPossibility.add(mapAuxiliaryVerb.get(morphemes.get(i+1)));
							}
						}
					}
					for(StaticWord elem:nextPossibility){
						int judgement=judgeConnection(pairs.get(j),elem,hasRaGyoGodan,hasHenkaku,hasKamiOrShimoIchidan,ignore);
						if(judgement==IS_IGNORED){
							isNotFound=false;
							break;
						}
						else if(judgement==SUPERIOR_PRONONCIATION){
							isNotFound=false;
							ignore=true;
							result=pairs.get(j);
							continue candidates;
						}
						else if(judgement==INFERIOR_PRONONCIATION){
							isNotFound=false;
							result=pairs.get(j);
							continue;
						}
						else if(judgement==KA_GYO_HENKAKU_PRONUNCIATION){
							isKaGyoHenkaku=true;
						}
					}
					// Unlike the multi-verb case, a カ行変格 reading here ends the scan.
					if(isNotFound&&isKaGyoHenkaku){
						result=pairs.get(j);
						break;
					}
					// The noun fallback does not stop the scan, so a later candidate can still
					// replace it.
					if(isNotFound&&(nextPossibility.size()<=0||!ignore&&nextPossibility.size()>0)){
						pairs.get(j).setWord(morphemes.get(i));
						// 品詞を名詞に書き換えて対処する
						pairs.get(j).setType("名詞");
						result=pairs.get(j);
					}
				}
			}
		}
		// The returned Word is the last value assigned during the scan.
		return result;
	}
	/**
	 * 品詞の接続がどうかの成否判定
	 * @param element      品詞の要素
	 * @param word      判定の対象となる静的情報の要素
	 * @param ignore      判定を無視するか否か
	 * @return      判定結果の種類
	 */
	public int judgeConnection(Word element,StaticWord word,boolean ignore){
		/**
		 * 最終的な結果
		 */
		int result=IS_NOT_FOUND;
		/**
		 * 正しい接続か否か
		 */
		boolean isCorrectConnection=false;
		// ignore short-circuits before any parsing, so the caller gets IS_IGNORED whatever the
		// rules say.
		if(ignore){
			result=IS_IGNORED;
			return result;
		}
		// Auxiliary verb rules carry five fields, each of which must equal the candidate's field
		// or be NULL. The pronunciation field is the exception: it matches when it contains the
		// candidate's pronunciation or equals the candidate's word. For example, a candidate typed
		// 形容詞=NULL=NULL=連用形=NULL is accepted by the rule NULL=NULL=NULL=連用形=NULL.
		if(word.getType().contains("助動詞")){
			// Precondition: the candidate type and every rule need at least five '='-separated
			// fields, or the indexing throws ArrayIndexOutOfBoundsException.
			String[] informations=element.getType().split("=");
			String wordType=informations[0];
			String conjugationType=informations[1];
			String pronunciationType=informations[2];
			String mode=informations[3];
			String modeOption=informations[4];
			for(String connection:word.getConnection()){
				informations=connection.split("=");
				String demandedWordType=informations[0];
				String demandedConjugationType=informations[1];
				String demandedPronunciationType=informations[2];
				String demandedMode=informations[3];
				String demandedModeOption=informations[4];
				if((demandedWordType.equals(wordType)||demandedWordType.equals("NULL"))&&(demandedConjugationType.equals(conjugationType)||demandedConjugationType.equals("NULL"))&&(demandedPronunciationType.indexOf(pronunciationType)!=-1||demandedPronunciationType.equals("NULL")||demandedPronunciationType.equals(element.getWord()))&&(demandedMode.equals(mode)||demandedMode.equals("NULL"))&&(demandedModeOption.equals(modeOption)||demandedModeOption.equals("NULL"))){
					if(!ignore){
						// A matching rule counts only for types starting with 形容詞, 形容動詞 or 助動詞;
						// the scan goes on, and later matches just set the same result again.
						if((element.getType().indexOf("形容詞")==0||element.getType().indexOf("形容動詞")==0||element.getType().indexOf("助動詞")==0)){
							if(DEBUG_MODE){
								System.out.println("当てはまった要素:"+element.getType()+" "+element.getWord()+" "+wordType+" "+conjugationType+" "+pronunciationType+" "+mode+" "+modeOption);
							}
							result=MEANING_HAVING_LENGTH;
							isCorrectConnection=true;
						}
					}
				}
			}
		}
		else{
			// Particle rules name a mode, optionally followed by a mode option; a one-field rule
			// does not look at the candidate's option.
			String[] informations=element.getType().split("=");
			String mode=informations[3];
			String modeOption=informations[4];
			for(String connection:word.getConnection()){
				informations=connection.split("=");
				if(informations.length>1){
					String demandedMode=informations[0];
					String demandedModeOption=informations[1];
					if((demandedMode.equals(mode)||demandedMode.equals("NULL"))&&(demandedModeOption.equals(modeOption)||demandedModeOption.equals("NULL"))){
						if(!ignore){
							if((element.getType().indexOf("形容詞")==0||element.getType().indexOf("形容動詞")==0||element.getType().indexOf("助動詞")==0)){
								if(DEBUG_MODE){
									System.out.println("当てはまった要素:"+element.getType()+" "+element.getWord()+" "+mode+" "+modeOption);
								}
								result=MEANING_HAVING_LENGTH;
								isCorrectConnection=true;
							}
						}
					}
				}
				else{
					String demandedMode=informations[0];
					if((demandedMode.equals(mode)||demandedMode.equals("NULL"))){
						if(!ignore){
							if((element.getType().indexOf("形容詞")==0||element.getType().indexOf("形容動詞")==0||element.getType().indexOf("助動詞")==0)){
								if(DEBUG_MODE){
									System.out.println("当てはまった要素:"+element.getType()+" "+element.getWord()+" "+mode+" ");
								}
								result=MEANING_HAVING_LENGTH;
								isCorrectConnection=true;
							}
						}
					}
				}
			}	
		}
		// Anything not set by a match becomes IS_NOT_CORRECT_CONNECTION, so this overload returns
		// only IS_IGNORED, MEANING_HAVING_LENGTH or IS_NOT_CORRECT_CONNECTION;
		// MEANING_HAVING_LENGTH has the same value, 1, as INFERIOR_PRONONCIATION.
		if(!ignore&&!isCorrectConnection){
			result=IS_NOT_CORRECT_CONNECTION;
		}
		return result;
	}
	/**
	 * 品詞の接続がどうかの成否判定
	 * @param element      品詞の要素
	 * @param word      判定の対象となる静的情報の要素
	 * @param hasRaGyoGodan      候補にラ行五段の動詞があるか否か
	 * @param hasHenkaku      候補に変格の動詞があるか否か
	 * @param hasKamiOrShimoIchidan      候補に上一段・下一段の動詞があるか否か
	 * @param ignore      判定を無視するか否か
	 * @return      判定結果の種類
	 */
	public int judgeConnection(Word element,StaticWord word,boolean hasRaGyoGodan,boolean hasHenkaku,boolean hasKamiOrShimoIchidan,boolean ignore){
		/**
		 * 最終的な結果
		 */
		int result=IS_NOT_FOUND;
		/**
		 * 正しい接続か否か
		 */
		boolean isCorrectConnection=false;
		// Same ignore short-circuit; unlike the three-argument form, the pronunciation test below
		// does not accept a rule equal to the candidate's word.
		if(ignore){
			result=IS_IGNORED;
			return result;
		}
		if(word.getType().contains("助動詞")){
			String[] informations=element.getType().split("=");
			String wordType=informations[0];
			String conjugationType=informations[1];
			String pronunciationType=informations[2];
			String mode=informations[3];
			String modeOption=informations[4];
			for(String connection:word.getConnection()){
				informations=connection.split("=");
				String demandedWordType=informations[0];
				String demandedConjugationType=informations[1];
				String demandedPronunciationType=informations[2];
				String demandedMode=informations[3];
				String demandedModeOption=informations[4];
				if((demandedWordType.equals(wordType)||demandedWordType.equals("NULL"))&&(demandedConjugationType.equals(conjugationType)||demandedConjugationType.equals("NULL"))
						&&(demandedPronunciationType.indexOf(pronunciationType)!=-1||demandedPronunciationType.equals("NULL"))&&(demandedMode.equals(mode)||demandedMode.equals("NULL"))
						&&(demandedModeOption.equals(modeOption)||demandedModeOption.equals("NULL"))){
					if(!ignore){
						// On a matching rule the candidate is ranked. With hasHenkaku, a サ行
						// candidate wins as SUPERIOR only if it is 変格. Otherwise, with
						// hasRaGyoGodan only ラ行五段 wins, and otherwise, with hasKamiOrShimoIchidan,
						// only 上一段/下一段 wins. With none of these flags, a カ行変格 word starting with
						// '-' gives KA_GYO_HENKAKU_PRONUNCIATION and any other type gives
						// INFERIOR_PRONONCIATION.
						if(hasHenkaku&&element.getType().indexOf("サ行")!=-1){
							if(element.getType().indexOf("変格")!=-1){
								if(DEBUG_MODE){
									System.out.println("当てはまった要素:"+element.getType()+" "+element.getWord()+" "+mode+" "+modeOption);
								}
								element.setType(element.getType());
								result=SUPERIOR_PRONONCIATION;
								isCorrectConnection=true;
								// SUPERIOR ends the rule scan at once. INFERIOR and カ行変格 keep
								// scanning, which cannot change their outcome because it depends
								// only on the candidate and the flags.
								break;
							}
						}
						else{
							// For example, if a ラ行五段 and a 下一段 reading both fit the rule,
							// hasRaGyoGodan is tested first: the ラ行五段 reading returns SUPERIOR and
							// the 下一段 reading returns IS_NOT_CORRECT_CONNECTION, even though
							// hasKamiOrShimoIchidan is also set.
							if(hasRaGyoGodan){
								if(element.getType().indexOf("五段")!=-1){
									if(element.getType().indexOf("ラ行")!=-1){
										if(DEBUG_MODE){
											System.out.println("当てはまった要素:"+element.getType()+" "+element.getWord()+" "+mode+" "+modeOption);
										}
										element.setType(element.getType());
										result=SUPERIOR_PRONONCIATION;
										isCorrectConnection=true;
										break;
									}
								}
							}
							else{
								if(hasKamiOrShimoIchidan){
									if(element.getType().indexOf("上一段")!=-1||element.getType().indexOf("下一段")!=-1){
										if(DEBUG_MODE){
											System.out.println("当てはまった要素:"+element.getType()+" "+element.getWord()+" "+mode+" "+modeOption);
										}
										element.setType(element.getType());
										result=SUPERIOR_PRONONCIATION;
										isCorrectConnection=true;
										break;
									}
								}
								else{
									if(element.getType().indexOf("変格")!=-1&&element.getType().indexOf("カ行")!=-1){
										if(element.getWord().indexOf("-")==0&&element.getType().indexOf("変格")!=-1&&element.getType().indexOf("カ行")!=-1){
											result=KA_GYO_HENKAKU_PRONUNCIATION;
											isCorrectConnection=true;
										}
									}
									else{
										if(DEBUG_MODE){
											System.out.println("当てはまった要素:"+element.getType()+" "+element.getWord()+" "+mode+" "+modeOption);
										}
										result=INFERIOR_PRONONCIATION;
										isCorrectConnection=true;
									}
								}
							}
						}
					}
				}
			}
		}
		else{
			// A two-field particle rule matches mode and option, with NULL as a wildcard, exactly
			// as in the other overload.
			String[] informations=element.getType().split("=");
			String mode=informations[3];
			String modeOption=informations[4];
			for(String connection:word.getConnection()){
				informations=connection.split("=");
				if(informations.length>1){
					String demandedMode=informations[0];
					String demandedModeOption=informations[1];
					if((demandedMode.equals(mode)||demandedMode.equals("NULL"))&&(demandedModeOption.equals(modeOption)||demandedModeOption.equals("NULL"))){
						if(!ignore){
							if(hasHenkaku&&element.getType().indexOf("サ行")!=-1){
								if(element.getType().indexOf("変格")!=-1){
									if(DEBUG_MODE){
										System.out.println("当てはまった要素:"+element.getType()+" "+element.getWord()+" "+mode+" "+modeOption);
									}
									element.setType(element.getType());
									result=SUPERIOR_PRONONCIATION;
									isCorrectConnection=true;
									break;
								}
							}
							else{
								if(hasRaGyoGodan){
									if(element.getType().indexOf("五段")!=-1){
										if(element.getType().indexOf("ラ行")!=-1){
											if(DEBUG_MODE){
												System.out.println("当てはまった要素:"+element.getType()+" "+element.getWord()+" "+mode+" "+modeOption);
											}
											element.setType(element.getType());
											result=SUPERIOR_PRONONCIATION;
											isCorrectConnection=true;
											break;
										}
									}
								}
								else{
									if(hasKamiOrShimoIchidan){
										if(element.getType().indexOf("上一段")!=-1||element.getType().indexOf("下一段")!=-1){
											if(DEBUG_MODE){
												System.out.println("当てはまった要素:"+element.getType()+" "+element.getWord()+" "+mode+" "+modeOption);
											}
											element.setType(element.getType());
											result=SUPERIOR_PRONONCIATION;
											isCorrectConnection=true;
											break;
										}
									}
									else{
										if(element.getType().indexOf("変格")!=-1&&element.getType().indexOf("カ行")!=-1){
											if(element.getWord().indexOf("-")==0&&element.getType().indexOf("変格")!=-1&&element.getType().indexOf("カ行")!=-1){
												result=KA_GYO_HENKAKU_PRONUNCIATION;
												isCorrectConnection=true;
											}
										}
										else{
											if(DEBUG_MODE){
												System.out.println("当てはまった要素:"+element.getType()+" "+element.getWord()+" "+mode+" "+modeOption);
											}
											result=INFERIOR_PRONONCIATION;
											isCorrectConnection=true;
										}
									}
								}
							}
						}
					}
				}
				else{
					String demandedMode=informations[0];
					// A one-field particle rule here also requires the candidate's option to be 一型
					// or NULL, so a 二型 form never matches it.
					if((demandedMode.equals(mode)||demandedMode.equals("NULL"))&&(modeOption.equals("一型")||modeOption.equals("NULL"))){
						if(!ignore){
							if(hasHenkaku&&element.getType().indexOf("サ行")!=-1){
								if(element.getType().indexOf("変格")!=-1){
									if(DEBUG_MODE){
										System.out.println("当てはまった要素:"+element.getType()+" "+element.getWord()+" "+mode+" "+modeOption);
									}
									element.setType(element.getType());
									result=SUPERIOR_PRONONCIATION;
									isCorrectConnection=true;
									break;
								}
							}
							else{
								if(hasRaGyoGodan){
									if(element.getType().indexOf("五段")!=-1){
										if(element.getType().indexOf("ラ行")!=-1){
											if(DEBUG_MODE){
												System.out.println("当てはまった要素:"+element.getType()+" "+element.getWord()+" "+mode+" "+modeOption);
											}
											element.setType(element.getType());
											result=SUPERIOR_PRONONCIATION;
											isCorrectConnection=true;
											break;
										}
									}
								}
								else{
									if(hasKamiOrShimoIchidan){
										if(element.getType().indexOf("上一段")!=-1||element.getType().indexOf("下一段")!=-1){
											if(DEBUG_MODE){
												System.out.println("当てはまった要素:"+element.getType()+" "+element.getWord()+" "+mode+" "+modeOption);
											}
											element.setType(element.getType());
											result=SUPERIOR_PRONONCIATION;
											isCorrectConnection=true;
											break;
										}
									}
									else{
										if(element.getType().indexOf("変格")!=-1&&element.getType().indexOf("カ行")!=-1){
											if(element.getWord().indexOf("-")==0&&element.getType().indexOf("変格")!=-1&&element.getType().indexOf("カ行")!=-1){
												result=KA_GYO_HENKAKU_PRONUNCIATION;
												isCorrectConnection=true;
											}
										}
										else{
											if(DEBUG_MODE){
												System.out.println("当てはまった要素:"+element.getType()+" "+element.getWord()+" "+mode+" "+modeOption);
											}
											result=INFERIOR_PRONONCIATION;
											isCorrectConnection=true;
										}
									}
								}
							}
						}
					}
				}
			}	
		}
		// Possible results: IS_IGNORED, SUPERIOR_PRONONCIATION, INFERIOR_PRONONCIATION,
		// KA_GYO_HENKAKU_PRONUNCIATION, or IS_NOT_CORRECT_CONNECTION when no rule produced one of
		// the others.
		if(!ignore&&!isCorrectConnection){
			result=IS_NOT_CORRECT_CONNECTION;
		}
		return result;
	}
	/**
	 * 得られた品詞解析結果を再整理する
	 * @param elements	品詞解析結果のデータ
	 * @return	再整理された品詞解析結果のデータ
	 */
	public ArrayList<Word> reprocess(ArrayList<Word> elements){
		// Works in place: the returned list is the argument itself.
		ArrayList<Word> result=elements;
		for(Word element:result){
			// A type with a '=' is cut to its first three fields and loses mode and option, so
			// 動詞=五段=ラ行=連用形=一型 becomes 動詞=五段=ラ行; a single-field type such as 名詞 is untouched. Such
			// a type needs at least three fields.
			String[] informations=element.getType().split("=");
			if(informations.length>1){
				StringBuilder builder=new StringBuilder();
				builder.append(informations[0]);
				builder.append("=");
				builder.append(informations[1]);
				builder.append("=");
				builder.append(informations[2]);
				element.setType(builder.toString());
			}
		}
		return result;
	}
	/**
	 * 接続がおかしくないかチェックする
	 * @param results 現在の品詞解析結果のデータ
	 * @param morphemes 形態素データ
	 * @param staticOthersDictionary 「その他」の静的辞書
	 * @param staticAuxiliaryVerbDictionary 「助動詞」の静的辞書
	 * @param staticConjugationDictionary 「活用語」の静的辞書
	 * @return  接続がおかしくないかチェックされたあと、品詞解析結果のデータ
	 */
	public ArrayList<Word> checkConnection(ArrayList<Word> results,ArrayList<String> morphemes,StaticOthersDictionary staticOthersDictionary,StaticAuxiliaryVerbDictionary staticAuxiliaryVerbDictionary,StaticConjugationDictionary staticConjugationDictionary){
		// Both lists are edited in place, and result.get(k) must stand for morphemes.get(k), which
		// categorize ensures. A pair is merged when no rule of the later morpheme lets it attach
		// to the one before it. Each merge breaks out of the scan, so a call makes at most one
		// merge.
		ArrayList<Word> result=results;
		/**
		 * 「その他」静的辞書のマップ
		 */
		HashMap<String,StaticWord> mapOthers=staticOthersDictionary.getStaticDictionary();
		/**
		 * 「助動詞」静的辞書のマップ
		 */
		HashMap<String,StaticWord> mapAuxiliaryVerb=staticAuxiliaryVerbDictionary.getStaticDictionary();
		/**
		 * 連結したか否か 
		 */
		boolean isConnected=false;
		for(int i=0;i<result.size();i++){
			// Only entries typed exactly 助詞 whose morpheme is in the others dictionary are tested;
			// connect starts true, and any rule that accepts the previous entry clears it.
			if(result.get(i).getType().equals("助詞")&&mapOthers.containsKey(morphemes.get(i))){
				StaticWord word=mapOthers.get(morphemes.get(i));
				if(i-1>=0){
					boolean connect=true;
					for(String connection:((StaticOthers)word).getConnection()){
						String[] informations=connection.split("=");
						// A two-field rule accepts a conjugating previous entry whose mode appears
						// in the rule's first field, when either the entry is 五段 with the rule's
						// option, or its option is NULL.
						if(informations.length>1){
							if(result.get(i-1).getType().indexOf("動詞")==0||result.get(i-1).getType().indexOf("形容詞")==0||result.get(i-1).getType().indexOf("形容動詞")==0||result.get(i-1).getType().indexOf("助動詞")==0){
								String[] informationsOfType=result.get(i-1).getType().split("=");
								String conjugationType=informationsOfType[1];
								String mode=informationsOfType[3];
								String modeOption=informationsOfType[4];
								if((conjugationType.equals("五段")&&informations[0].indexOf(mode)!=-1&&modeOption.equals(informations[1]))||(informations[0].indexOf(mode)!=-1&&modeOption.equals("NULL"))){
									connect=false;
								}
								else{
									continue;
								}
							}
						}
						else{
							// In a one-field rule, 全語 accepts anything, a previous bracket or 語尾
							// entry is always accepted, and 体言 accepts a previous entry typed
							// exactly 指示語 or 名詞.
							if(connection.indexOf("全語")!=-1||result.get(i-1).getType().indexOf("括弧")!=-1||result.get(i-1).getType().indexOf("語尾")!=-1||(connection.indexOf("体言")!=-1&&(result.get(i-1).getType().equals("指示語")||result.get(i-1).getType().equals("名詞")))){
								connect=false;
							}
							else{
								// A rule naming a conjugation form accepts a previous entry whose
								// type contains a conjugating kind and whose mode the rule
								// contains, unless its option is 二型; that type must have five
								// fields.
								if(connection.indexOf("未然形")!=-1||connection.indexOf("連用形")!=-1||connection.indexOf("終止形")!=-1||connection.indexOf("連体形")!=-1||connection.indexOf("仮定形")!=-1||connection.indexOf("命令形")!=-1){
									if(result.get(i-1).getType().indexOf("動詞")!=-1||result.get(i-1).getType().indexOf("形容詞")!=-1||result.get(i-1).getType().indexOf("形容動詞")!=-1||result.get(i-1).getType().indexOf("助動詞")!=-1){
										String[] informationsOfType=result.get(i-1).getType().split("=");
										String mode=informationsOfType[3];
										String modeOption=informationsOfType[4];
										if(connection.indexOf(mode)!=-1&&!modeOption.equals("二型")){
											connect=false;
										}
										else{
											continue;
										}
									}
								}
							}
						}
					}
					// When no rule accepted the link, the particle is absorbed: with morpheme x at
					// i-1 and particle y at i, entry i-1 becomes the noun xy, and both lists lose
					// index i, shrinking for instance from 3 to 2.
					if(connect){
						StringBuilder builder=new StringBuilder();
						builder.append(morphemes.get(i-1));
						builder.append(morphemes.get(i));
						result.get(i-1).setWord(builder.toString());
						result.get(i-1).setType("名詞");
						result.remove(i);
						morphemes.set(i-1,builder.toString());
						morphemes.remove(i);
						i--;
						isConnected=true;
						break;
					}
				}
			}
			else if(result.get(i).getType().indexOf("助動詞")==0&&mapAuxiliaryVerb.containsKey(morphemes.get(i))){
				StaticWord auxiliaryVerb=mapAuxiliaryVerb.get(morphemes.get(i));
				if(i-1>=0){
					boolean connect=true;
					for(String connection:((StaticAuxiliaryVerb)auxiliaryVerb).getConnection()){
						if(connection.indexOf("体言")!=-1&&(result.get(i-1).getType().equals("指示語")||result.get(i-1).getType().equals("名詞"))){
							connect=false;
							continue;
						}
						else if(connection.indexOf("語幹")!=-1){
							// A 語幹 rule turns a previous noun into an adjective stem: its word w
							// becomes w-い and its type 形容詞=NULL=NULL=語幹=NULL. removeHyphen leaves
							// w unchanged because the type is still 名詞. Only the Word changes, so
							// a later merge in the same call, which resets words from morphemes,
							// drops the -い while keeping the stem type.
							if(result.get(i-1).getType().equals("名詞")){
								// 直前の名詞を形容詞の語幹として扱い直す
								StringBuilder builder=new StringBuilder();
								builder.append(removeHyphen(result.get(i-1),result.get(i-1).getWord()));
								builder.append("-");
								builder.append("い");
								result.get(i-1).setWord(builder.toString());
								builder=new StringBuilder();
								builder.append("形容詞");
								builder.append("=");
								builder.append("NULL");
								builder.append("=");
								builder.append("NULL");
								builder.append("=");
								builder.append("語幹");
								builder.append("=");
								builder.append("NULL");
								result.get(i-1).setType(builder.toString());
								connect=false;
								continue;
							}
							else{
								// A previous entry already marked as an adjective stem also
								// satisfies a 語幹 rule.
								if(result.get(i-1).getType().indexOf("形容詞")==0&&result.get(i-1).getType().indexOf("語幹")!=-1){
									connect=false;
									continue;
								}
								else{
									continue;
								}
							}
						}
						else{
							if(result.get(i-1).getType().indexOf("動詞")==0||result.get(i-1).getType().indexOf("形容詞")==0||result.get(i-1).getType().indexOf("形容動詞")==0||result.get(i-1).getType().indexOf("助動詞")==0){
								String[] informations=result.get(i-1).getType().split("=");
								String wordType=informations[0];
								String conjugationType=informations[1];
								String pronunciationType=informations[2];
								String mode=informations[3];
								String modeOption=informations[4];
								informations=connection.split("=");
								String demandedWordType=informations[0];
								String demandedConjugationType=informations[1];
								String demandedPronunciationType=informations[2];
								String demandedMode=informations[3];
								String demandedModeOption=informations[4];
								// Each rule field must contain the previous entry's field, so a
								// rule listing several values accepts any of them; only the
								// pronunciation field accepts NULL or the previous entry's word.
								if((demandedWordType.indexOf(wordType)!=-1)&&(demandedConjugationType.indexOf(conjugationType)!=-1)&&(demandedPronunciationType.equals("NULL")||demandedPronunciationType.indexOf(pronunciationType)!=-1||demandedPronunciationType.equals(result.get(i-1).getWord()))&&(demandedMode.indexOf(mode)!=-1)&&(demandedModeOption.indexOf(modeOption)!=-1)){
									connect=false;
								}
								else{
									continue;
								}
							}
							else if(result.get(i-1).getType().indexOf("助詞")!=-1&&(connection.indexOf(result.get(i-1).getWord())!=-1)){
								connect=false;
								continue;
							}
							else{
								continue;
							}
						}
					}
					// Absorption works as for particles: the pair becomes a single 名詞 entry.
					if(connect){
						StringBuilder builder=new StringBuilder();
						builder.append(morphemes.get(i-1));
						builder.append(morphemes.get(i));
						result.get(i-1).setWord(builder.toString());
						result.get(i-1).setType("名詞");
						result.remove(i);
						morphemes.set(i-1,builder.toString());
						morphemes.remove(i);
						i--;
						isConnected=true;
						break;
					}
				}
			}
			else{
				if(i-1>=0){
					// Any other entry merges with its predecessor when its word is exactly しい,
					// starts with っ or ん, or when both entries are nouns; the merged entry takes
					// the current entry's type, so the nouns x and y become the noun xy.
					if(result.get(i).getWord().equals("しい")||result.get(i).getWord().indexOf("っ")==0||result.get(i).getWord().indexOf("ん")==0||(result.get(i-1).getType().equals("名詞")&&result.get(i).getType().equals("名詞"))){
						StringBuilder builder=new StringBuilder();
						builder.append(morphemes.get(i-1));
						builder.append(morphemes.get(i));
						result.get(i-1).setWord(builder.toString());
						result.get(i-1).setType(result.get(i).getType());
						result.remove(i);
						morphemes.set(i-1,builder.toString());
						morphemes.remove(i);
						i--;
						isConnected=true;
						break;
					}
				}
			}
		}
		// After a merge every Word's text is reset from morphemes; both lists lose the same index,
		// so their lengths stay equal.
		if(isConnected){
			for(int i=0;i<morphemes.size();i++){
				result.get(i).setWord(morphemes.get(i));
			}
			return result;
		}
		else{
			return result;
		}
	}
	/**
	 * それぞれの単語に対して、品詞のリストを生成
	 * @param morphemes      対象となるモーフォームのデータ
	 * @param othersDictionary      「その他」の静的辞書
	 * @param auxiliaryVerbDictionary      「助動詞」の静的辞書
	 * @param conjugationDictionary      「活用語」の静的辞書
	 * @return      品詞の要素のリストのリスト
	 */
	public ArrayList<ArrayList<Word>> listAllPossibilities(ArrayList<String> morphemes,
			StaticOthersDictionary othersDictionary,
			StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary,
			StaticConjugationDictionary conjugationDictionary){
		/**
		 * 「その他」静的辞書のマップ
		 */
		HashMap<String,StaticWord> mapOthers=othersDictionary.getStaticDictionary();
		/**
		 * 「助動詞」静的辞書のマップ
		 */
		HashMap<String,StaticWord> mapAuxiliaryVerb=auxiliaryVerbDictionary.getStaticDictionary();
		// Builds one candidate list per morpheme, in order. No list is ever empty, because a
		// morpheme that gets no reading gets a 名詞 candidate.
		ArrayList<ArrayList<Word>> result=new ArrayList<ArrayList<Word>>();
		for(int i=0;i<morphemes.size();i++){
			/**
			 * 現在の単語
			 */
			String word=morphemes.get(i);
			result.add(new ArrayList<Word>());
			ArrayList<Word> elementsOfPossibilities=result.get(result.size()-1);
			boolean isNoun=true;
			// Only words ending in hiragana are looked up as conjugations.
			if(isEndWithHiragana(word)){
				StaticConjugation conjugation=hasConjugation(word,conjugationDictionary);
				if(conjugation!=null){
					// Each default style yields its own readings, and the 連用形 noun test below
					// repeats for each default style, so the same noun candidate can be added more
					// than once.
					for(String defaultStyle:conjugation.getDefaultStyle()){
						boolean isAdverbalMode=false;
						/**
						 * 連用形の活用情報
						 */
						String[] adverbalMode=null;
						// Takes the first style that mentions 連用形; its conjugation type, mode and
						// option decide whether a noun reading is added.
						for(String style:conjugation.getStyle()){
							if(style.indexOf("連用形")!=-1){
								adverbalMode=style.split("=");
								isAdverbalMode=true;
								break;
							}
						}
						if(isAdverbalMode&&adverbalMode!=null){
							String conjugationType=adverbalMode[1];
							String mode=adverbalMode[3];
							String modeOption=adverbalMode[4];
							/**
							 * 連用形が体言の用法を担うかどうか
							 */
							boolean makeAdvervalModeType1AsNoun=false;
							// A 連用形 can act as a noun when the next morpheme has a rule mentioning
							// 体言. The others dictionary is checked first and wins when both
							// dictionaries contain the morpheme; the last morpheme never
							// qualifies.
							if(i+1<morphemes.size()){
								StaticWord latterWord=new StaticOthers();
								if(mapOthers.containsKey(morphemes.get(i+1))){
									latterWord=mapOthers.get(morphemes.get(i+1));
									for(String connection:((StaticOthers)latterWord).getConnection()){
										if(connection.indexOf("体言")!=-1){
											makeAdvervalModeType1AsNoun=true;
											break;
										}
									}
								}
								else if(mapAuxiliaryVerb.containsKey(morphemes.get(i+1))){
									latterWord=mapAuxiliaryVerb.get(morphemes.get(i+1));
									for(String connection:((StaticAuxiliaryVerb)latterWord).getConnection()){
										if(connection.indexOf("体言")!=-1){
											makeAdvervalModeType1AsNoun=true;
											break;
										}
									}
								}
							}
							if(makeAdvervalModeType1AsNoun){
								// 上一段, 下一段 and 変格 qualify with any option, 五段 only with 一型; these
								// noun candidates leave isNoun set.
								if(conjugationType.equals("上一段")||conjugationType.equals("下一段")||conjugationType.equals("変格")){
									if(mode.equals("連用形")){
										Word element=new Word();
										element.setWord(word);
										element.setType("名詞");
										element.setFrequency(1);
										elementsOfPossibilities.add(element);
									}
								}
								else if(conjugationType.equals("五段")){
									if(mode.equals("連用形")&&modeOption.equals("一型")){
										Word element=new Word();
										element.setWord(word);
										element.setType("名詞");
										element.setFrequency(1);
										elementsOfPossibilities.add(element);
									}
								}
							}
						}
						// A default style puts the ending first: ending=word type=conjugation
						// type=pronunciation type.
						String[] informations=defaultStyle.split("=");
						String ending=informations[0];
						String wordType=informations[1];
						String conjugationType=informations[2];
						String pronunciationType=informations[3];
						StringBuilder wordTypeDetail=new StringBuilder();
						wordTypeDetail.append(wordType);
						wordTypeDetail.append("=");
						wordTypeDetail.append(conjugationType);
						wordTypeDetail.append("=");
						wordTypeDetail.append(pronunciationType);
						for(String style:conjugation.getStyle()){
							StringBuilder styleDetail=new StringBuilder();
							informations=style.split("=");
							String mode=informations[3];
							String modeOption=informations[4];
							// A style, which needs five fields, is kept when its word type equals
							// the default's and its conjugation and pronunciation fields contain
							// the default's values; a NULL conjugation type in the default skips
							// both containment tests.
							if(wordType.equals(informations[0])&&(conjugationType.equals("NULL")||informations[1].indexOf(conjugationType)!=-1)&&(conjugationType.equals("NULL")||informations[2].indexOf(pronunciationType)!=-1)){
								styleDetail.append(wordTypeDetail);
								styleDetail.append("=");
								styleDetail.append(mode);
								styleDetail.append("=");
								styleDetail.append(modeOption);
								Word element=new Word();
								// The type is set before removeHyphen runs because removeHyphen
								// acts only on types starting with 動詞, 形容詞 or 形容動詞;
								// getOriginalMode then turns the result into the base form.
								element.setType(styleDetail.toString());
								element.setWord(getOriginalMode(removeHyphen(element,word),conjugation,ending));
								element.setFrequency(1);
								elementsOfPossibilities.add(element);
								isNoun=false;
							}
						}
					}
				}
			}
			// Dictionary readings are added on top of any conjugation readings, so one morpheme
			// can carry candidates of several kinds.
			if(mapOthers.containsKey(word)){
				StaticOthers other=(StaticOthers)mapOthers.get(word);
				for(String type:other.getType()){
					Word element=new Word();
					element.setWord(word);
					element.setType(type);
					element.setFrequency(1);
					elementsOfPossibilities.add(element);
					isNoun=false;
				}
			}
			if(mapAuxiliaryVerb.containsKey(word)){
				StaticAuxiliaryVerb auxiliaryVerb=(StaticAuxiliaryVerb)mapAuxiliaryVerb.get(word);
				for(String type:auxiliaryVerb.getStyle()){
					Word element=new Word();
					String wordName=word;
					// An auxiliary candidate shows the last default style listed, or the morpheme
					// itself when there is none.
					for(String defaultType:auxiliaryVerb.getDefaultStyle()){
						wordName=defaultType;
					}
					element.setWord(wordName);
					element.setType(type);
					element.setFrequency(1);
					elementsOfPossibilities.add(element);
					isNoun=false;
				}
			}
			// True only when nothing was added from the conjugation styles or the two
			// dictionaries.
			if(isNoun){
				Word element=new Word();
				element.setWord(word);
				element.setType("名詞");
				element.setFrequency(1);
				elementsOfPossibilities.add(element);
			}
		}
		return result;
	}
	/**
	 * 活用語の現在は別の重複する活用形になる語尾をもつものに対して、原型を作る
	 * @param word      該当する単語
	 * @param conjugation      該当する活用語のデータ
	 * @param ending      該当する活用語データの語尾のモード
	 * @return      活用語の現在は別の重複する活用形になる語尾をもつものに対して作った原型
	 */
	public String getOriginalMode(String word,StaticConjugation conjugation,String ending){
		// Replaces as many trailing characters as the conjugation word has with a hyphen and the
		// ending: word PQR, conjugation word R and ending S give PQ-S. A word no longer than the
		// conjugation word yields just -S, the leading-hyphen form that getCurrentWord and
		// judgeConnection test for.
		String result=word;
		StringBuilder builder=new StringBuilder();
		if(word.length()>conjugation.getWord().length()){
			builder.append(word.substring(0,word.length()-conjugation.getWord().length()));
		}
		builder.append("-");
		builder.append(ending);
		result=builder.toString();
		return result;
	}
	/**
	 * 現在の言葉が活用語かどうかを判断し、該当する活用語の静的データを返す
	 * @param word		該当する単語
	 * @param conjugationDictionary		活用語の静的辞書
	 * @return	該当する活用語の静的データ
	 */
	public StaticConjugation hasConjugation(String word,StaticConjugationDictionary conjugationDictionary){
		StaticConjugation result=null;
		/**
		 * 活用語辞書のマップ
		 */
		HashMap<String,StaticWord> mapConjugation=conjugationDictionary.getStaticDictionary();
		// Tries suffixes from longest to shortest: for abc it tries abc, then bc, then c. The
		// first proper suffix found ends the search. The whole word is accepted only when a type
		// detail is a カ行 or サ行 変格, and it is kept only if no proper suffix matches later. Returns
		// null when nothing matches.
		for(int i=0;i<word.length();i++){
			if(i>0){
				String key=word.substring(i);
				if(mapConjugation.containsKey(key)){
					result=(StaticConjugation)mapConjugation.get(key);
					break;
				}
				else{
					continue;
				}
			}
			else{
				String key=word.substring(i);
				if(mapConjugation.containsKey(key)){
					StaticWord subResult=mapConjugation.get(key);
					for(String typeDetail:subResult.getTypeDetail()){
						/**
						 * 単語全体が一致する場合はカ行・サ行変格のときのみ採用する
						 */
						if(typeDetail.indexOf("変格")!=-1&&(typeDetail.indexOf("カ行")!=-1||typeDetail.indexOf("サ行")!=-1)){
							result=(StaticConjugation)mapConjugation.get(key);
							// This break leaves only the typeDetail loop, so the suffix scan
							// continues and a proper-suffix hit replaces this result.
							break;
						}
						else{
							continue;
						}
					}
				}
				else{
					continue;
				}
			}
		}
		return result;
	}
	/**
	 * 文字列がひらがなで終了するかどうか
	 * @param word	該当する単語
	 * @return		ひらがなで終了するかどうか
	 */
	public boolean isEndWithHiragana(String word){
		boolean result=false;
		if(word.length()>0){
			// Only the last character is tested, against ぁ to ん or the long-vowel mark ー; an empty
			// word gives false.
			if(word.substring(word.length()-1,word.length()).matches("[ぁ-んー]*")){
				result=true;
			}
		}
		return result;
	}
	/**
	 * ひらがな文字以外が含まれるか否か
	 * @param word      該当する単語
	 * @return      ひらがな文字以外が含まれるか否か
	 */
	public boolean containsChineseCharacter(String word){
		boolean result=false;
		for(int i=0;i<word.length();i++){
			// Returns true as soon as any character falls outside ぁ to ん and ー, so katakana,
			// digits and Latin letters count as well as kanji; an empty word gives false.
			if(!word.substring(i,i+1).matches("[ぁ-んー]*")){
				result=true;
				break;
			}
		}
		return result;
	}
	/**
	 * 最後のハイフォンを取り除く
	 * @param pair      該当する単語のペア
	 * @return      ハイフォンを取り除いたあとのワード
	 */
	public String removeHyphen(Word pair){
		// Joins the text around the last hyphen, so ab-c becomes abc, but only for types starting
		// with 動詞, 形容詞 or 形容動詞; with any other type, or with no hyphen, the word is returned
		// unchanged.
		String result=pair.getWord();
		String word=pair.getWord();
		/**
		 * 動詞・形容詞・形容動詞
		 */
		if(pair.getType().indexOf("動詞")==0||pair.getType().indexOf("形容詞")==0||pair.getType().indexOf("形容動詞")==0){
			StringBuilder builder=new StringBuilder();
			int lastIndexOfHyphen=word.lastIndexOf("-");
			// The second test leaves a hyphen in final position untouched, so abc- stays abc-.
			if(lastIndexOfHyphen>=0&&lastIndexOfHyphen+1<word.length()){
				builder.append(word.substring(0,lastIndexOfHyphen));
				builder.append(word.substring(lastIndexOfHyphen+1));
				result=builder.toString();
			}
		}
		return result;
	}
	/**
	 * 最後のハイフォンを取り除く
	 * @param pair      該当する単語のペア
     * @param word      該当する単語
	 * @return      ハイフォンを取り除いたあとのワード
	 */
	public String removeHyphen(Word pair,String word){
		// Works like the one-argument form, but strips the given text while the type test still
		// uses pair, so the caller can pass a word other than pair.getWord().
		String result=word;
		/**
		 * 動詞・形容詞・形容動詞
		 */
		if(pair.getType().indexOf("動詞")==0||pair.getType().indexOf("形容詞")==0||pair.getType().indexOf("形容動詞")==0){
			StringBuilder builder=new StringBuilder();
			int lastIndexOfHyphen=result.lastIndexOf("-");
			if(lastIndexOfHyphen>=0&&lastIndexOfHyphen+1<result.length()){
				builder.append(result.substring(0,lastIndexOfHyphen));
				builder.append(result.substring(lastIndexOfHyphen+1));
				result=builder.toString();
			}
		}
		return result;
	}
}
