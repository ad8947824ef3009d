/*
 * Binds home-page recommended articles to RecyclerView rows. BaseQuickAdapter inflates the row
 * layout and calls convert once per position with the matching item. convert loads the author
 * avatar with Glide and sets author, time, category and view count. It renders the title either
 * plain or, for VIP items, with an icon span in front. Clicks on the avatar and the content area
 * are registered as child clicks, so the host screen handles them through its item-child click
 * listener with the row position.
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
import com.lornerix.wealth.model.bean.HomeRecommendFragmentArticalListBean;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class HomeRecommendArticalRecycleAdapter extends BaseQuickAdapter<HomeRecommendFragmentArticalListBean, BaseViewHolder> {

    /**
     * Context for Glide requests and resource lookups in convert; it must outlive the bound rows.
     */
    private Context context;
    private List<HomeRecommendFragmentArticalListBean> mData;

    public HomeRecommendArticalRecycleAdapter(@Nullable List<HomeRecommendFragmentArticalListBean> data, Context context) {
        super(R.layout.fragment_homerecommend_artical_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendFragmentArticalListBean item) {
        final CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_read_num = helper.getView(R.id.tv_read_num);
        TextView tv_read_type = helper.getView(R.id.tv_read_type);
        // Both ids must exist in the row layout; taps on them reach the host's child-click
        // listener rather than being handled here.
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.ll_content);
        helper.getPosition();
        Glide.with(context).load(item.getHeadPortrait()).into(iv_head);
        tv_name.setText(item.getAuthor());
        tv_time.setText(item.getCreateTime());

        SpannableString ss;

        ss = new SpannableString(item.getTitle() + " ");

        final int len = ss.length();

        final Drawable d = ContextCompat.getDrawable(mContext, R.mipmap.ic_vip_typeone);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        final ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        ss.setSpan(span, len - 1, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        String vip = item.getVip();
        // VIP is the exact string "1"; null, "0" or any other value shows the title without an
        // icon.
        if (vip != null && vip.equals("1")) {
            // The leading placeholder character is replaced by the VIP icon
            SpannableString spannableString = new SpannableString("0" + item.getTitle());
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_vip_typeone);
            // Fixed bounds of 60 by 50 pixels set the icon size independently of the text size.
            drawable.setBounds(0, 0, 60, 50);
            ImageSpan imageSpan = new ImageSpan(drawable);
            // Only index 0 is covered, so for a title "News" the text "0News" displays as the icon
            // followed by "News".
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setText(spannableString);
        } else {
            // Setting plain text also drops a span that a recycled view may still hold from a VIP
            // row.
            tv_content.setText(item.getTitle());
        }

        tv_read_type.setText(item.getTypeName());
        // The view count is appended to a fixed label, so the count is shown as one text run after
        // that label.
        tv_read_num.setText("浏览" + item.getBrowseVolume());

    }
}
