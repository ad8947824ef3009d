// Stand-in for the dou361 ijkplayer players (not a real implementation, plays nothing): puts a "video player" placeholder with the cover into the layout's app_video_box, takes the calls and the taps on the player's controls.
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
     * Puts the placeholder into the layout's app_video_box, behind the controls there, and takes the
     * taps on the layout's iv_more.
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

    public T setChargeTie(boolean isCharge, int maxPlaySeconds) {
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
        playing = false;
    }

    public void onResume() {
    }

    public void onDestroy() {
        playing = false;
        if (placeholder.getParent() instanceof ViewGroup) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
        }
    }
}
