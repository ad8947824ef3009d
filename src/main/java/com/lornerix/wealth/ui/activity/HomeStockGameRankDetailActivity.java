/*
 * Shows the detail page for one participant of a stock ranking game: a header with name, avatar,
 * assets, revenue and rank, a paged list below it, and a vote button. The header is filled first
 * from the launching bundle and then overwritten when the reqType 89 response arrives. The list is
 * paged through getCaseRecord, which shares page and refresh2 with the callbacks, so each response
 * and each failure is read against the request that was sent last. Vote results arrive as reqType
 * 91 or 146 and are answered with toasts; a 146 success also locks the button.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.HomeStockGameRankDetailAllBean;
import com.lornerix.wealth.model.bean.HomeStockGameRankDetailBean;
import com.lornerix.wealth.model.bean.HomeStockGameRankDetailListBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.ui.adapter.HomeStockGameRankDetailAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

/**
 * 股神榜*游戏
 */
public class HomeStockGameRankDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {


    private Toolbar toolbar;
    private TextView tvPagetitle;
    private static String TAG = HomeStockGameRankDetailActivity.class.getSimpleName();
    private Context context;
    private CircleImageView iv_head;
    private TextView tv_name;
    private CommonProtocol protocol;
    private String userName;
    private String userHead;
    private String userMon;
    private String userGet;
    private String userRank;
    private String userIsGuss;
    private String userKey;
private TextView tv_rank;
private TextView tv_ticket;
private TextView tv_get;
private TextView tv_mon;
private TextView tv_ticket_num;
private RecyclerView recycleview;
private HomeStockGameRankDetailAdapter adapter;
    private String activityId;
    private String userId;
    private int ticketNum = 0;//投票里面有多少票
    private int ticketNumAll = 3;//锁定全部的投入次数为3

    @Override
    public int getLayoutRes() {
        return R.layout.activity_home_stock_game_rank_detail;
    }

    private String joinerId;
    private String thxUserId;

