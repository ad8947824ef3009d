/*
 * Shows the user's published micro-information list as one page inside the shared tabbed layout.
 * It reuses the pager-and-tab wiring of the multi-tab list screens with one title and one
 * fragment, and it hides the tab bar because a single tab offers no choice. The adapter, tab data
 * and listeners are still set up, so the layout's widgets are driven the same way as on the other
 * screens. The back button is the only view wired to onClick.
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
import com.lornerix.wealth.ui.fragment.MineMicroInformationFragment;

import java.util.ArrayList;
import java.util.List;

public class MineMicroInformationActitivy extends BaseActivityB implements View.OnClickListener {
    private ImageView backBar;
    private TextView tvPagetitle;
    private CommonTabLayout tabTitle;
    private ViewPager vpContent;
    private VPFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_article);
        initView();
        initListener();
    }

    private void initListener() {
        backBar.setOnClickListener(this);
    }

    private void initView() {
        backBar = (ImageView) findViewById(R.id.back_bar);
        tvPagetitle = (TextView) findViewById(R.id.tv_pagetitle);
        tabTitle = findViewById(R.id.tabTitle);
        vpContent = findViewById(R.id.vpContent);
        // GONE removes the bar from the layout space as well as hiding it; it still receives tab
        // data below, so the bar and the adapter's title list agree.
        tabTitle.setVisibility(View.GONE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.WHITE);
        tvPagetitle.setText("微资讯");
        ArrayList<CustomTabEntity> title = new ArrayList<>();
        title.add(new TabEntity("已发布"));

        fragments = new ArrayList<>();
        // The one fragment is passed an empty string, and the title list holds exactly one entry
        // to match it by index.
        fragments.add(MineMicroInformationFragment.newInstant(""));

        pagerAdapter = new VPFragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        vpContent.setAdapter(pagerAdapter);
        // One title gives a limit of 1, which already covers the only page.
        vpContent.setOffscreenPageLimit(title.size());
        tabTitle.setTabData(title);
        tabTitle.setCurrentTab(0);
        vpContent.setCurrentItem(0);
        // With a single page and the bar hidden, no tab tap or swipe can change the selection, so
        // these listeners only keep the wiring identical to the multi-tab screens.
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
                tabTitle.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * back_bar is the only view registered with this listener, and a click on it closes the
     * screen.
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
