/*
 * Hands a fixed list of fragments to a ViewPager. The list is kept by reference, so getCount
 * follows later changes to the caller's list. FragmentPagerAdapter calls getItem only for
 * positions whose fragment it has not already added.
 */
package com.lornerix.wealth.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页实时机会的页面
 */
public class HomeAllRealTimePagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;

    public HomeAllRealTimePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
