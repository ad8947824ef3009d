/*
 * Binds a selectable list of types and appends one extra add row after the data. getItemCount adds
 * num, and getItemViewType gives the last position type 666. onBindViewHolder binds that row
 * itself instead of calling convert, which would find no bean there. Each data row is styled as
 * selected or not from its bean's isSelect flag.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;

import java.util.ArrayList;
import java.util.List;

public class FragmentDiscoveryRecycleTopAdapter extends BaseQuickAdapter<DiscoveryFragmentAllTypeListBean,BaseViewHolder> {
    private final Context context;
    private final ArrayList<DiscoveryFragmentAllTypeListBean> mData;
    private int num =  1;

    public FragmentDiscoveryRecycleTopAdapter(@Nullable ArrayList<DiscoveryFragmentAllTypeListBean> data, Context context) {
        super(R.layout.item_fragment_discovery_top_adapter, data);
        this.context = context;
        this.mData = data;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {

        // The add row shows tv_add, hides tv_name and registers ll_content, so its taps reach the
        // child click listener like any other row.
        if(holder.getItemViewType() == 666){
            holder.setVisible(R.id.tv_add, true);
            holder.addOnClickListener(R.id.ll_content);
            holder.setVisible(R.id.tv_name, false);
        }else{
            super.onBindViewHolder(holder, position, payloads);
        }
    }
    @Override
    protected void convert(BaseViewHolder helper,  DiscoveryFragmentAllTypeListBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        helper.addOnClickListener(R.id.ll_content);
        helper.getPosition();
        RelativeLayout ll_content = helper.getView(R.id.ll_content);
        tv_name.setText(item.getTypeName());
        boolean select = item.isSelect();
        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // other state's look.
        if (select){
            ll_content.setBackgroundResource(R.drawable.border_shape_ovl_yello_btn_bg16);
            tv_name.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            ll_content.setBackgroundResource(R.drawable.border_shape_ovl_btn_bg16);
            tv_name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }


    }

    @Override
    public int getItemCount() {
        return super.getItemCount()+num;
    }

    // The extra trailing item is the "add" entry
    @Override
    public int getItemViewType(int position) {
        // With 5 types getItemCount is 6, so position 5 is the add row.
        return num==1 && position+1 == getItemCount()? 666: super.getItemViewType(position);
    }
}
