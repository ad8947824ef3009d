/*
 * Shows one membership-detail record per row, with its type, creation time and a cost column. Rows
 * whose type is the free-claim label show 0. Every other row shows the cost with a leading minus
 * sign, as a deduction.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.MineVipDetailsListBean;

import java.util.List;

public class MineVipDetailRecycleAdapter extends BaseQuickAdapter<MineVipDetailsListBean, BaseViewHolder> {
    private Context context;
    private List<MineVipDetailsListBean> mData;

    public MineVipDetailRecycleAdapter(@Nullable List<MineVipDetailsListBean> data, Context context) {
        super(R.layout.item_activity_minevipdetail_sub_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineVipDetailsListBean item) {
        TextView tv_sub_name = helper.getView(R.id.tv_sub_name);
        TextView tv_sub_time = helper.getView(R.id.tv_sub_time);
        TextView tv_sub_num = helper.getView(R.id.tv_sub_num);

        tv_sub_name.setText(item.getBugType());
        tv_sub_time.setText(item.getCreateTime());
        // The isEmpty guard keeps a null type from reaching equals, so a null or empty type falls
        // through to the cost branch.
        String bugType = item.getBugType();
        if (!TextUtils.isEmpty(bugType) && bugType.equals("免费领取")) {
            tv_sub_num.setText("0");
        } else {
            // For example, a cost of 30 is shown as "-30".
            tv_sub_num.setText("-"+item.getCost());
        }

    }
}
