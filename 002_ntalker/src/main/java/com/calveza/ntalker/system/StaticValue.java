package com.calveza.ntalker.system;

/**
 * 静的値格納クラス
 *
 * 　静的変数を格納する。<br>
 * ログメッセージの文字列、ファイルパス、定数つまり媒介変数…<br>
 */
public class StaticValue {

    //その他固定値
    /** ウィンドウタイトル */
    public static final String TITLE = "N-TalkerV";

    /** 真理値－真 */
    public static final boolean TRUE_BOOLEAN = true;
    /** 真理値－偽 */
    public static final boolean FALSE_BOOLEAN = false;
    /** 真理値－真(文字列表示) */
    public static final String TRUE_STRING = "true";
    /** 真理値－偽(文字列表示) */
    public static final String FALSE_STRING = "false";
    /** 整数－0 */
    public static final int ZERO_INT = 0;
    /** 整数－MAX */
    public static final int MAX_INT = 2000000000;
    /** 整数－MIN */
    public static final int MIN_INT = -2000000000;

    /** スラッシュ文字列 */
    public static final String SLA_STRING = "/";
    /** OR文字列 */
    public static final String OR_MARK_STRING = "|";
    /** ナルデータ */
    public static final String NULL = "NULL";

    /** インデント用文字列 */
    public static final String INDENT = "\n";
    /** タブ用文字列 */
    public static final String TAB = "\t";

    /** 作業ディレクトリのパス */
    public static final String PATH_OF_ROOT_STRING = System.getProperty( "user.dir" ).toString();

    /** 作成開始日 */
    public static final String DATE_START_CODING_STRING = "製作開始：2013/02/06(水)";
    /** 作成終了日 */
    public static final String DATE_FINISH_CODING_STRING = "製作終了：20XX/YY/ZZ(？)";

    /** プログラムの情報 */
    public static final String[] INFORMATION_OF_PROGRAM = {
            "Copyright(c) 2013 Hanako Sample<author@mail.example> All Rights Reserved." + INDENT,
            "タイトル:" + TAB + TAB + TAB + "N-TalkerV" + INDENT,
            "製作者:" + TAB + TAB + TAB + "Samplename(=Hanako Sample)" + INDENT,
            "製作年月日:" + TAB + TAB + "2013-02-06(水)~2013-03-06(水)" + INDENT,
            "Version:" + TAB + TAB + "02.00.02"+ INDENT,
            "ジャンル:" + TAB + TAB + TAB + "チャットボット" + INDENT,
            "プログラムの目的:" + TAB + "育成したチャットボットとの会話を楽しむ" + INDENT,
            "遊び方:" + TAB + TAB + TAB + "正しい日本語を入力し、チャットボットに学習させ" + INDENT,
            TAB + TAB + TAB + TAB + "チャットボットの学習成果と会話を行う" + INDENT
    };

    //辞書種類

    /** 静的辞書読込モード文字列 */
    public static final String MODE_READ_STATIC_DICTIONARY_STRING = "静的辞書読込モード";
    /** 教育辞書読込モード文字列 */
    public static final String MODE_READ_EDUCATED_DICTIONARY_STRING = "動的辞書読込モード";
    /** テキストファイル読込モード文字列 */
    public static final String MODE_READ_TEXT_FILE_STRING = "テキストファイル読込モード";
    /** 空白辞書読込モード文字列 */
    public static final String MODE_READ_BLANK_DICTIONARY_STRING = "空白辞書読込モード";
    /** その他読込モード文字列 */
    public static final String MODE_READ_STATIC_OTHERS_STRING = "その他読込オプション";
    /** 助動詞読込モード文字列 */
    public static final String MODE_READ_STATIC_AUXILIARY_VERB_STRING = "助動詞読込オプション";
    /** 活用語尾モード文字列 */
    public static final String MODE_READ_STATIC_CONJUGATION_STRING = "活用語尾読込オプション";

    //辞書の名前

    /** 助詞格納ファイル名 */
    public static final String PATH_TO_STATIC_PARTICLE_STRING = "StaticParticleDictionary.txt";
    /** 接続詞格納ファイル名 */
    public static final String PATH_TO_STATIC_CONJUNCTION_STRING = "StaticConjunctionDictionary.txt";
    /** 語尾格納ファイル名 */
    public static final String PATH_TO_STATIC_TEMINATION_STRING = "StaticTerminationDictionary.txt";
    /** 括弧格納ファイル名 */
    public static final String PATH_TO_STATIC_BRACKET_STRING = "StaticBracketDictionary.txt";
    /** 指示語格納ファイル名 */
    public static final String PATH_TO_STATIC_DEMONSTRATIVE_STRING = "StaticDemonstrativeDictionary.txt";

