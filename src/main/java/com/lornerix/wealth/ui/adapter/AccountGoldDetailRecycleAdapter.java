/*
 * Binds gold-detail rows, showing each entry's description, time and amount. The amount gets the
 * primary colour only when the state text is 充值.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.GoldDetailListBean;

import java.util.List;

public class AccountGoldDetailRecycleAdapter extends BaseQuickAdapter<GoldDetailListBean,BaseViewHolder> {

    private final Context context;
    private final List<GoldDetailListBean> mData;

    public AccountGoldDetailRecycleAdapter(@Nullable List<GoldDetailListBean> data, Context context) {
        super(R.layout.item_activity_accountgolddetail_sub_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper,GoldDetailListBean item) {
        TextView tv_sub_name = helper.getView(R.id.tv_sub_name);
        TextView tv_sub_time = helper.getView(R.id.tv_sub_time);
        TextView tv_sub_num = helper.getView(R.id.tv_sub_num);
        // The view's original colours are stored once in its own tag, before any recolouring, so a
        // recycled row can be put back to them.
        if (tv_sub_num.getTag(R.id.tv_sub_num) == null) {
            tv_sub_num.setTag(R.id.tv_sub_num, tv_sub_num.getTextColors());
        }
        tv_sub_name.setText(item.getPlayInDetail());
        tv_sub_time.setText(item.getExceptionalTime());
        String stateID = item.getStateID();//入账详情
        tv_sub_num.setText(item.getExceptionalNumber());
        // This is an exact match on the state text, so the state must be non-null, and any other
        // value restores the colours saved in the tag.
        if (stateID.equals("充值")){
            tv_sub_num.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            tv_sub_num.setTextColor((ColorStateList) tv_sub_num.getTag(R.id.tv_sub_num));
        }

    }
}
