/*
 * Runs a video live-room screen. A protocol request loads the instructor's room details, and that
 * response fills the header, builds a PlayerViewLive for the stream and decides whether to start
 * playback. A transparent WebView sits on top and draws the chat and gift barrage. The page reads
 * room and user data through the "control" bridge, and native actions reach the page as
 * javascript: URLs posted to the UI thread. Player callbacks switch the overlay, pick a share
 * layout, open the gift window and start reports, which attach a frame captured through
 * MediaProjection into an ImageReader. A screen wake lock is held while the room is open.
 */
package com.lornerix.wealth.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dou361.ijkplayer.bean.VideoijkBean;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.widget.PlayerViewLive;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityFullScreen;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.EntityManager;
import com.lornerix.wealth.gdbase.TeacherAllTypesDao;
import com.lornerix.wealth.greendao.gen.TeacherAllTypesDaoDao;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.TeacherTextLiveChargeBean;
import com.lornerix.wealth.model.bean.TeacherTextLiveChargeListBean;
import com.lornerix.wealth.model.bean.TeacherTextLiveTwoGifDataBean;
import com.lornerix.wealth.model.bean.TeacherTextLiveTwoGifDataSubBean;
import com.lornerix.wealth.model.bean.TeacherTextLiveTwoMsgDataBean;
import com.lornerix.wealth.model.bean.TeacherTextLiveTwoMsgDataUserInfoBean;
import com.lornerix.wealth.model.bean.TeacherVideoLiveDetailBean;
import com.lornerix.wealth.model.bean.TeacherVideoLiveDetailListBean;
import com.lornerix.wealth.model.event.IsPushTrueOrFalseEvent;
import com.lornerix.wealth.ui.adapter.LiveWatchDetailViewPagerAdapter;
import com.lornerix.wealth.ui.fragment.LiveWatchDetailSubCommentFragment;
import com.lornerix.wealth.ui.fragment.LiveWatchDetailSubRankFragment;
import com.lornerix.wealth.utils.ImageCompressTwoUtil;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.MediaUtils;
import com.lornerix.wealth.utils.NetworkState;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.utils.WindowUtil;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.CommonDialog;
import com.lornerix.wealth.view.GiftLiveWindow;
import com.lornerix.wealth.view.ShareHelper;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses BaseActivityFullScreen for mBundle, findView, callBackWealth, showToast and
 * onSuccessCallBack dispatch. The fields below are shared by the network callback, the player
 * callbacks, the JavaScript bridge and the capture code.
 */
public class LiveWatchDetailActivity extends BaseActivityFullScreen {

    private TabLayout tablayout;
    private ViewPager viewpager;
    /**
     * Index-aligned with title: title.get(i) labels fragments.get(i) in the pager adapter. Both
     * are filled in initView and read in initData, so initView has to run first for the tabs to
     * appear.
     */
    private List<Fragment> fragments;
    private List<String> title = new ArrayList<>();
    private LiveWatchDetailViewPagerAdapter pagerAdapter;
    private Context mContext;
    View rootView;
    private WebView webview;
    private PlayerViewLive player;
    private List<VideoijkBean> list;
    /**
     * Set from the detail response's channel id and used as the only play source in videoWatch.
     */
    private String videoUrl = "";
    private String videoThum = "";
    private String instructorId = "";
    private String roomId = "";
    private EditText edit_msg;
    private boolean isOpenComment = false;
    private CommonProtocol protocol;
    /**
     * Holds "空" instead of null or empty when no user is stored, so login checks compare against
     * that one value.
     */
    private String userId;
    private String titleLive = "";
    /**
     * 1 routes sharing to shareLiveDetail and 2 to shareLiveDetailRight. lanShowMsg flips it along
     * with the overlay's visibility.
     */
    private int shareStute = 1;
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;
    private RelativeLayout rl_top;
    private CircleImageView iv_person1, iv_person2, iv_person3;
    private TextView tv_person1, tv_person2, tv_person3, tv_name;
    private TextView tv_fan_num, tv_person_funnum, tv_change_attention;
    /**
     * Avatar URLs for ranks 1 to 3. A rank missing from the response leaves its field null, and
     * that null is what Glide is asked to load.
     */
    String head1, head2, head3;
    private ImageView iv_select, iv_content;

    private TextView tvNotice, tvNotice2;
    private LinearLayout ll_attention, ll_bg;
    private ImageButton btn_back2;
    //新的分享 所需要的一些参数
    private TeacherVideoLiveDetailBean bean;
    private UMShareListener umShareListener;
    private RelativeLayout rl_error_content;
    private LinearLayout ll_bottom_bar;

    private Context context;
    private View view1;
    private DisplayMetrics metrics;
    /**
     * Real display size in pixels, written by screenShotPrepare. screenShot sizes its buffers and
     * bitmap from these, so they must match the ImageReader that was created with them.
     */
    private int height;
    private int width;
    private RelativeLayout app_video_box;
    private List<TeacherTextLiveChargeListBean> liveChargeListBeen;
    private double mineMoney;
    private int num = 25;

