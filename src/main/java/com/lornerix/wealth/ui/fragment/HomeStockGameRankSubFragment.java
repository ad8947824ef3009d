/*
 * Shows one ranking tab of a stock game: a paged list of players, the top player pinned in a
 * header, and the signed-in user's own rank row. initData reads the activity and type ids, asks
 * for the user's match info, and loads page 1. Later pages load when the adapter asks for more.
 * Server replies come back through the base class callbacks, keyed by request type. The fields
 * page and refresh2 record which page is in flight and whether its reply replaces or extends the
 * list, and the failure handlers read them too. Header, rank-row and list-item taps open the
 * detail activity, and an item's vote button sends a vote.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragment;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.HomeStockGameNoticeDetailBean;
import com.lornerix.wealth.model.bean.HomeStockGameNoticeListDetailBean;
import com.lornerix.wealth.model.bean.HomeStockGameRankListGuessState;
import com.lornerix.wealth.model.bean.MatchUserInfoBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.ui.activity.HomeStockGameRankDetailActivity;
import com.lornerix.wealth.ui.adapter.HomeStockGameRankSubFragAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.CircleImageView;

import java.util.List;

public class HomeStockGameRankSubFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "HomeStockGameRankSubFragment";
    private String typeId;
    private String activityId;
    private RecyclerView recycleview;
    private CommonProtocol protocol;
    private HomeStockGameRankSubFragAdapter adapter;
    private Context context;

    private CircleImageView iv_head;
    private TextView tv_detail;
    private TextView tv_mon_num;
    private TextView tv_name;
    private TextView tv_get_num;
    private TextView tv_ticket_num;
    private LinearLayout ll_content;

    private TextView tv_rank;
    private TextView tv_palyer_name;
    private TextView tv_mon;
    private TextView tv_get;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Stores both ids in the arguments Bundle; initData reads them back under the same keys, so
     * the key strings must match there.
     */
    public static HomeStockGameRankSubFragment newInstant(@NonNull String activityId, String typeId) {
        HomeStockGameRankSubFragment fragment = new HomeStockGameRankSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        bundle.putString("activityId", activityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_homestockrank_sub;
    }

    @Override
    public void initView() {
        context = getActivity();
        // userId comes from the base class and is used only as the voter id in the vote request;
        // the match-info request instead passes SharedPreUtil.getUserId().
        userId = getUserID();
        protocol = new CommonProtocol();

        recycleview = (RecyclerView) findView(R.id.recycleview);
        iv_head = (CircleImageView) findView(R.id.iv_head);
        tv_detail = (TextView) findView(R.id.tv_detail);
        tv_mon_num = (TextView) findView(R.id.tv_mon_num);
        tv_name = (TextView) findView(R.id.tv_name);
        tv_get_num = (TextView) findView(R.id.tv_get_num);
        tv_ticket_num = (TextView) findView(R.id.tv_ticket_num);
        ll_content = (LinearLayout) findView(R.id.ll_content);

        tv_rank = (TextView) findView(R.id.tv_rank);
        tv_mon = (TextView) findView(R.id.tv_mon);
        tv_get = (TextView) findView(R.id.tv_get);
        tv_palyer_name = (TextView) findView(R.id.tv_player_name);
    }

    @Override
    public void initListener() {
        tv_detail.setOnClickListener(this);
        ll_content.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Bundle argument = getArguments();
        // Arguments are read before any request is sent, because every protocol call below passes
        // typeId or activityId.
        typeId = argument.getString("typeId");
        activityId = argument.getString("activityId");

        protocol.getMatchUserInfo(callBackWealth(false, false), SharedPreUtil.getUserId(), activityId);

        getCaseRecord(true);

        // The adapter starts with no data; the first page reply fills it with setNewData.
        adapter = new HomeStockGameRankSubFragAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setFocusableInTouchMode(false);
        recycleview.requestFocus();
        recycleview.setNestedScrollingEnabled(true);
        recycleview.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested when the list scrolls near its end, which asks
        // getCaseRecord for the next page.
        adapter.setOnLoadMoreListener(this, recycleview);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by position in the adapter's current data, so the bundle
                // reflects whatever list the last page reply left.
                HomeStockGameNoticeDetailBean noticeDetailBean = HomeStockGameRankSubFragment.this.adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("activityId", activityId);
                bundle.putString("joinerId", noticeDetailBean.getUserId());
                bundle.putString("thxUserId", noticeDetailBean.getThxUserId());
                bundle.putString("userMon", noticeDetailBean.getProperty());
                bundle.putString("userName", noticeDetailBean.getName());
                bundle.putString("userGet", noticeDetailBean.getRevenue());
                bundle.putString("userHead", noticeDetailBean.getHead());
                // The bundle is built before the switch because both navigation cases share it.
                // Unlike the bundles in onClick, it carries no userIsGuss or userKey entry.
                switch (view.getId()){
                    case R.id.ll_content:
                        UIHelper.jumpTo(context, HomeStockGameRankDetailActivity.class, bundle);
                        break;
                    case R.id.tv_guess:
                        //投票
                        protocol.getSupportClick(callBackWealth(false, false), noticeDetailBean.getUserId(), userId, activityId);
                        break;
                    case R.id.tv_detail:
                        UIHelper.jumpTo(context, HomeStockGameRankDetailActivity.class, bundle);

                        break;
                }
            }
        });

    }


    @Override
    public void onSuccessCallBack(int reqType, String response) {
        super.onSuccessCallBack(reqType, response);
        if (reqType == 86) {//条目内容
            HomeStockGameNoticeListDetailBean listDetailBean = JsonUtils.getParseJsonToBean(response, HomeStockGameNoticeListDetailBean.class);
            List<HomeStockGameNoticeDetailBean> lists = listDetailBean.getLists();
            // refresh2 is true only for a page-1 request, so only that reply fills the header and
            // replaces the list. Later pages are appended.
            if (refresh2) {
                //第一名显示在顶部，并从列表中移除
                if (lists != null && lists.size() > 0) {
                    HomeStockGameNoticeDetailBean one = lists.get(0);
                    topUserDetail = one;
                    Glide.with(mContext).load(one.getHead()).into(iv_head);
                    tv_name.setText(one.getName());
                    tv_mon_num.setText(one.getProperty());
                    tv_get_num.setText(one.getRevenue());
                    // popularityValues is shown followed by the vote suffix; for example, 25 shows
                    // as 25票.
                    tv_ticket_num.setText(one.getPopularityValues() + "票");

                }
                recycleview.setVisibility(View.VISIBLE);
                adapter.setNewData(lists);
                // Called after setNewData, so it acts on the freshly set list rather than on an
                // earlier page.
                adapter.deleteTopData(0);
            } else {

                if (lists != null) {
                    adapter.addData(lists);
                }
                // loadMoreComplete comes first so the adapter can ask again; a null or empty page
                // then ends loading for good. For example, with a page size of 10, a page
                // returning 0 rows stops further requests.
                adapter.loadMoreComplete();
                if (lists == null || lists.size() == 0) {
                    adapter.loadMoreEnd();
                }
            }

        } else if (reqType == 112) {//个人资料
            matchUserInfoBean = JsonUtils.getParseJsonToBean(response, MatchUserInfoBean.class);

            ll_content.setVisibility(View.VISIBLE);
            // Any minus sign in zyll1 selects the green colour, otherwise red. For example, -3.2%
            // shows green and 1.5% shows red.
            if (matchUserInfoBean.getZyll1().contains("-")){
                tv_get.setTextColor(context.getResources().getColor(R.color.green2));
            }else{
                tv_get.setTextColor(context.getResources().getColor(R.color.color_e4433d));
            }
            tv_palyer_name.setText(matchUserInfoBean.getUserName());
            tv_mon.setText(matchUserInfoBean.getZzc());
            tv_get.setText(matchUserInfoBean.getZyll1());
            tv_rank.setText(matchUserInfoBean.getPm());


        } else if (reqType == 146) {//投票结果
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(response, MsgOrTextMsgBean.class);
            String msg = msgOrTextMsgBean.getMsg();
            // Only msg "1" counts as success and triggers a getMatchinfoList refetch. "3" means
            // voting has closed. Any other value, including null, shows the failure toast.
            if (msg != null && msg.equals("1")) {
                showToast("投票成功");
                //刷新
                protocol.getMatchinfoList(callBackWealth(false, false), activityId, SharedPreUtil.getUserId());
            } else if (msg != null && msg.equals("3")) {
                showToast("投票时间已经截止");

            } else {
                showToast("投票失败");
            }
        } else if (reqType == 145) {//投票成功消息
            HomeStockGameRankListGuessState guessState = JsonUtils.getParseJsonToBean(response, HomeStockGameRankListGuessState.class);
            String type = guessState.getType();
            String userId2 = guessState.getUserId();
            if (type != null && type.equals("true")) {
                List<HomeStockGameNoticeDetailBean> data = adapter.getData();
                for (HomeStockGameNoticeDetailBean noticeDetailBean : data) {
                    String userId1 = noticeDetailBean.getUserId();
                    // Every row is first reset to 2, then the row whose userId equals the returned
                    // one is set to 1. For example, rows A, B, C with returned id B end as 2, 1,
                    // 2. If no row matches, all rows end as 2.
                    noticeDetailBean.setIsGuess(2);
                    if (userId2 != null && userId2.equals(userId1)) {
                        noticeDetailBean.setIsGuess(1);

                    }
                }
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more rolls page back. For example, if page 3 fails, page returns to
        // 2, and the next request increments it to 3 again. A failed page-1 load keeps page at 1.
        if (reqType == 86 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
        if (reqType == 112) {//个人资料
            // Hiding the row stops its taps; the onClick branch for that row reads
            // matchUserInfoBean.
            ll_content.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable e) {
        super.onErrorCallBack(reqType, e);
        // Same rollback as onFailCallBack, so an exception and a server failure leave page and the
        // adapter in the same state.
        if (reqType == 86 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
        if (reqType == 112) {//个人资料
            ll_content.setVisibility(View.GONE);
        }
    }

    /**
     * page starts at 1 and is changed by getCaseRecord, and stepped back when a load-more fails.
     */
    int page = 1;
    private String condition = "all";
    private String userId;

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    /**
     * Set by getCaseRecord just before each ranking request and read when that request's reply or
     * failure arrives. It holds the mode of only the most recent request.
     */
    boolean refresh2;

    /**
     * With clear, the page resets to 1 and the reply replaces the list; otherwise the page
     * advances by one and the reply is appended. Each request asks for 10 rows.
     */
    private void getCaseRecord(boolean clear) {
        if (clear) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        protocol.getMatchinfos(callBackWealth(false, false), typeId, activityId, 10, page);
    }

    private MatchUserInfoBean matchUserInfoBean;

    /**
     * Remains null until a page-1 reply with at least one row arrives. Until then a tap on
     * tv_detail does nothing.
     */
    HomeStockGameNoticeDetailBean topUserDetail;

    /**
     * Both branches read topUserDetail when it is set, and ll_content also reads
     * matchUserInfoBean, which is set before ll_content is shown.
     */
    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.ll_content:

                Bundle bundle1 = new Bundle();
                bundle1.putString("activityId", activityId);
                bundle1.putString("joinerId", matchUserInfoBean.getUserid());
                bundle1.putString("thxUserId", matchUserInfoBean.getThxUserId());
                // The userIsGuss flag is taken from the top list player, not from this user's own
                // info; it is left out when no top player is known yet.
                if (topUserDetail != null) {
                    bundle1.putString("userIsGuss", topUserDetail.getIsGuess() + "");
                }
                // Both onClick bundles put the same userKey value of "000", which the list-item
                // bundle never sets.
                bundle1.putString("userKey", "000");
                UIHelper.jumpTo(context, HomeStockGameRankDetailActivity.class, bundle1);
                break;
            case R.id.tv_detail:
                // This guard makes a tap before the first page arrives a no-op instead of reading
                // a null topUserDetail.
                if (topUserDetail == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("activityId", activityId);
                bundle.putString("joinerId", topUserDetail.getUserId());
                bundle.putString("thxUserId", topUserDetail.getThxUserId());
                bundle.putString("userMon", topUserDetail.getProperty());
                bundle.putString("userName", topUserDetail.getName());
                bundle.putString("userGet", topUserDetail.getRevenue());
                bundle.putString("userHead", topUserDetail.getHead());
                // getIsGuess is turned into a String by concatenation, so the receiving activity
                // reads it as text such as "1" or "2".
                bundle.putString("userIsGuss", topUserDetail.getIsGuess() + "");
                bundle.putString("userKey", "000");
                UIHelper.jumpTo(context, HomeStockGameRankDetailActivity.class, bundle);

                break;
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

}
