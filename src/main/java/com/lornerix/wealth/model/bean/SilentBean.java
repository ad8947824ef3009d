/*
 * Holds a long dateTimes value and a message; only getMsg goes through notNull, and dateTimes
 * stays 0 until set.
 */
package com.lornerix.wealth.model.bean;

public class SilentBean extends Data {

    //截止时间
    private long dateTimes;
    //截至提示
    private String msg;


    public String getMsg() {
        return notNull(msg);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getDateTimes() {
        return dateTimes;
    }

    public void setDateTimes(long dateTimes) {
        this.dateTimes = dateTimes;
    }
}
