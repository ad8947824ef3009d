/*
 * Answers connectivity questions about the currently active network only. Every public method goes
 * through activeInfo, which returns null for a null context or a missing ConnectivityManager. Each
 * method then treats null, or a network that is not connected, as no connection.
 */
package com.lornerix.wealth.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */

public class NetworkState {

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** 是否有可用网络 */
    public static boolean networkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /** 是否连着 WiFi */
    public static boolean wifiConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        // Only the active network is checked, so when WiFi and mobile data are both up this
        // reports whichever one the system currently uses.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** 是否连着移动数据 */
    public static boolean mobileDataConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 网络类型：0 无网络，1 移动数据，2 WiFi（及其它非移动网络）
     */
    public static int isOpenNetwork(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected type other than mobile, such as WiFi or ethernet, falls through to 2.
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 1;
        }
        return 2;
    }
}
