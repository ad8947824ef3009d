/*
 * Shows the user's collected items, or purchased ones when the bundle flag isBuy is true, as a
 * two-page ViewPager of articles and courses driven by a CommonTabLayout. initView reads isBuy,
 * picks the page title, creates both fragments with that same flag, and keeps tab and pager
 * selection in step through two listeners. onCreate then sends one first-page request through
 * CommonProtocol.getCollectingArticle with the base class callback.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import com.lornerix.wealth.ui.adapter.CollectionArtilcelAdapter;
import com.lornerix.wealth.ui.adapter.VPFragmentPagerAdapter;
import com.lornerix.wealth.ui.fragment.CollectionArticelFragment;
import com.lornerix.wealth.ui.fragment.CollectionVideoFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class MineCollectionActivity extends BaseActivityB {
    private static final String TAG = "MineCollectionActivity";
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.vp_content)
    ViewPager vpContent;
    @Bind(R.id.tab_title)
    CommonTabLayout tabTitle;
    private Context context;

    private CollectionArtilcelAdapter adapter;

    private CommonProtocol mProtocol;

    private List<Fragment> fragments;
    private VPFragmentPagerAdapter pagerAdapter;
    private boolean isBuy = false;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void setPageTitle(String title) {
        TextView toolbarTitle = (TextView) findViewById(R.id.tv_pagetitle);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_collection);
        ButterKnife.bind(this);
        context = this;
        initView();
        getCaseRecord(true);
    }

    public void initView() {
        // Gives the toolbar a white background.
        toolbar.setBackgroundColor(Color.WHITE);
        mProtocol = new CommonProtocol();
        titleRight.setVisibility(View.GONE);
        // mBundle comes from the base class. When it is absent, isBuy stays false and the page
        // opens in collection mode.
        if (mBundle != null) {
            isBuy = mBundle.getBoolean("isBuy", false);
        }
        if (isBuy) {
            setPageTitle("我的购买");
        } else {
            setPageTitle("我的收藏");
        }
        ArrayList<CustomTabEntity> title = new ArrayList<>();
        title.add(new TabEntity("文章"));
        title.add(new TabEntity("课程"));
        fragments = new ArrayList<>();
        // Both fragments receive the same isBuy flag, so they list purchased or collected items
        // consistently.
        fragments.add(CollectionArticelFragment.newInstant(isBuy));
        fragments.add(CollectionVideoFragment.newInstant(isBuy));
        pagerAdapter = new VPFragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        vpContent.setAdapter(pagerAdapter);
        vpContent.setOffscreenPageLimit(title.size());
        // The tab data must be set before setCurrentTab can select an index within it.
        tabTitle.setTabData(title);
        tabTitle.setCurrentTab(0);
        vpContent.setCurrentItem(0);
        // Tapping a tab moves the pager to that tab.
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
                // A swipe in the pager selects the matching tab, which closes the two-way sync.
                tabTitle.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Paging state. A refresh resets page to 1; each non-refresh call advances it, so true, false,
     * false requests pages 1, 2 and 3.
     */
    boolean refresh2;
    int page = 1;

    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        // Requests 10 items per page, with "1" as the first argument and the user id taken from
        // the base class.
        mProtocol.getCollectingArticle(callBackWealth(false, false), "1", getUserID(), 10, page);
    }


    /**
     * Handles clicks on back_bar and title_right; only back_bar has a case, and it finishes the
     * activity.
     */
    @OnClick({R.id.back_bar, R.id.title_right})
    public void onViewClicked(View m) {
        switch (m.getId()) {
            case R.id.back_bar:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
