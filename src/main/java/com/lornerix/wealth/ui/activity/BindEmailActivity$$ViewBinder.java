/*
 * Wires BindEmailActivity's views and clicks for ButterKnife: bind looks up each required view in
 * source, casts it into the matching activity field, and attaches debounced click listeners to the
 * back bar, the code button and the confirm button; unbind clears the same ten fields. The back
 * bar calls the no-argument onViewClicked, while the other two buttons call onViewClicked(View)
 * with the clicked view so the activity can switch on its id.
 */
package com.lornerix.wealth.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class BindEmailActivity$$ViewBinder<T extends BindEmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the inflated layout lacks the id, so
    // every view bound here must exist in it; the one local view is reused for each lookup.
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClicked'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the back
    // bar does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.imageRight, "field 'imageRight'");
    target.imageRight = finder.castView(view, R.id.imageRight, "field 'imageRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.email_et, "field 'emailEt'");
    target.emailEt = finder.castView(view, R.id.email_et, "field 'emailEt'");
    view = finder.findRequiredView(source, R.id.code_et, "field 'codeEt'");
    target.codeEt = finder.castView(view, R.id.code_et, "field 'codeEt'");
    // The code button and confirm share one handler; target is declared final so these anonymous
    // listeners can capture it.
    view = finder.findRequiredView(source, R.id.msg_code_tv, "field 'msgCodeTv' and method 'onViewClicked'");
    target.msgCodeTv = finder.castView(view, R.id.msg_code_tv, "field 'msgCodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.backBar = null;
    target.tvPagetitle = null;
    target.ivIcon = null;
    target.titleRight = null;
    target.imageRight = null;
    target.toolbar = null;
    target.emailEt = null;
    target.codeEt = null;
    target.msgCodeTv = null;
    target.tvConfirm = null;
  }
}
