/*
 * Connects ChangeNameActivity's annotated fields to its layout views and releases them again. bind
 * looks up each id through the finder, casts the view to the field's type and stores it, and wires
 * two debounced click listeners. The back bar calls the no-argument onViewClicked and the confirm
 * text calls onViewClicked(View); unbind nulls every field it set.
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

public class ChangeNameActivity$$ViewBinder<T extends ChangeNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with this description, so the layout must contain
    // every id bound here.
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
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The two overloads share a name, so the argument decides which one runs; the View form
        // switches on the clicked id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields keeps the activity from referencing views after it is unbound.
    target.backBar = null;
    target.tvPagetitle = null;
    target.titleRight = null;
    target.imageRight = null;
    target.toolbar = null;
    target.tvName = null;
    target.tvConfirm = null;
  }
}
