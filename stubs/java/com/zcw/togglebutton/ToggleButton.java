// Stand-in for zcw ToggleButton's ToggleButton: an on/off switch drawn as a track and a knob; a tap flips it and tells the listener.
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ToggleButton extends View {

    private static final int ON_COLOR = Color.parseColor("#4EBB7F");
    private static final int OFF_COLOR = Color.parseColor("#DADBDA");

    private boolean mToggleOn;
    private OnToggleChanged mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public ToggleButton(Context context) {
        this(context, null);
    }

    /**
     * Only the standard view attributes are read: the track colours are fixed and the knob jumps
     * without the spring animation that zcw ToggleButton uses.
     */
    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mToggleOn = !mToggleOn;
                invalidate();
                if (mListener != null) {
                    mListener.onToggle(mToggleOn);
                }
            }
        });
    }

    /** Switches on without telling the listener. */
    public void setToggleOn() {
        mToggleOn = true;
        invalidate();
    }

    /** Switches off without telling the listener. */
    public void setToggleOff() {
        mToggleOn = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(mToggleOn ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        float knobX = mToggleOn ? getWidth() - radius : radius;
        canvas.drawCircle(knobX, radius, Math.max(0f, radius - 2f), mPaint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
