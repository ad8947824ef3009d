/*
 * Turns an OkHttp Callback into a typed result. The body is read as text on OkHttp's thread and
 * converted by Gson into an instance of clazz. The result goes to onSuccess or onFailed on the
 * Android main thread through one shared Handler. Subclasses supply only those two methods and the
 * target class.
 */
package com.seldenex.pangu.listener;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OKhttp 支持泛型的异步请求返回接口
 */
public abstract class IMNOkResponseListener<T> implements Callback {
    /**
     * Static and bound to the main looper, so every instance delivers its callbacks on the UI
     * thread, whichever OkHttp thread finished the call.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    protected final Gson gson = new Gson();
    protected T object =  null;
    protected Class<T> clazz;

    public IMNOkResponseListener(Class<T> clazz){
        this.clazz = clazz;
    }



    public abstract void onSuccess(T object);

    public abstract void onFailed(Call call, IOException e, String json);

    @Override
    public void onFailure(final Call call, final IOException e) {
        Log.e("bacerror2", "e:"+e.getMessage());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailed(call, e, null);
            }
        });

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        //获得返回体
        final String json = response.body().string();
        // An empty body counts as failure, with call and exception both passed as null, so
        // onFailed can tell this case apart only by the json argument.
        if (TextUtils.isEmpty(json)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onFailed(null, null, json);
                }
            });
        } else {
            try {
                Log.e("vivi", "json:"+json);
                // The HTTP status is not checked, so any non-empty body is parsed. The result is
                // stored in the shared field that the posted Runnable reads when it runs.
                object = gson.fromJson(json, clazz);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // value为T类型的对象
                        onSuccess(object);
                    }
                });
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                Log.i("bacerror2", "json:"+json+",,"+e.getMessage());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFailed(null, null, json);
                    }
                });
            }
        }
    }
}
