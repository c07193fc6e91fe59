/*
 * Thin wrappers that format a Date with a pattern, compare two time strings and turn epoch
 * milliseconds into a Date.
 */
package com.cynemex.ai24.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {


    /**
     * 时间类型格式化
     *
     * @param date   时间
     * @param format yyyy-MM-dd HH:mm:ss
     */
    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }


    public static boolean isEqual(String oldTime, String newTime) {
        // Calls equals on newTime, so a null oldTime gives false but a null newTime throws.
        return newTime.equals(oldTime);
    }


    public static Date toDate(long timestamp) throws ParseException {
        return new Date(timestamp);
    }
}
