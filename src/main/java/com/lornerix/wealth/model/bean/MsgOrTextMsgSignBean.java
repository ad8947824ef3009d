package com.lornerix.wealth.model.bean;

/**
 * The sign-in reply: msg is the result code, days the days signed in a row, and giftType, typeID
 * and typeName the gift won.
 */
public class MsgOrTextMsgSignBean {
    private String msg;
    private String days;
    private String giftType;
    private String textMsg;
    private String typeID;
    private String typeName;

    public String getMsg() {
        return msg;
    }

    public String getDays() {
        return days;
    }

    public String getGiftType() {
        return giftType;
    }

    public String getTextMsg() {
        return textMsg;
    }

    public String getTypeID() {
        return typeID;
    }

    public String getTypeName() {
        return typeName;
    }
}
