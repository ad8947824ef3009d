/*
 * Receives the result of PanguManager.getBestPullUrl, which is either the rewritten pull URL or an
 * empty string.
 */
package com.seldenex.pangu.listener;

/**
 * 最优拉流地址回调；url 为空串时使用原地址
 */
public interface IMNOnBestPullUrlCallBack {
    void onGetBestPullUrl(String url);
}
