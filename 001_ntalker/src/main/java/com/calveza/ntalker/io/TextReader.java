package com.calveza.ntalker.io;

import com.calveza.ntalker.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.dictionary.educated.RelativeWord;
import com.calveza.ntalker.dictionary.educated.Word;
import com.calveza.ntalker.dictionary.statical.StaticAuxiliaryVerb;
import com.calveza.ntalker.dictionary.statical.StaticAuxiliaryVerbDictionary;
import com.calveza.ntalker.dictionary.statical.StaticConjugation;
import com.calveza.ntalker.dictionary.statical.StaticConjugationDictionary;
import com.calveza.ntalker.dictionary.statical.StaticOthers;
import com.calveza.ntalker.dictionary.statical.StaticOthersDictionary;
import com.calveza.ntalker.dictionary.statical.StaticWord;
import com.calveza.ntalker.system.ErrorMessage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Parses dictionary and text files. Educated dictionary files hold one word per line, with fields
 * separated by COMMA. Static dictionary files hold a header line, then one line per field, then a
 * line of ASTERISK_MARK.
 */
public class TextReader {
    public final static String PERIOD = "。";
    /**
     * These separators are passed to String.split as regex patterns. None of their characters is
     * special in a regex, so they match literally.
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

    /**
     * Index of each field line after the header in a static "others" entry, in the order the lines
     * must appear. readStaticOthers steps through them with dataType.
     */
    public final static int TYPE = 0;
    public final static int TYPE_DETAIE = 1;
    public final static int CONNECTION = 2;
    public final static int MEANING = 3;

    /**
     * Index of each field line in an auxiliary verb entry, which has six field lines.
     */
    public final static int A_VERB_TYPE = 0;
    public final static int A_VERB_TYPE_DETAIL = 1;
    public final static int A_VERB_STYLE = 2;
    public final static int A_VERB_CONNECTION = 3;
    public final static int A_VERB_DEFAULT_STYLE = 4;
    public final static int A_VERB_MEANING = 5;

    /**
     * Index of each field line in a conjugation entry, which has four field lines.
     */
    public final static int CONJUGATION_TYPE = 0;
    public final static int CONJUGATION_TYPE_DETAIL = 1;
    public final static int CONJUGATION_STYLE = 2;
    public final static int CONJUGATION_DEFAULT_STYLE = 3;

    /**
     * Fills dist from filePath. mode chooses the source and the parser, and option chooses the
     * static parser. dist must be the matching dictionary, or an ArrayList<String> in text mode.
     * Returns true only when every line was read. An IOException is printed and gives false.
     * NumberFormatException and index errors from parsing are not caught here.
     */
    public boolean read( String filePath, String mode, String option,
                         Object dist ) {
        boolean isSuccess = false;
        BufferedReader input = null;
        InputStream in = this.getClass().getResourceAsStream( filePath );
        File file = new File( filePath );
        try {
            // テキストファイルのパス、エンコード方式から入力ストリームの設
            // 定を行う。
            if ( mode.equals( "動的辞書読込モード" )
                 || mode.equals( "テキストファイル読込モード" ) ) {
                // Dynamic and text modes read from the file system with the platform default
                // charset. Every other mode, blank mode included, reads the classpath resource as
                // UTF-8.
                input = new BufferedReader( new FileReader( file ) );
            }
            else {
                input = new BufferedReader( new InputStreamReader( in,
                                                                   "UTF-8" ) );
            }

            // Both modes that build the educated dictionary start from an empty map, so any
            // earlier entries are discarded. Static modes add to whatever dist already holds.
            if ( mode.equals( "動的辞書読込モード" )
                 || mode.equals( "空白辞書読込モード" ) ) {
                ((EducatedDictionary)dist).setEducatedDictionary( new HashMap<String, Word>() );
            }

            String word = null;
            String data;

            // One-element arrays let the static parsers update this state and carry it to the next
            // line. word is carried the same way through the return value. Starting with
            // isReadNewWord true and word null makes the first line a header.
            int[] dataType = new int[1];
            boolean[] isReadNewWord = { true };

            // If mode or option matches none of these branches, the whole file is read without
            // storing anything and the method still returns true.
            while ( (data = input.readLine()) != null ) {
                if ( mode.equals( "静的辞書読込モード" ) ) {
                    if ( option.equals( "その他読込オプション" ) ) {
                        word = readStaticOthers( data,
                                                 (StaticOthersDictionary)dist,
                                                 isReadNewWord, dataType, word );
                    }
                    else if ( option.equals( "助動詞読込オプション" ) ) {
                        word = readStaticAuxiliaryVerb( data,
                                                        (StaticAuxiliaryVerbDictionary)dist,
                                                        isReadNewWord,
                                                        dataType, word );
                    }
                    else if ( option.equals( "活用語尾読込オプション" ) ) {
                        word = readStaticConjugation( data,
                                                      (StaticConjugationDictionary)dist,
                                                      isReadNewWord, dataType,
                                                      word );
                    }
                }
                else if ( mode.equals( "動的辞書読込モード" )
                          || mode.equals( "空白辞書読込モード" ) ) {
                    readEduatedWord( data, (EducatedDictionary)dist );
                }
                else if ( mode.equals( "テキストファイル読込モード" ) ) {
                    readText( data, (ArrayList<String>)dist );
                }
            }

            isSuccess = true;
        }
        catch ( UnsupportedEncodingException e ) {
            System.out.println( e.toString() );
        }
        catch ( IOException e ) {
            System.out.println( e.toString() );
        }
        finally {
            // This close covers both the success and the failure paths. A failing close is only
            // printed and does not change the result.
            try {
                if ( input != null ) {
                    input.close();
                }
            }
            catch ( IOException e ) {
                System.out.println( e.toString() );
            }
        }

        return isSuccess;
    }

