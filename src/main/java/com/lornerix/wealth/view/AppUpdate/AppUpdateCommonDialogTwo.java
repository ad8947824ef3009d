/*
 * Follows the same pattern as the other update dialog: the Builder's newDialog makes an
 * AppUpdateCommonDialogTwo themed with R.style.Dialog. create casts the base result back to this
 * type, so the base create must return the newDialog instance.
 */
package com.lornerix.wealth.view.AppUpdate;

import android.content.Context;

import com.lornerix.wealth.R;
import com.lornerix.wealth.view.dialog.CommonDialog;

/**
 * 强制更新提示dialog: 只有立即更新一个按钮
 */

public class AppUpdateCommonDialogTwo extends CommonDialog {

    public AppUpdateCommonDialogTwo(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder extends CommonDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected AppUpdateCommonDialogTwo newDialog() {
            return new AppUpdateCommonDialogTwo(context, R.style.Dialog);
        }

        @Override
        public AppUpdateCommonDialogTwo create() {
            return (AppUpdateCommonDialogTwo) super.create();
        }
    }
}
