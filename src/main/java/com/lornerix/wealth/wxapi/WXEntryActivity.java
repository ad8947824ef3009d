/*
 * Turns WeChat SDK results into a stored login. onCreate creates and registers the IWXAPI and
 * hands it the launching intent; onNewIntent reuses that instance, so onCreate must run first. The
 * SDK calls back onResp: share results just close the screen, while an OK auth result's code is
 * exchanged for tokens over Retrofit. The response saves the open id and tokens through
 * SharedPreUtil, posts a WxLoginEvent on EventBus and finishes.
 */
package com.lornerix.wealth.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.IHttpService;
import com.lornerix.wealth.base.MyApp;
import com.lornerix.wealth.model.bean.WxLogin;
import com.lornerix.wealth.model.event.WxLoginEvent;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    private Button gotoBtn;
    private Button regBtn, launchBtn, checkBtn, scanBtn;
    /**
     * Created in onCreate and reused by onNewIntent; null until onCreate runs.
     */
    private IWXAPI api;
    private String openId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_entry);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        try {
            Intent intent = getIntent();
            // Dispatches the intent's SDK payload to this handler's callbacks; exceptions are only
            // printed.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is dispatched.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        Toast.makeText(this, "goToShowMsg", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResp(BaseResp resp) {

        // Share results return early, so everything below treats the response as a login
        // authorization.
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                // 分享结果不是登录授权结果，不能按 SendAuth.Resp 处理
                super.finish();
                return;
        }

        // Any non-OK code, such as a user cancel or denial, just closes the activity without a
        // network call.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            final String code = ((SendAuth.Resp) resp).code;
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // 请求地址含有 secret，响应含有 token，不写入日志
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            // A new client and Retrofit instance are built for each OK response.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("https://api.weixin.qq.com/sns/oauth2/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            IHttpService iHttpService = retrofit.create(IHttpService.class);
            // Exchanges the one-time auth code for tokens; the last argument is the OAuth grant
            // type.
            Call<WxLogin> call = iHttpService.getWxToken(
                    "YOUR_WX_APP_ID",
                    "YOUR_WX_APP_SECRET",
                    ((SendAuth.Resp) resp).code,
                    "authorization_code"
            );

            call.enqueue(new Callback<WxLogin>() {
                @Override
                public void onResponse(Call<WxLogin> call, Response<WxLogin> response) {
                    // isSuccessful covers HTTP 2xx only; other statuses skip saving and just
                    // finish.
                    if (response.isSuccessful()) {
                            try{
                                WxLogin wxLogin = response.body();
                                if(wxLogin != null){
                                openId = wxLogin.getOpenid();
                                //本地保存 open id
                                SharedPreUtil.saveOpenID(openId);
                                // Tokens are saved even when the open id is null; only the event
                                // depends on it.
                                SharedPreUtil.saveWxToken(wxLogin.getAccess_token());
                                SharedPreUtil.saveWxTokenRefresh(wxLogin.getRefresh_token());

                               if(openId != null){
                                   // Sent only after the open id and tokens are stored.
                                   EventBus.getDefault().post(new WxLoginEvent(true,false));
                               }

                                    WXEntryActivity.this.finish();
                                }
                            }catch (Exception e){
                            }

                    } else {
                        WXEntryActivity.this.finish();
                    }
                }

                @Override
                public void onFailure(Call<WxLogin> call, Throwable t) {
                    // Network or parsing failures show a generic message and close the screen.
                    showToast("未知错误");
                    WXEntryActivity.this.finish();
                }
            });
        } else {
            finish();
        }
    }

    private void showToast(String content) {
        // Uses the application context so the toast can outlive this activity, which finishes
        // right after.
        Toast.makeText(MyApp.getContext(), content, Toast.LENGTH_SHORT).show();
    }

}
