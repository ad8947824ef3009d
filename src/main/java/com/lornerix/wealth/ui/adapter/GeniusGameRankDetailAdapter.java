/*
 * Binds trade record rows from bean getters, one TextView each: stock name, code, operation, time,
 * price and amount. The adapter keeps its own reference to the list it was given and updates that
 * reference in setNewData. deleteTopData therefore removes the first record from the same list the
 * adapter displays, then redraws everything.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.GeniusGameDetailBean;

import java.util.List;

public class GeniusGameRankDetailAdapter extends BaseQuickAdapter<GeniusGameDetailBean.ListBean,BaseViewHolder>{

    private Context context;
    private List<GeniusGameDetailBean.ListBean> mData;

    public GeniusGameRankDetailAdapter(@Nullable List<GeniusGameDetailBean.ListBean> data, Context context) {
        super(R.layout.item_genius_gamerankdetail_adapter, data);
        this.context=context;
        this.mData=data;
    }


    @Override
    public void setNewData(@Nullable List<GeniusGameDetailBean.ListBean> data) {
        super.setNewData(data);
        // Kept in step with the base adapter's list so that deleteTopData edits the data on
        // screen.
        mData = data;
    }

    public void deleteTopData(){
        // Throws IndexOutOfBoundsException when the list is empty and NullPointerException when no
        // list was set, so callers must make sure a record exists first.
        mData.remove(0);
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GeniusGameDetailBean.ListBean item) {

        TextView tvStokeName = helper.getView(R.id.tv_stoke_name);
        TextView tvStokeCode =  helper.getView(R.id.tv_stoke_code);
        TextView tvStockOperation = helper.getView(R.id.tv_stock_operation);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvTransactionPrice = helper.getView(R.id.tv_transaction_price);
        TextView tvChengjiaoe =  helper.getView(R.id.tv_chengjiaoe);

        tvStokeName.setText(item.getStockName());
        tvStokeCode.setText(item.getStockCode());
        tvStockOperation.setText(item.getCz());
        tvTime.setText(item.getCjsj());
        tvTransactionPrice.setText(item.getCjjg());
        tvChengjiaoe.setText(item.getCjje());
    }
}
