/*
 * Hosts one live room screen: a header with the instructor's details and a follow toggle, a
 * WebView that runs the room's chat page, and a bar for typing and sending messages. initView
 * builds the category list, requests gift data, binds the views, sets up the WebView with this
 * fragment exposed to scripts as "control", and loads the page. initData then reads the room and
 * instructor ids from the arguments and asks for the instructor's details. Server replies come
 * back through onSuccessCallBack, which picks a branch by request type. The page and the fragment
 * talk both ways: the page calls the annotated bridge methods, and native code calls back by
 * loading javascript: URLs posted to the WebView. userId holds the sentinel "空" when nobody is
 * logged in.
 */
package com.lornerix.wealth.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.AppManager;
import com.lornerix.wealth.base.BaseFragmentTwo;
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
import com.lornerix.wealth.model.event.PushLiveRankEvent;
import com.lornerix.wealth.ui.activity.TeacherIndexActivity;
import com.lornerix.wealth.ui.adapter.HomeRecommendSearchSubFragmentArticleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.NetworkState;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.WindowUtil;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.GiftLiveWindow;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.greenrobot.eventbus.EventBus;

/**
 * initData uses the protocol object that initView creates, so initView has to run first.
 */
public class LiveWatchDetailSubCommentFragment extends BaseFragmentTwo {
    /**
     * Also serves as the key for the loading dialog, which is shown in initView and dismissed when
     * request 78 returns.
     */
    private String TAG = "LiveWatchDetailSubCommentFragment";
    private LinearLayout ll_change_attention, ll_send, ll_content;
    private RelativeLayout rl_head, rl_title,rl_webview;
    private ImageView iv_select, iv_gif, iv_send;
    private CircleImageView iv_head;
    private TextView tv_introduce, tv_title, tv_name, tv_type, tv_change_attention, tv_play_num, tv_attention_num, tv_artical_num, tv_send;
    private EditText edit_msg;
    private WebView webview;
    /**
     * Holds one dialog per caller tag. Showing again under the same tag replaces the stored entry.
     */
    private Map<String, ProgressDialog> progressDialogMap = new HashMap<>();
    private String url;
    private CommonProtocol protocol;
    private double mineMoney;
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;
    private int posi;
    private HomeRecommendSearchSubFragmentArticleAdapter articleAdapter;
    private RecyclerView recycleview_artical;
    private Context context;
    /**
     * Set by the page through userIsGag, and checked before a typed message is sent.
     */
    private boolean isForbit = false;
    private boolean isGif = false;
    /**
     * Stays null until request 92 returns, so tapping the gift button does nothing before then.
     */
    private List<TeacherTextLiveChargeListBean> liveChargeListBeen;
    /**
     * Becomes "空" in initData when nobody is logged in. Every login check tests for null, empty
     * and this sentinel.
     */
    private String userId, roomId, instructorId;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_livewatchdetail_sub_comment;
    }


    public LiveWatchDetailSubCommentFragment() {
    }

    /**
     * The argument keys stored here are the ones initData reads back.
     */
    public static LiveWatchDetailSubCommentFragment newInstant(@NonNull String instructorId, String roomId) {
        LiveWatchDetailSubCommentFragment f = new LiveWatchDetailSubCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("instructorId", instructorId);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Does nothing before initView binds the WebView. Otherwise it wipes the cache, history and
     * form data before each load, so the page always starts fresh.
     */
    public void loadNewUrl(final String url, boolean isShowLoading) {
        if (webview!=null) {
            clearWebCache();
            webview.loadUrl(url);
        }
    }


    /**
     * The work is posted to the UI thread, so callers on any thread can use it. An empty tag
     * returns without showing anything, because without a tag the dialog could never be dismissed.
     */
    public void showProgressDialog(final String message, final String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressDialog dialog;
                dialog = new ProgressDialog(getActivity());
                dialog.setMessage(message);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
                progressDialogMap.put(tag, dialog);
            }
        });
    }


    public void dismissProgressDialog(final String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // The Handler binds to the calling thread's looper, so the caller must be on a looper
        // thread such as the UI thread. The 600 ms delay keeps the dialog up briefly even when
        // data arrives at once. A tag that was never shown is ignored.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialogMap.containsKey(tag)) {
                    ProgressDialog dialog = progressDialogMap.get(tag);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    progressDialogMap.remove(tag);
                }
            }
        }, 600);
    }

    /**
     * 获取直播必要数据对象
     */
    @JavascriptInterface
    public String getTextStudioData() {
        // Called by the page through the "control" bridge. For an anonymous user (empty or "空"),
        // userInfo stays null, and the JSON carries only the instructor and room ids. Gson leaves
        // out null fields by default.
        TeacherTextLiveTwoMsgDataUserInfoBean userInfo = null;
        if (!TextUtils.isEmpty(userId) && !userId.equals("空")) {
            userInfo = new TeacherTextLiveTwoMsgDataUserInfoBean(userId);
            userInfo.setHeadPortrait(SharedPreUtil.getHeardIconPath());
            userInfo.setPetName(SharedPreUtil.getUSER_PET_NAME());
            userInfo.setVip(SharedPreUtil.getUSER_VIP());
            userInfo.setTypeID(SharedPreUtil.getUSER_TYPE_ID());
        }
        TeacherTextLiveTwoMsgDataBean msgsdata = new TeacherTextLiveTwoMsgDataBean(instructorId, roomId, userInfo);
        Gson gson = new Gson();
        //转换成json,赋值给str
        String str = gson.toJson(msgsdata);
        return str;
    }

    /**
     * 用户是否被禁言
     */
    @JavascriptInterface
    public void userIsGag(final boolean isForbid) {
        // Bridge calls arrive on a WebView background thread. This method only writes the flag,
        // and onClick reads it later.
        isForbit = isForbid;
    }

    /**
     * 更新在线人数
     */
    @JavascriptInterface
    public void updateOnlineNmber(final int onlineNum) {
        // The bridge thread must not touch views, so the text change is posted to the view's own
        // thread. For example, 35 becomes "35人在线观看".
        tv_play_num.post(new Runnable() {
            @Override
            public void run() {
                tv_play_num.setText(onlineNum + "人在线观看");
            }
        });
        Log.e("人在线观看", "updateOnlineNmber: " + "执行" + onlineNum);
    }

    /**
     * 本次赠送是否成功
     */
    @JavascriptInterface
    public void giveGiftsState(final boolean isSuccess) {
        // Only a successful gift posts the event that refreshes the ranking list. Other screens
        // receive it through EventBus.
        isGif = isSuccess;
        String money = SharedPreUtil.getUSER_GOLD();
        int money_int = Integer.valueOf(money);
        if (isSuccess) {
            EventBus.getDefault().post(new PushLiveRankEvent(true));//更新排行榜
        }

    }

    /**
     * 将消息传给web
     */
    @JavascriptInterface
    public void appSendNews(final String JsonMsgData) {
        // Two callers use this: the page through the bridge, and the send button. The text is
        // escaped and wrapped in a javascript: URL that calls the page's function of the same
        // name. For example, it's becomes javascript:appSendNews('it\'s').
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl("javascript:appSendNews('" + escapeJsString(JsonMsgData) + "')");
            }
        });
    }

    // escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJsString(String value) {
        // A null value passes through unchanged, and the concatenated script then contains the
        // word null.
        if (value == null) {
            return null;
        }
        // Backslashes must be doubled first. If quotes were escaped first, their new backslashes
        // would be doubled again. The percent sign becomes \x25 so it is not read as a URL escape
        // inside the javascript: URL.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r").replace("%", "\\x25");
    }

    /**
     * 赠送礼物
     */
    @JavascriptInterface
    public void appGiveGifts(final TeacherTextLiveTwoGifDataSubBean data) {
        // Called from the gift window's click listener. The chosen gift is wrapped in an outer
        // bean with the fixed type "1", serialized, and handed to the page's appGiveGifts
        // function.
        TeacherTextLiveTwoGifDataBean msgsData = new TeacherTextLiveTwoGifDataBean("1", data);
        Gson gson = new Gson();
        //转换成json,赋值给str
        final String str = gson.toJson(msgsData);
        long currentTimeMillis = System.currentTimeMillis();

        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl("javascript:appGiveGifts('" + escapeJsString(str) + "')");
            }
        });
    }

    /**
     * 发送图片消息
     * imgHeadUrl : 图片id
     */
    @JavascriptInterface
    public void appSendPicture(final String imgHeadUrl) {
        // Sends the picture id to the page the same way appSendNews sends text: escaped and posted
        // to the WebView thread.
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl("javascript:appSendPicture('" + escapeJsString(imgHeadUrl) + "')");
            }
        });
    }


    /**
     * Assumes the WebView is already bound. loadNewUrl checks for null before calling this.
     */
    public void clearWebCache() {
        webview.clearSslPreferences();//清除ssl证书信息
        webview.clearCache(true);//清除网页缓存
        webview.clearMatches();
        webview.clearHistory();
        webview.clearFormData();
    }

    @Override
    public void initView() {
        // Kept for Glide loading and colour lookups in onSuccessCallBack.
        context = this.getActivity();
        popList = new ArrayList<>();
        // Copies each category stored in the local DAO into popList. A tap on the instructor's
        // head passes this list on.
        TeacherAllTypesDaoDao allTypeDao = EntityManager.getInstance().getTeacherAllTypeDao();
        List<TeacherAllTypesDao> list = allTypeDao.queryBuilder().list();
        for (TeacherAllTypesDao bean : list) {
            popList.add(new DiscoveryFragmentAllTypeListBean(bean.getTypeName(), bean.getTypeID()));
        }
        // The loading dialog appears only when a network is up. Because it is cancelable, the user
        // can close it if request 78 never comes back.
        boolean b = NetworkState.networkConnected(getActivity());
        if (b) {
            showProgressDialog("加载中", TAG);
        }
        userId = SharedPreUtil.getUserId();
        protocol = new CommonProtocol();
        // initData issues the same gift request again.
        protocol.getQDGift(callBackWealth(false, false));

        ll_content = (LinearLayout) findView(R.id.ll_content);
        rl_title = (RelativeLayout) findView(R.id.rl_title);
        rl_head = (RelativeLayout) findView(R.id.rl_head);
        rl_webview = (RelativeLayout) findView(R.id.rl_webview);
        ll_send = (LinearLayout) findView(R.id.ll_send);
        edit_msg = (EditText) findView(R.id.edit_msg);
        tv_send = (TextView) findView(R.id.tv_send);
        iv_gif = (ImageView) findView(R.id.iv_gif);
        iv_head = (CircleImageView) findView(R.id.iv_head);
        tv_title = (TextView) findView(R.id.tv_title);
        tv_name = (TextView) findView(R.id.tv_name);
        tv_type = (TextView) findView(R.id.tv_type);
        tv_change_attention = (TextView) findView(R.id.tv_change_attention);
        iv_select = (ImageView) findView(R.id.iv_select);
        ll_change_attention = (LinearLayout) findView(R.id.ll_change_attention);
        tv_introduce = (TextView) findView(R.id.tv_introduce);
        tv_play_num = (TextView) findView(R.id.tv_play_num);
        tv_attention_num = (TextView) findView(R.id.tv_attention_num);
        webview = (WebView) findView(R.id.webview);
        // Reads the base address from a system property, falls back to a built-in default, and
        // appends a fixed page name.
        url = System.getProperty("wealth.web.url", "https://qz.jxb8.com/") + "Barrage";
        initWebView();
        loadNewUrl(url, false);

        // size the web view area to what is left beside the title, head and send bar
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        ll_send.measure(w, h);
        int ll_sendHeight = ll_send.getMeasuredHeight();
        ll_content.measure(w, h);
        int ll_contentHeight = ll_content.getMeasuredHeight();
        rl_head.measure(w, h);
        int rl_headHeight = rl_head.getMeasuredHeight();
        rl_title.measure(w, h);
        int rl_titleHeight = rl_title.getMeasuredHeight();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_webview.getLayoutParams();
        int statusBarHeight = WindowUtil.getInstance().getStatusBarHeight(context);
        params.height= ll_contentHeight-rl_titleHeight-rl_headHeight-ll_sendHeight-20;
        rl_webview.setLayoutParams(params);

        // Stops parent scrolling containers from taking the WebView's gestures. Returning false
        // still lets the WebView handle the touch itself.
        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((WebView) v).requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }


    @Override
    public void initListener() {
        // The fragment itself is the listener, and onClick picks the action by view id.
        iv_gif.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        iv_head.setOnClickListener(this);
        ll_change_attention.setOnClickListener(this);
    }

    @Override
    public void initData() {
        protocol.getQDGift(callBackWealth(false, false));
        // Swaps an empty id for the sentinel, so the instructor request below always gets a value.
        // getTextStudioData treats the sentinel as anonymous.
        if (TextUtils.isEmpty(userId)) {

            userId = "空";
        }
        Bundle bundle = getArguments();
        roomId = bundle.getString("roomId");
        instructorId = bundle.getString("instructorId");
        // This reply arrives as request type 78 in onSuccessCallBack.
        protocol.getInstructorLiveInfo(callBackWealth(false, false), userId, instructorId);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Request 78 carries the instructor's details. It also closes the loading dialog that
        // initView opened.
        if (reqType == 78) {
            final TeacherVideoLiveDetailBean bean = JsonUtils.getParseJsonToBean(data, TeacherVideoLiveDetailBean.class);
            dismissProgressDialog(TAG);
            tv_title.setText(bean.getStudioTheme());
            tv_name.setText(bean.getName());
            tv_introduce.setText("摘要：" + bean.getStudioLabel());
            tv_type.setText(bean.getTypeName());
            tv_play_num.setText(bean.getVisitQuantity() + "人在线观看");
            tv_attention_num.setText(bean.getFans() + "人关注");
            Glide.with(context).load(bean.getHead()).into(iv_head);
            // An instructorAttention of "1" means the user already follows: gray border and "已关注".
            // Any other value gives the yellow "关注" style.
            if (bean.getInstructorAttention().equals("1")) {
                iv_select.setBackgroundResource(R.mipmap.ic_attention);
                ll_change_attention.setBackgroundResource(R.drawable.border_stroke_gray01_bg);
                tv_change_attention.setText("已关注");
                tv_change_attention.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                iv_select.setBackgroundResource(R.mipmap.ic_index_attention);
                tv_change_attention.setText("关注");
                tv_change_attention.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                ll_change_attention.setBackgroundResource(R.drawable.border_stroke_yello01_bg);
            }


        } else if (reqType == 29) {
            // Request 29 is the follow toggle's result. "1" means now followed, "0" unfollowed,
            // "3" an attempt to follow oneself, and anything else is a failure.
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg1 = msgOrTextMsgBean.getMsg();
            if (msg1.equals("1")) {
                showToast("关注成功");
                iv_select.setBackgroundResource(R.mipmap.ic_attention);
                ll_change_attention.setBackgroundResource(R.drawable.border_stroke_gray01_bg);
                tv_change_attention.setText("已关注");
                tv_change_attention.setTextColor(mContext.getResources().getColor(R.color.black));
            } else if (msg1.equals("3")) {
                showToast("自己不能关注自己");
            } else if (msg1.equals("0")) {
                showToast("取消关注成功");
                iv_select.setBackgroundResource(R.mipmap.ic_index_attention);
                tv_change_attention.setText("关注");
                tv_change_attention.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                ll_change_attention.setBackgroundResource(R.drawable.border_stroke_yello01_bg);
            } else {
                showToast("操作失败");
            }
        } else if (reqType == 92) {
            // Request 92 supplies the list the gift window is built from.
            TeacherTextLiveChargeBean bean = JsonUtils.getParseJsonToBean(data, TeacherTextLiveChargeBean.class);
            liveChargeListBeen = bean.getList();
        }
    }


    /**
     * The pending upload callback from the legacy file chooser. It must receive exactly one value:
     * the picked file, or null when the pick is cancelled.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * The request code that onActivityResult matches to recognise the photo picker's result.
     */
    private final static int FILECHOOSER_PITURE = 888;

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        //设置webview的属性
        webview.addJavascriptInterface(this,"control");
        WebSettings webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置可以访问文件
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置支持缩放
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        // 设置是否隐藏缩放工具
        webSetting.setDisplayZoomControls(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        //启用地理定位
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE makes the page fetch every resource from the network rather than from
        // cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 6.0及以上请求定位权限
        if (Build.VERSION.SDK_INT >= 23) {
            String permissions[] = {Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            List<String> mPermissionList = new ArrayList<>();
            int mRequestCode = 3;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permission);
                }
            }

            if (mPermissionList.size() > 0) {
                ActivityCompat.requestPermissions(getActivity(),
                        mPermissionList.toArray(new String[mPermissionList.size()]), mRequestCode);
            }
        }


        webview.setWebChromeClient(client);
        webview.setWebViewClient(new WebViewClient() {
            // Returning the superclass result lets the WebView open the link itself.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("用户单击超连接", url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }


    WebChromeClient client = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (view.getUrl().startsWith("https://mclient.alipay.com/cashier/mobilepay.htm")) {
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        // Older WebView versions call the openFileChooser variants by name. Both extra-argument
        // forms hand off to the one-argument version.
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // Any earlier pending callback is answered with null first, so the page is not left
            // waiting for it.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }

            mUploadMessage = uploadMsg;
            chooseFile("image/*");
        }


        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return true;
        }
    };


    /**
     * Opens the photo picker for a single photo with the camera hidden. The result returns under
     * FILECHOOSER_PITURE.
     */
    private void chooseFile(String type) {
        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        intent.setPhotoCount(1);
        intent.setShowCamera(false);
        startActivityForResult(intent, FILECHOOSER_PITURE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 9999 or a cancel answers the pending callback with null.
        if (resultCode == 9999 || resultCode == Activity.RESULT_CANCELED) {
            cancelFilePathCallback();
        } else if (requestCode == FILECHOOSER_PITURE && data != null) {
            // The picker returns paths under "SELECTED_PHOTOS". Only the first path is turned into
            // a file Uri for the page.
            ArrayList<String> photos =
                    data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(Uri.fromFile(new File(photos.get(0))));
                mUploadMessage = null;
            }
        }
    }

    /**
     * Answers whichever callback is pending, so the page's file input is released.
     */
    private void cancelFilePathCallback() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        } else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }


    @Override
    public void onClick(View v, int id) {
        Bundle bundle = new Bundle();
        // Every action except tapping the head first checks that a user is logged in.
        switch (v.getId()) {
            case R.id.iv_head:
                bundle.putString("InstructorID", instructorId);
                bundle.putParcelableArrayList("ListSerializablePop", popList);
                // Any open instructor page is closed before a new one starts, leaving a single
                // instance on the stack.
                AppManager.finishActivity(TeacherIndexActivity.class);
                UIHelper.jumpToNewTask(mContext, TeacherIndexActivity.class, bundle);
                break;
            case R.id.tv_send:
                if (userId == null || TextUtils.isEmpty(userId) || userId.equals("空")) {
                    showToast("请先登录");
                } else {
                    // A muted user gets a toast, and the typed text stays in the box.
                    if (isForbit) {
                        showToast("被禁言了");
                        return;
                    }
                    // The raw box text goes to the page, which posts it. The box is then cleared
                    // and the keyboard hidden.
                    appSendNews(edit_msg.getText().toString());
                    edit_msg.setText("");
                    hideSoftInput();
                }
                break;
            case R.id.ll_change_attention:
                if (userId == null || TextUtils.isEmpty(userId) || userId.equals("空")) {
                    showToast("请先登录");
                } else {
                    // The reply comes back as request type 29, which updates the follow button.
                    protocol.getInstructorAttention(callBackWealth(false, false), userId, instructorId, true, "视频直播界面");
                }
                break;
            case R.id.iv_gif:
                if (userId == null || TextUtils.isEmpty(userId) || userId.equals("空")) {
                    showToast("请先登录");
                } else {
                    // The window is built only once request 92 has filled the list. Picking a gift
                    // forwards it to appGiveGifts.
                    if (liveChargeListBeen != null) {
                        giftLiveWindow = new GiftLiveWindow(getActivity(), liveChargeListBeen);
                        giftLiveWindow.setOnGiftClickListener(new GiftLiveWindow.onGiftClickListener() {
                            @Override
                            public void onGiftClick(TeacherTextLiveTwoGifDataSubBean data) {
                                appGiveGifts(data);
                            }
                        });
                    }
                }
                break;
        }
    }

    private void hideSoftInput() {
        // Catching the exception covers the case where no view has focus and getCurrentFocus
        // returns null.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }


    private GiftLiveWindow giftLiveWindow;

    /**
     * Applies the same login test as onClick and shows the login prompt when it fails.
     */
    private void noLogin() {
        if (userId == null || TextUtils.isEmpty(userId) || userId.equals("空")) {
            showToast("请先登录");

        }
    }
}
