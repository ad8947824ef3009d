/*
 * Shows mixed search results in a list, drawing each SearchResult either as a course card (view
 * type 0) or as an article row (view type 1), and highlights the stored search term in the title
 * of both. convert picks the branch from the holder's view type, fills every view, starts Glide
 * loads with the context given at construction, and ends by calling setSpecifiedTextsColor, which
 * replaces the title with a copy carrying colored spans. For priced articles the coin icon is
 * rebuilt after highlighting, because highlighting resets the title to plain text. The term must
 * be set before rows bind, since setting it does not redraw rows already shown.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.SearchResult;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.FontUtil;
import com.lornerix.wealth.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ArticelSearchAdapter extends BaseMultiItemQuickAdapter<SearchResult, BaseViewHolder> {
    private Context context;
    private List<SearchResult> mData;
    /**
     * Term to highlight in titles; null or empty shows titles without highlighting.
     */
    private String searchContent;
    /**
     * These views belong to the most recently bound article row, because every type-1 bind
     * reassigns them.
     */
    private ImageView ivArticleCover;
    private TextView tvArticleTitle;

    private CircleImageView ivHead;
    private TextView tvTime;
    private TextView tvName;
    private TextView tvReadNum;

    public ArticelSearchAdapter(@Nullable List<SearchResult> data, Context context) {
        super(data);
        // Layouts are keyed by item type: type 1 uses the article row and type 0 the course card.
        addItemType(1, R.layout.item_artical_adapter);
        addItemType(0, R.layout.item_collection_video_adapter);
        this.context = context;
        mData = data;
    }

    @Override
    public void convert(BaseViewHolder helper, SearchResult item) {
        switch (helper.getItemViewType()) {
            case 0:
                TextView tvTitle = helper.getView(R.id.tvTitle);
                TextView tvID = helper.getView(R.id.tvID);
                TextView tvMinutia = helper.getView(R.id.tvMinutia);
                TextView tvContent = helper.getView(R.id.tvContent);
                TextView tvPrice = helper.getView(R.id.tvPrice);
                ImageView ivBackground = helper.getView(R.id.ivBackground);
                ImageView ivIcon = helper.getView(R.id.ivIcon);

                // Zero and negative prices both show the free label; a price of 10 shows "售价 ￥10".
                if (item.getPrice() > 0) {
                    tvPrice.setText("售价 ￥" + item.getPrice());
                } else {
                    tvPrice.setText("免费");
                }

                // Rows are recycled, so an empty summary is cleared here instead of keeping the
                // previous row's text.
                if (!TextUtils.isEmpty(item.getSummary())) {
                    tvContent.setText(item.getSummary());
                } else {
                    tvContent.setText("");
                }
                // This plain title is replaced by the highlighted copy at the end of the branch.
                tvTitle.setText(item.getTitle());
                tvID.setText(item.getPetName());
                // A lesson count of 5 shows "- 5 -".
                tvMinutia.setText("- " + item.getLessonCount() + " -");
                // Loading into a ViewTarget makes the drawable the view's background, not its
                // image content, and ties the load to the view.
                Glide.with(context).load(item.getArticleImg()).fitCenter().into(new ViewTarget<ImageView, GlideDrawable>(ivBackground) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable>
                            glideAnimation) {
                        ivBackground.setBackground(resource);
                    }
                });
                Glide.with(context).load(item.getHeadPortrait()).fitCenter().into(ivIcon);

                // 标题中搜索词高亮
                setSpecifiedTextsColor(tvTitle, item.getTitle(), searchContent);
                break;
            case 1:
                ivArticleCover = helper.getView(R.id.iv_article_cover);
                tvArticleTitle = helper.getView(R.id.tv_article_title);
                ivHead = helper.getView(R.id.iv_head);
                tvTime = helper.getView(R.id.tv_time);
                tvName = helper.getView(R.id.tv_name);
                tvReadNum = helper.getView(R.id.tv_read_num);
                View video = helper.getView(R.id.tv_video_dislike);
                video.setVisibility(View.GONE);
                // With no cover URL the image view is hidden rather than showing a placeholder; it
                // is made visible again for rows that have one.
                if (TextUtils.isEmpty(item.getArticleImg())) {
                    ivArticleCover.setVisibility(View.GONE);
                } else {
                    ivArticleCover.setVisibility(View.VISIBLE);
                    // A 20%-size thumbnail loads first, and a failed load shows the default
                    // article image.
                    Glide.with(context).load(item.getArticleImg())
                            .error(R.mipmap.ic_defaut_article)
                            .thumbnail(0.2f)
                            .into(ivArticleCover);
                }
                // A browse volume of 120 shows "120阅读".
                tvReadNum.setText(item.getBrowseVolume() + "阅读");
                tvTime.setText(DateUtil.transSameDayTime(item.getCreateTime()));
                tvName.setText(item.getPetName());

                // 设置头像
                Glide.with(context)
                        .load(item.getHeadPortrait())
                        .error(R.mipmap.ic_default_person_head_man)
                        .into(ivHead);

                // The coin version is overwritten by the highlighting below and is rebuilt
                // afterwards.
                if (item.getPrice() > 0) {
                    //价格为大于0
                    tvArticleTitle.setText(FontUtil.addDrawableRight(context, item.getTitle(), R.drawable.jinbi_xiao));
                } else {
                    //免费
                    tvArticleTitle.setText(item.getTitle());
                }

                // setTextColor persists through the later setText calls, so this base color stays
                // and highlight spans recolor only the matched characters.
                if (item.isLookColour()) {
                    tvArticleTitle.setTextColor(mContext.getResources().getColor(R.color.textblack3));
                } else {
                    tvArticleTitle.setTextColor(mContext.getResources().getColor(R.color.textblack1));
                }
                // 标题中搜索词高亮
                setSpecifiedTextsColor(tvArticleTitle, item.getTitle(), searchContent);
                // Highlighting set plain text and dropped the coin, so the coin title is built
                // again and the highlight spans are copied onto it.
                if (item.getPrice() > 0) {
                    // 高亮后重新加上金币图标
                    SpannableStringBuilder titleWithCoin = new SpannableStringBuilder(
                            FontUtil.addDrawableRight(context, item.getTitle(), R.drawable.jinbi_xiao));
                    SpannableStringBuilder highlighted = new SpannableStringBuilder(tvArticleTitle.getText());
                    for (ForegroundColorSpan span : highlighted.getSpans(0, highlighted.length(), ForegroundColorSpan.class)) {
                        // Each span keeps the offsets it had in the plain title, so it lands on
                        // the same characters as long as the coin version begins with the
                        // unchanged title.
                        titleWithCoin.setSpan(span, highlighted.getSpanStart(span), highlighted.getSpanEnd(span),
                                highlighted.getSpanFlags(span));
                    }
                    tvArticleTitle.setText(titleWithCoin);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only stores the term; rows show it the next time they bind.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    // 将 text 中所有出现的 specifiedTexts 标成高亮色
    public void setSpecifiedTextsColor(TextView textView, String text, String specifiedTexts) {
        // An empty or null term still sets the text, so callers can rely on this method to fill
        // the title in every case.
        if (TextUtils.isEmpty(specifiedTexts)) {
            textView.setText(text);
            return;
        }
        // Start offsets are collected first and the spans are applied afterwards; the text must be
        // non-null once a term is set.
        List<Integer> sTextsStartList = new ArrayList<>();
        int sTextLength = specifiedTexts.length();
        String temp = text;
        int lengthFront = 0;
        int start;
        // Searches are non-overlapping: for "abcab" and "ab", the first search finds 0, so
        // lengthFront becomes 2 and temp becomes "cab". The next search finds 1 in temp, which is
        // shifted to 3, and then temp becomes "", which ends the loop with starts 0 and 3.
        do {
            start = temp.indexOf(specifiedTexts);
            if (start != -1) {
                start += lengthFront;
                sTextsStartList.add(start);
                lengthFront = start + sTextLength;
                // temp is cut from the full text at lengthFront, which is an absolute offset, so
                // each match found in temp is shifted back by lengthFront.
                temp = text.substring(lengthFront);
            }
        } while (start != -1);
        SpannableStringBuilder styledText = new SpannableStringBuilder(text);
        for (Integer i : sTextsStartList) {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Each span covers [i, i + length); for
            // the example above that gives [0,2) and [3,5).
            styledText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_fec000)),
                    i, i + sTextLength, 33);
        }
        textView.setText(styledText);
    }

}
