// Stand-in for the dou361 ijkplayer live player (not a real implementation, plays nothing): the placeholder player with the live calls.
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.view.View;

public class PlayerViewLive extends BasePlayerView<PlayerViewLive> {

    /** Buttons of the live player's controls in the layout report here. */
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
            case "app_video_share":
                msgCallBack.shareLive();
                break;
            case "app_video_report":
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
