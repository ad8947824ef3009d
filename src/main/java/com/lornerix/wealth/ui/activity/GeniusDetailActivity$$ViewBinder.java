/*
 * Attaches a GeniusDetailActivity's views to its fields and detaches them again. bind finds each
 * view by id in source, casts it to the field's type and stores it on target. The back bar also
 * gets a click listener that calls target.onViewClicked. unbind sets the same eleven fields back
 * to null, so the fields can be used only between bind and unbind.
 */
package com.lornerix.wealth.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.flowLayout.TagFlowLayout;

public class GeniusDetailActivity$$ViewBinder<T extends GeniusDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method; ButterKnife's
    // findRequiredView puts it in the exception it throws when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClicked'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    // ButterKnife's debouncing listener drops a click that comes while an earlier click is still
    // being handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The other lookups follow the same find-then-cast pattern with no listener, each failing with
    // its own field name when the id is absent.
    view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_certificate, "field 'tvCertificate'");
    target.tvCertificate = finder.castView(view, R.id.tv_certificate, "field 'tvCertificate'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.left_fl, "field 'leftFl'");
    target.leftFl = finder.castView(view, R.id.left_fl, "field 'leftFl'");
    view = finder.findRequiredView(source, R.id.left_fl_type, "field 'leftFlType'");
    target.leftFlType = finder.castView(view, R.id.left_fl_type, "field 'leftFlType'");
  }

  /**
   * Only the field references are cleared here; the click listener set in bind stays on the back
   * bar view.
   */
  @Override public void unbind(T target) {
    target.backBar = null;
    target.tvPagetitle = null;
    target.titleRight = null;
    target.toolbar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvCertificate = null;
    target.tvDescribe = null;
    target.leftFl = null;
    target.leftFlType = null;
  }
}
