/*
 * Binds the two text views of SystemSettingActivity by id for ButterKnife: bind finds each
 * required view in the source and casts it into the target's field. unbind clears both fields so
 * the activity stops holding the views.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lornerix.wealth.R;

public class SystemSettingActivity$$ViewBinder<T extends com.lornerix.wealth.ui.activity.SystemSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit_info, "field 'tvEditInfo'");
    target.tvEditInfo = finder.castView(view, R.id.tv_edit_info, "field 'tvEditInfo'");
    view = finder.findRequiredView(source, R.id.tv_setting_account, "field 'tvSettingAccount'");
    target.tvSettingAccount = finder.castView(view, R.id.tv_setting_account, "field 'tvSettingAccount'");
  }

  @Override public void unbind(T target) {
    target.tvEditInfo = null;
    target.tvSettingAccount = null;
  }
}
