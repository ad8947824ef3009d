/*
 * Full-screen result dialog with two text lines and a button for viewing a recommendation. The
 * text setters write straight into the views, so they only take effect once onCreate has run. The
 * button calls the optional listener and does not close the dialog.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornerix.wealth.R;

public class SubmitAnswerDialog extends Dialog {

    private TextView tvTextMsg;

    private TextView tvMsg;

    private TextView lookRecommend;

    private OnLookRecommendClickListener onLookRecommendClickListener;

    public void setOnLookRecommendClickListener(OnLookRecommendClickListener onLookRecommendClickListener) {
        this.onLookRecommendClickListener = onLookRecommendClickListener;
    }

    public SubmitAnswerDialog(Context context) {
        super(context, R.style.AppTheme_Dialog);
    }

    public SubmitAnswerDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Before onCreate the view is null and the text is dropped. Null or empty text is ignored, so
     * the layout's own text remains.
     */
    public void setTextMsg(String textMsg){
        if(tvTextMsg != null && !TextUtils.isEmpty(textMsg)){
            tvTextMsg.setText(textMsg);
        }
    }

    public void setMsg(String msg){
        if(tvMsg != null && !TextUtils.isEmpty(msg)){
            tvMsg.setText(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window layout is set before the content view, so the dialog fills the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_submit_answer);
        tvTextMsg = findViewById(R.id.textMsg);
        tvMsg = findViewById(R.id.tvMsg);
        lookRecommend = findViewById(R.id.lookRecommend);
        // The dialog does not dismiss itself here; closing it is up to the listener.
        lookRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onLookRecommendClickListener!=null){
                    onLookRecommendClickListener.onClick();
                }
            }
        });
    }

    public interface OnLookRecommendClickListener {
        void onClick();
    }
}
