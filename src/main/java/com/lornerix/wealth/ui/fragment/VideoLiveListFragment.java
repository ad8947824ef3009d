/*
 * Shows a two-column grid of live and video entries, loaded page by page for one type, with six
 * type tabs, pull-to-refresh and load-more. onCreateView binds the views, registers on EventBus,
 * creates the protocol and sets up the grid. It then shows any cached first page for the current
 * typeId and requests page 1. Tab clicks, String type events, pull-down, load-more and
 * LiveDestroyEvent all request through protocol.getMicroStrategyShow after setting the shared
 * page, typeId and refresh2 fields. The reqType 190 success handler reads those fields to decide
 * whether to replace and cache the list or append to it, and the error handlers read them to undo
 * a failed load-more.
 */
package com.lornerix.wealth.ui.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.lornerix.wealth.gdbase.CacheDataMain;
import com.lornerix.wealth.model.bean.HomeListData;
import com.lornerix.wealth.model.bean.LiveListBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.event.LiveDestroyEvent;
import com.lornerix.wealth.model.event.SimpleListEvent;
import com.lornerix.wealth.ui.activity.LiveDetailActivity;
import com.lornerix.wealth.ui.activity.VideoWatchDetailActivity;
import com.lornerix.wealth.ui.adapter.VideoLiveListAdapter;
import com.lornerix.wealth.utils.DensityUtil;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.PhoneMachineMessageUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoLiveListFragment extends BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swiperefreshlayout)
    BGARefreshLayout swiperefreshlayout;
    @Bind(R.id.tv_live_tab1)
    TextView tvLiveTab1;
    @Bind(R.id.tv_live_tab2)
    TextView tvLiveTab2;
    @Bind(R.id.tv_live_tab3)
    TextView tvLiveTab3;
    @Bind(R.id.tv_live_tab4)
    TextView tvLiveTab4;
    @Bind(R.id.tv_live_tab5)
    TextView tvLiveTab5;
    @Bind(R.id.tv_live_tab6)
    TextView tvLiveTab6;

    /**
     * Pages are 1-based. A refresh, a tab click or a type event resets this to 1, load-more
     * increments it before the request, and a failed load-more steps it back.
     */
    private int page = 1;
    private List<LiveListBean.ListBean> list = new ArrayList<>();
    private VideoLiveListAdapter adapter;
    /**
     * Created in onCreateView before initData, which sends the first request through it.
     */
    private CommonProtocol protocol;
    //下拉刷新
    private boolean refresh2;
    /**
     * Sent with every request and appended to the cache key, so each type is cached separately.
     */
    private String typeId = "";
    private Handler handler;
    /**
     * Last parsed response; its pageCount decides when load-more stops.
     */
    private LiveListBean bean;
    /**
     * Filled by the sticky SimpleListEvent. Tab n reads entry n - 1 when clicked.
     */
    private List<SimpleBean> simpleList = new ArrayList<>();
    /**
     * Set after the first successful refresh; from then on initData skips the cached copy and
     * relies on the network response.
     */
    private boolean isSuccess = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the framework attaches the returned view to the container.
        View inflate = inflater.inflate(R.layout.fragment_live_list, null);
        // Fills the @Bind fields through the generated ViewBinder; initRV below uses recyclerView
        // and swiperefreshlayout, so binding must come first.
        ButterKnife.bind(this, inflate);

        // The view must be bound first, because the sticky SimpleListEvent is delivered during
        // registration and writes to the tab views. This is paired with unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        protocol = new CommonProtocol();

        // initRV must run before initData, because initData may call adapter.setNewData.
        initRV();//实例化recycler
        initData();//初始化数据
        return inflate;
    }

    private void initData() {
        // Reads the key that onSuccessCallBack writes, so this is the last successfully refreshed
        // page for this typeId.
        HomeListData homeData = CacheDataMain.getHomeListData("video_live" + typeId);
        String data = null;
        if (homeData != null) {
            data = homeData.getData();
            // Cached entries are shown only when the stored text is non-empty and no network
            // refresh has succeeded yet.
            if (data.length() > 0 && !isSuccess) {
                LiveListBean newsBean = JsonUtils.getParseJsonToBean(data, LiveListBean.class);
                List<LiveListBean.ListBean> list = newsBean.getList();
                adapter.setNewData(list);
            }
        }
        // The network request is sent whether or not the cache was shown, and its page 1 result
        // replaces the cached list.
        getCaseRecord(true);
    }

    /**
     * Sets page and refresh2 before sending, because the callbacks read both. Example: after page
     * 2 has loaded, a load-more sets page to 3 and refresh2 to false.
     */
    private void getCaseRecord(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        // Every request in this class uses the same arguments except typeId and page.
        protocol.getMicroStrategyShow(callBackWealth(false, false), "1", typeId, 10, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Fired by the adapter when the grid is scrolled to its end.
        getCaseRecord(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypeEvent(String typeId) {
        this.typeId = typeId;
        page = 1;
        protocol.getMicroStrategyShow(callBackWealth(false, false), "1", typeId, 10, page);
        // The success and failure handlers read refresh2, so it must be true by the time the
        // response is handled.
        refresh2 = true;
    }

    private void initRV() {
        handler = new Handler();
        // The two spans match SpaceItemDecoration, which splits items into columns by even and odd
        // position.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter starts with no data; entries come from the cache or from a response.
        adapter = new VideoLiveListAdapter(mContext, null);
        adapter.setEnableLoadMore(true);
        // Load-more is tied to recyclerView, so reaching the last row triggers
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        adapter.setEmptyView(R.layout.empty_view);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the item at the clicked position from the fragment's adapter field, the
                // same adapter that is passed in.
                LiveListBean.ListBean listBean = VideoLiveListFragment.this.adapter.getData().get(position);
                bundle.putString("instructorId", listBean.getInstructorId());
                bundle.putString("instructorName", listBean.getPetName());
                // The status must equal "直播中" and the CPU ABI string must contain "arm" to open
                // LiveDetailActivity. For example, that status on a device whose ABI lacks "arm"
                // opens VideoWatchDetailActivity.
                if (listBean.getRoomStatus().equals("直播中") && PhoneMachineMessageUtils.getCpuAbi().contains("arm")) {
                    UIHelper.jumpTo(mContext, LiveDetailActivity.class, bundle);
                } else {
                    UIHelper.jumpTo(mContext, VideoWatchDetailActivity.class, bundle);
                }
            }
        });
        // Pulling down calls onBGARefreshLayoutBeginRefreshing, which requests page 1.
        swiperefreshlayout.setDelegate(this);
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));
    }

    @Override
    public void onDestroy() {
        // Nothing beyond the base class is done here; EventBus and the views are released in
        // onDestroyView.
        super.onDestroy();
    }

    /**
     * Only reqType 190 is handled. On load-more, the end is signalled once pageCount <= page.
     * With pageCount 3, loading page 3 ends paging.
     */
    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 190) {
            // Kept in a field so the load-more branch can read pageCount.
            bean = JsonUtils.getParseJsonToBean(data, LiveListBean.class);
            List<LiveListBean.ListBean> list = bean.getList();
            // refresh2 is true for a pull-down, a tab click, a type event or the initial load, so
            // the list is replaced instead of extended.
            if (refresh2) {
                // swiperefreshlayout is null after ButterKnife.unbind, so a response arriving
                // after onDestroyView skips stopping the animation.
                if (swiperefreshlayout != null)
                    swiperefreshlayout.endRefreshing();
                adapter.setNewData(list);
                isSuccess = true;
                // Only refreshed first pages are cached, keyed by the typeId that was current when
                // the response arrived.
                CacheDataMain.upDataHomeListData(data, "video_live" + typeId);
                adapter.notifyDataSetChanged();
            } else {
                // A load-more response is appended, and the footer is then reset so the next
                // load-more can fire.
                adapter.addData(list);
                adapter.loadMoreComplete();
                if (bean.getPageCount() <= page)
                    adapter.loadMoreEnd();
            }
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down always restarts from page 1 for the current typeId.
        getCaseRecord(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the layout out of its own loading-more state; paging is driven by
        // the adapter's load-more instead.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveDestroy(LiveDestroyEvent event) {
        // When the event says the live screen was destroyed, page 1 is reloaded and the refresh
        // animation is shown.
        if (event.isDestroy()) {
            getCaseRecord(true);
            if (swiperefreshlayout != null)
                swiperefreshlayout.beginRefreshing();
        }
    }

    /**
     * Error and fail stop the refresh animation. A failed load-more also steps the page back and
     * marks the load-more failed; the list is left as it is.
     */
    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (swiperefreshlayout != null)
            swiperefreshlayout.endRefreshing();
        // refresh2 is false only for a load-more, which incremented page before sending. Example:
        // if loading page 3 fails, page goes back to 2, and a retry increments it to 3 again.
        if (!refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Same handling as onErrorCallBack, applied to a failed response message.
        if (swiperefreshlayout != null)
            swiperefreshlayout.endRefreshing();
        if (!refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSimpleList(SimpleListEvent event) {
        if (event != null) {
            simpleList.clear();
            simpleList = event.getSimpleList();
            // Only the first six entries are shown, and extra entries get no tab. With fewer
            // entries, the remaining tabs keep their layout text, and onViewClicked ignores them.
            // Entry 0 also marks tab 1 as selected in white.
            for (int i = 0; i < simpleList.size(); i++) {
                switch (i) {
                    case 0:
                        tvLiveTab1.setText(simpleList.get(i).getTypeName());
                        tvLiveTab1.setSelected(true);
                        tvLiveTab1.setTextColor(0xffffffff);
                        break;
                    case 1:
                        tvLiveTab2.setText(simpleList.get(i).getTypeName());
                        break;
                    case 2:
                        tvLiveTab3.setText(simpleList.get(i).getTypeName());
                        break;
                    case 3:
                        tvLiveTab4.setText(simpleList.get(i).getTypeName());
                        break;
                    case 4:
                        tvLiveTab5.setText(simpleList.get(i).getTypeName());
                        break;
                    case 5:
                        tvLiveTab6.setText(simpleList.get(i).getTypeName());
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Exactly one tab is selected at a time. Tab n uses simpleList.get(n - 1).getTypeID(), so a
     * click on a tab with no entry at its index is ignored. Tab 1 clears typeId.
     */
    @OnClick({R.id.tv_live_tab1, R.id.tv_live_tab2, R.id.tv_live_tab3, R.id.tv_live_tab4, R.id.tv_live_tab5, R.id.tv_live_tab6})
    public void onViewClicked(View view) {
        // Ignores a tab whose entry is missing. Example: with 3 entries, tab 4 maps to index 3, 3
        // > 3 is false, and nothing happens.
        if (simpleList != null && simpleList.size() > tabIndex(view.getId())) {
            // Each case highlights its own tab in white, resets the other five to #222222, and
            // picks the matching typeId.
            switch (view.getId()) {
                case R.id.tv_live_tab1:
                    tvLiveTab1.setSelected(true);
                    tvLiveTab1.setTextColor(0xffffffff);
                    tvLiveTab2.setSelected(false);
                    tvLiveTab2.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab3.setSelected(false);
                    tvLiveTab3.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab4.setSelected(false);
                    tvLiveTab4.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab5.setSelected(false);
                    tvLiveTab5.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab6.setSelected(false);
                    tvLiveTab6.setTextColor(Color.parseColor("#222222"));
                    typeId = "";
                    break;
                case R.id.tv_live_tab2:
                    tvLiveTab2.setSelected(true);
                    tvLiveTab2.setTextColor(0xffffffff);
                    tvLiveTab1.setSelected(false);
                    tvLiveTab1.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab3.setSelected(false);
                    tvLiveTab3.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab4.setSelected(false);
                    tvLiveTab4.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab5.setSelected(false);
                    tvLiveTab5.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab6.setSelected(false);
                    tvLiveTab6.setTextColor(Color.parseColor("#222222"));
                    typeId = simpleList.get(1).getTypeID();
                    break;
                case R.id.tv_live_tab3:
                    tvLiveTab1.setSelected(false);
                    tvLiveTab1.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab2.setSelected(false);
                    tvLiveTab2.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab3.setSelected(true);
                    tvLiveTab3.setTextColor(0xffffffff);
                    tvLiveTab4.setSelected(false);
                    tvLiveTab4.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab5.setSelected(false);
                    tvLiveTab5.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab6.setSelected(false);
                    tvLiveTab6.setTextColor(Color.parseColor("#222222"));
                    typeId = simpleList.get(2).getTypeID();
                    break;
                case R.id.tv_live_tab4:
                    tvLiveTab1.setSelected(false);
                    tvLiveTab1.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab2.setSelected(false);
                    tvLiveTab2.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab3.setSelected(false);
                    tvLiveTab3.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab4.setSelected(true);
                    tvLiveTab4.setTextColor(0xffffffff);
                    tvLiveTab5.setSelected(false);
                    tvLiveTab5.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab6.setSelected(false);
                    tvLiveTab6.setTextColor(Color.parseColor("#222222"));
                    typeId = simpleList.get(3).getTypeID();
                    break;
                case R.id.tv_live_tab5:
                    tvLiveTab1.setSelected(false);
                    tvLiveTab1.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab2.setSelected(false);
                    tvLiveTab2.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab3.setSelected(false);
                    tvLiveTab3.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab4.setSelected(false);
                    tvLiveTab4.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab5.setSelected(true);
                    tvLiveTab5.setTextColor(0xffffffff);
                    tvLiveTab6.setSelected(false);
                    tvLiveTab6.setTextColor(Color.parseColor("#222222"));
                    typeId = simpleList.get(4).getTypeID();
                    break;
                case R.id.tv_live_tab6:
                    tvLiveTab1.setSelected(false);
                    tvLiveTab1.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab2.setSelected(false);
                    tvLiveTab2.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab3.setSelected(false);
                    tvLiveTab3.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab4.setSelected(false);
                    tvLiveTab4.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab5.setSelected(false);
                    tvLiveTab5.setTextColor(Color.parseColor("#222222"));
                    tvLiveTab6.setSelected(true);
                    tvLiveTab6.setTextColor(0xffffffff);
                    typeId = simpleList.get(5).getTypeID();
                    break;
            }
            // Marking this as a refresh makes the response replace the grid and cache it under the
            // new typeId.
            refresh2 = true;
            page = 1;
            protocol.getMicroStrategyShow(callBackWealth(false, false), "1", typeId, 10, page);
        }
    }

    /**
     * Maps a tab id to its 0-based index in simpleList; any other id gives -1.
     */
    private int tabIndex(int id) {
        switch (id) {
            case R.id.tv_live_tab1: return 0;
            case R.id.tv_live_tab2: return 1;
            case R.id.tv_live_tab3: return 2;
            case R.id.tv_live_tab4: return 3;
            case R.id.tv_live_tab5: return 4;
            case R.id.tv_live_tab6: return 5;
            default: return -1;
        }
    }

    //recyclerView间隔
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Even positions fall in the left column and get a 5dp right margin, and odd positions
            // get a 5dp left margin, leaving 10dp between columns. Example: position 4 is even, so
            // it gets the right margin.
            int childAdapterPosition = parent.getChildLayoutPosition(view);
            if (childAdapterPosition % 2 == 0) {
                outRect.right = DensityUtil.dip2px(mContext, 5);
            } else {
                outRect.left = DensityUtil.dip2px(mContext, 5);
            }

        }
    }


}
