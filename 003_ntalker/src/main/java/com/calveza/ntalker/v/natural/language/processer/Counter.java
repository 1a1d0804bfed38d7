/*
 * Builds a ranked text report of the words in an EducatedDictionary, either all of them or only
 * those of one part of speech chosen by a COUNT_ constant. count first counts the matching
 * entries, then runs that many full scans of the map. In each scan, choose and compareFrequency
 * keep in the mostFrequentlyUsedWord fields the highest-frequency word not yet printed, using the
 * previously printed word held in the Former fields as a ceiling. outputOneLine formats each pick,
 * after which count copies it into the Former fields and resets the candidate. The four fields are
 * state shared across these calls, and count re-creates both holders at its start.
 */
package com.calveza.ntalker.v.natural.language.processer;

import com.calveza.ntalker.v.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.v.dictionary.educated.Word;
import com.calveza.ntalker.system.ErrorMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 学習対象となった辞書を集計し、使用回数をカウントするクラスです。
 */
public class Counter {
	/**
	 * すべての品詞を対象にした場合の定数です。
	 */
	final public static int COUNT_ALL_TYPE = 0;
	
	/**
	 * 名詞のみを対象にした場合の定数です。
	 */
	final public static int COUNT_ONLY_NOUN = 1;
	
	/**
	 * 動詞のみを対象にした場合の定数です。
	 */
	final public static int COUNT_ONLY_VERB = 2;
	
	/**
	 * 形容詞のみを対象にした場合の定数です。
	 */
	final public static int COUNT_ONLY_ADJECTIVE = 3;
	
	/**
	 * 形容動詞のみを対象にした場合の定数です。
	 */
	final public static int COUNT_ONLY_NA_ADJECTIVE = 4;
	
	/**
	 * 助動詞のみを対象にした場合の定数です。
	 */
	final public static int COUNT_ONLY_AUXILIARY_VERB = 5;
	
	/**
	 * 助詞のみを対象にした場合の定数です。
	 */
	final public static int COUNT_ONLY_PARTICLE = 6;
	
	/**
	 * 接続詞のみを対象にした場合の定数です。
	 */
	final public static int COUNT_ONLY_CONJUNCTION = 7;
	
	/**
	 * 指示語のみを対象にした場合の定数です。
	 */
	final public static int COUNT_ONLY_DEMONSTRATIVE = 8;
	
	/**
	 * 括弧のみを対象にした場合の定数です。
	 */
	final public static int COUNT_ONLY_BRACKET = 9;
	
	/**
	 * 語尾のみを対象にした場合の定数です。
	 */
	final public static int COUNT_ONLY_TERMINATION = 10;
	
	/**
	 * 疑問詞のみを対象にした場合の定数です。
	 */
	final public static int COUNT_ONLY_INTERROGATIVE = 11;
	
	/**
	 * 名詞を示す品詞分類の定数です。
	 */
	final public static String NOUN = "名詞";
	
	/**
	 * 動詞を示す品詞分類の定数です。
	 */
	final public static String VERB = "動詞";
	
	/**
	 * 形容詞を示す品詞分類の定数です。
	 */
	final public static String ADJECTIVE = "形容詞";
	
	/**
	 * 形容動詞を示す品詞分類の定数です。
	 */
	final public static String NA_ADJECTIVE = "形容動詞";
	
	/**
	 * 助動詞を示す品詞分類の定数です。
	 */
	final public static String AUXILIARY_VERB = "助動詞";
	
	/**
	 * 助詞を示す品詞分類の定数です。
	 */
	final public static String PARTICLE = "助詞";
	
	/**
	 * 接続詞を示す品詞分類の定数です。
	 */
	final public static String CONJUNCTION = "接続詞";
	
	/**
	 * 指示語を示す品詞分類の定数です。
	 */
	final public static String DEMONSTRATIVE = "指示語";
	
	/**
	 * 括弧を示す品詞分類の定数です。
	 */
	final public static String BRACKET = "括弧";
	
	/**
	 * 語尾を示す品詞分類の定数です。
	 */
	final public static String TERMINATION = "語尾";
	
