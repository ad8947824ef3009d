/*
 * Lists an instructor's videos ten per page with load-more paging, and opens AlbumDetailActivity
 * for a tapped row. initView sets up the adapter, an empty view whose text and icon depend on
 * whether the current user is the instructor, and the first request. getCaseRecord sets page and
 * refresh2. The success callback replaces or appends rows, and the fail and error callbacks undo
 * the page step of a failed load-more.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.GeniusVideoBean;
import com.lornerix.wealth.ui.activity.AlbumDetailActivity;
import com.lornerix.wealth.ui.adapter.GeniusVideoListAdapter;
import com.lornerix.wealth.utils.JsonUtils;

import java.util.List;

/**
 * 天才视频
 */

public class GeniusVideoFragment extends BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "GeniusLiveFragment";
    @Bind(R.id.recycleview)
    RecyclerView recycleview;


    private Context context;
    private CommonProtocol protocol;
    /**
     * Read by all three callbacks: when true a reply replaces the rows, and when false a failure
     * rolls page back.
     */
    boolean refresh2;


    private GeniusVideoListAdapter adapter;


    private String instructorID;
    private String userId;
    private String type;

    /**
     * Starts at 1, rises by one per load-more, and drops back by one when that load-more fails.
     */
    int page = 1;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public static GeniusVideoFragment newInstant(@NonNull String instructorId) {
        GeniusVideoFragment f = new GeniusVideoFragment();
        Bundle b = new Bundle();
        b.putString("instructorId", instructorId);
        f.setArguments(b);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_genius_video, container, false);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }


    public void initView() {
        context = getActivity();
        if (mBundle != null) {
            instructorID = mBundle.getString("instructorId");
        }
        protocol = new CommonProtocol();
        // Data starts as null, and rows come only from setNewData and addData.
        adapter = new GeniusVideoListAdapter(context, null);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycleview);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {


                // i is the tapped row's index in the adapter data. Its id and getUserID() go into
                // the intent under "id" and "userID".
                GeniusVideoBean.ListBean dataTop = adapter.getData().get(i);
                String topid = dataTop.getId();
                Intent intent = new Intent(mContext, AlbumDetailActivity.class);
                intent.putExtra("id", topid);
                intent.putExtra("userID", getUserID());
                startActivity(intent);
            }
        });

        // the empty view differs when the user is viewing their own page
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty, null);
        TextView tv_empty = (TextView) emptyView.findViewById(R.id.tv_empty);
        // The first text and ic_no_thing are used when the current user id equals instructorID;
        // the second text and ic_nothing are used otherwise.
        if (getUserID().equals(instructorID)) {
            tv_empty.setText("\u5f53\u524d\u9875\u9762\u8fd8\u6ca1\u6709\u5185\u5bb9\u5462");
            tv_empty.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_no_thing, 0, 0);
        } else {
            tv_empty.setText("\u8fd9\u5bb6\u4f19\u5f88\u61d2\uff0c\u4ec0\u4e48\u90fd\u6ca1\u7559\u4e0b");
            tv_empty.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_nothing, 0, 0);
        }
        // This custom view is used in place of the plain item_empty layout, so the text and icon
        // chosen above are shown.
        adapter.setEmptyView(emptyView);


        adapter.isUseEmpty(true);
        // Tapping the empty view reloads from page 1.
        adapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCaseRecord(true);
            }
        });

        getCaseRecord(true);
    }

    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }


        // Unlike the match request, this one also sends the current user id, together with size 10
        // and the page set above.
        protocol.getGeniusCentreCourse(callBackWealth(false, false), instructorID, getUserID(), 10, page);

    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more is undone. page steps back, e.g. 3 to 2, so the next load-more
        // asks for page 3 again, and loadMoreFail marks the load as failed. After a failed
        // refresh, page stays at 1.
        if (reqType == 183 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback when the request ends in an exception instead of a failure reply.
        if (reqType == 183 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);

        if (reqType == 183) {
            GeniusVideoBean geniusVideoBean = JsonUtils.getParseJsonToBean(data, GeniusVideoBean.class);
            List<GeniusVideoBean.ListBean> list = geniusVideoBean.getList();

            // A refresh replaces the rows. A next page is appended and the load marked complete,
            // and an empty page ends paging.
            if (refresh2) {
                adapter.setNewData(list);

            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
                if (geniusVideoBean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
