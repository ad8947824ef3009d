/*
 * Binds ranked real-time opportunity rows. Each row shows an instructor's avatar, name, current
 * yield and a rank badge.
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
import com.lornerix.wealth.model.bean.HomeRecommendRealTimeOpportunityListBean;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class TeacherFragmentRealTimeRecycleAdapter extends BaseQuickAdapter<HomeRecommendRealTimeOpportunityListBean, BaseViewHolder> {
    private List<HomeRecommendRealTimeOpportunityListBean> mData;
    private Context context;

    public TeacherFragmentRealTimeRecycleAdapter(@Nullable List<HomeRecommendRealTimeOpportunityListBean> data, Context context) {
        super(R.layout.item_homefragment_realtime_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendRealTimeOpportunityListBean item) {
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_current_get = helper.getView(R.id.tv_current_get);
        ImageView iv_top = helper.getView(R.id.iv_top);
        // Both the avatar and the whole row are registered for child clicks, so the listener has
        // to tell them apart by view id.
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.rl_content);
        Glide.with(context).load(item.getInstructorHead()).into(iv_head);
        tv_name.setText(item.getInstructorName());
        // The yield is appended unformatted after a fixed label and followed by a percent sign.
        // For example, a value of 12.5 shows as the label, then 12.5%.
        tv_current_get.setText("当前收益：" + item.getCurrentYield() + "%");
        int ranking = item.getRanking();
        // Only ranks 1 and 2 get badges of their own. Any other rank, such as 3, 7 or 0, gets the
        // third badge.
        if (ranking == 1) {
            iv_top.setBackgroundResource(R.mipmap.ic_homerecom_real_range1);
        } else if (ranking == 2) {
            iv_top.setBackgroundResource(R.mipmap.ic_homerecom_real_range2);
        } else {
            iv_top.setBackgroundResource(R.mipmap.ic_homerecom_real_range3);
        }

    }
}
