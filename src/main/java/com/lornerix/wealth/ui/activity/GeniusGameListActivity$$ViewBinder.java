/*
 * Connects the five annotated view fields of GeniusGameListActivity to its layout, and clears them
 * on unbind. Each id is looked up with findRequiredView and cast to the field's type. back_bar
 * also gets a click handler that calls onViewClicked. There is no toolbar binding here, so only
 * these five ids must be present in the layout.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class GeniusGameListActivity$$ViewBinder<T extends GeniusGameListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClicked'");
        target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
        // The debounced listener drops taps that arrive before the previous click's posted reset,
        // so onViewClicked runs once for a quick double tap.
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
    }

    /**
     * Clears the same five fields that bind set.
     */
    @Override public void unbind(T target) {
        target.backBar = null;
        target.tvPagetitle = null;
        target.recycleview = null;
        target.titleRight = null;
        target.swiperefreshlayout = null;
    }
}
