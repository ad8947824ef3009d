/*
 * Wires BindPhoneActivity's views and clicks for ButterKnife: each required view is looked up in
 * source, cast into its activity field, and the back bar, code button and confirm button get
 * debounced click listeners; unbind nulls the twelve fields it set. The back bar reaches the
 * no-argument onViewClicked and the two buttons reach onViewClicked(View), which tells them apart
 * by view id.
 */
package com.lornerix.wealth.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string when the id is absent, so the phone
    // layout must contain every id bound here, including the new-password row that the activity
    // hides.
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
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.imageRight, "field 'imageRight'");
    target.imageRight = finder.castView(view, R.id.imageRight, "field 'imageRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.code_et, "field 'codeEt'");
    target.codeEt = finder.castView(view, R.id.code_et, "field 'codeEt'");
    view = finder.findRequiredView(source, R.id.msg_code_tv, "field 'msgCodeTv' and method 'onViewClicked'");
    target.msgCodeTv = finder.castView(view, R.id.msg_code_tv, "field 'msgCodeTv'");
    // Debounced so a rapid double tap on the code button does not start two requests in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pwd_et, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.pwd_et, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.ll_new_pwd, "field 'llNewPwd'");
    target.llNewPwd = finder.castView(view, R.id.ll_new_pwd, "field 'llNewPwd'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // Same handler as the code button; the activity switches on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls only the bound fields; the listeners stay attached to the views.
    target.backBar = null;
    target.tvPagetitle = null;
    target.titleRight = null;
    target.imageRight = null;
    target.toolbar = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.msgCodeTv = null;
    target.pwdEt = null;
    target.llNewPwd = null;
    target.llContent = null;
    target.tvConfirm = null;
  }
}
