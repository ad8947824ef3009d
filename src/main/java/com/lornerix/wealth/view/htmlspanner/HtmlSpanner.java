/*
 * Converts HTML into a Spannable for display, with every image replaced by a MyImageSpan that
 * carries its source address. fromHtml passes Html.fromHtml an ImageGetter that reports each image
 * source to the handler. Off the main thread the getter also downloads and scales the image
 * through loadImage. On the main thread, or when loading fails, it uses a flat color block
 * maxWidth wide and 9/16 as tall. After parsing, the ImageSpans built by Html.fromHtml are swapped
 * for MyImageSpan over the same range with the same flags.
 */
package com.lornerix.wealth.view.htmlspanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 把 HTML 转成可显示的文字: 图片缩放到不超过给定宽度, 每张图片用 MyImageSpan 表示;
 * 每找到一张图片向 handler 发送 what=1, obj=图片地址
 * 在子线程调用时同步下载图片, 在主线程调用时图片用灰色占位
 */
public class HtmlSpanner {

    private final Context context;
    private final int maxWidth;
    private final Handler handler;

    public HtmlSpanner(Context context, int maxWidth, Handler handler) {
        this.context = context;
        this.maxWidth = maxWidth;
        this.handler = handler;
    }

    public Spannable fromHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            // Null or empty input returns an empty Spannable and sends no handler messages.
            return new SpannableStringBuilder("");
        }
        // Android forbids network access on the main thread, so images are fetched only when the
        // call comes from another thread.
        final boolean canLoad = Looper.myLooper() != Looper.getMainLooper();
        SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                if (handler != null) {
                    // Sent for every image, whether or not it loads.
                    handler.obtainMessage(1, source).sendToTarget();
                }
                Drawable drawable = canLoad ? loadImage(source) : null;
                if (drawable == null) {
                    drawable = new ColorDrawable(Color.parseColor("#eeeeee"));
                    int width = maxWidth > 0 ? maxWidth : 1;
                    // For example, maxWidth 720 gives a 720 by 405 placeholder, and a non-positive
                    // maxWidth gives 1 by 0.
                    drawable.setBounds(0, 0, width, width * 9 / 16);
                }
                return drawable;
            }
        }, null));
        ImageSpan[] spans = builder.getSpans(0, builder.length(), ImageSpan.class);
        for (ImageSpan span : spans) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            builder.removeSpan(span);
            // Keeping the start, end and flags leaves the image over exactly the same character as
            // before.
            builder.setSpan(new MyImageSpan(span.getDrawable(), span.getSource()), start, end, flags);
        }
        return builder;
    }

    private Drawable loadImage(String source) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(source).openConnection();
            // The connect and read stages each wait at most 10 seconds.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            if (bitmap == null) {
                return null;
            }
            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (maxWidth > 0 && width > maxWidth) {
                // Only shrinks, keeping the aspect ratio with integer division; for example, 1080
                // by 720 with maxWidth 540 becomes 540 by 360. Smaller images keep their size.
                height = height * maxWidth / width;
                width = maxWidth;
            }
            drawable.setBounds(0, 0, width, height);
            return drawable;
        } catch (Exception e) {
            // Any failure, such as a bad address or a timeout, returns null so that the caller
            // falls back to the placeholder.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
