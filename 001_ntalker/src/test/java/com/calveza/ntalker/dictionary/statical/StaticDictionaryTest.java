/*
 * Builds each static dictionary afresh and checks, by key lookup and a cast to the entry type, the
 * entries that the processing code depends on.
 */
package com.calveza.ntalker.dictionary.statical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * 静的辞書の読込のテストです。
 */
public class StaticDictionaryTest {

	@Test
	public void 静的辞書がコードの頼る見出しを読み込む() {
		StaticAuxiliaryVerb desu = (StaticAuxiliaryVerb) new StaticAuxiliaryVerbDictionary().getStaticDictionary().get("です");
		assertEquals(Arrays.asList("助動詞"), desu.getType());
		assertTrue(desu.getConnection().contains("体言=NULL=NULL=NULL=NULL"));
		assertTrue(desu.getStyle().get(0).contains("終止形"));

		StaticOthers period = (StaticOthers) new StaticOthersDictionary().getStaticDictionary().get("。");
		assertEquals(Arrays.asList("語尾"), period.getType());

		// getDefaultStyle is compared as a whole list, so both the three readings of っ and their
		// order must match.
		StaticConjugation small = (StaticConjugation) new StaticConjugationDictionary().getStaticDictionary().get("っ");
		assertEquals(Arrays.asList("る=動詞=五段=ラ行", "つ=動詞=五段=タ行", "う=動詞=五段=ワ行"), small.getDefaultStyle());
	}
}
