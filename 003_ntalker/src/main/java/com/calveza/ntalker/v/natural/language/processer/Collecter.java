package com.calveza.ntalker.v.natural.language.processer;

import com.calveza.ntalker.v.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.v.dictionary.educated.RelativeWord;
import com.calveza.ntalker.v.dictionary.educated.Word;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * This class provides methods for collecting data from a sentence to a 
 * dictionary object.
 * 
 */
public class Collecter {
    
    public static final boolean DEBUG_MODE = false;
    
    /**
     * This method collects data of a sentence to the destination, relating
     * its words also to the words of the former sentence.
     * 
     * @param values    The sentence that consists of Word objects
     * @param formerValues  The former sentence that consists of Word objects
     * @param distination   The distination object
     * @return The given sentence
     */
    public ArrayList<Word> collect (ArrayList<Word> values, ArrayList<Word> formerValues, EducatedDictionary distination) {
        
        //Declare a return value
        ArrayList<Word> result = values;
        
        //Get the educated dictionary from the educated dictionary object
        HashMap<String, Word> dictionary = distination.getEducatedDictionary();
        
        //Declare a container for the compared words
        ArrayList<Word> newValues = new ArrayList<Word>();
        
        //Compare the words of the source with those in the distinarion
        newValues = compareBisides(values, formerValues);
        
        //Collect the words in a sentence to the dictionary
        for (Word value:newValues) {
            
            //Check whether the same word is already existing in the dictionary
            if (dictionary.containsKey(value.getWord()) == true) {
                
                //Get the word object list for the dictionary
                Word word = dictionary.get(value.getWord());
                
                //Increase the intensity of the word
                word.setFrequency(word.getFrequency() + value.getFrequency());
                
                //Check whether the usedWith is already registered
                String[] usedWords = word.getUsedWith().split("\\|");
                // usedWith holds spellings joined by "|"; split takes a regex, hence the escape. A
                // new one is appended only if absent: "a|b" plus "c" gives "a|b|c", while "a|b"
                // plus "b" stays "a|b".
                boolean found = false;
                for (String usedWord:usedWords) {
                    if (usedWord.equals(value.getUsedWith())) {
                        found = true;
                        break;
                    }
                }
                if (found == false) {
                    //Put the value to usedWith
                    StringBuilder builder = new StringBuilder();
                    builder.append(word.getUsedWith());
                    builder.append("|");
                    builder.append(value.getUsedWith());
                    word.setUsedWith(builder.toString());
                }
                
                //Set the relative words to the hash map
                setRelativeWords(value, word.getRelativeWords());
                
                
            } else {
                
                //Put a new word with the same data to the dictionary
                dictionary.put(value.getWord(), new Word());
                
                //Get the word object list for the dictionary
                Word word = dictionary.get(value.getWord());
                // A fresh Word is stored instead of value, so the dictionary entry is a different
                // object from the sentence Word. Its relative words are merged in below.
                word.setWord(value.getWord());
                word.setType(value.getType());
                word.setFrequency(value.getFrequency());
                word.setUsedWith(value.getUsedWith());
                
                //Set the relative words to the hash map
                setRelativeWords(value, word.getRelativeWords());
                
            }
            
        }
        
        //Return the result
        return result;
        
    }
    
