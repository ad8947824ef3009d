/*
 * Builds the IHttpService used without an Authorization header, cached per base URL taken from the
 * wealth.api.url system property, and provides create, the builder that both managers share. The
 * cached instance and the static service are replaced together whenever the URL differs from the
 * cached one.
 */
package com.lornerix.wealth.base;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 不带令牌的 Retrofit，只用于获取令牌
 */

public class RetrofitManagerNoHeader {

    private static RetrofitManagerNoHeader instance;
    private static IHttpService httpService;
    private final String baseUrl;

    private RetrofitManagerNoHeader(String baseUrl) {
        this.baseUrl = baseUrl;
        httpService = create(baseUrl, new OkHttpClient.Builder());
    }

    /**
     * 两个 Retrofit 共用的构建：Gson 转换，回调留在网络线程，由 BaseProtocol 自己转到主线程
     */
    static IHttpService create(String baseUrl, OkHttpClient.Builder client) {
        // Example: a server that accepts the connection within 15 seconds but then sends nothing
        // for 20 seconds makes the call time out, and the failure reaches onFailure.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.connectTimeout(15, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        command.run();
                    }
                })
                .build();
        return retrofit.create(IHttpService.class);
    }

    /**
     * synchronized so that two threads asking at once cannot build two instances for the same URL.
     */
    public static synchronized RetrofitManagerNoHeader getInstance() {
        String url = System.getProperty("wealth.api.url", IHttpService.HOST_URL);
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new RetrofitManagerNoHeader(url);
        }
        return instance;
    }

    public static IHttpService getHttpService() {
        // Builds on first use only; after a URL change, getInstance must be called to pick it up.
        if (httpService == null) {
            getInstance();
        }
        return httpService;
    }
}
