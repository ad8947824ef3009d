/*
 * A full-screen comment box that first checks for a stored user id and, if none is found, shows a
 * login toast. Non-empty text is handed to an OnSendMsgListener while the dialog stays open with
 * the text intact. The dialog closes through the back key or by the caller, and each dismiss
 * clears the field. show requests the keyboard every time it runs.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lornerix.wealth.R;
import com.lornerix.wealth.utils.SharedPreUtil;

public class CommentDialog extends Dialog {

    private Context context;
    private RelativeLayout relativeLayout;
    private Activity activity;
    private TextView tvSend;
    private EditText edtContetn;
    private OnSendMsgListener onSendMsgListener;
    public CommentDialog(Context context) {
        super(context, R.style.AppTheme_Dialog);
    }

    public CommentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.d("htd", "onBackPressed: ==============================");
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pan mode shifts the window for the keyboard instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popupwindow_send_msg);
        getWindow().setLayout(-1, -1);


        edtContetn = (EditText) findViewById(R.id.edit_content);
        tvSend = (TextView) findViewById(R.id.tv_send);
        relativeLayout = (RelativeLayout) findViewById(R.id.rl_comment);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty id, or one equal to the string 空, is treated as not logged in.
                String s = SharedPreUtil.getUserId();
                if (s == null || TextUtils.isEmpty(s) || s.equals("空")) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    // With no listener set, a tap from a logged-in user does nothing.
                    if (onSendMsgListener != null) {
                        String msg = edtContetn.getText().toString();
                        if (TextUtils.isEmpty(msg)) {
                            Toast.makeText(getContext(), "请输入评论内容", Toast.LENGTH_SHORT).show();
                        } else {
                            // Unlike CommentArticleDialog, the box is neither dismissed nor
                            // cleared after sending.
                            onSendMsgListener.onSend(msg);
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            float y = ev.getY();
            float y1 = relativeLayout.getY();
        }
        return super.dispatchTouchEvent(ev);

    }


    @Override
    public void show() {
        super.show();
        // Set after super.show so that every showing requests the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public OnSendMsgListener getOnSendMsgListener() {
        return onSendMsgListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The field is cleared on every close, including back press.
        edtContetn.setText("");

    }

    public void setOnSendMsgListener(OnSendMsgListener onSendMsgListener) {
        this.onSendMsgListener = onSendMsgListener;
    }

    public interface OnSendMsgListener {
        void onSend(String msg);

    }
}
