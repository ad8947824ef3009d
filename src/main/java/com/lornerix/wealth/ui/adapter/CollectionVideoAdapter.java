/*
 * Binds collected video courses to course cards. Each card shows a gold price or a free label, a
 * description, the title with a sold-out icon when it applies, the author with a learner count, a
 * lesson count and a cover image. Every view is set on each bind, so recycled cards never keep the
 * previous course's values.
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
import com.lornerix.wealth.model.bean.CollectionBean;
import com.lornerix.wealth.utils.FontUtil;

import java.util.List;

public class CollectionVideoAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {
    private List<CollectionBean> data;
    private Context context;
    private boolean isBuy;

    public CollectionVideoAdapter(Context context, @Nullable List<CollectionBean> data) {
        super(R.layout.item_wealthclassroom_list, data);
        this.data = data;
        this.context = context;
    }

    /**
     * Only stores the flag; convert here does not read it.
     */
    public void setBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvID = helper.getView(R.id.tvID);
        TextView tvMinutia = helper.getView(R.id.tvMinutia);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        ImageView ivBackground = helper.getView(R.id.ivBackground);
        ImageView ivIcon = helper.getView(R.id.ivIcon);

        // The color is set on every bind so a recycled card always shows the gold price color.
        tvPrice.setTextColor(Color.parseColor("#FEC000"));
        // The price arrives as a string and is parsed only for the comparison, so it must be
        // numeric, because parseDouble throws on null or other text. "12.5" shows "12.5金币" and "0"
        // shows "免费".
        if (Double.parseDouble(item.getPrice()) > 0) {
            tvPrice.setText(item.getPrice() + "金币");
        } else {
            tvPrice.setText("免费");
        }

        // An empty description clears the text so a recycled card does not show the previous
        // course's summary.
        if (!TextUtils.isEmpty(item.getLessonDescribe())) {
            tvContent.setText(item.getLessonDescribe());
        } else {
            tvContent.setText("");
        }
        tvTitle.setText(item.getLessonTitle());
        // An empty string with a right drawable yields just the sold-out icon, which is appended
        // after the title.
        if (item.isSoldOut()) {
            CharSequence yishouqing = FontUtil.addDrawableRight(context, "", R.drawable.ic_soldout);
            tvTitle.append(yishouqing);
        }
        // An author "Lin" with a browse volume of 30 shows "Lin    30人已学".
        tvID.setText(item.getPetName() + "    " + item.getBrowseVolume() + "人已学");
        // A lesson count of 8 shows "- 8小节 -".
        tvMinutia.setText("- " + item.getLessonCount() + "小节 -");
        Glide.with(context).load(item.getLessonImg()).asBitmap().error(R.mipmap.ic_defaut_article).into(ivBackground);
    }
}
