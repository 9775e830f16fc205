/*
 * Null-tolerant checks on text and lists, simple format checks, and a display-length measure. Most
 * methods are aliases that forward to one of a few that do the work: isEmpty, isNotEmpty, isBlank,
 * isDigitsOnly, getCharLength and truncate. truncate counts with the same rule as getCharLength,
 * so for any non-negative maxLength its result measures at most maxLength.
 */
package com.miribex.uparty.util;

import android.text.TextUtils;

import java.util.List;

/**
 * 字符串与列表判断工具类。显示长度：ASCII 字符算 1，其余（如汉字）算 2。
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isTextEmpty(String text) {
        return isEmpty(text);
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }

    public static boolean isEmptyList(List<?> list) {
        return isEmpty(list);
    }

    public static boolean isListEmpty(List<?> list) {
        return isEmpty(list);
    }

    public static boolean isNotEmptyList(List<?> list) {
        return isNotEmpty(list);
    }

    public static boolean hasItems(List<?> list) {
        return isNotEmpty(list);
    }

    public static boolean isBlank(CharSequence text) {
        // trim drops leading and trailing chars up to U+0020, so spaces, tabs and newlines alone
        // are blank, but a full-width space U+3000 is not.
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    public static boolean hasText(String text) {
        return isNotBlank(text);
    }

    public static boolean isDigitsOnly(CharSequence text) {
        // The emptiness check comes first because TextUtils.isDigitsOnly accepts an empty string.
        return isNotEmpty(text) && TextUtils.isDigitsOnly(text);
    }

    public static boolean isNumeric(CharSequence text) {
        return isDigitsOnly(text);
    }

    public static boolean isUrl(String text) {
        // Case-insensitive http or https scheme followed by at least one non-whitespace char;
        // matches needs the whole string to fit, so whitespace anywhere fails.
        return text != null && text.matches("(?i)^https?://\\S+");
    }

    /** 11 位、以 1 开头的手机号 */
    public static boolean isValidMobile(CharSequence mobile) {
        // For example, "10000000000" passes, while 12 digits or a leading "+" fail.
        return mobile != null && mobile.toString().matches("^1\\d{10}$");
    }

    public static boolean isValidComment(CharSequence text) {
        // Comments and song info only have to be non-blank here; no length limit is applied.
        return !isBlank(text);
    }

    public static boolean isValidSongInfo(CharSequence text) {
        return !isBlank(text);
    }

    public static int getCharLength(CharSequence text) {
        int length = 0;
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                // Counts UTF-16 chars, so a character stored as a surrogate pair counts 4; "ab中"
                // measures 1 + 1 + 2 = 4.
                length += text.charAt(i) < 128 ? 1 : 2;
            }
        }
        return length;
    }

    public static int getDisplayLength(String text) {
        return getCharLength(text);
    }

    public static int getTextLength(String text) {
        return getCharLength(text);
    }

    public static int measureLength(String text) {
        return getCharLength(text);
    }

    public static int length(String text) {
        return getCharLength(text);
    }

    /** 截取到不超过 maxLength 个显示长度 */
    public static String truncate(String text, int maxLength) {
        if (text == null) {
            // Null gives an empty string, not null.
            return "";
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) < 128 ? 1 : 2;
            // Stops at the first char that would exceed maxLength and drops it: for "ab中文" with
            // maxLength 3, the running sum is a = 1, b = 2, 中 = 4 > 3, so the result is "ab".
            if (length > maxLength) {
                return text.substring(0, i);
            }
        }
        return text;
    }

    public static String truncateByWidth(String text, int maxLength) {
        return truncate(text, maxLength);
    }
}
