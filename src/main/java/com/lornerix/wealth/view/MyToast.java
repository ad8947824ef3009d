/*
 * Static helpers that create and immediately show a Toast with the given text, for a short or long
 * duration.
 */
package com.lornerix.wealth.view;

import android.content.Context;
import android.widget.Toast;

public class MyToast {
    public static void shortToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }
}
