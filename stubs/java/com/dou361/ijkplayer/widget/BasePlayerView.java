// Stand-in for the dou361 ijkplayer players (not a real implementation, plays nothing): puts a "video player" placeholder with the cover into the layout's app_video_box, takes the calls and the taps on the player's controls, shows the layout's 试看中 label while a try-see limit is in force.
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dou361.ijkplayer.bean.VideoijkBean;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePlayerView<T extends BasePlayerView<T>> {

    /** Text of the placeholder that stands where the video would play. */
    public static final String PLACEHOLDER_TEXT = "video player";
    private static final int PLACEHOLDER_HEIGHT_DP = 200;

    protected final Activity mActivity;
    protected final FrameLayout placeholder;
    protected final ImageView thumbnail;
    protected final TextView label;
    protected final List<VideoijkBean> sources = new ArrayList<>();
    protected String title;
    protected boolean playing;
    /** Whether it was playing when the screen paused: onResume goes on with it. */
    private boolean paused;
    /** The layout's app_video_freeTie_icon ("试看中"), shown while a try-see limit is in force. */
    private View trySee;

    protected BasePlayerView(Activity activity, View rootView) {
        this.mActivity = activity;
        placeholder = new FrameLayout(activity);
        placeholder.setBackgroundColor(Color.BLACK);
        placeholder.setMinimumHeight(Math.round(PLACEHOLDER_HEIGHT_DP * activity.getResources().getDisplayMetrics().density));
        thumbnail = new ImageView(activity);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        placeholder.addView(thumbnail, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        label = new TextView(activity);
        label.setText(PLACEHOLDER_TEXT);
        label.setTextColor(Color.WHITE);
        placeholder.addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        attach(rootView);
    }

    /**
     * Puts the placeholder into the layout's app_video_box, behind the controls there, takes the
     * taps on the layout's iv_more and hides its try-see label (no limit yet).
     */
    protected void attach(View rootView) {
        if (rootView == null || placeholder.getParent() != null) {
            return;
        }
        int moreId = rootView.getResources().getIdentifier("iv_more", "id", mActivity.getPackageName());
        View more = moreId == 0 ? null : rootView.findViewById(moreId);
        if (more != null) {
            more.setOnClickListener(v -> onControl("iv_more"));
        }
        int trySeeId = rootView.getResources().getIdentifier("app_video_freeTie_icon", "id", mActivity.getPackageName());
        trySee = trySeeId == 0 ? null : rootView.findViewById(trySeeId);
        if (trySee != null) {
            trySee.setVisibility(View.INVISIBLE);
        }
        int boxId = rootView.getResources().getIdentifier("app_video_box", "id", mActivity.getPackageName());
        View box = boxId == 0 ? null : rootView.findViewById(boxId);
        if (box instanceof ViewGroup) {
            ((ViewGroup) box).addView(placeholder, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** A tap on the named control; the players with a callback pass it on. */
    protected void onControl(String name) {
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setTitle(String title) {
        this.title = title;
        return self();
    }

    public T setProcessDurationOrientation(int portrait) {
        return self();
    }

    public T setScaleType(int showType) {
        return self();
    }

    public T forbidTouch(boolean forbidTouch) {
        return self();
    }

    public T hideSteam(boolean isHide) {
        return self();
    }

    public T hideCenterPlayer(boolean isHide) {
        return self();
    }

    /** The cover is shown at once in the placeholder. */
    public T showThumbnail(OnShowThumbnailListener listener) {
        if (listener != null) {
            listener.onShowThumbnail(thumbnail);
        }
        return self();
    }

    public T setPlaySource(List<VideoijkBean> list) {
        sources.clear();
        if (list != null) {
            sources.addAll(list);
        }
        return self();
    }

    /** The try-see label shows only while a limit is in force. */
    public T setChargeTie(boolean isCharge, int maxPlaySeconds) {
        if (trySee != null) {
            trySee.setVisibility(isCharge ? View.VISIBLE : View.INVISIBLE);
        }
        return self();
    }

    /** Called when the screen turns; the app's subclasses adjust the controls here. */
    public T toggleProcessDurationOrientation() {
        return self();
    }

    /** Marks the player as playing; nothing is decoded. */
    public T startPlay() {
        playing = !sources.isEmpty();
        return self();
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getScreenOrientation() {
        return mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        toggleProcessDurationOrientation();
    }

    /** Nothing of the player's own is open, so the back key is left to the activity. */
    public boolean onBackPressed() {
        return false;
    }

    public void onPause() {
        paused = playing;
        playing = false;
    }

    public void onResume() {
        if (paused) {
            paused = false;
            startPlay();
        }
    }

    public void onDestroy() {
        playing = false;
        if (placeholder.getParent() instanceof ViewGroup) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
        }
    }
}
