/*
 * Merges linked Word objects into a Dictionary, updating appearance counts, types, neighbour maps
 * and per-neighbour rank entries. collect sends each word to enforce when its name is already in
 * the dictionary and to educate otherwise. Both methods merge types, call meet on the colleague
 * and agglutinative maps, and merge thesauruses only when identify finds the two words correlated.
 * They then update rank potentials for each colleague and agglutinative. meet calls enforce or
 * educate for neighbours not yet linked, so learning spreads through the neighbours' own maps.
 */
package com.calveza.ntalker.vi.natural.language.processor;

import com.calveza.ntalker.vi.dictionary.flexible.Dictionary;
import com.calveza.ntalker.vi.dictionary.flexible.Potential;
import com.calveza.ntalker.vi.dictionary.flexible.Word;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * There are the techniques of words in order to collect these words related the sensation of meaning.
 */
public class Collecter {
	
	/**
	 * When true, identify prints each comparison and its coefficient to standard output.
	 */
	public static final boolean DEBUG_MODE = false;

	/**
	 * identify returns true only when the Pearson coefficient is strictly above this value.
	 */
	public static final double BORDER_OF_STRANGER_AND_ORIGINAL = 0.95;
	
	public Collecter(){
		
	}
	
	/**
	 * Always returns true; the results of enforce and educate are not examined.
	 */
	public boolean collect(ArrayList<Word> linkedWords, Dictionary dictionary){
		boolean result = true;
		
		for(Iterator<Word> iteratorOfLinkedWords = linkedWords.iterator(); iteratorOfLinkedWords.hasNext(); ){
			Word wordOfTarget = iteratorOfLinkedWords.next();
			if(dictionary.getMap().containsKey(wordOfTarget.getName())){
				enforce(wordOfTarget, dictionary);
			}else{
				educate(wordOfTarget, dictionary);
			}

			
		}
		
		return result;
	}
	
	/**
	 * Adds a word whose name is not yet in the dictionary. It stores the word under its name,
	 * reads that entry back, raises its appearance by one, then merges the same way enforce does.
	 * Returns false if a colleague or agglutinative was processed while the entry had no types,
	 * since rank potentials need a first type.
	 */
	public boolean educate(Word word, Dictionary dictionary){
		boolean result = true;
		
		dictionary.getMap().put(word.getName(), word);
		Word wordOfInTheDictionary = dictionary.getMap().get(word.getName());
		wordOfInTheDictionary.setAppearance(wordOfInTheDictionary.getAppearance() + 1);
		
		for(String elementOfWordsType : word.getTypes()){
			if(!wordOfInTheDictionary.getTypes().contains(elementOfWordsType)){
				wordOfInTheDictionary.getTypes().add(elementOfWordsType);
			}
		}
		
		// The neighbour maps are merged before identify runs, so every colleague of the incoming
		// word is already among the entry's colleagues when the correlation is computed.
		this.meet(wordOfInTheDictionary, wordOfInTheDictionary.getColleagues(), word.getColleagues(), dictionary);
		this.meet(wordOfInTheDictionary, wordOfInTheDictionary.getAgglutinatives(), word.getAgglutinatives(), dictionary);
		
		if(this.identify(wordOfInTheDictionary, word))
		this.meet(wordOfInTheDictionary, wordOfInTheDictionary.getThesauruses(), word.getThesauruses(), dictionary);
		
		// For each colleague, the entry's first type is the target. p is filled from the incoming
		// word and stored only when the rank has no entry for the key. The stored entry is then
		// updated again from the dictionary entry.
		for(Iterator<String> iteratorOfColleagues = word.getColleagues().keySet().iterator(); iteratorOfColleagues.hasNext(); ){
			String keyOfColleagues = iteratorOfColleagues.next();
			wordOfInTheDictionary.putWordInRank(wordOfInTheDictionary, keyOfColleagues, dictionary);
			if(wordOfInTheDictionary.getTypes().size() <= 0){
				result = false;
				continue;
			}
			String stringOfTargetOfColleagues = wordOfInTheDictionary.getTypes().get(0);
			Potential p = new Potential();
			p.putWordInPotential(word, keyOfColleagues, stringOfTargetOfColleagues, dictionary);
			if(!wordOfInTheDictionary.getRank().containsKey(keyOfColleagues)){
				wordOfInTheDictionary.getRank().put(keyOfColleagues, p);
			}
			wordOfInTheDictionary.getRank().get(keyOfColleagues).putWordInPotential(wordOfInTheDictionary, keyOfColleagues, stringOfTargetOfColleagues, dictionary);
		}
		
		// Agglutinatives get the same rank and potential treatment as colleagues.
		for(Iterator<String> iteratorOfAgglutinatives = word.getAgglutinatives().keySet().iterator(); iteratorOfAgglutinatives.hasNext(); ){
			String keyOfIteratorOfAgglutinatives = iteratorOfAgglutinatives.next();
			wordOfInTheDictionary.putWordInRank(wordOfInTheDictionary, keyOfIteratorOfAgglutinatives, dictionary);
			if(wordOfInTheDictionary.getTypes().size() <= 0){
				result = false;
				continue;
			}
			String stringOfTargetOfAgglutinatives = wordOfInTheDictionary.getTypes().get(0);
			Potential p = new Potential();
			p.putWordInPotential(word, keyOfIteratorOfAgglutinatives, stringOfTargetOfAgglutinatives, dictionary);
			if(!wordOfInTheDictionary.getRank().containsKey(keyOfIteratorOfAgglutinatives)){
				wordOfInTheDictionary.getRank().put(keyOfIteratorOfAgglutinatives, p);
			}
			wordOfInTheDictionary.getRank().get(keyOfIteratorOfAgglutinatives).putWordInPotential(wordOfInTheDictionary, keyOfIteratorOfAgglutinatives, stringOfTargetOfAgglutinatives, dictionary);
		}
		
		// Re-stores the entry under the name getName() returns at this point.
		dictionary.getMap().put(wordOfInTheDictionary.getName(), wordOfInTheDictionary);
		
		return result;
	}
	
