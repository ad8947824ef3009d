/*
 * Shows a full-screen confirmation of a name and an ID number passed to the constructor. Both
 * fields are read-only until their matching change button is tapped. The layout is built in the
 * constructor, so the views exist as soon as the object does. Confirm sends both current texts to
 * OnSendMsgListener when neither is empty, otherwise it shows a toast, and it closes the dialog in
 * either case.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.view.MyToast;

/**
 * 身份证信息确认
 */
public class IDCardDataDialog extends Dialog implements View.OnClickListener {

    private LinearLayout llContent;
    private EditText tvTrueName;
    private TextView tvNameChange;
    private EditText tvIDNumber;
    private TextView tvIdChange;
    private TextView tvConfirm;

    private OnSendMsgListener onSendMsgListener;

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    public IDCardDataDialog(Context context, String trueName, String IdcardNo) {
        super(context, R.style.AppTheme_Dialog);
        setContentView(R.layout.item_idcard_data_popupwindow);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initView(trueName, IdcardNo);
    }


    private void initView(String trueName, String IdcardNo) {

        llContent = (LinearLayout) findViewById(R.id.ll_content);
        tvTrueName = (EditText) findViewById(R.id.tv_true_name);
        tvNameChange = (TextView) findViewById(R.id.tv_name_change);
        tvIDNumber = (EditText) findViewById(R.id.tv_ID_number);
        tvIdChange = (TextView) findViewById(R.id.tv_id_change);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        // Both fields start disabled. Only the two change taps in onClick enable them, one field
        // each, and nothing disables them again.
        tvTrueName.setEnabled(false);
        tvIDNumber.setEnabled(false);
        tvTrueName.setText(trueName);
        tvIDNumber.setText(IdcardNo);


        tvNameChange.setOnClickListener(this);
        tvIdChange.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                String trueName = tvTrueName.getText().toString();
                String idNo = tvIDNumber.getText().toString();
                if (!TextUtils.isEmpty(trueName) && !TextUtils.isEmpty(idNo)) {
                    // The listener is called without a null check, so setOnSendMsgListener must
                    // have run before the user confirms with both fields filled.
                    onSendMsgListener.onSend(trueName, idNo);
                } else {
                    MyToast.shortToast(getContext(), "名字和身份证号都不能为空");
                }
                // Runs after both branches, so an empty field also closes the dialog after the
                // toast, and the dialog must be shown again to retry.
                dismiss();
                break;
            case R.id.tv_name_change:
                tvTrueName.setEnabled(true);
                break;
            case R.id.tv_id_change:
                tvIDNumber.setEnabled(true);
                break;
        }
    }

    public interface OnSendMsgListener {
        void onSend(String trueName, String IdCardNo);
    }

    public void setOnSendMsgListener(OnSendMsgListener onSendMsgListener) {
        this.onSendMsgListener = onSendMsgListener;
    }

}
