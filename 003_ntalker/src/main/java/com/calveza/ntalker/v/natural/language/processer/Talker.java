/*
 * Builds a Japanese reply from a user's tokenized utterances by making random walks over a learned
 * word-relation dictionary. reply picks a key word from the newest utterance that yields text.
 * getSentence then chains related words after it through getCandidate until a length cap, a random
 * stop or a predicate, and formSentence turns the chain into text. For each word, addAgglutinative
 * and the recursive addAdditionalAgglutinative pick a following particle, auxiliary or ending
 * through getAgglutinative, and getConjugation inflects predicates and auxiliaries by matching
 * '='-separated connection fields against the static conjugation and auxiliary dictionaries.
 * Nearly every choice is a roll of a fresh Random against the rate constants, so the same input
 * can give different replies; the only mutable object shared across methods is the usedWordList
 * passed down through one reply.
 */
package com.calveza.ntalker.v.natural.language.processer;

import com.calveza.ntalker.v.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.v.dictionary.educated.RelativeWord;
import com.calveza.ntalker.v.dictionary.educated.Word;
import com.calveza.ntalker.v.dictionary.statical.StaticAuxiliaryVerb;
import com.calveza.ntalker.v.dictionary.statical.StaticAuxiliaryVerbDictionary;
import com.calveza.ntalker.v.dictionary.statical.StaticConjugation;
import com.calveza.ntalker.v.dictionary.statical.StaticConjugationDictionary;
import com.calveza.ntalker.v.dictionary.statical.StaticOthersDictionary;
import com.calveza.ntalker.v.dictionary.statical.StaticWord;
import com.calveza.ntalker.system.ErrorMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

//
//このクラスはTalkerのロジックを持ったclassです、
//単語辞書クラス(EducatedDictionary)から情報を取ったり、
//ユーザの発話(valuesList)を基に応答文を作る計算を行ったりする処理を持っています。
//
public class Talker {
	public static final boolean DEBUG_MODE = false;
	public static final boolean DEBUG_MODE_AGGLUTINATIVE = false;
	/**
	 * Denominator for the 1-in-4 roll in getKeyWord that still lets a word be considered after its
	 * relation-rate roll has failed.
	 */
	public static final int RATE_OF_CHOOSE_KEYWORD = 4;
	/**
	 * Denominator for the rolls that fall back to an unrelated dictionary word: reply and
	 * getSentence make one such roll when nothing related is found, and the picking loop makes
	 * another roll for each eligible word.
	 */
	public static final int RATE_OF_CHOOSE_NON_RELATED_WORD = 4;
	/**
	 * Denominator shared by most rolls in this class: nextInt(4) == 0 is a 1-in-4 chance, and
	 * nextInt(4) > 0, as used in getSentence, is a 3-in-4 chance.
	 */
	public static final int RATE_OF_USE_KEYWORD_DIRECTLY = 4;
	/**
	 * Lower bound for the sentence length cap in getSentence; an utterance with more words raises
	 * the cap to its own word count.
	 */
	public static final int SENTENSE_LENGTH = 8;
	/**
	 * Length thresholds for judgeIfItHasMeaning: the strict tiers want at least MEANINGFULL_LENGTH
	 * characters, and the looser tiers accept MEANING_HAVING_LENGTH.
	 */
	public static final int MEANINGFULL_LENGTH = 4;
	public static final int MEANING_HAVING_LENGTH = 2;
	/**
	 * Cap on the passes of the retry loops that pick a random or related word, so that a
	 * dictionary with no eligible word ends with a blank Word or no candidate.
	 */
	public static final int LIMIT_OF_LOOP = 1_000;
	
