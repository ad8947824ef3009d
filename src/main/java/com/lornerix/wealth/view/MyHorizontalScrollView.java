/*
 * HorizontalScrollView that forwards scroll changes and touch down, move and up to one
 * ScrollViewListener. Down reports the scroll position before the gesture is handled; up reports
 * it after the scroll view has handled the release, so the listener can compare the two.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 可以监听滚动和手指按下/移动/抬起位置的HorizontalScrollView
 * 按下和抬起时回调当前的横向滚动位置, 首页用它在松手时吸附到首屏或末屏
 */

public class MyHorizontalScrollView extends HorizontalScrollView {

    private ScrollViewListener scrollViewListener;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no listener, it behaves as a plain HorizontalScrollView.
        if (scrollViewListener == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scrollViewListener.onScrllChangedDown(getScrollX());
                break;
            case MotionEvent.ACTION_MOVE:
                scrollViewListener.onScrllChangedMove();
                break;
            case MotionEvent.ACTION_UP:
                // super runs first so the reported position includes what the scroll view did with
                // the release; its result is returned directly so the event is not dispatched a
                // second time.
                boolean handled = super.dispatchTouchEvent(ev);
                scrollViewListener.onScrllChangedUp(getScrollX());
                return handled;
            // ACTION_CANCEL and other actions reach no callback, so a cancelled gesture gets no up
            // report.
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface ScrollViewListener {
        void onScrollChanged(MyHorizontalScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScrllChangedDown(int down);

        void onScrllChangedUp(int up);

        void onScrllChangedMove();
    }
}
