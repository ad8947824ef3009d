/*
 * Binds each row of the home recommendation list, choosing one of seven ViewStub layouts per item
 * and filling it from a HomeListBean.HomeRecommend. convert switches on the item's variety, and
 * for variety "4" also on liveType. It makes only the chosen stub visible, then finds that
 * layout's views, fills text and colours, and loads images with Glide. It then sets the divider
 * views from isSameType, or from the previous item's variety, and from the row position. The
 * fields only hold views of the row bound most recently. findDislike and findInNearestLayout find
 * a view by searching outward from an anchor, since ids such as tv_video_dislike and iv_live_head
 * may occur in more than one layout. Child-click ids are registered at the end of every bind.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.HomeListBean;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.FontUtil;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.GlideCircleTransform;

import java.util.List;

/**
 * 首页推荐列表适配器
 */

public class HomeListAdapter extends BaseQuickAdapter<HomeListBean.HomeRecommend, BaseViewHolder> {
    /**
     * Caller's context, used with Glide.with and FontUtil; several other calls use the base
     * class's mContext instead.
     */
    private Context context;
    /**
     * Views of the row bound most recently; each convert call reassigns only those its branch
     * needs, so after the next bind they no longer refer to an earlier row.
     */
    private ImageView ivArticleCover;
    private TextView tvArticleTitle, tvTime, tvName, licaiMoneyReturns, licaiAnnualizedReturns, tvVideoLessonCount, tvLicaiTime, tvLicaiDescribe, tvVideoName;
    private TextView tvVideoTitle, tvVideoContent, tvVideoMoney, tvLiveTime, tvLiveType, tvLiveName, tv_live_summary, tvGameTime, tvGameName, tvGameStatus;
    private TextView tvLicaiDislike, tvLiveDislike, tvVideoDislike, tvLiveTittle, tvTypeName, tvReadNum;
    private ImageView ivCoverVideo, ivLiveCover, ivGameCover, tvLiveStatus;
    /**
     * A ViewStub builds its layout the first time it is set VISIBLE, so views inside a stub can be
     * looked up only after that stub has been shown.
     */
    private ViewStub vsArticle, vsVideo, vsLive, vsLiCai, vsGame, vsLiveText, vsMicroinformation;
    private CircleImageView ivHead, ivVideoHead, ivLiveHead;
    private ArticalPictureAdapter articalPictureAdapter;
    /**
     * The same list reference the constructor passes to the base adapter.
     */
    private List<HomeListBean.HomeRecommend> mData;
    public OnItemClickListenerCus onItemClickListener;

    /**
     * Each row is inflated from item_home_list, whose seven ViewStubs convert chooses between.
     */
    public HomeListAdapter(@Nullable List<HomeListBean.HomeRecommend> data, Context context) {
        super(R.layout.item_home_list, data);
        this.context = context;
        mData = data;
    }

