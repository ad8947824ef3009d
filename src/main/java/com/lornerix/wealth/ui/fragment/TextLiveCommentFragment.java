/*
 * Shows the chat panel of a text live room, fed by a socket that the hosting
 * TextLiveDetailActivity owns. History comes page by page through CommonProtocol, and results land
 * in onSuccessCallBack; the first page is appended, and each older page is put at the top when the
 * user scrolls up. Socket events for joins, leaves, new messages, the user's own sent messages and
 * deletions each add or replace one row in the shared LiveCommentAdapter. Every socket listener is
 * registered through listen so that onDestroyView can take it off the shared socket again.
 */
package com.lornerix.wealth.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.lornerix.wealth.model.bean.DeleteMsgBean;
import com.lornerix.wealth.model.bean.IntoStudioBean;
import com.lornerix.wealth.model.bean.LiveCommentBean;
import com.lornerix.wealth.model.bean.LoginDataBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.OneselfIntoStudioBean;
import com.lornerix.wealth.model.event.OnLineUserCountEvent;
import com.lornerix.wealth.ui.activity.TextLiveDetailActivity;
import com.lornerix.wealth.ui.adapter.LiveCommentAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.dialog.LiveCompileMsgDialog;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>文件描述：图文直播聊天模块<p>
 */
