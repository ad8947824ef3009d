/*
 * Binds prediction-round reward rows. Each row shows the period number with the 期 suffix, the
 * date, the prediction count, the deviation range, and the staked and reward points. The result
 * icon comes from states, and the claim area comes from winState and redeem. Only an unclaimed win
 * registers tv_receive as a child click target, so only those taps reach the adapter's child click
 * listener.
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
import com.lornerix.wealth.model.bean.ActivityRewardRecycleListBean;

import java.util.List;

public class ActivityRewardRecycleAdapter extends BaseQuickAdapter<ActivityRewardRecycleListBean,BaseViewHolder> {
    private final Context context;
    private final List<ActivityRewardRecycleListBean> mData;

    public ActivityRewardRecycleAdapter(@Nullable List<ActivityRewardRecycleListBean> data, Context context) {
        super(R.layout.item_activity_reward_adapter, data);
        this.context = context;
        this.mData = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, ActivityRewardRecycleListBean item) {
        View view = helper.getView(R.id.view);
        // The first row hides its top separator, and both branches set visibility because rows are
        // recycled.
        int position = helper.getPosition();
        if (position==0){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }

        TextView tv_receive = helper.getView(R.id.tv_receive);
        ImageView iv_reward = helper.getView(R.id.iv_reward);
        TextView tv_receive_no = helper.getView(R.id.tv_receive_no);
        TextView tv_reward_integral = helper.getView(R.id.tv_reward_integral);
        TextView tv_piancha_range = helper.getView(R.id.tv_piancha_range);
        TextView tv_yazhu_integral = helper.getView(R.id.tv_yazhu_integral);
        TextView tv_yuce_num = helper.getView(R.id.tv_yuce_num);
        TextView tv_reward_num = helper.getView(R.id.tv_reward_num);
        TextView tv_reward_number = helper.getView(R.id.tv_reward_number);
        tv_reward_num.setText(item.getNumber()+"期");
        tv_reward_number.setText(item.getDatats());
        tv_yuce_num.setText(item.getCount());
        tv_piancha_range.setText(item.getDiscrepancy());
        tv_yazhu_integral.setText(item.getIntegral());
        tv_reward_integral.setText(item.getRewardCredits());
        String states = item.getStates(); //开奖结果
        String winState = item.getWinState();//中奖状态，0=未中奖 1=中奖
        String redeem = item.getRedeem(); //奖励领取状态，0=未领取 1=已领取
        //中奖图片
        if (states.equals("1")){
            iv_reward.setBackgroundResource(R.mipmap.ic_activity_reward_up);//大
        }else {
            iv_reward.setBackgroundResource(R.mipmap.ic_activity_reward_down);//小
        }

        // A null winState means the round is not drawn yet. The text and both views' visibility are set here.
        if (winState==null){
            tv_receive.setVisibility(View.VISIBLE);
            tv_receive_no.setVisibility(View.GONE);
            tv_receive.setText("未开奖");
        }else if (winState.equals("1")){
            tv_receive.setVisibility(View.VISIBLE);
            tv_receive_no.setVisibility(View.GONE);
            // 0 means unclaimed: the button gets the active style and becomes a click target. Any
            // other redeem value shows the grey claimed style without a click target.
            if (redeem.equals("0")){
                tv_receive.setText("未领取");
                tv_receive.setTextColor(context.getResources().getColor(R.color.white));
                tv_receive.setBackgroundResource(R.drawable.shape_rectangle_yello02_btn);
                helper.addOnClickListener(R.id.tv_receive);
            }else {
                tv_receive.setText("已经领取了 ");
                tv_receive.setTextColor(context.getResources().getColor(R.color.black));
                tv_receive.setBackgroundResource(R.drawable.shape_rectangle_gray02_btn);
            }
        }else {
            tv_receive.setVisibility(View.GONE);
            tv_receive_no.setVisibility(View.VISIBLE);
        }

   }
}
