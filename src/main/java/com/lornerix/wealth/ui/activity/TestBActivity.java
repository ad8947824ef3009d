/*
 * Test screen for WeChat login and the app's own API. Four buttons dispatch through onClick(View):
 * one sends a WeChat SendAuth request, one shows the stored WeChat token and calls
 * CommonProtocol.getlogin, one calls the Test endpoint twice, and one opens TestDataActivity. The
 * private refresh, getToken and getTokenInfo methods each build their own OkHttp and Retrofit
 * client against a WeChat host, reading or writing the open id and tokens through SharedPreUtil.
 * The openId field carries the open id between their callbacks.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.base.IHttpService;
import com.lornerix.wealth.http.HttpUtil;
import com.lornerix.wealth.model.bean.WxLogin;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TestBActivity extends BaseActivity {
    private final String TAG = TestBActivity.class.getSimpleName();
    private TextView login_wx;
    private TextView login_wx2;
    private TextView login_wx3;
    private TextView login_wx4;

    private CommonProtocol protocol;
    private String openId;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_test_b;
    }

    @Override
    public void initView() {
        protocol = new CommonProtocol();
        login_wx = (TextView) findView(R.id.login_wx);
        // Click listeners are attached here as each view is found, so initListener has nothing to
        // do.
        login_wx.setOnClickListener(this);
        login_wx2 = (TextView) findView(R.id.login_wx2);
        login_wx2.setOnClickListener(this);
        login_wx3 = (TextView) findView(R.id.login_wx3);
        login_wx3.setOnClickListener(this);
        login_wx4 = (TextView) findView(R.id.login_wx4);
        login_wx4.setOnClickListener(this);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_wx:
                loginByWx();
                break;
            case R.id.login_wx2:
                // The stored token is read from preferences and shown as the button's own text,
                // then the login request is sent through CommonProtocol with the callback from
                // callBackWealth(false, false).
                SharedPreUtil.getOpenID();
                String wxToken = SharedPreUtil.getWxToken();
                login_wx2.setText(wxToken);
                protocol.getlogin(callBackWealth(false, false));
                break;
            case R.id.login_wx3:
                // HttpUtil is called first with the full Test URL, then Retrofit's Test call is
                // made; the Retrofit call is enqueued, so its result arrives later on a callback.
                getHtttp2();
                getHttp();
                break;
            case R.id.login_wx4:
                // Opens TestDataActivity without any extras.
                UIHelper.jumpTo(mContext,TestDataActivity.class);
                break;
        }
    }

    /**
     * The URL comes from the system property wealth.api.url, with a built-in address used when the
     * property is unset, plus the api/Default/Test path. SendSms declares
     * UnsupportedEncodingException, which is only printed.
     */
    private void getHtttp2() {
        try {
            HttpUtil.SendSms(System.getProperty("wealth.api.url", "http://192.168.1.49:8777/") + "api/Default/Test");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a one-off OkHttp client that logs full request and response bodies at BODY level,
     * wraps it in Retrofit with a Gson converter, and enqueues IHttpService.Test. The base URL
     * ends in api/Default/, keeping the trailing slash Retrofit requires of a base URL.
     */
    private void getHttp() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("wealth.api.url", "http://192.168.1.49:8777/") + "api/Default/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        IHttpService service = retrofit.create(IHttpService.class);
        SharedPreUtil.getWxToken();
        SharedPreUtil.getOpenID();
        Call<String> info = service.Test();
        // enqueue runs the call off the main thread. On Android, Retrofit delivers onResponse and
        // onFailure on the main thread, so showToast and finish run on the UI thread.
        info.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // A 2xx response only reads the body into a local. A non-2xx response shows the
                // login-failure toast and closes the screen, and onFailure, which covers network
                // and conversion errors, shows the unknown-error toast and closes it too.
                if (response.isSuccessful()) {
                    try {
                        String wxLogin = response.body();
                    } catch (Exception e) {
                        showToast("微信登录失败，请稍后重试");
                    }
                } else {
                    showToast("微信登录失败，请稍后重试");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showToast("未知错误");
                finish();
            }
        });
    }


    /**
     * Exchanges the stored refresh token for new credentials at the WeChat sns/oauth2 host,
     * passing the app id and the grant type refresh_token. On a 2xx response with a body, it sets
     * openId and saves the open id, access token and returned refresh token, so the next refresh
     * uses the new token. A null body changes nothing.
     */
    private void refresh() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // tokens travel in the URL and body, so nothing is logged
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl("https://api.weixin.qq.com/sns/oauth2/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        IHttpService service = retrofit.create(IHttpService.class);
        String wxTokenRefresh = SharedPreUtil.getWxTokenRefresh();
        Call<WxLogin> refresh_token = service.refresh_token("YOUR_WX_APP_ID", "refresh_token", wxTokenRefresh);
        refresh_token.enqueue(new Callback<WxLogin>() {
            @Override
            public void onResponse(Call<WxLogin> call, Response<WxLogin> response) {

                if (response.isSuccessful()) {
                    try {
                        WxLogin wxLogin = response.body();
                        if (wxLogin != null) {
                            openId = wxLogin.getOpenid();
                            SharedPreUtil.saveOpenID(openId);
                            SharedPreUtil.saveWxToken(wxLogin.getAccess_token());
                            SharedPreUtil.saveWxTokenRefresh(wxLogin.getRefresh_token());
                        }
                    } catch (Exception e) {
                        // An exception while reading the body only shows a toast; unlike the
                        // non-2xx branch, the screen stays open.
                        showToast("微信登录失败，请稍后重试");
                    }
                } else {
                    showToast("微信登录失败，请稍后重试");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<WxLogin> call, Throwable t) {
                showToast("未知错误");
                finish();
            }
        });
    }

    /**
     * Sends the same refresh_token request as refresh, but through a client whose base URL is the
     * connect/oauth2 path on open.weixin.qq.com. Response handling and the saved values are
     * identical to refresh.
     */
    private void getToken() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // tokens travel in the URL and body, so nothing is logged
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl("https://open.weixin.qq.com/connect/oauth2/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        IHttpService service = retrofit.create(IHttpService.class);
        String wxTokenRefresh = SharedPreUtil.getWxTokenRefresh();
        Call<WxLogin> refresh_token = service.refresh_token("YOUR_WX_APP_ID", "refresh_token", wxTokenRefresh);
        refresh_token.enqueue(new Callback<WxLogin>() {
            @Override
            public void onResponse(Call<WxLogin> call, Response<WxLogin> response) {

                if (response.isSuccessful()) {
                    try {
                        WxLogin wxLogin = response.body();
                        if (wxLogin != null) {
                            openId = wxLogin.getOpenid();
                            SharedPreUtil.saveOpenID(openId);
                            SharedPreUtil.saveWxToken(wxLogin.getAccess_token());
                            SharedPreUtil.saveWxTokenRefresh(wxLogin.getRefresh_token());
                        }
                    } catch (Exception e) {
                        showToast("微信登录失败，请稍后重试");
                    }
                } else {
                    showToast("微信登录失败，请稍后重试");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<WxLogin> call, Throwable t) {
                showToast("未知错误");
                finish();
            }
        });
    }

    /**
     * Calls IHttpService.info with the stored access token and open id against the sns host and
     * receives the body as a string. The body is not parsed: a non-null body only leads to writing
     * the current openId field back to preferences.
     */
    private void getTokenInfo() {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // tokens travel in the URL and body, so nothing is logged
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl("https://api.weixin.qq.com/sns/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        IHttpService service = retrofit.create(IHttpService.class);
        String wxToken = SharedPreUtil.getWxToken();
        String openID = SharedPreUtil.getOpenID();
        Call<String> refresh_token = service.info(wxToken, openID);
        refresh_token.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful()) {
                    try {
                        String wxLogin = response.body();
                        if (wxLogin != null) {
                            SharedPreUtil.saveOpenID(openId);
                        }
                    } catch (Exception e) {
                        showToast("微信登录失败，请稍后重试");
                    }
                } else {
                    showToast("微信登录失败，请稍后重试");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showToast("未知错误");
                finish();
            }
        });
    }

    /**
     * Asks the installed WeChat app for authorisation. The API object is created and registered
     * with the app id, then a SendAuth request with scope snsapi_userinfo, which asks for the
     * user's profile, is handed over by sendReq. The state string comes back with the auth
     * response so it can be matched to this request. Any exception becomes a prompt to install the
     * latest WeChat.
     */
    private void loginByWx() {//界面跳转方法
        try {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

            wxapi.registerApp("YOUR_WX_APP_ID");

            SendAuth.Req req = new SendAuth.Req();

            req.scope = "snsapi_userinfo";

            req.state = "wechat_sdk_demo_test";

            req.openId = "YOUR_WX_APP_ID";

            wxapi.sendReq(req);
        } catch (Exception e) {
            showToast("请先安装最新版微信");
        }
    }

}
