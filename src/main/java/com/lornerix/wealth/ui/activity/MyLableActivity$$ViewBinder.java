/*
 * Binds the label activity's views by resource id to its fields and sends clicks on the back icon
 * and the right title text to its onViewClicked handler. bind must run once the layout is set;
 * unbind drops the view references afterwards.
 */
package com.lornerix.wealth.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class MyLableActivity$$ViewBinder<T extends com.lornerix.wealth.ui.activity.MyLableActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClicked'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    // A debouncing listener ignores a second tap that arrives before the first is handled, so one
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    // Both clickable views share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageRight, "field 'imageRight'");
    target.imageRight = finder.castView(view, R.id.imageRight, "field 'imageRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edt_comment, "field 'edtComment'");
    target.edtComment = finder.castView(view, R.id.edt_comment, "field 'edtComment'");
    view = finder.findRequiredView(source, R.id.rv_lable, "field 'rvLable'");
    target.rvLable = finder.castView(view, R.id.rv_lable, "field 'rvLable'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the activity be collected without holding views past unbind.
    target.backBar = null;
    target.tvPagetitle = null;
    target.ivIcon = null;
    target.titleRight = null;
    target.imageRight = null;
    target.toolbar = null;
    target.edtComment = null;
    target.rvLable = null;
  }
}
