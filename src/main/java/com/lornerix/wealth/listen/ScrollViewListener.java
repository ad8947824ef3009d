/*
 * Callback receiving an ObservableScrollView's new and previous scroll offsets.
 */
package com.lornerix.wealth.listen;

import com.lornerix.wealth.view.ObservableScrollView;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
