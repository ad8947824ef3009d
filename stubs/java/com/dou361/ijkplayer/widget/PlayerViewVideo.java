// Stand-in for the dou361 ijkplayer on-demand player (not a real implementation, plays nothing): the placeholder player with the video calls.
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.view.View;

public class PlayerViewVideo extends BasePlayerView<PlayerViewVideo> {

    /** Buttons of the player's own controls report here; the placeholder has none. */
    public interface MsgCallBack {

        void closeMsg(boolean isClose);

        void sendMsg(String msg);

        void lanShowMsg(boolean isShow);

        void reportLive();

        void shareLive();

        void rewardLive();

        void aboutMore();

        void orientationStatus(int status);

        void isLandscapeShowBar(int status, boolean isShow);
    }

    private MsgCallBack msgCallBack;
    private boolean clickable;

    public PlayerViewVideo(Activity activity, View rootView) {
        super(activity, rootView);
    }

    public void setMsgCallBack(MsgCallBack callBack) {
        this.msgCallBack = callBack;
    }

    public PlayerViewVideo setIsClick(boolean isClick) {
        this.clickable = isClick;
        return this;
    }

    public void stopPlay() {
        playing = false;
    }

    public void onResumePlay() {
        onResume();
    }
}
