/*
 * Runs a live-stream room screen. It reads the instructor id and name from the launching Intent,
 * requests room data, instructor contact info and sensitive words, and once the room data arrives
 * (and any room password is entered correctly) builds three tab fragments and starts the player.
 * Every server reply comes through onSuccessCallBack keyed by reqType, and the fields filled there
 * (liveAddressBean, balance, giftListBean, shareBean, codeBean) are read later by click handlers,
 * lifecycle methods and dialogs. Playback either goes through startPlayLive, which resolves a pull
 * URL and arms a status-check timeout, or calls the player directly, chosen by the address prefix.
 * EventBus events feed the gift-dialog flag, ban state, network state and balance refreshes, and
 * rotation resizes the video box and toggles window full screen.
 */
package com.lornerix.wealth.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.dou361.ijkplayer.bean.LiveState;
import com.seldenex.pangu.bean.MNLiveStatusResp;
import com.seldenex.pangu.listener.IMNOkResponseListener;
import com.seldenex.pangu.listener.IMNOnBestPullUrlCallBack;
import com.seldenex.pangu.player.utils.MNLogUtil;
import com.seldenex.pangu.utils.MNRequestUtils;
import com.seldenex.pangu.utils.PanguManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lornerix.wealth.R;
import com.lornerix.wealth.alipay.PayResult;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.base.Global;
import com.lornerix.wealth.model.bean.AddCollectionBean;
import com.lornerix.wealth.model.bean.AliPaySignBean;
import com.lornerix.wealth.model.bean.GiftListBean;
import com.lornerix.wealth.model.bean.InstructorQRCodeBean;
import com.lornerix.wealth.model.bean.LiveAddressBean;
import com.lornerix.wealth.model.bean.MoneyBalanceBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.ShareBean;
import com.lornerix.wealth.model.bean.TabEntity;
import com.lornerix.wealth.model.bean.ZFBPlayBean;
import com.lornerix.wealth.model.event.BannedEvent;
import com.lornerix.wealth.model.event.GiftDialogEvent;
import com.lornerix.wealth.model.event.GiftListLiveDetailEvent;
import com.lornerix.wealth.model.event.GiftStateEvent;
import com.lornerix.wealth.model.event.LiveDestroyEvent;
import com.lornerix.wealth.model.event.NetEvent;
import com.lornerix.wealth.ui.adapter.VPFragmentPagerAdapter;
import com.lornerix.wealth.ui.fragment.ContributionListFragment;
import com.lornerix.wealth.ui.fragment.LiveDetailCommentFragment;
import com.lornerix.wealth.ui.fragment.LiveDetailFragment;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.MD5Util;
import com.lornerix.wealth.utils.NetworkState;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.MenuPopupWindow;
import com.lornerix.wealth.view.ShareHelper;
import com.lornerix.wealth.view.TaskToast;
import com.lornerix.wealth.view.dialog.CommonDialog;
import com.lornerix.wealth.view.dialog.GetPasswordDialog;
import com.lornerix.wealth.view.dialog.GiftDialog;
import com.lornerix.wealth.view.dialog.LandscapeGoldChargeDialog;
import com.lornerix.wealth.view.dialog.LiveEncryptionDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import nativeInterface.playerView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间页面
 */
public class LiveDetailActivity extends BaseActivityB implements View.OnClickListener {
    private static final String TAG = "LiveDetailActivity";
    /**
     * Created anew on every gift-button tap and null until the first one; balance replies are
     * pushed into it when it exists.
     */
    private GiftDialog giftDialog;
    /**
     * Local follow state, seeded from liveAddressBean in init and flipped on each follow tap
     * before the server has replied.
     */
    private boolean concern;
    /**
     * Password prompt, built lazily in the reqType 264 branch only when the room reports a
     * password, and dismissed and dropped in onDestroy.
     */
    private LiveEncryptionDialog liveEncryptionDialog;
    /**
     * Instructor contact info from the reqType 263 reply; it may still be null when the password
     * dialog opens, and then the password-hint visibility is left as the dialog built it and the
     * get-password link does nothing.
     */
    private InstructorQRCodeBean codeBean;
    private CommonTabLayout tablayout;
    /**
     * Tab labels; their order must match the fragment order built in initData (chat, contribution
     * list, details), because both lists go to the same pager adapter.
     */
    private ArrayList<CustomTabEntity> title = new ArrayList<>();
    private ViewPager viewpager;
    private ArrayList fragments;
    /**
     * Sends every request in this screen; each call is given callBackWealth(false, false), and the
     * replies come back through onSuccessCallBack with their reqType.
     */
    private CommonProtocol protocol = new CommonProtocol();
    /**
     * Both come from the Intent extras and stay null if the extras are absent; instructorId is
     * also the id used for follow, share, gift and report requests.
     */
    private String instructorId, instructorName;//直播间ID
    /**
     * Starts empty rather than null so the prefix and length checks in onResume and onNetEvent
     * work before init; init replaces it only with a non-empty address.
     */
    private String liveUrl = "";//  直播地址
    private LiveAddressBean liveAddressBean;
    /**
     * balance is the coin balance as text from reqType 196 and is parsed with Double.parseDouble
     * before a gift is sent; gold keeps the last top-up amount chosen in the recharge dialog.
     */
    private String balance, gold;
    private TextView tvConcern;
    private ShareBean shareBean;
    private TextView headTitle;
    private ImageView app_video_play;
    private ImageView ivSpecial;
    private ImageView iv_more;
    private ImageView ivGift;
    private GiftListBean giftListBean;
    private View ll_topbar;//头布局
    private ImageView app_video_finish;//关闭
    private ImageView app_video_fullscreen;
    private RelativeLayout app_video_box;
    private LinearLayout ll_bottom_bar;
    private boolean isSpecial;
    private LinearLayout ll_bg;
    private UMShareListener umShareListener;
    /**
     * Share link copied from shareBean and handed to ShareHelper together with umWeb.
     */
    private String code;
    private UMWeb umWeb;
    /**
     * Dialog registered through setDialog; while it is showing, onPause keeps the player running.
     */
    private Dialog dialog;
    /**
     * Container for gift effects; onPageSelected hides it on the details tab and shows it on the
     * other two.
     */
    private LinearLayout giftParent;
    private View rootView;

