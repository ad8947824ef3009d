/*
 * Wires the activity's layout views into its fields and routes their clicks back to it. bind runs
 * once with a finder and a source. For each id in turn it looks up the view, casts it to the
 * field's type and, for clickable rows, attaches a listener that forwards to the activity. unbind
 * later nulls the same fields. The back bar calls the no-argument onViewClicked, while every other
 * listener passes the tapped view so the activity can branch on its id.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

/**
 * The type parameter lets one binder serve the activity or any subclass. It writes the
 * package-private fields directly, so it must stay in the activity's package.
 */
public class MineInfoActivity$$ViewBinder<T extends com.lornerix.wealth.ui.activity.MineInfoActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClicked'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap on the back bar finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked();
      }
    });
    // The title, toolbar, avatar image and right-hand arrow get no listener here; taps on the
    // avatar are handled through the llHead row instead.
    view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        // The clicked view is passed through so the activity's switch on view.getId() can tell the
        // save button apart from the detail rows.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.imageRight, "field 'imageRight'");
    target.imageRight = finder.castView(view, R.id.imageRight, "field 'imageRight'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    // A tap anywhere in the head row, not only on the image, starts the avatar change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_certificate, "field 'tvCertificate' and method 'onViewClicked'");
    target.tvCertificate = finder.castView(view, R.id.tv_certificate, "field 'tvCertificate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe' and method 'onViewClicked'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The tag layouts, containers and level label are bound without listeners; the activity sets
    // the level label's click itself in initView.
    view = finder.findRequiredView(source, R.id.left_fl, "field 'leftFl'");
    target.leftFl = finder.castView(view, R.id.left_fl, "field 'leftFl'");
    view = finder.findRequiredView(source, R.id.tv_mine_lable, "field 'tvMineLable' and method 'onViewClicked'");
    target.tvMineLable = finder.castView(view, R.id.tv_mine_lable, "field 'tvMineLable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail' and method 'onViewClicked'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_profession, "field 'llProfession'");
    target.llProfession = finder.castView(view, R.id.ll_profession, "field 'llProfession'");
    view = finder.findRequiredView(source, R.id.tv_more_type, "field 'tvMoreType' and method 'onViewClicked'");
    target.tvMoreType = finder.castView(view, R.id.tv_more_type, "field 'tvMoreType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_label, "field 'llLabel'");
    target.llLabel = finder.castView(view, R.id.ll_label, "field 'llLabel'");
    view = finder.findRequiredView(source, R.id.llEdittextStyle, "field 'llEdittextStyle'");
    target.llEdittextStyle = finder.castView(view, R.id.llEdittextStyle, "field 'llEdittextStyle'");
    view = finder.findRequiredView(source, R.id.left_fl_type, "field 'leftFlType'");
    target.leftFlType = finder.castView(view, R.id.left_fl_type, "field 'leftFlType'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer references the old view tree;
   * the listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.backBar = null;
    target.tvPagetitle = null;
    target.titleRight = null;
    target.toolbar = null;
    target.ivHead = null;
    target.imageRight = null;
    target.llHead = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAddress = null;
    target.tvCertificate = null;
    target.tvDescribe = null;
    target.leftFl = null;
    target.tvMineLable = null;
    target.tvEmail = null;
    target.llProfession = null;
    target.tvMoreType = null;
    target.llLabel = null;
    target.llEdittextStyle = null;
    target.leftFlType = null;
    target.tvLevel = null;
  }
}
