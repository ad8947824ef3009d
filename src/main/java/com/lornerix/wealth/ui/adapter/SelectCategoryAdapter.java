/*
 * Lists category names as pills whose look follows each bean's isSelect. Selected pills get the
 * yello01 background with white text, the rest get gray01 with color_525252 text. Taps on tv_name
 * reach the owner through the child-click listener, and the adapter never flips the flag itself.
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

public class SelectCategoryAdapter extends BaseQuickAdapter<SimpleBean, BaseViewHolder> {

    private Context context;
    private List<SimpleBean> mData;
    private int num = 1;

    public SelectCategoryAdapter(@Nullable List<SimpleBean> data, Context context) {
        super(R.layout.item_selected_category, data);
        this.context = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SimpleBean item) {
        TextView tv_name = viewHolder.getView(R.id.tv_name);
        viewHolder.addOnClickListener(R.id.tv_name);
        int position = viewHolder.getPosition();
        tv_name.setText(item.getTypeName());
        boolean select = item.isSelect();
        // Each branch sets both the background and the text colour, so a recycled pill never keeps
        // the style of the item it showed before.
        if (select) {
            tv_name.setBackgroundResource(R.drawable.shape_rectangle_yello01_tv8dp);
            tv_name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tv_name.setBackgroundResource(R.drawable.shape_rectangle_gray01_tv8dp);
            tv_name.setTextColor(context.getResources().getColor(R.color.color_525252));
        }
    }
}
