/*
 * Cloud endpoint URLs for time-shift playback. Each one is built by appending a path to the single
 * HOST constant, so changing HOST moves every endpoint at once.
 */
package com.seldenex.pangu.player.bean;

/**
 * 时移播放用到的云端接口
 */
public class MNRequestConstants {

    private static final String HOST = "http://open.videocloud.example/";

    /** 直播间信息（参数 id） */
    public static final String URL_GET_INFO = HOST + "api/live/info/get_info.do";
    /** 服务器时间，用于计算本地与服务器的时间差 */
    public static final String URL_GET_DEVIATION = HOST + "api/live/info/verify_time.do";
    /** 时移播放地址（参数 streamId、startTime、sectionId） */
    public static final String GET_TIME_SHIFT_PLAY_URL = HOST + "api/live/timeshift/get_play_url.do";
}
