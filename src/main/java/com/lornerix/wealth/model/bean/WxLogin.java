/*
 * Holds the openid and the access and refresh tokens from a WeChat reply as read-only fields. Its
 * getters keep the underscored field names.
 */
package com.lornerix.wealth.model.bean;

/**
 * The WeChat access token reply.
 */
public class WxLogin {
    private String openid;
    private String access_token;
    private String refresh_token;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
