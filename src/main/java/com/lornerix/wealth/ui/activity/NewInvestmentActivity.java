/*
 * Shows a paged list of investment products, a rotating banner, a city selector and a filter
 * dialog, all fed by CommonProtocol requests whose results arrive in onSuccessCallBack keyed by
 * request type. onCreate runs initView, initData, initLocation and initListener in that order. The
 * views and adapter must exist before listeners attach, and protocol is created in initData before
 * initLocation asks for an address. Each change of city or filter restarts at page 1 through
 * getCaseRecord, while the adapter's load-more callback advances the page, and a failed later page
 * rolls the counter back.
 */
package com.lornerix.wealth.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.FilterInfoBean;
import com.lornerix.wealth.model.bean.HomeBannerListBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.NewInvestmentBean;
import com.lornerix.wealth.ui.adapter.NewInvestmentRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.RoundTransformation;
import com.lornerix.wealth.view.citypicker.CityPicker;
import com.lornerix.wealth.view.citypicker.adapter.OnPickListener;
import com.lornerix.wealth.view.citypicker.model.City;
import com.lornerix.wealth.view.citypicker.model.HotCity;
import com.lornerix.wealth.view.citypicker.model.LocatedCity;
import com.lornerix.wealth.view.dialog.FilterDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's load-more listener and the banner click listener itself, so
 * onLoadMoreRequested and OnBannerClick are called back on this activity.
 */
