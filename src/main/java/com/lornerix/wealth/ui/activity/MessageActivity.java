/*
 * Message centre screen that reuses the tabbed article layout to host one MessageFragment on a
 * ViewPager with a single page. The layout's own tab bar is hidden, because MessageFragment shows
 * its own tabs. The only input handled here is the back button, which closes the screen.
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
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.model.bean.TabEntity;
import com.lornerix.wealth.ui.adapter.VPFragmentPagerAdapter;
import com.lornerix.wealth.ui.fragment.MessageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：MineFragment 的“消息”入口。
 * Hosts MessageFragment (comment, broadcast, Q&A and invitation tabs with their unread badges) on
 * a single page of the tabbed article layout, with that layout's own tab bar hidden.
 */
public class MessageActivity extends BaseActivityB implements View.OnClickListener {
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
        // MessageFragment has its own tabs, so the layout's tab bar is hidden.
        tabTitle.setVisibility(View.GONE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.WHITE);
        tvPagetitle.setText("消息");
        ArrayList<CustomTabEntity> title = new ArrayList<>();
        // One title for the one fragment, so the title list and the fragment list have the same
        // size for the adapter.
        title.add(new TabEntity("消息"));

        fragments = new ArrayList<>();
        fragments.add(new MessageFragment());

        pagerAdapter = new VPFragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        vpContent.setAdapter(pagerAdapter);
        // title.size() is 1 here, so the limit keeps one page next to the current one alive; with
        // a single page nothing is ever dropped.
        vpContent.setOffscreenPageLimit(title.size());
        // The hidden tab bar is still given its data and selected tab, so it stays consistent with
        // the pager.
        tabTitle.setTabData(title);
        tabTitle.setCurrentTab(0);
        vpContent.setCurrentItem(0);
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