	/**
	 * Merges an incoming word into the dictionary entry of the same name, leaving its appearance
	 * count unchanged. The name must already be in the map, or the lookup yields null; collect and
	 * meet check this before calling. Returns false under the same no-type condition as educate.
	 */
	public boolean enforce(Word word, Dictionary dictionary){
		boolean result = true;
		
		
		Word wordOfInTheDictionary = dictionary.getMap().get(word.getName());
		
		for(String elementOfWordsType : word.getTypes()){
			if(!wordOfInTheDictionary.getTypes().contains(elementOfWordsType)){
				wordOfInTheDictionary.getTypes().add(elementOfWordsType);
			}
		}
		
		this.meet(wordOfInTheDictionary, wordOfInTheDictionary.getColleagues(), word.getColleagues(), dictionary);
		this.meet(wordOfInTheDictionary, wordOfInTheDictionary.getAgglutinatives(), word.getAgglutinatives(), dictionary);
		
		if(this.identify(wordOfInTheDictionary, word))
		this.meet(wordOfInTheDictionary, wordOfInTheDictionary.getThesauruses(), word.getThesauruses(), dictionary);
		
		for(Iterator<String> iteratorOfColleagues = word.getColleagues().keySet().iterator(); iteratorOfColleagues.hasNext(); ){
			String keyOfColleagues = iteratorOfColleagues.next();
			wordOfInTheDictionary.putWordInRank(wordOfInTheDictionary, keyOfColleagues, dictionary);
			if(wordOfInTheDictionary.getTypes().size() <= 0){
				result = false;
				continue;
			}
			String stringOfTargetOfColleagues = wordOfInTheDictionary.getTypes().get(0);
			Potential p = new Potential();
			p.putWordInPotential(word, keyOfColleagues, stringOfTargetOfColleagues, dictionary);
			if(!wordOfInTheDictionary.getRank().containsKey(keyOfColleagues)){
				wordOfInTheDictionary.getRank().put(keyOfColleagues, p);
			}
			wordOfInTheDictionary.getRank().get(keyOfColleagues).putWordInPotential(wordOfInTheDictionary, keyOfColleagues, stringOfTargetOfColleagues, dictionary);
		}
		
		for(Iterator<String> iteratorOfAgglutinatives = word.getAgglutinatives().keySet().iterator(); iteratorOfAgglutinatives.hasNext(); ){
			String keyOfIteratorOfAgglutinatives = iteratorOfAgglutinatives.next();
			wordOfInTheDictionary.putWordInRank(wordOfInTheDictionary, keyOfIteratorOfAgglutinatives, dictionary);
			if(wordOfInTheDictionary.getTypes().size() <= 0){
				result = false;
				continue;
			}
			String stringOfTargetOfAgglutinatives = wordOfInTheDictionary.getTypes().get(0);
			Potential p = new Potential();
			p.putWordInPotential(word, keyOfIteratorOfAgglutinatives, stringOfTargetOfAgglutinatives, dictionary);
			if(!wordOfInTheDictionary.getRank().containsKey(keyOfIteratorOfAgglutinatives)){
				wordOfInTheDictionary.getRank().put(keyOfIteratorOfAgglutinatives, p);
			}
			wordOfInTheDictionary.getRank().get(keyOfIteratorOfAgglutinatives).putWordInPotential(wordOfInTheDictionary, keyOfIteratorOfAgglutinatives, stringOfTargetOfAgglutinatives, dictionary);
		}
		
		dictionary.getMap().put(wordOfInTheDictionary.getName(), wordOfInTheDictionary);
		
		return result;
	}
	
