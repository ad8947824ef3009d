/*
 * Runs a countdown on a TextView: each tick disables it and shows the seconds left, and the end
 * re-enables it with retry text. IsFinish stops the timer early and shows a caller-given label.
 */
package com.lornerix.wealth.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownUtils  extends CountDownTimer {
    private TextView mView;
    public CountDownUtils(long millisInFuture, long countDownInterval,TextView View) {
        super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        this.mView = View;
    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示
        mView.setEnabled(false);
        // Seconds are truncated, so 59999 ms remaining shows "59s".
        mView.setText((millisUntilFinished / 1000)+"s");

    }

    @Override
    public void onFinish() {// 计时完毕时触发
        this.cancel();
        mView.setEnabled(true);
        mView.setText("重新获取");

    }
    public void IsFinish(String Tips){
        this.cancel();
        mView.setEnabled(true);
        mView.setText(Tips);
    }
}
