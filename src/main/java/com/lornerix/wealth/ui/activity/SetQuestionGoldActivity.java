/*
 * Lets the user set a question amount between 0 and 100 with at most one decimal place and send it
 * to the server. A text watcher checks each edit, updates gold, and enables or disables the
 * confirm button. A confirm click formats gold and sends it through mProtocol. onSuccessCallBack
 * handles the reply for request type 310: on success it closes the screen and posts a
 * ChangeQuestionGoldEvent carrying gold.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.event.ChangeQuestionGoldEvent;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class SetQuestionGoldActivity extends BaseActivityB {
    private static final String TAG = "SetQuestionGoldActivity";
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.imageRight)
    ImageView imageRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.et_gold)
    EditText etGold;
    private Context context;
    private String questionGold;
    private CommonProtocol mProtocol;
    /**
     * The last amount that parsed, set only by the text watcher; confirm sends it and the success
     * event carries it.
     */
    private float gold;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_question_gold);
        ButterKnife.bind(this);
        context = this;
        if (mBundle != null) {
            questionGold = mBundle.getString("questionGold");
            if ("0".equals(questionGold)) {
                questionGold = "0";
            }
        }
        initView();
    }

    private void initView() {
        mProtocol = new CommonProtocol();
        showBackIcon(toolbar);
        tvConfirm.setEnabled(false);
        // The text is set before the watcher is added, so the prefilled amount is not checked:
        // gold stays 0 and confirm stays disabled until the user edits.
        etGold.setText(questionGold + "");
        etGold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs before afterTextChanged for the same edit, so this coarse non-empty check
                // is then narrowed by the full check below.
                if (s.length() > 0) {
                    tvConfirm.setEnabled(true);
                } else {
                    tvConfirm.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = etGold.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    try {
                        // Accepts digits with an optional single decimal digit: "12" and "12.5"
                        // pass, while "12.55" and ".5" fail.
                        String regex = "^[0-9]{1}\\d*(\\.\\d{1})?$";
                        gold = Float.valueOf(name);
                        // gold is assigned before the range check, so "150" leaves gold at 150
                        // while confirm is disabled.
                        if (gold < 0 || gold > 100) {
                            tvConfirm.setEnabled(false);
                            return;
                        }
                        if (name.matches(regex)) {
                            tvConfirm.setEnabled(true);
                        } else {
                            tvConfirm.setEnabled(false);
                        }
                    } catch (Exception e) {
                        tvConfirm.setEnabled(false);
                    }

                }

            }
        });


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
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {

        super.onSuccessCallBack(reqType, data);
        // Only request type 310 is handled here; success needs the reply's msg to equal "1", and
        // its textMsg is shown in both cases.
        if (reqType == 310) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if ("1".equals(bean.getMsg())) {
                showToast(bean.getTextMsg());
                finish();
                EventBus.getDefault().post(new ChangeQuestionGoldEvent(true, gold));
            } else {
                showToast(bean.getTextMsg());
            }
        }
    }

    @OnClick(R.id.back_bar)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Any amount that is not above zero is sent as 0.
                if (gold == 0 || gold < 0) {
                    gold = 0;
                }
                String stringGold = String.valueOf(gold);
                // Whole amounts are sent without a decimal part: 5.0 gives 50 on both sides and
                // sends "5", while 5.5 gives 50 against 55 and sends "5.5".
                if (((int) gold) * 10 == (int) (gold * 10)) {
                    stringGold = String.valueOf((int) gold);
                }
                // A fast repeat click skips the request; the screen closes only on success.
                if (!Utils.isFastDoubleClick()) {
                    mProtocol.getAppSetQuestionAmount(callBackWealth(false, false), getUserID(), stringGold);
                }
                break;
        }
    }
}
