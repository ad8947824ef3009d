/*
 * Shows activity entries with a cover, name, time range and status label, and stands in a single
 * unbound row while there is no data. The num field links the pieces. setNewData sets num to 2 for
 * a non-empty list and to 1 otherwise. getItemCount falls back to num when the base count is zero,
 * and getItemViewType returns 666 for every position while num is 1. onBindViewHolder then skips
 * binding for that type. Since num starts at 1 and only setNewData changes it, rows are bound only
 * after setNewData receives a non-empty list.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.MineActiveCenterBean;
import com.lornerix.wealth.utils.DensityUtil;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.RoundedCornersTransform;

import java.util.List;

public class ActiveCenterListAdapter extends BaseQuickAdapter<MineActiveCenterBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * These view fields are overwritten on every convert call, so they only point at the views of
     * the most recently bound row.
     */
    ImageView ivGameCover;
    TextView tvGameName;
    TextView tvGameStatus;
    TextView tvGameTime;
    TextView tvGameType;
    private List<MineActiveCenterBean.ListBean > mData;
    private int num=1;

    public ActiveCenterListAdapter(@Nullable List<MineActiveCenterBean.ListBean> data, Context context) {
        super(R.layout.item_active_center, data);
        this.context = context;
        mData=data;
    }

    @Override
    public int getItemCount() {
         // With an empty list the base count is 0 and this returns num, which is then 1, giving
         // one row; otherwise the real count is returned.
         return super.getItemCount()>0?super.getItemCount():num;
    }

    @Override
    public int getItemViewType(int position) {
        return  num==1?666:super.getItemViewType(position) ;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Leaving type 666 unbound keeps convert from running with no item behind the position.
        if(holder.getItemViewType()!=666){
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void setNewData(@Nullable List<MineActiveCenterBean.ListBean> data) {
        super.setNewData(data);
        if (data != null && data.size() > 0) {
            num = 2;
        } else {
            num = 1;
        }
        // Redraws every row because the change to num may have switched the view type of all
        // positions.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MineActiveCenterBean.ListBean item) {
         ivGameCover = helper.getView(R.id.iv_game_cover);
         tvGameName = helper.getView(R.id.tv_game_name);
        tvGameStatus = helper.getView(R.id.tv_game_status);
        tvGameTime = helper.getView(R.id.tv_game_time);
        tvGameType = helper.getView(R.id.tv_read_type);
        TextView tv_video_dislike = (TextView) helper.getView(R.id.tv_video_dislike);
        tv_video_dislike.setVisibility(View.GONE);
        tvGameType.setVisibility(View.GONE);


        // The radius is 8 dp converted to pixels for the device's density.
        RoundedCornersTransform corner = new RoundedCornersTransform(mContext, DensityUtil.dip2px(context, 8));
        corner.setNeedCorner(true, true, false, false);
        // Memory and disk caching are both off, so Glide fetches the image again on each bind.
        Glide.with(context)
                .load(item.getImgUrl())
                .asBitmap()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(corner)
                .into(ivGameCover);
        Utils.getBannerHeight(ivGameCover,0,2);
        tvGameName.setText(item.getName());
        tvGameType.setText(item.getMsg());
        // Each slash in the start and end times becomes a dash before the two are joined as start
        // - end.
        tvGameTime.setText("时间：" + item.getStarTime().replace("/", "-") + " - " + item.getEndTime().replace("/", "-"));
        // Status "1" shows in progress in #FEC000. Any other non-empty value shows ended in grey.
        // An empty or null status clears the label.
        if (!TextUtils.isEmpty(item.getStatuBln())) {
            if (item.getStatuBln().equals("1")) {
                tvGameStatus.setText("进行中");
                tvGameStatus.setTextColor(Color.parseColor("#FEC000"));
            } else {
                tvGameStatus.setText("已结束");
                tvGameStatus.setTextColor(Color.parseColor("#999999"));
            }

        } else {
            tvGameStatus.setText("");
        }

        helper.addOnClickListener(R.id.rl_layout);
    }
}