	/**
	 * Returns the reply text, or an empty string when every attempt fails. With several utterances
	 * it walks them newest first, from the highest index down, and stops at the first one that
	 * yields non-empty text. With an empty list the loop never runs and the result is empty. The
	 * single-utterance branch runs the same steps once.
	 */
	public String reply(ArrayList<ArrayList<Word>> valuesList, EducatedDictionary knowledge, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary) {
		String result = "";
		ArrayList<Word> values = new ArrayList<Word>();
		if(valuesList.size() != 1) {
			// The result is checked after each utterance, so an older utterance is tried only when
			// every newer one produced nothing.
			for(int i = valuesList.size() - 1; i >= 0 ;i--) {
				values = valuesList.get(i);
				// The learned dictionary is looked up by word text everywhere below, so its keys
				// are the getWord strings of its entries.
				HashMap<String, Word> dictionary = knowledge.getEducatedDictionary();
				// Key words are the dictionary entries for the utterance's known words, so the
				// reply is built from learned entries with their relatives rather than from the
				// raw tokens.
				ArrayList<Word> keyWordList = getKeyWordList(values, dictionary);
				// usedWordList is fresh for each utterance and is passed down through getSentence
				// and getCandidate so that words are not repeated within one reply.
				ArrayList<Word> usedWordList = new ArrayList<Word>();
				// With several key words, one is chosen at random by getKeyWord; with exactly one,
				// it is used directly.
				if(keyWordList.size() > 1) {
					Word keyWord = getKeyWord(keyWordList, usedWordList);
					if(keyWord != null) result = getSentence(keyWord, values, usedWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
				} else if(keyWordList.size() > 0) {
					Word keyWord = keyWordList.get(0);
					result = getSentence(keyWord, values, usedWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
				} else {
					// When no word is known, the reply falls back to an unrelated dictionary word
					// only 1 time in 4. Otherwise result stays empty and the next older utterance
					// is tried.
					if(new Random().nextInt(RATE_OF_CHOOSE_NON_RELATED_WORD) == 0) {
						Word keyWord = new Word();
						boolean hasGotten = false;
						// Each pass walks every key. A word whose type contains none of auxiliary
						// verb, particle, ending or bracket is taken with chance 1/rate times 1/4.
						// rate starts at size+1 and drops by one per key, so with 3 keys the rolls
						// are 1/4, 1/3 and 1/2. After LIMIT_OF_LOOP failed passes, keyWord stays
						// the blank new Word().
						for(int limit = 0; !hasGotten && limit < LIMIT_OF_LOOP; limit++) {
							Iterator<String> iterator = dictionary.keySet().iterator();
							int rateOfChooseWord = dictionary.size() + 1;
							while(iterator.hasNext()) {
								String key = iterator.next();
								Word value = dictionary.get(key);
								if(value.getType().indexOf("助動詞") < 0 && value.getType().indexOf("助詞") < 0 && value.getType().indexOf("語尾") < 0 && value.getType().indexOf("括弧") < 0) {
									if(new Random().nextInt(rateOfChooseWord) == 0) {
										if(new Random().nextInt(RATE_OF_CHOOSE_NON_RELATED_WORD) == 0) {
											hasGotten = true;
											keyWord = value;
											break;
										}
									}
								}
								// Decremented for every key, eligible or not, so keys later in the
								// iteration get better odds.
								rateOfChooseWord--;
							}
						}
						result = getSentence(keyWord, values, usedWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
					}
				}
				// A non-empty reply ends the search over older utterances.
				if(result.length() > 0) break;
			}
		} else {
			// Same selection as one iteration of the loop above, applied to the only utterance.
			values = valuesList.get(0);
			HashMap<String, Word> dictionary = knowledge.getEducatedDictionary();
			ArrayList<Word> keyWordList = getKeyWordList(values, dictionary);
			ArrayList<Word> usedWordList = new ArrayList<Word>();
			if(keyWordList.size() > 1) {
				Word keyWord = getKeyWord(keyWordList, usedWordList);
				if(keyWord != null) result = getSentence(keyWord, values, usedWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
			} else if(keyWordList.size() > 0) {
				Word keyWord = keyWordList.get(0);
				result = getSentence(keyWord, values, usedWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
			} else {
				// Same 1-in-4 fallback and random word pick as the multi-utterance branch; a
				// failed roll leaves the reply empty.
				if(new Random().nextInt(RATE_OF_CHOOSE_NON_RELATED_WORD) == 0) {
					Word keyWord = new Word();
					boolean hasGotten = false;
					for(int limit = 0; !hasGotten && limit < LIMIT_OF_LOOP; limit++) {
						Iterator<String> iterator = dictionary.keySet().iterator();
						int rateOfChooseWord = dictionary.size() + 1;
						while(iterator.hasNext()) {
							String key = iterator.next();
							Word value = dictionary.get(key);
							if(value.getType().indexOf("助動詞") < 0 && value.getType().indexOf("助詞") < 0 && value.getType().indexOf("語尾") < 0 && value.getType().indexOf("括弧") < 0) {
								if(new Random().nextInt(rateOfChooseWord) == 0) {
									if(new Random().nextInt(RATE_OF_CHOOSE_NON_RELATED_WORD) == 0) {
										hasGotten = true;
										keyWord = value;
										break;
									}
								}
							}
							rateOfChooseWord--;
						}
					}
					result = getSentence(keyWord, values, usedWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
				}
			}
		}
		return result;
	}
	
	/**
	 * Builds a chain of related words starting from keyWord and renders it with formSentence. 3
	 * times in 4 the chain starts with keyWord itself. Otherwise it starts with one of keyWord's
	 * related words, and keyWord does not appear in the sentence. Every chosen word is appended to
	 * the caller's usedWordList so that getCandidate can avoid repeating it.
	 */
	public String getSentence(Word keyWord, ArrayList<Word> values, ArrayList<Word> usedWordList, HashMap<String, Word> dictionary, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary) {
		String result = "";
		if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) > 0) {
			ArrayList<Word> candidateWordList = new ArrayList<Word>();
			candidateWordList.add(keyWord);
			usedWordList.add(keyWord);
			// The length cap is the larger of the utterance length and SENTENSE_LENGTH: a 5-word
			// utterance gives 8, and a 12-word utterance gives 12.
			int limitLengthOfSentence = values.size();
			if(limitLengthOfSentence < SENTENSE_LENGTH) limitLengthOfSentence = SENTENSE_LENGTH;
			if(candidateWordList.size() > 0) {
				// A verb, adjective or na-adjective as the first word is rendered alone, because a
				// predicate ends the chain.
				Word firstWord = candidateWordList.get(0);
				if(firstWord != null && (firstWord.getType().indexOf("動詞") == 0 || firstWord.getType().indexOf("形容詞") == 0 ||  firstWord.getType().indexOf("形容動詞") == 0)) {
					result = formSentence(candidateWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
					return result;
				}
			}
			// The list grows while it is walked. Each step looks at the relatives of word i, which
			// is the word the previous step appended as long as every step appended one. When
			// getCandidate returns null, i catches up with the size and the loop ends.
			for(int i = 0; i < candidateWordList.size(); i++) {
				HashMap<String, RelativeWord> relativeWords = candidateWordList.get(i).getRelativeWords();
				ArrayList<RelativeWord> relativeWordList = getRelativeWordList(relativeWords, usedWordList, dictionary);
				Word candidate = null;
				if((candidate = getCandidate(relativeWordList, usedWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary)) != null) {
					candidateWordList.add(candidate);
					usedWordList.add(candidate);
				}
				// The chain stops once it exceeds the cap (9 words for a cap of 8), on a 1/(cap+1)
				// roll at each step, or right after a predicate is appended, so an appended
				// predicate is always the last word.
				if(candidateWordList.size() > limitLengthOfSentence || new Random().nextInt(limitLengthOfSentence + 1) == 0 || (candidate != null && (candidate.getType().indexOf("動詞") == 0 || candidate.getType().indexOf("形容詞") == 0 ||  candidate.getType().indexOf("形容動詞") == 0))) break;
			}
			result = formSentence(candidateWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
			return result;
		} else {
			ArrayList<Word> candidateWordList = new ArrayList<Word>();
			boolean hasGotten = false;
			int limit = 0;
			// Makes up to LIMIT_OF_LOOP tries to draw a related word of keyWord as the opening
			// word; getCandidate is random, so a null on one try can succeed on the next.
			for( ; !hasGotten && limit < LIMIT_OF_LOOP; limit++) {
				ArrayList<RelativeWord> relativeWordList = getRelativeWordList(keyWord.getRelativeWords(), usedWordList, dictionary);
				Word firstWord = getCandidate(relativeWordList, usedWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
				if(firstWord != null) {
					candidateWordList.add(firstWord);
					usedWordList.add(firstWord);
					hasGotten = true;
					break;
				}
			}
			// With no related opening word, a random unrelated dictionary word is used 1 time in
			// 4, picked the same way as in reply. Otherwise the list stays empty, formSentence
			// returns an empty string, and reply moves on to an older utterance.
			if(candidateWordList.size() <= 0) {
				if(new Random().nextInt(RATE_OF_CHOOSE_NON_RELATED_WORD) == 0) {
					Word aternativeWord = new Word();
					hasGotten = false;
					for( limit = 0; !hasGotten && limit < LIMIT_OF_LOOP; limit++) {
						Iterator<String> iterator = dictionary.keySet().iterator();
						int rateOfChooseWord = dictionary.size() + 1;
						while(iterator.hasNext()) {
							String key = iterator.next();
							Word value = dictionary.get(key);
							if(value.getType().indexOf("助動詞") < 0 && value.getType().indexOf("助詞") < 0 && value.getType().indexOf("語尾") < 0 && value.getType().indexOf("括弧") < 0) {
								if(new Random().nextInt(rateOfChooseWord) == 0) {
									if(new Random().nextInt(RATE_OF_CHOOSE_NON_RELATED_WORD) == 0) {
										hasGotten = true;
										aternativeWord = value;
										break;
									}
								}
							}
							rateOfChooseWord--;
						}
					}
					// After LIMIT_OF_LOOP failed passes this adds the blank new Word() as the
					// opening word.
					candidateWordList.add(aternativeWord);
					usedWordList.add(aternativeWord);
				}
			}
			// From here on, the same cap, predicate check and chaining as in the first branch
			// apply to the chosen opening word.
			int limitLengthOfSentence = values.size();
			if(limitLengthOfSentence < SENTENSE_LENGTH) limitLengthOfSentence = SENTENSE_LENGTH;
			if(candidateWordList.size() > 0) {
				Word firstWord = candidateWordList.get(0);
				if(firstWord != null && (firstWord.getType().indexOf("動詞") == 0 || firstWord.getType().indexOf("形容詞") == 0 ||  firstWord.getType().indexOf("形容動詞") == 0)) {
					result = formSentence(candidateWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
					return result;
				}
			}
			for(int i = 0; i < candidateWordList.size(); i++) {
				HashMap<String, RelativeWord> relativeWords = candidateWordList.get(i).getRelativeWords();
				ArrayList<RelativeWord> relativeWordList = getRelativeWordList(relativeWords, usedWordList, dictionary);
				Word candidate = null;
				if((candidate = getCandidate(relativeWordList, usedWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary)) != null) {
					candidateWordList.add(candidate);
					usedWordList.add(candidate);
				}
				if(candidateWordList.size() > limitLengthOfSentence || new Random().nextInt(limitLengthOfSentence + 1) == 0 || (candidate != null && (candidate.getType().indexOf("動詞") == 0 || candidate.getType().indexOf("形容詞") == 0 ||  candidate.getType().indexOf("形容動詞") == 0))) break;
			}
			result = formSentence(candidateWordList, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
			return result;
		}
	}
	
	/**
	 * Picks one related word to follow the current word, or returns null. Only relatives flagged
	 * as standing on the right are considered, and their dictionary entries are returned, so a
	 * relative absent from the dictionary yields null. averageOfUsedTime is the mean relation of
	 * the content-word relatives and is the threshold passed to judgeIfItHasMeaning.
	 */
	public Word getCandidate(ArrayList<RelativeWord> values, ArrayList<Word> usedWordList, HashMap<String, Word> dictinary, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary) {
		Word result = null;
		int averageOfUsedTime = getAverageOfRelation(values);
		// The pass repeats while at least one right-side relative exists and an unused one has
		// been seen. hasAllWordUsed is never reset to true, so once an unused relative appears the
		// loop runs until some branch returns.
		boolean hasNothingOnTheRight = true;
		boolean hasAllWordUsed = true;
		do {
			result = null;
			// Uses the same falling odds as elsewhere: with 4 relatives the rolls are 1/5, 1/4,
			// 1/3 and 1/2.
			int rateOfChooseWord = values.size() + 1;
			for(RelativeWord value: values) {
				// With an empty usedWordList this is -1.0, so nextDouble() < relationRate never
				// holds and only the else branches can pick.
				double relationRate = getRelationRate(value, usedWordList);
				if(value.isBesideRight()) {
					// When no word has been used yet, every right-side relative is eligible.
					if(usedWordList.size() <= 0) {
						if(new Random().nextInt(rateOfChooseWord) == 0) {
							// If the relation-rate roll passes, the word is taken when judged
							// meaningful, and is still taken 1 time in 4 when it is not.
							if(new Random().nextDouble() < relationRate) {
								if(judgeIfItHasMeaning(value, averageOfUsedTime)) {
									result = dictinary.get(value.getWord());
									return result;
								} else {
									if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0) {
										result = dictinary.get(value.getWord());
										return result;
									}
								}
							} else {
								// If the relation-rate roll fails, the word is judged 1 time in 4.
								// When it is not meaningful, another 1-in-4 roll returns null at
								// once and ends the search with no candidate.
								if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0) {
									if(judgeIfItHasMeaning(value, averageOfUsedTime)) {
										result = dictinary.get(value.getWord());
										return result;
									} else {
										if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0) {
											return result;
										}
									}
								}
							}
						}
						hasAllWordUsed = false;
					} else {
						// Once words have been used, a relative whose dictionary entry is already
						// in usedWordList is skipped; contains compares entries with equals.
						if(!usedWordList.contains(dictinary.get(value.getWord()))) {
							if(new Random().nextInt(rateOfChooseWord) == 0) {
								if(new Random().nextDouble() < relationRate) {
									if(judgeIfItHasMeaning(value, averageOfUsedTime)) {
										result = dictinary.get(value.getWord());
										return result;
									} else {
										if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0) {
											result = dictinary.get(value.getWord());
											return result;
										}
									}
								} else {
									if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0) {
										if(judgeIfItHasMeaning(value, averageOfUsedTime)) {
											result = dictinary.get(value.getWord());
											return result;
										} else {
											if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0) {
												return result;
											}
										}
									}
								}
							}
							hasAllWordUsed = false;
						}
					}
					// Any right-side relative, used or not, counts toward the loop condition.
					hasNothingOnTheRight = false;
				}
				rateOfChooseWord--;
			}
		}while(!hasNothingOnTheRight && !hasAllWordUsed);
		return result;
	}
	
	/**
	 * A verb, adjective or na-adjective is joined at its last hyphen, so "ab-c" gives "abc". Other
	 * types, words with no hyphen, and words whose last hyphen is the final character are returned
	 * unchanged.
	 */
	public String removeHyphen(Word value) {
		String result = value.getWord();
		String word = value.getWord();
		if(value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0) {
			StringBuilder builder = new StringBuilder();
			int lastIndexOfHyphen = word.lastIndexOf("-");
			if(lastIndexOfHyphen >= 0 && (lastIndexOfHyphen + 1) < word.length()) {
				builder.append(word.substring(0, lastIndexOfHyphen));
				builder.append(word.substring(lastIndexOfHyphen + 1));
				result = builder.toString();
			}
		}
		return result;
	}
	
	/**
	 * Integer mean of the relation values of the given keys in the word's relatives. Keys missing
	 * from the map add 0 but still count in the divisor: for keys a, b and c with relations 10 and
	 * 5 and c missing, the result is 15 / 3 = 5. An empty array gives -1, which the callers treat
	 * as no follower.
	 */
	public int getAverageOfAgglutinatives(String[] values, HashMap<String, RelativeWord> mapOfRelativeWords) {
		int result = -1;
		int sum = 0;
		int length = values.length;
		for(String key: values) {
			if(mapOfRelativeWords.containsKey(key)) {
				RelativeWord value = mapOfRelativeWords.get(key);
				sum += value.getRelation();
			}
		}
		if(length > 0) result = sum / length;
		return result;
	}
	
	/**
	 * Renders the chain word by word. Every word except the last gets a follower from
	 * addAgglutinative, and the last word decides how the sentence ends. An empty list gives an
	 * empty string.
	 */
	public String formSentence(ArrayList<Word> values, HashMap<String, Word> dictionary, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary) {
		String result = "";
		StringBuilder builder = new StringBuilder();
		for(int i = 0; i < values.size(); i++) {
			Word value = values.get(i);
			// Non-final words pass the chain length as rate, so a longer chain makes
			// addAgglutinative less likely to end the sentence early on a noun.
			if((i + 1) < values.size()) {
				// usedWith holds the word's possible followers, separated by '|'.
				String[] agglutinatives = value.getUsedWith().split("\\|");
				if(agglutinatives.length > 0) {
					builder.append(addAgglutinative(values.size(), value, agglutinatives, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary));
				} else {
					builder.append(removeHyphen(value));
				}
			} else {
				// A final noun or demonstrative is closed with an auxiliary verb that attaches to
				// uninflected words (体言), has every other connection field NULL and has a terminal
				// form (終止形), followed by a full stop.
				if(value.getType().indexOf("名詞") == 0 || value.getType().indexOf("指示語") == 0) {
					builder.append(removeHyphen(value));
					HashMap<String, StaticWord> mapAuxiliaryVerb = auxiliaryVerbDictionary.getStaticDictionary();
					Random random = new Random();
					boolean isGotAuxiliaryVerb = false;
					// The labelled loop repeats whole passes until an auxiliary is drawn, each key
					// getting the 1/rate roll with rate falling from size+1. The auxiliary
					// dictionary must therefore hold at least one such entry.
					searchAuxiliaryVerb:
						while(!isGotAuxiliaryVerb) {
							Iterator<String> iterator = mapAuxiliaryVerb.keySet().iterator();
							int rateOfChooseWord = mapAuxiliaryVerb.size() + 1;
							while(iterator.hasNext()) {
								String key = iterator.next();
								StaticWord word = mapAuxiliaryVerb.get(key);
								for(String connection:word.getConnection()) {
									// Each connection has '='-separated fields in this order: word
									// type, conjugation type, pronunciation, mode and mode option.
									// This code needs at least five of them.
									String[] informations = connection.split("=");
									String demandedWordType = informations[0];
									String demandedConjugationType = informations[1];
									String demandedPronunciationType = informations[2];
									String demandedMode = informations[3];
									String demandedModeOption = informations[4];
									if(demandedWordType.equals("体言") && demandedConjugationType.equals("NULL") && demandedPronunciationType.equals("NULL") && demandedMode.equals("NULL") && demandedModeOption.equals("NULL")) {
										// The cast expects every entry of the auxiliary dictionary
										// to be a StaticAuxiliaryVerb, which carries the style
										// list.
										for(String style:((StaticAuxiliaryVerb)word).getStyle()) {
											if(style.indexOf("終止形") != -1) {
												if(random.nextInt(rateOfChooseWord) == 0) {
													// The auxiliary goes through translateIWeAndYou; the
													// noun itself was appended without the swap.
													builder.append(translateIWeAndYou(word.getWord()));
													isGotAuxiliaryVerb = true;
													break searchAuxiliaryVerb;
												}
											}
										}
									}
								}
								rateOfChooseWord--;
							}
						}
					builder.append("。");
					result = builder.toString();
				} else if(value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0) {
					String[] agglutinatives = value.getUsedWith().split("\\|");
					if(agglutinatives.length > 0) {
						builder.append(addAgglutinative(values.size(), value, agglutinatives, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary));
					} else {
						builder.append(removeHyphen(value));
					}
				} else {
					builder.append(removeHyphen(value));
				}
			}
		}
		result = builder.toString();
		return result;
	}
	
	/**
	 * Renders value followed by one follower drawn from agglutinatives, possibly chained further
	 * through addAdditionalAgglutinative. rate is the chain length from formSentence and only
	 * scales the early sentence end for nouns. Returns the bare word, with the hyphen removed for
	 * predicates, when no follower applies.
	 */
	public String addAgglutinative(int rate, Word value, String[] agglutinatives, HashMap<String, Word> dictionary, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary) {
		String result = removeHyphen(value);
		StringBuilder builder = new StringBuilder();
		// A noun or demonstrative ends the sentence here with chance 1/4 times 1/(rate+1); for a
		// 3-word chain that is 1/4 × 1/4 = 1/16. The word is pronoun-swapped and followed by an
		// auxiliary that attaches to uninflected words in terminal or imperative form, then a full
		// stop.
		if(value.getType().indexOf("名詞") == 0 || value.getType().indexOf("指示語") == 0) {
			if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0) {
				if(new Random().nextInt(rate + 1) == 0) {
					builder.append(translateIWeAndYou(value.getWord()));
					HashMap<String, StaticWord> mapAuxiliaryVerb = auxiliaryVerbDictionary.getStaticDictionary();
					Random random = new Random();
					boolean hasAuxiliaryVerb = false;
					// hasAuxiliaryVerb is set only when the map has entries, so an empty auxiliary
					// dictionary leaves this loop after one pass. Otherwise passes repeat until a
					// return.
					do {
						Iterator<String> iterator = mapAuxiliaryVerb.keySet().iterator();
						int rateOfChooseWord = mapAuxiliaryVerb.size() + 1;
						while(iterator.hasNext()) {
							hasAuxiliaryVerb = true;
							String key = iterator.next();
							StaticWord word = mapAuxiliaryVerb.get(key);
							for(String connection:word.getConnection()) {
								String[] informations = connection.split("=");
								String demandedWordType = informations[0];
								String demandedConjugationType = informations[1];
								String demandedPronunciationType = informations[2];
								String demandedMode = informations[3];
								String demandedModeOption = informations[4];
								if(demandedWordType.equals("体言") && demandedConjugationType.equals("NULL") && demandedPronunciationType.equals("NULL") && demandedMode.equals("NULL") && demandedModeOption.equals("NULL")) {
									for(String style:((StaticAuxiliaryVerb)word).getStyle()) {
										if(style.indexOf("終止形") != -1) {
											if(random.nextInt(rateOfChooseWord) == 0) {
												builder.append(translateIWeAndYou(word.getWord()));
												builder.append("。");
												result = builder.toString();
												return result;
											}
										}
										// Imperative forms (命令形) are accepted here as well, unlike
										// in the final-noun case in formSentence.
										if(style.indexOf("命令形") != -1) {
											if(random.nextInt(rateOfChooseWord) == 0) {
												builder.append(translateIWeAndYou(word.getWord()));
												builder.append("。");
												result = builder.toString();
												return result;
											}
										}
									}
								}
							}
							rateOfChooseWord--;
						}
					}while(hasAuxiliaryVerb);
				}
			}
		}
		// A negative average means the follower list was empty; the method then returns the bare
		// rendered word.
		int averageOfAgglutinatives = getAverageOfAgglutinatives(agglutinatives, value.getRelativeWords());
		if(averageOfAgglutinatives >= 0) {
			Word agglutinative = getAgglutinative(value, averageOfAgglutinatives, agglutinatives, dictionary);
			if(agglutinative != null) {
				// A predicate is left without its follower 1 time in 4.
				if((value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0) && new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0) {
					result = removeHyphen(value);
					return result;
				} else if(agglutinative.getType().equals("語尾") && (value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0)){
					builder.append(removeHyphen(value));
					builder.append(agglutinative.getWord());
					result = builder.toString();
					return result;
				} else if(agglutinative.getType().equals("語尾") && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("指示語") == 0 || value.getType().indexOf("接続詞") == 0 || value.getType().indexOf("助詞") == 0 || value.getType().indexOf("助動詞") == 0 || value.getType().indexOf("語尾") == 0)){
					builder.append(value.getWord());
					builder.append(agglutinative.getWord());
					result = builder.toString();
					return result;
				} else {
					// For a predicate or auxiliary followed by an auxiliary, the follower's
					// connection rules in the auxiliary dictionary are matched against value's
					// type, which is split on '=' into word type, conjugation type and
					// pronunciation. The first connection that fits selects the form through
					// getConjugation: its word type must be equal, its conjugation field must
					// contain value's conjugation type, and its pronunciation must be NULL or
					// contain value's.
					if(((value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("助動詞") == 0) && agglutinative.getType().indexOf("助動詞") == 0)) {
						HashMap<String, StaticWord> mapAuxiliaryVerb = auxiliaryVerbDictionary.getStaticDictionary();
						if(mapAuxiliaryVerb.containsKey(agglutinative.getWord())) {
							StaticWord auxiliaryVerb = mapAuxiliaryVerb.get(agglutinative.getWord());
							ArrayList<String> connectionList = auxiliaryVerb.getConnection();
							for(String connection:connectionList) {
								String[] connecionArray = connection.split("=");
								String demandedWordType = connecionArray[0];
								String demandedConjugationType = connecionArray[1];
								String demandedPronunciationType = connecionArray[2];
								String[] styleArray = value.getType().split("=");
								String wordType = styleArray[0];
								String conjugationType = styleArray[1];
								String pronunciationType = styleArray[2];
								if(demandedWordType.equals(wordType) && demandedConjugationType.indexOf(conjugationType) != -1 && (demandedPronunciationType.equals("NULL") || demandedPronunciationType.indexOf(pronunciationType) != -1)) {
									if(value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("助動詞") == 0) {
										builder.append(getConjugation(value, connection, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary));
										break;
									}
								} else if(connection.indexOf("体言") == 0 && value.getType().indexOf("名詞") == 0) {
									builder.append(translateIWeAndYou(value.getWord()));
									break;
								}
							}
						}
					} else if(((value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("助動詞") == 0) && agglutinative.getType().equals("助詞"))) {
						HashMap<String, StaticWord> mapOthers = othersDictionary.getStaticDictionary();
						if(mapOthers.containsKey(agglutinative.getWord())) {
							StaticWord auxiliaryVerb = mapOthers.get(agglutinative.getWord());
							ArrayList<String> connectionList = auxiliaryVerb.getConnection();
							for(String connection:connectionList) {
								// 体言 connections describe attaching to uninflected words, while
								// value here is a predicate or auxiliary.
								if(connection.equals("体言")) continue;
								builder.append(getConjugation(value, connection, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary));
								break;
							}
						}
					} else {
						// Any other pairing appends the word pronoun-swapped and unconjugated.
						builder.append(translateIWeAndYou(value.getWord()));
					}
				}
				// The follower's own usedWith list seeds a further link. 1 time in 4,
				// addAdditionalAgglutinative renders the follower together with its own follower;
				// otherwise the follower's word is appended as it is.
				agglutinatives = agglutinative.getUsedWith().split("\\|");
				if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0) {
					String additionalAgglutinative = addAdditionalAgglutinative(agglutinatives.length, agglutinative, agglutinatives, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
					if(additionalAgglutinative != null) {
						builder.append(additionalAgglutinative);
					} else {
						builder.append(agglutinative.getWord());
					}
					result = builder.toString();
				} else {
					builder.append(agglutinative.getWord());
					// An auxiliary follower closes the sentence with a full stop.
					if(agglutinative.getType().indexOf("助動詞") == 0) {
						builder.append("。");
					}
					result = builder.toString();
				}
			} else {
				// When getAgglutinative finds no follower, the word is rendered alone, with the
				// hyphen removed for predicates.
				if(value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 || value.getType().indexOf("形容動詞") == 0) {
					result = removeHyphen(value);
				} else {
					result = value.getWord();
				}
			}
		}
		return result;
	}
	
	/**
	 * Renders a follower (value) plus its own follower, for addAgglutinative and recursively for
	 * itself. Each level continues with chance 1/4, so a third link is reached 1 time in 16. The
	 * pairings handled are those between particles, auxiliaries and endings.
	 */
	public String addAdditionalAgglutinative(int rate, Word value, String[] agglutinatives, HashMap<String, Word> dictionary, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary) {
		String result = removeHyphen(value);
		StringBuilder builder = new StringBuilder();
		// Uses the same scheme as addAgglutinative: the average relation of the follower list,
		// then getAgglutinative. With no follower, the hyphen-joined word is returned.
		int averageOfAgglutinatives = getAverageOfAgglutinatives(agglutinatives, value.getRelativeWords());
		if(averageOfAgglutinatives >= 0) {
			Word agglutinative = getAgglutinative(value, averageOfAgglutinatives, agglutinatives, dictionary);
			if(agglutinative != null) {
				// An ending after a particle, auxiliary or ending is appended directly to the raw
				// word.
				if(agglutinative.getType().equals("語尾") && (value.getType().indexOf("助詞") == 0 || value.getType().indexOf("助動詞") == 0 || value.getType().indexOf("語尾") == 0)){
					builder.append(value.getWord());
					builder.append(agglutinative.getWord());
					result = builder.toString();
					return result;
				} else {
					// An auxiliary after an auxiliary is matched as in addAgglutinative, except
					// that the pronunciation test also passes when value's word contains the
					// demanded pronunciation.
					if((value.getType().indexOf("助動詞") == 0 && agglutinative.getType().indexOf("助動詞") == 0)) {
						HashMap<String, StaticWord> mapAuxiliaryVerb = auxiliaryVerbDictionary.getStaticDictionary();
						if(mapAuxiliaryVerb.containsKey(agglutinative.getWord())) {
							StaticWord auxiliaryVerb = mapAuxiliaryVerb.get(agglutinative.getWord());
							ArrayList<String> connectionList = auxiliaryVerb.getConnection();
							for(String connection:connectionList) {
								String[] connecionArray = connection.split("=");
								String demandedWordType = connecionArray[0];
								String demandedConjugationType = connecionArray[1];
								String demandedPronunciationType = connecionArray[2];
								String[] styleArray = value.getType().split("=");
								String wordType = styleArray[0];
								String conjugationType = styleArray[1];
								String pronunciationType = styleArray[2];
								if(demandedWordType.equals(wordType) && demandedConjugationType.indexOf(conjugationType) != -1 && (demandedPronunciationType.equals("NULL") || demandedPronunciationType.indexOf(pronunciationType) != -1 || value.getWord().contains(demandedPronunciationType))) {
									if(value.getType().indexOf("助動詞") == 0) {
										builder.append(getConjugation(value, connection, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary));
										break;
									}
								}
							}
						}
					} else if((value.getType().indexOf("助動詞") == 0 && agglutinative.getType().equals("助詞"))) {
						HashMap<String, StaticWord> mapOthers = othersDictionary.getStaticDictionary();
						if(mapOthers.containsKey(agglutinative.getWord())) {
							StaticWord auxiliaryVerb = mapOthers.get(agglutinative.getWord());
							ArrayList<String> connectionList = auxiliaryVerb.getConnection();
							for(String connection:connectionList) {
								if(connection.equals("体言")) continue;
								builder.append(getConjugation(value, connection, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary));
								break;
							}
						}
					} else if((value.getType().indexOf("助詞") == 0 && agglutinative.getType().indexOf("助動詞") == 0)) {
						HashMap<String, StaticWord> mapAuxiliaryVerb = auxiliaryVerbDictionary.getStaticDictionary();
						if(mapAuxiliaryVerb.containsKey(agglutinative.getWord())) {
							StaticWord auxiliaryVerb = mapAuxiliaryVerb.get(agglutinative.getWord());
							ArrayList<String> connectionList = auxiliaryVerb.getConnection();
							for(String connection:connectionList) {
								String[] connecionArray = connection.split("=");
								String demandedWordType = connecionArray[0];
								String demandedConjugationType = connecionArray[1];
								String demandedPronunciationType = connecionArray[2];
								String demandedMode = connecionArray[3];
								String demandedModeOption = connecionArray[4];
								if(demandedWordType.equals(value.getType()) && demandedConjugationType.equals("NULL") && (demandedPronunciationType.equals("NULL") || value.getWord().contains(demandedPronunciationType)) && demandedMode.equals("NULL") && demandedModeOption.equals("NULL")) {
									builder.append(value.getWord());
									break;
								}
							}
						}
					} else if((value.getType().indexOf("助詞") == 0 && agglutinative.getType().equals("助詞"))) {
						HashMap<String, StaticWord> mapOthers = othersDictionary.getStaticDictionary();
						if(mapOthers.containsKey(agglutinative.getWord())) {
							StaticWord auxiliaryVerb = mapOthers.get(agglutinative.getWord());
							ArrayList<String> connectionList = auxiliaryVerb.getConnection();
							for(String connection:connectionList) {
								if(connection.equals("助詞") || connection.equals("全語") || connection.equals("文末") || connection.equals("文節末尾") || connection.equals("準体助詞") || connection.equals("格助詞")) {
									builder.append(value.getWord());
									break;
								}
							}
						}
					}
				}
				// 1 time in 4 the follower's own follower list is rendered recursively, and an
				// auxiliary follower then gets a full stop.
				agglutinatives = agglutinative.getUsedWith().split("\\|");
				if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0) {
					String additionalAgglutinative = addAdditionalAgglutinative(agglutinatives.length, agglutinative, agglutinatives, dictionary, othersDictionary, auxiliaryVerbDictionary, conjugationDictionary);
					if(additionalAgglutinative != null) {
						builder.append(additionalAgglutinative);
						if(agglutinative.getType().indexOf("助動詞") == 0) {
							builder.append("。");
						}
					} else {
						builder.append(agglutinative.getWord());
					}
					result = builder.toString();
				} else {
					// Otherwise the follower's word is appended directly, with a full stop after
					// an auxiliary.
					builder.append(agglutinative.getWord());
					if(agglutinative.getType().indexOf("助動詞") == 0) {
						builder.append("。");
					}
					result = builder.toString();
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns value in the form a following word demands. It scans the conjugation dictionary for
	 * predicates, or the auxiliary dictionary for auxiliaries, for an entry whose default style
	 * matches value's and whose style fits connection. connection carries five fields, a single
	 * mode, or a mode and an option, separated by '='. In the five-field and one-field forms, a
	 * value that is neither a predicate nor an auxiliary comes back unchanged.
	 */
	public String getConjugation(Word value, String connection, StaticOthersDictionary othersDictionary, StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary, StaticConjugationDictionary conjugationDictionary) {
		String result = value.getWord();
		String defaultStyle = "";
		// For non-auxiliaries the default style key is the text after the last hyphen, which is
		// the whole word when there is no hyphen because lastIndexOf gives -1. For auxiliaries it
		// is the whole word.
		if(value.getType().indexOf("助動詞") < 0) {
			defaultStyle = value.getWord().substring(value.getWord().lastIndexOf("-") + 1);
		} else {
			defaultStyle = value.getWord();
		}
		String connecionArray[] = connection.split("=");
		// With five or more fields, the match is on word type prefix, conjugation type,
		// pronunciation, mode and mode option.
		if(connecionArray.length >= 5) {
			String demandedWordType = connecionArray[0];
			String demandedConjugationType = connecionArray[1];
			String demandedPronunciationType = connecionArray[2];
			String demandedMode = connecionArray[3];
			String demandedModeOption = connecionArray[4];
			if(value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0) {
				StaticWord conjugation = new StaticWord();
				boolean isFound = false;
				HashMap<String, StaticWord> mapConjugation = conjugationDictionary.getStaticDictionary();
				Iterator<String> iterator = mapConjugation.keySet().iterator();
				searchConjugation:
					while(iterator.hasNext()) {
						String key = iterator.next();
						conjugation = mapConjugation.get(key);
						boolean matchedWithDemandedConjugation = false;
						// An entry qualifies only if the first '='-field of one of its default
						// styles equals value's default style.
						for(String defaultStyleOfCurrentConjugation:((StaticConjugation)conjugation).getDefaultStyle()) {
							String[] informations = defaultStyleOfCurrentConjugation.split("=");
							if(informations[0].equals(defaultStyle)) {
								matchedWithDemandedConjugation = true;
								break;
							}
						}
						if(matchedWithDemandedConjugation) {
							for(String style:((StaticConjugation)conjugation).getStyle()) {
								String[] styleInfomations = style.split("=");
								String wordType = styleInfomations[0];
								String conjugationType = styleInfomations[1];
								String pronunciationTypes = styleInfomations[2];
								String[] pronunciations = pronunciationTypes.split("\\|");
								String mode = styleInfomations[3];
								String modeOption = styleInfomations[4];
								boolean isCorrectPronunciation = false;
								// The pronunciation check passes when the demanded field contains
								// any of the style's '|'-separated pronunciations, or is NULL. For
								// example, a style "p|q" against a demanded "q" passes on its
								// second pronunciation.
								for(String pronunciation:pronunciations) {
									if(demandedPronunciationType.indexOf(pronunciation) != -1) {
										isCorrectPronunciation = true;
										break;
									}
									if(demandedPronunciationType.equals("NULL")) {
										isCorrectPronunciation = true;
										break;
									}
								}
								if(wordType.indexOf(demandedWordType) == 0 && conjugationType.equals(demandedConjugationType) && isCorrectPronunciation && mode.equals(demandedMode) && modeOption.equals(demandedModeOption)) {
									isFound = true;
									break searchConjugation;
								}
							}
						}
					}
				// When found, the result is the stem before the last hyphen plus the entry's word;
				// when not found, it is the bare stem. Both cases expect a hyphen in the word.
				if(isFound) {
					StringBuilder builder = new StringBuilder();
					builder.append(value.getWord().substring(0, value.getWord().lastIndexOf("-")));
					builder.append(conjugation.getWord());
					result = builder.toString();
				} else {
					StringBuilder builder = new StringBuilder();
					builder.append(value.getWord().substring(0, value.getWord().lastIndexOf("-")));
					result = builder.toString();
				}
			} else if(value.getType().indexOf("助動詞") == 0) {
				StaticWord auxiliaryVerb = new StaticWord();
				boolean isFound = false;
				HashMap<String, StaticWord> mapAuxiliaryVerb = auxiliaryVerbDictionary.getStaticDictionary();
				Iterator<String> iterator = mapAuxiliaryVerb.keySet().iterator();
				searchAuxiliaryVerb:
					while(iterator.hasNext()) {
						String key = iterator.next();
						auxiliaryVerb = mapAuxiliaryVerb.get(key);
						boolean matchedWithDemandedConjugation = false;
						for(String defaultStyleOfCurrentConjugation:((StaticAuxiliaryVerb)auxiliaryVerb).getDefaultStyle()) {
							String[] informations = defaultStyleOfCurrentConjugation.split("=");
							if(informations[0].equals(defaultStyle)) {
								matchedWithDemandedConjugation = true;
								break;
							}
						}
						if(matchedWithDemandedConjugation) {
							for(String style:((StaticAuxiliaryVerb)auxiliaryVerb).getStyle()) {
								String[] styleInfomations = style.split("=");
								String wordType = styleInfomations[0];
								String conjugationType = styleInfomations[1];
								String pronunciationTypes = styleInfomations[2];
								String[] pronunciations = pronunciationTypes.split("\\|");
								String mode = styleInfomations[3];
								String modeOption = styleInfomations[4];
								boolean isCorrectPronunciation = false;
								for(String pronunciation:pronunciations) {
									if(demandedPronunciationType.indexOf(pronunciation) != -1) {
										isCorrectPronunciation = true;
										break;
									}
									if(demandedPronunciationType.equals("NULL")) {
										isCorrectPronunciation = true;
										break;
									}
									// An auxiliary also passes when the demanded pronunciation
									// equals value's word.
									if(demandedPronunciationType.equals(value.getWord())) {
										isCorrectPronunciation = true;
										break;
									}
								}
								if(wordType.indexOf(demandedWordType) == 0 && conjugationType.equals(demandedConjugationType) && isCorrectPronunciation && mode.equals(demandedMode) && modeOption.equals(demandedModeOption)) {
									isFound = true;
									break searchAuxiliaryVerb;
								}
							}
						}
					}
				// An auxiliary with no matching form renders as an empty string, whereas a
				// predicate keeps its stem.
				if(isFound) {
					StringBuilder builder = new StringBuilder();
					builder.append(auxiliaryVerb.getWord());
					result = builder.toString();
				} else {
					result = "";
				}
			}
		} else if(connecionArray.length == 1) {
			String demandedMode = connecionArray[0];
			if(value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0) {
				StaticWord conjugation = new StaticWord();
				boolean isFound = false;
				HashMap<String, StaticWord> mapConjugation = conjugationDictionary.getStaticDictionary();
				Iterator<String> iterator = mapConjugation.keySet().iterator();
				searchConjugation:
					while(iterator.hasNext()) {
						String key = iterator.next();
						conjugation = mapConjugation.get(key);
						boolean matchedWithDemandedConjugation = false;
						for(String defaultStyleOfCurrentConjugation:((StaticConjugation)conjugation).getDefaultStyle()) {
							String[] informations = defaultStyleOfCurrentConjugation.split("=");
							if(informations[0].equals(defaultStyle)) {
								matchedWithDemandedConjugation = true;
								break;
							}
						}
						if(matchedWithDemandedConjugation) {
							for(String style:((StaticConjugation)conjugation).getStyle()) {
								String[] styleInfomations = style.split("=");
								String mode = styleInfomations[3];
								if(mode.equals(demandedMode) || ((demandedMode.equals("文末") || demandedMode.equals("文節末尾")) && (mode.equals("終止形") || mode.equals("命令形"))) || (demandedMode.equals("全語") && mode.equals("終止形"))) {
									isFound = true;
									break searchConjugation;
								}
							}
						}
					}
				if(isFound) {
					StringBuilder builder = new StringBuilder();
					// This branch also handles a word without a hyphen by keeping the whole word
					// as the stem.
					if(value.getWord().lastIndexOf("-") >= 0) {
						builder.append(value.getWord().substring(0, value.getWord().lastIndexOf("-")));
					} else {
						builder.append(value.getWord());
					}
					builder.append(conjugation.getWord());
					result = builder.toString();
				} else {
					StringBuilder builder = new StringBuilder();
					if(value.getWord().lastIndexOf("-") >= 0) {
						builder.append(value.getWord().substring(0, value.getWord().lastIndexOf("-")));
					} else {
						builder.append(value.getWord());
					}
					result = builder.toString();
				}
			} else if(value.getType().indexOf("助動詞") == 0) {
				StaticWord auxiliaryVerb = new StaticWord();
				boolean isFound = false;
				HashMap<String, StaticWord> mapAuxiliaryVerb = auxiliaryVerbDictionary.getStaticDictionary();
				Iterator<String> iterator = mapAuxiliaryVerb.keySet().iterator();
				searchAuxiliaryVerb:
					while(iterator.hasNext()) {
						String key = iterator.next();
						auxiliaryVerb = mapAuxiliaryVerb.get(key);
						boolean matchedWithDemandedConjugation = false;
						for(String defaultStyleOfCurrentConjugation:((StaticAuxiliaryVerb)auxiliaryVerb).getDefaultStyle()) {
							String[] informations = defaultStyleOfCurrentConjugation.split("=");
							if(informations[0].equals(defaultStyle)) {
								matchedWithDemandedConjugation = true;
								break;
							}
						}
						if(matchedWithDemandedConjugation) {
							for(String style:((StaticAuxiliaryVerb)auxiliaryVerb).getStyle()) {
								String[] styleInfomations = style.split("=");
								String mode = styleInfomations[3];
								if(mode.equals(demandedMode) || ((demandedMode.equals("文末") || demandedMode.equals("文節末尾")) && (mode.equals("終止形") || mode.equals("命令形"))) || (demandedMode.equals("全語") && mode.equals("終止形"))) {
									isFound = true;
									break searchAuxiliaryVerb;
								}
							}
						}
					}
				if(isFound) {
					StringBuilder builder = new StringBuilder();
					builder.append(auxiliaryVerb.getWord());
					result = builder.toString();
				} else {
					result = "";
				}
			}
		} else if(connecionArray.length == 2) {
			if(value.getType().indexOf("助動詞") < 0) {
				String demandedMode = connecionArray[0];
				String demandedModeOption = connecionArray[1];
				StaticWord conjugation = new StaticWord();
				boolean isFound = false;
				HashMap<String, StaticWord> mapConjugation = conjugationDictionary.getStaticDictionary();
				Iterator<String> iterator = mapConjugation.keySet().iterator();
				searchConjugation:
					while(iterator.hasNext()) {
						String key = iterator.next();
						conjugation = mapConjugation.get(key);
						boolean matchedWithDemandedConjugation = false;
						for(String defaultStyleOfCurrentConjugation:((StaticConjugation)conjugation).getDefaultStyle()) {
							String[] informations = defaultStyleOfCurrentConjugation.split("=");
							if(informations[0].equals(defaultStyle)) {
								matchedWithDemandedConjugation = true;
								break;
							}
						}
						if(matchedWithDemandedConjugation) {
							for(String style:((StaticConjugation)conjugation).getStyle()) {
								String[] styleInfomations = style.split("=");
								String wordType = styleInfomations[0];
								String conjugationType = styleInfomations[1];
								String mode = styleInfomations[3];
								String modeOption = styleInfomations[4];
								if(wordType.indexOf("動詞") == 0 && conjugationType.equals("五段") && mode.equals(demandedMode) && modeOption.equals(demandedModeOption)) {
									isFound = true;
									break searchConjugation;
								} else if(wordType.indexOf("動詞") == 0 && (conjugationType.equals("変格") || conjugationType.equals("上一段") || conjugationType.equals("下一段")) && mode.equals(demandedMode)) {
									isFound = true;
									break searchConjugation;
								}
							}
						}
					}
				if(isFound) {
					StringBuilder builder = new StringBuilder();
					builder.append(value.getWord().substring(0, value.getWord().lastIndexOf("-")));
					builder.append(conjugation.getWord());
					result = builder.toString();
				} else {
					StringBuilder builder = new StringBuilder();
					builder.append(value.getWord().substring(0, value.getWord().lastIndexOf("-")));
					result = builder.toString();
				}
			} else {
				String demandedMode = connecionArray[0];
				String demandedModeOption = connecionArray[1];
				StaticWord auxiliaryVerb = new StaticWord();
				boolean isFound = false;
				HashMap<String, StaticWord> mapAuxiliaryVerb = auxiliaryVerbDictionary.getStaticDictionary();
				Iterator<String> iterator = mapAuxiliaryVerb.keySet().iterator();
				searchAuxiliaryVerb:
					while(iterator.hasNext()) {
						String key = iterator.next();
						auxiliaryVerb = mapAuxiliaryVerb.get(key);
						boolean matchedWithDemandedConjugation = false;
						for(String defaultStyleOfCurrentConjugation:((StaticAuxiliaryVerb)auxiliaryVerb).getDefaultStyle()) {
							String[] informations = defaultStyleOfCurrentConjugation.split("=");
							if(informations[0].equals(defaultStyle)) {
								matchedWithDemandedConjugation = true;
								break;
							}
						}
						if(matchedWithDemandedConjugation) {
							for(String style:((StaticAuxiliaryVerb)auxiliaryVerb).getStyle()) {
								String[] styleInfomations = style.split("=");
								String conjugationType = styleInfomations[1];
								String mode = styleInfomations[3];
								String modeOption = styleInfomations[4];
								if(conjugationType.equals("五段") && mode.equals(demandedMode) && modeOption.equals(demandedModeOption)) {
									isFound = true;
									break searchAuxiliaryVerb;
								} else if((conjugationType.equals("変格") || conjugationType.equals("上一段") || conjugationType.equals("下一段")) && mode.equals(demandedMode)) {
									isFound = true;
									break searchAuxiliaryVerb;
								}
							}
						}
					}
				if(isFound) {
					StringBuilder builder = new StringBuilder();
					builder.append(auxiliaryVerb.getWord());
					result = builder.toString();
				} else {
					result = "";
				}
			}
		} else if(connecionArray.length > 2) {
			System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.RANGE_ERROR][ErrorMessage.IS_BIGGER_THAN_MAX]);
		} else {
			System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.RANGE_ERROR][ErrorMessage.IS_SMALLER_THAN_MIN]);
		}
		return result;
	}
	
