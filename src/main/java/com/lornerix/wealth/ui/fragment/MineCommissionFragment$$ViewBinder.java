/*
 * Connects MineCommissionFragment to its views. bind finds the rule text view and the refresh
 * layout in the source and stores them in the target's fields. Clicks on the rule view are
 * debounced and sent to onViewClicked. unbind sets both fields back to null so the target no
 * longer holds the views.
 */
package com.lornerix.wealth.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lornerix.wealth.R;

public class MineCommissionFragment$$ViewBinder<T extends MineCommissionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the source, and this description string
        // names the field and method in that failure.
        view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
        target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    }

    @Override
    public void unbind(T target) {
        target.tvRule = null;
        target.swiperefreshlayout = null;
    }
}
