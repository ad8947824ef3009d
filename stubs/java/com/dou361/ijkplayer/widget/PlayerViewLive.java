// Stand-in for the dou361 ijkplayer live player (not a real implementation, plays nothing): the placeholder player with the live calls and its own 分享, 举报 and 打赏 controls, whose taps reach the app's callback.
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PlayerViewLive extends BasePlayerView<PlayerViewLive> {

    /** Buttons of the live player's controls (the layout's iv_more and its own share, report, reward) report here. */
    public abstract static class MsgCallBack {

        public abstract void closeMsg(boolean isClose);

        public abstract void sendMsg(String msg);

        public abstract void lanShowMsg(boolean isShow);

        public abstract void reportLive();

        public abstract void shareLive();

        public abstract void rewardLive();

        public abstract void aboutMore();

        public abstract void orientationStatus(int status);

        public abstract void isLandscapeShowBar(int status, boolean isShow);

        public void clickMsg() {
        }

        public void closeActivity(boolean isClose) {
        }

        public void changeAttention(boolean isAttention) {
        }
    }

    private static MsgCallBack msgCallBack;

    private String liveState;

    public PlayerViewLive(Activity activity, View rootView) {
        super(activity, rootView);
        // the live player's own controls on the placeholder
        LinearLayout controls = new LinearLayout(activity);
        int pad = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        for (final String name : new String[]{"分享", "举报", "打赏"}) {
            TextView control = new TextView(activity);
            control.setText(name);
            control.setTextColor(Color.WHITE);
            control.setPadding(pad, pad, pad, pad);
            control.setOnClickListener(v -> onControl(name));
            controls.addView(control);
        }
        placeholder.addView(controls, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public static void setMsgCallBack(MsgCallBack callBack) {
        msgCallBack = callBack;
    }

    @Override
    protected void onControl(String name) {
        if (msgCallBack == null) {
            return;
        }
        switch (name) {
            case "iv_more":
                msgCallBack.aboutMore();
                break;
            case "分享":
                msgCallBack.shareLive();
                break;
            case "举报":
                msgCallBack.reportLive();
                break;
            default:
                msgCallBack.rewardLive();
                break;
        }
    }

    /** Binds the placeholder to the given layout when the constructor could not. */
    public PlayerViewLive init(View rootView) {
        attach(rootView);
        return this;
    }

    /** The notice the server sent about the live; shown on the placeholder. */
    public void liveState(String state) {
        liveState = state;
        label.setText(state == null ? PLACEHOLDER_TEXT : PLACEHOLDER_TEXT + "\n" + state);
    }

    public void onPause2() {
        onPause();
    }

    public void onResume2() {
        onResume();
    }

    public int getCurrentPosition() {
        return 0;
    }

    public int getCurrentOrientation() {
        return getScreenOrientation();
    }
}
