/*
 * Binds GeniusVideoFragment's recycleview field to the required view in source and nulls it in
 * unbind; it attaches no click handlers.
 */
package com.lornerix.wealth.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lornerix.wealth.R;

public class GeniusVideoFragment$$ViewBinder<T extends GeniusVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
  }

  @Override
  public void unbind(T target) {
    target.recycleview = null;
  }
}
