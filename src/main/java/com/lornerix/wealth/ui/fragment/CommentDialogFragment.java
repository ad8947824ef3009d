/*
 * Shows one comment in a full-height dialog, with its replies listed below, and lets the user
 * like, reply to or report either the comment or a single reply. onCreateView reads the
 * ArticleComment that newInstant stored. initView then builds the adapter and the row tap
 * handling, and initData fills the header and asks for the first page of replies. A commentType of
 * "question" selects one family of protocol requests, and any other value selects the other.
 * onSuccessCallBack branches on the request type to fill the list, add posted replies and show
 * messages. Likes are flipped on screen before the request is sent, and onDismiss posts the final
 * counts on EventBus.
 */
package com.lornerix.wealth.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseDialogFragment;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.ArticleComment;
import com.lornerix.wealth.model.bean.ArticleCommentSecondary;
import com.lornerix.wealth.model.bean.ArticleCommentSecondaryBean;
import com.lornerix.wealth.model.bean.CommentSecondReturnBean;
import com.lornerix.wealth.model.bean.CommentSecondary;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.QuestionCommentSecondReturnBean;
import com.lornerix.wealth.model.bean.QuestionSecondComment;
import com.lornerix.wealth.model.bean.QuestionSecondCommentBean;
import com.lornerix.wealth.model.bean.ReportPost;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.event.SecondCommentDismissEvent;
import com.lornerix.wealth.ui.activity.GeniusInfoActivity;
import com.lornerix.wealth.ui.activity.TeacherLiveReportActivity;
import com.lornerix.wealth.ui.adapter.CommentReplyAdapter;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.utils.WindowUtil;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.dialog.GameCommentDialog;
import com.lornerix.wealth.view.dialog.SelectCategoryDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论详情及其回复列表的弹窗
 */
