/*
 * Full-screen player activity that plays a stream address from its intent and lays a
 * caller-supplied Fragment over the video. The caller passes its state through static fields set
 * by setListenerAndFragment before launch. onCreate builds the video and overlay views, attaches
 * the fragment, wires player events to notifyStatus, calls onPrePlay and starts playback.
 * Subclasses change the intent key through urlKey. onDestroy stops playback and drops the static
 * listener and fragment unless the activity is being recreated.
 */
package com.seldenex.pangu.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.seldenex.pangu.listener.OnWatchListener;

/**
 * 观看直播：全屏播放 extras 里的 live_url，宿主传入的 Fragment 盖在播放画面上
 */
public class WatchLiveActivity extends FragmentActivity {

    /**
     * Static, so shared by every instance and subclass and kept across recreation.
     */
    protected static OnWatchListener sListener;
    protected static Fragment sHostFragment;
    /**
     * onDestroy does not reset this flag, so it carries over to the next launch unless it is set
     * again.
     */
    protected static boolean sAutoFinish;

    protected VideoView mVideoView;

    /** 打开页面前由调用方设置回调、浮层 Fragment，以及播放结束时是否自动关闭页面 */
    public static void setListenerAndFragment(OnWatchListener listener, Fragment hostFragment, boolean autoFinish) {
        sListener = listener;
        sHostFragment = hostFragment;
        sAutoFinish = autoFinish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mVideoView = new VideoView(this);
        root.addView(mVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout overlay = new FrameLayout(this);
        // 固定的 id：页面重建时系统按它把浮层 Fragment 放回
        overlay.setId(com.seldenex.pangu.R.id.watch_overlay);
        root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        // Added only on first creation. After recreation the fragment manager restores the
        // fragment itself, and adding it again would duplicate it.
        if (sHostFragment != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(overlay.getId(), sHostFragment).commit();
        }
        mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Buffering start reports 52 and buffering end reports 53; other info codes are
                // ignored.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    notifyStatus(52);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    notifyStatus(53);
                }
                return false;
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                notifyStatus(55);
                if (sAutoFinish) {
                    finish();
                }
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                notifyStatus(25);
                // Returning true marks the error as handled, so VideoView shows no error dialog
                // and the completion listener is not called.
                return true;
            }
        });
        if (sListener != null) {
            // Runs after all player listeners are set and before playback starts.
            sListener.onPrePlay(this);
        }
        String url = getIntent().getStringExtra(urlKey());
        // Without the extra nothing plays, but the overlay and onPrePlay have already run.
        if (url != null) {
            mVideoView.setVideoURI(Uri.parse(url));
            mVideoView.start();
        }
    }

    /** extras 里播放地址的键 */
    protected String urlKey() {
        // Subclasses override this to read a different extra.
        return "live_url";
    }

    protected void notifyStatus(int status) {
        if (sListener != null) {
            sListener.onPlayStatusChanged(this, status);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player on every destroy, including recreation.
        mVideoView.stopPlayback();
        // 旋转等配置变化时页面会重建，回调留给新页面
        if (!isChangingConfigurations()) {
            sListener = null;
            sHostFragment = null;
        }
    }
}
