/*
 * Gathers the program's shared constants: display labels, numeric bounds, separators, dictionary
 * file names, and the Japanese grammar vocabulary used to tag words by part of speech, conjugation
 * form, conjugation class and kana row. All members are static finals set when the class loads,
 * including the working-directory path read once from the user.dir system property.
 */
package com.calveza.ntalker.system;

public class StaticValue
{
    public static final String TITLE  = "N-TalkerV";
    
    /**
     * TRUE_STRING and FALSE_STRING equal what Boolean.toString returns for these values, and
     * Boolean.parseBoolean turns them back.
     */
    public static final boolean TRUE_BOOLEAN  = true;
    public static final boolean FALSE_BOOLEAN  = false;
    public static final String TRUE_STRING  = "true";
    public static final String FALSE_STRING  = "false";
    
    public static final int ZERO_INT  = 0;
    /**
     * At ±2,000,000,000 these bounds sit inside int's range (Integer.MAX_VALUE is 2,147,483,647),
     * which leaves 147,483,647 of headroom above MAX_INT. MAX_INT + MAX_INT still overflows, to
     * -294,967,296.
     */
    public static final int MAX_INT  = 2_000_000_000;
    public static final int MIN_INT  = -2_000_000_000;
    
    public static final String SLA_STRING  = "/";
    public static final String OR_MARK_STRING = "|";
    /**
     * This is the literal word NULL, not a null reference, so it must be compared with equals.
     */
    public static final String NULL  = "NULL";
    /**
     * INDENT is a line feed, not an indentation, and ErrorMessage and INFORMATION_OF_PROGRAM use
     * it to end lines.
     */
    public static final String INDENT  = "\n";
    public static final String TAB  = "\t";
    
    /**
     * The path is resolved once at class initialization, so later changes to user.dir are not seen
     * here.
     */
    public static final String PATH_OF_ROOT_STRING = System.getProperty( "user.dir" ).toString();
    
    public static final String DATE_START_CODING_STRING = "製作開始：2013/02/06(水)";
    public static final String DATE_FINISH_CODING_STRING  = "製作終了：20XX/YY/ZZ(？)";
    /**
     * Each entry ends with INDENT, so printing the entries in order gives one line apiece. The
     * entry that starts with only tabs continues the how-to-play line above it under the same
     * value column.
     */
    public static final String[] INFORMATION_OF_PROGRAM =
    {
        
        "Copyright(c) 2013 Jiro Sample<author@mail.example> All Rights Reserved." + INDENT,
        "タイトル:\t\t\tN-TalkerV" + INDENT,
        "製作者:\t\t\tSampler(=Jiro Sample)" + INDENT,
        "製作年月日:\t\t2013-02-06(水)~2013-02-22(金)" + INDENT,
        "Version:\t\t01.08.01" + INDENT,
        "ジャンル:\t\t\tチャットボット" + INDENT,
        "プログラムの目的:\t育成したチャットボットとの会話を楽しむ" + INDENT,
        "遊び方:\t\t\t正しい日本語を入力し、チャットボットに学習させ" + INDENT,
        "\t\t\t\tチャットボットの学習成果と会話を行う" + INDENT,
    };
    
    /**
     * These are Japanese display labels for the dictionary-loading modes (static, educated, text
     * file, blank) and for the extra options covering other words, auxiliary verbs and conjugation
     * endings.
     */
    public static final String MODE_READ_STATIC_DICTIONARY_STRING = "静的辞書読込モード";
    public static final String MODE_READ_EDUCATED_DICTIONARY_STRING = "動的辞書読込モード";
    public static final String MODE_READ_TEXT_FILE_STRING = "テキストファイル読込モード";
    public static final String MODE_READ_BLANK_DICTIONARY_STRING = "空白辞書読込モード";
    public static final String MODE_READ_STATIC_OTHERS_STRING = "その他読込オプション";
    public static final String MODE_READ_STATIC_AUXILIARY_VERB_STRING = "助動詞読込オプション";
    public static final String MODE_READ_STATIC_CONJUGATION_STRING = "活用語尾読込オプション";
    