    /**
     * Called by the base adapter for every row it binds, including recycled holders, so each
     * branch must reset every stub and divider it uses rather than rely on defaults.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.HomeRecommend item) {
        // The stubs are fetched before the switch because every branch, including default, sets
        // all seven of them.
        vsArticle = helper.getView(R.id.vs_article);
        vsVideo = helper.getView(R.id.vs_video);
        vsLive = helper.getView(R.id.vs_live);
        vsLiCai = helper.getView(R.id.vs_licai);
        vsGame = helper.getView(R.id.vs_game);
        vsLiveText = helper.getView(R.id.vs_live_text);
        vsMicroinformation = helper.getView(R.id.vs_microinformation);
        // The variety is matched as a string, so "1" matches and the integer 1 never could. A null
        // variety throws NullPointerException at the switch. A variety with no case, such as "6",
        // hides every stub.
        switch (item.getVariety()) {
            case "1": {   //文章对象
                // The chosen stub is set VISIBLE before any of its child views are looked up,
                // because a stub's layout does not exist until then. The other six are set GONE so
                // that a recycled holder stops showing the layout of the item it held before.
                vsArticle.setVisibility(View.VISIBLE);
                vsVideo.setVisibility(View.GONE);
                vsLive.setVisibility(View.GONE);
                vsLiCai.setVisibility(View.GONE);
                vsGame.setVisibility(View.GONE);
                vsLiveText.setVisibility(View.GONE);
                vsMicroinformation.setVisibility(View.GONE);
                ivArticleCover = helper.getView(R.id.iv_article_cover);
                // The dislike button searched for outward from the cover, so the match comes from
                // the article layout and forwards its taps to the holder's tv_video_dislike.
                tvVideoDislike = findDislike(helper, ivArticleCover);
                tvArticleTitle = helper.getView(R.id.tv_article_title);
                ivHead = helper.getView(R.id.iv_head);
                tvTime = helper.getView(R.id.tv_time);
                tvName = helper.getView(R.id.tv_name);
                tvReadNum = helper.getView(R.id.tv_read_num);
                View articalLineBg = helper.getView(R.id.articalLineBg);
                View articalLine = helper.getView(R.id.articalLine);
                View artline = helper.getView(R.id.artline);
                artline.setVisibility(View.GONE);
                // An item without an image URL, null or "", drops the cover entirely instead of
                // showing the error placeholder.
                if (TextUtils.isEmpty(item.getVarietyImg())) {
                    ivArticleCover.setVisibility(View.GONE);
                } else {
                    ivArticleCover.setVisibility(View.VISIBLE);
                    // thumbnail(0.2f) makes Glide show a copy at 20% of the target size while the
                    // full image loads; ic_defaut_article replaces a failed load.
                    Glide.with(context)
                            .load(item.getVarietyImg())
                            .error(R.mipmap.ic_defaut_article)
                            .thumbnail(0.2f)
                            .into(ivArticleCover);
                }
                // Read count followed by the label, e.g. a browse volume of 128 gives "128阅读".
                tvReadNum.setText(item.getBrowseVolume() + "阅读");
                tvTime.setText(DateUtil.transSameDayTime(item.getCreateTime()));
                tvName.setText(item.getPetName());
                Glide.with(context)
                        .load(item.getHeadPortrait())
                        .error(R.mipmap.ic_default_person_head_man)
                        .bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd")))
                        .into(ivHead);
                // Only a positive price gets the title passed through FontUtil.addDrawableRight
                // with the jinbi_xiao drawable; a price of 0 or less shows the plain title.
                if (item.getPrice() > 0) {
                    tvArticleTitle.setText(FontUtil.addDrawableRight(context, item.getTitle(), R.drawable.jinbi_xiao));
                } else {
                    tvArticleTitle.setText(item.getTitle());
                }
                // isLookColour picks textblack3 over textblack1 for the title; the live branches
                // use textblack5 as their other colour.
                if (item.isLookColour()) {
                    tvArticleTitle.setTextColor(mContext.getResources().getColor(R.color.textblack3));
                } else {
                    tvArticleTitle.setTextColor(mContext.getResources().getColor(R.color.textblack1));
                }
                articalLineBg.setVisibility(View.GONE);
                // The thick background divider marks a row whose isSameType is false, and the thin
                // line marks one that continues the same type. Both branches set the background,
                // so the GONE just above never survives on its own.
                if (!item.isSameType()) {
                    articalLineBg.setVisibility(View.VISIBLE);
                    articalLine.setVisibility(View.GONE);
                } else {
                    articalLineBg.setVisibility(View.GONE);
                    articalLine.setVisibility(View.VISIBLE);
                }
                // Runs last, so the first row shows no divider whatever isSameType says; e.g.
                // position 0 with isSameType false would otherwise show the background.
                if (helper.getPosition() == 0) {
                    articalLineBg.setVisibility(View.GONE);
                    articalLine.setVisibility(View.GONE);
                }
                break;
            }
            case "7": {   //微资讯对象
                vsArticle.setVisibility(View.GONE);
                vsVideo.setVisibility(View.GONE);
                vsLive.setVisibility(View.GONE);
                vsLiCai.setVisibility(View.GONE);
                vsGame.setVisibility(View.GONE);
                vsLiveText.setVisibility(View.GONE);
                // Micro-information rows use their own layout, with like, follow and withdraw
                // controls that other varieties lack.
                vsMicroinformation.setVisibility(View.VISIBLE);
                // These locals shadow the tvName and tvTime fields, so this branch leaves those
                // fields pointing at whatever an earlier bind put there.
                TextView tvName = helper.getView(R.id.tvName);
                TextView tvAttention = helper.getView(R.id.tvAttention);
                TextView tvWithdraw = helper.getView(R.id.tvWithdraw);
                TextView tvMsg = helper.getView(R.id.tvMsg);
                TextView tv_praise = helper.getView(R.id.tv_praise);
                TextView tvTime = helper.getView(R.id.tvTime);
                ImageView ivImage = helper.getView(R.id.ivImage);
                ImageView ivHeadPhoto = helper.getView(R.id.ivHeadPhoto);
                View microinformationLineBg = helper.getView(R.id.microinformationLineBg);
                View microinformationLine = helper.getView(R.id.microinformationLine);
                View dashLine = helper.getView(R.id.view_dash_line);
                TextView tvRiskTip = helper.getView(R.id.tv_risk_tip);
                // The dashed separator is drawn in a software layer, where a dashed stroke renders
                // as dashes.
                dashLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                tvRiskTip.setText(item.getRiskHint());
                View line = helper.getView(R.id.line);
                line.setVisibility(View.GONE);
                TextView view = helper.getView(R.id.tv_informa_dislike);
                // The poster's name gets the "「观点」" suffix, e.g. a pet name "Li" shows as
                // "Li「观点」".
                tvName.setText(item.getPetName() + "「观点」");
                tvMsg.setText(item.getMsg());
                tvTime.setText(DateUtil.transSameDayTime(item.getCreateTime()));
                Glide.with(mContext)
                        .load(item.getHeadPortrait())
                        .error(R.mipmap.ic_default_person_head_man)
                        .into(ivHeadPhoto);
                microinformationLineBg.setVisibility(View.GONE);
                // Here the divider is chosen by comparing this item's variety with the previous
                // item's, not by isSameType. For example, a previous "1" and this "7" show the
                // background and make the line INVISIBLE, while two "7"s in a row show the line.
                if (helper.getAdapterPosition() != 0) {
                    HomeListBean.HomeRecommend homeRecommend1 = getItem(helper.getAdapterPosition() - 1);
                    if (!TextUtils.equals(item.getVariety(), homeRecommend1.getVariety())) {
                        microinformationLineBg.setVisibility(View.VISIBLE);
                        microinformationLine.setVisibility(View.INVISIBLE);
                    } else {
                        microinformationLineBg.setVisibility(View.GONE);
                        microinformationLine.setVisibility(View.VISIBLE);
                    }
                }

                // The text is set above even when empty, but an empty or null msg hides the view
                // so an image-only post leaves no blank line.
                if (TextUtils.isEmpty(item.getMsg())) {
                    tvMsg.setVisibility(View.GONE);
                } else {
                    tvMsg.setVisibility(View.VISIBLE);
                }

                // Repeats the first-row rule after the neighbour check, which row 0 skips, so the
                // top row never has a divider.
                if (helper.getPosition() == 0) {
                    microinformationLineBg.setVisibility(View.GONE);
                    microinformationLine.setVisibility(View.GONE);
                }

                // A followed poster gets a grey "已关注" on white; otherwise a white "关注" on gold.
                if (item.isConcern()) {
                    tvAttention.setText("已关注");
                    tvAttention.setTextColor(Color.parseColor("#AAAAAA"));
                    tvAttention.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    tvAttention.setText("关注");
                    tvAttention.setTextColor(Color.parseColor("#ffffff"));
                    tvAttention.setBackgroundColor(Color.parseColor("#F1C265"));
                }
                // TextUtils.equals also returns true when both ids are null, so such an item is
                // treated as the user's own post.
                if (TextUtils.equals(item.getUserId(), item.getInstructorId())) {  //本人
                    // On the user's own post, withdraw is offered only while DateUtil.transTimeMM
                    // returns true for createTime; the follow button never appears on it.
                    if (DateUtil.transTimeMM(item.getCreateTime())) {
                        tvWithdraw.setVisibility(View.VISIBLE);
                    } else {
                        tvWithdraw.setVisibility(View.GONE);
                    }
                    tvAttention.setVisibility(View.GONE);
                } else {
                    tvWithdraw.setVisibility(View.GONE);
                    tvAttention.setVisibility(View.VISIBLE);
                }
                // The image view is shown only when the URL is non-empty; no error placeholder is
                // set for it.
                if (!TextUtils.isEmpty(item.getVarietyImg())) {
                    ivImage.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(item.getVarietyImg()).into(ivImage);
                } else {
                    ivImage.setVisibility(View.GONE);
                }
                // A liked post shows the wenzhang_dianzan_hou drawable with #fec000 text;
                // otherwise weizixun_dianzan_qian with #999999.
                if (item.isSupportStatus()) {  //点赞后状态
                    tv_praise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wenzhang_dianzan_hou, 0, 0, 0);
                    tv_praise.setTextColor(Color.parseColor("#fec000"));
                } else {
                    tv_praise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weizixun_dianzan_qian, 0, 0, 0);
                    tv_praise.setTextColor(Color.parseColor("#999999"));
                }
                // A count above zero replaces the label, e.g. 12 shows "12" and 0 shows "赞".
                tv_praise.setText(item.getSupportCount() > 0 ? "" + item.getSupportCount() : "赞");
                break;
            }
            case "2": {//视频 课程
                vsArticle.setVisibility(View.GONE);
                vsVideo.setVisibility(View.VISIBLE);
                vsLive.setVisibility(View.GONE);
                vsLiCai.setVisibility(View.GONE);
                vsGame.setVisibility(View.GONE);
                vsLiveText.setVisibility(View.GONE);
                vsMicroinformation.setVisibility(View.GONE);
                // Video-course rows always load a cover, even for an empty URL, so a missing image
                // shows the ic_defaut_article placeholder.
                ivCoverVideo = helper.getView(R.id.iv_cover_video);
                tvTypeName = helper.getView(R.id.tvTypeName);
                tvVideoLessonCount = helper.getView(R.id.tv_video_lesson_count);
                ivVideoHead = helper.getView(R.id.iv_video_head);
                tvVideoName = helper.getView(R.id.tv_video_name);
                tvVideoMoney = helper.getView(R.id.tv_video_money);
                tvVideoDislike = findDislike(helper, ivCoverVideo);
                tvVideoTitle = helper.getView(R.id.tv_video_title);
                tvVideoContent = helper.getView(R.id.tv_video_content);
                View albumTopLine = helper.getView(R.id.albumTopLine);
                View albumLineBg = helper.getView(R.id.albumLineBg);
                View albumLine = helper.getView(R.id.albumLine);
                albumLine.setVisibility(View.GONE);

                // asBitmap decodes the cover as a single still bitmap, so an animated source shows
                // one frame.
                Glide.with(context)
                        .load(item.getVarietyImg())
                        .asBitmap()
                        .error(R.mipmap.ic_defaut_article)
                        .thumbnail(0.2f)
                        .into(ivCoverVideo);
                tvTypeName.setText(item.getTypeName());
                // Lesson count between dashes, e.g. 12 lessons gives "- 12小节 -".
                tvVideoLessonCount.setText("- " + item.getLessonCount() + "小节 -");
                Glide.with(context).load(item.getHeadPortrait())
                        .bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd")))
                        .error(R.mipmap.ic_default_person_head_man)
                        .into(ivVideoHead);
                tvVideoName.setText(item.getPetName());
                // A positive price shows as coins, e.g. 30 gives "30金币"; 0 or less shows "免费".
                if (item.getPrice() > 0) {
                    tvVideoMoney.setText(item.getPrice() + "金币");
                } else {
                    tvVideoMoney.setText("免费");
                }
                tvVideoTitle.setText(item.getTitle());
                tvVideoContent.setText(item.getSummary());
                if (item.isLookColour()) {
                    tvVideoTitle.setTextColor(mContext.getResources().getColor(R.color.textblack3));
                } else {
                    tvVideoTitle.setTextColor(mContext.getResources().getColor(R.color.textblack1));
                }
                albumLineBg.setVisibility(View.GONE);
                // Same divider rule as the article branch, using albumTopLine as the thin line;
                // albumLine is always hidden above.
                if (!item.isSameType()) {
                    albumLineBg.setVisibility(View.VISIBLE);
                    albumTopLine.setVisibility(View.GONE);
                } else {
                    albumLineBg.setVisibility(View.GONE);
                    albumTopLine.setVisibility(View.VISIBLE);
                }
                if (helper.getPosition() == 0) {
                    albumLineBg.setVisibility(View.GONE);
                    albumTopLine.setVisibility(View.GONE);
                }
                break;
            }
            case "3": {//理财
                vsArticle.setVisibility(View.GONE);
                vsVideo.setVisibility(View.GONE);
                vsLive.setVisibility(View.GONE);
                vsLiCai.setVisibility(View.VISIBLE);
                vsGame.setVisibility(View.GONE);
                vsLiveText.setVisibility(View.GONE);
                vsMicroinformation.setVisibility(View.GONE);
                // Finance rows show text fields only and load no image.
                licaiMoneyReturns = helper.getView(R.id.licai_money_returns);
                licaiAnnualizedReturns = helper.getView(R.id.licai_annualized_returns);
                tvLicaiTime = helper.getView(R.id.tv_licai_time);
                tvLicaiDescribe = helper.getView(R.id.tv_licai_describe);
                // This layout's dislike button is taken straight from the holder rather than
                // through findDislike, so its taps go only to the tv_licai_dislike registration.
                tvVideoDislike = helper.getView(R.id.tv_licai_dislike);
                View financialLineBg = helper.getView(R.id.financialLineBg);
                View licaiTopLine = helper.getView(R.id.licaiTopLine);
                View financialLine = helper.getView(R.id.financialLine);
                financialLine.setVisibility(View.GONE);
                licaiMoneyReturns.setText(item.getYield());
                licaiAnnualizedReturns.setText(item.getYieldTxt());
                // Product term in days, e.g. 90 gives "90天".
                tvLicaiTime.setText(item.getProductTime() + "天");
                tvLicaiDescribe.setText(item.getRisk());
                tvVideoDislike.setVisibility(View.VISIBLE);
                financialLineBg.setVisibility(View.GONE);
                if (!item.isSameType()) {
                    financialLineBg.setVisibility(View.VISIBLE);
                    // Unlike the other branches, this one makes the top line INVISIBLE rather than
                    // GONE, so it still takes up space beside the background divider.
                    licaiTopLine.setVisibility(View.INVISIBLE);
                } else {
                    financialLineBg.setVisibility(View.GONE);
                    licaiTopLine.setVisibility(View.VISIBLE);
                }
                if (helper.getPosition() == 0) {
                    financialLineBg.setVisibility(View.GONE);
                    licaiTopLine.setVisibility(View.GONE);
                }
                break;
            }
            case "4": {//直播
                // Only a liveType of exactly "0" uses the text-live layout; any other value,
                // including null, since the literal is the receiver, uses the video-live layout.
                if ("0".equals(item.getLiveType())) {
                    vsArticle.setVisibility(View.GONE);
                    vsVideo.setVisibility(View.GONE);
                    vsLive.setVisibility(View.GONE);
                    vsLiCai.setVisibility(View.GONE);
                    vsGame.setVisibility(View.GONE);
                    vsMicroinformation.setVisibility(View.GONE);
                    vsLiveText.setVisibility(View.VISIBLE);
                    LinearLayout llRoomStatus = helper.getView(R.id.llRoomStatus);
                    TextView tvTitle = helper.getView(R.id.tvTitle);
                    ImageView tvLock = helper.getView(R.id.tvLock);
                    TextView tvContent = helper.getView(R.id.tvContent);
                    TextView tvName = helper.getView(R.id.tvName_text);
                    TextView tvNumber = helper.getView(R.id.tvNumber);
                    View textLiveLineBg = helper.getView(R.id.textLiveLineBg);
                    View textLiveLine = helper.getView(R.id.textLiveLine);
                    View textLiveTopLine = helper.getView(R.id.textLiveTopLine);
                    // The head view is searched for outward from textLiveLineBg, so if both live
                    // layouts are inflated, the iv_live_head nearest this text-live layout is
                    // used.
                    CircleImageView iv_live_head = findInNearestLayout(textLiveLineBg, R.id.iv_live_head);
                    textLiveLine.setVisibility(View.GONE);

                    tvTitle.setText(item.getTitle());
                    tvContent.setText(item.getAboutInstructor());
                    tvName.setText(item.getPetName());
                    tvName.invalidate();
                    // The ternary covers the whole concatenation: an empty or null count shows a
                    // bare "0", while "15" shows "15人在线".
                    tvNumber.setText(TextUtils.isEmpty(item.getOnLineCount()) ? "0" : item.getOnLineCount() + "人在线");
                    // The status row appears only when liveStatus is exactly "直播中", and inside it
                    // the lock shows only for a room with a password.
                    if (TextUtils.equals("直播中", item.getLiveStatus())) {
                        llRoomStatus.setVisibility(View.VISIBLE);
                        if (item.isHavePwd()) {
                            tvLock.setVisibility(View.VISIBLE);
                        } else {
                            tvLock.setVisibility(View.GONE);
                        }
                    } else {
                        llRoomStatus.setVisibility(View.GONE);
                    }
                    Glide.with(context)
                            .load(item.getHeadPortrait())
                            .bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd")))
                            .error(R.mipmap.ic_default_person_head_man)
                            .into(iv_live_head);
                    // The dislike button nearest the text-live layout, found through findDislike,
                    // which wires it to the holder's tv_video_dislike.
                    tvVideoDislike = findDislike(helper, textLiveLineBg);
                    tvVideoDislike.setVisibility(View.VISIBLE);
                    textLiveLineBg.setVisibility(View.GONE);
                    if (!item.isSameType()) {
                        textLiveLineBg.setVisibility(View.VISIBLE);
                        textLiveTopLine.setVisibility(View.GONE);
                    } else {
                        textLiveLineBg.setVisibility(View.GONE);
                        textLiveTopLine.setVisibility(View.VISIBLE);
                    }
                    if (helper.getPosition() == 0) {
                        textLiveLineBg.setVisibility(View.GONE);
                        textLiveTopLine.setVisibility(View.GONE);
                    }
                    // isLookColour greys both title and summary with textblack3; otherwise both
                    // use textblack5.
                    if (item.isLookColour()) {
                        tvTitle.setTextColor(mContext.getResources().getColor(R.color.textblack3));
                        tvContent.setTextColor(mContext.getResources().getColor(R.color.textblack3));
                    } else {
                        tvTitle.setTextColor(mContext.getResources().getColor(R.color.textblack5));
                        tvContent.setTextColor(mContext.getResources().getColor(R.color.textblack5));
                    }
                } else {
                    // Video-live layout, for any liveType other than "0".
                    vsArticle.setVisibility(View.GONE);
                    vsVideo.setVisibility(View.GONE);
                    vsLive.setVisibility(View.VISIBLE);
                    vsLiCai.setVisibility(View.GONE);
                    vsGame.setVisibility(View.GONE);
                    vsLiveText.setVisibility(View.GONE);
                    vsMicroinformation.setVisibility(View.GONE);
                    ivLiveCover = helper.getView(R.id.iv_live_cover);
                    tvLiveType = helper.getView(R.id.tv_live_type);
                    tvLiveStatus = helper.getView(R.id.tv_live_status);
                    tvLiveTittle = helper.getView(R.id.tv_live_tittle);
                    // Found by searching outward from the cover, so this picks the iv_live_head
                    // within the video-live layout.
                    ivLiveHead = findInNearestLayout(ivLiveCover, R.id.iv_live_head);
                    tvLiveName = helper.getView(R.id.tv_live_name);
                    // Taken straight from the holder, so these taps go only to the tv_live_dislike
                    // registration.
                    tvVideoDislike = helper.getView(R.id.tv_live_dislike);
                    TextView tvOnlineNum = helper.getView(R.id.tvOnlineNum);
                    tvLiveTime = helper.getView(R.id.tv_live_time);
                    LinearLayout llLiveStatus = helper.getView(R.id.llLiveStatus);
                    View liveLineBg = helper.getView(R.id.liveLineBg);
                    View liveTopLine = helper.getView(R.id.liveTopLine);
                    View line = helper.getView(R.id.liveLine);
                    line.setVisibility(View.GONE);
                    tv_live_summary = helper.getView(R.id.tv_live_summary);
                    Glide.with(context)
                            .load(item.getVarietyImg())
                            .asBitmap()
                            .error(R.mipmap.ic_defaut_article)
                            .thumbnail(0.2f)
                            .into(ivLiveCover);
                    Glide.with(context).load(item.getHeadPortrait())
                            .bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd")))
                            .error(R.mipmap.ic_default_person_head_man)
                            .into(ivLiveHead);
                    tvLiveName.setText(item.getPetName());
                    tvLiveTittle.setText(item.getTitle());
                    tvLiveType.setText(item.getTypeName());
                    // The start time is prefixed with "直播时间：" and formatted by
                    // DateUtil.transSameDayTime.
                    tvLiveTime.setText("直播时间：" + DateUtil.transSameDayTime(item.getCreateTime()));
                    tv_live_summary.setText(item.getAboutInstructor());
                    // Same status rule as the text-live branch: the row shows only while "直播中",
                    // and the lock icon only for a room with a password.
                    if (TextUtils.equals("直播中", item.getLiveStatus())) {//直播中
                        llLiveStatus.setVisibility(View.VISIBLE);
                        if (item.isHavePwd()) {
                            tvLiveStatus.setVisibility(View.VISIBLE);
                        } else {
                            tvLiveStatus.setVisibility(View.GONE);
                        }
                    } else {
                        llLiveStatus.setVisibility(View.GONE);
                    }
                    if (item.isLookColour()) {
                        tvLiveTittle.setTextColor(mContext.getResources().getColor(R.color.textblack3));
                        tv_live_summary.setTextColor(mContext.getResources().getColor(R.color.textblack3));
                    } else {
                        tvLiveTittle.setTextColor(mContext.getResources().getColor(R.color.textblack5));
                        tv_live_summary.setTextColor(mContext.getResources().getColor(R.color.textblack5));
                    }
                    // No empty check here, unlike the text-live branch: the count is concatenated
                    // as returned.
                    tvOnlineNum.setText(item.getOnLineCount() + "人在线");

                    liveLineBg.setVisibility(View.GONE);
                    // Same divider rule as the other branches, applied to liveLineBg and
                    // liveTopLine, with the row-0 check below overriding it.
                    if (!item.isSameType()) {
                        liveLineBg.setVisibility(View.VISIBLE);
                        liveTopLine.setVisibility(View.GONE);
                    } else {
                        liveLineBg.setVisibility(View.GONE);
                        liveTopLine.setVisibility(View.VISIBLE);
                    }
                    if (helper.getPosition() == 0) {
                        liveTopLine.setVisibility(View.GONE);
                        liveLineBg.setVisibility(View.GONE);
                    }
                }

                break;
            }
            case "5": {//游戏
                vsArticle.setVisibility(View.GONE);
                vsVideo.setVisibility(View.GONE);
                vsLive.setVisibility(View.GONE);
                vsLiCai.setVisibility(View.GONE);
                vsGame.setVisibility(View.VISIBLE);
                vsLiveText.setVisibility(View.GONE);
                vsMicroinformation.setVisibility(View.GONE);
                // Game rows look up name, status and time views, but only the cover is loaded.
                ivGameCover = helper.getView(R.id.iv_game_cover);
                tvGameName = helper.getView(R.id.tv_game_name);
                tvGameStatus = helper.getView(R.id.tv_game_status);
                tvGameTime = helper.getView(R.id.tv_game_time);
                // The dislike button nearest the game cover, forwarded to the holder's
                // tv_video_dislike.
                tvVideoDislike = findDislike(helper, ivGameCover);

                Glide.with(context)
                        .load(item.getVarietyImg())
                        .error(R.mipmap.ic_defaut_article)
                        .into(ivGameCover);
                break;
            }
            default: {
                vsArticle.setVisibility(View.GONE);
                vsVideo.setVisibility(View.GONE);
                vsLive.setVisibility(View.GONE);
                vsLiCai.setVisibility(View.GONE);
                vsGame.setVisibility(View.GONE);
                vsLiveText.setVisibility(View.GONE);
                vsMicroinformation.setVisibility(View.GONE);
                break;
            }
        }
        // Runs after the switch, so any stub a branch has just inflated already holds its views
        // when these ids are registered. The same ten ids are registered for every variety.
        helper.addOnClickListener(R.id.tv_licai_dislike);//理财
        helper.addOnClickListener(R.id.tv_live_dislike);//直播
        helper.addOnClickListener(R.id.tv_video_dislike);//视频
        helper.addOnClickListener(R.id.tv_informa_dislike);//资讯
        helper.addOnClickListener(R.id.ll_home_content);
        helper.addOnClickListener(R.id.tvAttention);//关注
        helper.addOnClickListener(R.id.tv_praise);//点赞
        helper.addOnClickListener(R.id.ivImage);//图片
        helper.addOnClickListener(R.id.ivHeadPhoto);//头像
        helper.addOnClickListener(R.id.tvWithdraw);//撤回
    }


    /**
     * Stores the callback in the public onItemClickListener field; passing null clears it.
     */
    public void setOnItemClickListenerCus(OnItemClickListenerCus onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The dislike button of the row's own layout; a tap on it is handed to the view the holder
     * registered for tv_video_dislike.
     */
    private static TextView findDislike(BaseViewHolder helper, View anchor) {
        // The holder's lookup covers the whole row, so this is the tv_video_dislike it returns for
        // the row, not necessarily the one nearest anchor.
        final View sharedDislike = helper.getView(R.id.tv_video_dislike);
        // The nearest match to anchor; if none exists, the null result makes the next line throw
        // NullPointerException.
        TextView dislike = findInNearestLayout(anchor, R.id.tv_video_dislike);
        // A tap on the nearby button replays a click on the holder's tv_video_dislike, so every
        // layout's dislike reaches the one listener registered for that id.
        dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedDislike.performClick();
            }
        });
        return dislike;
    }

    /**
     * Searches anchor's subtree, then its parent's, and so on upward, and returns the first match.
     * This gives the view with that id that shares the nearest ancestor with anchor. For example,
     * when anchor is a cover, the cover's own card is searched before the whole row. The unchecked
     * cast means a wrong type fails only at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T findInNearestLayout(View anchor, int id) {
        View view = anchor;
        while (view != null) {
            View found = view.findViewById(id);
            if (found != null) {
                return (T) found;
            }
            // The climb stops at a parent that is not a View, such as the root of the window, or
            // at a view with no parent.
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        // null when no ancestor's subtree, up to the top of the chain, holds the id.
        return null;
    }

    /**
     * Single-method callback that receives the position of the clicked row.
     */
    public interface OnItemClickListenerCus {
        void onItemClick(int position);
    }
}
