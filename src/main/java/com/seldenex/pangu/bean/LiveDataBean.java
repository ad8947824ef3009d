/*
 * Holds the push URL and play URL of a newly created live room as public fields; toString quotes
 * both, and prints null as null.
 */
package com.seldenex.pangu.bean;

/**
 * 新建直播间的结果：推流地址和播放地址
 */
public class LiveDataBean {

    public String pushUrl;
    public String playUrl;

    public LiveDataBean(String pushUrl, String playUrl) {
        this.pushUrl = pushUrl;
        this.playUrl = playUrl;
    }

    @Override
    public String toString() {
        return "LiveDataBean{pushUrl='" + pushUrl + "', playUrl='" + playUrl + "'}";
    }
}
