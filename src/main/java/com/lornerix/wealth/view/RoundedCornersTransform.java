/*
 * Glide transformation that copies a bitmap with rounded corners, where each of the four corners
 * can be rounded or left square. The radius is used in px as given, with no dp conversion. All
 * four corners start rounded, and the flags are read each time transform and getId run.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角图片, 可以分别指定四个角是否为圆角
 */

public class RoundedCornersTransform extends BitmapTransformation {

    private final float mRadius;
    /**
     * These flags pick which corners get the radius; all are true after construction.
     */
    private boolean isLeftTop, isRightTop, isLeftBottom, isRightBottom;

    /**
     * @param radius 圆角(px)
     */
    public RoundedCornersTransform(Context context, float radius) {
        super(context);
        mRadius = radius;
        isLeftTop = isRightTop = isLeftBottom = isRightBottom = true;
    }

    /**
     * 需要圆角的角: 左上, 右上, 左下, 右下
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        isLeftTop = leftTop;
        isRightTop = rightTop;
        isLeftBottom = leftBottom;
        isRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Path.addRoundRect takes x and y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so left-bottom comes last here; a false flag gives radius 0,
        // which is a square corner.
        float[] radii = {
                isLeftTop ? mRadius : 0, isLeftTop ? mRadius : 0,
                isRightTop ? mRadius : 0, isRightTop ? mRadius : 0,
                isRightBottom ? mRadius : 0, isRightBottom ? mRadius : 0,
                isLeftBottom ? mRadius : 0, isLeftBottom ? mRadius : 0};
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return result;
    }

    @Override
    public String getId() {
        // The key joins the radius and all four flags, so each combination of corners is cached
        // separately from the others.
        return getClass().getName() + mRadius + isLeftTop + isRightTop + isLeftBottom + isRightBottom;
    }
}
