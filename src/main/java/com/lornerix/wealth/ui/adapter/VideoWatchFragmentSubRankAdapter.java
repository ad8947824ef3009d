/*
 * Binds ranking entries: a rank badge whose background depends on the position, plus the user's
 * name, avatar and gold amount. Taps on ll_content go through the library's child-click listener.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.VideoWatchDetailRankListBean;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

/**
 * 类描述： 详情Rank
 */

public class VideoWatchFragmentSubRankAdapter extends BaseQuickAdapter<VideoWatchDetailRankListBean, BaseViewHolder> {

    private Context context;
    private List<VideoWatchDetailRankListBean> mData;

    public VideoWatchFragmentSubRankAdapter(@Nullable List<VideoWatchDetailRankListBean> data, Context context) {
        super(R.layout.item_videowatchfragment_sub_rank, data);
        this.context = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoWatchDetailRankListBean item) {

        TextView tv_rank = helper.getView(R.id.tv_rank);
        TextView tv_name = helper.getView(R.id.tv_name);
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_time = helper.getView(R.id.tv_time);
        helper.addOnClickListener(R.id.ll_content);

        // Ranks 1, 2 and 3 each get their own circle. Any other value, including 0 or a negative
        // number, gets the gray circle.
        int rank = item.getRanking();
        if (rank == 1) {
            tv_rank.setBackgroundResource(R.drawable.shape_circle_red01);
        } else if (rank == 2) {
            tv_rank.setBackgroundResource(R.drawable.shape_circle_orange_teacherlive);
        } else if (rank == 3) {
            tv_rank.setBackgroundResource(R.drawable.shape_circle_yello_integral);
        } else {
            tv_rank.setBackgroundResource(R.drawable.shape_circle_gray01);
        }
        // Appending "" turns the number into text. Passing the int itself to setText would make it
        // be read as a string resource id.
        tv_rank.setText(item.getRanking() + "");
        // A null name would appear as the text "null".
        tv_name.setText(item.getPetName() + "");
        // A gold value of 300 shows as "300金币".
        tv_money.setText(item.getGold()+ "金币");

        // Glide replaces any earlier avatar request on the recycled view.
        Glide.with(context).load(item.getHeadPortrait()).into(iv_head);

    }
}
