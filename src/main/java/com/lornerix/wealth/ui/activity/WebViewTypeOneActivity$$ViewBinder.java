/*
 * Binds the web page screen's back bar, title text, toolbar and WebView into the target's fields
 * in bind, failing on any required view that is absent. unbind sets the same four fields back to
 * null. Unlike the classroom binder, it attaches no click listener, so back handling must come
 * from elsewhere.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lornerix.wealth.R;

public class WebViewTypeOneActivity$$ViewBinder<T extends WebViewTypeOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    // After unbinding, the fields are null, and any later use of them would fail.
    target.backBar = null;
    target.tvPagetitle = null;
    target.toolbar = null;
    target.webview = null;
  }
}
