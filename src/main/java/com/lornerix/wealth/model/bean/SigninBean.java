package com.lornerix.wealth.model.bean;

/**
 * One day of the sign-in row: state 1 signed, -1 not signed; number is the points text.
 */
public class SigninBean {
    private int state;
    private String number;
    private String showTime;

    public SigninBean(int state, String number, String showTime) {
        this.state = state;
        this.number = number;
        this.showTime = showTime;
    }

    public int getState() {
        return state;
    }

    public String getNumber() {
        return number;
    }

    public String getShowTime() {
        return showTime;
    }
}
