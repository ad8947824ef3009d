/*
 * Wires the category selection screen's three views into its fields when bind runs and clears them
 * again in unbind. The back arrow gets a debouncing click listener that calls the screen's
 * no-argument onViewClicked, which leaves the screen through its back handling.
 */
package com.lornerix.wealth.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class SelectCategoryActivity$$ViewBinder<T extends SelectCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description goes into the failure message if the layout lacks this id, so the
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClicked'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    view = finder.findRequiredView(source, R.id.rv_service_detail, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.rv_service_detail, "field 'recycleview'");
  }

  @Override
  public void unbind(T target) {
    // The screen calls unbind from onDestroy, which drops these view references once the screen is
    // gone.
    target.backBar = null;
    target.tvPagetitle = null;
    target.recycleview = null;
  }
}
