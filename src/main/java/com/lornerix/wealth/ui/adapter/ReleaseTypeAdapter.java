/*
 * Shows each type name in tvType and copies the bean's isSelect flag to the view's selected state.
 * Taps on tvType go to the base adapter's child-click listener.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.SimpleBean;

import java.util.List;

public class ReleaseTypeAdapter extends BaseQuickAdapter<SimpleBean, BaseViewHolder> {

    private Context context;
    private List<SimpleBean> mData;
    private int num = 1;

    public ReleaseTypeAdapter(@Nullable List<SimpleBean> data, Context context) {
        super(R.layout.item_release_type, data);
        this.context = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SimpleBean item) {
        TextView tv_name = viewHolder.getView(R.id.tvType);
        viewHolder.addOnClickListener(R.id.tvType);
        int position = viewHolder.getPosition();
        tv_name.setText(item.getTypeName());
        // The adapter never changes isSelect, so a tap handler has to update the beans and refresh
        // the list. Both states are set so a recycled row does not keep a stale selection.
        if (item.isSelect()) {
            tv_name.setSelected(true);
        } else {
            tv_name.setSelected(false);
        }

    }
}
