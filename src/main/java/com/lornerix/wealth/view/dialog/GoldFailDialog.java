package com.lornerix.wealth.view.dialog;

import android.content.Context;

import com.lornerix.wealth.R;

/**
 * 金币不足/操作确认dialog: 标题、提示内容、两个按钮, showDialog() 直接弹出
 */

public class GoldFailDialog extends CommonDialog {

    public GoldFailDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder extends CommonDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected GoldFailDialog newDialog() {
            return new GoldFailDialog(context, R.style.Dialog);
        }

        @Override
        public GoldFailDialog create() {
            return (GoldFailDialog) super.create();
        }

        public void showDialog() {
            GoldFailDialog dialog = create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}
