/*
 * Connects the fragment's four view fields to the views with matching resource ids in an inflated
 * layout, and clears them again. bind looks up each required view by id and casts it to the
 * field's type, and unbind sets every field back to null so the fragment no longer holds the
 * views.
 */
package com.lornerix.wealth.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lornerix.wealth.R;

public class MessageQuestionFragment$$ViewBinder<T extends MessageQuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a failed lookup or cast can report which binding
    // it was.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.tab_select, "field 'tabSelect'");
    target.tabSelect = finder.castView(view, R.id.tab_select, "field 'tabSelect'");
    view = finder.findRequiredView(source, R.id.ll_article_top, "field 'llArticleTop'");
    target.llArticleTop = finder.castView(view, R.id.ll_article_top, "field 'llArticleTop'");
  }

  @Override
  public void unbind(T target) {
    target.recycleview = null;
    target.swiperefreshlayout = null;
    target.tabSelect = null;
    target.llArticleTop = null;
  }
}
