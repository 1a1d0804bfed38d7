package com.calveza.ntalker.natural.language.processer;

import com.calveza.ntalker.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.dictionary.educated.Word;
import com.calveza.ntalker.system.ErrorMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Kind = Processer
 * 
 *         "Counter.java" provides functions to analyze the learned words
 *         which a user of the application inputs before
 */
public class Counter
{
	/**
	 * define the constants as bellow
	 */
	public static final int COUNT_ALL_TYPE = 0;
	public static final int COUNT_ONLY_NOUN = 1;
	public static final int COUNT_ONLY_VERB = 2;
	public static final int COUNT_ONLY_ADJECTIVE = 3;
	public static final int COUNT_ONLY_NA_ADJECTIVE = 4;
	public static final int COUNT_ONLY_AUXILIARY_VERB = 5;
	public static final int COUNT_ONLY_PARTICLE = 6;
	public static final int COUNT_ONLY_CONJUNCTION = 7;
	public static final int COUNT_ONLY_DEMONSTRATIVE = 8;
	public static final int COUNT_ONLY_BRACKET = 9;
	public static final int COUNT_ONLY_TERMINATION = 10;
	public static final int COUNT_ONLY_INTERROGATIVE = 11;
	
	/**
	 * types of words
	 */
	public static final String NOUN = "名詞";
	public static final String VERB = "動詞";
	public static final String ADJECTIVE = "形容詞";
	public static final String NA_ADJECTIVE = "形容動詞";
	public static final String AUXILIARY_VERB = "助動詞";
	public static final String PARTICLE = "助詞";
	public static final String CONJUNCTION = "接続詞";
	public static final String DEMONSTRATIVE = "指示語";
	public static final String BRACKET = "括弧";
	public static final String TERMINATION = "語尾";
	public static final String INTERROGATIVE = "疑問詞";

	/**
	 * parts of result message
	 */
	public static final String PARTS_OF_RESULT_MESSAGE_SLASH＿MARK = "/";
	public static final String PARTS_OF_RESULT_MESSAGE_TAB = "\t";
	public static final String PARTS_OF_RESULT_MESSAGE_USED_TIME_EQUALS = "使用回数:" + PARTS_OF_RESULT_MESSAGE_TAB;
	public static final String PARTS_OF_RESULT_MESSAGE_INDENT = "\n";
	
	/**
	 * The word used most frequently
	 */
	private Word mostFrequentlyUsedWord = null;
	
	/**
	 * The word used most frequently just before the one mentioned before.
	 */
	private Word mostFrequentlyUsedWordFormer = null;

	/**
	 * The index of the word used most frequently
	 */
	private int indexOfMostFrequentlyUsedWord;
	
	/**
	 * The index of the word used most frequently just before the one mentioned before.
	 */
	private int indexOfMostFrequentlyUsedWordFormer;
	
