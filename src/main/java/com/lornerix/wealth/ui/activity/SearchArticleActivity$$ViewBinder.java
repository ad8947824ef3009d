/*
 * Connects the search screen's annotated fields to their views and wires the cancel view's click
 * to onViewClicked; unbind clears the same six fields.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class SearchArticleActivity$$ViewBinder<T extends com.lornerix.wealth.ui.activity.SearchArticleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the layout,
    // so every id used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so rapid
    // taps on cancel call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.recy_other_article, "field 'recyOtherArticle'");
    target.recyOtherArticle = finder.castView(view, R.id.recy_other_article, "field 'recyOtherArticle'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ll_hot_search, "field 'llHotSearch'");
    target.llHotSearch = finder.castView(view, R.id.ll_hot_search, "field 'llHotSearch'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
  }

  @Override
  public void unbind(T target) {
    target.tvCancel = null;
    target.recyOtherArticle = null;
    target.llSearch = null;
    target.etSearch = null;
    target.llHotSearch = null;
    target.recycleview = null;
  }
}
