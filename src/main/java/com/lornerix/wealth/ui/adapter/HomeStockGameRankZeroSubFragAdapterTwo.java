/*
 * Renders ranking rows with a vote button, using the item_home_stockgamerank_sub_adapter2 layout.
 * Each row shows name, property, colored revenue and ID, and the button's look and enabled state
 * come from the bean's isGuess value. Three child views report clicks through BaseQuickAdapter's
 * item-child-click listener. deleteTopData removes by index from the list that setNewData last
 * installed.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.HomeStockGameNoticeDetailBean;

import java.util.List;

public class HomeStockGameRankZeroSubFragAdapterTwo extends BaseQuickAdapter<HomeStockGameNoticeDetailBean, BaseViewHolder> {
    private Context context;
    private List<HomeStockGameNoticeDetailBean> mData;

    public HomeStockGameRankZeroSubFragAdapterTwo(@Nullable List<HomeStockGameNoticeDetailBean> data, Context context) {
        super(R.layout.item_home_stockgamerank_sub_adapter2, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    public void setNewData(@Nullable List<HomeStockGameNoticeDetailBean> data) {
        super.setNewData(data);
        this.mData = data;
    }

    /**
     * Removes the element at index id and redraws every row. An index outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public void deleteTopData(int id) {
        mData.remove(id);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStockGameNoticeDetailBean item) {

        LinearLayout ll_content = helper.getView(R.id.ll_content);
        TextView tv_rank = helper.getView(R.id.tv_rank);
        TextView tv_mon = helper.getView(R.id.tv_mon);
        TextView tv_get = helper.getView(R.id.tv_get);
        TextView tv_guess = helper.getView(R.id.tv_guess);
        TextView tv_detail = helper.getView(R.id.tv_detail);
        TextView tv_palyer_name = helper.getView(R.id.tv_player_name);
        // The row, the detail text and the vote text all report to the same child-click listener,
        // which tells them apart by view id.
        helper.addOnClickListener(R.id.ll_content);
        helper.addOnClickListener(R.id.tv_detail);
        helper.addOnClickListener(R.id.tv_guess);
        ll_content.setBackgroundResource(R.color.white);
        // Revenue containing "-" is colored green2, and otherwise color_e4433d. For example,
        // "-4.1" gives green2. getRevenue must be non-null.
        if (item.getRevenue().contains("-")) {
            tv_get.setTextColor(context.getResources().getColor(R.color.green2));
        } else {
            tv_get.setTextColor(context.getResources().getColor(R.color.color_e4433d));
        }
        tv_palyer_name.setText(item.getName());
        tv_mon.setText(item.getProperty());
        tv_get.setText(item.getRevenue());
        tv_rank.setText(item.getID());
        item.getUserId();
        // Every branch sets the background, the text and the enabled state, so a recycled row
        // never keeps another row's button state. If isGuess is 1, the button is gray, shows "已投"
        // and is disabled. If it is 2, the button is gray, shows "投票" and is disabled. Any other
        // value, such as 0, gives a red "投票" button that stays enabled. Android does not deliver
        // clicks to a disabled view, so only that last case reaches the tv_guess click listener.
        if (item.getIsGuess() == 1) {
            tv_guess.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray033_btn));
            tv_guess.setText("已投");
            tv_guess.setEnabled(false);
        } else if (item.getIsGuess() == 2) {
            tv_guess.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray033_btn));
            tv_guess.setText("投票");
            tv_guess.setEnabled(false);
        } else {
            tv_guess.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_red03_btn));
            tv_guess.setText("投票");
            tv_guess.setEnabled(true);
        }
    }
}
