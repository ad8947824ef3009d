/*
 * Runs the home screen: a tab strip over a ViewPager with one HomeListFragment page per channel, a
 * five-item shortcut grid, and a collapsing app bar whose background fades to white as it scrolls.
 * popList, tittles and fragments are parallel lists, so index i in each describes the same tab,
 * and every rebuild clears all three, puts the two fixed tabs first, then appends the channels.
 * Channels come first from the greenDAO TabTypeBean cache (optMtTypeCache) and then from the
 * server reply with request type 205, which also refreshes that cache. EventBus events from
 * elsewhere in the app trigger these rebuilds or a refetch. Page changes and tab clicks post
 * RefreshHomeListEvent with the selected page's type id.
 */
package com.lornerix.wealth.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.base.Global;
import com.lornerix.wealth.gdbase.DaoManager;
import com.lornerix.wealth.model.bean.AnalyzeTypeBean;
import com.lornerix.wealth.model.bean.HomeBannerListBean;
import com.lornerix.wealth.model.bean.LicaiArticleListBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.bean.TabTypeBean;
import com.lornerix.wealth.model.event.ChannelManagerEvent;
import com.lornerix.wealth.model.event.ExitPushEvent;
import com.lornerix.wealth.model.event.FirstRefreshHomeListEvent;
import com.lornerix.wealth.model.event.RefreshHomeListEvent;
import com.lornerix.wealth.model.event.RefreshMainEvent;
import com.lornerix.wealth.model.event.SignedPushEvent;
import com.lornerix.wealth.ui.activity.ChannelManagerActivity;
import com.lornerix.wealth.ui.activity.GeniusGameActivity;
import com.lornerix.wealth.ui.activity.LicaiArticleActivity;
import com.lornerix.wealth.ui.activity.LoginActivity;
import com.lornerix.wealth.ui.activity.NewCancastActivity;
import com.lornerix.wealth.ui.activity.QuestionsListActivity;
import com.lornerix.wealth.ui.activity.RiskTestActivity;
import com.lornerix.wealth.ui.activity.SearchArticleActivity;
import com.lornerix.wealth.ui.activity.SendActivity;
import com.lornerix.wealth.ui.activity.SignInActivity;
import com.lornerix.wealth.ui.activity.WealthClassroomActivity;
import com.lornerix.wealth.ui.adapter.CommonFragmentStatePagerAdapter;
import com.lornerix.wealth.ui.adapter.MainAFGridItemAdapter;
import com.lornerix.wealth.utils.ClickFastUtils;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.DensityUtil;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.ScreenUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.MyHorizontalScrollView;
import com.lornerix.wealth.view.ScaleTransitionPagerTitleView;
import com.lornerix.wealth.view.channelmanagerview.ChannelDataHelepr;
import com.lornerix.wealth.view.channelmanagerview.GsonUtil;
import com.lornerix.wealth.view.channelmanagerview.MyChannel;
import com.youth.banner.loader.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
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
 * Implements the channel helper's listener so that a channel edit can reload the list and then
 * jump to a chosen position.
 */
