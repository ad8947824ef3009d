/*
 * Binds activity-center rows. Each row loads its banner image, shows the name and the start and
 * end times, and picks a state badge from the status code. The first row hides its top divider,
 * and the content area is registered as a child click target for the adapter's listener.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.ActiveCenterListBean;
import com.lornerix.wealth.utils.LoadImgUtil;

import java.util.List;

public class ActiveCenterRecycleAdapter extends BaseQuickAdapter<ActiveCenterListBean,BaseViewHolder> {
    private final Context context;
    private final List<ActiveCenterListBean> mData;

    public ActiveCenterRecycleAdapter(@Nullable List<ActiveCenterListBean> data, Context context) {
        super(R.layout.item_activity_activcenter_adapter, data);
        this.context = context;
        this.mData = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, ActiveCenterListBean item) {
        View view_delivder = helper.getView(R.id.view_delivder);
        ImageView iv_active_state = helper.getView(R.id.iv_active_state);
        ImageView iv_active_bg = helper.getView(R.id.iv_active_bg);
        TextView tv_active_title = helper.getView(R.id.tv_active_title);
        TextView tv_time_start = helper.getView(R.id.tv_time_start);
        TextView tv_time_stop = helper.getView(R.id.tv_time_stop);
        // Taps on ll_content reach the adapter's child click listener, not a listener set on the
        // view here.
        helper.addOnClickListener(R.id.ll_content);
        // Visibility is set in both branches because views are recycled, and a row moving away
        // from position 0 would otherwise keep its divider hidden.
        int position = helper.getPosition();
        if (position == 0){
            view_delivder.setVisibility(View.GONE);
        } else {
            view_delivder.setVisibility(View.VISIBLE);
        }
        LoadImgUtil.setNetImgGlide(context, item.getImgs(),iv_active_bg);
        tv_time_start.setText(item.getStartTimet());
        tv_time_stop.setText(item.getEndTimet());

        tv_active_title.setText(item.getName());
        //活动状态： 0=正在筹备 1=正在报名 2=正在进行 3=正在开奖 4=活动结束
        String statet = item.getStatet();
        // The status must be non-null. Codes other than 0 to 3, such as 4 or an unknown 5, fall
        // through to the ended badge.
        if (statet.equals("2")){
            iv_active_state.setBackgroundResource(R.mipmap.active_center_run);
        }else if (statet.equals("1")){
            iv_active_state.setBackgroundResource(R.mipmap.active_center_baoming);
        }else if (statet.equals("3")){
            iv_active_state.setBackgroundResource(R.mipmap.active_center_openreward);
        }else if (statet.equals("0")){
            iv_active_state.setBackgroundResource(R.mipmap.active_center_choubei);
        }else {
            iv_active_state.setBackgroundResource(R.mipmap.active_center_over);
        }



    }
}
