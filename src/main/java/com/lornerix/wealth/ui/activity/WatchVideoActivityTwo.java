/*
 * Opens the inherited video-watching screen fullscreen and locked to landscape.
 */
package com.lornerix.wealth.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import com.seldenex.pangu.activity.WatchVideoActivity;

public class WatchVideoActivityTwo extends WatchVideoActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag goes on the window before super.onCreate, so it is in place before
        // the inherited setup runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    }
}
