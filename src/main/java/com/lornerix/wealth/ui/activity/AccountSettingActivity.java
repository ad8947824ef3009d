/*
 * Shows which sign-in methods the user has bound (phone, WEIXIN, Alipay, password) and lets the
 * user bind or unbind them. initView reads the cached user through getUserInfo and sets each row's
 * text and colour, along with two flags. A click jumps to another screen, opens a confirm dialog
 * for unbinding, or starts an authorization. Server replies arrive in onSuccessCallBack keyed by
 * reqType, and each success branch updates its row and saves the changed user back through
 * LoginUtil. Alipay authorization runs PayTask on a worker thread and hands the result to mHandler
 * on the main thread; WEIXIN binding continues when a WxLoginEvent arrives over EventBus.
 */
package com.lornerix.wealth.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lornerix.wealth.R;
import com.lornerix.wealth.alipay.AuthResult;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.Action;
import com.lornerix.wealth.model.bean.AliPaySignBean;
import com.lornerix.wealth.model.bean.LoginDataBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.event.ChangePhoneNumber;
import com.lornerix.wealth.model.event.WxLoginEvent;
import com.lornerix.wealth.utils.ClickFastUtils;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LoginUtil;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.dialog.GoldFailDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：账户管理
 */
public class AccountSettingActivity extends BaseActivityB {

