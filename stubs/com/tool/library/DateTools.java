// Stand-in for com.tool.library.DateTools: date helpers over java.util.Calendar (months are 1-based).
package com.tool.library;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateTools {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private DateTools() {
    }

    /** Current time in epoch milliseconds. */
    public static long millis() {
        return System.currentTimeMillis();
    }

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    public static int getYear(Date date) {
        return calendar(date).get(Calendar.YEAR);
    }

    /** Month of the date, 1 for January. */
    public static int getMonth(Date date) {
        return calendar(date).get(Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    public static String date2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /** Parses yyyy-MM-dd; returns null for null or unparseable text. */
    public static Date str2Date(String str) {
        if (str == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String shiftDay(int year, int month, int day, int amount) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        c.add(Calendar.DAY_OF_MONTH, amount);
        return date2Str(c.getTime(), DATE_PATTERN);
    }

    /** The day before year-month-day (month 1-based), as yyyy-MM-dd. */
    public static String getPreDay(int year, int month, int day) {
        return shiftDay(year, month, day, -1);
    }

    /** The day after year-month-day (month 1-based), as yyyy-MM-dd. */
    public static String getNextDay(int year, int month, int day) {
        return shiftDay(year, month, day, 1);
    }
}
