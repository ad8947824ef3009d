/*
 * Extends MNBaseResp with a nested data object that carries the stream's live_status code.
 */
package com.seldenex.pangu.bean;

/**
 * 直播流状态：data.live_status 1 推流中，2 断流
 */
public class MNLiveStatusResp extends MNBaseResp {

    public Data data;

    public static class Data {
        public int live_status;
    }
}
