/*
 * Shows a paged, sortable list of products fetched through CommonProtocol and narrowed by city and
 * by a filter dialog. onCreate builds the views, then the adapter and request state, then the
 * listeners, and initData sends a filter-options request and the first list request. Header taps,
 * city picks, filter confirmation, pull-to-refresh and adapter load-more all go through
 * getCaseRecord, which sends the shared criteria fields with the current page. onSuccessCallBack
 * replaces the list for page 1 and appends for later pages, while the failure callbacks step page
 * back so a failed load-more can be retried.
 */
package com.lornerix.wealth.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.FilterInfoBean;
import com.lornerix.wealth.model.bean.NewCancastBean;
import com.lornerix.wealth.ui.adapter.NewCancastAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;
import com.lornerix.wealth.view.citypicker.CityPicker;
import com.lornerix.wealth.view.citypicker.adapter.OnPickListener;
import com.lornerix.wealth.view.citypicker.model.City;
import com.lornerix.wealth.view.citypicker.model.HotCity;
import com.lornerix.wealth.view.citypicker.model.LocatedCity;
import com.lornerix.wealth.view.dialog.FilterDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, pull-refresh and adapter load-more listener, so every request path reads
 * the same criteria fields.
 */
public class NewCancastListActivity extends BaseActivityB implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Used only to end the pull-refresh animation after a fixed delay.
     */
    private Handler handler = new Handler();
    private Toolbar toolbar;
    private ImageView backBar;
    private TextView tvPagetitle;
    private ImageView imageRight;
    private TextView tvDefaultSort, tvProductTime, tvBuySum, tvYield;
    private BGARefreshLayout swiperefreshlayout;
    private RecyclerView recyclerView;
    private NewCancastAdapter adapter;
    private CommonProtocol protocol = new CommonProtocol();
    /**
     * Direction toggles for the three sort columns; after any header tap at most one is true,
     * because each tap clears the other two.
     */
    private boolean isClickProductTime, isClickBuySum, isClickYield;
    /**
     * Criteria sent with every list request, where an empty string means no filter. productSort
     * "3" is the default order, and "0", "1" and "2" are set by the product time, buy sum and
     * yield headers.
     */
    private String typeName = "", currency = "", productSort = "3", productTime = "", price = "", breakEven = "";
    /**
     * page is the last requested page and restarts at 1 on refresh. sort is 1 after the first tap
     * on a column and 0 after the second. ranks stays 0 while no rank filter is chosen.
     */
    private int page, ranks = 0, sort = 0;
    private boolean refresh2;
    private String area = "";
    private List<HotCity> hotCities;
    /**
     * Filled from the reqType 189 response and null until then; onClick checks it before showing
     * the filter dialog.
     */
    private FilterInfoBean filterInfoBean;
    private static final String KEY = "current_theme";
    private int theme;

    /**
     * Created on the first filter tap and reused afterwards; only its confirm listener is replaced
     * on each tap.
     */
    private FilterDialog filterDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getInt returns 0 for a missing key, so a missing or non-positive stored theme
        // falls back to DefaultCityPickerTheme.
        if (savedInstanceState != null) {
            theme = savedInstanceState.getInt(KEY);
            setTheme(theme > 0 ? theme : R.style.DefaultCityPickerTheme);
        }

        // initView must run first because initData and initListener use the views, and
        // initListener also needs the adapter that initData creates.
        setContentView(R.layout.activity_new_cancast_list);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        backBar.setOnClickListener(this);
        tvDefaultSort.setOnClickListener(this);
        tvProductTime.setOnClickListener(this);
        tvBuySum.setOnClickListener(this);
        tvYield.setOnClickListener(this);
        imageRight.setOnClickListener(this);
        tvPagetitle.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String productId = NewCancastListActivity.this.adapter.getData().get(position).getId();
                Bundle bundle = new Bundle();
                // The tapped item's id is passed to the detail screen under the key "id".
                bundle.putString("id", productId);
                UIHelper.jumpTo(mContext, NewInvestmentDetailActivity.class, bundle);
            }
        });
    }

    private void initData() {
        if (mBundle != null) {
            typeName = mBundle.getString("typeName");
        }

        // Both requests use the same callback and are told apart by reqType in onSuccessCallBack.
        protocol.getFilterType(callBackWealth(false, false));
        getCaseRecord(true);


        tvPagetitle.setText("全国");
        tvPagetitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_location, 0, R.drawable.icon_right, 0);

        toolbar.setBackground(null); //取消Toolbar背景颜色

        imageRight.setVisibility(View.VISIBLE);
        imageRight.setImageDrawable(getResources().getDrawable(R.drawable.app_btn_shaixuan));

        // Starts with no data; the first list response fills it through setNewData.
        adapter = new NewCancastAdapter(mContext, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh is handled here, but paging comes from the adapter's load-more listener
        // instead of this layout.
        swiperefreshlayout.setDelegate(this);
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));

        // Entries offered by the city picker; onPick maps the "全国" entry to an empty area, which
        // means no city filter.
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("全国", "全国", "111111111"));
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));

        // 当adapter数据为空时显示的布局
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View defaultEmptyView = layoutInflater.inflate(R.layout.empty_view, null, false);
        adapter.setEmptyView(defaultEmptyView);
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        backBar = (ImageView) findViewById(R.id.back_bar);
        tvPagetitle = (TextView) findViewById(R.id.tv_pagetitle);
        imageRight = (ImageView) findViewById(R.id.imageRight);
        tvDefaultSort = (TextView) findViewById(R.id.tvDefaultSort);
        tvProductTime = (TextView) findViewById(R.id.tvProductTime);
        tvBuySum = (TextView) findViewById(R.id.tvBuySum);
        tvYield = (TextView) findViewById(R.id.tvYield);
        swiperefreshlayout = (BGARefreshLayout) findViewById(R.id.swiperefreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // reqType 161 is the list response that getCaseRecord and the default sort request ask
        // for.
        if (reqType == 161) {
            NewCancastBean bean = JsonUtils.getParseJsonToBean(data, NewCancastBean.class);
            // For example, pageCount 1 turns load-more off, while pageCount 3 turns it on and
            // registers this activity as the load-more listener.
            if (bean.getPageCount() > 1) { //如果数据有两页或以上
                adapter.setEnableLoadMore(true);
                adapter.setOnLoadMoreListener(this, recyclerView);
            } else { //只有一页的
                adapter.setEnableLoadMore(false);
            }

            // page is read here as it was when the request was sent, so a refresh (page 1)
            // replaces the list and any later page is appended.
            if (page == 1) {
                adapter.setNewData(bean.getList());
            } else {
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();
                // loadMoreEnd is reached once page reaches pageCount. For example, with pageCount 3
                // it fires when page 3 has been requested and answered.
                if (bean.getPageCount() <= page) {//加载完毕了没数据了
                    adapter.loadMoreEnd();
                }
            }
            adapter.notifyDataSetChanged();
        } else if (reqType == 189) {
            filterInfoBean = JsonUtils.getParseJsonToBean(data, FilterInfoBean.class);
        }

    }


    /**
     * refresh true restarts at page 1, and false moves on to the next page. The request then takes
     * all criteria from the fields, with the constant 10 and page as its last two arguments.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        protocol.getNewCancastList(callBackWealth(false, false), productSort, getUserID(),
                typeName, area, sort, currency, productTime, ranks, price, breakEven, 10, page);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar:
                finish();
                break;
            case R.id.tvDefaultSort: //默认排序
                // Highlights the default header in the accent colour, greys the other three, and
                // shows the neutral icon on the sortable columns.
                tvDefaultSort.setTextColor(Color.parseColor("#fec000"));
                tvProductTime.setTextColor(Color.parseColor("#666666"));
                tvBuySum.setTextColor(Color.parseColor("#666666"));
                tvYield.setTextColor(Color.parseColor("#666666"));

                tvProductTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shaixuan_wu, 0);
                tvBuySum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shaixuan_wu, 0);
                tvYield.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shaixuan_wu, 0);

                isClickProductTime = false;
                isClickBuySum = false;
                isClickYield = false;
                productSort = "3";
                sort = 0;

                // The request is sent for any city. It passes the cleared filter values and page 1
                // directly because the filter fields are only cleared after this call. The page
                // field is reset here so the response replaces the list.
                page = 1;
                protocol.getNewCancastList(callBackWealth(false, false), productSort, getUserID(), typeName, area, 0, "", "", 0, "", "", 10, 1);

                currency = "";
                productTime = "";
                price = "";
                breakEven = "";
                ranks = 0;
                break;
            case R.id.tvProductTime: //按项目期限排序

                // Example: the first tap shows the up icon and sends sort 1, the second shows the
                // down icon and sends sort 0, and a third sends sort 1 again. Tapping another
                // column first clears this column's flag, so the next tap here starts again at
                // sort 1.
                tvProductTime.setTextColor(Color.parseColor("#fec000"));
                tvDefaultSort.setTextColor(Color.parseColor("#666666"));
                tvBuySum.setTextColor(Color.parseColor("#666666"));
                tvYield.setTextColor(Color.parseColor("#666666"));

                productSort = "0";
                if (!isClickProductTime) {
                    tvProductTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shaixuan_shang, 0);
                    sort = 1;
                } else {
                    tvProductTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shaixuan_xia, 0);
                    sort = 0;
                }
                isClickProductTime = !isClickProductTime;
                isClickBuySum = false;
                isClickYield = false;

                tvBuySum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shaixuan_wu, 0);
                tvYield.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shaixuan_wu, 0);


                // Starts again from page 1 so that the new order replaces the list instead of
                // being appended to it.
                getCaseRecord(true);
                break;
            case R.id.tvBuySum: //按购买起点金额等级排序

                // Same toggle as the product time case, applied to the buy sum column with
                // productSort "1".
                tvBuySum.setTextColor(Color.parseColor("#fec000"));
                tvProductTime.setTextColor(Color.parseColor("#666666"));
                tvDefaultSort.setTextColor(Color.parseColor("#666666"));
                tvYield.setTextColor(Color.parseColor("#666666"));

                productSort = "1";
                if (!isClickBuySum) {
                    tvBuySum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shaixuan_shang, 0);
                    sort = 1;
                } else {
                    tvBuySum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shaixuan_xia, 0);
                    sort = 0;
                }
                isClickBuySum = !isClickBuySum;
                isClickProductTime = false;
                isClickYield = false;

                tvProductTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shaixuan_wu, 0);
                tvYield.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shaixuan_wu, 0);

                getCaseRecord(true);
                break;
            case R.id.tvYield: //按收益等级排序

                // Same toggle as the product time case, applied to the yield column with
                // productSort "2".
                tvYield.setTextColor(Color.parseColor("#fec000"));
                tvProductTime.setTextColor(Color.parseColor("#666666"));
                tvBuySum.setTextColor(Color.parseColor("#666666"));
                tvDefaultSort.setTextColor(Color.parseColor("#666666"));

                productSort = "2";
                if (!isClickYield) {
                    tvYield.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shaixuan_shang, 0);
                    sort = 1;
                } else {
                    tvYield.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shaixuan_xia, 0);
                    sort = 0;
                }
                isClickYield = !isClickYield;
                isClickProductTime = false;
                isClickBuySum = false;

                tvProductTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shaixuan_wu, 0);
                tvBuySum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shaixuan_wu, 0);

                getCaseRecord(true);
                break;
            case R.id.tv_pagetitle: //城市选择
                // Opens the city picker with the hot city list. Picking a city sends a fresh page
                // 1 request.
                CityPicker.from(this) //activity或者fragment
                        .enableAnimation(true)  //启用动画效果
                        .setAnimationStyle(R.style.CustomAnim)
                        .setLocatedCity(null)  // 设置默认定位
                        .setHotCities(hotCities) //设置热门城市
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                // "全国" clears the area so the request is not limited to one city,
                                // and any other name is sent as the area.
                                if (TextUtils.equals(data.getName(), "全国")) {
                                    area = "";
                                    getCaseRecord(true);
                                } else {
                                    area = data.getName();
                                    getCaseRecord(true);
                                }
                                // The title shows the picked name, including "全国".
                                tvPagetitle.setText(data.getName());
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onLocate() {
                                //开始定位，这里模拟一下定位
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        CityPicker.from(NewCancastListActivity.this).locateComplete(new LocatedCity("全国", "", "111111111"), 132);
                                    }
                                }, 1000);
                            }
                        })
                        .show();
                break;
            case R.id.imageRight: //筛选

                if (null == filterDialog) {
                    filterDialog = new FilterDialog(this);
                }

                // Set again on every tap, so the callbacks always write to this activity's fields.
                filterDialog.setConfirmListener(new FilterDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String sort, String currency, String prodDay, String profitRank, String prodMin, String minPurchase) {

                        // The dialog's sort argument is only logged; the sort field stays as set
                        // by the header buttons.
                        LogUtils.e(sort + "--" + currency + "--" + prodDay + "--" + profitRank + "--" + prodMin + "--" + minPurchase);

                        NewCancastListActivity.this.currency = currency;
                        NewCancastListActivity.this.productTime = prodDay;
                        // ranks is only overwritten when a rank is given, so an empty rank keeps
                        // the previous value.
                        if (!TextUtils.isEmpty(profitRank)) {
                            NewCancastListActivity.this.ranks = Integer.parseInt(profitRank);
                        }
                        NewCancastListActivity.this.price = prodMin;
                        NewCancastListActivity.this.breakEven = minPurchase;

                        // Sends a page 1 request with the new filter values, keeping the current
                        // column sort and area.
                        getCaseRecord(true);
                    }

                    @Override
                    public void onResetClick() {
                        NewCancastListActivity.this.tvDefaultSort.setTextColor(Color.parseColor("#fec000"));
                        NewCancastListActivity.this.tvProductTime.setTextColor(Color.parseColor("#666666"));
                        NewCancastListActivity.this.tvBuySum.setTextColor(Color.parseColor("#666666"));
                        NewCancastListActivity.this.tvYield.setTextColor(Color.parseColor("#666666"));

                        NewCancastListActivity.this.tvProductTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shaixuan_wu, 0);
                        NewCancastListActivity.this.tvBuySum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shaixuan_wu, 0);
                        NewCancastListActivity.this.tvYield.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shaixuan_wu, 0);

                        NewCancastListActivity.this.isClickProductTime = false;
                        NewCancastListActivity.this.isClickBuySum = false;
                        NewCancastListActivity.this.isClickYield = false;
                        NewCancastListActivity.this.productSort = "3";
                        NewCancastListActivity.this.sort = 0;

                        NewCancastListActivity.this.currency = "";
                        NewCancastListActivity.this.productTime = "";
                        NewCancastListActivity.this.price = "";
                        NewCancastListActivity.this.breakEven = "";
                        NewCancastListActivity.this.ranks = 0;
                    }
                });
                // 筛选条件尚未加载成功时不弹出
                if (filterInfoBean != null) {
                    // generateDates supplies the dialog's options from the loaded filter info.
                    filterDialog.show(filterInfoBean.generateDates());
                }
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reloads from page 1, replacing the list.
        getCaseRecord(true);
        // The refresh indicator is closed after one second whether or not the response has
        // arrived; the null check guards the view reference.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(swiperefreshlayout != null){
                    swiperefreshlayout.endRefreshing();
                }
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves this layout's own load-more unused, since paging is driven by the
        // adapter.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter near the end of the list and moves page forward by one before
        // requesting.
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Undoes the page step made by a failed load-more, so a retry asks for the same page. For
        // example, if page 3 fails, page goes back to 2 and the next load-more requests 3 again. A
        // failed page 1 request leaves page unchanged.
        if (reqType == 161 && page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback as onFailCallBack, for requests that end in an error rather than a failure
        // message.
        if (reqType == 161 && page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }
}