    @Override
    public void initView() {
        showProgressDialog("加载中", TAG);
        context = HomeStockGameRankDetailActivity.this;
        userId = getUserID();
        protocol = new CommonProtocol();
        toolbar = (Toolbar) findView(R.id.toolbar);
        tvPagetitle = (TextView) findView(R.id.tv_pagetitle);
        showBackIcon(toolbar);
        tvPagetitle.setText("详情");
        iv_head = (CircleImageView) findView(R.id.iv_head);
        tv_name = (TextView) findView(R.id.tv_name);
        tv_rank = (TextView) findView(R.id.tv_rank);
        tv_ticket = (TextView) findView(R.id.tv_ticket);
        tv_get = (TextView) findView(R.id.tv_get);
        tv_mon = (TextView) findView(R.id.tv_mon);
        tv_ticket_num = (TextView) findView(R.id.tv_ticket_num);
        recycleview = (RecyclerView) findView(R.id.recycleview);

        // Without a bundle the header stays blank and joinerId, activityId and thxUserId stay
        // null, yet both requests below are still sent with them.
        if (mBundle != null) {
            joinerId = mBundle.getString("joinerId");
            activityId = mBundle.getString("activityId");
            thxUserId = mBundle.getString("thxUserId");
            userName = mBundle.getString("userName");
            userHead = mBundle.getString("userHead");
            userMon = mBundle.getString("userMon");
            userGet = mBundle.getString("userGet");
            userRank = mBundle.getString("userRank");
            userIsGuss = mBundle.getString("userIsGuss");
            userKey = mBundle.getString("userKey");
            tv_name.setText(userName);
            Glide.with(context).load(userHead).into(iv_head);
            tv_mon.setText(userMon);
            tv_get.setText(userGet);
            tv_rank.setText(userRank);
            // The button state comes from userIsGuss: "1" gives a gray, disabled 已投 button; "2"
            // keeps the 投票 text but is gray and disabled; any other value, null included, gives
            // the red enabled button.
            if (userIsGuss != null && userIsGuss.equals("1")) {
                tv_ticket.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray033_btn));
                tv_ticket.setText("已投");
                tv_ticket.setEnabled(false);
            } else if (userIsGuss != null && userIsGuss.equals("2")) {
                tv_ticket.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray033_btn));
                tv_ticket.setText("投票");
                tv_ticket.setEnabled(false);
            } else {
                tv_ticket.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_red03_btn));
                tv_ticket.setText("投票");
                tv_ticket.setEnabled(true);
            }
        }
        // Both requests share the same callBackWealth callback, so their responses are told apart
        // only by reqType in onSuccessCallBack.
        protocol.getDiscussidinfo(callBackWealth(false, false),joinerId, activityId);
        // Starts the list at page 1; initData sends the same refresh again.
        getCaseRecord(true);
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
    public void initListener() {
        tv_ticket.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        dismissProgressDialog(TAG);
        // reqType 89 replaces the bundle values in the header with the server's detail and takes
        // ticketNum from the popularity value.
        if (reqType == 89) {
            HomeStockGameRankDetailBean bean = JsonUtils.getParseJsonToBean(data, HomeStockGameRankDetailBean.class);
            tv_name.setText(bean.getUserName());
            Glide.with(context).load(bean.getHead()).into(iv_head);
            tv_mon.setText(bean.getProperty());
            tv_get.setText(bean.getRevenue());
            tv_rank.setText(bean.getRanking());
            // Integer.valueOf throws NumberFormatException if the popularity value is null or not
            // a plain integer.
            ticketNum = Integer.valueOf(bean.getPopularityValues());
        } else if (reqType == 90) {
            HomeStockGameRankDetailAllBean bean = JsonUtils.getParseJsonToBean(data, HomeStockGameRankDetailAllBean.class);
            List<HomeStockGameRankDetailListBean> listt = bean.getListt();
            if (refresh2) {
                recycleview.setVisibility(View.VISIBLE);
                adapter.setNewData(listt);
            } else {
                adapter.addData(bean.getListt());
                adapter.loadMoreComplete();
                // Only an empty page ends load-more; a short but non-empty page lets the adapter
                // ask for the next one.
                if (bean.getListt().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        } else if (reqType == 91) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            //        参数：
//              0：投票成功，1：投票次数达到上限，2：自己不能投给自己
            if (msg != null && msg.equals("1")) {
                showToast("今天投票次数达到上限");
            } else if (msg != null && msg.equals("0")) {
                // ticketNumAll starts at 3 and counts down only on code "0": the first success
                // reports 2 votes left, the second 1, and the third reaches 0 and shows the limit
                // message.
                ticketNumAll--;
                if (ticketNumAll == 0) {
                    showToast("投票成功，投票次数达到上限");
                } else {
                    showToast("投票成功，还可以再投" + ticketNumAll + "票");
                }
                ticketNum++;
            } else if (msg != null && msg.equals("2")) {
                showToast("自己不能给自己投票");
            }

        } else if (reqType == 146) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            if (msg != null && msg.equals("1")) {
                showToast("投票成功");
                tv_ticket.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray033_btn));
                tv_ticket.setText("已投");
                tv_ticket.setEnabled(false);
            } else if (msg != null && msg.equals("3")) {
                showToast("投票时间已经截止");
            }else {
                showToast("投票失败");
            }
        }
    }

    @Override
    public void initData() {
        getCaseRecord(true);
        // The adapter starts with null data and is filled by the first reqType 90 response; this
        // relies on recycleview and context already being set in initView.
        adapter = new HomeStockGameRankDetailAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setFocusableInTouchMode(false);
        recycleview.requestFocus();
        recycleview.setNestedScrollingEnabled(true);
        recycleview.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycleview);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter aaadapter, View view, int position) {
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more is rolled back. For example, if page 3 fails, page drops to 2,
        // and the retry increments it back to 3. A failed refresh leaves page at 1.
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

    private int page = 1;

    /**
     * A refresh resets page to 1 and a load-more moves one page ahead; refresh2 records which kind
     * was sent. Each request asks for 10 rows for thxUserId within activityId.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        protocol.getPersonalTransactionDetails(callBackWealth(false, false), thxUserId, activityId, 10, page);
    }

/**
 * Holds the kind of the most recent list request, not of the response being handled, since
 * getCaseRecord sets it and the callbacks read it later.
 */
boolean refresh2=false;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ticket:
                // A stored user id equal to "空" gets a login prompt instead of a vote. Otherwise
                // the vote is sent for joinerId on behalf of the current userId.
                if(userId.equals("空")){
                    showToast("请先登录");
                }else {
                    protocol.getSupportClick(callBackWealth(false, false),joinerId, userId, activityId);
                }
                break;
        }
    }
}
