/*
 * Shows trade records, one row per HomeStockGameRankDetailListBean, filling six text views from
 * the bean's string getters and coloring the operation text by its value. mData tracks the list
 * last passed to the constructor or to setNewData. deleteTopData removes from that list and then
 * redraws every row.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.HomeStockGameRankDetailListBean;

import java.util.List;

public class HomeStockGameRankDetailAdapter extends BaseQuickAdapter<HomeStockGameRankDetailListBean, BaseViewHolder> {
    private Context context;
    private List<HomeStockGameRankDetailListBean> mData;

    public HomeStockGameRankDetailAdapter(@Nullable List<HomeStockGameRankDetailListBean> data, Context context) {
        super(R.layout.item_home_stockgamerankdetail_adapter, data);
        this.context = context;
        this.mData = data;
    }

    /**
     * Keeps mData pointing at the new list, so a later deleteTopData removes from the list now on
     * screen rather than from the one given at construction.
     */
    @Override
    public void setNewData(@Nullable List<HomeStockGameRankDetailListBean> data) {
        super.setNewData(data);
        this.mData = data;
    }

    /**
     * Removes the item at index 0 and refreshes all rows. On an empty list, List.remove(0) throws
     * IndexOutOfBoundsException, so callers check the size first.
     */
    public void deleteTopData() {
        mData.remove(0);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStockGameRankDetailListBean item) {
        TextView tv_chengjiaoe = helper.getView(R.id.tv_chengjiaoe);
        TextView tv_chengjiaoliang = helper.getView(R.id.tv_chengjiaoliang);
        TextView tv_daima = helper.getView(R.id.tv_daima);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView caozuo = helper.getView(R.id.tv_caozuo);//卖出，买入
        TextView jiage = helper.getView(R.id.tv_jiage);
        tv_chengjiaoe.setText(item.getCjje());
        tv_chengjiaoliang.setText(item.getCjsl());
        tv_daima.setText(item.getStockCode());
        tv_time.setText(item.getCjsj());
        caozuo.setText(item.getCz());
        jiage.setText(item.getCjjg());
        // Calling equals on the literal keeps this null-safe, because a null getCz() falls to the
        // else branch. A value equal to "卖出" gets green2, and any other text gets color_e4433d.
        if (("卖出").equals(item.getCz())) {
            caozuo.setTextColor(context.getResources().getColor(R.color.green2));
        } else {
            caozuo.setTextColor(context.getResources().getColor(R.color.color_e4433d));
        }
    }
}
