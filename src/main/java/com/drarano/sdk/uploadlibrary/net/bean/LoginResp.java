/*
 * Login reply; Gson fills data with the token string from the JSON.
 */
package com.drarano.sdk.uploadlibrary.net.bean;

public class LoginResp extends BaseResp {
    /**
     * token值
     */
    public String data;

}
