/*
 * Collects fixed console error texts in a table indexed first by an error category and then by a
 * detail within it, plus two border strings for framing output. Each text is built when the class
 * loads from StaticValue.INDENT and StaticValue.TAB, so it prints as a code line followed by a
 * tab-indented message.
 */
package com.calveza.ntalker.system;

public class ErrorMessage
{
    /**
     * Rows are ragged: row 0 has four entries, rows 3 and 4 have three and two, and the rest have
     * one each. A detail index past a row's length throws ArrayIndexOutOfBoundsException, and row
     * 6 (X0) has no category constant. Example: ERROR_MESSAGE[RANGE_ERROR][IS_OUT_OF_RANGE] is
     * [3][2], the R2 entry.
     */
    public static final String[][] ERROR_MESSAGE =
    {
        {"Error Code:\tF0" + StaticValue.INDENT + StaticValue.TAB + "****ファイルが存在しません****", "Error Code:\tF1" + StaticValue.INDENT + StaticValue.TAB + "****ファイルの読み込みが出来ません****", "Error Code:\tF2" + StaticValue.INDENT + StaticValue.TAB + "****ファイルの書き込みが出来ません****", "Error Code:\tF3" + StaticValue.INDENT + StaticValue.TAB + "****ファイルではありません****"},
        {"Error Code:\tI0" + StaticValue.INDENT + StaticValue.TAB + "****条件分岐違反です****"},
        {"Error Code:\tN0" + StaticValue.INDENT + StaticValue.TAB + "****変数がnullです****"},
        {"Error Code:\tR0" + StaticValue.INDENT + StaticValue.TAB + "****変数が設定範囲の最大値を超えています****", "Error Code:\tR1" + StaticValue.INDENT + StaticValue.TAB + "****変数が設定範囲の最小値を超えています****", "Error Code:\tR2" + StaticValue.INDENT + StaticValue.TAB + "****変数が設定範囲外です****"},
        {"Error Code:\tM0" + StaticValue.INDENT + StaticValue.TAB + "****文字列が半角数字ではありません****", "Error Code:\tM1" + StaticValue.INDENT + StaticValue.TAB + "****文字列が半角英数字ではありません****"},
        {"Error Code:\tD0" + StaticValue.INDENT + StaticValue.TAB + "****未知の語彙が渡されました****"},
        {"Error Code:\tX0" + StaticValue.INDENT + StaticValue.TAB + "****    ****"},
    };
    /**
     * Category and detail values reuse small numbers (FILE_ERROR and IS_EXIST_ERROR are both 0)
     * because they index different dimensions. A detail constant only has meaning with the
     * category declared above it.
     */
    public static final int FILE_ERROR = 0;
    public static final int IS_EXIST_ERROR = 0;
    public static final int CAN_READ_ERROR = 1;
    public static final int CAN_WRITE_ERROR = 2;
    public static final int IS_FILE_ERROR = 3;
    public static final int IF_ELSE_ERROR = 1;
    public static final int DIVERGE_VIOLATION_ERROR = 0;
    public static final int NULL_ERROR = 2;
    public static final int IS_NULL_ERROR = 0;
    public static final int RANGE_ERROR = 3;
    public static final int IS_BIGGER_THAN_MAX = 0;
    public static final int IS_SMALLER_THAN_MIN = 1;
    public static final int IS_OUT_OF_RANGE = 2;
    public static final int MATCHES_ERROR = 4;
    public static final int IS_NOT_NUMBER = 0;
    public static final int IS_NOT_ALPHABET = 1;
    public static final int DICTIONARY_ERROR = 5;
    public static final int LACK_OF_VOCABULARY = 0;
    public static final String SINGLE_BORDER  = "----------------------------------------------------------------";
    public static final String DOUBLE_BORDER = "================================================================";
}
