/*
 * Base shape of server JSON replies, a string status code and a message, where success means the
 * code is exactly "200".
 */
package com.seldenex.pangu.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 服务器端返回的json，最外层用一个baseResp对象
 * 根据不同的请求返回不同的数据字段。
 */
public class MNBaseResp implements Serializable {
    //HTTP 状态码
    public String code;
    //服务器端返回信息,错误时提示错误信息
    public String msg;

    /**
     * 返回本次请求是否成功
     */
    public boolean isSuccess(){
        return !TextUtils.isEmpty(code)&&TextUtils.equals("200",code);
    }

}