    /**
     * Log tag used by the Umeng authorization callbacks in authorization().
     */
    private static final String TAG = "ChangeNameActivity";
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.imageRight)
    ImageView imageRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.to_bind_phone)
    TextView toBindPhone;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.to_bind_email)
    TextView toBindEmail;
    @Bind(R.id.to_bind_weixin)
    TextView toBindWeixin;
    @Bind(R.id.change_pwd)
    TextView changePwd;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    private String instructorId;
    /**
     * Created in initView, so no request can be sent before onCreate has run it.
     */
    private CommonProtocol mProtocol;
    /**
     * Captured once in onCreate. The unbind dialog sends the user to login when it is null.
     */
    private String userId;

    private String wxToken;
    private String openId;
    /**
     * Both flags are set from the cached user in initView and updated by replies and events. The
     * WEIXIN click uses the two together to choose between unbinding and binding.
     */
    boolean isBindWx = false;//判断微信是否绑定
    boolean isBindNumber = false;
    private Context context;

    private WeakReference<AccountSettingActivity> weakReference;
    /**
     * The what code the Alipay worker thread posts; handleMessage acts only on this value.
     */
    private final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 取出支付宝user_id，提交给服务器
                        Toast.makeText(AccountSettingActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
                        // Example: for the result "a=1&user_id=123&target_id=9", splitting on
                        // "user_id=" gives ["a=1&", "123&target_id=9"]. Element 1 is then split on
                        // "&target_id", and its first part, "123", is the id sent to the server.
                        String[] split = authResult.getResult().split("user_id=");
                        String aLiUserId = split[1].split("&target_id")[0];
                        // Like every request on this screen, it passes callBackWealth(false,
                        // false).
                        mProtocol.getAccredit(callBackWealth(false, false), getUserID(), aLiUserId);
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(AccountSettingActivity.this, "支付宝授权失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required lookups fail.
        setContentView(R.layout.activity_account_setting);
        ButterKnife.bind(this);
        // The activity is registered here and unregistered in onDestroy, so it receives
        // WxLoginEvent and ChangePhoneNumber events for its whole life, including while paused.
        EventBus.getDefault().register(this); //注册eventbus【开始】

        context = this;
        userId = getUserInfo().getUserId();
        // instructorId is read only when the base class supplied a bundle; otherwise it stays
        // null.
        if (mBundle != null) {
            instructorId = mBundle.getString("instructorId");
        }
        // initView runs after binding because it writes to the bound views and creates mProtocol.
        initView();

    }

    /**
     * 初始化view
     */
    private void initView() {
        mProtocol = new CommonProtocol();

        showBackIcon(toolbar);
        tvPagetitle.setText("账号管理");

        // TextUtils.isEmpty treats null as empty, so a missing number shows "去绑定" in the hint
        // colour. Otherwise the number is shown through Utils.transPhone and isBindNumber is set.
        if (TextUtils.isEmpty(getUserInfo().getPhoneNumber())) {
            toBindPhone.setText("去绑定");
            toBindPhone.setTextColor(getResources().getColor(R.color.b_hintcolor));
        } else {
            isBindNumber = true;
            toBindPhone.setText(Utils.transPhone(getUserInfo().getPhoneNumber()));
            toBindPhone.setTextColor(getResources().getColor(R.color.textblack2));

        }
        //判断是否已绑定微信

        if (getUserInfo().isWx()) {
            toBindWeixin.setText("已绑定");
            // The row is enabled in both branches, so it stays clickable either way; only isBindWx
            // differs.
            toBindWeixin.setEnabled(true);
            isBindWx = true;
            toBindWeixin.setTextColor(getResources().getColor(R.color.textblack2));
        } else {
            toBindWeixin.setText("去绑定");
            toBindWeixin.setEnabled(true);
            toBindWeixin.setTextColor(getResources().getColor(R.color.b_hintcolor));
        }
        //判断 是否已绑定支付宝
        if (getUserInfo().isAliPay()) {
            toBindEmail.setText("已绑定");
            toBindEmail.setEnabled(true);
            toBindEmail.setTextColor(getResources().getColor(R.color.textblack2));
        } else {
            toBindEmail.setText("去绑定");
            toBindEmail.setEnabled(true);
            toBindEmail.setTextColor(getResources().getColor(R.color.b_hintcolor));
        }
        if (getUserInfo().isPassword()) {
            changePwd.setText("修改");
            changePwd.setTextColor(getResources().getColor(R.color.textblack2));
        } else {
            changePwd.setText("未设置");
            changePwd.setTextColor(getResources().getColor(R.color.b_hintcolor));
        }
        // The prompt block is hidden only when all four items are bound or set; if any one is
        // missing it shows. iv_close can also hide it.
        if (!TextUtils.isEmpty(getUserInfo().getPhoneNumber()) && getUserInfo().isWx() &&
                getUserInfo().isAliPay() && getUserInfo().isPassword()) {
            llContent.setVisibility(View.GONE);
        } else {
            llContent.setVisibility(View.VISIBLE);
        }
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
    protected void onDestroy() {
        super.onDestroy();
        // Without this unregister, EventBus would keep delivering events to the finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Parses the signed order string and hands it to the Alipay SDK on a new thread.
        if (reqType == 240) {
            Log.d("GetAliPayAccredit", "阿里请求" + data);
            //支付宝返回
            AliPaySignBean bean = JsonUtils.getParseJsonToBean(data, AliPaySignBean.class);
            final String orderString = bean.getOrderString();

            // The weak reference is created lazily from mContext and shared with authorization().
            // The cast requires mContext to be this activity.
            if (weakReference == null) {
                weakReference = new WeakReference<AccountSettingActivity>((AccountSettingActivity) mContext);
            }

            // 必须异步调用
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {

                    // If the activity has been collected, the SDK is not called and no message is
                    // posted.
                    if (weakReference.get() != null) {
                        PayTask alipay = new PayTask(weakReference.get());
                        // payV2 blocks until the SDK returns, which is why it runs on the worker
                        // thread and not on the main thread.
                        Map<String, String> result = alipay.payV2(orderString, true);

                        // The result goes back through mHandler so the toast and the server call
                        // happen on the main thread.
                        Message msg = new Message();
                        msg.what = SDK_AUTH_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }

                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (reqType == 241) {
            //支付宝授权信息返回
            MsgOrTextMsgBean bea = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bea.getMsg();
            // Only msg "1" counts as success. Any other value leaves the row unchanged, and this
            // branch shows no toast.
            if ("1".equals(msg)) {
                toBindEmail.setText("已绑定");
                toBindEmail.setEnabled(true);
                toBindEmail.setTextColor(getResources().getColor(R.color.textblack2));
                //保存支付宝状态到本地
                LoginUtil loginUtil = new LoginUtil(this);
                LoginDataBean user = loginUtil.getUser();
                user.setAliPay(true);
                //重新保存
                loginUtil.saveUserAgain(user);

            }
        } else if (reqType == 293) {//服务器绑定信息
            MsgOrTextMsgBean bea = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bea.getMsg();
            // On success the WEIXIN row shows bound and isBindWx is set, so the next click offers
            // unbinding.
            if ("1".equals(msg)) {
                toBindWeixin.setText("已绑定");
                toBindWeixin.setEnabled(true);
                isBindWx = true;
                toBindWeixin.setTextColor(getResources().getColor(R.color.textblack2));
                LoginUtil loginUtil = new LoginUtil(this);
                LoginDataBean user = loginUtil.getUser();
                user.setWx(true);
                //重新保存
                loginUtil.saveUserAgain(user);
            }
            // The server's text is shown whether or not binding succeeded.
            showToast(bea.getTextMsg());
        } else if (reqType == 314) {//服务器 解绑 微信 信息
            Action action = JsonUtils.getParseJsonToBean(data, Action.class);
            // Reverts the WEIXIN row and clears isBindWx; isBindNumber is left as it was.
            if (action.getMsg().equals("1")) {
                toBindWeixin.setText("去绑定");
                toBindWeixin.setTextColor(getResources().getColor(R.color.b_hintcolor));
                isBindWx = false;
                LoginUtil loginUtil = new LoginUtil(this);
                LoginDataBean user = loginUtil.getUser();
                user.setWx(false);
                //重新保存
                loginUtil.saveUserAgain(user);
            }
            showToast(action.getTextMsg());

        } else if (reqType == 315) {//服务器 解绑 阿里 信息
            Action action = JsonUtils.getParseJsonToBean(data, Action.class);
            // On success the Alipay row returns to its unbound look and the stored user is updated
            // to match.
            if (action.getMsg().equals("1")) {
                toBindEmail.setText("去绑定");
                toBindEmail.setEnabled(true);
                toBindEmail.setTextColor(getResources().getColor(R.color.b_hintcolor));
                //保存支付宝状态到本地
                LoginUtil loginUtil = new LoginUtil(this);
                LoginDataBean user = loginUtil.getUser();
                user.setAliPay(false);
                //重新保存
                loginUtil.saveUserAgain(user);

            }
            showToast(action.getTextMsg());
        }
    }


    @OnClick(R.id.back_bar)
    public void onViewClicked() {
        finish();
    }

    /**
     * One handler serves all five views; the click listeners set by the view binder pass the
     * tapped view in.
     */
    @OnClick({R.id.iv_close, R.id.to_bind_phone, R.id.to_bind_weixin, R.id.to_bind_email, R.id.change_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                llContent.setVisibility(View.GONE);
                break;
            //点击去绑定手机
            case R.id.to_bind_phone:
                UIHelper.jumpTo(this, BindPhoneActivity.class);
                break;
            case R.id.to_bind_weixin:
                // Example: with both flags true, the unbind dialog opens with type 0. With the
                // phone unbound, a toast is shown and nothing else happens. With the phone bound
                // and WEIXIN unbound, authorization starts.
                if (isBindNumber && isBindWx) {//如果已绑定，点之后，因解绑
                    toShowChargeDialog("是否解除绑定微信？", 0);

                } else {
                    //两者 已经绑定一个，才可以去绑定。
                    if (!isBindNumber) {
                        showToast("手机和微信至少有一个已绑定");
                        return;
                    }
                    authorization(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.to_bind_email:
                // The Alipay action runs only when ClickFastUtils.isFastClick() returns false.
                if (!ClickFastUtils.isFastClick()) {
                    if (getUserInfo().isAliPay()) {//如果已绑定，点之后，因解绑
                        toShowChargeDialog("确定解绑支付宝吗？", 1);//1 代表阿里
                    } else {
                        // Requests a signed order string; the reply is handled in the reqType 240
                        // branch.
                        mProtocol.getAliPayAccredit(callBackWealth(false, false));
                    }
                }
                break;
            case R.id.change_pwd:
                Bundle bundle = new Bundle();
                // The bundle carries isAccountSetting=true to ForgetPwdActivity.
                bundle.putBoolean("isAccountSetting", true);
                UIHelper.jumpTo(this, ForgetPwdActivity.class, bundle);
                break;
        }
    }


    /**
     * type picks which unbind request the positive button sends. Any value other than 0 or 1 sends
     * nothing but still closes the dialog.
     */
    private void toShowChargeDialog(String tittle, final int type) {//0 代表微信。1 支付宝
        GoldFailDialog.Builder builder_exit = new GoldFailDialog.Builder(this);
        builder_exit.setTitle(tittle);
        builder_exit.setPositiveButton("解绑", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // userId is the value captured in onCreate. When it is null, the login screen
                // opens instead of a request being sent.
                if (userId == null) {
                    UIHelper.jumpTo(mContext, LoginActivity.class);
                } else {
                    //否则，可以执行需要登陆才能进行的操作
                    if (type == 0) {
                        //那么就开始解绑微信。
                        mProtocol.getUnbindWx(callBackWealth(false, false), userId);
                    } else if (type == 1) {
                        //解绑支付宝
                        mProtocol.getUnbindZfb(callBackWealth(false, false), userId);
                    }

                }

                // The dialog is closed on every path through the positive button.
                dialog.dismiss();//关闭dialog

            }
        });
        builder_exit.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder_exit.showDialog();
    }

    //eventBus接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(WxLoginEvent event) {
        // The token and open id are read from SharedPreUtil, which authorization's onComplete
        // writes. The fields are not used for this.
        if (event.isSuccess()) {
            //返回后,服务器绑定微信
            mProtocol.getAppWxAccredit(callBackWealth(false, false), getUserID(), SharedPreUtil.getWxToken(), SharedPreUtil.getOpenID());

        } else {
            // On failure only a toast is shown; the row and flags stay unchanged.
            showToast("微信授权，稍后重试");
        }

    }

    //友盟微信授权
    private void authorization(SHARE_MEDIA share_media) {
        // Shares the lazily created weak reference with the Alipay path.
        if (weakReference == null) {
            weakReference = new WeakReference<AccountSettingActivity>((AccountSettingActivity) mContext);
        }
        if (weakReference.get() != null) {
            // The Umeng listener only logs on start, error and cancel; the stored values change
            // only in onComplete.
            UMShareAPI.get(weakReference.get()).getPlatformInfo(weakReference.get(), share_media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    Log.d(TAG, "onStart 授权开始");
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    Log.d(TAG, "onComplete 授权完成");

                    String uid = map.get("uid");
                    String openid = map.get("openid");
                    String unionid = map.get("unionid");
                    String access_token = map.get("access_token");
                    String refresh_token = map.get("refresh_token");
                    String expires_in = map.get("expires_in");
                    String name = map.get("name");
                    String gender = map.get("gender");
                    String iconurl = map.get("iconurl");

                    // Of the values read from the map, only openid, access_token and refresh_token
                    // are stored. openid is also kept in the openId field.
                    openId = map.get("openid");
                    SharedPreUtil.saveOpenID(openId);

                    SharedPreUtil.saveWxToken(map.get("access_token"));//微信授权的 access_token,服务器要用到
                    SharedPreUtil.saveWxTokenRefresh(map.get("refresh_token"));
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    Log.d(TAG, "onError 授权失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    Log.d(TAG, "onCancel 授权取消");
                }
            });
        }
    }


    /**
     * ChangePhoneNumber
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangePhoneNumber(ChangePhoneNumber event) {
        // A null number is ignored. Otherwise the phone row shows the number and isBindNumber is
        // set, which lets the WEIXIN row start binding.
        if (event.getPhoneNumber() != null) {
            isBindNumber = true;
            toBindPhone.setText(Utils.transPhone(event.getPhoneNumber()));
            toBindPhone.setTextColor(getResources().getColor(R.color.textblack2));
        }

    }

}
