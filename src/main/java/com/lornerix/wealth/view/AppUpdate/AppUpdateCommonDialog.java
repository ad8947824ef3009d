/*
 * A CommonDialog subclass whose nested Builder overrides newDialog to make this type with the
 * R.style.Dialog theme. create casts the base builder's result, which holds only when that result
 * comes from newDialog.
 */
package com.lornerix.wealth.view.AppUpdate;

import android.content.Context;

import com.lornerix.wealth.R;
import com.lornerix.wealth.view.dialog.CommonDialog;

/**
 * 版本更新提示dialog: 标题、更新内容、立即更新和以后再说
 */

public class AppUpdateCommonDialog extends CommonDialog {

    public AppUpdateCommonDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder extends CommonDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected AppUpdateCommonDialog newDialog() {
            return new AppUpdateCommonDialog(context, R.style.Dialog);
        }

        @Override
        public AppUpdateCommonDialog create() {
            return (AppUpdateCommonDialog) super.create();
        }
    }
}
