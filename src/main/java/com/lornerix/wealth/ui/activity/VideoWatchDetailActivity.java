/*
 * Runs a live-video watch screen. It fetches the stream address, can gate the room behind a
 * password, then builds the player, tabs and side controls, and handles follow, gifts, sharing,
 * recharge and network changes. Startup is a chain of server replies arriving in
 * onSuccessCallBack. The address reply (203) sends the notice request, and its reply (264) either
 * shows the password dialog or calls init, which runs initView, initData, initListener and
 * videoWatch in that order. Click handlers, EventBus subscribers and lifecycle methods share
 * fields such as liveAddressBean, balance, giftListBean and player. Each of these stays null until
 * its reply arrives or init has run.
 */
package com.lornerix.wealth.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.dou361.ijkplayer.bean.LiveState;
import com.dou361.ijkplayer.bean.VideoijkBean;
import com.dou361.ijkplayer.widget.PlayerViewLive;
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
import com.lornerix.wealth.utils.TimerUtils;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频观看
 */

public class VideoWatchDetailActivity extends BaseActivityB implements View.OnClickListener {
    /**
     * Created only in videoWatch, which runs after initView. A non-null player therefore also
     * means the views found in initView are set, and onConfigurationChanged relies on this.
     */
    private PlayerViewLive player;
    private View rootView;
    /**
     * Parsed from reply 203. init, initData and getTaskReward read it without a null check, so
     * they must only run after that reply.
     */
    private LiveAddressBean liveAddressBean;
    private String instructorId;
    private CommonTabLayout tablayout;
    /**
     * Tab titles in page order. initData pairs them by index with the fragments list, so both must
     * keep the same order.
     */
    private ArrayList<CustomTabEntity> title = new ArrayList<>();
    private ViewPager viewpager;
    private ArrayList fragments;
    private TextView tvConcern;//关注
    /**
     * Local follow state. init seeds it from liveAddressBean, and each tap on tvConcern flips it
     * without waiting for the server reply.
     */
    private boolean concern;
    private ImageView ivSpecial;//特效
    private boolean isSpecial;//特效是否开启
    private ImageView iv_more;
    private ImageView app_video_fullscreen;
    private ImageView app_video_finish;
    private GiftDialog giftDialog;
    private PowerManager.WakeLock wakeLock;
    private CountDownTimer countDownTimer;
    private String instructorName;
    private String gold;
    private GiftListBean giftListBean;
    /**
     * Coin balance as text from reply 196. It stays null until the first reply; while it is null,
     * the gift click path requests it again instead of sending a gift.
     */
    private String balance;
    private static final int SDK_PAY_FLAG = 1;
    private String liveUrl;
    private CommonProtocol protocol = new CommonProtocol();
    private UMShareListener umShareListener;
    private UMWeb umWeb;
    private ShareBean shareBean;
    /**
     * Share link copied from reply 230 and passed to ShareHelper together with umWeb.
     */
    private String code;
    /**
     * Filled by reply 261 and handed to the tab fragments in initData; it may still be null at
     * that moment.
     */
    private String sensitive;
    private InstructorQRCodeBean codeBean;
    /**
     * Filled by reply 264 just before init runs, so the fragments get this reply's text.
     */
    private String riskWarning;
    private ImageView ivGift;
    private LinearLayout giftParent;
    private ImageView app_video_play;
    @Bind(R.id.app_video_currentTime_left)
    TextView appVideoCurrentTimeLeft;
    private TimerUtils timerUtils;
    private List<VideoijkBean> list;
    /**
     * Value of player.isPlaying() read at the end of onPause; onResume calls onResume2 only when
     * it is true.
     */
    private boolean isPlaying;
    /**
     * Created as an activity field on the main thread, so handleMessage runs there. The payment
     * thread in onSuccessCallBack posts its result here so that toasts and requests happen on the
     * UI thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map that PayTask.payV2 returned on the worker thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    ZFBPlayBean zfbPlayBean = JsonUtils.getParseJsonToBean(resultInfo, ZFBPlayBean.class);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        //获取用户余额
                        protocol.getBalance(callBackWealth(false, false), getUserID());
                        // After a successful payment, refreshes the balance and reports the order
                        // and trade numbers from the parsed result through getZfbBuy.
                        protocol.getZfbBuy(callBackWealth(false, false), getUserID(), zfbPlayBean.getAlipay_trade_app_pay_response().getOut_trade_no(), zfbPlayBean.getAlipay_trade_app_pay_response().getTrade_no());

                    } else {
                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };
    /**
     * Set from GiftDialogEvent. While it is true, onPause and onResume leave the player alone for
     * one cycle and onNetEvent skips the reconnect; onResume and onNetEvent reset it to false.
     */
    private boolean isDialog = false;
    private ImageView iv_refresh;
    /**
     * Updated from BannedEvent; while true it stops the gift dialog from opening.
     */
    boolean isBanned = false;