public class TextLiveCommentFragment extends BaseFragmentButter {
    private View rootView;
    private LiveCommentAdapter liveCommentAdapter;
    /**
     * Taken from the host activity, not created here, so other screens may use the same connection
     * and its listeners.
     */
    private Socket socket;
    private SimpleDateFormat formatter;
    /**
     * Scratch list that holds one row at a time: each handler clears it, adds a single row and
     * passes it to the adapter.
     */
    private ArrayList<LiveCommentBean.ListBean> datas = new ArrayList<>();
    private RecyclerView recyclerView;
    // 讲师ID（同时作为直播间ID）
    private String instructorId;
    // 讲师名称
    private String instructorName;
    //公告
    private String liveNotice;
    //敏感词
    private String sensitive;
    // 风险提示
    private String riskWarning;
    private LiveCompileMsgDialog commentDialog;
    // 消息类型
    private String msgType;
    // 回复的内容
    private String replyMsg;
    // 总用户数
    private String onlineUserCounts;
    /**
     * Cut from the same payload and posted through EventBus as an OnLineUserCountEvent.
     */
    private String forgeryCount;
    private CommonProtocol protocol = new CommonProtocol();
    // 当前页数
    private int page = 1;
    /**
     * Page size for getChat, and also the scroll target and item-count threshold used after a page
     * loads.
     */
    private int takeCount = 20;
    /**
     * Set to false for good once a page comes back empty, which stops startUpFetch.
     */
    private boolean hasMoreMsg = true;
    /**
     * Set true by each reqType 252 result and false by startUpFetch, so at most one history
     * request runs at a time.
     */
    private boolean hasGetChat = false;
    /**
     * Keyed by event name, so each event keeps one listener; onDestroyView reads it to unregister
     * them.
     */
    private final Map<String, Emitter.Listener> socketListeners = new HashMap<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_text_live_comment, null);
        // The cast throws if the fragment is hosted by any other activity, because the socket must
        // come from TextLiveDetailActivity.
        TextLiveDetailActivity textLiveDetailActivity = (TextLiveDetailActivity) getActivity();
        socket = textLiveDetailActivity.getSocket();
        // Order matters: initView reads instructorId from the arguments and creates the adapter,
        // and initData, initComment and initListener all use them.
        initView();
        initData();
        initComment();
        initListener();
        //获取每一个界面的颜色
        protocol.getQDAppColour(callBackWealth(false, false), getUserID(), "4", instructorId);
        return rootView;
    }

    /**
     * A long press on a row's child view opens a dialog for replying to that row's author; what is
     * typed is emitted as a socket "dynamic" event.
     */
    private void initListener() {
        liveCommentAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                final TextLiveDetailActivity textLiveDetailActivity = (TextLiveDetailActivity) getActivity();
                // A new dialog is made on each long press; the field keeps the latest one so
                // onDestroyView can dismiss it.
                commentDialog = new LiveCompileMsgDialog(mContext);
                commentDialog.show();
                commentDialog.setMsgHint("回复" + liveCommentAdapter.getData().get(position).getPetName());
                commentDialog.setOnSendMsgListener(new LiveCompileMsgDialog.OnSendMsgListener() {
                    @Override
                    public void onSendMsg(String textMsg) {
                        // position is captured when the dialog opens, so the quoted name and
                        // message come from that row when send is pressed.
                        replyMsg = liveCommentAdapter.getData().get(position).getPetName() + " : " + liveCommentAdapter.getData().get(position).getMsg();
                        // 回复操作
                        JSONObject msg = new JSONObject();
                        try {
                            msg.put("msg", textMsg);
                            msg.put("user", textLiveDetailActivity.userData);
                            msg.put("anchorId", instructorId);
                            msg.put("chatType", "text");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Sent with the same event name that incoming messages use. The sender
                        // sees the message only when the server answers with "dynamicSuccess".
                        socket.emit("dynamic", msg);
                        msgType = "reply";
                    }
                });
                // Returning false tells the adapter that the long press was not consumed.
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (commentDialog != null) commentDialog.dismiss();
        // The socket lives longer than this view, so each listener is taken off by name and
        // instance; otherwise they would pile up on the socket each time the view is rebuilt.
        for (Map.Entry<String, Emitter.Listener> entry : socketListeners.entrySet()) {
            socket.off(entry.getKey(), entry.getValue());
        }
        socketListeners.clear();
    }

    /**
     * Records the listener before attaching it. A second call with the same event name replaces
     * the map entry, so only the newest listener is removed later.
     */
    private void listen(String event, Emitter.Listener listener) {
        socketListeners.put(event, listener);
        socket.on(event, listener);
    }

    /**
     * 上滑加载更早的消息
     */
    private void startUpFetch() {
        // Example: page 1 has loaded and hasGetChat is true, so page goes to 2 and page 2 is
        // requested; more up-fetch triggers do nothing until that result sets hasGetChat again.
        if (hasMoreMsg) {
            if (hasGetChat) {
                ++page;
                liveCommentAdapter.setUpFetching(true);
                // Works asynchronously: the page comes back in onSuccessCallBack as reqType 252.
                protocol.getChat(callBackWealth(false, false), instructorId, "Text", takeCount, page);
                liveCommentAdapter.setUpFetching(false);
            }
            hasGetChat = false;
        }
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // A reqType 251 result is only parsed and its text logged.
        if (reqType == 251) {
            MsgOrTextMsgBean msgOrTextMsgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            LogUtils.e(msgOrTextMsgBean.getTextMsg());
        } else if (reqType == 252) {
            // Marks the request as done, so startUpFetch may ask for the next page.
            hasGetChat = true;
            LiveCommentBean liveCommentBean = JsonUtils.getParseJsonToBean(data, LiveCommentBean.class);
            // Example: pageCount 3 turns up-fetch on for pages 1 and 2; when page reaches 3 the
            // next check turns it off.
            if (liveCommentBean.getPageCount() > 1) {//动态设置是否开启下拉刷新功能
                liveCommentAdapter.setUpFetchEnable(true);
            }
            if (liveCommentBean.getPageCount() == page) {
                liveCommentAdapter.setUpFetchEnable(false);
            }
            if (liveCommentBean.getList().size() > 0) {
                if (page == 1) {//初始加载处理
                    liveCommentAdapter.addData(liveCommentBean.getList());
                    // On the first page the list scrolls to its last item, so the newest messages
                    // show.
                    recyclerView.scrollToPosition(liveCommentAdapter.getItemCount() - 1);
                } else {
                    // Older pages go in at index 0 and push the current rows down.
                    liveCommentAdapter.addData(0, liveCommentBean.getList());
                    // Scrolls to index takeCount (20), about where the prepended page meets the
                    // rows that were shown before.
                    recyclerView.scrollToPosition(takeCount);
                }
                // After a one-second wait, up-fetch is turned on again if the adapter holds at
                // least takeCount items, with the trigger at position 2 near the top.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (liveCommentAdapter.getItemCount() >= takeCount) {
                            liveCommentAdapter.setUpFetchEnable(true);
                            liveCommentAdapter.setStartUpFetchPosition(2);
                        }
                    }
                }, 1000);  //1秒后加载

            } else {//没有更多
                // An empty page means there is no more history: up-fetch is turned off and
                // hasMoreMsg ends further requests.
                liveCommentAdapter.setUpFetchEnable(false);
                hasMoreMsg = false;
            }
        }
    }

    private void initComment() {
        // Date pattern for full timestamps, such as 2000-01-01 12:00:00 in this format.
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //判读socket是否连接
        if (!socket.connected()) socket.connect();
        //保存用户信息
        final JSONObject userData = new JSONObject();
        LoginDataBean userInfo = getUserInfo();
        JSONObject obj = new JSONObject();
        try {
            userData.put("userId", getUserID());
            userData.put("petName", userInfo.getPetName());
            userData.put("headPortrait", userInfo.getHeadPortrait());
            userData.put("sexuality", userInfo.getSexuality());
            userData.put("typeId", userInfo.getIdentityType());
            userData.put("grade", userInfo.getGrade());
            userData.put("isGag", "false");
            obj.put("roomId", instructorId);
            obj.put("userInfo", userData);
            userData.put("userSource", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //其他用户进入直播间
        listen("login", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Example of how the counts are cut out: for
                // {"onlineUserCount":12,"forgeryCount":30}, the first chain gives 12 and the
                // second gives 30 once the closing brace is removed.
                final String data = args[0].toString();
                //总用户数
                onlineUserCounts = data.split("onlineUserCount")[1].split(":")[1].split(",")[0];
                //水军
                forgeryCount = data.split("forgeryCount")[1].split(":")[1].replace("}", "");
                // The counts are parsed and posted on the socket's callback thread; only the
                // adapter work below is moved to the UI thread.
                EventBus.getDefault().post(new OnLineUserCountEvent(forgeryCount));
                //更新直播间总人数
                protocol.getUpdateVisitQuantity(callBackWealth(false, false), instructorId, onlineUserCounts);
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("TAG", "其他用户进入直播间：" + data);
                            // Adds a join row with an empty message, built from the joining user's
                            // grade, avatar, nickname and type. Nothing is added when the payload
                            // has no userInfo.
                            datas.clear();
                            IntoStudioBean intoStudioBean = JsonUtils.getParseJsonToBean(data, IntoStudioBean.class);
                            LiveCommentBean.ListBean liveCommentBean = new LiveCommentBean.ListBean();
                            if (intoStudioBean.getUserInfo() != null) {
                                liveCommentBean.setMsg(""); //内容
                                liveCommentBean.setGrade("" + intoStudioBean.getUserInfo().getGrade()); //等级
                                liveCommentBean.setHeadPortrait(intoStudioBean.getUserInfo().getHeadPortrait()); //头像
                                liveCommentBean.setPetName(intoStudioBean.getUserInfo().getPetName()); //昵称
                                liveCommentBean.setIdentityType(intoStudioBean.getUserInfo().getTypeId());//用户身份
                                datas.add(liveCommentBean);
                                liveCommentAdapter.addData(datas);
                                liveCommentAdapter.notifyDataSetChanged();
                                recyclerView.scrollToPosition(liveCommentAdapter.getItemCount() - 1);
                            }
                        }
                    });
                } catch (Exception e) { e.printStackTrace(); }
            }
        });

        //其他用户退出直播间
        listen("logout", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                String data = args[0].toString();
                //总用户数
                onlineUserCounts = data.split("onlineUserCount")[1].split(":")[1].split(",")[0];
                //水军
                forgeryCount = data.split("forgeryCount")[1].split(":")[1].replace("}", "");
                EventBus.getDefault().post(new OnLineUserCountEvent(forgeryCount));
                //更新直播间总人数
                protocol.getUpdateVisitQuantity(callBackWealth(false, false), instructorId, onlineUserCounts);
                Log.e("TAG", "用户退出直播间: " + data);
            }
        });
        //自己进入直播间成功
        listen("loginSuccess", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                final String data = args[0].toString();
                Activity activity = getActivity();
                // Stops if the fragment is detached, because there is no UI thread to post to.
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!socket.connected()) socket.connect();
                        Log.e("TAG", "自己进入直播间：" + data);
                        //总用户数
                        onlineUserCounts = data.split("onlineUserCount")[1].split(":")[1].split(",")[0];
                        //水军
                        forgeryCount = data.split("forgeryCount")[1].split(":")[1].split(",")[0];
                        EventBus.getDefault().post(new OnLineUserCountEvent(forgeryCount));
                        //更新直播间总人数
                        protocol.getUpdateVisitQuantity(callBackWealth(false, false), instructorId, onlineUserCounts);
                        // The own-join row is built only for a logged-in user, from the
                        // onlineUserList entry whose userId equals getUserID().
                        if (!TextUtils.isEmpty(getUserID())) { //说明用户已登录
                            datas.clear();
                            OneselfIntoStudioBean bean = JsonUtils.getParseJsonToBean(data, OneselfIntoStudioBean.class);
                            List<OneselfIntoStudioBean.OnlineUserListBean> onlineUserList = bean.getOnlineUserList();
                            LiveCommentBean.ListBean liveCommentBean = new LiveCommentBean.ListBean();
                            for (OneselfIntoStudioBean.OnlineUserListBean listBean : onlineUserList) {
                                if (listBean.getUserId().equals(getUserID())) {
                                    liveCommentBean.setUserId(listBean.getUserId());
                                    liveCommentBean.setGrade(listBean.getGrade() + ""); //等级
                                    liveCommentBean.setHeadPortrait(listBean.getHeadPortrait()); //头像
                                    liveCommentBean.setPetName(listBean.getPetName()); //昵称
                                    liveCommentBean.setIdentityType(listBean.getTypeId());//用户标识
                                }
                            }
                            datas.add(liveCommentBean);
                            liveCommentAdapter.addData(datas);
                            liveCommentAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(liveCommentAdapter.getItemCount() - 1);
                        }
                    }
                });
            }
        });

        // Only logs the payload.
        listen("openActivity", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                final String data = args[0].toString();
                LogUtils.e(data);
            }
        });

        listen("deleteMsg", new Emitter.Listener() {
            @Override
            public void call(Object... data) {
                Log.e("TAG", "消息撤回：" + data[0].toString());
                final DeleteMsgBean deleteMsgBean = JsonUtils.getParseJsonToBean(data[0].toString(), DeleteMsgBean.class);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<LiveCommentBean.ListBean> cureentDatas = liveCommentAdapter.getData();
                        for (int i = 0; i < cureentDatas.size(); i++) {
                            LiveCommentBean.ListBean listBean = cureentDatas.get(i);
                            if (TextUtils.equals(listBean.getCreateTime(), deleteMsgBean.getCreateTime()) &&
                                    TextUtils.equals(listBean.getUserId(), deleteMsgBean.getUserId())) {  // 对比时间戳来对比相同的消息
                                final int position = i;
                                // Removes the row and puts the notice at the same index, so the
                                // list length stays the same and the loop goes on safely; the
                                // notice has no createTime, so it matches nothing later.
                                liveCommentAdapter.remove(position);
                                datas.clear();
                                LiveCommentBean.ListBean liveCommentBean = new LiveCommentBean.ListBean();
                                // The notice text is stored in the time field, not in msg.
                                liveCommentBean.setTime("该条消息涉嫌违规已被删除");
                                datas.add(liveCommentBean);
                                liveCommentAdapter.addData(position, datas);
                            }
                        }
                    }
                });
            }
        });

        //收到别人发送的图文消息
        listen("dynamic", new Emitter.Listener() {
            // Handles other users' messages: each one becomes a row at the bottom, and the list
            // scrolls to it.
            @Override
            public void call(final Object... args) {
                final String data = args[0].toString();
                Log.e("TAG", "接收到别人的信息：" + data);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //接收别人发送的图文消息
                            datas.clear();
                            CommentSendMsg sendMsgBean = JsonUtils.getParseJsonToBean(data, CommentSendMsg.class);
                            LiveCommentBean.ListBean liveCommentBean = new LiveCommentBean.ListBean();
                            // Only "text" messages go through the sensitive-word filter; other
                            // chat types keep their content as sent.
                            if (TextUtils.equals(sendMsgBean.getChatType(), "text")) //普通文本消息
                                liveCommentBean.setMsg(Utils.replaceSensitive(sendMsgBean.getMsg(), sensitive)); //内容
                            else //其他类型消息
                                liveCommentBean.setMsg(sendMsgBean.getMsg());
                            liveCommentBean.setGrade(sendMsgBean.getUser().getGrade() + ""); //等级
                            liveCommentBean.setHeadPortrait(sendMsgBean.getUser().getHeadPortrait()); //头像
                            liveCommentBean.setPetName(sendMsgBean.getUser().getPetName()); //昵称
                            liveCommentBean.setChatType(sendMsgBean.getChatType()); //消息类型
                            liveCommentBean.setIdentityType(sendMsgBean.getUser().getTypeId());//用户身份
                            // The server's dateTimes is kept as createTime, which is the key
                            // "deleteMsg" later matches on.
                            liveCommentBean.setCreateTime(sendMsgBean.getDateTimes()); //时间戳
                            liveCommentBean.setUserId(sendMsgBean.getUser().getUserId()); //用户ID
                            liveCommentBean.setInstructorId(sendMsgBean.getAnchorId()); //讲师ID
                            datas.add(liveCommentBean);
                            liveCommentAdapter.addData(datas);
                            liveCommentAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(liveCommentAdapter.getItemCount() - 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        // Echo of the user's own sent message: after filtering it is shown and then saved through
        // getSendChat.
        listen("dynamicSuccess", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("TAG", args[0].toString());
                        try {
                            datas.clear();
                            // Reconnects if the socket dropped, before parsing the echo.
                            if (!socket.connected()) socket.connect();
                            //自己发送图文消息成功
                            CommentSendMsg sendMsgBean = JsonUtils.getParseJsonToBean(args[0].toString(), CommentSendMsg.class);
                            LiveCommentBean.ListBean liveCommentBean = new LiveCommentBean.ListBean();
                            liveCommentBean.setMsg(Utils.replaceSensitive(sendMsgBean.getMsg(), sensitive)); //内容
                            liveCommentBean.setGrade(sendMsgBean.getUser().getGrade() + ""); //等级
                            liveCommentBean.setChatType(sendMsgBean.getChatType());
                            liveCommentBean.setHeadPortrait(sendMsgBean.getUser().getHeadPortrait()); //头像
                            liveCommentBean.setPetName(sendMsgBean.getUser().getPetName()); //昵称
                            liveCommentBean.setIdentityType(sendMsgBean.getUser().getTypeId());//用户类型
                            liveCommentBean.setCreateTime(sendMsgBean.getDateTimes()); //时间戳
                            liveCommentBean.setUserId(sendMsgBean.getUser().getUserId()); //用户ID
                            liveCommentBean.setInstructorId(sendMsgBean.getAnchorId()); //讲师ID
                            // If the filtered text is empty, the row is neither shown nor saved,
                            // though msgType is still reset below.
                            if (!TextUtils.isEmpty(Utils.replaceSensitive(sendMsgBean.getMsg(), sensitive))) {
                                datas.add(liveCommentBean);
                                liveCommentAdapter.addData(datas);
                                liveCommentAdapter.notifyDataSetChanged();
                                recyclerView.scrollToPosition(liveCommentAdapter.getItemCount() - 1);
                                // Saves the filtered text with the same dateTimes and chat type,
                                // so the stored record matches the row on screen.
                                protocol.getSendChat(callBackWealth(false, false),
                                        Utils.replaceSensitive(sendMsgBean.getMsg(), sensitive)
                                        , instructorId, getUserID(), "Text", sendMsgBean.getDateTimes(), sendMsgBean.getChatType());
                            }
                            // 重置消息类型
                            msgType = "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void initData() {
        // Asks for page 1 of the history, which instructorId identifies; the result comes back as
        // reqType 252.
        protocol.getChat(callBackWealth(false, false), instructorId, "Text", takeCount, page);
    }

    private void initView() {
        // Without arguments, instructorId and the header texts stay null, and every request and
        // socket payload here uses instructorId.
        Bundle bundle = getArguments();
        if (bundle != null) {
            instructorId = bundle.getString("instructorId");
            instructorName = bundle.getString("instructorName");
            liveNotice = bundle.getString("liveNotice");
            sensitive = bundle.getString("sensitive");
            riskWarning = bundle.getString("riskWarning");
        }

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Created with null data, so the list stays empty until history or socket events add rows.
        liveCommentAdapter = new LiveCommentAdapter(mContext, null);
        recyclerView.setAdapter(liveCommentAdapter);
        //添加头部部分
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.live_comment_header, null, false);
        TextView tvTitle = (TextView) headerView.findViewById(R.id.tvTitle);
        TextView tvNotice = (TextView) headerView.findViewById(R.id.tvNotice);
        tvTitle.setText("欢迎来到" + instructorName + "的直播间，喜欢就点关注吧。" + riskWarning);
        tvNotice.setText("公告：" + liveNotice);
        // The header sits before the data rows in the adapter's positions, so getItemCount
        // includes it.
        liveCommentAdapter.addHeaderView(headerView);
        // Scrolling near the top calls startUpFetch, which loads the next older page.
        liveCommentAdapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                startUpFetch();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reconnects the shared socket when the user comes back to the screen; the listeners stay
        // attached, because only onDestroyView removes them.
        if (!socket.connected()) {
            socket.connect();
            LogUtils.e("重新连接");
        }
    }
}
