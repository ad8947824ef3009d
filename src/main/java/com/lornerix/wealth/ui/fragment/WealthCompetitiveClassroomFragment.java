/*
 * Lists course albums in a single-column list, ten per page from CommonProtocol.getCompetitive
 * under request type 189, filtered by the selected sort tab, typeId and price. onCreateView
 * inflates the layout, registers with EventBus and calls initView, which builds the tabs, list and
 * adapter and requests page 1. getCaseRecord sets the shared page field before each request,
 * onSuccessCallBack reads it to replace or append rows, and the fail and error callbacks step it
 * back after a failed load-more. An AlbumTypeEvent sets both typeId and price and reloads, and
 * tapping a row opens AlbumDetailActivity with the album id and user id.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.WealthClassroomListBean;
import com.lornerix.wealth.model.event.AlbumTypeEvent;
import com.lornerix.wealth.ui.activity.AlbumDetailActivity;
import com.lornerix.wealth.ui.adapter.WealthClassroomListAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.view.DefineBAGRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WealthCompetitiveClassroomFragment extends BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private View rootView;
    ArrayList<WealthClassroomListBean.ListBean> list = new ArrayList<>();
    private RecyclerView recyclerView;
    private WealthClassroomListAdapter adapter;
    private BGARefreshLayout swiperefreshlayout;
    private Handler handler;
    private boolean refresh;
    private TabLayout tabSelect;
    private String type;
    private int page = 1;
    private CommonProtocol protocol;
    private TextView tvEmpty;
    /**
     * Holds the list from the latest type 189 response, the same object that is then handed to
     * setNewData or addData.
     */
    private List<WealthClassroomListBean.ListBean> wealthClassroomLists;
    private String typeId = "";
    /**
     * Price filter sent by getCaseRecord; it starts empty and is set by each AlbumTypeEvent.
     */
    private String price = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_weclth_classroom, null);
        EventBus.getDefault().register(this);
        initView();
        initListener();
        return rootView;
    }

    private void initListener() {
    }

    public void initView() {
        protocol = new CommonProtocol();
        handler = new Handler();
        swiperefreshlayout = (BGARefreshLayout) rootView.findViewById(R.id.swiperefreshlayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        tabSelect = (TabLayout) rootView.findViewById(R.id.tabLayout);
        tvEmpty = (TextView) rootView.findViewById(R.id.tv_empty);
        // The tabs must exist before the first getCaseRecord, which reads the selected tab's tag;
        // the listener is attached after the first tab is selected automatically, so that
        // selection sends no request.
        initTabs();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WealthClassroomListAdapter(mContext, null);
        recyclerView.setAdapter(adapter);
        // The first request, for page 1 of the first tab with empty filters.
        getCaseRecord(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WealthClassroomListBean.ListBean listBean =
                        (WealthClassroomListBean.ListBean) adapter.getData().get(position);
                String id = listBean.getId();
                String userID = getUserID();
                Log.e("TAG", id + "   userID: " + userID);
                Intent intent = new Intent(mContext, AlbumDetailActivity.class);
                intent.putExtra("id", id);
                // A null user id becomes an empty string, so the extra is always a non-null
                // String.
                if(userID == null)
                    userID = "";
                intent.putExtra("userID", userID);
                startActivity(intent);
            }
        });
    }

    private void initTabs() {
        tabSelect.addTab(tabSelect.newTab().setTag("1").setText("最新课程"));
        tabSelect.addTab(tabSelect.newTab().setTag("2").setText("观众最多"));
        tabSelect.addTab(tabSelect.newTab().setTag("3").setText("收藏最多"));
        tabSelect.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getCaseRecord(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        swiperefreshlayout.setDelegate(this);
        setBgaRefreshLayout();
    }

    /**
     * Installs the custom header that pull-to-refresh shows while refreshing.
     */
    private void setBgaRefreshLayout() {
        swiperefreshlayout.setRefreshViewHolder
                (new DefineBAGRefreshView(mContext, false, true));
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 189) {
            WealthClassroomListBean bean = JsonUtils.getParseJsonToBean
                    (data, WealthClassroomListBean.class);
            wealthClassroomLists = bean.getList();
            // Load-more is switched on once a response reports more than one page and is not
            // switched off again here.
            if (bean.getPageCount() > 1) {
                //设置自动加载功能,设置事件监听器
                adapter.setEnableLoadMore(true);
                adapter.setOnLoadMoreListener(WealthCompetitiveClassroomFragment.this, recyclerView);
            }
            // Page 1 replaces the rows or shows tvEmpty; for example, an empty page 2 is appended
            // as nothing and then loadMoreEnd stops further requests.
            if (page == 1) {
                if (wealthClassroomLists.size() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setNewData(wealthClassroomLists);
                }
            } else {
                adapter.addData(wealthClassroomLists);
                adapter.loadMoreComplete();
                if (wealthClassroomLists.size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    /**
     * Both filters are taken from the event and the list reloads from page 1 of the selected tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypeEvent(AlbumTypeEvent event) {
        typeId = event.getTypeId();
        price = event.getPrice();
        getCaseRecord(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    /**
     * A failed load-more undoes the page increment, so the retry asks for the same page: if page 3
     * fails, page goes back to 2 and the next load-more sends 3 again.
     */
    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        if (reqType == 189 && page > 1) {
            page -= 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 189 && page > 1) {
            page -= 1;
            adapter.loadMoreFail();
        }
    }

    /**
     * The sort type is read from the selected tab on each call, and the current typeId and price
     * are sent along with a page size of ten.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            this.refresh = true;
        } else {
            page += 1;
            this.refresh = false;
        }
        type = tabSelect.getTabAt(tabSelect.getSelectedTabPosition()).getTag().toString();
        protocol.getCompetitive(callBackWealth(false, false),type,typeId,price,10,page);
    }

    /**
     * Reloads page 1 with the last type and typeId but sends an empty price rather than the price
     * field; the spinner is closed after a fixed 1000 ms delay, not when the response arrives.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        protocol.getCompetitive(callBackWealth(false, false),type,typeId,"",10,1);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swiperefreshlayout.endRefreshing();
            }
        }, 1000);
    }

    /**
     * Returning false means the refresh layout runs no loading-more of its own; paging goes
     * through the adapter.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
