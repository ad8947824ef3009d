/*
 * Connects the question amount screen's seven views to its fields, installs two click handlers,
 * and nulls all seven fields in unbind. Both handlers use DebouncingOnClickListener. The back
 * arrow calls the no-argument onViewClicked. The confirm button calls the overload that takes the
 * clicked view, and the screen switches on that view's id.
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

public class SetQuestionGoldActivity$$ViewBinder<T extends SetQuestionGoldActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted descriptions are only used in the failure message when a required id is missing
    // from the layout.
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
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked(View) tell which view fired, since that method dispatches
        // on getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_gold, "field 'etGold'");
    target.etGold = finder.castView(view, R.id.et_gold, "field 'etGold'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so after unbind the screen holds none of these
    // views.
    target.backBar = null;
    target.tvPagetitle = null;
    target.titleRight = null;
    target.imageRight = null;
    target.toolbar = null;
    target.tvConfirm = null;
    target.etGold = null;
  }
}
