/*
 * Base record of a name and two int counters, each clamped by its own setter to the range
 * ZERO..MAX.
 */
package com.calveza.ntalker.vi.dictionary.flexible;

public class Node {
	public static final int MAX = 2000000000;
	public static final int ZERO = 0;
	private String name;
	private int appearance;
	private int frequency;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getAppearance() {
		return appearance;
	}
	/**
	 * Out-of-range values are clamped, not rejected: -1 stores 0 and 2100000000 stores MAX,
	 * 2000000000.
	 */
	public void setAppearance(int appearance) {
		if(appearance < ZERO){
			this.appearance = ZERO;
		}
		else if(appearance > MAX){
			this.appearance = MAX;
		}
		else{
			this.appearance = appearance;
		}
	}
	public int getFrequency() {
		return frequency;
	}
	/**
	 * Same clamping as setAppearance.
	 */
	public void setFrequency(int frequency) {
		if(frequency < ZERO){
			this.frequency = ZERO;
		}
		else if(frequency > MAX){
			this.frequency = MAX;
		}
		else{
			this.frequency = frequency;
		}
	}
}
