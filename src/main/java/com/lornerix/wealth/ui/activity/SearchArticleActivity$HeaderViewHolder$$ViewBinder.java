/*
 * Binds the header holder's resultNum field to the tv_result_num view inside the inflated header,
 * throwing if that view is absent, and clears the field on unbind.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lornerix.wealth.R;

public class SearchArticleActivity$HeaderViewHolder$$ViewBinder<T extends com.lornerix.wealth.ui.activity.SearchArticleActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_result_num, "field 'resultNum'");
    target.resultNum = finder.castView(view, R.id.tv_result_num, "field 'resultNum'");
  }

  @Override
  public void unbind(T target) {
    target.resultNum = null;
  }
}
