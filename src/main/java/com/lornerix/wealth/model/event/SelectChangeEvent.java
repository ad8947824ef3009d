/*
 * Carries a push flag, an optional message and an optional SimpleBean list. The three constructors
 * set the flag alone, the flag with the list, or all three, and leave any field not given null.
 */
package com.lornerix.wealth.model.event;

import com.lornerix.wealth.model.bean.SimpleBean;

import java.util.List;

public class SelectChangeEvent {
    private boolean isPush;

    private String msg;

    private List<SimpleBean> simpleList;

    public SelectChangeEvent(boolean isPush) {
        this.isPush = isPush;
    }

    public SelectChangeEvent(boolean isPush, String msg,List<SimpleBean> simpleList) {
        this.isPush = isPush;
        this.msg = msg;
        this.simpleList = simpleList;
    }

    /**
     * Stores the list by reference, so later changes to the caller's list show through
     * getsimpleList; msg stays null.
     */
    public SelectChangeEvent(boolean isPush, List<SimpleBean> simpleList) {
        this.isPush = isPush;
        this.simpleList = simpleList;
    }

    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<SimpleBean> getsimpleList() {
        return simpleList;
    }

    public void setsimpleList(List<SimpleBean> simpleList) {
        this.simpleList = simpleList;
    }
}
