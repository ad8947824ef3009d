/*
 * Shows filter options as a full-height side panel, listing them through an AlbumFilterAdapter
 * that tracks a chosen sort value and a chosen currency value. A caller sets an
 * OnConfirmClickListener and then calls show(list), and onCreate builds the window and buttons on
 * the first show. Confirm hands the two chosen values back as strings. Reset reloads the last
 * shown list and clears the choices. The fold icon only reports clicks and is redrawn through
 * setFoldState.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.AlbumFilterInfoBean;
import com.lornerix.wealth.ui.adapter.AlbumFilterAdapter;

import java.util.List;

public class AlbumFilterDialog extends Dialog{

    private OnConfirmClickListener confirmListener;
    private AlbumFilterAdapter adapter = new AlbumFilterAdapter();

    /**
     * The list from the last show call; reset reloads it into the adapter.
     */
    private List<AlbumFilterInfoBean.ItemInfo> datas;
    private ImageView ivFold;

    public AlbumFilterDialog(@NonNull Context context) {
        super(context, R.style.filter_dialog);
    }

    public void setConfirmListener(OnConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Width is 85% of the screen, rounded to the nearest pixel: a 1080px screen gives
            // 918.0 + 0.5 = 918.5, cast to 918.
            wlp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85 + 0.5);
            wlp.gravity = Gravity.END;
            window.setAttributes(wlp);
        }

        setContentView(R.layout.dialog_filter);

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs. A missing sort or currency choice is
                // sent as an empty string, not null.
                cancel();
                dismiss();
                confirmListener.onConfirmClick(adapter.getSortValue() == null ? "" : adapter.getSortValue().getTypeValues(),
                        adapter.getCurrencyValue() == null ? "" : adapter.getCurrencyValue().getTypeValues());
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset restores the list from the last show call and clears the adapter's chosen
                // values. confirmListener must be set before any of these buttons is tapped.
                confirmListener.onResetClick();
                adapter.setNewData(datas);
                adapter.resetValue();
            }
        });

        ivFold = (ImageView) findViewById(R.id.ivFold);
        ivFold.setVisibility(View.VISIBLE);
        ivFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onFoldClick();
            }
        });

        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
    }

    /**
     * ivFold is assigned in onCreate, so call this only after the dialog has been shown once.
     */
    public void setFoldState(boolean isFold){
        if (isFold){
            ivFold.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.shanglashouhui));
        } else {
            ivFold.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xialagengduo));
        }
    }

    /**
     * Unlike show, this leaves datas as it is. Reset therefore still returns to the list from the
     * last show, and a later show with that same list will not reload the adapter.
     */
    public void setNewData(List<AlbumFilterInfoBean.ItemInfo> datas) {
        adapter.setNewData(datas);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void show(List<AlbumFilterInfoBean.ItemInfo> infoList) {
        // The adapter is reloaded only when the new list is not equal to the previous one, so
        // showing an equal list again skips setNewData.
        if (datas == null || !datas.equals(infoList)) {
            datas = infoList;
            adapter.setNewData(datas);
        }
        super.show();
    }

    /**
     * Receives the panel's actions. onConfirmClick gets the typeValues of the chosen sort and
     * currency, or empty strings when nothing is chosen.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(String sort, String currency);

        void onResetClick();

        void onFoldClick();
    }

}