    /** 助動詞格納ファイル名 */
    public static final String PATH_TO_STATIC_AUXILIARY_VERB_STRING = "StaticAuxiliaryVerbDictionary.txt";
    /** 活用語尾格納ファイル名 */
    public static final String PATH_TO_STATIC_CONJUGATION_STRING = "StaticConjugationDictionary.txt";

    //ファイル行分割キー

    //文面

    /** 文末キー */
    public static final String SPLIT_KEY_PERIOD_JAPANESE_STRING = "。";

    //静的辞書読み込み分割キー

    //コメント挟み込みやつ

    /** "#",分割キー */
    public static final String SPLIT_KEY_SHARP_AND_COMMA = "#,";
    /** "#"",分割キー */
    public static final String SPLIT_KEY_SHARP_AND_DOUBLE_QUOTATION = "#\"";
    /** "#'",分割キー */
    public static final String SPLIT_KEY_SHARP_AND_APOSTROPHE = "#'";
    /** "#;",分割キー */
    public static final String SPLIT_KEY_SHARP_AND_SEMI_COLON = "#;";
    /** "#:",分割キー */
    public static final String SPLIT_KEY_SHARP_AND_COLON = "#:";

    /** "*"マーク */
    public static final String SPLIT_KEY_ASTERISK_MARK = "*";
    /** "-"マーク */
    public static final String SPLIT_KEY_HYPHEN_MARK = "-";
    /** "="マーク */
    public static final String SPLIT_KEY_EQUAL_MARK = "=";
    /** ","マーク */
    public static final String SPLIT_KEY_COMMA_MARK = ",";
    /** "."マーク */
    public static final String SPLIT_KEY_PERIOD_ENGLISH_MARK = ".";
    /** "|"マーク(正規表現用にエスケープ済み) */
    public static final String SPLIT_KEY_OR_MARK = "\\|";

    //分類キー

    /** 分類－名詞 */
    public static final String WORD_TYPE_NOUN = "名詞";
    /** 分類－動詞 */
    public static final String WORD_TYPE_VERB = "動詞";
    /** 分類－形容詞 */
    public static final String WORD_TYPE_ADJECTIVE = "形容詞";
    /** 分類－形容動詞 */
    public static final String WORD_TYPE_NA_ADJECTIVE = "形容動詞";
    /** 分類－助動詞 */
    public static final String WORD_TYPE_AUXILIARY_VERB = "助動詞";
    /** 分類－助詞 */
    public static final String WORD_TYPE_PARTICLE = "助詞";
    /** 分類－接続詞 */
    public static final String WORD_TYPE_CONJUNCTION = "接続詞";
    /** 分類－語尾 */
    public static final String WORD_TYPE_TERMINATION = "語尾";
    /** 分類－括弧 */
    public static final String WORD_TYPE_BRACKET = "括弧";
    /** 分類－指示語 */
    public static final String WORD_TYPE_DEMONSTRATIVE = "指示語";
    /** 分類－疑問詞 */
    public static final String WORD_TYPE_INTERROGATIVE = "疑問詞";
    /** 分類－動詞活用語尾 */
    public static final String WORD_TYPE_VERB_CONJUGATION = "動詞活用語尾";
    /** 分類－形容詞活用語尾 */
    public static final String WORD_TYPE_ADJECTIVE_CONJUGATION = "形容詞活用語尾";
    /** 分類－形容動詞活用語尾 */
    public static final String WORD_TYPE_NA_ADJECTIVE_CONJUGATION = "形容動詞活用語尾";
    /** 分類－活用語尾 */
    //!!!!!特別に、モードとして格納しているので、"語尾"と別格
    public static final String WORD_TYPE_CONJUGATION = "活用語尾";

    //詳細分類

    //用言

    /** 分類－用言 */
    public static final String WORD_TYPE_DECLINABLE = "用言";

    //体言

    /** 分類－体言 */
    public static final String WORD_TYPE_SUBSTANTIVE = "体言";
    //助詞詳細分類

    /** 分類－準体助詞 */
    public static final String WORD_TYPE_DETAIL_JUNTAI_JOSI = "準体助詞";
    /** 分類－格助詞 */
    public static final String WORD_TYPE_DETAIL_KAKU_JOSI = "格助詞";

    //接続分類

    /** 分類－文末 */
    public static final String CONNECT_TO_BUNMATSU = "文末";
    /** 分類－文節末尾 */
    public static final String CONNECT_TO_BUNSETSU_MATSUBI = "文節末尾";
    /** 分類－全語 */
    public static final String CONNECT_TO_ALL = "全語";

    //活用語尾モード

