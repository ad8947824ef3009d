/*
 * Shows a short, centered toast with a custom layout that displays the reward text. The
 * constructor builds a separate Toast and shows it at once, rather than configuring this instance.
 */
package com.lornerix.wealth.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.lornerix.wealth.R;

public class TaskToast extends Toast {
    private Context context;
    private String reward;
    private Toast toast;

    public TaskToast(Context context, String reward) {
        super(context);
        this.context = context;
        this.reward = reward;
        // The cast requires an Activity context. When that activity is finishing, nothing is built
        // or shown.
        if (!((Activity) context).isFinishing()) {
            View layout = View.inflate(context.getApplicationContext(), R.layout.layout_task_toast, null);
            TextView tvRreward = (TextView) layout.findViewById(R.id.tv_task_reward);
            tvRreward.setText(reward);
            // This local toast is the one shown, and the toast field stays null.
            Toast toast = new Toast(context);
            ViewParent parent = layout.getParent();
            WindowManager mWM = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (parent != null) {
                mWM.removeView(layout);
            }

            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(layout);
            // Any exception from show is swallowed.
            try {
                toast.show();
            } catch (Exception e) {
            }
        }
    }
}
