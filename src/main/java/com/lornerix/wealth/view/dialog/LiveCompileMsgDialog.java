/*
 * Bottom-anchored message composer with a text field, gift, problem and photo icons, and a send
 * label. Every text change is broadcast on the EventBus as an EditTextEvent, and an empty event
 * follows each send. The hint, send label and prefilled text are stored by setters and applied in
 * onCreate, while setEidtComment also writes into the field once it exists. The send button and
 * the keyboard send action both clear the field and close the dialog, and a press above the send
 * bar closes it as well.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lornerix.wealth.R;
import com.lornerix.wealth.model.event.EditTextEvent;

import org.greenrobot.eventbus.EventBus;

public class LiveCompileMsgDialog extends Dialog implements View.OnClickListener {

    private EditText edit_msg;
    private OnSendMsgListener onSendMsgListener;
    /**
     * Hint and prefilled text set before creation wait here until onCreate; when both are set, the
     * prefilled text wins and the hint is skipped.
     */
    private String editCommentHint;
    private String editComment;
    private ImageView ivGift;
    private ImageView ivProblem;
    private ImageView ivPhoto;
    private TextView tvSend;
    /**
     * Replaces the send label in onCreate only when non-empty, so it must be set before the dialog
     * is first created.
     */
    private String sendTv;
    private OnImageClickListener onImageClickListener;
    /**
     * Kept for the empty-message Toast.
     */
    private Context context;
    private LinearLayout llSend;

    public void setOnSendMsgListener(OnSendMsgListener onSendMsgListener) {
        this.onSendMsgListener = onSendMsgListener;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public LiveCompileMsgDialog(Context context) {
        //设置是否有dialog阴影的背景
        super(context, R.style.Theme_ActivityDialogTransparentStyle);
        this.context = context;
    }

    public interface OnSendMsgListener {
        void onSendMsg(String msg);
    }

    public interface OnImageClickListener {
        void onGiftClick();

        void onProblemClick();

        void onPhotoClick();

        void onSendClick(String msg);
    }
    /**
     * 按返回键后的方法
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    public void setMsgHint(String msgHint) {
        this.editCommentHint = msgHint;
    }

    public void setTvSend(String sendTv) {
        this.sendTv = sendTv;
    }

    /**
     * Stores the text for onCreate and, once the field exists, writes it in at once; that setText
     * also fires the TextWatcher, which posts the text as an EditTextEvent.
     */
    public void setEidtComment(String eidtComment) {
        this.editComment = eidtComment;
        if (edit_msg != null) {
            edit_msg.setText(editComment);
        }
    }

    /**
     * The window's soft-input mode is set to pan before the content is built, so the keyboard
     * slides the window up rather than resizing it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_compile_msg);
        edit_msg = (EditText) findViewById(R.id.edit_msg);
        llSend = (LinearLayout) findViewById(R.id.ll_send);
        ivGift = (ImageView) findViewById(R.id.iv_gif);
        ivProblem = (ImageView) findViewById(R.id.iv_problem);
        ivPhoto = (ImageView) findViewById(R.id.iv_photo);
        tvSend = (TextView) findViewById(R.id.tv_send);
        // Full width and content height, pinned to the bottom of the screen so the dialog reads as
        // an input bar.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        initListener();
        // The hint is used only without prefilled text; with a hint set and editComment empty the
        // hint shows, and with editComment set the hint is skipped and the field is filled below.
        if(!TextUtils.isEmpty(editCommentHint) && TextUtils.isEmpty(editComment)){
            edit_msg.setHint(editCommentHint);
        }
        if(!TextUtils.isEmpty(sendTv)){
            tvSend.setText(sendTv);
        }
        if(!TextUtils.isEmpty(editComment)){
            edit_msg.setText(editComment);
        }
    }

    private void initListener() {
        ivGift.setOnClickListener(this);
        ivProblem.setOnClickListener(this);
        ivPhoto.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        edit_msg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for IME_ACTION_SEND or the custom R.id.send id; unlike the send label,
                // this path forwards the trimmed text even when it is empty.
                if (actionId == R.id.send || actionId == EditorInfo.IME_ACTION_SEND) {
                    String msg = edit_msg.getText().toString().trim();
                    if(onSendMsgListener != null)
                    {
                        onSendMsgListener.onSendMsg(msg);
                    }
                    // Clearing before dismiss resets the field for the next show, and the explicit
                    // empty EditTextEvent tells subscribers the draft is gone.
                    edit_msg.setText("");
                    dismiss();
                    EventBus.getDefault().post(new EditTextEvent(""));
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        edit_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recolours the send label, using one colour while the field holds any character
                // (spaces included) and another when it is empty.
                if (s.length() > 0) {
                    tvSend.setTextColor(Color.parseColor("#fec000"));
                } else {
                    tvSend.setTextColor(Color.parseColor("#dddddd"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including setText calls made in code, is posted so subscribers can
                // mirror the current draft.
                EventBus.getDefault().post(new EditTextEvent(s.toString()));
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked; a press whose y is above llSend's y position (for example y
        // 40 with llSend at 120) closes the dialog, and the event is still handed to super
        // afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            float y = ev.getY();
            float yendy = llSend.getY();
            if (y < yendy) {
                dismiss();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show() so the keyboard is requested once the window is up, and shown
        // whenever the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gif:
                if (onImageClickListener != null) {
                    onImageClickListener.onGiftClick();
                }
                dismiss();
                break;
            case R.id.iv_problem:
                if (onImageClickListener != null) {
                    onImageClickListener.onProblemClick();
                }
                dismiss();
                break;
            case R.id.iv_photo:
                if (onImageClickListener != null) {
                    onImageClickListener.onPhotoClick();
                }
                dismiss();
                break;
            // Empty or whitespace-only text shows a toast instead of calling onSendClick; the
            // dialog closes in both cases.
            case R.id.tv_send:
                String msg = edit_msg.getText().toString().trim();
                if (!TextUtils.isEmpty(msg)) {
                    if (onImageClickListener != null) {
                        onImageClickListener.onSendClick(msg);
                    }
                    edit_msg.setText("");
                    EventBus.getDefault().post(new EditTextEvent(""));
                } else {
                    Toast.makeText(context, "消息不能为空", Toast.LENGTH_SHORT).show();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * measure(0,0) passes UNSPECIFIED specs, so the result is llSend's natural height whatever the
     * current layout; it needs onCreate to have assigned llSend.
     */
    public int getDialogHeight(){
        llSend.measure(0,0);
        return llSend.getMeasuredHeight();
    }
}
