// Stand-in for okhttputils logging interceptor: logs each request line and its response status.
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggerInterceptor implements Interceptor {

    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Only the address without its query is logged, so tokens in parameters stay out of the log.
        String where = request.url().scheme() + "://" + request.url().host() + request.url().encodedPath();
        Log.d(tag, request.method() + " " + where);
        Response response = chain.proceed(request);
        Log.d(tag, response.code() + " " + where);
        return response;
    }
}
