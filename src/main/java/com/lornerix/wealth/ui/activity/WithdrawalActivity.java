/*
 * Withdraws the user's gold to a WeChat or Alipay account. On create the screen binds its views,
 * registers with EventBus and sends two requests; every server reply comes back through
 * onSuccessCallBack and is handled by its reqType. The withdraw button checks the typed amount
 * against withdrawMoney and then either submits at once, starts WeChat authorization, or asks the
 * server whether Alipay is authorized. Those replies can lead to a bind dialog, or to an Alipay
 * call on a worker thread whose result returns through mHandler, and then to the withdrawal
 * request. The withdrawalType field picks the channel throughout, and the amount is read again
 * from etGold each time a request is sent.
 */
package com.lornerix.wealth.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lornerix.wealth.R;
import com.lornerix.wealth.alipay.AuthResult;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.AliPaySignBean;
import com.lornerix.wealth.model.bean.MoneyBalanceBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.WithdrawlMoneyBean;
import com.lornerix.wealth.model.event.RefreshUserAccountActicity;
import com.lornerix.wealth.model.event.WxLoginEvent;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseActivityB implements View.OnClickListener {

    private static final String TAG = "WithdrawalActivity";
    /**
     * Starts as "weChat", is switched by the WXPay and AliPay clicks, is sent to the server as the
     * channel, and picks the dialog titles and the branches in onClick and the bind dialog.
     */
    private String withdrawalType = "weChat";

    private ImageView backBar, ivClear;
    private TextView tvPagetitle, tvGold, tvWithdrawal, tvAllGold, tvHelp;
    private LinearLayout toWXPay;
    private LinearLayout toAliPay;
    private EditText etGold;

    /**
     * Upper limit for the typed amount. It stays 0.0 until a withdraw reply parses, so before then
     * any positive amount is rejected in onClick.
     */
    private double withdrawMoney;

    /**
     * A single protocol instance sends every request. Each reply is delivered to onSuccessCallBack
     * through callBackWealth.
     */
    private CommonProtocol protocol = new CommonProtocol();
    private String wxToken;
    private String openId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);

        // initView must run first, because it binds the views that initListener attaches to and
        // that the replies to initData's requests write into.
        initView();
        initData();
        initListener();


    }

    private void initData() {
        // The two requests are independent and their replies may arrive in either order.
        protocol.getWithdraw(callBackWealth(false, false), getUserID());
        protocol.getBalance(callBackWealth(false, false), getUserID());

    }

    private void initListener() {
        backBar.setOnClickListener(this);
        toAliPay.setOnClickListener(this);
        toWXPay.setOnClickListener(this);
        tvHelp.setOnClickListener(this);
        tvAllGold.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        etGold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting the click listener again also makes tvWithdrawal clickable after an
                // earlier setClickable(false), so any non-empty text re-enables the button and
                // empty text greys it out.
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    tvWithdrawal.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_yello02_btn));
                    tvWithdrawal.setOnClickListener(WithdrawalActivity.this);
                    tvWithdrawal.setTextColor(Color.WHITE);
                } else {
                    ivClear.setVisibility(View.GONE);
                    tvWithdrawal.setBackground(getResources().getDrawable(R.drawable.shape_radius_btn_bg));
                    tvWithdrawal.setClickable(false);
                    tvWithdrawal.setTextColor(Color.parseColor("#999999"));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView() {
        // Registration is needed so that onEventABCDThread receives WxLoginEvent, and it is
        // matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        backBar = (ImageView) findViewById(R.id.back_bar);
        tvPagetitle = (TextView) findViewById(R.id.tv_pagetitle);
        tvGold = (TextView) findViewById(R.id.tvGold);
        toWXPay = (LinearLayout) findViewById(R.id.WXPay);
        toAliPay = (LinearLayout) findViewById(R.id.AliPay);
        etGold = (EditText) findViewById(R.id.etGold);
        tvAllGold = (TextView) findViewById(R.id.tvAllGold);
        ivClear = (ImageView) findViewById(R.id.ivClear);
        tvHelp = (TextView) findViewById(R.id.tvHelp);

        tvWithdrawal = (TextView) findViewById(R.id.tvWithdrawal);

        tvPagetitle.setText("提现");
        // Shows the cached gold count until a balance reply replaces it with a formatted value and
        // a different label.
        tvGold.setText("当前金币：" + getUserInfo().getGold());


    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // payV2 blocks, so it runs on a new thread, and its result map goes to mHandler tagged
        // SDK_AUTH_FLAG, where it is read as an authorization result.
        if (reqType == 240) {
            AliPaySignBean bean = JsonUtils.getParseJsonToBean(data, AliPaySignBean.class);
            final String orderString = bean.getOrderString();
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(WithdrawalActivity.this);
                    Map<String, String> result = alipay.payV2(orderString, true);
                    Message msg = new Message();
                    msg.what = SDK_AUTH_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();


        } else if (reqType == 241) {
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            showToast(msgOrTextMsgBean.getTextMsg());

        } else if (reqType == 242) {
            final MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);



            // A null, empty or other value besides "1" opens the bind dialog, and only "1" submits
            // the withdrawal straight away.
            if (TextUtils.isEmpty(msgOrTextMsgBean.getMsg()) || !msgOrTextMsgBean.getMsg().equals("1")) {

                final AlertDialog.Builder ab = new AlertDialog.Builder(mContext, R.style.AppTheme_Dialog);
                View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_balance_insufficient, null);
                final TextView tvContent = layout.findViewById(R.id.tvContent);
                final TextView tvTitle = layout.findViewById(R.id.tvTitle);
                final TextView cancel = layout.findViewById(R.id.cancel);
                final TextView topUp = layout.findViewById(R.id.topUp);


                // The title follows withdrawalType as it is when the reply arrives, not when the
                // button was pressed.
                if (withdrawalType.equals("weChat")) {
                    tvTitle.setText("您还未绑定微信账号");
                } else {
                    tvTitle.setText("您还未绑定支付宝账号");
                }
                tvContent.setText("是否立即去绑定");
                cancel.setText("否");
                topUp.setText("是");


                // 显示
                final Dialog mDialog = ab.create();
                // show() comes before the window is sized and its content set. The width is 90% of
                // the display, for example 0.9 × 1080 = 972 px.
                mDialog.show();
                Window dialogWindow = mDialog.getWindow();
                Display d = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = dialogWindow.getAttributes();
                p.width = (int) (d.getWidth() * 0.9);
                dialogWindow.setAttributes(p);
                mDialog.getWindow().setContentView(layout);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                    }
                });

                topUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();

                        // Choosing "yes" starts the WeChat login for WeChat, and for Alipay it
                        // requests the server-side authorization data.
                        if (withdrawalType.equals("weChat")) {
                            authorization(SHARE_MEDIA.WEIXIN);

                        } else {
                            protocol.getAliPayAccredit(callBackWealth(false, false));
                        }
                    }
                });

            } else {
                try {
                    // The amount is parsed again from etGold when the request is sent. If the text
                    // does not parse, the exception is swallowed and no request goes out.
                    protocol.getAppQDUserWithdrawal(callBackWealth(false, false), getUserID(), Double.parseDouble(etGold.getText().toString()), withdrawalType);
                } catch (Exception e) {

                }
            }


        } else if (reqType == 243) {

            WithdrawlMoneyBean parseJsonToBean = JsonUtils.getParseJsonToBean(data, WithdrawlMoneyBean.class);

            try {
                // If parsing fails, withdrawMoney and the hint keep their earlier values.
                withdrawMoney = Double.parseDouble(parseJsonToBean.getWithdrawMoney());
                etGold.setHint("可提现金币" + withdrawMoney);
            } catch (Exception e) {

            }

        } else if (reqType == 244) {
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            showToast(msgOrTextMsgBean.getTextMsg());

            // The refresh event is posted only on "1", but finish() runs in every case, so the
            // screen closes after a failed withdrawal too.
            if ("1".equals(msgOrTextMsgBean.getMsg())) {
                EventBus.getDefault().post(new RefreshUserAccountActicity(true));
            }



            finish();
        } else if (reqType == 196) {
            MoneyBalanceBean moneyBalanceBean = JsonUtils.getParseJsonToBean(data, MoneyBalanceBean.class);
            try {
                // If the balance does not parse, the label keeps its previous text.
                tvGold.setText("当前金币数量：" + Utils.getDoubleString(Double.parseDouble(moneyBalanceBean.getBalance())));
            } catch (Exception e) {

            }
        } else if (reqType == 293) {
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // On "1" the withdrawal is submitted with the current field text, and the toast below
            // shows the server text in both cases.
            if ("1".equals(msgOrTextMsgBean.getMsg())) {

                try {
                    protocol.getAppQDUserWithdrawal(callBackWealth(false, false), getUserID(), Double.parseDouble(etGold.getText().toString()), withdrawalType);
                } catch (Exception e) {

                }

            }

            showToast(msgOrTextMsgBean.getTextMsg());

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar:
                finish();
                break;
            case R.id.tvWithdrawal:

                try {
                    double money = Double.parseDouble(etGold.getText().toString().trim());
                    // Only amounts strictly above the limit are rejected. With withdrawMoney 50.0,
                    // an entry of 60 shows the toast and an entry of 50 goes on.
                    if (money > withdrawMoney) {
                        showToast("您输入的金额超过了可提现金额");
                        return;
                    }

                    if (withdrawalType.equals("weChat")) {
                        // WeChat submits directly when the cached user info says WeChat is bound,
                        // and otherwise starts SDK authorization. Alipay always asks the server
                        // first.
                        if (getUserInfo().isWx()) {
                            protocol.getAppQDUserWithdrawal(callBackWealth(false, false), getUserID(), Double.parseDouble(etGold.getText().toString()), withdrawalType);
                        } else {
                            authorization(SHARE_MEDIA.WEIXIN);
                        }

                    } else {
                        // The server's reply decides what happens next in onSuccessCallBack.
                        protocol.getIsAccredit(callBackWealth(false, false), getUserID());
                    }
                } catch (Exception e) {

                }
                break;
            case R.id.tvHelp:
                //提现帮助
                Bundle bundle = new Bundle();
                // A relative page path that WebViewTypeOneActivity loads.
                bundle.putString("url", "appEmbedPage/agreement.html?agreementName=zhzxbz");
                UIHelper.jumpTo(mContext, WebViewTypeOneActivity.class, bundle);
                break;
            case R.id.WXPay:
                // Switching channel only changes the selection and the backgrounds. The typed
                // amount stays as it is.
                withdrawalType = "weChat";
                toWXPay.setBackground(getResources().getDrawable(R.drawable.tixian));
                toAliPay.setBackground(getResources().getDrawable(R.drawable.bg_channel_n));
                break;
            case R.id.AliPay:
                withdrawalType = "alipay";
                toAliPay.setBackground(getResources().getDrawable(R.drawable.tixian));
                toWXPay.setBackground(getResources().getDrawable(R.drawable.bg_channel_n));
                break;
            case R.id.tvAllGold:
                // String concatenation renders the double as Java prints it, for example 120
                // becomes "120.0". The text watcher then enables the button.
                etGold.setText("" + withdrawMoney);
                break;

            case R.id.ivClear:
                etGold.setText("");

                break;

        }
    }


    /**
     * Delivered on the main thread. On success the local WeChat flag is set before the server is
     * told, and the token and openId sent are the ones authorization's onComplete stored in
     * SharedPreUtil.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(WxLoginEvent event) {

        if (event.isSuccess()) {
            getUserInfo().setWx(true);
            protocol.getAppWxAccredit(callBackWealth(false, false), getUserID(), SharedPreUtil.getWxToken(), SharedPreUtil.getOpenID());
        } else {
            showToast("微信授权，稍后重试");
        }
    }

    /**
     * Shared by the pay thread, which tags its message with it, and by mHandler, which switches on
     * it.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * The field is created while the activity is being built, so the handler runs on the main
     * thread, where toasts and new requests can safely be issued.
     */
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
                        // Takes the text between "user_id=" and "&target_id", for example
                        // "a&user_id=X&target_id=b" gives "X". If "user_id=" is missing, indexing
                        // [1] throws.
                        String userAliPayId = authResult.getResult().split("user_id=")[1].split("&target_id")[0];
                        protocol.getAccredit(callBackWealth(false, false), getUserID(), userAliPayId);

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(WithdrawalActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void authorization(SHARE_MEDIA platform) {
        // The callback only saves the WeChat credentials. It does not submit the withdrawal
        // itself.
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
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
                // openId is kept in the field and also persisted, together with both tokens, for
                // the server call in onEventABCDThread.
                openId = map.get("openid");
                SharedPreUtil.saveOpenID(openId);
                SharedPreUtil.saveWxToken(map.get("access_token"));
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus holds no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }


}
