/*
 * Serves the detail page's fragments together with their tab labels; fragment i is shown under
 * titles.get(i). FragmentPagerAdapter keeps the fragments alive once they are created, so
 * switching tabs does not rebuild them, and getItem runs only for positions not yet added.
 */
package com.lornerix.wealth.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 直播观看详情页的页面(简介/评论/排行)
 */
public class LiveWatchDetailViewPagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;
    private List<String> titles;

    public LiveWatchDetailViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
