/*
 * Single callback that reports a player state together with which of the two players produced it.
 */
package com.seldenex.pangu.player.listener;

/**
 * 播放状态回调：type 0 直播播放器，1 时移播放器
 */
public interface IMNTimeShiftPlayerListener {
    void onPlay(int state, int type);
}
