/*
 * Callback for the live-room info request: a start time on success, or a type, code and message on
 * failure.
 */
package com.seldenex.pangu.player.listener;

/**
 * 获取直播间信息的回调
 */
public interface IMNOnGetLiveInfoListener {
    /** beginTime 为按本地时钟换算后的开播时间（毫秒） */
    void onGetLiveInfoSuc(long beginTime);

    void onGetLiveInfoFail(String type, String errorCode, String error);
}