    /**
     * Delay in milliseconds before a PLAY_TIME_OUT message queries the stream status after
     * startPlayLive: 10000 ms is 10 s.
     */
    private static final long TIME_OUT_DURATION = 10000;
    /**
     * Message codes handled by mHandler: PLAY_TIME_OUT runs checkLiveStatus, SDK_PAY_FLAG carries
     * the Alipay result map back from the payment thread.
     */
    private static final int PLAY_TIME_OUT = 0;
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Stream id cut from liveUrl by startPlayLive and sent with each status query; it stays empty
     * until the first startPlayLive call.
     */
    private String subId = "";

    /**
     * Toggled on every player tap: while false the next tap hides both bars, while true it shows
     * them and schedules a hide 3 s later.
     */
    private boolean isClickPlayer = false;
    /**
     * Sensitive-word text from reqType 261, copied into the fragments' arguments in initData; if
     * that reply has not arrived by then, the fragments receive null.
     */
    private String sensitive;

    public LinearLayout getGiftParent() {
        return giftParent;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PLAY_TIME_OUT:
                    checkLiveStatus();
                    break;
                case SDK_PAY_FLAG:
                    // msg.obj is the Map that PayTask.payV2 returned on the payment thread;
                    // PayResult wraps it to expose the status code and result JSON.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    // The result JSON is parsed before the status check; on success its
                    // alipay_trade_app_pay_response supplies out_trade_no and trade_no for the
                    // server report.
                    ZFBPlayBean zfbPlayBean = JsonUtils.getParseJsonToBean(resultInfo, ZFBPlayBean.class);

                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) { //支付成功
                        showToast("支付成功");
                        //刷新钱包余额
                        protocol.getBalance(callBackWealth(false, false), getUserID());
                        //支付结果同步通知
                        protocol.getZfbBuy(callBackWealth(false, false),
                                getUserID(), zfbPlayBean.getAlipay_trade_app_pay_response().getOut_trade_no(),
                                zfbPlayBean.getAlipay_trade_app_pay_response().getTrade_no());
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        showToast("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Loading indicator; it is hidden on player errors, on completion and when playback starts.
     */
    private LinearLayout mProgressView;
    private playerView mPlayerView;
    /**
     * Set from GiftDialogEvent. While true, onPause keeps playing and onResume does not restart;
     * onResume and onNetEvent then clear it, so it covers a single pause and resume.
     */
    private boolean isDialog = false;
    /**
     * Posted 3 s after each buffering report (state 56) and removed when playback starts (54) or
     * completes (55), so only a stall lasting past the delay leads to a status query.
     */
    private Runnable checkLiveStatusRun = new Runnable() {//  播放超时任务
        @Override
        public void run() {
            checkLiveStatus();
        }
    };
    /**
     * Timestamp taken in init just before playback on Wi-Fi; state 54 logs the milliseconds
     * elapsed since it.
     */
    long t = 0;
    private ImageView iv_refresh;
    /**
     * Height of the video box measured once in initView before layout; doOnConfigurationChanged
     * restores it whenever the screen returns to portrait.
     */
    private int measuredHeight;

    @Override
    protected void onResume() {
        // Restarts playback after a pause unless isDialog is set or no address is loaded yet.
        // Addresses with the fixed rtmp prefix go through startPlayLive (pull URL plus timeout);
        // any other address restarts from getCurrentTime with 3000 as the last argument.
        super.onResume();
        if (mPlayerView != null) {
            if (!isDialog && liveUrl != null && liveUrl.length() > 0) {
                if (liveUrl.startsWith("rtmp://down.seldenex.com")) {
                    startPlayLive();
                } else {
                    mPlayerView.start(liveUrl, mPlayerView.getCurrentTime(), 3000);
                }
            }
        }
        // Cleared after the check so the flag suppresses only this one resume.
        isDialog = false;

    }

    @Override
    protected void onPause() {
        // Stops the player unless isDialog is set or a registered dialog is showing; with no
        // dialog registered, only isDialog decides.
        super.onPause();
        if (mPlayerView != null) {
            if (dialog != null) {
                if (!isDialog) {
                    if (!dialog.isShowing()) {
                        mPlayerView.stop();
                    }
                }
            } else {
                if (!isDialog) {
                    mPlayerView.stop();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request is sent so events posted during loading reach the
        // subscribers; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The layout is inflated by hand and kept in rootView because initView finds the child
        // views through it.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_pangu_live_detail, null);
        setContentView(rootView);
        // The root view is made focusable and takes focus, so focus sits on it rather than on a
        // child view when the screen opens.
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        Intent intent = getIntent();
        if (intent != null) {
            instructorId = intent.getStringExtra("instructorId");
            instructorName = intent.getStringExtra("instructorName");
            Log.e("TAG", instructorId + "                " + instructorName);
        }
        // initView must run before initListener, which dereferences the views found there.
        initView();
        initListener();
        // The three requests run in parallel and can answer in any order. The reqType 264 branch
        // reads liveAddressBean, so it depends on the room-data reply (reqType 203) having arrived
        // first.
        protocol.getLiveAddress(callBackWealth(false, false), instructorId, getUserID());
        //获取讲师微信、公众号信息
        protocol.getAppInstructorQRCode(callBackWealth(false, false), instructorId);
        //获取敏感词
        protocol.getAppSensitiveList(callBackWealth(false, false));
    }


    /**
     * After a rotation, hands orientation back to the sensor once the device is physically turned
     * to match; doOnConfigurationChanged enables it and it disables itself.
     */
    private OrientationEventListener orientationEventListener;
    /**
     * Whether the last configuration was portrait; the orientation listener compares the physical
     * pose against it.
     */
    private boolean isPortrait = true;
    /**
     * Orientation from the last configuration change, -99 until one has happened.
     */
    private int currentOrientation = -99;

    private void initListener() {
        tvConcern.setOnClickListener(this);
        ivSpecial.setOnClickListener(this);
        ivGift.setOnClickListener(this);
        app_video_fullscreen.setOnClickListener(this);

        app_video_play.setOnClickListener(this);
        // Starts with the pause icon because playback begins without a tap once the room data is
        // in.
        app_video_play.setImageDrawable(getResources().getDrawable(R.drawable.simple_player_icon_media_pause));

        iv_more.setOnClickListener(this);
        app_video_finish.setOnClickListener(this);

        mPlayerView.setScaleType(1);

        // Player state callback; the codes belong to the player and each case's log text labels
        // it. Error and info codes hide the spinner, 54 (play started) and 55 (complete) cancel
        // any pending stall check, and 56 (buffering) schedules one.
        mPlayerView.setPlayListener(new playerView.NetPlayListener() {
            @Override
            public void onPlay(int state) {
                switch (state) {
                    case 1:
                        Log.w(TAG, "内存不足");
                        mProgressView.setVisibility(View.GONE);
                        break;
                    case 2:
                        Log.w(TAG, "没有数据处理器");
                        mProgressView.setVisibility(View.GONE);
                        break;
                    case 23:
                        Log.w(TAG, "数据格式错误");
                        MNLogUtil.d(TAG, "VPC_MEDIA_SPEC_ERROR");
                        mProgressView.setVisibility(View.GONE);
                        break;
                    case 24:
                        Log.w(TAG, "无法播放对象");
                        mProgressView.setVisibility(View.GONE);
                        break;
                    case 25:
                        mProgressView.setVisibility(View.GONE);
                        Log.w(TAG, "网络超时");
                        break;
                    case 51:
                        Log.w(TAG, "媒体信息通知消息");
                        MNLogUtil.d(TAG, "VPC_NOTIFY_MEDIA_INFO");
                        mProgressView.setVisibility(View.GONE);
                        break;
                    case 52:
                        Log.w(TAG, "开始缓冲数据");
                        MNLogUtil.d(TAG, "VPC_START_BUFFER_DATA");
                        break;
                    case 53:
                        Log.w(TAG, "即将开始播放");
                        break;
                    case 54:
                        // Elapsed milliseconds since t, which only the Wi-Fi path in init sets.
                        long n = System.currentTimeMillis();
                        Log.i(TAG, "开始时间：" + (n - t));
                        onPlayStarted();
                        mHandler.removeCallbacks(checkLiveStatusRun);
                        break;
                    case 55:
                        Log.w(TAG, "播放完成");
                        mProgressView.setVisibility(View.GONE);
                        mHandler.removeCallbacks(checkLiveStatusRun);
                        break;
                    case 56:
                        Log.w(TAG, "--------VPC_PLAY_BUFFER 缓冲数据");
                        // 卡顿统计 ,为3S触发检查事件
                        mHandler.postDelayed(checkLiveStatusRun, 3000);
                        break;
                    default:
                        break;
                }
            }

        });

        // Readings within 30° of upright or upside-down count as portrait, and 90–120° or 240–300°
        // as landscape; other angles, and -1 from a flat device, match neither. Only when the
        // physical pose matches the current configuration does it return to
        // SCREEN_ORIENTATION_SENSOR and disable itself, so an orientation forced by
        // toggleFullScreen holds until the user turns the device to it.
        orientationEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (((rotation >= 0) && (rotation <= 30)) || (rotation >= 330) || (rotation >= 150 && rotation <= 210)) {
                    // 设备转到竖直方向，恢复由传感器决定方向
                    if (isPortrait) {
                        LiveDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        orientationEventListener.disable();
                    }

                } else if (((rotation >= 90) && (rotation <= 120)) || ((rotation >= 240 && rotation <= 300))) {
                    // 设备转到水平方向，恢复由传感器决定方向
                    if (!isPortrait) {
                        LiveDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        orientationEventListener.disable();
                    }
                }
            }
        };
        // Tapping the video flips the bars: first tap hides them, the next shows them and hides
        // them again after 3 s.
        mPlayerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isClickPlayer) {
                    ll_topbar.setVisibility(View.GONE);
                    ll_bottom_bar.setVisibility(View.GONE);
                } else {
                    ll_topbar.setVisibility(View.VISIBLE);
                    ll_bottom_bar.setVisibility(View.VISIBLE);
                    // Posted on the main-thread handler, so runOnUiThread inside it runs the hide
                    // at once.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ll_topbar.setVisibility(View.GONE);
                                    ll_bottom_bar.setVisibility(View.GONE);
                                }
                            });
                        }
                    }, 3000);
                }
                isClickPlayer = !isClickPlayer;
            }
        });
    }


    private void initView() {

        // Resets the gift-effect preference to on at each room entry, so a choice made with
        // ivSpecial does not carry over to the next visit.
        SharedPreUtil.saveBoolean(mContext, "isGift", true);

        iv_refresh = rootView.findViewById(R.id.iv_refresh);
        // Tab order: chat, contribution list, details; index 2 is the tab that hides gift effects.
        title.add(new TabEntity("互动"));
        title.add(new TabEntity("贡献榜"));
        title.add(new TabEntity("详情"));

        tablayout = rootView.findViewById(R.id.tablayout);
        viewpager = rootView.findViewById(R.id.viewpager);
        tvConcern = rootView.findViewById(R.id.tvConcern);//关注
        app_video_play = rootView.findViewById(R.id.app_video_play);//开始暂停按钮
        ivSpecial = rootView.findViewById(R.id.ivSpecial);//特效开关
        iv_more = rootView.findViewById(R.id.iv_more);//分享更多
        ivGift = rootView.findViewById(R.id.ivGift);//礼物
        app_video_fullscreen = rootView.findViewById(R.id.app_video_fullscreen);//全屏
        // Looked up on the activity rather than rootView; both search the same hierarchy because
        // rootView is the content view.
        giftParent = (LinearLayout) findViewById(R.id.ll_gift_parent);//礼物特效父容器
        mProgressView = rootView.findViewById(R.id.app_video_loading);
        mPlayerView = rootView.findViewById(R.id.video_view);
        headTitle = rootView.findViewById(R.id.app_video_title);
        app_video_finish = rootView.findViewById(R.id.app_video_finish);
        ll_bg = rootView.findViewById(R.id.ll_bg);
        ll_bottom_bar = rootView.findViewById(R.id.ll_bottom_bar);
        ll_topbar = rootView.findViewById(R.id.app_video_top_box);
        app_video_box = rootView.findViewById(R.id.app_video_box);
        // measure(0, 0) passes UNSPECIFIED for both dimensions, giving the box's preferred height
        // before layout; portrait mode restores that value.
        app_video_box.measure(0, 0);
        measuredHeight = app_video_box.getMeasuredHeight();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮

        // Share callbacks: onStart reports the share to the server with type "3" and the room id,
        // and onResult shows a toast.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                protocol.getQDAppShare(callBackWealth(false, false), SharedPreUtil.getUserId(), "3", instructorId, "");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showToast("share suceess");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        };
        // With no network (code 4) the dialog offers only leaving or cancelling; iv_refresh is
        // shown and init hides it again.
        int netWork = getNetWork();
        if (netWork == 4) {
            showNetWorkDialog("无网络，请连接网络", 4);
            iv_refresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Button label and action follow the message text: a message containing the connect-network
     * phrase turns the positive button into leave-room, which finishes the activity; otherwise it
     * reads continue-playing. With netWork 2 (mobile data) confirming starts playback and the
     * reward timer.
     */
    private void showNetWorkDialog(final String title, final int netWork) {
        CommonDialog.Builder builder_exit = new CommonDialog.Builder(this);
        builder_exit.setMessage(title);
        String pos = "继续播放";
        if (title.contains("连接网络")) {
            pos = "退出直播室";
        }
        builder_exit.setPositiveButton(pos, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Saved on every confirm, including the no-network prompt; once set, init skips
                // the mobile-data prompt on later entries.
                SharedPreUtil.saveIsShowMsgStatusMain(true);
                if (title.contains("连接网络")) {
                    finish();
                }
                if (netWork == 2) {
                    if (liveUrl.startsWith("rtmp://down.seldenex.com")) {
                        startPlayLive();
                    } else {
                        mPlayerView.start(liveUrl, 0, 3000);
                    }
                    getTaskReward();
                }
            }
        });
        builder_exit.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CommonDialog commonDialog_exit = builder_exit.create();
        commonDialog_exit.setCanceledOnTouchOutside(false);
        commonDialog_exit.setCancelable(false);
        commonDialog_exit.show();
    }

    /**
     * Returns 4 when not connected, 3 on Wi-Fi, 2 on mobile data, and 1 when connected by some
     * other transport. init plays only on 2 or 3.
     */
    private int getNetWork() {
        boolean networkConnected = NetworkState.networkConnected(this);
        boolean wifiConnected = NetworkState.wifiConnected(this);
        boolean mobileDataConnected = NetworkState.mobileDataConnected(this);
        if (networkConnected) {
            if (wifiConnected) {
                return 3;
            } else if (mobileDataConnected) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 4;
        }
    }

    @Override
    public void onSuccessCallBack(int reqType, String respStr) {
        super.onSuccessCallBack(reqType, respStr);
        if (reqType == 203) {
            // Room data read afterwards by init, initData, getTaskReward, the password check and
            // onConfigurationChanged.
            liveAddressBean = JsonUtils.getParseJsonToBean(respStr, LiveAddressBean.class);
            protocol.getQDAppNotice(callBackWealth(false, false), "2");

        } else if (reqType == 29) {
            AddCollectionBean bean = JsonUtils.getParseJsonToBean(respStr, AddCollectionBean.class);
            showToast(bean.getTextMsg());
        } else if (reqType == 201) {
            AddCollectionBean bean = JsonUtils.getParseJsonToBean(respStr, AddCollectionBean.class);
            showToast(bean.getTextMsg());
        } else if (reqType == 204) {
            //礼物列表成功
            Log.d(TAG, " //礼物列表成功");
            giftListBean = JsonUtils.getParseJsonToBean(respStr, GiftListBean.class);

        } else if (reqType == 196) {
            //金币余额成功
            Log.d(TAG, " ///金币余额成功");
            MoneyBalanceBean moneyBalanceBean = JsonUtils.getParseJsonToBean(respStr, MoneyBalanceBean.class);
            balance = moneyBalanceBean.getBalance();
            if (giftDialog != null) {
                giftDialog.setBalance(balance);
            }

        } else if (reqType == 117) {
            //赠送礼物结果
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(respStr, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            // A "0" reply is a success and refreshes the balance, which then reaches an open gift
            // dialog; "1" shows the failure toast, and any other value shows nothing.
            if (msg.equals("0")) {
                showToast("赠送成功");
                protocol.getBalance(callBackWealth(false, false), getUserID());
            } else if (msg.equals("1")) {
                showToast("赠送失败");
            }
        } else if (reqType == 118) {
            //获取支付宝支付信息
            AliPaySignBean bean = JsonUtils.getParseJsonToBean(respStr, AliPaySignBean.class);
            // PayTask.payV2 blocks while the Alipay screen is up, so it runs on a new thread; the
            // result map returns to the UI thread through mHandler under SDK_PAY_FLAG.
            final String orderString = bean.getOrderString();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(LiveDetailActivity.this);
                    Map<String, String> result = alipay.payV2(orderString, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (reqType == 224) {
            //判断是否获得直播奖励
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(respStr, MsgOrTextMsgBean.class);
            // A "1" reply shows the reward toast and marks the task as taken, so later
            // getTaskReward calls start no timer; an exception from TaskToast is swallowed so the
            // flag is still set.
            if ("1".equals(msgBean.getMsg())) {
                try {
                    new TaskToast(this, msgBean.getTextMsg());
                } catch (Exception e) {
                }
                liveAddressBean.setGetTask(true);
            }
        } else if (reqType == 230) {
            //分享成功
            Log.d(TAG, " //分享成功");
            // Builds the UMWeb used by the share menu; until this reply shareBean is null and the
            // menu's share item shows the empty-link toast.
            shareBean = JsonUtils.getParseJsonToBean(respStr, ShareBean.class);
            code = shareBean.getLink();
            UMImage umImage = new UMImage(this, R.mipmap.app_logo);

            umWeb = new UMWeb(shareBean.getLink());
            umWeb.setTitle(shareBean.getTitle());
            umWeb.setThumb(umImage);
            umWeb.setDescription(shareBean.getSummary());

        } else if (reqType == 261) {
            //获取敏感词
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(respStr, MsgOrTextMsgBean.class);
            sensitive = msgBean.getMsg();
        } else if (reqType == 189) {
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(respStr, MsgOrTextMsgBean.class);
            if (!TextUtils.isEmpty(msgBean.getMsg())) {
            }

        } else if (reqType == 263) {
            //获取讲师微信、公众号信息
            codeBean = JsonUtils.getParseJsonToBean(respStr, InstructorQRCodeBean.class);
        } else if (reqType == 264) {
            //获取风险提示语
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(respStr, MsgOrTextMsgBean.class);
            // Stored before init runs, so initData can pass it to the fragments.
            riskWarning = msgBean.getTextMsg();
            // With a password the player waits behind the dialog; without one init runs at once.
            if (liveAddressBean.isHavePwd()) {
                if (liveEncryptionDialog == null) {
                    liveEncryptionDialog = new LiveEncryptionDialog(mContext, R.style.AppTheme_Dialog);
                }
                // The dialog cannot be dismissed by an outside touch or back; cancel and back both
                // finish the activity instead.
                liveEncryptionDialog.setCanceledOnTouchOutside(false);
                liveEncryptionDialog.setCancelable(false);
                liveEncryptionDialog.show();
                if (codeBean != null) {
                    if (TextUtils.isEmpty(codeBean.getWxName()) && TextUtils.isEmpty(codeBean.getWxQRCode())) {
                        liveEncryptionDialog.setPasswordGone();
                    } else {
                        liveEncryptionDialog.setPasswordVisivility();
                    }
                }
                liveEncryptionDialog.setOnCancelClickListener(new LiveEncryptionDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick() {
                        finish();
                    }
                });
                liveEncryptionDialog.setOnConfirmClickListener(new LiveEncryptionDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String password) {
                        // The entered text is hashed, the first 27 characters of that hash are
                        // hashed again, and the result is compared with livePwd. On a match the
                        // dialog closes and init starts playback; otherwise the dialog shows its
                        // error state.
                        if (TextUtils.equals(MD5Util.MD5(MD5Util.MD5(password).substring(0, 27)), liveAddressBean.getLivePwd())) {
                            liveEncryptionDialog.dismiss();
                            init();
                        } else {
                            showToast("密码错误");
                            liveEncryptionDialog.passwordError();
                        }
                    }

                });
                liveEncryptionDialog.setOnGetPasswordClickListener(new LiveEncryptionDialog.OnGetPasswordClickListener() {
                    @Override
                    public void onGetPasswordClick() {
                        // Without contact info the link does nothing.
                        if (codeBean == null) {
                            return;
                        }
                        GetPasswordDialog getPasswordDialog = new GetPasswordDialog(mContext, R.style.AppTheme_Dialog);
                        getPasswordDialog.show();
                        // Three cases: both name and QR code show both; only a QR code hides the
                        // name; only a name shows it with a search prompt. With neither, the
                        // dialog opens unchanged.
                        if (!TextUtils.isEmpty(codeBean.getWxName()) && !TextUtils.isEmpty(codeBean.getWxQRCode())) {
                            getPasswordDialog.setTvWXUsername(codeBean.getWxName());
                            getPasswordDialog.setORCode(codeBean.getWxQRCode());
                            getPasswordDialog.setPrompt("长按保存二维码或搜索账号添加客服微信");
                        } else if (!TextUtils.isEmpty(codeBean.getWxQRCode())) {
                            getPasswordDialog.setORCode(codeBean.getWxQRCode());
                            getPasswordDialog.wxUsernameGone();
                            getPasswordDialog.setPrompt("长按保存二维码添加客服微信");
                        } else if (!TextUtils.isEmpty(codeBean.getWxName())) {
                            getPasswordDialog.setTvWXUsername(codeBean.getWxName());
                            getPasswordDialog.setPrompt("搜索账号添加客服微信");
                        }

                    }
                });
                liveEncryptionDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                        // Back finishes the activity; returning false leaves the dialog's own key
                        // handling in place.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            finish();
                        }
                        return false;
                    }
                });
            } else {
                init();
            }

        }
    }

    /**
     * Builds the tabs, takes follow state and address from liveAddressBean, then picks playback by
     * network: mobile data prompts unless the saved flag is set, Wi-Fi plays if an address exists,
     * and codes 1 and 4 start nothing. liveAddressBean must be set before this runs.
     */
    private void init() {
        initData();
        concern = liveAddressBean.isConcern();
        if (!TextUtils.isEmpty(liveAddressBean.getLiveAddress())) {
            liveUrl = liveAddressBean.getLiveAddress();
        }
        iv_refresh.setVisibility(View.GONE);
        int netWork = getNetWork();
        if (netWork == 2) {
            //网络不在wifi环境
            if (!SharedPreUtil.getIsShowMsgStatusMain()) {
                showNetWorkDialog("当前使用移动网络，播放将产生流量费用", 2);
            } else {
                if (liveUrl.startsWith("rtmp://down.seldenex.com")) {
                    startPlayLive();
                } else {
                    mPlayerView.start(liveUrl, 0, 3000);
                }
                getTaskReward();
            }

        } else if (netWork == 3) {
            //网络在wifi环境
            if (!TextUtils.isEmpty(liveUrl)) {
                t = System.currentTimeMillis();
                if (liveUrl.startsWith("rtmp://down.seldenex.com")) {
                    startPlayLive();
                } else {
                    mPlayerView.start(liveUrl, 0, 3000);
                }
                getTaskReward();
            }
        }
    }


    @Override
    public void onBackPressed() {
        if (mPlayerView != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                toggleFullScreen();
            } else {
                finish();
            }
        } else {
            if (getUserID() != null && !TextUtils.isEmpty(getUserID()) && getUserID().equals("空")) {
            }
            super.onBackPressed();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//取消保持屏幕常亮状态
        }
    }

    private CountDownTimer countDownTimer;

    /**
     * Starts a countdown for the viewing-task reward unless the room data says it was already
     * granted.
     */
    private void getTaskReward() {
        if (!liveAddressBean.isGetTask()) {
            try {
                // taskTime is treated as minutes: "1.5" gives 90.0 s, cast to 90, so the timer
                // runs 90000 ms and does nothing on its one-second ticks.
                float time_f = Float.valueOf(liveAddressBean.getTaskTime()) * 60;
                long time = (int) time_f;
                countDownTimer = new CountDownTimer(1000 * time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // When the time is up, requests the award with type "2"; the reqType 224
                        // reply marks the task taken.
                        protocol.getAppEveryTaskAward(callBackWealth(false, false), "2", getUserID());
                    }
                };
                countDownTimer.start();
            } catch (Exception e) {

            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mPlayerView != null) {
            // Posts a runnable through doOnConfigurationChanged that runs after this method
            // returns and calls setFullScreen; its flags are the ones left in place.
            onViewConfigurationChanged(newConfig);
        }
        // Landscape shows the follow, play, effect and gift controls; the effect icon follows the
        // "isGift" preference and the follow icon follows the room data's follow flag.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            headTitle.setText(liveAddressBean == null ? "" : liveAddressBean.getTitle());
            ivSpecial.setVisibility(View.VISIBLE);
            tvConcern.setVisibility(View.VISIBLE);
            app_video_play.setVisibility(View.VISIBLE);
            ivSpecial.setVisibility(View.VISIBLE);
            if (SharedPreUtil.getBoolean(mContext, "isGift", true)) {
                ivSpecial.setImageDrawable(getResources().getDrawable(R.drawable.shipin_texiao_kai));
            } else {
                ivSpecial.setImageDrawable(getResources().getDrawable(R.drawable.shipin_texiao_guan));
            }
            ivGift.setVisibility(View.VISIBLE);
            if (liveAddressBean != null && liveAddressBean.isConcern()) {
                tvConcern.setBackground(getResources().getDrawable(R.drawable.guanzhuhou));
            } else {
                tvConcern.setBackground(getResources().getDrawable(R.drawable.guanzhu));
            }

        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait hides the effect and gift buttons and closes any open gift dialog.
            ivSpecial.setVisibility(View.GONE);
            ivGift.setVisibility(View.GONE);
            app_video_play.setVisibility(View.VISIBLE);
            ivSpecial.setVisibility(View.GONE);
            if (giftDialog != null) {
                if (giftDialog.isShowing()) {
                    giftDialog.dismiss();
                }
            }
            // FLAG_FULLSCREEN is cleared and then set again via setFlags, and
            // FLAG_LAYOUT_NO_LIMITS is cleared; when the player exists, the runnable posted above
            // later clears FLAG_FULLSCREEN.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(lp);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            tvConcern.setVisibility(View.GONE);
            // Tells subscribers whether gift effects are on after the switch to portrait.
            EventBus.getDefault().post(new GiftStateEvent(SharedPreUtil.getBoolean(mContext, "isGift", true)));

        }
        // Balance is refreshed on every rotation, whichever orientation results.
        protocol.getBalance(callBackWealth(false, false), getUserID());
    }

    /**
     * Requests gift list, balance and share data, then builds the three tab fragments from
     * liveAddressBean, which must be set.
     */
    private void initData() {
        protocol.getGiftList(callBackWealth(false, false));
        protocol.getBalance(callBackWealth(false, false), getUserID());
        protocol.getAppShare(callBackWealth(false, false), "3", instructorId);

        // Fragment order matches the title order: chat, contribution list, details.
        fragments = new ArrayList();
        LiveDetailFragment liveDetailFragment = new LiveDetailFragment();
        ContributionListFragment contributionList = new ContributionListFragment(0);
        LiveDetailCommentFragment liveDetailChat = new LiveDetailCommentFragment(0);
        fragments.add(liveDetailChat);
        fragments.add(contributionList);
        fragments.add(liveDetailFragment);
        // One bundle is handed to all three fragments, so all receive the same room values.
        Bundle bundle = new Bundle();
        bundle.putString("instructorId", instructorId);
        bundle.putString("instructorName", instructorName);
        bundle.putString("liveNotice", liveAddressBean.getLiveNotice());
        bundle.putBoolean("isRoomAdministrator", liveAddressBean.isRoomAdministrator());
        bundle.putBoolean("isDisableSendMsg", liveAddressBean.isDisableSendMsg());
        bundle.putString("sensitive", sensitive);
        bundle.putString("riskWarning", riskWarning);
        bundle.putFloat("geniusGold", (float) liveAddressBean.getAmount());
        liveDetailFragment.setArguments(bundle);
        contributionList.setArguments(bundle);
        liveDetailChat.setArguments(bundle);

        VPFragmentPagerAdapter adapter = new VPFragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        viewpager.setAdapter(adapter);
        // title.size() - 1 = 2 keeps both neighbours of any tab alive, so all three fragments stay
        // in memory.
        viewpager.setOffscreenPageLimit(title.size() - 1);
        tablayout.setTabData(title);
        tablayout.setCurrentTab(0);
        viewpager.setCurrentItem(0);

        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
                // Position 2 is the details tab, where gift effects are hidden.
                if (position == 2) {
                    giftParent.setVisibility(View.GONE);
                } else {
                    giftParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveState(LiveState event) {
        protocol.getLiveSupervise(callBackWealth(false, false), liveAddressBean == null ? "" : liveAddressBean.getLiveId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            mPlayerView.stop();
            mPlayerView.release(true);
            mHandler.removeCallbacksAndMessages(null);
        }
        // The destroy event is posted before unregistering, so other subscribers hear that the
        // room closed.
        EventBus.getDefault().post(new LiveDestroyEvent(true));
        EventBus.getDefault().unregister(this);
        orientationEventListener.disable();
        if (liveEncryptionDialog != null) {
            if (liveEncryptionDialog.isShowing()) {
                liveEncryptionDialog.dismiss();
            }
            liveEncryptionDialog = null;
        }
        // Nulled last; lifecycle and event handlers check it before touching the player.
        mPlayerView = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConcern:
                //关注
                if (TextUtils.isEmpty(getUserID())) {
                    toLogin();
                } else if (getUserID().equals(instructorId)) {
                    showToast("不能关注自己");
                } else if (concern) {
                    concern = !concern;
                    protocol.getInstructorAttention(callBackWealth(false, false), getUserID(), instructorId, true, "3");
                    tvConcern.setBackground(getResources().getDrawable(R.drawable.guanzhu));
                } else {
                    concern = !concern;
                    protocol.getInstructorAttention(callBackWealth(false, false), getUserID(), instructorId, false, "3");
                    tvConcern.setBackground(getResources().getDrawable(R.drawable.guanzhuhou));
                }
                break;
            case R.id.app_video_play:
                Log.d(TAG, "是否" + mPlayerView.isPlaying());
                // Play/pause toggles on isPlaying; resuming always goes through startPlayLive,
                // whatever the address prefix.
                if (mPlayerView.isPlaying()) {
                    mPlayerView.stop();
                    app_video_play.setImageDrawable(getResources().getDrawable(R.drawable.simple_player_arrow_white_24dp));
                } else {
                    startPlayLive();
                    app_video_play.setImageDrawable(getResources().getDrawable(R.drawable.simple_player_icon_media_pause));
                }
                break;
            case R.id.ivSpecial:
                // Toggles the "isGift" preference and its icon; onConfigurationChanged reads that
                // preference and posts it as GiftStateEvent.
                isSpecial = SharedPreUtil.getBoolean(mContext, "isSpecial", false);
                if (SharedPreUtil.getBoolean(mContext, "isGift", true)) {
                    ivSpecial.setImageDrawable(getResources().getDrawable(R.drawable.shipin_texiao_guan));
                    SharedPreUtil.saveBoolean(mContext, "isGift", false);
                } else {
                    ivSpecial.setImageDrawable(getResources().getDrawable(R.drawable.shipin_texiao_kai));
                    SharedPreUtil.saveBoolean(mContext, "isGift", true);
                }

                break;
            case R.id.ivGift:
                //礼物
                if (TextUtils.isEmpty(getUserID())) {
                    toLogin();
                } else {
                    // Set from BannedEvent; a banned user cannot open the gift dialog.
                    if (isBanned) {
                        //禁言
                        showToast("你已被禁言");
                        return;
                    }
                    if (giftListBean == null) {
                        return;
                    }
                    // A new dialog is built on each tap from the loaded gift list; the tap does
                    // nothing until the gift list reply has arrived.
                    giftDialog = new GiftDialog(mContext, giftListBean.getList());
                    giftDialog.setOnGiftClickListener(new GiftDialog.OnGiftClickListener() {
                        @Override
                        public void onClick(int position) {
                            if (getUserID().equals(instructorId)) {
                                showToast("不能打赏自己");
                            } else {
                                GiftListBean.ListBean listBean = giftListBean.getList().get(position);
                                // Price and balance are both parsed as doubles; for example price
                                // "10" against balance "8.5" shows the low-balance toast and sends
                                // nothing.
                                double giftPrice = Double.parseDouble(listBean.getPrice());
                                if (TextUtils.isEmpty(balance)) {
                                    return;
                                }
                                double dBalance = Double.parseDouble(balance);
                                if (dBalance >= giftPrice) {
                                    protocol.getSendGift(callBackWealth(false, false), getUserID(), instructorId, "Live",
                                            listBean.getId(), "1", "直播视频送礼物", listBean.getImagePath());
                                } else {
                                    showToast("金币余额不足,请充值!!!");
                                }
                            }
                        }

                    });
                    // The recharge entry closes the gift dialog and opens the charge dialog with
                    // the current balance.
                    giftDialog.setOnClickListener(new GiftDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            giftDialog.dismiss();
                            LandscapeGoldChargeDialog chargeDialog = new LandscapeGoldChargeDialog(mContext);
                            chargeDialog.setBalance(balance);
                            chargeDialog.setOnTopUpClickListener(new LandscapeGoldChargeDialog.OnTopUpClickListener() {
                                @Override
                                public void onClick(int num) {
                                    // The chosen amount is kept in gold and sent for an Alipay
                                    // sign string; its reqType 118 reply launches payment.
                                    gold = num + "";
                                    protocol.getAliPaySignString(callBackWealth(false, false), num + "", "用户金币充值", "1");
                                }
                            });
                            chargeDialog.show();
                        }
                    });
                    giftDialog.show();
                    giftDialog.setBalance(balance);
                }
                break;
            case R.id.app_video_fullscreen:
                toggleFullScreen();
                break;
            case R.id.app_video_finish:
                onBackPressed();
                break;
            case R.id.iv_more:
                MenuPopupWindow menuPopupWindow = new MenuPopupWindow(this,
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                menuPopupWindow.setFocusable(true);
                menuPopupWindow.setShowCollection(false);

                // Shows the menu under the more icon, shifted 90 dp left and 10 dp up.
                int xoff = Global.dp2px(90);
                int yoff = Global.dp2px(10);

                menuPopupWindow.showAsDropDown(iv_more, -xoff, -yoff);

                menuPopupWindow.setOnMenuClickListener(new MenuPopupWindow.OnMenuClickListener() {
                    @Override
                    public void onCollection() {
                    }

                    @Override
                    public void onShare() {
                        // Share needs the reqType 230 reply; the landscape or portrait share sheet
                        // is chosen from the current configuration.
                        if (shareBean != null && !TextUtils.isEmpty(shareBean.getLink())) {
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                ShareHelper.shsowLandscapeShare(LiveDetailActivity.this, umWeb, umShareListener, code);
                            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                ShareHelper.showShare(LiveDetailActivity.this, umWeb, umShareListener, code);
                            }
                        } else {
                            showToast("分享链接为空");
                        }
                    }

                    @Override
                    public void onReport() {
                        // Opens the report screen with the room id and type "8"; nothing happens
                        // without a room id.
                        if (!TextUtils.isEmpty(instructorId)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("StudioID", instructorId);
                            bundle.putString("InstructorID", "");
                            bundle.putString("variety", "8");
                            UIHelper.jumpTo(mContext, TeacherLiveReportActivity.class, bundle);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Opens the login screen in a new task with a marker extra.
     */
    private void toLogin() {
        Bundle bundle = new Bundle();
        bundle.putString("LoginGetData", "LoginGetData");
        UIHelper.jumpToNewTask(mContext, LoginActivity.class, bundle);
    }

    private String riskWarning;

    /**
     * 设置当前 Dialog.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(GiftDialogEvent event) {
        isDialog = event.getIsDialog();
    }

    /**
     * Queries the stream status for subId; a live_status of 2 (marked as stream cut) shows the
     * ended toast, and a failed request is ignored. Both the 10 s timeout message and the stall
     * runnable call it.
     */
    private void checkLiveStatus() {
        MNRequestUtils.getInstance().getLiveStatus(subId, new IMNOkResponseListener<MNLiveStatusResp>(MNLiveStatusResp.class) {
            @Override
            public void onSuccess(MNLiveStatusResp response) {
                if (response.isSuccess() && response.data != null && response.data.live_status == 2) { // 断流
                    Toast.makeText(LiveDetailActivity.this, "直播已结束", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(Call call, IOException e, String message) {

            }
        });
    }

    /**
     * 播放开始
     */
    private void onPlayStarted() {
        // Playback started, so the 10 s timeout from startPlayLive is cancelled; the bars hide 3 s
        // later.
        mHandler.removeMessages(PLAY_TIME_OUT);
        mProgressView.setVisibility(View.GONE);
        mPlayerView.setVisibility(View.VISIBLE);
        ll_bg.setVisibility(View.GONE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ll_topbar.setVisibility(View.GONE);
                        ll_bottom_bar.setVisibility(View.GONE);
                    }
                });
            }
        }, 3000);
        Log.w(TAG, "开始播放");
    }

    /**
     * Cuts the stream id from the address, arms the 10 s status timeout, then asks PanguManager
     * for a pull URL and starts the player with it on the UI thread.
     */
    private void startPlayLive() {
        // 地址最后一段（查询参数之前）作为流 ID
        int queryStart = liveUrl.indexOf("?");
        // The id runs from after the last '/' up to '?' or the end: for ".../live/abc?k=v" it is
        // "abc", and for ".../live/abc" also "abc".
        subId = liveUrl.substring(liveUrl.lastIndexOf("/") + 1, queryStart >= 0 ? queryStart : liveUrl.length());

        // Armed before the pull-URL request, so a callback that never starts playback still leads
        // to a status query.
        mHandler.sendEmptyMessageDelayed(PLAY_TIME_OUT, TIME_OUT_DURATION);

        PanguManager.getInstance().getBestPullUrl(liveUrl, new IMNOnBestPullUrlCallBack() {
            @Override
            public void onGetBestPullUrl(final String url) {
                Log.e(TAG, "mRealPullIP:" + url);
                // The callback may arrive off the main thread, so the player is started through
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "startr");
                        // A null URL starts nothing; an empty one falls back to liveUrl. A start
                        // failure hides the spinner and shows a toast.
                        if (url != null) {
                            try {
                                if (liveUrl != null) {
                                    mPlayerView.start(TextUtils.isEmpty(url) ? liveUrl : url, 0);
                                }
                            } catch (Exception e) {
                                mProgressView.setVisibility(View.GONE);
                                showToast("播放失败");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Either landscape rotation switches to portrait, anything else to landscape. The button is
     * updated at once and again after the configuration change settles.
     */
    public void toggleFullScreen() {
        if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        updateFullScreenButton();
    }

    private void updateFullScreenButton() {
        if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            app_video_fullscreen.setImageResource(R.drawable.ic_livedetail_shrink);
        } else if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            app_video_fullscreen.setImageResource(R.drawable.ic_livedetail_shrink);
        } else {
            app_video_fullscreen.setImageResource(R.drawable.ic_livedetail_stretch);
        }
    }

    /**
     * Maps display rotation to an ActivityInfo orientation by first deciding the device's natural
     * orientation from rotation and screen size. A portrait-natural phone at ROTATION_90 with
     * width greater than height gives LANDSCAPE; a landscape-natural tablet at ROTATION_0 with
     * width greater than height takes the else branch and also gives LANDSCAPE.
     */
    public int getScreenOrientation() {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation;
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                        || rotation == Surface.ROTATION_270) && width > height) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        }
        // if the device's natural orientation is landscape or if the device
        // is square:
        else {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }

        return orientation;
    }

    /**
     * Records the new orientation, resizes the video box, and shows both bars and hides them 3 s
     * later in either orientation.
     */
    private void onViewConfigurationChanged(Configuration newConfig) {
        // isPortrait is what the orientation listener compares the physical pose against.
        isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        doOnConfigurationChanged(isPortrait);
        currentOrientation = newConfig.orientation;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ll_topbar.setVisibility(View.VISIBLE);
            ll_bottom_bar.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ll_topbar.setVisibility(View.GONE);
                            ll_bottom_bar.setVisibility(View.GONE);
                        }
                    });
                }
            }, 3000);
        } else {
            ll_topbar.setVisibility(View.VISIBLE);
            ll_bottom_bar.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ll_topbar.setVisibility(View.GONE);
                            ll_bottom_bar.setVisibility(View.GONE);
                        }
                    });
                }
            }, 3000);
        }
    }

    /**
     * Posted so the resize runs after the configuration change is applied. Portrait restores the
     * measured height; landscape uses the shorter screen side, e.g. 1920×1080 gives 1080. It then
     * enables the orientation listener.
     */
    private void doOnConfigurationChanged(final boolean portrait) {
        if (mPlayerView != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    tryFullScreen(!portrait);
                    if (portrait) {
                        ViewGroup.LayoutParams layoutParams = app_video_box.getLayoutParams();
                        layoutParams.height = measuredHeight;
                        app_video_box.setLayoutParams(layoutParams);
                    } else {
                        int heightPixels = getResources().getDisplayMetrics().heightPixels;
                        int widthPixels = getResources().getDisplayMetrics().widthPixels;
                        ViewGroup.LayoutParams layoutParams = app_video_box.getLayoutParams();
                        layoutParams.height = Math.min(heightPixels, widthPixels);
                        app_video_box.setLayoutParams(layoutParams);
                    }
                    updateFullScreenButton();
                }
            });
            orientationEventListener.enable();
        }
    }

    /**
     * Hides the action bar in full screen and shows it otherwise, if there is one, then sets the
     * window flags.
     */
    private void tryFullScreen(boolean fullScreen) {
        if (this instanceof AppCompatActivity) {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                if (fullScreen) {
                    supportActionBar.hide();
                } else {
                    supportActionBar.show();
                }
            }
        }
        setFullScreen(fullScreen);
    }

    /**
     * Full screen sets FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS; leaving clears both.
     */
    private void setFullScreen(boolean fullScreen) {

        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (fullScreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveState(GiftListLiveDetailEvent event) {
        if (giftDialog.isShowing()) {
            protocol.getBalance(callBackWealth(false, false), getUserID()); //余额
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(NetEvent netEvent) {
        if (netEvent.isHasNet()) {
            showToast("网络恢复,正在重连...");
            if (mPlayerView != null) {
                if (!isDialog && liveUrl != null && liveUrl.length() > 0) {
                    if (liveUrl.startsWith("rtmp://down.seldenex.com")) {
                        startPlayLive();
                    } else {
                        mPlayerView.start(liveUrl, mPlayerView.getCurrentTime(), 3000);
                    }
                }
            }
            isDialog = false;
        } else {
            showToast("检测到您网络已经断开");
        }

    }

    /**
     * Ban state from BannedEvent; the gift tap checks it.
     */
    boolean isBanned = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannedEvent(BannedEvent bannedEvent) {
        if (bannedEvent != null) {
            isBanned = bannedEvent.isBanned();
        }
    }
}
