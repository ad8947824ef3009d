// Stand-in for the X5 TBS value callback: receives a value from the WebView.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {

    void onReceiveValue(T value);
}
