package com.lornerix.wealth.model.bean;

/**
 * One message of a text room.
 */
public class TeacherTextLiveDetailListBean {
    private String createTme;
    private String msg;

    public String getCreateTme() {
        return createTme;
    }

    public String getMsg() {
        return msg;
    }
}
