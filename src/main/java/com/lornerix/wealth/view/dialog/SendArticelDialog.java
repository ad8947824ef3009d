/*
 * Full-screen, centred prompt with a close icon and an authenticate button. Both clicks go through
 * the one onClick, which calls the optional OnImageClickListener (onCloseClick or onItemClick) and
 * then dismisses the dialog whether or not a listener is set.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornerix.wealth.R;

public class SendArticelDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ImageView iv_close_popup;
    private TextView tv_dialog_authenticate;
    private OnImageClickListener onImageClickListener;

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public SendArticelDialog(Context context) {
        super(context, R.style.Theme_ActivityDialogTransparentStyle);
        this.context = context;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The soft-input mode is set on the window before super.onCreate and before the content
        // view is attached.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_authentica_layout);
        iv_close_popup = (ImageView) findViewById(R.id.iv_close);
        tv_dialog_authenticate = (TextView) findViewById(R.id.tv_dialog_authenticate);
        getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity( Gravity.CENTER);
        initListener();
    }

    private void initListener() {
        iv_close_popup.setOnClickListener(this);
        tv_dialog_authenticate.setOnClickListener(this);
    }

    /**
     * Dispatches on view id. The listener is optional, but dismiss runs in both branches, so
     * either button always closes the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                if (onImageClickListener != null) {
                    onImageClickListener.onCloseClick();
                }
                dismiss();
                break;
            case R.id.tv_dialog_authenticate:
                if (onImageClickListener != null) {
                    onImageClickListener.onItemClick();
                }
                dismiss();
                break;
        }
    }

    /**
     * One callback for each button; both fire before the dialog closes.
     */
    public interface OnImageClickListener{
        void onCloseClick();

        void onItemClick();
    }

}
