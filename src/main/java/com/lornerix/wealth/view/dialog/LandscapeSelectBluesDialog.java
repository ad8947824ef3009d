/*
 * Shows a caller-supplied adapter as a four-column grid in a panel pinned to the right edge of the
 * screen. The panel is as tall as the screen and as wide as its content. Item clicks and data
 * belong to the adapter; the dialog only lays the grid out and closes on an outside tap or the
 * back key.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.WindowManager;

import com.lornerix.wealth.R;
import com.lornerix.wealth.ui.adapter.LandscapeSelectBluesAdapter;

/**
 * 横屏时靠右显示的选择弹窗
 */
public class LandscapeSelectBluesDialog extends Dialog {
    private Context context;
    private LandscapeSelectBluesAdapter selectBluesAdapter;

    public LandscapeSelectBluesDialog(Context context, LandscapeSelectBluesAdapter selectBluesAdapter) {
        super(context, R.style.AppTheme_Dialog);
        this.context = context;
        this.selectBluesAdapter = selectBluesAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_landscape_selectblues);
        // The width wraps the grid while the height fills the screen; with right gravity, the
        // panel docks to the right side.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);
        setCanceledOnTouchOutside(true);//点击区域外dialog消失
        setCancelable(true);//返回键可关闭dialog

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Four columns per row, so a new row starts after every fourth item.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(selectBluesAdapter);
    }

}
