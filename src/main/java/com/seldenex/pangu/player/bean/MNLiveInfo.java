/*
 * Shape of the live-room info reply: a code and a message, plus a nested Data object with the
 * time-shift, start-time and play-URL fields.
 */
package com.seldenex.pangu.player.bean;

/**
 * 直播间信息
 */
public class MNLiveInfo {
    public String code;
    public String msg;
    public Data data;

    public static class Data {
        /** 时移流名称 */
        public String timeshiftM3u8Url;
        /** 时移开始时间（毫秒），0 表示没有 */
        public long timeshift_time;
        /** 开播时间（毫秒） */
        public long notifyBeginTime;
        /** 直播播放地址 */
        public String play_url;
    }
}
