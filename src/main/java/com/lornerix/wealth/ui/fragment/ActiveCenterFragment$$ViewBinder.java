/*
 * Connects ActiveCenterFragment's three view fields to views found in the inflated source and
 * routes taps on tv_empty to onViewClicked. bind must run before the fragment touches those
 * fields. findRequiredView fails at bind time if any of the three ids is absent. unbind nulls the
 * fields again.
 */
package com.lornerix.wealth.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class ActiveCenterFragment$$ViewBinder<T extends com.lornerix.wealth.ui.fragment.ActiveCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    // DebouncingOnClickListener collapses a burst of rapid taps, so one burst calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here. The click listener stays set on the view itself.
    target.recycleview = null;
    target.tvEmpty = null;
    target.swiperefreshlayout = null;
  }
}
