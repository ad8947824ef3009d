/*
 * Shows one article with its author, body, like count, reward count and a paged comment list, and
 * handles follow, like, reward, comment, reply and share actions on it. initView sends the article
 * request (type 47) and the first comment page (type 50). Every server answer comes back through
 * onSuccessCallBack, which picks a branch by the numeric request type and updates the views and
 * counters. The fields posi, posiTwo and isSubComment decide where the next sent comment goes and
 * which row receives the returned reply. The handler receives image URLs, which it stores in a
 * greenDAO table, and image taps, which open the photo viewer; onDestroy empties that table.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.MovementMethod;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.EntityManager;
import com.lornerix.wealth.gdbase.StringBean;
import com.lornerix.wealth.greendao.gen.StringBeanDao;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.TeacherArticalDetailBean;
import com.lornerix.wealth.model.bean.TeacherArticalDetailCommentBackBean;
import com.lornerix.wealth.model.bean.TeacherArticalDetailCommentBackSubBean;
import com.lornerix.wealth.model.bean.TeacherArticalDetailCommetBean;
import com.lornerix.wealth.model.bean.TeacherArticalDetailCommetListBean;
import com.lornerix.wealth.model.bean.TeacherArticalDetailCommetListSubBean;
import com.lornerix.wealth.model.event.TeacherArticalDetailCommentSubPushEvent;
import com.lornerix.wealth.ui.adapter.TeacherArticalDeticalCommentRecycleAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.ListImgsSerializable;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.GiveRewardPopupWindow;
import com.lornerix.wealth.view.ShareHelper;
import com.lornerix.wealth.view.htmlspanner.HtmlSpanner;
import com.lornerix.wealth.view.htmlspanner.LinkMovementMethodExt;
import com.lornerix.wealth.view.htmlspanner.MyImageSpan;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing RequestLoadMoreListener lets the comment adapter call onLoadMoreRequested when the
 * list is scrolled to its end; initData registers this activity for that.
 */