    /**
     * This method collects data to the destination from the source. If the 
     * source exists in the distanation, the existence and relativeness of the 
     * source in the distanation will be update.
     * 
     * @param values    The sentence that consists of Word objects
     * @param distination   The distination object
     * @return Return whether the collection was completed or not
     */
    public boolean collect (ArrayList<Word> values, EducatedDictionary distination) {
        
        //Declare a return value
        boolean result = false;
        
        //Get the educated dictionary from the educated dictionary object
        HashMap<String, Word> dictionary = distination.getEducatedDictionary();
        
        //Compare the words in the source with those in the distination
        values = compareBisides(values);
        
        //Collect the words in a sentence to the dictionary
        for (Word value:values) {
            
            //Check whether the same word is already existing in the dictionary
            if (dictionary.containsKey(value.getWord()) == true) {
                
                //Get the word object list for the dictionary
                Word word = dictionary.get(value.getWord());
                
                //Increase the intensity of the word
                word.setFrequency(word.getFrequency() + value.getFrequency());
                
                //Check whether the usedWith is already registered
                String[] usedWords = word.getUsedWith().split("\\|");
                // Same usedWith merge as in the two-sentence collect.
                boolean found = false;
                for (String usedWord:usedWords) {
                    if (usedWord.equals(value.getUsedWith())) {
                        found = true;
                        break;
                    }
                }
                if (found == false) {
                    //Put the value to usedWith
                    StringBuilder builder = new StringBuilder();
                    builder.append(word.getUsedWith());
                    builder.append("|");
                    builder.append(value.getUsedWith());
                    word.setUsedWith(builder.toString());
                }
                
                //Set the relative words to the hash map
                setRelativeWords(value, word.getRelativeWords());
                
                //Set the result
                result = true;
                
            } else {
                
                //Put a new word with the same data to the dictionary
                dictionary.put(value.getWord(), new Word());
                
                //Get the word object list for the dictionary
                Word word = dictionary.get(value.getWord());
                // Both branches set result, so false comes back only for an empty sentence.
                word.setWord(value.getWord());
                word.setType(value.getType());
                word.setFrequency(value.getFrequency());
                word.setUsedWith(value.getUsedWith());
                
                //Set the relative words to the hash map
                setRelativeWords(value, word.getRelativeWords());
                
                //Set the result
                result = true;
                
            }
            
        }
        
        //Return the result
        return result;
        
    }
    
    /**
     * This method compares the given words in the sentence relationwise, and
     * relates them also to the words of the former sentence.
     * 
     * @param values    The sentence that consists of Word objects
     * @param formerValues  The former sentence that consists of Word objects
     * @return The given sentence with comparison data
     */
    public ArrayList<Word> compareBisides (ArrayList<Word> values, ArrayList<Word> formerValues) {
        
        //Declare a return value
        ArrayList<Word> result = new ArrayList<Word>();
        
        //Pick out a word one by one from the word list of the given sentence
        for (int i=0; i<values.size(); i++) {
            // Words are updated in place and the same list object is returned. Relations
            // accumulate on each Word, so calling this twice on the same words doubles the counts.
            Word currentWord = values.get(i);
            HashMap<String, RelativeWord> distination = currentWord.getRelativeWords();
            
            //Pick out a word one by one from the word list of the given sentence
            for (int j=0; j<values.size(); j++) {
                Word value = values.get(j);
                // Skips the current word itself; every other word of the sentence becomes one of
                // its relative words, keyed by spelling.
                if (value.equals(currentWord) == false) {
                    
                    //If the word is already existing in the list
                    if (distination.containsKey(value.getWord()) == true) {
                        
                        //Increase the existence(relation) of the word
                        RelativeWord relativeWord = distination.get(value.getWord());
                        // relation counts co-occurrences: in "A B C" each word ends with relation
                        // 1 for each of the other two.
                        relativeWord.setRelation(relativeWord.getRelation() + 1);
                        if (j+1 < values.size()) {
                            // Word j's usedWith becomes the spelling of the next word when that
                            // word's type is one of the listed ones. The last type is matched as a
                            // prefix, the others exactly.
                            if (values.get(j+1).getType().equals("助詞")||values.get(j+1).getType().equals("接続詞")||values.get(j+1).getType().equals("語尾")||values.get(j+1).getType().indexOf("助動詞")==0) {
                                // usedWith is only set while it does not contain the word's own
                                // spelling, and it is overwritten, not appended to. Each pass over
                                // i writes the same value.
                                if (value.getUsedWith().indexOf(value.getWord()) < 0) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(values.get(j+1).getWord());
                                    value.setUsedWith(builder.toString());
                                }
                            }
                        }
                        
                        //Compare the location with the given word
                        if (i < j) {
                            // These flags mean "appears somewhere after" or "somewhere before",
                            // not adjacency: in "A B C", C is besideRight of A.
                            relativeWord.setBesideRight(true);
                        } else if (i > j) {
                            relativeWord.setBesideLeft(true);
                        }
                        
                    } else {
                        
                        //Put the new word to the list
                        distination.put(value.getWord(), new RelativeWord());
                        RelativeWord relativeWord = distination.get(value.getWord());
                        
                        //Set the word object
                        relativeWord.setWord(value.getWord());
                        
                        //Set the type of the word object
                        relativeWord.setType(value.getType());
                        
                        //Set the relation
                        relativeWord.setRelation(relativeWord.getRelation() + 1);
                        
                        //Set the following word as the used-with word
                        if (j+1 < values.size()) {
                            if (values.get(j+1).getType().equals("助詞")||values.get(j+1).getType().equals("接続詞")||values.get(j+1).getType().equals("語尾")||values.get(j+1).getType().indexOf("助動詞")==0) {
                                if (value.getUsedWith().indexOf(value.getWord()) < 0) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(values.get(j+1).getWord());
                                    value.setUsedWith(builder.toString());
                                }
                            }
                        }
                        
                        //Compare the location with the given word
                        if (i < j) {
                            relativeWord.setBesideRight(true);
                        } else if (i > j) {
                            relativeWord.setBesideLeft(true);
                        }
                        
                    }
                    
                }
                
            }
            
