/*
 * Displays one web page under a toolbar with a back icon. onCreate binds the views, then initView
 * shows the title text and back icon. initData reads the url and title from mBundle, configures
 * the WebView settings and loads the page. An address without "http" is treated as a path and
 * placed after a base address taken from a system property.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;

public class WebViewTypeOneActivity extends BaseActivityB {

    private final String TAG = "WebViewTypeOneActivity";
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.webview)
    WebView webview;
    private String url = "";
    private String tittle = "";
    private Context context;
    private CommonProtocol mProtocol;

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
        context = this;
        initView();
        initData();
    }

    private void initView() {
        tvPagetitle.setVisibility(View.VISIBLE);
        showBackIcon(toolbar);
    }

    public void initData() {
        // mBundle comes from the base activity; when it is null, url and title stay empty strings.
        if (mBundle != null) {
            url = mBundle.getString("url", "");
            tittle = mBundle.getString("TITTLE", "");
        }
        tvPagetitle.setText(tittle);
        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(true);//设置WebView中可以缩放；
        webSettings.setBuiltInZoomControls(true);//使用内置缩放控件；

        webSettings.setUseWideViewPort(true);//将图片调整到适合WebView的大小;
        webSettings.setSupportMultipleWindows(true);// 设置支持多窗口

        webSettings.setDisplayZoomControls(false);//设置是否显示缩放按钮;
        webSettings.setAppCacheEnabled(false);//设置是否使用应用程序缓存API;

        webSettings.setDomStorageEnabled(true);// 设置开启 DOM 存储功能;
        webSettings.setGeolocationEnabled(true);//设置是否开启地理位置功能;

        webSettings.setJavaScriptEnabled(true);//是否支持JS交互
        // JavaScript and DOM storage are on, while file access is off, so pages cannot read local
        // files through this view.
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        url = url.contains("http") ? url:System.getProperty("wealth.web.url", "http://web.example/")+url;
        webview.loadUrl(url);

        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an outside browser.
        webview.setWebViewClient(new WebViewClient());
    }
}
