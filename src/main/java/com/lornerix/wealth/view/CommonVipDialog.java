/*
 * Builds and shows a themed dialog with an optional message, a title or a custom content view, and
 * a positive button. Callers set fields on the nested Builder, then call create(). create()
 * inflates one layout, fills or hides its parts from whichever fields were set, and wires the
 * positive button's click to the stored listener. The constructors only pass their arguments on to
 * Dialog.
 */
package com.lornerix.wealth.view;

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

@SuppressLint("InflateParams")
public class CommonVipDialog extends Dialog {
    public CommonVipDialog(Context context) {
        super(context);
    }

    public CommonVipDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CommonVipDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        /**
         * Builder state is only read in create(). Calling create() again reuses the same values,
         * including the same contentView instance.
         */
        private Context context;
        private String message;
        private String title;
        private String positiveButtonContent;
        private String negativeButtonContent;
        private DialogInterface.OnClickListener positiveButtonListener;
        private DialogInterface.OnClickListener negativeButtonListener;
        private TextView tvMessage;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         *
         * @return
         */
        public Builder setMessage(String message) {
            // A null or empty message leaves tv_msg untouched in create() and only logs a warning.
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog title from String
         */

        public void setTitle(String title) {
            // Returns nothing, so unlike the other setters it cannot be chained. A non-empty title
            // makes create() ignore any content view.
            this.title = title;
        }

        /**
         * Set the view content
         *
         * @param v
         * @return
         */
        public Builder setContentView(View v) {
            // Used only when no title is set. The view is then moved into dialog_llyout_content
            // after that container is emptied.
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button text and it's listener
         *
         * @param positiveButtonText
         * @return
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonContent = positiveButtonText;
            this.positiveButtonListener = listener;
            return this;
        }


        /**
         * Set the positive button resource and it's listener
         *
         * @param positiveButtonText
         * @return
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            // Looks up the text for a resource id through the context, then stores it exactly as
            // the String overload does.
            this.positiveButtonContent = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonListener = listener;
            return this;
        }

        @SuppressWarnings("deprecation")
        public CommonVipDialog create() {

            // The layout is attached with addContentView right after inflation. This lets
            // dialog.findViewById reach its views when the positive button listener is wired
            // further down.
            final CommonVipDialog dialog = new CommonVipDialog(context, R.style.Dialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // 实例化布局
            View dialogLayoutView = inflater.inflate(R.layout.dialog_vip_layout, null);
            // 向布局中添加view
            dialog.addContentView(dialogLayoutView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Only a non-empty message makes tv_msg visible and sets its text. Otherwise the view
            // keeps whatever visibility the layout gives it.
            if (!TextUtils.isEmpty(message)) {
                tvMessage = (TextView) dialogLayoutView.findViewById(R.id.tv_msg);
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(message);
            }else {
                Log.w(context.getClass().toString(), "未设置对话框标题！");
            }

            // Title and custom content are alternatives. For example, title "Tip" plus a
            // contentView shows only the title text and drops the view.
            if (!TextUtils.isEmpty(title)) {
                ((TextView) dialogLayoutView.findViewById(R.id.dialog_content))
                        .setText(title);
            } else {
                // 内容前布局设置
                if (contentView != null) {
                    // 移除
                    ((LinearLayout) dialogLayoutView.findViewById(R.id.dialog_llyout_content)).removeAllViews();
                    // 添加view到包含的把布局进去
                    ((LinearLayout) dialogLayoutView.findViewById(R.id.dialog_llyout_content)).addView(contentView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else  {
                    // 无内容时仅打印警告
                    Log.w(context.getClass().toString(), "未设置对话框提示内容！");
                }
            }

            // Empty button text skips the whole block, so a listener given with empty text is
            // never attached.
            if (!TextUtils.isEmpty(positiveButtonContent)) {
                ((TextView) dialogLayoutView.findViewById(R.id.tv_dialog_pos))
                        .setText(positiveButtonContent);
                // The click handler does not dismiss the dialog. It only forwards the dialog and
                // BUTTON_POSITIVE to the caller's listener, which must dismiss it if needed.
                if (positiveButtonListener != null) {
                    ((TextView) dialog.findViewById(R.id.tv_dialog_pos))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveButtonListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            }

            // Setting the same view as content replaces the window content, so the layout appears
            // once. A touch outside the dialog cancels it.
            dialog.setContentView(dialogLayoutView);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
