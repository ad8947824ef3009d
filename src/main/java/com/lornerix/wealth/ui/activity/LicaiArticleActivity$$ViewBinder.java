/*
 * Binds the article screen's views for ButterKnife. bind looks up each required view by id in
 * source, casts it to the field's type and stores it on the target. It also gives the back button
 * a click listener that forwards to onViewClicked. unbind clears the same six fields.
 */
package com.lornerix.wealth.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lornerix.wealth.R;

public class LicaiArticleActivity$$ViewBinder<T extends LicaiArticleActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the field in the given text, if the id is missing from
        // the bound layout, so every id here must exist there.
        View view = (View) finder.findRequiredView(source, R.id.back_bar, "field 'backBar' and method 'onViewClicked'");
        target.backBar = (ImageView) finder.castView(view, R.id.back_bar, "field 'backBar'");
        // DebouncingOnClickListener ignores a rapid second tap, so a quick double tap on back
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View view1 = (View) finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
        target.tvPagetitle = (TextView) finder.castView(view1, R.id.tv_pagetitle, "field 'tvPagetitle'");

        View view2 = (View) finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
        target.titleRight = (TextView) finder.castView(view2, R.id.title_right, "field 'titleRight'");

        View view3 = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view3, R.id.toolbar, "field 'toolbar'");

        View view4 = (View) finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
        target.recycleview = (RecyclerView) finder.castView(view4, R.id.recycleview, "field 'recycleview'");

        View view5 = (View) finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
        target.swiperefreshlayout = (BGARefreshLayout) finder.castView(view5, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");

    }

    @Override
    public void unbind(T target) {
        // Every field bound above must also be cleared here, so the target holds no views after
        // unbinding.
        target.backBar = null;
        target.tvPagetitle = null;
        target.titleRight = null;
        target.toolbar = null;
        target.recycleview = null;
        target.swiperefreshlayout = null;
    }
}
