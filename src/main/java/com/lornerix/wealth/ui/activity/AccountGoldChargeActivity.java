/*
 * Lets the user top up a stored gold balance, either by tapping one of six preset amount tiles or
 * by typing an amount, with the chosen value held in the shared field num. Confirming requests a
 * signed order string, and the request type 118 response hands that string to PayTask.payV2 on a
 * background thread. The result comes back through mHandler on the main thread; a "9000" status
 * triggers getQDBalances with num. A request type 119 response whose msg is "1" adds num to the
 * locally stored gold and posts an UpdatePersonGoldEvent. The order is fixed: select an amount,
 * confirm, sign, pay, then update the balance.
 */
package com.lornerix.wealth.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lornerix.wealth.R;
import com.lornerix.wealth.alipay.PayResult;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.AliPaySignBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.UpdatePersonGoldEvent;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Each view below is bound once in initView, and the click and text listeners are attached in
 * initListener, so those fields must be set before any listener fires.
 */
public class AccountGoldChargeActivity extends BaseActivity {

    /**
     * Back button that closes the screen; it is routed through the shared onClick(View)
     * dispatcher.
     */
    ImageButton btn_back;

    /**
     * Issues both the signing request and the balance request; it is created in initView before
     * any click can use it.
     */
    private CommonProtocol protocol;
    /**
     * Read once from SharedPreUtil in initView and sent with the balance request after a
     * successful payment.
     */
    private String userId;
    private TextView tv_gold_num;
    private TextView tv_gold_details;
    /**
     * Preset tiles: tapping one gives it the pressed background and gives the other five the
     * normal one.
     */
    private LinearLayout ll_gold_100;
    private LinearLayout ll_gold_200;
    private LinearLayout ll_gold_500;
    private LinearLayout ll_gold_1000;
    private LinearLayout ll_gold_2000;
    private LinearLayout ll_gold_3000;
    /**
     * Each preset tile has two text views (_1 and _2); both turn white when their tile is selected
     * and colorPrimary otherwise.
     */
    private TextView tv_gold_100_1;
    private TextView tv_gold_100_2;
    private TextView tv_gold_200_1;
    private TextView tv_gold_200_2;
    private TextView tv_gold_500_1;
    private TextView tv_gold_500_2;
    private TextView tv_gold_1000_1;
    private TextView tv_gold_1000_2;
    private TextView tv_gold_2000_1;
    private TextView tv_gold_2000_2;
    private TextView tv_gold_3000_1;
    private TextView tv_gold_3000_2;
    /**
     * Free-form amount; its watcher limits the text to two decimals and keeps num in step with it.
     */
    private EditText edit_money;
    private TextView tv_sure;
    /**
     * Amount currently chosen; 0.0 means nothing is selected. Preset taps, the text watcher, the
     * confirm button, the payment handler and the 119 balance update all share it.
     */
    private double num = 0.0;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_account_gold_charge;
    }

    @Override
    protected void setPageTitle(String title) {
        // findView may return null when the layout has no tv_title, so the title is only set if
        // the view exists.
        TextView tvTitle = findView(R.id.tv_title);
        if (tvTitle != null)
            tvTitle.setText(title);
    }

    @Override
    public void initView() {
        // The protocol is created here, before initListener runs, so no click can reach a null
        // protocol.
        protocol = new CommonProtocol();
        btn_back = findView(R.id.btn_back);
        userId = SharedPreUtil.getUserId();
        setPageTitle("金币充值");

        tv_gold_num = findView(R.id.tv_gold_num);
        tv_gold_details = findView(R.id.tv_gold_details);
        ll_gold_100 = findView(R.id.ll_gold_100);
        ll_gold_200 = findView(R.id.ll_gold_200);
        ll_gold_500 = findView(R.id.ll_gold_500);
        ll_gold_1000 = findView(R.id.ll_gold_1000);
        ll_gold_2000 = findView(R.id.ll_gold_2000);
        ll_gold_3000 = findView(R.id.ll_gold_3000);
        tv_gold_100_1 = findView(R.id.tv_gold_100_1);
        tv_gold_100_2 = findView(R.id.tv_gold_100_2);
        tv_gold_200_1 = findView(R.id.tv_gold_200_1);
        tv_gold_200_2 = findView(R.id.tv_gold_200_2);
        tv_gold_500_1 = findView(R.id.tv_gold_500_1);
        tv_gold_500_2 = findView(R.id.tv_gold_500_2);
        tv_gold_1000_1 = findView(R.id.tv_gold_1000_1);
        tv_gold_1000_2 = findView(R.id.tv_gold_1000_2);
        tv_gold_2000_1 = findView(R.id.tv_gold_2000_1);
        tv_gold_2000_2 = findView(R.id.tv_gold_2000_2);
        tv_gold_3000_1 = findView(R.id.tv_gold_3000_1);
        tv_gold_3000_2 = findView(R.id.tv_gold_3000_2);
        edit_money = findView(R.id.edit_money);
        tv_sure = findView(R.id.tv_sure);
        // The starting balance shown is the string stored in SharedPreUtil, shown as is without
        // parsing.
        tv_gold_num.setText(SharedPreUtil.getUSER_GOLD());
    }

    @Override
    public void initListener() {
        // The activity itself handles every click; onClick(View) dispatches on the view id.
        tv_gold_details.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        ll_gold_100.setOnClickListener(this);
        ll_gold_200.setOnClickListener(this);
        ll_gold_500.setOnClickListener(this);
        ll_gold_1000.setOnClickListener(this);
        ll_gold_2000.setOnClickListener(this);
        ll_gold_3000.setOnClickListener(this);
        // Normalises typed input and mirrors it into num. Calling setText inside afterTextChanged
        // runs this watcher again on the new text, so each branch must leave text that the next
        // pass accepts unchanged.
        TextWatcher watch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edit_money.getText().toString();


                // trim().substring(0) is the whole trimmed text, so this matches a lone "." and
                // turns it into "0.". For example "." becomes "0.", and the second pass leaves
                // "0." alone.
                if (s.toString().trim().substring(0).equals(".")) {
                    String s2 = "0" + s.toString();
                    edit_money.setText(s2);
                    edit_money.setSelection(s2.length());
                }
                if (s.toString().contains(".")) {
                    // Counts the characters after the first dot and cuts them to two. For "1.234",
                    // indexOf is 1 and the length is 5, so 5 - 1 - 1 = 3 > 2 and the text becomes
                    // substring(0, 4), which is "1.23".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        String s11 = s.toString().substring(0,
                                s.toString().indexOf(".") + 3);
                        edit_money.setText(s11);
                        edit_money.setSelection(s11.length());
                    }
                }
                // Text that starts with "0" must have a dot second, or only the "0" is kept. For
                // example "07" becomes "0", while "0.5" passes.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edit_money.setText(s.subSequence(0, 1));
                        edit_money.setSelection(1);
                        // Returns early because the nested watcher call from setText has already
                        // handled the shortened text, so this stale pass must not overwrite num.
                        return;
                    }
                }
                // Reads the field again rather than s, because the branches above may have
                // replaced the text with setText.
                String mmm = edit_money.getText().toString();
                // Any non-empty typed amount clears every preset highlight, so a tile and typed
                // text are never both shown as the choice.
                if (!TextUtils.isEmpty(mmm)) {
                    ll_gold_100.setBackgroundResource(R.drawable.border_yello_bg_normal);
                    ll_gold_200.setBackgroundResource(R.drawable.border_yello_bg_normal);
                    ll_gold_500.setBackgroundResource(R.drawable.border_yello_bg_normal);
                    ll_gold_1000.setBackgroundResource(R.drawable.border_yello_bg_normal);
                    ll_gold_2000.setBackgroundResource(R.drawable.border_yello_bg_normal);
                    ll_gold_3000.setBackgroundResource(R.drawable.border_yello_bg_normal);

                    tv_gold_100_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_gold_100_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_gold_200_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_gold_200_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_gold_500_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_gold_500_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_gold_1000_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_gold_1000_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_gold_2000_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_gold_2000_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_gold_3000_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_gold_3000_2.setTextColor(getResources().getColor(R.color.colorPrimary));

                    // Parses the normalised text; for example "12.5" gives num 12.5. The
                    // trailing-dot form "0." also parses, to 0.0.
                    num = Double.valueOf(mmm);

                } else {
                    // Empty text sets num to 0.0, which also happens when a preset tap clears the
                    // field before assigning its own amount.
                    num = 0.0;
                }

            }
        };
        edit_money.addTextChangedListener(watch);
    }

    /**
     * Nothing is loaded here; all setup happens in initView and initListener.
     */
    @Override
    public void initData() {

    }

    /**
     * This two-argument overload is empty; clicks are handled by onClick(View) below.
     */
    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        // Calls the base handler first, then branches on the request type.
        super.onSuccessCallBack(reqType, data);
        // Request type 118 carries an AliPaySignBean whose order string is passed straight to the
        // payment SDK.
        if (reqType == 118) {
            AliPaySignBean bean = JsonUtils.getParseJsonToBean(data, AliPaySignBean.class);
            final String orderString = bean.getOrderString();
            /**
             * 业务原理
             * 1. 调用pay方法 , 获取支付信息
             * 2. 显示支付结果
             */

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // PayTask is built with this activity as its context.
                    PayTask alipay = new PayTask(AccountGoldChargeActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(orderString, true);
                    Log.i("msp", result.toString());

                    // The result map travels to the main thread inside a Message tagged
                    // SDK_PAY_FLAG, so mHandler can tell it apart from other messages.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // Each confirmed signing response starts a new thread that ends once it has posted its
            // message.
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (reqType == 119) {

            // Request type 119 is treated as a success only when msg equals "1"; any other value
            // shows the failure toast.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if (bean.getMsg().equals("1")) {
                showToast("充值成功");
                String user_gold = SharedPreUtil.getUSER_GOLD();
                // Adds the current num to the stored balance. For example, stored "150" with num
                // 100.0 gives 250.0. The stored string must parse as a number.
                Double dd = Double.valueOf(user_gold) + num;
                // Concatenating a Double with "" stores the decimal form, so 250.0 is saved as
                // "250.0".
                SharedPreUtil.saveUSER_GOLD(dd + "");
                //更新个人中心界面
                EventBus.getDefault().post(new UpdatePersonGoldEvent(true));
            } else {
                showToast("充值失败，请联系客服");
            }
        }
    }

    /**
     * Tag used by the pay thread and matched in handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * activity, the main thread, so handleMessage can show toasts and start requests.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        // 充值成功，更新用户金币
                        protocol.getQDBalances(callBackWealth(false, false), userId, num + "");
                    } else {
                        // Any status other than "9000", including cancellation, ends here without
                        // a balance request.
                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Views with no matching case are ignored.
        switch (v.getId()) {
            //返回
            case R.id.btn_back:
                finish();
                break;
            //金币明细
            case R.id.tv_gold_details:
                // Opens the gold detail list; this screen stays on the back stack.
                UIHelper.jumpTo(mContext, AccountGoldDetailsActivity.class);
                break;
            // Each preset case follows the same order: clear the typed text, highlight its own
            // tile, then assign num. Clearing first matters because the watcher sets num to 0.0 on
            // empty text; assigning num before setText("") would wipe the selection.
            case R.id.ll_gold_100:
                edit_money.setText("");
                ll_gold_100.setBackgroundResource(R.drawable.border_yello_bg_pressed);
                ll_gold_200.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_500.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_1000.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_2000.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_3000.setBackgroundResource(R.drawable.border_yello_bg_normal);

                // The selected tile's two labels turn white on the pressed background, and all
                // other labels go back to colorPrimary.
                tv_gold_100_1.setTextColor(getResources().getColor(R.color.white));
                tv_gold_100_2.setTextColor(getResources().getColor(R.color.white));
                tv_gold_200_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_200_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_500_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_500_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_1000_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_1000_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_2000_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_2000_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_3000_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_3000_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                // Only now is num final for the 100 tile, after the watcher pass caused by
                // setText("") has already run.
                num = 100.0;
                break;
            // Same order as the 100 tile, with the 200 tile selected and num set to 200.0 last.
            case R.id.ll_gold_200:
                edit_money.setText("");
                ll_gold_100.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_200.setBackgroundResource(R.drawable.border_yello_bg_pressed);
                ll_gold_500.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_1000.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_2000.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_3000.setBackgroundResource(R.drawable.border_yello_bg_normal);

                tv_gold_100_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_100_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_200_1.setTextColor(getResources().getColor(R.color.white));
                tv_gold_200_2.setTextColor(getResources().getColor(R.color.white));
                tv_gold_500_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_500_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_1000_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_1000_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_2000_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_2000_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_3000_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_3000_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                num = 200.0;
                break;
            // Same order, with the 500 tile pressed and its labels white.
            case R.id.ll_gold_500:
                edit_money.setText("");
                ll_gold_100.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_200.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_500.setBackgroundResource(R.drawable.border_yello_bg_pressed);
                ll_gold_1000.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_2000.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_3000.setBackgroundResource(R.drawable.border_yello_bg_normal);

                tv_gold_100_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_100_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_200_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_200_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_500_1.setTextColor(getResources().getColor(R.color.white));
                tv_gold_500_2.setTextColor(getResources().getColor(R.color.white));
                tv_gold_1000_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_1000_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_2000_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_2000_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_3000_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_3000_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                num = 500.0;
                break;
            // Same order, with the 1000 tile pressed.
            case R.id.ll_gold_1000:
                edit_money.setText("");
                ll_gold_100.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_200.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_500.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_1000.setBackgroundResource(R.drawable.border_yello_bg_pressed);
                ll_gold_2000.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_3000.setBackgroundResource(R.drawable.border_yello_bg_normal);

                tv_gold_100_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_100_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_200_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_200_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_500_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_500_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_1000_1.setTextColor(getResources().getColor(R.color.white));
                tv_gold_1000_2.setTextColor(getResources().getColor(R.color.white));
                tv_gold_2000_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_2000_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_3000_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_3000_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                num = 1000.0;
                break;
            // Same order, with the 2000 tile pressed.
            case R.id.ll_gold_2000:
                edit_money.setText("");
                ll_gold_100.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_200.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_500.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_1000.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_2000.setBackgroundResource(R.drawable.border_yello_bg_pressed);
                ll_gold_3000.setBackgroundResource(R.drawable.border_yello_bg_normal);

                tv_gold_100_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_100_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_200_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_200_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_500_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_500_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_1000_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_1000_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_2000_1.setTextColor(getResources().getColor(R.color.white));
                tv_gold_2000_2.setTextColor(getResources().getColor(R.color.white));
                tv_gold_3000_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_3000_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                num = 2000.0;
                break;
            // Same order, with the 3000 tile pressed; num becomes 3000.0 after the text is
            // cleared.
            case R.id.ll_gold_3000:
                edit_money.setText("");
                ll_gold_100.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_200.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_500.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_1000.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_2000.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_3000.setBackgroundResource(R.drawable.border_yello_bg_pressed);

                tv_gold_100_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_100_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_200_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_200_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_500_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_500_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_1000_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_1000_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_2000_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_2000_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_gold_3000_1.setTextColor(getResources().getColor(R.color.white));
                tv_gold_3000_2.setTextColor(getResources().getColor(R.color.white));
                num = 3000.0;
                break;
            // Confirming requires num > 0, from either a preset or typed text. A typed "0" or "0."
            // leaves num at 0.0, so those only show the prompt.
            case R.id.tv_sure:
                if (num > 0) {
                    // Sends num as a string, so preset 100 goes out as "100.0" together with the
                    // fixed description and flag. Its response arrives as request type 118.
                    protocol.getAliPaySignString(callBackWealth(false, false), num + "", "用户金币充值", "1");
                } else {
                    // Shown when nothing is selected, or when the field was cleared and num fell
                    // back to 0.0.
                    showToast("请选择金额");
                }
                break;
        }
    }

}
