/*
 * Binds article rows with an optional rounded cover, title, time, author name and read count.
 * convert fills each row from its ArticleBean. setGeniusInfo hides the author name on all rows,
 * taking effect as rows are bound again. Paid articles get a coin drawable after the title, and
 * isLookColour picks between two title colors.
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
import com.lornerix.wealth.model.bean.ArticleBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.FontUtil;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.RoundTransformation;
import com.lornerix.wealth.view.SelectPopupWindow;
import com.lornerix.wealth.view.XCRoundRectImageView;

import java.util.ArrayList;
import java.util.List;

public class ArticelCommonRecycleAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {
    private Context context;
    /**
     * These view fields are reassigned on each convert, so they only hold the views of the last
     * bound row.
     */
    private CircleImageView ivHead;
    private CircleImageView ivVideoHead;
    private XCRoundRectImageView ivCoverVideo;
    private TextView tvVideoName;
    private TextView tvVideoContent;
    private TextView tvVideoDislike;
    private TextView tvVideoLessonCount, tvArticleTitle;
    private TextView tvVideoMoney;
    private TextView tvVideoTitle;
    private List<ArticleBean> mData;
    private ImageView ivArticleCover;
    private TextView tvTime;
    private TextView tvName;
    private TextView tvReadNum;
    private boolean isGeniusInfo;

    public ArticelCommonRecycleAdapter(@Nullable List<ArticleBean> data, Context context) {
        super(R.layout.item_artical_adapter, data);
        this.context = context;
        mData = data;
    }




    public boolean isGeniusInfo() {
        return isGeniusInfo;
    }

    public void setGeniusInfo(boolean geniusInfo) {
        isGeniusInfo = geniusInfo;
    }

    @Override
    public void convert(BaseViewHolder helper, ArticleBean item) {

        ivArticleCover = helper.getView(R.id.iv_article_cover);
        tvArticleTitle = helper.getView(R.id.tv_article_title);
        tvTime = helper.getView(R.id.tv_time);
        tvName = helper.getView(R.id.tv_name);
        tvReadNum = helper.getView(R.id.tv_read_num);
        TextView tv_video_dislike = (TextView) helper.getView(R.id.tv_video_dislike);
        tv_video_dislike.setVisibility(View.GONE);

        // An empty or null image URL hides the cover; both branches set visibility so recycled
        // rows never show a stale cover.
        if (TextUtils.isEmpty(item.getArticleImg())) {
            ivArticleCover.setVisibility(View.GONE);
        } else {
            ivArticleCover.setVisibility(View.VISIBLE);
            // The URL is trimmed and its corners rounded by RoundTransformation with 5. A
            // thumbnail at 0.2 of full size loads first, and ic_defaut_article replaces a failed
            // load.
            Glide.with(context).load(item.getArticleImg().trim()).bitmapTransform(new RoundTransformation(context, 5)).error(R.mipmap.ic_defaut_article).thumbnail(0.2f).into(ivArticleCover);
        }
        // The read count is followed by 阅读, so 120 becomes 120阅读.
        tvReadNum.setText(item.getBrowseVolume() + "阅读");
        // Slashes become dashes before DateUtil.transSameDayTime formats the time.
        tvTime.setText(DateUtil.transSameDayTime(item.getCreateTime().replace("/", "-")));
        tvName.setText(item.getPetName());
        // setGeniusInfo only changes the flag; rows already on screen change after they are bound
        // again, for example after notifyDataSetChanged.
        if(isGeniusInfo){
            tvName.setVisibility(View.GONE);
        }else{
            tvName.setVisibility(View.VISIBLE);
        }

        // Any price above 0 marks the article as paid, and FontUtil.addDrawableRight appends
        // jinbi_xiao to the title text.
        if (item.getPrice() > 0) {
            tvArticleTitle.setText(FontUtil.addDrawableRight(context,item.getTitle(),R.drawable.jinbi_xiao));
        } else {
            tvArticleTitle.setText(item.getTitle());
        }

        // A true isLookColour selects textblack3 and false selects textblack1; both branches run
        // so recycled rows get the right color.
        if (item.isLookColour()) {
            tvArticleTitle.setTextColor(mContext.getResources().getColor(R.color.textblack3));
        } else {
            tvArticleTitle.setTextColor(mContext.getResources().getColor(R.color.textblack1));

        }

    }

    private void showDelDialog(TextView textView) {
        List<SimpleBean> mData = new ArrayList<>();

        SelectPopupWindow selectPopupWindow = new SelectPopupWindow(mContext, mData, textView);
        selectPopupWindow.setOnPopItemClickListener(new SelectPopupWindow.OnPopItemClickListener() {
            @Override
            public void onItemClick(String typeid) {


            }
        });
    }

}
