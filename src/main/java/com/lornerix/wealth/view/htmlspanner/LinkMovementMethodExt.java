/*
 * Movement method that checks where a tap is released against spans of a given class before normal
 * link handling. On ACTION_UP it maps the touch point to a text offset and posts the first
 * matching span to the handler. In all other cases LinkMovementMethod handles the event.
 */
package com.lornerix.wealth.view.htmlspanner;

import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 点击链接同 LinkMovementMethod; 点击指定类型的图片时向 handler 发送 what=2, obj=被点击的图片 span
 */
public class LinkMovementMethodExt extends LinkMovementMethod {

    private final Handler handler;
    private final Class<?> spanClass;

    private LinkMovementMethodExt(Handler handler, Class<?> spanClass) {
        this.handler = handler;
        this.spanClass = spanClass;
    }

    /**
     * Returns a new instance on every call, unlike LinkMovementMethod's shared instance, because
     * each one holds its own handler and span class.
     */
    public static MovementMethod getInstance(Handler handler, Class<?> spanClass) {
        return new LinkMovementMethodExt(handler, spanClass);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Converts view coordinates to layout coordinates by removing padding and adding the
            // scroll offset.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                int line = layout.getLineForVertical(y);
                int offset = layout.getOffsetForHorizontal(line, x);
                Object[] spans = buffer.getSpans(offset, offset, spanClass);
                if (spans.length == 0 && offset > 0) {
                    // 图片占一个字符, 点在它右半边时 offset 落在后一个位置
                    spans = buffer.getSpans(offset - 1, offset, spanClass);
                }
                if (spans.length > 0) {
                    handler.obtainMessage(2, spans[0]).sendToTarget();
                    // Returning here skips LinkMovementMethod's link handling for this tap.
                    return true;
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
