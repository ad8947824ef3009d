/*
 * An ImageView that adds nothing of its own: both constructors only pass through to ImageView, so
 * it draws exactly like one.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 首页观点卡片的图片
 */

public class RectangleView extends ImageView {

    public RectangleView(Context context) {
        super(context);
    }

    public RectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
