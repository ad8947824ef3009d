/*
 * Handler that passes each message to a weakly held HandlerCallBack, so queued delayed messages do
 * not keep the callback alive; once it is collected, messages are dropped.
 */
package com.drarano.sdk.uploadlibrary.config;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class CommonHandler extends Handler {

  private WeakReference<HandlerCallBack> weakReference;

  public CommonHandler(HandlerCallBack handlerCallBack){
    weakReference = new WeakReference<>(handlerCallBack);
  }


  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    HandlerCallBack callback = weakReference.get();
    if (callback != null) {
      callback.handleMessage(msg);
    }
  }

  public interface HandlerCallBack{
    void handleMessage(Message msg);
  }
}
