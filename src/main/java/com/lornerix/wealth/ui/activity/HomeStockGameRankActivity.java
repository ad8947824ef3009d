/*
 * Builds the ranking screen for one stock-game activity as swipeable tabs. onCreate sets the
 * layout, then initView reads the activity id, sends the rankings request and binds the back
 * button, tab bar and pager. When a type 147 reply arrives, each returned title is matched by
 * keyword to one of three ranking fragment types. The matched fragments and their titles feed a
 * pager adapter, and the tab bar is linked to the pager. Types 86 and 87 are also parsed in the
 * success callback.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.HomeStockGameNoticeListDetailBean;
import com.lornerix.wealth.model.bean.HomeStockGameRankTopThemeBean;
import com.lornerix.wealth.ui.adapter.HomeStockGameRankViewPagerAdapter;
import com.lornerix.wealth.ui.fragment.HomeStockGameRankSubFragment;
import com.lornerix.wealth.ui.fragment.HomeStockGameRankSubZeroFragment;
import com.lornerix.wealth.ui.fragment.HomeStockGameRankWordsFragment;
import com.lornerix.wealth.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */

public class HomeStockGameRankActivity extends BaseActivityB implements View.OnClickListener {


    private static String TAG = "HomeStockGameRankActivity";
    private ImageView btn_back;
    private TabLayout tablayout;
    private ViewPager viewpager;
    private CommonProtocol protocol;
    private String userId;
    private List<Fragment> fragments;
    String activityId;
    /**
     * The tab titles are kept in the same order and count as fragments, so index i of each list
     * describes the same page.
     */
    private List<String> title=new ArrayList<>();
    private HomeStockGameRankViewPagerAdapter pagerAdapter;
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView so that its findViewById calls can find the
        // layout's views.
        setContentView(R.layout.activity_home_stock_game_rank);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        if(mBundle!=null){
            activityId = mBundle.getString("activityId");
        }
        context = this;
        protocol = new CommonProtocol();
        // This reply is handled as type 147 in onSuccessCallBack, where the tabs are built.
        protocol.getCrunchies(callBackWealth(false,false),activityId);
        userId= getUserID();
        btn_back = findViewById(R.id.btn_back);
        tablayout = findViewById(R.id.tablayout);
        viewpager = findViewById(R.id.viewpager);
        fragments = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initListener() {
        btn_back.setOnClickListener(this);
    }

    private void initData() {
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if(reqType== 86){
            HomeStockGameNoticeListDetailBean parseJsonToBean = JsonUtils.getParseJsonToBean(data, HomeStockGameNoticeListDetailBean.class);
        }else if(reqType== 87){
            HomeStockGameNoticeListDetailBean parseJsonToBean = JsonUtils.getParseJsonToBean(data, HomeStockGameNoticeListDetailBean.class);
            parseJsonToBean.getLists();
        }else if(reqType==147){
            HomeStockGameRankTopThemeBean parseJsonToBean = JsonUtils.getParseJsonToBean(data, HomeStockGameRankTopThemeBean.class);
            List<String> list = parseJsonToBean.getList();
            // A null or empty list leaves the pager without an adapter, so no tabs appear.
            if(list!=null&&list.size()>0){
                // A title and its fragment are added only when a keyword matches.
                // Titles holding none of the three keywords are skipped, so titles and fragments
                // line up. The checks run in order, so a title holding both "收益" and "人气" gets
                // the first fragment type.
                for(String str:list){
                    if(str.contains("收益")){
                        // The first fragment type is created with "0" and the other two with "1",
                        // each alongside the activity id.
                        fragments.add(HomeStockGameRankSubZeroFragment.newInstant(activityId, "0"));
                    }
                    else if(str.contains("人气")){
                        fragments.add(HomeStockGameRankSubFragment.newInstant(activityId, "1"));
                    }
                    else if(str.contains("留言")){
                        fragments.add(HomeStockGameRankWordsFragment.newInstant(activityId, "1"));
                    }
                    else {
                        continue;
                    }
                    title.add(str);
                }
                // The adapter receives both lists, so a pager page and its title share an index.
                pagerAdapter = new HomeStockGameRankViewPagerAdapter(getSupportFragmentManager(), fragments, title);

                viewpager.setAdapter(pagerAdapter);

                // Setting the limit to the tab count keeps every page alive while the user
                // switches tabs; for example, with 3 tabs the limit is 3.
                viewpager.setOffscreenPageLimit(title.size());

                // Linking must come after setAdapter so that the tab bar can build one tab per
                // page of the adapter just set.
                tablayout.setupWithViewPager(viewpager);

                // The pager opens on the first matched title, which need not be the first title
                // the server returned.
                viewpager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The progress dialog keyed by TAG is dismissed after the superclass handles the back
        // press.
        dismissProgressDialog(TAG);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled, and it closes this screen.
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
