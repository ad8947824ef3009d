/*
 * Shows a paged list of posts for one activity and lets the user add a post. initData reads
 * activityId from the fragment arguments, requests page 1 with a page size of 10, and hooks the
 * adapter's load-more to ask for the following pages. All responses return through
 * onSuccessCallBack, onFailCallBack and onErrorCallBack, keyed by reqType. The shared fields page
 * and refresh2 record which page was last asked for and whether its result replaces the list or is
 * appended. A post that the server answers with "1" clears the input and reloads the list from
 * page 1.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragment;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.HomeStockGameNoticeDetailBean;
import com.lornerix.wealth.model.bean.HomeStockGameWordListDetailBean;
import com.lornerix.wealth.model.bean.MatchUserInfoBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.ui.adapter.HomeStockGameRankWordAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;

import java.util.List;

public class HomeStockGameRankWordsFragment extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "HomeStockGameRankWordsFragment";
    private HomeStockGameRankWordAdapter adapter;

    HomeStockGameNoticeDetailBean bbb;
    private RecyclerView recycleview;
    private LinearLayout ll_empty;
    /**
     * Set by getCaseRecord and read when the list response arrives: true means the result replaces
     * the list, false means it is appended as a load-more page.
     */
    boolean refresh2;
    private Context context;
    private String typeId;
    private String activityId;
    private CommonProtocol protocol;
    private LinearLayout ll_send;
    private TextView tv_send;
    private EditText edit_msg;
    private String userId;
    private MatchUserInfoBean matchUserInfoBean;

    /**
     * The only place the arguments are filled; initData reads them with no null check on the
     * bundle, so the fragment must be built through this method.
     */
    public static HomeStockGameRankWordsFragment newInstant(@NonNull String activityId, String typeId) {
        HomeStockGameRankWordsFragment fragment = new HomeStockGameRankWordsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        bundle.putString("activityId", activityId);
        fragment.setArguments(bundle);
        return fragment;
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
    public int getLayoutRes() {
        return R.layout.fragment_homestockrank_word;
    }

    @Override
    public void initView() {
        context = getActivity();
        // Kept as a field, but onClick reads the stored id again at click time through getUserId.
        userId = getUserID();
        if (userId == null || TextUtils.isEmpty(userId)) {
            userId = "";
        }
        // protocol is created here and first used by getCaseRecord in initData, so initView has to
        // run before initData.
        protocol = new CommonProtocol();
        recycleview = (RecyclerView) findView(R.id.recycleview);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);
        ll_send = (LinearLayout) findView(R.id.ll_send);
        edit_msg = (EditText) findView(R.id.edit_msg);
        tv_send = (TextView) findView(R.id.tv_send);
    }

    @Override
    public void initListener() {
        tv_send.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        typeId = bundle.getString("typeId");
        activityId = bundle.getString("activityId");
        // Starts the first load with page reset to 1 and refresh2 set to true, so the response
        // goes through the replace branch below.
        getCaseRecord(true);
        adapter = new HomeStockGameRankWordAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setFocusableInTouchMode(false);
        recycleview.requestFocus();
        recycleview.setNestedScrollingEnabled(true);
        recycleview.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Scrolling to the end calls onLoadMoreRequested, which fetches the next page through
        // getCaseRecord(false).
        adapter.setOnLoadMoreListener(this, recycleview);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                switch (view.getId()) {

                }
            }
        });
    }

    private static final int REQ_send = 144;

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);

        if (reqType == REQ_GET_DELISTSUSPEND) {
            HomeStockGameWordListDetailBean parseJsonToBean = JsonUtils.getParseJsonToBean(data, HomeStockGameWordListDetailBean.class);
            List<HomeStockGameWordListDetailBean.WordListDetailBean> lists = parseJsonToBean.getLists();
            // Refresh result: an empty or null list hides the RecyclerView and shows ll_empty
            // instead, and otherwise the list replaces the adapter data.
            if (refresh2) {
                if (lists == null || lists.size() == 0) {
                    recycleview.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    recycleview.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    adapter.setNewData(lists);
                }
            } else {
                if (lists != null) {
                    adapter.addData(lists);
                }
                // Load-more result: rows are appended when present and the spinner is always
                // released. Only an empty or null page ends paging, so a short page of, say, 4
                // rows still lets one more request go out.
                adapter.loadMoreComplete();
                if (lists == null || lists.size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        } else if (reqType == REQ_send) {
            // Post response: "1" shows a success toast, clears the input and reloads from page 1.
            // "2" shows the server's own text and clears the input without reloading. Anything
            // else, null included, shows a failure toast and keeps the text.
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = msgOrTextMsgBean.getMsg();
            if (msg != null && msg.equals("1")) {
                showToast("发布成功");
                edit_msg.setText("");
                getCaseRecord(true);
            } else if (msg != null && msg.equals("2")) {
                showToast(msgOrTextMsgBean.getTextMsg());
                edit_msg.setText("");
            } else {
                showToast("发布失败");
            }
        }

    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        onPageLoadFailed(reqType);
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        onPageLoadFailed(reqType);
    }

    /**
     * Rolls back only a failed load-more of the list. Example: page is 2 and page 3 fails, so page
     * drops back to 2 and the next scroll asks for page 3 again. Failed refreshes and failed posts
     * leave page as it is.
     */
    private void onPageLoadFailed(int reqType) {
        if (reqType == REQ_GET_DELISTSUSPEND && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    int page = 1;

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    private String condition = "all";
    private static final int REQ_GET_DELISTSUSPEND = 143;

    /**
     * Sets page and refresh2 before the request is sent, so the response handlers can tell which
     * kind of load answered. A refresh always restarts at page 1. Example: after pages 1 to 3 have
     * loaded, a refresh asks for page 1 again.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        // Asks for 10 rows of the given page for this activityId.
        protocol.getQDforumList(callBackWealth(false, false), activityId, 10, page);
    }

    private String getUserId() {
        return SharedPreUtil.getUserId();
    }

    @Override
    public void onClick(View v, int res) {
        switch (v.getId()) {
            case R.id.tv_send:
                String userId = getUserId();
                if (TextUtils.isEmpty(userId)) {
                    showToast("请先登录！");
                    return;

                }
                // The login check comes first, so a logged-out user is sent back before the text
                // is looked at. Empty text is rejected with a toast and no request.
                String s = edit_msg.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    showToast("请输入内容");
                    return;
                }
                // The request carries the local value checked above.
                protocol.getQDforum(callBackWealth(false, false), activityId, userId, s);
                break;
            default:
                break;
        }
    }
}
