/*
 * Plays one video full screen: initView reads the video and thumbnail URLs from mBundle, inflates
 * and sets its own content view, keeps the navigation bar in step with layout changes, takes a
 * screen-bright wake lock and starts PlayerViewLocalVideo on a one-entry source list with a Glide
 * thumbnail. The lifecycle methods forward to the player and pair the wake lock with audio focus:
 * onPause pauses, mutes and releases, and onResume undoes all three. onConfigurationChanged
 * reapplies full screen whenever the device returns to portrait.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Environment;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dou361.ijkplayer.bean.VideoijkBean;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.widget.PlayerViewLocalVideo;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityFullScreen;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.ui.adapter.LiveWatchDetailViewPagerAdapter;
import com.lornerix.wealth.utils.MediaUtils;
import com.lornerix.wealth.utils.SharedPreUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 观看详情界面
 */

public class LocalVideoWatchDetailActivity extends BaseActivityFullScreen {
    private final String TAG = "LocalVideoWatchDetailActivity";
    /**
     * 上下文
     */
    private Context context;
    //视频播放
    private PlayerViewLocalVideo player;



    /**
     * Both context and mContext point to this activity; mContext is the one passed to Glide and
     * MediaUtils.
     */
    private Context mContext;
    /**
     * Acquired in initView and onResume, released in onPause and onBackPressed; the isHeld checks
     * in the lifecycle methods keep each acquire matched by at most one release.
     */
    private PowerManager.WakeLock wakeLock;//这里的wakeLock就是用来控十休眠时的状态，
    private List<VideoijkBean> list;
    @Override
    public int getLayoutRes() {
        // initView inflates this same layout itself and sets it as the content view, so its
        // rootView is the tree the player and layout listener attach to.
        return R.layout.activity_local_video_watch_detail;
    }

