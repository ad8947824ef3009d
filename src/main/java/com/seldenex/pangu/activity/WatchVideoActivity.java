/*
 * Reuses the live player for a recorded video read from the video_url extra, and adds playback
 * controls that act on the inherited VideoView.
 */
package com.seldenex.pangu.activity;

/**
 * 观看录像：播放 extras 里的 video_url，可暂停、继续、拖动进度
 */
public class WatchVideoActivity extends WatchLiveActivity {

    @Override
    protected String urlKey() {
        return "video_url";
    }

    /** 总时长（毫秒） */
    public long getTotalLength() {
        return mVideoView.getDuration();
    }

    /** 已播放时长（毫秒） */
    public long getPlayedLength() {
        return mVideoView.getCurrentPosition();
    }

    /** 已缓冲时长（毫秒） */
    public long getBufferedLength() {
        // The long cast keeps the product from overflowing int on long videos; for example, 600000
        // ms at 50 percent buffered gives 300000.
        return (long) mVideoView.getDuration() * mVideoView.getBufferPercentage() / 100;
    }

    /** 回到开头并停住 */
    public void resetVideoPlay() {
        mVideoView.pause();
        // Pausing before the seek keeps the player stopped at the start.
        mVideoView.seekTo(0);
    }

    public void startPlay() {
        mVideoView.start();
    }

    public void finishPlay() {
        mVideoView.stopPlayback();
        // Stops the player before closing; onDestroy stops it again.
        finish();
    }

    public void pausePlay() {
        mVideoView.pause();
    }

    public void resumePlay() {
        mVideoView.start();
    }

    /** 跳到 value 毫秒处 */
    public void setPlaySeekTo(int value) {
        mVideoView.seekTo(value);
    }
}
