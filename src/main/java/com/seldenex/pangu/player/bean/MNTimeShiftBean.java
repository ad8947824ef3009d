/*
 * Reply of the time-shift play-URL request, giving the section ID and the stream URI.
 */
package com.seldenex.pangu.player.bean;

/**
 * 时移播放地址：code "0" 成功，"-1"..."-4" 为各类失败；startTime 单位秒
 */
public class MNTimeShiftBean {
    public String code;
    public int startTime;
    public String sectionId;
    public String uri;
}
