/*
 * Connects the fragment's layout to its fields and its click handler, and releases them again.
 * bind looks up each required view in source by id, casts it to the field's type and stores it on
 * target. The six tab views also get a debouncing click listener that forwards to
 * target.onViewClicked. bind has to run before the fragment touches any of these fields, and
 * unbind nulls every field that bind assigned.
 */
package com.lornerix.wealth.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lornerix.wealth.R;

public class VideoLiveListFragment$$ViewBinder<T extends VideoLiveListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names this description string when the id is
    // absent from source, so a layout missing any of these ids fails at bind time instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.tv_live_tab1, "field 'tvLiveTab1' and method 'onViewClicked'");
    target.tvLiveTab1 = finder.castView(view, R.id.tv_live_tab1, "field 'tvLiveTab1'");
    // DebouncingOnClickListener drops a click that follows another one too quickly, so a fast
    // double tap on a tab triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six tabs share one handler, and onViewClicked tells them apart by the clicked view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_live_tab2, "field 'tvLiveTab2' and method 'onViewClicked'");
    target.tvLiveTab2 = finder.castView(view, R.id.tv_live_tab2, "field 'tvLiveTab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_live_tab3, "field 'tvLiveTab3' and method 'onViewClicked'");
    target.tvLiveTab3 = finder.castView(view, R.id.tv_live_tab3, "field 'tvLiveTab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_live_tab4, "field 'tvLiveTab4' and method 'onViewClicked'");
    target.tvLiveTab4 = finder.castView(view, R.id.tv_live_tab4, "field 'tvLiveTab4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_live_tab5, "field 'tvLiveTab5' and method 'onViewClicked'");
    target.tvLiveTab5 = finder.castView(view, R.id.tv_live_tab5, "field 'tvLiveTab5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_live_tab6, "field 'tvLiveTab6' and method 'onViewClicked'");
    target.tvLiveTab6 = finder.castView(view, R.id.tv_live_tab6, "field 'tvLiveTab6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same eight fields that bind set, so the target keeps no reference to these views
    // after unbinding.
    target.recyclerView = null;
    target.swiperefreshlayout = null;
    target.tvLiveTab1 = null;
    target.tvLiveTab2 = null;
    target.tvLiveTab3 = null;
    target.tvLiveTab4 = null;
    target.tvLiveTab5 = null;
    target.tvLiveTab6 = null;
  }
}
