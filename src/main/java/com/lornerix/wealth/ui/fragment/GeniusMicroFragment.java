/*
 * Lists an instructor's matches ten per page with load-more paging. initView builds the adapter,
 * the empty view and the click handlers, then sends the first request. getCaseRecord sets page and
 * refresh2 before each call, and onSuccessCallBack reads refresh2 to either replace the list or
 * append a page. Tapping a row's ll_content child opens GeniusGameRankDetailActivity with that
 * row's user and activity ids.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.GeniusGameBean;
import com.lornerix.wealth.ui.activity.GeniusGameRankDetailActivity;
import com.lornerix.wealth.ui.adapter.GeniusGameRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;

import java.util.List;

/**
 * 天才比赛列表
 */

public class GeniusMicroFragment extends BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "GeniusLiveFragment";
    @Bind(R.id.recycleview)
    RecyclerView recycleview;


    private Context context;
    private CommonProtocol protocol;
    /**
     * Written before each request and read when its reply arrives: true means the reply replaces
     * the list, false means it is appended.
     */
    boolean refresh2;


    private GeniusGameRecycleAdapter adapter;

    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private String instructorID;
    private String userId;
    private String type;

    /**
     * Page number sent with each request; it starts at 1 and grows by one for each load-more.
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

    public static GeniusMicroFragment newInstant(@NonNull String instructorId) {
        GeniusMicroFragment f = new GeniusMicroFragment();
        Bundle b = new Bundle();
        b.putString("instructorId", instructorId);
        f.setArguments(b);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_genius_micro, container, false);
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
        // The adapter starts with no data, and rows arrive only through setNewData or addData in
        // onSuccessCallBack.
        adapter = new GeniusGameRecycleAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        // Reaching the end of the list calls onLoadMoreRequested, which asks for the next page.
        adapter.setOnLoadMoreListener(this, recycleview);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.ll_content:
                        Bundle bundles = new Bundle();
                        // Both ids are read from the row at position in the adapter's current
                        // data.
                        bundles.putString("thsUserId", adapter.getData().get(position).getThsUserId());
                        bundles.putString("activityId", adapter.getData().get(position).getActivityId());
                        UIHelper.jumpTo(getActivity(), GeniusGameRankDetailActivity.class, bundles);
                        break;
                    default:
                        break;
                }
            }
        });
        // The item_empty layout shows while the data is empty, and tapping it reloads from page 1.
        adapter.setEmptyView(R.layout.item_empty);
        adapter.isUseEmpty(true);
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


        // Asks for 10 rows of the current page, so a refresh followed by two load-mores sends page
        // 3.
        protocol.getGeniusCentreMatch(callBackWealth(false, false), instructorID, 10, page);

    }

    /**
     * tvEmpty belongs to the fragment layout and is separate from the adapter's empty view; both
     * trigger a refresh.
     */
    @OnClick(R.id.tv_empty)
    public void onViewClicked() {
        getCaseRecord(true);
    }


    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);

        if (reqType == 184) {
            GeniusGameBean geniusGameBean = JsonUtils.getParseJsonToBean(data, GeniusGameBean.class);
            List<GeniusGameBean.ListBean> list = geniusGameBean.getList();

            // A refresh replaces all rows with list. A load-more appends list and then marks the
            // load finished.
            if (refresh2) {
                adapter.setNewData(list);

            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
                // A page with 0 rows calls loadMoreEnd, which stops further load-more requests; a
                // short page, say 4 rows, still allows another request.
                if (geniusGameBean.getList().size() == 0) {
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
