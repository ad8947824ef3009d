/*
 * Attaches an AddLableActivity's seven annotated view fields to views in the given source and
 * detaches them on unbind. Each id is found through the Finder as a required view, cast to the
 * field's declared type and stored on the target. The back bar also gets a debouncing click
 * listener that forwards to the target's onViewClicked; it is the only click handling set up here.
 * unbind sets every bound field back to null.
 */
package com.lornerix.wealth.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;
import com.lornerix.wealth.view.flowLayout.TagFlowLayout;

public class AddLableActivity$$ViewBinder<T extends AddLableActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClicked'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.imageRight, "field 'imageRight'");
    target.imageRight = finder.castView(view, R.id.imageRight, "field 'imageRight'");
    // The view at this id is cast to TagFlowLayout, so a layout that declares a different view
    // type there makes bind fail.
    view = finder.findRequiredView(source, R.id.left_fl, "field 'leftFl'");
    target.leftFl = finder.castView(view, R.id.left_fl, "field 'leftFl'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
  }

  /**
   * Clears exactly the fields bind assigned, so the two lists must stay in step.
   */
  @Override public void unbind(T target) {
    target.backBar = null;
    target.tvPagetitle = null;
    target.titleRight = null;
    target.toolbar = null;
    target.imageRight = null;
    target.leftFl = null;
    target.tvConfirm = null;
  }
}
