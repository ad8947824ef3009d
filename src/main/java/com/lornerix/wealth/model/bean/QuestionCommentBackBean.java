package com.lornerix.wealth.model.bean;

/**
 * The reply of answering a question; everyTask is the task reward text, if any.
 */
public class QuestionCommentBackBean {
    private String msg;
    private String everyTask;
    private String textMsg;

    public String getMsg() {
        return msg;
    }

    public String getEveryTask() {
        return everyTask;
    }

    public String getTextMsg() {
        return textMsg;
    }
}
