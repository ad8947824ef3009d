/*
 * Fills one row of item_question_comment_adapter for each comment on a question: author name,
 * time, grade, identity labels, reply and like counts, avatar and an accept button. Three flags
 * set by the host decide the accept button, checked in this order: isOnetoOne hides it, isAccpet
 * marks only the accepted comment, and isAuthor offers an enabled 采纳 button. The flags are read
 * during each bind, so rows already on screen only change when they are bound again. The comment
 * area, reply, like, accept button and avatar are all child click targets.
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
import com.lornerix.wealth.model.bean.QueastionCommentBean;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.GlideCircleTransform;

import java.util.List;

public class QuestionCommentAdapter extends BaseQuickAdapter<QueastionCommentBean.QuestionComment, BaseViewHolder> {
    private List<QueastionCommentBean.QuestionComment> mData;

    private Context context;
    private int num = 1;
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
    private TextView tvIsPick;

    /**
     * This flag applies only when neither isOnetoOne nor isAccpet is set. In that case rows show
     * an enabled 采纳 button.
     */
    private boolean isAuthor = false;

    public boolean isAuthor() {
        return isAuthor;
    }

    public void setAuthor(boolean author) {
        isAuthor = author;
    }

    /**
     * This flag is checked before isAuthor, so once it is true the author branch is never reached.
     */
    private boolean isAccpet = false;
    /**
     * This flag is read only in the author branch, where it hides the accept button.
     */
    private boolean isInvalidStatus = false;
    /**
     * This flag takes precedence over the other two and hides the accept button on every row.
     */
    private boolean isOnetoOne = false;

    public void setIsAccpet(boolean isAccpet) {
        this.isAccpet = isAccpet;
    }

    public void setInvalidStatus(boolean invalidStatus) {
        isInvalidStatus = invalidStatus;
    }

    public void setOnetoOne(boolean onetoOne) {
        isOnetoOne = onetoOne;
    }

    public QuestionCommentAdapter(@Nullable List<QueastionCommentBean.QuestionComment> data, Context context) {
        super(R.layout.item_question_comment_adapter, data);
        this.context = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueastionCommentBean.QuestionComment item) {

        tvContent = helper.getView(R.id.tv_content);
        rlCommentTwo = helper.getView(R.id.rl_comment_two);
        tvName = helper.getView(R.id.tv_name);
        tvTime = helper.getView(R.id.tv_time);
        tvLv = helper.getView(R.id.tv_lv);
        tvRole = helper.getView(R.id.tv_role);
        tvRoleGenius = helper.getView(R.id.tv_role_genius);
        tvReply = helper.getView(R.id.tv_reply);
        ivHead = helper.getView(R.id.iv_head);
        tvPraise = helper.getView(R.id.tv_praise);
        tvIsPick = helper.getView(R.id.tv_is_pick);

        tvName.setText(item.getPetName());
        tvTime.setText(DateUtil.transSameDayTime(item.getCreateTime()));
        // Utils.setGrade puts the grade onto the tvLv image. Utils.setUserIdentityType gets both
        // role views to fill from the identity type.
        Utils.setGrade(context, tvLv, item.getGrade());
        Utils.setUserIdentityType(item.getIdentityType(), tvRoleGenius, tvRole);
        // For example, a reply count of 4 shows "回复(4)".
        tvReply.setText("回复(" + String.valueOf(item.getReplyCount()) + ")");
        tvPraise.setSelected(item.isLikeState());
        tvContent.setText(item.getContent());
        // The button is made visible first so that each branch below starts from a known state on
        // a recycled holder.
        tvIsPick.setVisibility(View.VISIBLE);
        // A positive count shows the number. Zero or a negative count shows 赞.
        if (item.getSupportCounts() > 0) {
            tvPraise.setText(String.valueOf(item.getSupportCounts()));
        } else {
            tvPraise.setText("赞");
        }
        if (isOnetoOne) {
            tvIsPick.setVisibility(View.GONE);
        } else if (isAccpet) {
            // In accept mode the button is disabled. The accepted comment shows a selected 已采纳 on
            // a pale_yellow background. Every other row hides the button and sets a white
            // background.
            tvIsPick.setEnabled(false);
            if (item.isAcceptState()) {
                tvIsPick.setText("已采纳");
                tvIsPick.setSelected(true);
                rlCommentTwo.setBackgroundColor(context.getResources().getColor(R.color.pale_yellow));
            } else {
                tvIsPick.setVisibility(View.GONE);
                rlCommentTwo.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        } else if (isAuthor) {
            // The button is hidden, but its text and enabled state are still set, so visibility
            // stays GONE while the other properties are updated.
            if (isInvalidStatus) {
                tvIsPick.setVisibility(View.GONE);
            }
            tvIsPick.setText("采纳");
            tvIsPick.setEnabled(true);
        } else {
            tvIsPick.setVisibility(View.GONE);
        }
        // Glide is started with the constructor's context, while the circle transform is given
        // BaseQuickAdapter's mContext. If the avatar fails to load, ic_default_person_head_man is
        // shown.
        Glide.with(context).load(item.getHeadPortrait())
                .bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd"))).
                error(R.mipmap.ic_default_person_head_man).into(ivHead);
        helper.addOnClickListener(R.id.rl_comment_two);
        helper.addOnClickListener(R.id.tv_reply);
        helper.addOnClickListener(R.id.tv_praise);
        helper.addOnClickListener(R.id.tv_is_pick);
        helper.addOnClickListener(R.id.iv_head);
    }
}