public class NewInvestmentActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, OnBannerListener {
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.imageRight)
    ImageView imageRight;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.tvCity)
    TextView tvCity;
    @Bind(R.id.llLocation)
    LinearLayout llLocation;

    private static final String TAG = NewInvestmentActivity.class.getSimpleName();
    private CommonProtocol protocol;
    private NewInvestmentBean bean;
    private FilterInfoBean filterInfoBean;
    private NewInvestmentRecycleAdapter adapter;
    private FilterDialog filterDialog = null;
    private Banner banner;
    /**
     * 1-based page of the most recent list request; getCaseRecord resets or increments it and the
     * failure handlers decrement it.
     */
    private int page = 1;
    private boolean refresh2, enable;
    private List<NewInvestmentBean.ListBean> datas = new ArrayList<>();
    /**
     * Bundle key under which onSaveInstanceState stores theme and onCreate reads it back.
     */
    private static final String KEY = "current_theme";
    /*当前的主题id*/
    private int theme;
    private int anim;
    private List<HotCity> hotCities;
    /**
     * Entries currently shown in the banner; OnBannerClick indexes it by banner position, so it
     * must stay the same list that was handed to the banner.
     */
    private List<HomeBannerListBean> imgList = new ArrayList<>();

    /**
     * Current list filters; they start empty and are sent with every list request until the city
     * picker, the address response or the filter dialog replaces them.
     */
    private String area = "", productSort = "", currency = "", productTime = "", price = "", breakEven = "";
    /**
     * Risk level sent with list requests; it stays 0 until the filter dialog supplies a non-empty
     * risk value.
     */
    private int ranks;

    private LocationManager locationManager;
    private String provider;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme is applied only when restoring saved state, and a stored value of 0 or less
        // falls back to the default city picker theme; setTheme runs before setContentView so the
        // inflated views use it.
        if (savedInstanceState != null) {
            theme = savedInstanceState.getInt(KEY);
            if (theme > 0) setTheme(theme);
            else setTheme(R.style.DefaultCityPickerTheme);
        }
        setContentView(getLayoutRes());

        // Location permission is requested before initLocation reads the last known location.
        requestAllPower();

        initView();
        initData();
        initLocation();
        initListener();
    }

    private void initLocation() {
        //获取地理位置管理器
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        // getProviders(true) returns only enabled providers; GPS is preferred over network, and
        // with neither enabled the user gets a toast and no address is requested.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            provider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            showToast("请检查网络或GPS是否打开");
            return;
        }
        //获取Location
        Location location = locationManager.getLastKnownLocation(provider);
        // getLastKnownLocation returns null when the provider has no cached fix, leaving tvCity
        // with its layout text; longitude is sent before latitude, each turned into a decimal
        // string by concatenation.
        if (location != null) {
            //不为空,根据经纬度获取地址
            protocol.getAddress(callBackWealth(false,false), location.getLongitude()+"", location.getLatitude()+"");
        }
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
    public int getLayoutRes() {
        return R.layout.activity_new_investment;
    }

    @Override
    public void initView() {
        // Binding must come first, because every @Bind field used below is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        tvPagetitle.setText("最新可投");
        imageRight.setVisibility(View.VISIBLE);
        imageRight.setImageDrawable(getResources().getDrawable(R.drawable.app_btn_shaixuan));
        // The banner is not a @Bind field, so it is looked up directly.
        banner = (Banner) findViewById(R.id.banner);
        //设置RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first page arrives through setNewData in
        // onSuccessCallBack.
        adapter = new NewInvestmentRecycleAdapter(this, null);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the activity's adapter field rather than the callback parameter; the
                // item's id is what the detail screen receives under the key id.
                String id = NewInvestmentActivity.this.adapter.getData().get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                UIHelper.jumpTo(mContext, NewInvestmentDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        // protocol must exist before any request is made; getCaseRecord and initLocation both rely
        // on it.
        protocol = new CommonProtocol();
        //筛选头部
        protocol.getFilterType(callBackWealth(false,false));

        //banner图
        protocol.getAppHomeBannerList(callBackWealth(false,false), "lc");

        //获取最新可投数据
        getCaseRecord(true);
        // Hot cities offered by the city picker; its first entry, 全国, is treated by onPick as no
        // city filter.
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("全国", "全国", "111111111"));
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));

    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // A 188 response holds one page of list items; load-more is switched on once more than one
        // page exists, and the listener is registered again on each such response.
        if (reqType == 188) {//最新可投
            bean = JsonUtils.getParseJsonToBean(data, NewInvestmentBean.class);
            if (bean.getPageCount()>1){
                adapter.setEnableLoadMore(true);
                adapter.setOnLoadMoreListener(this, recyclerView);
            }
            // Page 1 replaces the whole list or, when it has no items, hides the list and shows
            // the empty text, so a new filter with zero results also hides the earlier results.
            if (page == 1) {
                if (bean.getList().size() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.INVISIBLE);
                } else {
                    //显示在界面
                    tvEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setNewData(bean.getList());
                }

            } else {
                // Later pages are appended; once page reaches pageCount the adapter stops asking
                // for more. Example: pageCount 3 and page 3 gives 3 <= 3, so loadMoreEnd runs
                // after the third page is added.
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();
                if (bean.getPageCount() <= page) {
                    adapter.loadMoreEnd();
                }
            }
            adapter.notifyDataSetChanged();


        } else if (reqType == 189) {//筛选头部

            // Kept for the filter dialog; until this arrives, tapping the filter icon shows
            // nothing.
            filterInfoBean = JsonUtils.getParseJsonToBean(data, FilterInfoBean.class);

        } else if (reqType == 64) {//banner图

            List<HomeBannerListBean> list = JsonUtils.parseJsonArrayWithGson(data, HomeBannerListBean.class);
            // An empty banner response leaves the previous banner entries and display as they
            // were.
            if (list.size() > 0) {
                imgList.clear();
                imgList.addAll(list);
                showBanner(imgList);
                LogUtils.e(imgList.toString());
            }
        } else if (reqType == 256) {

            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // Every 市 is removed from the returned place name, so 杭州市 becomes 杭州; the result
            // becomes the area filter for later list requests, but the list is not reloaded here.
            area = bean.getTextMsg().contains("市") ? bean.getTextMsg().replace("市", "") : bean.getTextMsg();
            tvCity.setText(area);

        }
    }

    /**
     * 展示banner图
     *
     * @param imgList
     */
    private void showBanner(List<HomeBannerListBean> imgList) {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(imgList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔
        banner.setDelayTime(3000);
        //设置是否自动轮播（不设置则没有自动轮播）
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6)
                .setOnBannerListener(this)
                .start();
    }


    /**
     * position indexes imgList, the same list given to the banner. The entry's type picks the
     * target screen: for most types a non-empty typeValue opens that single item, and an empty one
     * opens the matching list or main screen.
     */
    @Override
    public void OnBannerClick(int position) {
        Bundle bundle;
        bundle = new Bundle();
        // Types not listed fall through to default and the tap does nothing.
        switch (imgList.get(position).getType()) {

            case "1": //财商直播
                if (!TextUtils.isEmpty(imgList.get(position).getTypeValue())) {
                    bundle.putString("instructorId", imgList.get(position).getTypeValue());
                    UIHelper.jumpTo(mContext, LiveDetailActivity.class, bundle);
                } else {
                    UIHelper.jumpTo(mContext, LiveListActivity.class);
                }
                break;
            case "2": //财商课堂
                if (!TextUtils.isEmpty(imgList.get(position).getTypeValue())) {
                    bundle.putString("id", imgList.get(position).getTypeValue());
                    UIHelper.jumpTo(mContext, AlbumDetailActivity.class, bundle);
                } else {
                    UIHelper.jumpTo(mContext, WealthClassroomActivity.class);
                }
                break;
            case "3":
                if (!TextUtils.isEmpty(imgList.get(position).getTypeValue())) {
                    bundle.putString("instructorId", imgList.get(position).getTypeValue());
                    UIHelper.jumpTo(mContext, TextLiveDetailActivity.class, bundle);
                } else {
                    bundle.putString("textLive", "textLive");
                    UIHelper.jumpTo(mContext, LiveListActivity.class, bundle);
                }
                break;
            case "4": //文章
                if (!TextUtils.isEmpty(imgList.get(position).getTypeValue())) {
                    bundle.putString("contentId", imgList.get(position).getTypeValue());
                    UIHelper.jumpTo(mContext, ArticleDetailActivity.class, bundle);
                } else {
                    bundle.putInt("Mainpage", 1);
                    UIHelper.jumpTo(mContext, MainActivity.class, bundle);
                }
                break;
            // Type 5 passes typeValue without an emptiness check, so an empty value is still sent
            // as instructorId.
            case "5":

                bundle.putString("instructorId", imgList.get(position).getTypeValue());
                bundle.putInt("caozuoPage", 0);

                UIHelper.jumpTo(mContext, GeniusInfoActivity.class, bundle);
                break;
            case "6":
                if (!TextUtils.isEmpty(imgList.get(position).getTypeValue())) {
                    bundle.putString("roomId", imgList.get(position).getTypeValue());
                    UIHelper.jumpTo(mContext, GeniusGameActivity.class, bundle);
                } else {
                    UIHelper.jumpTo(mContext, GeniusGameActivity.class);
                }
                break;
            case "7": //提问
                if (!TextUtils.isEmpty(imgList.get(position).getTypeValue())) {
                    bundle.putString("questionId", imgList.get(position).getTypeValue());
                    UIHelper.jumpTo(mContext, QuestionDetailActivity.class, bundle);
                } else {
                    bundle.putString("QuestionsQuareFragment", "QuestionsQuareFragment");
                    UIHelper.jumpTo(mContext, QuestionsListActivity.class, bundle);
                }
                break;
            case "8": //最新可投
                if (!TextUtils.isEmpty(imgList.get(position).getTypeValue())) {
                    bundle.putString("id", imgList.get(position).getTypeValue());
                    UIHelper.jumpTo(mContext, NewInvestmentDetailActivity.class, bundle);
                } else {
                    // With no id, type 8 opens another instance of this same list screen.
                    UIHelper.jumpTo(mContext, NewInvestmentActivity.class);
                }
                break;
            // Type 0 opens the value as a url in a web view only when it is non-empty; otherwise
            // nothing happens.
            case "0": //外部链接
                if (!TextUtils.isEmpty(imgList.get(position).getTypeValue())) {
                    bundle.putString("url", imgList.get(position).getTypeValue() + "");
                    UIHelper.jumpTo(mContext, WebViewTypeOneActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    @OnClick({R.id.back_bar, R.id.imageRight, R.id.llLocation,})
    public void onClick(View v) {

        // Handles the three views the binder wires; each case must match an id listed in @OnClick.
        switch (v.getId()) {
            case R.id.back_bar:
                this.finish();
                break;
            case R.id.llLocation:
                // The picker opens with no located city and the hot-city list, and onPick applies
                // the user's choice.
                CityPicker.from(this)
                        .enableAnimation(true).setAnimationStyle(R.style.CustomAnim)
                        .setLocatedCity(null)//配置自动定位的城市 ,自动定位
                        .setHotCities(hotCities)//配置热门城市
                        .setOnPickListener(new OnPickListener() {//OnPickListener,配置监听器。
                            @Override
                            public void onPick(int position, City data) {
                                if (TextUtils.equals(data.getName(), "全国")) {
                                    // An empty area means the list is not narrowed by city. Later
                                    // filter and load-more requests use the picked area.
                                    area = "";
                                } else {
                                    area = data.getName();
                                }
                                // Reloads from page 1 with the new area, keeping the current
                                // filter values.
                                getCaseRecord(true);
                                tvCity.setText(data.getName());
                            }

                            @Override
                            public void onCancel() {
                            }

                            //定位接口回调
                            @Override
                            public void onLocate() {
                                //需要调用locateComplete方法将定位数据传入。如不传或者传入无数据则显示手动选择该地区。
                                //模拟定位
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // One second after the picker asks, it is given a fixed
                                        // located entry of 全国, so no device location is used here.
                                        CityPicker myPicker = CityPicker.from(NewInvestmentActivity.this);
                                        myPicker.locateComplete(new LocatedCity("全国", "", "111111111"), 132);
                                    }
                                }, 1000);
                            }
                        })
                        .show();
                break;
            case R.id.imageRight:
                //筛选弹窗

                filterDialog = new FilterDialog(this);
                // A new dialog and listener are built on every tap of the filter icon.
                filterDialog.setConfirmListener(new FilterDialog.OnConfirmClickListener() {
                    /**
                     * 确认按钮
                     *
                     * @param sortValue        排序
                     * @param currencyValue    币种
                     * @param deadlineValue    周期
                     * @param riskValue        风险等级
                     * @param moneyValue       额度
                     * @param breakevenValue   保本
                     */
                    @Override
                    public void onConfirmClick(String sortValue,
                                               String currencyValue,
                                               String deadlineValue,
                                               String riskValue,
                                               String moneyValue,
                                               String breakevenValue) {

                        LogUtils.e(sortValue+"--"+currencyValue+"--"+deadlineValue+"--"+riskValue+"--"+moneyValue+"--"+breakevenValue);
                        // Each dialog value overwrites its stored filter, empty ones included,
                        // except the risk level.
                        productSort = sortValue;
                        currency = currencyValue;
                        productTime = deadlineValue;
                        // An empty risk value keeps ranks at its previous level; a non-numeric one
                        // makes parseInt throw NumberFormatException.
                        if (!TextUtils.isEmpty(riskValue)) {
                            ranks = Integer.parseInt(riskValue);
                        }
                        price = moneyValue;
                        breakEven = breakevenValue;

                        // Reloads from page 1 with the new filters and the current area.
                        getCaseRecord(true);

                    }

                    @Override
                    public void onResetClick() {

                    }
                });

                // The dialog appears only after the filter-type response has been parsed; before
                // that, a tap builds the dialog but never shows it.
                if (filterInfoBean != null) {
                    filterDialog.show(filterInfoBean.generateDates());
                }
                break;
        }
    }

    public void requestAllPower() {
        // Asks for fine and coarse location together, with request code 1, only while fine
        // location is not yet granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The theme saved here is what onCreate reads back under KEY; if the superclass save
        // throws, the exception is printed and swallowed and the theme is not stored.
        try {
            super.onSaveInstanceState(outState);
            outState.putInt(KEY, theme);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every list request goes through here. refresh resets page to 1; otherwise page advances by
     * one. Example: after pages 1 and 2 have loaded, a load-more call sets page to 3 and requests
     * ten items for it.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        // Sends the current area and all filter values with a fixed page size of 10.
        protocol.getNewestThrowShow(callBackWealth(false,false), area, productSort, currency, productTime, ranks, price, breakEven, 10, page);


    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter calls this when the user reaches the end of the list while load-more is
        // enabled.
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed later page is rolled back, so the next load-more retries the same page.
        // Example: page 3 fails, page returns to 2, and the next request asks for 3 again. A
        // failed first page is left as it is.
        if (reqType == 188 && page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback as onFailCallBack, applied to errors instead of failure responses.
        if (reqType == 188 && page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    //设置图片加载器
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The banner passes back each element of the list given to setImages, so path is a
            // HomeBannerListBean. Its image loads with corners rounded by 8, and a default article
            // image is shown on error.
            HomeBannerListBean bean = (HomeBannerListBean) path;
            Glide.with(context).load(bean.getImgUrl())
                    .bitmapTransform(new RoundTransformation(context, 8))
                    .error(R.mipmap.ic_defaut_article)
                    .into(imageView);
        }
    }
}
