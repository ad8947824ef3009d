/*
 * Binds one row per charge item, showing its image and its price. Taps on ll_content are forwarded
 * to the item-child click listener.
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

public class TeacherLiveLiveRecycleAdapter extends BaseQuickAdapter<TeacherTextLiveChargeListBean, BaseViewHolder> {
    private List<TeacherTextLiveChargeListBean> mData;
    private Context context;

    public TeacherLiveLiveRecycleAdapter(@Nullable List<TeacherTextLiveChargeListBean> data, Context context) {
        super(R.layout.item_teacherlivelive_gif_popup_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherTextLiveChargeListBean item) {
        ImageView iv_content = helper.getView(R.id.iv_content);
        TextView tv_money = helper.getView(R.id.tv_money);
        helper.addOnClickListener(R.id.ll_content);
        // The price is printed as it is, followed by a fixed unit suffix. For example, 10 shows as
        // 10 and then the suffix.
        tv_money.setText(item.getPrice() + "金币");
        // mContext is the context inherited from the base adapter, not the context field set in
        // the constructor.
        Glide.with(mContext).load(item.getImagePath()).into(iv_content);
    }
}
