/*
 * Shows an invite-friends web page in a WebView and lets that page start a share. onCreate
 * inflates the layout and binds the views, then calls initView before initData. So the share
 * listener and titles exist before the page loads and its script can call share. The page reaches
 * this activity under the JavaScript name "control"; share parses its JSON argument into a UMWeb
 * and opens the share panel. The right title item opens a rules page in another activity.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.ShareInviteFriendBean;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.ShareHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class WebviewInviteFriendActivity extends BaseActivityB {
    private final String TAG = "WebviewInviteFriendActivity";
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.title_right)
    TextView titleRight;
    /**
     * Page path appended to the base address; it stays empty without a bundle, so the base address
     * alone is loaded.
     */
    private String url = "";
    private Context context;
    private CommonProtocol protocol;
    private UMShareListener umShareListener;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_type_one);
        ButterKnife.bind(this);
        this.context = this;
        initView();
        initData();
    }

    public void initView() {
        protocol = new CommonProtocol();
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("活动规则");
        titleRight.setTextColor(mContext.getResources().getColor(R.color.dot_red));
        tvPagetitle.setText("邀请有礼");
        showBackIcon(toolbar);
        // Of the four callbacks only a successful result reacts, with a toast; start, error and
        // cancel do nothing.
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
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        switch (reqType) {
            case 140:
                MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
                String msg = bean.getMsg();
                if (msg != null && msg.equals("1")) {

                }
                break;
            default:
                break;
        }
    }

    /**
     * Called from page script as control.share(...). The argument must be a JSON object matching
     * ShareInviteFriendBean. It is parsed as given; Gson also reads single-quoted strings, so
     * {'title':'a'} is parsed as {"title":"a"}, and {"title":"it's"} keeps its apostrophe.
     */
    @JavascriptInterface
    public void share(String url) {
        LogUtils.e("D/OkHttp shareString", url.toString());
        // A null argument throws at the log call above before any parsing; the same bean supplies
        // link, title and subtitle below.
        ShareInviteFriendBean bean = JsonUtils.getParseJsonToBean(url, ShareInviteFriendBean.class);
        LogUtils.e("D/OkHttp bean", bean.toString());
        UMImage image = new UMImage(this, R.mipmap.ic_logo);
        // The jump link is both the shared web target and the extra argument to ShareHelper, with
        // the app logo as thumbnail.
        UMWeb web = new UMWeb(bean.getJumpLink());
        web.setTitle(bean.getTitle());
        web.setThumb(image);
        web.setDescription(bean.getSubtitle());
        ShareHelper.showShare(this, web, umShareListener,bean.getJumpLink());
    }

    public void initData() {
        this.context = this;
        // mBundle comes from the base class; when it is null, url keeps its empty default.
        if (null != mBundle) {
            url = mBundle.getString("url");
        }
        String urllta = System.getProperty("wealth.web.url", "https://invite.example/") + url;

        // Registered before loadUrl so the first page already sees the "control" object; its share
        // method is the one marked @JavascriptInterface.
        webview.addJavascriptInterface(this, "control");
        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);

        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);

        webSettings.setGeolocationEnabled(true);

        // Script must be enabled, or the page could not call control.share.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setAllowFileAccess(false);

        webSettings.setBuiltInZoomControls(true);

        webview.loadUrl(urllta);
        // A plain WebViewClient keeps links the user follows inside this WebView instead of
        // handing them to another app.
        webview.setWebViewClient(new WebViewClient());

    }

    @OnClick(R.id.title_right)
    public void onViewClicked() {
        // The rules address uses the same property but a plain-http default, plus a fixed
        // agreement path and query. It is passed under key "url" to WebViewTypeOneActivity.
        Bundle bundle = new Bundle();
        bundle.putString("url", System.getProperty("wealth.web.url", "http://invite.example/") + "appEmbedPage/agreement.html?agreementName=yqylgz");
        UIHelper
                .jumpTo(this, WebViewTypeOneActivity.class, bundle);
    }
}
