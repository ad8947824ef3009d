/*
 * Shows a paged comment list under a header. The header has three links to the game list screen
 * and a button that opens a comment dialog. initView builds the adapter, the header and the
 * refresh layout; initListener routes header clicks to onClick(View); initData reads the user id,
 * creates the dialog and loads page 1. Every request goes through protocol with callBackWealth,
 * and replies come back to the success, fail or error callbacks, told apart by reqType. The page
 * and refresh2 fields are shared between getCaseRecord and those callbacks, and they decide
 * whether a reply replaces the list, extends it or is stepped back.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.lornerix.wealth.model.bean.GameSendCommentBean;
import com.lornerix.wealth.model.bean.GeniusGameCommentBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.ui.adapter.CommentAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.StatusBarUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;
import com.lornerix.wealth.view.dialog.LiveCompileMsgDialog;

import java.util.List;

public class GeniusGameActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "GeniusGameActivity";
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
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private Context context;
    private CommentAdapter adapter;
    /**
     * Page number of the last comment request, stepped back when a load-more fails. It starts at 1
     * and getCaseRecord(true) resets it to 1.
     */
    private int page = 1;
    /**
     * True when the last getCaseRecord call was a refresh. onSuccessCallBack reads it to choose
     * setNewData over addData, and the fail and error callbacks read it to leave page alone after
     * a refresh. It is set when a request is sent, so each reply is judged by the most recent
     * call.
     */
    private boolean refresh2;
    private CommonProtocol protocol;
    private Handler handler;
    private String userId;
    /**
     * Position of the item whose like or avatar view was last clicked. changePriseState reads it,
     * so it must be set before that call.
     */
    private int adpaterPositon;
    /**
     * Created in initView; initListener needs its four views to exist.
     */
    private HeaderViewHolder headerHolder;
    /**
     * Created by initCommentDialog in initData, and shown when tv_send_comment is clicked.
     */
    private LiveCompileMsgDialog commentDialog;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Looks the title view up in the current layout, and leaves the title unchanged when the
     * layout has no tv_pagetitle.
     */
    @Override
    protected void setPageTitle(String title) {
        TextView textView = (TextView) findView(R.id.tv_pagetitle);
        if (textView != null) {
            textView.setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_expert_game;
    }

    @Override
    public void initView() {
        // Fills the @Bind fields from the content view, so the toolbar and recycleview calls below
        // have views to work on.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslate(this, false);
        context = this;
        protocol = new CommonProtocol();
        handler = new Handler();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // The header is inflated with no parent and attached to the list through addHeaderView
        // below, not through a container.
        headerHolder = new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.headerview_genius_game_layout, null));
        // Starts with no data. The first page arrives through getCaseRecord(true) in initData.
        adapter = new CommentAdapter(null, this);
        adapter.addHeaderView(headerHolder.headerView);
        recycleview.requestFocus();
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        // Passing recycleview lets the adapter call onLoadMoreRequested when the list is scrolled
        // to its end.
        adapter.setOnLoadMoreListener(this, recycleview);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The same position is kept in adpaterPositon, so that changePriseState edits this
                // item.
                final GeniusGameCommentBean.GeniusGameComment item = adapter.getData().get(position);
                adpaterPositon = position;
                switch (view.getId()) {
                    case R.id.iv_head:
                        // Only identity types 4, 5 and 6 open GeniusInfoActivity, with the item's
                        // user id passed as instructorId. Taps on other avatars do nothing.
                        if ("4".equals(item.getIdentityType()) || "5".equals(item.getIdentityType()) || "6".equals(item.getIdentityType())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("instructorId", item.getUserId());
                            UIHelper.jumpTo(mContext, GeniusInfoActivity.class, bundle);
                        }
                        break;
                    case R.id.tv_praise:
                        // The sent state is the reverse of the current one. An item already liked
                        // (isCommentState true) sends 0; otherwise it sends 1.
                        String state = item.isCommentState() ? "0" : "1";
                        protocol.getAppMatchSupport(callBackWealth(false, false), userId, item.getId(), state);
                        // The item is toggled locally at once, without waiting for the reply to
                        // the request above.
                        changePriseState();
                        break;
                }
            }
        });
        adapter.setEmptyView(R.layout.empty_view);
        // Keeps the header visible while the empty view is shown.
        adapter.setHeaderAndEmpty(true);
        setPageTitle("牛人赛事");
        swiperefreshlayout.setDelegate(this);
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));
    }

    /**
     * Flips the like flag of the item at adpaterPositon and moves its count by one in the matching
     * direction. For example, liked with 5 becomes not liked with 4, and not liked with 5 becomes
     * liked with 6. The pre-decrement and pre-increment change the local copy before it is stored
     * back. notifyDataSetChanged then redraws the whole list, header included.
     */
    private void changePriseState() {
        int likeCount = adapter.getItem(adpaterPositon).getLikeCount();
        boolean oldHadPrase = adapter.getItem(adpaterPositon).isCommentState();
        adapter.getItem(adpaterPositon).setCommentState(!oldHadPrase);
        if (oldHadPrase) {
            adapter.getItem(adpaterPositon).setLikeCount(--likeCount);
        } else {
            adapter.getItem(adpaterPositon).setLikeCount(++likeCount);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A refresh resets page to 1; a load-more advances it, for example from 2 to 3. Either way, 10
     * comments are requested for userId. The page changes before any reply arrives, which is why
     * the fail and error callbacks step it back.
     */
    private void getCaseRecord(boolean isFromRefresh) {
        if (isFromRefresh) {
            page = 1;
            refresh2 = true;
        } else {
            page += 1;
            refresh2 = false;
        }
        protocol.getAppMatchComments(callBackWealth(false, false), userId, 10, page);
    }

    @Override
    public void onSuccessCallBack(int reqType, String json) {
        super.onSuccessCallBack(reqType, json);
        if (reqType == 162) {
            json.toString();
            GeniusGameCommentBean commentBean = JsonUtils.getParseJsonToBean(json, GeniusGameCommentBean.class);
            List<GeniusGameCommentBean.GeniusGameComment> data = commentBean.getList();
            // A refresh replaces the list. A load-more appends the page and reports that loading
            // finished. An empty page, such as page 4 coming back with 0 items, then calls
            // loadMoreEnd so that no further load-more is asked for.
            if (refresh2) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
                adapter.loadMoreComplete();
                if (commentBean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        } else if (reqType == 163) {
            MsgOrTextMsgBean textBean = JsonUtils.getParseJsonToBean(json, MsgOrTextMsgBean.class);
            textBean.getMsg();
            // A msg of "1" is silent. Any other msg shows textMsg as a toast, and the + "" turns a
            // null textMsg into the text "null".
            if (!"1".equals(textBean.getMsg())) {
                showToast(textBean.getTextMsg() + "");
            }
        } else if (reqType == 164) {
            GameSendCommentBean sendCommentBean = JsonUtils.getParseJsonToBean(json, GameSendCommentBean.class);
            // Only result state "1" adds the comment. commentListWrapper turns the reply into a
            // list item, which is inserted at data index 0 so it shows first under the header.
            if ("1".equals(sendCommentBean.getResultState())) {
                adapter.addData(0, sendCommentBean.commentListWrapper());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initListener() {
        // The activity listens to all four header views, and onClick(View) tells them apart by id.
        headerHolder.gameInApplying.setOnClickListener(this);
        headerHolder.gameInPlay.setOnClickListener(this);
        headerHolder.gameEnd.setOnClickListener(this);
        headerHolder.tvSendComment.setOnClickListener(this);
    }

    @Override
    public void initData() {
        userId = getUserInfo().getUserId();
        initCommentDialog();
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
        switch (v.getId()) {
            case R.id.game_in_applying:
                startActivity(new Intent(this, GeniusGameListActivity.class).putExtra("Status", "0"));
                break;
            case R.id.game_in_play:
                startActivity(new Intent(this, GeniusGameListActivity.class).putExtra("Status", "1"));
                break;
            case R.id.game_end:
                startActivity(new Intent(this, GeniusGameListActivity.class).putExtra("Status", "2"));
                break;
            case R.id.tv_send_comment:
                // A touch outside the dialog does not dismiss it, but the back key still can.
                commentDialog.setCanceledOnTouchOutside(false);
                commentDialog.setCancelable(true);
                commentDialog.show();
                break;
        }
    }

    private void initCommentDialog() {
        commentDialog = new LiveCompileMsgDialog(mContext);
        commentDialog.setMsgHint("说说你的看法");
        commentDialog.setTvSend("发布");
        // Null or empty text only shows a toast. Any other text is posted as a comment for userId.
        commentDialog.setOnSendMsgListener(new LiveCompileMsgDialog.OnSendMsgListener() {
            @Override
            public void onSendMsg(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    protocol.getAndroidMatchUserComments(callBackWealth(false, false), userId, msg);
                } else {
                    showToast("消息不能为空");
                }
            }
        });
        commentDialog.setOnImageClickListener(new LiveCompileMsgDialog.OnImageClickListener() {
            @Override
            public void onGiftClick() {

            }

            @Override
            public void onProblemClick() {

            }

            @Override
            public void onPhotoClick() {

            }

            // Handled the same way as onSendMsg, so either send path posts the comment.
            @Override
            public void onSendClick(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    protocol.getAndroidMatchUserComments(callBackWealth(false, false), userId, msg);
                } else {
                    showToast("消息不能为空");
                }
            }
        });
    }

    /**
     * Called by the adapter at the end of the list to request the next page.
     */
    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more undoes the page step made in getCaseRecord, for example from 3
        // back to 2, so a retry asks for the same page again. A failed refresh leaves page at 1.
        if (reqType == 162 && !refresh2) {
            page -= 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rule as onFailCallBack, for requests that end in an exception.
        if (reqType == 162 && !refresh2) {
            page -= 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The spinner closes after a fixed 1000 ms, whether or not the reply has arrived.
        getCaseRecord(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swiperefreshlayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout not to run a load-more of its own. Paging is
        // done by the adapter's load-more instead.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The constructor keeps the root view for addHeaderView and binds the four TextViews from it.
     */
    static class HeaderViewHolder {
        @Bind(R.id.game_in_applying)
        TextView gameInApplying;
        @Bind(R.id.game_in_play)
        TextView gameInPlay;
        @Bind(R.id.game_end)
        TextView gameEnd;
        @Bind(R.id.tv_send_comment)
        TextView tvSendComment;
        View headerView;

        HeaderViewHolder(View view) {
            headerView = view;
            ButterKnife.bind(this, view);
        }
    }

}
