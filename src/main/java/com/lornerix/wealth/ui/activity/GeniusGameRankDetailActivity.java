/*
 * Shows a paged list of position records ("持仓记录") for one user in one activity. onCreate reads
 * thsUserId and activityId from mBundle, sets up the RecyclerView and its adapter, then requests
 * page 1. Reaching the bottom of the list triggers onLoadMoreRequested, which requests the next
 * page. Responses arrive through the base class callbacks as request type 90, and the shared page
 * and refresh2 fields tell those callbacks whether to replace or append the data, and let a failed
 * load-more roll the page number back.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.GeniusGameDetailBean;
import com.lornerix.wealth.ui.adapter.GeniusGameRankDetailAdapter;
import com.lornerix.wealth.utils.JsonUtils;

import java.util.List;

public class GeniusGameRankDetailActivity extends BaseActivityB implements BaseQuickAdapter.RequestLoadMoreListener {
    private static String TAG = GeniusGameRankDetailActivity.class.getSimpleName();
    private CommonProtocol mProtocol;
    private Context context;
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private GeniusGameRankDetailAdapter adapter;


    //    传送过来的参数
    private String thsUserId;
    /**
     * These ids default to "" when the bundle lacks them, and stay null when mBundle itself is
     * null.
     */
    private String activityId;
    private String userId;

    /**
     * The title view is found by id rather than through the bound field, and it is skipped when
     * the layout has no such view.
     */
    @Override
    protected void setPageTitle(String pagename) {
        TextView title = (TextView) findViewById(R.id.tv_pagetitle);
        if (title != null) {
            title.setText(pagename);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genius_game_rank_detail);
        // Binding must follow setContentView, because initView uses the bound fields right after
        // it.
        ButterKnife.bind(this);
        context = this;
        userId = getUserInfo().getUserId();
        if (mBundle != null) {
            thsUserId = mBundle.getString("thsUserId", "");
            activityId = mBundle.getString("activityId", "");
        }
        // initView creates mProtocol, so it has to run before the first getCaseRecord call.
        initView();
        getCaseRecord(true);
    }

    public void initView() {
        mProtocol = new CommonProtocol();
        titleRight.setVisibility(View.GONE);
        setPageTitle("持仓记录");
        // The adapter starts with no data; the first successful page fills it through setNewData.
        adapter = new GeniusGameRankDetailAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Registering this activity makes the adapter call onLoadMoreRequested as the RecyclerView
        // scrolls to its end.
        adapter.setOnLoadMoreListener(GeniusGameRankDetailActivity.this, recycleview);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    default:
                        break;
                }
            }
        });
    }

    /**
     * page is 1-based. refresh2 records whether the latest request was a refresh, because the
     * callbacks don't receive that flag.
     */
    int page = 1;
    boolean refresh2;

    /**
     * 查询持仓记录
     *
     * @param refresh boolean 是否刷新
     */
    private void getCaseRecord(boolean refresh) {
        // Example: after pages 1 to 3 are loaded, a refresh asks for page 1 again, while a
        // load-more asks for page 4.
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        // Each request asks for 10 records of the current page. The callbacks below act only on
        // request type 90.
        mProtocol.getPersonalTransactionDetails(callBackWealth(false, false), thsUserId,activityId, 10, page);
    }

    @OnClick({R.id.back_bar, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bar:
                finish();
                break;
            case R.id.title_right:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more undoes the increment, so the next attempt asks for the same page
        // again. For example, if page 4 fails, page returns to 3 and the retry asks for 4. A
        // failed refresh leaves page at 1.
        if (reqType == 90 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 90 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccessCallBack(int requestType, String result) {
        super.onSuccessCallBack(requestType, result);
        if (requestType == 90) {
            GeniusGameDetailBean listBean = JsonUtils.getParseJsonToBean(result, GeniusGameDetailBean.class);
            List<GeniusGameDetailBean.ListBean> list = listBean.getList();
            // If a refresh returns nothing, the empty text is shown and the list is hidden. The
            // adapter keeps whatever data it held before, because setNewData is not called.
            if (refresh2) {
                if (list.size() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    recycleview.setVisibility(View.GONE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                    recycleview.setVisibility(View.VISIBLE);
                    adapter.setNewData(list);
                }
            } else {
                // A load-more appends and then marks the load complete. Only an empty page calls
                // loadMoreEnd and stops further requests, so a short page of fewer than 10 items
                // still allows one more request.
                adapter.addData(list);
                adapter.loadMoreComplete();
                if (listBean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding here runs the binder's unbind, which nulls the view fields.
        ButterKnife.unbind(this);
    }
}
