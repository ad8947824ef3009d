/*
 * Binds the replies nested under one video comment, showing each replier's avatar, nickname, text
 * and creation time. VideoWatchFragmentSubIntroduceAdapter creates it and supplies the click
 * listener for its rows.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.VideoWatchDetailCommetListSubListBean;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class VideoWatchCommentSubRecycleAdapter extends BaseQuickAdapter<VideoWatchDetailCommetListSubListBean, BaseViewHolder> {

    private List<VideoWatchDetailCommetListSubListBean> mData;
    private Context context;

    public VideoWatchCommentSubRecycleAdapter(@Nullable List<VideoWatchDetailCommetListSubListBean> data, Context context) {
        super(R.layout.item_videowatchcoment_sub_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoWatchDetailCommetListSubListBean item) {
        helper.getPosition();
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView commentView = helper.getView(R.id.iv_comment2);
        TextView tv_time = helper.getView(R.id.tv_time);
        // Taps on rl_content2 are forwarded to the item-child click listener. The outer comment
        // adapter turns them into a reply event for this reply.
        helper.addOnClickListener(R.id.rl_content2);
        // centerCrop scales the avatar to fill iv_head and crops whatever overflows.
        Glide.with(context).load(item.getReviewerPersonPic()).centerCrop().into(iv_head);
        tv_name.setText(item.getReviewerPetName());
        tv_content.setText(item.getContent());
        tv_time.setText(item.getCreatetime());


    }
}
