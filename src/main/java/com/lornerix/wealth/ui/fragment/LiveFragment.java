/*
 * Shows a two-page live screen, with a video list and a text list, in a ViewPager under a tab
 * indicator, and lets the user pick a category from a dialog. Setup is deferred: onCreateView
 * binds the views, and initView runs only once the view exists and the fragment is visible,
 * whichever of onCreateView or setUserVisibleHint happens last. initView builds the pages and
 * requests the type list. A reply that reaches onSuccessCallBack becomes CateList and a sticky
 * EventBus event. Clicking the select icon opens the dialog on CateList, and a selection posts the
 * chosen type id as a sticky event.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.AnalyzeTypeBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.bean.TabEntity;
import com.lornerix.wealth.model.event.SimpleListEvent;
import com.lornerix.wealth.ui.adapter.VPFragmentPagerAdapter;
import com.lornerix.wealth.utils.DensityUtil;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.view.ScaleTransitionPagerTitleView;
import com.lornerix.wealth.view.dialog.SelectCategoryDialog;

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

public class LiveFragment extends BaseFragmentButter{
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tabTitle)
    MagicIndicator tabTitle;
    @Bind(R.id.vpContent)
    ViewPager vpContent;
    @Bind(R.id.ivSelect)
    ImageView ivSelect;
    private Context context;
    private CommonProtocol protocol;
    private List<SimpleBean> CateList;
    private String typeId;
    private static final String TAG = "LiveFragment";
    private VPFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private  boolean isFirstLoad =false;
    private boolean isVisibleToUser =false;

    /**
     * The page number and flag are stored as arguments under the keys "articalId" and "isperson";
     * initView here does not read them.
     */
    public static LiveFragment newInstant(@NonNull int page, boolean isperson) {
        LiveFragment f = new LiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("articalId", page);
        bundle.putBoolean("isperson", isperson);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_live_list, container, false);
    
        ButterKnife.bind(this, rootView);
        // Marks that the bound views now exist, so initView can safely touch them; each new view
        // creation sets it again, so a recreated view is set up again.
        isFirstLoad = true;
        // Covers the case where the fragment became visible before its view was created.
        if (isVisibleToUser) {
            initView();
            isFirstLoad = false;
        }
        return  rootView;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser =isVisibleToUser;
        // Covers the case where visibility arrives after the view exists; clearing isFirstLoad
        // keeps initView to one run per created view.
        if (isFirstLoad && isVisibleToUser) {
            initView();
            isFirstLoad = false;
        }
    }
    public void initView() {
        context = getActivity();
        protocol=new CommonProtocol();

        if (mBundle != null) {
        }
        backBar.setVisibility(View.GONE);
        tvPagetitle.setText("直播解读");
        //设置适配器
        //预先准备好Fragment数据源
        ArrayList<CustomTabEntity> titleTab = new ArrayList<>();
        titleTab.add(new TabEntity("视频直播"));
        titleTab.add(new TabEntity("文字直播"));

        fragments = new ArrayList<>();
        fragments.add(new VideoLiveListFragment());
        fragments.add(new TextLiveListFragment());

        pagerAdapter = new VPFragmentPagerAdapter(getChildFragmentManager(), fragments, titleTab);
        //viewPager-加载适配器
        vpContent.setAdapter(pagerAdapter);
        // The limit equals the tab count (2 here), so both list fragments stay alive while
        // switching tabs.
        vpContent.setOffscreenPageLimit(titleTab.size());
        initMagicIndicator(titleTab);
        // Opens on the video page unless the host activity's intent carries a non-empty "textLive"
        // extra, in which case the text page (index 1) is selected.
        vpContent.setCurrentItem(0);
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            String textLive = bundle.getString("textLive");
            if (!TextUtils.isEmpty(textLive)) {
                vpContent.setCurrentItem(1);
            }
        }
        // CateList stays null until a reply reaches the reqType 173 branch of onSuccessCallBack;
        // until then the select icon re-sends this request.
        protocol.getTypeName(callBackWealth(false, false));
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
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields when the view is torn down, because the fragment can
        // outlive its view.
        ButterKnife.unbind(this);
    }


    @OnClick(R.id.ivSelect)
    public void onViewClicked() {
        // CateList is assigned from the type list response and in the dialog's selection callback.
        // While it is null, a click re-requests the type list instead of opening the dialog.
        if (CateList == null) {
            protocol.getTypeName(callBackWealth(false, false));
        } else {
            showSelectCategoryDialog(CateList);
        }
    }
    //选择
    public void showSelectCategoryDialog(final List<SimpleBean> list) {
        // Opens a cancelable category dialog on the given list; the dialog is local, so each click
        // builds a new one.
        final SelectCategoryDialog dialog = new SelectCategoryDialog(getActivity());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCategorySelectedListener(new SelectCategoryDialog.OnCategorySelectedListener() {
            @Override
            public void onCategorySelected(SimpleBean selectedCategory) {
                // Posting the id as sticky lets subscribers that register later still receive the
                // most recent selection.
                typeId = selectedCategory.getTypeID();
                EventBus.getDefault().postSticky(typeId);
                // CateList is replaced with the dialog's own list, so the next opening of the
                // dialog shows the list it last held.
                CateList = dialog.getListSimple();
            }
        });
        dialog.show(list);
        // The title is set after show is called.
        dialog.setTypeTittle("直播类型");
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Only replies with reqType 173 are parsed as the type list; other replies go only to the
        // base class handling above.
        if (reqType == 173) {
            List<AnalyzeTypeBean> listBean = JsonUtils.parseJsonArrayWithGson(data, AnalyzeTypeBean.class);
            List<SimpleBean> simpleList = new ArrayList<SimpleBean>();
            // An empty reply posts nothing and leaves CateList as it was, so while it is still
            // null the next click requests again.
            if (listBean.size() > 0) {
                for (AnalyzeTypeBean typeBean : listBean) {
                    simpleList.add(typeBean.transListWrapper());
                }
                // The id-0 entry is inserted at index 0 after the loop, so it comes before the
                // parsed types; for example, 3 parsed types give a list of 4 with this entry
                // first.
                simpleList.add(0, new SimpleBean(Long.parseLong("0"), "全部", "", true));
                EventBus.getDefault().postSticky(new SimpleListEvent(simpleList));
                // Assigned after posting, so subscribers and the select dialog see the same list
                // object.
                CateList = simpleList;
            }
        }
    }
    /**
     * magicIndicator
     * @param tittles
     */
    private CommonNavigator commonNavigator;
    /**
     * Builds the tab strip: one title view per entry, each switching the pager to its own index
     * when tapped, plus a line indicator. ViewPagerHelper.bind then keeps the indicator in step
     * with the pager's scrolling and selection.
     */
    private void initMagicIndicator(final List<CustomTabEntity> tittles) {
        //magicIndicator
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields zero tabs instead of failing.
                return tittles == null ? 0 : tittles.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // index is captured as final so each title's click listener switches to its own
                // page.
                simplePagerTitleView.setText(tittles.get(index).getTabTitle());
                simplePagerTitleView.setTextSize(DensityUtil.sp2px(context, 8));
                simplePagerTitleView.setNormalColor(Color.parseColor("#222222"));
                // Normal and selected colours are the same, so the text colour does not change
                // between states.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpContent.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the line the fixed width set below, 15dp, instead of
                // following the title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(Color.parseColor("#F1C265"));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(context, 15));
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(context, 3));
                return linePagerIndicator;
            }
        });
        tabTitle.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabTitle, vpContent);
    }
}