    /**
     * Exposes the gift container, which initData hides on the details tab.
     */
    public LinearLayout getGiftParent() {
        return giftParent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null && !isDialog) {
            if (isPlaying) {
                player.onResume2();
            }

        }
        // Cleared even when there is no player, so one suppressed cycle never carries over to the
        // next.
        isDialog = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // If a dialog set through setDialog is showing, playback continues; otherwise the player
        // pauses unless isDialog is set. isPlaying is sampled after this decision.
        if (player != null) {
            if (dialog != null) {
                if (!isDialog && !dialog.isShowing()) {
                    player.onPause2();
                }
            } else {
                if (!isDialog) {
                    player.onPause2();
                }
            }
            isPlaying = player.isPlaying();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request goes out so startup events reach the subscribers;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        rootView = getLayoutInflater().from(this).inflate(R.layout.activity_live_detail, null);
        setContentView(rootView);
        ButterKnife.bind(this);
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        Intent intent = getIntent();
        if (intent != null) {
            // Either extra is null when missing and is passed on as is to the requests below.
            instructorId = intent.getStringExtra("instructorId");
            instructorName = intent.getStringExtra("instructorName");
            Log.e("TAG", instructorId + "                " + instructorName);
        }
        // These three requests run side by side and their replies can arrive in any order; only
        // the address reply leads on toward init.
        protocol.getLiveAddress(callBackWealth(false, false), instructorId, getUserID());
        protocol.getAppInstructorQRCode(callBackWealth(false, false), instructorId);
        protocol.getAppSensitiveList(callBackWealth(false, false));
    }

    private void initListener() {
        // Must run after initView, which finds these three views.
        tvConcern.setOnClickListener(this);
        ivSpecial.setOnClickListener(this);
        ivGift.setOnClickListener(this);
    }

    @SuppressLint("InvalidWakeLockTag")
    private void initView() {
        // Gift effects are switched on each time the room opens, overwriting the value the
        // ivSpecial toggle saved.
        SharedPreUtil.saveBoolean(mContext, "isGift", true);
        iv_refresh = (ImageView) rootView.findViewById(R.id.iv_refresh);
        title.add(new TabEntity("互动"));
        title.add(new TabEntity("贡献榜"));
        title.add(new TabEntity("详情"));
        tablayout = (CommonTabLayout) rootView.findViewById(R.id.tablayout);
        viewpager = (ViewPager) rootView.findViewById(R.id.viewpager);
        tvConcern = (TextView) rootView.findViewById(R.id.tvConcern);
        app_video_play = (ImageView) rootView.findViewById(R.id.app_video_play);
        ivSpecial = (ImageView) rootView.findViewById(R.id.ivSpecial);
        iv_more = (ImageView) rootView.findViewById(R.id.iv_more);
        ivGift = (ImageView) rootView.findViewById(R.id.ivGift);
        app_video_fullscreen = (ImageView) rootView.findViewById(R.id.app_video_fullscreen);
        // Looked up on the activity rather than on rootView; both resolve the same tree because
        // rootView is the content view.
        giftParent = (LinearLayout) findViewById(R.id.ll_gift_parent);

        // Keeps the screen on while watching; onBackPressed clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        app_video_finish = (ImageView) rootView.findViewById(R.id.app_video_finish);
        app_video_finish.setOnClickListener(this);

        // onStart sends the share record request as soon as sharing begins; errors and
        // cancellations do nothing.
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
        int netWork = getNetWork();
        // With no network (code 4), a dialog offers to leave the room and the refresh icon is
        // shown; init hides the icon again when any connection exists.
        if (netWork == 4) {
            showNetWorkDialog("无网络，请连接网络", 4);
            iv_refresh.setVisibility(View.VISIBLE);
        }
    }

