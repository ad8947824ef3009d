/*
 * Binds the views of MineQuestionFragment by ID and clears them again. bind looks up each required
 * view, casts it into the matching field and attaches a debounced click on tv_set_gold that calls
 * onViewClicked; unbind nulls the same five fields.
 */
package com.lornerix.wealth.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class MineQuestionFragment$$ViewBinder<T extends com.lornerix.wealth.ui.fragment.MineQuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an ID is missing from the layout, naming the quoted field in
    // its message.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.tv_question_gold, "field 'tvQuestionGold'");
    target.tvQuestionGold = finder.castView(view, R.id.tv_question_gold, "field 'tvQuestionGold'");
    view = finder.findRequiredView(source, R.id.tv_set_gold, "field 'tvSetGold' and method 'onViewClicked'");
    target.tvSetGold = finder.castView(view, R.id.tv_set_gold, "field 'tvSetGold'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so
    // onViewClicked is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_genius_gold, "field 'llGeniusGold'");
    target.llGeniusGold = finder.castView(view, R.id.ll_genius_gold, "field 'llGeniusGold'");
  }

  /**
   * After this runs, callbacks that outlive the view, such as the fragment's refresh timer, must
   * check these fields for null.
   */
  @Override
  public void unbind(T target) {
    target.recycleview = null;
    target.swiperefreshlayout = null;
    target.tvQuestionGold = null;
    target.tvSetGold = null;
    target.llGeniusGold = null;
  }
}
