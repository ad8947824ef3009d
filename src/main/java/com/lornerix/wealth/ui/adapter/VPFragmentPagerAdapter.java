/*
 * Supplies a fixed list of fragments to a ViewPager, and takes each page title from the
 * CustomTabEntity at the same index. The five-argument constructor also stores a context and badge
 * counts, which getTabItemView needs in order to build a custom tab view with a number badge.
 * After the three-argument constructor, getTabItemView has neither of these. The lists must line
 * up by index and must cover every page index.
 */
package com.lornerix.wealth.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lornerix.wealth.R;
import com.lornerix.wealth.view.BadgeView;

import java.util.List;

public class VPFragmentPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> list;
    List<CustomTabEntity> title;
    List<Integer> badgeCountList;
    private Context context;


    public VPFragmentPagerAdapter(FragmentManager fm, List<Fragment> list, List<CustomTabEntity> title) {
        super(fm);
        this.list = list;
        this.title = title;
    }

    public VPFragmentPagerAdapter(Context context, FragmentManager fm, List<Fragment> list, List<CustomTabEntity> title, List<Integer> badgeCountList) {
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
        // The fragment list alone sets the page count, so the title and badge lists must be at
        // least as long.
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position).getTabTitle();
    }

    public View getTabItemView(int position) {
        // Inflated with a null parent, so the root view's layout params from XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_layout_item_two, null);
        TextView tv_tab_title = (TextView) view.findViewById(R.id.textview);
        tv_tab_title.setText(title.get(position).getTabTitle());
        View targetView = view.findViewById(R.id.badgeview_target);
        BadgeView badgeView = new BadgeView(context);
        badgeView.setTargetView(targetView);
        badgeView.setBadgeMargin(0, 6, 0, 0);
        badgeView.setTextSize(9);
        // Needs the five-argument constructor; otherwise badgeCountList and context are null.
        badgeView.setText(formatBadgeNumber(badgeCountList.get(position)));
        return view;
    }

    /**
     * Zero and negative counts give null, 1 to 99 give the number as text, and 100 or more give
     * "99+". For example, 7 gives "7" and 250 gives "99+".
     */
    public static String formatBadgeNumber(int num) {

        if (num <= 0) {
            return null;
        } else if (num < 100) {
            return Integer.toString(num);
        } else {
            return "99+";
        }
    }
}
