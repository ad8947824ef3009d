/*
 * Connects AskQuestionActivity to the views of its inflated layout. bind looks up each id, casts
 * the view to the type of the matching field, stores it, and attaches click listeners that forward
 * to the activity's two click handlers. unbind clears those same fields again. The activity calls
 * ButterKnife.bind in onCreate before it touches any bound field, and ButterKnife.unbind in
 * onDestroy, so the fields are non-null only between those two calls.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

/**
 * Typed on the activity class so this class can write the activity's package-private bound fields
 * directly, since both live in the same package.
 */
public class AskQuestionActivity$$ViewBinder<T extends com.lornerix.wealth.ui.activity.AskQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. Each listener is attached right after its lookup, because the next
    // lookup overwrites this variable.
    View view;
    // The description names both a field and a method because this one view is stored in backBar
    // and also given a click listener.
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClick'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    // The back bar is the only view routed to onViewClick; every other clickable view below goes
    // to onViewClicked, which tells them apart by view id. DebouncingOnClickListener drops clicks
    // that arrive in quick succession, so a fast double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    // Views whose description names only a field get no listener. The activity's setPageTitle also
    // looks tvPagetitle up again by id.
    view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // castView casts to the declared field type, so a layout that puts a different widget class
    // behind this id fails here rather than later inside the activity.
    view = finder.findRequiredView(source, R.id.et_question_tittle, "field 'etQuestionTittle'");
    target.etQuestionTittle = finder.castView(view, R.id.et_question_tittle, "field 'etQuestionTittle'");
    view = finder.findRequiredView(source, R.id.tittle_word_count, "field 'tittleWordCount'");
    target.tittleWordCount = finder.castView(view, R.id.tittle_word_count, "field 'tittleWordCount'");
    view = finder.findRequiredView(source, R.id.tv_question_describe, "field 'tvQuestionDescribe'");
    target.tvQuestionDescribe = finder.castView(view, R.id.tv_question_describe, "field 'tvQuestionDescribe'");
    view = finder.findRequiredView(source, R.id.describe_word_count, "field 'describeWordCount'");
    target.describeWordCount = finder.castView(view, R.id.describe_word_count, "field 'describeWordCount'");
    view = finder.findRequiredView(source, R.id.rv_type, "field 'rvType'");
    target.rvType = finder.castView(view, R.id.rv_type, "field 'rvType'");
    // From here on every listener forwards to the same onViewClicked. Adding a clickable view
    // therefore needs both a listener here and a case in that switch; ids without a case there,
    // such as rv_question_img below, fall to its default branch and do nothing.
    view = finder.findRequiredView(source, R.id.tv_more_type, "field 'tvMoreType' and method 'onViewClicked'");
    target.tvMoreType = finder.castView(view, R.id.tv_more_type, "field 'tvMoreType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The two fixed deadline options and the custom deadline field below all report to
    // onViewClicked, which keeps only one of them marked as selected.
    view = finder.findRequiredView(source, R.id.question_time_5, "field 'questionTime5' and method 'onViewClicked'");
    target.questionTime5 = finder.castView(view, R.id.question_time_5, "field 'questionTime5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.question_time_24, "field 'questionTime24' and method 'onViewClicked'");
    target.questionTime24 = finder.castView(view, R.id.question_time_24, "field 'questionTime24'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.question_time_undefined, "field 'questionTimeUndefined' and method 'onViewClicked'");
    target.questionTimeUndefined = finder.castView(view, R.id.question_time_undefined, "field 'questionTimeUndefined'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The gold options follow the same pattern as the deadline options. gold5 and gold15 are
    // layouts, while goldUndefined is an edit field that is also made clickable.
    view = finder.findRequiredView(source, R.id.gold_5, "field 'gold5' and method 'onViewClicked'");
    target.gold5 = finder.castView(view, R.id.gold_5, "field 'gold5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gold_15, "field 'gold15' and method 'onViewClicked'");
    target.gold15 = finder.castView(view, R.id.gold_15, "field 'gold15'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gold_undefined, "field 'goldUndefined' and method 'onViewClicked'");
    target.goldUndefined = finder.castView(view, R.id.gold_undefined, "field 'goldUndefined'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_question_img, "field 'rvQuestionImg' and method 'onViewClicked'");
    target.rvQuestionImg = finder.castView(view, R.id.rv_question_img, "field 'rvQuestionImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_certificate_of_securities, "field 'tvCertificateOfSecurities'");
    target.tvCertificateOfSecurities = finder.castView(view, R.id.tv_certificate_of_securities, "field 'tvCertificateOfSecurities'");
    // These radio buttons get a click listener, but the anonymity flag is set by the RadioGroup
    // listener the activity installs on rgNameless, not by onViewClicked.
    view = finder.findRequiredView(source, R.id.rb_nameless_yes, "field 'rbNamelessYes' and method 'onViewClicked'");
    target.rbNamelessYes = finder.castView(view, R.id.rb_nameless_yes, "field 'rbNamelessYes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_nameless_no, "field 'rbNamelessNo' and method 'onViewClicked'");
    target.rbNamelessNo = finder.castView(view, R.id.rb_nameless_no, "field 'rbNamelessNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tvNext is the submit control; its click leads through onViewClicked to validation and the
    // publish request.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_policy, "field 'btnPolicy' and method 'onViewClicked'");
    target.btnPolicy = finder.castView(view, R.id.btn_policy, "field 'btnPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.provision, "field 'provision' and method 'onViewClicked'");
    target.provision = finder.castView(view, R.id.provision, "field 'provision'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user_policy, "field 'llUserPolicy' and method 'onViewClicked'");
    target.llUserPolicy = finder.castView(view, R.id.ll_user_policy, "field 'llUserPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only stored, mostly so the activity can show or hide them depending
    // on whether it was opened with extras.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.tv_gold_5, "field 'tvGold5'");
    target.tvGold5 = finder.castView(view, R.id.tv_gold_5, "field 'tvGold5'");
    view = finder.findRequiredView(source, R.id.rg_nameless, "field 'rgNameless'");
    target.rgNameless = finder.castView(view, R.id.rg_nameless, "field 'rgNameless'");
    view = finder.findRequiredView(source, R.id.ll_question_time_undefined, "field 'llQuestionTimeUndefined'");
    target.llQuestionTimeUndefined = finder.castView(view, R.id.ll_question_time_undefined, "field 'llQuestionTimeUndefined'");
    view = finder.findRequiredView(source, R.id.rl_nameless, "field 'rlNameless'");
    target.rlNameless = finder.castView(view, R.id.rl_nameless, "field 'rlNameless'");
    view = finder.findRequiredView(source, R.id.qestion_gold_tip, "field 'qestionGoldTip'");
    target.qestionGoldTip = finder.castView(view, R.id.qestion_gold_tip, "field 'qestionGoldTip'");
    view = finder.findRequiredView(source, R.id.tv_img_num, "field 'tvImgNum'");
    target.tvImgNum = finder.castView(view, R.id.tv_img_num, "field 'tvImgNum'");
    view = finder.findRequiredView(source, R.id.tv_genius_gold, "field 'tvGeniusGold'");
    target.tvGeniusGold = finder.castView(view, R.id.tv_genius_gold, "field 'tvGeniusGold'");
    view = finder.findRequiredView(source, R.id.ll_genius_gold, "field 'llGeniusGold'");
    target.llGeniusGold = finder.castView(view, R.id.ll_genius_gold, "field 'llGeniusGold'");
    view = finder.findRequiredView(source, R.id.ll_gold_one, "field 'llGoldOne'");
    target.llGoldOne = finder.castView(view, R.id.ll_gold_one, "field 'llGoldOne'");
    view = finder.findRequiredView(source, R.id.ll_gold_two, "field 'llGoldTwo'");
    target.llGoldTwo = finder.castView(view, R.id.ll_gold_two, "field 'llGoldTwo'");
    // goldViewLine is declared as a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.gold_view_line, "field 'goldViewLine'");
    target.goldViewLine = view;
  }

  /**
   * Clears every field that bind set, letting the activity release the view tree. After this call
   * the fields are null, so activity code that runs later must not use them.
   */
  @Override
  public void unbind(T target) {
    target.backBar = null;
    target.tvPagetitle = null;
    target.titleRight = null;
    target.toolbar = null;
    target.etQuestionTittle = null;
    target.tittleWordCount = null;
    target.tvQuestionDescribe = null;
    target.describeWordCount = null;
    target.rvType = null;
    target.tvMoreType = null;
    target.questionTime5 = null;
    target.questionTime24 = null;
    target.questionTimeUndefined = null;
    target.gold5 = null;
    target.gold15 = null;
    target.goldUndefined = null;
    target.rvQuestionImg = null;
    target.tvCertificateOfSecurities = null;
    target.rbNamelessYes = null;
    target.rbNamelessNo = null;
    target.tvNext = null;
    target.btnPolicy = null;
    target.provision = null;
    target.llUserPolicy = null;
    target.llContent = null;
    target.tvGold5 = null;
    target.rgNameless = null;
    target.llQuestionTimeUndefined = null;
    target.rlNameless = null;
    target.qestionGoldTip = null;
    target.tvImgNum = null;
    target.tvGeniusGold = null;
    target.llGeniusGold = null;
    target.llGoldOne = null;
    target.llGoldTwo = null;
    target.goldViewLine = null;
  }
}
