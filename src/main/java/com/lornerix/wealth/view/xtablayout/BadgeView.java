/*
 * TextView subclass with no behavior of its own; both constructors pass straight through to
 * TextView.
 */
package com.lornerix.wealth.view.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 消息页tab上的未读数角标
 */

public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
