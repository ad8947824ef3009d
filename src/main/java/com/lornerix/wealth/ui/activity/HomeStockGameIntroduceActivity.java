/*
 * Shows the detail text of one stock-game activity. initView reads the activity id from the launch
 * bundle, sends the activity-text request and binds the page's text views. When a reply arrives in
 * onSuccessCallBack under request type 85, it is parsed into one bean whose twelve fields are
 * copied into the twelve matching views. The listener, data and click hooks hold no logic.
 */
package com.lornerix.wealth.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.HomeStockGameIntroduceDetailBean;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;

public class HomeStockGameIntroduceActivity extends BaseActivity {

    private Toolbar toolbar;
    String activityId;
    private TextView tvPagetitle;
    private CommonProtocol protocol;
    private String userId;
    private TextView tv_introduce_content;
    private TextView tv_plan_content1;
    private TextView tv_plan_content2;
    private TextView tv_plan_content3;
    private TextView tv_must_content;
    private TextView tv_rule_content;
    private TextView tv_score_content;
    private TextView tv_special_content;
    private TextView tv_money1;
    private TextView tv_money2;
    private TextView tv_money3;
    private TextView tv_money4;
    private final String TAG = "HomeStockGameIntroduceActivity";
    @Override
    public int getLayoutRes() {
        return R.layout.activity_home_stock_game_introduce;
    }

    @Override
    public void initView() {
        if(mBundle!=null){
            // When no bundle was passed, activityId stays null and the request below is still sent
            // with that null id.
            activityId = mBundle.getString("activityId");
        }
        protocol = new CommonProtocol();
        // onSuccessCallBack treats request type 85 as the reply to this request and fills the
        // views bound below.
        protocol.getActivityText(callBackWealth(false,false),activityId);
        userId= SharedPreUtil.getUserId();
        tvPagetitle = findView(R.id.tv_pagetitle);
        toolbar = findView(R.id.toolbar);
        tv_money1 = findView(R.id.tv_money1);
        tv_money2 = findView(R.id.tv_money2);
        tv_money3 = findView(R.id.tv_money3);
        tv_money4 = findView(R.id.tv_money4);
        showBackIcon(toolbar);
        // The page title is fixed text here and does not depend on the loaded activity.
        tvPagetitle.setText("详情");
        tv_introduce_content = findView(R.id.tv_introduce_content);
        tv_plan_content1 = findView(R.id.tv_plan_content1);
        tv_plan_content2 = findView(R.id.tv_plan_content2);
        tv_plan_content3 = findView(R.id.tv_plan_content3);
        tv_must_content = findView(R.id.tv_must_content);
        tv_rule_content = findView(R.id.tv_rule_content);
        tv_score_content = findView(R.id.tv_score_content);
        tv_special_content = findView(R.id.tv_special_content);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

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
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Only type 85 is handled here, and every other type is left to the superclass call above.
        // The three plan views get the apply, match and win times in that order. The four money
        // views get numberOne through numberFour in order.
        if(reqType== 85){
            HomeStockGameIntroduceDetailBean parseJsonToBean = JsonUtils.getParseJsonToBean(data, HomeStockGameIntroduceDetailBean.class);
            tv_must_content.setText(parseJsonToBean.getEntryInformation());
            tv_introduce_content.setText(parseJsonToBean.getActivityIntroduction());
            tv_rule_content.setText(parseJsonToBean.getCompetitionRules());
            tv_score_content.setText(parseJsonToBean.getRatingRules());
            tv_special_content.setText(parseJsonToBean.getSpecialExplain());
            tv_plan_content1.setText(parseJsonToBean.getApplyTime());
            tv_plan_content2.setText(parseJsonToBean.getMatchTime());
            tv_plan_content3.setText(parseJsonToBean.getWinTime());
            tv_money1.setText(parseJsonToBean.getNumberOne());
            tv_money2.setText(parseJsonToBean.getNumberTwo());
            tv_money3.setText(parseJsonToBean.getNumberThree());
            tv_money4.setText(parseJsonToBean.getNumberFour());
        }
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onClick(View v) {
        // The switch has no cases, so a click reaching this handler does nothing.
        switch (v.getId()) {
        }
    }

}
