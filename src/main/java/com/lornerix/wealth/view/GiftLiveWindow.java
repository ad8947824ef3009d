/*
 * Shows a gift picker for a live room as a grid of four columns, in a popup laid out by screen
 * orientation. The user's gold balance is parsed once from SharedPreUtil at construction and then
 * tracked in mineMoney. Tapping a gift child view compares its integer price with the balance. If
 * the balance covers it, the gift's fields are copied into a TeacherTextLiveTwoGifDataSubBean and
 * passed to onGiftClickListener, then the price is deducted, shown and saved back. The constructor
 * builds and shows the popup at once.
 */
package com.lornerix.wealth.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.TeacherTextLiveChargeListBean;
import com.lornerix.wealth.model.bean.TeacherTextLiveTwoGifDataSubBean;
import com.lornerix.wealth.ui.activity.AccountGoldChargeActivity;
import com.lornerix.wealth.ui.adapter.TeacherLiveLiveRecycleAdapter;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.WindowUtil;

import java.util.List;

public class GiftLiveWindow extends PopupWindow{
    /**
     * price and pos hold the gift most recently tapped with a readable price, whether or not it
     * could be afforded.
     */
    private int price;
    private View view;
    private double num = 0.0;
    private onGiftClickListener onGiftClickListener;
    private TeacherLiveLiveRecycleAdapter adapterGif;
    private View parent;
    /**
     * This portrait layout is the default and is swapped for item_teachlivelive_gif_popup when the
     * screen is not portrait.
     */
    private int windowLayout = R.layout.item_teachlivelive_gif_popup_vertical;
    private TeacherTextLiveChargeListBean pos = null;
    private boolean isPortrait;
    private double mineMoney;

    public GiftLiveWindow(final  Activity activity, List<TeacherTextLiveChargeListBean> dataDYBs ) {
        //方向
        parent = ((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
        isPortrait = WindowUtil.isScreenOriatationPortrait(activity);
        if(!isPortrait) {
            windowLayout = R.layout.item_teachlivelive_gif_popup;
        }
        View popView = View.inflate(activity,windowLayout,null);
        TextView tv_chare = (TextView)popView.findViewById(R.id.tv_chare);//充值
        TextView tv_mine_money = (TextView)popView.findViewById(R.id.tv_mine_money);//我的金币
        tv_mine_money.setText(SharedPreUtil.getUSER_GOLD() + " 金币");
        RecyclerView recycleview = (RecyclerView) popView.findViewById(R.id.recycleview);
        recycleview.setLayoutManager(new GridLayoutManager(activity,4, GridLayoutManager.VERTICAL,false));
        adapterGif = new TeacherLiveLiveRecycleAdapter(null,activity);
        adapterGif.setNewData(dataDYBs);
        recycleview.setAdapter(adapterGif);
        // A stored balance that is not numeric throws NumberFormatException here. The label above
        // shows the raw stored string, while later updates show the double form, for example
        // "70.0".
        mineMoney = Double.valueOf(SharedPreUtil.getUSER_GOLD());


        //条目监听
        adapterGif.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherTextLiveChargeListBean liveGift = (TeacherTextLiveChargeListBean)adapterGif.getData().get(position);
                pos = liveGift;
                // A price that is not an integer string throws NumberFormatException before any
                // balance check.
                price = Integer.valueOf(liveGift.getPrice());
                int needMoney = Integer.parseInt(liveGift.getPrice()); //单价
                // A price equal to the balance is allowed. With balance 100.0, price "30" proceeds
                // and leaves 70.0, while price "120" only shows the toast and changes nothing
                // else.
                if (needMoney > mineMoney) { //余额不足，提示
                    showToast(activity,"哎呀，金币不够了呢");
                }else {
                    //赠送
                    TeacherTextLiveTwoGifDataSubBean teacherTextLiveTwoGifDataSubBean = new
                            TeacherTextLiveTwoGifDataSubBean();
                    teacherTextLiveTwoGifDataSubBean.setID(pos.getID());
                    teacherTextLiveTwoGifDataSubBean.setImagePath(pos.getImagePath());
                    teacherTextLiveTwoGifDataSubBean.setName(pos.getName());
                    teacherTextLiveTwoGifDataSubBean.setPrice(pos.getPrice());
                    teacherTextLiveTwoGifDataSubBean.setUnit(pos.getUnit());
                    // onGiftClickListener must be set before the user taps an affordable gift, or
                    // this call fails with a null reference.
                    onGiftClickListener.onGiftClick(teacherTextLiveTwoGifDataSubBean);

                    // The deduction happens after the listener returns and is written to
                    // SharedPreUtil as a string such as "70.0".
                    mineMoney  -= price;
                    tv_mine_money.setText(mineMoney + " 金币");
                    //金币存入SP
                    SharedPreUtil.saveUSER_GOLD(mineMoney+"");
                }
            }
        });


        tv_chare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳充值界面
                UIHelper.jumpTo(activity, AccountGoldChargeActivity.class);
            }
        });


        // Portrait spans the full width at the bottom center, and landscape spans the full height
        // on the right.
        if(isPortrait){
            PopupWindow popWindow = new PopupWindow(popView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindow.setAnimationStyle(R.style.take_photo_anim);
            // A background drawable combined with focusable and outside-touchable settings lets a
            // touch outside the popup dismiss it.
            popWindow.setFocusable(true);
            popWindow.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            popWindow.setBackgroundDrawable(dw);
            //在重叠显示的地方显示
            popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }else {
            PopupWindow popWindow = new PopupWindow(popView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popWindow.setAnimationStyle(R.style.take_photo_anim);
            popWindow.setFocusable(true);
            popWindow.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            popWindow.setBackgroundDrawable(dw);
            //在重叠显示的地方显示
            popWindow.showAtLocation(parent, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0);
        }

    }
    /**
     * 弹出Toast消息
     *
     * @param msg
     */
    public void showToast(Activity activity, String msg) {
        // A short toast centered on the screen, used here for the not-enough-gold message.
        Toast mToast = Toast.makeText(activity, msg,
                Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * 礼物item被点击
     */
    public interface onGiftClickListener {
        /**
         * Receives a fresh bean for each affordable gift tap, carrying its ID, image path, name,
         * price and unit.
         */
        void onGiftClick(TeacherTextLiveTwoGifDataSubBean gift);
    }

    public onGiftClickListener getOnGiftClickListener() {
        return onGiftClickListener;
    }

    public void setOnGiftClickListener(onGiftClickListener onGiftClickListener) {
        // Since the constructor already shows the popup, call this right after construction.
        this.onGiftClickListener = onGiftClickListener;
    }


}
