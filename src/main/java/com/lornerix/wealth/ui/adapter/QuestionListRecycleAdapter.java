/*
 * Fills one row of item_question_list_adapter for each community question: type, reply count,
 * time, author name or 匿名用户 for anonymous posts, and the title. A priced question's title is
 * followed by a coin icon and the price. Only ll_content is registered as a child click target.
 * The class also declares OnItemClickListenerCus, which the host can store through
 * setOnItemClickListenerCus.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.QuestionListBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.FontUtil;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.SelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class QuestionListRecycleAdapter extends BaseQuickAdapter<QuestionListBean.Question, BaseViewHolder> {
    private Context context;
    private List<QuestionListBean.Question> mData;
    private CircleImageView ivHead;
    private TextView tvArticleTitle;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvReply;
    private TextView tvType;
    private TextView tvVideoLessonCount;


    public QuestionListRecycleAdapter(@Nullable List<QuestionListBean.Question> data, Context context) {
        super(R.layout.item_question_list_adapter, data);
        this.context = context;
        mData = data;
    }

    @Override
    public void convert(final BaseViewHolder helper, QuestionListBean.Question item) {
        tvArticleTitle = helper.getView(R.id.tv_article_title);
        tvTime = helper.getView(R.id.tv_time);
        tvName = helper.getView(R.id.tv_name);
        tvReply = helper.getView(R.id.tv_reply);
        tvType = helper.getView(R.id.tv_type);


        tvType.setText(item.getTypeName());
        // For example, a reply count of 7 shows "7回复".
        tvReply.setText(item.getReplyCount() + "回复");

        tvTime.setText(DateUtil.transSameDayTime(item.getCreateTime()));
        if (item.isAnonym()) {
            tvName.setText("匿名用户");
        } else
            tvName.setText(item.getPetName());
        // The price is parsed as a number; an empty or unparseable price, or zero or less, shows
        // the title alone.
        if (hasPrice(item.getPrice())) {
            tvArticleTitle.setText(item.getTitle());
            // The title is followed by a drawable-right span with empty text, and then by the
            // price in #FEC000 scaled by 13/16 (0.8125). For example, title "Q" with price "5"
            // shows "Q", the coin icon, and a smaller "5".
            CharSequence appa = FontUtil.addDrawableRight(context, R.drawable.jinbi_xiao, "");
            tvArticleTitle.append(appa);
            CharSequence price = FontUtil.addColor("#FEC000", item.getPrice());
            float f = 13f / 16f;
            tvArticleTitle.append(FontUtil.resize(f, price));
        } else {
            tvArticleTitle.setText(item.getTitle());
        }

        helper.addOnClickListener(R.id.ll_content);
    }

    /**
     * The price is parsed with Double.parseDouble, and a NumberFormatException returns false. For
     * example, "2.5" gives true, while "0", "abc" and "" all give false.
     */
    private static boolean hasPrice(String price) {
        try {
            return Double.parseDouble(price) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void showDelDialog(TextView tv_time) {
        final List<SimpleBean> popList = new ArrayList<>();
        final SelectPopupWindow selectPopupWindow = new SelectPopupWindow(mContext,
                popList, tv_time);
        selectPopupWindow.setOnPopItemClickListener(new SelectPopupWindow.OnPopItemClickListener() {
            @Override
            public void onItemClick(String typeid) {
            }
        });
    }

    /**
     * This callback receives only a position. setOnItemClickListenerCus stores it in the public
     * onItemClickListener field.
     */
    public interface OnItemClickListenerCus {
        void onItemClick(int position);
    }

    public OnItemClickListenerCus onItemClickListener;

    public void setOnItemClickListenerCus(OnItemClickListenerCus onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
