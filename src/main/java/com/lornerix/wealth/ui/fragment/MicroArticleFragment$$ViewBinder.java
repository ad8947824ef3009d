/*
 * Looks up each of the three views by id in the source, casts it to the target field's type and
 * assigns it; unbind nulls the same three fields. The quoted field name is what the finder reports
 * when a required id is missing.
 */
package com.lornerix.wealth.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lornerix.wealth.R;

public class MicroArticleFragment$$ViewBinder<T extends MicroArticleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up and cast before assignment, so a wrong view type fails here rather
    // than at first use.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.risk_tip, "field 'riskTip'");
    target.riskTip = finder.castView(view, R.id.risk_tip, "field 'riskTip'");
  }

  @Override
  public void unbind(T target) {
    target.recycleview = null;
    target.swiperefreshlayout = null;
    target.riskTip = null;
  }
}
