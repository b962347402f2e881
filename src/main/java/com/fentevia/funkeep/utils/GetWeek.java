package com.fentevia.funkeep.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 日期工具类
 */
public class GetWeek {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms. A day that spans a daylight-saving change is not this
     * long.
     */
    public static final int M24HOURMS = 86400000;

    /**
     * 计算时间戳（根据 format）
     *
     * @param time   示例 1999-01-01
     * @param format 示例 yyyy-MM-dd
     * @return long 类型, 毫秒值
     * @throws ParseException 解析异常
     */
    public static long getMillis(String time, String format) throws ParseException {
        // Uses the device's default locale and time zone, so the same string can give different
        // millis on different devices.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.parse(time).getTime();
    }

    /**
     * 格式化日期
     * time 类型, 毫秒值
     * format 示例 yyyy-MM-dd
     */
    public static String formatDate(Long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(time);
    }

    /**
     * 从给定日期起连续七天的日期列表
     */
    public static List<String> getWeekDayList(String date) {
        List<String> list = new ArrayList<>();
        list.add(date);
        // Each date is built from the entry before it, giving seven entries including the start
        // date.
        for (int i = 0; i < 6; i++) {
            list.add(Utils.getAddDay(list.get(i)));
        }
        return list;
    }
}
