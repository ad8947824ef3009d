/*
 * Binds each recommended teacher: the avatar through Glide, the name, a type line, the fan count
 * and a follow control whose icon, border, label and colour come from the item's concern flag. The
 * adapter never changes that flag. Taps on the follow area, the row, the avatar and the name are
 * only forwarded to the host's item-child click listener.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.HomeRecommendTeacherListBean;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class RecommendTeacherRecycleAdapter extends BaseQuickAdapter<HomeRecommendTeacherListBean, BaseViewHolder> {
    private Context context;
    private List<HomeRecommendTeacherListBean> mData;

    public RecommendTeacherRecycleAdapter(@Nullable List<HomeRecommendTeacherListBean> data, Context context) {
        super(R.layout.item_activity_recommendteacher_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendTeacherListBean item) {
        final CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_change_attention = helper.getView(R.id.tv_change_attention);
        ImageView iv_select = helper.getView(R.id.iv_select);
        TextView tv_shenfen = helper.getView(R.id.tv_shenfen);
        TextView tv_attention_num = helper.getView(R.id.tv_attention_num);
        LinearLayout ll_change_attention = helper.getView(R.id.ll_change_attention);
        helper.addOnClickListener(R.id.ll_change_attention);
        helper.addOnClickListener(R.id.ll_content);
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.tv_name);

        // The flag arrives as a string, and only the exact text "true" counts as followed; "TRUE"
        // or "1" read as not followed, and a null value throws NullPointerException at equals.
        boolean isAttention = item.getIsConcern().equals("true");
        // Both branches set the icon, border, label and text colour, because a recycled row keeps
        // the styling of its previous item.
        if (isAttention) {
            iv_select.setBackgroundResource(R.mipmap.ic_attention);
            ll_change_attention.setBackgroundResource(R.drawable.border_stroke_gray01_bg);
            tv_change_attention.setText("已关注");
            tv_change_attention.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            iv_select.setBackgroundResource(R.mipmap.ic_index_attention);
            tv_change_attention.setText("关注");
            tv_change_attention.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            ll_change_attention.setBackgroundResource(R.drawable.border_stroke_yello01_bg);

        }
        Glide
                .with(context)
                .load(item.getInstructorImg())
                .centerCrop()
                .into(iv_head);
        tv_name.setText(item.getInstructorName());
        tv_shenfen.setText(item.getGrassrootsTypeName());
        // Appending an empty string forces the String overload of setText, so a numeric count is
        // not looked up as a resource id.
        tv_attention_num.setText(item.getFansCount() + "");

    }
}
