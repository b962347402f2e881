/*
 * Static helpers that format and parse yyyy-MM-dd and MM/dd dates in the English locale, build a
 * Date from year, month and day, compute Monday-based week numbers, and floor counts divided by
 * sixty. getYearToWeek parses through str2Date, and getCurDateStr formats through date2Str.
 */
package com.fentevia.funkeep.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 数据转换工具类
 */
public class BtPactUtil {

    /**
     * 获取当前时间
     */
    public static String getCurDateStr() {
        return date2Str(new Date());
    }

    /**
     * 根据年月日获取时间
     */
    public static Date getDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // Month is 1-based: 11 sets Calendar month 10, November, and 0 maps to January just like
        // 1. The time of day stays the current one.
        c.set(year, month == 0 ? 1 - 1 : month - 1, day);
        return c.getTime();
    }

    /**
     * 将指定格式的字符串解析为日期类
     */
    public static Date str2Date(String str) {
        // Null or empty input yields the current date, while a string that fails to parse is
        // logged and yields null.
        if (str == null || str.length() == 0) {
            return new Date();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 将指定格式的日期转换为字符串
     * 20211102  ->  2021-11-02
     */
    public static String date2Str(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return sdf.format(date);
    }


    /**
     * 将指定格式的日期转换为字符串
     * 20211102  ->  ‘11/02’
     */
    public static String date3Str(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd", Locale.ENGLISH);
        return sdf.format(date);
    }


    /**
     * 根据某一天的具体时间计算该天是本年第几周，星期一为一周的开始
     *
     * @return 第几周
     * 2021-05-01  ->  17
     */
    public static int getYearToWeek(String curDateStr) {
        Date date = str2Date(curDateStr);
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // Requiring seven days makes week 1 the first full Monday-to-Sunday week, and days before
        // it count in the previous year's last week.
        c.setMinimalDaysInFirstWeek(7);
        // A string that str2Date cannot parse gives null here, and setTime then throws
        // NullPointerException.
        c.setTime(date);
        return c.get(Calendar.WEEK_OF_YEAR);
    }


    /**
     * 获取这个星期的开始日期（周一）
     */
    public static String getWeekStartDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        // With Monday as the first day, this lands on this week's Monday, so from a Sunday it goes
        // back six days.
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return sdf.format(c.getTime());
    }


    /**
     * 换算成小时
     */
    public static int timestampToHour(int timestamp) {
        if (timestamp < 60) {
            return 0;
        }
        float sleepH = (float) timestamp / 60;
        // 150 gives 2 after flooring 2.5, and anything below 60 gives 0.
        return (int) Math.floor(sleepH);
    }


}
