/*
 * Binds ArticelFragment's views from the inflated layout into the fragment's fields by resource
 * id, for ButterKnife's bind and unbind calls. The four sort and category views also get debounced
 * click listeners that all call the same onViewClicked method. That method tells the views apart
 * by id. unbind clears every bound field again.
 */
package com.lornerix.wealth.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lornerix.wealth.R;

public class ArticelFragment$$ViewBinder<T extends ArticelFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; each value is cast and stored before the next lookup
    // overwrites it.
    View view;
    // findRequiredView fails with an error that includes the description string if the layout
    // lacks this id, so a renamed id shows up when the view is bound.
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the view to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container, list and refresh layout are only stored as fields; they get no listener here.
    view = finder.findRequiredView(source, R.id.ll_article_top, "field 'llArticleTop'");
    target.llArticleTop = finder.castView(view, R.id.ll_article_top, "field 'llArticleTop'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = finder.castView(view, R.id.tv_new, "field 'tvNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = finder.castView(view, R.id.tv_hot, "field 'tvHot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_most, "field 'tvMost' and method 'onViewClicked'");
    target.tvMost = finder.castView(view, R.id.tv_most, "field 'tvMost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields stops the fragment from holding destroyed views; the click listeners stay
   * on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvSelect = null;
    target.llArticleTop = null;
    target.recycleview = null;
    target.swiperefreshlayout = null;
    target.tvNew = null;
    target.tvHot = null;
    target.tvMost = null;
  }
}
