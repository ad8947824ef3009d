/*
 * Builder-made dialog with a send button, an authenticate button and a close icon. create()
 * inflates the layout, wires the three clicks and returns the dialog, allowing taps outside it to
 * close it. The two buttons report through onItemViewClickListener, with false for send and true
 * for authenticate.
 */
package com.lornerix.wealth.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornerix.wealth.R;

@SuppressLint("InflateParams")
public class SendAuthenticationDialog extends Dialog {


    public SendAuthenticationDialog(Context context) {
        super(context);
    }

    public SendAuthenticationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SendAuthenticationDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Context context;
        private View contentView;
        private onItemViewClickListener onItemViewClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }


        public SendAuthenticationDialog create() {
            // instantiate the dialog with the custom Theme
            final SendAuthenticationDialog dialog = new SendAuthenticationDialog(context, R.style.Dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogLayoutView = inflater.inflate(R.layout.dialog_send_authenticate_layout, null);
            // The layout must be attached before the dialog.findViewById calls below can find the
            // buttons.
            dialog.addContentView(dialogLayoutView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


            TextView dialog_send = (TextView) dialog.findViewById(R.id.dialog_send);
            dialog_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read from the Builder at click time, so
                    // setOnItemViewClickListener still works after create(). With no listener set,
                    // the button neither reports nor closes the dialog.
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onItemViewClick(false);
                        dialog.dismiss();
                    }
                }
            });

            TextView tv_dialog_authenticate =  dialog.findViewById(R.id.tv_dialog_authenticate);
            tv_dialog_authenticate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        // true marks the authenticate choice; the same listener rule applies as
                        // for send.
                        onItemViewClickListener.onItemViewClick(true);
                        dialog.dismiss();
                    }
                }
            });

            // The close icon dismisses the dialog whether or not a listener is set.
            dialogLayoutView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(dialogLayoutView);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        public onItemViewClickListener getOnItemViewClickListener() {
            return onItemViewClickListener;
        }

        public void setOnItemViewClickListener(onItemViewClickListener onItemViewClickListener) {
            this.onItemViewClickListener = onItemViewClickListener;
        }

        /**
         * The flag tells the two buttons apart: true for authenticate, false for send.
         */
        public interface onItemViewClickListener {
            void onItemViewClick(boolean isAuthenticate);
        }

    }
}
