/*
 * Feeds a ViewPager one WealthOpenClassroomFragment per tab entry. The page count and titles come
 * from the datas list. Each new fragment receives that tab's newsType under the
 * KEY_WEALTHCLASSROOM_TYPE argument.
 */
package com.lornerix.wealth.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lornerix.wealth.model.bean.TabEntity;
import com.lornerix.wealth.ui.fragment.WealthOpenClassroomFragment;

import java.util.ArrayList;

public class WealthClassroomViewPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<CustomTabEntity> datas;
    private ArrayList<WealthOpenClassroomFragment> fragLists;

    public void setFragNewsLists(ArrayList<WealthOpenClassroomFragment> fragLists) {
        this.fragLists = fragLists;
    }

    public WealthClassroomViewPagerAdapter(FragmentManager fm, ArrayList<CustomTabEntity> datas) {
        super(fm);
        this.datas = datas;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it has no existing fragment for that
        // position, so a fresh instance is built here each time.
        WealthOpenClassroomFragment fragLists = new WealthOpenClassroomFragment();
        // Every entry in datas must be a TabEntity, or this cast throws ClassCastException.
        TabEntity tabEntity = (TabEntity) datas.get(position);
        Bundle b = new Bundle();
        b.putInt("KEY_WEALTHCLASSROOM_TYPE", tabEntity.newsType);
        fragLists.setArguments(b);
        return fragLists;
    }

    /**
     * Because super.destroyItem is not called, fragments are never detached, and every page
     * visited keeps its view in memory.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are intentionally never destroyed
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return datas.get(position).getTabTitle();
    }
}
