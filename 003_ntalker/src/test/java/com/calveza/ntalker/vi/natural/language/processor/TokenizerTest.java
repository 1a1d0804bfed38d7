package com.calveza.ntalker.vi.natural.language.processor;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class TokenizerTest {

	@Test
	public void ばかモードは全角空白で区切る() {
		assertEquals(Arrays.asList("私", "は", "猫"), new Tokenizer().tokenize("私　は　猫", true));
	}
}
