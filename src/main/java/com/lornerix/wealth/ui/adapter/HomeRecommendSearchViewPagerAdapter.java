/*
 * Supplies search-result fragments and their tab titles to a ViewPager, indexing both lists by the
 * same position, so titles needs at least as many entries as fragments. As a
 * FragmentStatePagerAdapter, it removes off-screen fragments and keeps only their saved state.
 */
package com.lornerix.wealth.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 首页搜索结果的页面, 每次搜索替换全部页面
 */
public class HomeRecommendSearchViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<? extends Fragment> fragments;
    private List<String> titles;

    public HomeRecommendSearchViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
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

    /**
     * 页面列表被替换后 notifyDataSetChanged 时重新创建所有页面
     */
    @Override
    public int getItemPosition(Object object) {
        // Since no page ever reports a kept position, fragments left from the previous list never
        // stay at their old index after the lists are swapped.
        return POSITION_NONE;
    }
}
