/*
 * Single-method callback that reports the push stream's network speed as an integer level.
 */
package com.seldenex.pangu.player.listener;

/**
 * 推流网速等级回调
 */
public interface IMNLivePushSpeedListener {
    void onPushSpeedLevel(int level);
}