	/**
	 * 疑問詞を示す品詞分類の定数です。
	 */
	final public static String INTERROGATIVE = "疑問詞";
	
	/**
	 * 集計結果のメッセージ出力時に使用するスラッシュ記号の定数です。
	 */
	final public static String PARTS_OF_RESULT_MESSAGE_SLASH＿MARK = "/";
	
	/**
	 * 集計結果のメッセージ出力時に使用するタブの定数です。
	 */
	final public static String PARTS_OF_RESULT_MESSAGE_TAB = "\t";
	
	/**
	 * 集計結果のメッセージ出力時に使用する「使用回数:」の文字列の定数です。
	 */
	final public static String PARTS_OF_RESULT_MESSAGE_USED_TIME_EQUALS = "使用回数:" + PARTS_OF_RESULT_MESSAGE_TAB;
	
	/**
	 * 集計結果のメッセージ出力時に1ループ最後に入れる改行コードの定数です。
	 */
	final public static String PARTS_OF_RESULT_MESSAGE_INDENT = "\n";
	
	/**
	 * 最頻値ワード
	 */
	private Word mostFrequentlyUsedWord;
	
	/**
	 * 直前に出力した最頻値ワード
	 */
	private Word mostFrequentlyUsedWordFormer;
	
	/**
	 * 最頻値ワードの教育済み辞書内でのインデックス
	 */
	private int indexOfMostFrequentlyUsedWord;
	
	/**
	 * 直前に出力した最頻値ワードの教育済み辞書内でのインデックス
	 */
	private int indexOfMostFrequentlyUsedWordFormer;
	
