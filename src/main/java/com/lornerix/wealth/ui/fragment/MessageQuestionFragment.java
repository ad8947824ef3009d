/*
 * Shows the signed-in user's question-related messages in a tabbed, paged list, and lets the user
 * reply to, open, delete or mark them read. Tab changes, pull-to-refresh, adapter load-more and a
 * refresh event all go through getCaseRecord, which sets the page state and sends the requests.
 * Responses come back through onSuccessCallBack, onFailCallBack and onErrorCallBack, keyed by
 * request type. page and refresh2 decide whether a list response replaces or extends the data.
 * positionP records which row a delete or read request was for, so its response can update that
 * row, and unread-count changes are posted on EventBus.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.MessageQuestion;
import com.lornerix.wealth.model.bean.MessageQuestionCommentBean;
import com.lornerix.wealth.model.bean.MineCommentBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.QuestionCommentSecondReturnBean;
import com.lornerix.wealth.model.event.ChangeMessageNumDelEvent;
import com.lornerix.wealth.model.event.ChangeMessageNumEvent;
import com.lornerix.wealth.model.event.MessageRefreshEvent;
import com.lornerix.wealth.model.event.UnReadCountEvent;
import com.lornerix.wealth.ui.activity.QuestionDetailActivity;
import com.lornerix.wealth.ui.adapter.MessageQuestionCommentRecycleAdapter;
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

public class MessageQuestionFragment extends BaseFragmentButter implements
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swiperefreshlayout)
    BGARefreshLayout swiperefreshlayout;
    @Bind(R.id.tab_select)
    TabLayout tabSelect;
    @Bind(R.id.ll_article_top)
    LinearLayout llArticleTop;
    private Context context;


    private CommonProtocol mProtocol;
    private Handler handler;
    private MessageQuestionCommentRecycleAdapter adapter;
    private String typeId = "";
    /**
     * Row index of the last long-pressed or tapped item. The delete (type 21) and read (type 219)
     * responses both use it, so it must still point at the same row when they arrive.
     */
    private int positionP;
    /**
     * Tag of the selected tab ("0", "1" or "2"). getCaseRecord refreshes it, and it is sent with
     * the list and read requests.
     */
    private String tag = "0";

    /**
     * Puts the given id into the fragment arguments under the key "instructorId".
     */
    public static MessageQuestionFragment newInstant(String InstructorID) {
        MessageQuestionFragment f = new MessageQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("instructorId", InstructorID);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message_comment, container, false);
        // Binding must come before initView, which uses the bound views straight away.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    public void initView() {
        context = getActivity();
        mProtocol = new CommonProtocol();
        handler = new Handler();
        // Registers so that onEventABCDThread receives MessageRefreshEvent; the destroy callbacks
        // undo this.
        EventBus.getDefault().register(this);
        llArticleTop.setVisibility(View.VISIBLE);
        // The tabs are added before their selection listener is attached, so adding them starts no
        // reload; the first load comes from the getCaseRecord(true) call below.
        initTabs();

        // Starts empty; rows arrive with the type 186 response.
        adapter = new MessageQuestionCommentRecycleAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycleview);
        // 长按删除消息
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter1, View view, int position) {
                // Saved so the delete response (type 21) knows which row to remove.
                positionP = position;
                toShowDelMsg(adapter.getData().get(position).getId());
                return true;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                final MessageQuestion bean = adapter.getData().get(position);
                positionP = position;
                Bundle bundle;
                switch (view.getId()) {
                    case R.id.iv_reply:
                        final GameCommentDialog commentDialog = new GameCommentDialog(context,
                                R.layout.dialog_comment_layout);
                        commentDialog.setOnSendMsgListener(new GameCommentDialog.OnSendMsgListener() {
                            @Override
                            public void onSend(String msg) {
                                // With no user id the reply is not sent, but the dialog is still
                                // reset and closed below.
                                if (TextUtils.isEmpty(getUserID())) {
                                    showToast("登录后才能评论");
                                } else {
                                    mProtocol.getAppCommentReply(callBackWealth(false, false), getUserID(), msg, "",
                                            bean.getId(), bean.getId(), "0", bean.getQuestionId());
                                }
                                commentDialog.setSendText("发送");
                                commentDialog.dismiss();
                            }
                        });
                        commentDialog.setCanceledOnTouchOutside(false);
                        commentDialog.setCancelable(true);
                        commentDialog.setEditCommentHint("回复" + bean.getPetName() + ":");
                        commentDialog.show();
                        break;
                    case R.id.ll_message_question:
                        bundle = new Bundle();
                        bundle.putString("questionId", bean.getQuestionId());
                        UIHelper.jumpTo(getContext(), QuestionDetailActivity.class, bundle);
                        break;
                    default:
                        break;
                }
                // A tap on any handled child of an unread row marks that row read locally and
                // sends a read request. The type code is the tab tag plus 3, e.g. tag "2" sends
                // "5".
                if (!adapter.getData().get(positionP).isIsRead()) {
                    bean.setIsRead(true);
                    mProtocol.getLabelRead(callBackWealth(false, false),
                            getUserID(), String.valueOf(Integer.parseInt(tag) + 3), bean.getId());
                }

            }
        });
        swiperefreshlayout.setDelegate(this);
        setBgaRefreshLayout();
        getCaseRecord(true);
        // Inflated without a parent. Tapping it reloads the first page, and its icon and text are
        // set further down.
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

    private void toShowDelMsg(final String msgId) {
        CommonDialog.Builder builder_exit = new CommonDialog.Builder(getContext());
        builder_exit.setMessage("确定要删除这条消息吗？");
        builder_exit.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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

    public void initTabs() {
        tabSelect.addTab(tabSelect.newTab().setTag("0").setText("给我回复"));
        // The tab tagged "1" is added only for identity types "4" and "6", so otherwise tab
        // position and tag differ; that is why getCaseRecord reads the tag rather than the index.
        if ("4".equals(getUserInfo().getIdentityType()) || "6".equals(getUserInfo().getIdentityType())) {
            tabSelect.addTab(tabSelect.newTab().setTag("1").setText("向我提问"));
        }
        tabSelect.addTab(tabSelect.newTab().setTag("2").setText("邀请回答"));
        tabSelect.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing the list first shows the empty view until the new tab's first page
                // arrives.
                if (null != adapter) {
                    adapter.setNewData(null);
                }
                getCaseRecord(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * Called by the adapter when the list reaches its end; asks for the next page.
     */
    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        // A failed load-more undoes its page++, so the retry asks for the same page again. For
        // example, a request for page 3 fails, page drops back to 2, and the next load-more
        // requests 3 again. A failed refresh leaves page at 1.
        super.onFailCallBack(reqType, msg);
        if (reqType == 186 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 186 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * 1-based number of the list page last requested; a refresh resets it to 1.
     */
    int page = 1;

    /**
     * True while the latest list request is a refresh, so its response replaces the data instead
     * of being appended.
     */
    boolean refresh2;

    /**
     * With refresh=true it restarts at page 1 and, if the fragment is visible to the user, also
     * asks for the unread counts; with refresh=false it moves on to the next page. Either way it
     * requests 10 items for the selected tab, and it sends no list request when there is no user
     * id.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
            if (getUserID() != null && getUserID().length() > 0) {
                if (getUserVisibleHint()) {
                    mProtocol.getCommentReplyByUserId(callBackWealth(false, false), getUserID(), 0, 1);
                }
            }
        } else {
            page++;
            refresh2 = false;
        }
        // After ButterKnife.unbind the tab layout is null, and the previous tag is kept.
        if (null != tabSelect) {
            tag = tabSelect.getTabAt(tabSelect.getSelectedTabPosition()).getTag().toString();
        }
        if (getUserID() != null && getUserID().length() > 0) {
            mProtocol.getMyQuestionList(callBackWealth(false, false), tag, getUserID(), 10, page);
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
        // Unbinding sets the bound view fields to null, which is why the delayed refresh callback
        // checks swiperefreshlayout.
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 186) {
            MessageQuestionCommentBean bean = JsonUtils.getParseJsonToBean(data, MessageQuestionCommentBean.class);
            List<MessageQuestion> list = bean.getList();
            for (MessageQuestion messageQuestion : list) {
                // Each entry is stamped with the tag of the tab it was loaded under.
                messageQuestion.setQuesType(tag);
            }
            if (refresh2) {
                if (list.size() > 0) {
                    adapter.setNewData(list);
                } else {
                    // An empty first page clears the list so the empty view shows.
                    adapter.setNewData(null);
                }
            } else {
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();
                // An empty page ends load-more, so no further pages are requested.
                if (bean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        } else if (reqType == 21) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if (bean.getMsg().equals("1")) {
                showToast("删除成功");
                // Only deleting an unread row lowers the count. This check must run before remove,
                // which shifts the later rows up.
                if (!adapter.getData().get(positionP).isIsRead()) {
                    EventBus.getDefault().post(new ChangeMessageNumDelEvent(true, 2));
                }
                adapter.remove(positionP);
            } else {
                showToast("" + bean.getTextMsg());
            }
        } else if (reqType == 219) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if (bean.getMsg().equals("1")) {
                // Confirms the read mark on the row at positionP and tells listeners that one
                // unread message is gone.
                adapter.getItem(positionP).setIsRead(true);
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new ChangeMessageNumDelEvent(true, 2));
                EventBus.getDefault().post(new UnReadCountEvent(-1));
            }
        } else if (reqType == 295) {
            QuestionCommentSecondReturnBean bean = JsonUtils.getParseJsonToBean(data,
                    QuestionCommentSecondReturnBean.class);
            if ("1".equals(bean.getMsg())) {
                showToast("评论成功");
                // The list is only redrawn; the reply itself is not added to it.
                adapter.notifyDataSetChanged();
            } else {
                showToast("评论失败");
            }
        } else if (reqType == 26) {
            MineCommentBean bean = JsonUtils.getParseJsonToBean(data, MineCommentBean.class);
            // The order is comment, broadcast, question, invite. The total posted in
            // UnReadCountEvent is their sum, e.g. 2, 0, 1 and 3 give 6.
            List<Integer> tittleDot = new ArrayList<>();
            tittleDot.add(bean.getCommentCount());
            tittleDot.add(bean.getBroadcastCount());
            tittleDot.add(bean.getQuestionCount());
            tittleDot.add(bean.getInviteCount());
            EventBus.getDefault().post(new ChangeMessageNumEvent(true, tittleDot));
            EventBus.getDefault().post(new UnReadCountEvent(bean.getBroadcastCount() + bean.getCommentCount()
                    + bean.getQuestionCount() + bean.getInviteCount()));
        }
    }

    private void setBgaRefreshLayout() {
        DefineBAGRefreshView headerView = new DefineBAGRefreshView(mContext, false, true);
        swiperefreshlayout.setRefreshViewHolder(headerView);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getCaseRecord(true);
        // The header is closed after a fixed 1000 ms, whether or not the response has arrived. The
        // null check covers a view that has been unbound by then.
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
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false leaves paging to the adapter's load-more instead of the refresh layout.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(MessageRefreshEvent event) {
        // Only events for page 2 start a reload, and only while this fragment is visible to the
        // user.
        if (2 == event.getPage()) {
            if (getUserVisibleHint()) {
                getCaseRecord(true);
            }
        }
    }
}
