/*
 * Binds every view field of the sign-in screen and wires four of those views' clicks to its
 * onViewClicked handler. bind runs once with a Finder and a source, looks up each layout id with
 * findRequiredView and casts it into the matching field of the target. unbind later sets the same
 * fields back to null. The fields are written directly, so they must be non-private members of
 * SignInActivity, and bind must run after the layout has been inflated into the source.
 */
package com.lornerix.wealth.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

/**
 * Generic over T so that the same binder also fills fields when the target is a subclass of
 * SignInActivity.
 */
public class SignInActivity$$ViewBinder<T extends SignInActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup follows the same two steps: findRequiredView fails with the quoted description if
   * the id is absent from the source, and castView converts the found View to the field's declared
   * type. A layout missing any one of these ids therefore stops binding at that id, and the fields
   * after it are left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a failure message shows which
    // binding needed this view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a second click that arrives before the main thread has run
    // again, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All four click bindings call the same method; onViewClicked tells them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sign_rule, "field 'ivSignRule' and method 'onViewClicked'");
    target.ivSignRule = finder.castView(view, R.id.iv_sign_rule, "field 'ivSignRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here, views bound without a listener are only assigned to fields; the activity changes
    // their text, selected or enabled state itself.
    view = finder.findRequiredView(source, R.id.lltab, "field 'lltab'");
    target.lltab = finder.castView(view, R.id.lltab, "field 'lltab'");
    view = finder.findRequiredView(source, R.id.tv_wdqd, "field 'tvWdqd'");
    target.tvWdqd = finder.castView(view, R.id.tv_wdqd, "field 'tvWdqd'");
    view = finder.findRequiredView(source, R.id.tv_sign_integral, "field 'tvSignIntegral'");
    target.tvSignIntegral = finder.castView(view, R.id.tv_sign_integral, "field 'tvSignIntegral'");
    view = finder.findRequiredView(source, R.id.tv_sign_days, "field 'tvSignDays'");
    target.tvSignDays = finder.castView(view, R.id.tv_sign_days, "field 'tvSignDays'");
    // The sign button, the back icon, the rule icon and tv_wc_xsrw are the only views given
    // listeners; they match the ids in the @OnClick annotation of the activity.
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lxqdljf, "field 'tvLxqdljf'");
    target.tvLxqdljf = finder.castView(view, R.id.tv_lxqdljf, "field 'tvLxqdljf'");
    view = finder.findRequiredView(source, R.id.ll_number, "field 'llNumber'");
    target.llNumber = finder.castView(view, R.id.ll_number, "field 'llNumber'");
    view = finder.findRequiredView(source, R.id.iv_pic_1, "field 'ivPic1'");
    target.ivPic1 = finder.castView(view, R.id.iv_pic_1, "field 'ivPic1'");
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.iv_pic_2, "field 'ivPic2'");
    target.ivPic2 = finder.castView(view, R.id.iv_pic_2, "field 'ivPic2'");
    view = finder.findRequiredView(source, R.id.iv_pic_7, "field 'ivPic7'");
    target.ivPic7 = finder.castView(view, R.id.iv_pic_7, "field 'ivPic7'");
    view = finder.findRequiredView(source, R.id.ll_tp, "field 'llTp'");
    target.llTp = finder.castView(view, R.id.ll_tp, "field 'llTp'");
    view = finder.findRequiredView(source, R.id.ll_number_btm, "field 'llNumberBtm'");
    target.llNumberBtm = finder.castView(view, R.id.ll_number_btm, "field 'llNumberBtm'");
    // The layout id and the field name differ here: sign_recyclerView is stored in rvTask.
    view = finder.findRequiredView(source, R.id.sign_recyclerView, "field 'rvTask'");
    target.rvTask = finder.castView(view, R.id.sign_recyclerView, "field 'rvTask'");
    view = finder.findRequiredView(source, R.id.ll_day_sign, "field 'llDaySign'");
    target.llDaySign = finder.castView(view, R.id.ll_day_sign, "field 'llDaySign'");
    view = finder.findRequiredView(source, R.id.tv_xsrw, "field 'tvXsrw'");
    target.tvXsrw = finder.castView(view, R.id.tv_xsrw, "field 'tvXsrw'");
    view = finder.findRequiredView(source, R.id.iv_xsrw, "field 'ivXsrw'");
    target.ivXsrw = finder.castView(view, R.id.iv_xsrw, "field 'ivXsrw'");
    view = finder.findRequiredView(source, R.id.tv_gzwx, "field 'tvGzwx'");
    target.tvGzwx = finder.castView(view, R.id.tv_gzwx, "field 'tvGzwx'");
    view = finder.findRequiredView(source, R.id.tv_gzcg, "field 'tvGzcg'");
    target.tvGzcg = finder.castView(view, R.id.tv_gzcg, "field 'tvGzcg'");
    view = finder.findRequiredView(source, R.id.tv_wc_xsrw, "field 'tvWcXsrw' and method 'onViewClicked'");
    target.tvWcXsrw = finder.castView(view, R.id.tv_wc_xsrw, "field 'tvWcXsrw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_2_2 is bound before iv_2_1; the lookup order has no effect, because each id is resolved
    // on its own.
    view = finder.findRequiredView(source, R.id.iv_2_2, "field 'iv22'");
    target.iv22 = finder.castView(view, R.id.iv_2_2, "field 'iv22'");
    view = finder.findRequiredView(source, R.id.iv_2_1, "field 'iv21'");
    target.iv21 = finder.castView(view, R.id.iv_2_1, "field 'iv21'");
    view = finder.findRequiredView(source, R.id.iv_pic_3, "field 'ivPic3'");
    target.ivPic3 = finder.castView(view, R.id.iv_pic_3, "field 'ivPic3'");
    view = finder.findRequiredView(source, R.id.iv_3_1, "field 'iv31'");
    target.iv31 = finder.castView(view, R.id.iv_3_1, "field 'iv31'");
    view = finder.findRequiredView(source, R.id.iv_3_2, "field 'iv32'");
    target.iv32 = finder.castView(view, R.id.iv_3_2, "field 'iv32'");
    view = finder.findRequiredView(source, R.id.iv_pic_4, "field 'ivPic4'");
    target.ivPic4 = finder.castView(view, R.id.iv_pic_4, "field 'ivPic4'");
    view = finder.findRequiredView(source, R.id.iv_4_1, "field 'iv41'");
    target.iv41 = finder.castView(view, R.id.iv_4_1, "field 'iv41'");
    view = finder.findRequiredView(source, R.id.iv_4_2, "field 'iv42'");
    target.iv42 = finder.castView(view, R.id.iv_4_2, "field 'iv42'");
    view = finder.findRequiredView(source, R.id.iv_pic_5, "field 'ivPic5'");
    target.ivPic5 = finder.castView(view, R.id.iv_pic_5, "field 'ivPic5'");
    view = finder.findRequiredView(source, R.id.iv_5_1, "field 'iv51'");
    target.iv51 = finder.castView(view, R.id.iv_5_1, "field 'iv51'");
    view = finder.findRequiredView(source, R.id.iv_5_2, "field 'iv52'");
    target.iv52 = finder.castView(view, R.id.iv_5_2, "field 'iv52'");
    view = finder.findRequiredView(source, R.id.iv_pic_6, "field 'ivPic6'");
    target.ivPic6 = finder.castView(view, R.id.iv_pic_6, "field 'ivPic6'");
    view = finder.findRequiredView(source, R.id.iv_6_1, "field 'iv61'");
    target.iv61 = finder.castView(view, R.id.iv_6_1, "field 'iv61'");
    view = finder.findRequiredView(source, R.id.iv_6_2, "field 'iv62'");
    target.iv62 = finder.castView(view, R.id.iv_6_2, "field 'iv62'");
    view = finder.findRequiredView(source, R.id.iv_7, "field 'iv7'");
    target.iv7 = finder.castView(view, R.id.iv_7, "field 'iv7'");
  }

  /**
   * Clears the 37 field references that bind set, in the same order. The click listeners stay
   * attached to the views, so a click after unbind still reaches the target's onViewClicked.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.ivSignRule = null;
    target.lltab = null;
    target.tvWdqd = null;
    target.tvSignIntegral = null;
    target.tvSignDays = null;
    target.tvSign = null;
    target.tvLxqdljf = null;
    target.llNumber = null;
    target.ivPic1 = null;
    target.iv1 = null;
    target.ivPic2 = null;
    target.ivPic7 = null;
    target.llTp = null;
    target.llNumberBtm = null;
    target.rvTask = null;
    target.llDaySign = null;
    target.tvXsrw = null;
    target.ivXsrw = null;
    target.tvGzwx = null;
    target.tvGzcg = null;
    target.tvWcXsrw = null;
    target.iv22 = null;
    target.iv21 = null;
    target.ivPic3 = null;
    target.iv31 = null;
    target.iv32 = null;
    target.ivPic4 = null;
    target.iv41 = null;
    target.iv42 = null;
    target.ivPic5 = null;
    target.iv51 = null;
    target.iv52 = null;
    target.ivPic6 = null;
    target.iv61 = null;
    target.iv62 = null;
    target.iv7 = null;
  }
}
