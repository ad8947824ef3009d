/*
 * Binds recommended teachers to rows. Each row shows the avatar, nickname, identity, introduction
 * and fan count, plus a follow box styled by the item's follow state. Taps on the follow box and
 * on the content area are registered as child clicks, so the host screen handles them through its
 * item-child click listener with the row position.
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
import com.lornerix.wealth.model.bean.HomeRecomTeacherListBean;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class HomeRecommendTeacherListRecycleAdapter extends BaseQuickAdapter<HomeRecomTeacherListBean, BaseViewHolder> {

    /**
     * Context used for Glide loads; it must outlive the bound rows.
     */
    private Context context;
    private List<HomeRecomTeacherListBean> mData;

    public HomeRecommendTeacherListRecycleAdapter(@Nullable List<HomeRecomTeacherListBean> data, Context context) {
        super(R.layout.item_activity_homerecommendteacher_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecomTeacherListBean item) {
        final CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_name = helper.getView(R.id.tv_name);
        LinearLayout ll_attention = helper.getView(R.id.ll_attention);
        TextView tv_change_attention = helper.getView(R.id.tv_change_attention);
        ImageView iv_select = helper.getView(R.id.iv_select);
        TextView tv_teacher_type = helper.getView(R.id.tv_teacher_type);
        TextView tv_fan_num = helper.getView(R.id.tv_fan_num);
        // Both ids must exist in the row layout for the host's child-click listener to receive
        // these taps.
        helper.addOnClickListener(R.id.ll_attention);
        helper.addOnClickListener(R.id.ll_content);
        helper.getPosition();
        Glide.with(context).load(item.getHeadPortrait()).into(iv_head);
        tv_name.setText(item.getPetName());
        tv_teacher_type.setText(item.getIdentity());
        tv_content.setText(item.getIntroduction());
        // The empty-string prefix turns the fan count into text, so setText treats it as text and
        // not as a resource id.
        tv_fan_num.setText("" + item.getFans());
        String isAttention = item.getIsConcern();
        // Here the flag is the exact string "true", unlike the "1" used for search-result
        // teachers; null, "false" or "TRUE" render as not followed.
        if (isAttention != null && isAttention.equals("true")) {
            iv_select.setBackgroundResource(R.mipmap.ic_attention);
            // Each branch sets the icon, border, label and color, so recycled rows never mix the
            // styling of the two states.
            ll_attention.setBackgroundResource(R.drawable.border_stroke_gray01_bg);
            tv_change_attention.setText("已关注");
            tv_change_attention.setTextColor(mContext.getResources().getColor(R.color.black));

        } else {
            iv_select.setBackgroundResource(R.mipmap.ic_index_attention);
            tv_change_attention.setText("关注");
            tv_change_attention.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            ll_attention.setBackgroundResource(R.drawable.border_stroke_yello01_bg);

        }
    }
}
