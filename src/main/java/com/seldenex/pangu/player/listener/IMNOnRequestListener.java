/*
 * Generic request callback. reqCode identifies the request, and a success can pass a result of any
 * type.
 */
package com.seldenex.pangu.player.listener;

/**
 * 网络请求结果回调（在请求线程上调用）
 */
public interface IMNOnRequestListener {
    void onRequestListenerFail(int reqCode, String error, String errorcode);

    <T> void onRequestListenerSuc(int reqCode, T result);
}
