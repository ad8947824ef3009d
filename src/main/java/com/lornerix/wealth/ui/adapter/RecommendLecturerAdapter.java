/*
 * Lists recommended lecturers, each with a follow toggle. The toggle flips the bean's attention
 * flag in place and restyles the button directly, without notifying the adapter. Because those
 * flags live in the same bean objects that mData shares with the base adapter, getSelectedList
 * later reads the user's choices by scanning that list. The divider view is hidden on the first
 * row only.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.RecommendLecturerBean;
import com.lornerix.wealth.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐讲师
 */

public class RecommendLecturerAdapter extends BaseQuickAdapter<RecommendLecturerBean, BaseViewHolder> {
    private Context context;
    private List<RecommendLecturerBean> mData;

    public RecommendLecturerAdapter(@Nullable List<RecommendLecturerBean> data, Context context) {
        super(R.layout.item_adapter_recommend_lecturer, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecommendLecturerBean item) {
        // Position 0 hides the divider and every other position shows it; both branches set
        // visibility because the row view may be recycled.
        int pos = helper.getPosition();
        if (pos == 0) {
            helper.getView(R.id.view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }

        CircleImageView head = helper.getView(R.id.iv_head);
        String headUrl = item.getHeadRUrl();
        // A null head URL falls back to the launcher icon as the background.
        if (headUrl == null) {
            head.setBackgroundResource(R.mipmap.ic_launcher);
        }
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_attention_num = helper.getView(R.id.tv_attention_num);
        TextView tv_follow_num = helper.getView(R.id.tv_follow_num);
        final TextView tv_follow = helper.getView(R.id.tv_follow);
        tv_name.setText(item.getName());
        tv_attention_num.setText(item.getAttentionNum() + "");
        tv_follow_num.setText(item.getFollowerNum() + "");
        // Label, background and colour are each chosen from the attention flag here, and they must
        // stay in step with the click handler below, which sets the same three properties for each
        // state.
        tv_follow.setText(item.isAttention() ? "已关注" : "关注");
        tv_follow.setBackgroundResource(item.isAttention() ? R.drawable.btn_recommend_lecturer_yes : R.drawable.btn_recommend_lecturer_no);
        tv_follow.setTextColor(context.getResources().getColor(item.isAttention() ? R.color.black : R.color.colorPrimary));

        // The listener is replaced on every bind and captures this row's item, so a recycled view
        // toggles the bean it currently shows. The change lands on the bean object itself, which
        // is what getSelectedList reads.
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean attention = item.isAttention();
                if (attention) {
                    tv_follow.setText("关注");
                    tv_follow.setBackgroundResource(R.drawable.btn_recommend_lecturer_no);
                    tv_follow.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    item.setAttention(false);
                } else {
                    item.setAttention(true);
                    tv_follow.setText("已关注");
                    tv_follow.setBackgroundResource(R.drawable.btn_recommend_lecturer_yes);
                    tv_follow.setTextColor(context.getResources().getColor(R.color.black));

                }
            }
        });

    }

    /**
     * Returns a new list of the beans whose attention flag is set, in list order; a null or empty
     * mData gives an empty list, never null. For example, with three lecturers where the first and
     * third were toggled on, it returns those two.
     */
    public List<RecommendLecturerBean> getSelectedList(){
        List<RecommendLecturerBean> data=new ArrayList<>();
        if (mData!=null && mData.size()>0) {
            for (RecommendLecturerBean recommendLecturerBean : mData) {
                if (recommendLecturerBean.isAttention()){
                    data.add(recommendLecturerBean);
                }
            }
        }
        return data;
    }
}