            //Pick out a word one by one from the word list of the former sentence
            for (int j=0; j<formerValues.size(); j++) {
                // Former-sentence words add relation and may get usedWith, but positions are not
                // compared, so no beside flag is set. Their Word objects are modified too.
                Word value = formerValues.get(j);
                if (value.equals(currentWord) == false) {
                    
                    //If the word is already existing in the list
                    if (distination.containsKey(value.getWord()) == true) {
                        
                        //Increase the existence(relation) of the word
                        RelativeWord relativeWord = distination.get(value.getWord());
                        relativeWord.setRelation(relativeWord.getRelation() + 1);
                        if (j+1 < formerValues.size()) {
                            if (formerValues.get(j+1).getType().equals("助詞")||formerValues.get(j+1).getType().equals("接続詞")||formerValues.get(j+1).getType().equals("語尾")||formerValues.get(j+1).getType().indexOf("助動詞")==0) {
                                if (value.getUsedWith().indexOf(value.getWord()) < 0) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(formerValues.get(j+1).getWord());
                                    value.setUsedWith(builder.toString());
                                }
                            }
                        }
                        
                        
                    } else {
                        
                        //Put the new word to the list
                        distination.put(value.getWord(), new RelativeWord());
                        RelativeWord relativeWord = distination.get(value.getWord());
                        
                        //Set the word object
                        relativeWord.setWord(value.getWord());
                        
                        //Set the type of the word object
                        relativeWord.setType(value.getType());
                        
                        //Set the relation
                        relativeWord.setRelation(relativeWord.getRelation() + 1);
                        
                        //Set the following word as the used-with word
                        if (j+1 < formerValues.size()) {
                            if (formerValues.get(j+1).getType().equals("助詞")||formerValues.get(j+1).getType().equals("接続詞")||formerValues.get(j+1).getType().equals("語尾")||formerValues.get(j+1).getType().indexOf("助動詞")==0) {
                                if (value.getUsedWith().indexOf(value.getWord()) < 0) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(formerValues.get(j+1).getWord());
                                    value.setUsedWith(builder.toString());
                                }
                            }
                        }
                        
                        
                    }
                    
                }
                
            }
            
        }
        
        //Set the result
        result = values;
        
        //Return the result
        return result;
        
    }
    
    /**
     * This method compares the given words in the sentence relationwise.
     * 
     * @param values    The sentence that consists of Word objects
     * @return The given sentence with comparison data
     */
    public ArrayList<Word> compareBisides (ArrayList<Word> values) {
        
        //Declare a return value
        ArrayList<Word> result = new ArrayList<Word>();
        
        //Pick out a word one by one from the word list of the given sentence
        for (int i=0; i<values.size(); i++) {
            Word currentWord = values.get(i);
            HashMap<String, RelativeWord> distination = currentWord.getRelativeWords();
            
            //Pick out a word one by one from the word list of the given sentence
            for (int j=0; j<values.size(); j++) {
                Word value = values.get(j);
                if (value.equals(currentWord) == false) {
                    
                    //If the word is already existing in the list
                    if (distination.containsKey(value.getWord()) == true) {
                        
                        //Increase the existence(relation) of the word
                        RelativeWord relativeWord = distination.get(value.getWord());
                        relativeWord.setRelation(relativeWord.getRelation() + 1);
                        if (j+1 < values.size()) {
                            // Unlike the two-sentence version, a following word of type 語尾 does
                            // not set usedWith here.
                            if (values.get(j+1).getType().equals("助詞")||values.get(j+1).getType().equals("接続詞")||values.get(j+1).getType().indexOf("助動詞")==0) {
                                if (value.getUsedWith().indexOf(value.getWord()) < 0) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(values.get(j+1).getWord());
                                    value.setUsedWith(builder.toString());
                                }
                            }
                        }
                        
                        //Compare the location with the given word
                        if (i < j) {
                            relativeWord.setBesideRight(true);
                        } else if (i > j) {
                            relativeWord.setBesideLeft(true);
                        }
                        
                    } else {
                        
                        //Put the new word to the list
                        distination.put(value.getWord(), new RelativeWord());
                        RelativeWord relativeWord = distination.get(value.getWord());
                        
                        //Set the word object
                        relativeWord.setWord(value.getWord());
                        
                        //Set the type of the word object
                        relativeWord.setType(value.getType());
                        
                        //Set the relation
                        relativeWord.setRelation(relativeWord.getRelation() + 1);
                        
                        //Set the following word as the used-with word
                        if (j+1 < values.size()) {
                            if (values.get(j+1).getType().equals("助詞")||values.get(j+1).getType().equals("接続詞")||values.get(j+1).getType().indexOf("助動詞")==0) {
                                if (value.getUsedWith().indexOf(value.getWord()) < 0) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(values.get(j+1).getWord());
                                    value.setUsedWith(builder.toString());
                                }
                            }
                        }
                        
                        //Compare the location with the given word
                        if (i < j) {
                            relativeWord.setBesideRight(true);
                        } else if (i > j) {
                            relativeWord.setBesideLeft(true);
                        }
                        
                    }
                    
                }
            }
            
        }
        
        //Set the result
        result = values;
        
        //Return the result
        return result;
        
    }
    
    /**
     * Gathers the words of the sentence into a new list, adding up the
     * frequencies of words with same spelling.
     * 
     */
    public ArrayList<Word> gather (ArrayList<Word> values) {
        
        //Declare a return value for this method
        ArrayList<Word> result = new ArrayList<Word>();
        
        //Add each word once, summing the frequency of duplicates into the first one
        for (Word value:values) {
            // Keeps the first Word of each spelling and adds later frequencies to it. That object
            // is shared with the input list, so its frequency changes there too. Example: a(1),
            // b(2), a(3) gives a(4), b(2).
            boolean found = false;
            for (Word element:result) {
                if (element.getWord().equals(value.getWord()) == true) {
                    element.setFrequency(element.getFrequency() + value.getFrequency());
                    found = true;
                    break;
                }
            }
            if (found == false) {
                result.add(value);
            }
        }
        
        //Return the result
        return result;
        
    }
    
    /**
     * This method is used to set the relative words data of a word object from
     * the distination of the result of word comparing.
     * 
     * @param value The data of a word object to be set
     * @param distination   The HashMap that contains data of relative words of the data object
     * @return Always false
     */
    public boolean setRelativeWords (Word value, HashMap<String, RelativeWord> distination) {
        
        //Declare a return value
        boolean result = false;
        
        //Collect the relative words of the word
        Collection<String> collectionOfRelativeWord = value.getRelativeWords().keySet();
        Iterator<String> iteratorOfRelativeWord = collectionOfRelativeWord.iterator();
        while (iteratorOfRelativeWord.hasNext()) {
            String key = iteratorOfRelativeWord.next();
            // A missing entry is stored as the same RelativeWord object, not a copy, so later
            // changes through either map show in both.
            RelativeWord relativeWord = value.getRelativeWords().get(key);
            
            //If the same word is already existing in the list
            if (distination.containsKey(relativeWord.getWord())) {
                // Looks up by map key after testing by getWord. These agree because compareBisides
                // keys each entry by its word.
                RelativeWord distinationWord = distination.get(key);
                
                //Add up the relation
                distinationWord.setRelation(distinationWord.getRelation() + relativeWord.getRelation());
                
                //Set the beside left
                if (relativeWord.isBesideLeft() == true) {
                    distinationWord.setBesideLeft(true);
                }
                
                //Set the beside right
                if (relativeWord.isBesideRight() == true) {
                    distinationWord.setBesideRight(true);
                }
                
                
            } else {
                
                //Put the relative word to the distination
                distination.put(relativeWord.getWord(), relativeWord);
                
            }
            
        }
        
        //Return the result
        return result;
        
    }

}
