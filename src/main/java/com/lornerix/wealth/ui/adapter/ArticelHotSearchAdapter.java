/*
 * Shows hot search suggestions as numbered rows with a title and a coin icon for paid items. Each
 * rank is the adapter position plus one, zero-padded to two digits for positions 0 to 8. Position
 * 0 shows 01, position 8 shows 09 and position 9 shows 10. The first row's rank uses textblack21
 * and all others bg_focus.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.ArticleSuggestionBean;

import java.util.List;

public class ArticelHotSearchAdapter extends BaseQuickAdapter<ArticleSuggestionBean, BaseViewHolder> {
    private Context context;
    private TextView tvArticleTitle;
    private List<ArticleSuggestionBean> mData;

    public ArticelHotSearchAdapter(@Nullable List<ArticleSuggestionBean> data, Context context) {
        super(R.layout.item_articel_hot_search_adapter, data);
        this.context = context;
        mData = data;
    }

    @Override
    public void convert(BaseViewHolder helper, ArticleSuggestionBean item) {
        tvArticleTitle = helper.getView(R.id.tv_article_title);
        TextView tvArticleNum = helper.getView(R.id.tv_article_num);
        tvArticleTitle.setText(item.getTitle());
        // A price above 0 puts jinbi_xiao to the right of the title; the else branch clears it so
        // a recycled row does not keep the icon.
        if (item.getPrice() > 0) {
            tvArticleTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.jinbi_xiao, 0);
        } else {
            tvArticleTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // pad single-digit ranks with a leading zero
        if (helper.getAdapterPosition() < 9)
            tvArticleNum.setText("0" + (helper.getAdapterPosition() + 1));
        else
            tvArticleNum.setText(String.valueOf(helper.getAdapterPosition() + 1));

        // Both branches set the color because a recycled view would otherwise keep the first row's
        // color.
        if (helper.getAdapterPosition() == 0) {
            tvArticleNum.setTextColor(context.getResources().getColor(R.color.textblack21));
        } else {
            tvArticleNum.setTextColor(context.getResources().getColor(R.color.bg_focus));
        }

    }
}
