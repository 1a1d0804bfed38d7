/*
 * Serializes a Dictionary's words to a line-oriented text file. saveDictionary checks or creates
 * the target path and hands the File to writeDictionary, which writes one block per word. Each
 * block is a sequence of marker lines taken from the constants here, each marker followed by its
 * value line. List fields are joined on one line by an ideographic space, and nested RANK and
 * POTENTIAL blocks are closed by END lines. Both methods report by returning a String: null for
 * success, otherwise one of the two-letter error codes below, after logging any IOException.
 */
package com.calveza.ntalker.vi.io;

import com.calveza.ntalker.vi.dictionary.flexible.Dictionary;
import com.calveza.ntalker.vi.dictionary.flexible.Word;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TextWriter {

	public static final String SPLIT_KEY_FULL_BLANK = "　";
	
	////////////////////
	//Dictionary Text//
	////////////////////
	
	public static final String WORD = "WORD";

	/**
	 * NAME is followed by a name line in word, rank and potential blocks alike, so the block it
	 * belongs to is told only by the WORD, RANK or POTENTIAL marker that opened it.
	 */
	public static final String NAME = "NAME";//String: 「寿司」など

	public static final String APPEARANCE = "APPEARANCE";//Integer

	public static final String FREQUENCY = "FREQUENCY";//Integer

	public static final String TYPES = "TYPES";//String: 「動詞」「名詞」など　複数の値

	/**
	 * Only the keys of the thesaurus, colleague and agglutinative maps are written, never the Word
	 * objects they map to.
	 */
	public static final String THESAURUSES = "THESAURUSES";//String, complex

	public static final String COLLEAGUES = "COLLEAGUES";//String, complex "匹敵する"

	public static final String AGGLUTINATIVES = "AGGLUTINATIVES";//String, complex "膠着する"

	/**
	 * Opens one block per entry of a word's rank map: NAME, key, VALUE, relative rate, then zero
	 * or more POTENTIAL blocks, then END.
	 */
	public static final String RANK = "RANK";//String, complex

	public static final String VALUE = "VALUE";//Double

	/**
	 * A potential block is NAME, key, VALUE, double, closed by its own END, so the last
	 * potential's END is directly followed by the rank's END.
	 */
	public static final String POTENTIAL = "POTENTIAL";//complex

	public static final String END = "END";//String

	/**
	 * Written once per word after its last rank block, closing the block that WORD opened.
	 */
	public static final String COMMIT = "COMMIT";//String

	///////////////////////
	//Error Code Constant//
	///////////////////////

	public static final String ERROR_CODE_FILE_EXIST = "FE";
	
	/**
	 * Error codes are returned in place of null. On the missing-file path FE is assigned first but
	 * is then always replaced, either by writeDictionary's result or by FC.
	 */
	public static final String ERROR_CODE_FILE_CREATE = "FC";

	public static final String ERROR_CODE_FILE_CAN_READ = "FR";

	public static final String ERROR_CODE_FILE_CAN_WRITE = "FW";
	
	/**
	 * Returned by writeDictionary when a write throws IOException. FileWriter truncated the file
	 * on opening, so the file may then hold only part of the dictionary.
	 */
	public static final String ERROR_CODE_BUFFERED_WRITER_CAUGHT_IO_EXEPTION = "BI";
	
	public TextWriter(){
		
	}
	
	/**
	 * An existing file must be readable and writable; otherwise FR or FW is returned and the file
	 * is not opened. A missing file is created and then written. The return is writeDictionary's
	 * result (null on success) or an error code.
	 */
	public String saveDictionary(Dictionary dictionary, String dictionaryName){
		String result = null;
		File file = new File(dictionaryName);
		
		// Read permission is checked before write permission, so a file lacking both yields FR.
		if(file.exists()){
			if(file.canRead()){
				if(file.canWrite()){
					result = this.writeDictionary(dictionary, file);
				}else{
					result = ERROR_CODE_FILE_CAN_WRITE;
				}
			}else{
				result = ERROR_CODE_FILE_CAN_READ;
			}
		}else{
			result = ERROR_CODE_FILE_EXIST;
			try{
				// writeDictionary catches its own IOExceptions, so only a failure of createNewFile
				// reaches this handler and yields FC.
				file.createNewFile();
				result = this.writeDictionary(dictionary, file);
			}catch(IOException IOE){
				Logger.getLogger(TextWriter.class.getName()).log(Level.SEVERE, null, IOE);
				result = ERROR_CODE_FILE_CREATE;
			}
		}
		
		return result;
	}
	
	/**
	 * Overwrites the file with one block per map entry, in HashMap iteration order, so the block
	 * order is not fixed between runs. The map key is not written; each block's name line comes
	 * from getName(). Returns null when every write succeeded, otherwise BI after logging.
	 */
	public String writeDictionary(Dictionary dictionary, File file){
		String result = null;
		HashMap<String, Word> words = dictionary.getMap();

		StringBuilder stringBuilderForTypes = null;
		StringBuilder stringBuilderForThesauruses = null;
		StringBuilder stringBuilderForColleagues = null;
		StringBuilder stringBuilderForAgglutinatives = null;
		
		// try-with-resources closes the writer even when a write throws.
		try(BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file))){

			for(Iterator<String> iteratorOfMap = words.keySet().iterator(); iteratorOfMap.hasNext(); ){
				String keyOfMap = iteratorOfMap.next();
				Word elementOfMap = words.get(keyOfMap);
				// Fresh builders per word keep a list line from carrying items of the previous
				// word.
				stringBuilderForTypes = new StringBuilder();
				stringBuilderForThesauruses = new StringBuilder();
				stringBuilderForColleagues = new StringBuilder();
				stringBuilderForAgglutinatives = new StringBuilder();
				bufferedWriter.write(WORD);
				bufferedWriter.newLine();
				bufferedWriter.write(NAME);
				bufferedWriter.newLine();
				bufferedWriter.write(elementOfMap.getName());
				bufferedWriter.newLine();
				bufferedWriter.write(APPEARANCE);
				bufferedWriter.newLine();
				bufferedWriter.write(Integer.toString(elementOfMap.getAppearance()));
				bufferedWriter.newLine();
				bufferedWriter.write(FREQUENCY);
				bufferedWriter.newLine();
				bufferedWriter.write(Integer.toString(elementOfMap.getFrequency()));
				bufferedWriter.newLine();
				bufferedWriter.write(TYPES);
				bufferedWriter.newLine();
				for(String typeOfTypes : elementOfMap.getTypes()){
					stringBuilderForTypes.append(typeOfTypes);
					stringBuilderForTypes.append(SPLIT_KEY_FULL_BLANK);
				}
				bufferedWriter.write(stringBuilderForTypes.toString());
				bufferedWriter.newLine();
				stringBuilderForTypes = new StringBuilder();
				bufferedWriter.write(THESAURUSES);
				bufferedWriter.newLine();
				for(Iterator<String> iteratorOfThesouruses = elementOfMap.getThesauruses().keySet().iterator(); iteratorOfThesouruses.hasNext(); ){
					String keyOfThesouruses = iteratorOfThesouruses.next();
					stringBuilderForThesauruses.append(keyOfThesouruses);
					stringBuilderForThesauruses.append(SPLIT_KEY_FULL_BLANK);
				}
				bufferedWriter.write(stringBuilderForThesauruses.toString());
				bufferedWriter.newLine();
				stringBuilderForThesauruses = new StringBuilder();
				bufferedWriter.write(COLLEAGUES);
				bufferedWriter.newLine();
				for(Iterator<String> iteratorOfColleagues = elementOfMap.getColleagues().keySet().iterator(); iteratorOfColleagues.hasNext(); ){
					String keyOfColleagues = iteratorOfColleagues.next();
					stringBuilderForColleagues.append(keyOfColleagues);
					stringBuilderForColleagues.append(SPLIT_KEY_FULL_BLANK);
				}
				bufferedWriter.write(stringBuilderForColleagues.toString());
				bufferedWriter.newLine();
				stringBuilderForColleagues = new StringBuilder();
				bufferedWriter.write(AGGLUTINATIVES);
				bufferedWriter.newLine();
				for(Iterator<String> iteratorOfAgglutinatives = elementOfMap.getAgglutinatives().keySet().iterator(); iteratorOfAgglutinatives.hasNext(); ){
					String keyOfAgglutinatives = iteratorOfAgglutinatives.next();
					stringBuilderForAgglutinatives.append(keyOfAgglutinatives);
					stringBuilderForAgglutinatives.append(SPLIT_KEY_FULL_BLANK);
				}
				bufferedWriter.write(stringBuilderForAgglutinatives.toString());
				bufferedWriter.newLine();
				stringBuilderForAgglutinatives = new StringBuilder();
				// One RANK block per rank key; a word with an empty rank map goes straight from
				// its AGGLUTINATIVES line to COMMIT.
				for(Iterator<String> iteratorOfRank = elementOfMap.getRank().keySet().iterator(); iteratorOfRank.hasNext(); ){
					bufferedWriter.write(RANK);
					bufferedWriter.newLine();
					String keyOfRank = iteratorOfRank.next();
					bufferedWriter.write(NAME);
					bufferedWriter.newLine();
					bufferedWriter.write(keyOfRank);
					bufferedWriter.newLine();
					bufferedWriter.write(VALUE);
					bufferedWriter.newLine();
					// The rank entry is looked up again by key, both for its relative rate here
					// and for its potential map below.
					bufferedWriter.write(Double.toString(elementOfMap.getRank().get(keyOfRank).getRankOfRelativeRate()));
					bufferedWriter.newLine();
					for(Iterator<String> iteratorOfPotential = elementOfMap.getRank().get(keyOfRank).getPotential().keySet().iterator(); iteratorOfPotential.hasNext(); ){
						bufferedWriter.write(POTENTIAL);
						bufferedWriter.newLine();
						String keyOfPotential = iteratorOfPotential.next();
						bufferedWriter.write(NAME);
						bufferedWriter.newLine();
						bufferedWriter.write(keyOfPotential);
						bufferedWriter.newLine();
						bufferedWriter.write(VALUE);
						bufferedWriter.newLine();
						bufferedWriter.write(Double.toString(elementOfMap.getRank().get(keyOfRank).getPotential().get(keyOfPotential)));
						bufferedWriter.newLine();
						bufferedWriter.write(END);
						bufferedWriter.newLine();
					}
					bufferedWriter.write(END);
					bufferedWriter.newLine();
				}
				bufferedWriter.write(COMMIT);
				bufferedWriter.newLine();
			}
			
			// On success the writer is flushed and closed here; on an exception,
			// try-with-resources still closes it.
			bufferedWriter.flush();
			bufferedWriter.close();
		}catch(IOException bufferedIOExeption){
			Logger.getLogger(TextWriter.class.getName()).log(Level.SEVERE, null, bufferedIOExeption);
			result = ERROR_CODE_BUFFERED_WRITER_CAUGHT_IO_EXEPTION;
		}
		
		return result;
	}
	
}
