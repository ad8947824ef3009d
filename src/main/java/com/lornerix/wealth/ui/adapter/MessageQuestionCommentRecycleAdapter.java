/*
 * Binds question-related message rows in a list, choosing one of three layouts by each item's view
 * type. Type 0 shows a reply with an avatar and the reply text. Types 1 and 2 share one layout and
 * show a question line, and only type 1 shows a reply count. After the per-type binding, convert
 * appends a coin icon and the price to the title line when the price parses above zero, then
 * registers the row click. Read state only changes text color, and clicks on the registered child
 * ids are forwarded by the base adapter to the host's child-click listener.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.MessageQuestion;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.FontUtil;
import com.lornerix.wealth.view.GlideCircleTransform;

import java.util.List;

/**
 * @describe 消息-提问评论
 */
public class MessageQuestionCommentRecycleAdapter extends BaseMultiItemQuickAdapter<MessageQuestion, BaseViewHolder> {

    /**
     * mData and context keep the constructor arguments. The view fields below are reassigned in
     * each typed branch of convert, so they point at the views of the row most recently bound.
     */
    private List<MessageQuestion> mData;
    private Context context;
    private TextView tv_name;
    private TextView tvComment;
    private TextView tv_time;
    private TextView tvArticleTitle;
    private TextView tvQuestionTarget;
    private TextView tvType;
    private TextView tvReplyNum;
    private ImageView ivHead;

    /**
     * The base class picks a layout from each item's type, so every MessageQuestion must report
     * type 0, 1 or 2 to match a registered layout. Types 1 and 2 inflate the same layout and are
     * told apart only by the branch in convert.
     */
    public MessageQuestionCommentRecycleAdapter(@Nullable List<MessageQuestion> data, Context context) {
        super(data);
        // item 类型：回复评论 0    向你提问 1    等你来答 2
        addItemType(0, R.layout.item_message_question_comment_adapter);
        addItemType(1, R.layout.item_message_question_to_me);
        addItemType(2, R.layout.item_message_question_to_me);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageQuestion item) {
        // The view type comes from the layout mapping set in the constructor. Each branch looks up
        // its own views before using them, because the field values left by a previous row belong
        // to another view.
        switch (helper.getItemViewType()) {
            case 0://回复评论
                tv_name = helper.getView(R.id.tv_name);
                tv_time = helper.getView(R.id.tv_time);
                tvArticleTitle = helper.getView(R.id.tv_article_title);
                ivHead = helper.getView(R.id.iv_head);
                tvComment = helper.getView(R.id.tv_comment);
                // Loads the avatar with a circular bordered transform and falls back to the
                // default head image if loading fails.
                Glide.with(context).load(item.getHeadPortrait())
                        .bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd")))
                        .error(R.mipmap.ic_default_person_head_man)
                        .into(ivHead);
                tv_name.setText(item.getPetName());
                tv_time.setText(DateUtil.transSameDayTime(item.getCreateTime()));
                tvComment.setText(item.getAnswer());
                tvArticleTitle.setText("回复了你：" + item.getQuestion());
                // The reply button click is registered only in this branch.
                helper.addOnClickListener(R.id.iv_reply);
                // 判断当前评论是读还是未读
                if (item.isIsRead()) {
                    tvComment.setTextColor(mContext.getResources().getColor(R.color.textblack3));
                } else {
                    tvComment.setTextColor(mContext.getResources().getColor(R.color.textblack1));
                }
                break;
            case 1://向你提问
                tv_name = helper.getView(R.id.tv_name);
                tv_time = helper.getView(R.id.tv_time);
                tvArticleTitle = helper.getView(R.id.tv_article_title);
                tvReplyNum = helper.getView(R.id.tv_reply_num);
                tv_name.setText(item.getPetName());
                tv_time.setText(DateUtil.transSameDayTime(item.getCreateTime()));
                tvArticleTitle.setText("向你提问: " + item.getQuestion());
                // For example, an answer count of 3 renders as "回复(3)".
                tvReplyNum.setText("回复(" + item.getAnswerCount() + ")");
                // This is set to VISIBLE explicitly, because case 2 uses the same layout and sets
                // the same view to GONE.
                tvReplyNum.setVisibility(View.VISIBLE);
                if (item.isIsRead()) {
                    tvArticleTitle.setTextColor(mContext.getResources().getColor(R.color.textblack2));
                } else {
                    tvArticleTitle.setTextColor(mContext.getResources().getColor(R.color.textblack1));
                }
                break;
            case 2://等你来答
                tv_name = helper.getView(R.id.tv_name);
                tv_time = helper.getView(R.id.tv_time);
                tvArticleTitle = helper.getView(R.id.tv_article_title);
                tvReplyNum = helper.getView(R.id.tv_reply_num);
                tv_name.setText(item.getPetName());
                tv_time.setText(DateUtil.transSameDayTime(item.getCreateTime()));
                // The question text follows a fixed prefix, and the asker's name is shown
                // separately in tv_name.
                tvArticleTitle.setText("的提问等你来答: " + item.getQuestion());
                tvReplyNum.setVisibility(View.GONE);
                if (item.isIsRead()) {
                    tvArticleTitle.setTextColor(mContext.getResources().getColor(R.color.textblack2));
                } else {
                    tvArticleTitle.setTextColor(mContext.getResources().getColor(R.color.textblack1));
                }
                break;
            default:

                break;
        }
        // Works through the price, for example: "12.5" parses to 12.5 and appends the coin icon
        // and then "12.5" in color_fec000. "10" appends "10.0", because String.valueOf formats the
        // float. "0" or a negative price appends nothing. Null or empty skips parsing, and a
        // non-numeric string throws NumberFormatException.
        if (!TextUtils.isEmpty(item.getPrice())) {
            float money = Float.parseFloat(item.getPrice());
            if (money > 0) {
                // Appending must follow the setText calls in the switch so the icon and price land
                // after the title just set for this row.
                tvArticleTitle.append(FontUtil.addDrawableRight(mContext, "", R.drawable.jinbi_xiao));
                tvArticleTitle.append(FontUtil.addColor(mContext.getResources().getColor(R.color.color_fec000), String.valueOf(money)));
            }
        }

        // The row container click is registered for every item type, after the type-specific
        // bindings.
        helper.addOnClickListener(R.id.ll_message_question);
    }

}
