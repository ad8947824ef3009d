/*
 * Binds commission earnings rows. Each row shows the earned amount as "已赚" + price + "金币", the
 * formatted creation time, the album name and the buyer's name. The price is inserted exactly as
 * the bean returns it, so "3" renders as "已赚3金币".
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.DistributionOrederBean;
import com.lornerix.wealth.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的佣金收益适配器
 */
public class MineCommissionAdapter extends BaseQuickAdapter<DistributionOrederBean.ListBean, BaseViewHolder> {
    private List<DistributionOrederBean.ListBean> data;
    private Context context;

    /**
     * Requires an ArrayList rather than any List. The same list is passed to the base adapter and
     * also kept in the data field.
     */
    public MineCommissionAdapter(Context context, @Nullable ArrayList<DistributionOrederBean.ListBean> data) {
        super(R.layout.item_mine_commission, data);
        this.data=data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionOrederBean.ListBean item) {
        TextView tvDistributionPrice = helper.getView(R.id.tvDistributionPrice);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvPetName = helper.getView(R.id.tvPetName);
        TextView tvAlbumName = helper.getView(R.id.tvAlbumName);
        tvDistributionPrice.setText("已赚"+item.getPrice()+"金币");
        tvTime.setText(DateUtil.transSameDayTime(item.getCreateTime()));
        tvAlbumName.setText(item.getAlbumName());
        tvPetName.setText(item.getPetName());
    }
}
