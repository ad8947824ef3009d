/*
 * Connects GeniusGameActivity's annotated view fields to the views in its layout, and clears them
 * again. bind looks up each id with findRequiredView, casts the view to the field's type and
 * stores it on the target. The back_bar view also gets a click handler that calls onViewClicked.
 * unbind nulls the same six fields, so the activity stops holding those views.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class GeniusGameActivity$$ViewBinder<T extends GeniusGameActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only appears in the error that findRequiredView raises when the
        // id is missing from the source. A required lookup fails at bind time instead of leaving
        // the field null.
        view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClicked'");
        target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
        // The debounced listener drops taps that arrive before the previous click's posted reset.
        // A quick double tap therefore calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
        target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
        view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
        target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
        view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
        target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
        view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
        target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    /**
     * Nulls exactly the fields that bind set, in the same order.
     */
    @Override public void unbind(T target) {
        target.backBar = null;
        target.tvPagetitle = null;
        target.recycleview = null;
        target.titleRight = null;
        target.swiperefreshlayout = null;
        target.toolbar = null;
    }
}