	/**
	 * Lists the words of the dictionary which match the option,
	 * ordered from the most frequently used one
	 * 
	 * @param dictionary
	 * @param option
	 * @return
	 */
	public String count(EducatedDictionary dictionary, int option) 
	{
		StringBuilder result = new StringBuilder();			//Stock analysis result
		
		int counter = 0;									//to count the number of words in the dictionary
		
		this.setMostFrequentlyUsedWord(new Word());
		this.getMostFrequentlyUsedWord().setRelativeWords(null);
		this.setIndexOfMostFrequentlyUsedWord(-1);
		this.setMostFrequentlyUsedWordFormer(new Word());
		this.getMostFrequentlyUsedWordFormer().setRelativeWords(null);
		this.setIndexOfMostFrequentlyUsedWordFormer(-1);
		
		String tempKey = "";
		Word currentWord = null;			// to store a word object temporarily
		
		HashMap<String, Word> eduDic = dictionary.getEducatedDictionary();
		// Get size of dictionary
		if(eduDic.size() > 0)
		{			
			// count the number of words in the dictionary
			Iterator<String> keys = eduDic.keySet().iterator();
			while(keys.hasNext())
			{
				tempKey = keys.next();
				currentWord = eduDic.get(tempKey);
				
				switch(option)
				{
					case COUNT_ALL_TYPE:
						counter ++;
						break;
					case COUNT_ONLY_NOUN:
						// Nouns, particles and the other exact types are counted with equals,
						// while the selection pass always uses a prefix match. The number of
						// output lines is fixed by this counter alone.
						if(currentWord.getType().equals(NOUN)) counter ++;
						break;
					case COUNT_ONLY_VERB:
						if(currentWord.getType().indexOf(VERB) == 0) counter ++;
						break;
					case COUNT_ONLY_ADJECTIVE:
						if(currentWord.getType().indexOf(ADJECTIVE) == 0) counter ++;
						break;
					case COUNT_ONLY_NA_ADJECTIVE:
						if(currentWord.getType().indexOf(NA_ADJECTIVE) == 0) counter ++;
						break;
					case COUNT_ONLY_AUXILIARY_VERB:
						if(currentWord.getType().indexOf(AUXILIARY_VERB) == 0) counter ++;
						break;
					case COUNT_ONLY_PARTICLE:
						if(currentWord.getType().equals(PARTICLE)) counter ++;
						break;
					case COUNT_ONLY_CONJUNCTION:
						if(currentWord.getType().equals(CONJUNCTION)) counter ++;
						break;
					case COUNT_ONLY_DEMONSTRATIVE:
						if(currentWord.getType().equals(DEMONSTRATIVE)) counter ++;
						break;
					case COUNT_ONLY_BRACKET:
						if(currentWord.getType().equals(BRACKET)) counter ++;
						break;
					case COUNT_ONLY_TERMINATION:
						if(currentWord.getType().equals(TERMINATION)) counter ++;
						break;
					case COUNT_ONLY_INTERROGATIVE:
						if(currentWord.getType().equals(INTERROGATIVE)) counter ++;
						break;
					//This default should never be executed!!!
					default:
						// An unknown option prints this once per entry. counter stays 0, so the
						// selection loop never runs and the result is empty.
						System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.RANGE_ERROR][ErrorMessage.IS_OUT_OF_RANGE]);
				}
			}//End while
			
