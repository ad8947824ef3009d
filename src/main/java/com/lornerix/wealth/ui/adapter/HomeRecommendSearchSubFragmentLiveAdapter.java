/*
 * Binds live-room search results to rows. Each row shows the host avatar, the host name after a
 * fixed label, the room theme, a live or not-live status icon and a room-type label. Only the
 * content area is registered as a child click, so the host screen handles taps through its
 * item-child click listener.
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
import com.lornerix.wealth.model.bean.HomeRecommendSearchSubFragmentSubLiveBean;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class HomeRecommendSearchSubFragmentLiveAdapter extends BaseQuickAdapter<HomeRecommendSearchSubFragmentSubLiveBean, BaseViewHolder> {

    /**
     * Context used for Glide loads; it must stay valid while rows are bound.
     */
    private Context context;
    private List<HomeRecommendSearchSubFragmentSubLiveBean> mData;

    public HomeRecommendSearchSubFragmentLiveAdapter(@Nullable List<HomeRecommendSearchSubFragmentSubLiveBean> data, Context context) {
        super(R.layout.item_home_recommend_search_sub_live, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendSearchSubFragmentSubLiveBean item) {
        final CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_title = helper.getView(R.id.tv_title);
        ImageView iv_live_status = helper.getView(R.id.iv_live_status);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_live_state = helper.getView(R.id.tv_live_state);
        helper.addOnClickListener(R.id.ll_content);
        // centerCrop scales the avatar to fill the circular view and trims the overflow instead of
        // letterboxing.
        Glide.with(context).load(item.getHeadPortrait()).centerCrop().into(iv_head);
        tv_name.setText("播主：" + item.getInstructorName());
        tv_title.setText(item.getStudioTheme());
        String liveState = item.getLiveState();
        // Only the exact string "1" counts as live; null or any other value shows the not-live
        // icon.
        if (liveState != null && liveState.equals("1")) {
            // The status is set as the background, and both branches set it, so a recycled row
            // always shows the current item's state.
            iv_live_status.setBackgroundResource(R.mipmap.ic_live_yes);
        } else {
            iv_live_status.setBackgroundResource(R.mipmap.ic_live_no);
        }
        String roomType = item.getRoomType();
        // Room type "0" maps to the text label and "1" to the video label; anything else,
        // including null or "2", falls to the on-demand label.
        if (roomType != null && roomType.equals("0")) {
            tv_live_state.setText("文字");
        } else if (roomType != null && roomType.equals("1")) {
            tv_live_state.setText("视频");
        } else {
            tv_live_state.setText("点播");
        }
    }
}
