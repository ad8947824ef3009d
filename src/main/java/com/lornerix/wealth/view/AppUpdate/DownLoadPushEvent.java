/*
 * Holds a status, a byte count and a total fixed at construction, plus progress and path set
 * afterwards through setters; isPush() returns the int status.
 */
package com.lornerix.wealth.view.AppUpdate;

/**
 * 设置页下载安装包的进度事件
 * isPush: 1 下载中, 2 下载完成, 其他 下载失败
 */

public class DownLoadPushEvent {
    private int isPush;
    /**
     * 已下载的字节数
     */
    private float current;
    /**
     * 安装包总字节数
     */
    private long max;
    /**
     * Stays 0 until setProgress is called; it is not derived from current and max.
     */
    private int progress;
    private String path;

    public DownLoadPushEvent(int isPush, float current, long max) {
        this.isPush = isPush;
        this.current = current;
        this.max = max;
    }

    public int isPush() {
        return isPush;
    }

    public float getCurrent() {
        return current;
    }

    public long getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