public class HomeFragment extends BaseFragmentButter implements ChannelDataHelepr.ChannelDataRefreshListenter {
    @Bind(R.id.tv_checkin)
    TextView tvCheckin;
    @Bind(R.id.ll_checkin)
    LinearLayout llCheckin;
    @Bind(R.id.tab_title)
    MagicIndicator magicIndicator;
    @Bind(R.id.vp_content)
    ViewPager vp_content;
    /**
     * Page fragments, kept in step with tittles and popList; the adapter and the navigator both
     * read these lists.
     */
    private List<Fragment> fragments;
    private List<String> tittles;
    CommonFragmentStatePagerAdapter pagerAdapter;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.toolbar2)
    Toolbar toolbar2;
    @Bind(R.id.ivAdd)
    ImageView ivAdd;
    @Bind(R.id.main_content)
    CoordinatorLayout mainContent;
    private boolean isbannerEmpty;
    private Handler handler;
    private String userId;
    private View rootView;
    private SignDialogFragment signDialogFragment;
    private Context context;
    private ImageView iv_search;
    private ImageView iv_red_dot;
    @Bind(R.id.hsv)
    MyHorizontalScrollView hsv;
    @Bind(R.id.top_bar)
    LinearLayout topBar;
    /**
     * Tab descriptors: the type id for a page index is read here when a page is selected or a tab
     * is clicked.
     */
    private ArrayList<SimpleBean> popList;
    private ArrayList<SimpleBean> popListAll;
    /**
     * Page index waiting to be shown once loadData finishes; -1 means nothing is pending.
     */
    private int needShowPosition = -1;
    /**
     * Channel part of the tab list only (without the two fixed tabs), kept so it can be written to
     * the TabTypeBean table.
     */
    private ArrayList<TabTypeBean> myTabTypeList = new ArrayList<>();
    @Bind(R.id.risk_tip)
    TextView riskTip;
    @Bind(R.id.grid)
    GridView learnGrid;
    /**
     * Becomes true once the type 215 reply shows a completed risk test, and decides whether the
     * first grid item opens articles or the test prompt.
     */
    private boolean isOkFinancial = false;
    private int screenWidth;
    private CommonProtocol protocol;
    int p = 0;

    private CommonNavigator commonNavigator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home2, container, false);
        ButterKnife.bind(this, rootView);
        // onCreateView can run again while the fragment is still registered, and registering twice
        // throws, so the check is needed. Unregistering happens in onDestroyView and onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
        return rootView;
    }

    protected boolean isHaveToken;

    /**
     * Order matters here: popList must hold the fixed tabs before the page loop, and initData may
     * call optMtTypeCache, which already sets an adapter on vp_content. The adapter built
     * afterwards wraps the same fragments and tittles lists, so both adapters see the same pages.
     * initMagicIndicator must come after the adapter is set because it binds to vp_content and
     * selects page 1.
     */
    public void initView() {
        context = getActivity();
        protocol = new CommonProtocol();
        isHaveToken = isHaveToken();
        userId = getUserID();
        handler = new Handler();
        fragments = new ArrayList<>();
        tittles = new ArrayList<>();
        popList = new ArrayList<>();
        setHomeListFragmentTittle();
        for (SimpleBean simpleBean : popList) {
            tittles.add(simpleBean.getTypeName());
            fragments.add(HomeListFragment.newInstant(simpleBean.getTypeID()));
        }
        initData();
        pagerAdapter = new CommonFragmentStatePagerAdapter(getChildFragmentManager(), fragments, tittles);
        pagerAdapter.notifyDataSetChanged();
        vp_content.setAdapter(pagerAdapter);
        initMagicIndicator();
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // popList is aligned with the pages, so the selected index gives the type id of the
            // page now showing, and its list is told to refresh.
            @Override
            public void onPageSelected(int i) {
                String typeId = popList.get(i).getTypeID();
                EventBus.getDefault().post(new RefreshHomeListEvent(typeId));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //appbar滑动
        mMaskColor = ContextCompat.getColor(getContext(), R.color.white);
        appbar.addOnOffsetChangedListener(mOnOffsetChangedListener);
    }

    private int mMaskColor;
    private AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // The offset arrives as zero or negative while the bar collapses, so it is made
            // positive. It then serves as the alpha of the white mask, capped at 255; for example,
            // 120 px scrolled gives alpha 120.
            verticalOffset = Math.abs(verticalOffset);
            int totalScrollRange = appBarLayout.getTotalScrollRange();

            //修改透明度
            int newAlpha100 = Color.argb(Math.min(verticalOffset, 255), Color.red(mMaskColor),
                    Color.green(mMaskColor), Color.blue(mMaskColor));

            int newAlpha150 = Color.argb(verticalOffset * 2, Color.red(mMaskColor),
                    Color.green(mMaskColor), Color.blue(mMaskColor));

            int title_small_offset = 200 - verticalOffset < 0 ? 0 : 200 - verticalOffset;
            int newAlpha200 = Color.argb(title_small_offset * 2, Color.red(mMaskColor),
                    Color.green(mMaskColor), Color.blue(mMaskColor));

            // mutate() gives this view its own copy of the drawable, so changing the corner radii
            // does not change other views that share the same background resource. The cast
            // requires the top bar background to be a GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) topBar.getBackground().mutate();
            // In the first half of the scroll range the bars stay translucent and the top bar
            // keeps 10 px radii on its top-left and top-right corners. Past halfway both become
            // opaque white with square corners. Example: with a 400 px range, offsets up to 200
            // take the translucent branch.
            if (verticalOffset <= (totalScrollRange / 2)) {
                toolbar2.setBackgroundColor(newAlpha100);
                appbar.setBackgroundColor(newAlpha100);
                drawable.setCornerRadii(new float[]{10, 10, 10, 10, 0, 0, 0, 0});
            } else {
                toolbar2.setBackgroundColor(Color.WHITE);
                appbar.setBackgroundColor(Color.WHITE);
                drawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
            }
            topBar.setBackground(drawable);
        }
    };

    /**
     * Value reported when the shortcut row is pressed; the release handler compares against it.
     */
    int scrllChangedDown = 0;
    /**
     * True while the shortcut row rests at its start, false while it rests toward its far end; a
     * short drag snaps back to this side.
     */
    boolean scrollLift = true;



    /**
     * Shows the risk tip when the current time is past the point that DateUtil.getNextDay gives
     * for the saved time and 7. After 4000 ms it hides the tip and saves the current time, which
     * restarts the interval.
     */
    private void isShowRiskTip() {
        long time = DateUtil.currentTimeMillis() - DateUtil.getNextDay(SharedPreUtil.getRiskLastTime(), 7);
        if (time > 0) {
            riskTip.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // By the time the delay ends the view may be unbound, and ButterKnife.unbind
                    // sets bound fields to null, so the tip is touched only if it still exists.
                    if (riskTip != null)
                        riskTip.setVisibility(View.GONE);
                    SharedPreUtil.saveRiskLastTime(DateUtil.currentTimeMillis());
                }
            }, 4000);
        }
    }

    /**
     * A non-push ExitPushEvent rebuilds the tabs from the local channel cache, without a network
     * call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(ExitPushEvent event) {
        //重新设置类名
        if (!event.isPush()) {

            optMtTypeCache();

        }
    }

    /**
     * Resizes each XTabLayout tab to the width of its text, with a Global.dp2px(15) margin on both
     * sides. The work is posted so that it runs after the tab layout has created its tab views.
     */
    public void reflex(final XTabLayout tabLayout) {
        //反射
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int dp10 = Global.dp2px(15);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A width of zero means the text has not been laid out yet; measure(0, 0)
                        // measures it with unspecified specs, which gives its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the channel data, shows the red packet dialog when the user info has the packet
     * flag, then builds the shortcut grid.
     */
    public void initData() {
        //首页 获取标签信息
        getData();
        if (getUserInfo().isPacket()) {
            ReadPacketDialogFragment readPacketDialogFragment = new ReadPacketDialogFragment();
            readPacketDialogFragment.setStyle(R.style.style_dialog, R.style.DialogFragmentStyle);
            readPacketDialogFragment.show(getActivity().getFragmentManager(), "tag");
        }
        setHomeChannel();//配置首页频道
    }


    ChannelDataHelepr<MyChannel> dataHelepr;
    List<MyChannel> myChannels;

    /**
     * Reads the channel JSON on a worker thread, then switches to the UI thread to replace
     * myChannels and refresh the pager. Any position stored by onChannelSeleted is applied after
     * the refresh and then reset to -1, so it is used once.
     */
    private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String data = getFromRaw();
                final List<MyChannel> alldata = GsonUtil.jsonToBeanList(data, MyChannel.class);
                final List<MyChannel> showChannels = dataHelepr.getShowChannels(alldata);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myChannels.clear();
                        myChannels.addAll(showChannels);
                        pagerAdapter.notifyDataSetChanged();
                        if (needShowPosition != -1) {
                            vp_content.setCurrentItem(needShowPosition);
                            needShowPosition = -1;
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Copies the whole news_list raw resource in 1024-byte chunks and decodes it with the platform
     * default charset. If any step throws, the result stays the empty string, because it is
     * assigned only after a complete read.
     */
    private String getFromRaw() {
        String result = "";
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.news_list);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            byteArrayOutputStream.close();
            inputStream.close();
            result = byteArrayOutputStream.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * For a user with a stored id, the cached channels are shown first so that the tabs appear
     * without waiting. With a token, three requests follow, and their replies reach
     * onSuccessCallBack as types 173 (all types), 205 (the user's channels) and 215 (financial
     * test info).
     */
    private void getData() {
        if (!TextUtils.isEmpty(getUserID())) {
            optMtTypeCache();
        }
        final long timeS = System.currentTimeMillis();//现在
        Utils.formatDatet333(timeS);
        if (isHaveToken()) {
            protocol.getTypeName(callBackWealth(false, false));
            protocol.getMyTypeName(callBackWealth(false, false), getUserID());
            //理财文章测试
            protocol.getInvestInformation(callBackWealth(false, false), getUserID(), 1, 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // userId is refreshed on every resume because the click handlers decide between login and
        // the target screen from this field.
        userId = getUserID();
    }


    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Type 173: each parsed type becomes a SimpleBean numbered from 1 in reply order, is
        // appended to popList and is written to the SimpleBean cache. The titles and pages are not
        // rebuilt in this branch.
        if (reqType == 173) {//分类
            /*静默更新缓存*/
            LogUtils.e("D/OkHttp:TYPE1", "" + data.toString());

            List<AnalyzeTypeBean> listBean = JsonUtils.parseJsonArrayWithGson(data, AnalyzeTypeBean.class);
            List<SimpleBean> simpleList = new ArrayList<>();
            LogUtils.e("D/OkHttp:TYPE1", "" + listBean.toString());

            if (listBean.size() > 0) {
                int i = 1;
                for (AnalyzeTypeBean typeBean : listBean) {
                    SimpleBean simpleBean = typeBean.transListWrapper();
                    simpleBean.setId(i++);
                    simpleList.add(simpleBean);
                }
                popList.addAll(simpleList);
                updateTypeDataCache(simpleList);
            }
        } else if (reqType == 205) {//标签
            List<AnalyzeTypeBean> analyzeTypeBeans = JsonUtils.parseJsonArrayWithGson(data, AnalyzeTypeBean.class);
            // All three parallel lists (and the copy saved for the next start) are cleared and
            // refilled together, with the fixed tabs in front again.
            popList.clear();
            tittles.clear();
            fragments.clear();
            myTabTypeList.clear();
            setHomeListFragmentTittle();
            // The stored channel table is emptied before the new list is written, so channels
            // removed on the server do not come back from the cache on the next start.
            DaoManager.getInstance().getDaoSession().getTabTypeBeanDao().deleteAll();
            if (analyzeTypeBeans != null && analyzeTypeBeans.size() > 0) {
                for (AnalyzeTypeBean bean : analyzeTypeBeans) {
                    popList.add(new SimpleBean(bean.getSysTypeName(), bean.getSysTypeId()));
                    myTabTypeList.add(new TabTypeBean(bean.getSysTypeName(), bean.getSysTypeId()));
                }

                updateMyTypeDataCache(myTabTypeList);
            }

            // Titles and pages are rebuilt from popList, so index 0 is the fixed first tab, index
            // 1 the recommend tab, and the channels start at index 2. Example: three channels from
            // the server give five pages.
            for (SimpleBean simpleBean : popList) {
                tittles.add(simpleBean.getTypeName());
                fragments.add(HomeListFragment.newInstant(simpleBean.getTypeID()));
            }
            // setListAndTitles gives the existing adapter the rebuilt lists; the navigator is
            // refreshed afterwards so that its count and titles match.
            if (pagerAdapter == null) {
                pagerAdapter = new CommonFragmentStatePagerAdapter(getChildFragmentManager(), fragments, tittles);
            } else {
                pagerAdapter.setListAndTitles(fragments, tittles);
            }
            if (null != commonNavigator) {
                commonNavigator.notifyDataSetChanged();
            }

            vp_content.setCurrentItem(1);//默认选中“推荐”

        } else if (reqType == 215) {
            LicaiArticleListBean bean = JsonUtils.getParseJsonToBean(data, LicaiArticleListBean.class);
            if (bean != null && bean.getTestResult() != null && bean.getTestResult().length() > 0
                    && !bean.getTestResult().equals("未测试")) {
                isOkFinancial = true;
            }
        }
    }

    /**
     * Inserting at positions 0 and 1 puts the two fixed tabs ahead of anything already in popList,
     * so callers clear the list first to keep exactly one copy of each.
     */
    private void setHomeListFragmentTittle() {
        popList.add(0, new SimpleBean("关注", "attention"));
        popList.add(1, new SimpleBean("推荐", "recommend"));
    }

    /**
     * Banners are numbered 1..n in list order before the insert-or-replace, so each banner
     * overwrites the cached row with the same position. Null or empty input writes nothing.
     */
    private void updateHomeBannerCache(List<HomeBannerListBean> datas) {
        if (datas != null) {
            List<HomeBannerListBean> list = new ArrayList<>();
            LogUtils.e("**HomeBannerList-------list.size" + datas.size() + "---" + datas.toString());
            if (datas != null && !datas.isEmpty()) {
                long i = 1;
                for (HomeBannerListBean bean : datas) {
                    bean.setBannerId(i++);
                    list.add(bean);
                }
                DaoManager.getInstance().getDaoSession().getHomeBannerListBeanDao().insertOrReplaceInTx(list);
            }
        }
    }

    /**
     * Writes the type beans as they are; their ids were set to 1..n by the type 173 handler.
     */
    private void updateTypeDataCache(List<SimpleBean> datas) {
        if (datas != null) {
            LogUtils.e("**simpleBeenLsit-------list.size" + datas.size() + "---" + datas.toString());
            if (datas != null && !datas.isEmpty()) {
                DaoManager.getInstance().getDaoSession().getSimpleBeanDao().insertOrReplaceInTx(datas);
            }
        }
    }

    /**
     * Sets ids 1..n on the beans, in list order, before the insert-or-replace. The type 205
     * handler deletes all rows first, so the table ends up with exactly these channels.
     */
    private void updateMyTypeDataCache(List<TabTypeBean> datas) {
        if (datas != null) {
            List<TabTypeBean> list = new ArrayList<>();
            if (datas != null && !datas.isEmpty()) {
                long i = 1;
                for (TabTypeBean bean : datas) {
                    bean.setId(i++);
                    list.add(bean);
                }
                DaoManager.getInstance().getDaoSession().getTabTypeBeanDao().insertOrReplaceInTx(datas);
            }
        }
    }

    /**
     * 从本地缓存读取我的标签并重建页面
     */
    private List<TabTypeBean> optMtTypeCache() {
        // The stored channels are copied into a new list, which is also what the method returns to
        // its callers.
        List<TabTypeBean> tabTypeList = new ArrayList<>();
        tabTypeList.addAll(DaoManager.getInstance().getDaoSession().getTabTypeBeanDao().loadAll());
        if (tabTypeList != null && tabTypeList.size() >= 0) {
            popList.clear();
            tittles.clear();
            fragments.clear();
            setHomeListFragmentTittle();
            for (TabTypeBean bean : tabTypeList) {
                popList.add(new SimpleBean(bean.getTypeName(), bean.getTypeID()));
            }

            // Same rebuild as for the server reply: the fixed tabs first, then one title and one
            // page per cached channel. Example: two cached channels give four pages.
            for (SimpleBean simpleBean : popList) {
                tittles.add(simpleBean.getTypeName());
                fragments.add(HomeListFragment.newInstant(simpleBean.getTypeID()));
            }
            if (pagerAdapter == null) {
                pagerAdapter = new CommonFragmentStatePagerAdapter(getChildFragmentManager(), fragments, tittles);
            } else {
                pagerAdapter.setListAndTitles(fragments, tittles);
            }
            // The adapter is set again each time, so the pager redraws its pages from the rebuilt
            // lists.
            vp_content.setAdapter(pagerAdapter);
            if (null != commonNavigator) {
                commonNavigator.notifyDataSetChanged();
            }

            // Selects the recommend tab at index 1, which exists because the fixed tabs are always
            // added.
            vp_content.setCurrentItem(1);//默认选中“推荐”
        }
        return tabTypeList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void updateData() {
        loadData();
    }

    @Override
    public void onChannelSeleted(boolean update, int posisiton) {
        if (!update) {
            vp_content.setCurrentItem(posisiton);
        } else {
            needShowPosition = posisiton;
        }
    }

    /**
     * Handles taps on the shortcut grid. The position matches the order of the five labels built
     * in setHomeChannel. Each branch ignores fast repeated taps.
     */
    public class MainAFGridOnClick implements AdapterView.OnItemClickListener {
        Context mContext;

        public MainAFGridOnClick(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            switch (position) {
                case 0://我想理财
                    if (!ClickFastUtils.isFastClick()) {
                        // Users without an id are sent to login; logged-in users without a
                        // completed risk test get a prompt that leads to the test.
                        if (TextUtils.isEmpty(getUserID())) {
                            //登录
                            UIHelper.jumpTo(mContext, LoginActivity.class);
                        } else {
                            if (isOkFinancial) {
                                UIHelper.jumpTo(mContext, LicaiArticleActivity.class);
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AppTheme_Dialog);
                                View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_balance_insufficient, null);
                                TextView tvContent = rootView.findViewById(R.id.tvContent);
                                TextView tvTitle = rootView.findViewById(R.id.tvTitle);
                                TextView cancel = rootView.findViewById(R.id.cancel);
                                TextView topUp = rootView.findViewById(R.id.topUp);

                                tvTitle.setText("温馨提示");
                                tvContent.setText("由于您是首次进入“我想理财”，麻烦您进行风险测试以便于为您智能推荐相关理财资讯");
                                cancel.setText("再看看");
                                topUp.setText("开始测试");
                                final android.app.Dialog mDialog = builder.create();
                                mDialog.show();

                                // The dialog width is set to 0.9 of the display width after
                                // show(); for example, a 1080 px display gives 972 px. The custom
                                // layout then replaces the dialog's content.
                                Window dialogWindow = mDialog.getWindow();
                                WindowManager m = getActivity().getWindowManager();
                                Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
                                WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
                                p.width = (int) (d.getWidth() * 0.9); //宽度设置为屏幕的0.9
                                dialogWindow.setAttributes(p);     //设置生效
                                mDialog.getWindow().setContentView(rootView);

                                // Cancel only closes the prompt; the start button closes it and
                                // opens the risk test.
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mDialog.dismiss();
                                    }
                                });

                                topUp.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mDialog.dismiss();
                                        //跳转风险测试页
                                        UIHelper.jumpTo(mContext, RiskTestActivity.class);

                                    }
                                });

                            }

                        }
                    }

                    break;
                case 1://财富课堂
                    if (!ClickFastUtils.isFastClick()) {
                        UIHelper.jumpTo(mContext, WealthClassroomActivity.class);
                    }
                    break;
                case 2://咨询牛人
                    if (!ClickFastUtils.isFastClick()) {
                        UIHelper.jumpTo(mContext, QuestionsListActivity.class);
                    }
                    break;
                case 3://牛人赛事
                    if (!ClickFastUtils.isFastClick()) {
                        UIHelper.jumpTo(mContext, GeniusGameActivity.class);
                    }
                    break;
                case 4://最新可投
                    if (!ClickFastUtils.isFastClick()) {
                        UIHelper.jumpTo(mContext, NewCancastActivity.class);
                    }
                    break;
            }
        }
    }

    /**
     * Every case ignores fast repeated taps. Search opens only when a token exists and does
     * nothing otherwise. Check-in, channel management and posting send users without an id to
     * login.
     */
    @OnClick({R.id.iv_search, R.id.ll_checkin, R.id.ivAdd, R.id.iv_to_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                //搜索页面
                if (!ClickFastUtils.isFastClick()) {
                    if (isHaveToken()) {
                        UIHelper.jumpTo(mContext, SearchArticleActivity.class);
                    }
                }
                break;
            case R.id.ll_checkin:
                if (!ClickFastUtils.isFastClick()) {
                    if (TextUtils.isEmpty(userId)) {
                        UIHelper.jumpTo(mContext, LoginActivity.class);
                    } else {
                        UIHelper.jumpTo(mContext, SignInActivity.class);
                    }
                }
                break;
            case R.id.ivAdd:
                if (!ClickFastUtils.isFastClick()) {
                    if (TextUtils.isEmpty(userId)) {
                        UIHelper.jumpTo(mContext, LoginActivity.class);
                    } else {
                        UIHelper.jumpTo(context, ChannelManagerActivity.class);
                    }
                }
                break;
            case R.id.iv_to_fabu:
                if (!ClickFastUtils.isFastClick()) {
                    if (TextUtils.isEmpty(userId)) {
                        UIHelper.jumpTo(mContext, LoginActivity.class);
                    } else {
                        UIHelper.jumpTo(context, SendActivity.class);
                    }
                }
                break;

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Any AnalyzeTypeBean posted on the bus refetches the user's channels, and the reply rebuilds
     * the tabs through the type 205 branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddChannelEvent(AnalyzeTypeBean bean) {
        protocol.getMyTypeName(callBackWealth(false, false), getUserID());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(SignedPushEvent event) {
        // A push sign-in event hides the red dot.
        if (event.isPush()) {
            iv_red_dot.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(RefreshMainEvent event) {
        // A push RefreshMainEvent repeats the cache load and the server requests when
        // isbannerEmpty is false.
        if (event.isPush()) {
            if (!isbannerEmpty) {
                getData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelEvent(ChannelManagerEvent event) {
        if (isHaveToken()) {
            protocol.getMyTypeName(callBackWealth(false, false), getUserID());
        }
    }

    /**
     * The grid is as wide as its five columns, each a quarter of the screen. On a 1080 px screen,
     * each column is 270 px, so the five columns and the grid take 1350 px and cannot all fit in
     * one screen.
     */
    private void setHomeChannel() {
        // Five shortcut items are placed in five columns of fixed width, and no stretching is
        // allowed, so the row is wider than the screen and scrolls inside hsv.
        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        int num = 5;
        int lgw = screenWidth * num / 4;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(lgw, LinearLayout.LayoutParams.MATCH_PARENT);
        learnGrid.setLayoutParams(params);

        learnGrid.setColumnWidth(screenWidth * 1 / 4);//设置列表项宽
        learnGrid.setHorizontalSpacing(DensityUtil.px2dip(getContext(), 0));//设置列表项水平间距
        learnGrid.setStretchMode(GridView.NO_STRETCH);
        learnGrid.setNumColumns(num); // 设置列数量=列表集合数

        List<String> homeChannelList = new ArrayList<>();
        homeChannelList.add("我想理财");
        homeChannelList.add("财富课堂");
        homeChannelList.add("咨询牛人");
        homeChannelList.add("牛人赛事");
        homeChannelList.add("最新可投");
        List<Integer> imageList = new ArrayList<>();
        imageList.add(R.drawable.home_icon_licai);
        imageList.add(R.drawable.home_icon_ketang);
        imageList.add(R.drawable.home_icon_niuren);
        imageList.add(R.drawable.home_icon_saishi);
        imageList.add(R.drawable.home_icon_touzi);
        MainAFGridItemAdapter mAdapterGridv = new MainAFGridItemAdapter(
                this.getContext(), homeChannelList, imageList);
        learnGrid.setAdapter(mAdapterGridv);
        learnGrid.setOnItemClickListener(new HomeFragment.MainAFGridOnClick(getContext()));


        // 松手时按滑动距离吸附到首屏或末屏
        hsv.setScrollViewListener(new MyHorizontalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {

            }

            @Override
            public void onScrllChangedDown(int down) {
                scrllChangedDown = down;
            }

            // A drag of at least a fifth of the screen snaps the row to one end; a shorter drag
            // returns it to the end recorded in scrollLift. Example on a 1080 px screen: the
            // threshold is 216, so down 600 and up 300 give 300 ≥ 216, and the row scrolls to x =
            // 2160 with scrollLift set to false.
            @Override
            public void onScrllChangedUp(int up) {

                // A press value larger than the release value by the threshold moves toward the
                // far end; the reverse moves back to x = 0.
                if (scrllChangedDown - up >= screenWidth * 1 / 5) {
                    hsv.scrollTo(screenWidth * 2, 0);
                    scrollLift = false;
                } else if (up - scrllChangedDown >= screenWidth * 1 / 5) {
                    hsv.scrollTo(0, 0);
                    scrollLift = true;
                } else {
                    if (scrollLift && Math.abs(scrllChangedDown - up) < screenWidth * 1 / 5) {
                        hsv.scrollTo(0, 0);
                        scrollLift = true;
                    } else if (!scrollLift && Math.abs(scrllChangedDown - up) < screenWidth * 1 / 5) {
                        hsv.scrollTo(screenWidth * 2, 0);
                        scrollLift = false;
                    }
                }
            }

            @Override
            public void onScrllChangedMove() {

            }
        });

    }

    /**
     * Builds the tab strip over vp_content. Its count and titles are read from tittles each time,
     * so a notifyDataSetChanged after a rebuild shows the new tabs. The pager is bound so that the
     * indicator follows swipes.
     */
    private void initMagicIndicator() {

        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list reports no tabs instead of throwing.
                return tittles == null ? 0 : tittles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tittles.get(index));//显示的文本
                simplePagerTitleView.setTextSize(DensityUtil.sp2px(context, 8));//设置字体大小
                simplePagerTitleView.setNormalColor(Color.parseColor("#222222"));//没有选中的状态下显示的颜色
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"));//选中的状态下的颜色
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置显示的格式，是否加粗等等，
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The page is selected at once; the list refresh is posted 500 ms later
                        // for the clicked tab's type. The catch covers an index that is no longer
                        // valid because popList was rebuilt in the meantime.
                        vp_content.setCurrentItem(index);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String typeId = popList.get(index).getTypeID();
                                    EventBus.getDefault().post(new RefreshHomeListEvent(typeId));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 500);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, 15 dp, rather than at
                // the tab or text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);//显示位置
                indicator.setColors(Color.parseColor("#F1C265"));//滚动条颜色
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));//线滚动圆角
                indicator.setLineWidth(DensityUtil.dip2px(context, 15));//控制线的宽度
                indicator.setLineHeight(DensityUtil.dip2px(context, 3));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp_content);
        // Page 1 is the recommend tab. Its type id is posted as a sticky event so that a list
        // fragment that registers later still receives the first-load request.
        vp_content.setCurrentItem(1);//默认选中“推荐”
        //初始化数据，刷新页面
        if (vp_content.getCurrentItem() == 1) {
            String typeId = popList.get(1).getTypeID();
            EventBus.getDefault().postSticky(new FirstRefreshHomeListEvent(typeId));
        }

    }

    /**
     * Banner image loader: each item passed to it must be a HomeBannerListBean, because the path
     * is cast to one before Glide loads its image URL into the view.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            HomeBannerListBean bean = (HomeBannerListBean) path;
            Glide.with(context).load(bean.getImgUrl()).into(imageView);
        }
    }
}
