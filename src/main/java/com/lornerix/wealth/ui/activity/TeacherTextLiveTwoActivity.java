/*
 * Hosts a web-based text live room in a WebView and connects it to native code. initView reads
 * instructorId and roomId from the launching bundle, loads the TextStudio page, and registers this
 * activity as the script object "control". The page uses that object to fetch session data and to
 * report gag and gift state. Native actions (sending text, picking a picture, giving a gift,
 * sharing) are pushed back into the page by posting javascript: URLs to the WebView. Server
 * replies come into onSuccessCallBack keyed by request type: 92 fills the gift list, 114 sets the
 * share address, and 34 returns an uploaded image address that is forwarded to the page.
 */
package com.lornerix.wealth.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.TeacherTextLiveChargeBean;
import com.lornerix.wealth.model.bean.TeacherTextLiveChargeListBean;
import com.lornerix.wealth.model.bean.TeacherTextLiveShareUrlBean;
import com.lornerix.wealth.model.bean.TeacherTextLiveTwoGifDataBean;
import com.lornerix.wealth.model.bean.TeacherTextLiveTwoGifDataSubBean;
import com.lornerix.wealth.model.bean.TeacherTextLiveTwoMsgDataBean;
import com.lornerix.wealth.model.bean.TeacherTextLiveTwoMsgDataUserInfoBean;
import com.lornerix.wealth.ui.adapter.TeacherTextLiveRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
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
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * 文字直播
 */

public class TeacherTextLiveTwoActivity extends BaseActivity {

    ImageButton btn_back;
    private LinearLayout ll_send;
    private TextView tv_more;
    private EditText edit_msg;
    private TextView tv_send;
    private ImageView iv_send;
    private ImageView iv_gif, iv_picture;
    private String userId;
    private WebView webview;
    private View parent;
    private PopupWindow popWindow;
    private GiftLiveWindow giftLiveWindow;
    /**
     * Url stays null until reply 114 arrives, and the tv_more click requests it again while it is
     * still empty.
     */
    private String url = "", Url;
    /**
     * Copied from the bundle in initView. Bundle.getString yields null for a missing key, so a
     * missing key also overwrites the empty-string defaults of studioTheme and liveName with null.
     */
    private String instructorId, roomId, studioTheme = "", liveName = "";
    /**
     * Starts at 0 and is subtracted from the stored gold in giveGiftsState when the page reports a
     * successful gift.
     */
    private int price = 0;
    /**
     * The page writes this flag through userIsGag on the bridge thread, and the iv_send click
     * reads it on the UI thread.
     */
    private boolean isForbit = false;//默认未被禁言
    private boolean isGif = false;//默认未被打赏
    /**
     * Request code shared by the picture button and chooseFile. onActivityResult uploads the
     * chosen photo only when this code comes back.
     */
    private static final int FILECHOOSER_PITURE = 888;
    private static final int FILECHOOSER_RESULTCODE = 9;
    private static int CHOOSER_PITURE = 0x91;
    private String imgHeadUrl = "";
    private TeacherTextLiveRecycleAdapter adapterGif;
    private MsgOrTextMsgBean msgOrTextMsg;
    private List<TeacherTextLiveChargeListBean> liveChargeListBeen;
    /**
     * Passed to ShareHelper. Only a completed share does anything: it reports the share to the
     * server with type "4" and the server share address.
     */
    private UMShareListener umShareListener;
    private double mineMoney;
    private CommonProtocol protocol;
    private TeacherTextLiveChargeListBean pos = null;

    /**
     * Skips the update when the layout has no tv_title view.
     */
    @Override
    protected void setPageTitle(String title) {
        TextView tvTitle = findView(R.id.tv_title);
        if (tvTitle != null) tvTitle.setText(title);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_teacher_text_live_two;
    }

    /**
     * Does nothing until initView has bound webview. Otherwise it wipes caches and history through
     * clearWebCache, so each load starts from a fresh page.
     */
    public void loadNewUrl(String url, boolean showLoading) {
        if (webview != null) {
            clearWebCache();
            webview.loadUrl(url);
        }
    }

