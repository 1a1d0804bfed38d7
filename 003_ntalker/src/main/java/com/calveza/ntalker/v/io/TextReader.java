/*
 * Parses line-based dictionary and text data into the destination object it is given. read opens
 * the source, then passes each line to one helper chosen by the mode string and, for static
 * dictionaries, by the option string. The three static readers are line-by-line state machines: a
 * '*' line starts an entry, the next line is its key, and each later line fills the next field in
 * a fixed order. Their state lives in read's local variables, passed in and handed back on each
 * call, so it lasts for one read call.
 */
package com.calveza.ntalker.v.io;

import com.calveza.ntalker.v.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.v.dictionary.educated.RelativeWord;
import com.calveza.ntalker.v.dictionary.educated.Word;
import com.calveza.ntalker.v.dictionary.statical.StaticAuxiliaryVerb;
import com.calveza.ntalker.v.dictionary.statical.StaticAuxiliaryVerbDictionary;
import com.calveza.ntalker.v.dictionary.statical.StaticConjugation;
import com.calveza.ntalker.v.dictionary.statical.StaticConjugationDictionary;
import com.calveza.ntalker.v.dictionary.statical.StaticOthers;
import com.calveza.ntalker.v.dictionary.statical.StaticOthersDictionary;
import com.calveza.ntalker.v.dictionary.statical.StaticWord;
import com.calveza.ntalker.system.ErrorMessage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * テキストファイルから辞書情報を読み込んで格納するクラス。<br>
 * 
 * @see com.calveza.ntalker.v.dictionary.educated.EducatedDictionary
 * @see com.calveza.ntalker.v.dictionary.educated.RelativeWord
 * @see com.calveza.ntalker.v.dictionary.educated.Word
 * @see com.calveza.ntalker.v.dictionary.statical.StaticAuxiliaryVerb
 * @see com.calveza.ntalker.v.dictionary.statical.StaticAuxiliaryVerbDictionary
 * @see com.calveza.ntalker.v.dictionary.statical.StaticConjugation
 * @see com.calveza.ntalker.v.dictionary.statical.StaticConjugationDictionary
 * @see com.calveza.ntalker.v.dictionary.statical.StaticOthers
 * @see com.calveza.ntalker.v.dictionary.statical.StaticOthersDictionary
 * @see com.calveza.ntalker.v.dictionary.statical.StaticWord
 */
public class TextReader {
	/** 会話の区切り文字 */
	public static final String PERIOD = "。";
	
	/** 語の区切り文字 */
	public static final String COMMA = "#,";

	/** 関連語の情報の区切り文字 */
	public static final String DOUBLE_QUOTATION = "#\"";

	/** 語の区切り文字 */
	public static final String APOSTROPHE = "#'";

	/** 関連語の区切り文字 */
	public static final String SEMI_COLON = "#;";

	/** 関連語の区切り文字 */
	public static final String COLON = "#:";

	/** 動詞や助詞などのデータの始めを知らせる文字 */
	public static final String ASTERISK_MARK = "*";

	/** 動詞や助詞などのデータ内の区切り文字 */
	public static final String HYPHEN_MARK = "-";

	/** 動詞や助詞などのデータの始めを知らせる文字 */
	public static final String EQUAL_MARK = "=";

	/** データが同義語の中での区切り文字 */
	public static final String COMMA_MARK = ",";

	/** データ一つの終わりを知らせる文字 */
	public static final String PERIOD_MARK = ".";
	
	/** その他の単語のデータ内でタイプのインデックス */
	public static final int TYPE = 0;
	
	/** その他の単語のデータ内でタイプ詳細のインデックス */
	public static final int TYPE_DETAIE = 1;
	
	/** その他の単語のデータ内で接続のインデックス */
	public static final int CONNECTION = 2;

	/** その他の単語のデータ内で意味のインデックス */
	public static final int MEANING = 3;

	/** 助動詞のtypeはこのインデックス */
	public static final int A_VERB_TYPE = 0;
	
