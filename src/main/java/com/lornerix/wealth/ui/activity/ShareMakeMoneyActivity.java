/*
 * Hosts three swipe-locked pages behind a tab strip: two ShareMakeMoneyCourseFragment instances
 * built with the arguments "1" and "2", and a MineCommissionFragment. onCreate inflates the
 * layout, builds the pages and tabs, then wires the back button.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.ui.adapter.CommonFragmentPagerAdapter;
import com.lornerix.wealth.ui.fragment.MineCommissionFragment;
import com.lornerix.wealth.ui.fragment.ShareMakeMoneyCourseFragment;
import com.lornerix.wealth.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShareMakeMoneyActivity extends BaseActivityB implements View.OnClickListener {

    private ImageView backBar;
    private NoScrollViewPager viewpager;
    private TabLayout tabTitle;
    private List<Fragment> fragments;
    private CommonFragmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_make_money);
        // initView must run first because it assigns backBar, which initListener dereferences.
        initView();
        initListener();
    }

    private void initListener() {
        backBar.setOnClickListener(this);
    }

    private void initView() {

        backBar = (ImageView) findViewById(R.id.back_bar);
        viewpager = (NoScrollViewPager) findViewById(R.id.viewpager);
        tabTitle = (TabLayout) findViewById(R.id.tab_title);
        List<String> title = new ArrayList<>();
        title.add("热销课程");
        title.add("最新课程");
        title.add("我的佣金");

        fragments = new ArrayList<>();
        fragments.add(ShareMakeMoneyCourseFragment.newInstant("1"));
        fragments.add(ShareMakeMoneyCourseFragment.newInstant("2"));
        fragments.add(new MineCommissionFragment());

        // The adapter pairs fragments and titles by index, so both lists must stay the same length
        // and order.
        pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        viewpager.setAdapter(pagerAdapter);
        // A limit equal to the page count (3) keeps every page alive instead of recreating it on
        // tab switches.
        viewpager.setOffscreenPageLimit(title.size());
        tabTitle.setupWithViewPager(viewpager);
        // Child 0 of a TabLayout is the LinearLayout strip that holds the tab views, so dividers
        // drawn here appear between the tabs.
        LinearLayout linearLayout = (LinearLayout) tabTitle.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(40);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(mContext, R.drawable.sp_exposure_select));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_bar:
                finish();
                break;
        }
    }
}
