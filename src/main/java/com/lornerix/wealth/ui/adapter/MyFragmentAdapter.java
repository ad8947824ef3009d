/*
 * Exposes a fragment list to a ViewPager with no titles. The list is held by reference rather than
 * copied, so getCount reflects later edits to it. getItem is called only for positions that have
 * no fragment in the manager yet.
 */
package com.lornerix.wealth.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 固定页面列表的适配器(首页底部各栏目等), 页面创建后一直保留
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;

    public MyFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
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
