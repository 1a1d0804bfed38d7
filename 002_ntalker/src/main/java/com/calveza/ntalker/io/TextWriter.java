/*
 * Writes an EducatedDictionary to a line-oriented text file and checks a target file before
 * saving. write walks the dictionary map and emits one line per Word. Each line holds four fields,
 * each followed by the marker "#,", then for every relative word nine fields, each followed by
 * "#\"" and closed by "#:". checkBeforeWriteFile works on its own. It accepts an existing path
 * only if it is a readable, writable regular file, or creates the file when it is absent, printing
 * an ErrorMessage text when a check fails.
 */
package com.calveza.ntalker.io;

import com.calveza.ntalker.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.dictionary.educated.RelativeWord;
import com.calveza.ntalker.dictionary.educated.Word;
import com.calveza.ntalker.system.ErrorMessage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * テキストファイルに書き込むクラスです。
 * 主にXMLともCSVとも言えるテキストファイルに変換するときに使います。
 */
public class TextWriter {
	/** 句点 */
	public static final String PERIOD = "。";
	
	/** CSVを区切る記号 */
	public static final String COMMA = "#,";
	
	/** 二重引用符 */
	public static final String DOUBLE_QUOTATION = "#\"";
	
	/** 一重引用符 */
	public static final String APOSTROPHE = "#'";
	
	/** CSVを区切る記号 */
	public static final String SEMI_COLON = "#;";
	
	/** コロン */
	public static final String COLON = "#:";
	
	/** アスタリスク */
	public static final String ASTERISK_MARK = "*";
	
	/** ハイフォン */
	public static final String HYPHEN_MARK = "-";
	
	/** イーコール */
	public static final String EQUAL_MARK = "=";

	/** 読点記号 */
	public static final String COMMA_MARK = ",";
	
	/** ピリオド */
	public static final String PERIOD_MARK = ".";

	public static final int TYPE = 0;
	public static final int TYPE_DETAIE = 1;
	public static final int CONNECTION = 2;
	public static final int MEANING = 3;
	
	public static final int A_VERB_TYPE = 0;
	public static final int A_VERB_TYPE_DETAIL = 1;
	public static final int A_VERB_STYLE = 2;
	public static final int A_VERB_CONNECTION = 3;
	public static final int A_VERB_DEFAULT_STYLE = 4;
	public static final int A_VERB_MEANING = 5;
	
	public static final int CONJUGATION_TYPE = 0;
	public static final int CONJUGATION_TYPE_DETAIL = 1;
	public static final int CONJUGATION_STYLE = 2;
	public static final int CONJUGATION_DEFAULT_STYLE = 3;


