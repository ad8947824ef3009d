package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.ui.fragment.LiveFragment;

/**
 * 直播列表：最新可投 banner 打开的直播页。
 * Hosts LiveFragment on its own. LiveFragment reads the "textLive" extra from this activity's
 * intent: when it is non-empty the text live tab opens instead of video.
 */
public class LiveListActivity extends BaseActivityB implements View.OnClickListener {
    private LiveFragment liveFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // LiveFragment's own title bar hides its back button, as it is meant for MainActivity.
        // Here it is shown again once the fragment's view exists, and closes this screen.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f instanceof LiveFragment) {
                    View backBar = v.findViewById(R.id.back_bar);
                    if (backBar != null) {
                        backBar.setVisibility(View.VISIBLE);
                        backBar.setOnClickListener(LiveListActivity.this);
                    }
                }
            }
        }, false);
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            liveFragment = new LiveFragment();
            // LiveFragment builds its tabs only once it is marked visible; outside a ViewPager
            // nothing else marks it.
            liveFragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, liveFragment).commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar:
                finish();
                break;
        }
    }
}
