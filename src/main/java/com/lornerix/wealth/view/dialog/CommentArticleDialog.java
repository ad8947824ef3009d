/*
 * A full-screen comment box: the send text hands non-empty input to an OnSendMsgListener and then
 * closes the dialog. The keyboard is requested each time show runs. A touch above the comment
 * panel closes the dialog, and each dismiss clears the typed text. The second constructor can swap
 * the layout, but that layout must still contain the rl_1, tv_sendMsg and edt_comment ids that
 * onCreate looks up.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lornerix.wealth.R;
import com.lornerix.wealth.view.CustomScrollView;

public class CommentArticleDialog extends Dialog {
    private Context context;
    private RelativeLayout relativeLayout;
    private Activity activity;
    private TextView tvSend;
    private EditText edtContetn;
    private OnSendMsgListener onSendMsgListener;
    private CustomScrollView customScrollView;
    private ScrollView rootView;
    /**
     * The default layout; the second constructor replaces it before onCreate inflates it.
     */
    private int layoutRes = R.layout.dialog_comment_layout;
    /**
     * Kept only for the caller through setPosition and getPosition; nothing in this class reads
     * it.
     */
    private int position;

    public CommentArticleDialog(Context context) {
        super(context, R.style.AppTheme_Dialog);
    }


    public CommentArticleDialog(Context context, @LayoutRes int layoutRes) {
        super(context, R.style.AppTheme_Dialog);
        this.layoutRes = layoutRes;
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
        setContentView(layoutRes);
        relativeLayout = (RelativeLayout) findViewById(R.id.rl_1);


        getWindow().setLayout(-1, -1);


        tvSend = (TextView) findViewById(R.id.tv_sendMsg);
        edtContetn = (EditText) findViewById(R.id.edt_comment);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, tapping send does nothing and keeps the text.
                if (onSendMsgListener != null) {
                    String msg = edtContetn.getText().toString();
                    // Only a zero-length string is rejected, so input made only of spaces is still
                    // sent.
                    if (TextUtils.isEmpty(msg)) {
                        Toast.makeText(getContext(), "请输入评论内容", Toast.LENGTH_SHORT).show();
                    } else {
                        onSendMsgListener.onSend(msg);
                        dismiss();

                    }
                }
            }
        });
    }




    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // a touch above the comment panel closes the dialog
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Example: a press at y=300 with the panel's top at y=800 dismisses the dialog. The
            // event is still passed on afterwards.
            float y = ev.getY();
            float y1 = relativeLayout.getY();
            if (y < y1) {
                dismiss();
            }
        }
        return super.dispatchTouchEvent(ev);

    }


    @Override
    public void show() {
        super.show();
        // Set after super.show so that every showing requests the keyboard, not only the first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * show() runs onCreate on the first call, so tvSend exists by the time the tag is stored.
     * Callers can read the tag back from the send view.
     */
    public void show(Object tag) {
        show();
        tvSend.setTag(tag);

    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public OnSendMsgListener getOnSendMsgListener() {
        return onSendMsgListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The field is cleared on every close, including back press and a touch above the panel,
        // because both of those paths call dismiss.
        edtContetn.setText("");

    }

    public void setOnSendMsgListener(OnSendMsgListener onSendMsgListener) {
        this.onSendMsgListener = onSendMsgListener;
    }

    public interface OnSendMsgListener {
        void onSend(String msg);
    }
}
