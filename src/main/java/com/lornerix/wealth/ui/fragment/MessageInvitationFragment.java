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
import com.lornerix.wealth.model.bean.MineCommentBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.SystemInvitation;
import com.lornerix.wealth.model.bean.SystemInvitationListBean;
import com.lornerix.wealth.model.event.ChangeMessageNumDelEvent;
import com.lornerix.wealth.model.event.ChangeMessageNumEvent;
import com.lornerix.wealth.model.event.MessageRefreshEvent;
import com.lornerix.wealth.model.event.UnReadCountEvent;
import com.lornerix.wealth.ui.activity.WebViewTypeOneActivity;
import com.lornerix.wealth.ui.adapter.MessageInvitationAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.DefineBAGRefreshView;
import com.lornerix.wealth.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe  邀请信件
 *
 */
public class MessageInvitationFragment extends BaseFragmentButter implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener{
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swiperefreshlayout)
    BGARefreshLayout swiperefreshlayout;

    private Context context;
    private MessageInvitationAdapter adapter;
    private CommonProtocol mProtocol;
    private Handler handler;
    private String tag;
    private String typeId = "";
    private int positionP;

    /**
     * The argument is stored under the key "instructorId", not under the parameter's name.
     */
    public static MessageInvitationFragment newInstant(String iconType){
        MessageInvitationFragment fragment = new MessageInvitationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("instructorId", iconType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message_comment, container, false);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        initView();
        return rootView;
    }

    /**
     * Adapter starts with no data and is filled by the first getCaseRecord(true) call at the end
     * of this method.
     */
    public void initView(){
        context = getActivity();
        mProtocol = new CommonProtocol();
        handler = new Handler();
        adapter = new MessageInvitationAdapter(null,context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        //是否开启加载更多的动画
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycleview);
        // 长按删除消息
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter1, View view, int position) {
                positionP = position;
                toShowDelMsg(adapter.getData().get(position).getId());
                return true;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//item点击事件
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                SystemInvitation bean = adapter.getData().get(position);
                // The read and delete responses look up the item through positionP, so it must be
                // set before the read request is sent.
                positionP = position;
                // A read request is sent only for unread items; the web page opens at once either
                // way.
                if (!bean.isIsRead()){
                    mProtocol.getLabelRead(callBackWealth(false, false), getUserID(),"6", bean.getId());
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", bean.getTypeUrl());
                UIHelper.jumpTo(mContext, WebViewTypeOneActivity.class, bundle);
            }
        });
        View emptyView=LayoutInflater.from(mContext).inflate(R.layout.item_empty, null);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
        adapter.setEmptyView(emptyView);
        adapter.isUseEmpty(true);                //不使用自动填充的空布局,使用自己的
        adapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view reloads from page 1.
                getCaseRecord(true);
            }
        });
        emptyText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.mipmap.ic_no_msg,0,0);
        emptyText.setText("您还没有收到消息呢");
        swiperefreshlayout.setDelegate(this);
        setBgaRefreshLayout();
        getCaseRecord(true);
    }

    /**
     * 是否删除某条消息
     * @param msgId
     */
    private void toShowDelMsg(String msgId){
        CommonDialog.Builder builder_exit = new CommonDialog.Builder(getContext());
        builder_exit.setMessage("确定要删除这条消息吗？");
        builder_exit.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mProtocol.getMsgDel(callBackWealth(false,false), msgId);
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
        if (reqType == 221 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 221 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps BGARefreshLayout out of its own load-more state, so paging comes
        // only from the adapter's onLoadMoreRequested.
        return false;
    }

    /**
     * Refresh resets to page 1 and sets refresh2 so the 221 response replaces the list; load-more
     * bumps page first, so two load-mores after a refresh ask for pages 2 and 3, ten items each.
     * Nothing is requested without a user id.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
            if (getUserID()!=null && getUserID().length()>0){
                // Unread counts are fetched only on refresh and only while this page is visible.
                if (getUserVisibleHint()){ mProtocol.getCommentReplyByUserId(callBackWealth(false, false), getUserID(), 0, 1);}
            }
        } else {
            page++;
            refresh2 = false;
        }
        if (getUserID()!=null && getUserID().length()>0){
            mProtocol.getQDSystemInvite(callBackWealth(false, false), getUserID(), 10, page);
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
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    int page = 1;
    boolean refresh2;

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if(reqType==221){//获取消息数据
            SystemInvitationListBean bean = JsonUtils.getParseJsonToBean(data, SystemInvitationListBean.class);
            List<SystemInvitation> list = bean.getList();
            // refresh2 comes from the latest getCaseRecord call, so only a page-1 response
            // replaces the list and the cache.
            if (refresh2){
                adapter.setNewData(list);
                //存入缓存
                CacheDataMain.updateSystemInvitationCache(list);
            }else {
                adapter.addData(bean.getList());
                // Complete the current load first; an empty page then marks the end so no further
                // pages are requested.
                adapter.loadMoreComplete();
                if (bean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }else if(reqType==21){//删除消息
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if (bean.getMsg().equals("1")) {
                showToast("删除成功");
                // The read state is taken before removal, because afterwards positionP points at a
                // different item or past the end.
                SystemInvitation systemInvitation = adapter.getData().get(positionP);
                boolean read = systemInvitation.isIsRead();
                if (read != true){
                    EventBus.getDefault().post(new ChangeMessageNumDelEvent(true, 3));
                }
                adapter.remove(positionP);
            }else {
                showToast(""+ bean.getTextMsg());
            }
        }else if(reqType==219){//是否已读
            // The count events go out before the item is marked read, and UnReadCountEvent carries
            // a change of -1 here.
            EventBus.getDefault().post(new ChangeMessageNumDelEvent(true, 3));
            EventBus.getDefault().post(new UnReadCountEvent(-1));
            SystemInvitation systemInvitation = adapter.getData().get(positionP);
            systemInvitation.setIsRead(true);
            adapter.notifyDataSetChanged();
        }else if(reqType==26){//未读消息数
            MineCommentBean bean = JsonUtils.getParseJsonToBean(data, MineCommentBean.class);
            // List order is comment, broadcast, question, invite; the total sums all four, for
            // example 2, 0, 1 and 3 give 6.
            List<Integer> tittleDot = new ArrayList<>();
            tittleDot.add(bean.getCommentCount());
            tittleDot.add(bean.getBroadcastCount());
            tittleDot.add(bean.getQuestionCount());
            tittleDot.add(bean.getInviteCount());
            EventBus.getDefault().post(new ChangeMessageNumEvent(true, tittleDot));
            EventBus.getDefault().post(new UnReadCountEvent(bean.getBroadcastCount() + bean.getCommentCount()+ bean.getQuestionCount()+ bean.getInviteCount()));
        }
    }

    /**
     * 设置刷新样式
     */
    private void setBgaRefreshLayout() {
        //设置下拉刷新样式
        swiperefreshlayout.setRefreshViewHolder(new DefineBAGRefreshView(mContext, false, true));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getCaseRecord(true);
        // The header closes after a fixed 1000 ms, whether or not the reload has answered.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swiperefreshlayout.endRefreshing();
            }
        }, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(MessageRefreshEvent event) {
        // Only events for page 3 reload, and only when this fragment is visible.
        if (3 == event.getPage()) {
            if (getUserVisibleHint()){
                getCaseRecord(true);
            }
        }
    }
}
