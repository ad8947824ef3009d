/*
 * A Handler bound to the main looper that passes each message to a callback it holds only weakly.
 * Once the callback has been garbage-collected, messages are dropped silently.
 */
package com.seldenex.pangu.player.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程 Handler，消息交给回调处理；回调用弱引用保存，不阻止其回收
 */
public class MNCommonHandler extends Handler {

    public interface HandlerCallBack {
        void handleMessage(Message msg);
    }

    private final WeakReference<HandlerCallBack> callBack;

    public MNCommonHandler(HandlerCallBack callBack) {
        super(Looper.getMainLooper());
        this.callBack = new WeakReference<>(callBack);
    }

    @Override
    public void handleMessage(Message msg) {
        // The reference is read once into a local, so the callback cannot be cleared between the
        // null check and the call.
        HandlerCallBack cb = callBack.get();
        if (cb != null) {
            cb.handleMessage(msg);
        }
    }
}
