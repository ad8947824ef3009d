/*
 * Reports the registration outcome: an int code on success, or a code plus message.
 */
package com.drarano.sdk.uploadlibrary.callback;

public interface MNRegisterCallback {
    void onSuccess(int code);
    void onError(int code, String errorMsg);
}
