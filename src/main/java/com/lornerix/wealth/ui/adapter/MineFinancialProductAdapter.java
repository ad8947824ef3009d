/*
 * Fills one row of item_mine_financial_product for each financial product entry in a
 * BaseQuickAdapter list: release state and time, yield, term and the minimum-purchase line.
 * BaseQuickAdapter calls convert for every row it binds. Taps and long presses on the content_cv
 * card go to the host through the adapter's item-child listeners. The context and data fields only
 * hold the constructor arguments.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.FinancialProductBean;
import com.lornerix.wealth.utils.DateUtil;

import java.util.List;

public class MineFinancialProductAdapter extends BaseQuickAdapter<FinancialProductBean.ListBean, BaseViewHolder> {
    private Context context;
    private List<FinancialProductBean.ListBean> data;

    public MineFinancialProductAdapter(Context context, @Nullable List<FinancialProductBean.ListBean> data) {
        super(R.layout.item_mine_financial_product, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FinancialProductBean.ListBean listBean) {
        // Both registrations are made on every bind, so a recycled holder always sends content_cv
        // taps and long presses to the item-child listeners.
        baseViewHolder.addOnClickListener(R.id.content_cv);
        baseViewHolder.addOnLongClickListener(R.id.content_cv);
        TextView tvYield = baseViewHolder.getView(R.id.tvYield);
        TextView tvYieldTxt = baseViewHolder.getView(R.id.tvYieldTxt);
        TextView tvProductDeadline = baseViewHolder.getView(R.id.tvProductDeadline);
        TextView tvRanks = baseViewHolder.getView(R.id.tvRanks);
        TextView tvReleaseState = baseViewHolder.getView(R.id.tvReleaseState);
        TextView tvReleaseTime = baseViewHolder.getView(R.id.tvReleaseTime);
        // Only the exact string "1" shows 已发布 (published); any other value, including an empty
        // one, shows 已过期 (expired). getReleaseState() must not be null, because equals is called
        // on it.
        if (listBean.getReleaseState().equals("1")) {
            tvReleaseState.setText("已发布");
        } else {
            tvReleaseState.setText("已过期");
        }
        if (!TextUtils.isEmpty(listBean.getCreateTime())) {
            // Slashes become dashes before DateUtil.transSameDayTime formats the time. An empty
            // create time clears tvReleaseTime.
            tvReleaseTime.setText(DateUtil.transSameDayTime(listBean.getCreateTime().replace("/","-")));
        } else {
            tvReleaseTime.setText("");
        }
        tvYield.setText(listBean.getYield());
        tvYieldTxt.setText(listBean.getYieldTxt());
        // For example, a product time of 90 shows "产品期限 90天".
        tvProductDeadline.setText("产品期限 " + listBean.getProductTime() + "天");
        // Price and ranks are joined as given, with three spaces between them. For example, price
        // "1" and ranks "A" show "起购金额1   A".
        tvRanks.setText("起购金额" + listBean.getPrice() + "   " + listBean.getRanks());

    }


}
