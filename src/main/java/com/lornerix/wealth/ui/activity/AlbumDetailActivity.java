/*
 * Runs an album detail page with a video player at the top, album tabs below, and the purchase,
 * collection, share and report actions. getData asks for the album and the user's balance. Every
 * network answer comes back through onSuccessCallBack, which branches on the request type. The
 * album answer builds the tabs once and requests the first episode's play URL. The URL answer
 * creates a new player, which may start at once depending on the network type, a saved consent
 * flag and the selected episode. EventBus events carry either a status string or a video id; they
 * switch episodes or open the trial-end purchase prompt. Shared fields such as bean, albumPrice,
 * isBuy, player and several one-shot flags link these paths.
 */
package com.lornerix.wealth.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.ijkplayer.bean.VideoijkBean;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.widget.PlayerViewVideo;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.base.Global;
import com.lornerix.wealth.model.bean.AddCollectionBean;
import com.lornerix.wealth.model.bean.AlbumDetBean;
import com.lornerix.wealth.model.bean.MoneyBalanceBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.ShareBean;
import com.lornerix.wealth.model.bean.TabEntity;
import com.lornerix.wealth.model.bean.TeacherLiveReportAdapterBean;
import com.lornerix.wealth.model.bean.VideoIDBean;
import com.lornerix.wealth.model.bean.VideoUrlBean;
import com.lornerix.wealth.model.event.PositionEvent;
import com.lornerix.wealth.ui.adapter.LandscapeReportRecycleAdapter;
import com.lornerix.wealth.ui.adapter.LandscapeSelectBluesAdapter;
import com.lornerix.wealth.ui.adapter.VPFragmentPagerAdapter;
import com.lornerix.wealth.ui.fragment.AlbumIntroductionFragment;
import com.lornerix.wealth.ui.fragment.MoreCourseFragment;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.MediaUtils;
import com.lornerix.wealth.utils.NetworkState;
import com.lornerix.wealth.utils.SelectedNavItem;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.MenuPopupWindow;
import com.lornerix.wealth.view.ShareHelper;
import com.lornerix.wealth.view.dialog.BuyDialog;
import com.lornerix.wealth.view.dialog.CommonDialog;
import com.lornerix.wealth.view.dialog.LandscapeReportDialog;
import com.lornerix.wealth.view.dialog.LandscapeSelectBluesDialog;
import com.lornerix.wealth.view.dialog.TrySeeEndDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens for clicks on the play, no-buy, buy, episode, close and trial-tag views wired in
 * initListener; network replies arrive through the inherited onSuccessCallBack.
 */
public class AlbumDetailActivity extends BaseActivityB implements View.OnClickListener {
    /**
     * Key under which the parsed album bean goes, as a Parcelable, into the arguments of every tab
     * fragment.
     */
    public static final String ALBUM_INTRODUCE = "albumIntroduce";
    /**
     * Album id taken from the "id" extra; the album, share, collection, purchase and report
     * requests all send it.
     */
    public String id;
    public String userID;
    private ArrayList<CustomTabEntity> titles = new ArrayList<>();
    private CommonTabLayout tabLayout;
    private List<Fragment> fragments;
    private ViewPager viewPager;
    private AlbumIntroductionFragment albumIntroductionFragment;
    private VPFragmentPagerAdapter pagerAdapter;
    private ImageView iv_refresh;
    private ImageView iv_more;
    private CommonProtocol protocol = new CommonProtocol();
    private TextView tvPlay;
    private View rootView;
    private RelativeLayout app_video_box;
    private AlbumDetBean bean;
    private SeekBar app_video_seekBar;
    private SeekBar video_landscape_seekBar;
    private TextView videoSelectBlues;
    private ImageView appVideoFinish;
    /**
     * Seeded from the album answer in init and flipped as soon as a collect request is sent; it
     * picks the popup label and the add/remove argument.
     */
    private boolean isCollect;
    /**
     * Copied from the album in initTab and refreshed before each playback start; the trial-end
     * dialog and the trial limit check it.
     */
    private boolean isBuy;
    private TextView tvNoBuy;
    private TextView tvBuy;
    private PowerManager.WakeLock wakeLock;
    private String instructorId;
    /**
     * Parsed in initTab and left at 0.00 when the price string is empty; a value above zero marks
     * a paid album for the trial and purchase checks.
     */
    private double albumPrice;
    private PlayerViewVideo player;
    /**
     * Set to 2 while the player reports its landscape message panel as shown and to 1 otherwise.
     */
    private int shareStute = 1;
    private TextView app_video_freeTie_icon;
    private String videoId;
    /**
     * Holds the timer started by getTaskReward so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    private UMWeb umWeb;
    private ShareBean shareBean;
    private UMShareListener umShareListener;
    private TrySeeEndDialog dialog;
    /**
     * Raw balance string from the balance answer; the trial-end dialog shows it and showBuyDialog
     * passes it on.
     */
    private String balance;
    /**
     * Last status or id string from a VideoIDBean event; the balance branch checks it before
     * showing the trial-end dialog.
     */
    private String videoType;
    private CommonDialog.Builder builder_exit;
    private CommonDialog commonDialog_exit;
    /**
     * True until the first album answer builds the tabs, so later answers do not append duplicate
     * tabs and fragments.
     */
    private boolean isTab = true;
    /**
     * Ensures the trial-end event triggers only one balance request per page instance.
     */
    boolean isOne = true;
    private String videoUrl;
    private String shareCode;
    private boolean showOnece = false;
    private int initCreenShot = 0;
    /**
     * Set in onPause when a player exists, so the next onStart hides the play button instead of
     * showing it.
     */
    boolean isPause = false;

