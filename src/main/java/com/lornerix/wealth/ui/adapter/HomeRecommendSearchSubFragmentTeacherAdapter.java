/*
 * Binds teacher search results to rows. Each row shows the avatar, nickname, identity text and fan
 * count, plus a follow toggle whose icon, border, label and text color reflect the item's follow
 * state. Four ids are registered as child clicks: the follow box, the avatar, the name and the
 * content area. The host decides what each tap does, and this adapter only renders the state it is
 * given.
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
import com.lornerix.wealth.model.bean.HomeRecommendSearchSubFragmentSubTeacherBean;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class HomeRecommendSearchSubFragmentTeacherAdapter extends BaseQuickAdapter<HomeRecommendSearchSubFragmentSubTeacherBean, BaseViewHolder> {

    /**
     * Context for Glide loads and for reading color resources when styling the follow toggle.
     */
    private Context context;
    private List<HomeRecommendSearchSubFragmentSubTeacherBean> mData;

    public HomeRecommendSearchSubFragmentTeacherAdapter(@Nullable List<HomeRecommendSearchSubFragmentSubTeacherBean> data, Context context) {
        super(R.layout.item_home_recommend_search_sub_teacher, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendSearchSubFragmentSubTeacherBean item) {
        final CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_change_attention = helper.getView(R.id.tv_change_attention);
        ImageView iv_select = helper.getView(R.id.iv_select);
        TextView tv_shenfen = helper.getView(R.id.tv_shenfen);
        TextView tv_attention_num = helper.getView(R.id.tv_attention_num);
        final LinearLayout ll_change_attention = helper.getView(R.id.ll_change_attention);
        // Each registered id reaches the same child-click listener, so the host tells them apart
        // by the clicked view's id.
        helper.addOnClickListener(R.id.ll_change_attention);
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.ll_content);
        // The follow flag must be non-null here, since equals is called on it directly. "1" means
        // followed, and any other value means not followed.
        if (item.isConcern().equals("1")) {
            iv_select.setBackgroundResource(R.mipmap.ic_attention);
            // Both branches set the icon, border, label and color, so a recycled row never keeps
            // styling from the other state.
            ll_change_attention.setBackgroundResource(R.drawable.border_stroke_gray01_bg);
            tv_change_attention.setText("已关注");
            tv_change_attention.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            iv_select.setBackgroundResource(R.mipmap.ic_index_attention);
            tv_change_attention.setText("关注");
            tv_change_attention.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            ll_change_attention.setBackgroundResource(R.drawable.border_stroke_yello01_bg);
        }
        Glide.with(context).load(item.getHeadPortrait()).centerCrop().into(iv_head);
        tv_name.setText(item.getPetName());
        tv_shenfen.setText(item.getMaster());
        // Concatenating with an empty string passes text to setText; a bare int would be taken as
        // a string resource id.
        tv_attention_num.setText("" + item.getFansCount());
    }
}
