/*
 * Shows the signed-in user's system messages as a paged list with pull-to-refresh and load-more,
 * first filling it from the local database cache and then from the server. Setup waits until the
 * view exists and the page is visible, and then runs once; the protocol, adapter and handler only
 * exist after that. Every server answer arrives in onSuccessCallBack and is told apart by request
 * type: a message page, a delete result, a mark-read result or the unread counts. The shared
 * fields page, refresh2, isRefreshOK, positionP and clickPosition carry each request's context
 * over to its answer. Count changes go out to other screens as EventBus events.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.lornerix.wealth.model.bean.MineCommentBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.SystemMsgRecycleBean;
import com.lornerix.wealth.model.bean.SystemMsgRecycleListBean;
import com.lornerix.wealth.model.event.ChangeMessageNumDelEvent;
import com.lornerix.wealth.model.event.ChangeMessageNumEvent;
import com.lornerix.wealth.model.event.MessageRefreshEvent;
import com.lornerix.wealth.model.event.UnReadCountEvent;
import com.lornerix.wealth.ui.adapter.MessageSystemAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.view.DefineBAGRefreshView;
import com.lornerix.wealth.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageSystemFragment extends BaseFragmentButter implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    private Context context;
    private String typeId = "";
    /**
     * Together with isVisibleToUser, this makes initView run exactly once, when the view has been
     * created and the page is visible, whichever of the two happens last.
     */
    private boolean isFirstLoad = false;
    private boolean isVisibleToUser = false;
    private CommonProtocol mProtocol;
    private MessageSystemAdapter adapter;
    private Handler handler;
    /**
     * Row index from the last long-press, kept until the delete answer arrives and removes that
     * row.
     */
    private int positionP;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swiperefreshlayout)
    BGARefreshLayout swiperefreshlayout;

    public static MessageSystemFragment newInstant(String instructorId) {
        MessageSystemFragment fragment = new MessageSystemFragment();
        Bundle args = new Bundle();
        args.putString("instructorId", instructorId);
        fragment.setArguments(args);
        return fragment;
    }

    private String tag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message_comment, container, false);
        ButterKnife.bind(this, rootView);
        // The view is ready, so setup runs now if the visibility hint came first; otherwise
        // setUserVisibleHint runs it later.
        isFirstLoad = true;
        if (isVisibleToUser) {
            initView();
            isFirstLoad = false;
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // isFirstLoad is true only between onCreateView and the first setup, so later hint changes
        // do not register or build a second time.
        if (isFirstLoad && isVisibleToUser) {
            initView();
            isFirstLoad = false;
        }
    }

    /**
     * Creates the objects every other method relies on and registers for events, so no callback
     * may run before this.
     */
    public void initView() {
        context = getActivity();
        mProtocol = new CommonProtocol();
        handler = new Handler();
        EventBus.getDefault().register(this);
        // Starts empty; cached rows and then server rows are set into it below.
        adapter = new MessageSystemAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycleview);
        // 长按删除消息
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter1, View view, int position) {
                // The confirmation dialog and the server answer come later, so the index is saved
                // for the delete handler.
                positionP = position;
                toShowDelMsg(adapter.getData().get(position).getId());
                return true;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                List<SystemMsgRecycleListBean> list = baseAdapter.getData();
                SystemMsgRecycleListBean systemBean = list.get(position);
                // Saved so the mark-read answer knows which row to flag.
                clickPosition = position;
                // Only unread rows send a read request, so each message lowers the unread counts
                // at most once from here.
                if (!systemBean.getIsRead())
                    mProtocol.getLabelRead(callBackWealth(false, false), getUserID(), "2", systemBean.getId());
            }
        });
        // Cached rows show while the first request is on its way; a successful refresh replaces
        // them.
        optSystemMsgCache();
        swiperefreshlayout.setDelegate(this);
        setBgaRefreshLayout();
        // The first load is a refresh, so it asks for page 1.
        getCaseRecord(true);

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty, null);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
        adapter.setEmptyView(emptyView);
        adapter.isUseEmpty(true);
        // Tapping the empty view runs the same refresh again.
        adapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击重新加载
                getCaseRecord(true);
            }
        });
        emptyText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_no_msg, 0, 0);
        emptyText.setText("您还没有收到消息呢");
    }

    /**
     * The delete request goes out only on the positive button; cancelling or touching outside the
     * dialog sends nothing.
     */
    private void toShowDelMsg(final String msgId) {
        final CommonDialog.Builder builder_exit = new CommonDialog.Builder(getContext());
        builder_exit.setMessage("确定要删除这条消息吗？");
        builder_exit.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mProtocol.getMsgDel(callBackWealth(false, false), msgId);
                dialog.dismiss();
            }
        });
        builder_exit.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final CommonDialog commonDialog_exit = builder_exit.create();
        commonDialog_exit.setCanceledOnTouchOutside(true);
        commonDialog_exit.show();
    }

    /**
     * Page of the last message request, counting from 1. Load-more raises it before asking, and a
     * failed load-more lowers it again: after page 1, a load-more asks for 2, and if that fails,
     * page is back to 1 and the next attempt asks for 2 again.
     */
    int page = 1;
    /**
     * -1 means no row has been tapped, and the mark-read answer is ignored then.
     */
    int clickPosition = -1;

    @Override
    public void onLoadMoreRequested() {

        // Load-more waits until a refresh has succeeded, so a page increment can't run between a
        // page reset and its answer.
        if (isRefreshOK) {
            getCaseRecord(false);
        }

        Log.d("GetSendMsg", "LoadMore=" + page);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more rolls back; a failed refresh leaves page at 1.
        if (reqType == 20 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 20 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * A refresh resets to page 1 and, if the page is visible, also asks for the unread counts;
     * otherwise it moves to the next page. Either way it then asks for 10 messages of that page.
     * refresh2 records which mode the coming answer belongs to.
     */
    private void getCaseRecord(boolean refresh) {

        if (refresh) {
            page = 1;
            refresh2 = true;
            if (getUserID() != null && getUserID().length() > 0) {//评论回复
                if (getUserVisibleHint())
                    mProtocol.getCommentReplyByUserId(callBackWealth(false, false), getUserID(), 0, 1);
            }
        } else {
            page++;
            refresh2 = false;
        }
        if (getUserID() != null && getUserID().length() > 0) {
            mProtocol.getSendMsg(callBackWealth(false, false), getUserID(), 10, page);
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
        // Blocks setUserVisibleHint from running setup against unbound views; onCreateView sets it
        // true again.
        isFirstLoad = false;
        if (handler != null) {
            // Drops a pending endRefreshing call that would touch the layout after unbinding.
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Mode of the latest message request. Answers are read in that mode, to replace or append rows
     * and to decide whether a failure rolls back the page.
     */
    boolean refresh2;

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 20) {
            SystemMsgRecycleBean bean = JsonUtils.getParseJsonToBean(data, SystemMsgRecycleBean.class);
            List<SystemMsgRecycleListBean> list = bean.getList();

            // A refresh replaces the list and the cache and allows load-more again. A first page
            // below 10 rows is taken as the last, e.g. 7 rows ends load-more at once.
            if (refresh2) {
                adapter.setNewData(list);
                isRefreshOK = true;
                CacheDataMain.updateSystemMsgCache(list);
                if (list.size() < 10) {
                    adapter.loadMoreEnd();
                }
                adapter.notifyDataSetChanged();
            } else {
                // Load-more ends only on an empty page, so a short page such as 4 rows still
                // allows one more request.
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();
                if (bean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        } else if (reqType == 21) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // A msg of "1" means the delete succeeded; any other value shows the server's text.
            if (bean.getMsg().equals("1")) {
                showToast("删除成功");
                // Read before removal, because only an unread deleted message lowers the count.
                SystemMsgRecycleListBean deleted = adapter.getData().get(positionP);
                adapter.remove(positionP);
                if (!deleted.isRead()) {
                    EventBus.getDefault().post(new ChangeMessageNumDelEvent(true, 1));
                }
            } else {
                showToast("" + bean.getTextMsg());
            }
        } else if (reqType == 219) {
            if (clickPosition != -1) {
                List<SystemMsgRecycleListBean> data1 = adapter.getData();
                SystemMsgRecycleListBean systemBean = data1.get(clickPosition);
                // Flags the row locally instead of reloading, then posts the decrements for the
                // badges.
                systemBean.setIsRead(true);
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new ChangeMessageNumDelEvent(true, 1));
                EventBus.getDefault().post(new UnReadCountEvent(-1));
            }
        } else if (reqType == 26) {
            MineCommentBean bean = JsonUtils.getParseJsonToBean(data, MineCommentBean.class);
            // The list order is comment, broadcast, question, invite, and the total becomes the
            // unread count; e.g. 2, 0, 1, 3 posts 6.
            List<Integer> tittleDot = new ArrayList<>();
            tittleDot.add(bean.getCommentCount());
            tittleDot.add(bean.getBroadcastCount());
            tittleDot.add(bean.getQuestionCount());
            tittleDot.add(bean.getInviteCount());
            EventBus.getDefault().post(new ChangeMessageNumEvent(true, tittleDot));
            EventBus.getDefault().post(new UnReadCountEvent(bean.getBroadcastCount() + bean.getCommentCount() + bean.getQuestionCount() + bean.getInviteCount()));
        }
    }

    /**
     * Loads every cached message row; the adapter data is replaced only when the cache has rows,
     * so an empty cache keeps the empty view.
     */
    private void optSystemMsgCache() {
        List<SystemMsgRecycleListBean> list = new ArrayList<>();
        DaoManager.getInstance();
        list.addAll(DaoManager.getDaoSession().getSystemMsgRecycleListBeanDao().loadAll());
        if (list != null && !list.isEmpty()) {
            adapter.setNewData(list);
        }
    }

    private void setBgaRefreshLayout() {//初始化下拉刷新控件
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {//下拉刷新
        // Pauses load-more until the refresh answer sets this back to true.
        isRefreshOK = false;
        getCaseRecord(true);
        // The spinner closes after a fixed 1000 ms, whether or not the answer has arrived.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swiperefreshlayout.endRefreshing();//完成下拉刷新
            }
        }, 1000);
    }

    boolean isRefreshOK = false;

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // false leaves paging to the adapter's load-more listener instead of the refresh layout.
        return false;
    }

    /*****
     * MainThread. 在主线程中执行回调方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(MessageRefreshEvent event) {
        // Only a page-1 event reloads, and only while this page is visible.
        if (1 == event.getPage()&&getUserVisibleHint()) {//消息刷新
            getCaseRecord(true);
        }
    }

}
