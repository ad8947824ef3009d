/*
 * Plain ScrollView subclass that adds no behaviour; it only provides the two standard
 * constructors.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 评论弹窗里的滚动容器
 */

public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
