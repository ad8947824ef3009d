/*
 * Shows a small pop-up menu with collect, share and report entries and passes each tap to one
 * registered OnMenuClickListener. The constructor inflates the menu layout, routes all three
 * entries to this object's onClick, and sizes the window from the caller's width and height.
 * Callers can hide the collect entry or change its label at any time after construction. On a tap,
 * the matching callback runs first and then the window closes itself.
 */
package com.lornerix.wealth.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lornerix.wealth.R;

public class MenuPopupWindow extends PopupWindow implements View.OnClickListener {
    private final TextView tvCollection;
    private final TextView tvShare;
    private final TextView tvReport;
    private final View collectLine;
    /**
     * Receives the menu taps; while it is null, taps do nothing and the menu stays open.
     */
    private OnMenuClickListener onMenuClickListener;

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }
    public void setShowCollection(boolean isShowCollection){
        if(tvCollection!=null){
            // The collect entry and its divider line are hidden or shown together, so no stray
            // divider is left when the entry is gone.
            if(!isShowCollection){
                tvCollection.setVisibility(View.GONE);
                collectLine.setVisibility(View.GONE);
            }else{
                tvCollection.setVisibility(View.VISIBLE);
                collectLine.setVisibility(View.VISIBLE);
            }
        }
    }
    public void setMenuCollectionText(String msg){
        if(tvCollection!=null){
            tvCollection.setText(msg);
        }
    }

    public MenuPopupWindow(Activity context, int w, int h) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.popupwindow_menu, null);
        setContentView(root);
        tvCollection = (TextView) root.findViewById(R.id.tvCollection);
        tvShare = (TextView) root.findViewById(R.id.tvShare);
        tvReport = (TextView) root.findViewById(R.id.tvReport);
        collectLine = root.findViewById(R.id.collect_line);
        tvCollection.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvReport.setOnClickListener(this);

        setWidth(w);
        setHeight(h);
        // A transparent background drawable; together with setOutsideTouchable it lets a touch
        // outside the window dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        // 设置点击外部可消失
        setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap is ignored and dismiss is not called.
        if (onMenuClickListener != null) {
            switch (v.getId()) {
                case R.id.tvCollection: {
                    onMenuClickListener.onCollection();
                    dismiss();
                }
                break;
                case R.id.tvShare: {
                    onMenuClickListener.onShare();
                    dismiss();
                }
                break;
                case R.id.tvReport: {
                    onMenuClickListener.onReport();
                    dismiss();
                }
                break;
            }
        }
    }

    public interface OnMenuClickListener {
        void onCollection();

        void onReport();

        void onShare();
    }
}
