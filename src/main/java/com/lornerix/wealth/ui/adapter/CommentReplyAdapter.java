/*
 * Binds each reply comment into an item_comment_reply row by filling in the author name, time,
 * like count, grade badge, identity labels, avatar and text, then registers the row's tappable
 * views so the host screen's item-child-click listener receives taps on the row, reply, praise,
 * report and avatar. A third-level reply gets a grey "回复<parent name>：" prefix before its darker
 * body text. The view fields are reassigned on every convert call, so between binds they point at
 * the last row bound, not at any particular row.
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
import com.lornerix.wealth.model.bean.CommentSecondary;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.FontUtil;
import com.lornerix.wealth.utils.Utils;

import java.util.List;

public class CommentReplyAdapter extends BaseQuickAdapter<CommentSecondary, BaseViewHolder> {
    RelativeLayout rvCommentTwo;
    /**
     * Like the other view fields, this is overwritten on each bind and should not be read as
     * belonging to a specific position.
     */
    private TextView tvContent;
    private TextView tvName;
    private ImageView ivHead;
    private ImageView tvLv;
    private TextView tvRole;
    private TextView tvRoleGenius;
    private TextView tvTime;
    private TextView tvPraise;
    private TextView tvReply;
    private TextView tvReport;

    private int num = 1;

    private Context context;
    private List<CommentSecondary> mData;

    public CommentReplyAdapter(@Nullable List<CommentSecondary> data, Context context) {
        super(R.layout.item_comment_reply, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void setNewData(@Nullable List<CommentSecondary> data) {
        super.setNewData(data);
        // Forces every visible row to be rebound after the backing list is replaced.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentSecondary item) {
        tvContent = helper.getView(R.id.tv_content);
        tvName = helper.getView(R.id.tv_name);
        tvTime = helper.getView(R.id.tv_time);
        tvLv = helper.getView(R.id.tv_lv);
        tvRole = helper.getView(R.id.tv_role);
        tvRoleGenius = helper.getView(R.id.tv_role_genius);
        tvReply = helper.getView(R.id.tv_reply);
        ivHead = helper.getView(R.id.iv_head);
        tvPraise= helper.getView(R.id.tv_praise);
        // Concatenating with "" means a null pet name shows as the text "null" instead of
        // throwing.
        tvName.setText("" + item.getPetName());
        tvTime.setText(DateUtil.transSameDayTime(item.getCreateTime()));
        tvPraise.setText(String.valueOf(item.getLikeCount()));
        tvReply.setVisibility(View.VISIBLE);
        Utils.setGrade(context, tvLv, item.getGrade());
        Utils.setUserIdentityType(item.getIdentityType(), tvRoleGenius, tvRole);
        // Set on every bind, so a recycled row never keeps the previous reply's liked state.
        tvPraise.setSelected(item.isPrise());
        // If the avatar URL fails to load, the default head image is shown instead.
        Glide.with(context).load(item.getPersonPic()).error(R.mipmap.ic_default_person_head_man).into(ivHead);
        // For a third-level reply the text is built from two coloured spans, "回复<parent>：" in
        // #999999 followed by the content in #666666. Other replies show the plain content.
        if(item.isThird()){
            tvContent.setText(FontUtil.addColor("#999999", "回复"+item.getParentPetName()+"："));
            tvContent.append(FontUtil.addColor("#666666", item.getContent() ));
        }else{
            tvContent.setText( item.getContent());
        }


        // tv_report is registered here even though convert never looks that view up. Taps reach
        // the adapter's item-child-click listener with the view id.
        helper.addOnClickListener(R.id.rl_comment_two);
        helper.addOnClickListener(R.id.tv_reply);
        helper.addOnClickListener(R.id.tv_praise);
        helper.addOnClickListener(R.id.tv_report);
        helper.addOnClickListener(R.id.iv_head);
    }


}
