/*
 * Shows the account screen: the gold balance fetched from the server, the integral stored locally
 * at login, and entries to top-up, withdrawal, the two record lists and a help page. onCreate
 * binds the views, registers with EventBus and attaches click handling. onStart then requests the
 * balance each time the screen becomes visible, so the value is reloaded after returning from
 * another screen. The reply reaches onSuccessCallBack, which fills the gold text. A
 * RefreshUserAccountActicity event with isPush true sends the same request while the screen is
 * registered, from initView until onDestroy.
 */
package com.lornerix.wealth.ui.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MoneyBalanceBean;
import com.lornerix.wealth.model.event.RefreshUserAccountActicity;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserAccountActivity extends BaseActivityB implements View.OnClickListener{
    private CommonProtocol protocol = new CommonProtocol();;
    /**
     * Last balance string received from the server; null until the first 196 reply has been
     * handled.
     */
    private String balance;
    private ImageView backBar;
    private TextView tvPagetitle;
    private TextView tvGold;
    private TextView tvWithdrawal;
    private TextView tvTopUp;
    private TextView tvIntegral;
    private TextView tvGoldRecord;
    private TextView tvIntegralRecord;
    private TextView tvHelp;
    private TextView tvMyGold;
    private TextView tvMyIntegral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_account);
       initView();
       initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here rather than in onCreate reloads the balance on every return to the
        // foreground, for example after the top-up or withdrawal screen finishes.
        initData();
    }

    //查看用户余额接口
    private void initData() {
        // The balance is rendered only in onSuccessCallBack's 196 branch, so tvGold keeps its
        // layout text until a reply arrives.
        protocol.getBalance(callBackWealth(false,false),getUserID());
    }

    private void initListener() {
        // One listener serves all eight views and onClick tells them apart by view id, so a view
        // added here also needs a case there.
        backBar.setOnClickListener(this);
        tvGoldRecord.setOnClickListener(this);
        tvIntegralRecord.setOnClickListener(this);
        tvWithdrawal.setOnClickListener(this);
        tvTopUp.setOnClickListener(this);
        tvHelp.setOnClickListener(this);
        tvMyGold.setOnClickListener(this);
        tvMyIntegral.setOnClickListener(this);
    }

    private void initView() {
        // Paired with unregister in onDestroy; EventBus throws when the same subscriber registers
        // twice, so this call belongs in this one-time setup and not in onStart.
        EventBus.getDefault().register(this);
        backBar=findViewById(R.id.back_bar);
        tvPagetitle=findViewById(R.id.tv_pagetitle);
        tvGold=findViewById(R.id.tvGold);
        tvWithdrawal=findViewById(R.id.tvWithdrawal);   //提现
        tvTopUp=findViewById(R.id.tvTopUp);             //充值
        tvIntegral=findViewById(R.id.tvIntegral);
        tvGoldRecord=findViewById(R.id.tvGoldRecord);
        tvIntegralRecord=findViewById(R.id.tvIntegralRecord);
        tvHelp=findViewById(R.id.tvHelp);
        tvMyGold=findViewById(R.id.tvMyGold);
        tvMyIntegral=findViewById(R.id.tvMyIntegral);

        tvPagetitle.setText("账户中心");
        // The integral is read once from the login_info preferences, with 0 when the key is
        // absent; unlike gold it is not reloaded in onStart or by the refresh event.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "login_info", MODE_PRIVATE);
        float login_integral = sharedPreferences.getFloat(
                "LOGIN_INTEGRAL", 0);
        tvIntegral.setText("当前积分："+Utils.getDoubleString(login_integral));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        switch (reqType){
            case 196:   //余额
                // Double.parseDouble below throws if the balance is null or not numeric, so this
                // reply must carry a numeric balance string.
                MoneyBalanceBean moneyBalanceBean=JsonUtils.getParseJsonToBean(data, MoneyBalanceBean.class);
                balance=moneyBalanceBean.getBalance();
                tvGold.setText("当前金币："+Utils.getDoubleString(Double.parseDouble(balance)));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_bar:   //返回
                finish();
                break;
            case R.id.tvTopUp:   //充值
                UIHelper.jumpTo(mContext,UserAccountTopUpActivity.class);
                break;
            case R.id.tvMyGold:   //我的金币
                // Tab switch: the tapped tab gets the #22ffffff background and the other
                // #00ffffff; only the integral line is hidden or shown, and tvGold stays visible
                // in both states.
                tvMyGold.setBackgroundColor(Color.parseColor("#22ffffff"));
                tvMyIntegral.setBackgroundColor(Color.parseColor("#00ffffff"));
                tvIntegral.setVisibility(View.GONE);
                break;
            case R.id.tvMyIntegral:   //我的积分
                tvMyIntegral.setBackgroundColor(Color.parseColor("#22ffffff"));
                tvMyGold.setBackgroundColor(Color.parseColor("#00ffffff"));
                tvIntegral.setVisibility(View.VISIBLE);
                break;
            case R.id.tvWithdrawal:   //提现
                UIHelper.jumpTo(mContext,WithdrawalActivity.class);
                break;
            case R.id.tvGoldRecord:   //金币记录
                Bundle bundle2=new Bundle();
                // ConsumeRecordActivity receives the record kind in the type extra: 2 for gold
                // records here, 1 for integral records below.
                bundle2.putString("type","2");
                UIHelper.jumpTo(mContext,ConsumeRecordActivity.class,bundle2);
                break;
            case R.id.tvIntegralRecord:   //积分记录
                Bundle bundle=new Bundle();
                bundle.putString("type","1");
                UIHelper.jumpTo(mContext,ConsumeRecordActivity.class,bundle);
                break;
            case R.id.tvHelp:   //帮助
                Bundle bundle1 = new Bundle();
                // The help page is passed as a relative path under the url key for
                // WebViewTypeOneActivity to open.
                bundle1.putString("url", "appEmbedPage/agreement.html?agreementName=zhzxbz");
                UIHelper.jumpTo(mContext, WebViewTypeOneActivity.class, bundle1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//订阅刷新事件
    public void onEventABCDThread(RefreshUserAccountActicity event) {
        // Events without isPush are ignored; the subscriber runs on the main thread, the same
        // thread onStart sends the request from.
        if(event.isPush()){
            initData();
        }
    }
}
