/*
 * Shows a recharge panel docked at the bottom of the screen, where the user picks one of six fixed
 * amounts and pays through the Alipay SDK. onCreate shapes the window, binds the views, asks the
 * server for the current balance and wires every clickable view to onClick. Tapping a tile changes
 * the highlight and the shared field num, and the confirm button sends num to the server to get a
 * signed order string. The 118 branch of onSuccessCallBack runs PayTask on a worker thread, and
 * its result map returns through mHandler to the main thread. On status "9000" mHandler refreshes
 * the balance and reports the trade numbers to the server; on any other status it closes the
 * panel.
 */
package com.lornerix.wealth.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import java.util.Map;

/**
 * The activity is its own click listener, so onClick serves the close icon, the six amount tiles
 * and the confirm button, telling them apart by view id.
 */
public class GoldChargeActivity extends BaseActivityB implements View.OnClickListener {
    private TextView tvBalance;
    private ImageView ivFinish;
    private LinearLayout llGold100;
    /**
     * Each tile has two text views. The first turns color_fec000 when its tile is selected and
     * textblack5 otherwise. The second turns color_fec000 when selected and color_999999
     * otherwise.
     */
    private TextView tvGold1001;
    private TextView tvGold1002;
    private LinearLayout llGold200;
    private TextView tvGold2001;
    private TextView tvGold2002;
    private LinearLayout llGold500;
    private TextView tvGold5001;
    private TextView tvGold5002;
    private LinearLayout llGold1000;
    private TextView tvGold10001;
    private TextView tvGold10002;
    private LinearLayout llGold2000;
    private TextView tvGold20001;
    private TextView tvGold20002;
    private LinearLayout llGold3000;
    private TextView tvGold30001;
    private TextView tvGold30002;
    /**
     * One instance is used for the balance query, the sign request and the purchase report, and
     * each call passes callBackWealth(false, false) as its callback.
     */
    private CommonProtocol protocol = new CommonProtocol();
    private TextView tvConfirm;
    /**
     * Holds the last balance string parsed from the server; it is written to tvBalance and not
     * read anywhere else in this class.
     */
    private String balance;
    /**
     * Amount in yuan that the confirm button sends. It starts at 100, so confirming without
     * tapping a tile charges 100. Only the six tile cases change it, and each sets one of 100,
     * 200, 500, 1000, 2000 or 3000.
     */
    private double num = 100;
    /**
     * Message tag set by the pay thread and matched in handleMessage; the pay thread is the only
     * sender of messages to mHandler in this class.
     */
    private final int SDK_PAY_FLAG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar before the content view is set, so the layout is measured
        // without it.
        hideBottomUIMenu();
        setContentView(R.layout.activity_gold_charge);
        //获得dialog的window窗口
        Window window = getWindow();
        // Clears the decor view's default padding, so the MATCH_PARENT width below fills the
        // screen edge to edge instead of leaving side margins.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置dialog的宽度为当前手机屏幕的宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Combined with WRAP_CONTENT height, this makes the activity sit as a panel pinned to the
        // bottom of the screen and only as tall as its content.
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // initView must run before initListener and before any server reply arrives, because both
        // use the view fields it assigns.
        initView();
        initData();
        initListener();
    }
    /**
     * 隐藏虚拟按键
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            // On API levels 12 to 18 it passes View.GONE as the visibility flags. On API 11 and
            // below neither branch matches, and the bars are left as they are.
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        }
        else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // HIDE_NAVIGATION removes the navigation bar. IMMERSIVE_STICKY lets a swipe show it
            // briefly and then hides it again without clearing the flag, so a single call keeps
            // the bar hidden.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
    private void initData() {
        // The reply is handled by the 196 branch of onSuccessCallBack, which fills tvBalance.
        // Until it arrives, tvBalance shows whatever the layout gives it.
        protocol.getBalance(callBackWealth(false, false), getUserID());
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        // The superclass call runs first, so shared handling in the base activity happens before
        // this class reads the reply.
        super.onSuccessCallBack(reqType, data);
        if (reqType == 196) {   //查询资金余额
            MoneyBalanceBean moneyBalanceBean = (MoneyBalanceBean) JsonUtils.getParseJsonToBean(data, MoneyBalanceBean.class);
            // The balance is kept as the server's string and displayed as it is, with no numeric
            // parsing or formatting.
            balance = moneyBalanceBean.getBalance();
            tvBalance.setText(balance);
        }else if(reqType == 118){
            // This branch receives the reply to the sign request made from the confirm button, and
            // it is the only place that starts a payment.
            AliPaySignBean bean = (AliPaySignBean) JsonUtils.getParseJsonToBean(data, AliPaySignBean.class);
            // Declared final so the anonymous Runnable below can capture it.
            final String orderString = bean.getOrderString();
            //支付宝支付
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // PayTask gets the activity as its context. payV2 blocks until the payment UI
                    // finishes, which is why it runs on a worker thread rather than on the main
                    // thread that delivered this callback.
                    PayTask alipay = new PayTask(GoldChargeActivity.this);
                    // The returned map is what PayResult later splits into the result status and
                    // the result JSON.
                    Map<String, String> result = alipay.payV2(orderString, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The worker thread may not touch views or show toasts, so it hands the map to
                    // mHandler. mHandler was created on the main thread and therefore runs
                    // handleMessage there.
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            // A new thread is started for every 118 reply, so tapping confirm twice can start two
            // payments one after the other.
            payThread.start();

        }
    }

    /**
     * The Handler is an anonymous inner class, so it keeps a reference to the activity for
     * showToast, protocol, getUserID and finish. The annotation turns off the lint check for that
     * pattern.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG is handled; any other what value falls to the default case and is
            // ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The cast is unchecked because Message.obj is an Object; the pay thread
                    // always stores the Map<String, String> returned by payV2 there.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The result JSON is parsed before the status is checked, but the parsed bean
                    // is only used in the success branch below.
                    ZFBPlayBean zfbPlayBean = JsonUtils.getParseJsonToBean(resultInfo , ZFBPlayBean.class);
                    // The status is compared as a string with TextUtils.equals, so a missing
                    // status counts as failure and does not throw.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showToast("支付成功");
                        //查询余额
                        protocol.getBalance(callBackWealth(false, false), getUserID());
                        // Reports the merchant order number and the Alipay trade number from the
                        // parsed response to the server, tied to the current user. The activity
                        // stays open after this, so the refreshed balance can appear in tvBalance.
                        protocol.getZfbBuy(callBackWealth(false, false),getUserID(),zfbPlayBean.getAlipay_trade_app_pay_response().getOut_trade_no(), zfbPlayBean.getAlipay_trade_app_pay_response().getTrade_no());
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showToast("支付失败");
                        // Any status other than "9000", such as a cancelled payment, closes the
                        // panel right after the toast.
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void initView() {
        // All these ids must exist in activity_gold_charge; a missing id leaves its field null,
        // and initListener or onClick would then fail on it.
        tvBalance = (TextView) findViewById(R.id.tvBalance);
        ivFinish = (ImageView) findViewById(R.id.ivFinish);
        llGold100 = (LinearLayout) findViewById(R.id.ll_gold_100);
        tvGold1001 = (TextView) findViewById(R.id.tv_gold_100_1);
        tvGold1002 = (TextView) findViewById(R.id.tv_gold_100_2);
        llGold200 = (LinearLayout) findViewById(R.id.ll_gold_200);
        tvGold2001 = (TextView) findViewById(R.id.tv_gold_200_1);
        tvGold2002 = (TextView) findViewById(R.id.tv_gold_200_2);
        llGold500 = (LinearLayout) findViewById(R.id.ll_gold_500);
        tvGold5001 = (TextView) findViewById(R.id.tv_gold_500_1);
        tvGold5002 = (TextView) findViewById(R.id.tv_gold_500_2);
        llGold1000 = (LinearLayout) findViewById(R.id.ll_gold_1000);
        tvGold10001 = (TextView) findViewById(R.id.tv_gold_1000_1);
        tvGold10002 = (TextView) findViewById(R.id.tv_gold_1000_2);
        llGold2000 = (LinearLayout) findViewById(R.id.ll_gold_2000);
        tvGold20001 = (TextView) findViewById(R.id.tv_gold_2000_1);
        tvGold20002 = (TextView) findViewById(R.id.tv_gold_2000_2);
        llGold3000 = (LinearLayout) findViewById(R.id.ll_gold_3000);
        tvGold30001 = (TextView) findViewById(R.id.tv_gold_3000_1);
        tvGold30002 = (TextView) findViewById(R.id.tv_gold_3000_2);
        tvConfirm = (TextView) findViewById(R.id.tvConfirm);
    }

    /**
     * The tile text views get no listeners of their own, so a tap on them reaches the tile only
     * through the tile's own click handling.
     */
    private void initListener() {
        ivFinish.setOnClickListener(this);
        llGold100.setOnClickListener(this);
        llGold200.setOnClickListener(this);
        llGold500.setOnClickListener(this);
        llGold1000.setOnClickListener(this);
        llGold2000.setOnClickListener(this);
        llGold3000.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All six tile cases share one pattern: highlight the tapped tile, gray the other five,
        // recolor all twelve texts, then set num and the button label. Adding or removing a tile
        // means editing every case so that exactly one tile stays highlighted.
        switch (v.getId()){
            case R.id.ivFinish:
                // finish only asks the system to close the activity, so the toast on the next line
                // still runs.
                finish();
                showToast("取消充值");
                break;
            case R.id.ll_gold_100:
                llGold100.setBackgroundResource(R.drawable.border_yello_bg_normal_4dp);
                llGold200.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold500.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold1000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold2000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold3000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                tvGold1001.setTextColor(getResources().getColor(R.color.color_fec000));
                tvGold1002.setTextColor(getResources().getColor(R.color.color_fec000));
                tvGold2001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold2002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold5001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold5002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold10001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold10002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold20001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold20002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold30001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold30002.setTextColor(getResources().getColor(R.color.color_999999));
                num = 100;
                // The cast drops the fraction for the label: num = 100.0 shows as "确认支付 ￥100".
                tvConfirm.setText("确认支付 ￥" + (int)num);
                break;
            case R.id.ll_gold_200:
                llGold100.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold200.setBackgroundResource(R.drawable.border_yello_bg_normal_4dp);
                llGold500.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold1000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold2000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold3000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                tvGold1001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold1002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold2001.setTextColor(getResources().getColor(R.color.color_fec000));
                tvGold2002.setTextColor(getResources().getColor(R.color.color_fec000));
                tvGold5001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold5002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold10001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold10002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold20001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold20002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold30001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold30002.setTextColor(getResources().getColor(R.color.color_999999));
                num = 200;
                // Tapping this tile sets num to 200, and the label reads "确认支付 ￥200".
                tvConfirm.setText("确认支付 ￥" + (int)num);
                break;
            case R.id.ll_gold_500:
                llGold100.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold200.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold500.setBackgroundResource(R.drawable.border_yello_bg_normal_4dp);
                llGold1000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold2000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold3000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                tvGold1001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold1002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold2001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold2002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold5001.setTextColor(getResources().getColor(R.color.color_fec000));
                tvGold5002.setTextColor(getResources().getColor(R.color.color_fec000));
                tvGold10001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold10002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold20001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold20002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold30001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold30002.setTextColor(getResources().getColor(R.color.color_999999));
                num = 500;
                // Same as the other tiles, with the amount 500.
                tvConfirm.setText("确认支付 ￥" + (int)num);
                break;
            case R.id.ll_gold_1000:
                llGold100.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold200.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold500.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold1000.setBackgroundResource(R.drawable.border_yello_bg_normal_4dp);
                llGold2000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold3000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                tvGold1001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold1002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold2001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold2002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold5001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold5002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold10001.setTextColor(getResources().getColor(R.color.color_fec000));
                tvGold10002.setTextColor(getResources().getColor(R.color.color_fec000));
                tvGold20001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold20002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold30001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold30002.setTextColor(getResources().getColor(R.color.color_999999));
                num = 1000;
                // Same as the other tiles, with the amount 1000.
                tvConfirm.setText("确认支付 ￥" + (int)num);
                break;
            case R.id.ll_gold_2000:
                llGold100.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold200.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold500.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold1000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold2000.setBackgroundResource(R.drawable.border_yello_bg_normal_4dp);
                llGold3000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                tvGold1001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold1002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold2001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold2002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold5001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold5002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold10001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold10002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold20001.setTextColor(getResources().getColor(R.color.color_fec000));
                tvGold20002.setTextColor(getResources().getColor(R.color.color_fec000));
                tvGold30001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold30002.setTextColor(getResources().getColor(R.color.color_999999));
                num = 2000;
                // Same as the other tiles, with the amount 2000.
                tvConfirm.setText("确认支付 ￥" + (int)num);
                break;
            case R.id.ll_gold_3000:
                llGold100.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold200.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold500.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold1000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold2000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold3000.setBackgroundResource(R.drawable.border_yello_bg_normal_4dp);
                tvGold1001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold1002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold2001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold2002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold5001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold5002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold10001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold10002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold20001.setTextColor(getResources().getColor(R.color.textblack5));
                tvGold20002.setTextColor(getResources().getColor(R.color.color_999999));
                tvGold30001.setTextColor(getResources().getColor(R.color.color_fec000));
                tvGold30002.setTextColor(getResources().getColor(R.color.color_fec000));
                num = 3000;
                // Same as the other tiles, with the amount 3000.
                tvConfirm.setText("确认支付 ￥" + (int)num);
                break;
            case R.id.tvConfirm:
                // The amount goes out as the double's string form, not the label's integer: num =
                // 500 is sent as "500.0". The signed order comes back to the 118 branch of
                // onSuccessCallBack.
                protocol.getAliPaySignString(callBackWealth(false,false), num + "","用户金币充值", "1");
                break;
        }
    }
}
