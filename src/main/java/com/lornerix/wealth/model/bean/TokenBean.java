package com.lornerix.wealth.model.bean;

/**
 * The reply of the token request.
 */
public class TokenBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
