/*
 * Full-screen dialog anchored to the bottom that shows sign rules text. The text passed to
 * setTvRules is read only in onCreate, so it must be set before the first show. Tapping the
 * background layout or the close icon calls onCloseClick and then dismisses the dialog.
 */
package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornerix.wealth.R;

public class SignDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ImageView iv_close_popup;
    private OnImageClickListener onImageClickListener;
    private RelativeLayout rl_sign_dialog;
    private RelativeLayout rl_rules;
    private TextView tvSignRegulation;

    private String tvRules;

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public SignDialog(Context context) {
        super(context, R.style.Theme_ActivityDialogTransparentStyle);
        this.context = context;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the dialog after the default back handling.
        dismiss();
    }

    public void setTvRules(String tvRules) {
        this.tvRules = tvRules;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_rules_dialog);
        iv_close_popup = (ImageView) findViewById(R.id.iv_close_popup);
        tvSignRegulation = findViewById(R.id.tvSignRegulation);
        rl_sign_dialog = (RelativeLayout) findViewById(R.id.rl_sign_dialog);
        rl_rules = (RelativeLayout) findViewById(R.id.rl_rules);
        getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity( Gravity.BOTTOM);
        initListener();

        // With null or empty rules, the text from the layout stays as it is.
        if(!TextUtils.isEmpty(tvRules)){
            // Replaces each literal slash, backslash, n sequence with a slash followed by a real
            // line break, so "a/\\nb" shows as "a/" and "b" on two lines.
            tvSignRegulation.setText(tvRules.replace("/\\n","/\n"));
        }

    }

    private void initListener() {
        iv_close_popup.setOnClickListener(this);
        rl_sign_dialog.setOnClickListener(this);
        // rl_rules matches no case in onClick, so its taps are consumed and the dialog stays open.
        rl_rules.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The background layout and the close icon share this branch through fall-through.
            case R.id.rl_sign_dialog:
            case R.id.iv_close_popup:
                if (onImageClickListener != null) {
                    onImageClickListener.onCloseClick();
                }
                dismiss();
                break;
        }
    }

    public interface OnImageClickListener{
        void onCloseClick();

    }

}
