package com.lornerix.wealth.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的ViewPager, 只能通过 setCurrentItem 切换页面(切换时没有滑动动画)
 */

public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
        // a page listener that switched pages again (MainActivity's 我的 without a user) was
        // scrolled back by this switch: show the page the pager ended on
        if (getCurrentItem() != item) scrollTo(getCurrentItem() * getWidth(), 0);
    }
}
