/*
 * Callback for starting time-shift playback: success, failure with a code and message, and updates
 * to the start time.
 */
package com.seldenex.pangu.player.listener;

/**
 * 开启时移播放的回调
 */
public interface IMNStartRecordTimeShiftListener {
    void onStartTimeShiftSuc();

    void onStartTimeShiftFail(String errorCode, String error);

    /** 更新开播时间（毫秒） */
    void updateLiveTime(long liveTime);
}
