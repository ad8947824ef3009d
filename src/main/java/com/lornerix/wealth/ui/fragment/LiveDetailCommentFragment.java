/*
 * Runs the chat panel of a live or recorded broadcast room over a Socket.IO connection, and sends
 * out the viewer's text, image and gift messages. onCreateView builds a login payload from the
 * stored user profile and emits "login". It then registers the socket handlers, and those handlers
 * turn each server event into a row in the RecyclerView adapter. Older history arrives page by
 * page through protocol.getChat and onSuccessCallBack. Mute state lives in isBanned and
 * isShowDialog, and three paths change it: the arguments, "gagUser" events and a local
 * repeat-message throttle in sendMsg. The throttle's countdown is persisted in onDestroy and
 * restored in initView. Photos are taken or picked, uploaded with a Qiniu token and posted as
 * "img" chat messages.
 */
package com.lornerix.wealth.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.AppManager;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.CommentSendMsg;
import com.lornerix.wealth.model.bean.DeleteMsgBean;
import com.lornerix.wealth.model.bean.GiftListBean;
import com.lornerix.wealth.model.bean.GiveGiftBean;
import com.lornerix.wealth.model.bean.IntoStudioBean;
import com.lornerix.wealth.model.bean.LiveCommentBean;
import com.lornerix.wealth.model.bean.LiveGagUserDataBean;
import com.lornerix.wealth.model.bean.LoginDataBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.OneselfIntoStudioBean;
import com.lornerix.wealth.model.bean.QNTokenBean;
import com.lornerix.wealth.model.bean.SilentBean;
import com.lornerix.wealth.model.bean.UpdateImageBean;
import com.lornerix.wealth.model.event.BannedEvent;
import com.lornerix.wealth.model.event.EditTextEvent;
import com.lornerix.wealth.model.event.GiftDialogEvent;
import com.lornerix.wealth.model.event.GiftEvent;
import com.lornerix.wealth.model.event.GiftListEvent;
import com.lornerix.wealth.model.event.GiftListLiveDetailEvent;
import com.lornerix.wealth.model.event.GiftStateEvent;
import com.lornerix.wealth.model.event.NetEvent;
import com.lornerix.wealth.model.event.OnLineUserCountEvent;
import com.lornerix.wealth.ui.activity.AskQuestionActivity;
import com.lornerix.wealth.ui.activity.GiftListActivity;
import com.lornerix.wealth.ui.activity.LiveDetailActivity;
import com.lornerix.wealth.ui.activity.LoginActivity;
import com.lornerix.wealth.ui.activity.VideoWatchDetailActivity;
import com.lornerix.wealth.ui.adapter.LiveCommentAdapter;
import com.lornerix.wealth.utils.ClipImage.ClipeImageHeaderActivity;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.FileSizeUtil;
import com.lornerix.wealth.utils.FileUtils;
import com.lornerix.wealth.utils.ImageCompressTwoUtil;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.UpLoadImage;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.utils.gift_effect.CustormAnim;
import com.lornerix.wealth.utils.gift_effect.GiftControl;
import com.lornerix.wealth.utils.gift_effect.GiftModel;
import com.lornerix.wealth.view.SoftKeyBoardListener;
import com.lornerix.wealth.view.WebviewBottomdialog;
import com.lornerix.wealth.view.dialog.LiveCompileMsgDialog;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.xcheng.permission.DeniedResult;
import com.xcheng.permission.EasyPermission;
import com.xcheng.permission.OnRequestCallback;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

@SuppressLint("ValidFragment")
public class LiveDetailCommentFragment extends BaseFragmentButter implements View.OnClickListener {
    /**
     * onActivityResult branches on these three request codes to tell camera, gallery and clip
     * results apart.
     */
    private static final int FILECHOOSER_PITURE = 888;
    private static final int REQUEST_CAMERA = 886;
    private static final int CLIP_IMAGE_HEAD = 885;
    private String instructorId;
    private String instructorName;
    private String liveNotice;
    /**
     * isBanned blocks the input dialog and the gift and photo buttons. The arguments, a "gagUser"
     * event for this user and the local throttle can set it, and the countdown end or an unban
     * event clears it.
     */
    private boolean isRoomAdministrator, isBanned;
    /**
     * sensitive is the word list passed to Utils.replaceSensitive for incoming text, and
     * riskWarning is appended to the welcome line in the list header.
     */
    private String sensitive, riskWarning;
    private float geniusGold;
    private RecyclerView recyclerView;
    private LiveCommentAdapter liveCommentAdapter;
    private View rootView;
    private View headerView;
    String TAG = "SoketIo相关:";
    private Socket socket;
    /**
     * Login payload {roomId, userInfo}, re-emitted as "login" by every reconnect path: disconnect,
     * logout of this user, network back and the send fallback.
     */
    private JSONObject jsonObject;
    /**
     * Profile object sent as "user" with every outgoing text, image and gift, so the server can
     * echo the sender's name, avatar and grade to the room.
     */
    private JSONObject userData;
    private CommonProtocol protocol = new CommonProtocol();
    private ImageView iv_gif, iv_photo, iv_problem, ivSpecialEffects;
    private EditText editMsg;
    private LinearLayout ll_send;
    /**
     * Scratch list cleared before each use so that every addData call appends exactly the one new
     * row built by a handler.
     */
    private ArrayList<LiveCommentBean.ListBean> datas = new ArrayList<>();
    /**
     * History page counter, starting at 1. It is only advanced by startUpFetch, and only after the
     * previous page's response set hasGetChat.
     */
    private int page = 1;
    /**
     * Page size for history requests. It is also the item count needed before up-fetch is enabled,
     * and its double is the scroll anchor used while prepending.
     */
    private int takeCount = 50;
    private ArrayList<LiveCommentBean.ListBean> deleteDataList = new ArrayList<>();
    /**
     * Throttle history of the user's own sends. sendMsg keeps at most two entries: the first
     * occurrence of a message and one repeat of it.
     */
    private List<SilentBean> silentList = new ArrayList<>();
    /**
     * isSendMsg decides whether sendMsg emits this time, and isShowDialog decides whether tapping
     * the input opens the compose dialog. A throttle mute turns both off.
     */
    private boolean isSendMsg = true;
    private boolean isShowDialog = true;
    private boolean hasMoreMsg = true;//判断是否还有消息
    private SimpleDateFormat formatter;
    private String forgeryCount, onlineUserCounts;
    /**
     * Set when a history page arrives. It keeps startUpFetch from requesting another page while
     * one is still in flight.
     */
    private boolean hasGetChat = false;
    /**
     * Checked by the disconnect and logout handlers so that no reconnect is attempted after
     * onDestroy.
     */
    private boolean isDestroy = false;
    /**
     * Special-effects toggle, starting false. The click handler writes it to the "isGift"
     * preference and then flips it.
     */
    private boolean isOpenSpecialEffects;
    private LiveCompileMsgDialog commentDialog;
    private GiftControl giftControl;
    private QNTokenBean qnTokenBean;
    /**
     * Temp file the camera writes into. It must survive until onActivityResult, which compresses
     * and uploads it.
     */
    private File mTmpFile;
    private GiftListBean giftListBean;
    private CountdownView countdownView;

