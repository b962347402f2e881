/*
 * Static helpers that convert, format and parse dates with Calendar and SimpleDateFormat in the
 * English locale. The month helpers take and return "yyyy-MM-dd" strings and answer "" on
 * unparsable input, while parseDate returns null instead. parseDate reuses the shared static
 * dateFormat, and the other formatting methods build a new formatter on each call.
 */
package app.fragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);

    public static Date toUtc(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Fields 15 and 16 are ZONE_OFFSET and DST_OFFSET, and field 14 is MILLISECOND. In a zone
        // at +8 hours the instant moves 8 hours earlier.
        int zoneOffset = calendar.get(15);
        int dstOffset = calendar.get(16) + zoneOffset;
        calendar.add(14, -dstOffset);
        return calendar.getTime();
    }

    public static String formatDate(String pattern, Date date) {
        // An empty pattern falls back to the full date-time pattern, and a null pattern throws on
        // length().
        if (pattern.length() == 0) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public static int getDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(5);
    }

    public static String formatTimestamp(long l) {
        // SimpleDateFormat.format accepts a Number as epoch milliseconds, so the boxed long is
        // formatted in local time.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Long.valueOf(l));
    }

    public static int getMonth(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Calendar.MONTH (field 2) is zero-based, and the +1 gives 1 to 12.
        return c.get(2) + 1;
    }

    public static int getDaysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(1, year);
        c.set(2, month - 1);
        c.set(5, 1);
        // Rolling day 1 back by one wraps within the same month to its last day without changing
        // the month, giving for example 29 for month 2 of a leap year.
        c.roll(5, -1);
        return c.get(5);
    }

    public static String firstDayOfMonth(String dateString) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateFormat.parse(dateString));
            calendar.set(5, 1);
            return dateFormat.format(calendar.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    public static String firstDayOfNextMonth(String dateString) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateFormat.parse(dateString));
            // add clamps the day when the next month is shorter, so the 31st becomes that month's
            // last day. Setting day 1 afterwards still yields the first of the next month.
            calendar.add(2, 1);
            calendar.set(5, 1);
            return dateFormat.format(calendar.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    public static String firstDayOfPreviousMonth(String dateString) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateFormat.parse(dateString));
            calendar.add(2, -1);
            calendar.set(5, 1);
            return dateFormat.format(calendar.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    public static int getYear(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR);
    }

    public static Date parseDate(String dateString) {
        Date result = null;
        if (dateString == null || dateString.length() == 0) {
            return result;
        }
        try {
            result = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
