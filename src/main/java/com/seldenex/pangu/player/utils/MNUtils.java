/*
 * Helpers for the push preview: converting dp to pixels, measuring the distance between the first
 * two touch points, and mapping a tap to a square focus area in the camera's -1000..1000
 * coordinate space.
 */
package com.seldenex.pangu.player.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * 推流预览的尺寸与触控计算
 */
public class MNUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so the result is 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /** 两指间距（用于缩放） */
    public static float getFingerSpacing(MotionEvent event) {
        // The event needs at least two pointers, because indexes 0 and 1 are read directly.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 把预览上的点击点换算成相机对焦区域（-1000..1000 坐标系），区域边长 300 * coefficient
     */
    public static Rect calculateTapArea(float x, float y, float coefficient, int previewWidth, int previewHeight) {
        float focusAreaSize = 300;
        int areaSize = Float.valueOf(focusAreaSize * coefficient).intValue();
        // Maps x from 0..previewWidth onto -1000..1000: a tap at x 270 on a 1080-wide preview
        // gives 270 / 1080 * 2000 - 1000 = -500.
        int centerX = (int) (x / previewWidth * 2000 - 1000);
        int centerY = (int) (y / previewHeight * 2000 - 1000);
        int left = clamp(centerX - areaSize / 2, -1000, 1000);
        // Right and bottom are computed from the already clamped left and top. Near -1000 the area
        // keeps its full size, but near 1000 it is cut short: center 1000 with size 300 gives left
        // 850 and right 1000.
        int right = clamp(left + areaSize, -1000, 1000);
        int top = clamp(centerY - areaSize / 2, -1000, 1000);
        int bottom = clamp(top + areaSize, -1000, 1000);
        return new Rect(left, top, right, bottom);
    }

    private static int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }
}
