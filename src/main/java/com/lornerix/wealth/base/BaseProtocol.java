/*
 * Sends Retrofit calls and hands their outcome to an OnHttpCallback on the main thread:
 * executeWealth and executeWealthArray enqueue the call, deliver splits HTTP responses into
 * success and failure, and deliverError handles transport failures. Because the Retrofit callback
 * executor runs on the network thread, bodies are turned into strings there and only the callback
 * invocation is posted to the main Looper. Each posted delivery first asks screenClosed whether
 * the callback's owning fragment has detached. Latest can wrap callbacks so that only the newest
 * request's result gets through.
 */
package com.lornerix.wealth.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.Field;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Funtion:     协议层基类：发送请求，在主线程把结果交给回调
 */

public class BaseProtocol {

    /**
     * 请求结果回调。reqType 是发送时传入的请求码，原样带回。
     */
    public interface OnHttpCallback {
        void onHttpSuccess(int reqType, Message msg);

        void onHttpSuccess(int reqType, String data);

        void onHttpFail(int reqType, Message msg);

        void onHttpError(int reqType, Throwable error);
    }

    /**
     * 只把经它发出的最近一次请求的结果交回：先发的请求晚到的结果被丢弃，不再覆盖新请求的结果
     */
    public static class Latest {
        /**
         * Holds the most recently issued wrapper; each wrapper compares itself against it when its
         * result arrives, so issuing a new wrapper retires every older one.
         */
        private OnHttpCallback latest;

        /**
         * Example: of(a) returns wrapper A, then of(b) returns wrapper B and latest becomes B; if
         * A's success arrives afterwards, latest == A is false and a is never called, while B's
         * result still reaches b.
         */
        public OnHttpCallback of(final OnHttpCallback callback) {
            // Storing and returning happen in one expression, so the wrapper given to the caller
            // is exactly the one stored in latest.
            return latest = new OnHttpCallback() {
                @Override
                public void onHttpSuccess(int reqType, Message msg) {
                    if (latest == this) callback.onHttpSuccess(reqType, msg);
                }

                @Override
                public void onHttpSuccess(int reqType, String data) {
                    if (latest == this) callback.onHttpSuccess(reqType, data);
                }

                @Override
                public void onHttpFail(int reqType, Message msg) {
                    if (latest == this) callback.onHttpFail(reqType, msg);
                }

                @Override
                public void onHttpError(int reqType, Throwable error) {
                    if (latest == this) callback.onHttpError(reqType, error);
                }
            };
        }
    }

    /**
     * 带令牌的接口
     */
    public IHttpService getHttpService() {
        // getInstance is called first so that a changed wealth.api.url property rebuilds the
        // client; getHttpService on its own only builds one when none exists yet.
        RetrofitManager.getInstance();
        return RetrofitManager.getHttpService();
    }

    /**
     * 不带令牌的接口（获取令牌用）
     */
    public IHttpService getHttpServiceNoHeader() {
        // Same order as getHttpService, for the client that sends no Authorization header.
        RetrofitManagerNoHeader.getInstance();
        return RetrofitManagerNoHeader.getHttpService();
    }

    /**
     * 返回 JSON 对象的请求。2xx 时把响应原文交给 onHttpSuccess(reqType, String)，
     * 其它状态码交给 onHttpFail（msg.obj 为响应文本），网络异常交给 onHttpError。
     * clazz 不参与解析，由页面自己按 reqType 解析。
     */
    public void executeWealth(Call<JsonObject> call, final OnHttpCallback callback, final int reqType, Class<?> clazz) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A 2xx response with no body passes null as data; otherwise the parsed JsonObject
                // is turned back into JSON text, and callers parse it themselves by reqType.
                deliver(callback, reqType, response, response.body() == null ? null : response.body().toString());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Transport failures such as timeouts or a missing connection arrive here; HTTP
                // error codes go through onResponse instead.
                deliverError(callback, reqType, t);
            }
        });
    }

    /**
     * 返回 JSON 数组的请求，分发方式同 executeWealth。
     */
    public void executeWealthArray(Call<JsonArray> call, final OnHttpCallback callback, final int reqType, Class<?> clazz) {
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // Same conversion as the object variant, with the array serialised back to text.
                deliver(callback, reqType, response, response.body() == null ? null : response.body().toString());
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                deliverError(callback, reqType, t);
            }
        });
    }

    /**
     * Runs on the network thread; a null callback means no result is wanted, so nothing is posted.
     */
    private void deliver(final OnHttpCallback callback, final int reqType, Response<?> response, final String body) {
        if (callback == null) {
            return;
        }
        // isSuccessful covers codes 200 through 299 only; any other code takes the failure path
        // below.
        if (response.isSuccessful()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (screenClosed(callback)) return;
                    callback.onHttpSuccess(reqType, body);
                }
            });
            return;
        }
        String text;
        try {
            // The error body is read here, off the main thread, because string() reads from the
            // connection; if the body is absent or the read fails, the HTTP reason phrase is used.
            text = response.errorBody() == null ? response.message() : response.errorBody().string();
        } catch (IOException e) {
            text = response.message();
        }
        // Example: reqType 7 answered with 404 gives msg.what 7, msg.arg1 404, and msg.obj set to
        // the error body text.
        final Message msg = Message.obtain();
        msg.what = reqType;
        msg.arg1 = response.code();
        msg.obj = text;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The check runs at delivery time on the main thread, not when the response
                // arrived, so a fragment that detached in between is still skipped.
                if (screenClosed(callback)) return;
                callback.onHttpFail(reqType, msg);
            }
        });
    }

    /**
     * 回调是发请求页面的内部类：Fragment 已脱离时结果不再交回；已关闭的 Activity 仍收到结果（有的页面发请求后即 finish，靠结果继续）
     */
    private static boolean screenClosed(OnHttpCallback callback) {
        try {
            // The enclosing instance is read through the this$0 field that an inner or anonymous
            // class holds; a top-level or static nested callback has no such field, so the lookup
            // throws and the result is delivered.
            Field owner = callback.getClass().getDeclaredField("this$0");
            owner.setAccessible(true);
            Object screen = owner.get(callback);
            // Support and framework fragments are both checked; a null getActivity() means the
            // fragment is detached, while any other owner, including an Activity, counts as open.
            if (screen instanceof Fragment) return ((Fragment) screen).getActivity() == null;
            return screen instanceof android.app.Fragment && ((android.app.Fragment) screen).getActivity() == null;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    /**
     * Same null rule and main-thread posting as deliver, with the Throwable passed through
     * unchanged.
     */
    private void deliverError(final OnHttpCallback callback, final int reqType, final Throwable t) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (screenClosed(callback)) return;
                callback.onHttpError(reqType, t);
            }
        });
    }
}
