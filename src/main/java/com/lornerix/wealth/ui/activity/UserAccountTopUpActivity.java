/*
 * Lets the user buy gold by choosing a payment channel and then a preset or custom amount. While
 * the default WeChat channel is selected, preset amounts only show a not-supported toast. With
 * Alipay, the amount is sent to the server for a signed order string, and onSuccessCallBack (type
 * 118) passes that string to the Alipay PayTask on a new thread. The SDK result is posted to
 * mHandler on the main thread; on status 9000 it reports both trade numbers to the server and
 * requests the balance again. The balance is also requested in onStart and shown as received in
 * the 196 reply.
 */
package com.lornerix.wealth.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lornerix.wealth.R;
import com.lornerix.wealth.alipay.PayResult;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.AliPaySignBean;
import com.lornerix.wealth.model.bean.MoneyBalanceBean;
import com.lornerix.wealth.model.bean.ZFBPlayBean;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;

import java.util.Map;

public class UserAccountTopUpActivity extends BaseActivityB implements View.OnClickListener {
    private CommonProtocol protocol = new CommonProtocol();
    private ImageView backBar;
    private TextView tvPagetitle;
    private TextView tvGold;
    private LinearLayout toWXPay;   //微信支付
    private LinearLayout toAliPay;  //支付宝支付
    /**
     * Amount of the last preset tapped, as a string; it is set just before the sign request that
     * sends it.
     */
    private String gold;            //金币
    private LinearLayout llGold100;   //100
    private LinearLayout llGold200;
    private LinearLayout llGold500;
    private LinearLayout llGold1000;
    private LinearLayout llGold2000;
    private LinearLayout llGold3000;
    private LinearLayout llGoldCustom;
    /**
     * Message.what tag that links the pay thread's message to the matching case in mHandler.
     */
    private final int SDK_PAY_FLAG = 1;
    /**
     * Holds either wxPay or aliPay. The two channel cases in onClick switch it, every preset
     * amount branches on it, and the custom entry passes it on to CustomTopUpActivity.
     */
    private String payType="wxPay";   //默认微信支付

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_account_top_up);
        initView();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requested on every start, so the balance is current again after returning from
        // CustomTopUpActivity.
        protocol.getBalance(callBackWealth(false, false),getUserID());
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 118) {
            AliPaySignBean bean = JsonUtils.getParseJsonToBean(data, AliPaySignBean.class);
            // Captured as final so the worker thread below can read it.
            final String orderString = bean.getOrderString();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 runs on this separate thread, with the activity as the context the SDK
                    // opens its pay screen from.
                    PayTask alipay = new PayTask(UserAccountTopUpActivity.this);
                    Map<String, String> result = alipay.payV2(orderString, true);

                    // The result map is not used on this thread; it is wrapped in a message so
                    // mHandler processes it on the main thread.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if(reqType == 196){//余额
            MoneyBalanceBean moneyBalanceBean=JsonUtils.getParseJsonToBean(data, MoneyBalanceBean.class);
            // Shown as received, without the number formatting the account screen applies.
            String balance=moneyBalanceBean.getBalance();
            tvGold.setText("当前金币："+balance);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits the SDK map. Its getResult JSON is parsed into ZFBPlayBean
                    // for both outcomes, but the trade numbers in alipay_trade_app_pay_response
                    // are read only on success.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                      String resultInfo =payResult.getResult();
                      ZFBPlayBean  zfbPlayBean = JsonUtils.getParseJsonToBean(resultInfo, ZFBPlayBean.class);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showToast("支付成功");
                        /**
                         * 支付成功后给后台返回对应的数据
                         * trade_no:第三方交易订单号
                         * out_trade_no:系统生成的订单号
                         */
                        protocol.getZfbBuy(callBackWealth(false,false),getUserID(),zfbPlayBean.getAlipay_trade_app_pay_response().getOut_trade_no(),zfbPlayBean.getAlipay_trade_app_pay_response().getTrade_no());
                        // The balance is requested again right after the purchase report, and the
                        // 196 reply rewrites tvGold.
                        protocol.getBalance(callBackWealth(false,false),getUserID());
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Back, every preset amount, both channels and the custom entry share this listener; onClick
     * dispatches by view id.
     */
    private void initListener() {
        backBar.setOnClickListener(this);
        llGold100.setOnClickListener(this);
        llGold200.setOnClickListener(this);
        llGold500.setOnClickListener(this);
        llGold1000.setOnClickListener(this);
        llGold2000.setOnClickListener(this);
        llGold3000.setOnClickListener(this);
        toWXPay.setOnClickListener(this);
        toAliPay.setOnClickListener(this);
        llGoldCustom.setOnClickListener(this);
    }

    private void initView() {
        backBar=findViewById(R.id.back_bar);
        tvPagetitle=findViewById(R.id.tv_pagetitle);
        tvGold=findViewById(R.id.tvGold);           //当前金币
        toWXPay=findViewById(R.id.WXPay);           //微信支付
        toAliPay=findViewById(R.id.AliPay);         //支付宝支付
        llGold100=findViewById(R.id.ll_gold_100);
        llGold200=findViewById(R.id.ll_gold_200);
        llGold500=findViewById(R.id.ll_gold_500);
        llGold1000=findViewById(R.id.ll_gold_1000);
        llGold2000=findViewById(R.id.ll_gold_2000);
        llGold3000=findViewById(R.id.ll_gold_3000);
        llGoldCustom=findViewById(R.id.ll_gold_custom);
        tvPagetitle.setText("充值");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_bar:
                finish();
                break;
            // Example: with payType still wxPay, tapping 100 only stores gold=100 and shows a
            // toast. After tapping AliPay, the same tap sends 100 to getAliPaySignString with the
            // description and the last argument unchanged.
            case R.id.ll_gold_100:
                gold="100";
                if(payType.equals("wxPay")){
                    showToast("暂不支持");
                }else {
                    protocol.getAliPaySignString(callBackWealth(false, false),gold,"用户金币充值","1");
                }
                break;
            // The remaining presets follow the 100 case exactly; only the stored amount differs.
            case R.id.ll_gold_200:
                gold="200";
                if(payType.equals("wxPay")){
                    showToast("暂不支持");
                }else {
                    protocol.getAliPaySignString(callBackWealth(false, false),gold,"用户金币充值","1");
                }
                break;
            case R.id.ll_gold_500:
                gold="500";
                if(payType.equals("wxPay")){
                    showToast("暂不支持");
                }else {
                    protocol.getAliPaySignString(callBackWealth(false, false),gold,"用户金币充值","1");
                }
                break;
            case R.id.ll_gold_1000:
                gold="1000";
                if(payType.equals("wxPay")){
                    showToast("暂不支持");
                }else {
                    protocol.getAliPaySignString(callBackWealth(false, false),gold,"用户金币充值","1");
                }
                break;
            case R.id.ll_gold_2000:
                gold="2000";
                if(payType.equals("wxPay")){
                    showToast("暂不支持");
                }else {
                    protocol.getAliPaySignString(callBackWealth(false, false),gold,"用户金币充值","1");
                }
                break;
            case R.id.ll_gold_3000:
                gold="3000";
                if(payType.equals("wxPay")){
                    showToast("暂不支持");
                }else {
                    protocol.getAliPaySignString(callBackWealth(false, false),gold,"用户金币充值","1");
                }
                break;
            case R.id.WXPay://微信支付
                // The selected channel gets the tixian drawable and the other bg_channel_n. Flag
                // and backgrounds change together, so the highlight matches what the presets will
                // do.
                payType="wxPay";
                toWXPay.setBackground(getResources().getDrawable(R.drawable.tixian));
                toAliPay.setBackground(getResources().getDrawable(R.drawable.bg_channel_n));
                break;
            case R.id.AliPay://支付宝支付
                payType="aliPay";
                toWXPay.setBackground(getResources().getDrawable(R.drawable.bg_channel_n));
                toAliPay.setBackground(getResources().getDrawable(R.drawable.tixian));
                break;
            case R.id.ll_gold_custom://自定义金额支付
                // Only the current channel is passed on; the amount is chosen on the next screen
                // and is not stored in gold.
                Bundle bundle=new Bundle();
                bundle.putString("payType",payType);
                UIHelper.jumpTo(mContext,CustomTopUpActivity.class,bundle);
                break;
        }
    }
}
