/*
 * Exercises tokenizing, learning, replying and counting on hand-built word lists shaped like
 * categorizer output, with the static dictionaries loaded once for the class. words turns
 * alternating word and type strings into frequency-one words. The two sentence arrays are public
 * so that other tests reuse them. Learning chains sentences by passing the previous sentence's
 * words to collect, while counting and sorting run on dictionaries filled directly.
 */
package com.calveza.ntalker.v.natural.language.processer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calveza.ntalker.v.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.v.dictionary.educated.RelativeWord;
import com.calveza.ntalker.v.dictionary.educated.Word;
import com.calveza.ntalker.v.dictionary.statical.StaticAuxiliaryVerbDictionary;
import com.calveza.ntalker.v.dictionary.statical.StaticConjugationDictionary;
import com.calveza.ntalker.v.dictionary.statical.StaticOthers;
import com.calveza.ntalker.v.dictionary.statical.StaticOthersDictionary;
import com.calveza.ntalker.v.dictionary.statical.StaticWord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

public class ProcesserTest {
	/**
	 * Built once in 辞書を用意する and shared by all tests; processParticle gets its own map instead of
	 * using these.
	 */
	static StaticOthersDictionary others;
	static StaticAuxiliaryVerbDictionary auxiliaryVerbs;
	static StaticConjugationDictionary conjugations;

	/** 「これは本です。」の単語 (Categorizerの作る形) */
	public static final String[] これは本です = {"これ", "指示語", "は", "助詞", "本", "名詞", "です", "助動詞=特殊型=NULL", "。", "語尾"};

	/** 「犬が走った。」の単語 (Categorizerの作る形) */
	public static final String[] 犬が走った = {"犬", "名詞", "が", "助詞", "走-る", "動詞=五段=ラ行", "た", "助動詞=特殊型=NULL", "。", "語尾"};

	/** 単語と品詞を交互に並べたものから、出現頻度1のWordのリストを作る */
	public static ArrayList<Word> words(String... wordsAndTypes) {
		ArrayList<Word> result = new ArrayList<Word>();
		// An odd-length array would read past the end at i + 1 for the last word's type.
		for (int i = 0; i < wordsAndTypes.length; i += 2) {
			Word word = new Word();
			word.setWord(wordsAndTypes[i]);
			word.setType(wordsAndTypes[i + 1]);
			word.setFrequency(1);
			result.add(word);
		}
		return result;
	}

	@BeforeClass
	public static void 辞書を用意する() {
		others = new StaticOthersDictionary();
		auxiliaryVerbs = new StaticAuxiliaryVerbDictionary();
		conjugations = new StaticConjugationDictionary();
	}

	private ArrayList<String> tokens(String text, boolean removeRubyMode) {
		return new Tokenizer().getTokens(text, removeRubyMode, false, others, auxiliaryVerbs, conjugations);
	}

	@Test
	public void 文を形態素に分けルビを取り除く() {
		assertEquals(Arrays.asList("これ", "は", "本", "です", "。"), tokens("これは本です。", false));
		assertEquals(Arrays.asList("犬", "が", "走っ", "た", "。"), tokens("犬が走った。", false));
		// With removeRubyMode on, the full-width parenthesised reading disappears and the joined
		// tokens give back the rest of the text.
		assertEquals("猫が歩く。", String.join("", tokens("猫（ねこ）が歩く。", true)));
		assertTrue(String.join("", tokens("猫（ねこ）が歩く。", false)).contains("（ねこ）"));
	}

	@Test
	public void ひらがなの語に動詞の活用語尾をつなぐ() {
		// もっ is kept as one hiragana token with its conjugation ending, ahead of た.
		assertEquals(Arrays.asList("犬", "が", "本", "を", "もっ", "た", "。"), tokens("犬が本をもった。", false));
	}

	@Test
	public void 分けてある形態素にまたがる語は最後の形態素までをつなぐ() {
		ArrayList<String> tokens = new ArrayList<String>(Arrays.asList("そ", "して", "犬", "が", "走る", "。"));
		// Pre-split そ and して are merged into そして, and the rest is left as it was.
		assertEquals(Arrays.asList("そして", "犬", "が", "走る", "。"), new Tokenizer().tokenize(tokens, others, auxiliaryVerbs, conjugations));
	}

	@Test
	public void 終止形のあとに文末や文節末尾につく助詞をつなぐ() {
		HashMap<String, StaticWord> particles = new HashMap<String, StaticWord>();
		// Each dummy particle is keyed by and named after its connection rule, and both must be
		// accepted after the conjugation entry る.
		for (String connection : new String[] {"文末", "文節末尾"}) {
			StaticOthers particle = new StaticOthers();
			particle.setWord(connection);
			particle.getType().add("助詞");
			particle.getConnection().add(connection);
			particles.put(connection, particle);
		}
		StaticWord る = conjugations.getStaticDictionary().get("る");
		assertTrue(new Tokenizer().processParticle("文末", particles, る));
		assertTrue(new Tokenizer().processParticle("文節末尾", particles, る));
	}

