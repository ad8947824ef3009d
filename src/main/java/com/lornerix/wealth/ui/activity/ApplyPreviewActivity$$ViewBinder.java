/*
 * Looks up the views of an ApplyPreviewActivity layout through a ButterKnife Finder, stores them
 * in the activity's fields and attaches click handlers that call back into the activity. bind must
 * run after the layout is in place, because every lookup is required and fails when its id is
 * absent. unbind later nulls the same fields so the activity stops holding those views. The back
 * bar is routed to onClick, while the three apply entries and the FAQ entry all go to
 * onViewClicked, which tells them apart by view id.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class ApplyPreviewActivity$$ViewBinder<T extends ApplyPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the failure message raised when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onClick'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it,
    // so a rapid double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_company_apply, "field 'tvCompanyApply' and method 'onViewClicked'");
    target.tvCompanyApply = finder.castView(view, R.id.tv_company_apply, "field 'tvCompanyApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_person_apply, "field 'tvPersonApply' and method 'onViewClicked'");
    target.tvPersonApply = finder.castView(view, R.id.tv_person_apply, "field 'tvPersonApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_chang_page, "field 'llChangPage'");
    target.llChangPage = finder.castView(view, R.id.ll_chang_page, "field 'llChangPage'");
    view = finder.findRequiredView(source, R.id.line_faq, "field 'lineFaq'");
    // lineFaq is declared as a plain View, so the found view is stored without a cast.
    target.lineFaq = view;
    view = finder.findRequiredView(source, R.id.tv_faq, "field 'tvFaq' and method 'onViewClicked'");
    target.tvFaq = finder.castView(view, R.id.tv_faq, "field 'tvFaq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.identity_bg, "field 'identityBg'");
    target.identityBg = finder.castView(view, R.id.identity_bg, "field 'identityBg'");
    // This view has no field, only a click handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_organization_apply, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.backBar = null;
    target.tvCompanyApply = null;
    target.tvPersonApply = null;
    target.llChangPage = null;
    target.lineFaq = null;
    target.tvFaq = null;
    target.identityBg = null;
  }
}
