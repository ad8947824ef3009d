/*
 * Resets or sets the account password using a phone number (or an email in account-setting mode),
 * an SMS code and a new password. Tapping msg_code_tv fetches an image captcha, and the response
 * opens VerificationCodeDialog. The dialog's send action requests the SMS, and a success reply
 * starts a 60-second countdown on msg_code_tv. Tapping register_tv checks the three fields and
 * submits them. onSuccessCallBack tells the replies apart by request type, and
 * isClickPhotoVerificationCode decides whether an image response opens a new dialog or refreshes
 * the open one.
 */
package com.lornerix.wealth.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.VerifyImgBean;
import com.lornerix.wealth.utils.CountDownUtils;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.dialog.VerificationCodeDialog;

public class ForgetPwdActivity extends BaseActivityB {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.phone_et)
    EditText phoneEt;
    @Bind(R.id.code_et)
    EditText codeEt;
    @Bind(R.id.msg_code_tv)
    TextView msgCodeTv;
    @Bind(R.id.pwd_et)
    EditText pwdEt;
    @Bind(R.id.register_tv)
    TextView registerTv;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    private InputMethodManager mImm;
    private CommonProtocol mProtocol;
    private String phone;
    private String password;
    private String code;
    private CountDownUtils countDownUtils;
    private final String TAG = "ForgetPwdActivity";
    private VerificationCodeDialog dialog;
    /**
     * True while the captcha dialog is showing: it is set after the dialog opens and cleared on
     * send, cancel and dismiss. A later 169 reply then refreshes the image instead of stacking a
     * second dialog.
     */
    private boolean isClickPhotoVerificationCode;//是否点击了图形验证码
    /**
     * Read from mBundle; it stays false when no bundle is passed.
     */
    private boolean isAccountSetting;//true为账户设置导入，false为登入导入
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        if (mBundle != null){
            isAccountSetting = mBundle.getBoolean("isAccountSetting");
        }
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    public void initView(){
        mProtocol = new CommonProtocol();
        // Outside account-setting mode, the layout's own title, hint and input type are left
        // unchanged.
        if (isAccountSetting){
            // When a password already exists, the field takes free text so an email address can be
            // typed; otherwise it takes digits only.
            if (getUserInfo().isPassword()){//判断是否设置过密码
                tvTitle.setText("修改密码");
                phoneEt.setHint("请输入手机号/邮箱地址");
                phoneEt.setInputType(InputType.TYPE_CLASS_TEXT);
            }else {
                tvTitle.setText("设置密码");
                phoneEt.setHint("请输入手机号");
                phoneEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

        }
        mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Built for 1000*60 = 60000 ms in 1000 ms steps and tied to msgCodeTv; it is started only
        // after a successful SMS reply.
        countDownUtils = new CountDownUtils(1000*60,1000,msgCodeTv);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 170){
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // msg "1" means success; any other value shows the server's textMsg instead.
            if(bean.getMsg().equals("1")){
                countDownUtils.start();
                showToast("短信发送成功");
            }else{
                showToast(bean.getTextMsg());
            }

        }else if (reqType == 31){
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            // The SMS code is checked by the server, not locally; only msg "1" closes the screen.
            if (msg.equals("1")){
                showToast("密码修改成功，请重新登录");
                finish();
            }else if (msg.equals("2")){
                showToast("验证码输入错误，请重新输入");
            }else {
                showToast("修改失败，稍后重试");
            }
        }else if (reqType == 169){//获取图形验证码
            VerifyImgBean bean = JsonUtils.getParseJsonToBean(data, VerifyImgBean.class);
            if (!isClickPhotoVerificationCode){
                showVerificationDialog(bean.getCode());
                isClickPhotoVerificationCode = true;
            }else {
                if(dialog!= null){
                    dialog.setPhotoVerificationCode(bean.getCode());
                }
            }
        }
    }
    // 显示图形验证码对话框
    private void showVerificationDialog(String verifyImg) {
        LogUtils.e("图片",verifyImg);
        dialog = new VerificationCodeDialog(this,verifyImg);
        dialog.setOnSendMsgListener(new VerificationCodeDialog.OnSendMsgListener() {
            @Override
            public void onSend(String msg) {
                phone = phoneEt.getText().toString();
                // In account-setting mode an email address passes; otherwise the number must pass
                // checkPhone. The typed captcha is sent along with the fixed argument "2".
                // Clearing the flag lets the next fetch open a fresh dialog.
                if((isAccountSetting && Utils.isEmail(phone)) || Utils.checkPhone(ForgetPwdActivity.this,phone)){
                    mProtocol.getRegisterSms(callBackWealth(false,false),phone,msg,"2");
                    dialog.dismiss();
                    isClickPhotoVerificationCode = false;
                }
            }
        });
        dialog.setOnCancelCilckListener(new VerificationCodeDialog.OnCancelCilckListener() {
            @Override
            public void onCancelCilck() {
                dialog.dismiss();
                isClickPhotoVerificationCode = false;
            }
        });

        // Tapping the image fetches a new captcha; because the flag is still true, the 169 reply
        // updates this dialog's image instead of opening another.
        dialog.setOnVerificationCodeCilckListener(new VerificationCodeDialog.OnVerificationCodeCilckListener() {
            @Override
            public void onVerificationCodeClick() {
                mProtocol.getValidateCode(callBackWealth(false,false));
            }
        });

        // Also covers closing by the back key or a touch outside, which bypass the cancel
        // listener, so the flag is always cleared when the dialog goes away.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                isClickPhotoVerificationCode = false;
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    public void dismissSoftInput(){
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Blocks the calling thread, the UI thread for a click, for 100 ms between changing the
        // window's soft-input mode and hiding the keyboard.
        try { Thread.sleep(100); } catch (InterruptedException e) { e.printStackTrace(); }
        //隐藏软键盘
        if (mImm != null) {
            // All three fields belong to the same activity window, so these calls target the same
            // window token.
            mImm.hideSoftInputFromWindow(phoneEt.getWindowToken(), 0);
            mImm.hideSoftInputFromWindow(pwdEt.getWindowToken(), 0);
            mImm.hideSoftInputFromWindow(codeEt.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled on destroy so the countdown tied to msgCodeTv does not keep running after the
        // screen is gone.
        countDownUtils.cancel();
    }

    @OnClick({R.id.ll_content, R.id.btn_back, R.id.msg_code_tv, R.id.register_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_content:
                dismissSoftInput();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.msg_code_tv:
                String phone = phoneEt.getText().toString();
                if (isAccountSetting){
                    // Account-setting mode accepts a phone number or an email; the other mode
                    // accepts a phone number only. In both modes only the captcha is requested
                    // here; the SMS goes out from the dialog.
                    if (Utils.checkPhone(this,phone)||Utils.isEmail(phone)){
                        mProtocol.getValidateCode(callBackWealth(false,false));
                    }
                }else {
                    if(Utils.checkPhone(ForgetPwdActivity.this,phoneEt.getText().toString())){
                        mProtocol.getValidateCode(callBackWealth(false,false));
                    }
                }


                break;
            case R.id.register_tv:
                String phones = phoneEt.getText().toString();
                password = pwdEt.getText().toString();
                code = codeEt.getText().toString();
                // Checks run in order and stop at the first failure: empty phone, empty code, then
                // checkPasswd, which returns false on an unacceptable password. The phone is
                // checked only for emptiness here, not for format.
                if(TextUtils.isEmpty(phones)){
                    showToast("手机号码不能为空");
                    return;
                }
                if(TextUtils.isEmpty(code)){
                    showToast("验证码不能为空");
                    return;
                }
                if(!Utils.checkPasswd(ForgetPwdActivity.this,password)){
                    return;
                }
                mProtocol.getFindpwdUpdate(callBackWealth(false,false),phones,password,code);
                break;
        }
    }
}
