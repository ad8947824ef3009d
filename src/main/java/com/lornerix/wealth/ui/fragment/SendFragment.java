/*
 * Hosts two tabs, each a SendContentFragment, in a ViewPager driven by a CommonTabLayout. initView
 * looks up the views and creates the empty fragment list. initData then fills that list and builds
 * the pager adapter. It also wires a listener in each direction, so a tab tap moves the pager and
 * a swipe updates the selected tab.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragment;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.TabEntity;
import com.lornerix.wealth.ui.adapter.VPFragmentPagerAdapter;
import com.lornerix.wealth.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

public class SendFragment extends BaseFragment {

    private RecyclerView recycleview_top;
    private CommonProtocol protocol;
    private Context context;
    private String userId;
    protected boolean isHaveToken;//是否登录
    private VPFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private CommonTabLayout tabTitle;
    private ViewPager vp_content;

    List<String> title = new ArrayList<>();
    private String typeId = "";


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_send;
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        context = getContext();
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        // A missing stored id falls back to the empty string, so userId is never null.
        if (userId == null || TextUtils.isEmpty(userId)) {
            userId = "";
        }
        tabTitle = (CommonTabLayout) findView(R.id.tab_title);
        vp_content = (ViewPager) findView(R.id.vp_content);
    }


    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        List<String> title = new ArrayList<>();
        title.add("牛人");
        title.add("理财经纪人");

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Tab order fixes the marker: index 0 gets a SendContentFragment with "1" for the genius
        // tab, and every later index gets "0" for the broker tab.
        for (int i = 0; i < title.size(); i++) {
            tabEntities.add(new TabEntity(title.get(i)));
            if (i == 0) {
                fragments.add(SendContentFragment.newInstant("1"));
            } else {
                fragments.add(SendContentFragment.newInstant("0"));
            }
        }
        pagerAdapter = new VPFragmentPagerAdapter(getChildFragmentManager(), fragments, tabEntities);
        //给ViewPager设置适配器
        vp_content.setAdapter(pagerAdapter);
        // With the limit equal to the tab count (2), both tab fragments are kept alive, so
        // switching tabs does not rebuild either list.
        vp_content.setOffscreenPageLimit(tabEntities.size());//设置缓存页面
        //将TabLayout和ViewPager进行关联
        tabTitle.setTabData(tabEntities);//tab
        // Tab strip and pager both start at index 0, so they agree before either listener fires.
        tabTitle.setCurrentTab(0);
        vp_content.setCurrentItem(0);//vp
        //给TabLayout设置点击事件
        tabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp_content.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }

        });
        //监听，进行tab和viewpager的关联
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors a swipe onto the tab strip; together with onTabSelect this keeps both
                // indices equal.
                tabTitle.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
