/*
 * Binds article search results to rows. convert loads the author avatar and sets name, creation
 * time, category and view count. It renders the title plain or, for VIP items, behind an icon
 * span. Only the content area is registered as a child click, so taps on an article reach the
 * host's item-child click listener with the row position.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.HomeRecommendSearchSubFragmentSubArticleBean;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class HomeRecommendSearchSubFragmentArticleAdapter extends BaseQuickAdapter<HomeRecommendSearchSubFragmentSubArticleBean, BaseViewHolder> {

    /**
     * Context for Glide requests and resource lookups; rows are bound with it until the adapter is
     * discarded.
     */
    private Context context;
    private List<HomeRecommendSearchSubFragmentSubArticleBean> mData;

    public HomeRecommendSearchSubFragmentArticleAdapter(@Nullable List<HomeRecommendSearchSubFragmentSubArticleBean> data, Context context) {
        super(R.layout.item_home_recommend_search_sub_article, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendSearchSubFragmentSubArticleBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_time = helper.getView(R.id.tv_time);
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_read_num = helper.getView(R.id.tv_read_num);
        TextView tv_read_type = helper.getView(R.id.tv_read_type);
        //点击事件
        //跳转到文章详情界面
        helper.addOnClickListener(R.id.ll_content);
        // Appending an empty string turns the value into text. The same view is set again near the
        // end of convert, and that later value is the one shown.
        tv_time.setText(item.getCreateTime() + "");

        SpannableString ss;

        ss = new SpannableString(item.getRemark() + " ");

        final int len = ss.length();

        final Drawable d = ContextCompat.getDrawable(mContext, R.mipmap.ic_vip_typeone);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        final ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        ss.setSpan(span, len - 1, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        String vip = item.getVip();
        // Only the exact string "1" marks VIP; null or any other value leads to the plain title.
        if (vip != null && vip.equals("1")) {
            // The leading placeholder character is replaced by the VIP icon
            SpannableString spannableString = new SpannableString("0" + item.getTitle());
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_vip_typeone);
            // The icon size is fixed at 60 by 50 pixels, independent of the font size.
            drawable.setBounds(0, 0, 60, 50);
            ImageSpan imageSpan = new ImageSpan(drawable);
            // The span covers only index 0, the prepended "0", so a title "Gold" shows as the icon
            // followed by "Gold".
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setText(spannableString);
        } else {
            // Plain text replaces any icon span left on a recycled view by a VIP row.
            tv_content.setText(item.getTitle());
        }

        // Glide.with(context) ties the avatar request to that context's lifecycle.
        Glide.with(context).load(item.getHeadPortrait()).into(iv_head);
        tv_name.setText(item.getPetName());
        // This overwrites the time text set earlier in convert, so it decides what the row
        // displays.
        tv_time.setText(item.getCreateTime());
        tv_read_type.setText(item.getTypeName());
        // The view count follows a fixed label, so a count of 25 shows as that label followed by
        // "25".
        tv_read_num.setText("浏览" + item.getBrowseVolume());
    }
}
