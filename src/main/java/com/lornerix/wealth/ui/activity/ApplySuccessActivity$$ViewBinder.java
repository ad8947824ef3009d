/*
 * Binds the five views of an ApplySuccessActivity layout into the activity's fields and makes the
 * back bar call onViewClicked, which takes no view argument, so none is passed. Each lookup is
 * required and fails on a missing id. unbind nulls all five fields.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class ApplySuccessActivity$$ViewBinder<T extends ApplySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the failure message for a missing id.
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClicked'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    // Debounced, so repeated taps before the main thread re-enables clicks call onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.tv_apply_img, "field 'tvApplyImg'");
    target.tvApplyImg = finder.castView(view, R.id.tv_apply_img, "field 'tvApplyImg'");
    view = finder.findRequiredView(source, R.id.tv_apply_text, "field 'tvApplyText'");
    target.tvApplyText = finder.castView(view, R.id.tv_apply_text, "field 'tvApplyText'");
  }

  @Override
  public void unbind(T target) {
    target.backBar = null;
    target.tvPagetitle = null;
    target.titleRight = null;
    target.tvApplyImg = null;
    target.tvApplyText = null;
  }
}