	/**
	 * 学習対象となった辞書を集計し、使用回数をカウントし、結果メッセージを返却します。
	 * @param _educatedDictionary 学習対象となった辞書の情報を持ったEducatedDictionaryクラス
	 * @param _dataClassification 集計対象とするデータの分類(品詞情報)を示した定数
	 * @return 集計結果
	 */
	public String count( EducatedDictionary _educatedDictionary, int _dataClassification ) {
		StringBuilder result = new StringBuilder();
		
		// Fresh holders for this call; choose compares the previous pick's word with the empty
		// string to tell whether a round is the first.
		this.setMostFrequentlyUsedWord( new Word() );
		this.getMostFrequentlyUsedWord().setRelativeWords( null );
		this.setIndexOfMostFrequentlyUsedWord( -1 );
		
		this.setMostFrequentlyUsedWordFormer( new Word() );
		this.getMostFrequentlyUsedWordFormer().setRelativeWords( null );
		this.setIndexOfMostFrequentlyUsedWordFormer( -1 );
		
		HashMap<String, Word> educatedDictionary = _educatedDictionary.getEducatedDictionary();
		
		// An empty dictionary skips both passes, and the method returns an empty string.
		if ( educatedDictionary.size() > 0 ) {
			// First pass: this total fixes how many ranking rounds run, and so how many entries
			// the report has.
			int sumOfNumberOfWords = 0;
			
			String tempKey;
			Word currentWord;
			
			tempKey = null;
			currentWord = null;
			
			for ( Iterator<String> iterator = educatedDictionary.keySet().iterator(); iterator.hasNext(); ) {
				tempKey = iterator.next();
				
				currentWord = educatedDictionary.get( tempKey );
				
				// Here noun, particle, conjunction, demonstrative, bracket, termination and
				// interrogative need an exact type match, while verb, adjective, na-adjective and
				// auxiliary verb accept any type that starts with the constant.
				switch ( _dataClassification ) {
					case Counter.COUNT_ALL_TYPE :
						sumOfNumberOfWords += 1;
						break;
						
					case Counter.COUNT_ONLY_NOUN :
						if ( currentWord.getType().equals( Counter.NOUN ) ) {
							sumOfNumberOfWords += 1;
						}
						break;
							
					case Counter.COUNT_ONLY_VERB :
						if ( currentWord.getType().indexOf( Counter.VERB ) == 0 ) {
							sumOfNumberOfWords += 1;
						}
						break;
						
					case Counter.COUNT_ONLY_ADJECTIVE :
						if ( currentWord.getType().indexOf( Counter.ADJECTIVE ) == 0 ) {
							sumOfNumberOfWords += 1;
						}
						break;
						
					case Counter.COUNT_ONLY_NA_ADJECTIVE :
						if ( currentWord.getType().indexOf( Counter.NA_ADJECTIVE ) == 0 ) {
							sumOfNumberOfWords += 1;
						}						
						break;
						
					case Counter.COUNT_ONLY_AUXILIARY_VERB :
						if ( currentWord.getType().indexOf( Counter.AUXILIARY_VERB ) == 0 ) {
							sumOfNumberOfWords += 1;
						}
						break;
						
					case Counter.COUNT_ONLY_PARTICLE :
						if ( currentWord.getType().equals( Counter.PARTICLE ) ) {
							sumOfNumberOfWords += 1;
						}
						break;
						
					case Counter.COUNT_ONLY_CONJUNCTION :
						if ( currentWord.getType().equals( Counter.CONJUNCTION ) ) {
							sumOfNumberOfWords += 1;
						}
						break;
						
					case Counter.COUNT_ONLY_DEMONSTRATIVE :
						if ( currentWord.getType().equals( Counter.DEMONSTRATIVE ) ) {
							sumOfNumberOfWords += 1;
						}
						break;
						
					case Counter.COUNT_ONLY_BRACKET :
						if ( currentWord.getType().equals( Counter.BRACKET ) ) {
							sumOfNumberOfWords += 1;
						}
						break;
						
					case Counter.COUNT_ONLY_TERMINATION :
						if ( currentWord.getType().equals( Counter.TERMINATION ) ) {
							sumOfNumberOfWords += 1;
						}
						break;
						
					case Counter.COUNT_ONLY_INTERROGATIVE :
						if ( currentWord.getType().equals( Counter.INTERROGATIVE ) ) {
							sumOfNumberOfWords += 1;
						}
						break;
						
					// An unknown classification prints the range error once per entry and leaves
					// the sum at 0, so the ranking loop never runs and the result is empty.
					default :
						System.out.println( ErrorMessage.ERROR_MESSAGE[ ErrorMessage.RANGE_ERROR][ErrorMessage.IS_OUT_OF_RANGE ] );
						
						break;
				}
			}
			
			// Each round rescans the whole map and prints one word, so the work is rounds times
			// entries. The iteration order must stay the same across scans, because ties are
			// broken by position.
			for ( int i = 0; i < sumOfNumberOfWords; i++ ) {
				String key;
				int indexOfCurrentWord;
				
				key = null;
				// Position of the entry in iteration order, counted from 0 in every round; choose
				// uses it to break ties between equal frequencies.
				indexOfCurrentWord = 0;
				
				for ( Iterator<String> iterator = educatedDictionary.keySet().iterator(); iterator.hasNext(); ) {
					key = iterator.next();
					
					currentWord = educatedDictionary.get( key );
					
					switch ( _dataClassification ) {
						case Counter.COUNT_ALL_TYPE :		
							this.choose( this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, indexOfCurrentWord );
							
							indexOfCurrentWord += 1;
							break;
							
						// Each filtered case goes through judgeIfTypeOfTheWordIsAccordToOption,
						// which matches every class by prefix. The position is advanced for every
						// entry, matching or not, so it stays the same for an entry across rounds.
						case Counter.COUNT_ONLY_NOUN :
							this.judgeIfTypeOfTheWordIsAccordToOption( this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, indexOfCurrentWord, Counter.NOUN );
							
							indexOfCurrentWord += 1;							
							break;
								
						case Counter.COUNT_ONLY_VERB :
							this.judgeIfTypeOfTheWordIsAccordToOption( this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, indexOfCurrentWord, Counter.VERB );
							
							indexOfCurrentWord += 1;
							break;
							
						case Counter.COUNT_ONLY_ADJECTIVE :
							this.judgeIfTypeOfTheWordIsAccordToOption( this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, indexOfCurrentWord, Counter.ADJECTIVE );
							
							indexOfCurrentWord += 1;
							break;
							
						case Counter.COUNT_ONLY_NA_ADJECTIVE :
							this.judgeIfTypeOfTheWordIsAccordToOption( this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, indexOfCurrentWord, Counter.NA_ADJECTIVE );
							
							indexOfCurrentWord += 1;
							break;
							
						case Counter.COUNT_ONLY_AUXILIARY_VERB :
							this.judgeIfTypeOfTheWordIsAccordToOption( this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, indexOfCurrentWord, Counter.AUXILIARY_VERB );
							
							indexOfCurrentWord += 1;
							break;
							
						case Counter.COUNT_ONLY_PARTICLE :
							this.judgeIfTypeOfTheWordIsAccordToOption( this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, indexOfCurrentWord, Counter.PARTICLE );
							
							indexOfCurrentWord += 1;
							break;
							
						case Counter.COUNT_ONLY_CONJUNCTION :
							this.judgeIfTypeOfTheWordIsAccordToOption( this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, indexOfCurrentWord, Counter.CONJUNCTION );
							
							indexOfCurrentWord += 1;
							break;
							
						case Counter.COUNT_ONLY_DEMONSTRATIVE :
							this.judgeIfTypeOfTheWordIsAccordToOption( this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, indexOfCurrentWord, Counter.DEMONSTRATIVE );
							
							indexOfCurrentWord += 1;
							break;
							
						case Counter.COUNT_ONLY_BRACKET :
							this.judgeIfTypeOfTheWordIsAccordToOption( this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, indexOfCurrentWord, Counter.BRACKET );
							
							indexOfCurrentWord += 1;
							break;
							
						case Counter.COUNT_ONLY_TERMINATION :
							this.judgeIfTypeOfTheWordIsAccordToOption( this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, indexOfCurrentWord, Counter.TERMINATION );
							
							indexOfCurrentWord += 1;
							break;
							
						case Counter.COUNT_ONLY_INTERROGATIVE :
							this.judgeIfTypeOfTheWordIsAccordToOption( this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, indexOfCurrentWord, Counter.INTERROGATIVE );
							
							indexOfCurrentWord += 1;
							break;
				
						default :
							System.out.println( ErrorMessage.ERROR_MESSAGE[ ErrorMessage.RANGE_ERROR][ErrorMessage.IS_OUT_OF_RANGE ] );
							
							break;
					}			
				}
				
				// After the first round, a round that picks no word yields an entry built from the
				// reset values (empty type and word, frequency 0). The empty previous word then
				// makes the next round start again without a ceiling.
				result.append( this.outputOneLine( this.getMostFrequentlyUsedWord() ) );
				
				// Fields are copied rather than the reference reassigned, so the reset of the
				// candidate below does not also clear the previous pick that the next round uses
				// as its ceiling.
				this.getMostFrequentlyUsedWordFormer().setWord( this.getMostFrequentlyUsedWord().getWord() );
				this.getMostFrequentlyUsedWordFormer().setType( this.getMostFrequentlyUsedWord().getType() );
				this.getMostFrequentlyUsedWordFormer().setFrequency( this.getMostFrequentlyUsedWord().getFrequency() );
				this.setIndexOfMostFrequentlyUsedWordFormer( this.getIndexOfMostFrequentlyUsedWord() );
				
				// Frequency 0 lets any word with a non-negative frequency become the next round's
				// first candidate, since compareFrequency replaces the candidate on
				// greater-or-equal.
				this.getMostFrequentlyUsedWord().setWord( "" );
				this.getMostFrequentlyUsedWord().setType( "" );
				this.getMostFrequentlyUsedWord().setFrequency( 0 );
				this.setIndexOfMostFrequentlyUsedWord( -1 );
			}
		}
		
		return result.toString();
	}
	
