/*
 * Shows a course screen with three pages in a ViewPager, kept in step with a MagicIndicator title
 * strip, plus a back button and a screen button. onCreate binds views and requests album filter
 * types. It then builds the pages and titles, and only then hooks the screen button. Server
 * replies come back through onSuccessCallBack keyed by request type: 173 fills and caches a
 * category list shown in a picker dialog, and 189 replaces the filter data. currentPosition is
 * shared by the page listener, the title clicks and both dialogs, and it decides which EventBus
 * message a choice produces.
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
import com.lornerix.wealth.gdbase.EntityManager;
import com.lornerix.wealth.gdbase.TeacherAllTypesDao;
import com.lornerix.wealth.greendao.gen.TeacherAllTypesDaoDao;
import com.lornerix.wealth.model.bean.AlbumFilterInfoBean;
import com.lornerix.wealth.model.bean.AnalyzeTypeBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.bean.TabEntity;
import com.lornerix.wealth.model.event.AlbumTypeEvent;
import com.lornerix.wealth.ui.adapter.VPFragmentPagerAdapter;
import com.lornerix.wealth.ui.adapter.WealthClassroomViewPagerAdapter;
import com.lornerix.wealth.ui.fragment.WealthClassicalFragment;
import com.lornerix.wealth.ui.fragment.WealthCompetitiveClassroomFragment;
import com.lornerix.wealth.ui.fragment.WealthOpenClassroomFragment;
import com.lornerix.wealth.utils.DensityUtil;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.view.ScaleTransitionPagerTitleView;
import com.lornerix.wealth.view.dialog.AlbumFilterDialog;
import com.lornerix.wealth.view.dialog.ArticelDialog;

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

/**
 * 财富课堂
 */
public class WealthClassroomActivity extends BaseActivityB implements View.OnClickListener {

    private static final String TAG = "WealthClassroomActivity";

    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    private ImageView ivScreen;