    //活用モード大分類

    /** 活用モード－語幹 */
    public static final String CONJUGATION_MODE_0 = "語幹";
    /** 活用モード－未然形 */
    public static final String CONJUGATION_MODE_1 = "未然形";
    /** 活用モード－連用形 */
    public static final String CONJUGATION_MODE_2 = "連用形";
    /** 活用モード－終止形 */
    public static final String CONJUGATION_MODE_3 = "終止形";
    /** 活用モード－連体形 */
    public static final String CONJUGATION_MODE_4 = "連体形";
    /** 活用モード－仮定形 */
    public static final String CONJUGATION_MODE_5 = "仮定形";
    /** 活用モード－命令形 */
    public static final String CONJUGATION_MODE_6 = "命令形";

    //活用モードオプション

    /** 活用モード－一型 */
    public static final String CONJUGATION_MODE_OPTION_1 = "一型";
    /** 活用モード－二型 */
    public static final String CONJUGATION_MODE_OPTION_2 = "二型";
    /** 活用モード－三型 */
    public static final String CONJUGATION_MODE_OPTION_3 = "三型";

    //活用種別モード

    //用言

    /** 活用種別－五段 */
    public static final String CONJUGATION_TYPE_GODAN = "五段";
    /** 活用種別－上一段 */
    public static final String CONJUGATION_TYPE_KAMIICHDAN = "上一段";
    /** 活用種別－下一段 */
    public static final String CONJUGATION_TYPE_SHIMOICHDAN = "下一段";
    /** 活用種別－変格 */
    public static final String CONJUGATION_TYPE_HENKAKU = "変格";
    /** 活用種別－ダ活用 */
    public static final String CONJUGATION_TYPE_DA_KATSUYOU = "ダ活用";

    //助動詞

    /** 活用種別－特殊型 */
    public static final String CONJUGATION_TYPE_SPECIAL = "特殊型";
    /** 活用種別－不変化型 */
    public static final String CONJUGATION_TYPE_STATIC = "不変化型";
    /** 活用種別－形容詞型 */
    public static final String CONJUGATION_TYPE_LIKE_ADJECTIVE = "形容詞型";

    //音便タイプ

    //五段(音便)

    /** "ア行"音便 */
    public static final String CONJUGATION_PRONUNCIATION_TYPE_A_GYO = "ア行";
    /** "カ行"音便 */
    public static final String CONJUGATION_PRONUNCIATION_TYPE_KA_GYO = "カ行";
    /** "ガ行"音便 */
    public static final String CONJUGATION_PRONUNCIATION_TYPE_GA_GYO = "ガ行";
    /** "サ行"音便 */
    public static final String CONJUGATION_PRONUNCIATION_TYPE_SA_GYO = "サ行";
    /** "ザ行"音便 */
    public static final String CONJUGATION_PRONUNCIATION_TYPE_ZA_GYO = "ザ行";
    /** "タ行"音便 */
    public static final String CONJUGATION_PRONUNCIATION_TYPE_TA_GYO = "タ行";
    /** "ナ行"音便 */
    public static final String CONJUGATION_PRONUNCIATION_TYPE_NA_GYO = "ナ行";
    /** "ハ行"音便 */
    public static final String CONJUGATION_PRONUNCIATION_TYPE_HA_GYO = "ハ行";
    /** "バ行"音便 */
    public static final String CONJUGATION_PRONUNCIATION_TYPE_BA_GYO = "バ行";
    /** "マ行"音便 */
    public static final String CONJUGATION_PRONUNCIATION_TYPE_MA_GYO = "マ行";
    /** "ラ行"音便 */
    public static final String CONJUGATION_PRONUNCIATION_TYPE_RA_GYO = "ラ行";
    /** "ワ行"音便 */
    public static final String CONJUGATION_PRONUNCIATION_TYPE_WA_GYO = "ワ行";

    //音便

    /** "い"音便 */
    public static final String CONJUGATION_PRONUNCIATION_TYPE_I_ONBIN = "い";
    /** "っ"音便 */
    public static final String CONJUGATION_PRONUNCIATION_TYPE_SOKU_ONBIN = "っ";
    /** "ん"音便 */
    public static final String CONJUGATION_PRONUNCIATION_TYPE_HATSU_ONBIN = "ん";

    //形容詞(連体)

    /** "しい"音便 */
    public static final String CONJUGATION_PRONUNCIATION_TYPE_SHIKU_KATSUYOU = "しい";

    // チャット文面

    /** 自分先頭文字列 */
    public static final String ME = "私:"+ TAB + TAB;
    /** あなた先頭文字列 */
    public static final String YOU = "あなた:"+ TAB;
}
