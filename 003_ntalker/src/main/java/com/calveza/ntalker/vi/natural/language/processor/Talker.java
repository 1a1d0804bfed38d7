/*
 * Turns a list of words into a reply string by random association. talk picks a starting keyword
 * among the content words. It appends that keyword, plus words that attach to it through
 * addAgglutinative. It then keeps hopping to related colleague words until a random stop. Every
 * appended word passes through translateIWeAndYou, so first and second person are swapped. Both
 * methods read the dictionary map held by the static Main.main, which must be set before talk
 * runs.
 */
package com.calveza.ntalker.vi.natural.language.processor;

import com.calveza.ntalker.vi.dictionary.flexible.Word;
import com.calveza.ntalker.vi.system.GrammaticalValue;
import com.calveza.ntalker.vi.system.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

public class Talker {
	public static final String SPLIT_KEY_FULL_BLANK = "　";
	public static final String FULL_COMMA = "、";
	/**
	 * A candidate is picked when Math.random() exceeds this, which is about a 50% chance.
	 */
	public static final double LUCKY_RATE_OF_GETTING_KEYWORD = 0.5;
	/**
	 * Exceeded about 30% of the time; used for the less favoured candidates.
	 */
	public static final double TRAGEDIC_RATE_OF_GETTING_KEYWORD = 0.7;
	/**
	 * The talk loop runs again while Math.random() exceeds this, so each round has a 90% chance of
	 * another, or about nine extra rounds on average.
	 */
	public static final double RATE_OF_CONTINUE_TO_TALK = 0.1;

	public String talk(ArrayList<Word> values) {
		String result = "";
		String key = "";
		int sizeOfColleague = -1;
		for (Word value : values) {
			// 拾い上げた単語の中から自立語のみを対象とする。
			if (!value.getTypes().contains(GrammaticalValue.PARTICLE)
					&& !value.getTypes().contains(GrammaticalValue.AUXILIARY_VERB)
					&& !value.getTypes().contains(GrammaticalValue.CONJUGATION)
					&& !value.getTypes().contains(GrammaticalValue.BRACKET)
					&& !value.getTypes().contains(GrammaticalValue.TERMINATION)) {
				// The first content word always becomes key, because sizeOfColleague starts at -1.
				// A later word replaces it only if it has strictly more colleagues, and each
				// replacement has a 50% chance of ending the scan there.
				if (sizeOfColleague < value.getColleagues().size()) {
					key = value.getName();
					sizeOfColleague = value.getColleagues().size();
					if (Math.random() > LUCKY_RATE_OF_GETTING_KEYWORD) {
						break;
					}
				}
			}
		}

		// 自立語たる単語が１つもなければ不発。
		if (key.equals("")) {
			// Returned when no content word was found, so key stayed empty.
			return "……。";
		}

		Main main = Main.main;
		HashMap<String, Word> wordList = main.getDictionary().getMap();
		StringBuilder sb = new StringBuilder();

		// key comes from the input list but is looked up in the dictionary map without a check
		// inside addAgglutinative, so it must be a map key.
		sb.append(translateIWeAndYou(key));
		addAgglutinative(key, sb, wordList);

		while (Math.random() > RATE_OF_CONTINUE_TO_TALK) {
			// When key is not in the dictionary, the round appends nothing and only the outer
			// random stop ends the loop.
			if (wordList.containsKey(key)) {
				double maxRate = -1;
				int maxSize = -1;
				int count = wordList.get(key).getColleagues().keySet().size();
				Iterator<String> ite = wordList.get(key).getColleagues().keySet().iterator();
				while (ite.hasNext()) {
					String value = ite.next();
					// Each entry reaches the comparison with chance 1/count, and count tracks the
					// entries left. With three colleagues, the first is taken with chance 1/3, the
					// second with chance 1/2 if reached, and the last always, since nextInt(1) is
					// 0.
					int random = new Random().nextInt(count);
					// 重み付けをして単語を拾うが、全てが左側のほうに拾われないが、それなりの偏りも落ち着いてこなす。
					if (random != 0) {
						count--;
						continue;
					}
					// まず関連度の大きさの比較を行う。
					if (maxRate < wordList.get(key).getRank().get(value).getRankOfRelativeRate()) {
						count--;
						maxRate = wordList.get(key).getRank().get(value).getRankOfRelativeRate();
						// maxSize is never raised above -1, so this test holds whenever value is a
						// dictionary word. Such words are adopted 50% of the time, and other words
						// 30%.
						if (wordList.containsKey(value) && maxSize < wordList.get(value).getColleagues().size()) {
							if (Math.random() > LUCKY_RATE_OF_GETTING_KEYWORD) {
								key = value;
								sb.append(translateIWeAndYou(key));
								addAgglutinative(key, sb, wordList);
								break;
							} else {
								maxSize = -1;
							}
						} else {
							if (Math.random() > TRAGEDIC_RATE_OF_GETTING_KEYWORD) {
								key = value;
								sb.append(translateIWeAndYou(key));
								// A word adopted here may be absent from the dictionary, so
								// agglutinatives are added only if it is present.
								if (wordList.containsKey(key)) {
									addAgglutinative(key, sb, wordList);
								}
								break;
							}
						}
					} else {
						// 次にそのキーワードがこちら側として選んでもらわれた大きさの比較を行う。
						count--;
						// A candidate whose rate is not above the best so far is adopted only 30%
						// of the time, and only if it is in the dictionary.
						if (wordList.containsKey(value) && maxSize < wordList.get(value).getColleagues().size()) {
							if (Math.random() > TRAGEDIC_RATE_OF_GETTING_KEYWORD) {
								key = value;
								sb.append(translateIWeAndYou(key));
								addAgglutinative(key, sb, wordList);
								break;
							} else {
								maxSize = -1;
							}
						}
					}
				}
			}
		}

		result = sb.toString();

		return result;
	}

