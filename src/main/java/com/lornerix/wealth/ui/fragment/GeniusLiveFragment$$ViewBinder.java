/*
 * Connects GeniusLiveFragment's annotated fields to its layout. bind finds each required view in
 * source by id, casts it into the matching field of target, and gives both stubs and the
 * empty-state text a debouncing click listener that passes the clicked view to onViewClicked.
 * unbind clears the same four fields, so the fragment keeps no views after teardown.
 */
package com.lornerix.wealth.ui.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class GeniusLiveFragment$$ViewBinder<T extends GeniusLiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method that need this view, and appears in the
    // error raised when source has no view with this id.
    view = finder.findRequiredView(source, R.id.vs_live, "field 'vsLive' and method 'onViewClicked'");
    target.vsLive = finder.castView(view, R.id.vs_live, "field 'vsLive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vs_live_text, "field 'vsLiveText' and method 'onViewClicked'");
    target.vsLiveText = finder.castView(view, R.id.vs_live_text, "field 'vsLiveText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llContent is only stored; no click handler is declared for it, so it gets no listener.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  @Override
  public void unbind(T target) {
    target.vsLive = null;
    target.vsLiveText = null;
    target.tvEmpty = null;
    target.llContent = null;
  }
}
