package com.lornerix.wealth.model.bean;

/**
 * The reply of an account binding: msg is the result code and textMsg the message to show.
 */
public class Action {
    private String msg;
    private String textMsg;

    public String getMsg() {
        return msg;
    }

    public String getTextMsg() {
        return textMsg;
    }
}
