/*
 * Draws a rounded track across the whole view, then a filled rounded bar on top. The bar's width
 * is currentValue / maxValue of the view width, capped at full. Each setter stores its value and
 * calls invalidate so that onDraw repaints with it.
 */
package com.lornerix.wealth.view.AppUpdate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 安装包下载进度条: 灰色底条上按 当前值/最大值 画出已下载部分
 */

public class DownLoadProgressbar extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float maxValue = 100;
    private float currentValue;

    public DownLoadProgressbar(Context context) {
        this(context, null);
    }

    public DownLoadProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownLoadProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgPaint.setColor(Color.parseColor("#e5e5e5"));
        mProgressPaint.setColor(Color.parseColor("#f23030"));
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives semicircular ends.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        // A zero or negative max or current draws only the track. With max 100 on a 300 px view,
        // current 25 fills 75 px and current 150 caps at 300 px.
        if (maxValue > 0 && currentValue > 0) {
            float ratio = Math.min(1f, currentValue / maxValue);
            mRect.set(0, 0, getWidth() * ratio, getHeight());
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
    }
}
