/*
 * Connects MessageCommentFragment to its layout: bind looks up recycleview and swiperefreshlayout
 * by id, requires each to exist, casts it to the field's type and assigns it. unbind sets both
 * fields back to null, so the fragment holds no views once its view is gone.
 */
package com.lornerix.wealth.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lornerix.wealth.R;

public class MessageCommentFragment$$ViewBinder<T extends com.lornerix.wealth.ui.fragment.MessageCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = (RecyclerView) finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = (View) finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = (BGARefreshLayout) finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
  }

  @Override
  public void unbind(T target) {
    target.recycleview = null;
    target.swiperefreshlayout = null;
  }
}
