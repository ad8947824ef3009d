/*
 * Binds QuestionAddGoldActivity's fields to the views of its inflated layout with ButterKnife, and
 * routes their clicks to the activity's single onViewClicked handler. bind looks up each id in
 * source, casts the view to the field's type and assigns it. Nine of the views also get a click
 * listener. unbind later nulls the same fifteen fields.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

/**
 * The fields are assigned directly on target, so in the activity they must stay non-private and in
 * this package.
 */
public class QuestionAddGoldActivity$$ViewBinder<T extends QuestionAddGoldActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The same finder and source are used for every lookup. If an id is missing from the layout,
   * findRequiredView fails, and the quoted description names the field, and any method, that
   * needed it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, because each listener only needs the view it is
    // attached to.
    View view;
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClicked'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    // DebouncingOnClickListener drops repeated clicks that arrive while one is still being
    // handled. Each click passes the pressed view, so the activity chooses its action by that
    // view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Views that only need a field get no listener.
    view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The amount labels tvGold15, tvGold50 and tvGold75 get no listener. Taps are caught by their
    // containers, such as gold15, which are bound just after.
    view = finder.findRequiredView(source, R.id.tv_gold_15, "field 'tvGold15'");
    target.tvGold15 = finder.castView(view, R.id.tv_gold_15, "field 'tvGold15'");
    view = finder.findRequiredView(source, R.id.gold_15, "field 'gold15' and method 'onViewClicked'");
    target.gold15 = finder.castView(view, R.id.gold_15, "field 'gold15'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gold_25, "field 'gold25' and method 'onViewClicked'");
    target.gold25 = finder.castView(view, R.id.gold_25, "field 'gold25'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_gold_50, "field 'tvGold50'");
    target.tvGold50 = finder.castView(view, R.id.tv_gold_50, "field 'tvGold50'");
    view = finder.findRequiredView(source, R.id.tv_gold_75, "field 'tvGold75'");
    target.tvGold75 = finder.castView(view, R.id.tv_gold_75, "field 'tvGold75'");
    view = finder.findRequiredView(source, R.id.gold_75, "field 'gold75' and method 'onViewClicked'");
    target.gold75 = finder.castView(view, R.id.gold_75, "field 'gold75'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gold_100, "field 'gold100' and method 'onViewClicked'");
    target.gold100 = finder.castView(view, R.id.gold_100, "field 'gold100'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The typed-amount field also forwards clicks. The handler has no case for its id, so these
    // clicks reach the default branch and do nothing. Typing is tracked by the activity's
    // TextWatcher instead.
    view = finder.findRequiredView(source, R.id.gold_undefined, "field 'goldUndefined' and method 'onViewClicked'");
    target.goldUndefined = finder.castView(view, R.id.gold_undefined, "field 'goldUndefined'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gold_50, "field 'gold50' and method 'onViewClicked'");
    target.gold50 = finder.castView(view, R.id.gold_50, "field 'gold50'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_gold_mine, "field 'tvGoldMine'");
    target.tvGoldMine = finder.castView(view, R.id.tv_gold_mine, "field 'tvGoldMine'");
    // Tapping the charge label opens the recharge screen through the handler.
    view = finder.findRequiredView(source, R.id.tv_gold_charge, "field 'tvGoldCharge' and method 'onViewClicked'");
    target.tvGoldCharge = finder.castView(view, R.id.tv_gold_charge, "field 'tvGoldCharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the fields are cleared. The listeners set in bind stay attached to their views and still
   * hold target.
   */
  @Override
  public void unbind(T target) {
    target.backBar = null;
    target.tvPagetitle = null;
    target.titleRight = null;
    target.toolbar = null;
    target.tvGold15 = null;
    target.gold15 = null;
    target.gold25 = null;
    target.tvGold50 = null;
    target.tvGold75 = null;
    target.gold75 = null;
    target.gold100 = null;
    target.goldUndefined = null;
    target.gold50 = null;
    target.tvGoldMine = null;
    target.tvGoldCharge = null;
  }
}
