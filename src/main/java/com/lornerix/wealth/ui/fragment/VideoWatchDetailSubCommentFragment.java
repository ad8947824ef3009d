/*
 * Shows one video's details and its comment thread, and lets a logged-in user comment, reply,
 * follow the instructor, tip coins, send gifts and start a download. The video id is passed in
 * through the fragment arguments. initView binds the views, sizes the comment area and loads
 * instructor types from the local database. initData sends the detail, gift-list and first
 * comment-page requests, and onSuccessCallBack tells the responses apart by request type. Clicks
 * and responses share state through fields (reply target positions, sub-reply ids, the chosen tip
 * amount, the comment count), so what a send does depends on which target was picked last.
 * EventBus events from elsewhere supply sub-reply targets and the download URL.
 */
package com.lornerix.wealth.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentTwo;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.EntityManager;
import com.lornerix.wealth.gdbase.TeacherAllTypesDao;
import com.lornerix.wealth.greendao.gen.TeacherAllTypesDaoDao;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.TeacherTextLiveChargeBean;
import com.lornerix.wealth.model.bean.TeacherTextLiveChargeListBean;
import com.lornerix.wealth.model.bean.TeacherTextLiveTwoGifDataSubBean;
import com.lornerix.wealth.model.bean.VideoWatchDetailCommentBackBean;
import com.lornerix.wealth.model.bean.VideoWatchDetailCommentBackSubBean;
import com.lornerix.wealth.model.bean.VideoWatchDetailCommentBean;
import com.lornerix.wealth.model.bean.VideoWatchDetailCommetBean;
import com.lornerix.wealth.model.bean.VideoWatchDetailCommetListBean;
import com.lornerix.wealth.model.bean.VideoWatchDetailCommetListSubListBean;
import com.lornerix.wealth.model.event.PushLiveRankEvent;
import com.lornerix.wealth.model.event.VideoWatchDetailCommentDownUrlEvent;
import com.lornerix.wealth.model.event.VideoWatchDetailCommentSubPushEvent;
import com.lornerix.wealth.model.service.VideoDownloadService;
import com.lornerix.wealth.ui.activity.TeacherIndexActivity;
import com.lornerix.wealth.ui.adapter.TeacherTextLiveRecycleAdapter;
import com.lornerix.wealth.ui.adapter.VideoWatchFragmentSubIntroduceAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.NetworkState;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.WindowUtil;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.GiftLiveWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's load-more listener, so reaching the end of the comment list calls
 * onLoadMoreRequested, which asks getCaseRecord for the next page.
 */
