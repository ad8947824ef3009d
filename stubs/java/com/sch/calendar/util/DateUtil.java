// Stand-in for sch calendar's DateUtil: today's date and date formatting (months counted from 0).
package com.sch.calendar.util;

import com.sch.calendar.entity.Date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateUtil {

    private DateUtil() {
    }

    public static Date today() {
        Calendar calendar = Calendar.getInstance();
        return new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** Formats the day with a SimpleDateFormat pattern; an out-of-range day rolls into the next month. */
    public static String formatDate(int year, int month, int dayOfMonth, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }
}
