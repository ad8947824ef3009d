/*
 * Shows a paged ranking list for one instructorId, fetched through CommonProtocol.getVideoRanking,
 * plus a gift button that opens GiftListActivity. Requests come from initData, pull-to-refresh,
 * gift events and the adapter's load-more hook. Every reply returns through the base class's
 * onSuccessCallBack, onFailCallBack or onErrorCallBack, told apart by request type: 202 for the
 * ranking and 204 for the gift list. The shared page field decides whether a 202 reply replaces
 * the list or is appended, and it is rolled back when a later page fails. EventBus registration
 * lasts from onCreateView to onDestroyView.
 */
package com.lornerix.wealth.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.ContributionListBean;
import com.lornerix.wealth.model.bean.GiftListBean;
import com.lornerix.wealth.model.event.BannedEvent;
import com.lornerix.wealth.model.event.GiftDialogEvent;
import com.lornerix.wealth.model.event.GiftEvent;
import com.lornerix.wealth.ui.activity.GiftListActivity;
import com.lornerix.wealth.ui.activity.LoginActivity;
import com.lornerix.wealth.ui.adapter.ContributionListAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class ContributionListFragment extends BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private RecyclerView recyclerView;
    private BGARefreshLayout swiperefreshlayout;
    private ContributionListAdapter contributionListAdapter;
    private GiftListBean giftListBean;
    private CommonProtocol protocol = new CommonProtocol();
    /**
     * Rows asked for per page in every ranking request.
     */
    private int takeCount = 10;
    /**
     * 1-based page of the most recent ranking request: page 1 replies replace the list and higher
     * pages append. Load-more increments it before sending, and the fail and error callbacks
     * decrement it again.
     */
    private int page = 1;
    /**
     * Read from the "instructorId" argument in initData and null when no arguments were given;
     * compared with getUserID() to pick the empty message and to block gifting to oneself.
     */
    private String instructorId;
    /**
     * Created in initData and used only to close the refresh indicator after a delay.
     */
    private Handler handler;
    private TextView tvGift;
    private TextView tvEmpty;
    private View rootView;
    int type;

    /**
     * The type value is only stored and later passed on as the "from" extra of the gift screen; it
     * arrives through the constructor rather than the arguments Bundle, hence the suppressed lint
     * check.
     */
    @SuppressLint("ValidFragment")
    public ContributionListFragment(int type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contribution_list, null);
        EventBus.getDefault().register(this);
        // initView must run first, because initData and initListener use the views and adapter it
        // creates.
        initView();
        initData();
        initListener();

        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEvent(GiftEvent giftBean) {
        // Every gift event asks again for the first page of takeCount rows. The page field is reset
        // to 1, and the reply is handled in onSuccessCallBack.
        protocol.getVideoRanking(callBackWealth(false, false), instructorId, takeCount, page = 1);
    }

    @Override
    public void onSuccessCallBack(int reqType, String url) {
        super.onSuccessCallBack(reqType, url);
        // 202 is the ranking reply and 204 the gift-list reply.
        if (reqType == 202) {
            ContributionListBean contributionListBean = JsonUtils.getParseJsonToBean(url, ContributionListBean.class);
            // Load-more is switched on only when the server reports more than one page; nothing in
            // this method switches it off again.
            if (contributionListBean.getPageCount() > 1) {
                contributionListAdapter.setEnableLoadMore(true);
                contributionListAdapter.setOnLoadMoreListener(this, recyclerView);
            }
            if (page == 1) {
                if (contributionListBean.getList().size() == 0) {
                    // On the viewer's own ranking the empty view shows the no-gift text and icon,
                    // and on anyone else's the generic no-data text and icon; TextUtils.equals
                    // also counts two nulls as equal.
                    if (TextUtils.equals(instructorId, getUserID())) {
                        tvEmpty.setText("你还没收到礼物呢");
                        tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_no_gift, 0, 0);
                    } else {
                        tvEmpty.setText("暂无数据");
                        tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_no_data, 0, 0);
                    }
                    tvEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    contributionListAdapter.setNewData(contributionListBean.getList());
                    // Scrolls to the last row of the new data, e.g. position 9 when 10 rows
                    // arrive.
                    recyclerView.scrollToPosition(contributionListAdapter.getItemCount() - 1);
                }
            } else {
                // An appended page ends the load-more spinner, and an empty page also marks the
                // end so the adapter stops asking for more.
                contributionListAdapter.addData(contributionListBean.getList());
                contributionListAdapter.loadMoreComplete();

                if (contributionListBean.getList().size() == 0) {
                    contributionListAdapter.loadMoreEnd();
                }
            }
        } else if (reqType == 204) {
            // Kept for the gift button, which serializes it to JSON for GiftListActivity; it stays
            // null until this reply arrives.
            giftListBean = JsonUtils.getParseJsonToBean(url, GiftListBean.class);
        }
    }

    private void initView() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        swiperefreshlayout = rootView.findViewById(R.id.swiperefreshlayout);
        tvGift = rootView.findViewById(R.id.tvGift);
        tvEmpty = rootView.findViewById(R.id.tvEmpty);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        contributionListAdapter = new ContributionListAdapter(mContext, null);
        recyclerView.setAdapter(contributionListAdapter);
    }

    private void initData() {
        handler = new Handler();
        if (getArguments() != null) {
            instructorId = getArguments().getString("instructorId");
        }
        swiperefreshlayout.setDelegate(this);
        setBgaRefreshLayout();
        // Initial load asks for page 1 of the ranking and for the gift list together, and their
        // replies may arrive in either order.
        protocol.getVideoRanking(callBackWealth(false, false), instructorId, takeCount, page);
        protocol.getGiftList(callBackWealth(false, false));
    }

    private void setBgaRefreshLayout() {
        DefineBAGRefreshView defineBAGRefreshView = new DefineBAGRefreshView(mContext, false, true);
        swiperefreshlayout.setRefreshViewHolder(defineBAGRefreshView);
    }

    private void initListener() {
        tvGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: banned, then not logged in (an empty user id goes to
                // LoginActivity), then gifting oneself; only when all pass is the dialog event
                // posted and GiftListActivity opened.
                if (isBanned) {
                    showToast("你已被禁言");
                } else {
                    if (TextUtils.isEmpty(getUserID())) {
                        UIHelper.jumpTo(mContext, LoginActivity.class);
                    } else {
                        if (getUserID().equals(instructorId)) {
                            showToast("不能打赏自己");
                        } else {
                            // GiftDialogEvent(true) goes out on the bus before the activity is
                            // started.
                            EventBus.getDefault().post(new GiftDialogEvent(true));
                            Bundle bundle = new Bundle();
                            // The gift list travels as JSON under "json", with "type" fixed to
                            // "video" and "from" carrying the constructor's type.
                            String json = new Gson().toJson(giftListBean);
                            bundle.putString("instructorId", instructorId);
                            bundle.putString("json", json);
                            bundle.putString("type", "video");
                            bundle.putInt("from", type);
                            UIHelper.jumpTo(mContext, GiftListActivity.class, bundle);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increments page, e.g. from 1 to 2 before asking for page 2; the failure callbacks
        // step it back if the request fails.
        protocol.getVideoRanking(callBackWealth(false, false), instructorId, takeCount, ++page);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only load-more failures, with page above 1, are undone: page goes back, e.g. from 3 to
        // 2, so the next load-more asks for page 3 again. A failed first page leaves the list
        // unchanged.
        if (reqType == 202 && page > 1) {
            --page;
            contributionListAdapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback as onFailCallBack, for requests that end in an error instead of a failure
        // reply.
        if (reqType == 202 && page > 1) {
            --page;
            contributionListAdapter.loadMoreFail();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh resets to page 1 and reloads the gift list as well.
        protocol.getVideoRanking(callBackWealth(false, false), instructorId, takeCount, page = 1);
        protocol.getGiftList(callBackWealth(false, false));
        // The indicator closes after a fixed 1000 ms, whenever the replies actually arrive.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swiperefreshlayout.endRefreshing();
            }
        }, 1000);
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines the layout's own load-more; paging is driven by the adapter's
        // load-more instead.
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set from BannedEvent and false until such an event arrives, so gifting is allowed by
     * default.
     */
    boolean isBanned = false;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannedEvent(BannedEvent bannedEvent) {
        if (bannedEvent != null) {
            isBanned = bannedEvent.isBanned();
        }
    }
}
