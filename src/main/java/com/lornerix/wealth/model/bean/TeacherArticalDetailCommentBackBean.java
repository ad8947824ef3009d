/*
 * Pairs a message string with one top-level comment item, each read and written through a plain
 * getter and setter.
 */
package com.lornerix.wealth.model.bean;

public class TeacherArticalDetailCommentBackBean {
    private String Msg;
    private TeacherArticalDetailCommetListBean Item;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public TeacherArticalDetailCommetListBean getItem() {
        return Item;
    }

    public void setItem(TeacherArticalDetailCommetListBean item) {
        Item = item;
    }
}
