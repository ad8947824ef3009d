/*
 * Connects MessageFragment's tab strip, pager and mark-read label to views in its layout, and
 * sends clicks on the label to the fragment's onViewClicked. Each lookup requires the view to
 * exist and casts it to the field's type. unbind nulls the three fields but leaves the click
 * listener on the view.
 */
package com.lornerix.wealth.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class MessageFragment$$ViewBinder<T extends com.lornerix.wealth.ui.fragment.MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tab_title, "field 'tabTitle'");
    target.tabTitle = (TabLayout) finder.castView(view, R.id.tab_title, "field 'tabTitle'");
    view = (View) finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    target.vpContent = (ViewPager) finder.castView(view, R.id.vp_content, "field 'vpContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_mark_read, "field 'tvMarkRead' and method 'onViewClicked'");
    target.tvMarkRead = (TextView) finder.castView(view, R.id.tv_mark_read, "field 'tvMarkRead'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so quick repeated taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tabTitle = null;
    target.vpContent = null;
    target.tvMarkRead = null;
  }
}
