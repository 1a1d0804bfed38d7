/*
 * Extends Node with a list of types, three maps of related Words and a rank map from names to
 * Potential objects. A ranking update goes through put, which raises the rate of one name's
 * Potential and shrinks all the others. The raise is larger when the named word's own rank in the
 * Dictionary already lists this word's name. putWordInRank and putAllInRank apply that update to
 * the rank map of a Word passed in, which need not be this one.
 */
package com.calveza.ntalker.vi.dictionary.flexible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class Word extends Node{
	public static final double MAXIMUM_OF_RATE = 1.0;
	public static final double DECREASING_RATE = 1.0;
	private ArrayList<String> types = new ArrayList<String>();
	private HashMap<String, Word> thesauruses = new HashMap<String, Word>();
	private HashMap<String, Word> colleagues = new HashMap<String, Word>();
	private HashMap<String, Word> agglutinatives = new HashMap<String, Word>();
	private HashMap<String, Potential> rank = new HashMap<String, Potential>();
	
	/**
	 * Applies one update per list element, in list order; since each update rescales the other
	 * entries, the order changes the final rates. Always returns true.
	 */
	public boolean putAllInRank(
			Word value, 
			ArrayList<String> words, 
			Dictionary dictionary){
		boolean result = true;
		Iterator<String> iterator = words.iterator();
		String word;
		while (iterator.hasNext()) {
			word = iterator.next();
			putWordInRank(value, word, dictionary);
		}
		return result;
	}
	
	public boolean putWordInRank(
			Word value,
			String word,
			Dictionary dictionary){
		return put(word, dictionary, value.getRank());
	}
	
	/**
	 * With n the map size after adding the name at 0.0, delta is (own + reverse) / (2n) when a
	 * reverse rate exists, else 1 / n²; the sum is capped at 1.0 and every other rate is
	 * multiplied by 1 minus it. Example: own 0.2, reverse 0.6 and n 2 give 0.2 + 0.8 / 4 = 0.4,
	 * and the others are scaled by 0.6. The reverse lookup uses this word's name even when
	 * distination belongs to another Word.
	 */
	public boolean put(String value, Dictionary dictionary, HashMap<String, Potential> distination){
		boolean result = true;
		if(!distination.containsKey(value)){
			distination.put(value, new Potential());
			distination.get(value).setRankOfRelativeRate(0.0);
		}
		double valueOfRanker = distination.get(value).getRankOfRelativeRate();
		int sizeOfKeySet = distination.keySet().size();
		double delta = 0;
		if(dictionary.getMap().containsKey(value) && dictionary.getMap().get(value).getRank().containsKey(this.getName())){
			delta = (valueOfRanker + dictionary.getMap().get(value).getRank().get(this.getName()).getRankOfRelativeRate()) / (sizeOfKeySet * 2);
		}
		else{
			double averageOfRankValue = DECREASING_RATE / sizeOfKeySet;
			delta = averageOfRankValue / (sizeOfKeySet * DECREASING_RATE);
		}
		valueOfRanker = valueOfRanker + delta;
		if(valueOfRanker > MAXIMUM_OF_RATE){
			distination.get(value).setRankOfRelativeRate(MAXIMUM_OF_RATE);
		}
		else{
			distination.get(value).setRankOfRelativeRate(valueOfRanker);
		}
		// Scale down every other entry by the remaining share
		double baseValue = 1 - distination.get(value).getRankOfRelativeRate();
		Iterator<String> iterator = distination.keySet().iterator();
		String key;
		while(iterator.hasNext()){
			key = iterator.next();
			if(key == null || !key.equals(value)){
				valueOfRanker = baseValue * distination.get(key).getRankOfRelativeRate();
				distination.get(key).setRankOfRelativeRate(valueOfRanker);
			}
		}
		return result;
	}
	
	public ArrayList<String> getTypes() {
		return types;
	}
	public void setTypes(ArrayList<String> types) {
		this.types = types;
	}
	public HashMap<String, Potential> getRank() {
		return rank;
	}
	public void setRank(HashMap<String, Potential> rank) {
		this.rank = rank;
	}
	public HashMap<String, Word> getThesauruses() {
		return thesauruses;
	}
	public void setThesauruses(HashMap<String, Word> thesauruses) {
		this.thesauruses = thesauruses;
	}
	public HashMap<String, Word> getColleagues() {
		return colleagues;
	}
	public void setColleagues(HashMap<String, Word> colleagues) {
		this.colleagues = colleagues;
	}
	public HashMap<String, Word> getAgglutinatives() {
		return agglutinatives;
	}
	public void setAgglutinatives(HashMap<String, Word> agglutinatives) {
		this.agglutinatives = agglutinatives;
	}
}
