/*
 * Binds collected articles to rows showing a cover, title, author name, round avatar, time and
 * read count. Every bind resets each view because rows are recycled. The cover is hidden when
 * there is no image URL. The title gets a coin icon when the article price is positive and a
 * sold-out icon appended when the item is sold out, so a sold-out priced article shows both icons
 * in that order.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.CollectionBean;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.FontUtil;
import com.lornerix.wealth.view.GlideCircleTransform;

import java.util.List;

public class CollectionArtilcelAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {
    private List<CollectionBean> mData;
    private Context context;
    private LinearLayout llDel;
    private LinearLayout contentCv;

    public CollectionArtilcelAdapter(@Nullable List<CollectionBean> data, Context context) {
        super(R.layout.item_collection_artical_adapter, data);
        this.context = context;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean item) {
        ImageView ivArticleCover = helper.getView(R.id.iv_article_cover);
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvArticleTitle = helper.getView(R.id.tv_article_title);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvReadNum = helper.getView(R.id.tv_read_num);
        TextView video = helper.getView(R.id.tv_video_dislike);
        // The dislike control in this row layout is never used in the collection list, so it is
        // hidden on every bind.
        video.setVisibility(View.GONE);
        // Visibility is set in both branches so a recycled row with no cover does not keep an
        // earlier image view visible.
        if (TextUtils.isEmpty(item.getArticleImg())) {
            ivArticleCover.setVisibility(View.GONE);
        } else {
            ivArticleCover.setVisibility(View.VISIBLE);
            // The cover loads as a static bitmap with a 20% thumbnail first, and a failed load
            // shows the default article image.
            Glide.with(context).load(item.getArticleImg())
                    .asBitmap()
                    .error(R.mipmap.ic_defaut_article)
                    .thumbnail(0.2f)
                    .into(ivArticleCover);
        }
        // A browse volume of 45 shows "45阅读".
        tvReadNum.setText(item.getBrowseVolume() + "阅读");
        tvTime.setText(DateUtil.transSameDayTime(item.getCreateTime()));
        tvName.setText(item.getPetName());

        // 设置头像
        Glide.with(context)
                .load(item.getHeadPortrait())
                .error(R.mipmap.ic_default_person_head_man)
                .bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd")))
                .into(ivHead);
        // The price here comes from getArticlePrice; zero or below shows the bare title.
        if (item.getArticlePrice() > 0) {
            tvArticleTitle.setText(FontUtil.addDrawableRight(context, item.getTitle(), R.drawable.jinbi_xiao));
        } else {
            tvArticleTitle.setText(item.getTitle());
        }

        if (item.isSoldOut()) {
            // An empty string with a right drawable yields just the icon, which append adds after
            // whatever title text was set above.
            CharSequence yishouqing = FontUtil.addDrawableRight(context, "", R.drawable.ic_soldout);
            tvArticleTitle.append(yishouqing);
        }
    }

}
