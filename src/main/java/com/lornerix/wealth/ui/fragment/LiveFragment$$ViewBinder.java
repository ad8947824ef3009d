/*
 * Binds a LiveFragment's layout views into its fields and sends clicks on the select icon to
 * onViewClicked, then clears those fields on unbind. bind looks up each id through the finder,
 * which fails if the view is absent, and casts it to the field's type. unbind nulls the same six
 * fields, so the fragment keeps no view references afterwards.
 */
package com.lornerix.wealth.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveFragment$$ViewBinder<T extends LiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    view = finder.findRequiredView(source, R.id.tabTitle, "field 'tabTitle'");
    target.tabTitle = finder.castView(view, R.id.tabTitle, "field 'tabTitle'");
    view = finder.findRequiredView(source, R.id.vpContent, "field 'vpContent'");
    target.vpContent = finder.castView(view, R.id.vpContent, "field 'vpContent'");
    // The description names both the field and the click method, so an error for a missing
    // ivSelect view covers both bindings.
    view = finder.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = finder.castView(view, R.id.ivSelect, "field 'ivSelect'");
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // This list must match the fields assigned in bind; a field bound there but left out here
    // keeps its view after unbind.
    target.toolbar = null;
    target.backBar = null;
    target.tvPagetitle = null;
    target.tabTitle = null;
    target.vpContent = null;
    target.ivSelect = null;
  }
}
