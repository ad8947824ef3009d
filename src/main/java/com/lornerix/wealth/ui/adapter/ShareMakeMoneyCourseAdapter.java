/*
 * Binds each course to a card. The text fields show earnings, price, earner count, type, title,
 * the getPetName value and the lesson count. The cover image is rounded by RoundTransformation,
 * and the avatar is cropped by GlideCircleTransform, given 1 and #dddddd. Only taps on the
 * earnings text are routed to the owner through the child-click listener.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.ShareMakeMoneyBean;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.GlideCircleTransform;
import com.lornerix.wealth.view.RoundTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享赚钱课程Adapter
 */
public class ShareMakeMoneyCourseAdapter extends BaseQuickAdapter<ShareMakeMoneyBean.ListBean, BaseViewHolder> {

    private Context context;
    private List<ShareMakeMoneyBean.ListBean> data;

    public ShareMakeMoneyCourseAdapter(Context context, @Nullable ArrayList<ShareMakeMoneyBean.ListBean> data) {
        super(R.layout.item_share_make_money_course_list, data);
        this.data = data;
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ShareMakeMoneyBean.ListBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvID = helper.getView(R.id.tvID);
        TextView tvMinutia = helper.getView(R.id.tvMinutia);
        TextView tvDistributionPrice = helper.getView(R.id.tvDistributionPrice);//赚钱
        TextView tvPrice = helper.getView(R.id.tvPrice);//售价
        TextView tvDistributionCount = helper.getView(R.id.tvDistributionCount);//已赚人数
        TextView tvTypeName = helper.getView(R.id.tvTypeName);
        ImageView ivBackground = helper.getView(R.id.ivBackground);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // A null or empty distribution price shows a zero amount rather than the bare prefix. For
        // example, "12.5" shows 赚￥12.5.
        tvDistributionPrice.setText(TextUtils.isEmpty(item.getDistributionPrice()) ? "赚￥0" : "赚￥" + item.getDistributionPrice());
        // The price goes through Utils.getDoubleString before the 售价 prefix and the 金币 suffix are
        // added.
        tvPrice.setText("售价：" + Utils.getDoubleString(item.getPrice()) + "金币");
        // The count is joined to the suffix, so 30 shows "30人已赚".
        tvDistributionCount.setText(item.getDistributionCount() + "人已赚");
        tvTypeName.setText(item.getTypeName());
        tvTitle.setText(item.getTitle());
        tvID.setText(item.getPetName());
        // The lesson count is wrapped in dashes, so 6 gives "- 6小节 -".
        tvMinutia.setText("- " + item.getLessonCount() + "小节 -");
        Glide.with(context)
                .load(item.getVideoImg()).bitmapTransform(new RoundTransformation(context, 8)).placeholder(R.mipmap.ic_defaut_article).into(ivBackground);
        // This load passes the base adapter's mContext to the transform, while the cover load uses
        // the constructor's context. Both images use ic_defaut_article as the placeholder.
        Glide.with(context)
                .load(item.getHeadPortrait())
                .placeholder(R.mipmap.ic_defaut_article)
                .bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd"))).into(ivIcon);
        helper.addOnClickListener(R.id.tvDistributionPrice);
    }
}
