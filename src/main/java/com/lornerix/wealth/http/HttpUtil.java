/*
 * Sends one asynchronous HTTP GET with OkHttp and only logs the outcome: the status code and body
 * text on a response, or the exception on failure.
 */
package com.lornerix.wealth.http;

import com.lornerix.wealth.utils.LogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 简单的 GET 请求（测试页用），结果写日志
 */

public class HttpUtil {

    private static final String TAG = "HttpUtil";

    /** 异步 GET url，响应正文按 UTF-8 写日志 */
    public static void SendSms(String url) throws UnsupportedEncodingException {
        // The URL goes through a UTF-8 encode and decode before the request is built; these
        // charset-name calls throw the checked exception the method declares.
        Request request = new Request.Builder().url(new String(url.getBytes("UTF-8"), "UTF-8")).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, "request failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp background thread; the whole body is read into memory and
                // decoded as UTF-8, so a 200 reply with body ok logs "200 ok".
                LogUtils.d(TAG, response.code() + " " + new String(response.body().bytes(), "UTF-8"));
                response.close();
            }
        });
    }
}
