/*
 * Pages through a list of ready-made views: each position adds the view at that index to the
 * container, and that view also serves as the page key.
 */
package com.lornerix.wealth.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 礼物面板的分页: 每页是一个已经填好礼物的 View
 */
public class GiftVPAdapter extends PagerAdapter {

    private List<View> views;

    public GiftVPAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same View instance comes back on every call, so destroyItem has to detach it before
        // it is added again; addView rejects a child that still has a parent.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
