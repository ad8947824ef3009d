/*
 * Looks up each bound view of the account-settings screen by resource id, stores it in the
 * matching field of the target activity, and attaches click listeners that send taps back to the
 * activity's two onViewClicked overloads. bind must run after the activity's layout is in place,
 * because every lookup is required and fails when the id is absent. unbind clears every field that
 * bind assigned, so the activity no longer holds the views.
 */
package com.lornerix.wealth.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

/**
 * Generic over the activity type, so a subclass of the activity is bound by the same code.
 */
public class AccountSettingActivity$$ViewBinder<T extends com.lornerix.wealth.ui.activity.AccountSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. After each findRequiredView it holds the view just
    // found, so each setOnClickListener that follows applies to that view.
    View view;
    // The quoted text names the field and method for the error findRequiredView raises when the id
    // is not found in the source.
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClicked'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button uses the no-argument overload, which only finishes the activity.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.imageRight, "field 'imageRight'");
    target.imageRight = finder.castView(view, R.id.imageRight, "field 'imageRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.to_bind_phone, "field 'toBindPhone' and method 'onViewClicked'");
    target.toBindPhone = finder.castView(view, R.id.to_bind_phone, "field 'toBindPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's single handler can switch on its id. The
        // phone, email, weixin, password and close views all share this path.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.to_bind_email, "field 'toBindEmail' and method 'onViewClicked'");
    target.toBindEmail = finder.castView(view, R.id.to_bind_email, "field 'toBindEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_bind_weixin, "field 'toBindWeixin' and method 'onViewClicked'");
    target.toBindWeixin = finder.castView(view, R.id.to_bind_weixin, "field 'toBindWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_pwd, "field 'changePwd' and method 'onViewClicked'");
    target.changePwd = finder.castView(view, R.id.change_pwd, "field 'changePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_content gets no listener; the activity only changes its visibility.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same fields bind assigned. Listeners set on the views are not removed here.
    target.backBar = null;
    target.tvPagetitle = null;
    target.titleRight = null;
    target.imageRight = null;
    target.toolbar = null;
    target.tvPhone = null;
    target.toBindPhone = null;
    target.tvEmail = null;
    target.toBindEmail = null;
    target.toBindWeixin = null;
    target.changePwd = null;
    target.ivClose = null;
    target.llContent = null;
  }
}
