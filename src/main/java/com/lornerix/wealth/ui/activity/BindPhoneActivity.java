/*
 * Changes the account's phone number in two stages. Tapping the code button with a valid number
 * requests a picture code; the type 169 reply, marked as the picture code, opens
 * VerificationCodeDialog, and sending from it asks for an SMS code, whose successful type 170
 * reply starts a countdown on the button. Confirm, enabled only when the code is filled and the
 * number passes Utils.checkPhone, submits number and code; a successful type 38 reply saves the
 * new number into the stored user, posts ChangePhoneNumber and closes. The dialog field and
 * isClickPhotoVerificationCode are shared between onSuccessCallBack and the dialog listeners.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.LoginDataBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.VerifyImgBean;
import com.lornerix.wealth.model.event.ChangePhoneNumber;
import com.lornerix.wealth.utils.CountDownUtils;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.LoginUtil;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.dialog.VerificationCodeDialog;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivityB {

    private final String TAG = "BindPhoneActivity";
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
    @Bind(R.id.phone_et)
    EditText phoneEt;
    @Bind(R.id.code_et)
    EditText codeEt;
    @Bind(R.id.msg_code_tv)
    TextView msgCodeTv;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    private String userId;
    private CommonProtocol mProtocol;
    @Bind(R.id.pwd_et)
    EditText pwdEt;
    @Bind(R.id.ll_new_pwd)
    LinearLayout llNewPwd;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        context = this;
        userId = getUserInfo().getUserId();
        if (mBundle != null) {
            instructorId = mBundle.getString("instructorId");
        }
        initView();
    }

    private void initView() {
        mProtocol = new CommonProtocol();
        showBackIcon(toolbar);
        tvPagetitle.setText("更换手机号");
        tvConfirm.setEnabled(false);

        // The new-password row is hidden, so the screen shows only the phone and code fields.
        llNewPwd.setVisibility(View.GONE);

        // Built once with 60000 ms, 1000 ms and msgCodeTv; it is started only by a successful SMS
        // reply and cancelled in onDestroy.
        countDownUtils = new CountDownUtils(60000L, 1000L, msgCodeTv);
        TextWatcher watch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both checks must pass: a valid number with an empty code, or a code with a
                // number rejected by checkPhone, leaves confirm disabled.
                if (!TextUtils.isEmpty(codeEt.getText().toString())
                        && Utils.checkPhone(context, phoneEt.getText().toString())) {
                    tvConfirm.setEnabled(true);
                } else {
                    tvConfirm.setEnabled(false);
                }
            }
        };
        phoneEt.addTextChangedListener(watch);
        codeEt.addTextChangedListener(watch);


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
        // countDownUtils is assigned in initView, so this relies on onCreate having run through;
        // cancelling stops the countdown begun in the type 170 branch.
        countDownUtils.cancel();
    }

    private CountDownUtils countDownUtils;
    private String instructorId;
    @Override
    public void onSuccessCallBack(int reqType, String result) {
        super.onSuccessCallBack(reqType, result);
        if (reqType == 170) {//短信发送
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(result, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            // The countdown starts only when msg is exactly "1"; on failure the button is left as
            // is and the server text is shown.
            if ("1".equals(msg)) {
                showToast("短信发送成功");
                countDownUtils.start();
            } else {
                showToast(bean.getTextMsg());
            }
        } else if (reqType == 38) {//绑定手机
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(result, MsgOrTextMsgBean.class);
            if ("1".equals(bean.getMsg())) {

                showToast("绑定手机成功");
                // The stored user record is updated before the event is posted, so code that reads
                // getUserInfo() afterwards sees the new number.
                LoginDataBean user = getUserInfo();
                user.setPhoneNumber(phoneEt.getText().toString());
                new LoginUtil(this).saveUserAgain(user);

                // The event carries the untrimmed field text, the same string just stored on the
                // user record.
                EventBus.getDefault().post(new ChangePhoneNumber(phoneEt.getText().toString()));
                finish();
            } else {
                showToast(bean.getTextMsg());
            }
        } else if (reqType == 169) {//图片验证码
            LogUtils.e("图片", result.toString());
            VerifyImgBean bean = JsonUtils.getParseJsonToBean(result, VerifyImgBean.class);
            // A dialog still held from an earlier reply is cancelled and dropped, so the new
            // picture gets a freshly built dialog; in that case the flag is reset and the next
            // check shows it.
            if (null != dialog) {
                dialog.cancel();
                dialog = null;
                isClickPhotoVerificationCode = false;
            }
            if (!isClickPhotoVerificationCode) {
                // bean.getCode() is handed to the dialog as the picture to display; the flag then
                // marks that a dialog is up.
                showVerificationDialog(bean.getCode());
                isClickPhotoVerificationCode = true;
            } else if (dialog != null) {
                dialog.setPhotoVerificationCode(bean.getCode());
            }
        }
    }

    private String phone;

    private VerificationCodeDialog dialog;
    private boolean isClickPhotoVerificationCode;

    /**
     * 获取验证码弹出框
     */
    private void showVerificationDialog(String verifyImg) {
        LogUtils.e("图片", verifyImg);
        // Creates the dialog with the picture only when none is held.
        if (dialog == null) {
            dialog = new VerificationCodeDialog(BindPhoneActivity.this, verifyImg);
        }

        dialog.setOnSendMsgListener(new VerificationCodeDialog.OnSendMsgListener() {
            @Override
            public void onSend(final String msg) {
                // msg is the text typed into the dialog and is sent alongside the number with the
                // fixed argument "3"; the number is first copied into the phone field.
                phone = phoneEt.getText().toString();
                if (Utils.checkPhone(BindPhoneActivity.this, phone)) {
                    mProtocol.getRegisterSms(callBackWealth(false, false), phone, msg, "3");
                    dialog.dismiss();
                }
                // Dismissed whether or not the number passed; dialog stays non-null here, so the
                // next picture reply cancels and replaces it at the top of the type 169 branch.
                dialog.dismiss();
                isClickPhotoVerificationCode = false;
            }
        });
        dialog.setOnCancelCilckListener(new VerificationCodeDialog.OnCancelCilckListener() {
            @Override
            public void onCancelCilck() {
                // Dropping the reference here means the next picture reply builds a new dialog.
                dialog.dismiss();
                dialog = null;
                isClickPhotoVerificationCode = false;
            }
        });
        // 点击获取图片验证码监听
        dialog.setOnVerificationCodeCilckListener(new VerificationCodeDialog.OnVerificationCodeCilckListener() {

            @Override
            public void onVerificationCodeClick() {
                // 获取图片验证码
                mProtocol.getValidateCode(callBackWealth(false, false));
            }
        });
        // The user can also leave the dialog by tapping outside it or pressing back.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

    }

    @OnClick(R.id.back_bar)
    public void onViewClicked() {
        finish();
    }


    @OnClick({R.id.msg_code_tv, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msg_code_tv://发送短信
                // An invalid number sends nothing; a valid one starts the flow by requesting the
                // picture code, not the SMS itself.
                if (Utils.checkPhone(BindPhoneActivity.this, phoneEt.getText().toString())) {
                    mProtocol.getValidateCode(callBackWealth(false, false));
                }
                break;
            case R.id.tv_confirm://确定绑定手机
                String phone = phoneEt.getText().toString();
                String code = codeEt.getText().toString();
                getUserInfo().getUnionId();
                // Arguments go as number, user id, code; confirm is clickable only after the
                // watcher enabled it, so both fields passed their checks at the last text change.
                mProtocol.getBandPhone(callBackWealth(false, false), phone, getUserID(), code);
                break;
            default:
                break;
        }
    }

}
