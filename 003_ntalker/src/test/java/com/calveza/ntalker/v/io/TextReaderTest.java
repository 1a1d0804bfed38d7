/*
 * Checks that the static dictionaries load their files and that write reports failure. It also
 * checks that a learned dictionary written by TextWriter reads back through TextReader with the
 * same words, types, frequencies, used-with words and relatives. Sample sentences come from the
 * words helper and the word arrays of the processing test.
 */
package com.calveza.ntalker.v.io;

import static com.calveza.ntalker.v.natural.language.processer.ProcesserTest.words;
import static com.calveza.ntalker.v.natural.language.processer.ProcesserTest.これは本です;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calveza.ntalker.v.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.v.dictionary.educated.RelativeWord;
import com.calveza.ntalker.v.dictionary.educated.Word;
import com.calveza.ntalker.v.dictionary.statical.StaticAuxiliaryVerbDictionary;
import com.calveza.ntalker.v.dictionary.statical.StaticConjugationDictionary;
import com.calveza.ntalker.v.dictionary.statical.StaticOthersDictionary;
import com.calveza.ntalker.v.dictionary.statical.StaticWord;
import com.calveza.ntalker.v.natural.language.processer.Collecter;

import java.io.File;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextReaderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void 静的辞書の五つのファイルと助動詞と活用語尾を読み込む() {
		HashMap<String, StaticWord> others = new StaticOthersDictionary().getStaticDictionary();
		// Word and expected-type pairs, one per static file; the loop steps by two.
		String[] wordsAndTypes = {"は", "助詞", "そして", "接続詞", "これ", "指示語", "「", "括弧", "。", "語尾"};
		for (int i = 0; i < wordsAndTypes.length; i += 2) {
			assertTrue(wordsAndTypes[i], others.get(wordsAndTypes[i]).getType().contains(wordsAndTypes[i + 1]));
		}
		StaticWord です = new StaticAuxiliaryVerbDictionary().getStaticDictionary().get("です");
		assertTrue(です.getType().contains("助動詞") && です.getConnection().contains("体言=NULL=NULL=NULL=NULL"));
		assertTrue(new StaticConjugationDictionary().getStaticDictionary().get("っ").getType().contains("動詞活用語尾"));
	}

	/**
	 * Concatenates every relative field so that a single equality check compares them all.
	 */
	private String text(RelativeWord word) {
		return word.getType() + word.isBesideLeft() + word.isBesideRight() + word.getRelation() + word.getSynonym() + word.getAntonym() + word.getCausality() + word.getConnotation();
	}

	@Test
	public void 保存した辞書を読み込むと同じ辞書に戻る() throws Exception {
		EducatedDictionary dictionary = new EducatedDictionary();
		new Collecter().collect(words(これは本です), dictionary);
		RelativeWord これ = dictionary.getEducatedDictionary().get("本").getRelativeWords().get("これ");
		// Values 2 to 5 make sure synonym, antonym, causality and connotation are each written and
		// read back.
		これ.setSynonym(2);
		これ.setAntonym(3);
		これ.setCausality(4);
		これ.setConnotation(5);
		// Two words with no relatives are added, and one of them is given a used-with value.
		for (Word word : words("猫", "名詞", "ね", "語尾")) {
			dictionary.getEducatedDictionary().put(word.getWord(), word);
		}
		dictionary.getEducatedDictionary().get("ね").setUsedWith("よ");
		String path = folder.newFile().getPath();
		new TextWriter().write(dictionary, path);

		EducatedDictionary loaded = new EducatedDictionary();
		// The mode string selects learned-dictionary loading, and read must report success.
		assertTrue(new TextReader().read(path, "動的辞書読込モード", "NULL", loaded));
		assertEquals(dictionary.getEducatedDictionary().keySet(), loaded.getEducatedDictionary().keySet());
		for (Word word : dictionary.getEducatedDictionary().values()) {
			Word read = loaded.getEducatedDictionary().get(word.getWord());
			assertEquals(word.getType() + word.getFrequency() + word.getUsedWith(), read.getType() + read.getFrequency() + read.getUsedWith());
			assertEquals(word.getRelativeWords().keySet(), read.getRelativeWords().keySet());
			for (RelativeWord relativeWord : word.getRelativeWords().values()) {
				assertEquals(text(relativeWord), text(read.getRelativeWords().get(relativeWord.getWord())));
			}
		}
	}

	@Test
	public void 辞書を書けたときだけtrueを返す() throws Exception {
		EducatedDictionary dictionary = new EducatedDictionary();
		new Collecter().collect(words(これは本です), dictionary);
		assertTrue(new TextWriter().write(dictionary, folder.newFile().getPath()));
		// The parent directory ない does not exist, so the file cannot be opened and write must
		// return false.
		assertFalse(new TextWriter().write(dictionary, new File(folder.getRoot(), "ない/辞書.txt").getPath()));
	}
}
