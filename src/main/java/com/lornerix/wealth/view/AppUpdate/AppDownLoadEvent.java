/*
 * Holds one boolean stop flag, set through either constructor or the setter and read back with
 * isStop.
 */
package com.lornerix.wealth.view.AppUpdate;

/**
 * 后台下载事件
 */

public class AppDownLoadEvent {
    private boolean isStop;

    public boolean isStop() {
        return isStop;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }

    public AppDownLoadEvent() {
    }

    public AppDownLoadEvent(boolean isStop) {
        this.isStop = isStop;
    }
}
