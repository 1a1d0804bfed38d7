package com.calveza.ntalker.v.io;

import com.calveza.ntalker.v.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.v.dictionary.educated.RelativeWord;
import com.calveza.ntalker.v.dictionary.educated.Word;
import com.calveza.ntalker.system.ErrorMessage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * This class writes data out to a text file
 *
 */
public class TextWriter {

    /**
     * Define constants
     *
     */
    public static final String PERIOD = "。";
    /**
     * Separates a word's own fields in each line written by write. It is two characters, so a bare
     * comma inside a value is not this separator.
     */
    public static final String COMMA = "#,";
    /**
     * Separates the fields of one relative word inside a line.
     */
    public static final String DOUBLE_QUOTATION = "#\"";
    public static final String APOSTROPHE = "#'";
    public static final String SEMI_COLON = "#;";
    /**
     * Closes each relative word record; one line holds any number of them.
     */
    public static final String COLON = "#:";
    public static final String ASTERISK_MARK = "*";
    public static final String HYPHEN_MARK = "-";
    public static final String EQUAL_MARK = "=";
    public static final String COMMA_MARK = ",";
    public static final String PERIOD_MARK = ".";
    
    /**
     * Define the level index constants for word level
     *
     */
    public static final int TYPE = 0;
    public static final int TYPE_DETAIE = 1;
    public static final int CONNECTION = 2;
    public static final int MEANING = 3;
    /**
     * Define the level index constants for sentence level
     *
     */
    public static final int A_VERB_TYPE = 0;
    public static final int A_VERB_TYPE_DETAIL = 1;
    public static final int A_VERB_STYLE = 2;
    public static final int A_VERB_CONNECTION = 3;
    public static final int A_VERB_DEFAULT_STYLE = 4;
    public static final int A_VERB_MEANING = 5;
    
    /**
     * Define the level index constants for conjugation
     *
     */
    public static final int CONJUGATION_TYPE = 0;
    public static final int CONJUGATION_TYPE_DETAIL = 1;
    public static final int CONJUGATION_STYLE = 2;
    public static final int CONJUGATION_DEFAULT_STYLE = 3;

    /**
     * This method writes the given data to a file specified with the given path
     * 
     * @param value Object to be written
     * @param path Path to a text file
     * @return Returns true if the file was written, false otherwise
     */
    public boolean write(Object value, String path) {
        
        //Define a return value for this method
        boolean result = false;
        
        //Create a file object for the given path
        File file = new File(path);
        
        //Create a buffer writer for the file
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
                
                //Execute the sub process accoding to the file type
                if (value instanceof EducatedDictionary) {
                    
                    //Program to write the text file for an educated dictionary
                    HashMap<String, Word> dictionary = ((EducatedDictionary) value).getEducatedDictionary();
                    // HashMap gives no order, so the order of lines can differ between runs for
                    // the same dictionary.
                    Collection<String> collection = dictionary.keySet();
                    Iterator<String> iterator = collection.iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Word element = dictionary.get(key);
                        StringBuilder builder = new StringBuilder();
                        // Line layout is word#,type#,frequency#,usedWith#, followed by the
                        // relative words. A word with no relative words therefore ends in "#,".
                        builder.append(element.getWord());
                        builder.append(COMMA);
                        builder.append(element.getType());
                        builder.append(COMMA);
                        builder.append(Integer.toString(element.getFrequency()));
                        builder.append(COMMA);
                        builder.append(element.getUsedWith());
                        builder.append(COMMA);
                        Collection<String> collectionOfRelativeWord = element.getRelativeWords().keySet();
                        Iterator<String> iteratorOfRelativeWord = collectionOfRelativeWord.iterator();
                        while (iteratorOfRelativeWord.hasNext()) {
                            String keyOfRelativeWord = iteratorOfRelativeWord.next();
                            RelativeWord elementOfRelativeWord = element.getRelativeWords().get(keyOfRelativeWord);
                            // Each relative word writes nine fields, each followed by #", then #:
                            // closes it, e.g. cat#"noun#"false#"true#"2#"0#"0#"0#"0#"#:.
                            builder.append(elementOfRelativeWord.getWord());
                            builder.append(DOUBLE_QUOTATION);
                            builder.append(elementOfRelativeWord.getType());
                            builder.append(DOUBLE_QUOTATION);
                            builder.append(Boolean.toString(elementOfRelativeWord.isBesideLeft()));
                            builder.append(DOUBLE_QUOTATION);
                            builder.append(Boolean.toString(elementOfRelativeWord.isBesideRight()));
                            builder.append(DOUBLE_QUOTATION);
                            builder.append(Integer.toString(elementOfRelativeWord.getRelation()));
                            builder.append(DOUBLE_QUOTATION);
                            builder.append(Integer.toString(elementOfRelativeWord.getSynonym()));
                            builder.append(DOUBLE_QUOTATION);
                            builder.append(Integer.toString(elementOfRelativeWord.getAntonym()));
                            builder.append(DOUBLE_QUOTATION);
                            builder.append(Integer.toString(elementOfRelativeWord.getCausality()));
                            builder.append(DOUBLE_QUOTATION);
                            builder.append(Integer.toString(elementOfRelativeWord.getConnotation()));
                            builder.append(DOUBLE_QUOTATION);
                            builder.append(COLON);
                        }
                        // One word per line; newLine writes the platform line separator.
                        bw.write(builder.toString());
                        bw.newLine();
                    }
                    
                }
            
                //Flush the buffer writer
                bw.flush();
                
                //Close the buffer writer
                bw.close();
                // This is also reached when value is not an EducatedDictionary. FileWriter has
                // already created or truncated the file, so it is left empty and true is returned.
                result = true;
            
        } catch (IOException e) {
            // Open and write failures are only printed and the method returns false. A partly
            // written file may remain.
            System.out.println(e.toString());
        }
        
        //Decllare a return value for this method
        return result;
        
    }
    
    /**
     * This method checks the validity of a file before writting in it.
     * 
     * @param file The file to be checked
     * @return  Returns ture if the check passed, false otherwise
     */
    public boolean checkBeforeWriteFile(File file) {
        
        //Declare a return value for this method
        boolean result = false;
        
        //Check whether the file exists
        if (file.exists() == true) {
            
            //Check whether the file is a normal file
            if (file.isFile() == true) {
                
                //Check whether the file can be read
                if (file.canRead() == true) {
                    
                    //Check whether the file can be written
                    if (file.canWrite() == true) {
                        
                        // The checks run in this order, and only the first failing check prints
                        // its message.
                        result = true;
                        
                    } else {
                        System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.FILE_ERROR][ErrorMessage.CAN_WRITE_ERROR]);
                        result = false;
                    }
                    
                } else {
                    System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.FILE_ERROR][ErrorMessage.CAN_READ_ERROR]);
                    result = false;
                }
                
            } else {
                System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.FILE_ERROR][ErrorMessage.IS_FILE_ERROR]);
                result = false;
            }
            
        } else {
            
            // A missing file is reported with the not-exist message and then created, and that
            // counts as passing.
            try {
                
                System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.FILE_ERROR][ErrorMessage.IS_EXIST_ERROR]);
                
                //Create a non-existing file
                file.createNewFile();
                // The boolean from createNewFile is not checked, so a file that appeared in the
                // meantime also gives true. A missing parent directory throws and gives false.
                result = true;
                
            } catch (IOException e) {
                System.out.println(e.toString());
                result = false;
            }
            
        }
        
        //Declare a return value
        return result;
        
    }

}
