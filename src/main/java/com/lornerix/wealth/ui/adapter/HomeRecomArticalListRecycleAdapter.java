/*
 * Binds each article of a recommended-article list to one RecyclerView row. BaseQuickAdapter
 * inflates the given row layout and calls convert once per shown position with that position's
 * item. convert loads the author avatar, sets name, time, category and view count, and renders the
 * title with a VIP icon in front when the item's vip flag is "1". Taps on the content area and the
 * avatar are registered as child clicks, so the hosting screen handles them through the adapter's
 * item-child click listener.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.HomeRecomArticalListArticalListBean;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class HomeRecomArticalListRecycleAdapter extends BaseQuickAdapter<HomeRecomArticalListArticalListBean, BaseViewHolder> {

    /**
     * Used for Glide loads and resource lookups, so it must stay valid for as long as rows are
     * being bound.
     */
    private Context context;
    private List<HomeRecomArticalListArticalListBean> mData;

    /**
     * The list becomes the adapter's backing data, so later changes to it show up only after the
     * adapter is notified.
     */
    public HomeRecomArticalListRecycleAdapter(@Nullable List<HomeRecomArticalListArticalListBean> data, Context context) {
        super(R.layout.item_activity_homerecomarticallist_adapter, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeRecomArticalListArticalListBean item) {
        final CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_read_num = helper.getView(R.id.tv_read_num);
        TextView tv_read_type = helper.getView(R.id.tv_read_type);
        // Registering these ids sends taps on them to the item-child click listener together with
        // this row's position.
        helper.addOnClickListener(R.id.ll_content);
        helper.addOnClickListener(R.id.iv_head);
        helper.getPosition();
        Glide.with(context).load(item.getHeadPortrait()).into(iv_head);
        tv_name.setText(item.getPetName());
        tv_time.setText(item.getCreateTime());
        tv_read_type.setText(item.getTypeName());
        tv_read_num.setText("浏览" + item.getBrowseVolume());
        String vip = item.getVip();
        // Only the exact string "1" marks a VIP item; null or any other value falls through to the
        // plain title.
        if (vip != null && vip.equals("1")) {
            // The leading placeholder character is replaced by the VIP icon
            SpannableString spannableString = new SpannableString("0" + item.getTitle());
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_vip_typeone);
            // The icon is drawn at a fixed 60 by 50 pixels, whatever the text size.
            drawable.setBounds(0, 0, 60, 50);
            ImageSpan imageSpan = new ImageSpan(drawable);
            // The span covers index 0 only, the prepended "0", so a title "ABC" becomes "0ABC" and
            // shows as the icon followed by "ABC".
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setText(spannableString);
        } else {
            // Plain text is set here too, which replaces any icon span a recycled row kept from a
            // VIP item.
            tv_content.setText(item.getTitle());
        }
    }
}