	/**
	 * Appends one word that attaches to key, chosen among its agglutinatives with the same 1/count
	 * scan and rate comparison as talk. It recurses while the chosen word has agglutinatives of
	 * its own. Returns true whenever key had any agglutinatives, even if none was appended;
	 * otherwise it may append a comma.
	 */
	public boolean addAgglutinative(String key, StringBuilder sb, HashMap<String, Word> wordList) {
		boolean result = false;
		if (wordList.get(key).getAgglutinatives().size() > 0) {
			double maxRate = -1;
			int maxSize = -1;
			int count = wordList.get(key).getAgglutinatives().keySet().size();
			Iterator<String> ite = wordList.get(key).getAgglutinatives().keySet().iterator();
			while (ite.hasNext()) {
				String value = ite.next();
				int random = new Random().nextInt(count);
				// 重み付けをして単語を拾うが、全てが左側のほうに拾われないが、それなりの偏りも落ち着いてこなす。
				if (random != 0) {
					count--;
					continue;
				}
				// まず関連度の大きさの比較を行う。
				if (maxRate < wordList.get(key).getRank().get(value).getRankOfRelativeRate()) {
					count--;
					maxRate = wordList.get(key).getRank().get(value).getRankOfRelativeRate();
					if (wordList.containsKey(value) && maxSize < wordList.get(value).getAgglutinatives().size()) {
						if (Math.random() > LUCKY_RATE_OF_GETTING_KEYWORD) {
							key = value;
							sb.append(translateIWeAndYou(key));
							break;
						} else {
							maxSize = -1;
						}
					} else {
						if (Math.random() > TRAGEDIC_RATE_OF_GETTING_KEYWORD) {
							key = value;
							sb.append(translateIWeAndYou(key));
							// 接頭語が存在すれば、連なる。
							if (wordList.containsKey(key) && wordList.get(key).getAgglutinatives().size() > 0) {
								addAgglutinative(key, sb, wordList);
							}
							break;
						}
					}
				} else {
					// 次にそのキーワードがこちら側として選んでもらわれた大きさの比較を行う。
					count--;
					if (wordList.containsKey(value) && maxSize < wordList.get(value).getAgglutinatives().size()) {
						if (Math.random() > TRAGEDIC_RATE_OF_GETTING_KEYWORD) {
							key = value;
							sb.append(translateIWeAndYou(key));
							// 接頭語が存在すれば、連なる。
							if (wordList.get(key).getAgglutinatives().size() > 0) {
								addAgglutinative(key, sb, wordList);
							}
							break;
						} else {
							maxSize = -1;
						}
					}
				}
			}
			// Set even when the scan ended without a pick, which suppresses the comma below.
			result = true;
		}

		// 接頭語を追加できておらず、前述の品詞以外の場合、適当に読点を書くようにする。
		if (!result && !wordList.get(key).getTypes().contains(GrammaticalValue.VERB)
				&& !wordList.get(key).getTypes().contains(GrammaticalValue.ADJECTIVE)
				&& !wordList.get(key).getTypes().contains(GrammaticalValue.NA_ADJECTIVE)
				&& !wordList.get(key).getTypes().contains(GrammaticalValue.PRE_NOUN_ADJECTIVAL)
				&& !wordList.get(key).getTypes().contains(GrammaticalValue.ADVERB)
				&& !wordList.get(key).getTypes().contains(GrammaticalValue.DEMONSTRATIVE)) {
			// Reached only when key had no agglutinatives and is not a verb, adjective, adverb,
			// adnominal or demonstrative; the method still returns false.
			sb.append(FULL_COMMA);
			result = false;
		}

		return result;
	}

	/**
	 * Swaps first- and second-person pronouns, singular and plural, so the reply addresses the
	 * user. For example, 僕 becomes あなた and お前ら becomes 私達. Any other string is returned unchanged.
	 */
	public String translateIWeAndYou(String value) {
		String result = value;
		if (value.equals("私") || value.equals("あたし") || value.equals("わたし") || value.equals("わたくし")
				|| value.equals("あっし") || value.equals("ワタシ") || value.equals("アタシ") || value.equals("俺")
				|| value.equals("おれ") || value.equals("オレ") || value.equals("自分") || value.equals("じぶん")
				|| value.equals("僕") || value.equals("ぼく") || value.equals("ボク")) {
			result = "あなた";
		} else if (value.equals("私達") || value.equals("私たち") || value.equals("わたしたち") || value.equals("我々")
				|| value.equals("ワレワレ") || value.equals("俺達") || value.equals("俺たち") || value.equals("おれたち")
				|| value.equals("僕達") || value.equals("僕たち") || value.equals("ボク達") || value.equals("ボクたち")
				|| value.equals("我等") || value.equals("我ら") || value.equals("ワレら")) {
			result = "あなたたち";
		} else if (value.equals("あなた") || value.equals("あんた") || value.equals("貴方") || value.equals("貴女")
				|| value.equals("貴男") || value.equals("きさま") || value.equals("貴様") || value.equals("お前")
				|| value.equals("おまえ")) {
			result = "私";
		} else if (value.equals("あなたたち") || value.equals("あんたたち") || value.equals("貴方達") || value.equals("貴女達")
				|| value.equals("貴男達") || value.equals("きさまら") || value.equals("貴様ら") || value.equals("お前ら")
				|| value.equals("おまえら")) {
			result = "私達";
		}
		return result;
	}
}
