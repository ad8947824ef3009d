/*
 * Lists course albums in a two-column grid, ten per page from CommonProtocol.getClassical under
 * request type 189, sorted by the selected tab and filtered by typeId. onCreateView inflates the
 * layout, registers with EventBus and calls initView, which builds the tabs, grid and adapter and
 * requests page 1. The page field links the steps: getCaseRecord sets it, onSuccessCallBack reads
 * it to choose between replacing and appending rows, and the fail and error callbacks step it back
 * after a failed load-more. A String posted on the EventBus replaces typeId and reloads the list,
 * and tapping a card opens AlbumDetailActivity with the album id and user id.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.lornerix.wealth.model.bean.ClassicalBean;
import com.lornerix.wealth.ui.activity.AlbumDetailActivity;
import com.lornerix.wealth.ui.adapter.WealthClassicalAdapter;
import com.lornerix.wealth.utils.DensityUtil;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.view.DefineBAGRefreshView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WealthClassicalFragment extends BaseFragmentButter implements
        BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate{

    private View rootView;
    ArrayList<ClassicalBean.ListBean> list = new ArrayList<>();
    private RecyclerView recyclerView;
    private WealthClassicalAdapter adapter;
    private BGARefreshLayout swiperefreshlayout;
    private Handler handler;
    private boolean refresh;
    private TabLayout tabSelect;
    private String type;
    private int page = 1;
    private CommonProtocol protocol;
    private TextView tvEmpty;
    /**
     * Type filter sent with every request; it starts empty and is replaced by any String posted on
     * the default EventBus.
     */
    private String typeId = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_weclth_classroom,null);
        EventBus.getDefault().register(this);
        initView();
        return rootView;
    }

    public void initView() {
        protocol = new CommonProtocol();
        handler = new Handler();
        swiperefreshlayout = (BGARefreshLayout)rootView.findViewById(R.id.swiperefreshlayout);
        recyclerView = (RecyclerView)rootView.findViewById(R.id.recyclerView);
        tabSelect =(TabLayout)rootView. findViewById(R.id.tabLayout);
        tvEmpty = (TextView)rootView.findViewById(R.id.tv_empty);
        // The tabs must exist before getCaseRecord runs, because it reads the selected tab's tag;
        // TabLayout selects the first tab added, and the listener is attached afterwards, so that
        // selection sends no request.
        initTabs();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new WealthClassicalAdapter(mContext, null);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration());


        // The first request, for page 1 of the first tab.
        getCaseRecord(true);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassicalBean.ListBean listBean =
                        (ClassicalBean.ListBean) adapter.getData().get(position);
                String id = listBean.getId();
                String userID = getUserID();
                Log.e("TAG", id + "   userID: " + userID);
                Intent intent = new Intent(mContext, AlbumDetailActivity.class);
                // A null user id becomes an empty string, so the extra is always a non-null
                // String.
                if(userID == null)
                    userID = "";
                intent.putExtra("id", id);
                intent.putExtra("userID", userID);
                startActivity(intent);
            }
        });

    }

    /**
     * Splits a 10dp gap between the two columns: an item at an even position (0, 2, …) gets 5dp on
     * its right and one at an odd position (1, 3, …) gets 5dp on its left, which matches the
     * columns when each item spans one column.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            int i = parent.getChildLayoutPosition(view);
            if (i % 2 ==0){
                outRect.right = DensityUtil.dip2px(mContext,5);
            }else {
                outRect.left = DensityUtil.dip2px(mContext,5);
            }
        }
    }

    private void initTabs() {
        // The tags "1", "2" and "3" are sent as the sort type; the text is only the shown label.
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

        // Pull-to-refresh calls back into this fragment; loading more is handled by the adapter
        // instead.
        swiperefreshlayout.setDelegate(this);
        swiperefreshlayout.setRefreshViewHolder
                (new DefineBAGRefreshView(mContext, false, true));
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if(reqType == 189){
            ClassicalBean bean = JsonUtils.getParseJsonToBean
                    (data, ClassicalBean.class);
            // Load-more is switched on once a response reports more than one page and is not
            // switched off again here.
            if(bean.getPageCount()>1){
                //设置自动加载功能,设置事件监听器
                adapter.setEnableLoadMore(true);
                adapter.setOnLoadMoreListener(WealthClassicalFragment.this,recyclerView);
            }
            // Page 1 replaces the rows or shows tvEmpty; a later page is appended, and an empty
            // later page ends paging.
            if(page == 1) {
                if(bean.getList().size() == 0){
                    tvEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else{
                    tvEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setNewData(bean.getList());
                }
            }else{
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();
                if(bean.getList().size() == 0){
                    adapter.loadMoreEnd();
                }
            }
            adapter.notifyDataSetChanged();

        }
    }



    /**
     * Any String posted on the default EventBus ends up here, becomes the type filter and reloads
     * page 1 of the selected tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypeEvent(String event) {
          typeId = event;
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
     * fails, page goes back to 2 and the next load-more sends 3 again. A failed page 1 leaves page
     * unchanged.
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
     * The sort type is read from the selected tab on each call, so it always matches the tab; each
     * page holds ten items.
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
        protocol.getClassical(callBackWealth(false, false),type,typeId,10,page);
    }
    /**
     * Reloads page 1 with the type used by the last request; the spinner is closed after a fixed
     * 1000 ms delay, not when the response arrives, and because page is 1 the response replaces
     * the rows.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        protocol.getClassical(callBackWealth(false, false),type,typeId,10,1);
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