public class TeacherArticalDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "ActiveCenterActivity";
    ImageButton btn_back;
    CircleImageView iv_head;
    private Context context;
    private CommonProtocol protocol;
    private String userId;
    /**
     * Set from the launching bundle in initView; it identifies the article in every article,
     * comment, like and reward request.
     */
    private String contentId = "";
    private TeacherArticalDeticalCommentRecycleAdapter adapter;
    RecyclerView recycleview;
    LinearLayout ll_empty;
    /**
     * Row index of the comment being replied to. 9999 means the next send is a top-level comment
     * on the article. A row tap sets it to that row, and sending a row reply resets it to 9999.
     */
    private int posi = 9999;
    /**
     * Row index that a reply response (type 49) is appended to. It is set by a row tap or by the
     * sub-comment event, and reset to 8888 once the reply is attached.
     */
    private int posiTwo = 8888;
    private TeacherArticalDetailBean articalDetail;
    TextView tv_title;
    TextView tv_time;
    TextView tv_name;
    TextView tv_content;
    TextView tv_dianzan_num;
    /**
     * Like count seeded from the article and moved by one on each like or unlike response; for
     * example 5 becomes 6 on "1" and returns to 5 on "0".
     */
    private int pointCount;
    private HtmlSpanner htmlSpanner;
    private MovementMethod linkMovement;
    private List<String> imglist;
    private List<String> stringList = new ArrayList<>();
    TextView tv_introduce;
    ImageView iv_reward;
    TextView tv_reward_num;
    LinearLayout ll_change_attention;
    TextView tv_change_attention;
    ImageView iv_select;
    LinearLayout ll_content;
    EditText edit_content;
    private InputMethodManager mImm;
    /**
     * Records whether the latest comment-page request was a refresh of page 1 (true) or a
     * load-more (false). The type 50 branch uses it to choose between replacing and appending, and
     * the failure callbacks use it to roll back the page number.
     */
    boolean refresh2;
    TextView tv_send_comment;
    LinearLayout ll_send;
    ImageView iv_replyartical;
    ImageView iv_dianzan;

    /**
     * Reward amount last chosen, either from a preset or from typed text. On a successful reward
     * it is subtracted from mineMoney to update the locally stored gold.
     */
    private double num = 0;
    ImageView iv_share;
    private UMShareListener umShareListener;
    /**
     * Set by the sub-comment event so that the next send goes out as a reply carrying
     * subCommentsId and subPrepUserId. It is checked before posi and cleared once that reply is
     * sent.
     */
    private boolean isSubComment = false;
    private String subPrepUserId;
    private String subCommentsId;
    /**
     * Author id taken from the article response; used for the follow request, the author page jump
     * and the share call.
     */
    private String instructorID = "";
    /**
     * Gold balance read from SharedPreUtil when a reward is confirmed. Example: a balance of 100
     * and a reward of 20 are saved as "80.0" after success.
     */
    private double mineMoney;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_teacher_artical_detail;
    }

    @Override
    public void initView() {
        // Registers for TeacherArticalDetailCommentSubPushEvent. It is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
        context = this;
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        imglist = new ArrayList<>();
        // The screen width and the handler are passed to HtmlSpanner. The handler's what-1 branch
        // expects an image URL string in msg.obj.
        htmlSpanner = new HtmlSpanner(this, dm.widthPixels, handler);
        // Built with the same handler; the handler's what-2 branch expects a MyImageSpan in
        // msg.obj.
        linkMovement = LinkMovementMethodExt.getInstance(handler, ImageSpan.class);
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();

        // mBundle holds the extras this activity was launched with; "contentId" must be present
        // for the article requests to be meaningful.
        contentId = mBundle.getString("contentId");
        // With no stored user id, neither the article nor the comments are requested and only a
        // toast is shown. Otherwise the article answers as type 47 and getCaseRecord(true) loads
        // comment page 1 as type 50.
        if (userId != null) {
            protocol.getArticleDetail(callBackWealth(false, false), userId, contentId);
            getCaseRecord(true);//第一次进入刷新
        } else {
            showToast("userID为空，请重新登录");
        }

        btn_back = (ImageButton) findView(R.id.btn_back);
        iv_head = (CircleImageView) findView(R.id.iv_head);
        iv_replyartical = (ImageView) findView(R.id.iv_replyartical);
        iv_dianzan = (ImageView) findView(R.id.iv_dianzan);
        iv_select = (ImageView) findView(R.id.iv_select);
        iv_share = (ImageView) findView(R.id.iv_share);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);
        ll_send = (LinearLayout) findView(R.id.ll_send);
        ll_content = (LinearLayout) findView(R.id.ll_content);
        edit_content = (EditText) findView(R.id.edit_content);
        ll_change_attention = (LinearLayout) findView(R.id.ll_change_attention);
        tv_reward_num = (TextView) findView(R.id.tv_reward_num);
        tv_dianzan_num = (TextView) findView(R.id.tv_dianzan_num);
        tv_title = (TextView) findView(R.id.tv_title);
        tv_more = (TextView) findView(R.id.tv_more);
        tv_change_attention = (TextView) findView(R.id.tv_change_attention);
        tv_time = (TextView) findView(R.id.tv_time);
        tv_name = (TextView) findView(R.id.tv_name);
        tv_send_comment = (TextView) findView(R.id.tv_send_comment);
        tv_content = (TextView) findView(R.id.tv_content);
        tv_introduce = (TextView) findView(R.id.tv_introduce);
        recycleview = (RecyclerView) findView(R.id.recycleview);
        iv_reward = (ImageView) findView(R.id.iv_reward);

        // Share callbacks. Only a successful share does anything: it reports the share to the
        // server with type "1" and the article's typeId and share link. articalDetail is non-null
        // here because the iv_share click returns early until the article has loaded.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showToast("share suceess");
                protocol.getQDAppShare(callBackWealth(false, false), "1", articalDetail.getTypeId(), articalDetail.getShareLink());
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        };
    }

    @Override
    public void initListener() {
        // Every clickable view below is routed to onClick(View), which switches on the view id.
        btn_back.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        iv_reward.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        ll_change_attention.setOnClickListener(this);
        ll_content.setOnClickListener(this);
        iv_dianzan.setOnClickListener(this);
        iv_replyartical.setOnClickListener(this);
        tv_send_comment.setOnClickListener(this);
        iv_head.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // The adapter starts with no data; the first type 50 response fills it through setNewData.
        adapter = new TeacherArticalDeticalCommentRecycleAdapter(null, this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        // With load-more enabled and this activity as listener, reaching the list end triggers
        // onLoadMoreRequested, which fetches the next page.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycleview);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both indexes take the tapped row, so a following send replies to this comment
                // and the type 49 response is appended to this same row.
                posi = position;
                posiTwo = position;
                switch (view.getId()) {
                    case R.id.rv_comment:

                        ll_send.setVisibility(View.VISIBLE);
                        // The reviewer's display name from the tapped row is kept in replyName and
                        // shown in the input hint.
                        replyName = TeacherArticalDetailActivity.this.adapter.getData().get(posi).getReviewerPetName();
                        showEdit("回复：" + replyName);

                        break;
                }
            }
        });
    }

    /**
     * This sets the hint and focus on the comment box, then shows the keyboard.
     */
    private void showEdit(String hint) {
        //弹出软件盘
        edit_content.setHint(hint);
        edit_content.setFocusable(true);
        edit_content.setFocusableInTouchMode(true);
        edit_content.requestFocus();
        // The keyboard is shown for the comment box, and stays shown if it is already open.
        mImm.showSoftInput(edit_content, 0);
    }

    /**
     * This two-argument click overload does nothing; all clicks are handled in onClick(View).
     */
    @Override
    public void onClick(View v, int id) {
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 47) {
            // Loading the article immediately fires a browse-volume request; this method has no
            // branch for its response.
            protocol.getArticleBrowseVolume(callBackWealth(false, false), contentId);
            articalDetail = JsonUtils.getParseJsonToBean(data, TeacherArticalDetailBean.class);
            tv_title.setText(articalDetail.getTitle());
            tv_time.setText(articalDetail.getCreateTime());
            tv_name.setText(articalDetail.getAuthor());
            tv_introduce.setText(articalDetail.getRemark());
            pointCount = articalDetail.getPointCount();
            tv_dianzan_num.setText("" + pointCount);
            Glide.with(context).load(articalDetail.getAuthorPic()).into(iv_head);
            String isAttention = articalDetail.getIsAttention();
            instructorID = articalDetail.getAuthorId();
            // Only the exact string "1" shows the followed styling; null or any other value shows
            // the follow button.
            if (isAttention != null && isAttention.equals("1")) {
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
            // reward seeds the counter that the type 51 branch increments.
            reward = articalDetail.getRewardCount();
            tv_reward_num.setText("已有" + reward + "人打赏");

            // The HTML body is turned into a Spannable on a worker thread, and the result is set
            // on the UI thread because TextView may only be touched there. The movement method is
            // attached afterward so taps on the spans are delivered.
            final String html = articalDetail.getMsg();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Spannable spannable = htmlSpanner.fromHtml(html);
                    TeacherArticalDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_content.setText(spannable);
                            tv_content.setMovementMethod(linkMovement);
                        }
                    });
                }
            }).start();

        } else if (reqType == 48) {
            TeacherArticalDetailCommentBackBean bean = JsonUtils.getParseJsonToBean(data, TeacherArticalDetailCommentBackBean.class);
            // The server signals success with msg "1"; anything else is reported as a failed
            // comment.
            if (bean.getMsg().equals("1")) {
                showToast("评论成功");
                TeacherArticalDetailCommetListBean item = bean.getItem();
                // An empty adapter may come from an empty first page, which hid the list and
                // showed ll_empty. In that case the list is made visible again and given a
                // one-item list; otherwise the new comment is inserted at position 0, the top.
                if (adapter.getData().size() == 0) {
                    List<TeacherArticalDetailCommetListBean> list = new ArrayList<>();
                    list.add(item);
                    recycleview.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    adapter.setNewData(list);
                } else {
                    adapter.addData(0, item);
                }
            } else {
                showToast("评论失败");
            }

        } else if (reqType == 49) {
            TeacherArticalDetailCommentBackSubBean bean = JsonUtils.getParseJsonToBean(data, TeacherArticalDetailCommentBackSubBean.class);
            // On success the returned reply is appended to the sub-list of row posiTwo. A null
            // sub-list is created and attached first. The whole list is then redrawn, and posiTwo
            // goes back to 8888.
            if (bean.getMsg().equals("1")) {
                showToast("评论成功");
                List<TeacherArticalDetailCommetListSubBean> list = adapter.getData().get(posiTwo).getList();
                if (list == null) {
                    list = new ArrayList<>();
                    adapter.getData().get(posiTwo).setList(list);
                }
                list.add(bean.getItem());
                adapter.notifyDataSetChanged();//刷新
                posiTwo = 8888;
            } else {
                showToast("评论失败");
            }

        } else if (reqType == 29) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            // The follow request toggles: "1" means now followed, "0" means unfollowed, "3" means
            // the user tried to follow themself, and anything else is a failure.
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
        } else if (reqType == 51) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            // "1" is success: the stored gold becomes mineMoney minus num and the reward counter
            // goes up by one. "0" means the balance is too low and "2" means the reward was
            // rejected. Other values show a generic failure.
            if (msg.equals("1")) {
                showToast("打赏成功");
                SharedPreUtil.saveUSER_GOLD(String.valueOf(mineMoney - num));
                reward++;
                tv_reward_num.setText("已有" + reward + "人打赏");
            } else if (msg.equals("0")) {
                showToast("余额不足");
            } else if (msg.equals("2")) {
                showToast("非法打赏");
            } else {
                showToast("打赏失败");
            }

        } else if (reqType == 53) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            // The like request toggles. "1" adds one and colours the count; "0" subtracts one,
            // restores the count colour and resets the icon. "3" means not logged in, and any
            // other value means the user tried to like their own article.
            if (msg.equals("1")) {
                showToast("点赞成功");
                pointCount = pointCount + 1;
                tv_dianzan_num.setText("" + pointCount);
                tv_dianzan_num.setTextColor(getResources().getColor(R.color.color_ffae00));
            } else if (msg.equals("0")) {
                showToast("取消点赞");
                pointCount = pointCount - 1;
                tv_dianzan_num.setText("" + pointCount);
                tv_dianzan_num.setTextColor(getResources().getColor(R.color.color_101010));
                iv_dianzan.setBackgroundResource(R.mipmap.ic_teacher_disagree2);
            } else if (msg.equals("3")) {
                showToast("没登录");
            } else {
                showToast("为自己不能点赞自己");
            }

        } else if (reqType == 50) {
            TeacherArticalDetailCommetBean bean = JsonUtils.getParseJsonToBean(data, TeacherArticalDetailCommetBean.class);
            List<TeacherArticalDetailCommetListBean> list = bean.getList();
            // On a refresh, an empty page shows the empty view and hides the list, and a non-empty
            // page replaces the data. On load-more, the page is appended and load-more is
            // completed; an empty page also calls loadMoreEnd so no further pages are requested.
            if (refresh2) {
                if (list.size() == 0) {
                    ll_empty.setVisibility(View.VISIBLE);
                    recycleview.setVisibility(View.GONE);
                } else {
                    adapter.setNewData(list);
                }
            } else {
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();
                if (bean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share SDK results come back through activity results, so they are forwarded to
        // UMShareAPI for the share listener to fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Current comment page, starting at 1. getCaseRecord increments it before a load-more request,
     * and the failure callbacks decrement it so a retry asks for the same page again.
     */
    int page = 1;
    /**
     * Number of rewards shown in tv_reward_num; seeded from the article and incremented on each
     * successful reward.
     */
    private int reward;
    TextView tv_more;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_head:
                Bundle bundle = new Bundle();
                // Opens the author's page using the id taken from the article response; it stays
                // "" if the article has not loaded yet.
                bundle.putString("InstructorID", instructorID);
                bundle.putInt("caozuoPage", 0);
                UIHelper.jumpTo(context, TeacherIndexActivity.class, bundle);
                break;
            case R.id.ll_content:
                //点击空白处收起
                dismissSoftInput();
                break;
            case R.id.ll_change_attention:
                // A null or empty id, or the literal string "空", counts as not logged in; the same
                // check guards reward, send and like.
                if (userId == null || TextUtils.isEmpty(userId) || userId.equals("空")) {
                    showToast("请先登录");
                } else {
                    // Sends the follow toggle; the type 29 branch updates the button from the
                    // reply.
                    protocol.getInstructorAttention(callBackWealth(false, false), userId, instructorID,true,"讲师文章详情页");
                }
                break;
            case R.id.iv_reward:
                if (userId == null || TextUtils.isEmpty(userId) || userId.equals("空")) {
                    showToast("请先登录");
                } else {
                    GiveRewardPopupWindow giveRewardPopupWindow = new GiveRewardPopupWindow(this);
                    // When the amount is confirmed, it is parsed into num and the stored gold is
                    // read into mineMoney before the reward request goes out. The type 51 branch
                    // depends on both values for its local balance update.
                    giveRewardPopupWindow.setOnSureClickListener(new GiveRewardPopupWindow.onSureClickListener() {
                        @Override
                        public void onSureClick(String num) {
                            TeacherArticalDetailActivity.this.num = Double.valueOf(num);
                            mineMoney = Double.valueOf(SharedPreUtil.getUSER_GOLD());
                            protocol.getBalace(callBackWealth(false, false), userId, "" + num, contentId);
                        }
                    });
                }
                break;
            case R.id.iv_replyartical://评论文章
                // Resets the target to the article itself. isSubComment, if left set by an earlier
                // event, still takes precedence at send time.
                posi = 9999;
                showEdit("评论文章");
                break;
            case R.id.tv_send_comment:
                if (userId == null || TextUtils.isEmpty(userId) || userId.equals("空")) {
                    showToast("请先登录");
                } else {
                    // Blank input stops here with a prompt, before any request is sent or any
                    // target state is cleared.
                    String toString = edit_content.getText().toString();
                    if (TextUtils.isEmpty(toString)) {
                        showToast("请输入内容");
                        return;
                    }
                    // Routing order: a pending sub-comment reply goes first, then a plain article
                    // comment when posi is 9999, and otherwise a reply to row posi.
                    if (isSubComment) {
                        protocol.getSendCommentReplyArtical(callBackWealth(false, false), userId, contentId, toString, subCommentsId, subPrepUserId);
                        isSubComment = false;
                    } else if (posi == 9999) {
                        protocol.getSendComment(callBackWealth(false, false), userId, contentId, toString);
                    } else {
                        // A row reply targets the comment's id and the row's prepUserId. When that
                        // is null, the comment's reviewer id is used instead.
                        TeacherArticalDetailCommetListBean bean = adapter.getData().get(posi);
                        String bufferId = bean.getCommentsId();//二级的id
                        String prepUserId = bean.getPrepUserId();
                        if (prepUserId == null) {
                            prepUserId = bean.getReviewerId();
                        }
                        protocol.getSendCommentReplyArtical(callBackWealth(false, false), userId, contentId, toString, bean.getId(), prepUserId);
                        posi = 9999;
                    }
                    // After sending, the input is emptied and the keyboard is hidden. The server
                    // response then adds the item to the list.
                    ll_send.setVisibility(View.VISIBLE);
                    edit_content.setText("");
                    dismissSoftInput();

                }
                break;
            case R.id.iv_dianzan:
                if (userId == null || TextUtils.isEmpty(userId) || userId.equals("空")) {
                    showToast("请先登录");
                } else {
                    // Sends the like toggle; the type 53 branch adjusts the count from the reply.
                    protocol.getPoint(callBackWealth(false, false), userId, contentId);
                }
                break;
            case R.id.iv_share:
                // The link, title and description all come from the loaded article, so sharing
                // before it arrives does nothing.
                if (articalDetail == null) {
                    break;
                }
                // The thumbnail is an app resource. ShareHelper also receives the article HTML,
                // both ids, a type label and the listener that reports successful shares.
                UMImage image = new UMImage(this, R.mipmap.login_logo);
                UMWeb web = new UMWeb(articalDetail.getShareLink());
                web.setTitle(articalDetail.getTitle());
                web.setThumb(image);  //缩略图
                web.setDescription(articalDetail.getRemark());
                ShareHelper.showShare(this, web, articalDetail.getMsg(), contentId, instructorID, "文章", umShareListener);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed load-more (type 50 with refresh2 false) rolls back the page and marks
        // load-more failed. Example: requesting page 3 fails, page returns to 2, and the next
        // load-more asks for 3 again.
        if (reqType == 50 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Same rollback as onFailCallBack, applied to request errors rather than failure replies.
        if (reqType == 50 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Sets page and refresh2 before the request so the type 50 branch knows whether to replace or
     * append. A refresh starts at page 1; a load-more moves one page on. Pages hold 10 comments.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        protocol.getArticleCommentList(callBackWealth(false, false), contentId, 10, page);
    }

    /**
     * Runs on the main thread because it changes views. It arms a reply to a sub-comment: the next
     * send uses the event's comment and user ids, and the type 49 result is attached to row
     * event.getPos().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(TeacherArticalDetailCommentSubPushEvent event) {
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
     * Builds a bottom reward picker with six preset amounts (10, 20, 50, 188, 666, 888) and a
     * free-entry field. All of them write into num, and the confirm button checks num against the
     * stored gold before sending the reward request.
     */
    private void showPopwindow() {

        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(this, R.layout.item_teacherartical_popup, null);
        TextView tv_sure = (TextView) popView.findViewById(R.id.tv_sure);
        TextView tv_gold_10 = (TextView) popView.findViewById(R.id.tv_gold_10);
        TextView tv_gold_20 = (TextView) popView.findViewById(R.id.tv_gold_20);
        TextView tv_gold_50 = (TextView) popView.findViewById(R.id.tv_gold_50);
        TextView tv_gold_188 = (TextView) popView.findViewById(R.id.tv_gold_188);
        TextView tv_gold_666 = (TextView) popView.findViewById(R.id.tv_gold_666);
        TextView tv_gold_888 = (TextView) popView.findViewById(R.id.tv_gold_888);
        TextView tv_mine_money = (TextView) popView.findViewById(R.id.tv_mine_money);
        EditText edit_money = (EditText) popView.findViewById(R.id.edit_money);

        LinearLayout ll_gold_188 = (LinearLayout) popView.findViewById(R.id.ll_gold_188);
        LinearLayout ll_gold_10 = (LinearLayout) popView.findViewById(R.id.ll_gold_10);
        LinearLayout ll_gold_20 = (LinearLayout) popView.findViewById(R.id.ll_gold_20);
        LinearLayout ll_gold_50 = (LinearLayout) popView.findViewById(R.id.ll_gold_50);
        LinearLayout ll_gold_666 = (LinearLayout) popView.findViewById(R.id.ll_gold_666);
        LinearLayout ll_gold_888 = (LinearLayout) popView.findViewById(R.id.ll_gold_888);

        tv_mine_money.setText("我的金币：" + SharedPreUtil.getUSER_GOLD());
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // The popup spans the full width. Being focusable and outside-touchable, together with the
        // background set below, lets a tap outside it dismiss it.
        final PopupWindow popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.take_photo_anim);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The balance is re-read at confirm time. A num of 0 means nothing was picked,
                    // and a num above the balance is refused; for example, picking 188 with 100
                    // gold only shows a toast. Otherwise the request is sent and the popup closes.
                    case R.id.tv_sure:
                        mineMoney = Double.valueOf(SharedPreUtil.getUSER_GOLD());
                        if (num == 0) {
                            showToast("请选择金额");
                        } else if (num > mineMoney) {
                            showToast("哎呀，金币不够呢");
                        } else {
                            protocol.getBalace(callBackWealth(false, false), userId, "" + num, contentId);
                            popWindow.dismiss();
                        }
                        break;
                    // Each preset highlights itself, resets the other five, clears the typed
                    // amount and then sets num. Clearing the field runs the watcher with empty
                    // text, and that run leaves num unchanged.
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
                edit_money.getText().toString();
                //判断小数点后只能输入两位
                if (s.toString().trim().substring(0).equals(".")) {
                    String withZero = "0" + s.toString();
                    edit_money.setText(withZero);
                    edit_money.setSelection(withZero.length());
                }
                // More than two digits after the dot are cut off. Example: "1.234" has its dot at
                // index 1, 5 - 1 - 1 = 3 > 2, so the text becomes substring(0, 4) = "1.23".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        String truncated = s.toString().substring(0, s.toString().indexOf(".") + 3);
                        edit_money.setText(truncated);
                        edit_money.setSelection(truncated.length());
                    }
                }
                //2.第一个数字输入0.这样的话则默认变回粘贴进来的文字
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1
                        && !s.toString().substring(1, 2).equals(".")) {
                    edit_money.setText(s.subSequence(0, 1));
                    edit_money.setSelection(1);
                } else {
                    // Any non-empty typed amount clears all preset highlights and becomes num.
                    // Example: "0." parses to 0.0, which the confirm button treats as no amount
                    // chosen.
                    String mmm = edit_money.getText().toString();
                    if (!TextUtils.isEmpty(mmm)) {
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

                        num = Double.valueOf(mmm);
                    }
                }
            }
        };
        edit_money.addTextChangedListener(watch);

        // Semi-transparent black background; a non-null background also lets outside touches
        // dismiss the window on older platform versions.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popWindow.setBackgroundDrawable(dw);

        // Anchored to the first child of the content view, at the bottom, centred horizontally.
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Hides the keyboard in two ways. It first sets the window's soft-input mode to always-hidden
     * with resize, pauses 100 ms on the calling thread, then asks the input method manager to hide
     * it for the comment box's window.
     */
    public void dismissSoftInput() {
        //关闭软件盘
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (mImm != null) {
            mImm.hideSoftInputFromWindow(edit_content.getWindowToken(), 0);
            mImm.hideSoftInputFromWindow(edit_content.getWindowToken(), 0);
        }
    }

    /**
     * Main-thread handler. what 1 carries an image URL string that is stored as a new row, and
     * what 2 carries a tapped MyImageSpan that opens the photo viewer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String url = (String) msg.obj;
                    Log.e("jj", "url>>" + url);
                    StringBeanDao stringBeanDao = EntityManager.getInstance().getStringBeanDao();

                    // A null id lets greenDAO treat the row as new, so repeated URLs become
                    // separate rows.
                    StringBean bean = new StringBean(null, url);
                    stringBeanDao.save(bean);
                    break;
                case 2:
                    MyImageSpan span = (MyImageSpan) msg.obj;
                    String spanUrl = span.getUrl();
                    // The position sent to the viewer is the tapped URL's index in the list built
                    // from the table.
                    int index = 0;
                    for (String item : stringList) {
                        if (spanUrl.equals(item)) {
                            index++;
                        }
                    }
                    // The viewer's list is every stored URL in query order. A tapped URL missing
                    // from the table gives indexOf -1, clamped to 0. Example: table [a, b, c] with
                    // b tapped gives position 1.
                    List<StringBean> beanList = EntityManager.getInstance().getStringBeanDao().queryBuilder().list();
                    List<String> list = new ArrayList<>();
                    for (StringBean stringBean : beanList) {
                        list.add(stringBean.getImgUrl());
                    }
                    index = Math.max(0, list.indexOf(spanUrl));
                    Bundle bundle = new Bundle();
                    ListImgsSerializable listImgsSerializable = new ListImgsSerializable();
                    listImgsSerializable.setStringList(list);
                    bundle.putSerializable("ListImgsSerializable", listImgsSerializable);//传值
                    bundle.putInt("position", index);
                    UIHelper.jumpTo(context, BigPhotoViewActivity.class, bundle);
                    break;
            }
        }
    };


    /**
     * Fetches a drawable from the source URL on the calling thread and sizes it to its intrinsic
     * width and height. Any exception, including a bad URL or a failed download, returns null.
     */
    Html.ImageGetter imgGetter = new Html.ImageGetter() {
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            try {
                URL url = new URL(source);
                drawable = Drawable.createFromStream(url.openStream(), ""); // 获取网路图片
            } catch (Exception e) {
                return null;
            }
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            return drawable;
        }
    };
    /**
     * Name shown in the reply hint; set from a tapped row or from the sub-comment event.
     */
    private String replyName = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The URL table is global to the app, so it is emptied here and the next article's viewer
        // list starts without this article's images.
        StringBeanDao stringBeanDao = EntityManager.getInstance().getStringBeanDao();
        stringBeanDao.deleteAll();
        umShareListener = null;
        // Pairs with the register call in initView, so events stop reaching this destroyed
        // activity.
        EventBus.getDefault().unregister(this);

    }
}
