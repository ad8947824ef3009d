/*
 * Shows suggested article titles with a single row layout. Priced articles get a coin icon after
 * the title through FontUtil, and free ones show the plain title. The divider line above a row is
 * hidden only at the first position, so the list has no line above its top entry.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.ArticleSuggestionBean;
import com.lornerix.wealth.utils.FontUtil;

import java.util.List;

public class ArticelSuggestionAdapter extends BaseQuickAdapter<ArticleSuggestionBean, BaseViewHolder> {
    private Context context;
    private List<ArticleSuggestionBean> mData;
    private TextView tvArticleTitle;

    public ArticelSuggestionAdapter(@Nullable List<ArticleSuggestionBean> data, Context context) {
        super(R.layout.item_articel_suggestion_adapter, data);
        this.context = context;
        mData = data;
    }

    @Override
    public void convert(BaseViewHolder helper, ArticleSuggestionBean item) {
        tvArticleTitle = helper.getView(R.id.tv_article_title);
        View topLine = helper.getView(R.id.top_line);
        if (item.getPrice() > 0) {
            //价格为大于0
            tvArticleTitle.setText(FontUtil.addDrawableRight(context, item.getTitle(), R.drawable.jinbi_xiao));
        } else {
            //免费
            tvArticleTitle.setText(item.getTitle());
        }
        // Both branches set visibility because holders are recycled, so a holder reused at
        // position 0 must lose a line it showed earlier.
        if (helper.getAdapterPosition() == 0) {
            topLine.setVisibility(View.GONE);
        } else {
            topLine.setVisibility(View.VISIBLE);
        }
    }
}
