/*
 * Binds points-detail rows, showing each entry's type, time and score. The score gets the primary
 * colour when it contains a plus sign.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.AccountIntegralListDetailsBean;

import java.util.List;

public class AccountIntegralDetailRecycleAdapter extends BaseQuickAdapter<AccountIntegralListDetailsBean,BaseViewHolder> {

    private final Context context;
    private final List<AccountIntegralListDetailsBean> mData;
    private ColorStateList defaultNumColors;

    public AccountIntegralDetailRecycleAdapter(@Nullable List<AccountIntegralListDetailsBean> data, Context context) {
        super(R.layout.item_activity_accountintegraldetail_sub_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper,AccountIntegralListDetailsBean item) {

        TextView tv_sub_name = helper.getView(R.id.tv_sub_name);
        TextView tv_sub_time = helper.getView(R.id.tv_sub_time);
        TextView tv_sub_num = helper.getView(R.id.tv_sub_num);
        // Taken from the first bound row before any recolouring and kept for the adapter's life,
        // so every row shares one default colour list.
        if (defaultNumColors == null) {
            defaultNumColors = tv_sub_num.getTextColors();
        }
        tv_sub_name.setText(item.getIntegralType());
        tv_sub_time.setText(item.getCreateTime());
        tv_sub_num.setText(item.getIntegralScore());
        // A plus anywhere in the score counts: +10 turns primary and -5 gets the default colours.
        // The score must be non-null.
        if (item.getIntegralScore().contains("+")){
            tv_sub_num.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            tv_sub_num.setTextColor(defaultNumColors);
        }
    }
}
