/*
 * Shows the user's commission totals above a paged list of distribution orders. onCreateView binds
 * the views and builds the adapter, then initData sends an account request and a first order-page
 * request. Both replies return through onSuccessCallBack, which tells them apart by request type.
 * The page field holds the last page asked for. Load-more raises it before the request, failed
 * replies roll it back, and pull-to-refresh resets it to 1 so the next reply replaces rows instead
 * of appending them.
 */
package com.lornerix.wealth.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.DistributionAccountBean;
import com.lornerix.wealth.model.bean.DistributionOrederBean;
import com.lornerix.wealth.ui.activity.WebViewTypeOneActivity;
import com.lornerix.wealth.ui.adapter.MineCommissionAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;

import java.util.List;

public class MineCommissionFragment extends BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.swiperefreshlayout)
    BGARefreshLayout swiperefreshlayout;
    private View rootView;
    private RecyclerView recyclerView;
    private MineCommissionAdapter mineCommissionAdapter;
    private TextView tvTodayGold;
    private TextView tvAllGold;
    private CommonProtocol protocol = new CommonProtocol();
    @Bind(R.id.tv_rule)
    TextView tvRule;
    /**
     * One-based page number of the most recent order request, read by onSuccessCallBack to choose
     * between replacing and appending.
     */
    private int page = 1;
    /**
     * Created in initView on the thread running onCreateView, and used only to end the refresh
     * animation after a delay.
     */
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine_commission, null);
        // Binding must come before initView, because initView calls setDelegate on
        // swiperefreshlayout, a field that only the binder fills.
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 246) {// 分销账户信息接口
            DistributionAccountBean distributionAccountBean = JsonUtils.getParseJsonToBean(data, DistributionAccountBean.class);
            tvTodayGold.setText(distributionAccountBean.getTodayAccount());
            tvAllGold.setText(distributionAccountBean.getTotalAccount());
        } else if (reqType == 247) {
            // Replies with type 247 are parsed as one page of order rows plus a page count.
            DistributionOrederBean distributionOrederBean = JsonUtils.getParseJsonToBean(data, DistributionOrederBean.class);
            List<DistributionOrederBean.ListBean> list = distributionOrederBean.getList();
            // The check runs on every order reply, later pages included, and the listener it
            // attaches makes the adapter call onLoadMoreRequested when the list is scrolled to its
            // end.
            if (distributionOrederBean.getPageCount() > 1) {//大于1页才允许
                mineCommissionAdapter.setEnableLoadMore(true);            //允许加载更多
                mineCommissionAdapter.setOnLoadMoreListener(this, recyclerView);
            }
            // Page 1 covers the first load and every refresh: a non-empty list replaces all
            // adapter rows, and an empty list changes nothing here.
            if (page == 1) {
                if (list.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    mineCommissionAdapter.setNewData(list);
                }
            } else {
                mineCommissionAdapter.addData(list);
                mineCommissionAdapter.loadMoreComplete();// 这里也要调一下complete;
                // An empty later page marks the end of the data, so if page 3 comes back with no
                // rows, loadMoreEnd stops further load-more calls.
                if (distributionOrederBean.getList().size() == 0) {
                    mineCommissionAdapter.loadMoreEnd();
                }
            }
        }
    }


    private void initData() {
        // Fires at the same time as the first order request, so the two replies may arrive in
        // either order.
        protocol.getDistributionAccount(callBackWealth(false, false), getUserID());// 分销账户信息
        getCaseRecord(page);
    }

    /**
     * 分销订单记录
     */
    private void getCaseRecord(int page) {
        // Asks for 10 rows per page.
        protocol.getDistributionOrder(callBackWealth(false, false), getUserID(), 10, page);
    }

    private void initView() {
        handler = new Handler();
        tvTodayGold = (TextView) rootView.findViewById(R.id.tvTodayGold);
        tvAllGold = (TextView) rootView.findViewById(R.id.tvAllGold);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // The adapter starts with no data, and rows arrive only through setNewData or addData in
        // onSuccessCallBack.
        mineCommissionAdapter = new MineCommissionAdapter(mContext, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mineCommissionAdapter.bindToRecyclerView(recyclerView);

        // The empty view is inflated without a parent so the adapter can attach it itself.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null, false);
        TextView tvEmptyView = (TextView) emptyView.findViewById(R.id.tvEmptyView);
        tvEmptyView.setText("您目前还没有分销订单");
        tvEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_empty, 0, 0);
        mineCommissionAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(mineCommissionAdapter);
        // 设置下拉刷新
        swiperefreshlayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment makes the page field match the page being requested, so from page 1 the
        // request is for page 2, and a failed reply undoes the step.
        getCaseRecord(++page);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a load-more failure, where page is above 1, rolls back; a failed first page leaves
        // page at 1 and the adapter as it was.
        if (reqType == 247 && page > 1) {
            --page;
            mineCommissionAdapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 247 && page > 1) {
            --page;
            mineCommissionAdapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending endRefreshing post so it does not run after the view is gone, then
        // unbind clears the bound fields.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv_rule)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // A relative page path is passed under the key "url" for the web view screen to open.
        bundle.putString("url", "appEmbedPage/agreement.html?agreementName=fxzqgz");
        UIHelper.jumpTo(mContext, WebViewTypeOneActivity.class, bundle);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting page first makes the reply replace the list; the spinner stops after a fixed
        // 1000 ms, not when the reply arrives.
        page = 1;
        getCaseRecord(1);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                swiperefreshlayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means the layout starts no load-more of its own, so paging is driven
        // only by the adapter's listener.
        return false;
    }
}
