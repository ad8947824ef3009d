// Stand-in for sch calendar's Date: a calendar day (month counted from 0, as in java.util.Calendar).
package com.sch.calendar.entity;

public class Date {

    private final int year;
    private final int month;
    private final int dayOfMonth;

    public Date(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public int getYear() {
        return year;
    }

    /** 0 for January. */
    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }
}