    /**
     * Order matters here. The bundle fields must be read before the share-address request (reply
     * 114) uses instructorId. webview must be found before initWebView wires the bridge and before
     * the first loadNewUrl.
     */
    @Override
    public void initView() {
        protocol = new CommonProtocol();
        protocol.getQDGift(callBackWealth(false, false));
        System.currentTimeMillis();
        adapterGif = new TeacherTextLiveRecycleAdapter(null, mContext);
        // An empty or null userId means getTextStudioData sends no user block.
        userId = SharedPreUtil.getUserId();
        setPageTitle("文字直播");

        if (mBundle != null) {
            instructorId = mBundle.getString("instructorId");
            roomId = mBundle.getString("roomId");
            studioTheme = mBundle.getString("studioTheme");
            liveName = mBundle.getString("liveName");
        }
        btn_back = findView(R.id.btn_back);
        ll_send = findView(R.id.ll_send);
        tv_more = findView(R.id.tv_more);
        edit_msg = findView(R.id.edit_msg);
        tv_send = findView(R.id.tv_send);
        iv_send = findView(R.id.iv_send);
        iv_gif = findView(R.id.iv_gif);
        iv_picture = findView(R.id.iv_picture);

        webview = findView(R.id.webview);

        // The base address can be overridden by the system property wealth.web.url, and
        // "TextStudio" is always appended to whichever base is used.
        url = System.getProperty("wealth.web.url", "https://textlive.example/") + "TextStudio";
        initWebView();
        loadNewUrl(url, false);

        protocol.getQDAppTextShare(callBackWealth(false, false), instructorId);

        // Only onResult acts; start, error and cancel are ignored.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                protocol.getQDAppShare(callBackWealth(false, false), "4", instructorId, Url);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
    }

    @Override
    public void initData() {
    }

    /**
     * Forwards pause and resume to the WebView alongside the activity lifecycle.
     */
    @Override
    public void onPause() {
        webview.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        webview.onResume();
        super.onResume();
    }

    /**
     * Called by page script as control.getTextStudioData() on the WebView bridge thread. Returns
     * Gson JSON with instructorId, roomId and, for a logged-in user, the id plus head portrait,
     * pet name, VIP flag and type id read from SharedPreUtil. With default Gson settings, a null
     * user is left out of the JSON.
     */
    @JavascriptInterface
    public String getTextStudioData() {
        TeacherTextLiveTwoMsgDataUserInfoBean userBean = null;
        if (!TextUtils.isEmpty(userId)) {
            userBean = new TeacherTextLiveTwoMsgDataUserInfoBean(userId);
            userBean.setHeadPortrait(SharedPreUtil.getHeardIconPath());
            userBean.setPetName(SharedPreUtil.getUSER_PET_NAME());
            userBean.setVip(SharedPreUtil.getUSER_VIP());
            userBean.setTypeID(SharedPreUtil.getUSER_TYPE_ID());
        }
        TeacherTextLiveTwoMsgDataBean msgBean = new TeacherTextLiveTwoMsgDataBean(instructorId, roomId, userBean);
        Gson gson = new Gson();
        return gson.toJson(msgBean);
    }

    /**
     * The page reports whether this user is gagged. While true, the iv_send click shows a toast
     * instead of opening the input bar.
     */
    @JavascriptInterface
    public void userIsGag(boolean isGag) {
        isForbit = isGag;
    }

    /**
     * The page reports a gift result. The stored gold is parsed with Integer.valueOf, so a value
     * that is not a whole number throws NumberFormatException. On success, price is subtracted and
     * stored back (for example, gold 120 and price 0 stay 120), and popWindow is dismissed if it
     * is set.
     */
    @JavascriptInterface
    public void giveGiftsState(boolean bl) {
        isGif = bl;
        String gold = SharedPreUtil.getUSER_GOLD();
        int goldint = Integer.valueOf(gold);
        if (bl) {
            goldint = goldint - price;
            SharedPreUtil.saveUSER_GOLD(goldint + "");
            if (popWindow != null) popWindow.dismiss();
        }
    }

