/*
 * Full-screen dialog that shows a caller-supplied AlbumNumberAdapter in a five-column grid, with a
 * close icon that dismisses it. The dialog only hosts the adapter, and item content and any item
 * handling belong to that adapter.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.ui.adapter.AlbumNumberAdapter;

public class SelectBluesDialog extends Dialog{

    private Context context;
    private RecyclerView recyclerView;
    private AlbumNumberAdapter albumNumberAdapter;

    /**
     * Only this constructor stores the context and adapter that onCreate uses to build the grid.
     */
    public SelectBluesDialog(@NonNull Context context , AlbumNumberAdapter albumNumberAdapter) {
        super(context,R.style.AppTheme_Dialog);
        this.context = context;
        this.albumNumberAdapter = albumNumberAdapter;
    }

    public SelectBluesDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_blues);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ImageView ivDismiss = (ImageView) findViewById(R.id.ivDismiss);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // Five items per row; the adapter is attached here, so it has to come through the
        // constructor before the dialog is first shown.
        recyclerView.setLayoutManager(new GridLayoutManager(context,5));
        recyclerView.setAdapter(albumNumberAdapter);

        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
