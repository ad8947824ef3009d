package com.seldenex.pangu.listener;

import android.app.Activity;

/**
 * 观看直播/录像的回调
 */
public interface OnWatchListener {

    /** 播放页已建立、开始播放前 */
    void onPrePlay(Activity activity);

    /**
     * 播放状态变化：52 开始缓冲，53 缓冲结束，54 播放进度更新，55 播放结束，25 播放出错
     */
    void onPlayStatusChanged(Activity activity, int status);
}
