/*
 * Shows a "followed" page as a ViewPager with one QuestionsGeniusFragment, plus a MagicIndicator
 * tab strip that is wired to the pager but then hidden. onCreate sets the layout, binds views with
 * ButterKnife and reads the user id. initView then builds parallel title and fragment lists, hands
 * both to VPFragmentPagerAdapter, and calls initMagicIndicator to link the indicator to the pager.
 * The back button finishes the activity through onViewClicked, and onDestroy unbinds the views.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.TabEntity;
import com.lornerix.wealth.ui.adapter.VPFragmentPagerAdapter;
import com.lornerix.wealth.ui.fragment.QuestionsGeniusFragment;
import com.lornerix.wealth.utils.DensityUtil;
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

@SuppressWarnings("ALL")
public class MineAttentionActivity extends BaseActivityB {
    private static final String TAG = "MineAttentionActivity";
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
    private Context context;

    private CommonProtocol mProtocol;

    private CommonNavigator commonNavigator;

    private List<Fragment> fragments;
    private VPFragmentPagerAdapter pagerAdapter;
    private String userId;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Looks the title view up by id instead of using the bound field, so a layout without
     * tv_pagetitle simply leaves the title unset.
     */
    @Override
    protected void setPageTitle(String title) {
        TextView toolbarTitle = (TextView) findViewById(R.id.tv_pagetitle);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions_list);
        // Binding must follow setContentView so the ids exist, and must precede initView, which
        // uses the bound fields.
        ButterKnife.bind(this);
        context = this;
        userId = getUserInfo().getUserId();
        initView();
    }

    public void initView() {
        mProtocol = new CommonProtocol();
        // Hides the right-side toolbar text on this screen.
        titleRight.setVisibility(View.GONE);
        setPageTitle("我的关注");
        int type = 1;
        // title and fragments are parallel lists: entry i of title labels page i, so the two must
        // grow together.
        ArrayList<CustomTabEntity> title = new ArrayList<>();
        title.add(new TabEntity("牛人"));
        fragments = new ArrayList<>();
        // The fragment receives the list type as a string, here "1".
        fragments.add(QuestionsGeniusFragment.newInstant(String.valueOf(type)));
        pagerAdapter = new VPFragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        vpContent.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count (1 here), so every page's fragment is kept
        // alive instead of being recreated on swipe.
        vpContent.setOffscreenPageLimit(title.size());
        initMagicIndicator(title);
        vpContent.setCurrentItem(0);
        // The indicator is fully set up and bound before being hidden. Making it visible needs no
        // further wiring.
        tabTitle.setVisibility(View.GONE);
    }


    /**
     * Shared handler for back_bar and title_right. Only back_bar has a branch, and it closes the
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
        // Releases the bound views once the activity is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * The navigator's adapter reads the titles list lazily when it builds views. A null list gives
     * a count of 0 and an empty strip.
     */
    private void initMagicIndicator(final List<CustomTabEntity> tittles) {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tittles == null ? 0 : tittles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tittles.get(index).getTabTitle());
                simplePagerTitleView.setTextSize(DensityUtil.sp2px(context, 7f));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tapped title moves the pager to its own index. ViewPagerHelper then
                        // reports the change back to the indicator.
                        vpContent.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY the line uses the fixed width set below (15dp converted to
                // pixels) rather than the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#F1C265"));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(DensityUtil.dip2px(context, 15f));
                indicator.setLineHeight(DensityUtil.dip2px(context, 3f));
                return indicator;
            }
        });
        tabTitle.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator, so the line and title
        // colours follow swipes.
        ViewPagerHelper.bind(tabTitle, vpContent);
    }
}
