/*
 * Lists comment replies fetched by user id in a RecyclerView with load-more paging, and lets the
 * user answer one of them. initView requests page 1 when a user id is stored and otherwise shows a
 * login toast. initData sets up the adapter, and tapping an item child records that comment's ids
 * and opens the send bar. Server results come back through onSuccessCallBack keyed by request
 * type, 26 for the list and 27 for a sent reply. The page and refresh2 fields decide whether a
 * result replaces or extends the list, and page is rolled back when a load-more request fails.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MineCommentBean;
import com.lornerix.wealth.model.bean.MineCommentListBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.ui.adapter.MineCommentRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;

import java.util.List;

@SuppressWarnings("ALL")
public class MineCommentActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "MineCommentActivity";
    ImageButton btn_back;
    RecyclerView recycleview;
    RelativeLayout rl_data;
    LinearLayout ll_empty, ll_send;
    EditText edit_msg;
    TextView tv_send;
    /**
     * These ids are filled from the tapped item in onItemChildClick and stay empty until then;
     * they are sent with the reply.
     */
    private String ArticleId = "", CommentsId = "", PrepUserId = "";
    private InputMethodManager mImm;
    MineCommentRecycleAdapter adapter;
    private CommonProtocol protocol;
    private String userId;

    @Override
    protected void setPageTitle(String title) {
        TextView toolbarTitle = (TextView) findView(R.id.tv_title);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mine_comment;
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
    public void initView() {
        protocol = new CommonProtocol();

        userId = SharedPreUtil.getUserId();
        // A null id and an empty id are handled the same way. userId becomes "" and no list
        // request is made, so the list stays empty.
        if (userId == null || TextUtils.isEmpty(userId)) {
            userId = "";
            showToast("请登录");
        } else {
            getCaseRecord(true);
        }
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        btn_back = (ImageButton) findView(R.id.btn_back);
        rl_data = (RelativeLayout) findView(R.id.rl_data);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);
        ll_send = (LinearLayout) findView(R.id.ll_send);
        edit_msg = (EditText) findView(R.id.edit_msg);
        tv_send = (TextView) findView(R.id.tv_send);

        setPageTitle("评论回复");
        recycleview = (RecyclerView) findView(R.id.recycleview);
    }

    @Override
    public void initListener() {
        btn_back.setOnClickListener(this);
        tv_send.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The adapter starts with no data and is filled by setNewData when the first page arrives.
        adapter = new MineCommentRecycleAdapter(null, this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        //集成加载更多的方法，并配置recyclerview
        adapter.setEnableLoadMore(true);
        // Scrolling to the end calls onLoadMoreRequested, which fetches the next page.
        adapter.setOnLoadMoreListener(this, recycleview);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, whose items are cast to
                // MineCommentListBean.
                MineCommentListBean comment = (MineCommentListBean) adapter.getData().get(position);

                ll_send.setVisibility(View.VISIBLE);
                ArticleId = comment.getArticleId();
                CommentsId = comment.getCommentsId();
                PrepUserId = comment.getPrepUserId();
            }
        });
    }

    @Override
    public void onClick(View v, int id) {
    }

    public void dismissSoftInput() {
        // Sets the window's soft input mode to hidden with resize, waits 100 ms, then asks the
        // input method manager to hide the keyboard for the edit box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (mImm != null) {
            mImm.hideSoftInputFromWindow(edit_msg.getWindowToken(), 0);//强制隐藏键盘
            mImm.hideSoftInputFromWindow(edit_msg.getWindowToken(), 0);// 强制隐藏键盘
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_send:
                String con = edit_msg.getText().toString();
                // Empty text is rejected with a toast and nothing is sent.
                if (TextUtils.isEmpty(con)) {
                    showToast("不能为空，请输入内容！");
                    return;
                }
                // Sends the reply with the ids stored from the last tapped item and a final
                // argument of "0". The send bar and keyboard are hidden right away, and the result
                // arrives later as request type 27.
                protocol.getSendCommentReply(callBackWealth(false, false), userId, ArticleId, con, CommentsId, PrepUserId, "0");
                ll_send.setVisibility(View.GONE);
                dismissSoftInput();
                break;
        }
    }


    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 26) {//我的 评论回复列表
            MineCommentBean bean = JsonUtils.getParseJsonToBean(data, MineCommentBean.class);
            List<MineCommentListBean> list = bean.getList();

            //如果是第一页 数据 或者刷新获取的数据，直接替换掉原来的数据
            if (refresh2) {
                adapter.setNewData(list);
                if (list.size() > 0) {
                    rl_data.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                } else {
                    rl_data.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            } else {
                // A load-more page is appended. A page with zero items calls loadMoreEnd, so
                // reaching page 3 with nothing left stops further requests.
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();
                if (bean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        } else if (reqType == 27) {//回复评论
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // The server's msg "1" is treated as success; any other value shows the failure toast.
            if (bean.getMsg().equals("1")) {
                showToast("回复成功");
            } else {
                showToast("回复失败");
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only load-more failures roll page back. For example, a failed page 2 returns page to 1,
        // so the next load-more asks for page 2 again. Refresh failures leave page at 1.
        if (reqType == 26 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 26 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }


    /**
     * Paging state shared by getCaseRecord and the callbacks: refresh2 records whether the latest
     * request was a refresh, and page is the page last requested.
     */
    boolean refresh2;
    int page = 1;

    /**
     * A refresh resets page to 1; otherwise page advances by one before the request for 10 items
     * is sent.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        //评论回复列表
        protocol.getCommentReplyByUserId(callBackWealth(false, false), userId, 10, page);
    }
}
