/*
 * Shows a paged contribution ranking for the instructor named by the "instructorID" extra, plus a
 * button that leads to the gift list. The first page and the gift list are fetched in initData;
 * pull-to-refresh resets to page one, while scrolling to the end asks the adapter for the next
 * page. Replies arrive in onSuccessCallBack, and failures in onFailCallBack or onErrorCallBack
 * undo the page step so a retry asks for the same page. A sticky banned event, delivered on
 * register, decides whether the gift button works.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.ContributionListBean;
import com.lornerix.wealth.model.bean.GiftListBean;
import com.lornerix.wealth.model.event.BannedEvent;
import com.lornerix.wealth.ui.adapter.ContributionListAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextLiveRankActivity extends BaseActivityB implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private ImageView backBar;
    private TextView tvPagetitle, tvEmpty, tvGift;
    private BGARefreshLayout swiperefreshlayout;
    private RecyclerView recyclerView;
    private ContributionListAdapter contributionListAdapter;
    /**
     * page is the last page requested; it starts at 1, and each request takes ten rows.
     */
    private int takeCount = 10, page = 1;
    private Handler handler;
    private GiftListBean giftListBean;
    private String instructorId;
    private CommonProtocol protocol = new CommonProtocol();
    /**
     * Set from the sticky banned event; when true, the gift button only shows a toast.
     */
    boolean isBanned =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_live_rank);
        initView();
        initData();
        initListener();
        EventBus.getDefault().register(this);
    }

    private void initView() {
        backBar = (ImageView) findViewById(R.id.back_bar);
        tvPagetitle = (TextView) findViewById(R.id.tv_pagetitle);
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        swiperefreshlayout = (BGARefreshLayout) findViewById(R.id.swiperefreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tvGift = (TextView) findViewById(R.id.tvGift);
        tvPagetitle.setText("贡献榜");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; rows are set from the first page reply.
        contributionListAdapter = new ContributionListAdapter(mContext, null);
        recyclerView.setAdapter(contributionListAdapter);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 202) {
            ContributionListBean contributionListBean = JsonUtils.getParseJsonToBean(data, ContributionListBean.class);

            // Load-more is switched on only when the server reports more than one page.
            if (contributionListBean.getPageCount() > 1) {
                contributionListAdapter.setEnableLoadMore(true);
                contributionListAdapter.setOnLoadMoreListener(this, recyclerView);
            }
            // Page one replaces the list, or shows the empty view when it has no rows.
            if (page == 1) {
                //刷新成功
                if (contributionListBean.getList().size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    // When the instructor is the logged-in user, the empty view says no gifts have
                    // been received yet and shows a gift icon; anyone else sees a plain no-data
                    // message.
                    if (TextUtils.equals(instructorId, getUserID())) {
                        tvEmpty.setText("你还没收到礼物呢");
                        tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_no_gift, 0, 0);
                    } else {
                        tvEmpty.setText("暂无数据");
                        tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_no_data, 0, 0);
                    }
                } else {
                    tvEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    contributionListAdapter.setNewData(contributionListBean.getList());
                }
            } else {
                //加载更多
                contributionListAdapter.addData(contributionListBean.getList());
                contributionListAdapter.loadMoreComplete();
                if (contributionListBean.getList().size() == 0) {
                    contributionListAdapter.loadMoreEnd();
                }
            }
        } else if (reqType == 204) {
            // Kept so it can be sent as JSON to the gift list page.
            giftListBean = JsonUtils.getParseJsonToBean(data, GiftListBean.class);
        }
    }

    private void initData() {
        handler = new Handler();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            instructorId = extras.getString("instructorID");
        }
        swiperefreshlayout.setDelegate(this);
        setBgaRefreshLayout();
        protocol.getVideoRanking(callBackWealth(false, false), instructorId, takeCount, page);
        protocol.getGiftList(callBackWealth(false, false));
    }

    private void initListener() {
        backBar.setOnClickListener(this);
        tvGift.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar:
                finish();
                break;
            case R.id.tvGift:
                if(isBanned){
                    showToast("你已被禁言");
                }else{
                    // Closes this page and the instructor detail page before opening the gift
                    // list, passing the instructor ID, the gift list as JSON and the type "text".
                    finish();
                    TextLiveInstructorDetailActivity.instance.finish();
                    Bundle bundle = new Bundle();
                    Gson gson = new Gson();
                    String json = gson.toJson(giftListBean);
                    bundle.putString("instructorId", instructorId);
                    bundle.putString("json", json);
                    bundle.putString("type", "text");
                    UIHelper.jumpTo(mContext, GiftListActivity.class, bundle);
                }

                break;
        }
    }

    private void setBgaRefreshLayout() {
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh starts paging over and fetches the gift list again.
        page = 1;
        protocol.getVideoRanking(callBackWealth(false, false), instructorId, takeCount, page);
        protocol.getGiftList(callBackWealth(false, false));
        // The refresh spinner stops after a fixed 1000 ms, whether or not the replies have
        // arrived.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swiperefreshlayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the refresh layout from loading more by itself; paging goes
        // through the adapter instead.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increments so the request asks for the next page: after page 1, it asks for page 2.
        protocol.getVideoRanking(callBackWealth(false, false), instructorId, takeCount, ++page);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more rolls back: if page 2 fails, page returns to 1 and the next load
        // asks for page 2 again. A failed first page is left as it is.
        if (reqType == 202 && page > 1) {
            --page;
            contributionListAdapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 202 && page > 1) {
            --page;
            contributionListAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBannedEvent(BannedEvent bannedEvent) {
        if (bannedEvent != null) {
            isBanned = bannedEvent.isBanned();
        }
        // The sticky event is removed after reading so it is not delivered again to later
        // subscribers.
        EventBus.getDefault().removeStickyEvent(bannedEvent);
    }
}
