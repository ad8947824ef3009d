/*
 * Lists the current user's products page by page through getNewestInvestment (request type 235),
 * opens a detail screen on tap and deletes a row after a long-press confirmation (request type
 * 236). The page field decides whether a 235 reply replaces or extends the adapter data, and it is
 * stepped back when a later page fails. The position field carries the long-pressed index from the
 * dialog to the 236 reply, where that row is removed. Pull-to-refresh restarts at page 1 and
 * closes its indicator after one second.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.DialogInterface;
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.FinancialProductBean;
import com.lornerix.wealth.ui.activity.NewInvestmentDetailActivity;
import com.lornerix.wealth.ui.adapter.MineFinancialProductAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;
import com.lornerix.wealth.view.dialog.CommonDialog;

import java.util.List;

public class FinancialProductFragment extends BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    private RecyclerView recyclerView;
    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler();
    private MineFinancialProductAdapter mineArticleAdapter;
    private View rootView;
    private CommonProtocol protocol = new CommonProtocol();
    /**
     * Replaced by every 235 reply, so it holds the most recently received page. Clicks, deletes
     * and the 236 handler index into the adapter data instead.
     */
    private List<FinancialProductBean.ListBean> list;
    /**
     * 1-based page of the latest 235 request, pre-incremented by load-more and reset to 1 by
     * refresh.
     */
    private int page = 1;
    BGARefreshLayout swiperefreshlayout;
    /**
     * Index of the row last long-pressed, read when the 236 reply arrives; a second long-press
     * before that reply overwrites it.
     */
    private int position;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine_article, null);
        // initView must run before initData, since the first reply writes into the adapter it
        // creates.
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onSuccessCallBack(int reqType, String url) {
        super.onSuccessCallBack(reqType, url);
        if (reqType == 235) {//最新投资
            FinancialProductBean mineArticleBean = JsonUtils.getParseJsonToBean(url, FinancialProductBean.class);
            list = mineArticleBean.getList();
            // Page 1 replaces the data. Later pages append, end the load-more spinner, and an
            // empty page ends paging.
            if (page == 1) {
                mineArticleAdapter.setNewData(list);
            } else {
                mineArticleAdapter.addData(list);
                mineArticleAdapter.loadMoreComplete();
                if (mineArticleBean.getList().size() == 0) {
                    mineArticleAdapter.loadMoreEnd();
                }
            }
        } else if (reqType == 236) {
            // Removes the row at the stored index and redraws the whole list, e.g. a long-press on
            // index 4 followed by confirm removes the fifth row once the 236 reply arrives.
            mineArticleAdapter.getData().remove(position);
            mineArticleAdapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        getCaseRecord(page);
    }

    private void initView() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        swiperefreshlayout = rootView.findViewById(R.id.swiperefreshlayout);
        mineArticleAdapter = new MineFinancialProductAdapter(mContext, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mineArticleAdapter);
        // Load-more is hooked up from the start; the adapter calls onLoadMoreRequested when the
        // end of the list is reached.
        mineArticleAdapter.setOnLoadMoreListener(this, recyclerView);
        mineArticleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int index) {
                switch (view.getId()) {
                    case R.id.content_cv:
                        Bundle bundle = new Bundle();
                        // Only taps on content_cv react, passing the tapped row's id as "id".
                        bundle.putString("id", mineArticleAdapter.getData().get(index).getId());
                        UIHelper.jumpTo(mContext, NewInvestmentDetailActivity.class, bundle);
                        break;
                }
            }
        });
        mineArticleAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, final int index) {
                switch (view.getId()) {
                    case R.id.content_cv:
                        // Stored for the 236 reply handler, which removes this index.
                        position = index;
                        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                        builder.setMessage("确定要删除该产品吗?");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The delete request sends the id of the row at the long-pressed
                                // index, read when the confirm button is pressed.
                                protocol.getAppMoneyProduct(callBackWealth(false, false), mineArticleAdapter.getData().get(index).getId());
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        CommonDialog commonDialog = builder.create();
                        // Tapping outside the dialog cancels it, and nothing is sent.
                        commonDialog.setCanceledOnTouchOutside(true);
                        commonDialog.show();

                        break;
                }
                // Returning true reports the long-press as consumed.
                return true;
            }
        });

        // The adapter shows this view while its data list is empty.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null, false);
        TextView tvEmptyView = emptyView.findViewById(R.id.tvEmptyView);
        tvEmptyView.setText("当前页面还没有内容呢");
        tvEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_empty, 0, 0);
        mineArticleAdapter.setEmptyView(emptyView);

        swiperefreshlayout.setDelegate(this);
        DefineBAGRefreshView defineBAGRefreshView = new DefineBAGRefreshView(mContext, false, true);
        swiperefreshlayout.setRefreshViewHolder(defineBAGRefreshView);
    }

    private void getCaseRecord(int page) {
        // Every request asks for 10 rows for the logged-in user's id.
        protocol.getNewestInvestment(callBackWealth(false, false), getUserID(),
                10, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increments page, e.g. from 2 to 3, before the request is sent.
        getCaseRecord(++page);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only load-more failures, with page above 1, are undone: page goes back by one and the
        // adapter shows its retry state.
        if (reqType == 235 && page > 1) {
            --page;
            mineArticleAdapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback as onFailCallBack, for requests that end in an error.
        if (reqType == 235 && page > 1) {
            --page;
            mineArticleAdapter.loadMoreFail();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh restarts at page 1, so the reply replaces the data.
        page = 1;
        getCaseRecord(page);
        // The indicator closes after a fixed 1000 ms, independent of when the reply arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swiperefreshlayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines the layout's own load-more; the adapter handles paging.
        return false;
    }
}