    //举报所需要参数
    private String content = "";
    private ImageReader reader;
    private VirtualDisplay virtualDisplay;
    private CircleImageView iv_head;
    /**
     * 0 means the screen-capture permission has not been requested yet. showDialog raises it to 1
     * on the first request.
     */
    private int initCreenShot = 0;
    private MediaProjection mediaProjection;
    /**
     * Filled by the response for request 34 and sent along with the complaint.
     */
    private String creenshotUrl = "";
    private int currentOrientationKey = 1;
    private MediaProjectionManager projectionManager;
    private PowerManager.WakeLock wakeLock;
    /**
     * Created when the activity is constructed, so it posts to the main thread. onEventABCDThread
     * uses it to delay the report dialog.
     */
    private Handler handler = new Handler();
    private GiftLiveWindow giftLiveWindow;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_live_watch_detail;
    }

    @Override
    public void initView() {
        // onEventABCDThread only receives events after this. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);

        int netWork = getNetWork();

        // 4 is getNetWork's "not connected" code. The dialog it opens offers only buttons that
        // finish the activity.
        if (netWork == 4) {
            showNetWorkDialog("无网络，请连接网络", 4);
        }
        popList = new ArrayList<>();

        // Turns every locally stored teacher type into a popup entry. The list is later passed to
        // TeacherIndexActivity when the head image is tapped.
        TeacherAllTypesDaoDao allTypeDao = EntityManager.getInstance().getTeacherAllTypeDao();
        List<TeacherAllTypesDao> allTypes = allTypeDao.queryBuilder().list();
        for (TeacherAllTypesDao dao : allTypes) {
            popList.add(new DiscoveryFragmentAllTypeListBean(dao.getTypeName()
                    , dao.getTypeID()));
        }

        // Bundle.getString returns null for a missing key, so a missing id replaces the "" default
        // with null.
        if (mBundle != null) {
            instructorId = mBundle.getString("instructorId");
            roomId = mBundle.getString("roomId");
        }
        mContext = this;
        context = this;
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        // Normalises a missing login to the "空" sentinel that every later login check tests.
        if (userId == null || TextUtils.isEmpty(userId)) {
            userId = "空";
        }
        title.add("简介");
        title.add("排行榜");
        // Both replies come back through onSuccessCallBack. The instructor detail reply is the one
        // that builds and starts the player.
        protocol.getInstructorLiveInfo(callBackWealth(false, false), userId, instructorId);
        protocol.getQDGift(callBackWealth(false, false));

        mContext = this;
        fragments = new ArrayList<>();
        fragments.add(LiveWatchDetailSubCommentFragment.newInstant(instructorId, roomId));
        fragments.add(LiveWatchDetailSubRankFragment.newInstant(instructorId));
        getLayoutInflater();
        // Inflates the layout by hand and sets it as the content. This keeps a rootView reference
        // for the layout listener and for PlayerViewLive, and the views below are looked up from
        // it.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_live_watch_detail, null);
        setContentView(rootView);
        ll_attention = findView(R.id.ll_attention);
        tablayout = rootView.findViewById(R.id.tablayout);
        viewpager = rootView.findViewById(R.id.viewpager);
        rl_top = rootView.findViewById(R.id.rl_top);
        edit_msg = rootView.findViewById(R.id.edit_msg);
        rl_error_content = rootView.findViewById(R.id.rl_error_content);
        iv_head = rootView.findViewById(R.id.iv_head);
        //排行榜
        iv_person1 = rootView.findViewById(R.id.iv_person1);
        iv_person2 = rootView.findViewById(R.id.iv_person2);
        iv_person3 = rootView.findViewById(R.id.iv_person3);
        tv_name = rootView.findViewById(R.id.tv_name);
        tv_person3 = rootView.findViewById(R.id.tv_person3);
        tv_person2 = rootView.findViewById(R.id.tv_person2);
        tv_person1 = rootView.findViewById(R.id.tv_person1);

        tv_fan_num = rootView.findViewById(R.id.tv_fan_num);
        tv_person_funnum = rootView.findViewById(R.id.tv_person_funnum);
        tv_change_attention = rootView.findViewById(R.id.tv_change_attention);

        iv_select = rootView.findViewById(R.id.iv_select);

        rl_error_content = rootView.findViewById(R.id.rl_error_content);
        ll_bottom_bar = rootView.findViewById(R.id.ll_bottom_bar);
        btn_back2 = rootView.findViewById(R.id.btn_back2);
        view1 = rootView.findViewById(R.id.view1);
        tvNotice = rootView.findViewById(R.id.tv_notice);
        tvNotice2 = rootView.findViewById(R.id.tv_notice2);

        tablayout.post(new Runnable() {
            @Override
            public void run() {
                //设置下划线的宽跟随字体的宽，50 为偏移量，可根据实体情况调整到合适数值
                Utils.setIndicator(tablayout, 50, 50);
            }
        });
        ll_bg = rootView.findViewById(R.id.ll_bg);

        app_video_box = rootView.findViewById(R.id.app_video_box);


        webview = findView(R.id.webview);
        // The page address is taken from the system property "wealth.web.url" when it is set,
        // otherwise from the built-in base, with "Barrage" appended.
        url = System.getProperty("wealth.web.url", "https://barrage.example/") + "Barrage";
        initWebView();
        loadNewUrl(url, false);


        // Runs on every layout pass. For example, a root view of 2340 px with content of 1500 px
        // gives a difference of 840, which is above 100, so the navigation bar is shown.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 计算根布局与可用布局高度差值
                int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
                if (heightDiff > 100) {
                    // 显示Nav Bar visible
                    rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                } else {
                    // 隐藏Navigation
                    rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            }
        });

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Keeps the screen on and bright while the stream plays.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "liveTAG");
        // 多次acquire只需一次release即可释放
        wakeLock.setReferenceCounted(false);
        // onResume calls this again. The lock is not reference counted, so repeated acquires need
        // only the single release in onDestroy or onBackPressed.
        wakeLock.acquire();

        // On a successful share it reports the share with type "3" and the instructor id and link
        // from bean. Sharing therefore needs the detail response to have arrived.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                //分享接口
                protocol.getQDAppShare(callBackWealth(false, false)
                        , "3", bean.getInstructorID()
                        , bean.getShareLink());
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                showToast(share_media.toString() + "-----" + throwable.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
    }

    @JavascriptInterface
    public String getTextStudioData(){
        TeacherTextLiveTwoMsgDataUserInfoBean userInfo = null;
        if (!TextUtils.isEmpty(userId) && !userId.equals("空")){
            userInfo = new TeacherTextLiveTwoMsgDataUserInfoBean(userId);
            userInfo.setHeadPortrait(SharedPreUtil.getHeardIconPath());
            userInfo.setPetName(SharedPreUtil.getUSER_PET_NAME());
            userInfo.setVip(SharedPreUtil.getUSER_VIP());
            userInfo.setTypeID(SharedPreUtil.getUSER_TYPE_ID());
        }
        TeacherTextLiveTwoMsgDataBean msgData = new TeacherTextLiveTwoMsgDataBean(instructorId, roomId, userInfo);
        Gson gson = new Gson();
        return gson.toJson(msgData);
    }

    /**
     * When the message contains "连接网络" (the offline case), the positive button reads "退出" and
     * finishes the activity. Otherwise it reads "继续". For example, a mobile-data warning with
     * netWork 2 shows "继续", which starts the player. "取消" always finishes the activity.
     */
    private void showNetWorkDialog(String title, int netWork) {
        CommonDialog.Builder builder_exit = new CommonDialog.Builder(this);
        builder_exit.setMessage(title);
        String pos = "继续";
        if (title.contains("连接网络")) {
            pos = "退出";
        }
        builder_exit.setPositiveButton(pos, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (title.contains("连接网络")) {
                    finish();
                }
                // The player exists by this point, because the netWork 2 dialog is only shown from
                // onSuccessCallBack after videoWatch.
                if (netWork == 2) {
                    player.startPlay();
                }
            }
        });

        builder_exit.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        CommonDialog commonDialog_exit = builder_exit.create();
        commonDialog_exit.setCanceledOnTouchOutside(true);
        commonDialog_exit.show();
    }

    /**
     * Wi-Fi takes priority: connected with Wi-Fi gives 3, connected with mobile data gives 2,
     * connected some other way gives 1, and no connection gives 4.
     */
    private int getNetWork() {

        boolean connected = NetworkState.networkConnected(this);
        boolean wifi = NetworkState.wifiConnected(this);
        boolean mobile = NetworkState.mobileDataConnected(this);

        if (connected) {
            if (wifi) {
                return 3;
            } else if (mobile) {
                return 2;
            }
            return 1;
        }
        return 4;
    }


    /**
     * Clears the WebView caches and history before each load so the page is fetched fresh. Does
     * nothing while webview is null.
     */
    public void loadNewUrl(String url, boolean showLoading) {
        if (null != webview) {
            clearWebCache();
            webview.loadUrl(url);
        }
    }
    // The page calls these on its bridge thread; the WebView is driven from the UI thread only.
    @JavascriptInterface
    public void appSendNews(final String msg){
        // Bridge methods can be invoked off the UI thread, so loadUrl is posted to the WebView's
        // own thread.
        webview.post(new Runnable() {
            @Override
            public void run() {
                // JSONObject.quote produces a quoted, escaped JavaScript string literal. Replacing
                // % with \x25 stops a literal percent sign from being read as a URL escape when
                // the javascript: URL loads. For example, "50% off" reaches the page as "50\x25
                // off".
                webview.loadUrl("javascript:appSendNews(" + JSONObject.quote(msg).replace("%", "\\x25") + ")");
            }
        });
    }

    @JavascriptInterface
    public void isOpenCom(final boolean isOpenComment){
        webview.post(new Runnable() {
            @Override
            public void run() {
                // The boolean is passed as the quoted string 'true' or 'false', not as a
                // JavaScript boolean.
                webview.loadUrl("javascript:barrageShow('"+isOpenComment+"')");
            }
        });
    }

    @JavascriptInterface
    public void appGiveGifts(TeacherTextLiveTwoGifDataSubBean bean){
        TeacherTextLiveTwoGifDataBean gifData = new TeacherTextLiveTwoGifDataBean("1", bean);
        Gson gson = new Gson();
        final String toJson = gson.toJson(gifData);
        long l = System.currentTimeMillis();
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl("javascript:appGiveGifts('"+toJson+"')");
            }
        });
    }

    private String url;

    /**
     * Clears SSL choices, the disk cache, find-in-page highlights, back history and saved form
     * data. initWebView also sets LOAD_NO_CACHE, so each page load starts clean.
     */
    public void clearWebCache() {
        webview.clearSslPreferences();
        webview.clearCache(true);
        webview.clearMatches();
        webview.clearHistory();
        webview.clearFormData();
    }

    /**
     * Builds a path directly under the external storage root by joining it to name with the
     * platform separator.
     */
    private String getLocalVideoPath(String name) {
        String path;
        String sdCard;
        sdCard = Environment.getExternalStorageDirectory().getPath();
        path = sdCard + File.separator + name;
        return path;
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);

        if (reqType == 78) {

            // This reply fills the header and notice, records the thumbnail and stream id, builds
            // the player and then decides whether to autoplay.
            bean = JsonUtils.getParseJsonToBean(data, TeacherVideoLiveDetailBean.class);
            titleLive = bean.getName() + "直播";
            videoThum = bean.getVideoImgUrl();
            rl_error_content.setVisibility(View.GONE);
            videoUrl = bean.getChannelID();
            tv_name.setText(bean.getName());
            tv_fan_num.setText("粉丝数：" + bean.getFans() + "人");
            tv_person_funnum.setText("" + bean.getVisitQuantity());

            tvNotice.setText(bean.getNotice());
            tvNotice2.setText(bean.getNotice());
            tvNotice.setSelected(true);
            String isConcern = bean.getInstructorAttention();

            List<TeacherVideoLiveDetailListBean> list = bean.getList();
            // Only rankings 1, 2 and 3 are kept. If two entries share a ranking, the later one
            // overwrites the earlier.
            if (list != null && list.size() > 0) {
                for (TeacherVideoLiveDetailListBean listBean : list) {
                    if (listBean.getRanking() == 1) {
                        head1 = listBean.getHeadPortrait();
                    } else if (listBean.getRanking() == 2) {
                        head2 = listBean.getHeadPortrait();
                    } else if (listBean.getRanking() == 3) {
                        head3 = listBean.getHeadPortrait();
                    }
                }
            } else {
                // An empty or missing list hides all three podium slots. A non-empty list leaves
                // all three visible even when some ranks are absent.
                iv_person1.setVisibility(View.GONE);
                iv_person2.setVisibility(View.GONE);
                iv_person3.setVisibility(View.GONE);
                tv_person1.setVisibility(View.GONE);
                tv_person2.setVisibility(View.GONE);
                tv_person3.setVisibility(View.GONE);
            }
            // "1" is shown as already followed, using a gray border and white "已关注". Any other
            // value shows the yellow "关注" button.
            if (isConcern.equals("1")) {
                iv_select.setBackgroundResource(R.mipmap.ic_attention);
                ll_attention.setBackgroundResource(R.drawable.border_stroke_gray01_bg);
                tv_change_attention.setText("已关注");
                tv_change_attention.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                iv_select.setBackgroundResource(R.mipmap.ic_index_attention);
                tv_change_attention.setText("关注");
                tv_change_attention.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                ll_attention.setBackgroundResource(R.drawable.border_stroke_yello01_bg);
            }
            Glide.with(context).load(bean.getHead()).into(iv_head);
            Glide.with(context).load(head1).into(iv_person1);
            Glide.with(context).load(head2).into(iv_person2);
            Glide.with(context).load(head3).into(iv_person3);
            // Must run before startPlay below, because videoWatch is what creates player.
            videoWatch();
            int netWork = getNetWork();

            // Mobile data asks first; Wi-Fi starts at once. Code 1 does neither, so playback waits
            // for the user.
            if (netWork == 2) {
                showNetWorkDialog("当前是移动网络，是否继续", 2);
            } else if (netWork == 3) {
                player.startPlay();
            }
        } else if (reqType == 29) {
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
        } else if (reqType == 79) {
            //举报接口，只有成功与失败
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // The reply's msg is "1" on success; any other value is shown as failure.
            if (bean.getMsg().equals("1")) {
                showToast("举报成功");
            } else {
                showToast("举报失败,稍后重试");
            }
        } else if (reqType == 34) {

            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // Kept so the next complaint can carry the uploaded screenshot reference.
            creenshotUrl = bean.getMsg();

        } else if (reqType == 92) {
            TeacherTextLiveChargeBean bean = JsonUtils.getParseJsonToBean(data, TeacherTextLiveChargeBean.class);
            // rewardLive opens the gift window only once this list is non-null.
            liveChargeListBeen = bean.getList();
        }
    }

    /**
     * Builds a one-entry play list labelled "高清" from videoUrl. The anonymous subclass makes the
     * orientation toggle always hide the stream switcher and use duration-orientation mode 1.
     */
    private void videoWatch() {
        list = new ArrayList<>();
        final VideoijkBean videoBean = new VideoijkBean();
        videoBean.setStream("高清");
        videoBean.setUrl(videoUrl);
        list.add(videoBean);

        player = new PlayerViewLive(this, rootView) {
            @Override
            public PlayerViewLive toggleProcessDurationOrientation() {
                hideSteam(true);
                return setProcessDurationOrientation(1);
            }

            @Override
            public PlayerViewLive setPlaySource(List<VideoijkBean> list) {

                return super.setPlaySource(list);
            }
        };
        player.setTitle(titleLive)
                .setProcessDurationOrientation(1)
                .setScaleType(1)
                .forbidTouch(false)
                .hideSteam(true)
                .hideCenterPlayer(true)
                .showThumbnail(new OnShowThumbnailListener() {
                    @Override
                    public void onShowThumbnail(ImageView ivThumbnail) {
                        Glide.with(mContext)
                                .load(videoThum)
                                .placeholder(R.color.cl_default)
                                .error(R.color.cl_error)
                                .into(ivThumbnail);
                    }
                })
                .setPlaySource(list)
                .setChargeTie(false, 60);
        // The callback is registered through a static setter on PlayerViewLive, so it replaces
        // whatever callback was registered before.
        PlayerViewLive.setMsgCallBack(new PlayerViewLive.MsgCallBack() {
            @Override
            public void closeMsg(boolean isSmall) {
                // In the small player layout the barrage overlay is hidden; otherwise it is shown.
                if (isSmall) {
                    webview.setVisibility(View.GONE);
                } else {
                    webview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void sendMsg(String msg) {

                // Only logged-in users reach the page; everyone else gets "请先登录".
                if (userId != null
                        && !TextUtils.isEmpty(userId)
                        && !userId.equals("空")) {
                    appSendNews(msg);
                } else {
                    showToast("请先登录");
                }
            }

            @Override
            public void lanShowMsg(boolean isShow) {

                // Besides toggling the overlay, this sets the share layout: a visible overlay
                // selects the right-side share panel (2), a hidden one the default panel (1).
                if (isShow) {
                    webview.setVisibility(View.VISIBLE);
                    shareStute = 2;
                } else {
                    webview.setVisibility(View.GONE);
                    shareStute = 1;
                }
            }

            @Override
            public void reportLive() {
                if (userId != null
                        && !TextUtils.isEmpty(userId)
                        && !userId.equals("空")) {
                    showDialog();
                } else {
                    showToast("请先登录");
                }

            }

            @Override
            public void shareLive() {

                // Unlike aboutMore, this path does not check login before sharing.
                if (shareStute == 1) {
                    shareLiveDetail();
                } else {
                    shareLiveDetailRight();
                }
            }

            @Override
            public void rewardLive() {
                if (userId != null
                        && !TextUtils.isEmpty(userId)
                        && !userId.equals("空")) {
                    // If the gift list has not loaded yet, nothing opens and no message is shown.
                    if (liveChargeListBeen != null) {
                        giftLiveWindow = new GiftLiveWindow(LiveWatchDetailActivity.this, liveChargeListBeen);
                        giftLiveWindow.setOnGiftClickListener(new GiftLiveWindow.onGiftClickListener() {
                            @Override
                            public void onGiftClick(TeacherTextLiveTwoGifDataSubBean subBean) {
                                appGiveGifts(subBean);
                            }
                        });
                    }
                } else {
                    showToast("请先登录");
                }
            }

            @Override
            public void aboutMore() {
                // Same layout choice as shareLive, but only after the login check.
                if (userId != null
                        && !TextUtils.isEmpty(userId)
                        && !userId.equals("空")) {
                    if (shareStute == 1) {
                        shareLiveDetail();
                    } else {
                        shareLiveDetailRight();
                    }
                } else {
                    showToast("请先登录");
                }
            }

            @Override
            public void orientationStatus(int status) {
                // Any open gift window is dismissed on rotation. Status 2 is landscape, which
                // shows the top bar and scrolling notice.
                if (giftLiveWindow != null) {
                    giftLiveWindow.dismiss();
                }
                if (status == 2) {//横屏显示
                    tvNotice2.setVisibility(View.VISIBLE);
                    tvNotice2.setSelected(true);
                    rl_top.setVisibility(View.VISIBLE);
                } else {
                    tvNotice2.setVisibility(View.GONE);
                    tvNotice2.setSelected(false);
                    rl_top.setVisibility(View.GONE);

                }
            }

            @Override
            public void isLandscapeShowBar(int status, boolean isShow) {
                // The top bar and notice appear only when landscape and isShow are both true; any
                // other pair hides them.
                if ((status == 2 && isShow)) {//横屏显示
                    rl_top.setVisibility(View.VISIBLE);
                    tvNotice2.setVisibility(View.VISIBLE);
                    tvNotice2.setSelected(true);
                } else {
                    rl_top.setVisibility(View.GONE);
                    tvNotice2.setVisibility(View.GONE);
                    tvNotice2.setSelected(false);
                }
            }
        });
    }

    /**
     * Builds a web share card from the detail bean, with studio theme as title, video image as
     * thumbnail and label as description. It differs from shareLiveDetailRight only in calling
     * ShareHelper.showShareTwo.
     */
    private void shareLiveDetail() {
        UMImage umImage = new UMImage(this, bean.getVideoImgUrl());
        UMWeb weburl2 = new UMWeb(bean.getShareLink());
        weburl2.setTitle(bean.getStudioTheme());
        weburl2.setThumb(umImage);
        weburl2.setDescription(bean.getStudioLabel());

        ShareHelper.showShareTwo(this
                , weburl2
                , bean.getStudioLabel()
                , bean.getStudioID()
                , bean.getInstructorID()
                , "直播室"
                , umShareListener);
    }

    private void shareLiveDetailRight() {

        UMImage umImage = new UMImage(this, bean.getVideoImgUrl());
        UMWeb weburl2 = new UMWeb(bean.getShareLink());
        weburl2.setTitle(bean.getStudioTheme());
        weburl2.setThumb(umImage);
        weburl2.setDescription(bean.getStudioLabel());

        ShareHelper.showShareRight(this
                , weburl2
                , bean.getStudioLabel()
                , bean.getStudioID()
                , bean.getInstructorID()
                , "直播室"
                , umShareListener);

    }


    /**
     * On the first call this only starts the screen-capture permission request (code 876), and the
     * dialog is not shown. Later calls show it. The screenshot attempt runs either way. Any
     * exception, for example before a capture has been prepared, is printed, and the dialog then
     * has no image.
     */
    public void showDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_live_report, null);
        iv_content = layout.findViewById(R.id.iv_content);
        ImageView ivContent2 = layout.findViewById(R.id.iv_content2);
        builder.setView(layout);
        final android.support.v7.app.AlertDialog dlg = builder.create();
        int[] viewLocationArray = new int[2];
        app_video_box.getLocationOnScreen(viewLocationArray);
        if (initCreenShot == 0) {

            projectionManager = (MediaProjectionManager) getSystemService(
                    Context.MEDIA_PROJECTION_SERVICE);
            startActivityForResult(
                    projectionManager.createScreenCaptureIntent(), 876);
            initCreenShot++;
        } else {
            dlg.show();
        }
        try {
            String shot = screenShot();
            Log.e("LiveWatchDetail-----", shot);
            // The screenshot file path is loaded into the dialog's preview image.
            Glide.with(this).load(shot).into(iv_content);
        } catch (Exception e) {
            e.printStackTrace();
        }


        TextView tv_sure = layout.findViewById(R.id.tv_sure);
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
        EditText edit_content = layout.findViewById(R.id.edit_content);
        final RadioButton rbt_dishu = layout.findViewById(R.id.rbt_dishu);
        final RadioButton rbt_seqing = layout.findViewById(R.id.rbt_seqing);
        final RadioButton rbt_saorao = layout.findViewById(R.id.rbt_saorao);
        final RadioButton rbt_weifa = layout.findViewById(R.id.rbt_weifa);

        // Clears all four boxes, then checks only the one that fired with isChecked true and
        // records its category text.
        CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rbt_dishu.setChecked(false);
                rbt_seqing.setChecked(false);
                rbt_saorao.setChecked(false);
                rbt_weifa.setChecked(false);
                if (isChecked) {
                    switch (buttonView.getId()) {
                        case R.id.rbt_dishu:
                            content = "版权";
                            rbt_dishu.setChecked(true);
                            break;
                        case R.id.rbt_saorao:
                            content = "反动";
                            rbt_saorao.setChecked(true);
                            break;
                        case R.id.rbt_weifa:
                            content = "暴恐";
                            rbt_weifa.setChecked(true);
                            break;
                        case R.id.rbt_seqing:
                            content = "色情";
                            rbt_seqing.setChecked(true);
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        rbt_saorao.setOnCheckedChangeListener(checkedChangeListener);
        rbt_seqing.setOnCheckedChangeListener(checkedChangeListener);
        rbt_weifa.setOnCheckedChangeListener(checkedChangeListener);
        edit_content.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Typing any text unchecks every box, but the last chosen content stays set.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
                if (!TextUtils.isEmpty(wordNum)) {
                    rbt_dishu.setChecked(false);
                    rbt_seqing.setChecked(false);
                    rbt_saorao.setChecked(false);
                    rbt_weifa.setChecked(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        // Sends userId, the chosen category, the instructor and room ids, and the last uploaded
        // screenshot reference, then closes the dialog.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                protocol.getQDComplaint(callBackWealth(false, false), userId
                        , content
                        , instructorId
                        , "视频直播室"
                        , roomId
                        , creenshotUrl);
            }
        });
    }

    /**
     * Forwards every result to Umeng first so share callbacks still fire. Code 876 is the capture
     * permission requested in showDialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (requestCode == 789) {

        } else if (requestCode == 876) {//截图
            // The grant result turns into a MediaProjection, then screenShotPrepare builds the
            // capture surface for it.
            mediaProjection = projectionManager.getMediaProjection(resultCode, data);
            mediaProjection = mediaProjection;
            screenShotPrepare();

        }
    }

    /**
     * Does nothing until a projection exists. It releases any earlier VirtualDisplay and
     * ImageReader before making new ones at the real display size. That matters because
     * onConfigurationChanged calls it again after rotation, swapping width and height.
     */
    protected void screenShotPrepare() {
        if (mediaProjection != null) {
            WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            metrics = new DisplayMetrics();
            display.getRealMetrics(metrics);
            Point point = new Point();
            display.getRealSize(point);
            width = point.x;
            height = point.y;
            if (virtualDisplay != null) {
                virtualDisplay.release();
            }
            if (reader != null) {
                reader.close();
            }
            // RGBA_8888 with room for one image. acquireLatestImage in screenShot then always sees
            // the newest mirrored frame.
            reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1);
            virtualDisplay = mediaProjection.createVirtualDisplay("ScreenShotDemo",
                    width, height, metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, null);

        }
    }

    /**
     * Copies the latest frame into a bitmap and saves it as a JPEG under Utils.video_path, named
     * by the current time in milliseconds, then returns the path.
     */
    public String screenShot() {
        Image image = reader.acquireLatestImage();
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer buffer = planes[0].getBuffer();
        int rowStride = planes[0].getRowStride();
        // The plane may pad each row, so the raw copy is sized with rowStride rather than width ×
        // 4.
        byte[] oldBuffer = new byte[height * rowStride];
        buffer.get(oldBuffer);

        byte[] newBuffer = new byte[width * 4 * height];

        int[] viewLocationArray = new int[2];

        int screenWidth = WindowUtil.getInstance().getScreenWidth(this);
        int screenHeight = WindowUtil.getInstance().getScreenHeight(this);

        app_video_box.getWidth();

        int viewHeight = app_video_box.getHeight();
        int currentOrientation = player.getCurrentOrientation();

        Bitmap bitmap = Bitmap.createBitmap(metrics, width, height, Bitmap.Config.ARGB_8888);
        app_video_box.getLocationOnScreen(viewLocationArray);

        // For example, with width 1080 each row holds 4320 pixel bytes. If rowStride is 4352, the
        // 32 padding bytes at the end of each source row are skipped, giving the tightly packed
        // layout copyPixelsFromBuffer expects.
        for (int i = 0; i < height; i++) {// 按行复制像素，去掉每行末尾的填充字节
            System.arraycopy(oldBuffer, i * rowStride, newBuffer, width * i * 4, width * 4);
        }

        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(newBuffer));
        // Closed once its bytes are copied out, so the one-image reader can take the next frame.
        image.close();

        String path = Utils.video_path + System.currentTimeMillis() + ".jpg";
        Log.e("LiveWatchDetail-----", path);
        ImageCompressTwoUtil.saveBitmapFilePath(bitmap, path);
        return path;

    }

    /**
     * Pauses playback and mutes audio focus while the screen is in the background; onResume undoes
     * both.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.onPause();
        }
        MediaUtils.muteAudioFocus(mContext, true);
    }


    /**
     * Re-acquires the wake lock. Because the lock is not reference counted, repeated acquires
     * leave a single hold.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (player != null) {
            player.onResume();
        }
        MediaUtils.muteAudioFocus(mContext, false);
        if (wakeLock != null) {
            wakeLock.acquire();
        }
    }

    /**
     * Tears down in turn the event subscription, the player, the gift window, the share listener
     * reference, the wake lock and then the capture chain: the display, then the reader, then the
     * projection.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();

        EventBus.getDefault().unregister(this);
        if (player != null) {
            player.onDestroy();
        }
        if (giftLiveWindow != null) {
            giftLiveWindow.dismiss();
        }

        umShareListener = null;
        if (wakeLock != null) {
            wakeLock.release();
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
        }
        if (reader != null) {
            reader.close();
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
        }

    }

    /**
     * Rebuilds the capture surface at the new size, then lets the player relayout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        screenShotPrepare();
        if (player != null) {
            player.onConfigurationChanged(newConfig);
        }
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // After this step and the ones below, the window ends up with FLAG_FULLSCREEN set and
            // FLAG_LAYOUT_NO_LIMITS cleared in portrait.
            lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The player gets the back press first, for example to leave landscape. Only when it does not
     * consume it does the activity go back and release the wake lock.
     */
    @Override
    public void onBackPressed() {
        if (player == null || !player.onBackPressed()) {
            super.onBackPressed();
            if (wakeLock != null) {
                wakeLock.release();
            }
        }
    }

    @Override
    public void initBeforeContent() {

    }

    @Override
    public void onClick(View v, int id) {

    }

    /**
     * Both follow buttons send the same attention request, tagged with this screen's source label.
     * The head image opens the instructor page with the cached type list.
     */
    @Override
    public void onClick(View v) {

        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.iv_head:
                bundle.putString("InstructorID", instructorId);
                bundle.putParcelableArrayList("ListSerializablePop", popList);
                UIHelper.jumpTo(mContext, TeacherIndexActivity.class, bundle);
                break;
            case R.id.ll_attention:
                protocol.getInstructorAttention(callBackWealth(false, false), userId, instructorId
                        , true, "视频直播观看详情页");
                break;
            case R.id.btn_back2:
                finish();
                break;
            case R.id.ll_change_attention:
                protocol.getInstructorAttention(callBackWealth(false, false), userId, instructorId
                        , true, "视频直播观看详情页");
                break;
        }

    }

    @Override
    public void initListener() {
        ll_attention.setOnClickListener(this);
        btn_back2.setOnClickListener(this);

        // The IME send action hides the keyboard, pushes the typed text to the page and clears the
        // field. Empty text is sent as well.
        edit_msg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean result = false;

                if (actionId == EditorInfo.IME_ACTION_SEND) {

                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    String msg = edit_msg.getText().toString();
                    appSendNews(msg);
                    edit_msg.setText("");

                    result = true;
                }
                return result;
            }
        });
    }

    /**
     * Keeps every tab page alive: with two titles the offscreen limit is 2.
     */
    @Override
    public void initData() {


        pagerAdapter = new LiveWatchDetailViewPagerAdapter(getSupportFragmentManager(), fragments, title);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setOffscreenPageLimit(title.size());
        tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);


    }

    /**
     * Reads the TabLayout's private mTabStrip by reflection, then gives each tab equal weight with
     * the given dip margins. For example, 50 dp on a density-3.0 screen becomes 150 px on each
     * side.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Delivered on the main thread. When the event says push, the report dialog opens one second
     * later through handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(final IsPushTrueOrFalseEvent event) {
        if (event.isPush()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showDialog();
                }
            }, 1000);
        }
    }

    /**
     * Shows the login prompt for a missing or "空" user id and does nothing else.
     */
    private void noLogin() {

        if (userId == null
                || TextUtils.isEmpty(userId)
                || userId.equals("空")) {
            showToast("请先登录");
        }
    }


    /**
     * Chrome client for the barrage page. Geolocation prompts are granted for the requesting
     * origin without remembering the choice.
     */
    WebChromeClient client = new WebChromeClient() {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            //授权给当前请求的页面给与定位权限
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            if (webView.getUrl().startsWith("https://mclient.alipay.com/cashier/mobilepay.htm")) {

            }
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            openFileChooser(valueCallback);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            openFileChooser(valueCallback);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the file chooser request has been handled here.
            return true;
        }
    };

    /**
     * Sets up the barrage overlay: a transparent background so the video shows through, the
     * "control" bridge that the page's calls to getTextStudioData and the rest go through,
     * JavaScript and DOM storage on, and no page caching. On Android M and above, missing location
     * permissions are requested with code 3.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        webview.setBackgroundColor(Color.parseColor("#00000000"));

        webview.addJavascriptInterface(this, "control");

        WebSettings webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true);//允许JS执行
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存的网页
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            String[] permissionsArray = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
            };
            List<String> permissionsList = new ArrayList<>();
            int REQUEST_CODE_ASK_PERMISSIONS = 3;
            for (String permission : permissionsArray) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(permission);
                }
            }
            if (permissionsList.size() > 0) {
                ActivityCompat.requestPermissions(this,
                        permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
            }
        }
        webview.setWebChromeClient(client);
        // These overrides only log clicked links and otherwise defer to the default behaviour.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                Log.i("用户单击超连接", s);
                return super.shouldOverrideUrlLoading(webView, s);
            }


            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

        });
    }

}
