/*
 * Public entry points of the SDK. The watch methods put the URL and title into a Bundle, pass the
 * listener, host fragment and autoFinish flag to the target activity through its static setter,
 * then start that activity through Start.start. The live-broadcast methods report failure to the
 * listener straight away, and isExistLiveChannel always returns false.
 */
package com.seldenex.pangu.utils;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.seldenex.pangu.activity.WatchLiveActivity;
import com.seldenex.pangu.activity.WatchVideoActivity;
import com.seldenex.pangu.listener.OnLiveListener;
import com.seldenex.pangu.listener.OnWatchListener;

/**
 * SDK 入口：观看直播、观看录像、开直播
 */
public class Pangu {

    /** 观看直播 */
    public static void toWatchLive(Activity activity, String liveUrl, String liveName, Fragment hostFragment,
                                   boolean autoFinish, OnWatchListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("live_url", liveUrl);
        bundle.putString("live_name", liveName);
        // The listener and fragment are passed through the activity's static setter rather than
        // the Bundle. The setter runs before start so that the new activity finds them when it is
        // created.
        WatchLiveActivity.setListenerAndFragment(listener, hostFragment, autoFinish);
        Start.start(activity, WatchLiveActivity.class, bundle);
    }

    /** 观看录像，浮层为宿主的 Fragment */
    public static void toWatchVideo(Activity activity, String videoUrl, String videoName, Fragment hostFragment,
                                    boolean autoFinish, OnWatchListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("video_url", videoUrl);
        bundle.putString("video_name", videoName);
        WatchVideoActivity.setListenerAndFragment(listener, hostFragment, autoFinish);
        Start.start(activity, WatchVideoActivity.class, bundle);
    }

    /** 观看录像；localPath 不为空时播放本地文件 */
    public static void toWatchVideo(Activity activity, String videoUrl, String videoName, String localPath,
                                    boolean autoFinish, OnWatchListener listener) {
        Bundle bundle = new Bundle();
        // A non-null localPath replaces the remote URL under the same key, so the page plays the
        // local file. An empty but non-null localPath still takes the place of videoUrl.
        bundle.putString("video_url", localPath != null ? localPath : videoUrl);
        bundle.putString("video_name", videoName);
        // This overload has no host fragment, so null is set in its place.
        WatchVideoActivity.setListenerAndFragment(listener, null, autoFinish);
        Start.start(activity, WatchVideoActivity.class, bundle);
    }

    /**
     * 开直播：需要推流核心（相机采集与编码），这里没有，回调创建失败
     */
    public static void toLive(Activity activity, String userName, String password, String courseKey, String title,
                              String introduction, boolean isLandscape, Fragment hostFragment, boolean autoFinish,
                              OnLiveListener listener) {
        // listener must not be null; the failure is delivered synchronously, before toLive
        // returns.
        listener.onLiveCreateFailed(activity, "推流核心不可用", new UnsupportedOperationException("no live pusher"));
    }

    /** 是否有可继续推流的直播间（只有 toLive 成功后才有） */
    public static boolean isExistLiveChannel() {
        return false;
    }

    /** 继续上次的直播间推流；没有直播间时回调连接失败 */
    public static void toExistLive(Activity activity, Fragment hostFragment, boolean autoFinish, OnLiveListener listener) {
        listener.onLiveConnectFailed(activity, "没有可继续的直播间");
    }
}
