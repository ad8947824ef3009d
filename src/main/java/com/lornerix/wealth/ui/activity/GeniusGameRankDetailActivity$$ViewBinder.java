/*
 * Wires the rank-detail activity's views for ButterKnife. bind looks up each required view by id
 * in the source, casts it into the matching field of the target, and sends clicks on the back bar
 * and the right title to the target's onViewClicked through a debouncing listener. unbind clears
 * the same five fields.
 */
package com.lornerix.wealth.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lornerix.wealth.R;

public class GeniusGameRankDetailActivity$$ViewBinder<T extends GeniusGameRankDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the field and method when the id is missing
        // from the layout; the one view variable is reused for every lookup.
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
        view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
        target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
        target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each bound field drops the activity's references to the views of a layout that
        // is being torn down.
        target.backBar = null;
        target.tvPagetitle = null;
        target.titleRight = null;
        target.recycleview = null;
        target.tvEmpty = null;
    }
}
