/*
 * Wires the classroom screen's views into its fields. bind looks up each required view by id in
 * source, casts it and stores it in the matching field on target. It also gives the back bar a
 * debounced click listener that forwards to target.onClick. unbind clears the same five fields, so
 * they are only usable between bind and unbind.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class WealthClassroomActivity$$ViewBinder<T extends com.lornerix.wealth.ui.activity.WealthClassroomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so a missing view reports
    // which binding needed it.
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onClick'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    // The debounced listener drops a repeat tap that arrives before the previous click has been
    // handled, so finish is not triggered twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    // The layout id tabLayout feeds the field named tabTitle, which holds the MagicIndicator.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabTitle'");
    target.tabTitle = finder.castView(view, R.id.tabLayout, "field 'tabTitle'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field stops the activity from holding view references after unbinding.
    target.backBar = null;
    target.tvPagetitle = null;
    target.tabTitle = null;
    target.viewPager = null;
    target.toolbar = null;
  }
}
