/*
 * Binds ArticleComment entries to the same comment row layout as the game comment list. It uses
 * reviewer name and picture fields, shows the reply button with the reply count, and draws the
 * avatar through GlideCircleTransform. Each bind fills every view: like count or the "赞" label,
 * grade and role labels through Utils, and the liked state as view selection. Clicks on the
 * comment area, reply, like and avatar are registered so the adapter's child click listener can
 * tell them apart by id.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.ArticleComment;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.GlideCircleTransform;

import java.util.List;

public class CommentArticleAdapter extends BaseQuickAdapter<ArticleComment, BaseViewHolder> {
    private Context context;
    private List<ArticleComment> mData;

    private TextView tvContent;
    private TextView tvName;
    private TextView tvTime;
    private ImageView tvLv;
    private TextView tvRole;
    private TextView tvRoleGenius;
    private TextView tvReply;
    private ImageView ivHead;
    private TextView tvPraise;
    RelativeLayout rlCommentTwo;

    private int num = 1;

    public CommentArticleAdapter(@Nullable List<ArticleComment> data, Context context) {
        super(R.layout.item_comment_adapter, data);
        this.context = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleComment item) {
        rlCommentTwo = helper.getView(R.id.rl_comment_two);
        tvContent = helper.getView(R.id.tv_content);
        tvName = helper.getView(R.id.tv_name);
        tvTime = helper.getView(R.id.tv_time);
        tvLv = helper.getView(R.id.tv_lv);
        tvRole = helper.getView(R.id.tv_role);
        tvRoleGenius = helper.getView(R.id.tv_role_genius);
        tvReply = helper.getView(R.id.tv_reply);
        ivHead = helper.getView(R.id.iv_head);
        tvPraise = helper.getView(R.id.tv_praise);
        // Concatenating "" shows a null reviewer name as the text "null" instead of passing null.
        tvName.setText(item.getReviewerPetName() + "");
        tvTime.setText(DateUtil.transSameDayTime(item.getCreateTime()));
        tvContent.setText(item.getContent());
        // Zero likes shows "赞" in place of 0; 12 likes shows "12".
        if (item.getLikeCount() > 0) {
            tvPraise.setText(String.valueOf(item.getLikeCount()));
        } else {
            tvPraise.setText("赞");
        }
        // 显示回复总数
        tvReply.setText("回复(" + String.valueOf(item.getReplyCount()) + ")");
        // The reply button is forced visible on every bind, unlike the game comment list, which
        // hides this view.
        tvReply.setVisibility(View.VISIBLE);

        // The grade and identity type go to Utils, which styles the level badge and role labels.
        Utils.setGrade(context, tvLv, item.getGrade());

        Utils.setUserIdentityType(item.getIdentityType(), tvRoleGenius, tvRole);

        // The selected state follows isCommentState so the like view's state-based styling can
        // reflect it.
        tvPraise.setSelected(item.isCommentState());
        // 头像加载
        Glide.with(context)
                .load(item.getReviewerPersonPic())
                .bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd")))
                .error(R.mipmap.ic_default_person_head_man)
                .into(ivHead);

        // Child clicks are registered on every bind, so new holders also report taps on these four
        // views by id.
        helper.addOnClickListener(R.id.rl_comment_two);
        helper.addOnClickListener(R.id.tv_reply);
        helper.addOnClickListener(R.id.tv_praise);
        helper.addOnClickListener(R.id.iv_head);
    }

}
