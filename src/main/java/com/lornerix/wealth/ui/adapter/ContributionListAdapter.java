/*
 * Binds one row of a contribution ranking, showing the gold amount, the name, a bitmap avatar and
 * a level badge. Ranks 1–3 replace the rank number with a medal image and a coloured ring. Every
 * branch sets the visibility of the rank text, ring and medal, so a recycled row never shows
 * another rank's decoration.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.ContributionListBean;
import com.lornerix.wealth.utils.Utils;

import java.util.List;

public class ContributionListAdapter extends BaseQuickAdapter<ContributionListBean.ListBean, BaseViewHolder> {
    private Context context;
    private List<ContributionListBean.ListBean> data;

    public ContributionListAdapter(Context context, @Nullable List<ContributionListBean.ListBean> data) {
        super(R.layout.item_contribution_list, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContributionListBean.ListBean item) {
        ImageView ivRanking = helper.getView(R.id.ivRanking);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        ImageView ivLevel = helper.getView(R.id.ivLevel);
        ImageView ivFirst = helper.getView(R.id.ivFirst);
        ImageView ivRing = helper.getView(R.id.ivRing);
        TextView rank = helper.getView(R.id.rank);
        TextView tvName = helper.getView(R.id.tvName);
        TextView gold = helper.getView(R.id.gold);
        gold.setText(item.getGold());
        tvName.setText(item.getPetName());

        // asBitmap loads a still image. There is no placeholder or error image, so a failed load
        // leaves the view with whatever it showed before.
        Glide.with(context).load(item.getHeadPortrait()).asBitmap().into(ivIcon);

        // Ranks 1 to 3 hide the numeric text. Only rank 1 shows ivFirst.
        ivFirst.setVisibility(View.GONE);
        // Each of the top three ranks uses its own pair of medal and ring drawables, numbered to
        // match the rank.
        if (item.getRanking() == 1) {
            rank.setVisibility(View.GONE);
            ivRing.setVisibility(View.VISIBLE);
            ivRanking.setVisibility(View.VISIBLE);
            ivRanking.setImageDrawable(context.getResources().getDrawable(R.drawable.paiming_1));
            ivRing.setBackground(context.getResources().getDrawable(R.drawable.shape_ring1));
            ivFirst.setVisibility(View.VISIBLE);
        } else if (item.getRanking() == 2) {
            rank.setVisibility(View.GONE);
            ivRing.setVisibility(View.VISIBLE);
            ivRanking.setVisibility(View.VISIBLE);
            ivRing.setBackground(context.getResources().getDrawable(R.drawable.shape_ring2));
            ivRanking.setImageDrawable(context.getResources().getDrawable(R.drawable.paiming_2));
        } else if (item.getRanking() == 3) {
            rank.setVisibility(View.GONE);
            ivRing.setVisibility(View.VISIBLE);
            ivRanking.setVisibility(View.VISIBLE);
            ivRing.setBackground(context.getResources().getDrawable(R.drawable.shape_ring3));
            ivRanking.setImageDrawable(context.getResources().getDrawable(R.drawable.paiming_3));
        } else {
            rank.setVisibility(View.VISIBLE);
            rank.setText("" + item.getRanking());
            ivRing.setVisibility(View.INVISIBLE);
            ivRanking.setVisibility(View.INVISIBLE);
        }
        // Uses the base class's mContext rather than the context passed to the constructor.
        Utils.setGrade(mContext, ivLevel, item.getGrade());//等级
    }
}
