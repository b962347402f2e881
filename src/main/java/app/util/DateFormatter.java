package app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Utility class for formatting dates
 */
public final class DateFormatter {

    /**
     * Formats a timestamp into a string using the specified pattern
     *
     * @param timestamp The timestamp in milliseconds
     * @param pattern   The date pattern to use
     * @return Formatted date string
     */
    public static String formatDate(long timestamp, String pattern) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; Locale.ENGLISH
        // keeps month and day names fixed.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return formatter.format(timestamp);
    }
}
