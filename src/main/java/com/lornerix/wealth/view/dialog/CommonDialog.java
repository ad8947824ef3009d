package com.lornerix.wealth.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornerix.wealth.R;

/**
 * 通用的提示dialog: 标题(可选)、提示内容、确定和取消两个按钮
 */

@SuppressLint("InflateParams")
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        protected Context context;
        private String title;
        private String message;
        private String positiveButtonContent;
        private String negativeButtonContent;
        private DialogInterface.OnClickListener positiveButtonListener;
        private DialogInterface.OnClickListener negativeButtonListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String textcontent, DialogInterface.OnClickListener listener) {
            this.positiveButtonContent = textcontent;
            this.positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(String textcontent, DialogInterface.OnClickListener listener) {
            this.negativeButtonContent = textcontent;
            this.negativeButtonListener = listener;
            return this;
        }

        /**
         * 子类换成自己的dialog类型
         */
        protected CommonDialog newDialog() {
            return new CommonDialog(context, R.style.Dialog);
        }

        /**
         * 用 dialog_common_layout 组装dialog; 没有设置文字的标题、按钮不显示,
         * 按钮点击回调 BUTTON_POSITIVE / BUTTON_NEGATIVE, 是否关闭由回调决定
         */
        public CommonDialog create() {
            final CommonDialog dialog = newDialog();
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_common_layout, null);

            TextView tvTitle = (TextView) layout.findViewById(R.id.dialog_title);
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            TextView tvMessage = (TextView) layout.findViewById(R.id.tv_msg);
            if (!TextUtils.isEmpty(message)) {
                tvMessage.setText(message);
                tvMessage.setVisibility(View.VISIBLE);
            } else {
                tvMessage.setVisibility(View.GONE);
            }
            bindButton(dialog, (TextView) layout.findViewById(R.id.tv_dialog_pos), positiveButtonContent,
                    positiveButtonListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, (TextView) layout.findViewById(R.id.tv_dialog_neg), negativeButtonContent,
                    negativeButtonListener, DialogInterface.BUTTON_NEGATIVE);

            dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        private void bindButton(final CommonDialog dialog, TextView button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            if (TextUtils.isEmpty(text)) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setVisibility(View.VISIBLE);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
