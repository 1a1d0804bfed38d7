/*
 * Saves a dictionary of learned words to a text file and prepares that file for writing. The write
 * method takes the word map from an EducatedDictionary and puts one line per word into the target
 * file. Each line holds the word's own fields, then one segment for each of its related words. The
 * checkBeforeWriteFile method reports which file check failed on standard output, and it creates
 * the file when it does not yet exist. Both methods return a boolean and print errors instead of
 * throwing them.
 */
package com.calveza.ntalker.io;

import com.calveza.ntalker.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.dictionary.educated.RelativeWord;
import com.calveza.ntalker.dictionary.educated.Word;
import com.calveza.ntalker.system.ErrorMessage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public class TextWriter {
    public final static String PERIOD = "。";
    /**
     * Separators used by write: COMMA follows each top-level field of a word, DOUBLE_QUOTATION
     * follows each field of a related word, and COLON closes each related-word segment.
     */
    public final static String COMMA = "#,";
    public final static String DOUBLE_QUOTATION = "#\"";
    public final static String APOSTROPHE = "#'";
    public final static String SEMI_COLON = "#;";
    public final static String COLON = "#:";

    public final static String ASTERISK_MARK = "*";
    public final static String HYPHEN_MARK = "-";
    public final static String EQUAL_MARK = "=";
    public final static String COMMA_MARK = ",";
    public final static String PERIOD_MARK = ".";

    public final static int TYPE = 0;
    public final static int TYPE_DETAIE = 1;
    public final static int CONNECTION = 2;
    public final static int MEANING = 3;

    public final static int A_VERB_TYPE = 0;
    public final static int A_VERB_TYPE_DETAIL = 1;
    public final static int A_VERB_STYLE = 2;
    public final static int A_VERB_CONNECTION = 3;
    public final static int A_VERB_DEFAULT_STYLE = 4;
    public final static int A_VERB_MEANING = 5;

    public final static int CONJUGATION_TYPE = 0;
    public final static int CONJUGATION_TYPE_DETAIL = 1;
    public final static int CONJUGATION_STYLE = 2;
    public final static int CONJUGATION_DEFAULT_STYLE = 3;

    /**
     * Returns true only when opening, writing, flushing and closing all succeed; any IOException
     * is printed and gives false.
     */
    public boolean write( Object object,
                          String filePath ) {
        boolean isSuccess = false;
        BufferedWriter output = null;
        File file = new File( filePath );
        try {
            // FileWriter truncates an existing file, so the file's old content is lost even if a
            // later step fails.
            output = new BufferedWriter( new FileWriter( file ) );
            // For any other object type, nothing is written, the file is left empty and the method
            // still returns true.
            if ( object instanceof EducatedDictionary ) {
                HashMap<String, Word> dictionary = ((EducatedDictionary)object).getEducatedDictionary();
                // HashMap iteration order is unspecified, so the order of lines can change between
                // runs.
                for ( Iterator<String> iKey = dictionary.keySet().iterator(); iKey.hasNext(); ) {
                    String key = iKey.next();
                    Word word = dictionary.get( key );
                    StringBuilder sb = new StringBuilder();
                    // A word "cat" of type "noun", frequency 3 and usedWith "x", with no related
                    // words, gives the line cat#,noun#,3#,x#, where every field, including the
                    // last, ends in a separator.
                    sb.append( word.getWord() ).append( COMMA )
                      .append( word.getType() ).append( COMMA )
                      .append( Integer.toString( word.getFrequency() ) )
                      .append( COMMA )
                      .append( word.getUsedWith() ).append( COMMA );
                    // Each related word adds nine fields, each followed by #", and then #: to
                    // close the segment, so a segment ends in #"#:.
                    for ( Iterator<String> iRelativeWord = word.getRelativeWords().keySet().iterator(); iRelativeWord.hasNext(); ) {
                        String relativeWordKey = iRelativeWord.next();
                        RelativeWord relativeWord = word.getRelativeWords().get( relativeWordKey );
                        sb.append( relativeWord.getWord() )
                          .append( DOUBLE_QUOTATION )
                          .append( relativeWord.getType() )
                          .append( DOUBLE_QUOTATION )
                          .append( Boolean.toString( relativeWord.isBesideLeft() ) )
                          .append( DOUBLE_QUOTATION )
                          .append( Boolean.toString( relativeWord.isBesideRight() ) )
                          .append( DOUBLE_QUOTATION )
                          .append( Integer.toString( relativeWord.getRelation() ) )
                          .append( DOUBLE_QUOTATION )
                          .append( Integer.toString( relativeWord.getSynonym() ) )
                          .append( DOUBLE_QUOTATION )
                          .append( Integer.toString( relativeWord.getAntonym() ) )
                          .append( DOUBLE_QUOTATION )
                          .append( Integer.toString( relativeWord.getCausality() ) )
                          .append( DOUBLE_QUOTATION )
                          .append( Integer.toString( relativeWord.getConnotation() ) )
                          .append( DOUBLE_QUOTATION ).append( COLON );
                    }
                    output.write( sb.toString() );
                    output.newLine();
                }
            }
            // Flushing before isSuccess is set means a buffered write failure is caught as an
            // IOException and the method returns false.
            output.flush();
            isSuccess = true;
        }
        catch ( IOException e ) {
            System.out.println( e.toString() );
        }
        finally {
            try {
                if ( output != null ) {
                    output.close();
                }
            }
            catch ( IOException e ) {
                System.out.println( e.toString() );
                // A failed close also clears isSuccess, because buffered data may not have reached
                // the file.
                isSuccess = false;
            }
        }

        return isSuccess;
    }

    /**
     * Runs the checks in a fixed order: exists, is a regular file, is readable, is writable. It
     * prints the message for the first check that fails and returns false in that case.
     */
    public boolean checkBeforeWriteFile( File writeFile ) {
        boolean canWriteFile = false;
        if ( writeFile.exists() ) {
            if ( writeFile.isFile() ) {
                if ( writeFile.canRead() ) {
                    if ( writeFile.canWrite() ) {
                        canWriteFile = true;
                    }
                    else {
                        System.out.println( ErrorMessage.ERROR_MESSAGE[ErrorMessage.FILE_ERROR][ErrorMessage.CAN_WRITE_ERROR] );
                        canWriteFile = false;
                    }
                }
                else {
                    System.out.println( ErrorMessage.ERROR_MESSAGE[ErrorMessage.FILE_ERROR][ErrorMessage.CAN_READ_ERROR] );
                    canWriteFile = false;
                }
            }
            else {
                System.out.println( ErrorMessage.ERROR_MESSAGE[ErrorMessage.FILE_ERROR][ErrorMessage.IS_FILE_ERROR] );
                canWriteFile = false;
            }
        }
        else {
            // A missing file is not treated as fatal. After the message is printed, the file is
            // created empty and the result is true unless creation throws.
            System.out.println( ErrorMessage.ERROR_MESSAGE[ErrorMessage.FILE_ERROR][ErrorMessage.IS_EXIST_ERROR] );
            try {
                writeFile.createNewFile();
                canWriteFile = true;
            }
            catch ( IOException e ) {
                System.out.println( e.toString() );
                canWriteFile = false;
            }
        }

        return canWriteFile;
    }
}
