/*
 * Lists one category's videos in a paged list that loads more as the user scrolls. initData reads
 * the type id, asks for page 1 through getCaseRecord, and sets up the adapter with load-more and
 * item-click handling. Each reply with request type 98 replaces the rows on a first-page request
 * and appends them on a later one, and refresh2 records which kind was sent last. When a later
 * page fails, the page counter steps back so the next load-more asks for the same page again. A
 * click on a row opens VideoWatchDetailActivity and sends a watch record.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragment;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.VideoFragmentAllBean;
import com.lornerix.wealth.model.bean.VideoFragmentAllListBean;
import com.lornerix.wealth.ui.activity.VideoWatchDetailActivity;
import com.lornerix.wealth.ui.adapter.LiveFragmentVideoSubRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频第一个页面
 */
public class LiveVideoSubFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recycleview;
    private Context context;
    LiveFragmentVideoSubRecycleAdapter adapter;
    /**
     * typeId comes from the arguments in initData; userId is read from SharedPreUtil in initView.
     */
    private String typeId,userId;
    private CommonProtocol protocol;
    /**
     * Number of the last requested page, counted from 1; each request asks for 10 videos.
     */
    int page=1;
    LinearLayout ll_empty;
    private String user_vip;

    /**
     * Stores the id under "TypeId", which initData and the parent's setCurrentTypes both read.
     */
    public static LiveVideoSubFragment newInstant(@NonNull String typeId) {
        LiveVideoSubFragment f = new LiveVideoSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TypeId", typeId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_live_video_sub;
    }

    @Override
    public void initView() {
        context = getActivity();
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        recycleview = (RecyclerView) findView(R.id.recycleview);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);
        List<VideoFragmentAllListBean> data = new ArrayList<>();
    }

    @Override
    public void initListener() {

    }


    @Override
    public void initData() {
        typeId = getArguments().getString("TypeId");
        user_vip = SharedPreUtil.getUSER_VIP();
        getCaseRecord(true);
        // The adapter starts with no rows; they arrive through onSuccessCallBack.
        adapter = new LiveFragmentVideoSubRecycleAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Scrolling to the end makes the adapter call onLoadMoreRequested, which requests the next
        // page.
        adapter.setOnLoadMoreListener(this,recycleview);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int pos) {
                // pos indexes every row loaded so far, across all pages.
                VideoFragmentAllListBean bean = adapter.getData().get(pos);
                switch (view.getId()) {
                    case R.id.ll_content:
                        Bundle bundle = new Bundle();
                        // This address is set in the code, not taken from the bean; it goes into
                        // both "url" and "videoUrl" and into the watch record.
                        String url="http://qv.seldenex.com/hls/4e38a28d9c407b38452e/3thclj2dbo8cmb91wehu/n_n/e4a11c8f082a29ed023cc4b570322896.m3u8";
                        bundle.putString("url", url);
                        bundle.putString("videoThum", "http://pic2.nipic.com/20090413/406638_125424003_2.jpg");
                        bundle.putString("videoId",bean.getVideoId());
                        bundle.putString("videoUrl",url);

                        UIHelper.jumpTo(context, VideoWatchDetailActivity.class, bundle);
                        // The watch record uses type "2" and carries the video id and the address
                        // above.
                        protocol.getInserWatchRecord(callBackWealth(false,false),bean.getImgUrl(),bean.getInstructorID(),"2",
                                bean.getThimeName(),typeId,url,userId,bean.getVideoId());
                        break;
                }
            }
        });
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Only request type 98 is handled here; any other reply goes only to the base class.
        if (reqType==98){
            VideoFragmentAllBean allBean = JsonUtils.getParseJsonToBean(data, VideoFragmentAllBean.class);
            List<VideoFragmentAllListBean> list = allBean.getList();
            // On a first-page request, an empty reply keeps the rows already shown instead of
            // clearing them.
            if (refresh2) {
                if (list.size() != 0) {//如果第一页返回是空数据
                    adapter.setNewData(list);
                }
            } else {
                // On a load-more request the rows are appended and the loading state is closed; an
                // empty page also marks the end, so no further pages are asked for.
                adapter.addData(allBean.getList());
                adapter.loadMoreComplete();
                if (allBean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onClick(View v, int id) {
        v.getId();
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more rolls back: if page 4 fails, page returns to 3 and the next
        // load-more asks for 4 again.
        if (reqType == 98 && !refresh2) {
            page = page - 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 98 && !refresh2) {
            page = page - 1;
            adapter.loadMoreFail();
        }
    }

    /**
     * True when the most recent request was a first-page refresh; the callbacks read it to choose
     * between replacing and appending rows.
     */
    boolean refresh2;
    /**
     * A refresh resets page to 1 and a load-more adds one before the request, so page always names
     * the page in flight.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page = page + 1;
            refresh2 = false;
        }
        // The user id is not sent here; the fixed string "空" fills its position in every call.
        protocol.getQDInstructorUploadVideo(callBackWealth(false,false),typeId,"空",10,page);
    }

}
