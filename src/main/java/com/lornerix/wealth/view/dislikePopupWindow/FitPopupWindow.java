package com.lornerix.wealth.view.dislikePopupWindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 贴着锚点控件弹出的窗口: 锚点下方放得下时显示在下方, 否则显示在上方
 */
public class FitPopupWindow extends PopupWindow {

    private Activity context;
    private View anchorView;
    private int windowWidth;

    public FitPopupWindow(Activity context) {
        super(context);
        this.context = context;
        windowWidth = context.getResources().getDisplayMetrics().widthPixels * 9 / 10;
        setWidth(windowWidth);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * @param contentView 弹窗内容
     * @param anchorView  锚点控件
     */
    public void setView(View contentView, View anchorView) {
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        setContentView(contentView);
        this.anchorView = anchorView;
    }

    public void show() {
        View contentView = getContentView();
        contentView.measure(View.MeasureSpec.makeMeasureSpec(windowWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int contentHeight = contentView.getMeasuredHeight();
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int x = (screenWidth - windowWidth) / 2;
        int belowY = location[1] + anchorView.getHeight();
        int y = belowY + contentHeight <= screenHeight ? belowY : Math.max(0, location[1] - contentHeight);
        showAtLocation(anchorView, Gravity.TOP | Gravity.START, x, y);
    }
}
