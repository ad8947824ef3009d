package com.lornerix.wealth.model.bean;

/**
 * The upload token reply: msg is the result code and token the upload token.
 */
public class QNTokenBean {
    private String msg;
    private String token;

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
