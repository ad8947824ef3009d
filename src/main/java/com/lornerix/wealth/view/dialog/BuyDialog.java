/*
 * A bottom sheet for confirming a purchase. It shows balance, number and money strings handed in
 * by setters, and passes the confirm tap to an OnBuyClickListener. The setters only store strings
 * that onCreate copies into the views, so they must be called before the first show; later calls
 * do not update the views. Tapping the gold text opens GoldChargeActivity and closes the dialog.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.ui.activity.GoldChargeActivity;
import com.lornerix.wealth.utils.UIHelper;

/**
 * 购买dialog
 */

public class BuyDialog extends Dialog{

    private Context context;

    private TextView tvBalance;
    private TextView tvGold;
    private TextView tvNumber;
    private TextView tvMoney;
    private TextView tvConfirm;

    private String strBalance;
    private String strNumber;
    private String strMoney;

    private OnBuyClickListener onBuyClickListener;

    public void setOnBuyClickListener(OnBuyClickListener onBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener;
    }

    public BuyDialog(Context context) {
        super(context,R.style.AppTheme_Dialog);
        this.context=context;
    }

    public BuyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_dialog_layout);
        // Full width (-1, MATCH_PARENT) and wrap-content height (-2), anchored at the bottom of
        // the screen.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.BOTTOM);
        tvBalance = (TextView) findViewById(R.id.tvBalance);
        tvGold = (TextView) findViewById(R.id.tvGold);
        tvNumber = (TextView) findViewById(R.id.tvNumber);
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        tvConfirm = (TextView) findViewById(R.id.tvConfirm);
        setCanceledOnTouchOutside(true);
        // A null or empty string leaves the layout's own text in place.
        if (!TextUtils.isEmpty(strBalance)){
            tvBalance.setText(strBalance);
        }
        if (!TextUtils.isEmpty(strNumber)){
            tvNumber.setText(strNumber);
        }
        if (!TextUtils.isEmpty(strMoney)){
            tvMoney.setText(strMoney);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm leaves the dialog open; nothing here dismisses it after the callback.
                if (onBuyClickListener!=null){
                    onBuyClickListener.onClick();
                }
            }
        });
        tvGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the Context saved by the constructor to start the charge screen.
                UIHelper.jumpTo(context, GoldChargeActivity.class);
                dismiss();
            }
        });
    }

    public void setStrBalance(String strBalance) {
        this.strBalance = strBalance;
    }

    public void setStrNumber(String strNumber) {
        this.strNumber = strNumber;
    }

    public void setStrMoney(String strMoney) {
        this.strMoney = strMoney;
    }

    public interface OnBuyClickListener{
        void onClick();
    }
}
