/*
 * Asks MNNetBusiness.getBestIP for the best node for a pull URL, takes the first IP in the
 * plain-text reply, and puts it in place of the URL's host. A failed call, an unreadable body or a
 * malformed IP all end in an empty string, which the callback receives on the request thread.
 */
package com.seldenex.pangu.utils;

import com.seldenex.pangu.listener.IMNOnBestPullUrlCallBack;
import com.seldenex.pangu.player.utils.MNNetBusiness;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 拉流调度：向 CDN 调度服务询问最优节点，把播放地址的主机换成该节点
 */
public class PanguManager {

    private static PanguManager instance;

    public static PanguManager getInstance() {
        if (instance == null) {
            instance = new PanguManager();
        }
        return instance;
    }

    /**
     * 回调在请求线程上；调度失败或地址无效时回调空串（调用方改用原地址）
     */
    public void getBestPullUrl(final String liveUrl, final IMNOnBestPullUrlCallBack callBack) {
        MNNetBusiness.getInstance().getBestIP(liveUrl, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onGetBestPullUrl("");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // A non-2xx status, a missing body or a failed read all count as an empty
                    // reply.
                    body = response.isSuccessful() && response.body() != null ? response.body().string().trim() : "";
                } catch (IOException e) {
                    body = "";
                }
                response.close();
                String ip = body.split("[\\s,;]+")[0];
                callBack.onGetBestPullUrl(replaceHost(liveUrl, ip));
            }
        });
    }

    private static String replaceHost(String liveUrl, String ip) {
        // Only digits and dots pass, so a hostname or an IPv6 reply yields "".
        if (ip.isEmpty() || !ip.matches("[0-9.]+")) {
            return "";
        }
        int schemeEnd = liveUrl.indexOf("://");
        if (schemeEnd < 0) {
            return "";
        }
        int hostStart = schemeEnd + 3;
        int hostEnd = hostStart;
        while (hostEnd < liveUrl.length() && liveUrl.charAt(hostEnd) != '/' && liveUrl.charAt(hostEnd) != ':') {
            hostEnd++;
        }
        return liveUrl.substring(0, hostStart) + ip + liveUrl.substring(hostEnd);
    }
}
