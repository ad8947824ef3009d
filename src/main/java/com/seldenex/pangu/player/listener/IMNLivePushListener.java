/*
 * Single-method callback that reports the push stream's status as an integer code.
 */
package com.seldenex.pangu.player.listener;

/**
 * 推流状态回调
 */
public interface IMNLivePushListener {
    void onInfo(int what);
}
