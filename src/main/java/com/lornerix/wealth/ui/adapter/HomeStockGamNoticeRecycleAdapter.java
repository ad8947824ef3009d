/*
 * Binds each notice entry to a row of the item_activity_homestocknotice_adapter layout. Each row
 * shows the entry's pet name and a head portrait image that Glide loads into a circular image
 * view. The list passed to the constructor goes to BaseQuickAdapter, which calls convert once for
 * each row it binds.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.HomeStockGameNoticeListDetail;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class HomeStockGamNoticeRecycleAdapter extends BaseQuickAdapter<HomeStockGameNoticeListDetail.NoticeListDetail, BaseViewHolder> {
    private Context context;
    private List<HomeStockGameNoticeListDetail.NoticeListDetail> mData;

    public HomeStockGamNoticeRecycleAdapter(@Nullable List<HomeStockGameNoticeListDetail.NoticeListDetail> data, Context context) {
        super(R.layout.item_activity_homestocknotice_adapter, data);
        this.context = context;
        this.mData = data;
    }

    /**
     * Glide is tied to the stored context, so image loads follow that context's lifecycle. Calling
     * into() on a recycled image view replaces the request it held for an earlier row.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeStockGameNoticeListDetail.NoticeListDetail item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        tv_name.setText(item.getPetName());
        Glide.with(context).load(item.getHeadPortrait()).into(iv_head);
    }
}
