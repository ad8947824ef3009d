package com.lornerix.wealth.account;

import static com.lornerix.wealth.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lornerix.wealth.AppTestSupport;
import com.lornerix.wealth.R;
import com.lornerix.wealth.ui.activity.AccountSettingActivity;
import com.lornerix.wealth.ui.activity.BindEmailActivity;
import com.lornerix.wealth.ui.activity.BindPhoneActivity;
import com.lornerix.wealth.ui.activity.ForgetPwdActivity;
import com.lornerix.wealth.ui.activity.LoginActivity;
import com.lornerix.wealth.ui.activity.MainActivity;
import com.lornerix.wealth.ui.activity.MineInfoActivity;
import com.lornerix.wealth.ui.activity.RegisterActivity;
import com.lornerix.wealth.ui.activity.SystemSettingActivity;
import com.lornerix.wealth.ui.activity.WebViewTypeOneActivity;
import com.lornerix.wealth.utils.LoginUtil;
import com.lornerix.wealth.utils.SharedPreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Log in with phone and password, WeChat log in, register with an SMS code,
 * reset the password, log out, account security. Screens are reached from MainActivity's Mine tab
 * as a user taps through them; captchas and SMS codes are read from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "abc12345";
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppTestSupport.endTest();
    }

    /** Logging in, with its two refusals: an empty phone leaves the button off, a wrong password is refused. */
    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.pwd_et, PASSWORD);
        assertFalse(login.findViewById(R.id.login_tv).isEnabled());

        logIn(login, PHONE, "wrong999");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(TextUtils.isEmpty(new LoginUtil(app).getUser().getUserId()));

        logIn(login, PHONE, PASSWORD);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        open(MainActivity.class);
        assertEquals("1", new LoginUtil(app).getUser().getUserId());
        assertFalse("2026-01-02 09:00:00".equals(user("1").get("lastLogin").getAsString()));
    }

    /** Without the WeChat app the authorisation ends cancelled; nobody is logged in. */
    @Test
    public void weChatLoginWithoutTheWeChatAppLogsNobodyIn() throws Exception {
        LoginActivity login = openLogin();
        int users = AppTestSupport.server().db.getAsJsonArray("users").size();
        Thread.sleep(600);
        login.findViewById(R.id.weixin_login_tv).performClick();
        AppTestSupport.settle();

        assertFalse(login.isFinishing());
        assertNull(SharedPreUtil.getOpenID());
        assertTrue(TextUtils.isEmpty(new LoginUtil(app).getUser().getUserId()));
        assertEquals(users, AppTestSupport.server().db.getAsJsonArray("users").size());
    }

    /** Agreement page, captcha, SMS code, the agreement tick, then log in with the new account. */
    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        String phone = "13900000009";
        openLogin().findViewById(R.id.tv_register).performClick();
        RegisterActivity register = open(RegisterActivity.class);
        register.findViewById(R.id.tv_service_policy).performClick();
        WebViewTypeOneActivity page = open(WebViewTypeOneActivity.class);
        assertEquals(AppTestSupport.server().baseUrl() + "appEmbedPage/agreement.html?agreementName=jxbwftk",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        type(register, R.id.phone_et, phone);
        register.findViewById(R.id.msg_code_tv).performClick();
        AppTestSupport.settle();
        answerCaptcha();
        assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
        type(register, R.id.code_et, AppTestSupport.server().smsCodes.get(phone));
        type(register, R.id.pwd_et, "pass1234");
        register.findViewById(R.id.register_tv).performClick();
        assertEquals("您未同意《金向标服务协议》！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.btn_policy)).setChecked(true);
        register.findViewById(R.id.register_tv).performClick();
        AppTestSupport.settle();
        assertEquals("注册成功，请重新登录", ShadowToast.getTextOfLatestToast());
        JsonObject created = userByPhone(phone);
        assertEquals("pass1234", created.get("password").getAsString());

        logIn(open(LoginActivity.class), phone, "pass1234");
        open(MainActivity.class);
        assertEquals(created.get("userId").getAsString(), new LoginUtil(app).getUser().getUserId());
    }

    /** A wrong SMS code is refused, the right one sets the password the next login takes. */
    @Test
    public void resetPasswordWithSmsCodeThenLogIn() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.forget_pwd_tv).performClick();
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        type(forget, R.id.phone_et, PHONE);
        forget.findViewById(R.id.msg_code_tv).performClick();
        AppTestSupport.settle();
        answerCaptcha();
        String sms = AppTestSupport.server().smsCodes.get(PHONE);
        type(forget, R.id.pwd_et, "newpass88");
        type(forget, R.id.code_et, sms.equals("000000") ? "111111" : "000000");
        forget.findViewById(R.id.register_tv).performClick();
        AppTestSupport.settle();
        assertEquals("验证码输入错误，请重新输入", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.code_et, sms);
        forget.findViewById(R.id.register_tv).performClick();
        AppTestSupport.settle();
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());
        assertEquals("newpass88", user("1").get("password").getAsString());

        logIn(login, PHONE, "newpass88");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    /** From account settings, a user with a bound email gets the code there and changes the password. */
    @Test
    public void changePasswordFromAccountSettingsWithTheBoundEmail() throws Exception {
        SystemSettingActivity settings = openSettings("13800000002");
        settings.findViewById(R.id.tv_setting_account).performClick();
        open(AccountSettingActivity.class).findViewById(R.id.change_pwd).performClick();
        ForgetPwdActivity change = open(ForgetPwdActivity.class);
        type(change, R.id.phone_et, "zhou@mail.example");
        change.findViewById(R.id.msg_code_tv).performClick();
        AppTestSupport.settle();
        answerCaptcha();
        type(change, R.id.pwd_et, "newpass88");
        type(change, R.id.code_et, AppTestSupport.server().smsCodes.get("zhou@mail.example"));
        change.findViewById(R.id.register_tv).performClick();
        AppTestSupport.settle();
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass88", user("2").get("password").getAsString());
    }

    /** Settings' exit clears the stored user and goes to the login screen. */
    @Test
    public void logOutFromSettings() throws Exception {
        SystemSettingActivity settings = openSettings(PHONE);
        settings.findViewById(R.id.rl_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_pos).performClick();
        AppTestSupport.idle();

        assertTrue(settings.isFinishing());
        assertTrue(TextUtils.isEmpty(new LoginUtil(app).getUser().getUserId()));
        open(LoginActivity.class);
    }

    /** A main screen closed before its answers arrive (log out, next user) gets none of them. */
    @Test
    public void answersToAClosedMainScreenAreDropped() throws Exception {
        logIn(openLogin(), PHONE, PASSWORD);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.ll_mine).performClick();
        main.pause().stop().destroy();
        AppTestSupport.settle();
        assertEquals("1", new LoginUtil(app).getUser().getUserId());
    }

    /** Change the bound phone, bind an e-mail; WeChat (no app) and Alipay (unpaid) bind nothing. */
    @Test
    public void accountSecurityBindsPhoneAndEmail() throws Exception {
        SystemSettingActivity settings = openSettings(PHONE);
        settings.findViewById(R.id.tv_setting_account).performClick();
        AccountSettingActivity account = open(AccountSettingActivity.class);
        assertEquals("138****0001", text(account, R.id.to_bind_phone));
        assertEquals("去绑定", text(account, R.id.to_bind_email));

        Thread.sleep(1100);
        account.findViewById(R.id.to_bind_email).performClick();
        AppTestSupport.settle();
        assertTrue(AppTestSupport.idleUntil(() -> "支付宝授权失败".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertFalse(user("1").get("aliPay").getAsBoolean());
        assertEquals("去绑定", text(account, R.id.to_bind_email));
        account.findViewById(R.id.to_bind_weixin).performClick();
        AppTestSupport.settle();
        assertEquals("去绑定", text(account, R.id.to_bind_weixin));
        assertFalse(user("1").get("wx").getAsBoolean());

        account.findViewById(R.id.to_bind_phone).performClick();
        BindPhoneActivity bind = open(BindPhoneActivity.class);
        type(bind, R.id.phone_et, "13900000077");
        bind.findViewById(R.id.msg_code_tv).performClick();
        AppTestSupport.settle();
        answerCaptcha();
        type(bind, R.id.code_et, AppTestSupport.server().smsCodes.get("13900000077"));
        Thread.sleep(600);
        bind.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.settle();
        assertEquals("绑定手机成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000077", user("1").get("phoneNumber").getAsString());
        assertEquals("139****0077", text(account, R.id.to_bind_phone));
        settings.findViewById(R.id.tv_setting_account).performClick();
        assertEquals("139****0077", text(open(AccountSettingActivity.class), R.id.to_bind_phone));

        settings.findViewById(R.id.tv_edit_info).performClick();
        MineInfoActivity info = open(MineInfoActivity.class);
        assertEquals("去绑定", text(info, R.id.tv_email));
        info.findViewById(R.id.tv_email).performClick();
        BindEmailActivity email = open(BindEmailActivity.class);
        type(email, R.id.email_et, "lin@mail.example");
        email.findViewById(R.id.msg_code_tv).performClick();
        AppTestSupport.settle();
        type(email, R.id.code_et, AppTestSupport.server().smsCodes.get("lin@mail.example"));
        email.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.settle();
        assertEquals("邮箱绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("lin@mail.example", user("1").get("email").getAsString());
        assertEquals("lin@mail.example", text(info, R.id.tv_email));
    }

    /** Unbinding: a user with everything bound is not asked to bind, and unbinds WeChat after confirming. */
    @Test
    public void accountSecurityUnbindsWeChat() throws Exception {
        user("2").addProperty("aliPay", true);
        SystemSettingActivity settings = openSettings("13800000002");
        settings.findViewById(R.id.tv_setting_account).performClick();
        AccountSettingActivity account = open(AccountSettingActivity.class);
        assertEquals("已绑定", text(account, R.id.to_bind_weixin));
        assertFalse(account.findViewById(R.id.ll_content).isShown());

        account.findViewById(R.id.to_bind_weixin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_pos).performClick();
        AppTestSupport.settle();
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("去绑定", text(account, R.id.to_bind_weixin));
        assertFalse(user("2").get("wx").getAsBoolean());
        assertFalse(new LoginUtil(app).getUser().isWx());
    }

    // ---------------------------------------------------------------- helpers

    /** MainActivity's Mine tab without a user opens the login screen. */
    private LoginActivity openLogin() {
        AppTestSupport.giveAppToken();
        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        AppTestSupport.settle();
        main.findViewById(R.id.ll_mine).performClick();
        AppTestSupport.idle();
        return open(LoginActivity.class);
    }

    /** Logs a seed user in, then Mine tab > settings. */
    private SystemSettingActivity openSettings(String phone) throws Exception {
        logIn(openLogin(), phone, PASSWORD);
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.ll_mine).performClick();
        AppTestSupport.settle();
        main.findViewById(R.id.iv_settting).performClick();
        return open(SystemSettingActivity.class);
    }

    private static void logIn(LoginActivity login, String phone, String password) throws Exception {
        type(login, R.id.phone_et, phone);
        type(login, R.id.pwd_et, password);
        Thread.sleep(600);
        login.findViewById(R.id.login_tv).performClick();
        AppTestSupport.settle();
    }

    /** Types the image code the server issued last into the captcha dialog and sends it. */
    private static void answerCaptcha() {
        ArrayList<String> codes = new ArrayList<>(AppTestSupport.server().captchas.values());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.verfication_code)).setText(codes.get(codes.size() - 1));
        dialog.findViewById(R.id.tv_dialog_pos).performClick();
        AppTestSupport.settle();
    }

    /** Builds the next started activity of that class, passing over the others. */
    private <T extends Activity> T open(Class<T> cls) {
        return AppTestSupport.open(cls, next(cls));
    }

    private static JsonObject userByPhone(String phone) {
        return record("users", "phoneNumber", phone);
    }
}
