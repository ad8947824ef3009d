/*
 * Binds the four step-indicator line views and one text view of ApplyForProfessionalActivity from
 * the given source, and clears them on unbind. The line views are stored as plain View without a
 * cast, while textView2 is cast to TextView. No click listeners are attached here.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lornerix.wealth.R;

public class ApplyForProfessionalActivity$$ViewBinder<T extends ApplyForProfessionalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_line0, "field 'viewLine0'");
    target.viewLine0 = view;
    view = finder.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.viewLine1 = view;
    view = finder.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.viewLine2 = view;
    view = finder.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
    target.viewLine3 = view;
    view = finder.findRequiredView(source, R.id.text_view2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.text_view2, "field 'textView2'");
  }

  /**
   * Nulls all five fields, so the activity releases its view references.
   */
  @Override public void unbind(T target) {
    target.viewLine0 = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
    target.viewLine3 = null;
    target.textView2 = null;
  }
}
