/*
 * Shows a paged list fetched with getMicroStrategyShow, filtered by a category id picked from up
 * to six tabs. On view creation it first shows any cached response for the current category and
 * then asks for page 1. Pull-to-refresh, tab clicks and String events restart at page 1 and
 * replace the list, while the adapter's load-more trigger asks for the next page and appends it.
 * The refresh2 flag records which kind of request was sent last, and the success, error and fail
 * callbacks read it to decide whether to replace, append or step the page back. The tab labels and
 * their category ids come from a sticky SimpleListEvent.
 */
package com.lornerix.wealth.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.lornerix.wealth.model.event.SimpleListEvent;
import com.lornerix.wealth.ui.activity.TextLiveDetailActivity;
import com.lornerix.wealth.ui.adapter.TextLiveListAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextLiveListFragment extends BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Created in onCreateView before initData, which sends the first request through it.
     */
    private CommonProtocol protocol;
    private Handler handler;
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
     * The page index sent with the next request, starting at 1. getCaseRecord moves it, a failed
     * load-more steps it back, and the tab and type-event requests reset it to 1.
     */
    private int page = 1;
    /**
     * True when the last request was for page 1 and its result should replace the list. False for
     * load-more, whose result is appended and whose page number is stepped back on failure.
     */
    private boolean refresh2;
    private TextLiveListAdapter adapter;
    /**
     * Sent with every request and appended to the cache key. A tab click or a String event
     * replaces it.
     */
    private String typeId = "";
    /**
     * Set after the first successful page-1 response. From then on initData no longer fills the
     * adapter from the cache.
     */
    private boolean isSuccess = false;

    /**
     * Holds the categories from the last SimpleListEvent, where entry i feeds tab i+1 (entry 0 is
     * tvLiveTab1).
     */
    private List<SimpleBean> simpleList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_list, null);
        // Binding must come first, because initRV and the sticky event handler use the bound
        // views.
        ButterKnife.bind(this, view);
        // EventBus hands any stored sticky SimpleListEvent to a subscriber when it registers, so
        // the tab labels are filled here. The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        protocol = new CommonProtocol();
        // initRV must run before initData, which fills the adapter that initRV creates.
        initRV();
        initData();
        return view;
    }

    private void initData() {
        //初始化数据
        HomeListData homeListData = CacheDataMain.getHomeListData("text_live" + typeId);
        // The cache is used only when it has a non-empty body and no network load has succeeded
        // yet.
        if(homeListData != null && homeListData.getData().length() > 0){
            if(!isSuccess){
                LiveListBean bean = JsonUtils.getParseJsonToBean(homeListData.getData(), LiveListBean.class);
                List<LiveListBean.ListBean> list = bean.getList();
                adapter.setNewData(list);
            }
        }
        // A fresh page 1 is always requested, so any rows shown from the cache are replaced when
        // it arrives.
        getCaseRecord(true);
    }

    /**
     * With true, page goes back to 1 and the result replaces the list. With false, the next page
     * is requested and appended; for example page 3 becomes 4, and a failure steps it back to 3.
     */
    private void getCaseRecord(boolean flag) {
        if (flag) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        // Asks for 10 items per page in category typeId. onSuccessCallBack handles the reply under
        // request type 190.
        protocol.getMicroStrategyShow(callBackWealth(false, false), "0",typeId, 10, page);
    }

    private void initRV() {
        handler = new Handler();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPadding(0,0,0,0);
        // The adapter starts with no data, so the empty view shows until a response or the cache
        // fills it.
        adapter = new TextLiveListAdapter(mContext, null);
        recyclerView.setAdapter(adapter);
        // setEmptyView with a layout id inflates into the RecyclerView the adapter is bound to, so
        // the adapter must be bound first.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.empty_view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped row is read from the fragment's adapter by position. Its instructor
                // id and name are passed to the detail screen.
                bundle.putString("instructorId",TextLiveListFragment.this.adapter.getData().get(position).getInstructorId());
                bundle.putString("instructorName",TextLiveListFragment.this.adapter.getData().get(position).getPetName());

                UIHelper.jumpTo(mContext, TextLiveDetailActivity.class, bundle);
            }
        });
        // Pull-to-refresh calls back into onBGARefreshLayoutBeginRefreshing on this fragment.
        swiperefreshlayout.setDelegate(this);
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypeEvent(String type) {
        typeId = type;
        page = 1;
        protocol.getMicroStrategyShow(callBackWealth(false, false), "0", typeId, 10, page);
        // refresh2 is set after the request is sent, and it is read only when that request's
        // callback runs.
        refresh2 = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Only responses with request type 190 are handled here. Everything else is left to the
        // base class.
        if (reqType == 190) {
            LiveListBean bean = JsonUtils.getParseJsonToBean(data, LiveListBean.class);
            List<LiveListBean.ListBean> list = bean.getList();
            LogUtils.e("e", list.toString());
            // Load-more is switched on when the server reports more than one page. Nothing here
            // switches it off, so it stays on after a later category with a single page.
            if (bean.getPageCount() > 1) {
                adapter.setEnableLoadMore(true);
                adapter.setOnLoadMoreListener(this, recyclerView);
            }
            if (refresh2) {
                if (swiperefreshlayout != null) {
                    swiperefreshlayout.endRefreshing();
                }
                adapter.setNewData(list);
                isSuccess = true;
                // The raw JSON is stored under the same key that initData reads, so the next view
                // creation can show this page before the network answers.
                CacheDataMain.upDataHomeListData(data,"text_live" + typeId);
                Log.d("fuckyou", "刷新");
            } else {
                adapter.addData(list);
                // loadMoreComplete ends the current load-more spinner. If the page came back
                // empty, loadMoreEnd then marks the list as finished; for example, an empty page 4
                // stops any further requests.
                adapter.loadMoreComplete();
                if (list.size() == 0) {
                    adapter.loadMoreEnd();
                }
                Log.d("fuckyou", "添加");
            }

        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 of the current category.
        getCaseRecord(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns down the refresh layout's own load-more, because paging is driven
        // by the adapter.
        return false;
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // The views may already be unbound when a late callback arrives, so the null check avoids
        // touching a released view.
        if (swiperefreshlayout != null) {
            swiperefreshlayout.endRefreshing();
        }
        // A failed load-more gives back its page number, so a retry asks for the same page again
        // (page 4 fails, page goes back to 3, and the retry asks for 4).
        if (!refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Same handling as onErrorCallBack: stop the refresh spinner, and roll back a failed
        // load-more page.
        if (swiperefreshlayout != null) {
            swiperefreshlayout.endRefreshing();
        }
        if (!refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in onCreateView, so no events reach unbound
        // views. After unbind, the view fields are null.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSimpleList(SimpleListEvent event) {
        if (event != null) {
            // This empties the old list before the field is pointed at the event's list.
            simpleList.clear();
            simpleList = event.getSimpleList();

            // Only the first six entries get a tab. Tabs beyond the list size keep their previous
            // text. The first tab is shown as selected, but typeId is not changed here.
            for (int i = 0; i < simpleList.size(); i++) {
                switch (i) {
                    case 0:
                        tvLiveTab1.setText(simpleList.get(i).getTypeName());
                        tvLiveTab1.setSelected(true);
                        tvLiveTab1.setTextColor(Color.WHITE);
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

    /**
     * The tab at index i uses simpleList entry i, so a click on a tab with no entry at its index
     * is ignored. The chosen tab turns white and selected, and the rest are set to #222222.
     * Page 1 of the new category then replaces the list.
     */
    @OnClick({R.id.tv_live_tab1, R.id.tv_live_tab2, R.id.tv_live_tab3, R.id.tv_live_tab4, R.id.tv_live_tab5, R.id.tv_live_tab6})
    public void onViewClicked(View view) {
        if (simpleList != null && simpleList.size() > tabIndex(view.getId())) {
            switch (view.getId()) {
                case R.id.tv_live_tab1:
                    tvLiveTab1.setSelected(true);
                    tvLiveTab1.setTextColor(Color.WHITE);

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
                    // Each tab's category id comes from the simpleList entry at that tab's
                    // position.
                    typeId = simpleList.get(0).getTypeID();
                    break;
                case R.id.tv_live_tab2:
                    tvLiveTab2.setSelected(true);
                    tvLiveTab2.setTextColor(Color.WHITE);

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
                    tvLiveTab3.setTextColor(Color.WHITE);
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
                    tvLiveTab4.setTextColor(Color.WHITE);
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
                    tvLiveTab5.setTextColor(Color.WHITE);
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
                    tvLiveTab6.setTextColor(Color.WHITE);
                    typeId = simpleList.get(5).getTypeID();
                    break;
            }
            // A tab change always starts the new category at page 1 and replaces the current rows.
            refresh2 = true;
            page = 1;
            protocol.getMicroStrategyShow(callBackWealth(false, false), "0", typeId, 10, page);

        }
    }

    /**
     * Maps a tab view id to its simpleList index, or -1 for any other id.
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
}