    @Bind(R.id.tabLayout)
    MagicIndicator tabTitle;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private List<SimpleBean> CateList;//获取分类类别
    private boolean isSimpleFold;
    private CommonNavigator commonNavigator;
    /**
     * Index of the selected page, written by onPageSelected and by title clicks. The category
     * picker and the screen button read it to choose their behaviour.
     */
    private int currentPosition;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> fragments;
    private String typeId;
    private ArticelDialog dialog;
    private CommonProtocol protocol = new CommonProtocol();
    private WealthClassroomViewPagerAdapter viewPagerAdapter;
    private AlbumFilterDialog filterDialog;
    /**
     * Starts as an empty bean so the filter code can run before any reply arrives; code that reads
     * it still checks it for null.
     */
    private AlbumFilterInfoBean filterInfoBean = new AlbumFilterInfoBean();
    /**
     * Rebuilt on each filter-dialog opening; it is the list restored when the fold toggle goes
     * back.
     */
    private List<AlbumFilterInfoBean.ItemInfo> itemInfos;
    /**
     * Kept on the activity, so the fold state carries over between openings of the filter dialog.
     */
    boolean isFold = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wealth_classroom);
        // Binding must come before initView, which uses toolbar and tvPagetitle.
        ButterKnife.bind(this);

        initView();
        // Must follow initView, because ivScreen is only looked up there and would still be null
        // before it.
        initListener();
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Type 173 carries the category list. An empty list leaves both the dialog and the stored
        // table untouched.
        if (reqType == 173) {
            List<AnalyzeTypeBean> listBean = JsonUtils.parseJsonArrayWithGson(data, AnalyzeTypeBean.class);
            List<SimpleBean> simpleList = new ArrayList<>();
            if (listBean.size() > 0) {
                for (AnalyzeTypeBean typeBean : listBean) {
                    simpleList.add(typeBean.transListWrapper());
                }
                // An extra first entry with id 0 is inserted ahead of the loaded types, so both
                // the dialog and the stored table start with it.
                simpleList.add(0, new SimpleBean(0L, "全部", "", true));
                showSelectCategoryDialog(simpleList);
                TeacherAllTypesDaoDao allTypeDao = EntityManager.getInstance().getTeacherAllTypeDao();
                // Clearing before saving makes the table mirror only the latest reply, so entries
                // from earlier replies do not pile up.
                allTypeDao.deleteAll();
                for (SimpleBean typeListBean : simpleList) {
                    allTypeDao.save(new TeacherAllTypesDao(null, typeListBean.getTypeName(), typeListBean.getTypeID()));
                }
            }
        }else if (reqType == 189) {
            // Type 189 replaces the whole filter bean; the next screen-button press reads the new
            // data.
            filterInfoBean = JsonUtils.getParseJsonToBean(data, AlbumFilterInfoBean.class);
        }
    }

    //获取课程类型
    public void showSelectCategoryDialog(List<SimpleBean> list) {
        // The dialog is created once and reused. Its data, title and listener are reset on every
        // call, so the newest list is always shown.
        if (dialog == null) {
            dialog = new ArticelDialog(this);
        }
        dialog.setListData(list);
        dialog.setTabText("课程类型");
        dialog.setOnImageClickListener(new ArticelDialog.OnImageClickListener() {
            @Override
            public void onCloseClick() {

            }

            @Override
            public void onItemClick(SimpleBean simpleBean) {
                typeId = simpleBean.getTypeID();
                // On page 1 the chosen id goes out as an AlbumTypeEvent with an empty first value.
                // Elsewhere it is posted as a sticky plain string, so a subscriber that registers
                // later still receives the last id.
                if (currentPosition == 1) {
                    EventBus.getDefault().post(new AlbumTypeEvent("",typeId));
                } else {
                    EventBus.getDefault().postSticky(typeId);//EventBus传输单个数据
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    public void initView() {
        toolbar.setBackgroundColor(Color.WHITE);
        tvPagetitle.setText("财富课堂");
        ivScreen = (ImageView) findViewById(R.id.ivScreen);
        // The reply is handled in onSuccessCallBack; until it arrives, filterInfoBean stays empty.
        protocol.getAlbumFilterType(callBackWealth(false, false));
        initTabAndViewPager();
    }

    private void initTabAndViewPager() {
        // Titles and fragments are added in the same order, so title i labels fragment i.
        ArrayList<CustomTabEntity> title = new ArrayList<>();
        title.add(new TabEntity("公开课程"));
        title.add(new TabEntity("精品课程"));
        title.add(new TabEntity("微课程"));
        fragments = new ArrayList<>();
        fragments.add(new WealthOpenClassroomFragment());
        fragments.add(new WealthCompetitiveClassroomFragment());
        fragments.add(new WealthClassicalFragment());
        VPFragmentPagerAdapter pagerAdapter = new VPFragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count (3) keeps every page alive, so switching tabs does not
        // recreate the fragments.
        viewPager.setOffscreenPageLimit(title.size());
        initMagicIndicator(title);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    public void initListener() {
        ivScreen.setOnClickListener(this);
    }


    public void initData() {

    }

    /**
     * The annotation binds only back_bar; ivScreen reaches this method through the listener set in
     * initListener.
     */
    @OnClick({R.id.back_bar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar:
                finish();
                break;
            case R.id.ivScreen:
                // The filter dialog opens only when currentPosition is 4. Any other position
                // requests the category list, and the picker opens in onSuccessCallBack once a
                // non-empty reply arrives.
                if (currentPosition == 4) {
                    if (filterDialog == null) {
                        filterDialog = new AlbumFilterDialog(this);
                    }
                    // The listener is replaced on every opening; confirming posts the chosen sort
                    // and currency values as an AlbumTypeEvent.
                    filterDialog.setConfirmListener(new AlbumFilterDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(String sortValue, String currencyValue) {
                            EventBus.getDefault().post(new AlbumTypeEvent(sortValue,currencyValue));
                        }

                        @Override
                        public void onResetClick() {

                        }

                        //折叠回调
                        @Override
                        public void onFoldClick() {
                            // While isFold is false the dialog shows the shortened itemInfos. A
                            // fold click swaps in the full generateDates list and sets isFold
                            // true, and the next click restores itemInfos.
                            if (!isFold) {
                                if(filterInfoBean!=null)
                                {
                                    filterDialog.setNewData(filterInfoBean.generateDates());
                                }
                            }else {
                                filterDialog.setNewData(itemInfos);
                            }
                            isFold = !isFold;
                            filterDialog.setFoldState(isFold);
                        }
                    });
                    // Copies the items from generateDates, then gathers the first six dates of the
                    // first item to build the shortened view.
                    itemInfos =  new ArrayList<>();
                    List<AlbumFilterInfoBean.InnerItemInfo> dates = new ArrayList<>();
                    if(filterInfoBean!=null&&filterInfoBean.generateDates()!=null)
                    {
                        for(int i=0;i<filterInfoBean.generateDates().size();i++)
                        {
                            itemInfos.add(filterInfoBean.generateDates().get(i));
                        }
                        for(int i=0;i<6;i++)
                        {
                            if(filterInfoBean.generateDates().size()>0)
                            {
                                dates.add(filterInfoBean.generateDates().get(0).getDates().get(i));
                            }

                        }
                    }
                    if(itemInfos!=null&&itemInfos.size()>=1)
                    {
                        // The first item keeps only those six dates; for example, a first item
                        // with ten dates shows its first six while unfolded.
                        itemInfos.get(0).setDates(dates);
                    }
                    filterDialog.show(itemInfos);
                } else {
                    protocol.getTypeName(callBackWealth(false, false));
                }
                break;
        }
    }
    /**
     * 初始化切换的标题
     */
    private void initMagicIndicator( final List<CustomTabEntity> tittles) {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields zero tabs instead of failing.
                return tittles == null ? 0 : tittles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tittles.get(index).getTabTitle());
                // The size is converted from 8 sp to pixels before being applied.
                simplePagerTitleView.setTextSize(DensityUtil.sp2px(context, 8));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title click switches the page and also records currentPosition
                        // directly.
                        viewPager.setCurrentItem(index);
                        currentPosition = index;
                    }
                });
                return simplePagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 15 dp width set below, not at the width
                // of the title text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(Color.parseColor("#F1C265"));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(context,15));
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(context,3));
                return linePagerIndicator;
            }
        });
        tabTitle.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection changes to the indicator, so the title
        // strip follows swipes as well as taps.
        ViewPagerHelper.bind(tabTitle, viewPager);
    }
}