	/**
	 * 引数で渡されたワードデータの情報が出力対象となるかどうかを判定し、
	 * 出力対象となるのであれば出力対象情報を保存します。
	 * @param _mostFrequencyWord 出力対象となる最頻値ワード
	 * @param _mostFrequencyWordFormer	直前に選ばれた最頻値ワード
	 * @param _currentWordData	現在処理対象となっているワードデータ
	 * @param _index 現在処理対象となっているワードデータの配列内でのインデックス番号
	 */
	public void choose( Word _mostFrequencyWord, Word _mostFrequencyWordFormer, Word _currentWordData, int _index ) {
		// A word is eligible only if it ranks below the previous pick, meaning lower frequency, or
		// equal frequency at an earlier position. Example: A=5 at position 0, C=3 at position 1
		// and B=5 at position 2, after B was printed. A passes because 5 equals 5 and 0 < 2, C
		// passes because 3 < 5, and B is skipped as the previous word; compareFrequency then keeps
		// A over C.
		boolean mostFrequencyWordFormerisNull = _mostFrequencyWordFormer.getWord().equals( "" );
		boolean currentWordIsMostFrequencyWordFormer = _mostFrequencyWordFormer.getWord().equals( _currentWordData.getWord() );
		boolean currentWordIsSmallerThanMostFrequentlyUsedWord = _currentWordData.getFrequency() < _mostFrequencyWord.getFrequency();
		boolean currentWordIsBiggerThanMostFrequentlyUsedWordFormer = _currentWordData.getFrequency() > _mostFrequencyWordFormer.getFrequency();
		boolean frequencyOfCurrentWordEqualsToThatOfMostFrequentlyUsedWordFormer = _currentWordData.getFrequency() == _mostFrequencyWordFormer.getFrequency();
		
		// First round: there is no ceiling, so every entry is offered to compareFrequency.
		if ( mostFrequencyWordFormerisNull ) {
			this.compareFrequency( _currentWordData, currentWordIsSmallerThanMostFrequentlyUsedWord, _index );
		}
		else if ( ! currentWordIsMostFrequencyWordFormer && ! currentWordIsBiggerThanMostFrequentlyUsedWordFormer ) {
			if ( frequencyOfCurrentWordEqualsToThatOfMostFrequentlyUsedWordFormer ) {
				// Equal frequency is allowed only at an earlier position. Within a round, ties go
				// to the later position, so equal words are printed from the last position
				// backwards.
				if ( _index < this.getIndexOfMostFrequentlyUsedWordFormer() ) {
					this.compareFrequency( _currentWordData, currentWordIsSmallerThanMostFrequentlyUsedWord, _index );
				}
			}
			else {
				this.compareFrequency( _currentWordData, currentWordIsSmallerThanMostFrequentlyUsedWord, _index );
			}
		}
	}
	
