/*
 * Shows a two-page questions screen: a ViewPager holding two fragments under a MagicIndicator tab
 * strip, with a toolbar whose right-hand text button opens AskQuestionActivity. onCreate inflates
 * the layout and binds the views, then initView builds the matching tab titles and fragments and
 * picks the starting page from the intent extras. It keeps the right button hidden on page 0 and
 * visible on page 1. initMagicIndicator ties the tab strip to vpContent once the adapter is set,
 * and onDestroy unbinds the views.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.TabEntity;
import com.lornerix.wealth.ui.adapter.VPFragmentPagerAdapter;
import com.lornerix.wealth.ui.fragment.QuestionsGeniusFragment;
import com.lornerix.wealth.ui.fragment.QuestionsQuareFragment;
import com.lornerix.wealth.utils.DensityUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 咨询牛人
 */

public class QuestionsListActivity extends BaseActivityB {
    private static final String TAG = "LicaiArticleActivity";
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tab_title)
    MagicIndicator tabTitle;
    @Bind(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Filled in the same order as the tab titles, so index i in each list describes the same page.
     */
    private List<Fragment> fragments;
    private CommonNavigator commonNavigator;
    private CommonProtocol mProtocol;
    private Context context;
    private VPFragmentPagerAdapter pagerAdapter;
    private String userId;
    int pagerNumber = 0;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Looks the title view up by id instead of using the bound field, and does nothing when the
     * current layout has no such view.
     */
    @Override
    protected void setPageTitle(String str) {
        TextView title = (TextView) findViewById(R.id.tv_pagetitle);
        if (title != null) {
            title.setText(str);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions_list);
        // Must come after setContentView so the ids exist; initView below dereferences these bound
        // fields.
        ButterKnife.bind(this);
        context = this;
        // getUserInfo() must return a non-null object here, or this line throws a
        // NullPointerException.
        userId=getUserInfo().getUserId();
        toolbar.setBackgroundColor(Color.WHITE);
        initView();

    }

    public void initView() {
        // Stores the intent and its extras in fields declared outside this class; mBundle keeps
        // its previous value when there is no intent.
        mIntent = getIntent();
        if (mIntent != null) {
            mBundle = mIntent.getExtras();
        }
        mProtocol = new CommonProtocol();
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("提问");
        setPageTitle("咨询牛人");
        // Page 0 is QuestionsGeniusFragment and page 1 is QuestionsQuareFragment; the title list
        // and the fragment list must keep the same length and order.
        final ArrayList<CustomTabEntity> title = new ArrayList<>();
        title.add(new TabEntity("活跃牛人"));
        title.add(new TabEntity("问答社区"));
        fragments = new ArrayList<>();
        fragments.add(new QuestionsGeniusFragment());
        fragments.add(new QuestionsQuareFragment());
        pagerAdapter = new VPFragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        vpContent.setAdapter(pagerAdapter);
        initMagicIndicator(title);
        titleRight.setVisibility(View.GONE);
        // getInt returns 0 when "pageNumber" is absent, so the default is page 0. For example,
        // extras with pageNumber=1 open the second page with the ask button showing.
        if (mBundle != null) {
            pagerNumber = mBundle.getInt("pageNumber");
        }
        // ViewPager clamps an out-of-range index to the valid range of 0 to 1.
        vpContent.setCurrentItem(pagerNumber);
        // Needed because the page listener is registered only after this first setCurrentItem, so
        // it never sees that selection.
        titleRight.setVisibility(vpContent.getCurrentItem() == 0 ? View.GONE : View.VISIBLE);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads getCurrentItem rather than position; the selection has already changed at
                // this point, so both give the same page.
                if (vpContent.getCurrentItem() == 0) {
                    titleRight.setVisibility(View.GONE);
                } else {
                    titleRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A non-empty "QuestionsQuareFragment" string extra overrides pageNumber and opens page 1.
        // The listener is registered by now, so it shows the ask button.
        Bundle bundle= getIntent().getExtras();
        if (bundle != null) {
            String   questionsQuare = bundle.getString("QuestionsQuareFragment");
            if(!TextUtils.isEmpty(questionsQuare)) {

                vpContent.setCurrentItem(1);
            }
        }

    }


    @OnClick({R.id.back_bar, R.id.title_right})
    public void onViewClicked(View view) {
        // Only the back bar and the right-hand title have clicks bound to this method; any other
        // id falls through and does nothing.
        switch (view.getId()) {

            case R.id.back_bar:
                finish();
                break;
            case R.id.title_right:
                UIHelper.jumpTo(context, AskQuestionActivity.class);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Builds the tab indicator and binds it to the pager.
     */
    private void initMagicIndicator(final List<CustomTabEntity> tittles) {

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the title list, so a null list gives an empty strip.
                return tittles == null ? 0 : tittles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tittles.get(index).getTabTitle());
                simplePagerTitleView.setTextSize(DensityUtil.sp2px(context, 7));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab selects its page, and onPageSelected then updates the ask
                        // button's visibility.
                        vpContent.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below (15 dp) instead of
                // the tab or text width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(Color.parseColor("#F1C265"));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(context, 15));
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(context, 3));
                return linePagerIndicator;
            }
        });
        tabTitle.setNavigator(commonNavigator);
        // Sends the pager's scroll and selection events to the indicator, so the underline and
        // title colours follow swipes as well as taps.
        ViewPagerHelper.bind(tabTitle, vpContent);
    }

}