	/** 助動詞のtypeDetailはこのインデックス */
	public static final int A_VERB_TYPE_DETAIL = 1;
	
	/** 助動詞のstyleはこのインデックス */
	public static final int A_VERB_STYLE = 2;
	
	/** 助動詞のconnectionはこのインデックス */
	public static final int A_VERB_CONNECTION = 3;
	
	/** 助動詞のdefaultStyleはこのインデックス */
	public static final int A_VERB_DEFAULT_STYLE = 4;
	
	/** 助動詞のmeaningはこのインデックス */
	public static final int A_VERB_MEANING = 5;
	
	/** 活用語尾のtypeはこのインデックス */	
	public static final int CONJUGATION_TYPE = 0;
	
	/** 活用語尾のtypeDetailはこのインデックス */
	public static final int CONJUGATION_TYPE_DETAIL = 1;
	
	/** 活用語尾のstyleはこのインデックス */
	public static final int CONJUGATION_STYLE = 2;
	
	/** 活用語尾のdefaultStyleはこのインデックス */
	public static final int CONJUGATION_DEFAULT_STYLE = 3;
	
	/**
	 * 辞書やテキストのファイルを読み込むメソッド
	 * @param filePath ファイルパス
	 * @param mode 静的辞書、動的辞書、空白辞書、テキストファイルの読み込みモード
	 * @param option 静的辞書読み込みモード時に使う。それ以外のモード時は使わない
	 * @param distination 読み込んだデータの格納先
	 * @return 読み込み成功のフラグ。成功したらtrue
	 */
	public boolean read(String filePath, String mode, String option, Object distination) {
		boolean isLoad = false;	
		
		// A relative resource name resolves against this class's package. Which of the two sources
		// is used depends on the mode below.
		InputStream is = getClass().getResourceAsStream(filePath);
		File file = new File(filePath);
		BufferedReader br = null;
		
		try {
			// 動的辞書とテキストはファイルから、それ以外はリソースから読み込む
			if (mode.equals("動的辞書読込モード")
					|| mode.equals("テキストファイル読込モード")) {
				// FileReader decodes with the platform default charset, while resources are read
				// as UTF-8.
				br = new BufferedReader(new FileReader(file));
			} else {
				br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			}
			
			// Dynamic and blank modes set a new empty map before any line is read, so earlier
			// entries are not in the loaded dictionary; in these modes the destination must be an
			// EducatedDictionary.
			if (mode.equals("動的辞書読込モード")
					|| mode.equals("空白辞書読込モード")) {
				((EducatedDictionary)distination).setEducatedDictionary(new HashMap<String,Word>());
			} 
			
			String values = "";
			
			// Current entry key, passed to each static reader and replaced by its return value.
			String word = null;
			
			// Single-element arrays let the static readers change the flag and field index in
			// place. Starting with true makes the first line of a file a key even without a '*'
			// before it.
			boolean[] isNewWord = {true};
			
			int[] iType = {0};
			
			// A mode or option matching no branch reads the whole source without storing anything
			// and still returns true.
			while ((values = br.readLine()) != null) {					
				if (mode.equals("静的辞書読込モード")) {
					if (option.equals("その他読込オプション")) {
						word = readStaticOthers(values, (StaticOthersDictionary) distination, isNewWord, iType, word);
					} else if (option.equals("助動詞読込オプション")) {
						word = readStaticAuxiliaryVerb(values, (StaticAuxiliaryVerbDictionary) distination, isNewWord, iType, word);
					} else if (option.equals("活用語尾読込オプション")) {
						word = readStaticConjugation(values, (StaticConjugationDictionary) distination, isNewWord, iType, word);	
					}
				} else if (mode.equals("動的辞書読込モード")
						|| mode.equals("空白辞書読込モード")) {
					readEduatedWord(values, (EducatedDictionary) distination);
				} else if (mode.equals("テキストファイル読込モード")) {
					readText(values, (ArrayList<String>) distination);
				}
			} 
			
			br.close();
			
			// Reached only after every line is consumed. An IOException, including a missing file
			// in the file modes, skips it, and read returns false. Parse exceptions such as
			// NumberFormatException are not caught, but finally still closes the reader.
			isLoad = true;
		} catch (UnsupportedEncodingException e) {
			System.out.println(e.toString());
		} catch (IOException e) {
			System.out.println(e.toString());
		} finally {
			// 途中で例外が起きても閉じる
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					System.out.println(e.toString());
				}
			}
		}		
		
		return isLoad;
	}
	
	/**
	 * テキスト読み込み。<br>
	 * @param line 入力文
	 * @param sequence 文を入れるリスト
	 */
	public void readText(String line, ArrayList<String> sequence) {
		// 句点はその直前の文に残して分ける(句点のない行末の文に句点を足さない)
		String[] sentences = line.split("(?<=" + PERIOD + ")");
		// Example: "A。B。C" gives "A。", "B。" and "C", added in order. An empty line gives one empty
		// piece, which is skipped. PERIOD goes into a regex, so it must stay free of
		// metacharacters.
		for (String sentence : sentences) {
			if (sentence.isEmpty()) {
				continue;
			}
			StringBuilder singleSentence = new StringBuilder();
			singleSentence.append(sentence);
			sequence.add(singleSentence.toString());
		}
		
	}
	
	/**
	 * 辞書に登録されている語を読み込むメソッド
	 * @param values テキストファイルから取得した一行分のデータ
	 * @param educatedDictionary 学習辞書
	 * @return 最後に読み込んだ語を返す。
	 * @see com.calveza.ntalker.v.dictionary.educated.Word
	 * @see com.calveza.ntalker.v.dictionary.educated.EducatedDictionary
	 */
	public String readEduatedWord(String values, EducatedDictionary educatedDictionary) {
		// The line needs at least four '#,' fields: key, type, frequency and usedWith, with
		// related words as an optional fifth; fewer throw ArrayIndexOutOfBoundsException.
		HashMap<String,Word> dic = educatedDictionary.getEducatedDictionary();
		String word = "";
		// The -1 limit keeps trailing empty fields: "a#,b#,1#," gives ["a", "b", "1", ""], so an
		// empty usedWith still counts as a fourth field.
		String[] staticInputData = values.split(COMMA, -1);
		
		int iString = 0;
		int iValue = 0;
		
		// An existing entry with the same key is replaced by a fresh Word, so the last line for a
		// key wins.
		dic.put(staticInputData[iString], new Word());
		word = staticInputData[iString];
		dic.get(word).setWord(staticInputData[iString]);
		
		iString++;
		
		dic.get(word).setType(staticInputData[iString]);
		
		iString++;
		
		// parseInt throws on non-numeric or out-of-int-range text; values in range are clamped by
		// setFrequency.
		iValue = Integer.parseInt(staticInputData[iString]);
		dic.get(word).setFrequency(iValue);
		
		iString++;
		
		dic.get(word).setUsedWith(staticInputData[iString]);
		
		iString++;
		
		String[] staticInputDataRelativeWords;
		
		// Related words are separated by '#:', each with nine '#"' parts: word, type, left flag,
		// right flag, relation, synonym, antonym, causality, connotation. Example:
		// cat#"noun#"true#"false#"10#"0#"0#"0#"3. A sixth field is ignored.
		if (staticInputData.length > iString) {
			// リレーションのデータ
			staticInputDataRelativeWords = staticInputData[iString].split(COLON);
		
			for (int iRelativeWords = 0; iRelativeWords < staticInputDataRelativeWords.length; iRelativeWords++) {
				String[] staticInputDataWordDetails = staticInputDataRelativeWords[iRelativeWords].split(DOUBLE_QUOTATION);

			
				// A chunk with no '#"', such as an empty fifth field, gives one part; the loop
				// stops, and later chunks are not read. A chunk with two to eight parts throws
				// ArrayIndexOutOfBoundsException.
				if (staticInputDataWordDetails.length <= 1) {
					break;
				}
			
				// iString is reused as the index into this chunk's parts, so it restarts at 0.
				iString = 0;
				
				dic.get(word).getRelativeWords().put(staticInputDataWordDetails[iString], new RelativeWord());
								
				RelativeWord work = dic.get(word).getRelativeWords().get(staticInputDataWordDetails[iString]);
				
				work.setWord(staticInputDataWordDetails[iString]);
				iString++;

				work.setType(staticInputDataWordDetails[iString]);
				iString++;
			
				// parseBoolean gives true only for "true" in any letter case; anything else gives
				// false.
				work.setBesideLeft(Boolean.parseBoolean(staticInputDataWordDetails[iString]));
				iString++;
			
				work.setBesideRight(Boolean.parseBoolean(staticInputDataWordDetails[iString]));
				iString++;
			
				iValue = Integer.parseInt(staticInputDataWordDetails[iString]);
				work.setRelation(iValue);
				iString++;
			
				iValue = Integer.parseInt(staticInputDataWordDetails[iString]);
				work.setSynonym(iValue);
				iString++;
			
				iValue = Integer.parseInt(staticInputDataWordDetails[iString]);
				work.setAntonym(iValue);
				iString++;
			
				iValue = Integer.parseInt(staticInputDataWordDetails[iString]);
				work.setCausality(iValue);
				iString++;
			
				iValue = Integer.parseInt(staticInputDataWordDetails[iString]);
				work.setConnotation(iValue);
				iString++;
			}		
		}
		
		return word;
	}
	
	/**
	 * そのほかの単語を読み込むために呼び出されるメソッドです。<br>
	 * このメソッドは、一行ずつ読み込んで情報を記録します。<br>
	 * それで、もらった情報をそれぞれセットします。<br>
	 * @param values　一回に受け取るデータ
	 * @param staticOthers その他の辞書
	 * @param isNewWord 次の行が新しい単語かのフラグ
	 * @param iType 品詞ごとに違うものを使うためのインデックス
	 * @param word 単語
	 * @return 単語
	 * @see com.calveza.ntalker.system.ErrorMessage
	 * @see com.calveza.ntalker.v.dictionary.statical.StaticOthers
	 * @see com.calveza.ntalker.v.dictionary.statical.StaticOthersDictionary
	 */
	public String readStaticOthers(String values, StaticOthersDictionary staticOthers, boolean[] isNewWord, int[] iType, String word) {
		HashMap<String,StaticWord> dic = staticOthers.getStaticDictionary();
		String[] staticInputData;
		
		// Only a line exactly equal to "*" ends the current entry; the next line becomes a key,
		// and the field index returns to the type slot.
		if (values.equals(ASTERISK_MARK)) {
			isNewWord[0] = true;
			iType[0] = TYPE;
			word = null;
		} else if ((word != null) && !isNewWord[0]){
			
			// Field lines come in fixed order, type, type detail, connection, meaning, matching
			// the constants 0 to 3. Each is split on '-' with empty pieces skipped, so "a--b"
			// appends "a" and "b".
			switch (iType[0]) {
			case TYPE:
				staticInputData = values.split(HYPHEN_MARK);
				for (String data: staticInputData) {
					if (!data.equals("")) {
						dic.get(word).getType().add(data);
					}
				}
				break;
			case TYPE_DETAIE:
				staticInputData = values.split(HYPHEN_MARK);
				for (String data: staticInputData) {
					if (!data.equals("")) {
						dic.get(word).getTypeDetail().add(data);
					}
				}
				break;
			case CONNECTION:
				staticInputData = values.split(HYPHEN_MARK);
				for (String data: staticInputData) {
					if (!data.equals("")) {
						((StaticOthers)dic.get(word)).getConnection().add(data);
					}
				}
				break;
			case MEANING:
				staticInputData = values.split(HYPHEN_MARK);
				for (String data: staticInputData) {
					if (!data.equals("")) {
						((StaticOthers)dic.get(word)).getMeaning().add(data);
					}
				}
				break;
			default:
				System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.IF_ELSE_ERROR][ErrorMessage.DIVERGE_VIOLATION_ERROR]);
				break;
			}
			// Advances even after the default branch, so every extra field line before the next
			// '*' prints the error and is dropped.
			iType[0]++;
		} else {
			// Key line: when the key already exists, its lists are kept, and the following field
			// lines append to them.
			word = values;
			
			if (!dic.containsKey(word)) {
				dic.put(word, new StaticOthers());
				dic.get(word).setWord(word);
			}
			
			isNewWord[0] = false;
		}
		
		// The caller must pass this back as word on the next call; it is null right after a '*'
		// line.
		return word;
	}
	
	/**
	 * 助動詞の単語を読み込むために呼び出されるメソッドです。<br>
	 * このメソッドは、一行ずつ読み込んで情報を記録します。<br>
	 * それで、もらった情報をそれぞれセットします。<br>
	 * @param values　一回に受け取るデータ
	 * @param staticAuxiliaryVerb 助動詞の辞書
	 * @param isNewWord 次の行が新しい単語かのフラグ
	 * @param iType 品詞ごとに違うものを使うためのインデックス
	 * @param word 単語
	 * @return 単語
	 * @see com.calveza.ntalker.system.ErrorMessage
	 * @see com.calveza.ntalker.v.dictionary.statical.StaticAuxiliaryVerb
	 * @see com.calveza.ntalker.v.dictionary.statical.StaticAuxiliaryVerbDictionary
	 */
	public String readStaticAuxiliaryVerb(String values, StaticAuxiliaryVerbDictionary staticAuxiliaryVerb, boolean[] isNewWord, int[] iType, String word) {
		HashMap<String,StaticWord> dic = staticAuxiliaryVerb.getStaticDictionary();
		String[] staticInputData;
		
		if (values.equals(ASTERISK_MARK)) {
			isNewWord[0] = true;
			iType[0] = A_VERB_TYPE;
			word = null;
		} else if ((word != null) && !isNewWord[0]){
			
			// Same state machine as readStaticOthers, with six field lines: type, type detail,
			// style, connection, default style, meaning.
			switch (iType[0]) {
			case A_VERB_TYPE:
				staticInputData = values.split(HYPHEN_MARK);
				for (String data: staticInputData) {
					if (!data.equals("")) {
						dic.get(word).getType().add(data);
					}
				}
				break;
			case A_VERB_TYPE_DETAIL:
				staticInputData = values.split(HYPHEN_MARK);
				for (String data: staticInputData) {
					if (!data.equals("")) {
						dic.get(word).getTypeDetail().add(data);
					}
				}
				break;
			case A_VERB_STYLE:
				staticInputData = values.split(HYPHEN_MARK);
				for (String data: staticInputData) {
					if (!data.equals("")) {
						((StaticAuxiliaryVerb)dic.get(word)).getStyle().add(data);
					}
				}
				break;
			case A_VERB_CONNECTION:
				staticInputData = values.split(HYPHEN_MARK);
				for (String data: staticInputData) {
					if (!data.equals("")) {
						((StaticAuxiliaryVerb)dic.get(word)).getConnection().add(data);
					}
				}
				break;
			case A_VERB_DEFAULT_STYLE:
				staticInputData = values.split(HYPHEN_MARK);
				for (String data: staticInputData) {
					if (!data.equals("")) {
						((StaticAuxiliaryVerb)dic.get(word)).getDefaultStyle().add(data);
					}
				}
				break;
			case A_VERB_MEANING:
				staticInputData = values.split(HYPHEN_MARK);
				for (String data: staticInputData) {
					if (!data.equals("")) {
						((StaticAuxiliaryVerb)dic.get(word)).getMeaning().add(data);
					}
				}
				break;
			default:
				System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.IF_ELSE_ERROR][ErrorMessage.DIVERGE_VIOLATION_ERROR]);
				break;
			}
			iType[0]++;
		} else {
			word = values;
			
			if (!dic.containsKey(word)) {
				// The entry is a StaticAuxiliaryVerb, which the casts in the later field cases
				// rely on.
				dic.put(word, new StaticAuxiliaryVerb());
				dic.get(word).setWord(word);
			}
			
			isNewWord[0] = false;
		}
		
		return word;
	}

	/**
	 * 活用語尾の単語を読み込むために呼び出されるメソッドです。<br>
	 * このメソッドは、一行ずつ読み込んで情報を記録します。<br>
	 * それで、もらった情報をそれぞれセットします。<br>
	 * @param values　一回に受け取るデータ
	 * @param staticConjugation 活用語尾の辞書
	 * @param isNewWord 次の行が新しい単語かのフラグ
	 * @param iType 品詞ごとに違うものを使うためのインデックス
	 * @param word 単語
	 * @return 単語
	 * @see com.calveza.ntalker.system.ErrorMessage
	 * @see com.calveza.ntalker.v.dictionary.statical.StaticConjugation
	 * @see com.calveza.ntalker.v.dictionary.statical.StaticConjugationDictionary
	 */
	public String readStaticConjugation(String values, StaticConjugationDictionary staticConjugation, boolean[] isNewWord, int[] iType, String word) {
		HashMap<String,StaticWord> dic = staticConjugation.getStaticDictionary();
		String[] staticInputData;
		
		// word is not cleared here, but because isNewWord becomes true, the next line still takes
		// the key branch and replaces it.
		if (values.equals(ASTERISK_MARK)) {
			isNewWord[0] = true;
			iType[0] = CONJUGATION_TYPE;
		} else if ((word != null) && !isNewWord[0]){			
			// Four field lines: type, type detail, style, default style; a fifth prints the error
			// message.
			switch (iType[0]) {
			case CONJUGATION_TYPE:
				staticInputData = values.split(HYPHEN_MARK);
				for (String data: staticInputData) {
					if (!data.equals("")) {
						dic.get(word).getType().add(data);
					}
				}
				break;
			case CONJUGATION_TYPE_DETAIL:
				staticInputData = values.split(HYPHEN_MARK);
				for (String data: staticInputData) {
					if (!data.equals("")) {
						dic.get(word).getTypeDetail().add(data);
					}
				}
				break;
			case CONJUGATION_STYLE:
				staticInputData = values.split(HYPHEN_MARK);
				for (String data: staticInputData) {
					if (!data.equals("")) {
						((StaticConjugation)dic.get(word)).getStyle().add(data);
					}
				}
				break;
			case CONJUGATION_DEFAULT_STYLE:
				staticInputData = values.split(HYPHEN_MARK);
				for (String data: staticInputData) {
					if (!data.equals("")) {
						((StaticConjugation)dic.get(word)).getDefaultStyle().add(data);
					}
				}
				break;
			default:
				System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.IF_ELSE_ERROR][ErrorMessage.DIVERGE_VIOLATION_ERROR]);
				break;
			}
			iType[0]++;
		} else {
			word = values;
			
			if (!dic.containsKey(word)) {
				dic.put(word, new StaticConjugation());
				dic.get(word).setWord(word);
			}
			
			isNewWord[0] = false;
		}
		
		return word;
	}
	
	/**
	 * 読み込むファイルのチェックのためにファイルを引数にとります。<br>
	 * ファイルの存在、読み込みの権限、ファイルのタイプをチェックします。<br>
	 * @param file チェックするFileオブジェクト
	 * @return 問題なければtrue、あればfalse
	 */
	public boolean checkBeforeReadFile(File file) {
		boolean isOk = false;
		
		// Checks run in the order exists, isFile, canRead, and only the first failure prints its
		// message; a directory, for example, reports IS_FILE_ERROR.
		if (file.exists()) {
			if (file.isFile()) {
				if (file.canRead()) {
					isOk = true;
				} else {
					System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.FILE_ERROR][ErrorMessage.CAN_READ_ERROR]);
				}
			} else {
				System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.FILE_ERROR][ErrorMessage.IS_FILE_ERROR]);
			}
		} else {
			System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.FILE_ERROR][ErrorMessage.IS_EXIST_ERROR]);
		}
		
		return isOk;
	}
}
