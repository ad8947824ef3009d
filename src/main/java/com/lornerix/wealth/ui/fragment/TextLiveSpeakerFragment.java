/*
 * Shows a live room's speaker feed: a RecyclerView whose adapter is filled first with paged
 * history fetched through CommonProtocol and then with live socket events. onCreateView reads the
 * arguments and builds the list, requests page 1, joins the room over the socket borrowed from the
 * host activity, and arms pull-up loading of older pages. History responses come back through
 * onSuccessCallBack, which prepends older pages above the rows already shown, while the socket
 * handlers append new rows at the bottom. The page counter and two flags coordinate paging, and
 * the stored listeners are removed from the shared socket when the view is destroyed.
 */
package com.lornerix.wealth.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.CommentSendMsg;
import com.lornerix.wealth.model.bean.IntoStudioBean;
import com.lornerix.wealth.model.bean.LiveCommentBean;
import com.lornerix.wealth.model.bean.LoginDataBean;
import com.lornerix.wealth.ui.activity.TextLiveDetailActivity;
import com.lornerix.wealth.ui.adapter.LiveCommentAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class TextLiveSpeakerFragment extends BaseFragmentButter {
    private View rootView;
    private String instructorId;
    private String instructorName;
    private String liveNotice;
    private String riskWarning;
    private Socket socket;
    private RecyclerView recyclerView;
    private LiveCommentAdapter liveCommentAdapter;
    /**
     * Scratch list for socket events: each handler clears it and puts in the single new row before
     * passing it to addData.
     */
    private ArrayList<LiveCommentBean.ListBean> datas = new ArrayList<>();
    private CommonProtocol protocol = new CommonProtocol();
    /**
     * Page size sent with every history request; with 10, the older-page branch scrolls to
     * position 20 before inserting.
     */
    private int takeCount = 10;
    /**
     * One-based number of the last history page requested; startUpFetch increments it before each
     * older-page request.
     */
    private int page = 1;
    /**
     * Turned off once a history page comes back empty, after which startUpFetch does nothing.
     */
    private boolean hasMoreMsg = true;//是否有更多评论
    /**
     * Set when a history response arrives and cleared by startUpFetch, so a further up-fetch is
     * only sent after the previous request has answered.
     */
    private boolean hasGetChat = false;
    /**
     * Kept in fields so onDestroyView can pass the same instances to socket.off.
     */
    private Emitter.Listener loginSuccessListener;
    private Emitter.Listener loginListener;
    private Emitter.Listener dynamicListener;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_text_live_speaker, null);
        // initView must run first: it sets instructorId and creates the adapter that the following
        // calls use.
        initView();
        initData();
        initComment();
        initListener();
        return rootView;
    }

    private void initListener() {
        // The adapter calls back when the user scrolls near the top, which loads the next older
        // page.
        liveCommentAdapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                startUpFetch();
            }
        });
    }

    private void initData() {
        // Requests page 1 with takeCount rows for this instructor; the answer arrives in
        // onSuccessCallBack.
        protocol.getInstructorWriteLive(callBackWealth(false,false),instructorId,takeCount,page);
    }

    private void startUpFetch(){
        if (hasMoreMsg){
            if(hasGetChat)
            {
                // Advancing page before the request means that, with pageCount 3, the requests go
                // 1, 2, 3 and the response for page 3 turns up-fetch off.
                page++;
                liveCommentAdapter.setUpFetching(true);
                protocol.getInstructorWriteLive(callBackWealth(false,false),instructorId,takeCount,page);
                liveCommentAdapter.setUpFetching(false);
            }

            // Cleared even when no request was sent, so nothing more is fetched until a response
            // sets it again.
            hasGetChat = false;
        }
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Only responses tagged 253 are handled here; every other type is left to the base class.
        if (reqType == 253) {
            hasGetChat = true;
            LiveCommentBean liveCommentBean = JsonUtils.getParseJsonToBean(data, LiveCommentBean.class);

            // Example: pageCount 3 on page 1 enables up-fetch, and once page reaches 3 the next
            // check disables it; with a single page (pageCount 1, page 1) it is never enabled
            // here.
            if (liveCommentBean.getPageCount() > 1) {//有下一页
                liveCommentAdapter.setUpFetchEnable(true);
            }
            if (liveCommentBean.getPageCount() == page) {//最后一页
                liveCommentAdapter.setUpFetchEnable(false);
            }
            if (liveCommentBean.getList().size()>0){
                if (page == 1) {
                    // The page is reversed before display; on the first page the view then jumps
                    // to the last row.
                    Collections.reverse(liveCommentBean.getList());
                    liveCommentAdapter.addData(liveCommentBean.getList());
                    recyclerView.scrollToPosition(liveCommentAdapter.getItemCount()-1);
                } else {
                    // Scrolls to position takeCount*2, then inserts the reversed older rows at
                    // index 0, above the rows already shown.
                    recyclerView.scrollToPosition(takeCount*2);
                    Collections.reverse(liveCommentBean.getList());
                    liveCommentAdapter.addData(0, liveCommentBean.getList());
                }
                // After one second, if the adapter holds at least takeCount items, up-fetch is
                // re-enabled and set to fire from position 2.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (liveCommentAdapter.getItemCount()>= takeCount){
                            liveCommentAdapter.setUpFetchEnable(true);
                            liveCommentAdapter.setStartUpFetchPosition(2);
                        }
                    }
                },1000);

            }else {
                // An empty page ends paging: up-fetch is disabled and hasMoreMsg stops
                // startUpFetch from requesting again.
                liveCommentAdapter.setUpFetchEnable(false);
                hasMoreMsg = false;
            }

        }
    }

    private void initComment()  {
        // Precondition: the host activity must be TextLiveDetailActivity; the socket belongs to it
        // and is shared, so this fragment only connects it when needed and never closes it.
        TextLiveDetailActivity textLiveDetailActivity = (TextLiveDetailActivity) getActivity();
        this.socket = textLiveDetailActivity.getSocket();
        if(!socket.connected())
        {
            socket.connect();
        }
        //登录
        JSONObject userData = new JSONObject();
        LoginDataBean userInfo = getUserInfo();
        JSONObject jsonObject = new JSONObject();
        try {
            userData.put("userId", getUserID());
            userData.put("petName",userInfo.getPetName());
            userData.put("headPortrait",userInfo.getHeadPortrait());
            userData.put("sexuality",userInfo.getSexuality());
            userData.put("typeId",userInfo.getIdentityType());
            userData.put("grade",userInfo.getGrade());
            userData.put("isGag","false");
            // Joins the room identified by instructorId, sending the current user's profile along
            // with isGag as the string "false".
            jsonObject.put("roomId", instructorId);
            jsonObject.put("userInfo", userData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("login", jsonObject);
        // Each socket handler hands its work to runOnUiThread before touching views or the
        // adapter.
        socket.on("loginSuccess", loginSuccessListener = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                final String data = args[0].toString();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(!socket.connected()) {
                            socket.connect();
                        }
                        Log.e("TAG", "自己进入直播间：" + data);
                    }
                });
            }
        });
        //接收其他进入直播间成功消息
        socket.on("login", loginListener = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                final String data = args[0].toString();
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("TAG", "其他用户进入直播间：" + data);
                            datas.clear();
                            IntoStudioBean intoStudioBean = JsonUtils.getParseJsonToBean(data, IntoStudioBean.class);
                            LiveCommentBean.ListBean liveCommentBean = new LiveCommentBean.ListBean();
                            if (intoStudioBean.getUserInfo() != null) {
                                liveCommentBean.setMsg("");
                                liveCommentBean.setGrade(""+intoStudioBean.getUserInfo().getGrade());
                                liveCommentBean.setHeadPortrait(intoStudioBean.getUserInfo().getHeadPortrait());
                                liveCommentBean.setPetName(intoStudioBean.getUserInfo().getPetName());
                                liveCommentBean.setIdentityType(intoStudioBean.getUserInfo().getTypeId());
                                datas.add(liveCommentBean);
                                liveCommentAdapter.addData(datas);
                                liveCommentAdapter.notifyDataSetChanged();
                                recyclerView.scrollToPosition(liveCommentAdapter.getItemCount()-1);

                            }

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Only messages whose sender userId equals the anchorId are shown, so the feed carries the
        // speaker's posts; other messages are parsed and then ignored.
        socket.on("dynamic", dynamicListener = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                final String data = args[0].toString();
                Log.e("TAG","接收到主讲信息："+data);
                final Activity activity = getActivity();
                // Events arriving after the fragment has left its activity are dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        datas.clear();
                        CommentSendMsg sendMsgBean = JsonUtils.getParseJsonToBean(data, CommentSendMsg.class);
                        if (sendMsgBean.getUser().getUserId().equals(sendMsgBean.getAnchorId())){
                            LiveCommentBean.ListBean liveCommentBean = new LiveCommentBean.ListBean();
                            liveCommentBean.setMsg(sendMsgBean.getMsg());
                            liveCommentBean.setGrade(""+sendMsgBean.getUser().getGrade());
                            liveCommentBean.setHeadPortrait(sendMsgBean.getUser().getHeadPortrait());
                            liveCommentBean.setPetName(sendMsgBean.getUser().getPetName());
                            liveCommentBean.setChatType(sendMsgBean.getChatType());
                            liveCommentBean.setIdentityType(sendMsgBean.getUser().getTypeId());
                            liveCommentBean.setCreateTime(sendMsgBean.getDateTimes());
                            datas.add(liveCommentBean);
                            liveCommentAdapter.addData(datas);
                            liveCommentAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(liveCommentAdapter.getItemCount()-1);
                        }

                    }
                });
            }
        });

    }

    private void initView() {
        Bundle arguments = getArguments();
        // Without arguments the four fields stay null, and string concatenation then shows them as
        // "null" in the header text.
        if (arguments!=null){
            instructorId = arguments.getString("instructorId");
            instructorName = arguments.getString("instructorName");
            liveNotice = arguments.getString("liveNotice");
            riskWarning = arguments.getString("riskWarning");
        }

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        //为RecyclerView设置布局管理器和适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data; the header built below, with the welcome line and
        // notice, stays above every row.
        liveCommentAdapter = new LiveCommentAdapter(mContext, null);
        recyclerView.setAdapter(liveCommentAdapter);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_comment_header, null, false);
        TextView tvTitle = (TextView)view.findViewById(R.id.tvTitle);
        TextView tvNotice = (TextView)view.findViewById(R.id.tvNotice);
        tvTitle.setText("欢迎来到"+instructorName+"的直播间，喜欢就点关注吧。银帆"+riskWarning);
        tvNotice.setText("公告："+liveNotice);
        liveCommentAdapter.addHeaderView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reconnects the shared socket when coming back to the foreground; the socket field is
        // already set in onCreateView, which runs before onResume.
        if(!socket.connected())
        {
            socket.connect();
            LogUtils.e("重新连接");
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters the listeners added in initComment, so handlers tied to this destroyed view
        // stop receiving events on the shared socket.
        socket.off("loginSuccess", loginSuccessListener);
        socket.off("login", loginListener);
        socket.off("dynamic", dynamicListener);
        super.onDestroyView();
    }
}
