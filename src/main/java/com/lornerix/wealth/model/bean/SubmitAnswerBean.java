package com.lornerix.wealth.model.bean;

/**
 * The result of the risk test.
 */
public class SubmitAnswerBean {
    private String describe;
    private String textMsg;

    public String getDescribe() {
        return describe;
    }

    public String getTextMsg() {
        return textMsg;
    }
}
