/*
 * Splits input into word strings: on full-width spaces in simple mode, or otherwise by matching
 * dictionary words read through the static Main.main.
 */
package com.calveza.ntalker.vi.natural.language.processor;

import com.calveza.ntalker.vi.dictionary.flexible.Word;
import com.calveza.ntalker.vi.system.Main;

import java.util.ArrayList;
import java.util.HashMap;

public class Tokenizer {
	public static final String SPLIT_KEY_FULL_BLANK = "　";

	/**
	 * 入力を単語に分ける。単純モードでは全角空白で区切り、そうでなければ辞書にある語を先頭から拾う。
	 * 
	 * @param value
	 * @param isFoolmode
	 */
	public ArrayList<String> tokenize(String value, boolean isFoolmode) {
		ArrayList<String> result = new ArrayList<>();

		if (isFoolmode) {
			String[] rawSouces = value.split(SPLIT_KEY_FULL_BLANK);
			for (String element : rawSouces) {
				result.add(element);
			}
		} else {
			Main main = Main.main;
			HashMap<String, Word> wordList = main.getDictionary().getMap();

			for (int i = 0; i < value.length(); i++) {
				// The shortest match wins: with 東 and 東京 in the dictionary, 東京 yields 東 first.
				// Characters that start no word are dropped.
				for (int j = 1; j + i <= value.length(); j++) {
					String key = value.substring(i, j + i);
					if (wordList.containsKey(key)) {
						result.add(key);
						// Together with the loop's i++, this moves past the matched word.
						i += key.length() - 1;
						break;
					}
				}
			}
		}

		return result;
	}
}
