/*
 * Pairs a message string with a nested ChangePersonDetailSubBean user record. Both are returned
 * exactly as stored and can be null.
 */
package com.lornerix.wealth.model.bean;

public class ChangePersonDetailBean {

    private String Msg;
    private ChangePersonDetailSubBean user;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public ChangePersonDetailSubBean getUser() {
        return user;
    }

    public void setUser(ChangePersonDetailSubBean user) {
        this.user = user;
    }
}
