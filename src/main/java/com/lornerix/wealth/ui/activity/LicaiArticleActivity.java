/*
 * Lists finance articles under the 我想理财 heading, with a header showing the user's risk test result
 * and a link to retake the test. The adapter is seeded from the cached 我想理财 list, so rows show
 * before the network answers; getCaseRecord then requests page 1. Each refresh response replaces
 * the list and rewrites that cache. Paging comes from the adapter's load-more, with page and
 * refresh2 shared between getCaseRecord and the callbacks, while pull-to-refresh only restarts at
 * page 1.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.CacheDataMain;
import com.lornerix.wealth.model.bean.ArticleBean;
import com.lornerix.wealth.model.bean.LicaiArticleListBean;
import com.lornerix.wealth.ui.adapter.ArticelCommonRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;

import java.util.List;

/**
 * 我想理财*文章
 */
public class LicaiArticleActivity extends BaseActivityB implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {


    private static final String TAG = "LicaiArticleActivity";

    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swiperefreshlayout)
    BGARefreshLayout swiperefreshlayout;
    private CommonProtocol mProtocol;
    private Context context;
    private ArticelCommonRecycleAdapter adapter;
    private String userId;
    private int page;
    TextView tvRiskType;
    TextView tvRetest;
    /**
     * Runs only the delayed end of the refresh animation; onDestroy removes its pending callbacks,
     * so that runnable cannot fire after the screen is gone.
     */
    private Handler handler = new Handler();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Looks the title view up directly rather than using the bound field, and does nothing when
     * the layout has no such view.
     */
    @Override
    protected void setPageTitle(String title) {
        TextView tvPagetitle = (TextView) findViewById(R.id.tv_pagetitle);
        if (tvPagetitle != null) {
            tvPagetitle.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licai_article);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);

        mProtocol = new CommonProtocol();
        // The cached entry's data string is parsed as LicaiArticleListBean, the same shape as the
        // reqType 215 response stored under this key.
        if (CacheDataMain.getHomeListData("我想理财") != null) {
            LicaiArticleListBean bean1 = JsonUtils.getParseJsonToBean(CacheDataMain.getHomeListData("我想理财").getData(), LicaiArticleListBean.class);
            List<ArticleBean> list = bean1.getList();
            adapter = new ArticelCommonRecycleAdapter(list, this);
        } else {
            adapter = new ArticelCommonRecycleAdapter(null, this);
        }
        recycleview.requestFocus();
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(adapter);
        adapter.setEnableLoadMore(false);
        // The header is inflated without a parent and added to the adapter, so it sits above the
        // articles; its two text views are found inside it, not in the activity layout.
        View headerView = LayoutInflater.from(this).inflate(R.layout.viewholder_licaiarticle_header, null, false);
        adapter.addHeaderView(headerView);
        tvRiskType = (TextView) headerView.findViewById(R.id.tv_risk_type);
        tvRetest = (TextView) headerView.findViewById(R.id.tv_retest);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleBean datas = (ArticleBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("contentId", datas.getContentID());
                UIHelper.jumpTo(mContext, ArticleDetailActivity.class, bundle);
                // After the detail screen is opened, the row is updated locally: the browse count
                // goes up by one and the viewed flag is set. The view is reported with "1" and the
                // content id, and notifyDataSetChanged redraws the row.
                datas.setBrowseVolume(datas.getBrowseVolume() + 1);
                datas.setLookColour(true);
                mProtocol.getQDAppColour(callBackWealth(false, false), getUserID(), "1", datas.getContentID());
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycleview);
        adapter.setEmptyView(R.layout.empty_view);
        // Keeps the risk header visible alongside the empty view when the list has no articles.
        adapter.setHeaderAndEmpty(true);
        setPageTitle("我想理财");
        userId = getUserID();
        getCaseRecord(true);
        tvRetest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.jumpTo(mContext, RiskTestActivity.class);
            }
        });

        swiperefreshlayout.setDelegate(this);
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));
    }

    private boolean refresh2;

    /**
     * page is 0 until the first refresh sets it to 1. Each load-more then asks for 2, 3 and so on,
     * 10 articles per page.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        mProtocol.getInvestInformation(callBackWealth(false, false), getUserID(), 10, page);
    }

    @OnClick(R.id.back_bar)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bar:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 215) {
            LicaiArticleListBean bean = JsonUtils.getParseJsonToBean(data, LicaiArticleListBean.class);
            List<ArticleBean> list = bean.getList();
            // The risk type text is refreshed from every page, not only the first.
            tvRiskType.setText(bean.getTestResult());
            recycleview.setVisibility(View.VISIBLE);
            if (refresh2) {
                adapter.setNewData(list);
                // Only refresh responses are cached, so the cache holds the raw first page and
                // never later ones.
                CacheDataMain.upDataHomeListData(data, "我想理财");
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
                // An empty page ends load-more; a non-empty page just completes it so the adapter
                // can ask again.
                if (bean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getCaseRecord(true);
        // The refresh indicator closes after a fixed 1000 ms, whether or not the reqType 215
        // response has arrived.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swiperefreshlayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines the refresh layout's own load-more, leaving paging to the
        // adapter.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // A failed load-more steps page back, so if page 3 fails the next attempt asks for page 3
        // again; a failed refresh leaves page at 1.
        if (reqType == 215 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 215 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }
}
