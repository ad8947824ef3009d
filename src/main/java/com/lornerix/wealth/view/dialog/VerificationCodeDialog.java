/*
 * Shows a dialog with an image verification code loaded from a URL and a text field for the user
 * to type it. The image comes from the message passed to the constructor, and
 * setPhotoVerificationCode can load a new one later. The confirm, cancel and image taps are only
 * passed on to the listeners the caller sets. The dialog never closes itself, so the caller has to
 * dismiss it from those callbacks.
 */
package com.lornerix.wealth.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.lornerix.wealth.R;
import com.lornerix.wealth.utils.LogUtils;

@SuppressLint("InflateParams")
public class VerificationCodeDialog extends Dialog {
    private EditText etVerificationCode;
    private ImageView iVVerificationCode;
    private OnSendMsgListener onSendMsgListener;
    private OnCancelCilckListener onCancelCilckListener;
    private OnVerificationCodeCilckListener verificationCodeCilck;
    public void setOnCancelCilckListener(OnCancelCilckListener onCancelCilckListener){
        this.onCancelCilckListener = onCancelCilckListener;
    }
    public void setOnVerificationCodeCilckListener(OnVerificationCodeCilckListener verificationCodeCilck){
        this.verificationCodeCilck = verificationCodeCilck;
    }
    private Context context;
    private View contentView;
    private String positiveButtonContent;
    private String negativeButtonContent;
    private DialogInterface.OnClickListener positiveButtonListener;
    private DialogInterface.OnClickListener negativeButtonListener;
    private String message;
    /**
     * Only this constructor stores the context and message that onCreate uses to load the image.
     */
    public VerificationCodeDialog(Context context,String message) {
        super(context);
        this.message = message;
        LogUtils.e("图片",message);
        LogUtils.e("图片message1",this.message);
        this.context = context;
    }

    public VerificationCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected VerificationCodeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    /**
     * Reloads the code image into the ImageView, so it only works after onCreate has run. An empty
     * or null path is ignored and the current image is kept.
     */
    public void setPhotoVerificationCode(String path){
        if(!TextUtils.isEmpty(path)) {
            // A signature built from the current time gives each load a new cache key, so Glide
            // fetches a fresh image even when the URL has not changed.
            Glide.with(context).load(path).signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).into(iVVerificationCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window already has the pan mode when the keyboard
        // opens, which keeps the input field visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verification_code);
        // Called after setContentView so the dialog fills the screen width instead of wrapping its
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etVerificationCode = (EditText) findViewById(R.id.verfication_code);
        iVVerificationCode = (ImageView) findViewById(R.id.iv_verfication_code);
        LogUtils.e("图片message",message);
        // Uses the same time-based signature as setPhotoVerificationCode, so the first image is
        // never served from cache.
        Glide.with(context).load(message).signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).into(iVVerificationCode);
        TextView tv_dialog_pos = (TextView) findViewById(R.id.tv_dialog_pos);
        tv_dialog_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty: it shows a prompt toast and no callback
                // runs.
                if(TextUtils.isEmpty(etVerificationCode.getText().toString().trim())){
                    Toast.makeText(context,"请输入验证码",Toast.LENGTH_SHORT).show();
                }else{
                    if(onSendMsgListener != null){
                        // The listener gets the trimmed text, and the dialog stays open.
                        onSendMsgListener.onSend(etVerificationCode.getText().toString().trim());
                    }
                }

            }
        });
        TextView tv_dialog_neg = (TextView) findViewById(R.id.tv_dialog_neg);
        tv_dialog_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCancelCilckListener!=null){
                    onCancelCilckListener.onCancelCilck();
                }
            }
        });
        // Tapping the image only notifies the listener. Getting a new code is left to the caller,
        // for example through setPhotoVerificationCode.
        iVVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(verificationCodeCilck!=null) {
                    verificationCodeCilck.onVerificationCodeClick();
                }
            }
        });
    }

    public void setOnSendMsgListener(OnSendMsgListener onSendMsgListener){
        this.onSendMsgListener = onSendMsgListener;
    }
    public interface OnSendMsgListener{
        void onSend(String verificationCode);
    }
    public interface OnCancelCilckListener{
        void onCancelCilck();
    }
    public interface OnVerificationCodeCilckListener{
        void onVerificationCodeClick();
    }
}
