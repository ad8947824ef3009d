/*
 * Renders supplements as a vertical timeline in which each row shows its creation time and
 * content. The orange segments above and below each row are toggled by position, so the line
 * starts at the first row and ends at the last. The view fields are reassigned on every bind and
 * hold only the most recently bound row's views.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.QuestionDetail;

import java.util.List;

public class QuestionSupplementAdapter extends BaseQuickAdapter<QuestionDetail.SupplementListBean, BaseViewHolder> {

    private Context context;
    private List<QuestionDetail.SupplementListBean> mData;
    View orangeLineTop;
    View orangeLineBottom;
    TextView tvTime;
    TextView tvArticleTitle;

    public QuestionSupplementAdapter(@Nullable List<QuestionDetail.SupplementListBean> data, Context context) {
        super(R.layout.item_question_supplement, data);
        this.context = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionDetail.SupplementListBean item) {
        orangeLineTop = helper.getView(R.id.orange_line_top);
        orangeLineBottom = helper.getView(R.id.orange_line_bottom);
        tvTime = helper.getView(R.id.tv_time);
        tvArticleTitle = helper.getView(R.id.tv_article_title);
        tvTime.setText(item.getCreateTime());
        tvArticleTitle.setText(item.getContent());
        // With a single row there is nothing to connect, so the whole line container is hidden but
        // still keeps its space.
        if (1 == getItemCount()) {
            helper.getView(R.id.ll_line).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.ll_line).setVisibility(View.VISIBLE);
            // Example with three rows: position 0 hides the top segment, position 2 hides the
            // bottom one, and position 1 keeps both. The VISIBLE branches matter because a
            // recycled row may still carry a segment hidden at an earlier position.
            if (helper.getAdapterPosition() == 0) {
                orangeLineTop.setVisibility(View.GONE);
            } else {
                orangeLineTop.setVisibility(View.VISIBLE);
            }
            if (getItemCount() == helper.getAdapterPosition() + 1) {
                orangeLineBottom.setVisibility(View.GONE);
            } else {
                orangeLineBottom.setVisibility(View.VISIBLE);
            }
        }
    }
}