	/**
	 * 現在処理対象となっているワードとフラグ変数から出力対象の有無を判定し、
	 * 出力対象となるのであれば最頻値ワードとして保存します。
	 * @param _currentWordData 現在処理対象となっているワードデータ
	 * @param _currentWordIsSmallerThanMostFrequencyWord 「ワードの出現頻度」が「出力対象となる最頻値ワードの出現頻度」より小さいか否か(trueならば「ワードの出現頻度」は小さく(小さいワードを見つけた時)、falseならば大きく(大きいワードを見つけた時))
	 * @param _index 現在処理対象となっているワードデータの配列内でのインデックス番号
	 */
	public void compareFrequency( Word _currentWordData, boolean _currentWordIsSmallerThanMostFrequencyWord, int _index ) {			
		// Replaces the candidate when the current frequency is greater than or equal to the
		// candidate's, so among equal frequencies the entry seen last in the scan wins. The flag
		// was computed in choose from the candidate as it stood just before this call.
		if ( ! _currentWordIsSmallerThanMostFrequencyWord ) {
			this.getMostFrequentlyUsedWord().setWord( _currentWordData.getWord() );
			this.getMostFrequentlyUsedWord().setType( _currentWordData.getType() );
			this.getMostFrequentlyUsedWord().setFrequency( _currentWordData.getFrequency() );
			// The next round reads this stored position as the previous pick's index when it
			// breaks ties.
			this.setIndexOfMostFrequentlyUsedWord( _index );
		}
	}
	
