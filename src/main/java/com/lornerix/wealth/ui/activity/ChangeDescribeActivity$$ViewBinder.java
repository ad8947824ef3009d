/*
 * Connects ChangeDescribeActivity's annotated fields to its layout views and releases them again.
 * bind resolves each id through the finder, casts the view to the field's type and stores it. Only
 * the title_right save text gets a debounced click listener, which forwards the clicked view to
 * onViewClicked(View); unbind nulls every bound field.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class ChangeDescribeActivity$$ViewBinder<T extends ChangeDescribeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back bar gets no listener here; the activity attaches its own in initView.
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.imageRight, "field 'imageRight'");
    target.imageRight = finder.castView(view, R.id.imageRight, "field 'imageRight'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
  }

  @Override
  public void unbind(T target) {
    // The fields are assigned directly from this class, so they must stay non-private in the
    // activity's package for binding and clearing to work.
    target.backBar = null;
    target.tvPagetitle = null;
    target.titleRight = null;
    target.tvNum = null;
    target.imageRight = null;
    target.tvDescribe = null;
  }
}
