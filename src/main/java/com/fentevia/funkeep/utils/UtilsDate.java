/*
 * Week arithmetic with Monday as the first day of the week. It lists the seven timestamps of a
 * week and moves a yyyy-MM-dd string to the Monday or Sunday of its week, or to the Monday of the
 * week before or after. Each method builds its own Calendar in the default time zone, and the
 * string methods build their own formatter. The string methods return an empty string when parsing
 * fails.
 */
package com.fentevia.funkeep.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UtilsDate {
    /**
     * Milliseconds in 24 hours (86,400,000). getWeekDayList steps by this fixed amount rather than
     * by calendar days.
     */
    static long M24HOURMS = 1000L * 60 * 60 * 24;

    /**
     * 指定日期是某周的第多少天？
     * 直接返回Calendar.DAY_OF_WEEK，1代表周日，2-7代表周一到周六。
     */
    public static int getWeek(Date dateStr) {
        // setFirstDayOfWeek does not change DAY_OF_WEEK values, so the result is the same without
        // that call.
        Calendar calendar = Calendar.getInstance();
        //一周的第一天设置为周一
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(dateStr);
        //返回一周的第几天
        return calendar.get(Calendar.DAY_OF_WEEK);

    }

    //指定日期获取所在周的日期列表
    //1、返回date日期所在周的周列表
    public static List<Long> getWeekDayList(String dateStr,String dateFormat) {
        List<Long> weekList = new ArrayList<Long>();
        //1、解析日期获取毫秒数
        long millis = 0;
        try {
            // On a parse failure the stack trace is printed and millis stays 0, so the week is
            // built around the epoch instant.
            millis = GetWeek.getMillis(dateStr, dateFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        //设置每周的开始时间，第一天从星期几开始
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // (dayIndex + 5) % 7 is the number of days since Monday: Monday (2) gives 0, Wednesday (4)
        // gives 2 and Sunday (1) gives 6. Each entry keeps the input's time of day.
        calendar.setTimeInMillis(millis);
        //返回week的第几天，星期一返回2，以此类推，
        int dayIndex = calendar.get(Calendar.DAY_OF_WEEK);
        //获取星期一
        long mondayTime = millis - (M24HOURMS * ((dayIndex + 5) % 7));//星期一返回2，星期日返回1
        //获取一周七天
        for (int i = 0; i < 7; i++) {
            weekList.add(mondayTime + (M24HOURMS * i));
        }
        return weekList;
    }


    /**
     * 获取一个日期的前一周日期
     */
    public static String getPreviousWeekStr(String dateStr) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(dateStr));
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            // Uses the same days-since-Monday count; for example, a Sunday moves back 6 days and
            // then 7 more.
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            //回到周一，再减7天
            calendar.add(Calendar.DATE, -((day + 5) % 7));
            calendar.add(Calendar.DATE, -7);
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * 获取一个日期的后一周日期
     */
    public static String getNextWeekStr(String dateStr) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(dateStr));
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            // On success the result is a Monday, and every day of one Monday-to-Sunday week yields
            // the same string.
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            //回到周一，再加7天
            calendar.add(Calendar.DATE, -((day + 5) % 7));
            calendar.add(Calendar.DATE, 7);
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            return "";
        }
    }


    /**
     * 获取某日期所在周的开始日期
     */
    public static String getWeekStartStr(String dateStr) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(dateStr));

                //周日算作上一周
                if(Calendar.SUNDAY==calendar.get(Calendar.DAY_OF_WEEK)){
                    calendar.add(Calendar.DAY_OF_MONTH,-1);
                }

            // The Sunday step above is needed because, for Sunday, 2 − 1 = +1 would jump to the
            // next Monday. Stepping to Saturday gives 2 − 7 = −5, which lands on this week's
            // Monday.
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            //回到本周一
            calendar.add(Calendar.DATE, calendar.getFirstDayOfWeek() - day);

            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * 获取某日期所在周的结束日期
     */
    public static String getWeekEndStr(String dateStr) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(dateStr));

            //周日算作上一周
            if(Calendar.SUNDAY==calendar.get(Calendar.DAY_OF_WEEK)){
                calendar.add(Calendar.DAY_OF_MONTH,-1);
            }

            // Same Sunday adjustment as getWeekStartStr. Monday plus 6 days is Sunday, so a Sunday
            // input returns itself.
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            //回到本周一，再加6天
            calendar.add(Calendar.DATE, calendar.getFirstDayOfWeek() - day);

            calendar.add(Calendar.DATE, 6);


            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

}
