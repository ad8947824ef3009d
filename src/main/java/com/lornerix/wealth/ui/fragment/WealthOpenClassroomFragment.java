/*
 * Shows a paged list of open courses, filtered by one of three tabs and by a type id that arrives
 * as a String over EventBus. Every request goes through getCaseRecord, which resets or advances
 * the page, reads the selected tab's tag and asks CommonProtocol for 10 items. Replies with
 * request type 189 land in onSuccessCallBack, where page 1 replaces the adapter data and later
 * pages are appended, while the fail and error callbacks undo a page advance. Pull-to-refresh asks
 * for page 1 again using the stored tab type.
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
import com.lornerix.wealth.ui.activity.AlbumDetailActivity;
import com.lornerix.wealth.ui.adapter.WealthClassroomListAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.view.DefineBAGRefreshView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WealthOpenClassroomFragment extends BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout swiperefreshlayout;
    private RecyclerView recyclerView;
    ArrayList<WealthClassroomListBean.ListBean> list = new ArrayList<>() ;
    private View rootView;
    private WealthClassroomListAdapter adapter;
    private TabLayout tabSelect;
    private CommonProtocol protocol;
    private Handler handler;
    /**
     * Page of the latest request, starting at 1; a load-more raises it before the request and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    private TextView tvEmpty;
    /**
     * Tag of the tab that was selected at the last getCaseRecord call ("1", "2" or "3");
     * pull-to-refresh sends it again.
     */
    private String type;
    private boolean refresh;
    /**
     * Empty until a String event arrives; it is sent with every course request, so a new event
     * filters all later pages.
     */
    private String typeId = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_weclth_classroom, null);
        // Paired with the unregister in onDestroy; while registered, String events reach
        // onTypeEvent.
        EventBus.getDefault().register(this);
        // initView looks its views up in rootView, so it has to run after the inflate above.
        initView();
        return rootView;
    }

    public void initView() {
        protocol = new CommonProtocol();

        handler = new Handler();
        swiperefreshlayout = (BGARefreshLayout) rootView.findViewById(R.id.swiperefreshlayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        tabSelect = (TabLayout) rootView.findViewById(R.id.tabLayout);
        tvEmpty = (TextView) rootView.findViewById(R.id.tv_empty);
        // Tabs must exist before getCaseRecord reads the selected tab's tag; the first tab added
        // to an empty TabLayout becomes selected, so the initial load uses tag "1".
        initTabs();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; the first page reply fills it through setNewData.
        adapter = new WealthClassroomListAdapter(mContext, null);
        recyclerView.setAdapter(adapter);

        getCaseRecord(true);

        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View v, int position) -> {
            // The item is read from the adapter's current data, which refreshes replace and
            // load-more extends, so the position matches what is on screen.
            WealthClassroomListBean.ListBean listBean = (WealthClassroomListBean.ListBean) adapter.getData().get(position);
            String id = listBean.getId();
            String userID = getUserID();
            Log.e("TAG", id + "   userID: "+userID );
            Intent intent = new Intent(mContext, AlbumDetailActivity.class);
            intent.putExtra("id",id);
            // A null user id is replaced with an empty string so the activity always receives a
            // String extra.
            intent.putExtra("userID",userID == null ? "" : userID);
            startActivity(intent);
        });
        swiperefreshlayout.setDelegate(this);
        setBgaRefreshLayout();
    }

    /**
     * 设置头部
     */
    private void setBgaRefreshLayout() {
        // 设置下拉刷新和上拉加载更多的风格
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));
    }

    private void initTabs() {
        // The tag, not the tab text, is what gets sent as the type parameter of the request.
        tabSelect.addTab(tabSelect.newTab().setTag("1").setText("最新课程"));
        tabSelect.addTab(tabSelect.newTab().setTag("2").setText("观众最多"));
        tabSelect.addTab(tabSelect.newTab().setTag("3").setText("收藏最多"));
        tabSelect.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs reloads from page 1; unselect and reselect trigger nothing.
                getCaseRecord(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypeEvent(String str) {
        // Any String posted on the default bus becomes the type filter, and the list reloads from
        // page 1 on the main thread.
        typeId = str;
        getCaseRecord(true);
    }

    @Override
    public void onSuccessCallBack(int requestType, String json) {
        super.onSuccessCallBack(requestType, json);
            if (requestType == 189) {
            WealthClassroomListBean bean = JsonUtils.getParseJsonToBean(json, WealthClassroomListBean.class);
            // Load-more is only switched on when the server reports more than one page; nothing
            // here switches it off again for later replies.
            if (bean.getPageCount() > 1) {
                adapter.setEnableLoadMore(true);
                adapter.setOnLoadMoreListener(this, recyclerView);
            }
            // For example, a page-1 reply with 0 items shows tvEmpty and hides the list, and one
            // with 10 items hides tvEmpty and replaces the list.
            if (page == 1) {
                if (bean.getList().size() == 0){
                    tvEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else {
                    tvEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setNewData(bean.getList());
                }
            } else {
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();
                // An empty later page marks the end, e.g. page 4 returning 0 items stops further
                // load-more requests.
                if (bean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter calls this near the end of the list; false makes getCaseRecord advance the
        // page.
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Undoing the increment makes the next load-more ask for the same page again, e.g. failing
        // on page 3 sets page back to 2; a failed page-1 request leaves the shown list as it is.
        if (reqType == 189 && page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 189 && page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            this.refresh = true;
        } else {
            page ++;
            this.refresh = false;
        }
        // getTabAt is given the selected position, so the tag always matches the tab the user
        // sees.
        type = tabSelect.getTabAt(tabSelect.getSelectedTabPosition()).getTag().toString();
        protocol.getOpenCourse(callBackWealth(false, false), type, typeId, 10, page);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Requests page 1 with the type stored by the last getCaseRecord call, and resets the
        // page field so the reply replaces the list.
        page = 1;
        protocol.getOpenCourse(callBackWealth(false, false), type, typeId, 10, 1);
        // The refresh header closes after a fixed 1000 ms, whether or not the reply has arrived.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swiperefreshlayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps BGARefreshLayout from starting its own load-more; paging is driven
        // by the adapter's onLoadMoreRequested instead.
        return false;
    }
}
