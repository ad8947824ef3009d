/*
 * Lists the games for one status code, taken from the Status extra, 10 per request. A tapped game
 * opens HomeStockGameActivity, but only when a token is present. initView reads Status, sets up
 * the adapter with load-more off and the refresh layout, and picks the title. initData then loads
 * page 1. Replies arrive in onSuccessCallBack, which uses refresh2 to replace or append;
 * pull-to-refresh reloads page 1 and closes the spinner after one second.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.GeniusGameListBean;
import com.lornerix.wealth.ui.adapter.GeniusGameListAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;

import java.util.List;

public class GeniusGameListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "GeniusGameListActivity";
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.swiperefreshlayout)
    BGARefreshLayout swiperefreshlayout;
    private Context context;
    private GeniusGameListAdapter adapter;
    /**
     * getCaseRecord sets this to 1 on a refresh and adds 1 otherwise.
     */
    private int page = 1;
    /**
     * Set by getCaseRecord and read in onSuccessCallBack to choose between replacing the list and
     * appending to it.
     */
    private boolean refresh2;
    private CommonProtocol protocol;
    private Handler handler;
    private String userId;
    /**
     * Read from the intent in initView. It picks the title and is sent with every list request.
     */
    private String Status;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void setPageTitle(String title) {
        TextView textView = (TextView) findView(R.id.tv_pagetitle);
        if (textView != null) {
            textView.setText(title);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_genius_game_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        protocol = new CommonProtocol();
        handler = new Handler();
        // Read before the title switch below and before initData's request, both of which depend
        // on it.
        Status = getIntent().getStringExtra("Status");
        adapter = new GeniusGameListAdapter(null, this);
        recycleview.requestFocus();
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(adapter);
        // Load-more is off, and nothing here calls getCaseRecord(false), so the list holds
        // whatever a refresh fetched.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                final GeniusGameListBean.GeniusGameList item = adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("activityId", item.getActivityId());
//                    判断登陆
                if (SharedPreUtil.getIsHaveToken()) {
                    UIHelper.jumpTo(GeniusGameListActivity.this, HomeStockGameActivity.class, bundle);
                }


            }
        });
        // Codes 0 to 3 each set a title. Any other value leaves the title set by the layout.
        switch (Status) {
            case "0":
                setPageTitle("报名中");
                break;
            case "1":
                setPageTitle("进行中");
                break;
            case "2":
                setPageTitle("已结束");
                break;
            case "3":
                setPageTitle("往期回顾");
                break;
        }
        // The empty view is inflated from item_empty and given its own text and top icon.
        // isUseEmpty(true) shows it when a reply has no games.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_empty, null);
        TextView emptyText = (TextView) inflate.findViewById(R.id.tv_empty);
        emptyText.setText("比赛正在赶来的路上");
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_no_game, 0, 0);
        adapter.setEmptyView(inflate);
        adapter.isUseEmpty(true);
        swiperefreshlayout.setDelegate(this);
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));
    }

    /**
     * A refresh resets page to 1; otherwise page rises by one, for example from 1 to 2. Then 10
     * games with the current Status are requested.
     */
    private void getCaseRecord(boolean isFromRefresh) {
        if (isFromRefresh) {
            page = 1;
            refresh2 = true;
        } else {
            page += 1;
            refresh2 = false;
        }
        protocol.getActivityInfo(callBackWealth(false, false), Status, 10, page);
    }

    @Override
    public void onSuccessCallBack(int reqType, String json) {
        super.onSuccessCallBack(reqType, json);
        if (reqType == 25) {
            json.toString();
            GeniusGameListBean data = JsonUtils.getParseJsonToBean(json, GeniusGameListBean.class);
            List<GeniusGameListBean.GeniusGameList> list = data.getList();
            // A refresh replaces the list. Otherwise the page is appended, and an empty page calls
            // loadMoreEnd.
            if (refresh2) {
                adapter.setNewData(list);
                if (list.size() == 0) {
                }
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
                if (data.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        userId = SharedPreUtil.getUserId();
        getCaseRecord(true);
    }

    @Override
    public void onClick(View v, int id) {

    }

    @OnClick(R.id.back_bar)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getCaseRecord(true);
        // The spinner closes after a fixed 1000 ms, whether or not the reply has come. The null
        // check skips the call if the field has been cleared.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swiperefreshlayout != null) {
                    swiperefreshlayout.endRefreshing();
                }
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves load-more off in the refresh layout as well, matching the
        // adapter's setting.
        return false;
    }

}
