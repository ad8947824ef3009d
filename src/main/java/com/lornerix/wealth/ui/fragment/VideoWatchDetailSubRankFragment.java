/*
 * Shows a paged ranking list for one video, ten rows per request, fetched through
 * CommonProtocol.GetRankings and drawn by a quick adapter with load-more. initData reads the video
 * id from the arguments, sends the page 1 request and then builds the list and adapter. Each
 * request goes through getCaseRecord, which first sets the shared page and refresh2 fields;
 * onSuccessCallBack reads refresh2 to decide whether the type 105 response replaces the rows or is
 * appended to them. Two EventBus events reload page 1 when their isPush flag is true; the fragment
 * is registered in initView and unregistered in onDestroy.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentTwo;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.HomeRecommendSearchSubFragmentAllBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.bean.VideoWatchDetailRankBean;
import com.lornerix.wealth.model.bean.VideoWatchDetailRankListBean;
import com.lornerix.wealth.model.event.IsPushNetworkEvent;
import com.lornerix.wealth.model.event.PushLiveRankEvent;
import com.lornerix.wealth.ui.adapter.VideoWatchFragmentSubRankAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoWatchDetailSubRankFragment extends BaseFragmentTwo implements BaseQuickAdapter.RequestLoadMoreListener{
    private String TAG = VideoWatchDetailSubRankFragment.class.getSimpleName();
    private Context context;
    private RecyclerView recycleview;
    private VideoWatchFragmentSubRankAdapter rankAdapter;
    private String videoId;
    private TextView tv_artical_num;
    private LinearLayout ll_empty;
    private String userId;
    /**
     * One-based page number sent with each rankings request; it is reset to 1 on refresh and
     * raised by one for each load-more.
     */
    int page = 1;
    /**
     * Tells onSuccessCallBack whether the pending response should replace or append rows; each
     * getCaseRecord call overwrites it, so with two requests in flight the later call's mode
     * applies to both responses.
     */
    boolean refresh2;

    private CommonProtocol protocol;
    private String instructorId;

    private int posi;
    private ArrayList<SimpleBean> popList;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_videowatchdetail_sub_rank;
    }


    /**
     * The id is stored under "videoId", the same key initData reads back, and every rankings
     * request is built from it.
     */
    public static VideoWatchDetailSubRankFragment newInstant(@NonNull String videoId) {
        VideoWatchDetailSubRankFragment f = new VideoWatchDetailSubRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoId", videoId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void initView() {
        context = getActivity();
        // Subscribing here lets both @Subscribe handlers run from view setup until onDestroy
        // unregisters the fragment.
        EventBus.getDefault().register(this);

        userId = SharedPreUtil.getUserId();
        // A null or empty stored id is replaced with a fixed non-empty placeholder string, so
        // userId is never empty after this point.
        if (TextUtils.isEmpty(userId)){
            userId = "空";
        }
        protocol = new CommonProtocol();
        recycleview = (RecyclerView) findView(R.id.recycleview);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);

    }

    /**
     * A push event reloads page 1, so the response replaces the rows and a null or empty result
     * shows the empty view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAsyncThread(PushLiveRankEvent event) {
        if (event.isPush()){
            getCaseRecord(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        videoId = bundle.getString("videoId");
        getData();

        // The adapter starts with no rows; they arrive through setNewData or addData in
        // onSuccessCallBack.
        rankAdapter = new VideoWatchFragmentSubRankAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(rankAdapter);
        rankAdapter.setEnableLoadMore(true);
        // Scrolling to the end calls onLoadMoreRequested on this fragment, which asks for the next
        // page.
        rankAdapter.setOnLoadMoreListener(this, recycleview);
        rankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Type 105 is the rankings response. Page 1 replaces the shown rows through setNewData; a
        // null or empty list shows ll_empty instead. Later pages are added, and an empty one ends paging.
        if (reqType == 105) {
            VideoWatchDetailRankBean bean = JsonUtils.getParseJsonToBean(
                    data, VideoWatchDetailRankBean.class);
            List<VideoWatchDetailRankListBean> list = bean.getList();
            if (!refresh2) {
                if (list != null) {
                    rankAdapter.addData(list);
                }
                rankAdapter.loadMoreComplete();
                if (list == null || list.size() == 0) {
                    rankAdapter.loadMoreEnd();
                }
            } else if (list != null && list.size() > 0) {
                ll_empty.setVisibility(View.GONE);
                recycleview.setVisibility(View.VISIBLE);
                rankAdapter.setNewData(list);

            } else {
                ll_empty.setVisibility(View.VISIBLE);
                recycleview.setVisibility(View.GONE);
            }
        }
        if (reqType == 80) {
            HomeRecommendSearchSubFragmentAllBean subFragmentAllBean = JsonUtils.getParseJsonToBean(data, HomeRecommendSearchSubFragmentAllBean.class);
        }
        else if (reqType == 29) {
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
        }
    }

    @Override
    public void onClick(View v, int id) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    /**
     * For example, after the first load page is 1; two load-mores then send pages 2 and 3, and a
     * push event sends page 1 again with refresh2 set to true.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        protocol.GetRankings(callBackWealth(false, false), videoId, 10, page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(IsPushNetworkEvent event) {
        if (event.isPush()){
            getData();
        }
    }

    /**
     * Always a full reload from page 1.
     */
    private void getData() {
        getCaseRecord(true);
    }


}
