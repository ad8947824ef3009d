/*
 * Runs the login screen, with a phone-and-password path and a WeChat path, and routes the user
 * onward once the server accepts the login. The login button stays enabled only while both fields
 * hold text, and a tap validates the phone, builds a LoginInfo and sends it through
 * CommonProtocol. Server replies arrive in onSuccessCallBack, which posts LoginPushEvent and saves
 * the user through LoginUtil. If the caller passed "LoginGetData", it then posts
 * UpdateUserDataEvent and closes; otherwise it moves to MainActivity. The WeChat path stores the
 * openid and tokens returned by authorization, and a WxLoginEvent on EventBus triggers the
 * follow-up request. initView must run before initListener and initData, because both use the
 * views and protocol it assigns.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.AppManager;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.LoginBean;
import com.lornerix.wealth.model.bean.LoginInfo;
import com.lornerix.wealth.model.event.LoginPushEvent;
import com.lornerix.wealth.model.event.UpdateUserDataEvent;
import com.lornerix.wealth.model.event.WxLoginEvent;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LoginUtil;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.SoftKeyBoardListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 登录页面
 */
public class LoginActivity extends BaseActivity implements TextWatcher {
    private final String TAG = "LoginActivity";
    private EditText phone_et, pwd_et;
    private TextView login_tv, tv_register, forget_pwd_tv, tv_pagetitle, weixin_login_tv;
    private ImageView backBar;
    /**
     * fromDiscovery and loginData start as "" but can become null in initData when the bundle
     * lacks their keys, which is why every later comparison checks for null first; openId holds
     * the openid from the last WeChat authorization.
     */
    private String fromDiscovery = "", loginData = "", openId;
    private LinearLayout ll_content;
    private Toolbar toolbar;
    private String phone, pwd;
    private CommonProtocol mProtocol;
    private InputMethodManager mImm;
    /**
     * Written only by the SoftKeyBoardListener callbacks; the login tap reads it to decide whether
     * to hide the keyboard.
     */
    boolean isSoftKeyBoardOpen;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        mProtocol = new CommonProtocol();
        // Registration must stay paired with the unregister in onDestroy so this activity receives
        // WxLoginEvent while it exists.
        EventBus.getDefault().register(this);
        ll_content = findView(R.id.ll_content);
        phone_et = findView(R.id.phone_et);
        pwd_et = findView(R.id.pwd_et);
        login_tv = findView(R.id.login_tv);
        weixin_login_tv = findView(R.id.weixin_login_tv);
        tv_register = findView(R.id.tv_register);
        forget_pwd_tv = findView(R.id.forget_pwd_tv);
        tv_pagetitle = findView(R.id.tv_pagetitle);
        toolbar = findView(R.id.toolbar);
        backBar = findView(R.id.back_bar);
        tv_pagetitle.setVisibility(View.GONE);
        mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initListener() {
        ll_content.setOnClickListener(this);
        login_tv.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        weixin_login_tv.setOnClickListener(this);
        forget_pwd_tv.setOnClickListener(this);
        backBar.setOnClickListener(this);


        // The same watcher is attached to both fields, so an edit to either one re-evaluates the
        // button from the current text of both.
        TextWatcher watch = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginTvState();

            }
        };
        pwd_et.addTextChangedListener(watch);
        phone_et.addTextChangedListener(watch);

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isSoftKeyBoardOpen = true;
            }

            @Override
            public void keyBoardHide(int height) {
                isSoftKeyBoardOpen = false;
            }
        });

    }

    @Override
    public void initData() {
        if (mBundle != null) {
            // Bundle.getString returns null for a missing key, replacing the "" defaults, so a
            // bundle without these keys leaves both fields null.
            fromDiscovery = mBundle.getString("DiscoveryFragment");
            loginData = mBundle.getString("LoginGetData");
        }

        // Sets the button state before any typing, so it starts disabled when both fields open
        // empty.
        updateLoginTvState();
    }

    private void updateLoginTvState() {
        // Enables the button only when both fields are non-empty; for example, phone "1" with an
        // empty password leaves it disabled.
        if (!TextUtils.isEmpty(phone_et.getText().toString()) && !TextUtils.isEmpty(pwd_et.getText().toString())) {
            login_tv.setEnabled(true);
        } else {
            login_tv.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // The success check depends on the reply type: type 6 must carry status "succee", and type
        // 8 must carry a non-null user id.
        if (reqType == 6) {
            final LoginBean bean = JsonUtils.getParseJsonToBean(data, LoginBean.class);
            // Compares against the exact string "succee"; any other status shows the server's text
            // message and stores nothing.
            if (bean.getStatus().equals("succee")) {
                showToast("登录成功");
                EventBus.getDefault().post(new LoginPushEvent(true));
                // 测试环境
                SharedPreUtil.saveBoolean(mContext, "LOGIN_TEST", bean.isTest());
                LoginUtil loginUtil = new LoginUtil(this);
                loginUtil.saveUser(bean);
                // A caller that passed "LoginGetData" gets UpdateUserDataEvent and is returned to
                // by finishing here, leaving the back stack as it was.
                if (loginData != null && loginData.equals("LoginGetData")) {
                    EventBus.getDefault().post(new UpdateUserDataEvent(true));
                    finish();
                } else {
                    String firstLogin = bean.getFirstLogin();
                    if (firstLogin != null || !TextUtils.isEmpty(firstLogin)) {
                        Bundle bundle = new Bundle();
                        // Only a launch from DiscoveryFragment adds Mainpage=4 to the bundle
                        // handed to MainActivity.
                        if (fromDiscovery != null && fromDiscovery.equals("DiscoveryFragment")) {
                            bundle.putInt("Mainpage", 4);
                        }
                        // AppManager is given this activity's class before MainActivity is opened
                        // and this activity is finished.
                        AppManager.finishAllActivity(this.getClass());
                        UIHelper.jumpToAndFinish(this, MainActivity.class, bundle);
                    }

                    // RegisterActivity is closed on this branch whether or not MainActivity was
                    // opened.
                    AppManager.finishActivity(RegisterActivity.class);
                }
            } else {
                showToast(bean.getTextMsg());
            }
        } else if (reqType == 8) {//微信登录返回实体类
            LoginBean bean = JsonUtils.getParseJsonToBean(data, LoginBean.class);
            String status = bean.getStatus();
            String userID = bean.getUserId();
            // A missing user id counts as failure before the status is looked at.
            if (userID == null) {
                showToast("微信登录失败！");
            } else {
                // This reply type uses a different status vocabulary, where "2" blocks the login;
                // every other status with a user id proceeds exactly like the type 6 success path.
                if (status.equals("2")) {
                    showToast("讲师不能登录");
                } else {
                    EventBus.getDefault().post(new LoginPushEvent(true));
                    LoginUtil loginUtil = new LoginUtil(this);
                    loginUtil.saveUser(bean);
                    if (loginData != null && loginData.equals("LoginGetData")) {
                        EventBus.getDefault().post(new UpdateUserDataEvent(true));
                        finish();
                    } else {
                        String firstLogin = bean.getFirstLogin();
                        if (firstLogin != null || !TextUtils.isEmpty(firstLogin)) {
                            Bundle bundle = new Bundle();
                            if (fromDiscovery != null && fromDiscovery.equals("DiscoveryFragment")) {
                                bundle.putInt("Mainpage", 4);
                            }
                            AppManager.finishAllActivity(this.getClass());
                            UIHelper.jumpToAndFinish(this, MainActivity.class, bundle);
                        }
                        AppManager.finishActivity(RegisterActivity.class);

                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_content:
                // Tapping the background container hides the keyboard.
                dismissSoftInput();
                break;
            case R.id.back_bar:
                finish();
                break;
            case R.id.forget_pwd_tv:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.tv_register:
                Bundle bundle = new Bundle();
                bundle.putInt("REGISTTYPE", 1);
                // Register replaces this screen instead of stacking on it, passing REGISTTYPE 1.
                UIHelper.jumpToAndFinish(this, RegisterActivity.class, bundle);
                break;
            case R.id.login_tv:
                // Repeated taps are dropped so a double tap cannot send two login requests.
                if (Utils.isFastDoubleClick()) {
                    break;
                }
                phone = phone_et.getText().toString();
                pwd = pwd_et.getText().toString();
                // 增加手机号校验
                if (Utils.checkPhone(mContext, phone)) {
                    //增加密码是否为空
                    if (TextUtils.isEmpty(pwd)) {
                        showToast("密码不能为空");
                        return;
                    }
                    // The stored device id is sent with every login so the server can tie the
                    // session to this device.
                    String id = SharedPreUtil.getAppUserAlibabaDeviceId();
                    if (!TextUtils.isEmpty(phone_et.getText()) && !TextUtils.isEmpty(pwd_et.getText())) {
                        // When isHaveToken returns false, no request is sent and no message is
                        // shown.
                        if (mProtocol != null && isHaveToken()) {
                            LoginInfo loginInfo = new LoginInfo();
                            loginInfo.setDevice(id);
                            loginInfo.setDeviceType("1");
                            loginInfo.setPassWord(pwd);
                            loginInfo.setUserName(phone);
                            mProtocol.getLoginIng(callBackWealth(true, true), loginInfo);
                        }

                    }
                    // The keyboard is hidden only if the listener last reported it open, and this
                    // runs after the request has been queued.
                    if (isSoftKeyBoardOpen) {
                        hintKbTwo();
                    }
                }
                break;
            case R.id.weixin_login_tv:
                if (!Utils.isFastDoubleClick()) {
                    // Debounced in the same way as the login button, so a double tap starts only
                    // one authorization.
                    authorization(SHARE_MEDIA.WEIXIN);
                }

                break;
        }
    }


    /**
     * 隐藏软键盘
     */
    private void hintKbTwo() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Needs an active input method and a focused view with a window token;
        // hideSoftInputFromWindow requires that token, so nothing is hidden without one.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void authorization(SHARE_MEDIA platform) {
        // Asks the UMeng SDK for WeChat profile data; only onComplete stores anything, while
        // start, error and cancel only log.
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("LoginActivity", "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                Log.d("LoginActivity", "onComplete 授权完成");

                String uid = data.get("uid");
                String openid = data.get("openid");
                String unionid = data.get("unionid");
                String access_token = data.get("access_token");
                String refresh_token = data.get("refresh_token");
                String expires_in = data.get("expires_in");
                String name = data.get("name");
                String gender = data.get("gender");
                String iconurl = data.get("iconurl");
                // The openid goes into the field and into shared preferences, next to the access
                // and refresh tokens, where a later login step can read them.
                openId = data.get("openid");
                SharedPreUtil.saveOpenID(openId);
                SharedPreUtil.saveWxToken(data.get("access_token"));//auth2.0  token
                SharedPreUtil.saveWxTokenRefresh(data.get("refresh_token"));//auth2.0  token
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Log.d("LoginActivity", "onError 授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Log.d("LoginActivity", "onCancel 授权取消");
            }
        });
    }


    private void loginByWx() {
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            // 调起微信客户端授权登录
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            req.openId = "YOUR_WX_APP_ID";
            api.sendReq(req);
        } catch (Exception e) {
            showToast("请先安装最新版微信");
        }

    }

    /**
     * 隐藏软键盘
     */
    public void dismissSoftInput() {
        // Forces the window's keyboard state to hidden with resize adjustment, then hides the
        // keyboard from both fields' window tokens, since either field may own it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (mImm != null) {
            mImm.hideSoftInputFromWindow(phone_et.getWindowToken(), 0);
            mImm.hideSoftInputFromWindow(pwd_et.getWindowToken(), 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Applies the same both-fields rule as updateLoginTvState, and also sets the pressed and
        // clickable states: pressed shows while disabled and clears while enabled.
        if (!TextUtils.isEmpty(pwd_et.getText()) && !TextUtils.isEmpty(phone_et.getText())) {
            login_tv.setEnabled(true);
            login_tv.setPressed(false);
            login_tv.setClickable(true);
        } else {
            login_tv.setEnabled(false);
            login_tv.setPressed(true);
            login_tv.setClickable(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this unregister, EventBus would keep a reference to the destroyed activity and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    // 微信登录成功后，开启登录请求。
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(WxLoginEvent event) {
        // Delivered on the main thread, so a successful WeChat login starts the follow-up request
        // directly, and a failure shows a retry message.
        if (event.isSuccess()) {
            mProtocol.getlogin(callBackWealth(false, false));
        } else {
            showToast("微信登录失败，稍后重试");
        }
    }
}