			// take the results of selecting the words used with some type of those in the dictionary
			for(int i = 0, j = 0; i < counter; i++, j = 0)
			{
				// Each pass rescans the whole map, so output costs counter times size visits. The
				// tie rule depends on j naming the same entry in every pass, which is HashMap
				// iteration order and holds only while the map is unchanged.
				keys = eduDic.keySet().iterator();
				while(keys.hasNext())
				{
					tempKey = keys.next();
					currentWord = eduDic.get(tempKey);
					
					switch(option)
					{
						case COUNT_ALL_TYPE:
							choose(this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, j);
							j ++;
							break;
						case COUNT_ONLY_NOUN:
							// j advances for non-matching entries too, so it is the position in
							// the whole map, not among matches.
							judgeIfTypeOfTheWordIsAccordToOption(this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, j, NOUN);
							j ++;
							break;
						case COUNT_ONLY_VERB:
							judgeIfTypeOfTheWordIsAccordToOption(this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, j, VERB);
							j ++;
							break;
						case COUNT_ONLY_ADJECTIVE:
							judgeIfTypeOfTheWordIsAccordToOption(this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, j, ADJECTIVE);
							j ++;
							break;
						case COUNT_ONLY_NA_ADJECTIVE:
							judgeIfTypeOfTheWordIsAccordToOption(this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, j, NA_ADJECTIVE);
							j ++;
							break;
						case COUNT_ONLY_AUXILIARY_VERB:
							judgeIfTypeOfTheWordIsAccordToOption(this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, j, AUXILIARY_VERB);
							j ++;
							break;
						case COUNT_ONLY_PARTICLE:
							judgeIfTypeOfTheWordIsAccordToOption(this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, j, PARTICLE);
							j ++;
							break;
						case COUNT_ONLY_CONJUNCTION:
							judgeIfTypeOfTheWordIsAccordToOption(this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, j, CONJUNCTION);
							j ++;
							break;
						case COUNT_ONLY_DEMONSTRATIVE:
							judgeIfTypeOfTheWordIsAccordToOption(this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, j, DEMONSTRATIVE);
							j ++;
							break;
						case COUNT_ONLY_BRACKET:
							judgeIfTypeOfTheWordIsAccordToOption(this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, j, BRACKET);
							j ++;
							break;
						case COUNT_ONLY_TERMINATION:
							judgeIfTypeOfTheWordIsAccordToOption(this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, j, TERMINATION);
							j ++;
							break;
						case COUNT_ONLY_INTERROGATIVE:
							judgeIfTypeOfTheWordIsAccordToOption(this.getMostFrequentlyUsedWord(), this.getMostFrequentlyUsedWordFormer(), currentWord, j, INTERROGATIVE);
							j ++;
							break;
						//This default should never be executed!!!
						default:
							System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.RANGE_ERROR][ErrorMessage.IS_OUT_OF_RANGE]);
					}
					
				}//End while
				
				// outputs the one line of analysis result
				result.append(outputOneLine(this.getMostFrequentlyUsedWord()));
				
				// initialization process to select a next word
				this.getMostFrequentlyUsedWordFormer().setWord(this.getMostFrequentlyUsedWord().getWord());
				// Former gets copies of the fields rather than the same reference, because the
				// lines below clear the most frequent word in place.
				this.getMostFrequentlyUsedWordFormer().setType(this.getMostFrequentlyUsedWord().getType());
				this.getMostFrequentlyUsedWordFormer().setFrequency(this.getMostFrequentlyUsedWord().getFrequency());
				this.setIndexOfMostFrequentlyUsedWordFormer(this.getIndexOfMostFrequentlyUsedWord());
				
				this.getMostFrequentlyUsedWord().setWord("");
				this.getMostFrequentlyUsedWord().setType("");
				// Frequency 0 is the floor for the next pass: any matching word with frequency 0
				// or more replaces it, while a negative frequency never does.
				this.getMostFrequentlyUsedWord().setFrequency(0);
				this.setIndexOfMostFrequentlyUsedWord(-1);
					
			}//End for
			
		}// Get size of dictionary
		
		// An empty dictionary or an unknown option gives an empty string.
		return(result.toString());
	}// count()
	
	/**
	 * Method that is used to select the word used most frequently
	 * 
	 * @param mostFrequentlyUsedWord
	 * @param mostFrequentlyUsedWordFormer
	 * @param currentWord
	 * @param indexOfCurrentWord
	 */
	public void choose(Word mostFrequentlyUsedWord, Word mostFrequentlyUsedWordFormer, Word currentWord, int indexOfCurrentWord)
	{
		// Check if no word has been selected before
		boolean mostFrequentlyUsedWordFormerisNull = false;
		// Check if the word truly equal to the word used most frequently just before the one
		boolean currentWordIsMostFrequentlyUsedWordFormer = false;
		// Check if frequency of the current word is smaller than the highest frequency
		boolean currentWordIsSmallerThanMostFrequentlyUsedWord = false;
		// Check if frequency of the current word is bigger than that of the word selected before
		boolean currentWordIsBiggerThanMostFrequentlyUsedWordFormer = false;
		// Check if frequency of the current word equals to that of the word selected before
		boolean frequencyOfCurrentWordEqualsToThatOfMostFrequentlyUsedWordFormer = false;
		
		// judge the numeric values
		mostFrequentlyUsedWordFormerisNull = mostFrequentlyUsedWordFormer.getWord().equals("");
		currentWordIsMostFrequentlyUsedWordFormer = mostFrequentlyUsedWordFormer.getWord().equals(currentWord.getWord());
		currentWordIsSmallerThanMostFrequentlyUsedWord = currentWord.getFrequency() < mostFrequentlyUsedWord.getFrequency();
		currentWordIsBiggerThanMostFrequentlyUsedWordFormer = currentWord.getFrequency() > mostFrequentlyUsedWordFormer.getFrequency();
		frequencyOfCurrentWordEqualsToThatOfMostFrequentlyUsedWordFormer = currentWord.getFrequency() == mostFrequentlyUsedWordFormer.getFrequency();
		
		// Compare current word with the word used most frequently
		// There are no conditions to avoid the same word as the word used before, the first time
		if(mostFrequentlyUsedWordFormerisNull == true)
		{
			// With no former word, every candidate competes, so this pass picks the overall
			// maximum. Later passes skip the former word itself and anything more frequent than
			// it, since those were already listed.
			this.compareFrequency(currentWord, currentWordIsSmallerThanMostFrequentlyUsedWord, indexOfCurrentWord);
		}
		// evaluate certain words to avoid duplication
		else if(currentWordIsMostFrequentlyUsedWordFormer == false && currentWordIsBiggerThanMostFrequentlyUsedWordFormer == false)
		{
			// judge if the words which have same frequency can out of order 
			//   or not to provide an analysis result for a user
			if(frequencyOfCurrentWordEqualsToThatOfMostFrequentlyUsedWordFormer == true)
			{
				// the current word is entered first, so it has a high priority to be displayed
				if(indexOfCurrentWord < this.getIndexOfMostFrequentlyUsedWordFormer())
				{
					// Ties with the former word pass only at a smaller position j. Combined with
					// compareFrequency keeping the later of equal words, equal frequencies come
					// out from the highest j downward. For example, with A at 0 and B at 1, both
					// with frequency 5, pass 1 gives B, and pass 2 admits A because 0 < 1.
					this.compareFrequency(currentWord, currentWordIsSmallerThanMostFrequentlyUsedWord, indexOfCurrentWord);
				}
			}
			// the frequency of the current word is different from that of the word selected before
			else
			{
				this.compareFrequency(currentWord, currentWordIsSmallerThanMostFrequentlyUsedWord, indexOfCurrentWord);
			}
		}
	}	// choose()
	
	/**
	 * Compare frequency of the current word with that of the most frequently used word
	 * 
	 * @param currentWord
	 * @param currentWordIsSmallerThanMostFrequentlyUsedWord
	 * @param indexOfCurrentWord
	 */
	public void compareFrequency(Word currentWord, boolean currentWordIsSmallerThanMostFrequentlyUsedWord, int indexOfCurrentWord)
	{
		// Judge if the current frequency is not lower than the highest frequency
		if(currentWordIsSmallerThanMostFrequentlyUsedWord == false)
		{
			// update highest frequency
			this.getMostFrequentlyUsedWord().setWord(currentWord.getWord());
			// Fields are copied instead of keeping currentWord itself, because count later clears
			// this object in place. Holding the dictionary's own Word would blank that entry.
			this.getMostFrequentlyUsedWord().setType(currentWord.getType());
			this.getMostFrequentlyUsedWord().setFrequency(currentWord.getFrequency());
			
			// The check above is "not smaller", so within one pass a later word of equal frequency
			// replaces an earlier one.
			this.setIndexOfMostFrequentlyUsedWord(indexOfCurrentWord);
			
		} 
	}
	
	
	/**
	 * method that outputs one line of the result
	 * 
	 * @param work
	 * @return
	 */
	public String outputOneLine(Word work)
	{
		// For a word with frequency 7 this builds type, newline, tab, word, tab, the used-time
		// label, tab, 7, newline, which is two lines per word.
		StringBuilder oneLineOfResult = new StringBuilder();
		oneLineOfResult.append(work.getType());
		oneLineOfResult.append(PARTS_OF_RESULT_MESSAGE_INDENT);
		oneLineOfResult.append(PARTS_OF_RESULT_MESSAGE_TAB);
		oneLineOfResult.append(work.getWord());
		oneLineOfResult.append(PARTS_OF_RESULT_MESSAGE_TAB);
		oneLineOfResult.append(PARTS_OF_RESULT_MESSAGE_USED_TIME_EQUALS);
		oneLineOfResult.append(work.getFrequency());
		oneLineOfResult.append(PARTS_OF_RESULT_MESSAGE_INDENT);
		
		return(oneLineOfResult.toString());
	}
	
	/**
	 * Judge if the type of the current word matches the type defined by the option,
	 *   and if so, consider it for the word used most frequently
	 * 
	 * @param mostFrequentlyUsedWord
	 * @param mostFrequentlyUsedWordFormer
	 * @param currentWord
	 * @param indexOfCurrentWord
	 * @param typeDefinedByTheOption
	 */
	public boolean judgeIfTypeOfTheWordIsAccordToOption(Word mostFrequentlyUsedWord, Word mostFrequentlyUsedWordFormer, Word currentWord, int indexOfCurrentWord, String typeDefinedByTheOption)
	{
		boolean isChosen = false;
		// judge if the type of the word starts with the type of the option
		if(currentWord.getType().indexOf(typeDefinedByTheOption) == 0)
		{
			// Every option uses a prefix match here, so a type with extra trailing text also
			// qualifies. The return value only says that the type matched, not that the word
			// became the most frequent.
			this.choose(mostFrequentlyUsedWord, mostFrequentlyUsedWordFormer, currentWord, indexOfCurrentWord);
			isChosen = true;
		}
		else
		{
			isChosen = false;
		}
	
		return(isChosen);
	}
	
	/**
	 * Inserts a copy of currentWord into resultOfSort, which must already be in descending
	 * frequency order. Equal frequencies go after the existing ones. For example, inserting 4 into
	 * [5, 3] gives [5, 4, 3], and inserting 3 gives [5, 3, 3].
	 */
	public void sort(ArrayList<Word> resultOfSort, Word currentWord)
	{
		// There are elements already
		if(resultOfSort.size() > 0)
		{
			// The list grows inside this loop, but every insert is followed by break, so the size
			// change never affects iteration.
			for(int i = 0; i < resultOfSort.size(); i++)
			{
				Word work = new Word();
				work.setRelativeWords(null);
				work.setWord(currentWord.getWord());
				work.setType(currentWord.getType());
				work.setFrequency(currentWord.getFrequency());

				// insert it before the element if its frequency is larger
				if(work.getFrequency() > resultOfSort.get(i).getFrequency())
				{
					resultOfSort.add(i, work);
					break;
				}
				// judge if the next position does not go out from the array
				else if((i + 1) < resultOfSort.size())
				{
					// if its frequency is larger than that of the next element, insert it there
					if(work.getFrequency() > resultOfSort.get(i + 1).getFrequency())
					{
						resultOfSort.add(i + 1, work);
						break;
					}
				} 
				// reached the end of the list, so append it
				else
				{
					// This is reached only at the last element, where i + 1 equals the size, so
					// the word is appended.
					resultOfSort.add(i + 1, work);
					break;
				}
			}

		} else
		{
			// always insert data first as a beginning
			resultOfSort.add(new Word());

			int index = resultOfSort.size() - 1;
			resultOfSort.get(index).setRelativeWords(null);
			resultOfSort.get(index).setWord(currentWord.getWord());
			resultOfSort.get(index).setType(currentWord.getType());
			resultOfSort.get(index).setFrequency(currentWord.getFrequency());
		}
	}
	
	// getter and setter methods
	
	/**
	 * @return mostFrequentlyUsedWord
	 */
	public Word getMostFrequentlyUsedWord() 
	{
		return mostFrequentlyUsedWord;
	}

	/**
	 * @param mostFrequentlyUsedWord 
	 *         The mostFrequentlyUsedWord to set.
	 */
	public void setMostFrequentlyUsedWord(Word mostFrequentlyUsedWord) 
	{
		this.mostFrequentlyUsedWord = mostFrequentlyUsedWord;
	}

	/**
	 * @return mostFrequentlyUsedWordFormer
	 */
	public Word getMostFrequentlyUsedWordFormer() 
	{
		return mostFrequentlyUsedWordFormer;
	}

	/**
	 * @param mostFrequentlyUsedWordFormer 
	 *         The mostFrequentlyUsedWordFormer to set.
	 */
	public void setMostFrequentlyUsedWordFormer(Word mostFrequentlyUsedWordFormer) 
	{
		this.mostFrequentlyUsedWordFormer = mostFrequentlyUsedWordFormer;
	}

	/**
	 * @return indexOfMostFrequentlyUsedWord
	 */
	public int getIndexOfMostFrequentlyUsedWord() 
	{
		return indexOfMostFrequentlyUsedWord;
	}

	/**
	 * @param indexOfMostFrequentlyUsedWord 
	 *         The indexOfMostFrequentlyUsedWord to set.
	 */
	public void setIndexOfMostFrequentlyUsedWord(int indexOfMostFrequentlyUsedWord) 
	{
		this.indexOfMostFrequentlyUsedWord = indexOfMostFrequentlyUsedWord;
	}

	/**
	 * @return indexOfMostFrequentlyUsedWordFormer
	 */
	public int getIndexOfMostFrequentlyUsedWordFormer() 
	{
		return indexOfMostFrequentlyUsedWordFormer;
	}

	/**
	 * @param indexOfMostFrequentlyUsedWordFormer 
	 *         The indexOfMostFrequentlyUsedWordFormer to set.
	 */
	public void setIndexOfMostFrequentlyUsedWordFormer(
			int indexOfMostFrequentlyUsedWordFormer) 
	{
		this.indexOfMostFrequentlyUsedWordFormer = indexOfMostFrequentlyUsedWordFormer;
	}
}//End of the class
