/*
 * Shows the signed-in user's comment replies as a paged list and lets the user reply to, open or
 * delete each one. The list first shows rows cached in the local database, then asks the server
 * for page 1 through CommonProtocol. Answers come back through onSuccessCallBack, onFailCallBack
 * or onErrorCallBack, keyed by request type, so page, refresh2, positionP and delMsgId carry the
 * state each response needs. Each list response also posts unread counts on EventBus, and read or
 * delete results lower them. A pull-to-refresh or a MessageRefreshEvent with page 0 reloads from
 * page 1.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.CacheDataMain;
import com.lornerix.wealth.gdbase.DaoManager;
import com.lornerix.wealth.model.bean.CommentSecondReturnBean;
import com.lornerix.wealth.model.bean.MineCommentBean;
import com.lornerix.wealth.model.bean.MineCommentListBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.event.ChangeMessageNumDelEvent;
import com.lornerix.wealth.model.event.ChangeMessageNumEvent;
import com.lornerix.wealth.model.event.MessageRefreshEvent;
import com.lornerix.wealth.model.event.UnReadCountEvent;
import com.lornerix.wealth.ui.activity.ArticleDetailActivity;
import com.lornerix.wealth.ui.adapter.MineCommentRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;
import com.lornerix.wealth.view.dialog.CommonDialog;
import com.lornerix.wealth.view.dialog.GameCommentDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:我的评论
 */
