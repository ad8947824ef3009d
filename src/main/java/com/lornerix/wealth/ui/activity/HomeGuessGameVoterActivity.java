/*
 * Collects a points-stake guess on a round (direction, level, predicted value, reason and stake),
 * sends it, and updates the stored points balance on success. The round number and index value
 * arrive through mBundle from the detail screen and are sent back with the guess. Taps on the
 * direction and level buttons only set fields and swap their colors; nothing is sent until tv_vote
 * passes the stake checks. The stake is kept in iiiii between the request and its result, which
 * deducts it and posts HomeGuessGamePushEvent so the detail screen stops offering this guess.
 */
package com.lornerix.wealth.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.base.Global;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.event.HomeGuessGamePushEvent;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页竞猜积分
 */
public class HomeGuessGameVoterActivity extends BaseActivity {
    private EditText edit_cause, edit_yuce, edit_yazhu;
    private ImageButton btn_back;
    private TextView tv_title, tv2, tv3,
            tv4, tv_vote, tv_up, tv_down,
            tv_zhishu, tv_jifen_all, tv_jifen_charge,tv_jifen_num;

    private CommonProtocol protocol;
    private String userId;
    String  user_integral;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_home_guess_game_voter;
    }

    @Override
    public void initView() {
        // Balance read once when the screen opens. The "all" action below uses this value.
        user_integral = SharedPreUtil.getUSER_INTEGRAL();
        Global.setNoStatusBarFullMode(this);
        // Without a bundle, number and zhishu keep their empty-string defaults.
        if (null != mBundle){
            number = mBundle.getString("number");
            zhishu = mBundle.getString("zhishu");
        }
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        btn_back = findView(R.id.btn_back);
        tv_title = findView(R.id.tv_title);
        tv_zhishu = findView(R.id.tv_zhishu);
        edit_yuce = findView(R.id.edit_yuce);
        edit_yazhu = findView(R.id.edit_yazhu);
        edit_cause = findView(R.id.edit_cause);
        tv2 = findView(R.id.tv2);
        tv3 = findView(R.id.tv3);
        tv4 = findView(R.id.tv4);
        tv_up = findView(R.id.tv_up);
        tv_down = findView(R.id.tv_down);
        tv_jifen_num = findView(R.id.tv_jifen_num);
        tv_jifen_all = findView(R.id.tv_jifen_all);
        tv_jifen_charge = findView(R.id.tv_jifen_charge);
        tv_vote = findView(R.id.tv_vote);

        // Shows the stored balance, which is refreshed on screen only after a successful vote.
        tv_jifen_num.setText(SharedPreUtil.getUSER_INTEGRAL());
    }

    @Override
    public void initListener() {
        tv_vote.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv_up.setOnClickListener(this);
        tv_down.setOnClickListener(this);
        tv_jifen_all.setOnClickListener(this);
        tv_jifen_charge.setOnClickListener(this);
        tv_vote.setOnClickListener(this);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a field that is exactly "." is rewritten, to "0.". setText runs this
                // watcher again on the new text, which then passes every check.
                if (s.toString().trim().substring(0).equals(".")) {
                    String s2 = "0" + s.toString();
                    edit_yuce.setText(s2);
                    edit_yuce.setSelection(s2.length());
                }
                //小数点后只能输入两位
                if (s.toString().contains(".")) {
                    // Counts the digits after the point and cuts them to two. For "1.234" the
                    // point is at index 1 and 5 - 1 - 1 = 3 exceeds 2, so the text becomes "1.23".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        String s1 = s.toString().substring(0,
                                s.toString().indexOf(".") + 3);
                        edit_yuce.setText(s1);
                        edit_yuce.setSelection(s1.length());
                    }
                }
                //起始为零后面再输数字，变成0
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading zero may only be followed by a point: "07" becomes "0", while
                    // "0.5" is kept.
                    String strBecomeZero = s.toString().substring(1, 2);
                    if (!strBecomeZero.equals(".")) {
                        edit_yuce.setText(s.subSequence(0, 1));
                        edit_yuce.setSelection(1);
                        return;
                    }
                }
            }
        };
        edit_yuce.addTextChangedListener(textWatcher);
        TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same three rules as the prediction watcher to the stake field. Any
                // stake with a point still fails the integer parse in the vote handler and is
                // rejected as below 100.
                if (s.toString().trim().substring(0).equals(".")) {
                    String s2 = "0" + s.toString();
                    edit_yazhu.setText(s2);
                    edit_yazhu.setSelection(s2.length());
                }
                //小数点后只能输入两位
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        String s1 = s.toString().substring(0,
                                s.toString().indexOf(".") + 3);
                        edit_yazhu.setText(s1);
                        edit_yazhu.setSelection(s1.length());
                    }
                }
                //起始为零后面再输数字，变成0
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    String strBecomeZero = s.toString().substring(1, 2);
                    if (!strBecomeZero.equals(".")) {
                        edit_yazhu.setText(s.subSequence(0, 1));
                        edit_yazhu.setSelection(1);
                        return;
                    }
                }
            }
        };
        edit_yazhu.addTextChangedListener(textWatcher2);
    }

    @Override
    public void initData() {
        tv_zhishu.setText(zhishu);
        // Uses the same color rule as the detail screen: positive values use color_e4433d, and
        // zero or negative values use color_348d00.
        if (Double.valueOf(zhishu) > 0) {
            tv_zhishu.setTextColor(getResources().getColor(R.color.color_e4433d));
        } else {
            tv_zhishu.setTextColor(getResources().getColor(R.color.color_348d00));
        }
    }

    private String number = "";
    private String zhishu = "";

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Only responses tagged 94, the result of the vote request, are handled.
        if (reqType == 94) {
            MsgOrTextMsgBean bean = JsonUtils
                    .getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            if (msg.equals("1")) {
                showToast("竞猜成功");
                // Deducts the stake saved at send time from the stored balance as a double, so
                // "500" minus 150 is saved and shown as "350.0". Resetting iiiii afterwards means
                // a repeated success deducts nothing more.
                double dddd =Double.valueOf(SharedPreUtil.getUSER_INTEGRAL());
                String sss = ""+(dddd-iiiii);
                SharedPreUtil.saveUSER_INTEGRAL(sss);
                tv_jifen_num.setText(sss);
                iiiii = 0;
                isGuess = true;
                // Received on the main thread by the detail screen, which then marks the points
                // guess as made.
                EventBus.getDefault().post(new HomeGuessGamePushEvent(true));



            } else if (msg.equals("4")) {
                // Codes other than 1 only show a message, leaving isGuess and the stored balance
                // unchanged.
                showToast("竞猜时间过期");

            } else if (msg.equals("2")) {
                showToast("已经竞猜过了");

            } else if (msg.equals("3")) {
                showToast("已经竞猜过了");
            } else if (msg.equals("0")) {
                showToast("竞猜失败");

            }
        }
    }

    /**
     * Set only after a successful vote, and it blocks later votes from this screen instance.
     */
    private boolean isGuess = false;

    @Override
    public void onClick(View v, int id) {

    }

    /**
     * The level buttons change num and numDou only as pairs: tv2 gives 2 and 5, tv3 gives 3 and 3,
     * tv4 gives 4 and 2. Until one is tapped, num is 0 and numDou is 3.
     */
    private int num = 0;
    private int numDou =3;
    /**
     * Direction code sent with the vote: 1 for up (the default) and 0 for down.
     */
    private int state =1;
    private String stateSS = "涨";
    /**
     * Stake of the vote in flight, kept so the success result can deduct it from the balance.
     */
    private int iiiii = 0;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_up: {
                state = 1;
                stateSS = "涨";
                tv_up.setTextColor(getResources().getColor(R.color.white));
                tv_down.setTextColor(getResources().getColor(R.color.color_101010));
                tv_up.setBackgroundResource(R.drawable.shape_rectangle_yello01_tv8dp);
                tv_down.setBackgroundResource(R.drawable.shape_rectangle_gray01_tv8dp);
            }
            break;
            case R.id.tv_down: {
                state = 0;
                stateSS = "跌";
                tv_up.setTextColor(getResources().getColor(R.color.color_101010));
                tv_down.setTextColor(getResources().getColor(R.color.white));
                tv_up.setBackgroundResource(R.drawable.shape_rectangle_gray01_tv8dp);
                tv_down.setBackgroundResource(R.drawable.shape_rectangle_yello01_tv8dp);
            }
            break;
            case R.id.tv_jifen_all: {
                // Fills the stake with the balance text read at open. A balance outside 100 to 200
                // is then rejected by the vote checks.
                edit_yazhu.setText(user_integral);
            }
            break;
            case R.id.tv4: {
                tv2.setTextColor(getResources().getColor(R.color.color_101010));
                tv3.setTextColor(getResources().getColor(R.color.color_101010));
                tv4.setTextColor(getResources().getColor(R.color.white));
                tv2.setBackgroundResource(R.drawable.shape_rectangle_white01_tv);
                tv3.setBackgroundResource(R.drawable.shape_rectangle_white01_tv);
                tv4.setBackgroundResource(R.drawable.shape_rectangle_yello01_tv);
                num = 4;
                numDou = 2;
            }
            break;
            case R.id.tv3: {
                tv2.setTextColor(getResources().getColor(R.color.color_101010));
                tv3.setTextColor(getResources().getColor(R.color.white));
                tv4.setTextColor(getResources().getColor(R.color.color_101010));
                tv2.setBackgroundResource(R.drawable.shape_rectangle_white01_tv);
                tv3.setBackgroundResource(R.drawable.shape_rectangle_yello01_tv);
                tv4.setBackgroundResource(R.drawable.shape_rectangle_white01_tv);
                num = 3;
                numDou =3;
            }
            break;
            case R.id.tv2: {
                tv2.setTextColor(getResources().getColor(R.color.white));
                tv3.setTextColor(getResources().getColor(R.color.color_101010));
                tv4.setTextColor(getResources().getColor(R.color.color_101010));
                tv2.setBackgroundResource(R.drawable.shape_rectangle_yello01_tv);
                tv3.setBackgroundResource(R.drawable.shape_rectangle_white01_tv);
                tv4.setBackgroundResource(R.drawable.shape_rectangle_white01_tv);
                num = 2;
                numDou = 5;
            }
            break;
            case R.id.tv_jifen_charge: {
                UIHelper.jumpTo(mContext, AccountIntegralChareActivity.class);
            }
            break;
            case R.id.tv_vote:
                String cause = edit_cause.getText().toString();
                // The raw stake text is what gets sent. interNum is only used for the checks and
                // is saved for the later deduction.
                String interal = edit_yazhu.getText().toString();
                int interNum;
                try {
                    interNum = Integer.valueOf(interal);
                } catch (NumberFormatException e) {
                    // empty or non-integer stake is treated as too small
                    interNum = 0;
                }
                // Accepted stakes run from 100 to 200 inclusive. The range is checked before the
                // balance, and the balance before isGuess.
                if (interNum>200){
                    showToast("积分不能大于200");
                    return;
                }
                if (interNum<100){
                    showToast("积分不能小于100");
                    return;
                }
                // Reads the balance fresh from storage rather than from user_integral, so a
                // deduction made earlier in this screen is counted.
                double ddd =Double.valueOf(SharedPreUtil.getUSER_INTEGRAL());
                if (ddd<interNum){
                    showToast("积分余额不足，请充值");
                    return;
                }
                if (isGuess) {
                    showToast("已经竞猜过了");
                    return;
                }
                // Saved only after every check passes, so a rejected tap leaves the previous value
                // in place.
                iiiii = interNum;
                // The prediction and reason are sent exactly as typed, even when empty; neither
                // field is checked here.
                protocol.getQDGuessing(callBackWealth(false, false), "" + state, cause, edit_yuce.getText().toString(), userId, interal, "" + numDou, "" + num, number);
                break;
            default:
                break;
        }
    }
}
