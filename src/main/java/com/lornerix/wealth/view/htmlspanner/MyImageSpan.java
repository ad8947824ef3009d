/*
 * ImageSpan that keeps its image address, which is also passed as the span's source, and exposes
 * it through getUrl.
 */
package com.lornerix.wealth.view.htmlspanner;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * HTML 里的一张图片, 记着图片地址, 点击时用来打开大图
 */
public class MyImageSpan extends ImageSpan {

    private final String url;

    public MyImageSpan(Drawable drawable, String url) {
        super(drawable, url);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
