/*
 * Shows each reason's type name in a TextView that is registered as a child click target, so the
 * host screen handles the choice.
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

/**
 * 不感兴趣原因列表
 */
public class DislikeHomeAdapter extends BaseQuickAdapter<SimpleBean, BaseViewHolder> {


    private int num = 1;

    private Context context;
    private List<SimpleBean> mData;

    public DislikeHomeAdapter(@Nullable List<SimpleBean> data, Context context) {
        super(R.layout.item_dislike_popup, data);
        this.context = context;
        this.mData = data;
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, SimpleBean item) {
        TextView dislikeReason = viewHolder.getView(R.id.dislike_reason);
        dislikeReason.setText(item.getTypeName());
        viewHolder.addOnClickListener(R.id.dislike_reason);
        // Adapter positions count from 0, so this is the fourth row.
        if (viewHolder.getAdapterPosition() == 3) {
            dislikeReason.setBackgroundResource(R.color.white);
        }
    }
}
