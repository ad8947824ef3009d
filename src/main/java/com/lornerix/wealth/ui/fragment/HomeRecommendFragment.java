/*
 * Builds the home recommendation screen. A banner pager, a pager of real-time opportunity child
 * fragments, and three lists (articles, instructors and a horizontal idea strip) are filled from
 * cached database rows and from four server requests. initView reads the cached type labels and
 * opportunity rows and builds the lower pager with its dot row. It also starts a background thread
 * that moves the banner forward every two seconds until onDestroy clears isRunning. getData sends
 * the requests, and every response comes back through onSuccessCallBack, which uses reqType to
 * choose the bean to parse and the view to update. Pull-to-refresh, the "change another" buttons
 * and two EventBus events all send the requests again.
 */
package com.lornerix.wealth.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragment;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.EntityManager;
import com.lornerix.wealth.gdbase.HomeRecommendRealTimeOpportunity;
import com.lornerix.wealth.gdbase.TeacherAllTypesDao;
import com.lornerix.wealth.greendao.gen.TeacherAllTypesDaoDao;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.model.bean.HomeRecommendArticleAppTypeBean;
import com.lornerix.wealth.model.bean.HomeRecommendArticleAppTypeListBean;
import com.lornerix.wealth.model.bean.HomeRecommendBannerAllBean;
import com.lornerix.wealth.model.bean.HomeRecommendBannerAllListBean;
import com.lornerix.wealth.model.bean.HomeRecommendFragmentArticalBean;
import com.lornerix.wealth.model.bean.HomeRecommendFragmentArticalListBean;
import com.lornerix.wealth.model.bean.HomeRecommendRealTimeOpportunityBean;
import com.lornerix.wealth.model.bean.HomeRecommendTeacherBean;
import com.lornerix.wealth.model.bean.HomeRecommendTeacherListBean;
import com.lornerix.wealth.model.event.IsPushTrueOrFalseEvent;
import com.lornerix.wealth.model.event.UpdateHomeRecommendDataEvent;
import com.lornerix.wealth.ui.activity.AppEverydaySignActivity;
import com.lornerix.wealth.ui.activity.HomeGuessGameActivity;
import com.lornerix.wealth.ui.activity.HomeRecomArticalListActivity;
import com.lornerix.wealth.ui.activity.HomeRecommendSearchActivity;
import com.lornerix.wealth.ui.activity.HomeRecommendTeacherListActivity;
import com.lornerix.wealth.ui.activity.HomeStockGameActivity;
import com.lornerix.wealth.ui.activity.LiveWatchDetailActivity;
import com.lornerix.wealth.ui.activity.MineVipActivity;
import com.lornerix.wealth.ui.activity.RealTimeArticalListActivity;
import com.lornerix.wealth.ui.activity.TeacherArticalDetailActivity;
import com.lornerix.wealth.ui.activity.TeacherIndexActivity;
import com.lornerix.wealth.ui.activity.TeacherTextLiveTwoActivity;
import com.lornerix.wealth.ui.activity.VideoWatchDetailActivity;
import com.lornerix.wealth.ui.adapter.HomeAllRealTimePagerAdapter;
import com.lornerix.wealth.ui.adapter.HomeRecommendArticalRecycleAdapter;
import com.lornerix.wealth.ui.adapter.HomeRecommendIdeaRecycleAdapter;
import com.lornerix.wealth.ui.adapter.HomeRecommendTeacherRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.CustomLinearLayoutManager;
import com.lornerix.wealth.view.ScrollLinearLayoutManager;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐
 */
