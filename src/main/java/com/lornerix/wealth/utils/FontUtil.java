/*
 * Builds styled CharSequences for text views: coloured or scaled text, and text with an inline
 * drawable before or after it. The text methods wrap the input in a SpannableString and span its
 * full length. The icon methods append, before or after the text, a one-space string built by the
 * icon helper that carries an ImageSpan. The Context is needed only to load the drawable resource.
 */
package com.lornerix.wealth.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;

/**
 * 富文本：文字着色、缩放、插入图标
 */

public class FontUtil {

    /** 给文字着色（颜色值） */
    public static CharSequence addColor(int color, String text) {
        // String.valueOf turns a null text into the four characters "null" instead of failing.
        String s = String.valueOf(text);
        SpannableString span = new SpannableString(s);
        // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to characters later inserted at
        // either end of the span.
        span.setSpan(new ForegroundColorSpan(color), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** 给文字着色（"#RRGGBB"） */
    public static CharSequence addColor(String color, String text) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        return addColor(Color.parseColor(color), text);
    }

    /** 按比例缩放文字大小 */
    public static CharSequence resize(float proportion, CharSequence text) {
        SpannableString span = new SpannableString(text);
        // A proportion of 1.5f draws the text at 150% of the view's text size.
        span.setSpan(new RelativeSizeSpan(proportion), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** 文字后面加一个图标 */
    public static CharSequence addDrawableRight(Context context, String text, int drawableRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(String.valueOf(text));
        builder.append(icon(context, drawableRes, DynamicDrawableSpan.ALIGN_BASELINE));
        return builder;
    }

    /** 先放图标，再接文字 */
    public static CharSequence addDrawableRight(Context context, int drawableRes, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(icon(context, drawableRes, DynamicDrawableSpan.ALIGN_BASELINE));
        builder.append(String.valueOf(text));
        return builder;
    }

    /** 文字后面加一个与文字竖直居中的图标 */
    public static CharSequence addCenterDrawable(Context context, String text, int drawableRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(String.valueOf(text));
        // ALIGN_BOTTOM lines the icon up with the bottom of the line instead of the text baseline.
        builder.append(icon(context, drawableRes, DynamicDrawableSpan.ALIGN_BOTTOM));
        builder.append(" ");
        return builder;
    }

    private static CharSequence icon(Context context, int drawableRes, int align) {
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        // ImageSpan draws with the drawable's bounds, which are empty until set; the intrinsic
        // size draws the icon at its natural size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The single space is the placeholder character that the ImageSpan replaces when drawn.
        SpannableString span = new SpannableString(" ");
        span.setSpan(new ImageSpan(drawable, align), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
