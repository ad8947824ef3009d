/*
 * Renders each article entry with the author's avatar, name, time, category, view count and title.
 * The title's colour marks it as read or unread, and a VIP flag puts a badge image in front of the
 * title. The badge is drawn by an ImageSpan laid over a placeholder character, so in that case the
 * title is set as a SpannableString; otherwise it is plain text. Taps on the content area and the
 * avatar go to the host's item-child click listener.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.RealTimeArticalListArticalListBean;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class RealTimeArticalListRecycleAdapter extends BaseQuickAdapter<RealTimeArticalListArticalListBean, BaseViewHolder> {
    private Context context;
    private List<RealTimeArticalListArticalListBean> mData;

    public RealTimeArticalListRecycleAdapter(@Nullable List<RealTimeArticalListArticalListBean> data, Context context) {
        super(R.layout.item_realtimearticallist_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RealTimeArticalListArticalListBean item) {

        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_read_num = helper.getView(R.id.tv_read_num);
        TextView tv_read_type = helper.getView(R.id.tv_read_type);

        helper.addOnClickListener(R.id.ll_content);
        helper.addOnClickListener(R.id.iv_head);

        SpannableString ss = new SpannableString(item.getTitle() + " ");
        int len = ss.length();
        Drawable d = ContextCompat.getDrawable(mContext, R.mipmap.ic_vip_typeone);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        ss.setSpan(span, len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.getPosition();
        Glide
                .with(context)
                .load(item.getHeadPortrait())
                .into(iv_head);
        tv_name.setText(item.getPetName());
        tv_time.setText(item.getCreateTime());

        String lookColour = item.getLookColour();
        // Only the exact value "1" gets color_525252; null or any other value gets color_101010.
        if (lookColour != null && lookColour.equals("1")) {//已读
            tv_content.setTextColor(context.getResources().getColor(R.color.color_525252));
        } else {//未读
            tv_content.setTextColor(context.getResources().getColor(R.color.color_101010));
        }

        String vip = item.getVip();
        if (vip != null && vip.equals("1")) {
            // The leading "0" is only a placeholder character: the ImageSpan over index 0 to 1
            // draws the badge in its place, so the view shows the badge followed by the title.
            SpannableString spannableString = new SpannableString("0" + item.getTitle());
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_vip_typeone);
            // Fixed bounds of 60 by 50 pixels give the badge its size; a drawable's bounds start
            // at zero, and an ImageSpan would draw nothing without them.
            drawable.setBounds(0, 0, 60, 50);
            ImageSpan imageSpan = new ImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setText(spannableString);
        } else {
            // Setting plain text here also replaces any badge span left over when a recycled row
            // earlier showed a VIP article.
            tv_content.setText(item.getTitle());
        }
        tv_read_type.setText(item.getTypeName());
        // The count is prefixed with the "views" label, so 120 is shown as 浏览120.
        tv_read_num.setText("浏览" + item.getBrowseVolume());

    }
}