	/**
	 * 引数で渡されたワードを集計結果の1件分の文字列に整形します。
	 * @param _work 処理対象のワード
	 * @return 整形した集計結果の文字列
	 */
	public String outputOneLine( Word _work ) {
		// Each entry spans two lines: the type, a newline, a tab, the word, a tab, 使用回数: with a
		// tab, the frequency, and a closing newline. For example, type 名詞, word 犬 and frequency 3
		// give 名詞 on one line and the indented 犬 with 使用回数: 3 on the next.
		StringBuilder oneLineOfResult = new StringBuilder();
		
		oneLineOfResult.append( _work.getType() );
		
		oneLineOfResult.append( Counter.PARTS_OF_RESULT_MESSAGE_INDENT );
		oneLineOfResult.append( Counter.PARTS_OF_RESULT_MESSAGE_TAB );
		
		oneLineOfResult.append( _work.getWord() );
		oneLineOfResult.append( Counter.PARTS_OF_RESULT_MESSAGE_TAB );
		
		oneLineOfResult.append( Counter.PARTS_OF_RESULT_MESSAGE_USED_TIME_EQUALS );
		
		oneLineOfResult.append( _work.getFrequency() );
		
		oneLineOfResult.append( Counter.PARTS_OF_RESULT_MESSAGE_INDENT );
		
		return oneLineOfResult.toString();
	}
	
	/**
	 * 処理対象とされたワードのデータタイプが出力オプションに従うかどうかを判定し、もし従うのであれば
	 * ワードの出現頻度によって出力対象となるかどうかを判断します。
	 * @param _mostFrequencyWord 出力対象となる最頻値ワード
	 * @param _mostFrequencyWordFormer 直前に選ばれた最頻値ワード
	 * @param _currentWordData 現在処理対象となっているワードデータ
	 * @param _index 現在処理対象となっているワードデータの配列内でのインデックス番号
	 * @param _typeDefinedByTheOption 出力オプションにより定義された文字列
	 * @return true 処理対象の単語が出力オプションに定義されたデータタイプに従う場合
	 * @return false 処理対象の単語が出力オプションに定義されたデータタイプに従わない場合
	 */
	public boolean judgeIfTypeOfTheWordIsAccordToOption( Word _mostFrequencyWord, Word _mostFrequencyWordFormer, Word _currentWordData, int _index, String _typeDefinedByTheOption ) {
		// A type equal to the constant or starting with it passes, because indexOf returns 0 only
		// for a match at the start.
		boolean isChosen = false;
		
		// True means only that choose was called, not that the word became the candidate; count
		// ignores the return value.
		if ( _currentWordData.getType().indexOf( _typeDefinedByTheOption ) == 0 ) {
			this.choose( _mostFrequencyWord, _mostFrequencyWordFormer, _currentWordData, _index );
			
			isChosen = true;
		}
		else {
			isChosen = false;
		}
		
		return isChosen;		
	}
	
	/**
	 * 引数で渡されたワードの複製を、出現頻度に応じた位置でリストに挿入します。
	 * @param _resultOfSort 挿入先のリスト
	 * @param _currentWordData 挿入するワードデータ
	 */
	public void sort( ArrayList<Word> _resultOfSort, Word _currentWordData ) {
		// Empty list: the copy becomes the only element.
		if ( _resultOfSort.size() <= 0 ) {
			_resultOfSort.add( new Word() );
			
			int index = _resultOfSort.size() - 1;
			
			_resultOfSort.get( index ).setRelativeWords( null );
			_resultOfSort.get( index ).setWord( _currentWordData.getWord() );
			_resultOfSort.get( index ).setType( _currentWordData.getType() );
			_resultOfSort.get( index ).setFrequency( _currentWordData.getFrequency() );
		}
		else {
			// Keeps the list in descending frequency by inserting at the first position whose
			// frequency is lower than the new one, or at the end. Example: frequencies 5, 3, 3, 1
			// with a new 3 give 5, 3, 3, 3, 1, since the new word goes after every entry with the
			// same or higher frequency.
			for ( int i = 0; i < _resultOfSort.size(); i++ ) {
				// A fresh copy is built on each pass, but at most one is inserted. Every insertion
				// is followed by break, so the grown list is not iterated again.
				Word work = new Word();
				
				work.setRelativeWords( null );
				work.setWord( _currentWordData.getWord() );
				work.setType( _currentWordData.getType() );
				work.setFrequency( _currentWordData.getFrequency() );
				
				if ( work.getFrequency() > _resultOfSort.get( i ).getFrequency() ) {
					_resultOfSort.add( i, work );
					break;
				}
				else {
					if ( ( i + 1 ) < _resultOfSort.size() ) {
						// Looks one element ahead, so a word that fits just after position i is
						// placed before the next pass.
						if ( work.getFrequency() > _resultOfSort.get( i + 1 ).getFrequency() ) {
							_resultOfSort.add( i + 1, work );
							break;
						}
					}
					else {
						// Reached at the last element when no smaller frequency was found, so the
						// copy is appended at the end.
						_resultOfSort.add( i + 1, work );
						break;
					}
				}
			}
		}
	}