public class VideoWatchDetailSubCommentFragment extends BaseFragmentTwo implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Also the key of the loading dialog in progressDialogMap, so showing and dismissing that
     * dialog must both use this value.
     */
    private String TAG = "VideoWatchDetailSubCommentFragment";
    private TextView tv_title;
    private TextView tv_play_num;
    private RelativeLayout rl_comment;
    private LinearLayout ll_content;
    private RelativeLayout rl_show_com;
    private RelativeLayout rl_head;
    private RelativeLayout rl_title;
    private EditText edit_content;
    private TextView tv_send_comment;
    private TextView tv_attention_num;
    private TextView tv_time;
    private TextView tv_introduce;
    private LinearLayout ll_empty;
    private LinearLayout ll_send;
    private CircleImageView iv_head;
    private TextView tv_name;
    private TextView tv_change_attention;
    private LinearLayout ll_change_attention;
    private TextView tv_comment_num;
    private TextView tv_comment;
    private ImageView iv_select;
    private ImageView iv_pay, iv_gif, iv_down;
    private RecyclerView recycleview;
    private VideoWatchFragmentSubIntroduceAdapter introduceAdapter;
    private TeacherTextLiveRecycleAdapter adapterGif;
    private int posi;
    private CommonProtocol protocol;
    private String userId;
    private String videoId;
    /**
     * Set from the detail response and empty until it arrives; the follow request and the
     * instructor page jump both send whatever it holds at click time.
     */
    private String instructorID = "";
    /**
     * Instructor type names and ids read from the local database in initView, handed on to the
     * instructor page.
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;
    private PopupWindow popWindow;
    /**
     * Tip amount chosen in the popup, either a preset or the typed value; 0 means nothing is
     * chosen and makes the confirm button refuse.
     */
    private double num = 0d;
    /**
     * Coin balance read when a tip is confirmed; a successful tip stores this minus num as the new
     * balance.
     */
    private double mineMoney;
    private View parent;
    /**
     * Open loading dialogs by tag, added on the UI thread by showProgressDialog and removed by
     * dismissProgressDialog.
     */
    private Map<String, ProgressDialog> progressDialogMap = new HashMap<>();
    private LinearLayout ll_gold_188, ll_gold_10, ll_gold_20, ll_gold_50, ll_gold_666, ll_gold_888;
    /**
     * Index of the top-level comment that a reply response is appended to; 8888 is its resting
     * value and is restored after each successful reply.
     */
    private int posiTwo = 8888;
    /**
     * Index of the top-level comment being replied to from the list; 9999 means the next send is a
     * new comment on the video, not a reply.
     */
    private int posiOne = 9999;
    /**
     * Download source and thumbnail, changed only by VideoWatchDetailCommentDownUrlEvent and
     * passed to VideoDownloadService.
     */
    private String videoUrl = "";
    private String videoThum = "";

    private String replyName = "";
    /**
     * Comment id and previous-user id of a sub-reply target, set by
     * VideoWatchDetailCommentSubPushEvent and read only while isSubComment is true.
     */
    private String subCommentsId;
    private String subPrepUserId;
    private Context context;
    /**
     * True after a sub-reply event. It selects the sub-reply branch when sending and is cleared
     * once that request goes out, or when the user opens a plain video comment.
     */
    private boolean isSubComment = false;
    private InputMethodManager mImm;
    /**
     * Comment counter seeded from the detail response and raised on each successful comment or
     * reply, so the shown count changes without a reload.
     */
    private int comNum;
    private GiftLiveWindow giftLiveWindow;
    /**
     * Gift list from the gift response; while it is null the gift button builds nothing.
     */
    private List<TeacherTextLiveChargeListBean> liveChargeListBeen;

    /**
     * Stores the video id in the arguments bundle, where initData reads it back under the same
     * key.
     */
    public static VideoWatchDetailSubCommentFragment newInstant(@NonNull String videoId) {
        VideoWatchDetailSubCommentFragment fragment = new VideoWatchDetailSubCommentFragment();
        Bundle args = new Bundle();
        args.putString("videoId", videoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_videowatchdetail_sub_comment;
    }

    @Override
    public void initView() {
        // Matched by the unregister in onDestroy; the two subscriber methods below receive events
        // only between the two calls.
        EventBus.getDefault().register(this);
        mImm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        context = getActivity();
        // The loading dialog appears only when a network is present, and the video detail response
        // closes it.
        boolean networkConnected = NetworkState.networkConnected(getActivity());
        if (networkConnected == true) {
            showProgressDialog("加载中", TAG);
        }
        popList = new ArrayList<>();
        // Each locally stored instructor type becomes one name/id bean in popList, in query order.
        TeacherAllTypesDaoDao allTypeDao = EntityManager.getInstance().getTeacherAllTypeDao();
        List<TeacherAllTypesDao> list = allTypeDao.queryBuilder().list();
        for (TeacherAllTypesDao allTypesDao : list) {
            popList.add(new DiscoveryFragmentAllTypeListBean(allTypesDao.getTypeName(), allTypesDao.getTypeID()));
        }
        // May be null or empty when no user is stored; initData replaces that with a placeholder
        // which every login check treats as logged out.
        userId = SharedPreUtil.getUserId();
        protocol = new CommonProtocol();

        // Created with no data and filled later by the gift-list response.
        adapterGif = new TeacherTextLiveRecycleAdapter(null, mContext);
        tv_title = findView(R.id.tv_title);
        tv_play_num = findView(R.id.tv_play_num);
        rl_comment = findView(R.id.rl_comment);

        ll_content = findView(R.id.ll_content);
        rl_show_com = findView(R.id.rl_show_com);
        rl_head = findView(R.id.rl_head);
        rl_title = findView(R.id.rl_title);
        edit_content = findView(R.id.edit_content);
        tv_send_comment = findView(R.id.tv_send_comment);
        tv_attention_num = findView(R.id.tv_attention_num);
        tv_time = findView(R.id.tv_time);
        tv_introduce = findView(R.id.tv_introduce);
        ll_empty = findView(R.id.ll_empty);
        ll_send = findView(R.id.ll_send);
        iv_pay = findView(R.id.iv_pay);
        iv_gif = findView(R.id.iv_gif);
        iv_down = findView(R.id.iv_down);
        iv_select = findView(R.id.iv_select);

        iv_head = findView(R.id.iv_head);
        tv_name = findView(R.id.tv_name);
        tv_change_attention = findView(R.id.tv_change_attention);
        ll_change_attention = findView(R.id.ll_change_attention);
        tv_comment_num = findView(R.id.tv_comment_num);
        tv_comment = findView(R.id.tv_comment);
        recycleview = findView(R.id.recycleview);

        // Each container is measured with UNSPECIFIED specs so it reports its natural height
        // before layout has run; those heights size the comment area below.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        ll_send.measure(w, h);
        int ll_sendHeight = ll_send.getMeasuredHeight();

        ll_content.measure(w, h);
        int ll_contentHeight = ll_content.getMeasuredHeight();

        rl_show_com.measure(w, h);
        int rl_show_comHeight = rl_show_com.getMeasuredHeight();

        rl_head.measure(w, h);
        int rl_headHeight = rl_head.getMeasuredHeight();

        rl_title.measure(w, h);
        int rl_titleHeight = rl_title.getMeasuredHeight();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_comment.getLayoutParams();
        int statusBarHeight = WindowUtil.getInstance().getStatusBarHeight(context);
        // The comment area gets what remains of the content height after the title, head, send
        // bar, status bar and show-comment bar, minus a further 15 pixels. For example 1800 - 100
        // - 200 - 120 - 60 - 80 - 15 = 1225.
        params.height = ll_contentHeight - rl_titleHeight - rl_headHeight - ll_sendHeight - statusBarHeight - rl_show_comHeight - 15;
        rl_comment.setLayoutParams(params);

    }

    /**
     * Does nothing for an empty tag. Otherwise it creates a cancelable dialog on the UI thread and
     * records it under the tag so dismissProgressDialog can find it.
     */
    public void showProgressDialog(final String message, final String tag) {
        if (TextUtils.isEmpty(tag))
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressDialog progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage(message);
                progressDialog.setCanceledOnTouchOutside(true);
                progressDialog.setCancelable(true);
                progressDialog.show();
                progressDialogMap.put(tag, progressDialog);
            }
        });
    }


    /**
     * After 600 ms, dismisses the dialog stored under the tag and forgets it; a tag with no stored
     * dialog is ignored. The Handler binds to the calling thread's looper, so the caller must be
     * on a thread that has one.
     */
    public void dismissProgressDialog(final String tag) {
        if (TextUtils.isEmpty(tag))
            return;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialogMap.containsKey(tag)) {
                    ProgressDialog progressDialog = progressDialogMap.get(tag);
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    progressDialogMap.remove(tag);
                }

            }
        }, 600);

    }

    @Override
    public void initListener() {
        // Clicks on all these views go to the switch in onClick below.
        iv_head.setOnClickListener(this);
        iv_pay.setOnClickListener(this);
        iv_gif.setOnClickListener(this);
        iv_down.setOnClickListener(this);
        ll_change_attention.setOnClickListener(this);
        tv_comment.setOnClickListener(this);
        tv_send_comment.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // An empty or null user id is replaced by a placeholder, so the requests below always
        // carry a non-empty id; every login check compares against the same placeholder.
        if (TextUtils.isEmpty(userId)){
            userId = "空";
        }
        videoId = getArguments().getString("videoId");
        // Asks for page 1 of the comments, then the gift list and the video detail. All three
        // share callBackWealth, and onSuccessCallBack tells their responses apart by request type.
        // protocol must already exist from initView.
        getCaseRecord(true);
        protocol.getQDGift(callBackWealth(false, false));
        protocol.getVideointroduction(callBackWealth(false, false), videoId, userId);

        // The adapter starts empty, and the first comment page fills it through setNewData.
        introduceAdapter = new VideoWatchFragmentSubIntroduceAdapter(null, mContext);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(introduceAdapter);
        introduceAdapter.setOnLoadMoreListener(this, recycleview);
        introduceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter aadapter, View view, int position) {
                // Both indexes take the tapped position: posiOne tells the next send which comment
                // to reply to, and posiTwo tells the reply response where to append the result.
                posiOne = position;
                posiTwo = position;

                switch (view.getId()) {
                    case R.id.rl_content:
                        ll_send.setVisibility(View.VISIBLE);
                        replyName = introduceAdapter.getData().get(position).getReviewerPetName();
                        showEdit("回复：" + replyName);
                        break;
                }
            }
        });
    }


    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Fills the header from the detail bean and closes the loading dialog, which until now
        // stayed up unless the user cancelled it.
        if (reqType == 103) {//视频详情
            dismissProgressDialog(TAG);
            VideoWatchDetailCommentBean bean = JsonUtils.getParseJsonToBean(data, VideoWatchDetailCommentBean.class);
            tv_title.setText(bean.getVideoName());
            tv_introduce.setText(bean.getVideoSummary());
            tv_time.setText(bean.getCreateTime());
            tv_play_num.setText(bean.getBrowseVolume() + "次");
            tv_name.setText(bean.getPetName());
            tv_attention_num.setText(bean.getAttentionCount() + "人关注");
            tv_comment_num.setText("" + bean.getCommentCount());
            comNum = Integer.valueOf(bean.getCommentCount());
            Glide.with(context).load(bean.getHeadPortrait()).into(iv_head);
            instructorID = bean.getInstructorID();
            // Only the exact text "true" counts as followed; null or any other value gets the
            // unfollowed styling.
            String isAttention = bean.getIsAttention();
            if (isAttention != null && isAttention.equals("true")) {
                iv_select.setBackgroundResource(R.mipmap.ic_attention);
                ll_change_attention.setBackgroundResource(R.drawable.border_stroke_gray01_bg);
                tv_change_attention.setText("已关注");
                tv_change_attention.setTextColor(mContext.getResources().getColor(R.color.black));

            } else {
                iv_select.setBackgroundResource(R.mipmap.ic_index_attention);
                tv_change_attention.setText("关注");
                tv_change_attention.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                ll_change_attention.setBackgroundResource(R.drawable.border_stroke_yello01_bg);

            }

        } else if (reqType == 92) {//礼物列表
            // Replaces the gift adapter's contents and keeps the list for the gift popup.
            TeacherTextLiveChargeBean bean = JsonUtils.getParseJsonToBean(data, TeacherTextLiveChargeBean.class);
            liveChargeListBeen = bean.getList();
            adapterGif.setNewData(liveChargeListBeen);
        } else if (reqType == 116) {//送礼物
            // Gift result codes: "0" success, "1" failure, "2" balance too low. Any other code
            // shows nothing.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            if (msg.equals("0")) {
                showToast("赠送成功");
            } else if (msg.equals("1")) {
                showToast("赠送失败");
            } else if (msg.equals("2")) {
                showToast("余额不足");
            }

        } else if (reqType == 106) {//发表评论
            // Only msg "1" counts as success. The returned item goes to the top of the list. If
            // the list was empty, the empty view is first swapped for the list, because the empty
            // branch of the comment-list response hid the list.
            VideoWatchDetailCommentBackBean bean = JsonUtils.getParseJsonToBean(data, VideoWatchDetailCommentBackBean.class);
            if (bean.getMsg().equals("1")) {
                showToast("评论成功");
                comNum++;
                tv_comment_num.setText("" + comNum);
                VideoWatchDetailCommetListBean item = bean.getItem();
                if (introduceAdapter.getData().size() == 0) {

                    List<VideoWatchDetailCommetListBean> list = new ArrayList<>();
                    list.add(item);
                    recycleview.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    introduceAdapter.setNewData(list);
                } else {
                    introduceAdapter.addData(0, item);
                }
                introduceAdapter.notifyDataSetChanged();
            } else {
                showToast("评论失败");
            }

        } else if (reqType == 107) {//回复
            // Appends the returned reply to the sub-list of the comment at posiTwo, creating and
            // attaching that list if it was null, then resets posiTwo. posiTwo must hold a valid
            // index by now; an item tap or a sub-reply event sets it before sending.
            VideoWatchDetailCommentBackSubBean bean = JsonUtils.getParseJsonToBean(data, VideoWatchDetailCommentBackSubBean.class);
            if (bean.getMsg().equals("1")) {
                showToast("评论成功");
                comNum++;
                tv_comment_num.setText("" + comNum);
                List<VideoWatchDetailCommetListSubListBean> list = introduceAdapter.getData().get(posiTwo).getList();
                if (list == null) {
                    list = new ArrayList<>();
                    introduceAdapter.getData().get(posiTwo).setList(list);
                }
                list.add(bean.getItem());
                introduceAdapter.notifyDataSetChanged();
                posiTwo = 8888;
            } else {
                showToast("评论失败");
            }
        } else if (reqType == 29) {//关注
            // Follow result codes: "1" followed, "0" unfollowed, "3" following oneself refused,
            // anything else failure. Both state changes restyle the same views as the detail
            // handler.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            if (msg.equals("1")) {
                showToast("关注成功");
                iv_select.setBackgroundResource(R.mipmap.ic_attention);
                ll_change_attention.setBackgroundResource(R.drawable.border_stroke_gray01_bg);
                tv_change_attention.setText("已关注");
                tv_change_attention.setTextColor(mContext.getResources().getColor(R.color.black));
            } else if (msg.equals("3")) {
                showToast("自己不能关注自己");
            } else if (msg.equals("0")) {
                showToast("取消关注成功");
                iv_select.setBackgroundResource(R.mipmap.ic_index_attention);
                tv_change_attention.setText("关注");
                tv_change_attention.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                ll_change_attention.setBackgroundResource(R.drawable.border_stroke_yello01_bg);
            } else {
                showToast("操作失败");
            }
        } else if (reqType == 108) {//余额提交打赏
            // On "1" the stored balance becomes mineMoney - num. For example 100 - 20 saves
            // "80.0", since String.valueOf of a double keeps the decimal part. A PushLiveRankEvent
            // then tells other subscribers to refresh. Other codes leave the stored balance
            // unchanged.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            if (msg.equals("1")) {
                showToast("打赏成功");
                SharedPreUtil.saveUSER_GOLD(String.valueOf(mineMoney - num));
                EventBus.getDefault().post(new PushLiveRankEvent(true));

            } else if (msg.equals("0")) {
                showToast("余额不足");
            } else if (msg.equals("2")) {
                showToast("非法打赏");
            } else {
                showToast("打赏失败");
            }


        } else if (reqType == 104) {//评论列表
            // refresh2 records whether this page came from a refresh. A refresh with no rows shows
            // the empty view and leaves the adapter as it was. A load-more appends the rows, ends
            // the loading state and marks the end when the page has no rows.
            VideoWatchDetailCommetBean bean = JsonUtils.getParseJsonToBean(data, VideoWatchDetailCommetBean.class);
            List<VideoWatchDetailCommetListBean> list = bean.getList();
            if (refresh2) {
                //数据为0时显示空界面
                if (list.size() == 0) {
                    ll_empty.setVisibility(View.VISIBLE);
                    recycleview.setVisibility(View.GONE);
                } else {
                    introduceAdapter.setNewData(list);
                }
            } else {
                introduceAdapter.addData(bean.getList());
                introduceAdapter.loadMoreComplete();
                if (bean.getList().size() == 0) {
                    introduceAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onClick(View v, int id) {
        // Switches on the clicked view's id; only the instructor page jump uses the bundle.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_comment:
                // Each guarded action repeats the same logged-in test: non-null, non-empty and not
                // the placeholder from initData.
                if (userId != null && !TextUtils.isEmpty(userId) && !userId.equals("空")) {
                    // Resetting both markers makes the next send a plain video comment, even if a
                    // reply was started earlier.
                    posiOne = 9999;
                    isSubComment = false;
                    showEdit("评论视频");
                } else {
                    showToast("请先登录");
                }
                break;
            case R.id.iv_down:
                showToast("开始下载");
                // The service gets whatever URL and thumbnail the last download event provided;
                // before any such event both fields keep their initial values.
                Intent downIntent = new Intent(mContext, VideoDownloadService.class);
                downIntent.putExtra("videoUrl", videoUrl);
                downIntent.putExtra("videoThum", videoThum);
                getActivity().startService(downIntent);

                break;
            case R.id.iv_pay:
                if (userId != null && !TextUtils.isEmpty(userId) && !userId.equals("空")) {
                    showPopwindow();
                } else {
                    showToast("请先登录");
                }
                break;
            case R.id.iv_gif:
                if (userId != null && !TextUtils.isEmpty(userId) && !userId.equals("空")) {
                    // Nothing is built until the gift response has filled the list. A chosen gift
                    // is sent with its id and image path, a count of "1" and a fixed target type
                    // and description.
                    if (liveChargeListBeen!=null){
                        giftLiveWindow = new GiftLiveWindow(getActivity(), liveChargeListBeen);
                        giftLiveWindow.setOnGiftClickListener(new GiftLiveWindow.onGiftClickListener() {
                            @Override
                            public void onGiftClick(TeacherTextLiveTwoGifDataSubBean subBean) {
                                //送礼物
                                protocol.getSendGift(callBackWealth(false, false), userId, videoId,
                                        "Video", subBean.getID(), "1", "点播视频送礼物", subBean.getImagePath());
                            }
                        });
                    }

                } else {
                    showToast("请先登录");
                }

                break;
            case R.id.iv_head:
                // Hands instructorID and popList to the instructor page; instructorID is still
                // empty if the detail response has not arrived.
                bundle.putString("InstructorID", instructorID);
                bundle.putParcelableArrayList("ListSerializablePop", popList);
                UIHelper.jumpToNewTask(mContext, TeacherIndexActivity.class, bundle);

                break;
            case R.id.ll_change_attention:
                if (userId != null && !TextUtils.isEmpty(userId) && !userId.equals("空")) {
                    protocol.getInstructorAttention(callBackWealth(false, false), userId, instructorID, true,
                            "点播视频观看详情页");
                } else {
                    showToast("请先登录");
                }
                break;
            case R.id.tv_send_comment:
                if (userId != null && !TextUtils.isEmpty(userId) && !userId.equals("空")) {
                    String toString = edit_content.getText().toString();
                    if (TextUtils.isEmpty(toString)) {
                        showToast("请输入内容");
                    } else {
                        // The send goes to one of three targets, checked in this order: a
                        // sub-reply from an event, a new video comment when posiOne is 9999, or a
                        // reply to the comment at posiOne. The last one uses that comment's id and
                        // its prepUserId, falling back to its reviewer id when prepUserId is null.
                        if (isSubComment) {
                            protocol.getSendVideosCommentReply(callBackWealth(false, false), userId, videoId, toString, subCommentsId, subPrepUserId);
                            isSubComment = false;
                        } else {
                            if (posiOne == 9999) {//评论
                                protocol.getSendVideosComment(callBackWealth(false, false), userId, videoId, toString);
                            } else {
                                VideoWatchDetailCommetListBean listBean = introduceAdapter.getData().get(posiOne);
                                listBean.getCommentsId();
                                String prepUserId = listBean.getPrepUserId();
                                if (prepUserId == null) {
                                    prepUserId = listBean.getReviewerId();
                                }
                                protocol.getSendVideosCommentReply(callBackWealth(false, false), userId, videoId, toString, listBean.getId(), prepUserId);
                            }
                            // posiOne is reset after either non-sub send, so each list reply needs
                            // a fresh tap. Any of the three sends then clears the input and hides
                            // the keyboard; empty input only shows a toast.
                            posiOne = 9999;
                        }
                        edit_content.setText("");
                        hideSoftInput();

                    }
                } else {
                    showToast("请先登录");
                }

                break;

        }
    }

    /**
     * Sets the hint to show where the text will go, gives the input focus and toggles the soft
     * keyboard. Because it toggles instead of forcing, the result depends on whether the keyboard
     * is already up.
     */
    private void showEdit(String hint) {
        edit_content.setHint(hint);
        edit_content.setFocusable(true);
        edit_content.setFocusableInTouchMode(true);
        edit_content.requestFocus();
        //弹出软键盘
        mImm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Runs on the main thread when a sub-reply is chosen elsewhere. It turns on the sub-reply
     * branch of send and sets posiTwo to the event's position, so the reply response lands on the
     * right comment. Events with isPush false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(VideoWatchDetailCommentSubPushEvent event) {
        if (event.isPush()) {
            isSubComment = true;
            ll_send.setVisibility(View.VISIBLE);
            replyName = event.getReplyName();
            showEdit("回复：" + replyName);
            subCommentsId = event.getSubCommentsId();
            subPrepUserId = event.getSubPrepUserId();
            posiTwo = event.getPos();
        }
    }

    /**
     * Replaces the download source used by the download button, but only when the event's isPush
     * is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(VideoWatchDetailCommentDownUrlEvent event) {
        if (event.isPush()) {
            videoUrl = event.getVideoUrl();
            videoThum = event.getVideoThum();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Mode of the latest comment request: true for a refresh, false for a load-more. The list
     * response and both failure handlers read it to decide how to treat the result.
     */
    boolean refresh2;
    int page = 1;
    /**
     * A refresh goes back to page 1, and a load-more advances the page before requesting it, so
     * page 1 leads to 2, then 3. The failure handlers step back one page, so the next load-more
     * asks again for the page that failed.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        protocol.getVideosCommentList(callBackWealth(false, false), videoId, 10, page);
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    /**
     * Undoes only a failed comment load-more: page drops by one (3 becomes 2, for example) and the
     * adapter shows its retry state. A failed refresh leaves page at 1.
     */
    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        if (reqType == 104 && !refresh2) {
            page--;
            introduceAdapter.loadMoreFail();
        }
    }

    /**
     * Same rollback as onFailCallBack, for comment requests that ended with an exception instead
     * of a failure response.
     */
    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 104 && !refresh2) {
            page--;
            introduceAdapter.loadMoreFail();
        }
    }

    /**
     * Hides the keyboard using the focused view's window. If no view has focus, getCurrentFocus
     * returns null, the resulting exception is caught, and the call does nothing.
     */
    private void hideSoftInput() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Builds a new tip popup on every call: six preset amounts, a free-amount field and a confirm
     * button, all sharing one click listener. The preset layouts go into fields so the listener
     * and the TextWatcher can reset their highlight. num keeps its value from the previous popup
     * until a preset or a typed amount changes it.
     */
    private void showPopwindow() {
        // Anchors the popup to the first child of the activity's content view.
        View parent = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(getActivity(), R.layout.item_teacherartical_popup, null);
        TextView tv_sure = (TextView) popView.findViewById(R.id.tv_sure);

        TextView tv_gold_10 = (TextView) popView.findViewById(R.id.tv_gold_10);
        TextView tv_gold_20 = (TextView) popView.findViewById(R.id.tv_gold_20);
        TextView tv_gold_50 = (TextView) popView.findViewById(R.id.tv_gold_50);
        TextView tv_gold_188 = (TextView) popView.findViewById(R.id.tv_gold_188);
        TextView tv_gold_666 = (TextView) popView.findViewById(R.id.tv_gold_666);
        TextView tv_gold_888 = (TextView) popView.findViewById(R.id.tv_gold_888);
        final EditText edit_money = (EditText) popView.findViewById(R.id.edit_money);
        ll_gold_188 = (LinearLayout) popView.findViewById(R.id.ll_gold_188);
        ll_gold_10 = (LinearLayout) popView.findViewById(R.id.ll_gold_10);
        ll_gold_20 = (LinearLayout) popView.findViewById(R.id.ll_gold_20);
        ll_gold_50 = (LinearLayout) popView.findViewById(R.id.ll_gold_50);
        ll_gold_666 = (LinearLayout) popView.findViewById(R.id.ll_gold_666);
        ll_gold_888 = (LinearLayout) popView.findViewById(R.id.ll_gold_888);
        TextView tv_mine_money = (TextView) popView.findViewById(R.id.tv_mine_money);
        tv_mine_money.setText("我的金币：" + SharedPreUtil.getUSER_GOLD());

        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;


        // Full width and content height. Focusable and outside-touchable, together with the
        // background set at the end, so a tap outside or back closes it.
        PopupWindow popWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.take_photo_anim);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Each preset case highlights its own layout and text, returns the other five
                    // to normal styling and then sets num.
                    case R.id.ll_gold_10:
                        ll_gold_10.setBackgroundResource(R.drawable.border_yello_bg_pressed);
                        ll_gold_20.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_50.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_188.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_666.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_888.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        tv_gold_10.setTextColor(getResources().getColor(R.color.white));
                        tv_gold_20.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_50.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_188.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_666.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_888.setTextColor(getResources().getColor(R.color.colorPrimary));
                        // Clearing the input fires the TextWatcher. Its empty-text branch resets
                        // num to 0, so the preset amount set next is the one that stays.
                        edit_money.setText("");
                        num = 10;
                        break;
                    case R.id.ll_gold_20:
                        ll_gold_20.setBackgroundResource(R.drawable.border_yello_bg_pressed);
                        ll_gold_10.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_50.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_188.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_666.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_888.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        tv_gold_20.setTextColor(getResources().getColor(R.color.white));
                        tv_gold_10.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_50.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_188.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_666.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_888.setTextColor(getResources().getColor(R.color.colorPrimary));
                        edit_money.setText("");
                        num = 20;
                        break;
                    case R.id.ll_gold_50:
                        ll_gold_50.setBackgroundResource(R.drawable.border_yello_bg_pressed);
                        ll_gold_10.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_20.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_188.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_666.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_888.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        tv_gold_50.setTextColor(getResources().getColor(R.color.white));
                        tv_gold_10.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_20.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_188.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_666.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_888.setTextColor(getResources().getColor(R.color.colorPrimary));
                        edit_money.setText("");
                        num = 50;
                        break;
                    case R.id.ll_gold_188:
                        ll_gold_188.setBackgroundResource(R.drawable.border_yello_bg_pressed);
                        ll_gold_10.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_20.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_50.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_666.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_888.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        tv_gold_188.setTextColor(getResources().getColor(R.color.white));
                        tv_gold_10.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_20.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_50.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_666.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_888.setTextColor(getResources().getColor(R.color.colorPrimary));
                        edit_money.setText("");
                        num = 188;
                        break;
                    case R.id.ll_gold_666:
                        ll_gold_666.setBackgroundResource(R.drawable.border_yello_bg_pressed);
                        ll_gold_10.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_20.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_50.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_188.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_888.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        tv_gold_666.setTextColor(getResources().getColor(R.color.white));
                        tv_gold_10.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_20.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_50.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_188.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_888.setTextColor(getResources().getColor(R.color.colorPrimary));
                        edit_money.setText("");
                        num = 666;
                        break;
                    case R.id.ll_gold_888:
                        ll_gold_888.setBackgroundResource(R.drawable.border_yello_bg_pressed);
                        ll_gold_10.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_20.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_50.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_188.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        ll_gold_666.setBackgroundResource(R.drawable.border_yello_bg_normal);
                        tv_gold_888.setTextColor(getResources().getColor(R.color.white));
                        tv_gold_10.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_20.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_50.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_188.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_gold_666.setTextColor(getResources().getColor(R.color.colorPrimary));
                        edit_money.setText("");
                        num = 888;
                        break;

                    // Reads the balance fresh from storage, which must parse as a number for
                    // Double.valueOf. With a balance of 50, num 188 shows the not-enough toast,
                    // while num 20 sends the tip request and closes the popup.
                    case R.id.tv_sure:
                        mineMoney = Double.valueOf(SharedPreUtil.getUSER_GOLD());
                        if (num == 0) {
                            showToast("请选择金额");
                        } else if (num > mineMoney) {
                            showToast("哎呀，金币不够呢");
                        } else {
                            protocol.getBalaceNews(callBackWealth(false, false), userId, num + "", videoId, "10");
                            popWindow.dismiss();
                        }
                        break;
                }
            }
        };
        ll_gold_188.setOnClickListener(listener);
        tv_sure.setOnClickListener(listener);
        ll_gold_10.setOnClickListener(listener);
        ll_gold_20.setOnClickListener(listener);
        ll_gold_50.setOnClickListener(listener);
        ll_gold_666.setOnClickListener(listener);
        ll_gold_888.setOnClickListener(listener);


        TextWatcher watch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //解决首位输入是小数点的问题
                if (s.toString().trim().substring(0).equals(".")) {
                    // A lone "." becomes "0." with the cursor at the end; setText runs this
                    // watcher again for the new text.
                    String s2 = "0" + s.toString();
                    edit_money.setText(s2);
                    edit_money.setSelection(s2.length());
                }

                //保留两位小数点后
                if (s.toString().contains(".")) {
                    // Keeps at most two digits after the point. For "1.234" the point is at index
                    // 1 and the length is 5, so 5 - 1 - 1 = 3 > 2 and the text is cut to "1.23".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        String s1 = s.toString().substring(0, s.toString().indexOf(".") + 3);
                        edit_money.setText(s1);
                        edit_money.setSelection(s1.length());
                    }
                }

                //解决首位是0的问题
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading 0 followed by anything except a point is cut back to "0", so "05"
                    // becomes "0". The nested watcher run for "0" sets num to 0.0, and this run
                    // returns before reading the text again.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edit_money.setText(s.subSequence(0, 1));
                        edit_money.setSelection(1);
                        return;
                    }
                }

                // The text is read again after the fixes above. Any non-empty amount clears the
                // preset highlight and becomes num. Clearing the field resets num to 0.
                String mmm = edit_money.getText().toString();
                if (TextUtils.isEmpty(mmm)) {
                    num = 0;

                } else {
                    ll_gold_10.setBackgroundResource(R.drawable.border_yello_bg_normal);
                    ll_gold_20.setBackgroundResource(R.drawable.border_yello_bg_normal);
                    ll_gold_50.setBackgroundResource(R.drawable.border_yello_bg_normal);
                    ll_gold_188.setBackgroundResource(R.drawable.border_yello_bg_normal);
                    ll_gold_666.setBackgroundResource(R.drawable.border_yello_bg_normal);
                    ll_gold_888.setBackgroundResource(R.drawable.border_yello_bg_normal);
                    tv_gold_10.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_gold_20.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_gold_50.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_gold_188.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_gold_666.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_gold_888.setTextColor(getResources().getColor(R.color.colorPrimary));
                    // The text has already passed the fixes above, so it has at most two decimals;
                    // "12.5" gives num 12.5.
                    num = Double.valueOf(mmm);

                }

            }
        };
        edit_money.addTextChangedListener(watch);

        // Sets a translucent background before showing the popup at the bottom, centred
        // horizontally, with no offset.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//设置layout在PopupWindow中显示的位置
    }

    /**
     * Shows the login prompt when userId fails the same logged-in test that onClick uses; a
     * logged-in user gets no feedback.
     */
    private void noLogin() {
        if (userId != null && !TextUtils.isEmpty(userId) && !userId.equals("空")) {

        } else {
            showToast("请先登录");
        }
    }
}
