/*
 * Cloud reply fields; success only when code equals "200", and a null code counts as failure.
 */
package com.drarano.sdk.uploadlibrary.net.bean;

/**
 * 云端接口的公共返回：code 为 "200" 表示成功
 */
public class BaseResp {

    public String code;

    public String msg;

    public boolean isSuccessFully() {
        return "200".equals(code);
    }
}
