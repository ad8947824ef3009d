/*
 * Fills item_wealthclassroom_list rows from WealthClassroomListBean.ListBean entries when
 * BaseQuickAdapter calls convert for a row. The price line picks between a free-viewing label and
 * a formatted coin amount. The other text fields take the title, summary, type, author name with
 * view count, and lesson count straight from the bean. Glide loads two images per row: a cropped,
 * rounded cover and a circular avatar. Because rows are recycled, every field is set on every call
 * so nothing is left over from an earlier item.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.WealthClassroomListBean;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.GlideCircleTransform;
import com.lornerix.wealth.view.RoundTransformation;

import java.util.ArrayList;
import java.util.List;

public class WealthClassroomListAdapter extends BaseQuickAdapter<WealthClassroomListBean.ListBean, BaseViewHolder> {
    private List<WealthClassroomListBean.ListBean> data;
    private Context context;


    public WealthClassroomListAdapter(Context context, @Nullable ArrayList<WealthClassroomListBean.ListBean> data) {
        super(R.layout.item_wealthclassroom_list, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WealthClassroomListBean.ListBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvID = helper.getView(R.id.tvID);
        TextView tvMinutia = helper.getView(R.id.tvMinutia);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvTypeName = helper.getView(R.id.tvTypeName);
        ImageView ivBackground = helper.getView(R.id.ivBackground);
        CircleImageView ivIcon = helper.getView(R.id.ivIcon);
        // Only a price exactly equal to zero shows the free label. Any other value goes through
        // Utils.getDoubleString and gets the coin suffix.
        if (item.getPrice() == 0) {
            tvPrice.setText("免费观看");
        } else {
            tvPrice.setText(Utils.getDoubleString(item.getPrice()) + "金币");
        }
        // A null or empty summary clears tvContent.
        if (!TextUtils.isEmpty(item.getSummary())) {
            tvContent.setText(item.getSummary());
        } else {
            // Setting the empty string explicitly is needed because holders are reused, and a
            // recycled row would otherwise keep the previous item's summary.
            tvContent.setText("");
        }
        tvTypeName.setText(item.getTypeName());
        tvTitle.setText(item.getTitle());
        // The name and count are separated by four spaces, so a pet name "X" with 120 views reads
        // "X    120人观看".
        tvID.setText(item.getPetName() + "    " + item.getBrowseVolume() + "人观看");
        tvMinutia.setText("- " + item.getLessonCount() + "小节 -");
        // The cover is first center-cropped to fill the view and then passed through
        // RoundTransformation. dontAnimate stops a fade from replaying when a recycled row is
        // rebound.
        Glide.with(context)
                .load(item.getVideoImg())
                .placeholder(R.mipmap.ic_defaut_article)
                .transform(new CenterCrop(context), new RoundTransformation(context, 5))
                .dontAnimate()
                .into(ivBackground);
        // The avatar falls back to me_img_touxiang when loading fails and is drawn through
        // GlideCircleTransform with the colour #dddddd.
        Glide.with(context).load(item.getHeadPortrait())
                .fitCenter()
                .dontAnimate()
                .dontTransform()
                .error(R.mipmap.me_img_touxiang)
                .bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd")))
                .into(ivIcon);
    }
}
