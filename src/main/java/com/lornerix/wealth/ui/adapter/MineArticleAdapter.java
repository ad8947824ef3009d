/*
 * Binds the user's published articles: the title, an optional cover, an optional read count and
 * the creation time. A coin icon is appended to the title when the price is non-empty and is not
 * the exact string "0". Slashes in createTime are replaced with dashes before
 * DateUtil.transSameDayTime formats it.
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
import com.lornerix.wealth.model.bean.MineArticleBean;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.FontUtil;

import java.util.List;

/**
 * 我发表的文章
 */
public class MineArticleAdapter extends BaseQuickAdapter<MineArticleBean.ListBean, BaseViewHolder> {
    private List<MineArticleBean.ListBean> data;
    private Context context;

    public MineArticleAdapter(Context context, @Nullable List<MineArticleBean.ListBean> data) {
        super(R.layout.item_mine_artical,data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineArticleBean.ListBean listBean) {
        ImageView ivIcon = baseViewHolder.getView(R.id.iv_article_cover);
        TextView tvTime = baseViewHolder.getView(R.id.tvTime);
        TextView tvTile = baseViewHolder.getView(R.id.tv_article_title);
        TextView tvBrowseVolume = baseViewHolder.getView(R.id.tvBrowseVolume);
        CharSequence text="";
        // Only the exact string "0" counts as free. A price of "5" gets the coin icon appended
        // through FontUtil.addDrawableRight, and so would "0.00", because it is not equal to "0".
        if (!TextUtils.isEmpty(listBean.getPrice())&&!listBean.getPrice().equals("0")){
            text = FontUtil.addDrawableRight(context,listBean.getTitle() , R.drawable.jinbi_xiao);
            tvTile.setText(text);
        }else {
            tvTile.setText(listBean.getTitle());
        }


        // An empty image URL hides the cover. Otherwise the cover is shown and shows
        // ic_defaut_article while the image loads.
        if (TextUtils.isEmpty(listBean.getArticleImg())){
            ivIcon.setVisibility(View.GONE);
        }else {
            ivIcon.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(listBean.getArticleImg())
                    .placeholder(R.mipmap.ic_defaut_article)
                    .into(ivIcon);
        }

        //浏览量
        if (!TextUtils.isEmpty(listBean.getBrowseVolume())){
            // For example, a browse volume of "120" renders as "120阅读". An empty value hides the
            // view.
            tvBrowseVolume.setVisibility(View.VISIBLE);
            tvBrowseVolume.setText(listBean.getBrowseVolume()+"阅读");
        }else {
            tvBrowseVolume.setVisibility(View.GONE);
        }
        //时间
        tvTime.setText(DateUtil.transSameDayTime(listBean.getCreateTime().replace("/", "-")));
    }
}
