/*
 * Loads a Dictionary from a text file read one line at a time, where each line is either a section
 * keyword or data for the section opened last. readDictionary passes every line to
 * processOrderOfWord. That method tracks the word-level section in ordersOfWord and forwards lines
 * of a RANK section to processOrderOfRank, which forwards lines of a POTENTIAL block to
 * processOrderOfPotential. The three share state across calls through the marker lists, the indexs
 * array and two StringBuffers holding the current rank and potential names. A word is stored when
 * the line after its COMMIT arrives, and the last word is stored at end of file.
 */
package com.calveza.ntalker.vi.io;

import com.calveza.ntalker.vi.dictionary.flexible.Dictionary;
import com.calveza.ntalker.vi.dictionary.flexible.Potential;
import com.calveza.ntalker.vi.dictionary.flexible.Word;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TextReader {
	public static final boolean DEBUG_MODE = true;
	public static final String SPLIT_KEY_FULL_BLANK = "　";
	
	/**
	 * Keywords are compared with equals against whole lines, with no trimming, so a keyword
	 * carrying extra spaces is read as data.
	 */
	public static final String WORD														= "WORD";
	public static final String NAME														= "NAME";
	public static final String APPEARANCE											= "APPEARANCE";
	public static final String FREQUENCY											= "FREQUENCY";
	public static final String TYPES														= "TYPES";
	public static final String THESAURUSES											= "THESAURUSES";
	public static final String COLLEAGUES												= "COLLEAGUES";
	public static final String AGGLUTINATIVES										= "AGGLUTINATIVES";
	public static final String RANK															= "RANK";
	public static final String VALUE														= "VALUE";
	public static final String POTENTIAL												= "POTENTIAL";
	public static final String END															= "END";
	public static final String COMMIT														= "COMMIT";

	
	public static final String ERROR_CODE_FILE_EXIST =								"FE";//Failed to find target file
	public static final String ERROR_CODE_FILE_CREATE =								"FC";//Failed to create target file
	public static final String ERROR_CODE_FILE_CAN_READ =							"FR";//Failed to read target file
	public static final String ERROR_CODE_FILE_CAN_WRITE =						"FW";//Failed to write target file
	public static final String ERROR_CODE_BUFFERED_WRITER_CAUGHT_IO_EXEPTION =	"BI";//Failed to read through the reader stream
	
	/**
	 * Reads only a file that exists and is both readable and writable, returning readDictionary's
	 * result (null on success); otherwise it returns the code of the first check that failed. A
	 * missing file is created and read, which adds nothing, yet FE is still returned; FC replaces
	 * it only if creation throws.
	 */
	public String loadDictionary(Dictionary value, String path){
		String result = null;
		File file = new File(path);
		if(file.exists()){
			if(file.canRead()){
				if(file.canWrite()){
					result = readDictionary(value, file);
				}else{
					result = ERROR_CODE_FILE_CAN_WRITE;
				}
			}else{
				result = ERROR_CODE_FILE_CAN_READ;
			}
		}else{
			result = ERROR_CODE_FILE_EXIST;
			try {
				file.createNewFile();
				readDictionary(value, file);
			} catch (IOException ex) {
				Logger.getLogger(TextReader.class.getName()).log(Level.SEVERE, null, ex);
				result = ERROR_CODE_FILE_CREATE;
			}
		}
		return result;
	}
	
	/**
	 * Picks a branch by the last marker in ordersOfWord: a marker line opens the next section, and
	 * any other line is data for the current one. Returns true only on the line after COMMIT. The
	 * counters are copied out of indexs and written back at the end.
	 */
	public boolean processOrderOfWord(
			String source, 
			Word word,
			int[] indexs, 
			StringBuffer nameOfRank,
			StringBuffer nameOfPotential,
			ArrayList<String> ordersOfWord, 
			ArrayList<String> ordersOfRank, 
			ArrayList<String> ordersOfPotential, 
			Dictionary destination){
		boolean isEnd = false;
		String[] elements;
		Word wordToPutInMap;
		int indexOfWord = indexs[0];
		int indexOfRank = indexs[1];
		int indexOfPotential = indexs[2];
		if(ordersOfWord.size() <= 0){
			ordersOfWord.add(source);
		}
		else if(ordersOfWord.get(ordersOfWord.size() - 1).equals(COMMIT)){
			indexOfWord = 0;
			ordersOfWord.clear();
			if(word != null){
				destination.getMap().put(word.getName(), word);
			}
			isEnd = true;
			ordersOfWord.add(source);
		}
		else if(ordersOfWord.get(ordersOfWord.size() - 1).equals(RANK)){
			boolean isEndToReadRank;
			isEndToReadRank = processOrderOfRank(source, word, nameOfRank, nameOfPotential, indexs, ordersOfWord, ordersOfRank, ordersOfPotential, destination);
			// COMMIT closes the rank section only when neither sub-list is in its NAME state; in
			// that state the call above has already taken COMMIT as a rank or potential name.
			if(source.equals(COMMIT) && ((ordersOfRank.size() <= 0 || !ordersOfRank.get(ordersOfRank.size() - 1).equals(NAME) || ordersOfRank.get(ordersOfRank.size() - 1).equals(END)) && (ordersOfPotential.size() <= 0 || !ordersOfPotential.get(ordersOfPotential.size() - 1).equals(NAME) || ordersOfPotential.get(ordersOfPotential.size() - 1).equals(END)))){
				ordersOfWord.add(source);
				ordersOfRank.clear();
				ordersOfPotential.clear();
				indexOfWord++;
			}
			else if(isEndToReadRank){
				ordersOfRank.clear();
				indexOfRank = 0;
			}
		}
		else if(ordersOfWord.get(ordersOfWord.size() - 1).equals(NAME)){
			if(source.equals(APPEARANCE)){
				indexOfWord++;
				ordersOfWord.add(source);
			}else{
				// A name already in the dictionary makes this word share that entry's lists and
				// maps rather than copies of them. Later lines therefore also change the stored
				// entry, which this word replaces when it is stored.
				if(destination.getMap().containsKey(source)){
					word.setName(destination.getMap().get(source).getName());
					word.setAppearance(destination.getMap().get(source).getAppearance());
					word.setFrequency(destination.getMap().get(source).getFrequency());
					word.setThesauruses(destination.getMap().get(source).getThesauruses());
					word.setColleagues(destination.getMap().get(source).getColleagues());
					word.setAgglutinatives(destination.getMap().get(source).getAgglutinatives());
					word.setTypes(destination.getMap().get(source).getTypes());
					word.setRank(destination.getMap().get(source).getRank());
				}
				else{
					word.setName(source);
				}
			}
		}
		else if(ordersOfWord.get(ordersOfWord.size() - 1).equals(APPEARANCE)){
			if(source.equals(FREQUENCY)){
				indexOfWord++;
				ordersOfWord.add(source);
			}else{
				// parseInt throws NumberFormatException on a non-numeric line, and readDictionary
				// catches only IOException; the setter clamps the parsed value.
				int value = Integer.parseInt(source);
				word.setAppearance(value);
			}
		}
		else if(ordersOfWord.get(ordersOfWord.size() - 1).equals(FREQUENCY)){
			if(source.equals(TYPES)){
				indexOfWord++;
				ordersOfWord.add(source);
			}else{
				int value = Integer.parseInt(source);
				word.setFrequency(value);
			}
		}
		else if(ordersOfWord.get(ordersOfWord.size() - 1).equals(TYPES)){
			if(source.equals(THESAURUSES)){
				indexOfWord++;
				ordersOfWord.add(source);
			}else{
				// Empty elements are kept here, so an empty line adds one empty type.
				elements = source.split(SPLIT_KEY_FULL_BLANK, 0);
				for(String element :elements){
					word.getTypes().add(element);
				}
			}
		}
		else if(ordersOfWord.get(ordersOfWord.size() - 1).equals(THESAURUSES)){
			if(source.equals(COLLEAGUES)){
				indexOfWord++;
				ordersOfWord.add(source);
			}else{
				elements = source.split(SPLIT_KEY_FULL_BLANK, 0);
				for(String element :elements){
					// A known name links the dictionary's own Word; an unknown non-empty name gets
					// a new Word holding only its name, and that Word is not added to the
					// dictionary.
					if(destination.getMap().containsKey(element)){
						wordToPutInMap = destination.getMap().get(element);
						word.getThesauruses().put(wordToPutInMap.getName(), wordToPutInMap);
					}
					else if(!element.equals("")){
						wordToPutInMap = new Word();
						wordToPutInMap.setName(element);
						word.getThesauruses().put(wordToPutInMap.getName(), wordToPutInMap);
					}
				}
			}
		}
		else if(ordersOfWord.get(ordersOfWord.size() - 1).equals(COLLEAGUES)){
			if(source.equals(AGGLUTINATIVES)){
				indexOfWord++;
				ordersOfWord.add(source);
			}else{
				elements = source.split(SPLIT_KEY_FULL_BLANK, 0);
				for(String element :elements){
					if(destination.getMap().containsKey(element)){
						wordToPutInMap = destination.getMap().get(element);
						word.getColleagues().put(wordToPutInMap.getName(), wordToPutInMap);
					}
					else if(!element.equals("")){
						wordToPutInMap = new Word();
						wordToPutInMap.setName(element);
						word.getColleagues().put(wordToPutInMap.getName(), wordToPutInMap);
					}
				}
			}
		}
		else if(ordersOfWord.get(ordersOfWord.size() - 1).equals(AGGLUTINATIVES)){
			// RANK sends the following lines to processOrderOfRank until a COMMIT closes that
			// section.
			if(source.equals(COMMIT) || source.equals(RANK)){
				ordersOfWord.add(source);
				indexOfWord++;
			}
			else{
				elements = source.split(SPLIT_KEY_FULL_BLANK, 0);
				for(String element :elements){
					if(destination.getMap().containsKey(element)){
						wordToPutInMap = destination.getMap().get(element);
						word.getAgglutinatives().put(wordToPutInMap.getName(), wordToPutInMap);
					}
					else if(!element.equals("")){
						wordToPutInMap = new Word();
						wordToPutInMap.setName(element);
						word.getAgglutinatives().put(wordToPutInMap.getName(), wordToPutInMap);
					}
				}
			}
		}
		else{
			ordersOfWord.add(source);
			indexOfWord++;
		}
		indexs[0] = indexOfWord;
		indexs[1] = indexOfRank;
		indexs[2] = indexOfPotential;
		return isEnd;
	}
	/**
	 * Works like processOrderOfWord but on ordersOfRank: NAME lines put a fresh Potential under
	 * the rank name, VALUE sets its rate, and POTENTIAL forwards lines to processOrderOfPotential.
	 * Returns true only for the line after the rank's END.
	 */
	public boolean processOrderOfRank(
			String source, 
			Word word,
			StringBuffer nameOfRank,
			StringBuffer nameOfPotential,
			int[] indexs, 
			ArrayList<String> ordersOfWord, 
			ArrayList<String> ordersOfRank, 
			ArrayList<String> ordersOfPotential, 
			Dictionary destination){
		boolean isEnd = false;
		boolean isEndToReadPotential = false;
		int indexOfWord = indexs[0];
		int indexOfRank = indexs[1];
		int indexOfPotential = indexs[2];
		if(ordersOfRank.size() <= 0){
			ordersOfRank.add(source);
		}
		else if(ordersOfRank.get(ordersOfRank.size() - 1).equals(END)){
			indexOfRank = 0;
			ordersOfRank.clear();
			ordersOfWord.add(source);
			indexOfWord++;
			isEnd = true;
		}
		else if(ordersOfRank.get(ordersOfRank.size() - 1).equals(POTENTIAL)){
			isEndToReadPotential = processOrderOfPotential(source, word, nameOfRank, nameOfPotential, indexs, ordersOfRank, ordersOfPotential, destination);
			// END closes the rank entry whenever the potential list is not in its NAME state. Both
			// sub-lists are then cleared, so a following NAME starts another rank and a following
			// COMMIT ends the section.
			if(source.equals(END) && ((ordersOfRank.size() <= 0 || !ordersOfRank.get(ordersOfRank.size() - 1).equals(NAME))) && (ordersOfPotential.size() <= 0 || !ordersOfPotential.get(ordersOfPotential.size() - 1).equals(NAME) || ordersOfPotential.get(ordersOfPotential.size() - 1).equals(END))){
				ordersOfRank.add(source);
				ordersOfRank.clear();
				ordersOfPotential.clear();
				indexOfRank++;
			}
			else if(isEndToReadPotential){
				ordersOfPotential.clear();
				indexOfPotential = 0;
			}
			
		}
		else if(ordersOfRank.get(ordersOfRank.size() - 1).equals(NAME)){
			// Each non-VALUE line replaces nameOfRank and puts a new empty Potential under it,
			// discarding any entry of that name; VALUE then applies to the last such name.
			if(source.equals(VALUE)){
				ordersOfRank.add(source);
				indexOfRank++;
			}else{
				nameOfRank.delete(0, nameOfRank.length());
				nameOfRank.append(source);
				word.getRank().put(nameOfRank.toString(), new Potential());
			}
		}
		else if(ordersOfRank.get(ordersOfRank.size() - 1).equals(VALUE)){
			if(source.equals(POTENTIAL) || source.equals(END)){
				ordersOfRank.add(source);
				indexOfRank++;
			}else{
				// Accepts unsigned decimals with an optional exponent, e.g. 0.25 or 1E-3; -0.5 or
				// .5 fail, and the line is dropped by returning false.
				if(source.matches("^[0-9]+(\\.[0-9]+)?(E-?[0-9]+)?$")){
					double value = Double.parseDouble(source);
					word.getRank().get(nameOfRank.toString()).setRankOfRelativeRate(value);
				}
				else{
					return false;
				}
			}
		}
		else{
			ordersOfRank.add(source);
			indexOfRank++;
		}
		indexs[0] = indexOfWord;
		indexs[1] = indexOfRank;
		indexs[2] = indexOfPotential;
		return isEnd;
	}
	/**
	 * Same pattern on ordersOfPotential: NAME lines add an entry at 0.0 to the Potential map of
	 * the rank named by nameOfRank, and VALUE sets that entry. The rank must already be in the
	 * word's rank map, or the lookup yields null.
	 */
	public boolean processOrderOfPotential(
			String source, 
			Word word,
			StringBuffer nameOfRank,
			StringBuffer nameOfPotential,
			int[] indexs, 
			ArrayList<String> ordersOfRank, 
			ArrayList<String> ordersOfPotential, 
			Dictionary destination){
		boolean isEnd = false;
		int indexOfRank = indexs[1];
		int indexOfPotential = indexs[2];
		if(ordersOfPotential.size() <= 0){
			ordersOfPotential.add(source);
		}
		else if(ordersOfPotential.get(ordersOfPotential.size() - 1).equals(END)){
			indexOfPotential = 0;
			ordersOfPotential.clear();
			ordersOfRank.add(source);
			indexOfRank++;
			isEnd = true;
		}
		else if(ordersOfPotential.get(ordersOfPotential.size() - 1).equals(NAME)){
			if(source.equals(VALUE)){
				indexOfPotential++;
				ordersOfPotential.add(source);
			}else{
				// Several names may be listed; each one gets 0.0, and only the last receives the
				// VALUE.
				nameOfPotential.delete(0, nameOfPotential.length());
				nameOfPotential.append(source);
				word.getRank().get(nameOfRank.toString()).getPotential().put(nameOfPotential.toString(), 0.0);
			}
		}
		else if(ordersOfPotential.get(ordersOfPotential.size() - 1).equals(VALUE)){
			if(source.equals(END)){
				indexOfPotential++;
				ordersOfPotential.add(source);
			}else{
				if(source.matches("^[0-9]+(\\.[0-9]+)?(E-?[0-9]+)?$")){
					double value = Double.parseDouble(source);
					word.getRank().get(nameOfRank.toString()).getPotential().put(nameOfPotential.toString(), value);
				}
				else{
					return false;
				}
			}
		}
		else{
			ordersOfPotential.add(source);
			indexOfPotential++;
		}
		indexs[1] = indexOfRank;
		indexs[2] = indexOfPotential;
		return isEnd;
	}
	/**
	 * A fresh Word and zeroed counters are used only when the line after a COMMIT is WORD;
	 * otherwise the Word already stored keeps taking lines. nameOfRank and nameOfPotential are
	 * never reset between words.
	 */
	public String readDictionary(
			Dictionary destination,
			File file){
		String result = null;
		boolean isEndToReadWord;
		try(BufferedReader bufferedReader = new BufferedReader(new FileReader(file))){
			String source = "";
			ArrayList<String> ordersOfWord = new ArrayList<String>();
			ArrayList<String> ordersOfRank = new ArrayList<String>();
			ArrayList<String> ordersOfPotential = new ArrayList<String>();
			int[] indexs = new int[3];
			StringBuffer nameOfRank = new StringBuffer();
			StringBuffer nameOfPotential = new StringBuffer();
			Word word = new Word();
			while( (source = bufferedReader.readLine()) != null) {
				isEndToReadWord = processOrderOfWord(source, word, indexs, nameOfRank, nameOfPotential, ordersOfWord, ordersOfRank, ordersOfPotential, destination);
				if(isEndToReadWord && ordersOfWord.get(ordersOfWord.size() - 1).equals(WORD)){
					word = new Word();
					ordersOfRank.clear();
					ordersOfPotential.clear();
					indexs[0] = 0;
					indexs[1] = 0;
					indexs[2] = 0;
				}
			}
			// Stores the last word, which has no line after its COMMIT to store it; a word without
			// a name is dropped.
			if(word.getName() != null){
				destination.getMap().put(word.getName(), word);
			}
			bufferedReader.close();
		} catch (IOException ex) {
			Logger.getLogger(TextReader.class.getName()).log(Level.SEVERE, null, ex);
			result = ERROR_CODE_BUFFERED_WRITER_CAUGHT_IO_EXEPTION;
		}
		return result;
	}
}
