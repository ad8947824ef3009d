/*
 * Shows a paged list of items for the current user or, when mBundle holds an instructorId, for
 * that instructor, with support toggling and full-size photo viewing. onCreateView builds the list
 * and requests page 1. onSuccessCallBack replaces or appends rows depending on the shared page
 * counter, which onLoadMoreRequested advances and the fail and error callbacks roll back. Each row
 * click records adapterPosition so that the later support response updates that row.
 * Pull-to-refresh resets page to 1 and closes its indicator on a timer.
 */
package com.lornerix.wealth.ui.fragment;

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
import com.lornerix.wealth.model.bean.MineMicroInformationBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.ui.activity.BigPhotoViewActivity;
import com.lornerix.wealth.ui.activity.LoginActivity;
import com.lornerix.wealth.ui.adapter.MineMicroInformationAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.ListImgsSerializable;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 宏微观
 */

public class MineMicroInformationFragment extends BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private RecyclerView recyclerView;
    private MineMicroInformationAdapter mineArticleAdapter;
    private BGARefreshLayout swiperefreshlayout;
    private String instructorId;
    private String type;
    private View rootView;
    private CommonProtocol protocol = new CommonProtocol();
    /**
     * Page number of the most recent list request, starting at 1; page 1 replaces the list and any
     * larger page appends to it.
     */
    private int page = 1;
    /**
     * Runs the delayed end of the pull-to-refresh animation.
     */
    private Handler handler = new Handler();
    /**
     * Row of the last child click; the support response is applied to this row, so it updates
     * whichever row was clicked last.
     */
    private int adapterPosition;

    /**
     * Only "type" goes into the arguments; initView reads it back from mBundle together with an
     * optional instructorId.
     */
    public static MineMicroInformationFragment newInstant(String type) {
        MineMicroInformationFragment f = new MineMicroInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        f.setArguments(bundle);
        return f;
    }


    /**
     * Inflates without a parent, then builds the list before requesting page 1, because the
     * response handling needs the adapter that initView creates.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine_article, null);
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 234) {
            MineMicroInformationBean mineArticleBean = JsonUtils.getParseJsonToBean(data, MineMicroInformationBean.class);
            List<MineMicroInformationBean.ListBean> list = mineArticleBean.getList();
            // Load-more is turned on only when the reply reports more than one page, so a
            // single-page result never asks for page 2.
            if (mineArticleBean.getPageCount() > 1) {
                mineArticleAdapter.setEnableLoadMore(true);
                mineArticleAdapter.setOnLoadMoreListener(this, recyclerView);
            }
            // Page 1 (first load or refresh) replaces all rows; later pages append, and an empty
            // later page marks the end so the adapter stops asking for more.
            if (page == 1) {
                mineArticleAdapter.setNewData(list);
            } else {
                mineArticleAdapter.addData(list);
                mineArticleAdapter.loadMoreComplete();
                if (mineArticleBean.getList().size() == 0) {
                    mineArticleAdapter.loadMoreEnd();
                }
            }
        } else if (reqType == 301) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);     //点赞
            showToast("" + bean.getTextMsg());
            // Only a reply of "1" changes local state: the row's status flips and its count
            // follows, e.g. count 4 unsupported becomes 5 supported, and 5 supported becomes 4
            // unsupported.
            if (bean.getMsg().equals("1")) {
                int praiseCount = mineArticleAdapter.getItem(adapterPosition).getSupportCount();
                boolean praiseState = mineArticleAdapter.getItem(adapterPosition).isSupportStatus();
                mineArticleAdapter.getItem(adapterPosition).setSupportStatus(!praiseState);
                if (!praiseState) {
                    mineArticleAdapter.getItem(adapterPosition).setSupportCount(praiseCount + 1);
                } else {
                    mineArticleAdapter.getItem(adapterPosition).setSupportCount(praiseCount - 1);
                }
                mineArticleAdapter.notifyDataSetChanged();
                // An empty MsgOrTextMsgBean is posted on the default bus so that other subscribers
                // hear a support state changed.
                EventBus.getDefault().post(new MsgOrTextMsgBean());
            }
        }
    }

    private void initData() {
        getCaseRecord(1);
    }

    /**
     * Reads the arguments, builds the adapter with no data, and attaches the click handling, the
     * empty view and the refresh delegate.
     */
    private void initView() {
        if (mBundle != null) {
            type = mBundle.getString("type");
            instructorId = mBundle.getString("instructorId");
        }
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        swiperefreshlayout = (BGARefreshLayout) rootView.findViewById(R.id.swiperefreshlayout);
        mineArticleAdapter = new MineMicroInformationAdapter(mContext, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mineArticleAdapter);
        mineArticleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineMicroInformationBean.ListBean bean = mineArticleAdapter.getData().get(position);
                adapterPosition = position;
                switch (view.getId()) {
                    case R.id.tvNumber:       //点赞
                        // Support is only sent when an instructorId is set; without one the tap
                        // does nothing. Logged-out users go to LoginActivity instead. The flag
                        // sent is the opposite of the current state: "0" when already supported,
                        // "1" otherwise.
                        if (!TextUtils.isEmpty(instructorId)) {
                            if (!TextUtils.isEmpty(getUserID())) {
                                protocol.getMicroStrategySupport(callBackWealth(false, false), getUserID(), bean.getId(), bean.isSupportStatus() ? "0" : "1");
                            } else {
                                UIHelper.jumpTo(mContext, LoginActivity.class);
                            }
                        }
                        break;
                    case R.id.ivPhoto:        //图片点击查看大图
                        // BigPhotoViewActivity gets a one-image list built from the clicked row's
                        // image URL, opened at position 0.
                        Bundle bundle = new Bundle();
                        ListImgsSerializable listImgsSerializable = new ListImgsSerializable();
                        ArrayList<String> img = new ArrayList<>();
                        img.add(mineArticleAdapter.getData().get(position).getImgUrl());
                        listImgsSerializable.setStringList(img);
                        bundle.putSerializable("ListImgsSerializable", listImgsSerializable);
                        bundle.putInt("position", 0);
                        UIHelper.jumpTo(mContext, BigPhotoViewActivity.class, bundle);
                        break;
                }
            }
        });
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty, null);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
        // TextUtils.equals treats two nulls as equal, so with no instructorId and no user ID the
        // own-page empty text is shown.
        if (TextUtils.equals(instructorId, getUserID())) {   //空页面的处理
            emptyText.setText("当前页面还没有内容呢");
            emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_no_thing, 0, 0);
        } else {
            emptyText.setText("这家伙很懒，什么都没留下");
            emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_nothing, 0, 0);
        }
        mineArticleAdapter.setEmptyView(emptyView);
        mineArticleAdapter.isUseEmpty(true);
        swiperefreshlayout.setDelegate(this);
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));
    }

    /**
     * With an instructorId the instructor's list is requested, otherwise the user's own list
     * filtered by type; both ask for 10 items per page.
     */
    private void getCaseRecord(int page) {
        if (!TextUtils.isEmpty(instructorId)) {
            protocol.getGeniusCentreMicroStrategy(callBackWealth(false, false), getUserID(), instructorId, 10, page);
        } else {
            protocol.getMyMicroStrategy(callBackWealth(false, false), type, getUserID(), 10, page);
        }
    }

    /**
     * Advances page before requesting, so the failure callbacks must undo it for a retry to ask
     * for the same page again.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        getCaseRecord(page);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // A failed page above 1 steps page back and shows the adapter's retry footer; a failed
        // first page leaves page at 1 and the list unchanged.
        if (reqType == 234 && page > 1) {
            page--;
            mineArticleAdapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback as onFailCallBack, for the error path.
        if (reqType == 234 && page > 1) {
            page--;
            mineArticleAdapter.loadMoreFail();
        }
    }

    /**
     * Resets paging and reloads page 1; the indicator is closed after 1000 ms whether or not the
     * response has arrived.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        getCaseRecord(1);
        handler.postDelayed(new Runnable() {         //下拉刷新的延迟时间
            @Override
            public void run() {
                swiperefreshlayout.endRefreshing();
            }
        }, 1000);
    }

    /**
     * Returning false declines the layout's own load-more; paging comes from the adapter's
     * load-more listener instead.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
