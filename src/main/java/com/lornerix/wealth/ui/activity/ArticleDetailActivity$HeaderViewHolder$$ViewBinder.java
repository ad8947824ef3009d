/*
 * Fills the HeaderViewHolder fields from the article header layout, which the holder's constructor
 * passes in as source. bind finds each of 34 required ids, casts the view to the field's type and
 * stores it; unbind nulls the same fields. No listeners are set here:
 * ArticleDetailActivity.initListener attaches clicks to the header views it needs. The activity's
 * reply handlers then write text, images and visibility into these fields.
 */
package com.lornerix.wealth.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lornerix.wealth.R;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.RoundImageView;

public class ArticleDetailActivity$HeaderViewHolder$$ViewBinder<T extends com.lornerix.wealth.ui.activity.ArticleDetailActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated header view rather than an activity, so lookups search only that
   * subtree. A missing id fails with the quoted field text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.l_scrollview, "field 'lScrollview'");
    target.lScrollview = finder.castView(view, R.id.l_scrollview, "field 'lScrollview'");
    // The cover, title, type, read count and time views are filled by the activity's toSetDetail.
    // While the list scrolls, the cover's window position also decides whether the toolbar avatar
    // is shown.
    view = finder.findRequiredView(source, R.id.iv_article_cover, "field 'ivArticleCover'");
    target.ivArticleCover = finder.castView(view, R.id.iv_article_cover, "field 'ivArticleCover'");
    view = finder.findRequiredView(source, R.id.tv_article_title, "field 'tvArticleTitle'");
    target.tvArticleTitle = finder.castView(view, R.id.tv_article_title, "field 'tvArticleTitle'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_read_num, "field 'tvReadNum'");
    target.tvReadNum = finder.castView(view, R.id.tv_read_num, "field 'tvReadNum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The body WebView gets JavaScript enabled in initView. Its HTML comes from toSetDetail, or
    // from the 217 purchase reply once the article is bought.
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    // ivIcon through askQuestion form the author card that toSetAuthorIntro fills. ivIcon,
    // askQuestion and tvChangeAttention also get the activity as their click listener.
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tvPetName, "field 'tvPetName'");
    target.tvPetName = finder.castView(view, R.id.tvPetName, "field 'tvPetName'");
    view = finder.findRequiredView(source, R.id.ivGradeIcon, "field 'ivGradeIcon'");
    target.ivGradeIcon = finder.castView(view, R.id.ivGradeIcon, "field 'ivGradeIcon'");
    view = finder.findRequiredView(source, R.id.ivGenius, "field 'ivGenius'");
    target.ivGenius = finder.castView(view, R.id.ivGenius, "field 'ivGenius'");
    view = finder.findRequiredView(source, R.id.ivMiddleman, "field 'ivMiddleman'");
    target.ivMiddleman = finder.castView(view, R.id.ivMiddleman, "field 'ivMiddleman'");
    view = finder.findRequiredView(source, R.id.tvStudioLabel, "field 'tvStudioLabel'");
    target.tvStudioLabel = finder.castView(view, R.id.tvStudioLabel, "field 'tvStudioLabel'");
    view = finder.findRequiredView(source, R.id.tvIntroduction, "field 'tvIntroduction'");
    target.tvIntroduction = finder.castView(view, R.id.tvIntroduction, "field 'tvIntroduction'");
    view = finder.findRequiredView(source, R.id.tv_change_attention, "field 'tvChangeAttention'");
    target.tvChangeAttention = finder.castView(view, R.id.tv_change_attention, "field 'tvChangeAttention'");
    view = finder.findRequiredView(source, R.id.ask_question, "field 'askQuestion'");
    target.askQuestion = finder.castView(view, R.id.ask_question, "field 'askQuestion'");
    // The suggestion title and its list are shown or hidden together, depending on whether the 212
    // reply is empty.
    view = finder.findRequiredView(source, R.id.ll_suggestion, "field 'llSuggestion'");
    target.llSuggestion = finder.castView(view, R.id.ll_suggestion, "field 'llSuggestion'");
    view = finder.findRequiredView(source, R.id.recy_other_article, "field 'recyOtherArticle'");
    target.recyOtherArticle = finder.castView(view, R.id.recy_other_article, "field 'recyOtherArticle'");
    // tvCommentNum shows the comment total. scrollBy also reads its window position to decide
    // whether to jump down to the first comment.
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.view_gradient, "field 'viewGradient'");
    // viewGradient is declared as a plain View, so the found view is stored directly, without
    // castView.
    target.viewGradient = view;
    // tvPrice, llBtnPrice, TvPriceMsg and llPrice make up the price bar shown for paid articles
    // that have not been bought. Tapping tvPrice or llBtnPrice starts the balance check.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ll_btn_price, "field 'llBtnPrice'");
    target.llBtnPrice = finder.castView(view, R.id.ll_btn_price, "field 'llBtnPrice'");
    view = finder.findRequiredView(source, R.id._tv_price_msg, "field 'TvPriceMsg'");
    target.TvPriceMsg = finder.castView(view, R.id._tv_price_msg, "field 'TvPriceMsg'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    // The praise and gift views are set selected to mirror the activity's isPraise and the
    // article's gift status. llPariseGift, clCard and llComments are among the sections goneUI
    // hides for sold-out articles that are still readable.
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'tvPraise'");
    target.tvPraise = finder.castView(view, R.id.tv_praise, "field 'tvPraise'");
    view = finder.findRequiredView(source, R.id.tv_gif, "field 'tvGif'");
    target.tvGif = finder.castView(view, R.id.tv_gif, "field 'tvGif'");
    view = finder.findRequiredView(source, R.id.ll_parise_gift, "field 'llPariseGift'");
    target.llPariseGift = finder.castView(view, R.id.ll_parise_gift, "field 'llPariseGift'");
    view = finder.findRequiredView(source, R.id.clCard, "field 'clCard'");
    target.clCard = finder.castView(view, R.id.clCard, "field 'clCard'");
    view = finder.findRequiredView(source, R.id.llComments, "field 'llComments'");
    target.llComments = finder.castView(view, R.id.llComments, "field 'llComments'");
    view = finder.findRequiredView(source, R.id.tv_territory, "field 'tvTerritory'");
    target.tvTerritory = finder.castView(view, R.id.tv_territory, "field 'tvTerritory'");
    view = finder.findRequiredView(source, R.id.ll_parise, "field 'llPraise'");
    target.llPraise = finder.castView(view, R.id.ll_parise, "field 'llPraise'");
    view = finder.findRequiredView(source, R.id.ll_gift, "field 'llGift'");
    target.llGift = finder.castView(view, R.id.ll_gift, "field 'llGift'");
    // This pair is made visible, with its text, only by a 316 reply whose msg is "1".
    view = finder.findRequiredView(source, R.id.ll_fengxiantishi, "field 'll_fengxiantishi'");
    target.ll_fengxiantishi = finder.castView(view, R.id.ll_fengxiantishi, "field 'll_fengxiantishi'");
    view = finder.findRequiredView(source, R.id.tv_fengxiantishi, "field 'tv_fengxiantishi'");
    target.tv_fengxiantishi = finder.castView(view, R.id.tv_fengxiantishi, "field 'tv_fengxiantishi'");
  }

  /**
   * Nulls all 34 fields in the same order bind set them.
   */
  @Override public void unbind(T target) {
    target.lScrollview = null;
    target.ivArticleCover = null;
    target.tvArticleTitle = null;
    target.tvType = null;
    target.tvReadNum = null;
    target.tvTime = null;
    target.webView = null;
    target.ivIcon = null;
    target.tvPetName = null;
    target.ivGradeIcon = null;
    target.ivGenius = null;
    target.ivMiddleman = null;
    target.tvStudioLabel = null;
    target.tvIntroduction = null;
    target.tvChangeAttention = null;
    target.askQuestion = null;
    target.llSuggestion = null;
    target.recyOtherArticle = null;
    target.tvCommentNum = null;
    target.viewGradient = null;
    target.tvPrice = null;
    target.llBtnPrice = null;
    target.TvPriceMsg = null;
    target.llPrice = null;
    target.tvPraise = null;
    target.tvGif = null;
    target.llPariseGift = null;
    target.clCard = null;
    target.llComments = null;
    target.tvTerritory = null;
    target.llPraise = null;
    target.llGift = null;
    target.ll_fengxiantishi = null;
    target.tv_fengxiantishi = null;
  }
}
