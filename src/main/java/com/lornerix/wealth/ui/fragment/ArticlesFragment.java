/*
 * Builds a two-tab news screen inside this fragment's own child fragment manager, with a
 * MagicIndicator title strip tied to the pager. onCreateView binds the views, registers on
 * EventBus and then builds only if the fragment is already visible; setUserVisibleHint covers the
 * case where visibility comes later. isFirstLoad makes initView run once for each created view.
 * Events that pick a sub page either switch the pager at once or are held in currentPage until
 * initView applies them.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.model.bean.TabEntity;
import com.lornerix.wealth.ui.adapter.VPFragmentPagerAdapter;
import com.lornerix.wealth.utils.DensityUtil;
import com.lornerix.wealth.view.AppUpdate.SignToArticlesEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资讯：MainActivity 的第 2 页，含微资讯（MicroArticleFragment）与文章（ArticelFragment 通用列表）两个子页。
 * Like LiveFragment, the tabs and pager are built lazily, the first time the fragment is both
 * created and visible to the user. SignToArticlesEvent selects a sub page.
 */
public class ArticlesFragment extends BaseFragmentButter {
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.tabTitle)
    MagicIndicator tabTitle;
    @Bind(R.id.vpContent)
    ViewPager vpContent;
    @Bind(R.id.ivSelect)
    ImageView ivSelect;
    private VPFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    /**
     * Becomes true once the view exists and is cleared after initView, so that onCreateView and
     * setUserVisibleHint together trigger at most one build for each created view.
     */
    private boolean isFirstLoad = false;
    /**
     * The hint can arrive before onCreateView, so the last value is kept here for onCreateView to
     * check.
     */
    private boolean isVisibleToUser = false;
    /**
     * Sub page to show. A SignToArticlesEvent that arrives before the pager exists is kept here
     * and applied when initView builds it.
     */
    private int currentPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_live_list, container, false);
        ButterKnife.bind(this, rootView);
        // EventBus throws if the same object registers twice, so registration is checked first in
        // case onCreateView runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Marks the views as ready; if the hint has already come in true, the build happens now,
        // and otherwise setUserVisibleHint does it later.
        isFirstLoad = true;
        if (isVisibleToUser) {
            initView();
            isFirstLoad = false;
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Both conditions are needed: before onCreateView the bound views are still null, and
        // hints that repeat after the first build must not rebuild the pager.
        if (isFirstLoad && isVisibleToUser) {
            initView();
            isFirstLoad = false;
        }
    }

    public void initView() {
        backBar.setVisibility(View.GONE);
        // The category choice belongs to the article list itself (ArticelFragment's tv_select).
        ivSelect.setVisibility(View.GONE);
        tvPagetitle.setText("资讯");
        // The tab entries provide both the pager titles and the indicator labels, and their count
        // also sets the offscreen limit.
        ArrayList<CustomTabEntity> titleTab = new ArrayList<>();
        titleTab.add(new TabEntity("微资讯"));
        titleTab.add(new TabEntity("文章"));

        // The order must match titleTab: index 0 is 微资讯 and index 1 the article list, which are
        // the values a SignToArticlesEvent pager refers to.
        fragments = new ArrayList<>();
        fragments.add(MicroArticleFragment.newInstant());
        // Created without arguments, ArticelFragment shows the general article list with its
        // sort tabs and category button.
        fragments.add(new ArticelFragment());

        // The child fragment manager keeps the sub pages under this fragment, so they go away with
        // it instead of staying in the activity's manager.
        pagerAdapter = new VPFragmentPagerAdapter(getChildFragmentManager(), fragments, titleTab);
        vpContent.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both sub pages alive during switching, so neither
        // list is rebuilt when the tab changes.
        vpContent.setOffscreenPageLimit(titleTab.size());
        initMagicIndicator(titleTab);
        // Applies a page chosen by an event that arrived before the pager existed; when there was
        // no event, currentPage is still 0.
        vpContent.setCurrentItem(currentPage);
    }

    /**
     * MainActivity posts this after switching to this page; pager 1 is the article list (the
     * "read an article" task of SignInActivity).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSignThread(SignToArticlesEvent event) {
        // Stored before the check, so a value that arrives before initView is still applied when
        // the pager is built.
        currentPage = event.getPager();
        // vpContent is null after unbind, and fragments stays null until initView. For example,
        // pager 1 with two fragments switches at once, while pager 2 is stored but not applied
        // here.
        if (vpContent != null && fragments != null && currentPage >= 0 && currentPage < fragments.size()) {
            vpContent.setCurrentItem(currentPage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered together with the view, so events no longer reach a fragment whose bound
        // views are gone; onCreateView registers again when the view is recreated.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * magicIndicator
     *
     * @param tittles
     */
    private CommonNavigator commonNavigator;

    /**
     * Builds one title view per tab entry plus a line indicator, then links the strip to the pager
     * so that swiping moves the line and tapping a title changes the page.
     */
    private void initMagicIndicator(final List<CustomTabEntity> tittles) {
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields an empty strip instead of throwing.
                return tittles == null ? 0 : tittles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tittles.get(index).getTabTitle());
                simplePagerTitleView.setTextSize(DensityUtil.sp2px(context, 8));
                simplePagerTitleView.setNormalColor(Color.parseColor("#222222"));
                // The normal and selected colours are the same, so the selected tab stands out
                // through the indicator line rather than through colour.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured separately for each title, so each tab switches to its
                        // own page.
                        vpContent.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 15dp width set below rather than at the
                // width of the title.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(Color.parseColor("#F1C265"));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(context, 15));
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(context, 3));
                return linePagerIndicator;
            }
        });
        tabTitle.setNavigator(commonNavigator);
        // bind passes the pager's scroll and selection callbacks on to the indicator; without it,
        // the strip would not follow swipes.
        ViewPagerHelper.bind(tabTitle, vpContent);
    }
}
