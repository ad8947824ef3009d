/*
 * Shows a paged list of promotional activities of one type, refreshed by pull-down and extended by
 * the adapter's load-more. initView builds the adapter and the refresh delegate, then requests
 * page 1 through CommonProtocol with a page size of 10. Responses for request type 25 arrive in
 * onSuccessCallBack: the first page replaces the data or shows the empty view, and later pages are
 * appended. The page field is shared by refresh, load-more and the failure callbacks. Tapping a
 * row's child view opens its link in WebViewTypeOneActivity, but only when a token is stored.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.lornerix.wealth.model.bean.MineActiveCenterBean;
import com.lornerix.wealth.ui.activity.WebViewTypeOneActivity;
import com.lornerix.wealth.ui.adapter.ActiveCenterListAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;

import java.util.List;

public class ActiveCenterFragment extends BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "ActiveCenterFragment";
    private Context context;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    @Bind(R.id.swiperefreshlayout)
    BGARefreshLayout swiperefreshlayout;
    private CommonProtocol protocol;
    private boolean refresh;

    private int adapterPosition;
    private ActiveCenterListAdapter adapter;
    /**
     * The 1-based number of the page last requested. onSuccessCallBack reads it to decide whether
     * to replace or append.
     */
    private int page = 1;
    private String type = "";

    /**
     * Stores the activity type in the arguments under the key "type".
     */
    public static ActiveCenterFragment newInstant(String type) {
        ActiveCenterFragment f = new ActiveCenterFragment();
        Bundle b = new Bundle();
        b.putString("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_active_center, container, false);

        ButterKnife.bind(this, rootView);
        context = getActivity();
        // Clears any padding the layout gives the list, so rows reach the edges.
        recycleview.setPadding(0, 0, 0, 0);
        initView();
        return rootView;
    }

    public void initView() {


        protocol = new CommonProtocol();
        // When mBundle is null, type keeps its default value.
        if (mBundle != null) {
            type = mBundle.getString("type");
        }
        // The adapter starts without data. setNewData fills it once the first page returns.
        adapter = new ActiveCenterListAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which includes every appended page.
                MineActiveCenterBean.ListBean listBean = ActiveCenterFragment.this.adapter.getData().get(position);

                Bundle bundle = new Bundle();
                bundle.putString("url", listBean.getLinkUrl());
                // Without a stored token the tap does nothing.
                if (SharedPreUtil.getIsHaveToken()) {
                    UIHelper.jumpTo(getContext(), WebViewTypeOneActivity.class, bundle);
                }
            }
        });


        swiperefreshlayout.setDelegate(this);
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));


        initData();
    }


    public void initData() {
        // Resetting page before the request makes the response replace the list instead of
        // appending to it.
        page = 1;
        getCaseRecord(1);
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
        // Removes the pending endRefreshing runnable, so it cannot run against swiperefreshlayout
        // after unbind has nulled it.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv_empty)
    public void onViewClicked() {
        // Tapping the empty view requests the first page again.
        getCaseRecord(1);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter advances before the request is sent. A failed call moves it back.
        getCaseRecord(++page);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // If page 3 fails, page drops back to 2, so the next load-more asks for 3 again. The page
        // > 1 guard keeps a first-page failure from pushing page to 0.
        if (reqType == 25 && page > 1) {
            --page;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 25 && page > 1) {
            --page;
            adapter.loadMoreFail();
        }
    }

    /**
     * Created when the fragment is constructed. It posts the delayed end of the refresh animation.
     */
    private Handler handler = new Handler();

    private void getCaseRecord(int page) {
        // Every request asks for 10 entries of the current type. Its result comes back through the
        // callbacks below with request type 25.
        protocol.getAppQDPromotionalActivityList(callBackWealth(false, false), type, 10, page);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 25) {
            MineActiveCenterBean bean = JsonUtils.getParseJsonToBean(data, MineActiveCenterBean.class);
            List<MineActiveCenterBean.ListBean> list = bean.getList();

            // Load-more is switched on only when there is more than one page, and it is not
            // switched off again here.
            if (bean.getPageCount() > 1) {
                adapter.setEnableLoadMore(true);
                adapter.setOnLoadMoreListener(this, recycleview);
            }
            // The branch follows the page field, not the response. After a pull-to-refresh sets
            // page to 1, the result replaces the list.
            if (page == 1) {
                if (list.size() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    recycleview.setVisibility(View.GONE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                    recycleview.setVisibility(View.VISIBLE);
                    adapter.setNewData(list);
                }
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
                // An empty later page marks load-more as finished, so no further pages are
                // requested.
                if (bean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        getCaseRecord(1);
        // The refresh indicator closes after a fixed 1000 ms, whether or not the request has
        // returned.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swiperefreshlayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout not to load more itself. Paging is left to the
        // adapter's load-more.
        return false;
    }

}
