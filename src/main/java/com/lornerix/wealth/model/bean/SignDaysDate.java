package com.lornerix.wealth.model.bean;

/**
 * The sign-in state: day is the number of days signed in a row, sign whether today is signed.
 */
public class SignDaysDate {
    private String day;
    private boolean sign;

    public String getDay() {
        return day;
    }

    public boolean isSign() {
        return sign;
    }
}
