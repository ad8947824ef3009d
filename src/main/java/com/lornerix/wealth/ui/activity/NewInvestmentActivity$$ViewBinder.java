/*
 * Connects NewInvestmentActivity's views to its fields and routes their clicks. bind looks up each
 * required view by id in source, casts it into the matching field of target, and gives the back
 * bar, filter icon and location row a click listener that forwards to target.onClick. unbind nulls
 * the same eight fields so the activity stops holding the views.
 */
package com.lornerix.wealth.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class NewInvestmentActivity$$ViewBinder<T extends com.lornerix.wealth.ui.activity.NewInvestmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent from the layout,
    // so every id looked up here must exist in the bound hierarchy.
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onClick'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    // The debouncing listener drops rapid repeated clicks, then passes the clicked view on so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.imageRight, "field 'imageRight' and method 'onClick'");
    target.imageRight = finder.castView(view, R.id.imageRight, "field 'imageRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.llLocation, "field 'llLocation' and method 'onClick'");
    target.llLocation = finder.castView(view, R.id.llLocation, "field 'llLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.backBar = null;
    target.tvPagetitle = null;
    target.titleRight = null;
    target.imageRight = null;
    target.recyclerView = null;
    target.tvEmpty = null;
    target.tvCity = null;
    target.llLocation = null;
  }
}
