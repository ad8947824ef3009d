/*
 * Draws a short, centred underline under the selected tab of a horizontal tab strip. ProxyDrawable
 * is set as the background of the LinearLayout holding the tabs, and on each draw it scans the
 * children for the selected one. The line colour is parsed from a hex string, and alpha and colour
 * filter pass through to the paint.
 */
package com.lornerix.wealth.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * TabLayout 的短指示线
 */

public class TabLayoutLine {

    /**
     * 设为 TabLayout 指示器容器的背景：在选中的标签下面画一条宽度为标签一半、居中的线
     */
    public static class ProxyDrawable extends Drawable {

        private final LinearLayout tabStrip;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public ProxyDrawable(LinearLayout tabStrip) {
            this.tabStrip = tabStrip;
            paint.setColor(Color.parseColor("#FEC000"));
        }

        @Override
        public void draw(Canvas canvas) {
            // The line is 2dp thick and sits at the bottom of the strip: at density 3 that is 6
            // pixels.
            float height = 2 * tabStrip.getResources().getDisplayMetrics().density;
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View tab = tabStrip.getChildAt(i);
                // Only children reporting isSelected get a line; if none is selected, nothing is
                // drawn.
                if (tab.isSelected()) {
                    // Trimming a quarter of the width from each side leaves the middle half, so a
                    // 200 px tab gets a 100 px line starting 50 px in.
                    float quarter = tab.getWidth() / 4f;
                    canvas.drawRect(tab.getLeft() + quarter, tabStrip.getHeight() - height,
                            tab.getRight() - quarter, tabStrip.getHeight(), paint);
                }
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because only a thin strip is painted and the rest of the bounds stay
            // see-through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
