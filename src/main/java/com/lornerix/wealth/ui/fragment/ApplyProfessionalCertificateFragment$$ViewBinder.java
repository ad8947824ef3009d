/*
 * Binds the fragment's nine view fields to views looked up by resource id in the given source, and
 * gives six of them a click listener that sends every click to the fragment's single onViewClicked
 * method. The three front, back and hand image views, the last-step and next labels and the
 * confirm label are clickable; imageView4 and the two layout containers are only stored. unbind
 * clears the same nine fields, so bind has to run before the fragment reads any of them.
 */
package com.lornerix.wealth.ui.fragment;

import android.view.View;

import com.lornerix.wealth.R;

public class ApplyProfessionalCertificateFragment$$ViewBinder<T extends com.lornerix.wealth.ui.fragment.ApplyProfessionalCertificateFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing from source; the
    // quoted text names the field and method for that error message.
    view = finder.findRequiredView(source, R.id.iv_id_front, "field 'ivIdFront' and method 'onViewClicked'");
    // castView returns the view as the field's declared type, here ImageView.
    target.ivIdFront = finder.castView(view, R.id.iv_id_front, "field 'ivIdFront'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not open two pickers or post two page changes.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, which tells the sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_id_behind, "field 'ivIdBehind' and method 'onViewClicked'");
    target.ivIdBehind = finder.castView(view, R.id.iv_id_behind, "field 'ivIdBehind'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_id_hand, "field 'ivIdHand' and method 'onViewClicked'");
    target.ivIdHand = finder.castView(view, R.id.iv_id_hand, "field 'ivIdHand'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is set here, because imageView4 takes no clicks.
    view = finder.findRequiredView(source, R.id.imageView4, "field 'imageView4'");
    target.imageView4 = finder.castView(view, R.id.imageView4, "field 'imageView4'");
    view = finder.findRequiredView(source, R.id.tv_last_step, "field 'tvLastStep' and method 'onViewClicked'");
    target.tvLastStep = finder.castView(view, R.id.tv_last_step, "field 'tvLastStep'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ll_chang_page, "field 'llChangPage'");
    target.llChangPage = finder.castView(view, R.id.ll_chang_page, "field 'llChangPage'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay on the views themselves.
    target.ivIdFront = null;
    target.ivIdBehind = null;
    target.ivIdHand = null;
    target.imageView4 = null;
    target.tvLastStep = null;
    target.tvNext = null;
    target.llContent = null;
    target.llChangPage = null;
    target.tvConfirm = null;
  }
}
