/*
 * Binds each leaderboard entry. Ranks 1 to 3 show a medal image in place of the number, and lower
 * ranks show the number as text, followed by the name, the current yield as a percentage and a
 * status label. Taps on the row, the go button and the status label are forwarded to the host's
 * item-child click listener.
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
import com.lornerix.wealth.model.bean.RealTimeGameDetailListBean;

import java.util.List;

public class RealTimeGameDetailRecycleAdapter extends BaseQuickAdapter<RealTimeGameDetailListBean, BaseViewHolder> {
    private Context context;
    private List<RealTimeGameDetailListBean> mData;

    public RealTimeGameDetailRecycleAdapter(@Nullable List<RealTimeGameDetailListBean> data, Context context) {
        super(R.layout.item_activity_realtimegamedetail_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RealTimeGameDetailListBean item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_number = helper.getView(R.id.tv_number);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_last_get = helper.getView(R.id.tv_last_get);
        TextView tv_current_get = helper.getView(R.id.tv_current_get);
        TextView view = helper.getView(R.id.tv_go);
        helper.addOnClickListener(R.id.ll_content);
        helper.addOnClickListener(R.id.tv_go);
        helper.addOnClickListener(R.id.tv_last_get);
        helper.getPosition();
        // Each branch sets the visibility of both the medal image and the number, because a
        // recycled row may still carry the state of a different rank.
        Integer ranking = item.getRanking();
        // ranking is unboxed for these comparisons, so a null ranking throws NullPointerException
        // here.
        if (ranking==1){
            iv_head.setVisibility(View.VISIBLE);
            tv_number.setVisibility(View.GONE);
            iv_head.setImageResource(R.mipmap.ic_homerecom_real_range1);
        }else if (ranking==2){
            iv_head.setVisibility(View.VISIBLE);
            tv_number.setVisibility(View.GONE);
            iv_head.setImageResource(R.mipmap.ic_homerecom_real_range2);
        }else if (ranking==3){
            iv_head.setVisibility(View.VISIBLE);
            tv_number.setVisibility(View.GONE);
            iv_head.setImageResource(R.mipmap.ic_homerecom_real_range3);
        }else {
            iv_head.setVisibility(View.GONE);
            tv_number.setVisibility(View.VISIBLE);
            // For example, ranking 7 hides the medal and shows "7".
            tv_number.setText(ranking+"");
        }

        tv_name.setText(item.getPetName());
        // A yield of 12.5 is shown as "12.5%".
        tv_current_get.setText(item.getCurrentYield()+"%");
        // The constant comes first so that a null value compares as false instead of throwing; "0"
        // shows the view label, and anything else, null included, shows the updated label.
        if ("0".equals(item.getUpdateTimet())) {
            tv_last_get.setText("查看");
        } else {
            tv_last_get.setText("已更新");
        }

    }
}
