/*
 * Binds a ranking list of viewers. Each row shows rank, pet name, gold amount and a round head
 * portrait, and reports ll_content taps through the child-click listener. The rank number picks a
 * background colour so the top three stand out.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.TeacherVideoLiveDetailListBean;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class LiveWatchFragmentSubRankAdapter extends BaseQuickAdapter<TeacherVideoLiveDetailListBean, BaseViewHolder> {

    private Context context;

    private List<TeacherVideoLiveDetailListBean> mData;

    public LiveWatchFragmentSubRankAdapter(@Nullable List<TeacherVideoLiveDetailListBean> data, Context context) {
        super(R.layout.item_livewatchfragment_sub_rank, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherVideoLiveDetailListBean item) {
        TextView tv_rank = (TextView) helper.getView(R.id.tv_rank);
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        CircleImageView iv_head = (CircleImageView) helper.getView(R.id.iv_head);
        TextView tv_money = (TextView) helper.getView(R.id.tv_money);
        helper.addOnClickListener(R.id.ll_content);
        int rank = item.getRanking();
        // Ranks 1, 2 and 3 get their own backgrounds. Any other value, including 0 or a negative
        // number, gets the grey one.
        if (rank == 1) {
            tv_rank.setBackgroundResource(R.drawable.shape_circle_red01);
        } else if (rank == 2) {
            tv_rank.setBackgroundResource(R.drawable.shape_circle_orange_teacherlive);
        } else if (rank == 3) {
            tv_rank.setBackgroundResource(R.drawable.shape_circle_yello_integral);
        } else {
            tv_rank.setBackgroundResource(R.drawable.shape_circle_gray01);
        }
        // The "" + turns the int into a String. Passing the int alone would select
        // TextView.setText(int), which treats the number as a string resource id. A null pet name
        // shows as the text "null".
        tv_rank.setText("" + item.getRanking());
        tv_name.setText("" + item.getPetName());
        // The gold value is shown with a fixed suffix.
        tv_money.setText(item.getGold() + "金币");
        Glide.with(context).load(item.getHeadPortrait()).into(iv_head);
    }
}
