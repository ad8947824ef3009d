/*
 * Connects a QuestionsQuareFragment to its layout. bind looks up each required view by id, stores
 * it in the matching field of the fragment, and sends clicks on the empty text, the select icon
 * and both tab labels to the fragment's single onViewClicked method. unbind clears every field
 * again.
 */
package com.lornerix.wealth.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lornerix.wealth.R;

public class QuestionsQuareFragment$$ViewBinder<T extends com.lornerix.wealth.ui.fragment.QuestionsQuareFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument names the field and method for the error raised when a required view is
    // not found.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    // The listener is debounced, so a rapid repeated tap does not call onViewClicked several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    // castView returns the view as the field's own type; tvSelect is an ImageView although its id
    // reads like a text view.
    target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.tv_over, "field 'tvOver' and method 'onViewClicked'");
    target.tvOver = finder.castView(view, R.id.tv_over, "field 'tvOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_not_over, "field 'tvNotOver' and method 'onViewClicked'");
    target.tvNotOver = finder.castView(view, R.id.tv_not_over, "field 'tvNotOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, all six view fields are null, so code that runs later, such as a delayed
    // callback, has to check for null before using them.
    target.recycleview = null;
    target.tvEmpty = null;
    target.tvSelect = null;
    target.swiperefreshlayout = null;
    target.tvOver = null;
    target.tvNotOver = null;
  }
}
