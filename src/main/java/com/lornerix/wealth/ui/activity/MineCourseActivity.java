/*
 * Builds a four-tab course list screen. A tab bar and a ViewPager share one adapter, which is
 * built from parallel lists of tab titles and fragments, and each fragment is created with its own
 * status code. Tab taps move the pager and pager swipes move the tab bar, so the two stay in step
 * in both directions. initView must run after setContentView because it looks the views up, and
 * initListener must run after initView because it uses the backBar field that initView fills.
 */
package com.lornerix.wealth.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.model.bean.TabEntity;
import com.lornerix.wealth.ui.adapter.VPFragmentPagerAdapter;
import com.lornerix.wealth.ui.fragment.MineCourseFragment;

import java.util.ArrayList;
import java.util.List;

public class MineCourseActivity extends BaseActivityB implements View.OnClickListener {
    private ImageView backBar;
    private TextView tvPagetitle;
    private ImageView imageRight;
    private CommonTabLayout tabTitle;
    private ViewPager vpContent;
    private VPFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private TextView tvRemind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_article);
        initView();
        initListener();
    }

    /**
     * Wires only the back button here; the tab and page listeners are attached inside initView.
     */
    private void initListener() {
        backBar.setOnClickListener(this);
    }

    private void initView() {
        backBar = (ImageView) findViewById(R.id.back_bar);
        tvPagetitle = (TextView) findViewById(R.id.tv_pagetitle);
        imageRight = (ImageView) findViewById(R.id.imageRight);
        tabTitle = findViewById(R.id.tabTitle);
        vpContent = findViewById(R.id.vpContent);
        tvRemind = findViewById(R.id.tvRemind);
        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setBackgroundColor(Color.WHITE);
        tvPagetitle.setText("课程");
        ArrayList<CustomTabEntity> title = new ArrayList<>();
        title.add(new TabEntity("已发布"));
        title.add(new TabEntity("待审核"));
        title.add(new TabEntity("未通过"));
        title.add(new TabEntity("已下架"));

        // Fragments are added in the same order as the titles because the adapter pairs them by
        // index: the first tab gets code "1", the second "0", the third "2" and the fourth "3", so
        // reordering one list without the other mislabels pages.
        fragments = new ArrayList<>();
        fragments.add(MineCourseFragment.newInstant("1"));
        fragments.add(MineCourseFragment.newInstant("0"));
        fragments.add(MineCourseFragment.newInstant("2"));
        fragments.add(MineCourseFragment.newInstant("3"));

        pagerAdapter = new VPFragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        vpContent.setAdapter(pagerAdapter);
        // With four titles the limit is 4, which is more than the three pages beside the current
        // one, so every fragment stays alive once created and switching tabs does not rebuild it.
        vpContent.setOffscreenPageLimit(title.size());
        tabTitle.setTabData(title);
        // Both widgets start at index 0 so the highlighted tab matches the shown page before any
        // listener has fired.
        tabTitle.setCurrentTab(0);
        vpContent.setCurrentItem(0);
        tabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors swipe changes back onto the tab bar, completing the two-way link with
                // onTabSelect above.
                tabTitle.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Only back_bar is registered with this listener, so its single case covers every click this
     * method receives.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar:
                finish();
                break;
        }
    }
}
