/*
 * Binds MineAttentionFragment's recycleview and tvEmpty to the views R.id.recycleview and
 * R.id.tv_empty, and sends clicks on tv_empty to onViewClicked. unbind sets both fields back to
 * null.
 */
package com.lornerix.wealth.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class MineAttentionFragment$$ViewBinder<T extends MineAttentionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous one is
    // still being handled.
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
