/*
 * LinearLayoutManager whose vertical scrolling can be switched off with setScrollEnabled, so an
 * outer scrolling view can take the gesture.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可以禁止竖直滚动的LinearLayoutManager(列表嵌套在外层滚动控件里时由外层滚动)
 */

public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Combined with super so a horizontal layout still reports false.
        return isScrollEnabled && super.canScrollVertically();
    }
}
