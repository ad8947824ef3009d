/*
 * Renders ranking rows from HomeStockGameNoticeDetailBean in the
 * item_home_stockgamerank_sub_adapter layout, with the rank column filled from the bean's ID. Row
 * taps arrive through the child-click listener registered on ll_content. deleteTopData removes an
 * entry by index from the list last given to the constructor or to setNewData.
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

public class HomeStockGameRankZeroSubFragAdapter extends BaseQuickAdapter<HomeStockGameNoticeDetailBean, BaseViewHolder> {
    private Context context;
    private List<HomeStockGameNoticeDetailBean> mData;

    public HomeStockGameRankZeroSubFragAdapter(@Nullable List<HomeStockGameNoticeDetailBean> data, Context context) {
        super(R.layout.item_home_stockgamerank_sub_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    public void setNewData(@Nullable List<HomeStockGameNoticeDetailBean> data) {
        super.setNewData(data);
        this.mData = data;
    }

    /**
     * Removes the element at index id with List.remove(int) and redraws all rows. An index outside
     * the list throws IndexOutOfBoundsException.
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
        TextView tv_palyer_name = helper.getView(R.id.tv_player_name);
        helper.addOnClickListener(R.id.ll_content);
        ll_content.setBackgroundResource(R.color.white);
        // A revenue string that contains "-" is colored green2 and anything else color_e4433d. For
        // example, "-0.8" gives green2 and "12.5" gives color_e4433d. The revenue must be
        // non-null.
        if (item.getRevenue().contains("-")) {
            tv_get.setTextColor(context.getResources().getColor(R.color.green2));
        } else {
            tv_get.setTextColor(context.getResources().getColor(R.color.color_e4433d));
        }
        tv_palyer_name.setText(item.getName());
        tv_mon.setText(item.getProperty());
        tv_get.setText(item.getRevenue());
        // The rank column shows the bean's ID string as it is.
        tv_rank.setText(item.getID());

    }


}
