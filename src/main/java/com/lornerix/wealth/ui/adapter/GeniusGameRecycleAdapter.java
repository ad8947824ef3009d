/*
 * Binds ranking rows for game entries: activity name, type, rank, total revenue and total assets,
 * plus an underlined record label. Row taps go through the base adapter's child-click listener on
 * ll_content. A separate OnItemClickListenerCus can be stored through setOnItemClickListenerCus
 * and carries only a position.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.GeniusGameBean;

import java.util.List;

public class GeniusGameRecycleAdapter extends BaseQuickAdapter<GeniusGameBean.ListBean,BaseViewHolder>{

    private Context context;
    private List<GeniusGameBean.ListBean> mData;

    public GeniusGameRecycleAdapter(@Nullable List<GeniusGameBean.ListBean> data, Context context) {
        super(R.layout.item_genius_game_adapter, data);
        this.context=context;
        this.mData=data;
    }

    @Override
    public void convert(BaseViewHolder helper, GeniusGameBean.ListBean item) {
        helper.getPosition();
        TextView gameName = helper.getView(R.id.game_name);
        TextView gameType = helper.getView(R.id.game_type);
        TextView tvRank = helper.getView(R.id.tv_rank);
        TextView tvRate=helper.getView(R.id.tv_rate);
        TextView tvMoney=helper.getView(R.id.tv_money);
        TextView tvRecord=helper.getView(R.id.tvRecord);
        // setFlags replaces every paint flag with the underline flag, which is why anti-aliasing
        // has to be switched back on in the next line.
        tvRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRecord.getPaint().setAntiAlias(true);

        gameName.setText(item.getActivityName());
        gameType.setText(item.getTypeName());
        // Appending an empty string turns the ranking value into text before it is shown.
        tvRank.setText(item.getRanking()+"");
        tvRate.setText(item.getTotalRevenue());
        tvMoney.setText(item.getTotalAssets());

        helper.addOnClickListener(R.id.ll_content);
    }

    public OnItemClickListenerCus onItemClickListener;
    public void setOnItemClickListenerCus(OnItemClickListenerCus onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Passes only the row position, not the item.
     */
    public interface OnItemClickListenerCus {
        void onItemClick(int position);
    }
}
