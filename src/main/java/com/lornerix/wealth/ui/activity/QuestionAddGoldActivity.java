/*
 * Lets the user add a coin reward to a question: pick one of five preset amounts or type one, then
 * submit. onCreate inflates and binds the views, reads the question id, sets up the title bar and
 * text watcher in initView, and asks for the balance in initData. Server replies arrive in
 * onSuccessCallBack. A balance reply fills yuE and the balance label. An add-reward reply either
 * closes the screen and posts RefreshQuestionDetailEvent, or shows the server's message.
 * questionGold and the views' selected flags together hold the current choice, and a non-empty
 * typed amount replaces it when submitting.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MoneyBalanceBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.event.RefreshQuestionDetailEvent;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;

import org.greenrobot.eventbus.EventBus;

public class QuestionAddGoldActivity extends BaseActivityB {

    private static final String TAG = "QuestionSuppActivity";
    @Bind(R.id.back_bar)
    TextView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_gold_15)
    TextView tvGold15;
    @Bind(R.id.gold_15)
    LinearLayout gold15;
    @Bind(R.id.gold_25)
    LinearLayout gold25;
    @Bind(R.id.tv_gold_50)
    TextView tvGold50;
    @Bind(R.id.tv_gold_75)
    TextView tvGold75;
    @Bind(R.id.gold_75)
    LinearLayout gold75;
    @Bind(R.id.gold_100)
    LinearLayout gold100;
    /**
     * A non-empty value here replaces any preset when submitting.
     */
    @Bind(R.id.gold_undefined)
    EditText goldUndefined;
    @Bind(R.id.gold_50)
    LinearLayout gold50;
    @Bind(R.id.tv_gold_mine)
    TextView tvGoldMine;
    @Bind(R.id.tv_gold_charge)
    TextView tvGoldCharge;
    private String userId;
    /**
     * Stays empty when no bundle is passed, and submitting then only shows a "question id is
     * empty" toast.
     */
    private String questionId = "";
    private Context context;
    private CommonProtocol protocol;
    /**
     * Whole-coin balance from the latest balance reply. It stays 0 until that reply arrives, so
     * any positive amount is rejected as insufficient before then.
     */
    private int yuE;
    /**
     * Preset amount chosen, where 0 means none. Preset taps set it, the text watcher resets it,
     * and on submit a parsed typed amount overwrites it.
     */
    private int questionGold;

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
        setContentView(R.layout.activity_question_add_gold);
        // Must come after setContentView and before initView, which reads the bound views.
        ButterKnife.bind(this);
        context = this;
        protocol = new CommonProtocol();
        userId = getUserInfo().getUserId();
        // getString falls back to "" rather than null, so the TextUtils.isEmpty check on submit
        // covers both a missing bundle and a missing key.
        if (mBundle != null) {
            questionId = mBundle.getString("questionId", "");
        }
        initView();
        initData();
    }

    /**
     * 初始化View
     * 数值变化监听
     */
    public void initView() {
        // Hides the page title and turns the two title-bar buttons into "cancel" on the left and
        // "submit" on the right.
        tvPagetitle.setVisibility(View.GONE);
        titleRight.setVisibility(View.VISIBLE);
        backBar.setText("取消");
        titleRight.setText("提交");
        goldUndefined.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Any edit marks the typed field as the selection, deselects every preset and drops
            // the preset amount. This includes the clear done by closeKeybord.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                gold15.setSelected(false);
                gold25.setSelected(false);
                gold50.setSelected(false);
                gold75.setSelected(false);
                gold100.setSelected(false);
                goldUndefined.setSelected(true);
                questionGold = 0;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        //获取余额
        protocol.getBalance(callBackWealth(false,false),getUserID());
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Reply to the add-reward request. A msg of "1" means the reward was accepted. Any other
        // value shows the textMsg the server sent.
        if (reqType == 303) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            bean.getMsg();
            if ("1".equals(bean.getMsg())) {
                //更新问答详情
                finish();
                // finish only schedules the close, so the event is still posted. Subscribers to
                // RefreshQuestionDetailEvent can then reload the question detail with the new
                // reward.
                EventBus.getDefault().post(new RefreshQuestionDetailEvent(true));
            } else {
                // 显示错误信息
                showToast(bean.getTextMsg());
            }
        }else if (reqType == 196){
            MoneyBalanceBean moneyBalanceBean = JsonUtils.getParseJsonToBean(data, MoneyBalanceBean.class);
            String balance = moneyBalanceBean.getBalance();
            // The raw string is shown, so a balance of "12.8" displays as 12.8.
            tvGoldMine.setText(""+balance);
            // The cast truncates toward zero, so "12.8" gives yuE 12, and submitting 13 is then
            // rejected. A balance string that is not numeric makes parseDouble throw
            // NumberFormatException.
            yuE = (int) Double.parseDouble(balance);
        }

    }

    /**
     * The nine ids here match the listeners set in the view binder. gold_undefined has no case
     * below, so its clicks fall through to default.
     */
    @OnClick({R.id.gold_15, R.id.back_bar, R.id.gold_25, R.id.gold_50, R.id.gold_75, R.id.gold_100, R.id.gold_undefined, R.id.title_right,R.id.tv_gold_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gold_15:
                //gold（15）
                // Must run before the setSelected calls below. Clearing the field fires the
                // TextWatcher, which deselects all presets, and the lines below then restore this
                // one. It also drops any typed amount, so the preset is what gets submitted.
                closeKeybord(goldUndefined, context);
                questionGold = 15;
                gold15.setSelected(true);
                gold25.setSelected(false);
                gold50.setSelected(false);
                gold75.setSelected(false);
                gold100.setSelected(false);
                goldUndefined.setSelected(false);
                break;
            case R.id.back_bar:
                //取消
                finish();
                break;
            case R.id.tv_gold_charge:
                //充值
                UIHelper.jumpTo(mContext, GoldChargeActivity.class);
                break;
            case R.id.gold_25:
                //gold（25）
                closeKeybord(goldUndefined, context);
                questionGold = 25;
                gold15.setSelected(false);
                gold25.setSelected(true);
                gold50.setSelected(false);
                gold75.setSelected(false);
                gold100.setSelected(false);
                goldUndefined.setSelected(false);
                break;
            case R.id.gold_50:
                //gold（50）
                closeKeybord(goldUndefined, context);
                questionGold = 50;
                gold15.setSelected(false);
                gold25.setSelected(false);
                gold50.setSelected(true);
                gold75.setSelected(false);
                gold100.setSelected(false);
                goldUndefined.setSelected(false);
                break;
            case R.id.gold_75:
                //gold（75）
                closeKeybord(goldUndefined, context);
                questionGold = 75;
                gold15.setSelected(false);
                gold25.setSelected(false);
                gold50.setSelected(false);
                gold75.setSelected(true);
                gold100.setSelected(false);
                goldUndefined.setSelected(false);

                break;
            case R.id.gold_100:
                //gold（100）
                closeKeybord(goldUndefined, context);
                questionGold = 100;
                gold15.setSelected(false);
                gold25.setSelected(false);
                gold50.setSelected(false);
                gold75.setSelected(false);
                gold100.setSelected(true);
                goldUndefined.setSelected(false);
                break;
            case R.id.title_right:
                //确定
                String undefinedGold = goldUndefined.getText().toString();
                if (!TextUtils.isEmpty(undefinedGold)){
                    try {
                        // "-5" and "0" parse to values that are not positive and give the "choose
                        // an amount" toast. Text too large for an int, such as "99999999999",
                        // throws here and shows the insufficient-coins toast.
                        questionGold = Integer.parseInt(undefinedGold);
                    } catch (NumberFormatException e) {
                        showToast("当前金币不足");
                        return;
                    }
                }
                if (questionGold > 0){
                    // Example: yuE 20 and questionGold 25 gives the insufficient-coins toast, and
                    // nothing is sent.
                    if (questionGold > yuE){
                        showToast("当前金币不足");
                        return;
                    }
                    //问题id
                    if (!TextUtils.isEmpty(questionId)) {
                        // The amount is sent as a decimal string. The 303 branch of
                        // onSuccessCallBack handles the reply.
                        protocol.getAppAddReward(callBackWealth(false,false), getUserID(), questionId, ""+questionGold);
                    } else {
                        showToast("问题id为空");
                    }
                }else {
                    showToast("请选择悬赏金额");
                }

                break;
            default:
                break;
        }
    }

    /***
     * 关闭键盘事件
     */

    public void closeKeybord(EditText mEditText, Context mContext) {
        // Always clears goldUndefined whatever mEditText is, so the typed amount no longer
        // overrides the preset chosen afterwards.
        goldUndefined.setText("");
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the field's window token. A field that is not attached to
        // a window has no token to hide with.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