    public void readText( String data,
                          ArrayList<String> dist ) {
        // 句点はその直前の文に残して分ける(句点のない行末の文に句点を足さない)
        String[] sentences = data.split( "(?<=" + PERIOD + ")" );
        // Example: the line "あ。い。う" adds three entries, "あ。", "い。" and "う".
        for ( String sentence : sentences ) {
            // An empty line splits to a single empty piece, which is skipped.
            if ( sentence.isEmpty() ) {
                continue;
            }
            StringBuilder sb = new StringBuilder();
            sb.append( sentence );
            dist.add( sb.toString() );
        }
    }

    /**
     * Parses one line in the format TextWriter.write produces: word, type, frequency, usedWith,
     * then relative words separated by COLON, each with nine fields separated by DOUBLE_QUOTATION.
     * Returns the word used as the key. A line with fewer than three fields throws
     * ArrayIndexOutOfBoundsException. A non-numeric number field throws NumberFormatException.
     */
    public String readEduatedWord( String data,
                                   EducatedDictionary dist ) {
        HashMap<String, Word> dictionary = dist.getEducatedDictionary();

        int p = 0;
        int rp;
        int number;
        String[] separatedWord = data.split( COMMA );
        // A new Word replaces any entry from an earlier line with the same word, so the last line
        // wins.
        dictionary.put( separatedWord[p], new Word() );
        String key = separatedWord[p];
        dictionary.get( key ).setWord( separatedWord[p] );
        dictionary.get( key ).setType( separatedWord[++p] );
        number = Integer.parseInt( separatedWord[++p] );
        dictionary.get( key ).setFrequency( number );
        // String.split drops trailing empty fields. A saved line with an empty usedWith and no
        // relative words, "w#,t#,3#,#,", splits to three fields, so the absent fourth field is
        // read as "".
        dictionary.get( key ).setUsedWith( separatedWord.length > ++p ? separatedWord[p] : "" );
        p++;
        if ( separatedWord.length > p ) {
            String[] relativeWords = separatedWord[p].split( COLON );
            for ( int i = 0; i < relativeWords.length; i++ ) {
                String[] elementOfRelativeWords = relativeWords[i].split( DOUBLE_QUOTATION );
                // A part made only of separators splits to an empty array. The loop stops there,
                // and any later relative words on the line are not read.
                if ( elementOfRelativeWords.length <= 0 ) {
                    break;
                }
                rp = 0;
                // A relative word repeated within one line replaces the earlier one.
                dictionary.get( key ).getRelativeWords()
                                     .put( elementOfRelativeWords[rp],
                                           new RelativeWord() );
                RelativeWord relative = dictionary.get( key ).getRelativeWords().get( elementOfRelativeWords[rp] );
                relative.setWord( elementOfRelativeWords[rp] );
                relative.setType( elementOfRelativeWords[++rp] );
                // Boolean.parseBoolean gives true only for "true", ignoring case; any other text
                // gives false.
                relative.setBesideLeft( Boolean.parseBoolean( elementOfRelativeWords[++rp] ) );
                relative.setBesideRight( Boolean.parseBoolean( elementOfRelativeWords[++rp] ) );
                number = Integer.parseInt( elementOfRelativeWords[++rp] );
                relative.setRelation( number );
                number = Integer.parseInt( elementOfRelativeWords[++rp] );
                relative.setSynonym( number );
                number = Integer.parseInt( elementOfRelativeWords[++rp] );
                relative.setAntonym( number );
                number = Integer.parseInt( elementOfRelativeWords[++rp] );
                relative.setCausality( number );
                number = Integer.parseInt( elementOfRelativeWords[++rp] );
                relative.setConnotation( number );
                rp++;
            }
        }
        return key;
    }

