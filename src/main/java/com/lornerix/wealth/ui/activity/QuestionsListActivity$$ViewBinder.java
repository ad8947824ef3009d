/*
 * Connects QuestionsListActivity's layout views to its fields and sends two of those views' clicks
 * to its onViewClicked method. bind finds each required view by id in the source, casts it into
 * the matching field on the target, and adds a debouncing click listener to the back bar and the
 * right-hand title view. unbind sets the same six fields back to null. bind has to run after the
 * activity's layout has been inflated, or the ids cannot be found.
 */
package com.lornerix.wealth.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuestionsListActivity$$ViewBinder<T extends QuestionsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method that depend on this id, so a layout
    // without the id fails here with a readable message instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClicked'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    // DebouncingOnClickListener ignores taps that arrive right after one it has just handled, so a
    // double tap cannot finish the activity twice or open the ask screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tab_title, "field 'tabTitle'");
    target.tabTitle = finder.castView(view, R.id.tab_title, "field 'tabTitle'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
  }

  @Override
  public void unbind(T target) {
    // Pairs with ButterKnife.unbind in onDestroy, so the activity no longer points at views from
    // its destroyed layout.
    target.backBar = null;
    target.tvPagetitle = null;
    target.titleRight = null;
    target.toolbar = null;
    target.tabTitle = null;
    target.vpContent = null;
  }
}
