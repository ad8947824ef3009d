/*
 * Binds comments that other users addressed to the current user. Each row shows the reviewer's
 * avatar and name, the comment text (grayed once read), the time, and either the article's cover
 * or its title. When getPrepUserId is non-empty, the row reads as a reply and also shows the
 * user's own earlier comment from getPrepMsg. Four child click ids are registered so the host can
 * handle reply, article title, article cover and whole-row taps.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.MineCommentListBean;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.GlideCircleTransform;
import com.lornerix.wealth.view.RoundTransformation;

import java.util.List;

/**
 * @describe 我的-评论列表适配器
 */
public class MineCommentRecycleAdapter extends BaseQuickAdapter<MineCommentListBean, BaseViewHolder> {

    /**
     * The view fields are reassigned at the start of every convert and refer to the views of the
     * row most recently bound.
     */
    private List<MineCommentListBean> mData;
    private Context context;
    private CircleImageView ivHead;
    private TextView tvName;
    private ImageView ivArticel;
    private TextView tvArticel;
    private TextView replyStatus;
    private TextView tvContent;
    private TextView tvTime;
    private TextView tvReplyContent;
    private TextView ivReply;

    public MineCommentRecycleAdapter(@Nullable List<MineCommentListBean> data, Context context) {
        super(R.layout.item_activity_minecomment_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCommentListBean item) {
        ivHead = helper.getView(R.id.iv_head);
        tvName = helper.getView(R.id.tv_name);
        tvArticel = helper.getView(R.id.tv_articel);
        ivArticel = helper.getView(R.id.iv_article_cover);
        replyStatus = helper.getView(R.id.reply_status);
        tvContent = helper.getView(R.id.tv_content);
        tvTime = helper.getView(R.id.tv_time);
        ivReply = helper.getView(R.id.iv_reply);
        tvReplyContent = helper.getView(R.id.tv_reply_content);
        // Click registration only records ids for the base adapter's child-click dispatch, so it
        // does not depend on the data bound below.
        helper.addOnClickListener(R.id.iv_reply);
        helper.addOnClickListener(R.id.tv_articel);
        helper.addOnClickListener(R.id.iv_article_cover);
        helper.addOnClickListener(R.id.rl_mine_comment);
        // 设置数据
        tvName.setText(item.getReviewerPetName());
        tvContent.setText(item.getContent());
        //判断当前评论是否已读
        if (item.isIsRead()) {
            tvContent.setTextColor(mContext.getResources().getColor(R.color.textblack3));
        } else {
            tvContent.setTextColor(mContext.getResources().getColor(R.color.textblack1));
        }
        tvTime.setText(DateUtil.transSameDayTime(item.getCreateTime()));
        //判断回复内容是否存在
        if (item.getPrepUserId().isEmpty()) {
            // getPrepUserId must not be null, because isEmpty is called on it directly. An empty
            // id labels the row "评论了你" and hides the quoted block. A non-empty id labels it "回复了你"
            // and shows the user's earlier comment.
            replyStatus.setText("评论了你");
            tvReplyContent.setVisibility(View.GONE);
        } else {
            replyStatus.setText("回复了你");
            tvReplyContent.setVisibility(View.VISIBLE);
            tvReplyContent.setText("我的评论：" + item.getPrepMsg());
        }
        // The avatar is loaded with a circular bordered transform. thumbnail(0.5f) first shows a
        // half-size version, and the default head image is used if loading fails.
        Glide.with(context)
                .load(item.getReviewerPersonPic())
                .bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd")))
                .error(R.mipmap.ic_default_person_head_man)
                .thumbnail(0.5f).into(ivHead);
        //判断图片文章是否未空
        if (!item.getArticleImg().isEmpty()) {
            // getArticleImg must not be null, because isEmpty is called on it. A cover URL shows a
            // rounded image and hides the title. An empty URL hides the image and shows the
            // article title text instead, so exactly one of the two is visible.
            Glide.with(context)
                    .load(item.getArticleImg())
                    .bitmapTransform(new RoundTransformation(context, 5))
                    .error(R.mipmap.default_image)
                    .into(ivArticel);
            tvArticel.setVisibility(View.GONE);
            ivArticel.setVisibility(View.VISIBLE);
        } else {
            ivArticel.setVisibility(View.GONE);
            tvArticel.setVisibility(View.VISIBLE);
            tvArticel.setText(item.getArticle());
        }


    }
}
