/*
 * Shows a short tip strip that drops down under the toolbar and closes itself after three seconds,
 * or earlier when tapped. The constructor does all the work: it inflates the content, sets up a
 * separate PopupWindow, shows it below the first child of the toolbar2 view, and schedules its
 * dismissal on a Handler. The showAsDropDown helper fixes the strip height to 35dp on API 24 and
 * above before showing it; below that, the content's wrap height is used.
 */
package com.lornerix.wealth.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lornerix.wealth.R;
import com.lornerix.wealth.utils.DensityUtil;
import com.lornerix.wealth.utils.LogUtils;

/**
 *   首页提示popupWindow，3秒后自动关闭
 *
 */

public class HomeTipPopupWindow  extends PopupWindow{
    private View view;
    private View parent;
    private Context context;
    /**
     * Bound to the constructing thread's Looper, so that thread must have one; the main thread
     * does.
     */
    private Handler handler=new Handler();
    public HomeTipPopupWindow(final Activity context) {
        super(context);
        this.context=context;
        parent = ((ViewGroup) context
                .findViewById(R.id.toolbar2)).getChildAt(0);
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_dislike_finish_popup, null, false);
        LinearLayout ll_content= (LinearLayout) contentView.findViewById(R.id.ll_content);
        //  View view, int width, int height, boolean focusable
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setAnimationStyle(R.style.out_toTop_anim);
        // The y offset of 32 is in pixels, so the gap below the anchor changes with screen
        // density.
        showAsDropDown(window,parent,0,32);
        // Fires 3000 ms after construction whether or not a tap has already closed the strip.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                window.dismiss();
            }
        },3000);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
    }

    /**
     * Takes the window to show explicitly, so it works on the inner window rather than on this
     * instance.
     */
    public void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            LogUtils.e("eeeee",DensityUtil.dip2px(context,35)+"eee");
            int screenBottomGap =anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            pw.setHeight(DensityUtil.dip2px(context,35));
            pw.showAsDropDown(anchor, xoff, yoff);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }


    }
}
