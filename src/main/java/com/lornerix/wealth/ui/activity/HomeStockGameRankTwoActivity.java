/*
 * Hosts the game's two ranking tabs, 收益榜 and 留言板, in a ViewPager linked to a TabLayout. initView
 * reads activityId and builds the titles and fragments in matching order. Each fragment is created
 * with activityId and a flag: "0" for the earnings list, "1" for the message board. initData then
 * wires them into the pager, so it needs the lists initView fills.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.HomeStockGameNoticeListDetailBean;
import com.lornerix.wealth.ui.adapter.HomeStockGameRankViewPagerAdapter;
import com.lornerix.wealth.ui.fragment.HomeStockGameRankSubZeroFragment;
import com.lornerix.wealth.ui.fragment.HomeStockGameRankWordsFragment;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 股神榜游戏排行（收益榜、留言板）
 */
public class HomeStockGameRankTwoActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_home_stock_game_rank_two;
    }

    private ViewPager viewpager;
    private TabLayout tablayout;
    private List<Fragment> fragments;
    private List<String> title = new ArrayList<>();
    private Context context;
    private HomeStockGameRankViewPagerAdapter pagerAdapter;
    private ImageView btn_back;
    String activityId;
    private CommonProtocol protocol;
    private String userId;

    @Override
    public void initView() {
        // Without a bundle activityId stays null and both fragments are created with null.
        if (mBundle != null) {
            activityId = mBundle.getString("activityId");
        }
        protocol = new CommonProtocol();
        title.add("收益榜");
        title.add("留言板");

        userId = SharedPreUtil.getUserId();
        btn_back = (ImageView) findView(R.id.btn_back);
        tablayout = (TabLayout) findView(R.id.tablayout);
        viewpager = (ViewPager) findView(R.id.viewpager);
        fragments = new ArrayList<>();
        // Fragment index 0 goes with title index 0, so adding or reordering a tab means changing
        // both lists together.
        fragments.add(HomeStockGameRankSubZeroFragment.newInstant(activityId, "0"));
        fragments.add(HomeStockGameRankWordsFragment.newInstant(activityId, "1"));
    }



    @Override
    public void initListener() {
        btn_back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        pagerAdapter = new HomeStockGameRankViewPagerAdapter(getSupportFragmentManager(), fragments, title);
        viewpager.setAdapter(pagerAdapter);
        // Setting the limit to the tab count keeps both fragments alive while switching tabs,
        // instead of rebuilding them.
        viewpager.setOffscreenPageLimit(title.size());
        // setupWithViewPager builds the tabs from the pager adapter's page titles.
        tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }


    @Override
    public void onClick(View v, int id) {
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 86) {
            HomeStockGameNoticeListDetailBean bean = JsonUtils.getParseJsonToBean(data, HomeStockGameNoticeListDetailBean.class);
        } else if (reqType == 87) {
            HomeStockGameNoticeListDetailBean bean = JsonUtils.getParseJsonToBean(data, HomeStockGameNoticeListDetailBean.class);
            bean.getLists();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
