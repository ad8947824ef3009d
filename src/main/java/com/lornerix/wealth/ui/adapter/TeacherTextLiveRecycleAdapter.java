/*
 * Shows priced items, each with an image loaded through Glide and a price label ending in "金币".
 * Taps on ll_content go through the library's child-click listener, and the caller maps the
 * reported position back to an item.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.TeacherTextLiveChargeListBean;

import java.util.List;

public class TeacherTextLiveRecycleAdapter extends BaseQuickAdapter<TeacherTextLiveChargeListBean, BaseViewHolder> {
    private Context context;
    private List<TeacherTextLiveChargeListBean> mData;

    public TeacherTextLiveRecycleAdapter(@Nullable List<TeacherTextLiveChargeListBean> data, Context context) {
        super(R.layout.item_teachertextlive_gif_popup_adapter, data);
        this.context = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherTextLiveChargeListBean item) {
        ImageView roundRectImageView = helper.getView(R.id.iv_content);
        TextView textView = helper.getView(R.id.tv_money);
        helper.addOnClickListener(R.id.ll_content);
        // String concatenation turns the price into text, so a price of 50 shows as "50金币".
        textView.setText(item.getPrice() + "金币");
        // Loads through the base adapter's mContext rather than the context field. Glide replaces
        // any earlier request on the recycled ImageView.
        Glide.with(mContext).load(item.getImagePath()).into(roundRectImageView);
    }
}
