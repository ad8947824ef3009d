/*
 * Static helper that reports whether the device's active network is connected.
 */
package com.lornerix.wealth.view.panguvideo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 视频上传用到的工具方法
 */
public class CommonUtils {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Having no active network is also treated as offline.
        return info != null && info.isConnected();
    }
}
