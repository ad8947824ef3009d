/*
 * Account screen that shows the user's gold and points balances and links to their detail,
 * recharge and exchange pages. initData requests the balances, and onSuccessCallBack writes the
 * reply to the two text views and to SharedPreUtil; an UpdatePersonGoldEvent with push set later
 * refreshes the views from those stored values. The activity registers with EventBus in initView
 * and unregisters in onDestroy.
 */
package com.lornerix.wealth.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.AccountGoldAndIntegralBean;
import com.lornerix.wealth.model.bean.UpdatePersonGoldEvent;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的账户界面
 */
public class MineAccountActivity extends BaseActivity {

    private TextView tv_gold_num;
    private TextView tv_integral_num;
    private TextView tv_gold_details;
    private TextView tv_gold_charge;
    private TextView tv_integral_details;
    private TextView tv_integral_charge;
    private CommonProtocol protocol;
    /**
     * Read once in initView and not refreshed, so a login elsewhere does not change the click
     * checks until the activity is created again.
     */
    private String userId;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mine_account;
    }

    @Override
    protected void setPageTitle(String name) {
        // Looks up the title view on each call and skips it when the layout has none.
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(name);
        }
    }

    ImageButton btn_back;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        userId = SharedPreUtil.getUserId();
        protocol = new CommonProtocol();
        // Registers for onEventABCDThread; EventBus rejects a second register of the same object,
        // so initView must run once per instance.
        EventBus.getDefault().register(this);
        setPageTitle("我的账户");
        btn_back = (ImageButton) findView(R.id.btn_back);
        tv_gold_num = (TextView) findView(R.id.tv_gold_num);
        tv_gold_details = (TextView) findView(R.id.tv_gold_details);
        tv_gold_charge = (TextView) findView(R.id.tv_gold_charge);
        tv_integral_details = (TextView) findView(R.id.tv_integral_details);
        tv_integral_num = (TextView) findView(R.id.tv_integral_num);
        tv_integral_charge = (TextView) findView(R.id.tv_integral_charge);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(UpdatePersonGoldEvent event) {
        // Events with push false are ignored; true ones redisplay whatever gold and points values
        // were last saved.
        if (event.isPush()) {
            tv_gold_num.setText(SharedPreUtil.getUSER_GOLD());
            tv_integral_num.setText(SharedPreUtil.getUSER_INTEGRAL());
        }
    }

    @Override
    public void initListener() {
        btn_back.setOnClickListener(this);
        // Clicks on the two number views reach the default branch of onClick and do nothing.
        tv_gold_num.setOnClickListener(this);
        tv_gold_details.setOnClickListener(this);
        tv_gold_charge.setOnClickListener(this);
        tv_integral_details.setOnClickListener(this);
        tv_integral_num.setOnClickListener(this);
        tv_integral_charge.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Reads the user id afresh rather than using the field.
        String userId = SharedPreUtil.getUserId();
        protocol.getAppAccounts(callBackWealth(false, false), userId);
    }

    @Override
    public void onClick(View v, int id) {
    }
    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 9) {//获取会员账户金币积分。
            // Shows the parsed balances and saves them, so later UpdatePersonGoldEvent refreshes
            // read these same values.
            AccountGoldAndIntegralBean bean = JsonUtils.getParseJsonToBean(data, AccountGoldAndIntegralBean.class);
            tv_gold_num.setText(bean.getGold());
            tv_integral_num.setText(bean.getIntegral());
            SharedPreUtil.saveUSER_GOLD(bean.getGold());
            SharedPreUtil.saveUSER_INTEGRAL(bean.getIntegral());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: //关闭此Activity
                finish();
                break;
            case R.id.tv_gold_details://点击金币明细
                // Each detail, charge or exchange page opens only when the stored user id is
                // non-null and non-empty; otherwise a login prompt toast is shown.
                if (userId!=null && !TextUtils.isEmpty(userId)){
                    UIHelper.jumpTo(mContext, AccountGoldDetailsActivity.class);
                }else {
                    showToast("请先登录！");
                }
                break;
            case R.id.tv_integral_details://点击积分明细
                if (userId!=null && !TextUtils.isEmpty(userId)){
                    UIHelper.jumpTo(mContext, AccountIntegralDetailsActivity.class);
                }else {
                    showToast("请先登录！");
                }
                break;
            case R.id.tv_gold_charge://点击金币去充值
                if (userId!=null && !TextUtils.isEmpty(userId)){
                    UIHelper.jumpTo(mContext, AccountGoldChargeActivity.class);
                }else {
                    showToast("请先登录！");
                }
                break;
            case R.id.tv_integral_charge://点击积分去兑换
                if (userId!=null && !TextUtils.isEmpty(userId)){
                    UIHelper.jumpTo(mContext, AccountIntegralChareActivity.class);
                }else {
                    showToast("请先登录！");
                }
                break;
            default:
                break;
        }
    }
}
