/*
 * Indexes the fragments and titles lists with the same position, so both must have the same length
 * and order. Off-screen fragments are destroyed and only their saved state is kept. Pages already
 * shown survive notifyDataSetChanged through the default getItemPosition, so a different category
 * list calls for a new adapter.
 */
package com.lornerix.wealth.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 直播-视频各分类的页面; 切换关注的分类时整个适配器会被重建
 */
public class LiveFragmentAllVideoPagerAdapter extends FragmentStatePagerAdapter {

    private List<? extends Fragment> fragments;
    private List<String> titles;

    public LiveFragmentAllVideoPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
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
