/*
 * A builder puts together a dialog from one layout: an optional message, a title or a custom
 * content view, and a positive button text with its click listener. The setters only store values.
 * create inflates the layout once, fills the views that have values, wires the button and returns
 * a dialog that closes on outside touches. A title takes priority over a content view. A button
 * listener is attached only when button text is also set.
 */
package com.lornerix.wealth.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornerix.wealth.R;

/**
 * 页面单选、双选的dialog
 */

@SuppressLint("InflateParams")
public class CommonSignDialog extends Dialog {


    public CommonSignDialog(Context context) {
        super(context);
    }

    public CommonSignDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CommonSignDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Nothing is inflated until create, so every setter must be called before it.
     */
    public static class Builder {
        private Context context;
        private String positiveButtonContent;
        private String negativeButtonContent;
        private String title;
        private String message;
        private DialogInterface.OnClickListener positiveButtonListener;
        private DialogInterface.OnClickListener negativeButtonListener;
        private TextView tvMessage;
        /**
         * A custom view that replaces the content area's children; it is used only when no title
         * is set.
         */
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Unlike the other setters, this returns nothing, so it cannot be chained.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public Builder setPositiveButton(String textcontent, DialogInterface.OnClickListener positiveButtonListener) {
            this.positiveButtonContent = textcontent;
            this.positiveButtonListener = positiveButtonListener;
            return this;
        }

        public Builder setPositiveButton(int textcontentid, DialogInterface.OnClickListener positiveButtonListener) {
            // Resolves the string resource through the builder's Context.
            this.positiveButtonContent = (String) context.getText(textcontentid);
            this.positiveButtonListener = positiveButtonListener;
            return this;
        }


        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        @SuppressWarnings("deprecation")
        public CommonSignDialog create() {
            final CommonSignDialog dialog = new CommonSignDialog(context, R.style.Dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View dialogLayoutView = inflater.inflate(R.layout.dialog_qiandao_layout, null);
            // Added first so that dialog.findViewById can reach the button below before
            // setContentView runs.
            dialog.addContentView(dialogLayoutView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The message view is made visible only when a message is set; otherwise it keeps the
            // layout's own visibility.
            if (!TextUtils.isEmpty(message)) {
                tvMessage = (TextView) dialogLayoutView.findViewById(R.id.tv_msg);
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(message);
            } else {
                Log.w(context.getClass().toString(), "未设置对话框标题！");
            }
            // The title wins: with both a title and a content view set, the title text is set and
            // the content view is ignored.
            if (!TextUtils.isEmpty(title)) {
                ((TextView) dialogLayoutView.findViewById(R.id.dialog_content)).setText(title);
            } else if (contentView != null) {
                ((LinearLayout) dialogLayoutView.findViewById(R.id.dialog_llyout_content)).removeAllViews();
                ((LinearLayout) dialogLayoutView.findViewById(R.id.dialog_llyout_content)).addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                Log.w(context.getClass().toString(), "未设置对话框提示内容！");
            }

            // A listener without button text is never attached, so the button then has no click
            // handler from here.
            if (!TextUtils.isEmpty(positiveButtonContent)) {
                ((TextView) dialogLayoutView.findViewById(R.id.tv_dialog_pos)).setText(positiveButtonContent);
                if (positiveButtonListener != null) {
                    ((TextView) dialog.findViewById(R.id.tv_dialog_pos))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // Passes this dialog and BUTTON_POSITIVE to the listener.
                                    // Nothing here dismisses the dialog, so the listener must
                                    // close it if that is wanted.
                                    positiveButtonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            }
            dialog.setContentView(dialogLayoutView);
            // A tap outside the dialog closes it.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }

}