	@Test
	public void 単語と関係と前の文との関係を覚える() {
		EducatedDictionary dictionary = new EducatedDictionary();
		Collecter collecter = new Collecter();
		ArrayList<Word> former = words(これは本です);
		assertTrue(collecter.collect(former, dictionary));
		// The first sentence's words are passed as former, so words of the second sentence can
		// relate to them.
		collecter.collect(words(犬が走った), former, dictionary);

		Word 本 = dictionary.getEducatedDictionary().get("本");
		// です follows 本, so it becomes 本's used-with word.
		assertEquals("です", 本.getUsedWith());
		RelativeWord これ = 本.getRelativeWords().get("これ");
		// これ comes before 本, so only the left-side flag is set.
		assertTrue(これ.isBesideLeft() && !これ.isBesideRight());
		// The period occurs in both sentences, giving frequency 2, and the nine distinct words are
		// これ, は, 本, です, 。, 犬, が, 走-る and た.
		assertEquals(2, dictionary.getEducatedDictionary().get("。").getFrequency());
		assertEquals(9, dictionary.getEducatedDictionary().size());
		assertTrue(dictionary.getEducatedDictionary().get("犬").getRelativeWords().containsKey("本"));
	}

	@Test
	public void 初めて覚える単語の関係を一度だけ数える() {
		EducatedDictionary dictionary = new EducatedDictionary();
		new Collecter().collect(words(これは本です), dictionary);
		// A first-time word must have relation 1 to its neighbour after one sentence, through both
		// collect overloads.
		assertEquals(1, dictionary.getEducatedDictionary().get("本").getRelativeWords().get("これ").getRelation());
		new Collecter().collect(words(犬が走った), new ArrayList<Word>(), dictionary);
		assertEquals(1, dictionary.getEducatedDictionary().get("犬").getRelativeWords().get("が").getRelation());
	}

	@Test
	public void 覚えた単語で答える() {
		EducatedDictionary dictionary = new EducatedDictionary();
		ArrayList<Word> sentence = words(これは本です);
		new Collecter().collect(sentence, dictionary);
		ArrayList<ArrayList<Word>> sentences = new ArrayList<ArrayList<Word>>();
		sentences.add(sentence);
		String reply = "";
		// reply can return an empty string, so it is retried up to 100 times.
		for (int i = 0; i < 100 && reply.isEmpty(); i++) {
			reply = new Talker().reply(sentences, dictionary, others, auxiliaryVerbs, conjugations);
		}
		assertTrue(reply, reply.contains("本") || reply.contains("これ"));
	}

	@Test
	public void 品詞ごとに使用回数の多い順に並べる() {
		// Eleven word and type pairs, one per count class, from noun to interrogative.
		String[] 各品詞 = {"本", "名詞", "走-る", "動詞=五段=ラ行", "高-い", "形容詞=イ型=NULL", "静か-だ", "形容動詞=ダ活用=NULL",
				"です", "助動詞=特殊型=NULL", "は", "助詞", "そして", "接続詞", "これ", "指示語", "「", "括弧", "。", "語尾", "何", "疑問詞"};
		EducatedDictionary dictionary = new EducatedDictionary();
		for (Word word : words(各品詞)) {
			dictionary.getEducatedDictionary().put(word.getWord(), word);
		}
		dictionary.getEducatedDictionary().get("は").setFrequency(3);
		Counter counter = new Counter();
		for (int classification = Counter.COUNT_ONLY_NOUN; classification <= Counter.COUNT_ONLY_INTERROGATIVE; classification++) {
			// The mapping needs the class constants to run consecutively from COUNT_ONLY_NOUN
			// being 1, so class c maps to pair index (c - 1) * 2; the sixth class gives i = 10,
			// which is は with frequency 3.
			int i = (classification - 1) * 2;
			String expected = 各品詞[i + 1] + "\n\t" + 各品詞[i] + "\t使用回数:\t" + (i == 10 ? 3 : 1) + "\n";
			assertEquals(expected, counter.count(dictionary, classification));
		}
		String all = counter.count(dictionary, Counter.COUNT_ALL_TYPE);
		// Splitting on newline-tab gives one more piece than there are word lines, so 11 means
		// every word is listed once, with は first for its higher count.
		assertEquals(11, all.split("\n\t").length - 1);
		assertTrue(all.startsWith("助詞\n\tは\t使用回数:\t3\n"));
	}

	@Test
	public void 使用回数の多い順のリストの間に入れる() {
		ArrayList<Word> sorted = new ArrayList<Word>();
		Counter counter = new Counter();
		for (Word word : words("本", "名詞", "これ", "指示語", "は", "助詞")) {
			sorted.add(word);
		}
		// Before the inserts the list reads 本5, これ3, は1.
		sorted.get(0).setFrequency(5);
		sorted.get(1).setFrequency(3);
		Word 犬 = words("犬", "名詞").get(0);
		犬.setFrequency(4);
		// 犬 with 4 goes between 本 and これ; 猫 with 1 ties with は and lands after it, at the end.
		counter.sort(sorted, 犬);
		counter.sort(sorted, words("猫", "名詞").get(0));
		ArrayList<String> order = new ArrayList<String>();
		for (Word word : sorted) {
			order.add(word.getWord() + word.getFrequency());
		}
		assertEquals(Arrays.asList("本5", "犬4", "これ3", "は1", "猫1"), order);
	}
}
