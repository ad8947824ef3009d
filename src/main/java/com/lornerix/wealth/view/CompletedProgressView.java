/*
 * Circular percent indicator. setProgress clamps and stores the value. onDraw paints a grey full
 * ring, then a red arc sweeping clockwise from the top in proportion to the value, then the number
 * with a percent sign centred inside.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环上传进度: 灰色底环 + 按百分比画出的进度弧, 中间显示百分比
 */

public class CompletedProgressView extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mStrokeWidth;
    /**
     * 当前进度 0~100
     */
    private int mProgress;

    public CompletedProgressView(Context context) {
        this(context, null);
    }

    public CompletedProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompletedProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp scaled by density, e.g. a 4dp stroke is 12px at density 3.
        mStrokeWidth = 4 * density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);
        mRingPaint.setColor(Color.parseColor("#e5e5e5"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mStrokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#f23030"));
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * density);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 130 draws as 100 and -5 as 0; postInvalidate lets this be called
        // from any thread.
        mProgress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the stroke is subtracted so the ring's stroke stays inside the view's bounds.
        float radius = Math.min(cx, cy) - mStrokeWidth / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, mRingPaint);
        // -90 degrees is 12 o'clock; 25% sweeps 360 * 25 / 100 = 90 degrees, ending at 3 o'clock.
        canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mProgressPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their half-sum from cy puts the
        // text's vertical middle on the centre.
        canvas.drawText(mProgress + "%", cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
    }
}
