/*
 * Fills each row of the recommended-follow list from a HomeFollowBean. The base adapter inflates
 * item_recommend_attention and calls convert once per shown row with its holder and item. convert
 * reads the row's views from the holder and sets the name and avatar, the territory with a
 * fallback, and the follow label and its selected state. Clicks on the avatar and the follow label
 * are registered on the holder, so the adapter's item-child click listener receives them with the
 * row position.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.HomeFollowListBean;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.GlideCircleTransform;

import java.util.List;

/**
 * home 推荐关注
 */

public class HomeAttentionAdapter extends BaseQuickAdapter<HomeFollowListBean.HomeFollowBean, BaseViewHolder> {
    /**
     * Filled by HomeAttentionAdapter$$ViewBinder when bound; convert looks up its own views from
     * each row's holder instead.
     */
    @Bind(R.id.ivGenius)
    TextView ivGenius;
    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.rl_recommend_attenion)
    RelativeLayout rlRecommendAttenion;
    @Bind(R.id.tv_change_attention)
    TextView tvChangeAttention;
    @Bind(R.id.tv_field)
    TextView tvField;
    @Bind(R.id.tv_name)
    TextView tvName;
    TextView tvTerritory;
    private Context context;
    private List<HomeFollowListBean.HomeFollowBean> mData;

    /**
     * data may be null and goes to the base adapter as the row list; context is kept for the Glide
     * avatar load.
     */
    public HomeAttentionAdapter(@Nullable List<HomeFollowListBean.HomeFollowBean> data, Context context) {
        super(R.layout.item_recommend_attention, data);
        this.context = context;
        this.mData = data;
    }


    @Override
    protected void convert(final BaseViewHolder helper, HomeFollowListBean.HomeFollowBean item) {

        // Views come from the holder on each call because rows are recycled, so every call must
        // reset each value it shows.
        RelativeLayout rlRecommendAttenion = helper.getView(R.id.rl_recommend_attenion);
        CircleImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTerritory = helper.getView(R.id.tv_territory);
        TextView tvChangeAttention = helper.getView(R.id.tv_change_attention);
        if ((helper.getAdapterPosition() & 1) != 0) {
        }
        rlRecommendAttenion.setGravity(Gravity.LEFT);
        tvName.setText(item.getPetName());
        Glide.with(context).load(item.getHeadPortrait())
                .bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd")))
                .error(R.mipmap.ic_default_person_head_man).into(ivHead);
        // A null or empty territory shows the placeholder "暂无" instead of leaving a recycled row's
        // old text.
        if (TextUtils.isEmpty(item.getTerritory())) {
            tvTerritory.setText("暂无");
        } else {
            tvTerritory.setText(item.getTerritory());
        }
        // Both branches set the text and the selected flag, so a reused row never keeps the
        // previous item's follow state.
        if (item.isIsFollow()) {
            tvChangeAttention.setText("已关注");
            tvChangeAttention.setSelected(true);
        } else {
            tvChangeAttention.setText("+关注");
            tvChangeAttention.setSelected(false);
        }

        // Only these two ids report child clicks; the listener gets the position and can look up
        // the bean to follow or open.
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.tv_change_attention);


    }
}
