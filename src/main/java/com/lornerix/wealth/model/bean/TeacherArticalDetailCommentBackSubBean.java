/*
 * Pairs a message string with one reply item of the nested comment type, each exposed through a
 * plain getter and setter.
 */
package com.lornerix.wealth.model.bean;

public class TeacherArticalDetailCommentBackSubBean {
    private String Msg;
    private TeacherArticalDetailCommetListSubBean Item;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public TeacherArticalDetailCommetListSubBean getItem() {
        return Item;
    }

    public void setItem(TeacherArticalDetailCommetListSubBean item) {
        Item = item;
    }
}
