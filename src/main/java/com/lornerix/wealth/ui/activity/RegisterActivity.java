/*
 * Drives one screen that either registers a new account or binds a phone number to the signed-in
 * user, depending on the REGISTTYPE intent extra (1 or 2). Button taps are routed through onClick.
 * Server replies arrive in onSuccessCallBack, keyed by request type. Getting an SMS code takes
 * several steps: a tap on msg_code_tv fetches an image code, VerificationCodeDialog shows it, and
 * the user's answer triggers getRegisterSms; only a successful SMS reply starts the 60-second
 * countdown. Incoming codes can also be read from the SMS inbox by SmsContent and posted over
 * EventBus, and onEventABCDThread then fills the code field.
 */
package com.lornerix.wealth.ui.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.AppManager;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.ChangePersonDetailBean;
import com.lornerix.wealth.model.bean.LoginBean;
import com.lornerix.wealth.model.bean.LoginInfo;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.VerifyImgBean;
import com.lornerix.wealth.model.event.RegisterEvent;
import com.lornerix.wealth.utils.CountDownUtils;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.LoginUtil;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.dialog.CommonDialog;
import com.lornerix.wealth.view.dialog.VerificationCodeDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册  绑定手机
 */


public class RegisterActivity extends BaseActivity {


    /**
     * Cached from phone_et when submitting or sending the SMS request; the post-registration login
     * and the bind request re-read the fields instead of using this value.
     */
    private String phone;

    private EditText phone_et;
    private EditText code_et;
    private EditText pwd_et;
    private TextView register_tv;
    private TextView weixin_login_tv;
    private TextView msg_code_tv;
    private String code;
    private String password;
    private LinearLayout ll_content;
    private InputMethodManager mImm;
    private CommonProtocol mProtocol;
    /**
     * Created in initView and cancelled in onDestroy; it is started only when the SMS-send reply
     * reports success.
     */
    private CountDownUtils countDownUtils;
    private TextView tv_service_policy;
    private TextView tv_privacy_policy;
    private CheckBox btnPolicy; // 用户协议
    private LinearLayout llSmsCaptcha; // 短信验证码login
    private LinearLayout llPassword;
    private RelativeLayout rlWxLogin; // 微信登录layout
    private CheckBox pwdToggle; // 可见或不可见密码
    /**
     * Registration success logs in automatically only when this holds the exact text
     * "NewUserRegister"; otherwise the user is sent to LoginActivity.
     */
    private String NewUserRegister;
    /**
     * Read from application metadata and passed unchanged to getRegisterAdd; null if the key is
     * missing.
     */
    private String channelNumber;
    /**
     * 1 registers a new account and 2 binds a phone; it decides the visible widgets, the submit
     * request, the SMS type argument and the back behaviour.
     */
    private int REGISTTYPE = 1;
    private VerificationCodeDialog dialog;
    /**
     * True while a VerificationCodeDialog is open, so a later image-code reply refreshes that
     * dialog instead of opening another one.
     */
    private boolean isClickPhotoVerificationCode;
    private LinearLayout ll_user_policy;
    private TextView tv_and;
    private LinearLayout ll_back_login;
    private TextView backLogin;
    private TextView tv_skip;
    private ImageView backBar;
    private Toolbar toolbar;
    private TextView tv_pagetitle;
    private TextView tv_safe_explan;
    private final String TAG = RegisterActivity.class.getSimpleName();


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
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        SharedPreUtil.getToken();
        // Paired with the unregister in onDestroy; needed so onEventABCDThread receives the
        // RegisterEvent posted by SmsContent.
        EventBus.getDefault().register(this);

