package com.lornerix.wealth.view.dialog;

import android.content.Context;

import com.lornerix.wealth.R;

/**
 * 性别选择dialog: 两个按钮分别是 男(positive) 和 女(negative)
 */

public class SexSelectDialog extends CommonDialog {

    public SexSelectDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder extends CommonDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected SexSelectDialog newDialog() {
            return new SexSelectDialog(context, R.style.Dialog);
        }

        @Override
        public SexSelectDialog create() {
            return (SexSelectDialog) super.create();
        }
    }
}
