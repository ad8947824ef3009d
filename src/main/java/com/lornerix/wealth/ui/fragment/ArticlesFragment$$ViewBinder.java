/*
 * Connects five views of the layout to the matching fields of ArticlesFragment. bind looks each
 * view up by id in the given source and casts it to the field's type, and unbind clears all five
 * fields again. findRequiredView reports a missing id, and castView a wrong type, with the quoted
 * field name in the message, so a layout that lacks any of these ids fails right at bind.
 */
package com.lornerix.wealth.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lornerix.wealth.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ArticlesFragment$$ViewBinder<T extends com.lornerix.wealth.ui.fragment.ArticlesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.back_bar, "field 'backBar'");
    target.backBar = (ImageView) finder.castView(view, R.id.back_bar, "field 'backBar'");
    view = (View) finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = (TextView) finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    view = (View) finder.findRequiredView(source, R.id.tabTitle, "field 'tabTitle'");
    target.tabTitle = (MagicIndicator) finder.castView(view, R.id.tabTitle, "field 'tabTitle'");
    view = (View) finder.findRequiredView(source, R.id.vpContent, "field 'vpContent'");
    target.vpContent = (ViewPager) finder.castView(view, R.id.vpContent, "field 'vpContent'");
    view = (View) finder.findRequiredView(source, R.id.ivSelect, "field 'ivSelect'");
    target.ivSelect = (ImageView) finder.castView(view, R.id.ivSelect, "field 'ivSelect'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the fragment let go of its view tree; from then until bind runs
    // again, any use of these fields throws NullPointerException.
    target.backBar = null;
    target.tvPagetitle = null;
    target.tabTitle = null;
    target.vpContent = null;
    target.ivSelect = null;
  }
}
