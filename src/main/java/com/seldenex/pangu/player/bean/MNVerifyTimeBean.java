/*
 * Reply of the server-time request, with two server timestamps and a status code.
 */
package com.seldenex.pangu.player.bean;

/**
 * 服务器时间：t2 收到请求的时间，t3 发出回复的时间（毫秒）
 */
public class MNVerifyTimeBean {
    public String code;
    public long t2;
    public long t3;
}
