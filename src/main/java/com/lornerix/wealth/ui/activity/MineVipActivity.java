/*
 * Shows the user's VIP expiry and usage, and lets the user redeem VIP with a typed key or by
 * spending integral points on a week or a month. initView asks CommonProtocol for the VIP record.
 * Replies land in onSuccessCallBack, which switches on reqType: 13 fills the expiry text and
 * progress bar, 15, 17 and 18 report redeem outcomes through msg codes, and 120 stores the user's
 * balances. A successful redeem sends a buyer message and asks for the user info again, and the
 * point-based redeems also deduct their price from the locally saved integral. Clicks go through
 * the onClick(View) switch; a balance that is too low opens the charge dialog instead of sending a
 * request.
 */
package com.lornerix.wealth.ui.activity;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.GetAppVipBean;
import com.lornerix.wealth.model.bean.LoginDataBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.CommonVipDialog;

public class MineVipActivity extends BaseActivity {
    ImageButton btn_back;
    EditText edit_code;
    ProgressBar progress_bar;
    TextView tv_mine_vip_detail;
    TextView tv_cash_seven;
    TextView tv_cash_thirhty;
    TextView tv_sure;
    TextView tv_mine_vip_time;
    TextView tv_vip_detail;

    private CommonProtocol protocol;
    /**
     * Read once in initView and sent with every request; only the initial VIP record request is
     * guarded against a null value.
     */
    private String userId;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mine_vip;
    }

    /**
     * 设置页面标题
     *
     * @param title
     */
    @Override
    protected void setPageTitle(String title) {
        // The null check lets a layout without tv_title skip setting the title.
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        if (tvTitle != null)
            tvTitle.setText(title);
    }

    @Override
    public void initView() {
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        if (userId != null) {
            // Skipped when no user id is saved, so the expiry text and progress bar keep their
            // layout values.
            protocol.getAppVip(callBackWealth(false, false), userId);
        }
        setPageTitle("我的VIP");
        btn_back = (ImageButton) findView(R.id.btn_back);
        edit_code = (EditText) findView(R.id.edit_code);
        progress_bar = (ProgressBar) findView(R.id.progress_bar);
        tv_mine_vip_detail = (TextView) findView(R.id.tv_mine_vip_detail);
        tv_cash_seven = (TextView) findView(R.id.tv_cash_seven);
        tv_cash_thirhty = (TextView) findView(R.id.tv_cash_thirhty);
        tv_sure = (TextView) findView(R.id.tv_sure);
        tv_mine_vip_time = (TextView) findView(R.id.tv_mine_vip_time);
        tv_vip_detail = (TextView) findView(R.id.tv_vip_detail);


    }

    @Override
    public void initListener() {
        btn_back.setOnClickListener(this);
        tv_mine_vip_detail.setOnClickListener(this);
        tv_cash_seven.setOnClickListener(this);
        tv_cash_thirhty.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_vip_detail.setOnClickListener(this);
        TextWatcher watch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = edit_code.getText().toString();
                // substring(0) returns the whole string, so this compares the trimmed text with a
                // lone "." and turns it into "0.".
                if (s.toString().trim().substring(0).equals(".")) {
                    String s2 = "0" + s.toString();
                    // setText fires this watcher again on the new text; each rewrite either
                    // produces text no rule matches or shortens it, so the nested calls end.
                    edit_code.setText(s2);
                    edit_code.setSelection(s2.length());
                }
                // Keeps at most two digits after the point: for "12.345", length 6 minus 1 minus
                // index 2 gives 3, which is over 2, so the text is cut at index 5 to "12.34".
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    String s11 = s.toString().substring(0, s.toString().indexOf(".") + 3);
                    edit_code.setText(s11);
                    edit_code.setSelection(s11.length());
                }

                // Rejects a leading zero followed by another digit: "05" is reset to "0", while
                // "0.5" stays because its second character is the point.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    edit_code.setText(s.subSequence(0, 1));
                    edit_code.setSelection(1);
                }
            }
        };
        edit_code.addTextChangedListener(watch);
    }

    @Override
    public void initData() {


    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 13) {
            GetAppVipBean getAppVipBean = JsonUtils.getParseJsonToBean(data, GetAppVipBean.class);
            long time = System.currentTimeMillis();
            String endTime = getAppVipBean.getEndTime();
            String useTime = getAppVipBean.getUseTime();//use time
            // Only the text before the first space of endTime is shown, for example the date part
            // of a date-and-time value.
            String[] split = endTime.split(" ");
            tv_mine_vip_time.setText("您的VIP会员将于" + split[0] + "到期");
            // useTime is parsed as a decimal and truncated, so "12.7" sets the progress to 12.
            double use = Double.valueOf(useTime);
            int uu = (int) use;
            progress_bar.setProgress(uu);

        } else if (reqType == 15) {//兑换VIP
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = msgOrTextMsgBean.getMsg();
            // "1" is the only success code; a code not listed here shows no toast.
            if (msg.equals("1")) {
                showToast("兑换VIP成功");
                // After a success the user info is requested again so the balances saved under
                // reqType 120 can be replaced.
                protocol.sendToBuyer(callBackWealth(false, false), userId, "兑换VIP成功");
                protocol.getAfreshUserInfo(callBackWealth(false, false), userId);
            } else if (msg.equals("0")) {
                showToast("兑换VIP失败");
            } else if (msg.equals("2")) {
                showToast("已经兑换过，不能兑换");
            } else if (msg.equals("3")) {
                showToast("兑换码过期，不能兑换");
            }
        } else if (reqType == 18) {//兑换月VIP
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = msgOrTextMsgBean.getMsg();
            if (msg.equals("1")) {
                showToast("兑换月VIP成功");
                protocol.sendToBuyer(callBackWealth(false, false), userId, "兑换月VIP成功");
                String user_integral = SharedPreUtil.getUSER_INTEGRAL();
                double integral = Double.valueOf(user_integral);
                // Deducts the 30000-point month price from the saved balance; the double
                // arithmetic saves text such as "15000.0" for a balance of 45000.
                SharedPreUtil.saveUSER_INTEGRAL((integral - 30000) + "");
                protocol.getAfreshUserInfo(callBackWealth(false, false), userId);
            } else if (msg.equals("0")) {
                showToast("兑换VIP失败");
            } else if (msg.equals("2")) {
                showToast("金币不足，不能兑换");
            } else if (msg.equals("3")) {
                showToast("积分不足 ，不能兑换");
            } else if (msg.equals("4")) {
                showToast("未兑换的打赏不足兑换");
            }
        } else if (reqType == 17) {//兑换周VIP
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = msgOrTextMsgBean.getMsg();
            if (msg.equals("1")) {
                showToast("兑换周VIP成功");
                protocol.sendToBuyer(callBackWealth(false, false), userId, "兑换周VIP成功");
                String user_integral = SharedPreUtil.getUSER_INTEGRAL();
                double integral = Double.valueOf(user_integral);
                // Same local deduction as the month branch, with the 10000-point week price, so
                // 25000 is saved as "15000.0".
                SharedPreUtil.saveUSER_INTEGRAL((integral - 10000) + "");
                protocol.getAfreshUserInfo(callBackWealth(false, false), userId);
            } else if (msg.equals("0")) {
                showToast("兑换VIP失败");
            } else if (msg.equals("2")) {
                showToast("金币不足，不能兑换");
            } else if (msg.equals("3")) {
                showToast("积分不足 ，不能兑换");
            } else if (msg.equals("4")) {
                showToast("未兑换的打赏不足兑换");
            }
        } else if (reqType == 120) {
            LoginDataBean loginDataBean = JsonUtils.getParseJsonToBean(data, LoginDataBean.class);
            // Overwrites gold, VIP, credit and integral in SharedPreUtil with this response's
            // values, replacing any integral that a redeem branch deducted locally.
            SharedPreUtil.saveUSER_GOLD(loginDataBean.getGold() + "");
            SharedPreUtil.saveUSER_VIP(loginDataBean.getVIP());
            SharedPreUtil.saveUSER_CREDIT(loginDataBean.getCredit());
            SharedPreUtil.saveUSER_INTEGRAL(loginDataBean.getIntegral() + "");
        }
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                String code = edit_code.getText().toString();
                // An empty key is rejected with a toast before any request is sent.
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入兑换码");
                    return;
                }
                protocol.getBuyVipByCDKey(callBackWealth(false, false), userId, code);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_mine_vip_detail:
                UIHelper.jumpTo(mContext, MineVipListoryActivity.class);
                break;
            case R.id.tv_vip_detail:
                UIHelper.jumpTo(this, VipDetailActivity.class);
                break;
            case R.id.tv_cash_seven:
                // The balance is saved as text, so it is parsed with Double.valueOf, which also
                // accepts the "15000.0" form that the redeem branches write.
                String user_integral = SharedPreUtil.getUSER_INTEGRAL();
                double v1 = Double.valueOf(user_integral);
                // The test is strictly greater, so a balance of exactly 10000 opens the charge
                // dialog instead of redeeming.
                if (v1 > 10000) {
                    protocol.getBuyVipWeek(callBackWealth(false, false), userId, 0, 1, 10000, "积分兑换周VIP", "week");
                } else {
                    toIntegerChargePage();
                }
                break;
            case R.id.tv_cash_thirhty:
                String user_integral2 = SharedPreUtil.getUSER_INTEGRAL();
                double v2 = Double.valueOf(user_integral2);
                // As for the week, a balance of exactly 30000 opens the charge dialog instead of
                // redeeming.
                if (v2 > 30000) {
                    protocol.getBuyVipMon(callBackWealth(false, false), userId, 1, 0, 30000, "积分兑换月VIP", "mouth");
                } else {
                    toIntegerChargePage();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the low-balance dialog: its positive button opens AccountIntegralChareActivity and
     * then cancels the dialog, and touching outside the dialog also closes it.
     */
    private void toIntegerChargePage() {
        CommonVipDialog.Builder builder_exit = new CommonVipDialog.Builder(this);
        builder_exit.setTitle("积分余额不足");
        builder_exit.setMessage("当前余额不足，快去充值吧");
        builder_exit.setPositiveButton("充值", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UIHelper.jumpTo(MineVipActivity.this, AccountIntegralChareActivity.class);
                dialog.cancel();
            }
        });
        CommonVipDialog commonDialog_exit = builder_exit.create();
        commonDialog_exit.setCanceledOnTouchOutside(true);
        commonDialog_exit.show();
    }
}