    private void showNetWorkDialog(String title, int netWork) {
        // Non-cancellable dialog whose positive label and action depend on the message. A title
        // containing 连接网络 gets the leave label and finishes the activity, and netWork 2 starts
        // playback and the task timer.
        CommonDialog.Builder builder_exit = new CommonDialog.Builder(this);
        builder_exit.setMessage(title);
        String pos = "继续播放";
        if (title.contains("连接网络")) {
            pos = "退出直播室";
        }
        builder_exit.setPositiveButton(pos, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Stores true through saveIsShowMsgStatusMain; init skips the mobile-data dialog
                // when getIsShowMsgStatusMain returns true.
                SharedPreUtil.saveIsShowMsgStatusMain(true);
                if (title.contains("连接网络")) {
                    finish();
                }
                if (netWork == 2) {
                    player.startPlay();
                    getTaskReward();
                }
            }
        });
        // Only dismisses, so on mobile data playback stays unstarted.
        builder_exit.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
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
     * 获取网络状态
     */
    private int getNetWork() {
        boolean networkConnected = NetworkState.networkConnected(this);
        boolean wifiConnected = NetworkState.wifiConnected(this);
        boolean mobileDataConnected = NetworkState.mobileDataConnected(this);

        // Returns 4 when not connected; otherwise 3 for Wi-Fi, 2 for mobile data and 1 for any
        // other connection. Wi-Fi wins when both are up; connected with Wi-Fi off and mobile on
        // gives 2.
        return networkConnected ? wifiConnected ? 3 : mobileDataConnected ? 2 : 1 : 4;
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        // Dispatches each server reply by reqType. Each branch parses data into that request's
        // bean, then updates fields or the UI or sends the next request.
        super.onSuccessCallBack(reqType, data);
        if (reqType == 203) {
            liveAddressBean = JsonUtils.getParseJsonToBean(data, LiveAddressBean.class);
            // Requests the notice whose reply (264) chooses between the password dialog and init,
            // so startup continues only after liveAddressBean is set.
            protocol.getQDAppNotice(callBackWealth(false, false), "2");

        } else if (reqType == 29) {//添加收藏
            //添加收藏我的信息
            AddCollectionBean bean = JsonUtils.getParseJsonToBean(data, AddCollectionBean.class);

            showToast(bean.getTextMsg());
        } else if (reqType == 201) {//取消收藏
            //我的收藏中取消收藏接口
            AddCollectionBean bean = JsonUtils.getParseJsonToBean(data, AddCollectionBean.class);
            showToast(bean.getTextMsg());
        } else if (reqType == 204) {//礼物列表
            // Cached for the gift button; until it arrives, a tap on the gift icon requests it
            // again instead of opening the dialog.
            giftListBean = JsonUtils.getParseJsonToBean(data, GiftListBean.class);
        } else if (reqType == 196) {
            MoneyBalanceBean moneyBalanceBean = JsonUtils.getParseJsonToBean(data, MoneyBalanceBean.class);
            balance = moneyBalanceBean.getBalance();
            // Pushes the new balance into the gift dialog if one was built.
            if (giftDialog != null) {
                giftDialog.setBalance(balance);
            }
        } else if (reqType == 117) {//赠送礼物
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            // msg "0" reports success and refreshes the balance, "1" reports failure, and any
            // other value shows nothing.
            if (msg.equals("0")) {
                showToast("赠送成功");
                protocol.getBalance(callBackWealth(false, false), getUserID());
            } else if (msg.equals("1")) {
                showToast("赠送失败");
            }

        } else if (reqType == 118) {//支付宝支付
            AliPaySignBean bean = JsonUtils.getParseJsonToBean(data, AliPaySignBean.class);
            String orderString = bean.getOrderString();
            // payV2 blocks, so it runs on a new thread; its result map goes to mHandler as
            // SDK_PAY_FLAG.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(VideoWatchDetailActivity.this);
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
        } else if (reqType == 224) {//直播间任务奖励
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // On msg "1" the reward toast shows and the task is marked done so getTaskReward
            // starts no further timer; exceptions from TaskToast are swallowed, so the flag is
            // still set.
            if ("1".equals(msgBean.getMsg())) {
                try {
                    new TaskToast(this, msgBean.getTextMsg());
                } catch (Exception e) {

                }
                liveAddressBean.setGetTask(true);
            }
        } else if (reqType == 230) {//获取分享的接口数据
            // Builds the web share object from the link, title and summary; onShare checks
            // shareBean and its link before using umWeb.
            shareBean = JsonUtils.getParseJsonToBean(data, ShareBean.class);
            code = shareBean.getLink();
            //分享
            UMImage umImage = new UMImage(this, R.mipmap.app_logo);
            umWeb = new UMWeb(shareBean.getLink());
            umWeb.setTitle(shareBean.getTitle());//标题
            umWeb.setThumb(umImage);  //缩略图
            umWeb.setDescription(shareBean.getSummary());//描述
        } else if (reqType == 261) {//舆情敏感
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            sensitive = msgBean.getMsg();
        } else if (reqType == 189) {
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // This reply follows the request sent from onEventLiveState; only a non-empty result
            // reaches the player.
            if (!TextUtils.isEmpty(msgBean.getMsg()) && player != null) {
                player.liveState(msgBean.getMsg());
            }
        } else if (reqType == 263) {
            // Can arrive before or after reply 264; the password dialog checks codeBean for null
            // both when it shows and when the get-password link is tapped.
            codeBean = JsonUtils.getParseJsonToBean(data, InstructorQRCodeBean.class);
        } else if (reqType == 264) {
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            riskWarning = msgBean.getTextMsg();
            // liveAddressBean is set here because this notice request is sent from the 203 branch.
            if (liveAddressBean.isHavePwd()) {
                // If the activity is already finishing, no dialog is shown and init is not called.
                if (!isFinishing()) {
                    final LiveEncryptionDialog liveEncryptionDialog = new LiveEncryptionDialog(this, R.style.AppTheme_Dialog);
                    liveEncryptionDialog.setCanceledOnTouchOutside(false);
                    liveEncryptionDialog.setCancelable(false);
                    liveEncryptionDialog.show();
                    if (codeBean != null) {
                        // Hides the password section when the bean has neither a name nor a QR
                        // code and shows it otherwise; without a bean the dialog keeps its own
                        // default.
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
                            // hashed again, and the result is compared to livePwd. A match
                            // dismisses the dialog and runs init; a mismatch keeps it open.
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
                            if (codeBean == null) {
                                // Returns silently when the QR code reply has not arrived.
                                return;
                            }
                            GetPasswordDialog getPasswordDialog = new GetPasswordDialog(mContext, R.style.AppTheme_Dialog);
                            getPasswordDialog.show();
                            // Text depends on which values are present: both, QR code only, or
                            // name only. With neither, the dialog shows with nothing filled in.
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
                }
            } else {
                // No password, so the room starts at once.
                init();
            }
        }
    }

    private void init() {
        // Needs liveAddressBean and runs once the password step passes. Views, data and listeners
        // come before videoWatch because the player and its timer use rootView and
        // appVideoCurrentTimeLeft, and the playback choice at the end needs the player.
        initView();
        initData();
        initListener();
        concern = liveAddressBean.isConcern();
        // When the address is empty, liveUrl keeps its previous value, which is null on first
        // entry.
        if (!TextUtils.isEmpty(liveAddressBean.getLiveAddress())) {
            liveUrl = liveAddressBean.getLiveAddress();
        }
        videoWatch();
        if (getNetWork() != 4) {
            iv_refresh.setVisibility(View.GONE);
        }
        int netWork = getNetWork();
        // Mobile data asks for confirmation unless the saved status says so already; Wi-Fi plays
        // at once. Codes 1 and 4 start nothing here.
        if (netWork == 2) {
            if (!SharedPreUtil.getIsShowMsgStatusMain()) {
                showNetWorkDialog("当前使用移动网络，播放将产生流量费用", 2);

            } else {
                player.startPlay();
                getTaskReward();
            }
        } else if (netWork == 3) {
            player.startPlay();
            getTaskReward();
        }
    }


    @Override
    public void onBackPressed() {
        // The player gets the first chance at the press; the activity goes back and clears the
        // keep-screen-on flag only when the player returns false or there is none.
        if (player == null || !player.onBackPressed()) {
            if (getUserID() != null && !TextUtils.isEmpty(getUserID()) && getUserID().equals("空")) {
            }
            super.onBackPressed();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 播放视频
     */

    private void videoWatch() {
        // Builds a one-entry source list from the current liveUrl. onNetEvent calls this method
        // again to rebuild, so each call makes a new list, player and timer.
        list = new ArrayList<VideoijkBean>();
        VideoijkBean videoijkBean = new VideoijkBean();
        videoijkBean.setStream("高清");
        videoijkBean.setUrl(liveUrl);
        list.add(videoijkBean);
        // The anonymous subclass only forwards setPlaySource to the superclass; the chained calls
        // configure the player before it is assigned.
        player = new PlayerViewLive(this, rootView) {
            @Override
            public PlayerViewLive setPlaySource(List<VideoijkBean> list) {
                return super.setPlaySource(list);
            }
        }
                .init(rootView).setScaleType(1)
                .forbidTouch(false)
                .hideSteam(true)
                .hideCenterPlayer(true)
                .setPlaySource(list)
                .setChargeTie(false, 60);
        // Only closeActivity and aboutMore act; the other callbacks are empty.
        player.setMsgCallBack(new PlayerViewLive.MsgCallBack() {
            @Override
            public void clickMsg() {

            }

            @Override
            public void rewardLive() {

            }

            @Override
            public void closeMsg(boolean isClose) {

            }

            @Override
            public void closeActivity(boolean isClose) {
                // Sends a close request from the player through onBackPressed, so the player again
                // gets the first chance to consume it.
                if (isClose) {
                    onBackPressed();
                }
            }

            @Override
            public void shareLive() {
                //分享直播间
            }

            @Override
            public void reportLive() {
                //举报直播间
            }

            @Override
            public void changeAttention(boolean isLan) {

            }

            @Override
            public void lanShowMsg(boolean isLan) {

            }

            @Override
            public void isLandscapeShowBar(int i, boolean isTrue) {
            }
            @Override
            public void sendMsg(String msg) {

            }

            @Override
            public void aboutMore() {
                // The popup drops down from iv_more shifted 90dp left and 10dp up, with the
                // collection entry hidden.
                MenuPopupWindow menuPopupWindow = new MenuPopupWindow(VideoWatchDetailActivity.this, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                menuPopupWindow.setFocusable(true);
                menuPopupWindow.setShowCollection(false);
                int xoff = Global.dp2px(90);
                int yoff = Global.dp2px(10);
                menuPopupWindow.showAsDropDown(iv_more, -xoff, -yoff);
                menuPopupWindow.setOnMenuClickListener(new MenuPopupWindow.OnMenuClickListener() {
                    @Override
                    public void onCollection() {
                    }

                    @Override
                    public void onShare() {
                        // Sharing needs reply 230. The panel style follows the current
                        // orientation, and any other orientation value does nothing.
                        if (shareBean != null && !TextUtils.isEmpty(shareBean.getLink())) {
                            int orientation = getResources().getConfiguration().orientation;
                            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                                ShareHelper.shsowLandscapeShare(VideoWatchDetailActivity.this, umWeb, umShareListener, code);
                            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                                ShareHelper.showShare(VideoWatchDetailActivity.this, umWeb, umShareListener, code);
                            }
                        } else {
                            showToast("分享链接为空");
                        }
                    }

                    @Override
                    public void onReport() {
                        // Reporting opens only when instructorId is known; it is passed as
                        // StudioID with an empty InstructorID.
                        if (!TextUtils.isEmpty(instructorId)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("StudioID", instructorId);
                            bundle.putString("InstructorID", "");
                            bundle.putString("variety", "8");
                            UIHelper.jumpTo(mContext, TeacherLiveReportActivity.class, bundle);
                        }
                    }
                });
            }

            @Override
            public void orientationStatus(int orientation) {
            }
        });
        // A new timer writes the player position, formatted by getTime, to
        // appVideoCurrentTimeLeft; onNetEvent and onDestroy stop it.
        timerUtils = new TimerUtils();
        timerUtils.startTimer(0, 1000);
        if (player != null) {
            timerUtils.setOnDoSomethingListener(new TimerUtils.OnDoSomethingListener() {
                @Override
                public void onDoSomething() {
                    int currentPosition = player.getCurrentPosition();
                    String time = timerUtils.getTime(currentPosition);
                    appVideoCurrentTimeLeft.setText(time);
                }
            });
        }
    }

    private void getTaskReward() {
        // Starts a one-shot countdown unless the task is already done. Task time is in minutes:
        // "1.5" times 60 gives 90, cast to 90 seconds, times 1000 gives a 90000 ms timer. A
        // missing or non-numeric time throws inside the try, and then no timer starts.
        if (!liveAddressBean.isGetTask()) {
            try {
                float time_f = Float.valueOf(liveAddressBean.getTaskTime()) * 60;
                long time = (int) time_f;
                countDownTimer = new CountDownTimer(1000 * time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        //获取直播间任务
                        protocol.getAppEveryTaskAward(callBackWealth(false, false), "2", getUserID());
                    }
                }.start();
            } catch (Exception e) {

            }

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Forwards the change to the player, then adjusts the side controls. Both branches require
        // a player, which means initView has run and these views exist. A balance refresh is sent
        // on every change.
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            player.onConfigurationChanged(newConfig);
        }
        if (player != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The title falls back to empty text until the address reply arrives.
            player.setTitle(liveAddressBean==null? "":liveAddressBean.getTitle());
            ivSpecial.setVisibility(View.VISIBLE);
            tvConcern.setVisibility(View.VISIBLE);
            app_video_play.setVisibility(View.VISIBLE);
            ivSpecial.setVisibility(View.VISIBLE);

            // The effects icon follows the saved isGift value, the same key the ivSpecial tap
            // flips.
            boolean isGift = SharedPreUtil.getBoolean(mContext, "isGift", true);
            if (isGift) {
                ivSpecial.setImageDrawable(getResources().getDrawable(R.drawable.shipin_texiao_kai));
            } else {
                ivSpecial.setImageDrawable(getResources().getDrawable(R.drawable.shipin_texiao_guan));
            }

            ivGift.setVisibility(View.VISIBLE);

            // Shows the followed background only when liveAddressBean says the user follows.
            if (liveAddressBean == null || !liveAddressBean.isConcern()) {
                tvConcern.setBackground(getResources().getDrawable(R.drawable.guanzhu));
            } else {
                tvConcern.setBackground(getResources().getDrawable(R.drawable.guanzhuhou));
            }

        } else if (player != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait hides the side controls, closes the gift dialog, resets the window
            // fullscreen flags and posts the isGift state.
            ivSpecial.setVisibility(View.GONE);
            ivGift.setVisibility(View.GONE);
            app_video_play.setVisibility(View.VISIBLE);
            ivSpecial.setVisibility(View.GONE);
            if (giftDialog != null && giftDialog.isShowing()) {
                giftDialog.dismiss();
            }
            WindowManager.LayoutParams lp = getWindow()
                    .getAttributes();
            lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            tvConcern.setVisibility(View.GONE);
            // Tells subscribers the current gift-effects setting after the return to portrait.
            EventBus.getDefault().post(new GiftStateEvent(SharedPreUtil.getBoolean(mContext, "isGift", true)));
        }
        protocol.getBalance(callBackWealth(false, false), getUserID());
    }

    /**
     * 一些数据初始化
     */
    private void initData() {
        // Sends the gift list, balance and share requests, then builds the three tab pages with
        // one shared argument bundle. The bundle copies sensitive and riskWarning as they are now;
        // later replies do not reach the fragments.
        protocol.getGiftList(callBackWealth(false, false));
        protocol.getBalance(callBackWealth(false, false), getUserID());
        protocol.getAppShare(callBackWealth(false, false), "3", instructorId);
        fragments = new ArrayList<>();
        LiveDetailFragment liveDetailFragment = new LiveDetailFragment();
        ContributionListFragment contributionListFragment = new ContributionListFragment(1);
        LiveDetailCommentFragment liveDetailCommentFragment = new LiveDetailCommentFragment(1);
        // Added in the same order as the titles: comment page, contribution list, details.
        fragments.add(liveDetailCommentFragment);
        fragments.add(contributionListFragment);
        fragments.add(liveDetailFragment);
        Bundle bundle = new Bundle();
        bundle.putString("instructorId", instructorId);
        bundle.putString("instructorName", instructorName);
        bundle.putString("liveNotice", liveAddressBean.getLiveNotice());
        bundle.putBoolean("isRoomAdministrator", liveAddressBean.isRoomAdministrator());
        bundle.putBoolean("isDisableSendMsg", liveAddressBean.isDisableSendMsg());
        bundle.putString("sensitive", sensitive);
        bundle.putString("riskWarning", riskWarning);
        bundle.putFloat("geniusGold",(float)liveAddressBean.getAmount());
        liveDetailFragment.setArguments(bundle);
        contributionListFragment.setArguments(bundle);
        liveDetailCommentFragment.setArguments(bundle);
        VPFragmentPagerAdapter pagerAdapter = new VPFragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        viewpager.setAdapter(pagerAdapter);
        // With three titles the limit is 2, so all pages stay alive while swiping.
        viewpager.setOffscreenPageLimit(title.size() - 1);
        tablayout.setTabData(title);
        tablayout.setCurrentTab(0);
        viewpager.setCurrentItem(0);
        // Tab taps move the pager and pager swipes move the tab, keeping both in step.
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
                // Index 2 is the details page, where the gift container is hidden.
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
        // Each LiveState event asks for the supervise status of this room, with an empty id before
        // the address reply; the answer is handled in the 189 branch.
        protocol.getLiveSupervise(callBackWealth(false, false), liveAddressBean == null ? "" : liveAddressBean.getLiveId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The task timer is cancelled only inside the player check; getTaskReward runs only after
        // startPlay, so any timer has a player alongside it.
        if (player != null) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            player.onDestroy();
        }
        if (timerUtils != null) {
            timerUtils.stopTimer();
            timerUtils = null;
        }
        // Posts LiveDestroyEvent to other subscribers, then unregisters to match onCreate.
        EventBus.getDefault().post(new LiveDestroyEvent(true));
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConcern:
                // Not logged in, so go to login instead of following.
                if (TextUtils.isEmpty(getUserID())) {
                    toLogin();
                } else {
                    if (getUserID().equals(instructorId)) {
                        showToast("不能关注自己");
                    } else {
                        // The request flag and background follow the current state, as the
                        // existing comments describe, and concern flips right away in both
                        // branches.
                        if (concern) {//已经关注-》取消关注
                            concern=!concern;
                            protocol.getInstructorAttention(callBackWealth(false, false), getUserID(), instructorId, true, "3");
                            tvConcern.setBackground(getResources().getDrawable(R.drawable.guanzhu));
                        } else {//取消关注-》关注
                            concern=concern?false:true;
                            protocol.getInstructorAttention(callBackWealth(false, false), getUserID(), instructorId, false, "3");
                            tvConcern.setBackground(getResources().getDrawable(R.drawable.guanzhuhou));
                        }
                    }
                }
                break;
            case R.id.ivSpecial:
                // Each tap flips the saved isGift value and swaps the icon to match.
                isSpecial = SharedPreUtil.getBoolean(mContext, "isSpecial", false);
                boolean isGift = SharedPreUtil.getBoolean(mContext, "isGift", true);
                if (isGift) {
                    ivSpecial.setImageDrawable(getResources().getDrawable(R.drawable.shipin_texiao_guan));
                    SharedPreUtil.saveBoolean(mContext, "isGift", false);
                } else {
                    ivSpecial.setImageDrawable(getResources().getDrawable(R.drawable.shipin_texiao_kai));
                    SharedPreUtil.saveBoolean(mContext, "isGift", true);
                }
                break;
            case R.id.ivGift:
                // Checks run in order: login, then ban, then a loaded gift list; only when all
                // pass is a new gift dialog built.
                if (TextUtils.isEmpty(getUserID())) {
                    toLogin();
                } else if (isBanned) {
                    showToast("你已被禁言");
                } else if (giftListBean == null) {
                    protocol.getGiftList(callBackWealth(false, false));
                } else {
                    giftDialog = new GiftDialog(mContext, giftListBean.getList());
                    giftDialog.setOnGiftClickListener(new GiftDialog.OnGiftClickListener() {
                        @Override
                        public void onClick(int position) {
                            if (getUserID().equals(instructorId)) {
                                showToast("不能打赏自己");
                            } else {
                                // position indexes the same list the dialog was built from.
                                GiftListBean.ListBean listBean = (GiftListBean.ListBean) giftListBean.getList().get(position);
                                double giftPrice = Double.parseDouble(listBean.getPrice());
                                // With no balance yet, it requests one and drops this tap, so the
                                // user must tap again after the reply.
                                if (balance == null) {
                                    protocol.getBalance(callBackWealth(false, false), getUserID());
                                    return;
                                }
                                double dBalance = Double.parseDouble(balance);
                                // Example: balance "50" with price "30" sends the gift, while
                                // price "80" shows the low-balance toast. The send reply arrives
                                // as 117.
                                if (dBalance >= giftPrice) {
                                    protocol.getSendGift(callBackWealth(false, false), getUserID(), instructorId, "Live", listBean.getId(), "1", "直播视频送礼物", listBean.getImagePath());
                                } else {
                                    showToast("金币余额不足,请充值!!!");
                                }
                            }
                        }
                    });
                    giftDialog.setOnClickListener(new GiftDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            // The recharge link closes the gift dialog and opens the charge dialog
                            // with the last known balance.
                            giftDialog.dismiss();
                            LandscapeGoldChargeDialog chargeDialog = new LandscapeGoldChargeDialog(mContext);
                            chargeDialog.setBalance(balance);
                            chargeDialog.setOnTopUpClickListener(new LandscapeGoldChargeDialog.OnTopUpClickListener() {
                                @Override
                                public void onClick(int num) {
                                    // The chosen amount is kept in gold and sent for a payment
                                    // signature; reply 118 starts the payment.
                                    gold = "" + num;
                                    protocol.getAliPaySignString(callBackWealth(false, false), "" + num, "用户金币充值", "1");
                                }
                            });
                            chargeDialog.show();
                        }
                    });
                    giftDialog.show();
                    // The balance is set after show; the 196 branch updates it later through the
                    // giftDialog field.
                    giftDialog.setBalance(balance);
                }
                break;
            case R.id.app_video_finish:
                onBackPressed();
                break;
            default:
                break;

        }
    }

    private void toLogin() {
        // Opens the login screen as a new task, with the LoginGetData marker in the bundle.
        Bundle bundle = new Bundle();
        bundle.putString("LoginGetData", "LoginGetData");
        UIHelper.jumpToNewTask(mContext, LoginActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(GiftDialogEvent event) {
        // Records the event's dialog flag; see isDialog for its effect on the player.
        isDialog = event.getIsDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveState(GiftListLiveDetailEvent event) {
        //获取用户余额
        if (giftDialog != null && giftDialog.isShowing()) {
            // Refreshes the balance only while the gift dialog is visible, so the dialog shows the
            // new value.
            protocol.getBalance(callBackWealth(false, false), getUserID());
        }
    }

    /**
     * Dialog handed in through setDialog; while it is showing, onPause keeps the player running.
     */
    private Dialog dialog;

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(NetEvent netEvent) {
        // On reconnect, it stops the position timer, destroys the old player, runs videoWatch and
        // starts playback. This is skipped when there is no player yet or isDialog is set, and
        // isDialog is cleared afterwards. A lost connection only shows a toast.
        if (netEvent.isHasNet()) {
            showToast("网络恢复,正在重连...");
            if (player != null && !isDialog) {
                if (timerUtils != null) {
                    timerUtils.stopTimer();
                }
                player.onDestroy();
                videoWatch();
                player.startPlay();
            }
            isDialog = false;
        } else {
            showToast("检测到您网络已经断开");

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannedEvent(BannedEvent bannedEvent) {
        // A null event is ignored; otherwise the ban state decides whether the gift button opens.
        if (bannedEvent != null) {
            isBanned = bannedEvent.isBanned();
        }
    }
}