	/**
	 * Educated Dictionariesの辞書をテキストファイルに書き込むメソッドです。
	 * 
	 * @param value　学習辞書のインスタンス
	 * @param path　辞書を書き込むパス
	 */
	public boolean write(Object value, String path){
		/** 書き込む学習辞書のインスタンスです。 */
		EducatedDictionary ed;
		/** 書き込む単語のインスタンスです。 */
		Word word;
		/** 関連語のインスタンスです。 */
		RelativeWord rword;
		
		/** 返り値を設定します。 */
		boolean result = false;
		/** 外部辞書のパス */
		File outputFile;

		/** 実際に使う文字列を格納するパッファです。 */
		StringBuilder builder;
		/** 読み込まれたコレクションのメソッド */
		Iterator<String> iterator;
		
        /* 書き込むファイルを指定します。 */
		outputFile = new File(path);

		/* 外部出力の準備です。書き込み専用のバッファライターは、失敗しても閉じます。 */
		try (BufferedWriter bw = new BufferedWriter(new FileWriter(outputFile))) {
			
			/* 学習辞書のときだけ書き込みます。 */
			if(value instanceof EducatedDictionary){
				// Any other value type skips this block, so the file is still opened and truncated
				// to empty and the method still returns true.
				ed = (EducatedDictionary)value;
				// The map is read in place; lines come out in HashMap iteration order, so the word
				// order in the file is not stable between runs.
				HashMap<String, Word > dictionary = ed.getEducatedDictionary();
				/* コレクションの要素をバッファーに格納します。 */
				iterator = dictionary.keySet().iterator();
				
				while(iterator.hasNext()){
					String keyword = iterator.next();
					word = dictionary.get(keyword);

					builder = new StringBuilder();

					// Values are written without escaping, so a field that itself contains "#,"
					// cannot be told apart from a separator when the line is split again.
					builder.append(word.getWord());
					builder.append(COMMA);

					builder.append(word.getType());
					builder.append(COMMA);

					// Example: word 猫, type 名詞, frequency 3, usedWith は and no relative words
					// gives the line 猫#,名詞#,3#,は#, with a trailing marker.
					builder.append(Integer.toString(word.getFrequency()));
					builder.append(COMMA);
					
					builder.append(word.getUsedWith());
					builder.append(COMMA);
					
					/* コレクションの要素をバッファーに格納します。 */
					Iterator<String> iteratorOfRelativeWord = word.getRelativeWords().keySet().iterator();
					// Each relative word adds nine fields in this fixed order (word, type, left,
					// right, relation, synonym, antonym, causality, connotation), so any reader
					// must split in the same order.
					while(iteratorOfRelativeWord.hasNext()){
						String keyOfRelativeWord = iteratorOfRelativeWord.next();
						rword = word.getRelativeWords().get(keyOfRelativeWord);
						
						builder.append(rword.getWord());
						builder.append(DOUBLE_QUOTATION);
						builder.append(rword.getType());
						builder.append(DOUBLE_QUOTATION);
						builder.append(Boolean.toString(rword.isBesideLeft()));
						builder.append(DOUBLE_QUOTATION);
						builder.append(Boolean.toString(rword.isBesideRight()));
						builder.append(DOUBLE_QUOTATION);
						builder.append(Integer.toString(rword.getRelation()));
						builder.append(DOUBLE_QUOTATION);
						builder.append(Integer.toString(rword.getSynonym()));
						builder.append(DOUBLE_QUOTATION);
						builder.append(Integer.toString(rword.getAntonym()));
						builder.append(DOUBLE_QUOTATION);
						builder.append(Integer.toString(rword.getCausality()));
						builder.append(DOUBLE_QUOTATION);
						builder.append(Integer.toString(rword.getConnotation()));
						builder.append(DOUBLE_QUOTATION);
						
						/* RelativeWordの区切りです。 */
						builder.append(COLON);
					}

					/* 一単語を一行として書き込みます。 */
					bw.write(builder.toString());
					// BufferedWriter.newLine writes the platform line separator, so the file's
					// line endings depend on the system it was saved on.
					bw.newLine();
				}
			}
			/* バッファを書き出して閉じます。 */
			bw.flush();
			bw.close();
			/* 書き終えたときだけ成功を返します。 */
			result = true;
		} catch (IOException e) {
			/* ここの関しては、ファイル書き込みとストリーム変換で「Throws」された例外処理です。 */
			System.out.println(e.toString());
		}
		// false only when opening or writing threw an IOException, whose text has been printed to
		// standard output.
		return result;
	}
	
	/**
	 * 保存する前に、そのファイルを元から存在しているか、またその読み書きの可否を見るメソットです。
	 * 存在しない場合はファイルを作成します。
	 * 
	 * @param writeFile　確認するファイルです。
	 * @return　書き込みOKかNOかです。
	 */
	public boolean checkBeforeWriteFile(File writeFile){
        boolean result = false;
        
        // The checks are nested, so only the first one that fails picks the printed message and
        // the later ones are not evaluated.
        if(writeFile.exists() == true){
        	if(writeFile.isFile() == true){
        		if(writeFile.canRead() == true){
        			if(writeFile.canWrite() == true){
        				result = true;
        			}else{
        				System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.FILE_ERROR][ErrorMessage.CAN_WRITE_ERROR]);
        				result = false;
        			}
        		}else{
        			System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.FILE_ERROR][ErrorMessage.CAN_READ_ERROR]);
        			result = false;
        		}
        	}else{
        		System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.FILE_ERROR][ErrorMessage.IS_FILE_ERROR]);
        		result = false;
        	}
        }else{
			// A missing file is reported and then created; the result depends only on whether
			// createNewFile throws, not on the boolean it returns.
			System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.FILE_ERROR][ErrorMessage.IS_EXIST_ERROR]);
			try {
				writeFile.createNewFile();
				result = true;
			} catch (IOException e) {
    			System.out.println(e.toString());
    			result = false;
			}
        }
        
		return result;
	}
	
}
