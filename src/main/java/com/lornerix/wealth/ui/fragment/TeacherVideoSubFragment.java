/*
 * Shows an instructor's uploaded videos for one type as a paged list that loads more pages as the
 * user scrolls. initData reads the type and instructor ids from the arguments and asks for page 1.
 * Successful type-98 responses then either replace the list or append to it. page and refresh2 are
 * set by getCaseRecord and read back by the callbacks, so each callback knows whether the last
 * request was a refresh or a load-more. A failed load-more steps page back. Tapping an item opens
 * the watch screen and records the view.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.lornerix.wealth.ui.adapter.TeacherFragmentVideoRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;

import java.util.List;

public class TeacherVideoSubFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private Context context;
    /**
     * Number of the page most recently requested, starting at 1. It moves forward before each
     * load-more request and steps back if that request fails.
     */
    int page = 1;
    private RecyclerView recycleview;
    private CommonProtocol protocol;
    TeacherFragmentVideoRecycleAdapter adapter;
    //typeID
    private String typeId;
    private String userId;
    //讲师id
    private String instructorID;
    /**
     * True when the latest request was a refresh (page 1) and false for a load-more. All three
     * callbacks use it to choose between replacing the list, appending to it, or rolling back.
     */
    boolean refresh2;

    LinearLayout ll_empty;

    /**
     * Puts the ids under the "TypeId" and "InstructorID" keys. initData reads those same keys
     * back, so the two places must stay in step.
     */
    public static TeacherVideoSubFragment newInstant(@NonNull String typeId, String InstructorID) {
        TeacherVideoSubFragment FormulaFragment = new TeacherVideoSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TypeId", typeId);
        bundle.putString("InstructorID", InstructorID);
        FormulaFragment.setArguments(bundle);
        return FormulaFragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_teacher_video;
    }

    @Override
    public void initView() {
        context = getActivity();
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        recycleview = (RecyclerView) findView(R.id.recycleview);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        typeId = getArguments().getString("TypeId");
        instructorID = getArguments().getString("InstructorID");
        // The adapter is only created after this request is started. The success callback then
        // attaches the adapter to the RecyclerView, on both the empty and the filled path.
        getCaseRecord(true);
        //视频适配
        adapter = new TeacherFragmentVideoRecycleAdapter(null, context);
        adapter.setEnableLoadMore(true);
        // Binding the listener to recycleview lets the adapter call onLoadMoreRequested when the
        // end of the list is reached.
        adapter.setOnLoadMoreListener(this, recycleview);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the outer field, because the callback's parameter of the same name hides
                // it. position indexes that adapter's current data.
                VideoFragmentAllListBean bean = TeacherVideoSubFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_content:
                        Bundle bundle = new Bundle();
                        bundle.putString("videoThum", "http://pic2.nipic.com/20090413/406638_125424003_2.jpg");
                        bundle.putString("videoId", bean.getVideoId());
                        bundle.putString("videoUrl", "http://qv.seldenex.com/hls/4e38a28d9c407b38452e/3thclj2dbo8cmb91wehu/n_n/e4a11c8f082a29ed023cc4b570322896.m3u8");
                        UIHelper.jumpTo(context, VideoWatchDetailActivity.class, bundle);
                        // Records the watch after the jump, passing the item's image, name and
                        // video fields together with the instructor, type and user ids and a fixed
                        // "2".
                        protocol.getInserWatchRecord(callBackWealth(false, false), bean.getImgUrl(), instructorID, "2", bean.getThimeName(), typeId, bean.getVodeoUrl(), userId, bean.getVideoId());
                        break;
                }
            }
        });
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Only responses with request type 98 are handled. Any other type is left to the base
        // class.
        if (reqType == 98) {
            VideoFragmentAllBean bean = JsonUtils.getParseJsonToBean(data, VideoFragmentAllBean.class);
            List<VideoFragmentAllListBean> list = bean.getList();
            if (refresh2) {
                // An empty first page keeps a single-column linear layout and adds no data. A
                // non-empty page switches to a two-column grid and replaces the adapter data.
                if (list.size() == 0) {
                    recycleview.setLayoutManager(new LinearLayoutManager(context));
                    recycleview.setAdapter(adapter);
                } else {
                    recycleview.setLayoutManager(new GridLayoutManager(context, 2));
                    recycleview.setAdapter(adapter);
                    adapter.setNewData(list);
                }
            } else {
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();
                // An empty page ends paging. For example, if page 4 returns no items, loadMoreEnd
                // stops further load-more requests.
                if (bean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more is rolled back. A failed refresh leaves page at 1. Rolling back
        // means the next scroll asks for the same page again: if page 3 fails, page returns to 2,
        // and the next request is for 3 once more.
        if (reqType == 98 && !refresh2) {
            page = page - 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback as onFailCallBack, so a thrown error and a failed response leave page and
        // the loading footer in the same state.
        if (reqType == 98 && !refresh2) {
            page = page - 1;
            adapter.loadMoreFail();
        }
    }

    /**
     * Sets page and refresh2 before sending the request, so the callbacks see the values for this
     * call. A refresh resets page to 1, while a load-more adds one, so page 2 becomes 3. Each
     * request asks for 10 items.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page = page + 1;
            refresh2 = false;
        }
        protocol.getQDInstructorUploadVideo(callBackWealth(false, false), typeId, instructorID, 10, page);
    }

}
