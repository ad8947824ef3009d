/*
 * Shows a full-screen top-up panel with six fixed amounts (100, 200, 500, 1000, 2000 and 3000), a
 * balance label, a confirm button and a close icon. Tapping a tile highlights it, resets the other
 * five, stores its amount in num and rewrites the confirm text. Confirm passes num as an int to
 * OnTopUpClickListener and dismisses. The selection lives only in num and in the view styles, so
 * confirming without a tap reports the default of 100. The balance must be set before the dialog
 * is created, or it will not appear.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornerix.wealth.R;

/**
 * 横屏时充值金币dialog
 */
public class LandscapeGoldChargeDialog extends Dialog implements View.OnClickListener {
    /**
     * Used in onClick to resolve the color resources applied to the amount texts.
     */
    private Context context;
    private TextView tvBalance;
    private ImageView ivFinish;
    /**
     * Each amount has a container that receives the click and two text rows recolored with it.
     * When the tile is not selected, the _1 row and the _2 row take different colors.
     */
    private LinearLayout llGold100;
    private TextView tvGold1001;
    private TextView tvGold1002;
    private LinearLayout llGold200;
    private TextView tvGold2001;
    private TextView tvGold2002;
    private LinearLayout llGold500;
    private TextView tvGold5001;
    private TextView tvGold5002;
    private LinearLayout llGold1000;
    private TextView tvGold10001;
    private TextView tvGold10002;
    private LinearLayout llGold2000;
    private TextView tvGold20001;
    private TextView tvGold20002;
    private LinearLayout llGold3000;
    private TextView tvGold30001;
    private TextView tvGold30002;
    private TextView tvConfirm;
    /**
     * Holds a whole-number amount as a double and is cast to int wherever it is shown or sent. It
     * starts at 100, so confirming before any tile tap reports 100.
     */
    private double num = 100;//金币或砖石个数
    private String balance;


    public LandscapeGoldChargeDialog(Context context) {
        super(context, R.style.AppTheme_Dialog);
        this.context = context;
    }

    //点击充值
    public void setOnTopUpClickListener(OnTopUpClickListener onTopUpClickListener) {
        // The listener is optional. Without it, confirm still dismisses the dialog but reports
        // nothing.
        this.onTopUpClickListener = onTopUpClickListener;
    }

    //点击充值
    private OnTopUpClickListener onTopUpClickListener;