    @SuppressLint("ValidFragment")
    public LiveDetailCommentFragment(int from) {
        // 0 means the hosting activity is LiveDetailActivity, and any other value means
        // VideoWatchDetailActivity. initData and showWebViewBottomDialog cast getActivity() on
        // this basis, and the value is forwarded as "from" to GiftListActivity.
        this.type = from;
    }

    int type;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_detail_comment, null);
        // The guard keeps a re-created view from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without arguments every room field stays null or false; instructorId is null, so the
        // room id and the throttle preference key are null too.
        Bundle bundle = getArguments();
        if (bundle != null) {
            instructorId = bundle.getString("instructorId");
            instructorName = bundle.getString("instructorName");
            liveNotice = bundle.getString("liveNotice");
            isRoomAdministrator = bundle.getBoolean("isRoomAdministrator");
            /*是否被禁言*/
            isBanned = bundle.getBoolean("isDisableSendMsg");
            sensitive = bundle.getString("sensitive");
            riskWarning = bundle.getString("riskWarning");
            geniusGold = bundle.getFloat("geniusGold");

        }
        protocol.getQDAppColour(callBackWealth(false, false), getUserID(), "4", instructorId);
        try {
            if (socket == null) {
                // The chat endpoint comes from the "wealth.chat.url" system property, with a fixed
                // default URL. The socket is created only once per fragment instance.
                socket = IO.socket(System.getProperty("wealth.chat.url", "https://chat.example:5003"));
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if (!socket.connected()) {
            socket.connect();
        }
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LoginDataBean loginDataBean = getUserInfo();
        jsonObject = new JSONObject();
        // The profile is built only while userData is null. isGag copies the ban flag from the
        // arguments, and userSource marks the client platform.
        if (userData == null) {
            userData = new JSONObject();
            try {
                userData.put("userId", getUserID());
                userData.put("petName", loginDataBean.getPetName());
                userData.put("headPortrait", loginDataBean.getHeadPortrait());
                userData.put("sexuality", loginDataBean.getSexuality());
                userData.put("typeId", loginDataBean.getIdentityType());
                userData.put("grade", loginDataBean.getGrade());
                userData.put("isGag", isBanned);
                userData.put("userSource", "android");

                jsonObject.put("roomId", instructorId);
                jsonObject.put("userInfo", userData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // login is emitted before connetedScoket attaches the room listeners, and initView and
        // initData run after that. The adapter the handlers write into exists before any UI-thread
        // handler runs, because those handlers are posted back to the main thread.
        socket.emit("login", jsonObject);
        connetedScoket();
        initView();
        initData();
        initListener();
        return rootView;
    }

    /**
     * Moves focus to the send bar and makes the list unfocusable, so the list does not take focus
     * away from the input area.
     */
    private void reqFocus() {
        //请求焦点
        rootView.findViewById(R.id.ll_send).requestFocus();
        recyclerView.setFocusable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reconnects when the fragment comes back to the foreground. Only the connection is
        // restored here; login is re-sent by the disconnect handler.
        if (!socket.connected()) {
            socket.connect();
            LogUtils.e("重新连接");
        }
    }

    @Override
    public void onSuccessCallBack(int requestType, String data) {
        super.onSuccessCallBack(requestType, data);
        // Keeps the gift catalogue in giftListBean. Both gift entry points serialise it with Gson
        // and pass it to GiftListActivity.
        if (requestType == 204) {
            /*拿到礼物数据*/
            giftListBean = JsonUtils.getParseJsonToBean(data, GiftListBean.class);
        } else if (requestType == 251) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            LogUtils.e(bean.getTextMsg());
        } else if (requestType == 209) {
            UpdateImageBean updateImageBean = JsonUtils.getParseJsonToBean(data, UpdateImageBean.class);
            String imgUrl = updateImageBean.getImgUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                JSONObject msgObjData = new JSONObject();
                try {
                    msgObjData.put("msg", imgUrl);
                    msgObjData.put("user", userData);
                    msgObjData.put("anchorId", instructorId);
                    msgObjData.put("chatType", "img");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                socket.emit("message", msgObjData);
            }
        } else if (requestType == 252) {
            // Releases the up-fetch gate. A page with entries is shown in one of two ways: the
            // first page is appended and scrolled to the bottom, and later pages are inserted at
            // the top.
            hasGetChat = true;
            LiveCommentBean liveCommentBeans = JsonUtils.getParseJsonToBean(data, LiveCommentBean.class);
            if (liveCommentBeans.getList().size() > 0) {
                if (page == 1) {
                    liveCommentAdapter.addData(liveCommentBeans.getList());
                    recyclerView.scrollToPosition(liveCommentAdapter.getItemCount() - 1);
                } else {
                    // Scrolls to position 100 (takeCount * 2) before inserting the older page at
                    // index 0, so the view does not jump to the newly inserted top rows.
                    recyclerView.scrollToPosition(takeCount * 2);
                    liveCommentAdapter.addData(0, liveCommentBeans.getList());
                }
                // The delayed check lets the adapter settle before up-fetch is armed. With a first
                // page of 50 rows plus the header the count is 51, which is at least 50, so
                // pulling near position 2 triggers startUpFetch.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (liveCommentAdapter.getItemCount() >= takeCount) {
                            liveCommentAdapter.setUpFetchEnable(true);
                            liveCommentAdapter.setStartUpFetchPosition(2);
                        }
                    }
                }, 1000);
            } else {
                // An empty page ends history paging: up-fetch is turned off, and hasMoreMsg makes
                // startUpFetch a no-op from then on.
                liveCommentAdapter.setUpFetchEnable(false);
                hasMoreMsg = false;
            }
        } else if (requestType == 313) {
            // The upload token must succeed (msg "1") before the camera/gallery chooser opens.
            // This keeps qnTokenBean set by the time upLoadQn runs.
            qnTokenBean = JsonUtils.getParseJsonToBean(data, QNTokenBean.class);
            if (qnTokenBean.getMsg().equals("1")) {
                showWebViewBottomDialog();
            } else {
                showToast("获取七牛上传凭证失败");
            }
        }
    }

    /**
     * Uploads through UpLoadImage with the stored token and posts the returned URL as an "img"
     * chat message. It does nothing if no token has been fetched yet.
     */
    private void upLoadQn(String filePath) {
        UpLoadImage upLoadImage = new UpLoadImage();
        if (qnTokenBean != null) {
            upLoadImage.getLubanPath(mContext, filePath, "", qnTokenBean.getToken(), new UpLoadImage.UploadCallBack() {
                @Override
                public void progress(int progress) {

                }

                @Override
                public void success(String url) {
                    // An empty URL is not sent, so a failed upload leaves no blank image row.
                    if (!TextUtils.isEmpty(url)) {
                        JSONObject msgObjData = new JSONObject();
                        try {
                            msgObjData.put("msg", url);
                            msgObjData.put("user", userData);
                            msgObjData.put("anchorId", instructorId);
                            msgObjData.put("chatType", "img");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        socket.emit("message", msgObjData);
                    }
                }

                @Override
                public void fail(String key, ResponseInfo info) {
                    // Upload failures only show the SDK's error text; nothing is retried.
                    showToast(info.error);
                }
            });
        }
    }

    private void initView() {
        ll_send = (LinearLayout) rootView.findViewById(R.id.ll_send);
        iv_gif = (ImageView) rootView.findViewById(R.id.iv_gif);
        iv_photo = (ImageView) rootView.findViewById(R.id.iv_photo);
        editMsg = (EditText) rootView.findViewById(R.id.edit_msg);
        iv_problem = (ImageView) rootView.findViewById(R.id.iv_problem);
        ivSpecialEffects = (ImageView) rootView.findViewById(R.id.ivSpecialEffects);
        countdownView = (CountdownView) rootView.findViewById(R.id.countdownView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // The adapter starts with no data. History pages, join rows and live messages all flow
        // into it through addData.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        liveCommentAdapter = new LiveCommentAdapter(mContext, null);
        recyclerView.setAdapter(liveCommentAdapter);
        // The header holds the welcome line (instructor name plus riskWarning) and the room
        // notice, and it counts toward getItemCount.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.live_comment_header, null, false);
        TextView tvTitle = (TextView) headerView.findViewById(R.id.tvTitle);
        TextView tvNotice = (TextView) headerView.findViewById(R.id.tvNotice);
        tvTitle.setText("欢迎来到" + instructorName + "的直播间，喜欢就点关注吧。" + riskWarning);
        tvNotice.setText("公告：" + liveNotice);
        liveCommentAdapter.addHeaderView(headerView);
        iv_gif.setOnClickListener(this);
        iv_problem.setOnClickListener(this);
        iv_photo.setOnClickListener(this);
        editMsg.setOnClickListener(this);
        // The input is not focusable, so a tap reaches onClick and opens LiveCompileMsgDialog
        // instead of the soft keyboard.
        editMsg.setFocusable(false);
        if (isBanned) {
            editMsg.setHint("您已被房管禁言");
            // BannedEvent tells other listeners whether input should be disabled. It is posted on
            // each mute-state change in this class.
            EventBus.getDefault().post(new BannedEvent(true));
        } else {
            editMsg.setHint("来互动呗~");
            EventBus.getDefault().post(new BannedEvent(false));
        }


        // Restores a throttle mute saved by onDestroy. The key is instructorId, and the default
        // "0" gives a negative remainder, so no countdown starts.
        String times = SharedPreUtil.getString(mContext, instructorId, "0");
        if (!TextUtils.isEmpty(times)) {
            // For example, if onDestroy saved T+30000 and the room reopens at T+10000, time is
            // 20000, so a 20-second countdown starts. Only isShowDialog is cleared, so the gift
            // and photo buttons stay enabled.
            long time = Long.parseLong(times) - DateUtil.currentTimeMillis();
            if (time > 0) {
                isShowDialog = false;
                editMsg.setHint("被系统禁言1分钟");
                countdownView.start(time);
                countdownView.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new BannedEvent(true));
            }
        }
        initCommentDialog();
    }

    private void initData() {
        /*获取礼物列表*/
        protocol.getGiftList(callBackWealth(false, false));

        // Loads the newest page (page 1, 50 entries). The response is handled in the paging branch
        // of onSuccessCallBack.
        protocol.getChat(callBackWealth(false, false), instructorId, "Live", takeCount, page);
        giftControl = new GiftControl(getActivity());

        // The gift animation layer belongs to the host activity. The cast follows the
        // constructor's type, and a mismatched host would throw ClassCastException.
        if (type == 0) {
            LiveDetailActivity liveDetailActivity = (LiveDetailActivity) getActivity();
            giftControl.setGiftLayout(liveDetailActivity.getGiftParent(), 3).setHideMode(false).setCustormAnim(new CustormAnim());
        } else {
            VideoWatchDetailActivity videoWatchDetailActivity = (VideoWatchDetailActivity) getActivity();
            giftControl.setGiftLayout(videoWatchDetailActivity.getGiftParent(), 3).setHideMode(false).setCustormAnim(new CustormAnim());
        }

    }

    private void initListener() {
        ivSpecialEffects.setOnClickListener(this);
        // The adapter calls this when the user scrolls up near the start position set after a page
        // arrives.
        liveCommentAdapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                startUpFetch();
            }
        });
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            // When the throttle countdown ends, input is restored: both mute flags are cleared,
            // the timer is hidden and the default hint returns.
            @Override
            public void onEnd(CountdownView cv) {
                isShowDialog = true;
                isBanned = false;
                countdownView.setVisibility(View.GONE);
                editMsg.setHint("来互动呗~");
                EventBus.getDefault().post(new BannedEvent(false));
            }
        });


        // On disconnect the handler reconnects and logs in again on the UI thread, unless the
        // fragment is destroyed. The try block also absorbs failures such as a missing argument or
        // a detached activity.
        socket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                try {
                    if (!isDestroy) {
                        Log.d("EVENT_DISCONNECT", args[0].toString());
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                socket.connect();
                                if (jsonObject != null) {
                                    socket.emit("login", jsonObject);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                try {
                    Log.d("EVENT_DISCONNECT---", args[0].toString());
                    showToast("聊天服务器连接成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Reconnect events are only logged; the disconnect handler has already re-sent login.
        socket.on(Socket.EVENT_RECONNECT, new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                try {
                    Log.d("EVENT_DISCONNECT-1--", args[0].toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The list scrolls to the newest row whenever the keyboard opens or closes, so the latest
        // message stays visible as the visible area changes.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                recyclerView.scrollToPosition(liveCommentAdapter.getItemCount() - 1);
            }

            @Override
            public void keyBoardHide(int height) {
                recyclerView.scrollToPosition(liveCommentAdapter.getItemCount() - 1);
            }
        });
    }

    /**
     * Requests the next older page only when the last one has arrived. Setting hasGetChat false
     * again blocks repeat triggers until the paging branch of onSuccessCallBack runs.
     */
    private void startUpFetch() {
        if (hasMoreMsg) {
            if (hasGetChat) {
                page++;
                liveCommentAdapter.setUpFetching(true);
                protocol.getChat(callBackWealth(false, false), instructorId, "Live", takeCount, page);
                liveCommentAdapter.setUpFetching(false);
            }
            hasGetChat = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isDestroy is set before disconnect, so the disconnect handler fired by
        // socket.disconnect() does not reconnect.
        isDestroy = true;
        socket.disconnect();
        EventBus.getDefault().unregister(this);
        // Saves now + getSecond()*1000 under instructorId for initView to restore. For example, if
        // the countdown reports 30 at time T, T+30000 is stored, and an idle countdown reporting 0
        // stores T, which has already expired when the room is reopened.
        long time = DateUtil.currentTimeMillis();
        long times = countdownView.getSecond();
        long hx = time + times * 1000;
        SharedPreUtil.saveString(mContext, instructorId, hx + "");
    }

    private void initCommentDialog() {
        // The compose dialog repeats the gift, question and photo actions of the bar buttons.
        // Sends from it go through sendMsg and its throttle.
        commentDialog = new LiveCompileMsgDialog(mContext);
        commentDialog.setOnSendMsgListener(new LiveCompileMsgDialog.OnSendMsgListener() {
            @Override
            public void onSendMsg(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    sendMsg(msg);
                } else {
                    showToast("消息不能为空");
                }
            }
        });
        commentDialog.setOnImageClickListener(new LiveCompileMsgDialog.OnImageClickListener() {
            @Override
            public void onGiftClick() {
                // Users cannot tip their own room. Otherwise GiftDialogEvent(true) is posted and
                // the gift list opens with the cached catalogue as JSON.
                if (getUserID().equals(instructorId)) {
                    showToast("不能打赏自己");
                } else {
                    EventBus.getDefault().post(new GiftDialogEvent(true));
                    Bundle bundle = new Bundle();
                    bundle.putString("instructorId", instructorId);
                    Gson gson = new Gson();
                    String json = gson.toJson(giftListBean);
                    bundle.putString("json", json);
                    bundle.putString("type", "video");
                    bundle.putInt("from", type);
                    UIHelper.jumpTo(mContext, GiftListActivity.class, bundle);
                }
            }

            @Override
            public void onProblemClick() {
                // Users cannot question themselves. The question screen receives the instructor
                // id, name and geniusGold from the arguments.
                if (getUserID().equals(instructorId)) {
                    showToast("不能向自己提问");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("instructorId", instructorId);
                    bundle.putString("instructorName", instructorName);
                    bundle.putFloat("geniusGold", geniusGold);
                    UIHelper.jumpTo(mContext, AskQuestionActivity.class, bundle);
                }
            }

            @Override
            public void onPhotoClick() {
                // The dialog's photo action only checks login. When the token request succeeds,
                // the chooser opens from onSuccessCallBack.
                if (!TextUtils.isEmpty(getUserID())) {
                    protocol.getQNYToken(callBackWealth(false, false));
                } else {
                    UIHelper.jumpTo(mContext, LoginActivity.class);
                }
            }

            @Override
            public void onSendClick(String message) {
                /*点击发送按钮*/
                if (!TextUtils.isEmpty(message)) {
                    sendMsg(message);
                } else {
                    showToast("消息不能为空");
                }
            }
        });
    }

    /**
     * 发送消息
     *
     * @param msg
     */
    private void sendMsg(String msg) {
        // Builds a "text" chat message and runs the repeat throttle before emitting it. The
        // throttle compares only against the first stored entry, and silentList never holds more
        // than two entries.
        JSONObject msgObjData = new JSONObject();
        try {
            msgObjData.put("msg", msg);
            msgObjData.put("user", userData);
            msgObjData.put("anchorId", instructorId);
            msgObjData.put("chatType", "text");
            SilentBean silentBean = new SilentBean();
            long time = DateUtil.currentTimeMillis();
            silentBean.setDateTimes(time);
            silentBean.setMsg(msg);
            if (silentList != null && silentList.size() > 0) {
                // With one entry stored, a repeat of the same text within 3 s is refused and the
                // entry stays as it was. A repeat between 3 s and 60 s is recorded as the second
                // entry and sent. A repeat after 60 s or a different text restarts the history
                // with this message.
                if (silentList.size() == 1) {
                    if (silentList.get(0).getMsg().equals(silentBean.getMsg())) {
                        if (time - silentList.get(0).getDateTimes() < 3000L) {
                            showToast("您的发言过于频繁，请稍后再试");
                            isSendMsg = false;
                            isShowDialog = true;
                        } else if (time - silentList.get(0).getDateTimes() < 60000L) {
                            silentList.add(1, silentBean);
                            isSendMsg = true;
                            isShowDialog = true;
                        } else {
                            silentList.clear();
                            silentList.add(0, silentBean);
                            isSendMsg = true;
                            isShowDialog = true;
                        }
                    } else {
                        silentList.clear();
                        silentList.add(0, silentBean);
                        isSendMsg = true;
                        isShowDialog = true;
                    }
                } else if (silentList.size() == 2) {
                    // With two entries stored, sending the same text a third time within 60 s of
                    // the first copy mutes the user for 60 s. For example, "hi" at 0 s and again
                    // at 5 s are both sent, and "hi" at 10 s starts the countdown without being
                    // sent.
                    if (silentList.get(0).getMsg().equals(silentBean.getMsg())) {
                        if (time - silentList.get(0).getDateTimes() < 60000L) {
                            silentList.clear();
                            showToast("您的发言过于频繁，请1分钟后再尝试。");
                            isBanned = true;
                            editMsg.setHint("被系统禁言1分钟");
                            countdownView.setVisibility(View.VISIBLE);
                            countdownView.start(60000);
                            isSendMsg = false;
                            isShowDialog = false;
                            EventBus.getDefault().post(new BannedEvent(true));
                        } else {
                            // A different text, or a repeat after the window, unmutes and starts a
                            // new history with this message.
                            editMsg.setHint("来互动呗~");
                            silentList.clear();
                            isBanned = false;
                            silentList.add(0, silentBean);
                            isSendMsg = true;
                            isShowDialog = true;
                            EventBus.getDefault().post(new BannedEvent(false));
                        }
                    } else {
                        editMsg.setHint("来互动呗~");
                        silentList.clear();
                        isBanned = false;
                        silentList.add(0, silentBean);
                        isSendMsg = true;
                        isShowDialog = true;
                        EventBus.getDefault().post(new BannedEvent(false));
                    }
                }
            } else {
                silentList.add(0, silentBean);
                isSendMsg = true;
                isShowDialog = true;
            }
            if (isSendMsg) {
                // If the socket is down, the message is dropped: the code reconnects, logs in
                // again and tells the user. The user has to send the message again.
                if (socket.connected()) {
                    socket.emit("message", msgObjData);
                } else {
                    try {
                        socket.connect();
                        if (jsonObject != null) {
                            socket.emit("login", jsonObject);
                        }
                        showToast("聊天服务器连接中断,正在重连");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 当接收的是发送礼物的事件后触发的方法
     * 将发送事件传入socket
     *
     * @param giftBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendGiftEvent(GiftListBean.ListBean giftBean) {
        /*发送礼物 传入socket*/
        JSONObject giftJson = new JSONObject();
        // Handles a gift picked in another screen: the gift bean is converted to JSON via Gson and
        // sent as a "give" event. The emit still happens if building the JSON failed, with
        // whatever fields were set.
        JSONObject giftBeanJson = null;
        try {
            giftBeanJson = new JSONObject(new Gson().toJson(giftBean));
            giftJson.put("gift", giftBeanJson);
            // Each event sends one unit of the gift.
            giftJson.put("count", "1");
            giftJson.put("user", userData);
            giftJson.put("anchorId", instructorId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("give", giftJson);
        /*将礼物发送成功事件传出去*/
        EventBus.getDefault().post(new GiftEvent());
    }

    /**
     * Switches the effects icon between its two drawables to match the posted state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftStateEvent(GiftStateEvent giftStateEvent) {
        /*是否展示礼物效果*/
        if (giftStateEvent.isGift()) {
            ivSpecialEffects.setImageDrawable(getResources().getDrawable(R.drawable.shipin_texiao_kai));
        } else {
            ivSpecialEffects.setImageDrawable(getResources().getDrawable(R.drawable.shipin_texiao_guan));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_msg:
                // The dialog opens only for a logged-in user who is neither banned nor
                // throttle-muted. Text left in the bar is copied into it.
                if (!TextUtils.isEmpty(getUserID())) {
                    if (!isBanned) {
                        if (isShowDialog) {
                            commentDialog.setCanceledOnTouchOutside(false);
                            commentDialog.setCancelable(true);
                            commentDialog.show();
                            if (editMsg.getText().toString().trim().length() > 0) {
                                commentDialog.setEidtComment(editMsg.getText().toString());
                            }
                        }
                    }
                } else {
                    UIHelper.jumpTo(mContext, LoginActivity.class);
                }
                break;
            case R.id.iv_gif://礼物
                // Gift button: a banned user gets a toast, a guest gets GiftDialogEvent(false) and
                // is sent to login, and the room owner cannot tip themselves.
                if (isBanned) {
                    showToast("你已被禁言");
                } else {
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(getUserID())) {
                        if (getUserID().equals(instructorId)) {
                            showToast("不能打赏自己");
                        } else {
                            EventBus.getDefault().post(new GiftDialogEvent(true));
                            bundle.putString("instructorId", instructorId);
                            Gson gson = new Gson();
                            String json = gson.toJson(giftListBean);
                            bundle.putString("json", json);
                            bundle.putString("type", "video");
                            bundle.putInt("from", type);
                            UIHelper.jumpTo(mContext, GiftListActivity.class, bundle);
                        }
                    } else {
                        EventBus.getDefault().post(new GiftDialogEvent(false));
                        UIHelper.jumpTo(mContext, LoginActivity.class);
                    }
                }
                break;
            case R.id.ivSpecialEffects://礼物开关
                // The preference receives the value held before the flip, and the icon is chosen
                // from the value after it. The "give" handler reads this preference to decide
                // whether to animate.
                SharedPreUtil.saveBoolean(mContext, "isGift", isOpenSpecialEffects);
                isOpenSpecialEffects = isOpenSpecialEffects ? false : true;
                if (isOpenSpecialEffects) {
                    ivSpecialEffects.setImageDrawable(getResources().getDrawable(R.drawable.shipin_texiao_guan));
                } else {
                    ivSpecialEffects.setImageDrawable(getResources().getDrawable(R.drawable.shipin_texiao_kai));
                }
                break;
            case R.id.iv_problem:
                if (!TextUtils.isEmpty(getUserID())) {
                    if (getUserID().equals(instructorId)) {
                        showToast("不能向自己提问");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("instructorId", instructorId);
                        bundle.putString("instructorName", instructorName);
                        bundle.putFloat("geniusGold", geniusGold);
                        UIHelper.jumpTo(mContext, AskQuestionActivity.class, bundle);
                    }
                } else {
                    UIHelper.jumpTo(mContext, LoginActivity.class);
                }
                break;
            // The photo button requires a non-banned, logged-in user. It only fetches an upload
            // token, and the chooser dialog opens once the token branch of onSuccessCallBack
            // succeeds.
            case R.id.iv_photo:
                if (isBanned) {
                    showToast("你已被禁言");
                } else {
                    if (!TextUtils.isEmpty(getUserID())) {
                        protocol.getQNYToken(callBackWealth(false, false));
                    } else {
                        UIHelper.jumpTo(mContext, LoginActivity.class);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void showWebViewBottomDialog() {
        // Offers the capture choices: the first entry opens the camera path, and the second opens
        // the gallery after storage permissions are granted.
        WeakReference<Context> context = new WeakReference<>(mContext);
        WebviewBottomdialog webviewBottomdialog = new WebviewBottomdialog(context.get(), new WebviewBottomdialog.DeleteListener() {
            @Override
            public void onFirst() {
                showCameraAction();
            }

            @Override
            public void onSecond() {
                EasyPermission.with(getActivity())
                        .permissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(10, new OnRequestCallback() {
                            @Override
                            public void onAllowed() {
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                // The gallery result returns with FILECHOOSER_PITURE and is
                                // resolved to a file path in onActivityResult.
                                startActivityForResult(intent, FILECHOOSER_PITURE);
                            }

                            @Override
                            public void onRefused(DeniedResult result) {
                                showToast("已拒绝相册读写权限");
                            }
                        });
            }

            // The third option does nothing.
            @Override
            public void onThree() {
            }

        });
        webviewBottomdialog.setNeiTitle("");
        webviewBottomdialog.setCanceledOnTouchOutside(true);
        // The dialog is also handed to the host activity chosen by type; the cast assumes the type
        // given to the constructor matches the host.
        if (type == 0) {
            LiveDetailActivity liveDetailActivity = (LiveDetailActivity) getActivity();
            liveDetailActivity.setDialog(webviewBottomdialog);
        } else {
            VideoWatchDetailActivity videoWatchDetailActivity = (VideoWatchDetailActivity) getActivity();
            videoWatchDetailActivity.setDialog(webviewBottomdialog);
        }
        webviewBottomdialog.show();
    }


    /**
     * 启动相机
     */
    private void showCameraAction() {
        LogUtils.e("camera_debug", "执行------------showCameraAction");
        // 参数1 上下文，参数2 Manifest.permission.XXXX
        if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            //没有权限
            LogUtils.d("camera_debug", "执行------------请授予相机权限");
            // 动态请求 需要使用的权限
            EasyPermission.with(getActivity())
                    .permissions(
                            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(10, new OnRequestCallback() {
                        @Override
                        public void onAllowed() {//允许
                            LogUtils.d("camera_debug", "执行------------相机权限request allowed");
                            LogUtils.d("camera_debug", "执行------------获取当前系统的android版本号");
                            openCarema();
                        }

                        @Override
                        public void onRefused(DeniedResult result) {//拒绝
                            LogUtils.d("camera_debug", "执行------------读写权限request denied");
                            showToast("已拒绝相机权限");
                        }
                    });
        } else {
            LogUtils.d("camera_debug", "执行------------相机权限request allowed");
            openCarema();
        }
    }

    private void openCarema() {
        // Checks that a camera app can handle the intent, then creates the temp file the photo
        // will be written into.
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有可处理拍照的相机程序
        if (takePhotoIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            LogUtils.d("camera_debug", "执行------------resolveActivity");
            try {
                // 创建临时文件
                mTmpFile = FileUtils.createTmpFile(getActivity());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 判断图片是否存在
            if (mTmpFile != null && mTmpFile.exists()) {
                int currentapiVersion = Build.VERSION.SDK_INT;
                Log.e("currentapiVersion","currentapiVersion====>"+currentapiVersion);
                if(currentapiVersion<24){
                    // 显示照相机程序
                    Uri imageUri = Uri.fromFile(mTmpFile);
                    takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(takePhotoIntent, REQUEST_CAMERA);
                }else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, mTmpFile.getAbsolutePath());
                    Uri uris = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uris);
                    startActivityForResult(takePhotoIntent, REQUEST_CAMERA);
                }

            } else {
                Toast.makeText(getActivity(), "图片不存在", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "没有找到相机", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a photo that was not taken leaves nothing to
        // upload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA://调起相机后返回

                    // The camera wrote into mTmpFile. It is compressed first, and the compressed
                    // path is uploaded.
                    if (mTmpFile != null) {
                        String path = ImageCompressTwoUtil.compressImage2(mTmpFile.getAbsolutePath());
                        upLoadQn(path);
                    }
                    break;
                case FILECHOOSER_PITURE:
                    try {
                        // Resolves the picked content Uri to a file path through the DATA column.
                        // Any failure along the way, such as a null intent or cursor, is caught
                        // and ignored without a message.
                        Uri selectedImage = data.getData();
                        String[] filePathColumns = {MediaStore.Images.Media.DATA};
                        Cursor c = getActivity().getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                        try {
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePathColumns[0]);
                        String picturePath = c.getString(columnIndex);
                        // Rejects files whose size, measured with unit argument 2, is over 20480.
                        // This check runs before the null check on the path.
                        double size = FileSizeUtil.getFileOrFilesSize(picturePath, 2);
                        if (size > 20480) {
                            showToast("图片过大，请重新选择");
                            return;
                        }
                        if (picturePath != null) {
                            // Only the listed all-lowercase or all-uppercase extensions pass, so a
                            // mixed-case name such as "photo.Jpg" is refused.
                            if (picturePath.endsWith("jpg")
                                    || picturePath.endsWith("JPG")
                                    || picturePath.endsWith("png")
                                    || picturePath.endsWith("PNG")
                                    || picturePath.endsWith("jpeg")
                                    || picturePath.endsWith("JPEG")
                                    || picturePath.endsWith("webp")
                                    || picturePath.endsWith("WEBP")
                                    || picturePath.endsWith("BMP")
                                    || picturePath.endsWith("bmp")) {
                                upLoadQn(picturePath);
                            } else {
                                showToast("请选择图片");
                            }
                        } else {
                            showToast("选择图片为空");
                        }
                        } finally {
                            c.close();
                        }
                    } catch (Exception e) {
                    }
                    break;
                case CLIP_IMAGE_HEAD:
                    // Decodes the clipped image, saves it again through ImageCompressTwoUtil and
                    // uploads it with protocol.getArticleImg.
                    String clip_path = ClipeImageHeaderActivity.ClipOptions.createFromBundle(data).getOutputPath();
                    if (clip_path != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(clip_path);
                        ImageCompressTwoUtil compressTwoUtil = new ImageCompressTwoUtil();
                        String path = ImageCompressTwoUtil.saveBitmapFile(bitmap, 80);
                        protocol.getArticleImg(callBackWealth(false, false), path);
                    }
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * 链接socketIo
     * 可以使用的注册事件:
     * loginSuccess（进入直播间）  login（其他用户进入直播间） message（发送消息） gagUser（禁言）  give（送礼）
     */
    private void connetedScoket() {
        // On this client's own login the counts are read, the online-count event is posted and the
        // visit count is reported. A logged-in user then gets a join row built from their own
        // entry in onlineUserList.
        socket.on("loginSuccess", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                final String data = args[0].toString();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!socket.connected()) {
                            socket.connect();
                        }
                        Log.e(TAG, "自己进入直播间：" + data);

                        // The counts are cut out of the raw JSON text. For example, for
                        // {"onlineUserCount":12,"forgeryCount":40,...} the onlineUserCount part
                        // gives 12 and the forgeryCount part gives 40. The forgeryCount value is
                        // the one shown to the user.
                        onlineUserCounts = data.split("onlineUserCount")[1].split(":")[1].split(",")[0];
                        forgeryCount = data.split("forgeryCount")[1].split(":")[1].split(",")[0];
                        EventBus.getDefault().post(new OnLineUserCountEvent(forgeryCount));
                        protocol.getUpdateVisitQuantity(callBackWealth(false, false), instructorId, onlineUserCounts);
                        if (!TextUtils.isEmpty(getUserID())) {
                            datas.clear();
                            OneselfIntoStudioBean oneselfIntoStudioBean = JsonUtils.getParseJsonToBean(data, OneselfIntoStudioBean.class);
                            List<OneselfIntoStudioBean.OnlineUserListBean> onlineUserList = oneselfIntoStudioBean.getOnlineUserList();
                            LiveCommentBean.ListBean listBean = new LiveCommentBean.ListBean();
                            // If the user's id is not in the list, the row is added with empty
                            // fields.
                            for (OneselfIntoStudioBean.OnlineUserListBean bean : onlineUserList) {
                                if (bean.getUserId().equals(getUserID())) {
                                    listBean.setUserId(bean.getUserId());
                                    listBean.setGrade(bean.getGrade() + "");
                                    listBean.setHeadPortrait(bean.getHeadPortrait());
                                    listBean.setPetName(bean.getPetName());
                                    listBean.setIdentityType(bean.getTypeId());
                                }
                            }
                            datas.add(listBean);
                            liveCommentAdapter.addData(datas);
                            liveCommentAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(liveCommentAdapter.getItemCount() - 1);
                        }
                    }
                });
            }
        });
        socket.on("gagUser", new Emitter.Listener() {

            @Override
            public void call(Object... args) {
                Log.e(TAG, "禁言/解禁：" + args[0].toString());
                // The payload is parsed on the socket thread, and the UI changes run on the main
                // thread.
                final LiveGagUserDataBean bean = JsonUtils.getParseJsonToBean(args[0].toString(), LiveGagUserDataBean.class);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        datas.clear();
                        LiveCommentBean.ListBean listBean = new LiveCommentBean.ListBean();
                        listBean.setPetName(bean.getPetName());
                        // Every ban or unban produces a notice row with the affected user's name.
                        // Only an event naming this user changes input state, clears the field and
                        // closes an open dialog.
                        if (bean.isIsGag()) {
                            listBean.setTime("禁言");
                            if (TextUtils.equals(bean.getUserId(), getUserID())) {
                                EventBus.getDefault().post(new BannedEvent(true));
                                editMsg.setText("");
                                isBanned = true;
                                if (commentDialog != null && commentDialog.isShowing()) {
                                    commentDialog.setEidtComment("");
                                    commentDialog.dismiss();
                                }
                            }
                        } else {
                            listBean.setTime("解除禁言");
                            if (TextUtils.equals(bean.getUserId(), getUserID())) {
                                EventBus.getDefault().post(new BannedEvent(false));
                                editMsg.setHint("来互动呗~");
                                isBanned = false;
                            }
                        }
                        // This block runs after the branch above and sets the final hint and
                        // BannedEvent from the event's isGag value.
                        if (TextUtils.equals(bean.getUserId(), getUserID())) {
                            isBanned = bean.isIsGag();
                            if (isBanned) {
                                editMsg.setHint("你已被房管禁言");
                                EventBus.getDefault().post(new BannedEvent(true));
                            } else {
                                editMsg.setHint("来互动呗~");
                                EventBus.getDefault().post(new BannedEvent(false));
                            }
                        }
                        datas.add(listBean);
                        liveCommentAdapter.addData(datas);
                        liveCommentAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(liveCommentAdapter.getItemCount() - 1);
                    }
                });
            }
        });
        // This handler walks the adapter data and applies the change on the UI thread. The match
        // needs both createTime and userId to be equal.
        socket.on("deleteMsg", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.e(TAG, "消息撤回：" + args[0].toString());
                final DeleteMsgBean deleteMsgBean = JsonUtils.getParseJsonToBean(args[0].toString(), DeleteMsgBean.class);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<LiveCommentBean.ListBean> data = liveCommentAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            LiveCommentBean.ListBean listBean = data.get(i);
                            // A row matches only when both createTime and userId are equal.
                            // TextUtils.equals counts two nulls as equal.
                            if (TextUtils.equals(listBean.getCreateTime(), deleteMsgBean.getCreateTime()) &&
                                    TextUtils.equals(listBean.getUserId(), deleteMsgBean.getUserId())) {
                                final int position = i;
                                // The removed row is replaced at the same index by a notice row.
                                // The list length stays the same, so the walk stays valid.
                                liveCommentAdapter.remove(position);
                                datas.clear();
                                LiveCommentBean.ListBean noticeBean = new LiveCommentBean.ListBean();
                                noticeBean.setTime("该条消息涉嫌违规已被删除");
                                datas.add(noticeBean);
                                liveCommentAdapter.addData(position, datas);
                            }
                        }
                    }
                });
            }
        });

        // Handles the server's acknowledgement of a message: it is shown after word filtering and
        // also stored through protocol.getSendChat under the "Live" type.
        socket.on("messageSuccess", new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "消息发送成功：" + args[0].toString());
                        try {
                            datas.clear();
                            if (!socket.connected()) {
                                socket.connect();
                            }
                            CommentSendMsg sendMsgBean = JsonUtils.getParseJsonToBean(args[0].toString(), CommentSendMsg.class);
                            LiveCommentBean.ListBean listBean = new LiveCommentBean.ListBean();
                            listBean.setMsg(Utils.replaceSensitive(sendMsgBean.getMsg(), sensitive));
                            listBean.setGrade(sendMsgBean.getUser().getGrade() + "");
                            listBean.setChatType(sendMsgBean.getChatType());
                            listBean.setHeadPortrait(sendMsgBean.getUser().getHeadPortrait());
                            listBean.setPetName(sendMsgBean.getUser().getPetName());
                            listBean.setIdentityType(sendMsgBean.getUser().getTypeId());
                            listBean.setCreateTime(sendMsgBean.getDateTimes());
                            listBean.setUserId(sendMsgBean.getUser().getUserId());
                            listBean.setInstructorId(sendMsgBean.getAnchorId());
                            // A message that filters down to empty is neither shown nor stored.
                            if (!TextUtils.isEmpty(Utils.replaceSensitive(sendMsgBean.getMsg(), sensitive))) {
                                datas.add(listBean);
                                liveCommentAdapter.addData(datas);
                                liveCommentAdapter.notifyDataSetChanged();
                                recyclerView.scrollToPosition(liveCommentAdapter.getItemCount() - 1);

                                protocol.getSendChat(callBackWealth(false, false)
                                        , Utils.replaceSensitive(sendMsgBean.getMsg(), sensitive),
                                        instructorId,
                                        getUserID(),
                                        "Live",
                                        sendMsgBean.getDateTimes(),
                                        sendMsgBean.getChatType());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        // openActivity payloads are only logged.
        socket.on("openActivity", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                String data = args[0].toString();
                LogUtils.e(data);
            }
        });

        // When the logout names this user's ID, this reconnects and logs in again unless the
        // fragment is destroyed.
        socket.on("logout", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Here forgeryCount runs to the end of the payload with "}" removed. For example,
                // ...,"forgeryCount":40} gives 40, so the value is correct only when that field
                // comes last.
                final String data = args[0].toString();
                onlineUserCounts = data.split("onlineUserCount")[1].split(":")[1].split(",")[0];
                forgeryCount = data.split("forgeryCount")[1].split(":")[1].replace("}", "");
                EventBus.getDefault().post(new OnLineUserCountEvent(forgeryCount));
                protocol.getUpdateVisitQuantity(callBackWealth(false, false), instructorId, onlineUserCounts);
                Log.e(TAG, "用户退出直播间: " + data);
                IntoStudioBean intoStudioBean = JsonUtils.getParseJsonToBean(data, IntoStudioBean.class);
                if (intoStudioBean!=null && intoStudioBean.getUserInfo()!=null&& intoStudioBean.getUserInfo().getUserId()!=null){
                    if(intoStudioBean.getUserInfo().getUserId().equals(getUserID())){
                        if (!isDestroy && socket != null && jsonObject != null) {
                            socket.connect();
                            socket.emit("login", jsonObject);
                        }
                    }
                }
            }
        });
        // Another user joined: the counts are refreshed in the same way as on logout, and a join
        // row with that user's profile is added.
        socket.on("login", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                final String data = args[0].toString();
                onlineUserCounts = data.split("onlineUserCount")[1].split(":")[1].split(",")[0];
                forgeryCount = data.split("forgeryCount")[1].split(":")[1].replace("}", "");
                EventBus.getDefault().post(new OnLineUserCountEvent(forgeryCount));
                protocol.getUpdateVisitQuantity(callBackWealth(false, false), instructorId, onlineUserCounts);
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "其他用户进入直播间：" + data);
                            datas.clear();
                            IntoStudioBean bean = JsonUtils.getParseJsonToBean(data, IntoStudioBean.class);
                            LiveCommentBean.ListBean listBean = new LiveCommentBean.ListBean();
                            // A payload without userInfo updates the counts but adds no row.
                            if (bean.getUserInfo() != null) {
                                listBean.setMsg("");
                                listBean.setGrade(bean.getUserInfo().getGrade() + "");
                                listBean.setHeadPortrait(bean.getUserInfo().getHeadPortrait());
                                listBean.setPetName(bean.getUserInfo().getPetName());
                                listBean.setIdentityType(bean.getUserInfo().getTypeId());
                                datas.add(listBean);
                                liveCommentAdapter.addData(datas);
                                liveCommentAdapter.notifyDataSetChanged();
                                recyclerView.scrollToPosition(liveCommentAdapter.getItemCount() - 1);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Handles a room message: text is filtered for sensitive words, while image messages keep
        // their URL as-is so it can still be loaded.
        socket.on("message", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.e(TAG, "接收到消息：" + args[0].toString());
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            datas.clear();
                            if (!socket.connected()) {
                                socket.connect();
                            }
                            CommentSendMsg sendMsgBean = JsonUtils.getParseJsonToBean(args[0].toString(), CommentSendMsg.class);
                            LiveCommentBean.ListBean listBean = new LiveCommentBean.ListBean();
                            if (TextUtils.equals(sendMsgBean.getChatType(), "text")) {
                                listBean.setMsg(Utils.replaceSensitive(sendMsgBean.getMsg(), sensitive));
                            } else {
                                listBean.setMsg(sendMsgBean.getMsg());
                            }
                            listBean.setGrade(sendMsgBean.getUser().getGrade() + "");
                            listBean.setHeadPortrait(sendMsgBean.getUser().getHeadPortrait());
                            listBean.setPetName(sendMsgBean.getUser().getPetName());
                            listBean.setChatType(sendMsgBean.getChatType());
                            listBean.setIdentityType(sendMsgBean.getUser().getTypeId());
                            listBean.setCreateTime(sendMsgBean.getDateTimes());
                            listBean.setUserId(sendMsgBean.getUser().getUserId());
                            listBean.setInstructorId(sendMsgBean.getAnchorId());
                            datas.add(listBean);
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

        //送礼物socket
        socket.on("give", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "别人送礼: " + args[0].toString());
                        GiveGiftBean giveGiftBean = JsonUtils.getParseJsonToBean(args[0].toString(), GiveGiftBean.class);
                        // Builds the gift animation model. The id joins sender id and gift name, a
                        // missing count defaults to 1, and the send time is taken from the local
                        // clock.
                        GiftModel giftModel = new GiftModel();
                        /*组装类进行礼物展示*/
                        giftModel.setGiftId(giveGiftBean.getUser().getUserId() + giveGiftBean.getGift().getName())
                                .setGiftName("送出" + giveGiftBean.getGift().getName())
                                .setGiftCount(TextUtils.isEmpty(giveGiftBean.getCount()) ? 1 : Integer.parseInt(giveGiftBean.getCount()))
                                .setGiftPic(giveGiftBean.getGift().getPrice())
                                .setSendUserId("")
                                .setSendUserName(giveGiftBean.getUser().getPetName())
                                .setSendUserPic("")
                                .setSendGiftTime(System.currentTimeMillis())
                                .setCurrentStart(true);
                        //正常礼物展示
                        WeakReference<Context> context = new WeakReference<>(mContext);
                        /*获取是否展示礼物效果*/
                        if (SharedPreUtil.getBoolean(context.get(), "isGift", true)) {
                            // Animation plays only while the "isGift" preference, true by default,
                            // is on. GiftEvent is posted either way.
                            giftControl.loadGift(giftModel);
                        }
                        /*礼物发送成功事件传出*/
                        EventBus.getDefault().post(new GiftEvent());

                        // When the sender is this user, the owned-gift list is refreshed.
                        // GiftListEvent goes to an open GiftListActivity, and otherwise
                        // GiftListLiveDetailEvent goes to the detail screen.
                        if (AppManager.getActivity(GiftListActivity.class) != null) {
                            /*礼物赠送成功后，若查看自己的礼物栏 更新*/
                            if (getUserID().equals(giveGiftBean.getUser().getUserId())) {
                                EventBus.getDefault().post(new GiftListEvent());
                            }
                        } else {
                            if (getUserID().equals(giveGiftBean.getUser().getUserId())) {
                                /*礼物更新*/
                                EventBus.getDefault().post(new GiftListLiveDetailEvent());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 监听网络状态
     *
     * @param netEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(NetEvent netEvent) {
        // When the network returns, the socket reconnects and logs in again. Losing the network
        // only shows a toast, and the disconnect handler handles the socket side.
        if (netEvent.isHasNet()) {
            if (socket != null && jsonObject != null) {
                socket.connect();
                socket.emit("login", jsonObject);
            }
        } else {
            showToast("检测到您网络已经断开");
        }
    }

    /**
     * 同步输入框内容
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(EditTextEvent event) {
        // Copies text posted elsewhere into the input field, and a null event clears it.
        if (event != null) {
            editMsg.setText(event.getText());
        } else {
            editMsg.setText("");
        }
    }


}
