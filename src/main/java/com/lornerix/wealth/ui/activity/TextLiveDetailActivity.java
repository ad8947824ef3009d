/*
 * Runs a text live room for one instructor: it opens a Socket.IO chat connection, asks the server
 * for room details, gifts, notices, sensitive words and the instructor's contact code, and builds
 * the two-tab speaker/interaction screen only once the room details arrive, after a password check
 * when the room has one. Chat text, uploaded images and gifts go out as socket events that carry
 * the instructor id and the shared userData object. Incoming gift and mute events update the UI.
 * The mute state lives in isBanned, the countdown view and a per-instructor preference value, and
 * it is rebroadcast as a sticky BannedEvent whenever it changes. A local repeat-message rule can
 * also mute the user for one minute.
 */
package com.lornerix.wealth.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.GiftListBean;
import com.lornerix.wealth.model.bean.GiveGiftBean;
import com.lornerix.wealth.model.bean.InstructorQRCodeBean;
import com.lornerix.wealth.model.bean.LiveCommentBean;
import com.lornerix.wealth.model.bean.LiveDetailBean;
import com.lornerix.wealth.model.bean.LiveGagUserDataBean;
import com.lornerix.wealth.model.bean.LoginDataBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.QNTokenBean;
import com.lornerix.wealth.model.bean.SilentBean;
import com.lornerix.wealth.model.bean.TabEntity;
import com.lornerix.wealth.model.bean.UpdateImageBean;
import com.lornerix.wealth.model.event.BannedEvent;
import com.lornerix.wealth.model.event.EditTextEvent;
import com.lornerix.wealth.model.event.NetEvent;
import com.lornerix.wealth.ui.adapter.VPFragmentPagerAdapter;
import com.lornerix.wealth.ui.fragment.TextLiveCommentFragment;
import com.lornerix.wealth.ui.fragment.TextLiveSpeakerFragment;
import com.lornerix.wealth.utils.ClipImage.ClipeImageHeaderActivity;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.FileSizeUtil;
import com.lornerix.wealth.utils.FileUtils;
import com.lornerix.wealth.utils.ImageCompressTwoUtil;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.MD5Util;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.UpLoadImage;
import com.lornerix.wealth.utils.gift_effect.CustormAnim;
import com.lornerix.wealth.utils.gift_effect.GiftControl;
import com.lornerix.wealth.utils.gift_effect.GiftModel;
import com.lornerix.wealth.view.GlideCircleTransform;
import com.lornerix.wealth.view.WebviewBottomdialog;
import com.lornerix.wealth.view.dialog.GetPasswordDialog;
import com.lornerix.wealth.view.dialog.LiveCompileMsgDialog;
import com.lornerix.wealth.view.dialog.LiveEncryptionDialog;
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
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Handles its own view clicks through onClick. EventBus registration in onCreate and
 * unregistration in onDestroy bracket the subscriber methods below.
 */
public class TextLiveDetailActivity extends BaseActivityB implements View.OnClickListener {
    private ImageView ivGif;//礼物
    private ImageView ivProblem;//提问
    private ImageView ivPhoto;//图片
    private ImageView backBar;//返回
    private ImageView imageRight;//更多资料
    private ImageView ivIcon;//头像
    private TextView tvPagetitle;//标题
    private CommonTabLayout tabTitle;//自定义tab栏
    private ViewPager vpContent;
    private CommonProtocol protocol = new CommonProtocol();
    private VPFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private EditText editMsg;
    /**
     * Created in initCommentDialog and shown from onClick. The gag handler clears and dismisses it
     * when the current user is muted.
     */
    public LiveCompileMsgDialog commentDialog;
    private Toolbar toolbar;
    private Bundle bundle;
    private String instructorId;
    private String instructorName;
    /**
     * Set to false while a local one-minute mute is counting down, so tapping the input field does
     * not open the comment dialog; the countdown end sets it back to true.
     */
    private boolean isShowDialog = true;//是否允许弹出评论框
    /**
     * Written by every branch of the repeat-message rule in sendMsg before the emit check reads
     * it, so it never carries over a stale value into a later decision.
     */
    private boolean isSendMsg = true;//是否发送数据
    /**
     * Holds at most two recent sends of the same text: index 0 is the first send of the current
     * run and index 1 the second. A third matching send within a minute of index 0 triggers the
     * mute.
     */
    private List<SilentBean> silentList = new ArrayList<>();

    //socket
    private Socket socket;
    /**
     * Login payload holding roomId and userInfo. It stays null until initView runs, which is why
     * every reconnect path checks it before emitting "login".
     */
    private JSONObject jsonObject;
    /**
     * Raw room detail response, kept unparsed so the "more info" button can forward it to
     * TextLiveInstructorDetailActivity.
     */
    private String json;
    /**
     * User fields attached to every text, image and gift emission and nested inside the login
     * payload.
     */
    public JSONObject userData;
    /**
     * Latest upload token response. upLoadQn does nothing while this is null.
     */
    private QNTokenBean qnTokenBean;//七牛token
    private LiveDetailBean liveDetailBean;
    private GiftListBean giftListBean;
    private LinearLayout giftParent;//礼物生成的parent
    private GiftControl giftControl;