public class HomeRecommendFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Also serves as the key for the loading dialog: initView shows the dialog under this key and
     * onSuccessCallBack dismisses it by the same key.
     */
    private static String TAG = "HomeRecommendFragment";
    private LinearLayout ll_empty_artical, ll_empty_teacher;
    private TextView ll_guess, ll_shop, ll_game, ll_cargo, ll_checkin;
    private ImageView iv_search;
    private LinearLayout ll_search;
    private CommonProtocol protocol;
    private RecyclerView recycleview_method, recycleview_teacher, recycleview_idea;
    private List<Integer> mDatas = new ArrayList<Integer>(Arrays.asList(R.mipmap.ic_default_img, R.mipmap.ic_default_person_head_man, R.mipmap
            .ic_default_person_head_women, R.mipmap.ic_default_person_head_man, R.mipmap.ic_default_person_head_women, R.mipmap
            .ic_default_person_head_man, R.mipmap.ic_default_person_head_women, R.mipmap.ic_default_person_head_man, R.mipmap
            .ic_default_person_head_women));
    HomeAllRealTimePagerAdapter homeAllRealTimeAdapter;
    HomeRecommendArticalRecycleAdapter articalRecycleAdapter;
    HomeRecommendTeacherRecycleAdapter teacherRecycleAdapter;
    private TextView tv_change_another_method, tv_change_another_teacher, tv_get_more_method, tv_get_more_teacher, tv_get_more_game;
    private PullToRefreshLayout refresh_layout;
    /**
     * The banner thread checks this in its loop condition, and onDestroy sets it to false on the
     * main thread. Because the check comes once per two-second sleep, the thread can still make
     * one more pass after destroy.
     */
    private boolean isRunning = true;
    private ViewPager viewPager, viewpagertop;
    private List<Fragment> fragments;
    /**
     * Stays false until initData reads it from SharedPreUtil. Most navigation clicks and the
     * "change another" requests do nothing while it is false.
     */
    private boolean isHaveToken;
    /**
     * Each TeacherAllTypesDao row becomes one name/id entry here in initView. The whole list is
     * passed as a parcelable list to TeacherIndexActivity, so that screen gets the same labels.
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;//分类标签集合
    private RelativeLayout rl_top;
    /**
     * Index of the highlighted dot in rect_layout, the banner indicator. initDots also reads it to
     * pick which real-time dot starts highlighted; initView runs that before any banner response
     * can reset it.
     */
    private int mCheckItem = 0;
    private LinearLayout dots_layout, rect_layout;
    private Context context;
    /**
     * Banner entries. onSuccessCallBack replaces the contents in place, ImageViewAdapterOne reads
     * them live, and the banner thread uses the size to wrap back to page 0.
     */
    private List<HomeRecommendBannerAllListBean> imgList;
    /**
     * Sent with most requests. When no id is stored, it holds the literal "空" (see initView).
     */
    private String userId;
    private NestedScrollView scrollView;
    /**
     * Adapter for the horizontal idea strip in recycleview_idea. Its data comes from the reqType
     * 63 response.
     */
    private HomeRecommendIdeaRecycleAdapter mAdapter;
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_recommend;
    }


    @Override
    public void initView() {
        // Shown before any request goes out. It is dismissed on the first successful response of
        // any request type, not after all four.
        mActivity.showProgressDialogOutDimiss("加载中", TAG);
        // Must come before any UpdateHomeRecommendDataEvent or IsPushTrueOrFalseEvent can be
        // delivered. onDestroy undoes it.
        EventBus.getDefault().register(this);
        protocol = new CommonProtocol();
        popList = new ArrayList<>();
        TeacherAllTypesDaoDao discoveryFragmentAllTypeDao = EntityManager.getInstance().getTeacherAllTypeDao();
        List<TeacherAllTypesDao> discoveryFragmentAlltypeList = discoveryFragmentAllTypeDao.queryBuilder().list();
        // Copies every cached type row, in query order, into popList as a (typeName, typeID) pair.
        // An empty table leaves popList empty.
        for (TeacherAllTypesDao discoveryFragmentAllTypeBean : discoveryFragmentAlltypeList) {
            popList.add(new DiscoveryFragmentAllTypeListBean(discoveryFragmentAllTypeBean.getTypeName(), discoveryFragmentAllTypeBean.getTypeID
                    ()));
        }
        imgList = new ArrayList<>();
        context = getActivity();
        userId = SharedPreUtil.getUserId();
        // A missing or empty stored id becomes the literal "空". That literal is then sent as
        // userId in every request, and the ll_guess and ll_checkin branches of onClick treat it as
        // not logged in.
        if (userId == null || TextUtils.isEmpty(userId)) {
            userId = "空";
        }
        ll_checkin = (TextView) findView(R.id.ll_checkin);
        refresh_layout = (PullToRefreshLayout) findView(R.id.refresh_layout);
        iv_search = (ImageView) findView(R.id.iv_search);
        ll_search = (LinearLayout) findView(R.id.ll_search);
        scrollView = (NestedScrollView) findView(R.id.scrollView);
        // Together with the touch listener below, this makes the scroll view itself take focus
        // before its children, and take it again on every touch. Returning false lets the touch go
        // on to normal scrolling.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
        rl_top = (RelativeLayout) findView(R.id.rl_top);
        ll_shop = (TextView) findView(R.id.ll_shop);
        ll_cargo = (TextView) findView(R.id.ll_cargo);
        ll_guess = (TextView) findView(R.id.ll_guess);
        ll_game = (TextView) findView(R.id.ll_game);
        ll_empty_artical = (LinearLayout) findView(R.id.ll_empty_artical);
        ll_empty_teacher = (LinearLayout) findView(R.id.ll_empty_teacher);
        recycleview_method = (RecyclerView) findView(R.id.recycleview_method);
        recycleview_teacher = (RecyclerView) findView(R.id.recycleview_teacher);
        recycleview_idea = (RecyclerView) findView(R.id.recycleview_idea);
        tv_change_another_teacher = (TextView) findView(R.id.tv_change_another_teacher);
        tv_change_another_method = (TextView) findView(R.id.tv_change_another_method);
        tv_get_more_teacher = (TextView) findView(R.id.tv_get_more_teacher);
        tv_get_more_method = (TextView) findView(R.id.tv_get_more_method);
        viewPager = (ViewPager) findView(R.id.viewpager);
        viewpagertop = (ViewPager) findView(R.id.viewpager_top);
        // The banner height comes from Utils.getBannerHeight rather than the layout file, so it is
        // set in code before any banner is shown.
        ViewGroup.LayoutParams params = viewpagertop.getLayoutParams();
        params.height = Utils.getBannerHeight(getActivity());
        viewpagertop.setLayoutParams(params);
        dots_layout = (LinearLayout) findView(R.id.dots_layout);
        rect_layout = (LinearLayout) findView(R.id.rect_layout);

        fragments = new ArrayList<>();
        EntityManager.getInstance().getHomeRecomRealTimeDao().queryBuilder().list();
        List<HomeRecommendRealTimeOpportunity> realTimeOpportunityList = EntityManager.getInstance().getHomeRealTimeOpportunityDao
                ().queryBuilder().list();
        // One HomeRecommendRealTimeFragment per cached opportunity row, keyed by the row's
        // sysTypeId. The row order sets both the page order and the dot order in initDots.
        for (int i = 0; i < realTimeOpportunityList.size(); i++) {
            fragments.add(HomeRecommendRealTimeFragment.newInstant(realTimeOpportunityList.get(i).getSysTypeId()));
        }
        homeAllRealTimeAdapter = new HomeAllRealTimePagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setFocusableInTouchMode(false);
        viewPager.requestFocus();
        viewPager.setAdapter(homeAllRealTimeAdapter);
        // Keeps every child fragment alive, so switching pages never recreates one. With zero
        // rows, ViewPager raises the limit to its minimum of 1.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the new dot first and then greys the previous one tracked in
                // mCheckItemRealTime. For example, moving from page 0 to page 2 gives dot 2 the
                // yellow shape, greys dot 0, and stores 2.
                dots_layout.getChildAt(position).setBackgroundResource(R.drawable.shape_circle_yello_integral);
                dots_layout.getChildAt(mCheckItemRealTime).setBackgroundResource(R.drawable.shape_circle_yello_integral02);
                mCheckItemRealTime = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Runs after fragments is filled, because it creates one dot per page.
        initDots();
        // Auto-advances the banner every two seconds while the fragment is alive
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Ends when onDestroy clears isRunning, or when the fragment no longer has an
                // activity, so it never posts to a detached screen.
                while (isRunning) {
                    SystemClock.sleep(2000);
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Runs on the UI thread because ViewPager may only be changed there.
                            // For example, with 3 banners on page 2, setCurrentItem(3) is clamped
                            // to 2, and then 2 + 1 == 3 equals the size, so the pager jumps back
                            // to page 0.
                            int currentItem = viewpagertop.getCurrentItem();
                            viewpagertop.setCurrentItem(currentItem + 1);
                            if (currentItem + 1 == imgList.size()) {
                                viewpagertop.setCurrentItem(0);
                            }
                        }
                    });

                }
            }
        }).start();


    }


    /**
     * Adds one 20x20 px view per real-time page to dots_layout. Only the view at index mCheckItem
     * gets the highlighted shape. All dots share one LayoutParams object, which is safe here
     * because the margin never differs.
     */
    private void initDots() {
        int length = fragments.size();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 20);
        for (int i = 0; i < length; i++) {

            View view = new View(getActivity());
            if (i == mCheckItem) {
                view.setBackgroundResource(R.drawable.shape_circle_yello_integral);
            } else {
                view.setBackgroundResource(R.drawable.shape_circle_yello_integral02);
            }

            lp.leftMargin = 13;
            view.setLayoutParams(lp);
            dots_layout.addView(view);
        }
    }


    @Override
    public void initListener() {

        // Each of these views has its own case in the onClick(View, int) switch below.
        ll_game.setOnClickListener(this);
        ll_guess.setOnClickListener(this);
        ll_search.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        ll_checkin.setOnClickListener(this);
        ll_cargo.setOnClickListener(this);
        ll_shop.setOnClickListener(this);
        tv_get_more_method.setOnClickListener(this);
        tv_get_more_teacher.setOnClickListener(this);
        tv_change_another_method.setOnClickListener(this);
        tv_change_another_teacher.setOnClickListener(this);

        // Only pull-down is active. A refresh sends all four requests through getData and closes
        // the spinner after a fixed two seconds, whether or not the responses have arrived.
        refresh_layout.setCanLoadMore(false);
        refresh_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                getData();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        refresh_layout.finishRefresh();
                    }
                }, 2000);
            }

            @Override
            public void loadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                    }
                }, 2000);
            }

        });
    }

    /**
     * Rebuilds the banner dots from scratch, one per imgList entry, so dots from an earlier
     * response are not kept. mCheckItem goes back to 0 because initViewPager installs a new
     * adapter, which starts on page 0.
     */
    private void initDotsTop() {
        rect_layout.removeAllViews();
        mCheckItem = 0;
        int length = imgList.size();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 20);
        for (int i = 0; i < length; i++) {
            View view = new View(context);
            if (i == mCheckItem) {
                view.setBackgroundResource(R.mipmap.point_now);
            } else {
                view.setBackgroundResource(R.mipmap.point);
            }

            lp.leftMargin = 13;
            view.setLayoutParams(lp);
            rect_layout.addView(view);
        }
    }

    /**
     * Called after every non-empty banner response. A new ImageViewAdapterOne is set each time,
     * and old page listeners are cleared before one is added, so repeated refreshes do not stack
     * listeners that would each recolour dots.
     */
    private void initViewPager() {
        viewpagertop.setFocusableInTouchMode(false);
        viewpagertop.requestFocus();
        viewpagertop.setAdapter(new ImageViewAdapterOne());
        viewpagertop.clearOnPageChangeListeners();
        viewpagertop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Highlights the newly selected dot and resets the one at the previous index. For
                // example, going from 0 to 1 turns dot 1 to point_now and dot 0 to point, then
                // stores 1.
                rect_layout.getChildAt(i).setBackgroundResource(R.mipmap.point_now);
                rect_layout.getChildAt(mCheckItem).setBackgroundResource(R.mipmap.point);

                mCheckItem = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }


    /**
     * From SwipeRefreshLayout.OnRefreshListener. It sends the same four requests as
     * pull-to-refresh.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * All four requests share one callback. Each response is told apart only by its reqType in
     * onSuccessCallBack. The last argument of the article and instructor requests is the page that
     * the "change another" buttons increase, and both start at page 1 here.
     */
    private void getData() {
        protocol.getArticleByFtypeNameList(callBackWealth(false, false), "空", userId, 3, 1);
        protocol.getRecommendInstructor(callBackWealth(false, false), userId, 3, 1);
        // Utils.formatDatet333 formats the current time as a string, which is then sent with the
        // app-type list request.
        String time2 = Utils.formatDatet333(System.currentTimeMillis());
        protocol.getArticleAppTypeList(callBackWealth(false, false),time2,userId);
        protocol.getAppBannerListHomeRecommend(callBackWealth(false, false));
    }

    @Override
    public void initData() {
        // Read only once. If it is false, no request is sent and only a toast is shown, and the
        // gated clicks in onClick stay inactive.
        isHaveToken = SharedPreUtil.getIsHaveToken();
        if (isHaveToken) {
            getData();
        } else {
            showToast("网络错误，请重启应用");
        }
        // Both adapters start with no data. onSuccessCallBack later fills them with setNewData.
        articalRecycleAdapter = new HomeRecommendArticalRecycleAdapter(null, context);
        teacherRecycleAdapter = new HomeRecommendTeacherRecycleAdapter(null, context);
        ScrollLinearLayoutManager scrollLayoutManager = new ScrollLinearLayoutManager(this.context);
        scrollLayoutManager.setScrollEnable(false);
        ScrollLinearLayoutManager scrollLayoutManager2 = new ScrollLinearLayoutManager(this.context);
        scrollLayoutManager2.setScrollEnable(false);
        LinearLayoutManager layoutManager  = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        LinearLayoutManager layoutManager2  = new LinearLayoutManager(context);
        layoutManager2.setSmoothScrollbarEnabled(true);
        layoutManager2.setAutoMeasureEnabled(true);
        LinearLayoutManager layoutManager3  = new LinearLayoutManager(context);
        layoutManager3.setSmoothScrollbarEnabled(true);
        layoutManager3.setAutoMeasureEnabled(true);
        // Scrolling is turned off in these managers and nested scrolling is turned off on the
        // lists, so the lists move with the outer NestedScrollView and do not scroll on their own.
        CustomLinearLayoutManager linearLayoutManager1 = new CustomLinearLayoutManager(mContext);
        linearLayoutManager1.setScrollEnabled(false);
        CustomLinearLayoutManager linearLayoutManager2 = new CustomLinearLayoutManager(mContext);
        linearLayoutManager2.setScrollEnabled(false);
        recycleview_teacher.setLayoutManager(linearLayoutManager1);
        recycleview_teacher.setHasFixedSize(true);
        recycleview_teacher.setNestedScrollingEnabled(false);
        recycleview_method.setLayoutManager(linearLayoutManager2);
        recycleview_method.setHasFixedSize(true);
        recycleview_method.setNestedScrollingEnabled(false);

        recycleview_method.setAdapter(articalRecycleAdapter);
        recycleview_teacher.setAdapter(teacherRecycleAdapter);
        teacherRecycleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the instructor's home page only when the rl_content child is tapped, and
                // passes the instructor id together with popList.
                HomeRecommendTeacherListBean bean = (HomeRecommendTeacherListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.rl_content:
                        bundle.putString("InstructorID", bean.getInstructorId());
                        bundle.putParcelableArrayList("ListSerializablePop", popList);
                        UIHelper.jumpTo(mContext, TeacherIndexActivity.class, bundle);
                        break;
                }
            }
        });
        articalRecycleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The iv_head child opens the author's page. The ll_content child opens the
                // article detail and adds one to the local view count: for example, 41 becomes 42
                // on screen. Only the local bean is changed here.
                HomeRecommendFragmentArticalListBean bean = (HomeRecommendFragmentArticalListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.iv_head:
                        bundle.putString("InstructorID", bean.getAuthorId());
                        bundle.putParcelableArrayList("ListSerializablePop", popList);
                        UIHelper.jumpTo(mContext, TeacherIndexActivity.class, bundle);
                        break;
                    case R.id.ll_content:
                        Bundle bundle32 = new Bundle();
                        bundle32.putString("contentId", bean.getContentID());
                        bundle32.putString("instructorID", bean.getAuthorId());
                        UIHelper.jumpTo(mContext, TeacherArticalDetailActivity.class, bundle32);
                        int browseVolume = bean.getBrowseVolume();
                        bean.setBrowseVolume(browseVolume+1);
                        // Rebinds every row so the new count is shown.
                        adapter.notifyDataSetChanged();
                        break;

                }
            }
        });
        // The idea strip also starts with no data, and the reqType 63 response fills it.
        mAdapter = new HomeRecommendIdeaRecycleAdapter(null, getActivity());
        // Replaces the linearLayoutManager2 set earlier, so recycleview_method ends up with a
        // plain vertical LinearLayoutManager whose scrolling is not turned off. Nested scrolling
        // stays disabled.
        recycleview_method.setLayoutManager(layoutManager3);
        recycleview_method.setHasFixedSize(true);
        recycleview_method.setNestedScrollingEnabled(false);
        // A horizontal list, so the idea items scroll sideways inside the vertical page.
        recycleview_idea.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        recycleview_idea.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from mAdapter, which is the same adapter this listener is attached to.
                // Tapping the image opens RealTimeArticalListActivity with that item's name and
                // id.
                HomeRecommendArticleAppTypeListBean bean = mAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.id_index_gallery_item_image:
                        bundle.putString("articalName", bean.getName());
                        bundle.putString("articalId", bean.getId());
                        UIHelper.jumpTo(mContext, RealTimeArticalListActivity.class,bundle);
                        break;
                }
            }
        });
    }


    /**
     * The switch uses v.getId(). Most cases do nothing unless isHaveToken is true. Guess and
     * check-in also need a real userId.
     */
    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {

            case R.id.ll_game:
                if (isHaveToken) {
                    UIHelper.jumpTo(mContext, HomeStockGameActivity.class);
                }
                break;
            case R.id.ll_search:
                if (isHaveToken) {
                    UIHelper.jumpTo(context, HomeRecommendSearchActivity.class);
                }
                break;
            case R.id.ll_guess:
                // Any of these three conditions (null, empty or the "空" literal) counts as not
                // logged in, so a toast is shown instead of opening the screen.
                if (userId == null || TextUtils.isEmpty(userId) || userId.equals("空")) {
                    showToast("请先登录");
                } else {
                    if (isHaveToken) {
                        UIHelper.jumpTo(mContext, HomeGuessGameActivity.class);
                    }
                }
                break;
            // Both of these only show the same toast and open nothing.
            case R.id.ll_cargo:
                showToast("即将到来");
                break;
            case R.id.ll_shop:
                showToast("即将到来");
                break;
            case R.id.ll_checkin:
                if (userId == null || TextUtils.isEmpty(userId) || userId.equals("空")) {
                    showToast("请先登录");
                } else {
                    if (isHaveToken) {
                        UIHelper.jumpTo(mContext, AppEverydaySignActivity.class);
                    }
                }
                break;
            case R.id.tv_change_another_teacher:
                // The counter goes up even when the request is not sent. It wraps through the
                // empty-list branch in onSuccessCallBack: if pages 1 and 2 have data and page 3 is
                // empty, the counter is set to 0, so the next tap asks for page 1 again.
                pageTeahcer++;
                if (isHaveToken) {
                    protocol.getRecommendInstructor(callBackWealth(false, false), userId, 3, pageTeahcer);
                }
                break;
            case R.id.tv_get_more_teacher:
                if (isHaveToken) {
                    UIHelper.jumpTo(mContext, HomeRecommendTeacherListActivity.class);
                }
                break;
            case R.id.tv_change_another_method:
                // Works the same way as the instructor counter above, but with pageArtical and the
                // reqType 60 branch.
                pageArtical++;
                if (isHaveToken) {
                    protocol.getArticleByFtypeNameList(callBackWealth(false, false), "空", userId, 3, pageArtical);
                }
                break;
            case R.id.tv_get_more_method:
                if (isHaveToken) {
                    UIHelper.jumpTo(mContext, HomeRecomArticalListActivity.class);
                }
                break;
        }
    }

    /**
     * Both counters start at 1 to match the first page that getData asks for. The events and
     * getData do not reset them.
     */
    private int pageTeahcer = 1;
    private int pageArtical = 1;

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        // The base class runs first. The loading dialog is then closed on any successful response.
        super.onSuccessCallBack(reqType, data);
        mActivity.dismissProgressDialog(TAG);
        // Article list. An empty page hides the list and shows the empty view, and it sets
        // pageArtical to 0 so the next "change another" asks for page 1. Old items stay in the
        // adapter, just hidden.
        if (reqType == 60) {
            HomeRecommendFragmentArticalBean bean = JsonUtils.getParseJsonToBean(data, HomeRecommendFragmentArticalBean.class);
            List<HomeRecommendFragmentArticalListBean> list = bean.getList();
            if (list.size() == 0) {
                pageArtical = 0;
                ll_empty_artical.setVisibility(View.VISIBLE);
                recycleview_method.setVisibility(View.GONE);
            } else {
                ll_empty_artical.setVisibility(View.GONE);
                recycleview_method.setVisibility(View.VISIBLE);
                articalRecycleAdapter.setNewData(list);

            }
        } else if (reqType == 308) {
            // Instructor list, handled the same way as the article branch but with pageTeahcer and
            // the teacher views.
            HomeRecommendTeacherBean bean = JsonUtils.getParseJsonToBean(data, HomeRecommendTeacherBean.class);
            List<HomeRecommendTeacherListBean> list = bean.getList();
            if (list.size() == 0) {
                pageTeahcer = 0;
                ll_empty_teacher.setVisibility(View.VISIBLE);
                recycleview_teacher.setVisibility(View.GONE);
            } else {
                ll_empty_teacher.setVisibility(View.GONE);
                recycleview_teacher.setVisibility(View.VISIBLE);
                teacherRecycleAdapter.setNewData(list);

            }
        } else if (reqType == 64) {
            // Banner. An empty list hides the whole top block. Otherwise imgList is refilled in
            // place, and the dots are rebuilt before the new adapter is set, so onPageSelected
            // always finds a dot for each page.
            HomeRecommendBannerAllBean bean = JsonUtils.getParseJsonToBean(data, HomeRecommendBannerAllBean.class);
            List<HomeRecommendBannerAllListBean> list = bean.getList();
            if (list.size() == 0) {
                rl_top.setVisibility(View.GONE);
            } else {
                rl_top.setVisibility(View.VISIBLE);
                imgList.clear();
                imgList.addAll(list);
                LogUtils.e(imgList.toString());
                initDotsTop();
                initViewPager();
            }
        } else if (reqType == 62) {
            // This response is a bare JSON array, not a wrapped bean. Only the empty case does
            // anything, and it uses the teacher empty view.
            List<HomeRecommendRealTimeOpportunityBean> list = JsonUtils.parseJsonArrayWithGson(data, HomeRecommendRealTimeOpportunityBean
                    .class);
            if (list.size() == 0) {
                ll_empty_teacher.setVisibility(View.VISIBLE);
                recycleview_teacher.setVisibility(View.GONE);
            }
        } else if (reqType == 63) {
            // Idea strip. An empty list hides the strip. Otherwise the adapter gets the new data
            // and the strip is shown.
            HomeRecommendArticleAppTypeBean bean = JsonUtils.getParseJsonToBean(data,HomeRecommendArticleAppTypeBean.class);
            List<HomeRecommendArticleAppTypeListBean> list = bean.getList();
            if (list.size() == 0) {
                recycleview_idea.setVisibility(View.GONE);
            } else {
                recycleview_idea.setVisibility(View.VISIBLE);
                mAdapter.setNewData(list);
            }
        }
    }


    /**
     * Runs on the main thread. When the event's push flag is set and there is a token, it reloads
     * only the article and instructor lists, at page 1. The banner and idea strip are not
     * reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(UpdateHomeRecommendDataEvent event) {
        if (event.isPush()) {
            if (isHaveToken) {
                protocol.getArticleByFtypeNameList(callBackWealth(false, false), "空", userId, 3, 1);
                protocol.getRecommendInstructor(callBackWealth(false, false), userId, 3, 1);
            }
        }
    }

    /**
     * When the push flag is set, it reloads everything through getData. This path does not check
     * isHaveToken.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(IsPushTrueOrFalseEvent event) {
        if (event.isPush()) {
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the banner thread exit after its current sleep. Unregistering stops further events
        // from reaching a destroyed fragment.
        isRunning = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Index of the highlighted dot in dots_layout, the real-time pager's indicator. It is separate
     * from mCheckItem, which tracks the banner dots.
     */
    private int mCheckItemRealTime = 0;
    /**
     * A pager over the slides drawables. Each page is a full-size ImageView stretched with FIT_XY,
     * and a page is removed again in destroyItem.
     */
    class ImageViewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return slides.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page object is the ImageView that instantiateItem returns, so an identity check
            // is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(slides[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    private int[] imgs = {R.mipmap.live_top_bg01, R.mipmap.live_top_bg02, R.mipmap.live_top_bg03};
    /**
     * Three drawable ids. ImageViewAdapter shows one page per id.
     */
    private int[] slides = {R.mipmap.welcome_01, R.mipmap.welcome_02, R.mipmap.welcome_01,};

    /**
     * viewPager适配器
     */
    class ImageViewAdapterOne extends PagerAdapter {
        @Override
        public int getCount() {
            // Reads imgList live. Since the list is changed in place, initViewPager sets a new
            // adapter after each banner response so the pager sees the new count.
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(imgList.get(position).getImgUrl()).into(imageView);
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Picks a screen by routeType. For example, "2" opens VideoWatchDetailActivity
                    // with primaryKeyId as videoId, and "5" opens the instructor page with
                    // caozuoPage 0. "0" and any value not listed do nothing.
                    switch (imgList.get(position).getRouteType()) {
                        case "1":
                            bundle.putString("roomId", imgList.get(position).getRoomNumber());
                            bundle.putString("instructorId", imgList.get(position).getPrimaryKeyId());
                            UIHelper.jumpTo(context, LiveWatchDetailActivity.class, bundle);
                            break;
                        case "2":
                            bundle.putString("videoId", imgList.get(position).getPrimaryKeyId());
                            UIHelper.jumpTo(context, VideoWatchDetailActivity.class, bundle);
                            break;
                        case "3":
                            bundle.putString("instructorId", imgList.get(position).getPrimaryKeyId());
                            bundle.putString("roomId", imgList.get(position).getRoomNumber());
                            UIHelper.jumpTo(context, TeacherTextLiveTwoActivity.class, bundle);
                            break;
                        case "4":
                            bundle.putString("contentId", imgList.get(position).getPrimaryKeyId());
                            UIHelper.jumpTo(getActivity(), TeacherArticalDetailActivity.class, bundle);
                            break;
                        case "5":
                            bundle.putString("InstructorID", imgList.get(position).getPrimaryKeyId());
                            bundle.putInt("caozuoPage", 0);
                            UIHelper.jumpTo(context, TeacherIndexActivity.class, bundle);
                            break;
                        case "6":
                            bundle.putString("roomId", imgList.get(position).getPrimaryKeyId());
                            UIHelper.jumpTo(context, HomeStockGameActivity.class);
                            break;
                        case "7":
                            UIHelper.jumpTo(context, HomeGuessGameActivity.class);
                            break;
                        case "9":
                            UIHelper.jumpTo(context, MineVipActivity.class);
                            break;
                        case "0":
                        default:
                            break;
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the ImageView that instantiateItem added for this page, so the container
            // holds only the pages ViewPager keeps.
            container.removeView((View) object);
        }

    }

}