    /**
     * Handles one line of a static "others" file. It returns the current header word, which read
     * passes back in on the next call. An entry is a header line, up to four field lines in the
     * order TYPE, TYPE_DETAIE, CONNECTION, MEANING, and then ASTERISK_MARK.
     */
    public String readStaticOthers( String data,
                                    StaticOthersDictionary dist,
                                    boolean[] isReadNewWord, int[] dataType,
                                    String word ) {
        HashMap<String, StaticWord> dictionary = dist.getStaticDictionary();
        // A line equal to ASTERISK_MARK always ends the entry, so "*" can never be a header word.
        if ( data.equals( ASTERISK_MARK ) ) {
            isReadNewWord[0] = true;
            dataType[0] = TYPE;
            word = null;
        }
        else if ( word != null && !isReadNewWord[0] ) {
            String[] workSplited;
            switch ( dataType[0] ) {
                case TYPE:
                    // Items on a field line are separated by HYPHEN_MARK. Empty items from leading
                    // or doubled marks are skipped, so "-a--b" adds a and b.
                    workSplited = data.split( HYPHEN_MARK );
                    for ( String work : workSplited ) {
                        if ( work.equals( "" ) ) {
                            continue;
                        }
                        dictionary.get( word ).getType().add( work );
                    }
                    break;
                case TYPE_DETAIE:
                    workSplited = data.split( HYPHEN_MARK );
                    for ( String work : workSplited ) {
                        if ( work.equals( "" ) ) {
                            continue;
                        }
                        dictionary.get( word ).getTypeDetail().add( work );
                    }
                    break;
                case CONNECTION:
                    workSplited = data.split( HYPHEN_MARK );
                    for ( String work : workSplited ) {
                        if ( work.equals( "" ) ) {
                            continue;
                        }
                        ((StaticOthers)dictionary.get( word )).getConnection()
                                                              .add( work );
                    }
                    break;
                case MEANING:
                    workSplited = data.split( HYPHEN_MARK );
                    for ( String work : workSplited ) {
                        if ( work.equals( "" ) ) {
                            continue;
                        }
                        ((StaticOthers)dictionary.get( word )).getMeaning().add( work );
                    }
                    break;
                // Each field line beyond the fourth prints an error here. Because dataType keeps
                // rising, every later line also lands here until ASTERISK_MARK.
                default:
                    System.out.println( ErrorMessage.ERROR_MESSAGE[ErrorMessage.IF_ELSE_ERROR][ErrorMessage.DIVERGE_VIOLATION_ERROR] );
                    break;
            }
            // This advances to the next field whether or not the line held any items, so an empty
            // line still uses up a field.
            dataType[0]++;
        }
        else {
            word = data;
            // A repeated header keeps the existing entry, and the new field items are appended to
            // its lists.
            if ( !(dictionary.containsKey( word )) ) {
                dictionary.put( word, new StaticOthers() );
                dictionary.get( word ).setWord( word );
            }
            isReadNewWord[0] = false;
        }

        return word;
    }

    /**
     * Uses the same line-by-line state as readStaticOthers, with six field lines in A_VERB order.
     */
    public String readStaticAuxiliaryVerb( String data,
                                           StaticAuxiliaryVerbDictionary dist,
                                           boolean[] isReadNewWord, int[] dataType,
                                           String word ) {
        HashMap<String, StaticWord> dictionary = dist.getStaticDictionary();
        if ( data.equals( ASTERISK_MARK ) ) {
            isReadNewWord[0] = true;
            dataType[0] = A_VERB_TYPE;
            word = null;
        }
        else if ( word != null && !isReadNewWord[0] ) {
            String[] workSplited;
            switch ( dataType[0] ) {
                case A_VERB_TYPE:
                    workSplited = data.split( HYPHEN_MARK );
                    for ( String work : workSplited ) {
                        if ( work.equals( "" ) ) {
                            continue;
                        }
                        dictionary.get( word ).getType().add( work );
                    }
                    break;
                case A_VERB_TYPE_DETAIL:
                    workSplited = data.split( HYPHEN_MARK );
                    for ( String work : workSplited ) {
                        if ( work.equals( "" ) ) {
                            continue;
                        }
                        dictionary.get( word ).getTypeDetail().add( work );
                    }
                    break;
                case A_VERB_STYLE:
                    workSplited = data.split( HYPHEN_MARK );
                    for ( String work : workSplited ) {
                        if ( work.equals( "" ) ) {
                            continue;
                        }
                        ((StaticAuxiliaryVerb)dictionary.get( word )).getStyle()
                                                                     .add( work );
                    }
                    break;
                case A_VERB_CONNECTION:
                    workSplited = data.split( HYPHEN_MARK );
                    for ( String work : workSplited ) {
                        if ( work.equals( "" ) ) {
                            continue;
                        }
                        ((StaticAuxiliaryVerb)dictionary.get( word )).getConnection()
                                                                     .add( work );
                    }
                    break;
                case A_VERB_DEFAULT_STYLE:
                    workSplited = data.split( HYPHEN_MARK );
                    for ( String work : workSplited ) {
                        if ( work.equals( "" ) ) {
                            continue;
                        }
                        ((StaticAuxiliaryVerb)dictionary.get( word )).getDefaultStyle()
                                                                     .add( work );
                    }
                    break;
                case A_VERB_MEANING:
                    workSplited = data.split( HYPHEN_MARK );
                    for ( String work : workSplited ) {
                        if ( work.equals( "" ) ) {
                            continue;
                        }
                        ((StaticAuxiliaryVerb)dictionary.get( word )).getMeaning()
                                                                     .add( work );
                    }
                    break;
                default:
                    System.out.println( ErrorMessage.ERROR_MESSAGE[ErrorMessage.IF_ELSE_ERROR][ErrorMessage.DIVERGE_VIOLATION_ERROR] );
                    break;
            }
            dataType[0]++;
        }
        else {
            word = data;
            if ( !(dictionary.containsKey( word )) ) {
                dictionary.put( word, new StaticAuxiliaryVerb() );
                dictionary.get( word ).setWord( word );
            }
            isReadNewWord[0] = false;
        }

        return word;
    }

