/*
 * Runs the tokenizer, the categorizer and the collector directly against static dictionaries built
 * per test instance, with no window. 分ける feeds 品詞を決める, and 単語 builds frequency-one words by hand
 * for checkConnection. JUnit creates a new instance, and so new dictionaries, for every test
 * method, which lets each test add entries without affecting the others.
 */
package com.calveza.ntalker.natural.language.processer;

import static org.junit.Assert.assertEquals;

import com.calveza.ntalker.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.dictionary.educated.Word;
import com.calveza.ntalker.dictionary.statical.StaticAuxiliaryVerb;
import com.calveza.ntalker.dictionary.statical.StaticAuxiliaryVerbDictionary;
import com.calveza.ntalker.dictionary.statical.StaticConjugationDictionary;
import com.calveza.ntalker.dictionary.statical.StaticOthers;
import com.calveza.ntalker.dictionary.statical.StaticOthersDictionary;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * 002 の Tokenizer, Categorizer, Collecter が発言を分け、品詞を決め、覚えるところのテストです。
 */
public class ProcesserTest {

	private final StaticOthersDictionary others = new StaticOthersDictionary();
	private final StaticAuxiliaryVerbDictionary auxiliaryVerbs = new StaticAuxiliaryVerbDictionary();
	private final StaticConjugationDictionary conjugations = new StaticConjugationDictionary();

	private ArrayList<String> 分ける(String sentence) {
		return new Tokenizer().getTokens(sentence, false, false, others, auxiliaryVerbs, conjugations);
	}

	private ArrayList<Word> 品詞を決める(String sentence) {
		return new Categorizer().categorize(分ける(sentence), false, others, auxiliaryVerbs, conjugations);
	}

	private static Word 単語(String word, String type) {
		Word result = new Word();
		result.setWord(word);
		result.setType(type);
		result.setFrequency(1);
		return result;
	}

	@Test
	public void 平仮名だけの語に続く動詞の活用語尾をつなぐ() {
		// The all-hiragana verb それる must come out as a single token between が and the period.
		assertEquals(Arrays.asList("矢", "が", "それる", "。"), 分ける("矢がそれる。"));
	}

	@Test
	public void 文末につく助詞は終止形の後で分ける() {
		StaticOthers zo = new StaticOthers();
		zo.setWord("ぞ");
		zo.getType().add("助詞");
		zo.getTypeDetail().add("終助詞");
		zo.getConnection().add("文末");
		// ぞ is registered as a sentence-final particle, so 走るぞ must split after the terminal form
		// 走る.
		others.getStaticDictionary().put("ぞ", zo);
		assertEquals(Arrays.asList("猫", "が", "走る", "ぞ", "。"), 分ける("猫が走るぞ。"));
	}

	@Test
	public void 後ろのトークンがつながれていても辞書の語の分だけつなぐ() {
		ArrayList<String> tokens = new ArrayList<String>(Arrays.asList("あ", "そこ", "に", "猫"));
		// From index 0, あ and そこ are joined only as far as the dictionary word あそこ, and the token
		// list is rewritten in place with the later tokens unchanged.
		assertEquals("あそこ", new Tokenizer().getFormerWord(tokens, 0, null, others, auxiliaryVerbs, conjugations).getWord());
		assertEquals(Arrays.asList("あそこ", "に", "猫"), tokens);
	}

	@Test
	public void 品詞を二つ持つ語はそれぞれの品詞の候補になる() {
		// Adding a second type to が means listAllPossibilities must give one candidate per type
		// for token 1, in the order the types were added.
		others.getStaticDictionary().get("が").getType().add("接続詞");
		ArrayList<Word> possibilities = new Categorizer().listAllPossibilities(
				new ArrayList<String>(Arrays.asList("猫", "が")), others, auxiliaryVerbs, conjugations).get(1);
		assertEquals("助詞", possibilities.get(0).getType());
		assertEquals("接続詞", possibilities.get(1).getType());
	}

	@Test
	public void 語幹の形容詞に続く語幹につく助動詞は名詞にまとめない() {
		StaticAuxiliaryVerb sou = new StaticAuxiliaryVerb();
		sou.setWord("そうだ");
		sou.getType().add("助動詞");
		sou.getConnection().add("形容詞=NULL=NULL=語幹=NULL");
		auxiliaryVerbs.getStaticDictionary().put("そうだ", sou);
		ArrayList<Word> words = new ArrayList<Word>(Arrays.asList(
				単語("白-い", "形容詞=NULL=NULL=語幹=NULL"), 単語("そうだ", "助動詞=形容動詞型=NULL=終止形=NULL")));
		words = new Categorizer().checkConnection(words, new ArrayList<String>(Arrays.asList("白", "そうだ")),
				others, auxiliaryVerbs, conjugations);
		// Both words must remain, with the stem type unchanged, so そうだ is not merged with 白 into a
		// noun.
		assertEquals(2, words.size());
		assertEquals("形容詞=NULL=NULL=語幹=NULL", words.get(0).getType());
	}

	@Test
	public void 新しい単語の関連語は一度だけ数える() {
		EducatedDictionary dictionary = new EducatedDictionary();
		// An empty former-word list makes collect learn the sentence on its own.
		new Collecter().collect(品詞を決める("私は猫が好きです。"), new ArrayList<Word>(), dictionary);
		assertEquals(1, dictionary.getEducatedDictionary().get("猫").getRelativeWords().get("私").getRelation());
	}

	@Test
	public void 前の文の単語の繋ぎ言葉は前の文からとる() {
		EducatedDictionary dictionary = new EducatedDictionary();
		// collect returns this sentence's words, which are passed as the former sentence to the
		// next call.
		ArrayList<Word> formerWords = new Collecter().collect(品詞を決める("私は猫が好きです。"), new ArrayList<Word>(), dictionary);
		new Collecter().collect(品詞を決める("犬が走った。"), formerWords, dictionary);
		// After the second sentence, 猫 and 私 keep the particles that followed them in the first
		// sentence.
		assertEquals("が", dictionary.getEducatedDictionary().get("猫").getUsedWith());
		assertEquals("は", dictionary.getEducatedDictionary().get("私").getUsedWith());
	}
}
