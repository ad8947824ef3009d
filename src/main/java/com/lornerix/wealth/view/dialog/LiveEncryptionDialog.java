/*
 * Password prompt with a field, cancel and confirm buttons, and a get-password link, each
 * forwarding to its own optional listener. The dialog never dismisses itself or checks the
 * password. Confirm passes the field's raw text, untrimmed and possibly empty, and the caller
 * decides what follows, for example calling passwordError to clear the field after a rejected
 * entry. A TextWatcher switches the field and confirm button between an empty look and a filled
 * look on every change.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lornerix.wealth.R;

public class LiveEncryptionDialog extends Dialog {

    private TextView tvCancel;
    private TextView tvConfirm;
    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;
    private EditText etPassword;
    private TextView tvGetPassword;
    private OnGetPasswordClickListener onGetPasswordClickListener;
    /**
     * Used to load drawables when restyling the field and button.
     */
    private Context context;

    public LiveEncryptionDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public LiveEncryptionDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }



    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
    public void setOnGetPasswordClickListener(OnGetPasswordClickListener onGetPasswordClickListener) {
        this.onGetPasswordClickListener = onGetPasswordClickListener;
    }

    /**
     * Clearing the text also fires the TextWatcher, which returns the field and confirm button to
     * their empty styling; before onCreate this does nothing.
     */
    public void passwordError(){
        if(etPassword != null){
            etPassword.setText("");
        }
    }
    /**
     * The views exist only after onCreate, so this and setPasswordVisivility silently do nothing
     * if called before the dialog is first shown.
     */
    public void setPasswordGone(){
        if(tvGetPassword != null){
            tvGetPassword.setVisibility(View.GONE);
        }
    }
    public void setPasswordVisivility(){
        if(tvGetPassword != null){
            tvGetPassword.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 取消和确定的回调方法
     */
    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String password);
    }

    public interface OnGetPasswordClickListener {
        void onGetPasswordClick();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_encryption);
        // Sized to the layout's own content rather than filling the screen.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the window work with the input method, so the
        // keyboard can open for etPassword.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        tvConfirm = (TextView) findViewById(R.id.tvConfirm);
        etPassword = (EditText) findViewById(R.id.etPassword);
        tvGetPassword = (TextView) findViewById(R.id.tvGetPassword);

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Styling depends only on whether the text is empty: the first typed character
                // switches to the filled drawables and white text, and deleting the last character
                // switches back.
                if(s.toString().length() > 0){
                    tvConfirm.setTextColor(Color.parseColor("#ffffff"));
                    etPassword.setBackground(context.getResources().getDrawable(R.drawable.bg_channel_yellow));
                    tvConfirm.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_yello02_btn));
                }else{
                    tvConfirm.setTextColor(Color.parseColor("#999999"));
                    etPassword.setBackground(context.getResources().getDrawable(R.drawable.bg_channel_n));
                    tvConfirm.setBackground(context.getResources().getDrawable(R.drawable.shape_radius_btn_bg));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCancelClickListener != null){
                    onCancelClickListener.onCancelClick();
                }
            }
        });

        // Confirm stays clickable while the field is empty, in which case the listener receives an
        // empty string.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onConfirmClickListener != null){
                    onConfirmClickListener.onConfirmClick(etPassword.getText().toString());
                }
            }
        });
        tvGetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onGetPasswordClickListener != null){
                    onGetPasswordClickListener.onGetPasswordClick();
                }
            }
        });
    }

}
