/*
 * Display-only rating bar of five path-drawn stars. Each star is filled from left to right by the
 * part of the score that falls on it, so 3.5 shows three full stars and one half star. The score
 * is clamped to 0..5, and each setStarMark call redraws the bar.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 星级评分条(只显示): 5颗星, 按分数填充, 可以显示半颗等小数部分
 */

public class StarBar extends View {

    private static final int STAR_COUNT = 5;
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private float mStarMark;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEmptyPaint.setColor(Color.parseColor("#dddddd"));
        mFillPaint.setColor(Color.parseColor("#ffb400"));
    }

    /**
     * 设置分数 0~5
     */
    public void setStarMark(float mark) {
        // Clamps the score into range: 7 becomes 5, and -1 becomes 0.
        mStarMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star defaults to 15dp, with a gap of a third of a star between stars. At density 2
        // the size is 30, so the width is 30 × 5 + 10 × 4 = 190px and the height is 30, both
        // subject to the parent's spec.
        int size = (int) (15 * getResources().getDisplayMetrics().density);
        int width = resolveSize(size * STAR_COUNT + size / 3 * (STAR_COUNT - 1), widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fits the star size to the actual bounds: the width divided by 5 stars plus 4 one-third
        // gaps (about 6.33 star widths), or the height if that is smaller. A width of 190 gives
        // 30.
        float size = Math.min(getHeight(), getWidth() / (STAR_COUNT + (STAR_COUNT - 1) / 3f));
        float gap = size / 3f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * (size + gap);
            buildStar(left, 0, size);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // Gives the share of star i that the score covers, from 0 to 1. With a score of 3.5,
            // star 3 gets 0.5 and is clipped to its left half.
            float fill = Math.max(0, Math.min(1, mStarMark - i));
            if (fill > 0) {
                int save = canvas.save();
                canvas.clipRect(left, 0, left + size * fill, size);
                canvas.drawPath(mStarPath, mFillPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    /**
     * Ten points, 36 degrees apart, alternate between the outer radius and an inner radius of 0.4
     * times it. Starting at the top (-90°), they trace a five-pointed star inside the size square.
     */
    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
