/*
 * Binds the iv_item and tv_item views found in source to the holder's ivItem and tvItem fields,
 * and unbind clears both. findRequiredView throws, naming the field, when a view is absent.
 */
package com.lornerix.wealth.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lornerix.wealth.R;

public class MainAFGridItemAdapter$ViewHolder$$ViewBinder<T extends MainAFGridItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
    target.ivItem = finder.castView(view, R.id.iv_item, "field 'ivItem'");
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
    target.tvItem = finder.castView(view, R.id.tv_item, "field 'tvItem'");
  }

  @Override
  public void unbind(T target) {
    target.ivItem = null;
    target.tvItem = null;
  }
}
