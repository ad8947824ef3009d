/*
 * Fills the same item_newinvestment_adapter layout as NewCancastAdapter. Here the yield and its
 * caption are shown exactly as given, and the minimum-purchase line uses the raw price string. The
 * TextView fields are overwritten on every bind, so they only refer to the latest bound row.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.NewInvestmentBean;

import java.util.List;

public class NewInvestmentRecycleAdapter extends BaseQuickAdapter<NewInvestmentBean.ListBean, BaseViewHolder> {
    private List<NewInvestmentBean.ListBean> data;
    private Context context;
    private TextView tvYield;
    private TextView tvYieldTxt;
    private TextView tvProductDeadline;
    private TextView tvRanks;

    public NewInvestmentRecycleAdapter(Context context, @Nullable List<NewInvestmentBean.ListBean> data) {
        super(R.layout.item_newinvestment_adapter, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewInvestmentBean.ListBean item) {

        tvYield = helper.getView(R.id.tvYield);
        tvYieldTxt = helper.getView(R.id.tvYieldTxt);
        tvProductDeadline = helper.getView(R.id.tvProductDeadline);
        tvRanks = helper.getView(R.id.tvRanks);

        tvYield.setText(item.getYield());
        tvYieldTxt.setText(item.getYieldTxt());
        tvProductDeadline.setText("产品期限 " + item.getProductDeadline() + "天");

        // A trailing 万 is removed only so the price can be parsed. Text that still isn't numeric
        // makes parseDouble throw.
        boolean isdot = item.getPrice().contains("万");
        String price;
        if (isdot) {
            price = item.getPrice().replace("万", "");
        } else {
            price = item.getPrice();
        }
        double price1 = Double.parseDouble(price);
        // The price is rounded half up to an int: 0.4 gives 0 and shows only the ranks, while 2.6
        // gives 3.
        int num = (int) (price1 + 0.5);

        if ((num) == 0) {
            tvRanks.setText(item.getRanks());

        } else {
            // The unmodified getPrice() value is shown, so "5万" keeps its unit and "5" stays
            // without one.
            tvRanks.setText("起购金额" + item.getPrice() + "   " + item.getRanks());
        }
    }
}
