/*
 * Parses loosely formatted date strings and turns them into display labels, a withdraw-window
 * check and day offsets. transSameDayTime and transTimeMM both go through the private parse, which
 * normalises separators and tries three patterns from most to least precise. When no pattern fits,
 * they fall back to returning the input unchanged or false. getNextDay and currentTimeMillis work
 * on epoch milliseconds and keep no state.
 */
package com.lornerix.wealth.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间
 */

public class DateUtil {

    /** 可撤回的时间窗（分钟） */
    private static final int WITHDRAW_MINUTES = 5;

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        // Slashes become dashes and a T separator becomes a space, so slash-separated and
        // ISO-style input reach the same three patterns.
        String t = time.replace("/", "-").replace("T", " ");
        // Order matters: SimpleDateFormat.parse may read only a prefix of the text, so the longest
        // pattern must come first or the date-only pattern would drop the clock time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(t);
            } catch (ParseException e) {
                // 换下一种格式
            }
        }
        return null;
    }

    /**
     * 当天的时间只显示“HH:mm”，今年的显示“MM-dd HH:mm”，更早的显示“yyyy-MM-dd”；解析不了原样返回
     */
    public static String transSameDayTime(String time) {
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // The year is compared first because DAY_OF_YEAR alone would also match the same day in
        // another year.
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
                return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            }
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** 当前时间（毫秒） */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 发布时间是否还在可撤回的时间窗内
     */
    public static boolean transTimeMM(String time) {
        Date date = parse(time);
        if (date == null) {
            return false;
        }
        long passed = System.currentTimeMillis() - date.getTime();
        // A negative difference means a future timestamp and is rejected; the limit is 5 × 60 ×
        // 1000 = 300000 ms, and the L suffix keeps the product long.
        return passed >= 0 && passed <= WITHDRAW_MINUTES * 60 * 1000L;
    }

    /** time 之后第 days 天的同一时刻（毫秒） */
    public static long getNextDay(long time, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Adding to DAY_OF_MONTH rolls over month and year ends, so one day after the last day of
        // a month is the first of the next at the same clock time.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }
}