        // The base context is used only to reach the PackageManager; see getAppMetaData for the
        // null cases.
        channelNumber = getAppMetaData(getBaseContext(), "UMENG_CHANNEL");
        ll_content = (LinearLayout) findView(R.id.ll_content);
        phone_et = (EditText) findView(R.id.phone_et);
        code_et = (EditText) findView(R.id.code_et);
        pwd_et = (EditText) findView(R.id.pwd_et);
        register_tv = (TextView) findView(R.id.register_tv);
        weixin_login_tv = (TextView) findView(R.id.weixin_login_tv);
        msg_code_tv = (TextView) findView(R.id.msg_code_tv);
        tv_service_policy = (TextView) findView(R.id.tv_service_policy);
        tv_privacy_policy = (TextView) findView(R.id.tv_privacy_policy);
        tv_pagetitle = (TextView) findView(R.id.tv_pagetitle);
        toolbar = (Toolbar) findView(R.id.toolbar);
        backBar = (ImageView) findView(R.id.back_bar);
        backLogin = (TextView) findView(R.id.back_login);
        btnPolicy = (CheckBox) findView(R.id.btn_policy);
        tv_and = (TextView) findView(R.id.tv_and);
        ll_user_policy = (LinearLayout) findView(R.id.ll_user_policy);
        ll_back_login = (LinearLayout) findView(R.id.ll_back_login);
        tv_safe_explan = (TextView) findView(R.id.tv_safe_explan);
        tv_skip = (TextView) findView(R.id.tv_skip);


        // Any value other than 1 or 2 falls to the default branch, which leaves the layout's own
        // visibility and text untouched, but later checks still treat it like 2 because they only
        // test for 1.
        REGISTTYPE = getIntent().getIntExtra("REGISTTYPE", 1);