	/**
	 * mostFrequentlyUsedWordを取得します.
	 * @return mostFrequentlyUsedWord
	 */
	public Word getMostFrequentlyUsedWord() {
		// choose and compareFrequency write into the object returned here, so it must not be null
		// when count's ranking loop runs.
		return mostFrequentlyUsedWord;
	}

	/**
	 * mostFrequentlyUsedWordを設定します.
	 * @param mostFrequentlyUsedWord mostFrequentlyUsedWord
	 */
	public void setMostFrequentlyUsedWord( Word mostFrequentlyUsedWord ) {
		// count passes a new Word here at the start of each call, so a holder set beforehand is
		// replaced.
		this.mostFrequentlyUsedWord = mostFrequentlyUsedWord;
	}

	/**
	 * mostFrequentlyUsedWordFormerを取得します.
	 * @return mostFrequentlyUsedWordFormer
	 */
	public Word getMostFrequentlyUsedWordFormer() {
		// After each round, count copies the candidate's word, type and frequency into this object
		// instead of sharing the candidate's reference.
		return mostFrequentlyUsedWordFormer;
	}

	/**
	 * mostFrequentlyUsedWordFormerを設定します.
	 * @param mostFrequentlyUsedWordFormer mostFrequentlyUsedWordFormer
	 */
	public void setMostFrequentlyUsedWordFormer( Word mostFrequentlyUsedWordFormer ) {
		this.mostFrequentlyUsedWordFormer = mostFrequentlyUsedWordFormer;
	}

	/**
	 * indexOfMostFrequentlyUsedWordを取得します.
	 * @return indexOfMostFrequentlyUsedWord
	 */
	public int getIndexOfMostFrequentlyUsedWord() {
		// count sets this to -1 before each round; it holds the position of the current candidate.
		return indexOfMostFrequentlyUsedWord;
	}

	/**
	 * indexOfMostFrequentlyUsedWordを設定します.
	 * @param indexOfMostFrequentlyUsedWord indexOfMostFrequentlyUsedWord
	 */
	public void setIndexOfMostFrequentlyUsedWord( int indexOfMostFrequentlyUsedWord ) {
		this.indexOfMostFrequentlyUsedWord = indexOfMostFrequentlyUsedWord;
	}

	/**
	 * indexOfMostFrequentlyUsedWordFormerを取得します.
	 * @return indexOfMostFrequentlyUsedWordFormer
	 */
	public int getIndexOfMostFrequentlyUsedWordFormer() {
		// choose reads this to admit equal-frequency words only at an earlier position than the
		// previous pick.
		return indexOfMostFrequentlyUsedWordFormer;
	}

	/**
	 * indexOfMostFrequentlyUsedWordFormerを設定します.
	 * @param indexOfMostFrequentlyUsedWordFormer indexOfMostFrequentlyUsedWordFormer
	 */
	public void setIndexOfMostFrequentlyUsedWordFormer( int indexOfMostFrequentlyUsedWordFormer ) {
		// count copies the candidate's index here after each round; it is -1 before the first
		// round.
		this.indexOfMostFrequentlyUsedWordFormer = indexOfMostFrequentlyUsedWordFormer;
	}
}
