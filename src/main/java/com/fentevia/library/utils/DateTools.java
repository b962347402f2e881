package com.fentevia.library.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar fields of a date in the default time zone, as the watch's set-time command sends them.
 */
public class DateTools {

    public static Date now() {
        return new Date();
    }

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    public static int getYear(Date date) {
        return calendar(date).get(Calendar.YEAR);
    }

    /**
     * 1 for January.
     */
    public static int getMonth(Date date) {
        return calendar(date).get(Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Calendar.DAY_OF_WEEK: 1 for Sunday up to 7 for Saturday.
     */
    public static int getWeek(Date date) {
        return calendar(date).get(Calendar.DAY_OF_WEEK);
    }

    public static int getHour(Date date) {
        return calendar(date).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        return calendar(date).get(Calendar.MINUTE);
    }

    public static int getSecond(Date date) {
        return calendar(date).get(Calendar.SECOND);
    }
}