    /**
     * These are bare file names with no directory part, and each names the static dictionary for
     * one word category, such as particles, conjunctions or auxiliary verbs.
     */
    public static final String PATH_TO_STATIC_PARTICLE_STRING = "StaticParticleDictionary.txt";
    public static final String PATH_TO_STATIC_CONJUNCTION_STRING = "StaticConjunctionDictionary.txt";
    public static final String PATH_TO_STATIC_TEMINATION_STRING = "StaticTerminationDictionary.txt";
    public static final String PATH_TO_STATIC_BRACKET_STRING = "StaticBracketDictionary.txt";
    public static final String PATH_TO_STATIC_DEMONSTRATIVE_STRING = "StaticDemonstrativeDictionary.txt";
    public static final String PATH_TO_STATIC_AUXILIARY_VERB_STRING = "StaticAuxiliaryVerbDictionary.txt";
    public static final String PATH_TO_STATIC_CONJUGATION_STRING = "StaticConjugationDictionary.txt";
    
    public static final String SPLIT_KEY_PERIOD_JAPANESE_STRING = "。";
    public static final String SPLIT_KEY_SHARP_AND_COMMA = "#,";
    public static final String SPLIT_KEY_SHARP_AND_DOUBLE_QUOTATION = "#\"";
    public static final String SPLIT_KEY_SHARP_AND_APOSTROPHE = "#'";
    public static final String SPLIT_KEY_SHARP_AND_SEMI_COLON = "#;";
    public static final String SPLIT_KEY_SHARP_AND_COLON = "#:";
    public static final String SPLIT_KEY_ASTERISK_MARK = "*";
    public static final String SPLIT_KEY_HYPHEN_MARK = "-";
    public static final String SPLIT_KEY_EQUAL_MARK = "=";
    public static final String SPLIT_KEY_COMMA_MARK = ",";
    public static final String SPLIT_KEY_PERIOD_ENGLISH_MARK = ".";
    /**
     * This is the regex-escaped form of OR_MARK_STRING, so as a pattern it matches one literal
     * pipe. An unescaped | pattern would match the empty string at every position.
     */
    public static final String SPLIT_KEY_OR_MARK = "\\|";
    
    /**
     * Part-of-speech tags in Japanese: noun, verb, adjective, na-adjective, auxiliary verb,
     * particle, conjunction, sentence ending, bracket, demonstrative and interrogative, then
     * conjugation endings for verbs, adjectives and na-adjectives.
     */
    public static final String WORD_TYPE_NOUN = "名詞";
    public static final String WORD_TYPE_VERB  = "動詞";
    public static final String WORD_TYPE_ADJECTIVE  = "形容詞";
    public static final String WORD_TYPE_NA_ADJECTIVE  = "形容動詞";
    public static final String WORD_TYPE_AUXILIARY_VERB  = "助動詞";
    public static final String WORD_TYPE_PARTICLE  = "助詞";
    public static final String WORD_TYPE_CONJUNCTION  = "接続詞";
    public static final String WORD_TYPE_TERMINATION  = "語尾";
    public static final String WORD_TYPE_BRACKET = "括弧";
    public static final String WORD_TYPE_DEMONSTRATIVE = "指示語";
    public static final String WORD_TYPE_INTERROGATIVE  = "疑問詞";
    public static final String WORD_TYPE_VERB_CONJUGATION  = "動詞活用語尾";
    public static final String WORD_TYPE_ADJECTIVE_CONJUGATION  = "形容詞活用語尾";
    public static final String WORD_TYPE_NA_ADJECTIVE_CONJUGATION  = "形容動詞活用語尾";
    
    /**
     * Broader grouping tags: conjugation ending, declinable word, substantive, and the
     * nominalizing and case particle subtypes.
     */
    public static final String WORD_TYPE_CONJUGATION  = "活用語尾";
    public static final String WORD_TYPE_DECLINABLE  = "用言";
    public static final String WORD_TYPE_SUBSTANTIVE  = "体言";
    public static final String WORD_TYPE_DETAIL_JUNTAI_JOSI  = "準体助詞";
    public static final String WORD_TYPE_DETAIL_KAKU_JOSI  = "格助詞";
    
