/*
 * Connects ApplyProfessionalItemFragment's six view fields to views in its inflated layout by id.
 * It routes clicks on the more-types, previous-step and next-step text views to the fragment's
 * onViewClicked. bind must run before any of these fields is used. unbind sets all six back to
 * null, so the fragment keeps no reference to the views afterwards.
 */
package com.lornerix.wealth.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class ApplyProfessionalItemFragment$$ViewBinder<T extends ApplyProfessionalItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every view bound here must exist in it.
    view = finder.findRequiredView(source, R.id.rv_type, "field 'rvType'");
    target.rvType = finder.castView(view, R.id.rv_type, "field 'rvType'");
        view = finder.findRequiredView(source, R.id.tv_more_type, "field 'tvMoreType' and method 'onViewClicked'");
    target.tvMoreType = finder.castView(view, R.id.tv_more_type, "field 'tvMoreType'");
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap on one of these buttons calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_lable, "field 'rvLable'");
    target.rvLable = finder.castView(view, R.id.rv_lable, "field 'rvLable'");
        view = finder.findRequiredView(source, R.id.tv_last_step, "field 'tvLastStep' and method 'onViewClicked'");
    target.tvLastStep = finder.castView(view, R.id.tv_last_step, "field 'tvLastStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = finder.castView(view, R.id.tv_next_step, "field 'tvNextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  @Override
  public void unbind(T target) {
    target.rvType = null;
    target.tvMoreType = null;
    target.rvLable = null;
    target.tvLastStep = null;
    target.tvNextStep = null;
    target.llContent = null;
  }
}
