/*
 * Shows a paged ranking list for one instructor in a RecyclerView, fetched 10 rows at a time
 * through CommonProtocol and answered as request type 97. initView registers this fragment with
 * EventBus and prepares views, and initData reads the instructor id from the arguments, requests
 * page 1 and attaches the adapter. getCaseRecord and the callbacks share the page counter and the
 * refresh2 flag. A refresh replaces the list and switches between the list and the empty view,
 * while a load-more appends rows and steps the page back if it fails. A PushLiveRankEvent whose
 * isPush is true reloads from page 1.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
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
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.model.bean.HomeRecommendSearchSubFragmentAllBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.TeacherVideoLiveDetailListBean;
import com.lornerix.wealth.model.bean.TeacherVideoLiveRankDetailBean;
import com.lornerix.wealth.model.event.PushLiveRankEvent;
import com.lornerix.wealth.ui.adapter.LiveWatchFragmentSubRankAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     描述：排行
 * </pre>
 */

public class LiveWatchDetailSubRankFragment extends BaseFragmentTwo implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recycleview;
    private Context context;
    private CommonProtocol  protocol;
    private LiveWatchFragmentSubRankAdapter rankAdapter;
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;
    private int posi;
    private TextView tv_artical_num;
    private LinearLayout ll_empty;
    private String userId;
    private String instructorId;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_livewatchdetail_sub_rank;
    }
    /**
     * Stores the instructor id under "instructorId", the same key initData reads back, so the two
     * strings must stay equal.
     */
    public static LiveWatchDetailSubRankFragment newInstant(@NonNull String InstructorID) {
        LiveWatchDetailSubRankFragment f = new LiveWatchDetailSubRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("instructorId", InstructorID);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void initView() {
        context = getActivity();
        // Registration here is paired with unregister in onDestroy; the @Subscribe method below
        // receives PushLiveRankEvent only while registered.
        EventBus.getDefault().register(this);
        userId = SharedPreUtil.getUserId();
        if (TextUtils.isEmpty(userId)) {
            userId = "空";
        }
        protocol = new CommonProtocol();
        recycleview = (RecyclerView) findView(R.id.recycleview);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        instructorId = getArguments().getString("instructorId");
        // Passing true resets page to 1 and sets refresh2, so the type 97 response replaces the
        // adapter data instead of appending.
        getCaseRecord(true);
        rankAdapter = new LiveWatchFragmentSubRankAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(rankAdapter);
        // With load-more enabled, scrolling to the end of recycleview calls onLoadMoreRequested,
        // which asks for the next page.
        rankAdapter.setEnableLoadMore(true);
        rankAdapter.setOnLoadMoreListener(this, recycleview);
        rankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showToast("子项点击");
            }
        });

    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Type 97 is the ranking response; refresh2, set by the latest getCaseRecord call, decides
        // whether it replaces or extends the list.
        if(reqType == 97){
            TeacherVideoLiveRankDetailBean bean = JsonUtils.getParseJsonToBean(data, TeacherVideoLiveRankDetailBean.class);
            List<TeacherVideoLiveDetailListBean> list = bean.getList();
            if(refresh2){
                rankAdapter.setNewData(list);
                // A null or empty first page hides the RecyclerView and shows ll_empty; any rows
                // reverse that.
                if(list != null && list.size()>0 ){
                    recycleview.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    //更新数据项
                }else{
                    recycleview.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    //隐藏数据项
                }
            }else{
                // Appended rows end the current load-more; a page with no rows calls loadMoreEnd
                // so no further page is requested.
                rankAdapter.addData(bean.getList());
                rankAdapter.loadMoreComplete();
                if (bean.getList().size() == 0) {
                    rankAdapter.loadMoreEnd();
                }
            }
        }
        if(reqType == 80){
            HomeRecommendSearchSubFragmentAllBean bean = JsonUtils.getParseJsonToBean(data, HomeRecommendSearchSubFragmentAllBean.class);
        }else if(reqType == 29){
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
        }

    }

    @Override
    public void onClick(View v, int id) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * One-based number of the last page requested. It is raised before each load-more and lowered
     * again on failure, so a retry asks for the same page: if page 3 fails, page returns to 2 and
     * the next load-more requests 3 again.
     */
    int page = 1;

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more is rolled back; a failed refresh leaves page at 1 and the list
        // unchanged.
        if (reqType == 97 && !refresh2) {
            page--;
            rankAdapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 97 && !refresh2) {
            page--;
            rankAdapter.loadMoreFail();
        }
    }

    /**
     * Set just before each request and read by every callback, so a response is handled according
     * to the mode of the most recent request.
     */
    boolean refresh2;
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        int PageSize = 10;
        // Page size is fixed at 10 and sent with the page number for this instructor.
        protocol.getAppRankingList(callBackWealth(false, false), instructorId, PageSize, page);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the reload and later adapter
     * updates start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAsyncThread(PushLiveRankEvent event) {
        if(event.isPush()){
            getCaseRecord(true);
        }
    }
}
