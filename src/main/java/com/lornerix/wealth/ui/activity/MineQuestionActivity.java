/*
 * Shows the user's question-and-answer lists as tabs whose count depends on the logged-in identity
 * type. Views are injected by the generated binder before initView runs; initView then builds
 * paired title and fragment lists, hands them to one pager adapter, and links tab taps and page
 * swipes in both directions. Clicks on the back button and the right title both arrive at
 * onViewClicked, and the bindings are released in onDestroy.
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
import com.lornerix.wealth.ui.adapter.VPFragmentPagerAdapter;
import com.lornerix.wealth.ui.fragment.MineQuestionFragment;

import java.util.ArrayList;
import java.util.List;

public class MineQuestionActivity extends BaseActivityB {
    private static final String TAG ="MineCollectionActivity";
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tab_title)
    CommonTabLayout tabTitle;
    @Bind(R.id.vp_content)
    ViewPager vpContent;
    private Context context;
    private CommonProtocol mProtocol;
    private VPFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private String userId;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void setPageTitle(String msg) {
        // Looks the title view up by id instead of using the bound field, and skips the update
        // when the current layout has no such view.
        TextView view = (TextView) findViewById(R.id.tv_pagetitle);
        if (view != null) {
            view.setText(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_collection);
        // Must follow setContentView so the binder can find the ids, and must precede initView,
        // which dereferences the bound fields.
        ButterKnife.bind(this);
        context = this;
        userId = getUserInfo().getUserId();
        initView();
    }

    // 初始化view
    public void initView() {
        mProtocol = new CommonProtocol();
        titleRight.setVisibility(View.GONE);
        setPageTitle("我的问答");
        toolbar.setBackgroundColor(Color.WHITE);

        ArrayList<CustomTabEntity> title = new ArrayList<>();

        fragments = new ArrayList<>();
        // Identity types "4" and "6" get a first tab built with code "1" ahead of the two shared
        // tabs; any other type, a null one included since equals on a literal returns false for
        // null, gets only codes "0" and "2". For type "4" the pages carry codes 1, 0, 2; for type
        // "5" they carry 0, 2.
        if ("4".equals(getUserInfo().getIdentityType()) || "6".equals(getUserInfo().getIdentityType())) {
            title.add(new TabEntity("向我提问"));
            title.add(new TabEntity("我的提问"));
            title.add(new TabEntity("邀请回答"));
            fragments.add(MineQuestionFragment.newInstant("1"));
            fragments.add(MineQuestionFragment.newInstant("0"));
            fragments.add(MineQuestionFragment.newInstant("2"));
        } else {
            title.add(new TabEntity("我的提问"));
            title.add(new TabEntity("邀请回答"));
            fragments.add(MineQuestionFragment.newInstant("0"));
            fragments.add(MineQuestionFragment.newInstant("2"));
        }

        pagerAdapter = new VPFragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        vpContent.setAdapter(pagerAdapter);
        // Equals the tab count, three or two, so every page stays alive after its first creation
        // and is not rebuilt on tab switches.
        vpContent.setOffscreenPageLimit(title.size());
        tabTitle.setTabData(title);
        tabTitle.setCurrentTab(0);
        // Pager and tab bar both start at index 0 so the first title is highlighted over the first
        // fragment.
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
                tabTitle.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.back_bar, R.id.title_right})
    public void onViewClicked(View view) {
        // Only back_bar has a case; title_right is hidden by initView, so no click on it is
        // expected here.
        switch (view.getId()) {
            case R.id.back_bar:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Unbinding after super.onDestroy nulls the injected fields so the finished activity drops
        // its references to the views.
        super.onDestroy();
        ButterKnife.unbind(this);
    }

}