    //文字直播室页面
    private LinearLayout ll_send;//最下发布栏
    private CountdownView countdownView;//计时器
    /**
     * True when the user is muted by the server flag, by a gagUser event or by the local repeat
     * rule. Gift and photo actions in onClick check it first.
     */
    private boolean isBanned = false;
    private ImageView ivSpecialEffects;//是否关闭特效
    /**
     * Filled by its own response in onSuccessCallBack and copied into the fragment arguments when
     * initView runs; if its response comes later, the fragments receive null.
     */
    private String sensitive;
    private String riskWarning;
    /**
     * Instructor contact data used by the password dialog. It may still be null when that dialog
     * is first built.
     */
    private InstructorQRCodeBean codeBean;

    /**
     * Used by initData to give GiftControl the layout that hosts gift animations.
     */
    public LinearLayout getGiftParent() {
        return giftParent;
    }

    public Socket getSocket() {
        return socket;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_live);
        EventBus.getDefault().register(this);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            instructorId = bundle.getString("instructorId");
            instructorName = bundle.getString("instructorName");
        }
        // The chat address is read from the wealth.chat.url system property, with a built-in
        // default when the property is unset.
        try {
            socket = IO.socket(System.getProperty("wealth.chat.url", "https://chat.live.example:5003"));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Only connects here. The "login" event that joins the room is emitted only on the
        // reconnect paths: sendMsg when disconnected, the disconnect listener and onNetEvent.
        if (!socket.connected()) {
            socket.connect();
        }
        // All five requests return through onSuccessCallBack, which tells the responses apart by
        // reqType. The screen is built only from the room detail branch (reqType 200), so the
        // other responses can arrive in any order relative to it.
        protocol.getAppInstructorQRCode(callBackWealth(false, false), instructorId);
        protocol.getQDAppNotice(callBackWealth(false, false), "2");
        protocol.getLiveDetails(callBackWealth(false, false), instructorId, getUserID());
        protocol.getGiftList(callBackWealth(false, false));//获取礼物
        protocol.getAppSensitiveList(callBackWealth(false, false));//获取敏感词列表

    }

    /**
     * Reads liveDetailBean for the notice and the mute flag, so it must run only after the room
     * detail response has been parsed. That is why onSuccessCallBack calls it directly, or from
     * the password dialog once the password matches.
     */
    private void initView() {
        // Gift effects are switched back on every time the room screen is built, so turning them
        // off with the ivSpecialEffects toggle lasts only until the next visit.
        SharedPreUtil.saveBoolean(mContext, "isGift", true);
        backBar = (ImageView) findViewById(R.id.back_bar);
        ivSpecialEffects = (ImageView) findViewById(R.id.ivSpecialEffects);
        ivIcon = (ImageView) findViewById(R.id.ivIcon);
        tvPagetitle = (TextView) findViewById(R.id.tv_pagetitle);
        tabTitle = (CommonTabLayout) findViewById(R.id.tab_title);
        vpContent = (ViewPager) findViewById(R.id.viewpager);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.WHITE);
        imageRight = (ImageView) findViewById(R.id.imageRight);
        giftParent = (LinearLayout) findViewById(R.id.ll_gift_parent);
        ll_send = (LinearLayout) findViewById(R.id.ll_send);
        countdownView = (CountdownView) findViewById(R.id.countdownView);
        tvPagetitle.setVisibility(View.GONE);
        imageRight.setVisibility(View.VISIBLE);
        ivIcon.setVisibility(View.VISIBLE);
        imageRight.setImageDrawable(getResources().getDrawable(R.drawable.daohang_gengduoziliao));
        final ArrayList<CustomTabEntity> title = new ArrayList<>();
        title.add(new TabEntity("主讲"));
        title.add(new TabEntity("互动"));
        fragments = new ArrayList<>();
        TextLiveSpeakerFragment textLiveSpeakerFragment = new TextLiveSpeakerFragment();
        TextLiveCommentFragment textLiveCommentFragment = new TextLiveCommentFragment();
        // Replaces the intent extras held in the bundle field with the fragment arguments. Both
        // fragments receive this same Bundle instance.
        bundle = new Bundle();
        bundle.putString("instructorId", instructorId);
        bundle.putString("instructorName", instructorName);
        bundle.putString("liveNotice", liveDetailBean.getLiveNotice());
        bundle.putString("sensitive", sensitive);
        bundle.putString("riskWarning", riskWarning);
        textLiveSpeakerFragment.setArguments(bundle);
        textLiveCommentFragment.setArguments(bundle);
        fragments.add(textLiveSpeakerFragment);
        fragments.add(textLiveCommentFragment);
        pagerAdapter = new VPFragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        vpContent.setAdapter(pagerAdapter);//给ViewPager设置适配器
        // A limit equal to the tab count, 2, keeps both fragments alive while switching tabs
        // instead of recreating them.
        vpContent.setOffscreenPageLimit(title.size());
        tabTitle.setTabData(title);
        tabTitle.setCurrentTab(0);
        vpContent.setCurrentItem(0);
        // This listener and the page change listener below keep the tab bar and the ViewPager in
        // step in both directions.
        tabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabTitle.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        editMsg = (EditText) findViewById(R.id.edit_msg);
        ivGif = (ImageView) findViewById(R.id.iv_gif);
        ivProblem = (ImageView) findViewById(R.id.iv_problem);
        ivPhoto = (ImageView) findViewById(R.id.iv_photo);
        editMsg.setOnClickListener(this);
        // Not focusable, so a tap does not raise the keyboard on this field. The click goes to
        // onClick, which opens the comment dialog instead.
        editMsg.setFocusable(false);
        ivGif.setOnClickListener(this);
        ivProblem.setOnClickListener(this);
        ivPhoto.setOnClickListener(this);
        initCommentDialog();

        // isGag copies the server mute flag at entry. Later gagUser events change isBanned but not
        // this object.
        userData = new JSONObject();
        LoginDataBean userInfo = getUserInfo();
        jsonObject = new JSONObject();
        try {
            userData.put("userId", getUserID());
            userData.put("petName", userInfo.getPetName());
            userData.put("headPortrait", userInfo.getHeadPortrait());
            userData.put("sexuality", userInfo.getSexuality());
            userData.put("typeId", userInfo.getIdentityType());
            userData.put("grade", userInfo.getGrade());
            userData.put("isGag", liveDetailBean.isIsDisableSendMsg());
            userData.put("userSource", "android");
            jsonObject.put("roomId", instructorId);
            jsonObject.put("userInfo", userData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Socket.IO delivers events on its own thread, so the parsing and the gift animation run
        // through runOnUiThread.
        socket.on("give", new Emitter.Listener() {
            @Override
            public void call(final Object... objects) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("TAG", "别人送礼: " + objects[0].toString());
                        GiveGiftBean giveGiftBean = JsonUtils.getParseJsonToBean(objects[0].toString(), GiveGiftBean.class);
                        GiftModel giftModel = new GiftModel();
                        // The gift id joins the sender's user id with the gift name, so user "42"
                        // sending "Rose" gets id "42Rose". An empty count string counts as one
                        // gift; otherwise the string is parsed as an int.
                        giftModel.setGiftId(giveGiftBean.getUser().getUserId() + giveGiftBean.getGift().getName())
                                .setGiftName("送出" + giveGiftBean.getGift().getName())
                                .setGiftCount(TextUtils.isEmpty(giveGiftBean.getCount()) ? 1 : Integer.parseInt(giveGiftBean.getCount()))
                                .setGiftPic(giveGiftBean.getGift().getPrice())
                                .setSendUserId("")
                                .setSendUserName(giveGiftBean.getUser().getPetName())
                                .setSendUserPic("")
                                .setSendGiftTime(System.currentTimeMillis())
                                .setCurrentStart(true);
                        // The animation is skipped when the isGift preference is off; the event
                        // itself is still received and parsed.
                        if (SharedPreUtil.getBoolean(mContext, "isGift", true)) {
                            giftControl.loadGift(giftModel);
                        }
                    }
                });
            }
        });
        // The preference keyed by the instructor id holds the seconds left on a local mute. It is
        // saved on page change and in onDestroy, and "0" means no mute is pending.
        String timeStr = SharedPreUtil.getString(mContext, instructorId, "0");
        // A server-side mute takes priority over any saved countdown: the countdown is stopped and
        // hidden and the field stays disabled.
        isBanned = liveDetailBean.isIsDisableSendMsg();
        if (isBanned) {
            editMsg.setHint("您已被禁言");
            editMsg.setEnabled(false);
            countdownView.stop();
            countdownView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(timeStr)) {
                if (!TextUtils.equals(timeStr, "0")) {
                    isShowDialog = false;
                    editMsg.setHint("被系统禁言1分钟");
                    isBanned = true;
                    editMsg.setEnabled(false);
                    countdownView.setVisibility(View.VISIBLE);
                    // Saved seconds are capped at 60. A saved "45" starts a 45000 ms countdown,
                    // while "90" starts 60000 ms.
                    long l = Long.parseLong(timeStr);
                    if (l > 60) {
                        countdownView.start(60 * 1000);
                    } else {
                        countdownView.start(l * 1000);
                    }
                } else {
                    editMsg.setHint("来互动呗~");
                    editMsg.setEnabled(true);
                    isBanned = false;
                }
            } else {
                editMsg.setHint("来互动呗~");
                editMsg.setEnabled(true);
                isBanned = false;
            }
        }
        // Sticky, so fragments or other subscribers that register later still receive the current
        // mute state.
        EventBus.getDefault().postSticky(new BannedEvent(isBanned));
        // initData creates giftControl and initListener wires the views found above, so both must
        // come after the lookups in this method.
        initData();
        initListener();
    }

    /**
     * 评论对话框
     */
    private void initCommentDialog() {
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
                Bundle bundle = new Bundle();
                bundle.putString("instructorId", instructorId);
                Gson gson = new Gson();
                // The gift list fetched in onCreate is serialized back to JSON so GiftListActivity
                // can rebuild it from a string extra.
                String json = gson.toJson(giftListBean);
                bundle.putString("json", json);
                bundle.putString("type", "text");
                UIHelper.jumpTo(mContext, GiftListActivity.class, bundle);
            }

            @Override
            public void onProblemClick() {
                Bundle bundle = new Bundle();
                bundle.putString("instructorId", instructorId);
                bundle.putString("instructorName", liveDetailBean.getPetName());
                bundle.putFloat("geniusGold", (float) liveDetailBean.getAmount());
                UIHelper.jumpTo(mContext, AskQuestionActivity.class, bundle);
            }

            @Override
            public void onPhotoClick() {
                if (!TextUtils.isEmpty(getUserID())) {
                    // Only fetches the upload token. The picker dialog appears from the reqType
                    // 313 branch after the token response reports success.
                    protocol.getQNYToken(callBackWealth(false, false));
                } else {
                    UIHelper.jumpTo(mContext, LoginActivity.class);
                }

            }

            @Override
            public void onSendClick(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    sendMsg(msg);
                } else {
                    showToast("消息不能为空");
                }
            }
        });
    }

    /**
     * Builds the "dynamic" text payload, applies the repeat-message rule, then emits only when the
     * rule allows it and the socket is connected.
     */
    private void sendMsg(String msg) {
        JSONObject msgJson = new JSONObject();
        try {
            msgJson.put("msg", msg);
            msgJson.put("user", userData);
            msgJson.put("anchorId", instructorId);
            msgJson.put("chatType", "text");
            SilentBean silentBean = new SilentBean();
            long time = DateUtil.currentTimeMillis();
            silentBean.setDateTimes(time);
            silentBean.setMsg(msg);
            //相同内容3秒内重复发送被拦截，1分钟内第三次发送则被系统禁言1分钟
            if (silentList != null && silentList.size() > 0) {
                if (silentList.size() == 1) {
                    // Same text within 3000 ms of the stored send is rejected without changing the
                    // list, so the 3-second window keeps measuring from that first send.
                    if (silentList.get(0).getMsg().equals(silentBean.getMsg()) && (time - silentList.get(0).getDateTimes()) < 3 * 1000) {
                        showToast("您的发言过于频繁，请稍后再试");
                        isSendMsg = false;
                        isShowDialog = true;
                    } else if (silentList.get(0).getMsg().equals(silentBean.getMsg()) && (time - silentList.get(0).getDateTimes()) < 60 * 1000) {
                        silentList.add(1, silentBean);
                        isSendMsg = true;
                        isShowDialog = true;
                    } else {
                        silentList.clear();
                        silentList.add(0, silentBean);
                        isSendMsg = true;
                        isShowDialog = true;
                    }
                } else if (silentList.size() == 2) {
                    // The third send is compared with the first entry (index 0), not the second,
                    // so the 60-second window covers the whole run.
                    if (silentList.get(0).getMsg().equals(silentBean.getMsg()) && (time - silentList.get(0).getDateTimes()) < 60 * 1000) {
                        silentList.clear();
                        showToast("您的发言过于频繁，请1分钟后再尝试。");
                        editMsg.setHint("被系统禁言1分钟");
                        isBanned = true;
                        countdownView.setVisibility(View.VISIBLE);
                        // Starts the 60-second mute. The countdown end listener in initListener
                        // clears isBanned and resets the saved seconds to "0".
                        countdownView.start(60 * 1000);
                        isSendMsg = false;
                        isShowDialog = false;
                    } else {
                        isBanned = false;
                        silentList.clear();
                        silentList.add(0, silentBean);
                        isSendMsg = true;
                        isShowDialog = true;
                    }
                    // Posted only from the two-entry branch, the only branch here that can change
                    // the mute state.
                    EventBus.getDefault().postSticky(new BannedEvent(isBanned));
                }
            } else {
                silentList.add(0, silentBean);
                isSendMsg = true;
                isShowDialog = true;
            }
            // When disconnected, the message is not emitted or queued. The socket reconnects and
            // re-sends the login payload, and the user only sees a reconnecting toast.
            if (isSendMsg) {
                if (socket.connected()) {
                    socket.emit("dynamic", msgJson);
                    // Switches to the interaction tab, index 1, so the sender sees the
                    // conversation their message goes into.
                    vpContent.setCurrentItem(1);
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
     * Receives a gift choice posted on EventBus and emits it as a "give" event with count "1" for
     * this instructor. It emits whatever the socket's connection state is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendGiftEvent(GiftListBean.ListBean giftBean) {
        JSONObject sendGiftData = new JSONObject();
        JSONObject giftInfo = new JSONObject();
        try {
            giftInfo.put("id", giftBean.getId());
            giftInfo.put("name", giftBean.getName());
            giftInfo.put("price", giftBean.getPrice());
            giftInfo.put("unit", giftBean.getUnit());
            giftInfo.put("imagePath", giftBean.getImagePath());
            giftInfo.put("integral", giftBean.getIntegral());
            giftInfo.put("introduce", giftBean.getIntroduce());
            sendGiftData.put("gift", giftInfo);
            sendGiftData.put("count", "1");
            sendGiftData.put("user", userData);
            sendGiftData.put("anchorId", instructorId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("give", sendGiftData);

    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Each reqType branch parses its own bean. Only the 200 branch builds the screen; the
        // others store data or act on uploads.
        if (reqType == 200) {
            json = data;
            liveDetailBean = JsonUtils.getParseJsonToBean(data, LiveDetailBean.class);
            // For a protected room, the dialog cannot be dismissed by outside touch or back;
            // cancelling closes the activity.
            if (liveDetailBean.isIsHavePwd()) {
                final LiveEncryptionDialog liveEncryptionDialog = new LiveEncryptionDialog(mContext, R.style.AppTheme_Dialog);
                liveEncryptionDialog.setCanceledOnTouchOutside(false);
                liveEncryptionDialog.setCancelable(false);
                liveEncryptionDialog.show();
                liveEncryptionDialog.setOnCancelClickListener(new LiveEncryptionDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick() {
                        finish();
                    }
                });
                // When the contact code response has not arrived yet, this step is skipped and the
                // dialog keeps its default password-help visibility.
                if (codeBean != null) {
                    if (TextUtils.isEmpty(codeBean.getWxName()) && TextUtils.isEmpty(codeBean.getWxQRCode())) {
                        liveEncryptionDialog.setPasswordGone();
                    } else {
                        liveEncryptionDialog.setPasswordVisivility();
                    }
                }
                liveEncryptionDialog.setOnConfirmClickListener(new LiveEncryptionDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String password) {
                        // The password is checked locally: the MD5 of the first 27 characters of
                        // the input's MD5 string must equal livePwd exactly, as TextUtils.equals
                        // compares case-sensitively.
                        if (TextUtils.equals(MD5Util.MD5(MD5Util.MD5(password).substring(0, 27)), liveDetailBean.getLivePwd())) {
                            liveEncryptionDialog.dismiss();
                            // For a protected room this is the only place the screen gets built.
                            initView();
                        } else {
                            showToast("密码错误");
                            liveEncryptionDialog.passwordError();
                        }
                    }
                });
                liveEncryptionDialog.setOnGetPasswordClickListener(new LiveEncryptionDialog.OnGetPasswordClickListener() {
                    @Override
                    public void onGetPasswordClick() {
                        // Does nothing until the contact code response has been stored.
                        if (codeBean == null) {
                            return;
                        }
                        GetPasswordDialog getPasswordDialog = new GetPasswordDialog(mContext, R.style.AppTheme_Dialog);
                        getPasswordDialog.show();
                        // Three cases: both name and QR code are shown with a combined prompt, or
                        // only the QR code with the name hidden, or only the name. If both are
                        // empty, the dialog opens without content set here.
                        if (!TextUtils.isEmpty(codeBean.getWxName()) && !TextUtils.isEmpty(codeBean.getWxQRCode())) {
                            getPasswordDialog.setTvWXUsername(codeBean.getWxName());
                            getPasswordDialog.setORCode(codeBean.getWxQRCode());
                            getPasswordDialog.setPrompt("长按保存二维码或搜索账号添加客服微信");
                        } else if (!TextUtils.isEmpty(codeBean.getWxQRCode())) {
                            getPasswordDialog.setORCode(codeBean.getWxQRCode());
                            getPasswordDialog.wxUsernameGone();
                            getPasswordDialog.setPrompt("长按保存二维码添加客服微信");
                        } else if (!TextUtils.isEmpty(codeBean.getWxName())) {
                            getPasswordDialog.setTvWXUsername(codeBean.getWxName());
                            getPasswordDialog.setPrompt("搜索账号添加客服微信");
                        }

                    }
                });
            } else {
                initView();
            }
            // The instructor avatar loads whether or not the password dialog is still open, and
            // falls back to the default head image on error.
            Glide.with(mContext).load(liveDetailBean.getHeadPortrait())
                    .bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd")))
                    .error(R.mipmap.ic_default_person_head_man).into((ImageView) findViewById(R.id.ivIcon));
        } else if (reqType == 204) {
            giftListBean = JsonUtils.getParseJsonToBean(data, GiftListBean.class);
        } else if (reqType == 209) {
            // The parsed image URL is sent as an "img" chat message; an empty URL sends nothing.
            UpdateImageBean bean = JsonUtils.getParseJsonToBean(data, UpdateImageBean.class);
            String imgUrl = bean.getImgUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                JSONObject msgJson = new JSONObject();
                try {
                    msgJson.put("msg", imgUrl);
                    msgJson.put("user", userData);
                    msgJson.put("anchorId", instructorId);
                    msgJson.put("chatType", "img");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                socket.emit("dynamic", msgJson);
            }
        } else if (reqType == 261) {//敏感词列表
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            sensitive = msgBean.getMsg();
        } else if (reqType == 264) {
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            riskWarning = msgBean.getTextMsg();
        } else if (reqType == 263) {//讲师二维码
            codeBean = JsonUtils.getParseJsonToBean(data, InstructorQRCodeBean.class);
        } else if (reqType == 313) {
            qnTokenBean = JsonUtils.getParseJsonToBean(data, QNTokenBean.class);
            // The string "1" in msg marks a successful token response. Any other value shows an
            // error instead of opening the picker.
            if (qnTokenBean.getMsg().equals("1")) {
                showWebViewBottomDialog();
            } else {
                showToast("获取七牛上传凭证失败");
            }
        }
    }

    /**
     * Passes the file path and the current token to UpLoadImage, and on success sends the returned
     * URL as an "img" chat message and switches to the interaction tab. Without a token it does
     * nothing.
     */
    private void upLoadQn(String bitmapFile) {
        UpLoadImage upLoadImage = new UpLoadImage();
        if (qnTokenBean != null) {
            upLoadImage.getLubanPath(mContext, bitmapFile, "", qnTokenBean.getToken(), new UpLoadImage.UploadCallBack() {
                @Override
                public void success(String imgUrl) {
                    if (!TextUtils.isEmpty(imgUrl)) {
                        JSONObject msgJson = new JSONObject();
                        try {
                            msgJson.put("msg", imgUrl);
                            msgJson.put("user", userData);
                            msgJson.put("anchorId", instructorId);
                            msgJson.put("chatType", "img");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        vpContent.setCurrentItem(1);
                        socket.emit("dynamic", msgJson);
                    }
                }

                @Override
                public void fail(String key, ResponseInfo info) {
                    // Upload failures only show the ResponseInfo error text; nothing is emitted.
                    showToast(info.error);
                }

                @Override
                public void progress(int progress) {

                }
            });
        }
    }

    private void initData() {
        giftControl = new GiftControl(this);
        // The 3 is passed through to setGiftLayout as the display mode named in the inline
        // comment.
        giftControl.setGiftLayout(getGiftParent(), 3)//设置礼物显示模式
                .setHideMode(false)
                .setCustormAnim(new CustormAnim());//自定义View动画
    }

    /**
     * Registers the click targets, the mute-related listeners and the socket disconnect and gag
     * handlers. It relies on initView having found the views first.
     */
    private void initListener() {
        backBar.setOnClickListener(this);
        imageRight.setOnClickListener(this);
        ivIcon.setOnClickListener(this);
        ivSpecialEffects.setOnClickListener(this);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The live countdown seconds are written to the preference before being read back,
                // so timeStr reflects the running countdown. For example, 30 s left saves "30" and
                // restarts the countdown at 30000 ms on the new page.
                SharedPreUtil.saveString(mContext, instructorId, countdownView.getSecond() + "");
                String timeStr = SharedPreUtil.getString(mContext, instructorId, "");
                // Page 0 is the speaker tab and gets its own hint text. A mute shows the muted
                // hint and returns early, so no BannedEvent is posted on that path.
                if (position == 0) {
                    if (isBanned) {
                        editMsg.setHint("您已被禁言");
                        return;
                    }
                    editMsg.setHint("在互动区发言");
                    if (!TextUtils.isEmpty(timeStr) && !TextUtils.equals("0", timeStr)) {
                        isShowDialog = false;
                        editMsg.setHint("被系统禁言1分钟");
                        countdownView.setVisibility(View.VISIBLE);
                        countdownView.start(Long.parseLong(timeStr) * 1000);
                    }
                } else {
                    if (isBanned) {
                        editMsg.setHint("您已被禁言");
                        return;
                    } else {
                        editMsg.setHint("来互动呗~");
                    }

                    if (!TextUtils.isEmpty(timeStr) && !TextUtils.equals("0", timeStr)) {
                        isShowDialog = false;
                        editMsg.setHint("被系统禁言1分钟");
                        countdownView.setVisibility(View.VISIBLE);
                        countdownView.start(Long.parseLong(timeStr) * 1000);
                    }
                }
                EventBus.getDefault().postSticky(new BannedEvent(isBanned));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // When the mute ends, the field and dialog are re-enabled and the saved value resets to
        // "0", so the next entry to this room does not restore an old countdown.
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                isShowDialog = true;
                countdownView.setVisibility(View.GONE);
                editMsg.setHint("来互动呗~");
                isBanned = false;
                editMsg.setEnabled(true);
                EventBus.getDefault().postSticky(new BannedEvent(isBanned));
                SharedPreUtil.saveString(mContext, instructorId, "0");
            }
        });

        // Reconnects and re-sends the login payload after any disconnect unless the activity is
        // being destroyed. onDestroy sets isDestroy before calling disconnect, so its own
        // disconnect is not undone here.
        socket.on("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                try {
                    if (!isDestroy) {
                        Log.d("EVENT_DISCONNECT", objects[0].toString());
                        socket.connect();
                        if (jsonObject != null) {
                            socket.emit("login", jsonObject);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Parses on the socket thread and applies the result on the UI thread. Only events for the
        // current user change the input field, but every gag event rebroadcasts the BannedEvent.
        socket.on("gagUser", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                Log.e("TAG", "禁言/解禁：" + args[0].toString());
                final LiveGagUserDataBean bean = JsonUtils.getParseJsonToBean(args[0].toString(), LiveGagUserDataBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LiveCommentBean.ListBean liveCommentBean = new LiveCommentBean.ListBean();
                        liveCommentBean.setPetName(bean.getPetName());
                        boolean isSelf = TextUtils.equals(bean.getUserId(), getUserID());
                        if (bean.isIsGag()) {
                            liveCommentBean.setTime("禁言");
                            // A mute of the current user clears the draft, disables the field and
                            // closes an open comment dialog after clearing its text, so nothing
                            // typed can still be sent.
                            if (isSelf) {
                                editMsg.setText("");
                                editMsg.setEnabled(false);
                                isBanned = true;
                                if (commentDialog != null && commentDialog.isShowing()) {
                                    commentDialog.setEidtComment("");
                                    commentDialog.dismiss();
                                }
                            }
                        } else {
                            liveCommentBean.setTime("解除禁言");
                            if (isSelf) {
                                editMsg.setEnabled(true);
                                isBanned = false;
                            }
                        }
                        // isBanned is taken again from the event, so the hint and the broadcast
                        // state match the server's latest flag for this user.
                        if (TextUtils.equals(bean.getUserId(), getUserID())) {
                            isBanned = bean.isIsGag();
                            if (isBanned) {
                                editMsg.setHint("你已被房管禁言");
                            } else {
                                editMsg.setHint("来互动呗~");
                            }
                        }
                        EventBus.getDefault().postSticky(new BannedEvent(isBanned));
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar:
                finish();
                break;
            case R.id.ivIcon:
                Bundle bundle = new Bundle();
                bundle.putString("instructorId", instructorId);
                UIHelper.jumpTo(mContext, GeniusInfoActivity.class, bundle);
                break;
            case R.id.edit_msg:
                if (!TextUtils.isEmpty(getUserID())) {
                    // During a local mute isShowDialog is false, so the tap does nothing. Back can
                    // close the dialog, but an outside touch cannot.
                    if (isShowDialog) {
                        commentDialog.setCanceledOnTouchOutside(false);
                        commentDialog.setCancelable(true);
                        commentDialog.show();
                    }
                } else {
                    UIHelper.jumpTo(mContext, LoginActivity.class);
                }
                break;
            case R.id.ivSpecialEffects://礼物特效开关
                // Flips the gift-effect preference that the "give" listener checks, and swaps the
                // icon to show the new state.
                if (SharedPreUtil.getBoolean(mContext, "isGift", true)) {
                    ivSpecialEffects.setImageDrawable(getResources().getDrawable(R.drawable.shipin_texiao_guan));
                    SharedPreUtil.saveBoolean(mContext, "isGift", false);
                } else {
                    ivSpecialEffects.setImageDrawable(getResources().getDrawable(R.drawable.shipin_texiao_kai));
                    SharedPreUtil.saveBoolean(mContext, "isGift", true);
                }
                break;
            case R.id.iv_gif:
                // Gift and photo actions are refused while muted; the question action below has no
                // mute check.
                if (isBanned) {
                    showToast("你已被禁言");
                    return;
                }
                Bundle bundle2 = new Bundle();
                if (!TextUtils.isEmpty(getUserID())) {
                    bundle2.putString("instructorId", instructorId);
                    Gson gson = new Gson();
                    String json = gson.toJson(giftListBean);
                    bundle2.putString("json", json);
                    bundle2.putString("type", "text");
                    UIHelper.jumpTo(mContext, GiftListActivity.class, bundle2);
                } else {
                    UIHelper.jumpTo(mContext, LoginActivity.class);
                }
                break;
            case R.id.iv_problem:
                if (!TextUtils.isEmpty(getUserID())) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("instructorId", instructorId);
                    bundle3.putString("instructorName", liveDetailBean.getPetName());
                    bundle3.putFloat("geniusGold", (float) liveDetailBean.getAmount());
                    UIHelper.jumpTo(mContext, AskQuestionActivity.class, bundle3);
                } else {
                    UIHelper.jumpTo(mContext, LoginActivity.class);
                }
                break;
            case R.id.iv_photo:
                if (isBanned) {
                    showToast("你已被禁言");
                    return;
                }
                if (!TextUtils.isEmpty(getUserID())) {
                    protocol.getQNYToken(callBackWealth(false, false));
                } else {
                    UIHelper.jumpTo(mContext, LoginActivity.class);
                }
                break;
            case R.id.imageRight:
                Bundle bundle4 = new Bundle();
                // Forwards the raw room detail JSON kept in onSuccessCallBack.
                bundle4.putString("json", this.json);
                UIHelper.jumpTo(mContext, TextLiveInstructorDetailActivity.class, bundle4);
                break;
        }
    }

    /**
     * Camera output file created in openCarema and read in onActivityResult. It stays null if
     * creating the file failed.
     */
    private File mTmpFile;
    /**
     * Request codes tell camera, crop and gallery results apart in onActivityResult. The
     * permission requests use their own code, 10.
     */
    private static final int REQUEST_CAMERA = 886;
    private static final int CLIP_IMAGE_HEAD = 885;
    private static final int FILECHOOSER_PITURE = 888;

    /**
     * Shown after a successful token response. The first option opens the camera; the second asks
     * for storage permissions and then opens the gallery picker; the third has no action.
     */
    private void showWebViewBottomDialog() {
        final WebviewBottomdialog webviewBottomdialog = new WebviewBottomdialog(mContext, new WebviewBottomdialog.DeleteListener() {
            @Override
            public void onFirst() {
                showCameraAction();
            }

            @Override
            public void onSecond() {
                EasyPermission.with(TextLiveDetailActivity.this)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(10, new OnRequestCallback() {
                            @Override
                            public void onAllowed() {
                                Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(picture, FILECHOOSER_PITURE);
                            }

                            @Override
                            public void onRefused(DeniedResult deniedResult) {
                                showToast("已拒绝相册读写权限");
                            }
                        });
            }

            @Override
            public void onThree() {

            }
        });
        webviewBottomdialog.setNeiTitle("");
        webviewBottomdialog.setCanceledOnTouchOutside(true);
        webviewBottomdialog.show();
    }

    /**
     * Permissions are requested only when the camera permission is missing. In that case storage
     * permissions are requested along with it, and the camera opens once all are granted.
     */
    private void showCameraAction() {
        LogUtils.e("devuser", "执行------------showCameraAction");
        // 跳转到系统照相机
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            LogUtils.d("devuser", "执行------------请授予相机权限");
            EasyPermission.with(this)
                    .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(10, new OnRequestCallback() {
                        @Override
                        public void onAllowed() {
                            LogUtils.d("devuser", "执行------------相机权限request allowed");
                            LogUtils.d("devuser", "执行------------获取当前系统的android版本号");
                            openCarema();
                        }

                        @Override
                        public void onRefused(DeniedResult deniedResult) {
                            LogUtils.d("devuser", "执行------------读写权限request denied");
                            showToast("已拒绝相机权限");
                        }
                    });
        } else {
            LogUtils.d("devuser", "执行------------相机权限request allowed");
            openCarema();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled capture, crop or pick leaves no upload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CLIP_IMAGE_HEAD://截取的图片
                    // The cropped image is decoded, saved again at quality 80 and sent through
                    // protocol.getArticleImg instead of the Qiniu upload.
                    String clip_path = ClipeImageHeaderActivity.ClipOptions.createFromBundle(data).getOutputPath();
                    if (clip_path != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(clip_path);
                        new ImageCompressTwoUtil();
                        String bitmapFile = ImageCompressTwoUtil.saveBitmapFile(bitmap, 80);//保存到sd卡
                        protocol.getArticleImg(callBackWealth(false, false), bitmapFile);
                    }
                    break;
                case REQUEST_CAMERA://相机拍摄
                    if (mTmpFile != null) {
                        //照相上传
                        String compress = ImageCompressTwoUtil.compressImage2(mTmpFile.getAbsolutePath());
                        upLoadQn(compress);
                    }
                    break;
                case FILECHOOSER_PITURE:
                    Uri selectedImage = data.getData();
                    // The picked content Uri is resolved to a file path through the MediaStore
                    // DATA column.
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                    try {
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    String picturePath = c.getString(columnIndex);
                    double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(picturePath, 2);
                    // The size is measured with FileSizeUtil's unit argument 2, and values above
                    // 20 * 1024 = 20480 are rejected before any upload.
                    if (fileOrFilesSize > 20 * 1024) {
                        showToast("图片过大，请重新选择");
                        return;
                    }
                    upLoadQn(picturePath);
                    } finally {
                        c.close();
                    }
                    break;
            }
        }
    }

    /**
     * 打开相机
     */
    private void openCarema() {
        // Checks that some app can handle image capture before creating the temporary file.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            LogUtils.d("devuser", "执行------------resolveActivity");
            try {
                mTmpFile = FileUtils.createTmpFile(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (mTmpFile != null && mTmpFile.exists()) {
                int currentapiVersion = Build.VERSION.SDK_INT;
                Log.e("currentapiVersion", "currentapiVersion====>" + currentapiVersion);
                if (currentapiVersion < 24) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
                    startActivityForResult(intent, REQUEST_CAMERA);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, mTmpFile.getAbsolutePath());
                    Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, REQUEST_CAMERA);
                }
            } else {
                Toast.makeText(this, "图片不存在", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "没有找到相机", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isDestroy = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
        socket.disconnect();
        EventBus.getDefault().unregister(this);
        if (countdownView != null) {
            SharedPreUtil.saveString(mContext, instructorId, countdownView.getSecond() + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(NetEvent netEvent) {
        if (netEvent.isHasNet()) {
            if (socket != null && jsonObject != null) {
                socket.connect();
                socket.emit("login", jsonObject);
            }
        } else {
            showToast("检测到您网络已经断开");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(EditTextEvent textEvent) {
        if (textEvent != null) {
            editMsg.setText(textEvent.getText());
        } else {
            editMsg.setText("");
        }
    }
}
