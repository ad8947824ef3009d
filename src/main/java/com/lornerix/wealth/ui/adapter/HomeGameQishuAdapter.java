/*
 * Shows each issue bean as a selectable label in item_selected_category. convert sets the issue
 * name and picks one of two background and text-colour pairs from the bean's isSelect flag.
 * Selection therefore changes by updating beans and refreshing the adapter. Taps on the label
 * reach the item-child click listener.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.HomeGameQishuDetailSubBean;

import java.util.List;

public class HomeGameQishuAdapter extends BaseQuickAdapter<HomeGameQishuDetailSubBean, BaseViewHolder> {
    private Context context;
    private List<HomeGameQishuDetailSubBean> mData;
    private int num = 1;

    /**
     * context is required for the colour lookups in convert; data may be null.
     */
    public HomeGameQishuAdapter(@Nullable List<HomeGameQishuDetailSubBean> data, Context context) {
        super(R.layout.item_selected_category, data);
        this.context = context;
        mData = data;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, HomeGameQishuDetailSubBean item) {

        TextView tv_name = viewHolder.getView(R.id.tv_name);
        viewHolder.addOnClickListener(R.id.tv_name);
        viewHolder.getPosition();
        tv_name.setText(item.getIssueNmae());
        final boolean select = item.isSelect();
        // Each branch sets both the background and the text colour, so a recycled label fully
        // matches its current bean.
        if (select) {
            tv_name.setBackgroundResource(R.drawable.shape_rectangle_yello01_tv8dp);
            tv_name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tv_name.setBackgroundResource(R.drawable.shape_rectangle_gray01_tv8dp);
            tv_name.setTextColor(context.getResources().getColor(R.color.color_525252));
        }

    }
}
