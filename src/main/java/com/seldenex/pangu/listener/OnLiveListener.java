/*
 * Callbacks for starting a live broadcast: one pair reports creating a live room and the other
 * reports connecting to an existing one, each with the calling activity.
 */
package com.seldenex.pangu.listener;

import android.app.Activity;

import com.seldenex.pangu.bean.LiveDataBean;

/**
 * 开直播的回调
 */
public interface OnLiveListener {

    void onLiveCreateSuccess(Activity activity, LiveDataBean liveDataBean);

    void onLiveCreateFailed(Activity activity, String message, Exception e);

    void onLiveConnectSuccess(Activity activity);

    void onLiveConnectFailed(Activity activity, String message);
}
