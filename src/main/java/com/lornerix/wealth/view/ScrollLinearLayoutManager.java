/*
 * LinearLayoutManager whose vertical scrolling can be switched off at runtime through
 * setScrollEnable; scrolling starts enabled.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可以禁止竖直滚动的LinearLayoutManager
 */

public class ScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnable(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Also requires the base answer, so a horizontal layout still reports false.
        return isScrollEnabled && super.canScrollVertically();
    }
}
