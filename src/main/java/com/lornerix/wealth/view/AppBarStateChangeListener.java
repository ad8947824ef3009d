/*
 * Turns each AppBarLayout offset into one of three states: EXPANDED at 0, COLLAPSED once the
 * offset reaches the total scroll range, and IDLE in between. It calls onStateChanged only when
 * that state differs from the last one.
 */
package com.lornerix.wealth.view;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout 展开/折叠状态监听, 只在状态改变时回调
 */

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts at IDLE, so a first offset reported mid-scroll produces no callback.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        State state;
        if (i == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