	/**
	 * Computes the Pearson correlation of the two words' relative rank rates over their shared
	 * colleagues: r = (Σxy − ΣxΣy/n) / sqrt((Σx² − (Σx)²/n)(Σy² − (Σy)²/n)). Example: rates 1,2,3
	 * against 2,4,6 give Σx=6, Σy=12, Σx²=14, Σy²=56, Σxy=28, so r = (28−24)/sqrt(2·8) = 1, which
	 * exceeds 0.95 and returns true.
	 */
	public boolean identify(Word original, Word stranger){

			double originalDouble = 0;
			double strangeDouble = 0;
			double squareOfOriginalDouble = 0;
			double squareOfStrangeDouble = 0;
			double productSumOfOriginalAndStrange = 0;
			double lowerIntegarDouble = 0;
			double upperIntegarSqrtDouble = 0;
			double pearsonCorrelarionCoeficientDouble = 0;
			boolean result = false;
			// A shared colleague missing from either rank map adds nothing to that side's sums but
			// still counts in n.
			ArrayList<String> commonColleagues = new ArrayList<String>();
			
			for(Iterator<String> iteratorOfOriginalColleagues = original.getColleagues().keySet().iterator(); iteratorOfOriginalColleagues.hasNext(); ){
				String keyOfIteratorOfOriginalColleagues = iteratorOfOriginalColleagues.next();
				if(stranger.getColleagues().containsKey(keyOfIteratorOfOriginalColleagues)){
					commonColleagues.add(keyOfIteratorOfOriginalColleagues);
				}
			}
			
			for(String correcterOfCommonColleagues : commonColleagues){
				if(original.getRank().containsKey(correcterOfCommonColleagues)){
					originalDouble += original.getRank().get(correcterOfCommonColleagues).getRankOfRelativeRate();
					squareOfOriginalDouble += Math.pow(original.getRank().get(correcterOfCommonColleagues).getRankOfRelativeRate(), 2);
				}else{
					result = false;
				}
				if(stranger.getRank().containsKey(correcterOfCommonColleagues)){
					strangeDouble += stranger.getRank().get(correcterOfCommonColleagues).getRankOfRelativeRate();
					squareOfStrangeDouble += Math.pow(stranger.getRank().get(correcterOfCommonColleagues).getRankOfRelativeRate(), 2);
				}else{
					result = false;
				}
			}
			
			for(String correcterOfCommonColleagues : commonColleagues){
				if(original.getRank().containsKey(correcterOfCommonColleagues) && stranger.getRank().containsKey(correcterOfCommonColleagues)){
					productSumOfOriginalAndStrange += original.getRank().get(correcterOfCommonColleagues).getRankOfRelativeRate() * stranger.getRank().get(correcterOfCommonColleagues).getRankOfRelativeRate();
				}else{
					result = false;
				}
			}
			
			// With no shared colleagues n is 0 and every term is NaN. NaN <= 0 is false, so r
			// becomes NaN, and 0.95 < NaN is false, so the result is false. With one shared
			// colleague both variance factors are 0, which also gives false.
			lowerIntegarDouble = productSumOfOriginalAndStrange - (
			((originalDouble * strangeDouble) / commonColleagues.size())
			);
			
			upperIntegarSqrtDouble = Math.sqrt((squareOfOriginalDouble - (Math.pow(originalDouble, 2) / commonColleagues.size()))
			* (squareOfStrangeDouble - (Math.pow(strangeDouble, 2) / commonColleagues.size())));
			
			// Equal rates on either side make that variance 0, the denominator 0, and the result
			// false.
			if(upperIntegarSqrtDouble <= 0){
				result = false;
			}else{
				pearsonCorrelarionCoeficientDouble = lowerIntegarDouble / upperIntegarSqrtDouble;
				if(BORDER_OF_STRANGER_AND_ORIGINAL < pearsonCorrelarionCoeficientDouble)
				result = true;
			}
			
			if(DEBUG_MODE)System.out.println("" + original.getName() + " " + stranger.getName() + " " + pearsonCorrelarionCoeficientDouble);
			
			return result;
	}
	
