/*
 * Shows an activity-center screen with two tabs, one page each, and keeps the tab strip and the
 * swipeable pager in step. onCreate inflates the layout, binds views and reads the user id, then
 * initView builds the tab titles. It also builds a matching list of two ActiveCenterFragment
 * instances and hands both to one pager adapter. Selecting a tab moves the pager, and selecting a
 * page moves the tab, so either control drives the other. The back bar closes the screen.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.TabEntity;
import com.lornerix.wealth.ui.adapter.GeniusGameListAdapter;
import com.lornerix.wealth.ui.adapter.VPFragmentPagerAdapter;
import com.lornerix.wealth.ui.fragment.ActiveCenterFragment;

import java.util.ArrayList;
import java.util.List;

public class ActiveCenterActivity extends BaseActivityB {

    private static final String TAG = "ActiveCenterActivity";


    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.imageRight)
    ImageView imageRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tab_title)
    CommonTabLayout tabTitle;
    ImageButton btn_back;
    @Bind(R.id.vp_content)
    ViewPager vpContent;

    private Context context;
    private List<Fragment> fragments;
    private VPFragmentPagerAdapter pagerAdapter;
    private String userId;

    GeniusGameListAdapter adapter;
    private CommonProtocol protocol;
    RecyclerView recycleview;

    /**
     * Looks the title view up by id rather than using the bound field, so it does nothing if the
     * layout lacks that view.
     */
    @Override
    protected void setPageTitle(String title) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_pagetitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_center);
        // Must run after setContentView, because the binder looks ids up in the inflated layout;
        // initView relies on the bound fields being non-null.
        ButterKnife.bind(this);
        context = this;
        userId = getUserInfo().getUserId();
        initView();
    }

    public void initView() {
        protocol = new CommonProtocol();
        // Replaces the id read in onCreate. A null or empty id becomes the empty string and a
        // toast asks the user to log in, but the page is still built.
        userId = getUserID();
        if (userId == null || TextUtils.isEmpty(userId)) {
            userId = "";
            showToast("请登录");
        }
        setPageTitle("活动中心");


        toolbar.setBackgroundColor(Color.WHITE);
        titleRight.setVisibility(View.GONE);
        //获取标签列表
        ArrayList<CustomTabEntity> title = new ArrayList<>();
        // Titles and fragments are matched by index: tab 0 pairs with the fragment created with
        // "1", and tab 1 with the one created with "0".
        title.add(new TabEntity("活动进行中"));
        title.add(new TabEntity("已结束"));
        //获取fragment列表
        fragments = new ArrayList<>();
        fragments.add(ActiveCenterFragment.newInstant("1"));
        fragments.add(ActiveCenterFragment.newInstant("0"));
        //适配器
        pagerAdapter = new VPFragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        vpContent.setAdapter(pagerAdapter);
        //设置viewpager最多有多少个页面同时存在
        vpContent.setOffscreenPageLimit(title.size());
        tabTitle.setTabData(title);
        //设置当前的位置
        tabTitle.setCurrentTab(0);
        // 设置当前的item
        vpContent.setCurrentItem(0);
        tabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves the pager to the tapped tab; the page listener below handles the reverse
                // direction for swipes.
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
                // Keeps the tab indicator in step when the user swipes the pager.
                tabTitle.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Reached through the binder's debouncing listener on the back bar.
     */
    @OnClick(R.id.back_bar)
    public void onViewClicked() {
        finish();
    }

}
