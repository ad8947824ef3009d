/*
 * Binds recommended teachers to compact rows that show the photo, name, type name, current
 * identity and fan count. The row container is the only registered child click, so taps reach the
 * host's child-click listener with the row position.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.HomeRecommendTeacherListBean;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class HomeRecommendTeacherRecycleAdapter extends BaseQuickAdapter<HomeRecommendTeacherListBean, BaseViewHolder> {

    /**
     * Context used for Glide loads; it must stay valid while rows are bound.
     */
    private Context context;
    private List<HomeRecommendTeacherListBean> mData;

    public HomeRecommendTeacherRecycleAdapter(@Nullable List<HomeRecommendTeacherListBean> data, Context context) {
        super(R.layout.fragment_homerecommend_teacher_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendTeacherListBean item) {
        final CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_teacher_type = helper.getView(R.id.tv_teacher_type);
        TextView tv_fan_num = helper.getView(R.id.tv_fan_num);
        helper.getPosition();
        helper.addOnClickListener(R.id.rl_content);
        // The photo comes from the instructor image field rather than a head-portrait field, and
        // it loads asynchronously into the circular view.
        Glide.with(context).load(item.getInstructorImg()).into(iv_head);
        tv_name.setText(item.getInstructorName());
        tv_teacher_type.setText(item.getGrassrootsTypeName());
        tv_content.setText(item.getCurrentIdentity());
        // The empty-string prefix turns the count into text, so a count of 8 shows as "8" rather
        // than being looked up as a resource id.
        tv_fan_num.setText("" + item.getFansCount());
    }
}