        //RegsiterType   1  注册   2 绑定手机号
        switch (REGISTTYPE) {
            case 1:
                tv_pagetitle.setText("注册");
                ll_user_policy.setVisibility(View.VISIBLE);
                ll_back_login.setVisibility(View.VISIBLE);
                tv_skip.setVisibility(View.GONE);
                tv_safe_explan.setVisibility(View.GONE);
                register_tv.setText("立即注册");
                break;
            case 2:
                tv_pagetitle.setVisibility(View.VISIBLE);
                tv_pagetitle.setText("绑定手机号");
                ll_user_policy.setVisibility(View.GONE);
                ll_back_login.setVisibility(View.GONE);
                tv_safe_explan.setVisibility(View.VISIBLE);
                // Skip is offered only when the stored WeChat first-login flag is set; skipping
                // then goes through the same confirmation dialog as the back arrow.
                if (SharedPreUtil.getUSER_WXFIRST_LOGIN()) {
                    tv_skip.setVisibility(View.VISIBLE);
                } else {
                    tv_skip.setVisibility(View.GONE);
                }
                register_tv.setText("立即绑定");
                break;
            default:
                break;
        }

        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 60000 ms total with 1000 ms ticks gives 60 ticks on msg_code_tv.
        countDownUtils = new CountDownUtils(60000L, 1000L, msg_code_tv);
    }

    @Override
    public void initListener() {
        ll_content.setOnClickListener(this);
        backBar.setOnClickListener(this);
        register_tv.setOnClickListener(this);
        msg_code_tv.setOnClickListener(this);
        tv_service_policy.setOnClickListener(this);
        tv_privacy_policy.setOnClickListener(this);
        backLogin.setOnClickListener(this);
        tv_skip.setOnClickListener(this);
        // One watcher is shared by all three fields, so any edit re-evaluates the submit button.
        TextWatcher watch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateRegisterTvState();
            }

        };

        pwd_et.addTextChangedListener(watch);
        phone_et.addTextChangedListener(watch);
        code_et.addTextChangedListener(watch);
        // Underlines the policy links, which open web pages from onClick.
        tv_privacy_policy.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_service_policy.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_and.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Only phone and code are checked here, so an entered phone with an empty code leaves the
     * button disabled even if a password is typed; the password rule is enforced at submit time by
     * Utils.checkPasswd.
     */
    private void updateRegisterTvState() {
        // 手机号和验证码都不为空时按钮可点击
        if (!TextUtils.isEmpty(code_et.getText().toString()) && !TextUtils.isEmpty(phone_et.getText().toString())) {
            register_tv.setEnabled(true);
        } else {
            register_tv.setEnabled(false);
        }
    }

    @Override
    public void initData() {
        // Every server request in the click handlers and dialog callbacks goes through this
        // protocol object.
        mProtocol = new CommonProtocol();

        // Sets the initial button state before any text changes, because the watcher fires only on
        // edits.
        updateRegisterTvState();
    }


    @Override
    public void onClick(View v, int id) {
    }

    /**
     * 微信登录
     */
    private void loginByWx() {
        try {
            // The same id string is passed to createWXAPI and registerApp; SendAuth asks for the
            // snsapi_userinfo scope with a fixed state value.
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            api.registerApp("YOUR_WX_APP_ID");
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
            // The activity closes right after sending the auth request; any exception from the SDK
            // calls is turned into an install-WeChat toast instead.
            finish();
        } catch (Exception e) {
            showToast("请先安装最新版微信");
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches taps on the views registered in initListener.
        switch (v.getId()) {
            case R.id.ll_content:
                dismissSoftInput();
                break;
            case R.id.tv_more:
                UIHelper.jumpToAndFinish(mContext, LoginActivity.class);
                break;
            case R.id.back_bar:
            case R.id.tv_skip:
                // In register mode back simply closes; in bind mode the user must confirm first,
                // and confirming goes to toBackOrMain.
                if (REGISTTYPE == 1) {
                    finish();
                } else {
                    showCancelDialog();
                }

                break;
            //点击发送短信按钮
            case R.id.msg_code_tv:
                // Starts the SMS flow: a valid phone triggers the image-code request, whose reply
                // opens the verification dialog.
                if (Utils.checkPhone(this, phone_et.getText().toString())) {
                    mProtocol.getValidateCode(callBackWealth(false, false));
                }
                break;


            //    RegsiterType   1  注册   2 绑定手机号
            case R.id.register_tv:
                phone = phone_et.getText().toString();
                password = pwd_et.getText().toString();
                code = code_et.getText().toString();
                // Checks run in a fixed order, and only the first failure is reported: empty
                // phone, empty code, policy unchecked (register only), length not 11, then
                // password.
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号码不能为空");
                } else if (TextUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                } else if (REGISTTYPE == 1 && !btnPolicy.isChecked()) {
                    Toast mToast = Toast.makeText(this, "您未同意《金向标服务协议》！", Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.show();
                } else if (phone.length() != 11) {
                    showToast("请输入11位手机号");
                } else if (Utils.checkPasswd(this, password)) {
                    if (REGISTTYPE == 1) {
                        mProtocol.getRegisterAdd(callBackWealth(false, false), phone, password, code, channelNumber);
                    } else {
                        // These locals shadow the fields and re-read the inputs; userId comes from
                        // stored preferences.
                        String phone = phone_et.getText().toString();
                        String userId = SharedPreUtil.getUserId();
                        String code = code_et.getText().toString();
                        SharedPreUtil.getUSER_MINE_UNIONID();
                        mProtocol.getBandPhone(callBackWealth(false, false), phone, userId, code);
                    }

                }

                break;

            // Replaces this screen with LoginActivity rather than stacking it.
            case R.id.back_login:
                UIHelper.jumpToAndFinish(this, LoginActivity.class);
                break;

            case R.id.tv_service_policy:
                // The two policy links differ only in the agreementName query value of the
                // relative page path passed to WebViewTypeOneActivity.
                Bundle bundle = new Bundle();
                bundle.putString("url", "appEmbedPage/agreement.html?agreementName=jxbwftk");
                UIHelper.jumpTo(this, WebViewTypeOneActivity.class, bundle);
                break;
            case R.id.tv_privacy_policy:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", "appEmbedPage/agreement.html?agreementName=jxbyszc");
                UIHelper.jumpTo(this, WebViewTypeOneActivity.class, bundle1);
                break;
        }
    }

    /**
     * Builds a fresh dialog each time and keeps it in the field so image refreshes can reach it;
     * every way of closing it clears isClickPhotoVerificationCode.
     */
    private void showVerificationDialog(String verifyImg) {
        LogUtils.e("图片", verifyImg);
        dialog = new VerificationCodeDialog(this, verifyImg);
        dialog.setOnSendMsgListener(new VerificationCodeDialog.OnSendMsgListener() {
            @Override
            public void onSend(String msg) {
                phone = phone_et.getText().toString();
                if (Utils.checkPhone(RegisterActivity.this, phone)) {
                    // The image code the user typed is sent with the phone; the last argument is
                    // "1" in register mode and "3" otherwise.
                    if (REGISTTYPE == 1)
                        mProtocol.getRegisterSms(callBackWealth(false, false), phone, msg, "1");
                    else
                        mProtocol.getRegisterSms(callBackWealth(false, false), phone, msg, "3");
                    dialog.dismiss();
                    isClickPhotoVerificationCode = false;
                }
            }
        });

        dialog.setOnCancelCilckListener(new VerificationCodeDialog.OnCancelCilckListener() {
            @Override
            public void onCancelCilck() {
                dialog.dismiss();
                isClickPhotoVerificationCode = false;
            }
        });
        // Tapping the image re-requests a code; because the flag is still true, the reply updates
        // this dialog instead of opening a second one.
        dialog.setOnVerificationCodeCilckListener(new VerificationCodeDialog.OnVerificationCodeCilckListener() {
            @Override
            public void onVerificationCodeClick() {
                mProtocol.getValidateCode(callBackWealth(false, false));

            }
        });
        // Back press or an outside tap cancels the dialog, and the OnCancelListener below then
        // resets the flag just as the cancel button does.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                isClickPhotoVerificationCode = false;
            }
        });
        dialog.show();
    }

    /**
     * Confirmation used only in bind mode; confirming runs toBackOrMain, cancelling just closes
     * the dialog.
     */
    private void showCancelDialog() {
        CommonDialog.Builder builder_exit = new CommonDialog.Builder(this);
        builder_exit.setMessage("确定要退出绑定手机吗？");
        builder_exit.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                toBackOrMain();
            }
        });

        builder_exit.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        CommonDialog commonDialog_exit = builder_exit.create();
        commonDialog_exit.setCanceledOnTouchOutside(true);
        commonDialog_exit.show();
    }

    /**
     * After a WeChat first login, any existing MainActivity is finished and a new one is opened so
     * the user lands on the main screen; otherwise the previous screen is simply revealed.
     */
    private void toBackOrMain() {
        if (SharedPreUtil.getUSER_WXFIRST_LOGIN()) {
            AppManager.finishActivity(MainActivity.class);
            UIHelper.jumpToAndFinish(this, MainActivity.class);
        } else {
            finish();
        }
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Tested in its own if, outside the else-if chain below; it only shows a toast when the
        // reply's msg is "2".
        if (reqType == 3) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if (!bean.getMsg().equals("1")) {
                if (bean.getMsg().equals("2")) {
                    showToast("该号码已经注册了！");
                }
            }
        }

        // Bind-check reply: msg "1" and "2" each show a failure toast, and any other value does
        // nothing.
        if (reqType == 37) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if (bean.getMsg().equals("1")) {
                showToast("绑定失败");
            } else if (bean.getMsg().equals("2")) {
                showToast("该号码已经绑定了！");
            }
        } else if (reqType == 4) {
            // Registration reply: msg "1" is success, and any other value shows the server's
            // textMsg.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);

            if (bean.getMsg().equals("1")) {
                if (NewUserRegister != null && NewUserRegister.equals("NewUserRegister")) {
                    showToast("注册成功");
                    String id = SharedPreUtil.getAppUserAlibabaDeviceId();
                    String phone = phone_et.getText().toString();
                    String pwd = pwd_et.getText().toString();
                    LoginInfo loginInfo = new LoginInfo();
                    loginInfo.setDevice(id);
                    loginInfo.setDeviceType("1");
                    loginInfo.setPassWord(pwd);
                    loginInfo.setUserName(phone);
                    // Auto-login reuses the typed phone and password plus the stored device id;
                    // its reply is handled under type 6.
                    mProtocol.getLoginIng(callBackWealth(true, true), loginInfo);
                } else {
                    showToast("注册成功，请重新登录");
                    UIHelper.jumpToAndFinish(mContext, LoginActivity.class);
                }
            } else

            {
                showToast(bean.getTextMsg());
            }

        } else if (reqType == 38) {
            // Bind reply: on msg "1" the returned mobile number is saved before leaving via
            // toBackOrMain.
            ChangePersonDetailBean bean = JsonUtils.getParseJsonToBean(data, ChangePersonDetailBean.class);
            if (bean.getMsg().equals("1")) {
                showToast("绑定手机成功");
                SharedPreUtil.saveUSER_MOBILE_NUMBER(bean.getUser().getMobileNumber());
                toBackOrMain();
            } else if (bean.getMsg().equals("2")) {
                showToast("验证码不正确，请重新输入");
            } else {
                showToast("绑定手机失败");
            }
        } else if (reqType == 170) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if (bean.getMsg().equals("1")) {
                // The countdown starts only once the server confirms the SMS was sent.
                countDownUtils.start();
                showToast("短信发送成功");
            } else {
                showToast(bean.getTextMsg());
            }
        } else if (reqType == 169) {
            VerifyImgBean bean = JsonUtils.getParseJsonToBean(data, VerifyImgBean.class);
            // The first image-code reply opens the dialog and sets the flag; later replies while
            // it is open only swap the image, and the null check covers a reply that arrives with
            // no dialog built.
            if (!isClickPhotoVerificationCode) {
                showVerificationDialog(bean.getCode());
                isClickPhotoVerificationCode = true;
            } else {
                if (dialog != null)
                    dialog.setPhotoVerificationCode(bean.getCode());
            }
        } else if (reqType == 6) {
            LoginBean bean = JsonUtils.getParseJsonToBean(data, LoginBean.class);
            String status = bean.getStatus();
            // Login reply: status "0" clears the password field, "2" blocks login, and anything
            // else saves the user and opens MainActivity.
            if (status.equals("0")) {
                showToast("密码错误，重新输入");
                pwd_et.setText("");
            } else if (status.equals("2")) {
                showToast("讲师不能登录");
            } else {
                new LoginUtil(this).saveUser(bean);
                UIHelper.jumpToAndFinish(mContext, MainActivity.class);
                // Also finishes any other RegisterActivity instances tracked by AppManager.
                AppManager.finishActivity(RegisterActivity.class);
            }
        }


    }

    /**
     * 隐藏软键盘
     */
    public void dismissSoftInput() {
        // Forces the hidden keyboard state on the window, waits 100 ms on the calling thread, then
        // hides the keyboard for each input's window token.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // mImm is set in initView; the check protects a call made before then.
        if (mImm != null) {
            mImm.hideSoftInputFromWindow(phone_et.getWindowToken(), 0); //强制隐藏键盘
            mImm.hideSoftInputFromWindow(pwd_et.getWindowToken(), 0); //强制隐藏键盘
            mImm.hideSoftInputFromWindow(code_et.getWindowToken(), 0); //强制隐藏键盘
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops pending ticks so the countdown does not update msg_code_tv after destruction.
        countDownUtils.cancel();
    }

    /**
     * Watches SMS content for changes, reads the newest unread message from one fixed sender,
     * extracts the code and posts it as a RegisterEvent.
     */
    public class SmsContent extends ContentObserver {
        private Cursor cursor = null;

        public SmsContent(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Filters on the address and read columns and sorts by _id descending, so the first
            // row is the newest unread message.
            cursor = managedQuery(Uri.parse("content://sms/inbox"), new String[]{"_id", "address", "read", "body"}, " address=? and read=?",
                    new String[]{"106905144848", "0"}, "_id desc");// 按id倒序
            //address:发信人，read：是否已读0表示未读（没打开过），read=1表示已经读过这个短信
            if (cursor != null && cursor.getCount() > 0) {
                ContentValues values = new ContentValues();
                values.put("read", "1");
                // Moves from before-first to the first row, which is the newest matching message
                // because of the descending sort.
                cursor.moveToNext();
                int smsbodyColumn = cursor.getColumnIndex("body");
                String smsBody = cursor.getString(smsbodyColumn);
                // Only the part returned by Utils.getDynamicPassword is posted, not the whole
                // message body.
                String smsBody2 = Utils.getDynamicPassword(smsBody);
                EventBus.getDefault().post(new RegisterEvent(true, smsBody2));
            }
            if (Build.VERSION.SDK_INT < 14) {
                cursor.close();
            }
        }
    }

    /**
     * Runs on the main thread, so writing to code_et is allowed; events whose isPush is false are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在主线程接收短信验证码事件
    public void onEventABCDThread(RegisterEvent event) {
        if (event.isPush()) {
            code_et.setText(event.getName());
        }
    }

    /**
     * 获取应用程序中申明的MetaData
     *
     * @param context
     * @param key     MetaData key值
     * @return 对应的value
     */
    public static String getAppMetaData(Context context, String key) {
        // Returns null for a null context, an empty key, an unknown package, missing metadata, or
        // a missing key; Bundle.getString also returns null when the stored value is not a String.
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }

            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return resultData;
    }
}
