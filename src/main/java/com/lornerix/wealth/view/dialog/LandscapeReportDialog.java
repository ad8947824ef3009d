/*
 * Shows a caller-supplied report adapter in a full-screen vertical list. The caller keeps a
 * reference to the adapter, so it updates the list by changing the adapter's data. This dialog
 * only attaches the adapter to the RecyclerView in onCreate.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import com.lornerix.wealth.R;
import com.lornerix.wealth.ui.adapter.LandscapeReportRecycleAdapter;

/**
 * 横屏报告列表
 */
public class LandscapeReportDialog extends Dialog {
    private Context context;
    private LandscapeReportRecycleAdapter reportAdapter;

    public LandscapeReportDialog(Context context, LandscapeReportRecycleAdapter reportAdapter) {
        super(context, R.style.AppTheme_Dialog);
        this.context = context;
        this.reportAdapter = reportAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_landscape_report);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The single-argument LinearLayoutManager lays items out vertically, top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(reportAdapter);
    }

}
