/*
 * Full-screen dialog showing an amount and a confirm button. The money text, confirm label and
 * text color are stored by setters and applied only in onCreate, so they must be set before the
 * first show. The confirm button calls the optional listener and does not close the dialog.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornerix.wealth.R;

public class TrySeeEndDialog extends Dialog {

    private String money;

    private TextView tvMoney;

    private TextView tvConfirm;

    private String confirm;

    private int textColor;

    public void setMoney(String money) {
        this.money = money;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public TrySeeEndDialog(Context context) {
        super(context, R.style.AppTheme_Dialog);
    }

    public TrySeeEndDialog(Context context, int theme) {
        super(context, theme);

    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the dialog after the default back handling.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tryseeend_dialog_layout);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        tvConfirm = (TextView) findViewById(R.id.tvConfirm);

        // An empty amount keeps the text from the layout.
        if (!TextUtils.isEmpty(money)) {
            tvMoney.setText(money);
        }

        // A color of 0 is treated as unset and keeps the layout's color. This also means 0, the
        // fully transparent ARGB value, cannot be applied.
        if(textColor != 0){
            tvMoney.setTextColor(textColor);
        }

        if (!TextUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener decides what happens next; the dialog itself stays open.
                if(onClickListener!=null){
                    onClickListener.onClick();
                }
            }
        });
    }

    private TrySeeEndDialog.OnClickListener onClickListener;

    public void setOnClickListener(TrySeeEndDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnClickListener{
        void onClick();
    }

}
