/*
 * Binds a list of types and appends one extra row after the data for the all entry. getItemCount
 * adds num, and getItemViewType marks the last position with type 666. onBindViewHolder binds that
 * row itself without calling convert, because no bean exists at that position.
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

public class FragmentDiscoveryRecyclePopAdapter extends BaseQuickAdapter<DiscoveryFragmentAllTypeListBean,BaseViewHolder> {
    private final Context context;
    private final List<DiscoveryFragmentAllTypeListBean> mData;
    private int num =  1;

    public FragmentDiscoveryRecyclePopAdapter(@Nullable List<DiscoveryFragmentAllTypeListBean> data, Context context) {
        super(R.layout.item_fragment_discovery_pop_adapter, data);
        this.context = context;
        this.mData = data;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {

        // For type 666 only tv_all is shown and tv_name is hidden, and the row still registers
        // ll_content as a click target.
        if(holder.getItemViewType() == 666){
            holder.setVisible(R.id.tv_all, true);
            holder.addOnClickListener(R.id.ll_content);
            holder.setVisible(R.id.tv_name, false);
        }else{
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper,  DiscoveryFragmentAllTypeListBean item) {
        helper.addOnClickListener(R.id.ll_content);
        TextView tv_name = helper.getView(R.id.tv_name);
        helper.getPosition();
        tv_name.setText(item.getTypeName());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount()+num;
    }

    // The extra trailing item is the "all" entry
    @Override
    public int getItemViewType(int position) {
        // With 3 types the count is 4, so position 3 gets type 666 and positions 0 to 2 keep the
        // base type.
        return num==1 && position+1 == getItemCount()? 666: super.getItemViewType(position);
    }
}
