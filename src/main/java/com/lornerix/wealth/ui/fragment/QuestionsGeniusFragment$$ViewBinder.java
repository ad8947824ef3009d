/*
 * Binds the fragment's views after its layout is inflated and clears them again on teardown.
 * bind() looks up each required view by id, casts it to its field's type and stores it on the
 * target. The tab labels and the empty-state text also get a click listener that forwards to the
 * target's single onViewClicked(View). unbind() nulls the same ten fields so the fragment keeps no
 * views once they are gone.
 */
package com.lornerix.wealth.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lornerix.wealth.R;

/**
 * The bound on T lets the binder write the fragment's package-private view fields directly.
 */
public class QuestionsGeniusFragment$$ViewBinder<T extends com.lornerix.wealth.ui.fragment.QuestionsGeniusFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call below applies to the
    // view found just before it.
    View view;
    // ButterKnife's findRequiredView fails with an error that includes the description string if
    // the inflated layout lacks this id.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    // The description names both the field and the click method, so a missing view is reported
    // against both bindings.
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap triggers one reload.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every clickable view routes to the same method, which tells them apart by view id.
          target.onViewClicked(p0);
        }
      });
    // The refresh layout gets no click listener; its events reach the fragment through the
    // delegate set in initView.
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.tv_live_tab1, "field 'tvLiveTab1' and method 'onViewClicked'");
    target.tvLiveTab1 = finder.castView(view, R.id.tv_live_tab1, "field 'tvLiveTab1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_live_tab2, "field 'tvLiveTab2' and method 'onViewClicked'");
    target.tvLiveTab2 = finder.castView(view, R.id.tv_live_tab2, "field 'tvLiveTab2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_live_tab3, "field 'tvLiveTab3' and method 'onViewClicked'");
    target.tvLiveTab3 = finder.castView(view, R.id.tv_live_tab3, "field 'tvLiveTab3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_live_tab4, "field 'tvLiveTab4' and method 'onViewClicked'");
    target.tvLiveTab4 = finder.castView(view, R.id.tv_live_tab4, "field 'tvLiveTab4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_live_tab5, "field 'tvLiveTab5' and method 'onViewClicked'");
    target.tvLiveTab5 = finder.castView(view, R.id.tv_live_tab5, "field 'tvLiveTab5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_live_tab6, "field 'tvLiveTab6' and method 'onViewClicked'");
    target.tvLiveTab6 = finder.castView(view, R.id.tv_live_tab6, "field 'tvLiveTab6'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // This container has no listener; the fragment only shows or hides it, depending on the list
    // type.
    view = finder.findRequiredView(source, R.id.ll_live_include2, "field 'llLiveInclude2'");
    target.llLiveInclude2 = finder.castView(view, R.id.ll_live_include2, "field 'llLiveInclude2'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same set and order as they were bound in bind().
    target.recycleview = null;
    target.tvEmpty = null;
    target.swiperefreshlayout = null;
    target.tvLiveTab1 = null;
    target.tvLiveTab2 = null;
    target.tvLiveTab3 = null;
    target.tvLiveTab4 = null;
    target.tvLiveTab5 = null;
    target.tvLiveTab6 = null;
    target.llLiveInclude2 = null;
  }
}