	/**
	 * Chooses one follower of value from the keys in agglutinatives, or returns null. Keys are
	 * tried in order, in repeated passes, until a choice is made. An empty key is skipped unless
	 * it is the only key, in which case it means no follower.
	 */
	public Word getAgglutinative(Word value, int averageOfAgglutinatives, String[] agglutinatives, HashMap<String, Word> dictionary) {
		Word result = new Word();
		boolean isChosen = false;
		while(!isChosen) {
			for(String key:agglutinatives) {
				if(key.equals("") && agglutinatives.length <= 1) {
					result = null;
					isChosen = true;
					break;
				}
				if(!key.equals("")) {
					// A key that is not among value's relatives, or whose relative's word is not
					// in the dictionary, ends the search with null at once, even if later keys
					// would qualify.
					if(!value.getRelativeWords().containsKey(key)) {
						result = null;
						isChosen = true;
						break;
					}
					RelativeWord relativeWord = value.getRelativeWords().get(key);
					if(!dictionary.containsKey(relativeWord.getWord())) {
						result = null;
						isChosen = true;
						break;
					}
					Word element = dictionary.get(relativeWord.getWord());
					// 1 time in 4, a key whose relation exceeds the average is taken; otherwise a
					// 1-in-64 roll takes it regardless. A key above the average is therefore taken
					// per visit with chance 1/4 + 3/4 × 1/64 ≈ 0.26, and a key below it with
					// chance 1/64.
					if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0) {
						if(relativeWord.getRelation() > averageOfAgglutinatives) {
							result = element;
							isChosen = true;
							break;
						}
					}
					if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0) {
						if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0) {
							if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0) {
								result = element;
								isChosen = true;
								break;
							}
						}
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Maps each utterance word to its dictionary entry by word text, keeping order and duplicates.
	 * Each unknown word prints the lack-of-vocabulary message and is skipped.
	 */
	public ArrayList<Word> getKeyWordList(ArrayList<Word> values, HashMap<String, Word> dictionary) {
		ArrayList<Word> result = new ArrayList<Word>();
		Iterator<Word> iterator = values.iterator();
		while(iterator.hasNext()) {
			Word value = iterator.next();
			if(dictionary.containsKey(value.getWord())) {
				result.add(dictionary.get(value.getWord()));
			} else {
				System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.DICTIONARY_ERROR][ErrorMessage.LACK_OF_VOCABULARY]);
			}
		}
		return result;
	}
	
	/**
	 * Integer mean of the relation values of relatives whose type is exactly noun, demonstrative
	 * or conjunction, or starts with a predicate type, capped at RelativeWord.MAX. Relations 3, 7
	 * and 10 give 20 / 3 = 6. An empty list, or one with no such relatives, gives 0.
	 */
	public int getAverageOfRelation(ArrayList<RelativeWord> values) {
		int result = 0;
		// The sum is kept in a long so that many large relations do not overflow before the
		// division.
		long averageOfUsedTime = 0;
		long wordNumber = 0;
		if(values.size() > 0) {
			Iterator<RelativeWord> iterator = values.iterator();
			while(iterator.hasNext()) {
				RelativeWord value = iterator.next();
				if(value.getType().equals("名詞") || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0 || value.getType().equals("指示語") || value.getType().equals("接続詞")) {
					averageOfUsedTime += value.getRelation();
					wordNumber++;
				}
			}
			if(wordNumber > 0) {
				averageOfUsedTime /= wordNumber;
			}
			if(averageOfUsedTime < RelativeWord.MAX) {
				result = (int) averageOfUsedTime;
			} else {
				result = RelativeWord.MAX;
			}
		}
		return result;
	}
	
	/**
	 * Same averaging over the words' frequency values, capped at Word.MAX. It is the threshold
	 * against which judgeIfItHasMeaning(Word, int) compares frequency.
	 */
	public int getAverageOfUsedTime(ArrayList<Word> values) {
		int result = 0;
		long averageOfUsedTime = 0;
		long wordNumber = 0;
		if(values.size() > 0) {
			Iterator<Word> iterator = values.iterator();
			while(iterator.hasNext()) {
				Word value = iterator.next();
				if(value.getType().equals("名詞") || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0 || value.getType().equals("指示語") || value.getType().equals("接続詞")) {
					averageOfUsedTime += value.getFrequency();
					wordNumber++;
				}
			}
			if(wordNumber > 0) {
				averageOfUsedTime /= wordNumber;
			}
			if(averageOfUsedTime < Word.MAX) {
				result = (int) averageOfUsedTime;
			} else {
				result = Word.MAX;
			}
		}
		return result;
	}
	
	/**
	 * Keeps the relatives whose type starts with noun, verb, adjective, na-adjective,
	 * demonstrative or conjunction, which drops particles, auxiliaries and endings. The order
	 * follows the map's key iteration.
	 */
	public ArrayList<RelativeWord> getRelativeWordList(HashMap<String, RelativeWord> values, ArrayList<Word> usedWordList, HashMap<String, Word> dictionary) {
		ArrayList<RelativeWord> result = new ArrayList<RelativeWord>();
		Iterator<String> iterator = values.keySet().iterator();
		while(iterator.hasNext()) {
			String key = iterator.next();
			RelativeWord value = values.get(key);
			if((value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0) || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0 || value.getType().indexOf("接続詞") == 0) {
				result.add(value);
			}
		}
		return result;
	}
	
	/**
	 * Chooses one key word from the utterance's dictionary entries using the falling-odds roll, a
	 * relation-rate roll and judgeIfItHasMeaning. Unlike in getCandidate, words already in
	 * usedWordList stay eligible. If the loop ends without a pick, the blank new Word() is
	 * returned.
	 */
	public Word getKeyWord(ArrayList<Word> values, ArrayList<Word> usedWordList) {
		Word result = new Word();
		int averageOfUsedTime = getAverageOfUsedTime(values);
		boolean hasNoMeaningfullWord = true;
		boolean hasAllWordUsed = true;
		// Passes repeat while the list holds a content word and an unused word has been seen.
		// hasNoMeaningfullWord is reset on each pass but hasAllWordUsed is not, so with an empty
		// usedWordList the passes continue until a word is picked.
		do {
			hasNoMeaningfullWord = true;
			int rateOfChooseWord = values.size() + 1;
			for(Word value: values) {
				if((value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0) || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0 || value.getType().indexOf("接続詞") == 0) {
					hasNoMeaningfullWord = false;
				}
				double relationRate = getRelationRate(value, usedWordList);
				if(usedWordList.size() <= 0) {
					if(new Random().nextInt(rateOfChooseWord) == 0) {
						// With an empty usedWordList the rate is -1.0, so only the 1-in-4
						// RATE_OF_CHOOSE_KEYWORD branch can pick.
						if(new Random().nextDouble() < relationRate) {
							if(judgeIfItHasMeaning(value, averageOfUsedTime)) {
								result = value;
								return result;
							}
						} else {
							if(new Random().nextInt(RATE_OF_CHOOSE_KEYWORD) == 0) {
								if(judgeIfItHasMeaning(value, averageOfUsedTime)) {
									result = value;
									return result;
								}
							}
						}
					}
					hasAllWordUsed = false;
				} else {
					if(!usedWordList.contains(value)) {
						if(new Random().nextInt(rateOfChooseWord) == 0) {
							if(new Random().nextDouble() < relationRate) {
								if(judgeIfItHasMeaning(value, averageOfUsedTime)) {
									result = value;
									return result;
								}
							} else {
								if(new Random().nextInt(RATE_OF_CHOOSE_KEYWORD) == 0) {
									if(judgeIfItHasMeaning(value, averageOfUsedTime)) {
										result = value;
										return result;
									}
								}
							}
						}
						hasAllWordUsed = false;
					} else {
						// A word already used can still be picked; it just no longer marks the
						// pass as having seen an unused word.
						if(new Random().nextInt(rateOfChooseWord) == 0) {
							if(new Random().nextDouble() < relationRate) {
								if(judgeIfItHasMeaning(value, averageOfUsedTime)) {
									result = value;
									return result;
								}
							} else {
								if(new Random().nextInt(RATE_OF_CHOOSE_KEYWORD) == 0) {
									if(judgeIfItHasMeaning(value, averageOfUsedTime)) {
										result = value;
										return result;
									}
								}
							}
						}
					}
				}
				rateOfChooseWord--;
			}
		}while(!hasNoMeaningfullWord && !hasAllWordUsed);
		return result;
	}
	
	/**
	 * Share of used words that list value's word among their relatives. With 3 used words of which
	 * 2 link to it, the result is 2 / 3 ≈ 0.67. An empty used list gives -1.0, which is below any
	 * nextDouble() draw.
	 */
	public double getRelationRate(RelativeWord value, ArrayList<Word> usedWordList) {
		double result = -1.0;
		double relationRate = 0.0;
		for(Word usedWord:usedWordList) {
			// The lookup is by the relative's word text in each used word's relatives map.
			if(usedWord.getRelativeWords().containsKey(value.getWord())) {
				relationRate++;
			}
		}
		if(usedWordList.size() > 0) {
			relationRate = relationRate / (double)usedWordList.size();
			result = relationRate;
		}
		return result;
	}
	
	/**
	 * Same share for a Word, keyed by its word text.
	 */
	public double getRelationRate(Word value, ArrayList<Word> usedWordList) {
		double result = -1.0;
		double relationRate = 0.0;
		for(Word usedWord:usedWordList) {
			if(usedWord.getRelativeWords().containsKey(value.getWord())) {
				relationRate++;
			}
		}
		if(usedWordList.size() > 0) {
			relationRate = relationRate / (double)usedWordList.size();
			result = relationRate;
		}
		return result;
	}
	
	/**
	 * Randomized test of whether a related word is worth using. Seven tiers are tried in order,
	 * each gated by its own 1-in-4 roll, with the demands loosening from tier to tier. The first
	 * tier wants length at least 4, a non-hiragana character and a relation above the average; the
	 * next accepts length at least 2, and later tiers drop the relation test and so on. Nouns,
	 * demonstratives and conjunctions pass the type test directly, while predicates need an extra
	 * 1-in-4 roll in each tier.
	 */
	public boolean judgeIfItHasMeaning(RelativeWord value, int averageOfUsedTime) {
		boolean result = false;
		if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("名詞") == 0 || (new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0)) || value.getType().indexOf("指示語") == 0 || value.getType().indexOf("接続詞") == 0) && value.getWord().length() >= MEANINGFULL_LENGTH && hasNonHIRAGANA(value.getWord()) && value.getRelation() > averageOfUsedTime) {
			result = true;
		} else if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("名詞") == 0 || (new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0)) || value.getType().indexOf("指示語") == 0 || value.getType().indexOf("接続詞") == 0) && value.getWord().length() >= MEANING_HAVING_LENGTH && hasNonHIRAGANA(value.getWord()) && value.getRelation() > averageOfUsedTime) {
			result = true;
		} else if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("名詞") == 0 || (new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0)) || value.getType().indexOf("指示語") == 0 || value.getType().indexOf("接続詞") == 0) && value.getWord().length() >= MEANINGFULL_LENGTH && hasNonHIRAGANA(value.getWord())) {
			result = true;
		} else if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("名詞") == 0 || (new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0)) || value.getType().indexOf("指示語") == 0 || value.getType().indexOf("接続詞") == 0) && value.getWord().length() >= MEANINGFULL_LENGTH) {
			result = true;
		} else if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("名詞") == 0 || (new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0)) || value.getType().indexOf("指示語") == 0 || value.getType().indexOf("接続詞") == 0) && value.getWord().length() >= MEANING_HAVING_LENGTH && hasNonHIRAGANA(value.getWord())) {
			result = true;
		} else if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("名詞") == 0 || (new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0)) || value.getType().indexOf("指示語") == 0 || value.getType().indexOf("接続詞") == 0) && value.getRelation() > averageOfUsedTime) {
			result = true;
		} else if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("名詞") == 0 || (new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0)) || value.getType().indexOf("指示語") == 0 || value.getType().indexOf("接続詞") == 0) && hasNonHIRAGANA(value.getWord())) {
			result = true;
		}
		return result;
	}
	
	/**
	 * Same tiers for a Word, comparing frequency instead of relation and with no extra roll for
	 * predicates. The last tier accepts any content type on its 1-in-4 roll, so a content word
	 * passes overall with chance at least 1/4.
	 */
	public boolean judgeIfItHasMeaning(Word value, int averageOfUsedTime) {
		boolean result = false;
		if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0 || value.getType().indexOf("接続詞") == 0) && value.getWord().length() >= MEANINGFULL_LENGTH && hasNonHIRAGANA(value.getWord()) && value.getFrequency() > averageOfUsedTime) {
			result = true;
		} else if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0 || value.getType().indexOf("接続詞") == 0) && value.getWord().length() >= MEANING_HAVING_LENGTH && hasNonHIRAGANA(value.getWord()) && value.getFrequency() > averageOfUsedTime) {
			result = true;
		} else if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0 || value.getType().indexOf("接続詞") == 0) && value.getWord().length() >= MEANINGFULL_LENGTH && hasNonHIRAGANA(value.getWord())) {
			result = true;
		} else if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0 || value.getType().indexOf("接続詞") == 0) && value.getWord().length() >= MEANINGFULL_LENGTH) {
			result = true;
		} else if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0 || value.getType().indexOf("接続詞") == 0) && value.getWord().length() >= MEANING_HAVING_LENGTH && hasNonHIRAGANA(value.getWord())) {
			result = true;
		} else if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0 || value.getType().indexOf("接続詞") == 0) && value.getFrequency() > averageOfUsedTime) {
			result = true;
		} else if(new Random().nextInt(RATE_OF_USE_KEYWORD_DIRECTLY) == 0 && (value.getType().indexOf("名詞") == 0 || value.getType().indexOf("動詞") == 0 || value.getType().indexOf("形容詞") == 0 ||  value.getType().indexOf("形容動詞") == 0 || value.getType().indexOf("指示語") == 0 || value.getType().indexOf("接続詞") == 0)) {
			result = true;
		}
		return result;
	}
	
	/**
	 * True when any single character lies outside the hiragana range ぁ–ん and the long mark ー. "ねこ"
	 * gives false, while kanji, katakana, Latin letters and digits give true. An empty string
	 * gives false.
	 */
	public boolean hasNonHIRAGANA(String value) {
		boolean result = false;
		for(int i = 0; i < value.length(); i++) {
			// matches needs the whole one-character substring to be in the class; the * only lets
			// the empty string match as well.
			if(!value.substring(i, i+1).matches("[ぁ-んー]*")) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Swaps person for the reply by exact match on the whole token. The listed first-person
	 * singular forms become あなた, first-person plural forms become あなたたち, second-person singular
	 * forms become 私, and second-person plural forms become 私達. Anything else, including a pronoun
	 * with a particle attached, is returned as it is.
	 */
	public String translateIWeAndYou(String value) {
		String result = value;
		if(value.equals("私") || value.equals("あたし") || value.equals("わたし") || value.equals("わたくし") || value.equals("あっし") || value.equals("ワタシ") || value.equals("アタシ") || value.equals("俺") || value.equals("おれ") || value.equals("オレ") || value.equals("自分") || value.equals("じぶん") || value.equals("僕") || value.equals("ぼく") || value.equals("ボク")) {
			result = "あなた";
		} else if(value.equals("私達") || value.equals("私たち") || value.equals("わたしたち") || value.equals("我々") || value.equals("ワレワレ") || value.equals("俺達") || value.equals("俺たち") || value.equals("おれたち") || value.equals("僕達") || value.equals("僕たち") || value.equals("ボク達") || value.equals("ボクたち") || value.equals("我等") || value.equals("我ら") || value.equals("ワレラ")) {
			result = "あなたたち";
		} else if(value.equals("あなた") || value.equals("あんた") || value.equals("貴方") || value.equals("貴女") || value.equals("貴男") || value.equals("きさま") || value.equals("貴様") || value.equals("おまえ") || value.equals("お前")) {
			result = "私";
		} else if(value.equals("あなたたち") || value.equals("あんたたち") || value.equals("貴方達") || value.equals("貴女達") || value.equals("貴男達") || value.equals("きさまら") || value.equals("貴様ら") || value.equals("おまえら") || value.equals("お前ら")) {
			result = "私達";
		}
		return result;
	}
	
	/**
	 * Applies the same per-character test as hasNonHIRAGANA, so it is true for any character
	 * outside hiragana and ー, not only for kanji.
	 */
	public boolean containsChineseCharacter(String value) {
		boolean result = false;
		for(int i = 0; i < value.length(); i++) {
			if(!value.substring(i, i+1).matches("[ぁ-んー]*")) {
				result = true;
				break;
			}
		}
		return result;
	}
}
