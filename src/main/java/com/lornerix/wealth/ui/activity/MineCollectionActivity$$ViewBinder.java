/*
 * Binds MineCollectionActivity's toolbar, pager and tab layout fields from a finder and a source
 * object, and nulls them on unbind. back_bar and title_right each get a debouncing click listener
 * that calls the target's onViewClicked with the clicked view, so one handler serves both. The
 * views have to be present in the layout, because findRequiredView is used for every lookup.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;

import com.lornerix.wealth.R;

public class MineCollectionActivity$$ViewBinder<T extends com.lornerix.wealth.ui.activity.MineCollectionActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method in the error raised if the id is not
        // found.
        view = finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClicked'");
        target.backBar = finder.castView(view, R.id.back_bar, "field 'backBar'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
        target.tvPagetitle = finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
        view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
        target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
        // title_right routes to the same handler as back_bar.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
        target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
        view = finder.findRequiredView(source, R.id.tab_title, "field 'tabTitle'");
        target.tabTitle = finder.castView(view, R.id.tab_title, "field 'tabTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind assigned, so the activity no longer references its views
        // after unbind.
        target.backBar = null;
        target.tvPagetitle = null;
        target.titleRight = null;
        target.toolbar = null;
        target.vpContent = null;
        target.tabTitle = null;
    }
}
