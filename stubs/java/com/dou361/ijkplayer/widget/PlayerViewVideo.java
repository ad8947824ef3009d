// Stand-in for the dou361 ijkplayer on-demand player (not a real implementation, plays nothing): the placeholder player with the video calls; it counts playing time on the main looper and reports playing and the end of a try-see limit as VideoIDBean events.
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lornerix.wealth.model.bean.VideoIDBean;

import org.greenrobot.eventbus.EventBus;

public class PlayerViewVideo extends BasePlayerView<PlayerViewVideo> {

    /** Buttons of the player's controls in the layout report here. */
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
    private final Handler clock = new Handler(Looper.getMainLooper());
    private boolean charge;
    private int maxPlaySeconds;
    private int playedSeconds;
    /** One second of playing; past the try-see limit playing stops and "试看结束" is posted. */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            playedSeconds++;
            if (charge && playedSeconds >= maxPlaySeconds) {
                stopPlay();
                EventBus.getDefault().post(new VideoIDBean("试看结束"));
            } else {
                clock.postDelayed(this, 1000);
            }
        }
    };

    public PlayerViewVideo(Activity activity, View rootView) {
        super(activity, rootView);
    }

    public void setMsgCallBack(MsgCallBack callBack) {
        this.msgCallBack = callBack;
    }

    /** The layout's iv_more is the one control the on-demand player takes. */
    @Override
    protected void onControl(String name) {
        if (msgCallBack != null) {
            msgCallBack.aboutMore();
        }
    }

    public PlayerViewVideo setIsClick(boolean isClick) {
        this.clickable = isClick;
        return this;
    }

    /** Starts the clock and posts "视频播放". */
    @Override
    public PlayerViewVideo startPlay() {
        super.startPlay();
        clock.removeCallbacks(tick);
        if (playing) {
            clock.postDelayed(tick, 1000);
            EventBus.getDefault().post(new VideoIDBean("视频播放"));
        }
        return this;
    }

    /** A limit set while playing counts the time already played. */
    @Override
    public PlayerViewVideo setChargeTie(boolean isCharge, int maxPlaySeconds) {
        super.setChargeTie(isCharge, maxPlaySeconds);
        this.charge = isCharge;
        this.maxPlaySeconds = maxPlaySeconds;
        return this;
    }

    public void stopPlay() {
        playing = false;
        clock.removeCallbacks(tick);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlay();
    }

    @Override
    public void onDestroy() {
        stopPlay();
        super.onDestroy();
    }

    public void onResumePlay() {
        onResume();
    }
}
