/*
 * Same as the plain fragment pager adapter, but built on FragmentStatePagerAdapter, so pages that
 * move off screen have their fragments destroyed and their state saved. Fragments come from a list
 * by index and titles from a parallel list. The optional badge list and context are set only by
 * the five-argument constructor, which getTabItemView requires. setListAndTitles swaps in both
 * lists together and notifies the pager.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lornerix.wealth.R;

import java.util.List;

public class CommonFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    List<Fragment> list;

    List<String> title;
    List<Integer> badgeCountList;
    private Context context;

    public CommonFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> list, List<String> title) {
        super(fm);
        this.list = list;
        this.title = title;
    }

    public CommonFragmentStatePagerAdapter(Context context, FragmentManager fm, List<Fragment> list, List<String> title, List<Integer> badgeCountList) {
        super(fm);
        this.list = list;
        this.title = title;
        this.badgeCountList = badgeCountList;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position);
    }

    /**
     * Needs context and badgeCountList, so only the five-argument constructor supports it. A null
     * badge entry throws on unboxing.
     */
    public View getTabItemView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_layout_item_two, null);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(title.get(position));
        TextView badgeTextView = (TextView) view.findViewById(R.id.badgeview_target);
        formatBadgeNumber(badgeTextView, badgeCountList.get(position));
        return view;
    }

    /**
     * Counts below 1 hide the badge (INVISIBLE keeps its space), 1–99 show the number, and 100 or
     * more show "99+".
     */
    public void formatBadgeNumber(TextView badgeTextView, int badgeNum) {
        if (badgeNum < 1) {
            badgeTextView.setVisibility(View.INVISIBLE);
            badgeTextView.setText("");
        } else if (badgeNum < 100) {
            badgeTextView.setVisibility(View.VISIBLE);
            badgeTextView.setText(Integer.toString(badgeNum));
        } else {
            badgeTextView.setVisibility(View.VISIBLE);
            badgeTextView.setText("99+");
        }
    }

    /**
     * Both lists are replaced together to keep them index-aligned. getItemPosition is not
     * overridden, so the base POSITION_UNCHANGED applies: fragments already created for existing
     * positions stay in place while the count and titles refresh.
     */
    public void setListAndTitles(List<Fragment> list, List<String> title) {
        this.list = list;
        this.title = title;
        notifyDataSetChanged();
    }

}
