/*
 * Glide transformation that redraws a bitmap into a same-sized ARGB_8888 bitmap with rounded
 * corners. The radius is given in dp and converted to px once, in the constructor. outWidth and
 * outHeight are not used, so the result keeps the source size.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角图片
 */

public class RoundTransformation extends BitmapTransformation {

    private final float mRadius;

    /**
     * @param radius 圆角(dp)
     */
    public RoundTransformation(Context context, int radius) {
        super(context);
        mRadius = context.getResources().getDisplayMetrics().density * radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Reuses a pooled bitmap of this size when the pool has one, and creates a new one when it
        // returns null.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The cache key carries the px radius, rounded, so different radii are cached apart; for
        // example, 4dp at density 3 gives 12.
        return getClass().getName() + Math.round(mRadius);
    }
}
