/*
 * Turns a tokenized input into a list of Word objects, one per token in input order, and links
 * neighbouring words as it goes. Known tokens use the entries of the dictionary held by Main.main,
 * so links are added to those shared objects; unknown tokens get fresh Words. In fool mode every
 * token instead gets a new Word typed through a DefineTypeDialog. A token with one of the five
 * listed function types is attached to the word before it as an agglutinative; any other token
 * becomes a colleague of the last content word and of the preceding word.
 */
package com.calveza.ntalker.vi.natural.language.processor;

import com.calveza.ntalker.vi.dictionary.flexible.Dictionary;
import com.calveza.ntalker.vi.dictionary.flexible.Word;
import com.calveza.ntalker.vi.system.Main;
import com.calveza.ntalker.vi.window.DefineTypeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class Categorizer {
	
	public static final boolean DEBUG_MODE = false;

	public Categorizer(){
		
	}
	
	/**
	 * Each word is added to the result when the next token is handled, and the last one at the
	 * end. For example, X, Y, Z gives: step 0 sets prev=X; step 1 adds X and sets prev=Y; step 2
	 * adds Y and then Z. Empty input gives an empty list, and a repeated known token appears as
	 * the same dictionary object twice.
	 */
	public ArrayList<Word> categorize(ArrayList<String> input){
		ArrayList<Word> result = new ArrayList<Word>();
		// Most recent token whose types include none of the five function types; it stays null
		// until such a token appears.
		Word wordOfLastMeaningHaving = null;
		Word wordOfPrevious = null;
	
		Main main = Main.main;
		Dictionary dictionaryOfMain = main.getDictionary();
		HashMap<String, Word> mapOfMainDictionary = dictionaryOfMain.getMap();
	
		for(int stepOfNumber = 0; stepOfNumber < input.size(); stepOfNumber++){
			
			Word wordOfInside = new Word();
			String stringOfStepOfInput = input.get(stepOfNumber);
			
			// Outside fool mode, a known token that has a following token first reinforces its
			// prediction for that pair.
			if(!Main.main.getFrame().isIsFoolMode()){
				if((stepOfNumber + 1) < input.size()){
					if(mapOfMainDictionary.containsKey(stringOfStepOfInput)){
						
						wordOfInside = mapOfMainDictionary.get(stringOfStepOfInput);
						
						String stringOfNextOfInput = input.get(stepOfNumber + 1);
						String stringOfMaxOfInput = "";
						
						if(wordOfInside.getRank().containsKey(stringOfNextOfInput)){
				
							HashMap<String, Double> mapOfPotential = wordOfInside.getRank().get(stringOfNextOfInput).getPotential();
							// Chooses the potential key with the largest value. Because the
							// comparison is strict, the first key seen wins on ties, and with an
							// empty map the key stays "". For example, {a=0.2, b=0.7} picks b.
							double doubleOfMax = -1;
							double testValue = -1;
							
							for(Iterator<String> iteratorOfMapOfPotential = mapOfPotential.keySet().iterator(); iteratorOfMapOfPotential.hasNext(); ){
								String stringOfMapOfPotential = iteratorOfMapOfPotential.next();
								testValue = mapOfPotential.get(stringOfMapOfPotential);
								if(doubleOfMax < testValue){
									doubleOfMax = testValue;
									stringOfMaxOfInput = stringOfMapOfPotential;
								}
							}
							
							// The chosen key is fed back into the same rank entry. The lookup
							// below reassigns wordOfInside, so this block matters only for that
							// side effect.
							wordOfInside.getRank().get(stringOfNextOfInput).putWordInPotential(wordOfInside, stringOfNextOfInput, stringOfMaxOfInput, dictionaryOfMain);
						}
					}
				}
					
				if(mapOfMainDictionary.containsKey(stringOfStepOfInput))
					wordOfInside = mapOfMainDictionary.get(stringOfStepOfInput);
				else{
					wordOfInside = new Word();
					wordOfInside.setName(stringOfStepOfInput);
				}
			}else{
				// Fool mode ignores the dictionary, so each token gets a new Word with exactly the
				// one type the dialog returns.
				DefineTypeDialog defineTypeDialog = new DefineTypeDialog(main.getFrame(), stringOfStepOfInput);
				wordOfInside = new Word();
				wordOfInside.setName(stringOfStepOfInput);
				wordOfInside.getTypes().add(defineTypeDialog.getWordType());
			}
					
			if(wordOfPrevious != null){
				if((wordOfInside.getTypes().size() > 0 && wordOfInside.getTypes().contains("助詞"))// 助詞  助動詞    活用語尾    括弧        語尾
				|| (wordOfInside.getTypes().contains("助動詞")) 
				|| (wordOfInside.getTypes().contains("活用語尾"))
				|| (wordOfInside.getTypes().contains("括弧"))
				|| (wordOfInside.getTypes().contains("語尾"))){
				
					// A function-type token is attached to whatever word directly precedes it.
					wordOfPrevious.getAgglutinatives().put(wordOfInside.getName(), wordOfInside);
				}else{
					if(wordOfLastMeaningHaving != null){
					// The content token becomes a colleague of the last content word. Every result
					// entry sharing that word's name then receives all of its named colleagues, so
					// separate Word objects with the same name end up with the same colleagues.
					wordOfLastMeaningHaving.getColleagues().put(wordOfInside.getName(), wordOfInside);
					
					for(int stepOfResult = 0; stepOfResult < result.size(); stepOfResult++){
						Word wordOfStepOfResult = result.get(stepOfResult);
						
						if(wordOfStepOfResult.getName().equals(wordOfLastMeaningHaving.getName()) && wordOfLastMeaningHaving.getColleagues() != null){
							for(Iterator<String> iteratorOfPreviousMeaningHavingWord = wordOfLastMeaningHaving.getColleagues().keySet().iterator(); iteratorOfPreviousMeaningHavingWord.hasNext(); ){
							
							String stringOfPreviousMeaningHavingWord = iteratorOfPreviousMeaningHavingWord.next();
							Word wordOfElementOfPreviousMeaningHaving = wordOfLastMeaningHaving.getColleagues().get(stringOfPreviousMeaningHavingWord);
							
							if(wordOfElementOfPreviousMeaningHaving.getName() != null)
								wordOfStepOfResult.getColleagues().put(stringOfPreviousMeaningHavingWord, wordOfElementOfPreviousMeaningHaving);
						}
						}
					}
					}
					
					wordOfLastMeaningHaving = wordOfInside;
					
					// The preceding word also takes this token as a colleague, unless it is itself
					// a function word.
					if(wordOfPrevious.getTypes().size() <= 0 || (
					!wordOfPrevious.getTypes().contains("助詞")
					&& !wordOfPrevious.getTypes().contains("助動詞")
					&& !wordOfPrevious.getTypes().contains("活用語尾")
					&& !wordOfPrevious.getTypes().contains("括弧")
					&& !wordOfPrevious.getTypes().contains("語尾"))){
					
						wordOfPrevious.getColleagues().put(wordOfInside.getName(), wordOfInside);
					}
				}
					
				result.add(wordOfPrevious);
				wordOfPrevious = wordOfInside;
			}else{
				wordOfPrevious = wordOfInside;
				// The first token starts the chain of content words unless it has a function type.
				if(wordOfInside.getTypes().size() <= 0 || (
					!wordOfInside.getTypes().contains("助詞")
					&& !wordOfInside.getTypes().contains("助動詞")
					&& !wordOfInside.getTypes().contains("活用語尾")
					&& !wordOfInside.getTypes().contains("括弧")
					&& !wordOfInside.getTypes().contains("語尾")
					)){
					
					wordOfLastMeaningHaving = wordOfInside;
				}
			}
				
			// The last token has no successor to trigger its addition, so it is added here.
			if(stepOfNumber >= input.size() - 1)
			result.add(wordOfInside);
			
		}
		
		return result;
	}
	
}
