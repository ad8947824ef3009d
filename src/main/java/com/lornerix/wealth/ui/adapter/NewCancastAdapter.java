/*
 * Fills one row of the shared item_newinvestment_adapter layout for each product: yield with a
 * percent sign, term, and a minimum-purchase line, and hides the divider under the last row. The
 * TextView fields are reassigned on every convert call, so they only hold the views of the row
 * bound most recently.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.NewCancastBean;

import java.util.List;

public class NewCancastAdapter extends BaseQuickAdapter<NewCancastBean.ListBean, BaseViewHolder> {
    private List<NewCancastBean.ListBean> data;
    private Context context;
    private TextView tvYield;
    private TextView tvYieldTxt;
    private TextView tvProductDeadline;
    private TextView tvRanks;

    public NewCancastAdapter(Context context, @Nullable List<NewCancastBean.ListBean> data) {
        super(R.layout.item_newinvestment_adapter, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCancastBean.ListBean item) {

        tvYield = helper.getView(R.id.tvYield);
        tvYieldTxt = helper.getView(R.id.tvYieldTxt);
        tvProductDeadline = helper.getView(R.id.tvProductDeadline);
        tvRanks = helper.getView(R.id.tvRanks);
        View line = helper.getView(R.id.line);

        tvYield.setText(item.getYield() + "%");
        tvProductDeadline.setText("产品期限 " + item.getProductDeadline() + "天");

        // The price may end in 万. That unit is removed so the numeric part can be parsed, and any
        // other non-numeric text makes Double.parseDouble throw NumberFormatException.
        boolean isdot = item.getPrice().contains("万");
        String price;
        if (isdot) {
            price = item.getPrice().replace("万", "");
        } else {
            price = item.getPrice();
        }
        double price1 = Double.parseDouble(price);
        // Adding 0.5 and then truncating rounds a non-negative value to the nearest int. So 0.3
        // gives 0 and shows only the ranks, while 0.5 gives 1 and shows the full line.
        int num = (int) (price1 + 0.5);

        if ((num) == 0) {
            tvRanks.setText(item.getRanks() + "");

        } else {
            // The stripped number always gets 万 back. So both "5万" and "5" show "起购金额5万" followed
            // by three spaces and the ranks.
            tvRanks.setText("起购金额" + price + "万" + "   " + item.getRanks());
        }

        // The adapter position is compared with the last index of getData(), so only the final row
        // loses its divider.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }
}
