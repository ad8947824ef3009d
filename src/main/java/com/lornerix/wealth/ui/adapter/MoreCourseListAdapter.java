/*
 * Fills one row of item_wealthclassroom_list for each classroom course: price label, summary,
 * type, title, learner count, lesson count, cover image and a circular avatar. Both images load
 * through Glide with the constructor's context. The avatar's GlideCircleTransform is given
 * BaseQuickAdapter's mContext.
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
import com.lornerix.wealth.model.bean.WealthClassroomListBean;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class MoreCourseListAdapter extends BaseQuickAdapter<WealthClassroomListBean.ListBean, BaseViewHolder> {
    private List<WealthClassroomListBean.ListBean> data;
    private Context context;

    /**
     * The constructor takes an ArrayList, and both the base class and the data field receive it.
     */
    public MoreCourseListAdapter(Context context, @Nullable ArrayList<WealthClassroomListBean.ListBean> data) {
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

        // The comparison with 0.0 is exact. Only a price of exactly zero shows 免费 (free). Any
        // other value, including a negative one, goes through Utils.getDoubleString and gets the
        // 金币 suffix.
        if (item.getPrice() == 0.0) {
            tvPrice.setText("免费");

        } else {
            tvPrice.setText(Utils.getDoubleString(item.getPrice()) + "金币");
        }

        // An empty summary clears tvContent.
        if (!TextUtils.isEmpty(item.getSummary())) {
            tvContent.setText(item.getSummary());
        } else {
            tvContent.setText("");
        }
        tvTypeName.setText(item.getTypeName());
        tvTitle.setText(item.getTitle());
        // For example, a browse volume of 120 shows "120人已学".
        tvID.setText(item.getBrowseVolume() + "人已学");
        // For example, a lesson count of 8 shows "- 8小节 -".
        tvMinutia.setText("- " + item.getLessonCount() + "小节 -");
        // ic_defaut_article appears while the cover loads. No error drawable is set here, unlike
        // the avatar below.
        Glide.with(context).load(item.getVideoImg()).asBitmap()
                .placeholder(R.mipmap.ic_defaut_article).into(ivBackground);

        // If the avatar load fails, ic_defaut_article is shown. The image is cropped by
        // GlideCircleTransform with the arguments 1 and #dddddd.
        Glide.with(context).load(item.getHeadPortrait()).fitCenter()
                .error(R.mipmap.ic_defaut_article).bitmapTransform
                (new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd"))).into(ivIcon);
    }
}
