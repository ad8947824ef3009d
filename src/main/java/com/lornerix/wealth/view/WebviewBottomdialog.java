/*
 * Full-width dialog anchored to the bottom of the screen, with three options and a cancel action.
 * The constructor sets the layout and then calls initView, which wires every clickable view to
 * onClick. onClick forwards the choice to DeleteListener and dismisses. On API 21 and later, the
 * window also draws a transparent status bar.
 */
package com.lornerix.wealth.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornerix.wealth.R;

public class WebviewBottomdialog extends Dialog implements View.OnClickListener {

    private LinearLayout ll_carema;
    private LinearLayout ll_picture;
    private DeleteListener listener;
    private LinearLayout ll_content;
    private TextView tv_cancel;
    private TextView tv_first;

    /**
     * Only delegates to super; it adds no behavior.
     */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    public WebviewBottomdialog(Context context, DeleteListener listener) {
        // The content view must be set before initView, because findViewById needs it.
        super(context, R.style.DialogUpgradeStyle);
        setContentView(R.layout.webview_dialog_botton);
        this.listener = listener;
        // 设置宽度.高度
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置整体位置
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
        // 5.X 设置状态栏背景色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Translucent flags are cleared and the layout-fullscreen flags are set so that the
            // transparent status bar color set below takes effect.
            Window window = getWindow();
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * initView already ran in the constructor, so this works any time after construction.
     */
    public void setNeiTitle(String title) {
        tv_first.setText(title);
    }

    private void initView() {
        ll_carema = (LinearLayout) findViewById(R.id.ll_carema);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        ll_picture = (LinearLayout) findViewById(R.id.ll_picture);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        tv_first = (TextView) findViewById(R.id.tv_first);

        ll_picture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        ll_content.setOnClickListener(this);
        ll_carema.setOnClickListener(this);
    }

    /**
     * The listener must be non-null for the option and cancel clicks, because it is called without
     * a check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_carema: {
                listener.onFirst();
                dismiss();
            }
            // Tapping the content area dismisses without calling the listener.
            case R.id.ll_content:
                dismiss();
                break;
            // Cancel reports onThree before dismissing, so the listener runs while the dialog is
            // still showing.
            case R.id.tv_cancel:
                listener.onThree();
                dismiss();
                break;
            case R.id.ll_picture:
                listener.onSecond();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * onFirst maps to ll_carema, onSecond to ll_picture and onThree to tv_cancel. Each is called
     * before dismiss.
     */
    public interface DeleteListener {
        void onFirst();

        void onSecond();

        void onThree();
    }
}