    /**
     * Uses the same line-by-line state as readStaticOthers, with four field lines in CONJUGATION
     * order.
     */
    public String readStaticConjugation( String data,
                                         StaticConjugationDictionary dist,
                                         boolean[] isReadNewWord,
                                         int[] dataType, String word ) {
        HashMap<String, StaticWord> dictionary = dist.getStaticDictionary();
        // word keeps its value here. Setting isReadNewWord to true is enough to send the next line
        // to the header branch.
        if ( data.equals( ASTERISK_MARK ) ) {
            isReadNewWord[0] = true;
            dataType[0] = CONJUGATION_TYPE;
        }
        else if ( word != null && !isReadNewWord[0] ) {
            String[] workSplited;
            switch ( dataType[0] ) {
                case CONJUGATION_TYPE:
                    workSplited = data.split( HYPHEN_MARK );
                    for ( String work : workSplited ) {
                        if ( work.equals( "" ) ) {
                            continue;
                        }
                        dictionary.get( word ).getType().add( work );
                    }
                    break;
                case CONJUGATION_TYPE_DETAIL:
                    workSplited = data.split( HYPHEN_MARK );
                    for ( String work : workSplited ) {
                        if ( work.equals( "" ) ) {
                            continue;
                        }
                        dictionary.get( word ).getTypeDetail().add( work );
                    }
                    break;
                case CONJUGATION_STYLE:
                    workSplited = data.split( HYPHEN_MARK );
                    for ( String work : workSplited ) {
                        if ( work.equals( "" ) ) {
                            continue;
                        }
                        ((StaticConjugation)dictionary.get( word )).getStyle().add( work );
                    }
                    break;
                case CONJUGATION_DEFAULT_STYLE:
                    workSplited = data.split( HYPHEN_MARK );
                    for ( String work : workSplited ) {
                        if ( work.equals( "" ) ) {
                            continue;
                        }
                        ((StaticConjugation)dictionary.get( word )).getDefaultStyle().add( work );
                    }
                    break;
                default:
                    System.out.println( ErrorMessage.ERROR_MESSAGE[ErrorMessage.IF_ELSE_ERROR][ErrorMessage.DIVERGE_VIOLATION_ERROR] );
                    break;
            }
            dataType[0]++;
        }
        else {
            word = data;
            if ( !(dictionary.containsKey( word )) ) {
                dictionary.put( word, new StaticConjugation() );
                dictionary.get( word ).setWord( word );
            }
            isReadNewWord[0] = false;
        }

        return word;
    }

    /**
     * Returns true only for an existing, readable regular file. Otherwise it prints the message
     * for the first check that fails.
     */
    public boolean checkBeforeReadFile( File readFile ) {
        boolean canReadFile;
        if ( readFile.exists() ) {
            if ( readFile.isFile() ) {
                if ( readFile.canRead() ) {
                    canReadFile = true;
                }
                else {
                    System.out.println( ErrorMessage.ERROR_MESSAGE[ErrorMessage.FILE_ERROR][ErrorMessage.CAN_READ_ERROR] );
                    canReadFile = false;
                }
            }
            else {
                System.out.println( ErrorMessage.ERROR_MESSAGE[ErrorMessage.FILE_ERROR][ErrorMessage.IS_FILE_ERROR] );
                canReadFile = false;
            }
        }
        else {
            System.out.println( ErrorMessage.ERROR_MESSAGE[ErrorMessage.FILE_ERROR][ErrorMessage.IS_EXIST_ERROR] );
            canReadFile = false;
        }

        return canReadFile;
    }
}
