/*
 * Extends TabLayout with dot settings: visibility, size, text size, color and text color. The
 * constructor reads them from styled attributes, and plain getters and setters expose them
 * afterwards. The setters only store values: nothing in the class redraws or relayouts when they
 * change, so callers must apply the values themselves.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lornerix.wealth.R;

/**
 * 可以显示小红点的Tab
 */

public class TabLayoutDot extends TabLayout {
    private boolean isShowDot = false;
    /**
     * Field defaults match the fallbacks the constructor passes to the TypedArray, so both agree
     * when an attribute is absent.
     */
    private float mDotSize = 2.0f;
    private float mDotTextSize = 6f;
    private int mDotColors;
    private ColorStateList mDotTextColors;
    private TextView iv_tab_red;
    private TextView tv_tab_title;

    public TabLayoutDot(Context context) {
        this(context, null);
    }

    public TabLayoutDot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayoutDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values are read from the view's own TabLayoutDot attributes. recycle must follow the
        // last read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabLayoutDot);
        // showDot falls back to true when the attribute is missing, unlike the field's initial
        // false. dotColor falls back to opaque red in ARGB.
        isShowDot = ta.getBoolean(R.styleable.TabLayoutDot_showDot, true);
        mDotSize = ta.getFloat(R.styleable.TabLayoutDot_dotSize, 2.0f);
        mDotTextSize = ta.getFloat(R.styleable.TabLayoutDot_dotTextSize, 6f);
        mDotColors = ta.getColor(R.styleable.TabLayoutDot_dotColor, 0xffff0000);
        // Stays null when the attribute is not set, since getColorStateList returns null for
        // undefined attributes.
        mDotTextColors = ta.getColorStateList(R.styleable.TabLayoutDot_dotTextColor);
        ta.recycle();
        if (isShowDot) {
            iv_tab_red.setVisibility(View.VISIBLE);
        }

    }

    public boolean isShowDot() {
        return isShowDot;
    }

    /**
     * Only stores the flag; no view is shown or hidden and no invalidate is requested.
     */
    public void setShowDot(boolean showDot) {
        isShowDot = showDot;
    }

    public ColorStateList getmDotTextColors() {
        return mDotTextColors;
    }

    public void setmDotTextColors(ColorStateList mDotTextColors) {
        this.mDotTextColors = mDotTextColors;
    }

    public float getmDotTextSize() {
        return mDotTextSize;
    }

    public void setmDotTextSize(float mDotTextSize) {
        this.mDotTextSize = mDotTextSize;
    }

    public float getmDotSize() {
        return mDotSize;
    }

    public void setmDotSize(float mDotSize) {
        this.mDotSize = mDotSize;
    }
}