    public static final String CONNECT_TO_BUNMATSU  = "文末";
    /**
     * The identifier holds a full-width low line (＿), not an ASCII underscore, so every reference
     * must spell it with that exact character.
     */
    public static final String CONNECT_TO_BUNSETSU＿MATSUBI  = "文節末尾";
    public static final String CONNECT_TO_ALL  = "全語";
    
    /**
     * Conjugation forms numbered 0 to 6 in their traditional order: stem, irrealis, continuative,
     * terminal, attributive, hypothetical, imperative.
     */
    public static final String CONJUGATION_MODE_0  = "語幹";
    public static final String CONJUGATION_MODE_1  = "未然形";
    public static final String CONJUGATION_MODE_2  = "連用形";
    public static final String CONJUGATION_MODE_3  = "終止形";
    public static final String CONJUGATION_MODE_4  = "連体形";
    public static final String CONJUGATION_MODE_5  = "仮定形";
    public static final String CONJUGATION_MODE_6  = "命令形";
    
    public static final String CONJUGATION_MODE_OPTION_1  = "一型";
    public static final String CONJUGATION_MODE_OPTION_2  = "二型";
    public static final String CONJUGATION_MODE_OPTION_3  = "三型";
    
    
    /**
     * Conjugation classes: five-row, upper one-row, lower one-row, irregular, da-conjugation,
     * special, non-inflecting and adjective-like.
     */
    public static final String CONJUGATION_TYPE_GODAN  = "五段";
    public static final String CONJUGATION_TYPE_KAMIICHDAN  = "上一段";
    public static final String CONJUGATION_TYPE_SHIMOICHDAN  = "下一段";
    public static final String CONJUGATION_TYPE_HENKAKU  = "変格";
    public static final String CONJUGATION_TYPE_DA_KATSUYOU  = "ダ活用";
    public static final String CONJUGATION_TYPE_SPECIAL  = "特殊型";
    public static final String CONJUGATION_TYPE_STATIC  = "不変化型";
    public static final String CONJUGATION_TYPE_LIKE_ADJECTIVE  = "形容詞型";
    
    public static final String CONJUGATION_PRONUNCIATION_TYPE_A_GYO  = "ア行";
    public static final String CONJUGATION_PRONUNCIATION_TYPE_KA_GYO  = "カ行";
    public static final String CONJUGATION_PRONUNCIATION_TYPE_GA_GYO  = "ガ行";
    public static final String CONJUGATION_PRONUNCIATION_TYPE_SA_GYO  = "サ行";
    public static final String CONJUGATION_PRONUNCIATION_TYPE_ZA_GYO  = "ザ行";
    public static final String CONJUGATION_PRONUNCIATION_TYPE_TA_GYO  = "タ行";
    public static final String CONJUGATION_PRONUNCIATION_TYPE_NA_GYO  = "ナ行";
    public static final String CONJUGATION_PRONUNCIATION_TYPE_HA_GYO  = "ハ行";
    public static final String CONJUGATION_PRONUNCIATION_TYPE_BA_GYO  = "バ行";
    public static final String CONJUGATION_PRONUNCIATION_TYPE_MA_GYO  = "マ行";
    public static final String CONJUGATION_PRONUNCIATION_TYPE_RA_GYO  = "ラ行";
    public static final String CONJUGATION_PRONUNCIATION_TYPE_WA_GYO  = "ワ行";
    /**
     * Unlike the row labels above, these hold the kana themselves: い, っ and ん for the sound
     * changes, and しい for the shiku adjective ending.
     */
    public static final String CONJUGATION_PRONUNCIATION_TYPE_I_ONBIN  = "い";
    public static final String CONJUGATION_PRONUNCIATION_TYPE_SOKU_ONBIN  = "っ";
    public static final String CONJUGATION_PRONUNCIATION_TYPE_HATSU_ONBIN  = "ん";
    public static final String CONJUGATION_PRONUNCIATION_TYPE_SHIKU_KATSUYOU  = "しい";
    
    /**
     * These speaker prefixes for chat lines end in tabs, two after 私 (I) and one after あなた (you).
     */
    public final static String ME  = "私:\t\t";
    public final static String YOU  = "あなた:\t";
}
