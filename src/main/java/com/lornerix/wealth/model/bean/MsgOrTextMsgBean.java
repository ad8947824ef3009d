package com.lornerix.wealth.model.bean;

/**
 * The common reply of most write requests: msg is the result code ("1" on success) and textMsg the
 * message shown to the user otherwise.
 */
public class MsgOrTextMsgBean {
    private String msg;
    private String textMsg;

    public String getMsg() {
        return msg;
    }

    public String getTextMsg() {
        return textMsg;
    }
}
