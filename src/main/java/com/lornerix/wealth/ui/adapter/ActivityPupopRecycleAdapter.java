/*
 * Binds type rows for a selection popup, showing the type name and styling the row as selected or
 * not from the bean's own isSelect flag.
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

import java.util.List;

public class ActivityPupopRecycleAdapter extends BaseQuickAdapter<DiscoveryFragmentAllTypeListBean,BaseViewHolder> {
    private final Context context;
    private final List<DiscoveryFragmentAllTypeListBean> mData;
    private int num =  1;

    public ActivityPupopRecycleAdapter(@Nullable List<DiscoveryFragmentAllTypeListBean> data, Context context) {
        super(R.layout.item_activity_selected_pop_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper,  DiscoveryFragmentAllTypeListBean item) {
        // Registers the row content as a child click target, so the adapter's child click listener
        // gets taps on it.
        helper.addOnClickListener(R.id.ll_content);
        TextView tv_name = helper.getView(R.id.tv_name);
        RelativeLayout ll_content = helper.getView(R.id.ll_content);
        helper.getPosition();
        tv_name.setText(item.getTypeName());
        boolean select = item.isSelect();
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // other state's look. Changing a selection means updating the bean and rebinding the row.
        if (select){
            ll_content.setBackgroundResource(R.drawable.border_shape_ovl_yello_btn_bg);
            tv_name.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            ll_content.setBackgroundResource(R.drawable.border_shape_ovl_btn_bg);
            tv_name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }


    }
}