	/**
	 * Merges the stranger map's neighbours into linkedWord's original map. A neighbour not yet in
	 * that map is first learned on its own through enforce or educate. A neighbour already there
	 * instead updates linkedWord's rank entry for it, using linkedWord's first type. Returns false
	 * only when a new rank entry was needed but linkedWord had no types.
	 */
	public boolean meet(Word linkedWord, HashMap<String, Word> originalOfLinkedWord, HashMap<String, Word> strangerOfLinkedWord, Dictionary dictionary){
		boolean result = true;
		
		for(Iterator<String> keysOfStrangersOfOriginalWord = strangerOfLinkedWord.keySet().iterator(); keysOfStrangersOfOriginalWord.hasNext(); ){
			
			String stringOfstrangerOfEachOriginalWord = keysOfStrangersOfOriginalWord.next();
			
			if(!originalOfLinkedWord.containsKey(stringOfstrangerOfEachOriginalWord)){
				
				// The recursive call receives the stranger's own Word, whose neighbour maps are
				// merged in turn.
				if(dictionary.getMap().containsKey(stringOfstrangerOfEachOriginalWord)){
					this.enforce(strangerOfLinkedWord.get(stringOfstrangerOfEachOriginalWord), dictionary);
				}else{
					this.educate(strangerOfLinkedWord.get(stringOfstrangerOfEachOriginalWord), dictionary);
				}
			}else{
				if(linkedWord.getRank().containsKey(stringOfstrangerOfEachOriginalWord)){
					String stringTypeOfStrangerOfEachOriginal = linkedWord.getTypes().get(0);
					linkedWord.getRank().get(stringOfstrangerOfEachOriginalWord).putWordInPotential(linkedWord, stringOfstrangerOfEachOriginalWord, stringTypeOfStrangerOfEachOriginal, dictionary);
				}else{
					if(linkedWord.getTypes().size() > 0){
						String stringTypeOfStrangerOfEachOriginal = linkedWord.getTypes().get(0);
						// The new entry receives one update directly from linkedWord and a second
						// one through the rank lookup after it is stored.
						Potential p = new Potential();
						p.putWordInPotential(linkedWord, stringOfstrangerOfEachOriginalWord, stringTypeOfStrangerOfEachOriginal, dictionary);
						linkedWord.getRank().put(stringOfstrangerOfEachOriginalWord, p);
						linkedWord.getRank().get(stringOfstrangerOfEachOriginalWord).putWordInPotential(linkedWord, stringOfstrangerOfEachOriginalWord, stringTypeOfStrangerOfEachOriginal, dictionary);
					}else{
						result = false;
					}
				}
				
			}
			
			// This lookup runs after the recursive call above, so a neighbour just taught by
			// educate is found here and its dictionary entry is linked instead of the incoming
			// object.
			if(dictionary.getMap().containsKey(stringOfstrangerOfEachOriginalWord))
				originalOfLinkedWord.put(stringOfstrangerOfEachOriginalWord, dictionary.getMap().get(stringOfstrangerOfEachOriginalWord));
			else
				originalOfLinkedWord.put(stringOfstrangerOfEachOriginalWord, strangerOfLinkedWord.get(stringOfstrangerOfEachOriginalWord));
		}
		
		// linkedWord is re-stored under its name so the dictionary holds the object whose maps
		// were just changed.
		dictionary.getMap().put(linkedWord.getName(), linkedWord);
		
		return result;
	}
	
}
