/*
 * A full-screen, bottom-aligned dialog showing a three-column grid of SimpleBean items under a
 * title text. The caller sets the list, the text and an OnImageClickListener before the first
 * show, because onCreate reads them only once. Tapping an item reports it and makes it the only
 * selected entry. The close icon, the background layout and the back key each report a close and
 * then dismiss.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.ui.adapter.ArticelAdapter;

import java.util.ArrayList;
import java.util.List;

public class ArticelDialog extends Dialog implements View.OnClickListener {
    /**
     * setListData stores the given list reference directly, and onCreate builds the adapter from
     * whatever list is held at that point.
     */
    private List<SimpleBean> list = new ArrayList<>();
    private ImageView iv_close_popup;
    private RecyclerView recyclerView;
    private ArticelAdapter adapter;
    private Context context;
    private RelativeLayout rl_sign_dialog;
    private TextView tv_text;
    private String text;

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    private OnImageClickListener onImageClickListener;

    public ArticelDialog(Context context) {
        super(context, R.style.Theme_ActivityDialogTransparentStyle);
        this.context = context;
    }

    /**
     * The back key reports a close the same way the close icon does, then dismisses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (onImageClickListener != null) {
            onImageClickListener.onCloseClick();
        }
        dismiss();
    }

    public void setListData(List<SimpleBean> data) {
        list = data;
    }

    public void setTabText(String text) {
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pan mode moves the window up for the keyboard instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.articel_dialog);
        iv_close_popup = (ImageView) findViewById(R.id.iv_close);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        rl_sign_dialog = (RelativeLayout) findViewById(R.id.rl_sign_dialog);
        tv_text = (TextView) findViewById(R.id.tv_text);
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
        getWindow().setLayout(-1, -1);
        getWindow().setGravity(Gravity.BOTTOM);
        initListener();
        if (text != null) {
            tv_text.setText(text);
        }
        // With a null or empty list, no layout manager or adapter is set, so the grid stays empty
        // and item clicks never fire.
        if (list != null && list.size() > 0) {
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(manager);
            recyclerView.setLayoutManager(manager);
            adapter = new ArticelAdapter(list, context);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // The listener gets the bean before the flags change, so it still sees the old
                    // selection state.
                    List<SimpleBean> data = adapter.getData();
                    if (onImageClickListener != null) {
                        onImageClickListener.onItemClick(data.get(position));
                    }
                    // Exactly one item ends selected: with three items and a tap at position 1,
                    // the flags become false, true, false.
                    for (int i = 0; i < data.size(); i++) {
                        if (i == position) {
                            data.get(i).setSelect(true);
                        } else {
                            data.get(i).setSelect(false);
                        }
                    }
                    // Qualified with ArticelDialog.this because the parameter named adapter hides
                    // the field inside this method.
                    ArticelDialog.this.adapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void initListener() {
        iv_close_popup.setOnClickListener(this);
        rl_sign_dialog.setOnClickListener(this);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        // The close icon and the background layout share one branch: report a close, then dismiss.
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.rl_sign_dialog:
                if (onImageClickListener != null) {
                    onImageClickListener.onCloseClick();
                }
                dismiss();
                break;

        }
    }

    public interface OnImageClickListener {
        void onItemClick(SimpleBean bean);

        void onCloseClick();
    }
}
