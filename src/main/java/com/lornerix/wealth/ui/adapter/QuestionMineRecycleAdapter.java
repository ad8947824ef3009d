/*
 * Fills one row of item_question_mine_adapter for each question, and the type string from the
 * constructor decides how the name and target lines read. "0" shows 我向 with the instructor name
 * for one-to-one questions, or 我的社区提问 otherwise. "1" shows the pet name with 向我提问. "2" shows the
 * pet name with 的社区提问. A question with a positive price gets a coin icon and a smaller price after
 * its title.
 */
package com.lornerix.wealth.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.QuestionListBean;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.FontUtil;

import java.util.List;

public class QuestionMineRecycleAdapter extends BaseQuickAdapter<QuestionListBean.Question, BaseViewHolder> {
    private Context context;
    private TextView tvComment;
    private List<QuestionListBean.Question> mData;
    private ImageView ivHead;
    private TextView tvArticleTitle;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tvQuestionTarget;
    private TextView tvType;
    private TextView tvReplyNum;
    private String mineName;
    private String type;

    public QuestionMineRecycleAdapter(@Nullable List<QuestionListBean.Question> data, Context context, String type) {
        super(R.layout.item_question_mine_adapter, data);
        this.context = context;
        mData = data;
        // type must not be null, because convert switches on it and a switch on a null String
        // throws NullPointerException.
        this.type = type;
    }

    @SuppressLint("NewApi")
    @Override
    public void convert(BaseViewHolder helper, QuestionListBean.Question item) {
        tv_name = helper.getView(R.id.tv_name);
        tv_time = helper.getView(R.id.tv_time);
        tvArticleTitle = helper.getView(R.id.tv_article_title);
        tvQuestionTarget = helper.getView(R.id.tv_question_target);
        tvType = helper.getView(R.id.tv_type);
        tvReplyNum = helper.getView(R.id.tv_reply_num);

        tv_time.setText(DateUtil.transSameDayTime(item.getCreateTime()));
        tvArticleTitle.setText(item.getTitle());
        if ("0".equals(type)) {
            if (item.isOneToOne()) {
            } else {

            }
        }

        // A type other than "0", "1" or "2" leaves tv_name and tvQuestionTarget unchanged, so they
        // keep the text of the row the holder showed before.
        switch (type) {
            case "0":
                if (item.isOneToOne()) {
                    tv_name.setText("");
                    tvQuestionTarget.setText("我向");
                    // The instructor name is shown in text_blue and 提问 in textblack3, so the line
                    // reads "我向", then the name, then "提问".
                    tvQuestionTarget.append(FontUtil.addColor(context.getResources().getColor(R.color.text_blue), item.getInstructorName()));
                    tvQuestionTarget.append(FontUtil.addColor(context.getResources().getColor(R.color.textblack3), "提问"));
                } else {
                    tv_name.setText("");
                    tvQuestionTarget.setText("我的社区提问");
                }
                break;

            case "1":
                tv_name.setText(item.getPetName());
                tvQuestionTarget.setText("向我提问");
                break;
            case "2":
                tv_name.setText(item.getPetName());
                tvQuestionTarget.setText("的社区提问");
                break;
        }

        tvType.setText(item.getTypeName());
        tvReplyNum.setText(item.getReplyCount() + "回复");

        // The price is parsed with Float.valueOf, and any exception is caught and ignored, leaving
        // the title alone. A positive price is added after the title set above, scaled by 12/16
        // (0.75), which is smaller than the 13/16 used in QuestionListRecycleAdapter.
        if (!TextUtils.isEmpty(item.getPrice())) {
            try {
                if (Float.valueOf(item.getPrice()) > 0) {
                    CharSequence appa = FontUtil.addDrawableRight(context, R.drawable.jinbi_xiao, "");
                    tvArticleTitle.append(appa);
                    CharSequence price = FontUtil.addColor("#FEC000", item.getPrice());
                    float f = 12f / 16f;
                    tvArticleTitle.append(FontUtil.resize(f, price));
                }
            } catch (Exception e) {

            }

        }
    }
}
