/*
 * Screen listing the user's own articles in two tabs, published and drafts. Each tab is a
 * MineArticleFragment built with its type, "0" or "1", and all of them sit in a ViewPager. A
 * CommonTabLayout and the pager are kept in step in both directions: choosing a tab moves the
 * pager, and swiping the pager moves the tab highlight. The back button closes the screen.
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
import com.lornerix.wealth.ui.fragment.MineArticleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的文章：发布管理的“文章”入口。
 * Two tabs over a ViewPager, each a MineArticleFragment built with its type: "0" published
 * articles (long press takes one down) and "1" drafts (tap reopens, long press deletes).
 */
public class MineArticleActitivy extends BaseActivityB implements View.OnClickListener {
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
        tabTitle = (CommonTabLayout) findViewById(R.id.tabTitle);
        vpContent = (ViewPager) findViewById(R.id.vpContent);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.WHITE);
        tvPagetitle.setText("文章");
        ArrayList<CustomTabEntity> title = new ArrayList<>();
        title.add(new TabEntity("已发布"));
        title.add(new TabEntity("草稿箱"));

        fragments = new ArrayList<>();
        // Same order as the titles: the adapter and both listeners pair them by index.
        fragments.add(MineArticleFragment.newInstant("0"));
        fragments.add(MineArticleFragment.newInstant("1"));

        pagerAdapter = new VPFragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        vpContent.setAdapter(pagerAdapter);
        // The limit equals the tab count (2), so both fragments stay alive while the user switches
        // tabs, and neither reloads from a rebuilt view.
        vpContent.setOffscreenPageLimit(title.size());
        tabTitle.setTabData(title);
        // Tab and pager both start at index 0, so the highlight matches the first page before any
        // listener is attached.
        tabTitle.setCurrentTab(0);
        vpContent.setCurrentItem(0);
        // Moves the pager when a tab is tapped; tapping the tab that is already selected does
        // nothing.
        tabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Moves the tab highlight when the user swipes, the other half of keeping the two in sync.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar:
                finish();
                break;
        }
    }
}
