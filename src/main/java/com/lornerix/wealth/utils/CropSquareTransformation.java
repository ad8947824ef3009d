/*
 * A Picasso transformation that cuts the largest centred square from a bitmap: 400 by 300 gives a
 * 300 square taken from x 50, y 0.
 */
package com.lornerix.wealth.utils;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso 变换：从中间裁成正方形
 */

public class CropSquareTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap result = Bitmap.createBitmap(source, x, y, size, size);
        // An already square source can come back from createBitmap as the same object, so it is
        // recycled only when a copy was made.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "square()";
    }
}
