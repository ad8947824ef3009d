/*
 * Binds lesson rows for a video list: price label, description, type name, title, learner count,
 * lesson count, a cover image and a circular author avatar, with both images loaded by Glide. Text
 * fields are set in both branches of each empty check, so a recycled row never keeps a previous
 * lesson's text. The list given to the constructor goes to the base adapter and is also kept in a
 * field.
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
import com.lornerix.wealth.model.bean.GeniusVideoBean;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class GeniusVideoListAdapter extends BaseQuickAdapter<GeniusVideoBean.ListBean, BaseViewHolder>{

    private List<GeniusVideoBean.ListBean> data;
    private Context context;

    public GeniusVideoListAdapter(Context context, @Nullable ArrayList<GeniusVideoBean.ListBean> data) {
        super(R.layout.item_wealthclassroom_list, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GeniusVideoBean.ListBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvID = helper.getView(R.id.tvID);
        TextView tvMinutia = helper.getView(R.id.tvMinutia);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvTypeName = helper.getView(R.id.tvTypeName);
        ImageView ivBackground = helper.getView(R.id.ivBackground);
        CircleImageView ivIcon = helper.getView(R.id.ivIcon);

        // An exact comparison with zero: a price equal to zero shows the free label, and any other
        // value, negatives included, shows the value with the coin suffix appended by string
        // concatenation.
        if (item.getPrice()==0.00){
            tvPrice.setText("免费");
        }else {
            tvPrice.setText(item.getPrice()+"金币");
        }

        // Description and type name are set only when non-empty. Otherwise those views are
        // cleared.
        if (!TextUtils.isEmpty(item.getLessonDescribe())){
            tvContent.setText(item.getLessonDescribe());
        } else {
            tvContent.setText("");
        }

        if (!TextUtils.isEmpty(item.getTypeName())) {
            tvTypeName.setText(item.getTypeName());
        } else {
            tvTypeName.setText("");
        }

        tvTitle.setText(item.getLessonTitle());
        // An empty or null browse volume shows a count of 0 learners rather than a bare suffix.
        if (TextUtils.isEmpty(item.getBrowseVolume())){
            tvID.setText("0人已学");
        }else {
            tvID.setText(item.getBrowseVolume()+"人已学");
        }
        // The lesson count is wrapped in dashes, so a count of 8 gives "- 8小节 -".
        tvMinutia.setText("- "+item.getLessonCount()+"小节 -");

        // Decoded as a bitmap, with the default article image shown as a placeholder while
        // loading.
        Glide.with(context)
                .load(item.getVideoImg())
                .asBitmap()
                .placeholder(R.mipmap.ic_defaut_article)
                .into(ivBackground);

        // The avatar is drawn through GlideCircleTransform with argument 1 and colour #dddddd; if
        // loading fails, the default article image is shown.
        Glide.with(context)
                .load(item.getHeadPortrait())
                .fitCenter()
                .error(R.mipmap.ic_defaut_article)
                .bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd")))
                .into(ivIcon);

    }
}