public class MessageCommentFragment extends BaseFragmentButter implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    private MineCommentRecycleAdapter adapter;
    private Context context;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swiperefreshlayout)
    BGARefreshLayout swiperefreshlayout;
    private Handler handler;
    /**
     * Sends the server requests whose replies arrive in the callbacks below, told apart by request
     * type.
     */
    private CommonProtocol mProtocol;
    private String tag;
    private String typeId = "";
    /**
     * Page most recently requested, 10 rows per page; it starts at 1, is raised by each load-more
     * and is lowered again when that load-more fails.
     */
    int page = 1;
    /**
     * True when the latest getCaseRecord call was a refresh; the type-26 callbacks use it to
     * choose between replacing and appending, and only roll page back when it is false.
     */
    boolean refresh2;
    /**
     * Adapter position of the item last long-pressed or clicked; read and delete responses act on
     * the item at this position when they arrive, so a later click retargets them.
     */
    private int positionP;
    /**
     * Id of the message the user confirmed deleting, compared with the item at positionP before
     * anything is removed.
     */
    private String delMsgId;

    /**
     * Creates the fragment with the given id stored under the key instructorId in its arguments.
     */
    public static MessageCommentFragment newInstant(String InstructorID) {
        MessageCommentFragment f = new MessageCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("instructorId", InstructorID);
        f.setArguments(bundle);
        return f;
    }

    /**
     * ButterKnife fills recycleview and swiperefreshlayout before initView runs, because initView
     * uses both views at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message_comment, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {
        context = getActivity();
        mProtocol = new CommonProtocol();
        // Registration happens each time the view is created and is undone in onDestroyView.
        EventBus.getDefault().register(this);
        handler = new Handler();
        adapter = new MineCommentRecycleAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested when the user scrolls near the end of recycleview,
        // which is how later pages are fetched.
        adapter.setOnLoadMoreListener(MessageCommentFragment.this, recycleview);
        // 长按删除消息
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter1, View view, int position) {
                // Kept so the delete response can find this item again.
                positionP = position;
                toShowDelMsg(adapter.getData().get(position).getId());
                return true;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                final MineCommentListBean bean = adapter.getData().get(position);
                positionP = position;
                switch (view.getId()) {
                    case R.id.iv_reply://回复

                        final GameCommentDialog commentDialog = new GameCommentDialog(context,
                                R.layout.dialog_comment_layout);
                        commentDialog.setOnSendMsgListener(new GameCommentDialog.OnSendMsgListener() {
                            @Override
                            public void onSend(String msg) {
                                String s = "";
                                // A comment with an empty prep user id is sent with flag "0" and
                                // any other with "1"; the reply carries the article id, the
                                // comment id and the reviewer id.
                                if (bean.getPrepUserId().isEmpty())
                                    s = "0";
                                else
                                    s = "1";
                                mProtocol.getSendCommentReply(callBackWealth(false, false), getUserID(), bean.getArticleId(), msg, bean.getId(), bean.getReviewerId(), s);
                                commentDialog.dismiss();
                            }
                        });
                        commentDialog.setSendText("发送");
                        commentDialog.setEditCommentHint("回复" + bean.getReviewerPetName() + ":");
                        commentDialog.setCanceledOnTouchOutside(false);
                        commentDialog.setCancelable(true);
                        commentDialog.show();
                        // The read mark is requested as soon as the dialog opens, whether or not a
                        // reply is sent.
                        if (!adapter.getData().get(position).getIsRead())
                            //标为已读
                            mProtocol.getLabelRead(callBackWealth(false, false), getUserID(), "1", bean.getId());

                        break;
                    case R.id.rl_mine_comment:
                    case R.id.tv_articel:
                    case R.id.iv_article_cover: //进入文章详情 但是要告诉后台已读某个文章
                        if (!adapter.getData().get(position).getIsRead())
                            //标为已读
                            mProtocol.getLabelRead(callBackWealth(false, false), getUserID(), "1", bean.getId());

                        Bundle bundle = new Bundle();
                        bundle.putString("contentId", bean.getArticleId());
                        UIHelper.jumpTo(mContext, ArticleDetailActivity.class, bundle);

                        //阅读量+1
                        bean.setBrowseVolume(bean.getBrowseVolume() + 1);
                        // The bean is changed in place so the row shows as read with its new
                        // count; the next call sends another request for the same comment id.
                        bean.setIsRead(true);
                        mProtocol.getQDAppColour(callBackWealth(false, false), getUserID(), "1", bean.getId());
                        break;
                    default:
                        break;
                }
            }
        });
        // 先显示本地缓存的数据
        optMineCommentCache();
        // The fragment handles pull-to-refresh itself, with the custom header view set next.
        swiperefreshlayout.setDelegate(this);
        setBgaRefreshLayout();
        getCaseRecord(true);
        // The empty view appears only while the adapter has no rows; tapping it reloads page 1.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty, null);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
        adapter.setEmptyView(emptyView);
        adapter.isUseEmpty(true);
        adapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCaseRecord(true);
            }
        });
        emptyText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_no_msg, 0, 0);
        emptyText.setText("您还没有收到消息呢");
    }

    /**
     * 弹出删除消息 dialog
     */
    private void toShowDelMsg(final String msgId) {
        CommonDialog.Builder builder_exit = new CommonDialog.Builder(getContext());
        builder_exit.setMessage("确定要删除这条消息吗？");
        builder_exit.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delMsgId = msgId;
                mProtocol.getMsgDel(callBackWealth(false, false), msgId);
                dialog.dismiss();
            }
        });
        builder_exit.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CommonDialog commonDialog_exit = builder_exit.create();
        commonDialog_exit.setCanceledOnTouchOutside(true);
        commonDialog_exit.show();
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // A failed load-more undoes its page increment so the next scroll asks for that page
        // again: if page 3 fails, page goes back to 2 and the next request is again for 3. A
        // failed refresh leaves page at 1.
        if (reqType == 26 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback when the request throws instead of returning a failure.
        if (reqType == 26 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * page and refresh2 change even when no request is sent; while signed out, a load-more still
     * raises page, and with no callback nothing lowers it.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        // 未登录时不加载
        if (!(getUserID() == null || getUserID().length() <= 0)) {
            mProtocol.getCommentReplyByUserId(callBackWealth(false, false), getUserID(), 10, page);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Drops the pending endRefreshing runnable so it cannot run against an unbound
        // swiperefreshlayout.
        handler.removeCallbacksAndMessages(null);
        butterknife.ButterKnife.unbind(this);
    }


    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 26) {//评论 列表数据
            // The response holds one page of replies plus four unread counts, one for each message
            // tab.
            MineCommentBean bean = JsonUtils.getParseJsonToBean(data, MineCommentBean.class);
            List<MineCommentListBean> list = bean.getList();//评论列表

            List<Integer> tittleDot = new ArrayList<>();
            // Counts are added in the order comment, broadcast, question, invite; UnReadCountEvent
            // gets their sum, for example 2 + 0 + 1 + 3 = 6.
            tittleDot.add(bean.getCommentCount());
            tittleDot.add(bean.getBroadcastCount());
            tittleDot.add(bean.getQuestionCount());
            tittleDot.add(bean.getInviteCount());
            EventBus.getDefault().post(new ChangeMessageNumEvent(true, tittleDot));
            EventBus.getDefault().post(new UnReadCountEvent(bean.getBroadcastCount() + bean.getCommentCount() + bean.getQuestionCount() + bean.getInviteCount()));
            // A refresh replaces the rows and rewrites the local cache, so the next start shows
            // this first page; a load-more appends instead.
            if (refresh2) {
                adapter.setNewData(list);
                CacheDataMain.updateMineCommentCache(list);
            } else {
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();
                // Paging stops only on an empty page: if 4 rows arrive, load-more stays on, and
                // the next request returning 0 ends it.
                if (bean.getList().size() == 0)
                    adapter.loadMoreEnd();
            }
        } else if (reqType == 21) {//删除评论
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if (bean.getMsg().equals("1")) {
                showToast("删除成功");
                // getMsgDel asked for a reload before the deletion was made, so that list may come
                // back with or without the message: reload now that it is gone, and leave a list
                // that no longer holds it as it is
                getCaseRecord(true);
                // For example, positionP 5 with only 5 rows left, or a row there whose id differs
                // from delMsgId, means the message is no longer at that spot, so nothing is
                // removed here.
                if (positionP >= adapter.getData().size() || !adapter.getData().get(positionP).getId().equals(delMsgId)) {
                    return;
                }
                // Only deleting an unread message lowers the unread badge.
                if (!adapter.getData().get(positionP).isIsRead()) {
                    EventBus.getDefault().post(new ChangeMessageNumDelEvent(true, 0));
                }
                adapter.remove(positionP);
            } else {
                showToast("" + bean.getTextMsg());
            }
        } else if (reqType == 219) {//已读
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if (bean.getMsg().equals("1")) {
                // After the item at positionP is flagged, the whole list is redrawn, and the two
                // events lower the unread counts.
                adapter.getItem(positionP).setIsRead(true);
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new ChangeMessageNumDelEvent(true, 0));
                EventBus.getDefault().post(new UnReadCountEvent(-1));
            }
        } else if (reqType == 27) {//评论
            CommentSecondReturnBean bean = JsonUtils.getParseJsonToBean(data, CommentSecondReturnBean.class);
            // Calling equals on the literal keeps a null msg from throwing and treats it as a
            // failure.
            if ("1".equals(bean.getMsg())) {
                showToast("评论成功");
            } else {
                showToast("评论失败");
            }
        }
    }


    /**
     * 获取本地缓存的信息
     */
    private void optMineCommentCache() {
        // Rows come from the local database through DaoManager; an empty table leaves the adapter
        // as it is, showing its empty view.
        List<MineCommentListBean> list = new ArrayList<>();
        list.addAll(DaoManager.getInstance().getDaoSession().getMineCommentListBeanDao().loadAll());
        if (list != null && !list.isEmpty()) {
            adapter.setNewData(list);
        }
    }


    private void setBgaRefreshLayout() {
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The spinner closes after a fixed 1000 ms, whatever state the request is in, so it may
        // stop before the data arrives.
        getCaseRecord(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swiperefreshlayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false keeps BGARefreshLayout from loading more itself; paging goes through the
        // adapter's onLoadMoreRequested instead.
        return false;
    }

    /**
     * Delivered on the main thread because it touches the adapter; only events for page 0 reload
     * the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(MessageRefreshEvent event) {
        if (event.getPage() == 0)
            getCaseRecord(true);
    }
}
