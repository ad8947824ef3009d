/*
 * Same dialog as view.dialog.CommonDialog, but its Builder returns this package's type, built with
 * R.style.Dialog.
 */
package com.lornerix.wealth.view;

import android.content.Context;

import com.lornerix.wealth.R;

/**
 * 通用提示dialog(view包下的版本), 与 view.dialog.CommonDialog 相同
 */

public class CommonDialog extends com.lornerix.wealth.view.dialog.CommonDialog {

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder extends com.lornerix.wealth.view.dialog.CommonDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected CommonDialog newDialog() {
            return new CommonDialog(context, R.style.Dialog);
        }

        @Override
        public CommonDialog create() {
            // The cast holds only while the base create() builds its dialog through newDialog().
            return (CommonDialog) super.create();
        }
    }
}
