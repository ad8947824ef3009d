/*
 * Thin subclass of flowLayout.FlowLayout in the view package; it only forwards the two
 * constructors.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 讲师列表里的标签流式布局, 排列方式同 flowLayout.FlowLayout
 */

public class FlowLayout extends com.lornerix.wealth.view.flowLayout.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
