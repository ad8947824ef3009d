/*
 * Shows a paged list from getGeniusCentreMatch (request type 184) for the instructorId passed to
 * newInstant, and each row opens GeniusGameRankDetailActivity. getCaseRecord is the single entry
 * for requests: it sets page and the refresh2 flag before sending. The reply and failure callbacks
 * read refresh2 to choose between replacing the data, appending it, or rolling page back.
 * ButterKnife binds the views in onCreateView before initView runs.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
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

public class GeniusGameFragment extends BaseFragmentButter implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "GeniusLiveFragment";
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private GeniusGameRecycleAdapter adapter;
    private CommonProtocol protocol;
    private Context context;
    private String userId;
    private String type;
    private String instructorID;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores the instructor id in the arguments under "instructorId"; initView reads it back from
     * mBundle.
     */
    public static GeniusGameFragment newInstant(@NonNull String instructorId) {
        GeniusGameFragment fragment = new GeniusGameFragment();
        Bundle bundle = new Bundle();
        bundle.putString("instructorId", instructorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_genius_game, container, false);
        // Binding has to happen before initView, which uses recycleview.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    public void initView() {
        context = getActivity();
        // With no mBundle, instructorID stays null.
        if (mBundle != null) {
            instructorID = mBundle.getString("instructorId");
        }

        protocol = new CommonProtocol();
        adapter = new GeniusGameRecycleAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);

        // Load-more is enabled at once, and each trigger goes through getCaseRecord(false).
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycleview);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_content:
                        Bundle bundle = new Bundle();
                        // The detail screen receives the row's thsUserId and activityId.
                        bundle.putString("thsUserId", adapter.getData().get(position).getThsUserId());
                        bundle.putString("activityId", adapter.getData().get(position).getActivityId());
                        UIHelper.jumpTo(getActivity(), GeniusGameRankDetailActivity.class, bundle);
                        break;
                }
            }
        });

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty, null);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
        // The instructor's own page gets one empty text and icon, and anyone else's page gets
        // another.
        if (instructorID.equals(getUserID())) {
            emptyText.setText("当前页面还没有内容呢");
            emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_no_thing, 0, 0);
        } else {
            emptyText.setText("这家伙很懒，什么都没留下");
            emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_nothing, 0, 0);
        }
        adapter.setEmptyView(emptyView);
        adapter.isUseEmpty(true);
        // Tapping the empty view reloads from page 1.
        adapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCaseRecord(true);
            }
        });

        // First load, sent as a refresh so the reply replaces the empty data.
        getCaseRecord(true);
    }

    int page = 1;

    /**
     * refresh=true resets to page 1, and false advances the page, e.g. from 2 to 3. refresh2
     * records which kind of request is pending so that the callbacks can tell.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page += 1;
            refresh2 = false;
        }
        // Each request asks for 10 rows.
        protocol.getGeniusCentreMatch(callBackWealth(false, false), instructorID, 10, page);

    }


    @OnClick(R.id.tv_empty)
    public void onViewClicked() {
        getCaseRecord(true);
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only load-more failures are undone: page goes back by one, e.g. from 3 to 2, and the
        // adapter shows its retry state.
        if (reqType == 184 && !refresh2) {
            page -= 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback as onFailCallBack, for requests that end in an error.
        if (reqType == 184 && !refresh2) {
            page -= 1;
            adapter.loadMoreFail();
        }
    }

    /**
     * True while the most recent request was a refresh; set in getCaseRecord before sending.
     */
    boolean refresh2;

    @Override
    public void onSuccessCallBack(int reqType, String url) {
        super.onSuccessCallBack(reqType, url);
        if (reqType == 184) {
            GeniusGameBean geniusGameBean = JsonUtils.getParseJsonToBean(url, GeniusGameBean.class);
            List<GeniusGameBean.ListBean> list = geniusGameBean.getList();
            // A refresh replaces the data. A load-more appends, ends the spinner, and an empty
            // page ends paging.
            if (refresh2) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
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
        // Clears the bound view fields when the view is destroyed.
        ButterKnife.unbind(this);
    }
}
