/*
 * Binds each bean's type name into tv_gold of the reward item layout and copies isSelect to the
 * view's selected state. Taps on tv_gold go to the base adapter's child-click listener. Selection
 * changes have to come from outside, since convert only reads the flag.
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

import me.iwf.photopicker.event.OnItemCheckListener;

public class SelectCategoryTwoAdapter extends BaseQuickAdapter<SimpleBean, BaseViewHolder> {

    private Context context;
    private List<SimpleBean> mData;
    private int num = 1;
    private OnItemCheckListener onItemCheckListener = null;

    public SelectCategoryTwoAdapter(@Nullable List<SimpleBean> data, Context context) {
        super(R.layout.item_give_reward, data);
        this.context = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SimpleBean item) {
        TextView tv_name = viewHolder.getView(R.id.tv_gold);
        viewHolder.addOnClickListener(R.id.tv_gold);

        int position = viewHolder.getPosition();
        tv_name.setText(item.getTypeName());
        // The state is set from the flag on every bind, not only when it is true, so a selected
        // look left on a recycled view is cleared.
        tv_name.setSelected(item.isSelect());

    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }
}
