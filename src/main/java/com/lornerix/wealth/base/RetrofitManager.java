/*
 * Builds and caches the IHttpService whose requests carry a bearer token taken from SharedPreUtil,
 * and rebuilds it when the wealth.api.url system property changes. The service lives in a static
 * field that each new instance replaces, so getInstance must run before getHttpService for a
 * changed URL to take effect.
 */
package com.lornerix.wealth.base;

import com.lornerix.wealth.utils.SharedPreUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 带令牌的 Retrofit：每个请求加上 Authorization: Bearer &lt;SharedPreUtil.getToken()&gt;
 */

public class RetrofitManager {

    private static RetrofitManager instance;
    /**
     * Static and overwritten by each constructor, so it refers to the service of the newest
     * instance.
     */
    private static IHttpService httpService;
    private final String baseUrl;

    private RetrofitManager(String baseUrl) {
        this.baseUrl = baseUrl;
        // Reuses RetrofitManagerNoHeader.create, so timeouts, Gson conversion and the callback
        // executor match the other client; only the interceptor differs.
        httpService = RetrofitManagerNoHeader.create(baseUrl, new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // 令牌在发送时读取，获取新令牌后的请求立即带上新值
                        Request request = chain.request().newBuilder()
                                .header("Authorization", "Bearer " + SharedPreUtil.getToken())
                                .build();
                        return chain.proceed(request);
                    }
                }));
    }

    /**
     * 服务地址取系统属性 wealth.api.url，没有时用 IHttpService.HOST_URL；地址变了就重建。
     */
    public static synchronized RetrofitManager getInstance() {
        // The property is read on every call, so setting it at run time takes effect on the next
        // getInstance.
        String url = System.getProperty("wealth.api.url", IHttpService.HOST_URL);
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new RetrofitManager(url);
        }
        return instance;
    }

    public static IHttpService getHttpService() {
        // Builds only when nothing exists yet; a changed URL is picked up only through
        // getInstance, which BaseProtocol calls first.
        if (httpService == null) {
            getInstance();
        }
        return httpService;
    }
}
