/*
 * Holds the word map keyed by word name and a long total count; the map is handed out and replaced
 * as is, and only the total's setter checks its input.
 */
package com.calveza.ntalker.vi.dictionary.flexible;

import java.util.HashMap;

public class Dictionary {
	public static final long MAX = 9000000000000000000L;
	public static final long ZERO = 0;
	private HashMap<String, Word> map = new HashMap<>();
	private long totalAppearanceOfVocaburary;
	
	public HashMap<String, Word> getMap() {
		return map;
	}
	public void setMap(HashMap<String, Word> map) {
		this.map = map;
	}
	public long getTotalAppearanceOfVocaburary() {
		return totalAppearanceOfVocaburary;
	}
	/**
	 * Clamps to ZERO..MAX instead of rejecting, e.g. -3 stores 0 and any value above MAX stores
	 * MAX.
	 */
	public void setTotalAppearanceOfVocaburary(long totalAppearanceOfVocaburary) {
		if(totalAppearanceOfVocaburary > MAX){
			this.totalAppearanceOfVocaburary = MAX;
		}
		else if(totalAppearanceOfVocaburary < 0){
			this.totalAppearanceOfVocaburary = ZERO;
		}else{
			this.totalAppearanceOfVocaburary = totalAppearanceOfVocaburary;
		}
	}
}
