/*
 * Response bean carrying a single msg string, read and written through its getter and setter.
 */
package com.lornerix.wealth.base;

/**
 * 旧式响应：只带一条提示信息
 */

public class BaseResponse {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
