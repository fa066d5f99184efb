// Stand-in for the maker's utility library, which no registry serves: date formatting.
package com.base.lib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String format(long millis) {
        return format(millis, DEFAULT_PATTERN);
    }

    /** Formats a time given as epoch milliseconds in a string; any other text comes back as it is. */
    public static String format(String millis) {
        try {
            return format(Long.parseLong(millis.trim()));
        } catch (NumberFormatException e) {
            return millis;
        }
    }
}
