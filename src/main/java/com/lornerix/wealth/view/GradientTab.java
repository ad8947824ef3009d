/*
 * TextView subclass used as a tab; it adds nothing beyond the two standard constructors.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 首页底部栏的tab
 */

public class GradientTab extends TextView {

    public GradientTab(Context context) {
        super(context);
    }

    public GradientTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
