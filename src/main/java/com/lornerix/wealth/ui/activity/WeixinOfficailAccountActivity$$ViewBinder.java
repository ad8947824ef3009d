/*
 * Binds the QR-code screen's views into the activity's fields and nulls them on unbind. Here the
 * back icon carries the debounced click handler, which passes the clicked view to onViewClicked so
 * the activity can switch on its id.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class WeixinOfficailAccountActivity$$ViewBinder<T extends WeixinOfficailAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClicked'");
    target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    view = finder.findRequiredView(source, R.id.iv_WeiXinQR, "field 'ivWeiXinQR'");
    target.ivWeiXinQR = finder.castView(view, R.id.iv_WeiXinQR, "field 'ivWeiXinQR'");
    // title_right is bound only as a field with no click handler; the activity hides it.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
  }

  @Override
  public void unbind(T target) {
    target.backBar = null;
    target.tvPagetitle = null;
    target.ivWeiXinQR = null;
    target.titleRight = null;
  }
}