    View rootView;
    @Override
    public void initView() {
        if (mBundle!=null){
            videoThum=mBundle.getString("videoThum");
            videoUrl=mBundle.getString("videoUrl");
        }

        mContext = this;
        context = this;
        //实例化协议类
        protocol = new CommonProtocol();
        //获取当前用户ID
        userId = SharedPreUtil.getUserId();
        // A null or empty stored user id is replaced by the placeholder 空, so userId is never
        // empty after this point.
        if (null == userId || TextUtils.isEmpty(userId)) {
            userId = "空";
        }

        getLayoutInflater();
        rootView= LayoutInflater.from(this).inflate(R.layout.activity_local_video_watch_detail,null);
        setContentView(rootView);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        // The root view's height minus rootView's own height is taken as space
                        // held by system bars or an input panel; with a 1920 px root and an 1800
                        // px view the difference is 120, above 100, so system UI is shown,
                        // otherwise the navigation bar is hidden. This reruns on every layout
                        // pass.
                        int heightDiff = rootView.getRootView().getHeight() -rootView.getHeight();
                        if (heightDiff > 100) {
                            //显示虚拟按键
                            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        }else {
                            //隐藏虚拟按键
                            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                        }
                    }
                });
        PowerManager pManager = ((PowerManager) getSystemService(POWER_SERVICE));//电源管理服务
        // This lock keeps the screen on at full brightness while the video plays. It has no
        // timeout, so it stays held until onPause or onBackPressed releases it.
        wakeLock = pManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "liveTAG");//获取了wakeLock
        wakeLock.acquire();
        list = new ArrayList<VideoijkBean>();
        VideoijkBean m1 = new VideoijkBean();
        m1.setStream("高清");
        m1.setUrl(videoUrl);

        list.add(m1);
        // The anonymous subclass ties the progress and duration layout to orientation: in portrait
        // it hides the stream control and uses 0, otherwise it shows it and uses 1; setPlaySource
        // only delegates.
        player = new PlayerViewLocalVideo(this,rootView) {
            @Override
            public PlayerViewLocalVideo toggleProcessDurationOrientation() {
                hideSteam(getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                return setProcessDurationOrientation(getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        ? 0 : 1);
            }

            @Override
            public PlayerViewLocalVideo setPlaySource(List<VideoijkBean> list) {
                return super.setPlaySource(list);
            }
        }.setTitle("某视频点播")
                .setOnlyFullScreen(true)

                .setProcessDurationOrientation(1)
                .setScaleType(1)
                .forbidTouch(false)
                .hideSteam(false)
                .hideCenterPlayer(true)

                .showThumbnail(new OnShowThumbnailListener() {
                    @Override
                    public void onShowThumbnail(ImageView ivThumbnail) {
                        // Glide loads videoThum into the player's thumbnail view, showing
                        // cl_default while loading and cl_error if the load fails.
                        Glide.with(mContext)
                                .load(videoThum)
                                .placeholder(R.color.cl_default)
                                .error(R.color.cl_error)
                                .into(ivThumbnail);
                    }
                })

                .setPlaySource(list)
                .setChargeTie(false, 60)
                .startPlay();

    }

    //通过文件名获取路径
    private String getLocalVideoPath(String fileName) {

        // Joins the external storage root and the file name with the platform separator: for a
        // root R and clip.mp4 the result is R/clip.mp4.
        String sdPath = Environment.getExternalStorageDirectory().getPath();
        return sdPath+File.separator+fileName;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        pagerAdapter = new LiveWatchDetailViewPagerAdapter(getSupportFragmentManager(), fragments, title);
    }

    /**
     * 控件的点击事件
     */
    @Override
    public void onClick(View v) {
        // Only the avatar and follow views react, each with a toast; every other id is ignored.
        switch (v.getId()) {
            case R.id.iv_head:
                showToast("点击头像");
                break;
            case R.id.ll_change_attention://关注
                showToast("关注");
                break;
            default:
                break;
        }
    }


    /**
     * 成功回调方法
     */
    @Override
    public void onSuccessCallBack(int reqType, String json) {
        super.onSuccessCallBack(reqType, json);

    }
    private List<String> title = new ArrayList<>();
    /**
     * Fragment数组
     */
    private List<Fragment> fragments;
    /**
     * adapter
     */
    private LiveWatchDetailViewPagerAdapter pagerAdapter;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 接口实现类
     */
    private CommonProtocol protocol;
    @Override
    protected void onPause() {
        super.onPause();
        // The player stops first, then audio focus is muted through MediaUtils, then the wake lock
        // is released so the screen may turn off while the activity is hidden.
        if (player != null) {
            player.onPause();
        }
        MediaUtils.muteAudioFocus(mContext, true);
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirrors onPause: resumes the player, unmutes audio focus and reacquires the wake lock
        // only if it is not already held.
        if (player != null) {
            player.onResume();
        }
        MediaUtils.muteAudioFocus(mContext, false);
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.onDestroy();
        }

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player hears about the change first; landscape needs nothing more here.
        if (player != null) {
            player.onConfigurationChanged(newConfig);
        }
        if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏时重新设置窗口为全屏
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Back in portrait, full screen is applied again and FLAG_LAYOUT_NO_LIMITS is cleared
            // so the window is laid out within screen bounds.
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }


    @Override
    public void onBackPressed() {
        // If the player consumes the back press, the activity stays open and keeps the wake lock;
        // only otherwise does normal back handling run and the lock get released.
        if (player == null || !player.onBackPressed()) {
            super.onBackPressed();
            if (wakeLock != null) wakeLock.release();
        }
    }
    @Override
    public void initListener() {

    }
    @Override
    public void initBeforeContent() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//去除应用的所有界面的标题栏，即全屏
    }
    @Override
    public void onClick(View v, int viewId) {
    }

    /**
     * Empty defaults keep the source URL and thumbnail non-null when no bundle is supplied.
     */
    private String videoUrl= "";
    private String videoThum= "";


}
