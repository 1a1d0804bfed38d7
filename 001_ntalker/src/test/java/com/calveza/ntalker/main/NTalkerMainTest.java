package com.calveza.ntalker.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calveza.ntalker.natural.language.processer.Tokenizer;
import com.calveza.ntalker.system.StaticValue;
import com.calveza.ntalker.window.PartsOfFrame;

import java.util.Arrays;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

/**
 * 起動と対話のテストです。
 */
public class NTalkerMainTest {

	private NTalkerMain nTalker;

	@Before
	public void 起動する() {
		NTalkerMain.main(new String[0]);
		nTalker = NTalkerMain.getnTalker();
	}

	@Test
	public void 起動するとプログラム情報を表示する() {
		assertTrue(nTalker.getWindow().isVisible());
		assertEquals(String.join("", StaticValue.INFORMATION_OF_PROGRAM), nTalker.getPartsOfFrame().getChatLogArea().getText());
	}

	@Test
	public void 発言すると単語を覚えて返事をする() {
		PartsOfFrame parts = nTalker.getPartsOfFrame();
		parts.getTextRecieveField().setText("私は猫が好きです。");
		parts.getSubmitButton().doClick();
		parts.getTextRecieveField().setText("今日は天気がいいですね。");
		parts.getTextRecieveField().postActionEvent();
		parts.getTextRecieveField().setText("犬が走った。");
		parts.getSubmitButton().doClick();

		String[] log = parts.getChatLogArea().getText().split("\n");
		assertEquals("私:", log[0].substring(0, 2));
		assertTrue(log[0].trim().length() > 2);
		assertEquals("あなた:\t犬が走った。", log[1]);
		assertTrue(log[2].startsWith("私:"));
		assertEquals("あなた:\t今日は天気がいいですね。", log[3]);
		assertEquals("", parts.getTextRecieveField().getText());
		Set<String> words = nTalker.getValiableDictionary().getEducatedDictionary().keySet();
		assertTrue(words.containsAll(Arrays.asList("私", "猫", "好き", "です", "今日", "天気", "い-い", "犬", "走-る", "た", "。")));
	}

	@Test
	public void 文を単語に分ける() {
		Tokenizer tokenizer = new Tokenizer();
		assertEquals(Arrays.asList("私", "は", "猫", "が", "好き", "です", "。"), tokenizer.getTokens("私は猫が好きです。", false, false,
				nTalker.getOthersDictionary(), nTalker.getAuxiliaryVerbDictionary(), nTalker.getConjugationDictionary()));
		assertEquals(Arrays.asList("犬", "が", "走っ", "た", "。"), tokenizer.getTokens("犬が走った。", false, false,
				nTalker.getOthersDictionary(), nTalker.getAuxiliaryVerbDictionary(), nTalker.getConjugationDictionary()));
	}
}
