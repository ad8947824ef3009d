package com.lornerix.wealth.model.bean;

/**
 * The reply of collect, buy and similar toggles: msg is the result code and textMsg the message to
 * show.
 */
public class AddCollectionBean {
    private String textMsg;
    private String msg;

    public String getTextMsg() {
        return textMsg;
    }

    public String getMsg() {
        return msg;
    }
}
