/*
 * Lets the user exchange stored gold for integral. Either one of six preset tiles or a typed
 * amount sets the gold count num, and the confirm button sends it with the user id through
 * CommonProtocol.getCoinBuyIntegral. Tile clicks and the TextWatcher on edit_money both write num
 * and keep a single selection: a tile click clears the field, and typing returns every tile to its
 * unselected look. At confirm time numInt is fixed at ten times num. When the reply for request
 * code 57 reports success, the shown integral and the SharedPreUtil copies of gold and integral
 * are updated from numInt, and an UpdatePersonGoldEvent is posted on the default EventBus.
 */
package com.lornerix.wealth.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.UpdatePersonGoldEvent;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Each tile pairs a LinearLayout with two TextViews. A tile is drawn as selected by the pressed
 * background with white text, and as unselected by the normal background with colorPrimary text.
 */
public class AccountIntegralChareActivity extends BaseActivity {
    private LinearLayout ll_gold_100;
    private LinearLayout ll_gold_200;
    private LinearLayout ll_gold_500;
    private LinearLayout ll_gold_1000;
    private LinearLayout ll_gold_2000;
    private LinearLayout ll_gold_3000;
    private TextView tv_gold_100_1, tv_gold_100_2;
    private TextView tv_gold_200_1, tv_gold_200_2;
    private TextView tv_gold_500_1, tv_gold_500_2;
    private TextView tv_gold_1000_1, tv_gold_1000_2;
    private TextView tv_gold_2000_1, tv_gold_2000_2;
    private TextView tv_gold_3000_1, tv_gold_3000_2;
    ImageButton btn_back;
    private EditText edit_money;
    private TextView tv_sure;
    /**
     * Created in initView. The confirm click sends the request through it, and the reply comes
     * back through onSuccessCallBack.
     */
    private CommonProtocol protocol;
    /**
     * Gold amount to spend, as a whole number. It is written by a tile click or by non-empty typed
     * text, and read when confirm is pressed. An empty field leaves it unchanged, so the last
     * picked or typed amount still stands.
     */
    private int num = 0;
    /**
     * Integral expected from the exchange, set to num times ten when confirm is pressed. The
     * success callback reads this field instead of num, so a tile picked or text typed after
     * confirming does not change what that reply applies.
     */
    private int numInt = 0;
    /**
     * Read from SharedPreUtil in initView and sent unchanged with each exchange request.
     */
    private String userId;
	/**
	 * tv_integral_num shows the current integral balance. tv_integral_details opens the exchange
	 * record screen.
	 */
	private TextView tv_integral_num,tv_integral_details;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_account_integral_chare;
    }

    /**
     * The null check lets this run on a layout that has no tv_title, in which case nothing
     * happens.
     */
    @Override
    protected void setPageTitle(String str) {
        TextView tv_title=(TextView) findView(R.id.tv_title);
        if (tv_title!=null){
            tv_title.setText(str);
        }
    }

    /**
     * Looks up every view used elsewhere in the class. initListener and the watcher dereference
     * these fields, so this has to run before them.
     */
    @Override
    public void initView() {
        setPageTitle("积分充值");
        protocol = new CommonProtocol();
        btn_back= (ImageButton) findView(R.id.btn_back);
        userId = SharedPreUtil.getUserId();
		tv_integral_num = (TextView) findView(R.id.tv_integral_num);
		tv_integral_details = (TextView) findView(R.id.tv_integral_details);
        ll_gold_100 = (LinearLayout) findView(R.id.ll_gold_100);
        ll_gold_200 = (LinearLayout) findView(R.id.ll_gold_200);
        ll_gold_500 = (LinearLayout) findView(R.id.ll_gold_500);
        ll_gold_1000 = (LinearLayout) findView(R.id.ll_gold_1000);
        ll_gold_2000 = (LinearLayout) findView(R.id.ll_gold_2000);
        ll_gold_3000 = (LinearLayout) findView(R.id.ll_gold_3000);
        tv_gold_100_1 = (TextView) findView(R.id.tv_gold_100_1);
        tv_gold_100_2 = (TextView) findView(R.id.tv_gold_100_2);
        tv_gold_200_1 = (TextView) findView(R.id.tv_gold_200_1);
        tv_gold_200_2 = (TextView) findView(R.id.tv_gold_200_2);
        tv_gold_500_1 = (TextView) findView(R.id.tv_gold_500_1);
        tv_gold_500_2 = (TextView) findView(R.id.tv_gold_500_2);
        tv_gold_1000_1 = (TextView) findView(R.id.tv_gold_1000_1);
        tv_gold_1000_2 = (TextView) findView(R.id.tv_gold_1000_2);
        tv_gold_2000_1 = (TextView) findView(R.id.tv_gold_2000_1);
        tv_gold_2000_2 = (TextView) findView(R.id.tv_gold_2000_2);
        tv_gold_3000_1 = (TextView) findView(R.id.tv_gold_3000_1);
        tv_gold_3000_2 = (TextView) findView(R.id.tv_gold_3000_2);
        edit_money = (EditText) findView(R.id.edit_money);
        tv_sure = (TextView) findView(R.id.tv_sure);
		// The balance comes from the locally stored value, not from a request. It is refreshed in
		// onSuccessCallBack after each successful exchange.
		tv_integral_num.setText(SharedPreUtil.getUSER_INTEGRAL());

        intent = getIntent();
    }

    /**
     * One click handler, onClick(View), serves the details link, back, confirm and all six tiles,
     * and tells them apart by view id.
     */
    @Override
    public void initListener() {

		tv_integral_details.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        ll_gold_100.setOnClickListener(this);
        ll_gold_200.setOnClickListener(this);
        ll_gold_500.setOnClickListener(this);
        ll_gold_1000.setOnClickListener(this);
        ll_gold_2000.setOnClickListener(this);
        ll_gold_3000.setOnClickListener(this);

        //监听editText输入基本信息
        TextWatcher watch = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {// 输入改变时调用
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {// 输入改变前调用
            }

            // Each setText below fires this method again with the new text, so every rule is
            // checked again on the corrected value. Only text that passes the leading-zero check
            // reaches the branch that deselects the tiles and writes num.
            @Override
            public void afterTextChanged(Editable s) {// 输入后调用
                edit_money.getText().toString();
                // 输入不能是以点开头判断
                if (s.toString().trim().substring(0).equals(".")) {
                    // substring(0) is the whole trimmed string, so this case fires only when the
                    // text is exactly a dot. For example, "." becomes "0.", and the cursor moves
                    // to the end.
                    String newString = "0" + s.toString();
                    edit_money.setText(newString);
                    edit_money.setSelection(newString.length());
                }
                // 判断是否小数点后超过两位
                if (s.toString().contains(".")) {
                    // Counts the characters after the first dot and keeps at most two. For
                    // example, "1.234" has its dot at index 1, and 5 - 1 - 1 = 3 > 2, so
                    // substring(0, 4) gives "1.23".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        String newString = s.toString().substring(0, s.toString().indexOf(".") + 3);
                        edit_money.setText(newString);
                        edit_money.setSelection(newString.length());
                    }
                }
                // 如果起始位置为0且第二位跟的不是"."，则无法后续输入
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1
                        && !s.toString().substring(1, 2).equals(".")) {
                    // A leading zero may only be followed by a dot. For example, "05" has "5" at
                    // index 1, so the text collapses to "0" with the cursor after it. "0.5" is
                    // kept.
                    edit_money.setText(s.subSequence(0, 1));
                    edit_money.setSelection(1);
                } else {
                    // 手动输入金额时取消预设选项的选中状态
                    String str = edit_money.getText().toString();
                    // The empty case matters because a tile click clears the field. With empty
                    // text nothing here runs, so the tile's highlight and the num it sets survive
                    // that setText(""). For "12.7", num becomes 12, and for "0.5" it becomes 0.
                    if (!TextUtils.isEmpty(str)) {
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
                        // The text may contain a dot, such as "0." or "1.5"; it is parsed as a
                        // decimal and only the whole-number part is kept.
                        num = (int) Double.parseDouble(str);
                    }
                }
            }
        };
        // Registered after the tile listeners are set, but it only acts when the field's text
        // changes.
        edit_money.addTextChangedListener(watch);
    }

    @Override
    public void initData() {

    }

    /**
     * 回调接口
     * 根据requestCode进行解析
     *
     * @param requestCode 请求代码
     * @param object      反回的数据
     */
    @Override
    public void onSuccessCallBack(int requestCode, String object) {
        // Only request code 57 is handled here. Other codes get just the base-class handling.
        super.onSuccessCallBack(requestCode, object);
        if (requestCode == 57) {
            // The exchange counts as done only when msg is exactly "1". Any other value shows the
            // failure toast and leaves the stored values alone.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(object, MsgOrTextMsgBean.class);
            if (bean.getMsg().equals("1")) {
                showToast("兑换积分成功");
                String user_gold = SharedPreUtil.getUSER_GOLD();
				String user_integral = SharedPreUtil.getUSER_INTEGRAL();
                // Integer.valueOf throws NumberFormatException if either stored value is not a
                // plain integer string, and in that case nothing below runs.
                int gold = Integer.valueOf(user_gold);
				int integral = Integer.valueOf(user_integral);
				
				// Worked example: num 200 gives numInt 2000. A stored integral of 50 then becomes
				// 2050, and a stored gold of 1000 becomes 1000 - 2000 / 10 = 800.
				int endIntegral = integral+numInt;

				tv_integral_num.setText(endIntegral+"");

                // numInt / 10 recovers the gold amount sent with the request, because numInt was
                // set to num * 10 at confirm time.
                SharedPreUtil.saveUSER_GOLD((gold - numInt / 10) + "");
				// Stores the same sum that was just shown in tv_integral_num, so the next opening
				// of this screen starts from it.
				SharedPreUtil.saveUSER_INTEGRAL((numInt+integral) + "");
                //通知更新个人金币
                EventBus.getDefault().post(new UpdatePersonGoldEvent(true));
            } else {
                showToast("兑换积分失败");
            }
        }
    }

    @Override
    public void onClick(View view, int id) {

    }

    /**
     * Each tile case sets every tile's background and text colour, not just the clicked one. This
     * gives exactly one highlighted tile whatever was selected before.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_gold_100:
                ll_gold_100.setBackgroundResource(R.drawable.border_yello_bg_pressed);
                ll_gold_200.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_500.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_1000.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_2000.setBackgroundResource(R.drawable.border_yello_bg_normal);
                ll_gold_3000.setBackgroundResource(R.drawable.border_yello_bg_normal);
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
                // Clearing the field fires the watcher with empty text, which changes nothing.
                // Because of that, the highlight set just above and the num below both hold.
                edit_money.setText("");
                // This case runs setText("") after the colour changes, while the other tile cases
                // run it first. In both orders the result is the same, since empty text is ignored
                // by the watcher.
                num = 100;
                break;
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
                num = 200;
                break;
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
                num = 500;
                break;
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
                num = 1000;
                break;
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
                num = 2000;
                break;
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
                // The tile with id ll_gold_3000 sets num to 5000.
                num = 5000;
                break;
            case R.id.tv_sure://确定
				// numInt is fixed here, before the request is sent, because the success callback
				// relies on it. Pressing confirm with nothing picked or typed sends num 0.
				numInt = num*10;
                // The gold count goes as a decimal string, for example "500". The reply arrives
                // through the callback from callBackWealth and is handled in onSuccessCallBack.
                protocol.getCoinBuyIntegral(callBackWealth(false, false), userId, num+"");
                break;
			case R.id.tv_integral_details://兑换记录
                // Opens the exchange record screen without passing any data.
                UIHelper.jumpTo(mContext, AccountIntegralDetailsActivity.class);
                break;
            case R.id.btn_back://返回
                // Closes this screen. Stored values already written by a successful exchange are
                // kept.
                finish();
                break;
        }
    }
}
