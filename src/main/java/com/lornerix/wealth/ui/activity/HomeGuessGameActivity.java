/*
 * Shows one up-or-down guessing round and lets a logged-in user either place a quick guess with
 * fixed arguments or open the points-stake screen. initView registers with EventBus and requests
 * the round detail. The response tagged 93 fills the screen and sets isGuess and isGuessGame,
 * which onClick checks before sending or opening anything. A quick guess records its direction in
 * state, so the response tagged 94 can bump the matching count on screen. The push event from the
 * stake screen sets isGuessGame, so the register in initView must stay paired with the unregister
 * in onDestroy.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.HomeGuessGameDetailBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.event.HomeGuessGamePushEvent;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页猜数游戏详情
 */
public class HomeGuessGameActivity extends BaseActivity {

    private ImageButton btn_back;
    private TextView tv_get,
            tv_join, tv_mine_up, tv_mine_down,
            tv_mine_up_num,
            tv_mine_down_num,
            tv_zhishu,
            tv_mon;
    private CountdownView countdownTime;
    private TextView tv_title;
    private TextView tv_time;

    /**
     * Vote counts parsed from the last detail response. A successful quick guess shows these plus
     * one but does not change the fields themselves.
     */
    private int up_num;
    private int down_num;

    private CommonProtocol protocol;
    private String userId;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_home_guess_game;
    }

    private boolean isRunning = true;
    String surplusTime = "";
    private long surplusTime2 = 0;

    @Override
    public void initView() {
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        // Paired with the unregister in onDestroy, so the subscriber at the bottom only runs while
        // this screen exists.
        EventBus.getDefault().register(this);
        // An empty stored user id is replaced by a fixed placeholder for the detail request only,
        // so the request below always gets a non-empty id.
        String requestUserId = userId;
        if (TextUtils.isEmpty(requestUserId)) {
            requestUserId = "空";
        }
        protocol.appGuessing(callBackWealth(false, false), requestUserId);
        Utils.getTimeStamp("2016-03-09", "yyyy-MM-dd");
        Utils.getTimeStamp("2016-03-09 09:31:25", "yyyy-MM-dd HH:mm:ss");
        tv_join = findView(R.id.tv_join);
        tv_mine_up = findView(R.id.tv_mine_up);
        tv_mine_down = findView(R.id.tv_mine_down);
        tv_mine_up_num = findView(R.id.tv_mine_up_num);
        tv_mine_down_num = findView(R.id.tv_mine_down_num);
        tv_zhishu = findView(R.id.tv_zhishu);
        tv_mon = findView(R.id.tv_mon);
        btn_back = findView(R.id.btn_back);
        tv_get = findView(R.id.tv_get);
        tv_time = findView(R.id.tv_time);
        tv_title = findView(R.id.tv_title);

        countdownTime = findView(R.id.countdown_time);
    }

    @Override
    public void initListener() {
        btn_back.setOnClickListener(this);
        tv_join.setOnClickListener(this);
        tv_mine_up.setOnClickListener(this);
        tv_mine_down.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds by subtracting each larger
     * unit in turn. For example, 90061 gives day 1, leaves 3661, then hour 1, minute 1 and second
     * 1, formatted as 1天1小时1分1秒.
     */
    private String getSurplusTime(long time) {
        StringBuilder sb = new StringBuilder();
        long day = time / 24 / 60 / 60;
        long hour = (time - day * 24 * 60 * 60) / 60 / 60;
        long minute = (time - day * 24 * 60 * 60 - hour * 60 * 60) / 60;
        long second = time - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;

        sb.append(day + "天").append(hour + "小时").append(minute + "分").append(second + "秒");
        return sb.toString();
    }

    /**
     * Round number and index value from the detail response. Both are forwarded to the stake
     * screen when the user joins.
     */
    private String num = "";
    private String zhishu = "";
    /**
     * isGuess blocks further quick guesses, and isGuessGame blocks opening the stake screen. Both
     * stay false until the detail response, a guess result or the push event sets them.
     */
    private boolean isGuess = false;
    private boolean isGuessGame = false;


    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_join://参与竞猜
                // Both guess paths require a stored user id. The placeholder id used for the
                // detail request does not count as logged in.
                if (userId == null || TextUtils.isEmpty(userId)) {
                    showToast("请先登录");
                    return;
                }
                if (isGuessGame) {
                    showToast("已经竞猜过了");
                } else {
                    Bundle bundle = new Bundle();
                    // The empty-string prefix turns a null value into the text "null" instead of
                    // failing.
                    bundle.putString("number", "" + num);
                    bundle.putString("zhishu", "" + zhishu);
                    UIHelper.jumpTo(mContext, HomeGuessGameVoterActivity.class, bundle);
                }

                break;
            case R.id.tv_mine_up:
                if (userId == null || TextUtils.isEmpty(userId)) {
                    showToast("请先登录");
                    return;
                }
                if (isGuess) {
                    showToast("已经竞猜过了");
                    return;
                }
                // Set before the request so the later result knows whether to bump the up count
                // (1) or the down count (0).
                state = 1;
                protocol.getQDGuessing(callBackWealth(false, false), "1", "涨", "空", userId, "10", "1", "空", num);
                break;
            case R.id.tv_mine_down:
                if (userId == null || TextUtils.isEmpty(userId)) {
                    showToast("请先登录");
                    return;
                }
                if (isGuess) {
                    showToast("已经竞猜过了");
                    return;
                }
                state = 0;
                protocol.getQDGuessing(callBackWealth(false, false), "0", "跌", "空", userId, "10", "1", "空", num);
                break;
            default:
                break;
        }
    }

    private int state;

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Type 93 carries the round detail. Type 94 carries the result of a quick guess sent
        // through this screen's callback.
        if (reqType == 93) {
            HomeGuessGameDetailBean bean = JsonUtils
                    .getParseJsonToBean(data, HomeGuessGameDetailBean.class);
            tv_title.setText(bean.getTitleName());
            num = bean.getNumber();
            tv_time.setText(bean.getGuessingTime());
            tv_zhishu.setText(bean.getDatas());
            zhishu = bean.getDatas();
            tv_mon.setText(bean.getDiscrepancy());
            tv_get.setText(bean.getPercent());
            // Strictly positive index values use color_e4433d, and zero or negative values use
            // color_348d00. Double.valueOf throws NumberFormatException on text that is not a
            // number.
            if (Double.valueOf(zhishu) > 0) {
                tv_zhishu.setTextColor(getResources().getColor(R.color.color_e4433d));
                tv_mon.setTextColor(getResources().getColor(R.color.color_e4433d));
                tv_get.setTextColor(getResources().getColor(R.color.color_e4433d));
            } else {
                tv_zhishu.setTextColor(getResources().getColor(R.color.color_348d00));
                tv_mon.setTextColor(getResources().getColor(R.color.color_348d00));
                tv_get.setTextColor(getResources().getColor(R.color.color_348d00));
            }

            String timeStamp = bean.getTimeStamp();
            tv_mine_up_num.setText(bean.getRiseCounts() + "人看涨");
            // If either count is not an integer, the earlier values stay, starting from 0. A
            // failure on the second count leaves only up_num updated.
            try {
                up_num = Integer.parseInt(bean.getRiseCounts());
                down_num = Integer.parseInt(bean.getDepreciateCounts());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            tv_mine_down_num.setText(bean.getDepreciateCounts() + "人看跌");
            String guessingState = bean.getGuessingState();//竞猜涨跌
            // An integral state of "1" means a points guess already exists, so the join button
            // refuses to open the stake screen.
            if (bean.getIntegralState().equals("1")) {//竞猜积分
                isGuessGame = true;
            } else {
                isGuessGame = false;
            }

            // A timestamp containing a minus sign, or equal to "0", is treated as a closed round,
            // and the countdown is hidden.
            if (timeStamp.contains("-") || "0".equals(timeStamp)) {
                countdownTime.setVisibility(View.GONE);
                tv_time.setText("本次竞猜已经结束");
            } else {
                // The timestamp is in seconds, so it is scaled to milliseconds before the current
                // time is subtracted. A value 600 seconds ahead starts a countdown of about 600000
                // ms.
                long TIME = Long.valueOf(timeStamp) * 1000 - System.currentTimeMillis();
                LogUtils.e(TIME + "------", timeStamp);
                countdownTime.start(TIME);
                tv_time.setText("竞猜剩余时间");
                countdownTime.setVisibility(View.VISIBLE);
            }
            // A guessing state of "1" means a quick guess already exists, which blocks the up and
            // down buttons.
            if (guessingState.equals("1")) {
                isGuess = true;
            } else {
                isGuess = false;
            }
        } else if (reqType == 94) {
            MsgOrTextMsgBean bean = JsonUtils
                    .getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            // Codes 1, 2 and 3 set isGuess so the buttons refuse further taps. Codes 0 and 4 clear
            // it to allow a retry, and any other code changes nothing.
            if (msg.equals("1")) {
                showToast("竞猜成功");
                isGuess = true;

                // Only the on-screen text is bumped; up_num and down_num keep the values from the
                // detail response.
                if (1 == state) {
                    tv_mine_up_num.setText((up_num + 1) + "人看涨");
                } else {

                    tv_mine_down_num.setText((down_num + 1) + "人看跌");
                }


            } else if (msg.equals("4")) {
                showToast("竞猜时间过期");
                isGuess = false;
            } else if (msg.equals("2")) {
                isGuess = true;
                showToast("已经竞猜过了");
            } else if (msg.equals("3")) {
                isGuess = true;
                showToast("已经竞猜过了");
            } else if (msg.equals("0")) {
                showToast("竞猜失败");
                isGuess = false;
            }
        }
    }


    /**
     * Treats timeStamp as seconds and formats it with the given pattern in the default time zone.
     * A value of 0 returns an empty string instead of a date.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        return sdf.format(new Date(timeStamp * 1000));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(HomeGuessGamePushEvent event) {
        if (event.isPush()) {
            isGuessGame = true;
        }
    }

}
