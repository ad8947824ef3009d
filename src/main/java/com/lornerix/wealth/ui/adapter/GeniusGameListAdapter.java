/*
 * Binds game list rows: a rounded cover image loaded by Glide, the title, the start and end time,
 * and a status label whose text and colour come from the item's state string. Views are fetched
 * again on every convert call and stored in fields. Taps on the row layout are reported through
 * the base adapter's child-click listener, registered with addOnClickListener.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.GeniusGameListBean;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.RoundTransformation;

import java.util.List;

public class GeniusGameListAdapter extends BaseQuickAdapter<GeniusGameListBean.GeniusGameList,BaseViewHolder>{
    private Context context;
    private List<GeniusGameListBean.GeniusGameList> mData;
    private int num = 1;

    /**
     * Overwritten on each convert call, so these hold whichever row was bound last, not a
     * particular item.
     */
    ImageView ivGameCover;
    TextView tvGameName;
    TextView tvGameStatus;
    TextView tvGameTime;
    TextView tvGameType;

    public GeniusGameListAdapter(@Nullable List<GeniusGameListBean.GeniusGameList> data, Context context) {
        super(R.layout.item_genius_game_list_adpter, data);
        this.context=context;
        this.mData=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GeniusGameListBean.GeniusGameList item) {

        ivGameCover = helper.getView(R.id.iv_game_cover);
        tvGameName = helper.getView(R.id.tv_game_name );
        tvGameStatus = helper.getView(R.id.tv_game_status);
        tvGameTime = helper.getView(R.id.tv_game_time);
        tvGameType = helper.getView(R.id.tv_read_type);
        TextView tv_video_dislike = helper.getView(R.id.tv_video_dislike);
        // Hidden for every row of this list.
        tv_video_dislike.setVisibility(View.GONE);

            // If loading fails, the default article image is shown instead.
            Glide.with(context)
                    .load(item.getImgs())
                    .bitmapTransform(new RoundTransformation(context, 2))
                    .error(R.mipmap.ic_defaut_article) //异常替换图
                    .into(ivGameCover);

        Utils.getBannerHeight(ivGameCover,0,2);
        tvGameName.setText(item.getTitle());
        tvGameTime.setText("时间："+item.getStartTime()+" - "+item.getEndTime());
        // Reset to visible on each bind because the "3" case hides it, and a recycled view would
        // otherwise keep it hidden for a later item.
        tvGameTime.setVisibility(View.VISIBLE);
        // The state is a string code. "1" and "2" share one highlight colour, "3" greys the label
        // and hides the time, and "4" uses red. Any other value leaves the status text and colour
        // as the recycled view already had them.
        switch (item.getState()) {
            case "1":
                tvGameStatus.setText("报名中");
                tvGameStatus.setTextColor(mContext.getResources().getColor(R.color.color_fec000));
                break;
            case "2":
                tvGameStatus.setText("比赛中");
                tvGameStatus.setTextColor(mContext.getResources().getColor(R.color.color_fec000));
                break;
            case "3":
                tvGameStatus.setText("已结束");
                tvGameStatus.setTextColor(mContext.getResources().getColor(R.color.textblack3));
                tvGameTime.setVisibility(View.GONE);
                break;
            case "4":
                tvGameStatus.setText("等待开奖");
                tvGameStatus.setTextColor(mContext.getResources().getColor(R.color.dot_red));
                break;
            default:break;
        }
        helper.addOnClickListener(R.id.rl_layout);
    }
}