    /**
     * The page calls these on its bridge thread; the WebView is driven from the UI thread only,
     * so each call to it is posted there.
     */
    @JavascriptInterface
    public void appSendNews(final String msg) {
        // Escapes % as \x25 after quoting. loadUrl URL-decodes a javascript: URL, so text like
        // "50%" or "%41" would otherwise be altered or broken before the script runs.
        webview.post(new Runnable() {
            @Override
            public void run() {
                // quote the text so that it stays a single JS string literal
                webview.loadUrl("javascript:appSendNews(" + JSONObject.quote(msg).replace("%", "\\x25") + ")");
            }
        });
    }

    /**
     * Wraps the chosen gift in a data bean tagged "1" and serialises it with Gson. The JSON is
     * passed to the page's appGiveGifts inside single quotes. This runs both from the page bridge
     * and from the gift window's click listener on the UI thread.
     */
    @JavascriptInterface
    public void appGiveGifts(TeacherTextLiveTwoGifDataSubBean msg) {
        TeacherTextLiveTwoGifDataBean gifDataBean = new TeacherTextLiveTwoGifDataBean("1", msg);
        Gson gson = new Gson();
        final String textStudioData = gson.toJson(gifDataBean);
        System.currentTimeMillis();
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl("javascript:appGiveGifts('" + textStudioData + "')");
            }
        });
    }

    /**
     * Forwards an image address (from upload reply 34) to the page's appSendPicture as one
     * double-quoted JS string built by JSONObject.quote.
     */
    @JavascriptInterface
    public void appSendPicture(final String msg) {
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl("javascript:appSendPicture(" + JSONObject.quote(msg) + ")");
            }
        });
    }

    /**
     * Pushes session JSON to the page's getTextStudioData using the fixed instructor and room
     * values written below instead of the bundle values. Only the user id goes into the user part.
     */
    @JavascriptInterface
    public void showAndroid() {
        TeacherTextLiveTwoMsgDataUserInfoBean userBean = null;
        if (!TextUtils.isEmpty(userId)) {
            userBean = new TeacherTextLiveTwoMsgDataUserInfoBean(userId);
        }
        TeacherTextLiveTwoMsgDataBean msgBean = new TeacherTextLiveTwoMsgDataBean("teacherId-123456", "9527", userBean);
        Gson gson = new Gson();
        final String textStudioData = gson.toJson(msgBean);
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl("javascript:getTextStudioData('" + textStudioData + "')");
            }
        });
    }

    /**
     * Must run before the first load, because it exposes this activity to script and installs both
     * clients.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {

        // Every @JavascriptInterface method of this activity becomes callable from page script as
        // control.methodName(...).
        webview.addJavascriptInterface(this, "control");
        WebSettings webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.
                setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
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
        // LOAD_NO_CACHE, together with clearWebCache before each load, sends every request to the
        // network.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 动态权限申请
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION};
            List<String> mPermissionList = new ArrayList<>();
            int REQUEST_CODE_ASK_PERMISSIONS = 3;
            int permissionCheck = PackageManager.PERMISSION_GRANTED;
            // Collects only the location permissions not yet granted, so the prompt lists just
            // those. If nothing is missing, no prompt appears.
            for (String per : permissions) {
                if (ContextCompat.checkSelfPermission(this,
                        per) != permissionCheck) {
                    mPermissionList.add(per);
                }
            }
            if (mPermissionList.size() > 0) {
                String[] perArray = new String[mPermissionList.size()];
                mPermissionList.toArray(perArray);
                ActivityCompat.requestPermissions(this, perArray,
                        REQUEST_CODE_ASK_PERMISSIONS);
            }
        }
        // client is a field initialiser, so it already exists when initView calls this method.
        webview.setWebChromeClient(client);
        // Each override falls through to the default behaviour. shouldOverrideUrlLoading only logs
        // the link, so clicked links keep loading inside this WebView.
        WebViewClient wvc = new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.i("用户单击超连接", url);

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        };
        webview.setWebViewClient(wvc);
    }

    /**
     * Pending upload callbacks from the page. Each must be answered once, with null on cancel, and
     * then cleared.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private Uri mCameraFileUri;
    WebChromeClient client = new WebChromeClient() {

        // Older file-input entry point. It first answers any earlier pending callback with null so
        // that request does not hang, then stores the new one and opens the picker.
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            mUploadMessage = uploadMsg;
            chooseFile("image/*");
        }

        // The longer overloads ignore acceptType and capture and pass through to the
        // single-argument form.
        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType) {

            openFileChooser(uploadMsg);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType, String capture) {
            openFileChooser(uploadMsg);
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {

            return true;

        }

        @Override
        public void onProgressChanged(WebView view, int progress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // 判断支付宝回调
            if (view.getUrl().startsWith("https://mclient.alipay.com/cashier/mobilepay.htm")) {

            }
        }

        // Allows geolocation for every origin. retain is false, so the grant is not remembered for
        // later requests.
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissionsCallback callback) {
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    };

    /**
     * Opens the single-photo picker without a camera option under FILECHOOSER_PITURE. The type
     * argument is not passed on, and the result is handled in onActivityResult like the picture
     * button's result.
     */
    private void chooseFile(String type) {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setPhotoCount(1);
        intent.setShowCamera(false);
        this.startActivityForResult(intent, FILECHOOSER_PITURE);
    }

    /**
     * The activity is the listener for every view here, and onClick(View) dispatches by view id.
     */
    @Override
    public void initListener() {
        btn_back.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        iv_gif.setOnClickListener(this);
        iv_send.setOnClickListener(this);
        iv_picture.setOnClickListener(this);
        tv_more.setOnClickListener(this);
    }

    /**
     * Clears SSL choices, cache including disk files, find matches, back history and form data
     * before each page load.
     */
    public void clearWebCache() {
        webview.clearSslPreferences();
        webview.clearCache(true);
        webview.clearMatches();
        webview.clearHistory();
        webview.clearFormData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (umShareListener != null) umShareListener = null;
    }

    @Override
    public void onClick(View v, int postion) {
    }

    /**
     * Dispatches server replies by request type, after the base class has seen them. For type 34,
     * a message of "0" means there is no image address, so nothing is sent to the page.
     */
    @Override
    public void onSuccessCallBack(int reqType, String msg) {
        super.onSuccessCallBack(reqType, msg);
        if (reqType == 34) {
            msgOrTextMsg = JsonUtils.getParseJsonToBean(msg, MsgOrTextMsgBean.class);
            imgHeadUrl = msgOrTextMsg.getMsg();
            if (!msgOrTextMsg.getMsg().equals("0")) appSendPicture(imgHeadUrl);
        } else if (reqType == 92) {
            TeacherTextLiveChargeBean chargeBean = JsonUtils.getParseJsonToBean(msg, TeacherTextLiveChargeBean.class);
            // Kept for the gift button. Until this reply arrives, liveChargeListBeen is null and
            // the iv_gif click does nothing.
            liveChargeListBeen = chargeBean.getList();
        } else if (reqType == 114) {
            TeacherTextLiveShareUrlBean shareUrlBean = JsonUtils.getParseJsonToBean(msg, TeacherTextLiveShareUrlBean.class);
            Url = shareUrlBean.getShareUrl();
        }
    }

    @Override
    public void onBackPressed() {
        // hideSoftInput runs after super, when the activity may already be finishing. Any
        // exception it hits is swallowed.
        super.onBackPressed();
        hideSoftInput();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_more:
                // A missing share address triggers a new request, but shareLive runs immediately
                // and still sees the empty value. The first tap therefore shows a toast, and a tap
                // after reply 114 can share.
                if (TextUtils.isEmpty(Url)) {
                    protocol.getQDAppTextShare(callBackWealth(false, false), instructorId);
                }
                shareLive();
                break;
            case R.id.tv_send:
                ll_send.setVisibility(View.GONE);
                // The text goes straight to the page's appSendNews, and an empty field still sends
                // an empty string.
                appSendNews(edit_msg.getText().toString());
                edit_msg.setText("");
                hideSoftInput();
                break;
            case R.id.iv_gif:
                if (liveChargeListBeen != null) {
                    giftLiveWindow = new GiftLiveWindow(this, liveChargeListBeen);
                    giftLiveWindow.setOnGiftClickListener(new GiftLiveWindow.onGiftClickListener() {
                        @Override
                        public void onGiftClick(TeacherTextLiveTwoGifDataSubBean msg) {
                            appGiveGifts(msg);
                        }
                    });
                }
                break;
            case R.id.iv_send:
                if (isForbit) {
                    showToast("被禁言了");
                    return;
                }
                ll_send.setVisibility(View.VISIBLE);
                break;
            // Same picker as chooseFile. The chosen path is uploaded in onActivityResult, and the
            // returned address (reply 34) goes to the page.
            case R.id.iv_picture: {
                hideSoftInput();
                ll_send.setVisibility(View.GONE);
                PhotoPickerIntent intent = new PhotoPickerIntent(this);
                intent.setPhotoCount(1);
                intent.setShowCamera(false);
                this.startActivityForResult(intent, FILECHOOSER_PITURE);
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> photos = null;
        // For CHOOSER_PITURE the picked list is read into a local only.
        if (requestCode == CHOOSER_PITURE) {
            if (data != null) {
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
            }
        }
        // Result code 9999 or a cancel answers any pending page upload callback with null and
        // stops.
        if (resultCode == 9999 || resultCode == RESULT_CANCELED) {
            cancelFilePathCallback();
            return;
        }
        // Uploads the first path from SELECTED_PHOTOS. An empty list would throw
        // IndexOutOfBoundsException.
        if (requestCode == FILECHOOSER_PITURE && data != null) {
            final ArrayList<String> imageList = data.getStringArrayListExtra("SELECTED_PHOTOS");
            protocol.updateHeadImage(callBackWealth(false, false), imageList.get(0));
        }
    }

    /**
     * Builds the Uri array for the page. With no data it uses the camera file; otherwise it uses
     * the clip items, replaced by the single data string when that is present. For example, two
     * clip items plus a data string yield one Uri. A result that is not OK passes null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int resultCode, Intent data) {
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data == null) {
                results = new Uri[]{mCameraFileUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    /**
     * Answers only one callback style, the array form first, then clears it so it is not answered
     * twice.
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

    /**
     * getCurrentFocus may be null when nothing has focus. The resulting exception is caught and
     * ignored, leaving the keyboard as it is.
     */
    private void hideSoftInput() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    private void shareLive() {
        // Url is the share address the server gives (reply 114); url is the page's own address
        if (TextUtils.isEmpty(Url)) {
            showToast("分享链接为空");
        } else {
            UMImage image = new UMImage(this, R.mipmap.login_logo);
            UMWeb web = new UMWeb(Url);
            web.setThumb(image);
            // Title and description fall back to 文字直播 when studioTheme is empty or null.
            web.setTitle(TextUtils.isEmpty(studioTheme) ? "文字直播" : studioTheme);
            web.setDescription(TextUtils.isEmpty(studioTheme) ? "文字直播" : studioTheme);
            ShareHelper.showShare(this, web, studioTheme, roomId, instructorId,"直播室", umShareListener);
        }
    }

    /**
     * Shows a focusable popup under tv_more. Report opens TeacherLiveReportActivity with StudioID
     * and InstructorID; share uses the fixed web address below rather than the server's share
     * address.
     */
    private void showMorePupwindow() {
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.item_fragment_watch_live_morepopwindow, null,false);
        TextView tv_share = (TextView) contentView.findViewById(R.id.tv_share);
        TextView tv_report = (TextView) contentView.findViewById(R.id.tv_report);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();

        final PopupWindow window = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, true);

        // Being focusable and outside-touchable lets a tap outside the popup dismiss it.
        window.setOutsideTouchable(true);
        window.setTouchable(true);

        window.showAsDropDown(tv_more);

        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("StudioID", roomId);
                bundle.putString("InstructorID", instructorId);
                UIHelper.jumpTo(mContext, TeacherLiveReportActivity.class, bundle);
                window.dismiss();
            }
        });

        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMImage image = new UMImage(TeacherTextLiveTwoActivity.this, R.mipmap.login_logo);
                UMWeb web = new UMWeb("https://www.hao123.com/");
                web.setThumb(image);
                web.setTitle(TextUtils.isEmpty(studioTheme) ? "文字直播" : studioTheme);
                web.setDescription(TextUtils.isEmpty(studioTheme) ? "文字直播" : studioTheme);
                ShareHelper.showShare(TeacherTextLiveTwoActivity.this, web, studioTheme, roomId, instructorId,"直播室", umShareListener);
                window.dismiss();
            }
        });
    }
}