    public void setBalance(String balance) {
        // Only stores the value. initView copies it into the label once, so a value set after
        // onCreate has run is never displayed.
        this.balance = balance;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_landscape_topup);
        // The panel fills the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // initView must run before initListener, because initListener calls methods on the views
        // that initView looks up.
        initView();
        initListener();
    }

    //初始化控件
    private void initView() {
        tvBalance = findViewById(R.id.tvBalance);
        ivFinish = findViewById(R.id.ivClose);
        llGold100 = findViewById(R.id.ll_gold_100);
        tvGold1001 = findViewById(R.id.tv_gold_100_1);
        tvGold1002 = findViewById(R.id.tv_gold_100_2);
        llGold200 = findViewById(R.id.ll_gold_200);
        tvGold2001 = findViewById(R.id.tv_gold_200_1);
        tvGold2002 = findViewById(R.id.tv_gold_200_2);
        llGold500 = findViewById(R.id.ll_gold_500);
        tvGold5001 = findViewById(R.id.tv_gold_500_1);
        tvGold5002 = findViewById(R.id.tv_gold_500_2);
        llGold1000 = findViewById(R.id.ll_gold_1000);
        tvGold10001 = findViewById(R.id.tv_gold_1000_1);
        tvGold10002 = findViewById(R.id.tv_gold_1000_2);
        llGold2000 = findViewById(R.id.ll_gold_2000);
        tvGold20001 = findViewById(R.id.tv_gold_2000_1);
        tvGold20002 = findViewById(R.id.tv_gold_2000_2);
        llGold3000 = findViewById(R.id.ll_gold_3000);
        tvGold30001 = findViewById(R.id.tv_gold_3000_1);
        tvGold30002 = findViewById(R.id.tv_gold_3000_2);
        tvConfirm = findViewById(R.id.tvConfirm);
        // TextUtils.isEmpty treats null and "" alike, so an unset balance leaves the label with
        // its inflated text.
        if (!TextUtils.isEmpty(balance)) {
            tvBalance.setText(balance);
        }
    }

    //初始化监听
    private void initListener() {
        // The dialog handles all eight clicks itself, and onClick tells them apart by view id.
        ivFinish.setOnClickListener(this);
        llGold100.setOnClickListener(this);
        llGold200.setOnClickListener(this);
        llGold500.setOnClickListener(this);
        llGold1000.setOnClickListener(this);
        llGold2000.setOnClickListener(this);
        llGold3000.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Every tile case follows one pattern. The tapped container gets the yellow 4dp border
            // drawable and the other five get the gray one. All six are set each time, so the
            // previous selection never needs to be tracked. Adding a new amount therefore means
            // adding a case and resetting its views in every other case.
            case R.id.ll_gold_100:
                llGold100.setBackgroundResource(R.drawable.border_yello_bg_normal_4dp);
                llGold200.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold500.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold1000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold2000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold3000.setBackgroundResource(R.drawable.border_gray_bg_normal);

                // The selected tile paints both rows with color_fec000. Each unselected tile
                // paints its _1 row white and its _2 row color_999999.
                tvGold1001.setTextColor(context.getResources().getColor(R.color.color_fec000));
                tvGold1002.setTextColor(context.getResources().getColor(R.color.color_fec000));
                tvGold2001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold2002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold5001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold5002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold10001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold10002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold20001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold20002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold30001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold30002.setTextColor(context.getResources().getColor(R.color.color_999999));

                // Tapping the 100 tile sets num to 100 and the button reads "确认支付 ￥100". The int
                // cast keeps the double from printing as "100.0".
                num = 100;
                tvConfirm.setText("确认支付 ￥" + (int) num);
                break;
            // Same pattern as the 100 case, with the 200 container and its two rows as the
            // highlighted tile.
            case R.id.ll_gold_200:
                llGold100.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold200.setBackgroundResource(R.drawable.border_yello_bg_normal_4dp);
                llGold500.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold1000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold2000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold3000.setBackgroundResource(R.drawable.border_gray_bg_normal);

                tvGold1001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold1002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold2001.setTextColor(context.getResources().getColor(R.color.color_fec000));
                tvGold2002.setTextColor(context.getResources().getColor(R.color.color_fec000));
                tvGold5001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold5002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold10001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold10002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold20001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold20002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold30001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold30002.setTextColor(context.getResources().getColor(R.color.color_999999));
                // For example, num becomes 200 and the confirm text becomes "确认支付 ￥200".
                num = 200;
                tvConfirm.setText("确认支付 ￥" + (int) num);
                break;
            // Same pattern, with the 500 tile highlighted and num set to 500.
            case R.id.ll_gold_500:
                llGold100.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold200.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold500.setBackgroundResource(R.drawable.border_yello_bg_normal_4dp);
                llGold1000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold2000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold3000.setBackgroundResource(R.drawable.border_gray_bg_normal);

                tvGold1001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold1002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold2001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold2002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold5001.setTextColor(context.getResources().getColor(R.color.color_fec000));
                tvGold5002.setTextColor(context.getResources().getColor(R.color.color_fec000));
                tvGold10001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold10002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold20001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold20002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold30001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold30002.setTextColor(context.getResources().getColor(R.color.color_999999));
                num = 500;
                tvConfirm.setText("确认支付 ￥" + (int) num);
                break;
            // Same pattern, with the 1000 tile highlighted and num set to 1000.
            case R.id.ll_gold_1000:
                llGold100.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold200.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold500.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold1000.setBackgroundResource(R.drawable.border_yello_bg_normal_4dp);
                llGold2000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold3000.setBackgroundResource(R.drawable.border_gray_bg_normal);

                tvGold1001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold1002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold2001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold2002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold5001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold5002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold10001.setTextColor(context.getResources().getColor(R.color.color_fec000));
                tvGold10002.setTextColor(context.getResources().getColor(R.color.color_fec000));
                tvGold20001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold20002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold30001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold30002.setTextColor(context.getResources().getColor(R.color.color_999999));
                num = 1000;
                tvConfirm.setText("确认支付 ￥" + (int) num);
                break;
            // Same pattern, with the 2000 tile highlighted and num set to 2000.
            case R.id.ll_gold_2000:
                llGold100.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold200.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold500.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold1000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold2000.setBackgroundResource(R.drawable.border_yello_bg_normal_4dp);
                llGold3000.setBackgroundResource(R.drawable.border_gray_bg_normal);

                tvGold1001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold1002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold2001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold2002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold5001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold5002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold10001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold10002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold20001.setTextColor(context.getResources().getColor(R.color.color_fec000));
                tvGold20002.setTextColor(context.getResources().getColor(R.color.color_fec000));
                tvGold30001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold30002.setTextColor(context.getResources().getColor(R.color.color_999999));
                num = 2000;
                tvConfirm.setText("确认支付 ￥" + (int) num);
                break;
            // Same pattern, with the 3000 tile highlighted and num set to 3000.
            case R.id.ll_gold_3000:
                llGold100.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold200.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold500.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold1000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold2000.setBackgroundResource(R.drawable.border_gray_bg_normal);
                llGold3000.setBackgroundResource(R.drawable.border_yello_bg_normal_4dp);

                tvGold1001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold1002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold2001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold2002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold5001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold5002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold10001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold10002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold20001.setTextColor(context.getResources().getColor(R.color.white));
                tvGold20002.setTextColor(context.getResources().getColor(R.color.color_999999));
                tvGold30001.setTextColor(context.getResources().getColor(R.color.color_fec000));
                tvGold30002.setTextColor(context.getResources().getColor(R.color.color_fec000));
                num = 3000;
                tvConfirm.setText("确认支付 ￥" + (int) num);
                break;
            // Reports the stored amount as an int; after a tap on the 2000 tile, for example, the
            // listener receives 2000. The dialog is then dismissed whether or not a listener is
            // set.
            case R.id.tvConfirm:
                if (onTopUpClickListener != null) {
                    onTopUpClickListener.onClick((int) num);
                }
                dismiss();
                break;
            case R.id.ivClose:
                // Closing only dismisses the dialog, so the listener is not called and the
                // selection is not reported.
                dismiss();
                break;
        }
    }

    /**
     * Receives the chosen amount, which num only ever holds as 100, 200, 500, 1000, 2000 or 3000.
     */
    public interface OnTopUpClickListener {
        void onClick(int num);
    }

}
