/*
 * Gives a ViewPager a fixed list of fragments by index, with page titles read from a parallel
 * title list. It can also inflate a custom tab view that shows the title and a badge count.
 * getCount uses the fragment list, so the title list, and the badge list when used, must be at
 * least as long. getTabItemView needs the five-argument constructor, because the three-argument
 * one leaves context and badgeCountList null.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lornerix.wealth.R;

import java.util.List;

public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> list;

    List<String> title;
    List<Integer> badgeCountList;
    private Context context;

    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> title) {
        super(fm);
        this.list = list;
        this.title = title;
    }

    public CommonFragmentPagerAdapter(Context context, FragmentManager fm, List<Fragment> list, List<String> title, List<Integer> badgeCountList) {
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
     * Inflated with no parent, so the layout's root layout params are not applied. A null badge
     * entry throws when it is unboxed to int.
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
     * Examples: 0 or any negative value hides the badge with INVISIBLE, which still reserves its
     * space. 42 shows "42", and 100 or more shows "99+".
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

}
