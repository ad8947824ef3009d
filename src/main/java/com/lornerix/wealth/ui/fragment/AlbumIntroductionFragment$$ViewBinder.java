/*
 * Generated-style binder that wires each view field of AlbumIntroductionFragment to its layout
 * view and clears them again. bind looks up every id in the given source, casts it to the field's
 * declared type and assigns it to the target; unbind sets the same fields back to null.
 * ButterKnife calls bind once the fragment's view is inflated and unbind when that view is
 * released. Any field added to or removed from the fragment must be mirrored in both methods, in
 * the same set of names.
 */
package com.lornerix.wealth.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lornerix.wealth.R;

public class AlbumIntroductionFragment$$ViewBinder<T extends com.lornerix.wealth.ui.fragment.AlbumIntroductionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first fetches the view by id, then casts it to the field type;
   * ButterKnife's finder throws if a required id is missing from the inflated layout, so a layout
   * without any of these ids fails at bind time rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only feeds the exception message, naming the field so a missing or
    // mistyped view can be traced to it.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvPitchNumber, "field 'tvPitchNumber'");
    target.tvPitchNumber = finder.castView(view, R.id.tvPitchNumber, "field 'tvPitchNumber'");
    view = finder.findRequiredView(source, R.id.tvWatchCount, "field 'tvWatchCount'");
    target.tvWatchCount = finder.castView(view, R.id.tvWatchCount, "field 'tvWatchCount'");
    view = finder.findRequiredView(source, R.id.tvCollectState, "field 'tvCollectState'");
    target.tvCollectState = finder.castView(view, R.id.tvCollectState, "field 'tvCollectState'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.ivGenius, "field 'ivGenius'");
    target.ivGenius = finder.castView(view, R.id.ivGenius, "field 'ivGenius'");
    view = finder.findRequiredView(source, R.id.ivMiddleman, "field 'ivMiddleman'");
    target.ivMiddleman = finder.castView(view, R.id.ivMiddleman, "field 'ivMiddleman'");
    view = finder.findRequiredView(source, R.id.ivGradeIcon, "field 'ivGradeIcon'");
    target.ivGradeIcon = finder.castView(view, R.id.ivGradeIcon, "field 'ivGradeIcon'");
    view = finder.findRequiredView(source, R.id.tvPetName, "field 'tvPetName'");
    target.tvPetName = finder.castView(view, R.id.tvPetName, "field 'tvPetName'");
    view = finder.findRequiredView(source, R.id.tvStudioLabel, "field 'tvStudioLabel'");
    target.tvStudioLabel = finder.castView(view, R.id.tvStudioLabel, "field 'tvStudioLabel'");
    view = finder.findRequiredView(source, R.id.tvGoodPercentage, "field 'tvGoodPercentage'");
    target.tvGoodPercentage = finder.castView(view, R.id.tvGoodPercentage, "field 'tvGoodPercentage'");
    // The layout id is tv_territory while the field is tvTerritory; the description carries the
    // field name, not the id, so both spellings must stay in sync with their own source.
    view = finder.findRequiredView(source, R.id.tv_territory, "field 'tvTerritory'");
    target.tvTerritory = finder.castView(view, R.id.tv_territory, "field 'tvTerritory'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvCourseIntroduce, "field 'tvCourseIntroduce'");
    target.tvCourseIntroduce = finder.castView(view, R.id.tvCourseIntroduce, "field 'tvCourseIntroduce'");
    view = finder.findRequiredView(source, R.id.llScore, "field 'llScore'");
    target.llScore = finder.castView(view, R.id.llScore, "field 'llScore'");
    view = finder.findRequiredView(source, R.id.tvIntroduction, "field 'tvIntroduction'");
    target.tvIntroduction = finder.castView(view, R.id.tvIntroduction, "field 'tvIntroduction'");
    view = finder.findRequiredView(source, R.id.tv_change_attention, "field 'tvChangeAttention'");
    target.tvChangeAttention = finder.castView(view, R.id.tv_change_attention, "field 'tvChangeAttention'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_change_attention, "field 'll_change_attention'");
    target.ll_change_attention = finder.castView(view, R.id.ll_change_attention, "field 'll_change_attention'");
    view = finder.findRequiredView(source, R.id.ll_ask_question, "field 'll_ask_question'");
    target.ll_ask_question = finder.castView(view, R.id.ll_ask_question, "field 'll_ask_question'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.clCard, "field 'clCard'");
    target.clCard = finder.castView(view, R.id.clCard, "field 'clCard'");
    // No cast is needed here because the target field is declared as a plain View, so the found
    // view is assigned directly.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.ask_question, "field 'askQuestion'");
    target.askQuestion = finder.castView(view, R.id.ask_question, "field 'askQuestion'");
  }

  /**
   * Nulls every field bound above, letting the destroyed view hierarchy be collected while the
   * fragment instance lives on; calling it twice is harmless since it only assigns null.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvPitchNumber = null;
    target.tvWatchCount = null;
    target.tvCollectState = null;
    target.tvNumber = null;
    target.ivIcon = null;
    target.ivGenius = null;
    target.ivMiddleman = null;
    target.ivGradeIcon = null;
    target.tvPetName = null;
    target.tvStudioLabel = null;
    target.tvGoodPercentage = null;
    target.tvTerritory = null;
    target.tvCount = null;
    target.tvCourseIntroduce = null;
    target.llScore = null;
    target.tvIntroduction = null;
    target.tvChangeAttention = null;
    target.recyclerView = null;
    target.ll_change_attention = null;
    target.ll_ask_question = null;
    target.webview = null;
    target.clCard = null;
    target.line = null;
    target.askQuestion = null;
  }
}