public class CommentDialogFragment extends BaseDialogFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 顶部 条数、
     **/
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.title_right)
    TextView titleRight;
    //内容详情
    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_lv)
    ImageView tvLv;
    @Bind(R.id.tv_role_genius)
    TextView tvRoleGenius;
    @Bind(R.id.tv_role)
    TextView tvRole;
    @Bind(R.id.tv_time)
    TextView tvTime;

    @Bind(R.id.tv_content)
    TextView tvContent;

    @Bind(R.id.tv_reply)
    TextView tvReply;
    @Bind(R.id.tv_praise)
    TextView tvPraise;
    @Bind(R.id.rl_comment_two)
    RelativeLayout rlCommentTwo;
    @Bind(R.id.tv_comment_num)
    TextView tvCommentNum;

    /**
     * 评论列表
     **/
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.back_bar)
    TextView backBar;

    @Bind(R.id.edt_comment)
    TextView edtComment;


    //==========变量定义=========
    private CommonProtocol mProtocol;
    /**
     * Holds the reply dialog opened last from a list row, and the row's send handler dismisses it
     * through this field, so it closes whichever row dialog was opened most recently.
     */
    private GameCommentDialog commentDialog;
    /**
     * The parent comment from the arguments. Likes and posted replies change it in place, and
     * onDismiss reports its counts from it.
     */
    private ArticleComment articleComment;
    /**
     * Prefix for the reply count label. initData picks it by comment type, and it is reused
     * whenever a posted reply raises the count.
     */
    private String commentNumText;
    private CommentReplyAdapter adapter;
    private Handler handler;
    private Context context;

    private String typeId = "";

    /**
     * Position of the row whose child view was tapped last; it must be set before
     * changeSecondPraiseState runs, because that method edits this row.
     */
    private int adpaterPositon;
    /**
     * getCaseRecord sets this to 1 on refresh and adds one on load more, and sends it together
     * with a page size of 10.
     */
    int page = 1;//加载页数

    /**
     * Stores the comment under the key "articleComment", the same key onCreateView reads back, so
     * the dialog should be created through this method.
     */
    public static CommentDialogFragment newInstant(ArticleComment articleComment) {
        CommentDialogFragment f = new CommentDialogFragment();
        /*添加数据*/
        Bundle bundle = new Bundle();
        bundle.putParcelable("articleComment", articleComment);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {    // 指定 xml layout
        //==================================控制页面的大小===begin=====================//
        Dialog dialog = getDialog();
        View rootView = inflater.inflate(R.layout.fragment_comment_dialog, null);
        // The translucent background and the full screen height make the dialog cover the screen
        // instead of wrapping its content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.translucent)));
        int height = WindowUtil.getScreenHeight(getActivity());
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);

        //==================================控制页面的大小===end=====================//

        ButterKnife.bind(this, rootView);//绑定注解框架

        // articleComment has to be read before initData, which uses it directly.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            articleComment = mBundle.getParcelable("articleComment");
        }

        // initView must run first, because it creates context, mProtocol and the adapter that
        // initData and getCaseRecord use.
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 加载条目
     */
    private void initView() {
        context = getActivity();
        mProtocol = new CommonProtocol();
        handler = new Handler();
        // The adapter starts with no data; rows arrive later through setNewData or addData in
        // onSuccessCallBack.
        adapter = new CommentReplyAdapter(null, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycleview);

        // Handles taps on views inside a reply row. The position is saved first so that
        // changeSecondPraiseState can find the same row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                adpaterPositon = position;
                CommentSecondary bean = adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_head:
                        // Only identity types "4", "5" and "6" open the profile page, passing the
                        // reply author's user id as instructorId; other avatars do nothing.
                        if ("4".equals(bean.getIdentityType()) || "5".equals(bean.getIdentityType()) || "6".equals(bean.getIdentityType())) {//是否是 大咖
                            Bundle bundle = new Bundle();
                            bundle.putString("instructorId", bean.getUserId());
                            UIHelper.jumpTo(mContext, GeniusInfoActivity.class, bundle);
                        }
                        break;

                    case R.id.tv_report://回复的 举报
                        // Reports the reply with its author and id and the type code "9", the same
                        // code used when reporting the parent comment.
                        ReportPost reportPost = new ReportPost("", "", bean.getUserId(), "9", bean.getId(), "");
                        toReportPage(reportPost);
                        break;

                    case R.id.tv_praise://点赞
                        // With no logged-in user, nothing is flipped or sent.
                        if (TextUtils.isEmpty(getUserID())) {
                            showToast("登录后才能点赞");
                            return;
                        }
                        String praiseState;
                        // The value is read before changeSecondPraiseState flips the row: "0" for
                        // a row that is already liked, "1" otherwise.
                        if (bean.isPrise()) {
                            praiseState = "0";
                        } else {
                            praiseState = "1";
                        }
                        changeSecondPraiseState();
                        // Question replies go through getUserLike with an empty last argument,
                        // while other replies send the row's article id instead.
                        if ("question".equals(articleComment.getCommentType())) {//答疑评论的回复
                            mProtocol.getUserLike(callBackWealth(false, false), getUserID(), bean.getId(), praiseState, "");
                        } else {//动态的评论回复
                            mProtocol.getQDCommentSupport(callBackWealth(false, false), getUserID(), bean.getId(), praiseState,bean.getArticleId());
                        }
                        break;

                    // A tap on the row body or on its reply button opens a dialog addressed to
                    // that row's author. It sends the row's id and "1", where replies to the
                    // parent comment send "0".
                    case R.id.rl_comment_two:
                    case R.id.tv_reply://回复
                        commentDialog = new GameCommentDialog(context, R.layout.dialog_comment_layout);
                        commentDialog.setOnSendMsgListener(new GameCommentDialog.OnSendMsgListener() {
                            /*发送评论*/
                            @Override
                            public void onSend(String msg) {
                                if (!TextUtils.isEmpty(getUserID())) {
                                    if ("question".equals(articleComment.getCommentType())) {//答疑评论的回复
                                        mProtocol.getAppCommentReply(callBackWealth(false, false), getUserID(), msg, bean.getUserId(),
                                                articleComment.getId(), bean.getId(), "1",bean.getArticleId());
                                    } else {//动态的评论回复
                                        mProtocol.getSendCommentReply(callBackWealth(false, false), getUserID(),bean.getArticleId(), msg, bean.getId(),
                                                bean.getUserId(), "1");
                                    }
                                } else {
                                    showToast("登录后才能评论");
                                }
                                // The dialog also closes when no user is logged in, so the typed
                                // text is lost after the toast.
                                commentDialog.dismiss();
                            }
                        });
                        commentDialog.setEditCommentHint("回复" + bean.getPetName() + ":");
                        commentDialog.setSendText("发送");
                        // Touching outside does not close the dialog, but the back key does,
                        // because it stays cancelable.
                        commentDialog.setCanceledOnTouchOutside(false);
                        commentDialog.setCancelable(true);
                        commentDialog.show();
                        break;
                }
            }
        });

        // The empty layout shows while the adapter has no rows.
        adapter.setEmptyView(R.layout.item_empty);
        adapter.isUseEmpty(true);
    }

    /*改变 回复 的点赞状态*/
    private void changeSecondPraiseState() {
        int praiseCount = adapter.getItem(adpaterPositon).getLikeCount();
        boolean praiseState=!adapter.getItem(adpaterPositon).isPrise();
        adapter.getItem(adpaterPositon).setPrise(praiseState);
        if (praiseState) {
            adapter.getItem(adpaterPositon).setLikeCount(++praiseCount);
        } else {
            adapter.getItem(adpaterPositon).setLikeCount(--praiseCount);
        }
        adapter.notifyDataSetChanged();
    }


    /*改变点赞状态*/
    private void changePraiseState() {
        int praiseCount = articleComment.getLikeCount();
        boolean praiseState=!articleComment.isCommentState();
        articleComment.setCommentState(praiseState);
        if (praiseState) {
            articleComment.setLikeCount(++praiseCount);
        } else {
            articleComment.setLikeCount(--praiseCount);
        }
        tvPraise.setText(String.valueOf(articleComment.getLikeCount()));
        tvPraise.setSelected(articleComment.isCommentState());//是否点赞
    }


    /*初始化data*/
    private void initData() {//评论条数
        // Both reply count labels start from the replyCount passed in, and they are rewritten when
        // a reply is posted here.
        backBar.setText("取消");
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("举报");
        tvPagetitle.setText(articleComment.getReplyCount() + "条回复");

        if ("question".equals(articleComment.getCommentType())) {//答疑评论的回复
            // Any comment type other than "question" gets the comment wording.
            commentNumText = "全部回复(";
        } else {//动态的评论回复
            commentNumText = "全部评论(";
        }
        tvCommentNum.setText(commentNumText + articleComment.getReplyCount() + ")");

        tvName.setText(articleComment.getReviewerPetName());//用户姓名
        // edtComment only shows a prompt naming the author; the text itself is typed in the dialog
        // that rl_1 or tv_reply opens.
        edtComment.setText("回复" + articleComment.getReviewerPetName() + ":");//用户姓名

        tvTime.setText(DateUtil.transSameDayTime(articleComment.getCreateTime()));//评论时间

        tvContent.setText(articleComment.getContent());   //评论内容
        // A count of 0 or less shows the word instead of a number.
        if (articleComment.getLikeCount() > 0) {//点赞人数
            tvPraise.setText(String.valueOf(articleComment.getLikeCount()));
        } else {
            tvPraise.setText("赞");
        }
        tvPraise.setSelected(articleComment.isCommentState());   //是否点赞
        tvReply.setText("回复");//回复评论
        tvReply.setVisibility(View.VISIBLE);
        //等级
        Utils.setGrade(context, tvLv, articleComment.getGrade());
        //身份
        Utils.setUserIdentityType(articleComment.getIdentityType(), tvRoleGenius, tvRole);
        //头像
        Glide.with(context).load(articleComment.getReviewerPersonPic())
                .error(R.mipmap.ic_default_person_head_man)
                .into(ivHead);
        // Loads the first page once the header is filled, which sets page to 1 and refresh2 to
        // true.
        getCaseRecord(true);
    }

    /**
     * Ends load more at once. Both calls to getCaseRecord in this class pass true, so only the
     * first page is ever requested.
     */
    @Override
    public void onLoadMoreRequested() {//加载跟多
        adapter.loadMoreEnd();
    }

    /**
     * Set by getCaseRecord. When true, the list response replaces the rows; when false, it is
     * appended.
     */
    boolean refresh2;

    /*得到评论对象集合*/
    private void getCaseRecord(boolean refresh) {
        if (refresh) {//刷新
            page = 1;
            refresh2 = true;
        } else {//加载更多
            page++;
            refresh2 = false;
        }
        if ("question".equals(articleComment.getCommentType())) {//答疑评论的回复
            mProtocol.getAppUserComment(callBackWealth(false, false), articleComment.getId(), getUserID(), 10, page);
        } else {//动态的评论回复
            mProtocol.getArticleSecondaryComment(callBackWealth(false, false), getUserID(), articleComment.getArticleId(),articleComment.getId(), 10, page);
        }
    }

    /**
     * 选择分类的dialog
     */
    public void showSelectCategoryDialog(List<SimpleBean> list) {

        SelectCategoryDialog dialog = new SelectCategoryDialog(getActivity());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCategorySelectedListener(new SelectCategoryDialog.OnCategorySelectedListener() {
            @Override
            public void onCategorySelected(SimpleBean selectedCategory) {
                CommentDialogFragment.this.typeId = selectedCategory.getTypeID();
                getCaseRecord(true);
            }

        });
        dialog.show(list);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * One handler for the header views, bound to the six listed ids; the binder gives each of them
     * a debouncing listener that calls this method.
     */
    @OnClick({R.id.back_bar, R.id.iv_head, R.id.rl_1, R.id.tv_praise, R.id.tv_reply, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bar:
                dismiss();
                break;
            case R.id.iv_head://跳转达咖
                // The same identity check as for the reply rows, but using the reviewer id of the
                // parent comment.
                if ("4".equals(articleComment.getIdentityType()) || "5".equals(articleComment.getIdentityType()) || "6".equals(articleComment.getIdentityType())) {//是否是 大咖
                    Bundle bundle = new Bundle();
                    bundle.putString("instructorId", articleComment.getReviewerId());
                    UIHelper.jumpTo(mContext, GeniusInfoActivity.class, bundle);
                }
                break;

            // rl_1 and tv_reply both open the reply dialog for the parent comment.
            case R.id.rl_1://评论
                initCommentDialog();
                break;

            case R.id.tv_praise://点赞
                if (TextUtils.isEmpty(getUserID())) {
                    showToast("登录后才能点赞");
                    return;
                }
                // The value sent is read before the flip, as for the reply rows: "0" withdraws a
                // like and "1" likes. The flip then updates the view without waiting.
                String praiseState;
                if (articleComment.isCommentState()) {
                    praiseState = "0";
                } else {
                    praiseState = "1";
                }
                changePraiseState();
                if ("question".equals(articleComment.getCommentType())) {//答疑评论的回复
                    mProtocol.getUserLike(callBackWealth(false, false), getUserID(), articleComment.getId(), praiseState);
                } else {//动态的评论回复
                    mProtocol.getQDCommentSupport(callBackWealth(false, false), getUserID(), articleComment.getId(), praiseState);
                }
                break;
            case R.id.tv_reply://评论

                initCommentDialog();

                break;

            case R.id.title_right: //举报
                // The report carries getPrepUserId as the user, the comment id and the type code
                // "9".
                ReportPost reportPost = new ReportPost("", "", articleComment.getPrepUserId(), "9", articleComment.getId(), "");
                toReportPage(reportPost);
                break;
        }
    }


    /**
     * Builds a new dialog on every call and keeps it in a final local. Unlike row replies, it
     * sends an empty reply id and "0", addressed to the comment's reviewer.
     */
    private void initCommentDialog() {
        final GameCommentDialog commentDialog = new GameCommentDialog(context, R.layout.dialog_comment_layout);
        commentDialog.setOnSendMsgListener(new GameCommentDialog.OnSendMsgListener() {
            /*发送评论*/
            @Override
            public void onSend(String msg) {
                // Without a user, the toast shows and the dialog still closes.
                if (TextUtils.isEmpty(getUserID())) {
                    showToast("登录后才能评论");
                } else {
                    if ("question".equals(articleComment.getCommentType())) {//答疑评论的回复
                        mProtocol.getAppCommentReply(callBackWealth(false, false), getUserID(), msg, articleComment.getReviewerId(),
                                articleComment.getId(), "", "0",articleComment.getArticleId());
                    } else {//动态的评论回复
                        mProtocol.getSendCommentReply(callBackWealth(false, false), getUserID(),articleComment.getArticleId(), msg, articleComment.getId(),
                                articleComment.getReviewerId(), "0");
                    }
                }
                commentDialog.dismiss();
            }
        });
        commentDialog.setEditCommentHint("回复" + articleComment.getReviewerPetName() + ":");
        commentDialog.setSendText("发送");
        commentDialog.setCanceledOnTouchOutside(false);
        commentDialog.setCancelable(true);
        commentDialog.show();
    }


    /*跳转到举报页面*/
    private void toReportPage(ReportPost reportPost) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ReportPost", reportPost);
        UIHelper.jumpTo(getActivity(), TeacherLiveReportActivity.class, bundle);
    }

    /**
     * Calls the base class first, then branches on reqType; the list and posted-reply branches
     * parse the data with JsonUtils and update the adapter.
     */
    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // For these two types, a msg of "1" shows nothing, and any other value shows the server's
        // textMsg.
        if (reqType == 214 || reqType == 179) {//失败时提示服务端返回的信息
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if ("1".equals(bean.getMsg()))
            {}
            else {
                showToast(bean.getTextMsg());
            }
        } else if (reqType == 216 || reqType == 297) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            bean.getMsg();
        } else if (reqType == 296) {//查看话题二级评论  请求成功
            ArticleCommentSecondaryBean questionSecondCommentBean = JsonUtils.getParseJsonToBean(data, ArticleCommentSecondaryBean.class);
            List<CommentSecondary> secondaryList = new ArrayList<>();
            // Each topic reply is converted to the shared CommentSecondary row type, so one
            // adapter serves both comment types.
            for (ArticleCommentSecondary questionSecondComment : questionSecondCommentBean.getList()) {
                CommentSecondary commentSecondary = questionSecondComment.secondaryCommentWrapper();
                secondaryList.add(commentSecondary);
            }
            LogUtils.e("secondaryList D/OkHttp", secondaryList.toString());
            // A refresh replaces all rows. A load more appends, marks loading complete, and ends
            // load more when the page has 0 rows.
            if (refresh2) {
                adapter.setNewData(secondaryList);
            } else {
                adapter.addData(secondaryList);
                adapter.loadMoreComplete();
                if (secondaryList.size() == 0) {
                    adapter.loadMoreEnd();
                }
            }


        } else if (reqType == 294) {//查看答疑二级评论  请求成功
            QuestionSecondCommentBean questionSecondCommentBean = JsonUtils.getParseJsonToBean(data, QuestionSecondCommentBean.class);
            List<CommentSecondary> secondaryList = new ArrayList<>();
            // Question replies are converted to the same row type as topic replies, and each
            // converted row is logged.
            for (QuestionSecondComment questionSecondComment : questionSecondCommentBean.getList()) {
                CommentSecondary commentSecondary = questionSecondComment.secondaryCommentWrapper();
                LogUtils.e("commentSecondary D/OkHttp", commentSecondary.toString());
                secondaryList.add(commentSecondary);
            }
            LogUtils.e("secondaryList D/OkHttp", secondaryList.toString());
            if (refresh2) {
                adapter.setNewData(secondaryList);
            } else {
                adapter.addData(secondaryList);
                adapter.loadMoreComplete();
                if (secondaryList.size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        } else if (reqType == 27) {//回复评论 返回封装的 评论与回复
            CommentSecondReturnBean returnBean = JsonUtils.getParseJsonToBean(data, CommentSecondReturnBean.class);
            // On success, the new reply is inserted at index 0 and both labels go up by one, for
            // example from 7 to 8. On failure, the count stays as it was.
            if ("1".equals(returnBean.getMsg())) {//评论成功
                showToast("评论成功");
                // The topic response wraps the new reply in getItem(), while the question response
                // converts itself.
                adapter.addData(0, returnBean.getItem().secondaryCommentWrapper());
                articleComment.setReplyCount(articleComment.getReplyCount() + 1);
                tvCommentNum.setText(commentNumText + articleComment.getReplyCount() + ")");
                tvPagetitle.setText(articleComment.getReplyCount() + "条回复");
                adapter.notifyDataSetChanged();
            } else {//评论 失败
                showToast("评论失败");
            }
        } else if (reqType == 295) {//回复评论 返回封装的 评论与回复
            QuestionCommentSecondReturnBean returnBean = JsonUtils.getParseJsonToBean(data, QuestionCommentSecondReturnBean.class);
            if ("1".equals(returnBean.getMsg())) {//评论成功
                showToast("评论成功");
                // Same update as the topic branch, but the whole return bean converts into the new
                // row.
                adapter.addData(0, returnBean.secondaryCommentWrapper());
                articleComment.setReplyCount(articleComment.getReplyCount() + 1);
                tvCommentNum.setText(commentNumText + articleComment.getReplyCount() + ")");
                tvPagetitle.setText(articleComment.getReplyCount() + "条回复");
                adapter.notifyDataSetChanged();
            } else {//评论 失败
                showToast("评论失败");
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().post(new SecondCommentDismissEvent(true,articleComment.getReplyCount(),articleComment.getLikeCount(),articleComment.isCommentState()));
    }
}
