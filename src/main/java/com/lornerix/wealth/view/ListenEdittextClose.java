/*
 * An EditText that reports when the back key is released while it has focus, the usual way the
 * soft keyboard gets closed. onKeyPreIme sees the key before the input method does and notifies
 * the registered listener.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 *
 * 要判断输入框是否被关闭
 */

public class ListenEdittextClose extends EditText {
    OnKeyBoardHideListener onKeyBoardHideListener;
    public ListenEdittextClose(Context context) {
        super(context);
    }

    public ListenEdittextClose(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenEdittextClose(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of back triggers the callback, so each press notifies once. Returning
        // false lets the input method still handle back and close the keyboard. A listener must be
        // set first, since it is called without a null check.
        if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_UP){
            super.onKeyPreIme(keyCode, event);
            onKeyBoardHideListener.onKeyHide(keyCode,event);
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }
    public   interface OnKeyBoardHideListener{
        void onKeyHide(int keyCode,KeyEvent event);
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener onKeyBoardHideListener) {
        this.onKeyBoardHideListener = onKeyBoardHideListener;
    }
}
