/*
 * Binds article categories to gallery-style rows. Each row shows the category image, its short
 * name and full name, and an update marker when the category reports new articles. The row at
 * holder position 2 also shows a highlight view, and every other row hides it. Taps on the image
 * are registered as child clicks for the host to handle.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.HomeRecommendArticleAppTypeListBean;
import com.lornerix.wealth.view.RectangleView;

import java.util.List;

public class HomeRecommendIdeaRecycleAdapter extends BaseQuickAdapter<HomeRecommendArticleAppTypeListBean, BaseViewHolder> {

    private Context context;
    private List<HomeRecommendArticleAppTypeListBean> mData;

    public HomeRecommendIdeaRecycleAdapter(@Nullable List<HomeRecommendArticleAppTypeListBean> data,
                                           Context context) {
        super(R.layout.activity_index_gallery_item, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendArticleAppTypeListBean item) {
        // The highlight depends on the holder's position, not on the item, so it follows the third
        // row slot even if the data is reordered.
        final int position = helper.getPosition();
        helper.getView(R.id.view1);

        View id_index_gallery_item_image_light1 = helper.getView(R.id.view2);
        // Both branches set visibility, so a recycled view never keeps a highlight from the
        // position it was last bound to.
        if (position == 2) {
            id_index_gallery_item_image_light1.setVisibility(View.VISIBLE);
        } else {
            id_index_gallery_item_image_light1.setVisibility(View.GONE);
        }

        TextView id_index_gallery_item_text = helper.getView(R.id.id_index_gallery_item_text);
        TextView id_index = helper.getView(R.id.id_index);
        ImageView iv_update = helper.getView(R.id.iv_update);
        RectangleView id_index_gallery_item_image = helper.getView(R.id.id_index_gallery_item_image);

        // asBitmap decodes the image as a still bitmap, so an animated source shows a single
        // frame.
        Glide.with(mContext).
                load(item.getImgUrl())
                .asBitmap()
                .into(id_index_gallery_item_image);
        id_index_gallery_item_text.setText(item.getShortName());
        id_index.setText(item.getName());
        // Registers the image so that taps reach the host's child-click listener with this row's
        // position.
        helper.addOnClickListener(R.id.id_index_gallery_item_image);
        // Show the update marker only when there are new articles
        if ("".equals(item.getArticleCount()) || TextUtils.isEmpty(item.getArticleCount())
                || "0".equals(item.getArticleCount())) {
            // Reached for a null, empty or "0" article count; any other string, such as "3", makes
            // the else branch show the marker.
            iv_update.setVisibility(View.GONE);
        } else {
            iv_update.setVisibility(View.VISIBLE);
        }
    }
}
