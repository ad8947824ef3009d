/*
 * Fills a popup list with category names, one per row. Taps on a row's content area go to the
 * host's item-child click listener, whose position argument identifies the chosen category.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;

import java.util.List;

public class RecyclePopAdapter extends BaseQuickAdapter<DiscoveryFragmentAllTypeListBean, BaseViewHolder> {
    private Context context;
    private List<DiscoveryFragmentAllTypeListBean> mData;
    private int num = 1;

    public RecyclePopAdapter(@Nullable List<DiscoveryFragmentAllTypeListBean> data, Context context) {
        super(R.layout.item_pop_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoveryFragmentAllTypeListBean item) {
        // The adapter keeps no selection of its own; it is up to the host to react to this click.
        helper.addOnClickListener(R.id.ll_content);

        TextView tv_name = helper.getView(R.id.tv_name);

        helper.getPosition();

        tv_name.setText(item.getTypeName());

    }
}
