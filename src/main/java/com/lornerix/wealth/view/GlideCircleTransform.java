/*
 * Glide transformation that crops the centre square of a bitmap and paints it as a circle into a
 * pooled bitmap. When the border width is above zero, it also strokes a ring of the border colour.
 * The output side is the source's shorter side; outWidth and outHeight are not used.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆形图片, 外加一圈边框
 */

public class GlideCircleTransform extends BitmapTransformation {

    private final float mBorderWidth;
    private final int mBorderColor;

    /**
     * @param borderWidth 边框宽度(dp)
     * @param borderColor 边框颜色
     */
    public GlideCircleTransform(Context context, int borderWidth, int borderColor) {
        super(context);
        // dp to px, e.g. 2dp at density 3 is 6px.
        mBorderWidth = context.getResources().getDisplayMetrics().density * borderWidth;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // Centre-square offsets: a 300x200 source gives size 200, x 50, y 0.
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

        // Reuses a pooled bitmap of the right size when the pool has one; otherwise a new one is
        // allocated.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (mBorderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(mBorderColor);
            borderPaint.setStrokeWidth(mBorderWidth);
            // Radius minus half the stroke keeps the whole ring inside the bitmap.
            canvas.drawCircle(r, r, r - mBorderWidth / 2f, borderPaint);
        }
        // createBitmap can return the source itself when the crop is the whole bitmap; that one
        // belongs to Glide and is not recycled here.
        if (squared != toTransform) {
            squared.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        // Width and colour are part of the id, so cached results differ per border setting.
        return getClass().getName() + mBorderWidth + "-" + mBorderColor;
    }
}
