/*
 * Binds the two views of GeniusGameFragment by id and routes taps on tv_empty to onViewClicked
 * through a debouncing click listener. findRequiredView reports the quoted field description when
 * an id is not found in the source. unbind sets both fields back to null.
 */
package com.lornerix.wealth.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class GeniusGameFragment$$ViewBinder<T extends GeniusGameFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    // One lookup of tv_empty serves both the tvEmpty field and the click handler.
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recycleview = null;
    target.tvEmpty = null;
  }
}
