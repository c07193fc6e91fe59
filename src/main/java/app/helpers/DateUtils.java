/*
 * Formats an epoch-millisecond time with a new SimpleDateFormat built on each call.
 */
package app.helpers;

import java.text.SimpleDateFormat;

public class DateUtils {
    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(time);
    }
}
