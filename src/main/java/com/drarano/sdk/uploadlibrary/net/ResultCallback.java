/*
 * Turns a response body into the bean named by the subclass's type argument, using Gson, for the
 * ResultCallback-typed calls in HttpApi.
 */
package com.drarano.sdk.uploadlibrary.net;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.drarano.sdk.uploadlibrary.net.bean.BaseResp;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

public abstract class ResultCallback<T extends BaseResp> extends Callback<T> {

    private Class<T> clazz;

    private T parsed = null;

    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        String result = response.body().string();
        // Works only when the concrete class directly extends ResultCallback with a real type,
        // such as an anonymous new ResultCallback<LoginResp>(){}; otherwise the cast or the type
        // lookup fails.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        clazz = (Class<T>) type.getActualTypeArguments()[0];
        Gson gson = new Gson();
        try {
            parsed = gson.fromJson(result, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            throw new IOException(e);
        }
        return parsed;
    }
}
