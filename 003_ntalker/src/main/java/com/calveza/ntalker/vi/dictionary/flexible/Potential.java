/*
 * Keeps one relative rate and a map from names to shares, and updates shares so that the bumped
 * entry grows while every other entry shrinks by the room left. putWordInPotential can be called
 * on any Potential, but it works on the Potential stored in a given Word's rank map under a ranker
 * name, creating that Potential first if it is absent.
 */
package com.calveza.ntalker.vi.dictionary.flexible;

import java.util.HashMap;
import java.util.Iterator;

public class Potential {
	public static final double MAXIMUM_OF_RATE = 1.0;
	public static final double DECREASING_RATE = 1.0;
	private double rankOfRelativeRate = 0;
	private HashMap<String, Double> potential = new HashMap<String, Double>();
	
	public boolean putWordInPotential(
			Word value,
			//Rank
			String nameOfRanker,
			//Word
			String nameOfPotential,
			Dictionary dictionary){
		if(value.getRank().containsKey(nameOfRanker)){
			return put(nameOfPotential, dictionary, value.getRank().get(nameOfRanker).getPotential());
		}
		else{
			value.getRank().put(nameOfRanker, new Potential());
			return put(nameOfPotential, dictionary, value.getRank().get(nameOfRanker).getPotential());
		}
	}
	
	/**
	 * Inserts the name at 0.0 if absent, adds (1 + old) / n² with n the map size after insertion,
	 * caps the sum at 1.0, then multiplies every other share by 1 minus the new share; always
	 * returns true. Example: on an empty map, putting a gives 1.0; putting b next gives b 0.25 and
	 * scales a to 0.75.
	 */
	public boolean put(String value, Dictionary dictionary, HashMap<String, Double> distination){
		boolean result = true;
		if(!distination.containsKey(value)){
			distination.put(value, 0.0);
		}
		double valueOfRanker = distination.get(value);
		int sizeOfKeySet = distination.keySet().size();
		double delta = 0;
		if(distination.containsKey(value)){
			double averageOfRankValue = DECREASING_RATE / sizeOfKeySet;
			delta = averageOfRankValue * (1 + valueOfRanker) / sizeOfKeySet;
		}
		else{
			double averageOfRankValue = DECREASING_RATE / sizeOfKeySet;
			delta = averageOfRankValue / (sizeOfKeySet * DECREASING_RATE);
		}
		valueOfRanker = valueOfRanker + delta;
		if(valueOfRanker > MAXIMUM_OF_RATE){
			distination.put(value, MAXIMUM_OF_RATE);
		}
		else{
			distination.put(value, valueOfRanker);
		}
		// Scale down every other entry by the remaining share
		double baseValue = 1 - distination.get(value);
		Iterator<String> iterator = distination.keySet().iterator();
		String key;
		while(iterator.hasNext()){
			key = iterator.next();
			if(key == null || !key.equals(value)){
				valueOfRanker = baseValue * distination.get(key);
				distination.put(key, valueOfRanker);
			}
		}
		return result;
	}
	
	public double getRankOfRelativeRate() {
		return rankOfRelativeRate;
	}
	public void setRankOfRelativeRate(double rankOfRelativeRate) {
		this.rankOfRelativeRate = rankOfRelativeRate;
	}
	public HashMap<String, Double> getPotential() {
		return potential;
	}
	public void setPotential(HashMap<String, Double> potential) {
		this.potential = potential;
	}
}
