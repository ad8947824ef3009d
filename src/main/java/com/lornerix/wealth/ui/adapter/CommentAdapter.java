/*
 * Binds GeniusGameComment entries to the comment row, showing name, time, content, like count,
 * grade badge, role labels and a Glide-loaded avatar, with the reply control hidden. Taps on the
 * comment area, reply, like and avatar are registered as child clicks, so the adapter's child
 * click listener handles them and tells them apart by view id. View references live in fields that
 * every bind reassigns, so they point at the last bound row.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.GeniusGameCommentBean;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.Utils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<GeniusGameCommentBean.GeniusGameComment, BaseViewHolder> {
    private Context context;
    private List<GeniusGameCommentBean.GeniusGameComment> mData;

    private TextView tvContent;
    private TextView tvName;
    private TextView tvTime;
    private ImageView tvLv;
    private TextView tvRole;
    private TextView tvRoleGenius;
    private TextView tvReply;
    private ImageView ivHead;
    private TextView tvPraise;
    RelativeLayout rvCommentTwo;

    private int num = 1;

    public CommentAdapter(@Nullable List<GeniusGameCommentBean.GeniusGameComment> data, Context context) {
        super(R.layout.item_comment_adapter, data);
        this.context = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GeniusGameCommentBean.GeniusGameComment item) {
        tvContent = helper.getView(R.id.tv_content);
        tvName = helper.getView(R.id.tv_name);
        tvTime = helper.getView(R.id.tv_time);
        tvLv = helper.getView(R.id.tv_lv);
        tvRole = helper.getView(R.id.tv_role);
        tvRoleGenius = helper.getView(R.id.tv_role_genius);
        tvReply = helper.getView(R.id.tv_reply);
        ivHead = helper.getView(R.id.iv_head);
        tvPraise = helper.getView(R.id.tv_praise);
        // Concatenating "" turns a null name into the text "null" rather than passing null to
        // setText.
        tvName.setText(item.getPetName() + "");
        tvTime.setText(DateUtil.transSameDayTime(item.getCreateTime()));
        tvReply.setVisibility(View.GONE);// 隐藏二级回复

        // The identity type and both role views go to Utils, which decides what these labels show.
        Utils.setUserIdentityType(item.getIdentityType(), tvRoleGenius, tvRole);
        tvContent.setText(item.getContent());
        // Zero likes shows the label "赞" instead of 0; 7 likes shows "7".
        if (item.getLikeCount() > 0) {
            tvPraise.setText(String.valueOf(item.getLikeCount()));
        } else {
            tvPraise.setText("赞");
        }

        // 秘籍等级颜色赋值
        Utils.setGrade(context, tvLv, item.getGrade());
        // The selected state mirrors isCommentState, so state-based drawables or colors on the
        // like view can reflect it.
        tvPraise.setSelected(item.isCommentState());
        // 头像加载
        Glide.with(context).load(item.getHeadPortrait()).error(R.mipmap.ic_default_person_head_man).into(ivHead);

        // Child clicks are registered on every bind, which covers newly created holders.
        helper.addOnClickListener(R.id.rl_comment_two);
        helper.addOnClickListener(R.id.tv_reply);
        helper.addOnClickListener(R.id.tv_praise);
        helper.addOnClickListener(R.id.iv_head);
    }
}
