/*
 * Splits text into tokens for pinyin display. Each char for which pinyin4j returns a reading
 * becomes its own PINYIN token, and runs of other chars are grouped into LATIN or UNKNOWN tokens.
 * The single shared instance sets up the pinyin4j output format once: lowercase, no tone marks, ü
 * written as v. toTokens then consults that format per char through toPinyin, and only the first
 * of several readings is used.
 */
package com.miribex.uparty.util.pinyin;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;

/**
 * 把文字切成 Token：汉字一字一个（type 2，alternate 为首字母大写的拼音，如 "Zhang"），
 * 其余连续的非汉字为一个（type 1 拉丁字母数字，type 3 其他），拼音由 pinyin4j 给出
 */
public class PinyinHelper {

    public static final int LATIN = 1;
    public static final int PINYIN = 2;
    public static final int UNKNOWN = 3;

    /**
     * The format is configured in the constructor and only read afterwards.
     */
    private static final PinyinHelper instance = new PinyinHelper();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public static class Token {
        /**
         * One of LATIN, PINYIN or UNKNOWN.
         */
        public int type;
        /** 原文 */
        public String pinyin;
        /** 汉字的拼音 */
        public String alternate;

        Token(int type, String pinyin, String alternate) {
            this.type = type;
            this.pinyin = pinyin;
            this.alternate = alternate;
        }
    }

    private PinyinHelper() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static PinyinHelper getInstance() {
        return instance;
    }

    public ArrayList<Token> toTokens(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        StringBuilder other = new StringBuilder();
        // Type of the run being collected; it matters only while other is non-empty.
        int otherType = LATIN;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String pinyin = toPinyin(c);
            if (pinyin == null) {
                // ASCII letters and digits are LATIN; anything else without a reading, such as
                // punctuation, spaces or non-ASCII letters, is UNKNOWN.
                int type = c < 128 && Character.isLetterOrDigit(c) ? LATIN : UNKNOWN;
                // A change of type closes the pending run, so "ab12!" gives LATIN "ab12" followed
                // by UNKNOWN "!".
                if (other.length() > 0 && type != otherType) {
                    tokens.add(new Token(otherType, other.toString(), null));
                    other.setLength(0);
                }
                // Whitespace is never stored, but its UNKNOWN type has already closed a LATIN run
                // above: "a b" yields "a" and "b", while "! ?" yields one UNKNOWN token "!?".
                if (!Character.isWhitespace(c)) {
                    other.append(c);
                    otherType = type;
                }
            } else {
                // A pending run is flushed first, so tokens keep the input order.
                if (other.length() > 0) {
                    tokens.add(new Token(otherType, other.toString(), null));
                    other.setLength(0);
                }
                // The token keeps the original char, and alternate is the reading with only its
                // first letter upper-cased.
                tokens.add(new Token(PINYIN, String.valueOf(c), Character.toUpperCase(pinyin.charAt(0)) + pinyin.substring(1)));
            }
        }
        // Flushes the run left at the end; input made only of whitespace yields no tokens.
        if (other.length() > 0) {
            tokens.add(new Token(otherType, other.toString(), null));
        }
        return tokens;
    }

    private String toPinyin(char c) {
        try {
            String[] readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            // A null or empty result means pinyin4j has no reading for the char, so the caller
            // treats the char as not Chinese.
            return readings == null || readings.length == 0 ? null : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // A rejected format combination is handled the same way as having no reading.
            return null;
        }
    }
}
