/*
 * Shows a full-width gift picker anchored to the bottom of the screen, with gifts in a horizontal
 * list, a balance label and a top-up button. The caller passes the gift list to the constructor,
 * registers the two callbacks and may push a balance. onCreate builds the views, sends gift taps
 * to OnGiftClickListener with the tapped position, and sends top-up taps to OnClickListener. The
 * dialog never changes the balance or the list itself.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.GiftListBean;
import com.lornerix.wealth.ui.adapter.GiftRVAdapter;

import java.util.List;

/**
 * 弹幕送礼物
 */
public class GiftDialog extends Dialog {
    private Context context;
    private List<GiftListBean.ListBean> lists;
    private TextView tvBalance;
    private String balance;//余额
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private OnGiftClickListener onGiftClickListener;//点击赠送礼物

    public GiftDialog(Context context, List<GiftListBean.ListBean> lists) {
        super(context, R.style.AppTheme_Dialog);
        this.context = context;
        this.lists = lists;
    }

    /**
     * Stores the value and shows it only if onCreate has already bound tvBalance; onCreate does
     * not read this field back, so a value set before the dialog is created stays in the field and
     * is not displayed.
     */
    public void setBalance(String balance) {
        this.balance = balance;
        if (tvBalance != null) {
            tvBalance.setText(balance);
        }
    }

    public void setOnGiftClickListener(OnGiftClickListener onGiftClickListener) {
        this.onGiftClickListener = onGiftClickListener;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift);
        // The panel is as wide as the screen and as tall as its content; with bottom gravity it
        // sits along the bottom edge.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //不产生黑色边框窗口
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // Sets the dim amount on the window's own attributes object to zero so the screen behind
        // the panel is not darkened.
        attributes.dimAmount = 0;

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView tvTopUp = findViewById(R.id.tvTopUp);//充金币
        tvTopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick();
                }
            }
        });
        tvBalance = findViewById(R.id.tvBalance);//余额


        // Horizontal and not reversed, so gifts run left to right in a single scrolling row.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        GiftRVAdapter giftRVAdapter = new GiftRVAdapter(context, lists);
        recyclerView.setAdapter(giftRVAdapter);
        giftRVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (onGiftClickListener != null) {
                    // Only the position the adapter reports for the tapped item is passed on; the
                    // listener must map it back to a gift itself.
                    onGiftClickListener.onClick(i);
                }
            }
        });
        // Either a tap outside the panel or the back key closes the dialog.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    //点击赠送礼物回调
    public interface OnGiftClickListener {
        void onClick(int pos);
    }

    public interface OnClickListener {
        void onClick();
    }
}
