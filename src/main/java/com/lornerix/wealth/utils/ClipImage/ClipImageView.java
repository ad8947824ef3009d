package com.lornerix.wealth.utils.ClipImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 图片裁剪控件
 * Shows a bitmap under a fixed crop frame of the given aspect ratio. One finger moves the image,
 * two fingers zoom it; the image always covers the frame. clip() returns the part of the bitmap
 * inside the frame.
 */
public class ClipImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Space between the frame and the left/right edges, in px.
     */
    private static final int FRAME_MARGIN = 40;
    /**
     * Largest zoom relative to the scale that just covers the frame.
     */
    private static final float MAX_ZOOM = 4f;

    private Bitmap bitmap;
    private int aspectX = 1;
    private int aspectY = 1;
    private final RectF frame = new RectF();
    private final Matrix matrix = new Matrix();
    private float minScale = 1f;
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;
    private int lastPointerCount;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(Color.parseColor("#99000000"));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    /**
     * Sets the frame's width:height ratio, e.g. 3 and 2 for a 3:2 frame.
     */
    public void setAspect(int aspectX, int aspectY) {
        if (aspectX > 0 && aspectY > 0) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
        }
        computeFrame(getWidth(), getHeight());
        resetMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeFrame(w, h);
        resetMatrix();
    }

    private void computeFrame(int w, int h) {
        if (w <= 0 || h <= 0) {
            return;
        }
        float frameWidth = w - 2 * FRAME_MARGIN;
        float frameHeight = frameWidth * aspectY / aspectX;
        // A tall ratio on a short view is fitted by height instead.
        if (frameHeight > h - 2 * FRAME_MARGIN) {
            frameHeight = h - 2 * FRAME_MARGIN;
            frameWidth = frameHeight * aspectX / aspectY;
        }
        float left = (w - frameWidth) / 2;
        float top = (h - frameHeight) / 2;
        frame.set(left, top, left + frameWidth, top + frameHeight);
    }

    /**
     * Scales the image so it just covers the frame and centres it on the frame.
     */
    private void resetMatrix() {
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        minScale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(minScale, minScale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * minScale / 2,
                frame.centerY() - bitmap.getHeight() * minScale / 2);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        int pointerCount = event.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;
        // A change in finger count restarts the drag from the new focus point.
        if (pointerCount != lastPointerCount) {
            lastX = x;
            lastY = y;
            lastPointerCount = pointerCount;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                matrix.postTranslate(x - lastX, y - lastY);
                keepFrameCovered();
                setImageMatrix(matrix);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastPointerCount = 0;
                break;
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float current = getCurrentScale();
        float factor = detector.getScaleFactor();
        // The zoom stays between the covering scale and MAX_ZOOM times it.
        if (current * factor < minScale) {
            factor = minScale / current;
        } else if (current * factor > minScale * MAX_ZOOM) {
            factor = minScale * MAX_ZOOM / current;
        }
        matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        keepFrameCovered();
        setImageMatrix(matrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    private float getCurrentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Moves the image back so no gap opens between its edges and the frame.
     */
    private void keepFrameCovered() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        if (rect.left > frame.left) {
            dx = frame.left - rect.left;
        } else if (rect.right < frame.right) {
            dx = frame.right - rect.right;
        }
        if (rect.top > frame.top) {
            dy = frame.top - rect.top;
        } else if (rect.bottom < frame.bottom) {
            dy = frame.bottom - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) {
            return;
        }
        // Dims everything outside the frame, then outlines the frame.
        Path mask = new Path();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRect(frame, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRect(frame, borderPaint);
    }

    /**
     * Returns the part of the bitmap that lies inside the frame, or null when no bitmap is set.
     */
    public Bitmap clip() {
        if (bitmap == null || frame.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF src = new RectF(frame);
        inverse.mapRect(src);
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(src.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(src.height()));
        if (width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}
