/*
 * Converts between epoch milliseconds and "yyyy-MM-dd" strings, and renders elapsed time as a
 * short Chinese relative label; each call builds a new SimpleDateFormat in the default time zone
 * and locale.
 */
package com.miribex.uparty.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateUtils {
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    public static String formatDate(long when) {
        SimpleDateFormat datePattern = new SimpleDateFormat(DATE_PATTERN);
        return datePattern.format(when);
    }

    /**
     * 字符串转long
     */
    public static long parseDate(String date) {
        // Returns 0 when parsing fails, so a bad string can't be told apart from the epoch.
        long time = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN);
        try {
            time = dateFormat.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Picks the largest unit that fits the elapsed time and truncates: 90,000 ms ago gives "1分前",
     * and 3 h 59 min gives "3小时前". A future timestamp falls back to a full date-time string.
     */
    public static String formatRelativeTime(long when) {
        final long diff = System.currentTimeMillis() - when;

        if (diff < 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return dateFormat.format(when);
        }

        if (diff < 60 * 1000) {
            return diff / 1000 + "秒前";
        }

        if (diff < 60 * 60 * 1000) {
            return diff / (60 * 1000) + "分前";
        }

        if (diff < 24 * 60 * 60 * 1000) {
            return diff / (60 * 60 * 1000) + "小时前";
        }


         // The L suffix keeps 30 days in milliseconds (2,592,000,000) from overflowing int; months
         // are counted as 30 days each.
         if (diff < 30 * 24 * 60 * 60 * 1000L) {
            return diff / (24 * 60 * 60 * 1000L) + "天前";
        }
         return diff / (30 * 24 * 60 * 60 * 1000L) + "月前";
    }

}
