/*
 * Declares eleven private String fields for one chat message, with no methods and no explicit
 * constructor.
 */
package com.lornerix.wealth.model.bean;

public class ChatMessageBean {
    private String Msg;
    private String ChatType;
    private String ID;
    private String Type;
    private String DateTimes;
    private String UserID;
    private String VIP;
    private String Name;
    private String Head;
    private String Master;
    private String Times;
}
