/*
 * Fills a HomeFragment's view fields from an inflated layout and wires its tap targets. bind looks
 * up each id in source through the finder, casts the view to the field's type and stores it on
 * target. Four views (the check-in row, ivAdd, iv_search and iv_to_fabu) also get a listener that
 * passes the tapped view to target.onViewClicked. unbind clears the thirteen fields that bind set,
 * so bind must run once the layout exists, and unbind when the fragment lets go of its views.
 */
package com.lornerix.wealth.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;
import com.lornerix.wealth.view.MyHorizontalScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment$$ViewBinder<T extends com.lornerix.wealth.ui.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes findRequiredView or castView throw, and the
   * quoted description, such as field 'tvCheckin', names the member in that error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener below is attached to the view it
    // holds at that moment.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_checkin, "field 'tvCheckin'");
    target.tvCheckin = (TextView) finder.castView(view, R.id.tv_checkin, "field 'tvCheckin'");
    // The description names both the field and the click method, because this one view serves
    // both.
    view = (View) finder.findRequiredView(source, R.id.ll_checkin, "field 'llCheckin' and method 'onViewClicked'");
    target.llCheckin = (LinearLayout) finder.castView(view, R.id.ll_checkin, "field 'llCheckin'");
    // Every listener calls the same onViewClicked, so that method has to tell the views apart by
    // the one it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab_title view is stored as magicIndicator, so the field name and the layout id differ
    // here.
    view = (View) finder.findRequiredView(source, R.id.tab_title, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.tab_title, "field 'magicIndicator'");
    view = (View) finder.findRequiredView(source, R.id.vp_content, "field 'vp_content'");
    target.vp_content = (ViewPager) finder.castView(view, R.id.vp_content, "field 'vp_content'");
    view = (View) finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = (AppBarLayout) finder.castView(view, R.id.appbar, "field 'appbar'");
    view = (View) finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = (View) finder.findRequiredView(source, R.id.toolbar2, "field 'toolbar2'");
    target.toolbar2 = (Toolbar) finder.castView(view, R.id.toolbar2, "field 'toolbar2'");
    view = (View) finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = (ImageView) finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = (CoordinatorLayout) finder.castView(view, R.id.main_content, "field 'mainContent'");
    view = (View) finder.findRequiredView(source, R.id.hsv, "field 'hsv'");
    target.hsv = (MyHorizontalScrollView) finder.castView(view, R.id.hsv, "field 'hsv'");
    view = (View) finder.findRequiredView(source, R.id.top_bar, "field 'topBar'");
    target.topBar = (LinearLayout) finder.castView(view, R.id.top_bar, "field 'topBar'");
    view = (View) finder.findRequiredView(source, R.id.risk_tip, "field 'riskTip'");
    target.riskTip = (TextView) finder.castView(view, R.id.risk_tip, "field 'riskTip'");
    view = (View) finder.findRequiredView(source, R.id.grid, "field 'learnGrid'");
    target.learnGrid = (GridView) finder.castView(view, R.id.grid, "field 'learnGrid'");
    // The search and iv_to_fabu views are looked up only to attach click listeners; no field keeps
    // them, so unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_to_fabu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvCheckin = null;
    target.llCheckin = null;
    target.magicIndicator = null;
    target.vp_content = null;
    target.appbar = null;
    target.collapsingToolbar = null;
    target.toolbar2 = null;
    target.ivAdd = null;
    target.mainContent = null;
    target.hsv = null;
    target.topBar = null;
    target.riskTip = null;
    target.learnGrid = null;
  }
}
