/*
 * Binds course cards: a price or free label, summary, type name, learner count, lesson count,
 * cover image and author avatar. An empty text value clears its view, so recycled cards drop stale
 * text. Both a click and a long click are registered on the card container for the host to handle.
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
import com.lornerix.wealth.model.bean.MineCourseListBean;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程
 */
public class MineCourseAdapter extends BaseQuickAdapter<MineCourseListBean.ListBean, BaseViewHolder> {
    private List<MineCourseListBean.ListBean> data;
    private Context context;

    public MineCourseAdapter(Context context, @Nullable ArrayList<MineCourseListBean.ListBean> data) {
        super(R.layout.item_wealthclassroom_list, data);
        this.data = data;
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MineCourseListBean.ListBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvID = helper.getView(R.id.tvID);
        TextView tvMinutia = helper.getView(R.id.tvMinutia);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvTypeName = helper.getView(R.id.tvTypeName);
        ImageView ivBackground = helper.getView(R.id.ivBackground);
        CircleImageView ivIcon = helper.getView(R.id.ivIcon);


        // A price of exactly 0.0 shows "免费". Any other value is concatenated as a number, so 12
        // renders as "12.0金币".
        if (item.getPrice() == 0.0) {
            tvPrice.setText("免费");
        } else {
            tvPrice.setText(item.getPrice() + "金币");
        }
        // Summary, type name and browse count are set only when non-empty. An empty value clears
        // the view.
        if (!TextUtils.isEmpty(item.getSummary())) {
            tvContent.setText(item.getSummary());
        } else {
            tvContent.setText("");
        }
        if (!TextUtils.isEmpty(item.getTypeName())) {
            tvTypeName.setText(item.getTypeName());
        } else {
            tvTypeName.setText("");
        }
        tvTitle.setText(item.getTitle());
        if (!TextUtils.isEmpty(item.getBrowseVolume())) {
            // For example, a browse volume of "35" renders as "35人已学".
            tvID.setText(item.getBrowseVolume() + "人已学");
        } else {
            tvID.setText("");
        }
        // The lesson count is wrapped in dashes, so 8 renders as "- 8小节 -".
        tvMinutia.setText("- " + item.getLessonCount() + "小节 -");
        // The cover is loaded as a bitmap and shows the default article image while loading.
        Glide.with(context).load(item.getVideoImg()).asBitmap().placeholder(R.mipmap.ic_defaut_article).into(ivBackground);
        // The avatar gets the same circular bordered transform as the other lists, with the
        // default article image shown if loading fails.
        Glide.with(context).load(item.getHeadPortrait()).fitCenter().error(R.mipmap.ic_defaut_article)
                .bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd")))
                .into(ivIcon);
        helper.addOnClickListener(R.id.clContent);
        // The same container gets both listeners, so the host can tell a tap from a long press on
        // the card.
        helper.addOnLongClickListener(R.id.clContent);
    }
}