    //当前播放的视频位置
    private int position;

    //是否调用过数据的接口。
    boolean isGetDemandUrl = false;
    private BuyDialog buyDialog;
    /**
     * Share link from the share answer, handed to ShareHelper together with umWeb.
     */
    private String code;
    private LinearLayout llCharge;


    /**
     * Order matters: EventBus is registered before any request can lead to events, and initView
     * assigns the view fields that initListener and the network check use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        getLayoutInflater();
        // Inflated with no parent and kept in rootView, because the player, the layout listener
        // and most view lookups are bound to this view.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_album_detail2, null);
        setContentView(rootView);
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            userID = intent.getStringExtra("userID");
            //再次进入页面时，分享code
            shareCode = intent.getStringExtra("code");

        }
        initView();
        initData();
        initListener();
    }


    /**
     * Sends all six views to onClick; it must run after initView, or setOnClickListener on an
     * unassigned field throws NullPointerException.
     */
    private void initListener() {
        tvPlay.setOnClickListener(this);
        tvNoBuy.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        videoSelectBlues.setOnClickListener(this);
        appVideoFinish.setOnClickListener(this);
        app_video_freeTie_icon.setOnClickListener(this);
    }

    /**
     * Reloads the album and balance each time the page becomes visible, so a purchase made
     * elsewhere shows up on return; on first launch this repeats the requests initData already
     * sent.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //获取回放列表信息
        getData();
        if (tvPlay != null) {
            if (isPause) {
                isPause = false;
                tvPlay.setVisibility(View.GONE);
            } else {
                tvPlay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The share request uses type "2" with the album id; its answer fills umWeb for the popup's
     * share action.
     */
    private void initData() {
        //获取分享网页信息
        protocol.getAppShare(callBackWealth(false, false), "2", id);
        //获取余额
        //获取回放列表信息
        getData();
    }

    /**
     * The event string is either a marker for playback start or trial end, or else an episode's
     * video id that needs a fresh play URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVideoIDEvent(VideoIDBean videoId) {
        videoType = videoId.getVideoId();
        if ("视频播放".equals(videoType)) {
            tvPlay.setVisibility(View.GONE);
        } else if ("试看结束".equals(videoType)) {

            // Only the first trial-end event asks for the balance; the balance branch of
            // onSuccessCallBack then builds and shows the trial-end dialog.
            if (isOne) {
                isOne = false;
                //获取余额,判断是否可支付。
                protocol.getBalance(callBackWealth(false, false), getUserID());
            }
        } else {
            // Stops the current player before requesting the new URL; the URL branch then replaces
            // the player entirely.
            if (player != null) {
                player.stopPlay();
            }
            //发送id去获取视频地址,需要每次点击都去获取一下视频地址
            protocol.getDemandUrl(callBackWealth(false, false), videoId.getVideoId());
        }
    }

    /**
     * Stores the selected episode index, which the URL branch uses to check that episode's
     * new-user-free flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPositionEvent(PositionEvent positionEvent) {
        position = positionEvent.getPosition();
    }

    /**
     * Used for sold-out albums: hides the tab strip and the more button, and orientationStatus
     * keeps the more button hidden.
     */
    private void goneUI() {
        tabLayout.setVisibility(View.GONE);
        iv_more.setVisibility(View.GONE);
    }

