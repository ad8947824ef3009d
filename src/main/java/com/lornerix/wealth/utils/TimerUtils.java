/*
 * Runs a listener callback repeatedly on the main thread through a Handler, first after an initial
 * delay and then at a fixed period. startTimer cancels any running task before posting a new
 * self-reposting Runnable, and stopTimer removes it. getTime separately formats a millisecond
 * count as a clock string.
 */
package com.lornerix.wealth.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * 定时器：按固定间隔在主线程回调
 */

public class TimerUtils {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDoSomethingListener listener;
    private Runnable task;

    public interface OnDoSomethingListener {
        void onDoSomething();
    }

    public void setOnDoSomethingListener(OnDoSomethingListener listener) {
        this.listener = listener;
    }

    /** delay 毫秒后开始，每 period 毫秒回调一次 */
    public void startTimer(int delay, final int period) {
        stopTimer();
        task = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDoSomething();
                }
                // Reposting after the callback means each period is measured from the end of the
                // previous call, so slow callbacks stretch the interval.
                handler.postDelayed(this, period);
            }
        };
        handler.postDelayed(task, delay);
    }

    public void stopTimer() {
        if (task != null) {
            // removeCallbacks drops the pending post, and clearing task makes a second stopTimer
            // do nothing.
            handler.removeCallbacks(task);
            task = null;
        }
    }

    /** 毫秒转“mm:ss”，超过一小时为“HH:mm:ss” */
    public String getTime(int millis) {
        int totalSeconds = millis / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        // Example: 3725000 ms is 3725 s, which gives 1 h, 2 min and 5 s, shown as 01:02:05; under
        // an hour, hours is 0 and only mm:ss is shown.
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
}
