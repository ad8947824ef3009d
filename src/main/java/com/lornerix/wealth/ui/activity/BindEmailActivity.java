/*
 * Lets the user bind an email address to their account: typing into the email and code fields
 * toggles the confirm button, the code button asks CommonProtocol to mail a code once the address
 * passes Utils.isEmail, and confirm submits the address with the code. Server replies arrive in
 * onSuccessCallBack keyed by request type; on a type 300 reply whose msg is "1" the screen posts a
 * ChangeUserEvent with the new address and closes, otherwise it shows the server's text. onCreate
 * must bind views before initView, which uses them.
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
import com.lornerix.wealth.model.bean.GeniusIntroBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.event.ChangeUserEvent;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class BindEmailActivity extends BaseActivityB {

    private final String TAG = "BindEmailActivity";
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.ivIcon)
    ImageView ivIcon;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.imageRight)
    ImageView imageRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.email_et)
    EditText emailEt;
    @Bind(R.id.code_et)
    EditText codeEt;
    @Bind(R.id.msg_code_tv)
    TextView msgCodeTv;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    private String userId;
    private CommonProtocol mProtocol;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_email);
        // Must precede initView, which dereferences the bound fields and would otherwise hit null
        // views.
        ButterKnife.bind(this);
        context = this;
        userId = getUserInfo().getUserId();
        // mBundle comes from BaseActivityB; with no bundle instructorId stays null.
        if (mBundle != null) {
            instructorId = mBundle.getString("instructorId");
        }
        initView();
    }

    private void initView() {
        mProtocol = new CommonProtocol();
        showBackIcon(toolbar);
        tvPagetitle.setText("绑定邮箱");
        // Starts disabled because the watcher only runs after a text change, so an untouched form
        // never reaches the check.
        tvConfirm.setEnabled(false);
        TextWatcher confirmWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only when the code is non-empty and the email passes
                // Utils.isEmail. Both the code and email fields share this watcher.
                if (!TextUtils.isEmpty(codeEt.getText()) && Utils.isEmail(emailEt.getText().toString())) {
                    tvConfirm.setEnabled(true);
                } else {
                    tvConfirm.setEnabled(false);
                }
            }
        };
        // Registered on both fields so editing either one re-evaluates the pair; for example a
        // valid email with an empty code keeps confirm disabled until a code is typed.
        codeEt.addTextChangedListener(confirmWatcher);
        emailEt.addTextChangedListener(confirmWatcher);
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

    private String instructorId;
    @Override
    public void onSuccessCallBack(int reqType, String result) {
        super.onSuccessCallBack(reqType, result);
        if (reqType == 299) {//导师信息
            GeniusIntroBean intro = JsonUtils.getParseJsonToBean(result, GeniusIntroBean.class);
        } else if (reqType == 300) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(result, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            // Only the exact string "1" counts as success; any other msg, including null, falls
            // through to showing the server text.
            if ("1".equals(msg)) {

                showToast("邮箱绑定成功");

                // The event's value is read from the field at reply time and trimmed, whereas the
                // request sent the untrimmed text.
                EventBus.getDefault().post(new ChangeUserEvent(true, "email", emailEt.getText().toString().trim()));
                finish();
            } else {
                showToast(bean.getTextMsg());
            }
        }
    }

    @OnClick(R.id.back_bar)
    public void onViewClicked() {
        finish();
    }


    @OnClick({R.id.msg_code_tv, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msg_code_tv://发送邮箱验证码
                // Checked here because the code button's enabled state is not tied to the watcher,
                // so it can be tapped with any input.
                if (Utils.isEmail(emailEt.getText().toString())) {
                    mProtocol.getAppMailCode(callBackWealth(false, false), getUserID(), emailEt.getText().toString());
                } else {
                    showToast("邮箱不合法");
                }
                break;
            case R.id.tv_confirm:

                // No validation here: a disabled view receives no clicks, so this runs only after
                // the watcher has enabled confirm.
                mProtocol.getMailBox(callBackWealth(false, false), getUserID(), emailEt.getText().toString(), codeEt.getText().toString());
                break;
            default:
                break;
        }
    }

}
