/*
 * Copies four views from the fragment's layout into its fields when bound, and clears those fields
 * on unbind. The fragment should only use these views between the two calls.
 */
package com.lornerix.wealth.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lornerix.wealth.R;

public class HomeListFragment$$ViewBinder<T extends com.lornerix.wealth.ui.fragment.HomeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up by its id in source and cast to the field's type. The quoted text
    // names the field in the error that is raised if the view is absent.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.home_tip, "field 'homeTip'");
    target.homeTip = finder.castView(view, R.id.home_tip, "field 'homeTip'");
    view = finder.findRequiredView(source, R.id.ll_home_tip, "field 'llHomeTip'");
    target.llHomeTip = finder.castView(view, R.id.ll_home_tip, "field 'llHomeTip'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's hold on the destroyed view tree, so later callbacks
    // must check the fields for null.
    target.recycleview = null;
    target.swiperefreshlayout = null;
    target.homeTip = null;
    target.llHomeTip = null;
  }
}