    /**
     * Each branch parses data into the bean type of its request; an unlisted reqType is ignored
     * after the base class handles it.
     */
    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        //回放列表
        if (reqType == 191) {
            // Both branches run init so the tabs and first URL request still happen; a sold-out
            // album additionally loses its tabs and menu.
            bean = JsonUtils.getParseJsonToBean(data, AlbumDetBean.class);
            if (!bean.isSoldOut()) {
                init();
            } else {
                init();
                //专辑已下架
                goneUI();
            }
        } else if (reqType == 193) {
            //获取视频地址
            isGetDemandUrl = true;
            // A URL has now been received, so later album answers in init no longer re-request the
            // first episode and reset playback.
            VideoUrlBean urlBean = JsonUtils.getParseJsonToBean(data, VideoUrlBean.class);
            String url = urlBean.getPlayUrl();
            if (!TextUtils.isEmpty(url)) {
                videoUrl = url;
                // Builds a new player for this URL without starting it; the network checks below
                // decide whether it starts now.
                videoWatch();
                // Network codes come from getNetWork: 3 Wi-Fi, 2 mobile data, 1 other connection,
                // 4 none; codes 1 and 4 leave the player built but idle.
                int i = getNetWork();
                // On mobile data, playback starts by itself only if the user already accepted
                // mobile playback and the selected episode index is above 0; with index 0 the play
                // button is shown instead.
                if (i == 2) {
                    Log.d("showNetWorkDialog", "当前是移动网络，是否继续");
                    if (!showOnece) {
                        if (SharedPreUtil.getIsShowMsgStatusMain()) {
                            if (SelectedNavItem.getSlectedNavItem() > 0) {
                                // Starting also starts the reward timer, hides the play button and
                                // re-enables the player's clicks.
                                player.startPlay();
                                //重置状态
                                player.setChargeTie(false, 0);
                                //领取代币
                                getTaskReward();
                                tvPlay.setVisibility(View.GONE);
                                player.setIsClick(true);
                                //收费专辑,未购买，收费时间大于0min,新人免费跳转控制
                                if (albumPrice > 0.00 && !bean.isBuy() && bean.getList().get(position).isNewFree()) {
                                    // The trial length comes from the first list item's watchTime
                                    // in minutes, e.g. "5" becomes 300 seconds in
                                    // toIntegerChargePage; a non-integer string such as "2.5"
                                    // throws NumberFormatException.
                                    String watchTime = bean.getList().get(0).getWatchTime();
                                    int shichangInt = Integer.parseInt(watchTime);
                                    toIntegerChargePage(shichangInt);
                                }
                            } else {
                                tvPlay.setVisibility(View.VISIBLE);
                            }

                        }

                    }

                } else if (i == 3) {
                    // On Wi-Fi the same start sequence runs without asking for consent.
                    if (SelectedNavItem.getSlectedNavItem() > 0) {
                        player.startPlay();
                        //重置状态
                        player.setChargeTie(false, 0);
                        //领取代币
                        getTaskReward();
                        tvPlay.setVisibility(View.GONE);
                        player.setIsClick(true);
                        //收费专辑,未购买，收费时间大于0min,新人免费跳转控制
                        if (albumPrice > 0.00 && !bean.isBuy() && bean.getList().get(position).isNewFree()) {
                            String watchTime = bean.getList().get(0).getWatchTime();
                            int shichangInt = Integer.parseInt(watchTime);
                            toIntegerChargePage(shichangInt);
                        }
                    } else {
                        tvPlay.setVisibility(View.VISIBLE);
                    }

                }
            }
        } else if (reqType == 196) {
            //当前用户余额
            MoneyBalanceBean bean = JsonUtils.getParseJsonToBean(data, MoneyBalanceBean.class);
            // Keeps the raw string for display while the integer below drives the buy-or-recharge
            // choice.
            balance = bean.getBalance();
            // The cast truncates, e.g. "25.9" becomes 25, so against a price of 19.9 the buy path
            // is chosen and against 25.0 the recharge path, because the test is strictly greater.
            int yuE = (int) Double.parseDouble(balance);
            // A new dialog is built on every balance answer, including those from onStart; it is
            // shown only under the condition further down.
            dialog = new TrySeeEndDialog(this);
            dialog.setOnClickListener(
                    new TrySeeEndDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                            // Enough balance opens the purchase dialog; otherwise the user goes to
                            // the coin recharge page.
                            if (yuE > albumPrice) {
                                showBuyDialog();
                            } else {
                                UIHelper.jumpTo(mContext, GoldChargeActivity.class);
                            }
                        }
                    });
            if (yuE > albumPrice) {
                dialog.setMoney("金币剩余 " + balance);
                dialog.setTextColor(Color.parseColor("#999999"));
                dialog.setConfirm("确定购买 ￥" + albumPrice);
            } else {
                dialog.setTextColor(Color.parseColor("#FC3535"));
                dialog.setMoney("金币剩余 " + balance + "(余额不足, 请充值)");
                dialog.setConfirm("金币不足, 请充值");
            }
            // Shown only when the latest event was the trial-end marker and the album is still not
            // bought.
            if (!TextUtils.isEmpty(videoType)) {
                if (videoType.equals("试看结束") && !isBuy) {
                    dialog.show();
                }
            }
        } else if (reqType == 197) {
            // Purchase answer: msg "1" means success; any other value opens the recharge prompt.
            AddCollectionBean buyBean = JsonUtils.getParseJsonToBean(data, AddCollectionBean.class);
            buyDialog.dismiss();
            if (buyBean.getMsg().equals("1")) {
                //刷新页面
                getData();
                llCharge.setVisibility(View.GONE);
                tvPlay.setVisibility(View.VISIBLE);
                isBuy = true;
                // Closes this page and opens a new instance for the same album, so the bought
                // state loads from scratch.
                finish();
                // The inherited mBundle may be null; the album id is only added to it when it
                // exists.
                if (null != mBundle) {
                    mBundle.putString("id", id);
                }
                UIHelper.jumpTo(mContext, AlbumDetailActivity.class, mBundle);

            } else {
                //弹出去充值页面
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AppTheme_Dialog);
                LayoutInflater inflater = LayoutInflater.from(mContext);
                View rootView = inflater.inflate(R.layout.dialog_balance_insufficient, null);
                TextView cancel = rootView.findViewById(R.id.cancel);
                TextView tvContent = rootView.findViewById(R.id.tvContent);
                TextView topUp = rootView.findViewById(R.id.topUp);
                final Dialog mDialog = builder.create();
                mDialog.show();
                Window dialogWindow = mDialog.getWindow();
                Display d = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = dialogWindow.getAttributes();
                // The dialog is given 90% of the display width, e.g. 1080 px becomes 972 px.
                p.width = (int) (d.getWidth() * 0.9);
                dialogWindow.setAttributes(p);
                mDialog.getWindow().setContentView(rootView);
                cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();

                    }
                });
                tvContent.setText("购买失败，是否去充值？");
                topUp.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        UIHelper.jumpTo(mContext, GoldChargeActivity.class);
                    }
                });
            }

        } else if (reqType == 194) {
            //收藏
            AddCollectionBean bean = JsonUtils.getParseJsonToBean(data, AddCollectionBean.class);
            // The toast is chosen from the wording of textMsg when msg is "1"; any other answer
            // shows nothing.
            if (bean.getMsg().equals("1") && bean.getTextMsg().contains("收藏")) {
                showToast("收藏成功, 可在“我的”页面查看");
            } else if (bean.getMsg().equals("1") && bean.getTextMsg().contains("删除")) {
                showToast("已取消收藏");
            }
        } else if (reqType == 79) {
            //举报
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            if (msg.equals("1")) {
                showToast("举报成功");
            } else {
                showToast("举报失败,稍后重试");
            }
        } else if (reqType == 230) {
            // Until this answer arrives, umWeb and code stay null, and the share actions receive
            // those nulls.
            shareBean = JsonUtils.getParseJsonToBean(data, ShareBean.class);
            code = shareBean.getLink();
            UMImage image = new UMImage(this, shareBean.getImgUrl());
            umWeb = new UMWeb(shareBean.getLink());
            umWeb.setTitle(shareBean.getTitle());
            umWeb.setThumb(image);
            umWeb.setDescription(shareBean.getSummary());
        }

    }


    /**
     * Runs on every album answer. The tabs are built only the first time. A new URL request is
     * sent only until one URL has arrived.
     */
    private void init() {
        isCollect = bean.isCollectState();
        instructorId = bean.getInstructorId();
        if (isTab) {
            initTab();
        }
        isTab = false;
        // Requires at least one episode; an empty list throws IndexOutOfBoundsException here.
        videoId = bean.getList().get(0).getVideoId();
        Log.e("TAG", videoId);
        if (!isGetDemandUrl) {
            protocol.getDemandUrl(callBackWealth(false, false), videoId);
        }
    }

    /**
     * Reuses one BuyDialog and refreshes its balance, price and episode count on each call; the
     * buy button sends the share code, or "" when there is none.
     */
    private void showBuyDialog() {
        if (null == buyDialog) {
            buyDialog = new BuyDialog(this);
        }
        buyDialog.setStrBalance(balance);

        buyDialog.setStrMoney(bean.getPrice());
        buyDialog.setStrNumber("本专辑课程共" + bean.getList().size() + "小节,需支付");
        buyDialog.setOnBuyClickListener(
                new BuyDialog.OnBuyClickListener() {
                    @Override
                    public void onClick() {
                        protocol.getAlbumBuy(callBackWealth(false, false), id, bean.getAlbumName(),
                                bean.getInstructorId(), getUserID(), bean.getPrice(), TextUtils.isEmpty(shareCode) ? "" : shareCode);
                    }
                });
        buyDialog.setCancelable(true);
        buyDialog.setCanceledOnTouchOutside(true);
        buyDialog.show();
    }

    /**
     * 加载视屏播放信息
     */
    private void videoWatch() {
        // The source list holds one entry with this stream label and the URL from the latest URL
        // answer.
        List<VideoijkBean> list = new ArrayList<>();
        VideoijkBean m = new VideoijkBean();
        m.setStream("高清");
        m.setUrl(videoUrl);
        list.add(m);
        // The player is whatever the builder chain returns; the subclass keeps the stream selector
        // hidden and resets the progress orientation mode to 1 on each toggle.
        player = new PlayerViewVideo(this, rootView) {
            @Override
            public PlayerViewVideo toggleProcessDurationOrientation() {
                hideSteam(true);
                return setProcessDurationOrientation(1);
            }

            @Override
            public PlayerViewVideo setPlaySource(List<VideoijkBean> list) {
                return super.setPlaySource(list);
            }
        }.setIsClick(false)
                .setProcessDurationOrientation(1)
                .setScaleType(1)
                .forbidTouch(false)
                .hideSteam(true)
                .hideCenterPlayer(true)
                .showThumbnail(
                        new OnShowThumbnailListener() {
                            @Override
                            public void onShowThumbnail(ImageView ivThumbnail) {
                                // Loads the album cover into the thumbnail, with colour
                                // placeholders while loading and on error.
                                Glide.with(mContext)
                                        .load(bean.getVideoImg())
                                        .placeholder(R.color.cl_default)
                                        .error(R.color.cl_error)
                                        .into(ivThumbnail);
                            }
                        })
                .setPlaySource(list);

        // Of these callbacks, only the landscape message state, the more menu and the orientation
        // change have effects in this class.
        player.setMsgCallBack(new PlayerViewVideo.MsgCallBack() {
            @Override
            public void closeMsg(boolean b) {
            }

            @Override
            public void sendMsg(String msg) {

            }

            @Override
            public void lanShowMsg(boolean isShow) {
                // Records which layout the player's message panel is in, for the share callback.
                if (isShow) {
                    shareStute = 2;
                } else {
                    shareStute = 1;
                }
            }

            @Override
            public void reportLive() {

            }

            @Override
            public void shareLive() {
                //分享
                if (shareStute == 1) {
                    //竖屏
                }
            }

            @Override
            public void rewardLive() {

            }

            @Override
            public void aboutMore() {
                // The popup opens under the more button, shifted 90 dp left and 10 dp up.
                MenuPopupWindow popupWindow = new MenuPopupWindow(AlbumDetailActivity.this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                int xoff = Global.dp2px(90);
                int yoff = Global.dp2px(10);
                popupWindow.showAsDropDown(iv_more, -xoff, -yoff);
                // The label follows the local collect flag, not a fresh server state.
                popupWindow.setMenuCollectionText(isCollect ? "已收藏" : "收藏");
                popupWindow.setOnMenuClickListener(new MenuPopupWindow.OnMenuClickListener() {
                    @Override
                    public void onCollection() {
                        //视频收藏
                        if (!TextUtils.isEmpty(getUserID())) {
                            // Type "0" with "0" to remove when already collected or "1" to add;
                            // the flag flips before the answer arrives, so the next tap sends the
                            // opposite.
                            protocol.getAppMyCollectingAdd(callBackWealth(false, false), "0", id, getUserID(), isCollect ? "0" : "1");
                            isCollect = !isCollect;
                        } else {
                            UIHelper.jumpTo(mContext, LoginActivity.class);
                        }

                    }

                    @Override
                    public void onShare() {
                        //视频分享
                        //横屏状态下
                        if (AlbumDetailActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            ShareHelper.shsowLandscapeShare(AlbumDetailActivity.this, umWeb, umShareListener, code);
                            //竖屏状态下
                        } else if (AlbumDetailActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            ShareHelper.showShare(AlbumDetailActivity.this, umWeb, umShareListener, code);
                        }
                    }

                    @Override
                    public void onReport() {
                        // Portrait opens the report page with the album id, instructor id and
                        // variety "2"; landscape shows an in-place dialog of fixed reasons.
                        if (AlbumDetailActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            Bundle bundle = new Bundle();
                            bundle.putString("StudioID", id);
                            bundle.putString("InstructorID", instructorId);
                            bundle.putString("variety", "2");
                            UIHelper.jumpTo(mContext, TeacherLiveReportActivity.class, bundle);
                        } else {
                            //横屏状态下
                            LandscapeReportRecycleAdapter reportRecycleAdapter = new LandscapeReportRecycleAdapter(getReportListData(), mContext);
                            final LandscapeReportDialog reportDialog = new LandscapeReportDialog(mContext, reportRecycleAdapter);
                            reportDialog.show();

                            //设置item子控件点击监听
                            reportRecycleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter aaadapter, View view, int position) {
                                    // All selection marks are cleared first, then only the tapped
                                    // row is marked.
                                    List<TeacherLiveReportAdapterBean> reportReasons = reportRecycleAdapter.getData();
                                    for (TeacherLiveReportAdapterBean bean :
                                            reportReasons) {
                                        bean.setClick(false);
                                    }
                                    switch (view.getId()) {
                                        case R.id.ll_content:
                                            final TeacherLiveReportAdapterBean bean = reportRecycleAdapter.getData().get(position);
                                            bean.setClick(true);
                                            reportRecycleAdapter.notifyDataSetChanged();
                                            break;
                                        default:
                                            break;
                                    }
                                    //发送选中的内容
                                    protocol.getQDComplaint(callBackWealth(false, false), getUserID(), reportReasons.get(position).getContent(), instructorId, "专辑", id, "");
                                    // The complaint for the tapped reason is sent for any child
                                    // view id, and then the dialog closes.
                                    reportDialog.dismiss();
                                }
                            });

                        }

                    }
                });
            }

            @Override
            public void orientationStatus(int i) {

                // Mode 1 uses the portrait seek bar; any other value shows the landscape seek bar
                // and the episode selector.
                if (i == 1) {

                    app_video_seekBar.setVisibility(View.VISIBLE);
                    video_landscape_seekBar.setVisibility(View.INVISIBLE);
                    videoSelectBlues.setVisibility(View.GONE);

                } else {
                    app_video_seekBar.setVisibility(View.INVISIBLE);
                    video_landscape_seekBar.setVisibility(View.VISIBLE);
                    videoSelectBlues.setVisibility(View.VISIBLE);

                }
                // The more menu stays hidden for sold-out albums in both orientations.
                if (bean.isSoldOut()) {
                    iv_more.setVisibility(View.GONE);
                } else {
                    iv_more.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void isLandscapeShowBar(int isShow, boolean isLandscape) {

            }
        });


    }

    /**
     * 获取举报列表数据
     */
    private ArrayList<TeacherLiveReportAdapterBean> getReportListData() {
        // Six fixed reasons, none selected at first; the chosen label is sent as the complaint
        // text.
        ArrayList<TeacherLiveReportAdapterBean> mData = new ArrayList<>();
        mData.add(new TeacherLiveReportAdapterBean("色情低俗", false));
        mData.add(new TeacherLiveReportAdapterBean("广告骚扰", false));
        mData.add(new TeacherLiveReportAdapterBean("政治敏感", false));
        mData.add(new TeacherLiveReportAdapterBean("违法（暴力恐怖，违禁品等）", false));
        mData.add(new TeacherLiveReportAdapterBean("侵权投诉（诽谤，抄袭，冒用等）", false));
        mData.add(new TeacherLiveReportAdapterBean("其它", false));
        return mData;
    }

    /**
     * Runs once per page; it reads the price and purchase state and builds two tabs, or only the
     * introduction tab for a sold-out album.
     */
    private void initTab() {
        String price = bean.getPrice();
        isBuy = bean.isBuy();
        albumPrice = 0.00;
        if (!TextUtils.isEmpty(price)) {
            // A non-numeric price makes Double.parseDouble throw NumberFormatException.
            albumPrice = Double.parseDouble(price);
        }
        //只有收费专辑并且没有购买，并且不是自己才需要展示支付按钮
        if (albumPrice > 0.00 && !isBuy && !TextUtils.equals(bean.getInstructorId(), getUserID())) {
            llCharge.setVisibility(View.VISIBLE);
        }

        // Two tabs when the album is on sale, otherwise only the introduction.
        if (!bean.isSoldOut()) {
            titles.add(new TabEntity("专辑介绍"));
            titles.add(new TabEntity("更多课程"));
            fragments = new ArrayList<>();
            albumIntroductionFragment = new AlbumIntroductionFragment();
            MoreCourseFragment moreCourseFragment = new MoreCourseFragment();
            Bundle bundle = new Bundle();
            // One Bundle instance is shared as arguments by both fragments.
            bundle.putParcelable(ALBUM_INTRODUCE, bean);
            bundle.putString("id", id);
            bundle.putString("userID", getUserID());
            albumIntroductionFragment.setArguments(bundle);
            moreCourseFragment.setArguments(bundle);
            fragments.add(albumIntroductionFragment);
            fragments.add(moreCourseFragment);
            pagerAdapter = new VPFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
            viewPager.setAdapter(pagerAdapter);
            // Setting the limit to the tab count keeps every tab fragment alive while switching.
            viewPager.setOffscreenPageLimit(titles.size());
            tabLayout.setTabData(titles);
            tabLayout.setCurrentTab(0);
            viewPager.setCurrentItem(0);
            // Tab selection moves the pager, and the page listener below moves the tab back,
            // keeping the two in sync.
            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    viewPager.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tabLayout.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            titles.add(new TabEntity("专辑介绍"));
            fragments = new ArrayList<>();
            albumIntroductionFragment = new AlbumIntroductionFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(ALBUM_INTRODUCE, bean);
            bundle.putString("id", id);
            bundle.putString("userID", getUserID());
            albumIntroductionFragment.setArguments(bundle);
            fragments.add(albumIntroductionFragment);
            pagerAdapter = new VPFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(titles.size());
            tabLayout.setTabData(titles);
            tabLayout.setCurrentTab(0);
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Collects the views, hides or shows the navigation bar as the keyboard toggles, takes the
     * wake lock, sets up the share listener and warns when there is no network.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void initView() {
        llCharge = findViewById(R.id.llCharge);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        iv_refresh = rootView.findViewById(R.id.iv_refresh);
        iv_more = rootView.findViewById(R.id.iv_more);
        tvPlay = rootView.findViewById(R.id.tvPlay);
        tvNoBuy = rootView.findViewById(R.id.tvNoBuy);
        tvBuy = rootView.findViewById(R.id.tvBuy);
        app_video_box = rootView.findViewById(R.id.app_video_box);
        app_video_seekBar = rootView.findViewById(R.id.app_video_seekBar);
        video_landscape_seekBar = rootView.findViewById(R.id.video_landscape_seekBar);
        videoSelectBlues = rootView.findViewById(R.id.videoSelectBlues);
        appVideoFinish = rootView.findViewById(R.id.app_video_finish);
        app_video_freeTie_icon = rootView.findViewById(R.id.app_video_freeTie_icon);
        //点击软键盘弹出和收起时，影响我们设计的布局时，请用这段代码
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Compares the window root's height with this view's, e.g. 2340 versus 1500 gives
                // 840 > 100, so system UI flags are cleared (View.VISIBLE is 0); a small
                // difference hides the navigation bar.
                int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
                if (heightDiff > 100) {
                    rootView.setSystemUiVisibility(View.VISIBLE);
                } else {
                    rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            }
        });
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The wake lock keeps the screen bright while the video plays. It is acquired here and
        // again in every onResume, and released in onPause.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "liveTAG");
        // Without reference counting, repeated acquire calls do not stack, so a single release
        // frees the lock.
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire();
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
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
        // With no connection at all, the dialog offers to exit and the refresh icon is shown.
        int netWork = getNetWork();
        if (netWork == 4) {
            showNetWorkDialog("无网络，请连接网络", 4);
            iv_refresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The builder and the dialog are kept in fields and created once; the positive label is exit
     * for the no-network message and continue for the rest.
     */
    private void showNetWorkDialog(String title, int dialogFlag) {
        if (builder_exit == null) {
            builder_exit = new CommonDialog.Builder(this);
        }


        builder_exit.setMessage(title);

        String pos = "继续播放";
        if (title.contains("连接网络")) {
            pos = "退出";
        }

        builder_exit.setPositiveButton(pos, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                dialog.dismiss();
                // The no-network case closes the page; any other message saves the mobile-playback
                // consent, so later starts on mobile data skip this dialog.
                if (title.contains("连接网络")) {
                    finish();
                } else {
                    SharedPreUtil.saveIsShowMsgStatusMain(true);
                }
                if (player != null) {
                    player.startPlay();
                    getTaskReward();
                    tvPlay.setVisibility(View.GONE);
                    player.setIsClick(true);
                    isBuy = bean.isBuy();
                    //收费专辑,未购买，收费时间大于0min,新人免费跳转控制
                    if (albumPrice > 0.00 && !isBuy && bean.getList().get(0).isNewFree()) {
                        String watchTime = bean.getList().get(0).getWatchTime();
                        int shichangInt = Integer.parseInt(watchTime);
                        toIntegerChargePage(shichangInt);
                    }
                }


            }
        });
        builder_exit.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
        );
        // The dialog is created only once, and the isShowing check stops a second show while it is
        // open.
        if (commonDialog_exit == null) {
            commonDialog_exit = builder_exit.create();
        }
        commonDialog_exit.setCanceledOnTouchOutside(true);
        if (!commonDialog_exit.isShowing()) {
            commonDialog_exit.show();
        }
    }

    /**
     * Pauses playback, marks the page as paused for onStart, mutes audio focus and releases the
     * screen lock.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            isPause = true;
            player.onPause();
        }
        MediaUtils.muteAudioFocus(mContext, true);
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    /**
     * Resumes the player and audio focus and takes the screen lock again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onResumePlay();
        }
        MediaUtils.muteAudioFocus(mContext, false);
        if (wakeLock != null) {
            wakeLock.acquire();
        }
    }

    /**
     * The player sees the new configuration first; in landscape it also gets the album name as its
     * title.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            player.onConfigurationChanged(newConfig);
        }
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (player != null) {
                player.setTitle(bean.getAlbumName());
            }
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, for example to leave fullscreen. Here the wake
        // lock is released only when the page itself handles back; onPause releases it too.
        if (player == null || !player.onBackPressed()) {
            super.onBackPressed();
            if (wakeLock != null) {
                wakeLock.release();
            }
        }
    }

    /**
     * Matches the registration in onCreate, and cancels the reward timer so no award request is
     * sent after the page is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (player != null) {
            player.onDestroy();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        umShareListener = null;
    }


    /**
     * Both answers come back through onSuccessCallBack, and this code does not fix the order in
     * which they arrive.
     */
    private void getData() {
        //获取余额
        protocol.getBalance(callBackWealth(false, false), getUserID());
        protocol.getAlbumIntroduce(callBackWealth(false, false), id, getUserID());
    }

    /**
     * Wi-Fi wins over mobile data when both are reported, e.g. connected with Wi-Fi returns 3;
     * connected with neither returns 1.
     */
    private int getNetWork() {
        boolean networkConnected = NetworkState.networkConnected(this);
        boolean isWifi = NetworkState.wifiConnected(this);
        boolean isMobileData = NetworkState.mobileDataConnected(this);
        if (networkConnected) {
            if (isWifi) {
                return 3;
            } else if (isMobileData) {
                return 2;
            }
            return 1;
        } else {
            return 4;
        }

    }


    /**
     * Play, no-buy, buy, trial tag, episode list and close each get their own case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.app_video_freeTie_icon:
                //弹出去支付的dialog
                if (!TextUtils.isEmpty(getUserID())) {
                    showBuyDialog();
                } else {
                    UIHelper.jumpTo(mContext, LoginActivity.class);
                }

                break;
            case R.id.tvPlay:
            case R.id.tvNoBuy:
                // Play and no-buy share this path; network codes 1 and 4 do nothing.
                int netWork = getNetWork();
                if (netWork == 2) {
                    Log.d("showNetWorkDialog", "当前是移动网络，是否继续");
                    // On mobile data the first tap asks for consent, and once consent is saved the
                    // same tap starts playback at once.
                    if (!SharedPreUtil.getIsShowMsgStatusMain()) {
                        showNetWorkDialog("当前使用移动网络，播放将产生流量费用", 2);
                    } else {
                        if (player != null) {
                            player.startPlay();
                            getTaskReward();
                            tvPlay.setVisibility(View.GONE);
                            player.setIsClick(true);
                            isBuy = bean.isBuy();
                            //收费专辑,未购买，收费时间大于0min,新人免费跳转控制
                            if (albumPrice > 0.00 && !isBuy && bean.getList().get(0).isNewFree()) {
                                String watchTime = bean.getList().get(0).getWatchTime();
                                int shichangInt = Integer.parseInt(watchTime);
                                toIntegerChargePage(shichangInt);
                            }
                        }
                    }


                } else if (netWork == 3) {
                    if (player != null) {
                        player.startPlay();
                        getTaskReward();
                        tvPlay.setVisibility(View.GONE);
                        player.setIsClick(true);
                        isBuy = bean.isBuy();
                        //收费专辑,未购买，收费时间大于0min,新人免费跳转控制
                        if (albumPrice > 0.00 && !isBuy && bean.getList().get(0).isNewFree()) {
                            String watchTime = bean.getList().get(0).getWatchTime();
                            int shichangInt = Integer.parseInt(watchTime);
                            toIntegerChargePage(shichangInt);
                        }
                    }

                }
                break;
            case R.id.tvBuy:
                //购买逻辑
                if (!TextUtils.isEmpty(getUserID())) {
                    showBuyDialog();
                } else {
                    UIHelper.jumpTo(mContext, LoginActivity.class);
                }
                break;
            case R.id.app_video_finish:
                //退出页面结束
                finish();
                break;
            case R.id.videoSelectBlues:
                //选集
                //将选集内容用recycleView展示
                ArrayList<String> mData = new ArrayList<>();
                // Episode labels are 1-based, e.g. three episodes give "1", "2", "3".
                for (int i = 0; i < bean.getList().size(); i++) {
                    mData.add("" + (i + 1));
                }
                final LandscapeSelectBluesAdapter landscapeSelectBluesAdapter = new LandscapeSelectBluesAdapter(mContext, mData);
                LandscapeSelectBluesDialog bluesDialog = new LandscapeSelectBluesDialog(mContext, landscapeSelectBluesAdapter);

                bluesDialog.show();

                //设置item的点击监听
                landscapeSelectBluesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The stored index is the value the URL branch later checks to decide on
                        // auto-start, and the new URL request replaces the player.
                        SelectedNavItem.setSlectedNavItem(position);
                        landscapeSelectBluesAdapter.notifyDataSetChanged();
                        //重新发送获取视频地址的接口
                        protocol.getDemandUrl(callBackWealth(false, false), bean.getList().get(position).getVideoId());
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Converts minutes to seconds for the player's trial limit, e.g. 3 becomes 180; it is skipped
     * when the viewer is the album's instructor.
     */
    private void toIntegerChargePage(int shichangInt) {
        if (!getUserID().equals(instructorId)) {
            //设置试看时间
            player.setChargeTie(true, shichangInt * 60);
        }
    }

    //领取代币
    private void getTaskReward() {
        // Runs only while the album's task is not yet collected. taskTime is in minutes, e.g.
        // "1.5" gives 90 seconds and a 90000 ms timer whose finish requests the award with type
        // "3". A taskTime that does not parse is caught, and then no timer starts.
        if (!bean.isGetTask()) {
            //计算播放时间
            try {
                float time = Float.valueOf(bean.getTaskTime()) * 60;
                long time_l = (int) time;
                countDownTimer = new CountDownTimer(time_l * 1000, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        protocol.getAppEveryTaskAward(callBackWealth(false, false), "3", getUserID());
                    }
                }.start();
            } catch (Exception e) {
            }
        }
    }

}
