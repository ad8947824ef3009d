/*
 * Shows one question with its answers and lets the user answer, like, reply to, accept, report or
 * share them. onCreate reads questionId from the bundle, binds the views and requests the
 * question. Replies return through onSuccessCallBack keyed by request type: the detail (176) fills
 * the header in toSetDetail and then loads page 1 of the answers (178). Answer paging shares page
 * and refresh2 with the failure callbacks, which step page back when a load-more fails. A like
 * changes its row before the request is sent, answer and accept replies (177, 180) reload or mark
 * the list, and EventBus events from other screens update one row or reload the whole page.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.base.Global;
import com.lornerix.wealth.model.bean.ArticleComment;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.QueastionCommentBean;
import com.lornerix.wealth.model.bean.QuestionCommentBackBean;
import com.lornerix.wealth.model.bean.QuestionDetail;
import com.lornerix.wealth.model.event.RefreshQuestionDetailEvent;
import com.lornerix.wealth.model.event.SecondCommentDismissEvent;
import com.lornerix.wealth.ui.adapter.ArticalPictureAdapter;
import com.lornerix.wealth.ui.adapter.QuestionCommentAdapter;
import com.lornerix.wealth.ui.adapter.QuestionSupplementAdapter;
import com.lornerix.wealth.ui.fragment.CommentDialogFragment;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.FontUtil;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.GlideCircleTransform;
import com.lornerix.wealth.view.MenuPopupWindow;
import com.lornerix.wealth.view.ShareHelper;
import com.lornerix.wealth.view.TaskToast;
import com.lornerix.wealth.view.dialog.GameCommentDialog;
import com.lornerix.wealth.view.dialog.GoldFailDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问题详情页面
 */

public class QuestionDetailActivity extends BaseActivityB implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private static final String TAG = "QuestionDetailActivity";
    /**
     * The fields below are filled by the generated binder during onCreate and stay null until
     * ButterKnife.bind runs. They are package-visible so that the binder can assign them.
     */
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.iv_tittle_head)
    CircleImageView ivTittleHead;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.title_attention)
    TextView titleAttention;

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_question_type)
    TextView tvQuestionType;
    @Bind(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @Bind(R.id.tv_question_describe)
    TextView tvQuestionDescribe;
    @Bind(R.id.iv_question)
    ImageView ivQuestion;
    @Bind(R.id.tv_supp_question)
    TextView tvSuppQuestion;
    @Bind(R.id.recy_supp_question)
    RecyclerView recySuppQuestion;
    @Bind(R.id.ll_supp_question)
    LinearLayout llSuppQuestion;
    @Bind(R.id.tv_comment_num)
    TextView tvCommentNum;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.recy_picture)
    RecyclerView recyPicture;
    @Bind(R.id.tv_press_more)
    TextView tvPressMore;
    @Bind(R.id.edt_comment)
    TextView edtComment;
    @Bind(R.id.rl_1)
    RelativeLayout rl1;
    @Bind(R.id.iv_question_status)
    ImageView ivQuestionStatus;
    @Bind(R.id.question_supp_content)
    TextView questionSuppContent;
    @Bind(R.id.question_add_gold)
    TextView questionAddGold;
    @Bind(R.id.ll_author_perm)
    LinearLayout llAuthorPerm;
    @Bind(R.id.toolbar_detail)
    Toolbar toolbarDetail;

    @Bind(R.id.view_line_one)
    View viewLineOne;
    /**
     * Sends every server request on this page. Each call passes callBackWealth, and its reply
     * comes back to onSuccessCallBack, onFailCallBack or onErrorCallBack with a numeric request
     * type.
     */
    private CommonProtocol protocol;
    private QuestionCommentAdapter adapter;
    /**
     * True when the last answer-list request was a page-1 refresh and false for a load-more. The
     * 178 handler uses it to choose between replacing and appending, and the failure handlers roll
     * page back only when it is false.
     */
    private boolean refresh2;
    /**
     * Page of answers last requested, starting at 1 and holding 10 answers per page.
     */
    private int page = 1;
    private Context context;
    /**
     * Empty until onCreate reads it from the bundle. If no bundle was passed it stays empty and is
     * sent to the server as is.
     */
    private String questionId = "";
    /**
     * Position of the answer last touched in the list. The like toggle and
     * SecondCommentDismissEvent act on whichever item sits here when they run.
     */
    private int adpaterPositon;
    /**
     * Answer id sent with the last accept request; the 180 success handler marks the item with this id.
     */
    private String acceptAnswerId;
    private GameCommentDialog commentDialog;
    private ArticalPictureAdapter pictureAdapter;
    private QuestionSupplementAdapter questionSupplementAdapter;
    /**
     * Null until the 176 reply arrives, so click, share and report handlers check it before
     * reading it.
     */
    private QuestionDetail questionDetail;
    private UMShareListener umShareListener;
    /**
     * Created in initView. toSetDetail picks its text depending on whether the viewer owns the
     * question.
     */
    private TextView emptyViewText;
    private String userId;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Looks up the title view on each call and does nothing when the layout has no tv_pagetitle.
     */
    @Override
    protected void setPageTitle(String title) {
        TextView tvPagetitle = (TextView) findViewById(R.id.tv_pagetitle);
        if (tvPagetitle != null) {
            tvPagetitle.setText(title);
        }
    }

    /**
     * The order here matters. Views must be bound before initView touches them, and initView must
     * create the adapter and the empty-view text before any reply from initData's request can
     * write into them. The EventBus registration made here is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        context = QuestionDetailActivity.this;
        protocol = new CommonProtocol();
        userId = getUserInfo().getUserId();
        // mBundle is inherited from BaseActivityB. Without it, questionId stays empty.
        if (mBundle != null) {
            questionId = mBundle.getString("questionId", "");
        }

        initView();
        initListener();
        initData();
    }

    /**
     * Hides the author controls and title actions until toSetDetail decides what to show. It also
     * sets up the answer list with load-more, routing for child clicks, an empty view and the
     * share listener.
     */
    public void initView() {
        llAuthorPerm.setVisibility(View.GONE);
        titleRight.setVisibility(View.GONE);
        titleAttention.setVisibility(View.GONE);
        titleRight.setVisibility(View.GONE);
        // Starts with no data; the 178 reply fills the list.
        adapter = new QuestionCommentAdapter(null, context);
        recycleview.requestFocus();
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested when the list scrolls to its end.
        adapter.setOnLoadMoreListener(QuestionDetailActivity.this, recycleview);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                QueastionCommentBean.QuestionComment bean = null;
                bean = adapter.getData().get(position);
                adpaterPositon = position;
                switch (view.getId()) {
                    case R.id.tv_praise://点赞
                        if (isLogin()) {
                            // s is the like state to send: "0" removes a like already given and
                            // "1" adds one. It is read before changePriseState flips the row, so
                            // it reflects the old state.
                            String s = "";
                            if (bean.isLikeState()) {//是否已经点过赞
                                s = "0";
                            } else {
                                s = "1";
                            }
                            // The row's state and count change on screen at once, before the
                            // server answers the like request.
                            changePriseState();
                            protocol.getUserLike(callBackWealth(false, false), getUserID(), bean.getAnswerId(), s);
                        } else {
                            showToast("登录后才能点赞");
                        }
                        break;
                    case R.id.iv_head:
                        // Only authors whose identityType is "4", "5" or "6" open the profile
                        // screen. A head tap on any other answer does nothing.
                        if ("4".equals(bean.getIdentityType()) || "5".equals(bean.getIdentityType()) || "6".equals(bean.getIdentityType())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("instructorId", bean.getUserId());
                            UIHelper.jumpTo(mContext, GeniusInfoActivity.class, bundle);
                        }
                        break;
                    case R.id.tv_reply:
                        // The answer is wrapped as an ArticleComment because that is what the
                        // reply dialog takes.
                        ArticleComment articleComment = bean.articleCommentWrapper();
                        CommentDialogFragment commentDialogFragment = CommentDialogFragment.newInstant(articleComment);
                        commentDialogFragment.setStyle(R.style.style_dialog, R.style.NotitleTheme);
                        commentDialogFragment.show(getFragmentManager(), "CommentDialogFragment");
                        break;
                    case R.id.tv_is_pick://采纳
                        toShowChargeDialog(bean);
                        break;
                    default:
                        break;
                }

            }
        });

        // Inflated with no parent and handed to the adapter, which shows it while the answer list
        // has no rows.
        LinearLayout emptyView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_empty_commment, null);
        emptyViewText = (TextView) emptyView.findViewById(R.id.tv_empty);
        adapter.setEmptyView(emptyView);
        adapter.isUseEmpty(true);
        // onStart reports the share to the server with type "3" and the question owner's id, or an
        // empty id if the detail has not loaded. shareLink is left empty here.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                String instructorID = "";
                String shareLink = "";
                if (questionDetail != null) {
                    instructorID = questionDetail.getUserId();
                }
                protocol.getQDAppShare(callBackWealth(false, false), getUserID(), "3", instructorID, shareLink);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showToast("share suceess");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        };
    }

    /**
     * 改变点赞的数量和图标
     */
    private void changePriseState() {
        int praiseCount = adapter.getItem(adpaterPositon).getSupportCounts();
        boolean praiseState = adapter.getItem(adpaterPositon).isLikeState();
        adapter.getItem(adpaterPositon).setLikeState(!praiseState);
        if (praiseState) {
            adapter.getItem(adpaterPositon).setSupportCounts(--praiseCount);
        } else {
            adapter.getItem(adpaterPositon).setSupportCounts(++praiseCount);
        }
        adapter.notifyDataSetChanged();
    }


    public void initListener() {

    }

    /**
     * Builds a new answer dialog and requests the question again. RefreshQuestionDetailEvent
     * reruns this, and the 176 reply then reloads the answers from page 1.
     */
    public void initData() {

        initCommentDialog();

        protocol.getQuestionDetails(callBackWealth(false, false), questionId, getUserID());


    }

    /**
     * Also bound to back_bar, next to the handler that takes the view, so a back tap runs both.
     */
    @OnClick(R.id.back_bar)
    public void onViewClicked() {
        finish();
    }

    /**
     * The send action posts the typed answer for questionId and closes the dialog right away. The
     * 177 reply then decides whether the list reloads or an error message is shown.
     */
    private void initCommentDialog() {
        commentDialog = new GameCommentDialog(mContext, R.layout.dialog_comment_layout);
        commentDialog.setEditCommentHint("在此输入回答内容~");
        commentDialog.setSendText("发送");
        commentDialog.setOnSendMsgListener(new GameCommentDialog.OnSendMsgListener() {
            @Override
            public void onSend(String msg) {
                protocol.getQDAndroidAnswer(callBackWealth(false, false), getUserID(), questionId, msg);
                commentDialog.dismiss();
            }
        });
    }

    /**
     * 显示采纳回答对话框
     */
    private void toShowChargeDialog(QueastionCommentBean.QuestionComment bean) {
        final GoldFailDialog.Builder builder_exit = new GoldFailDialog.Builder(this);
        // The confirm click sends the answer id captured here, not the item at adpaterPositon. The
        // 180 success handler marks the item with that answer id.
        final QueastionCommentBean.QuestionComment finalQuestionComment = bean;
        builder_exit.setTitle("采纳后金币将直接进入该用户账户");
        builder_exit.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // acceptAnswerId is set only on confirm, so cancelling leaves the previous value
                // in place.
                acceptAnswerId = String.valueOf(finalQuestionComment.getAnswerId());
                protocol.getAcceptAnswer(callBackWealth(false, false), getUserID(), finalQuestionComment.getAnswerId(), questionId);
                dialog.dismiss();
            }
        });

        builder_exit.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder_exit.showDialog();
    }

    /**
     * 获取回答列表
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        protocol.getAnswerContent(callBackWealth(false, false), questionId, getUserID(), 10, page);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);

        // On a refresh, the list is replaced only when the page has items, so an empty first page
        // keeps whatever rows were already shown. On a load-more, the page is appended and paging
        // ends once a page comes back empty.
        if (reqType == 178) {//回答列表
            data.toString();
            QueastionCommentBean bean = JsonUtils.getParseJsonToBean(data, QueastionCommentBean.class);
            final List<QueastionCommentBean.QuestionComment> list = bean.getList();
            // The header count comes from the server's total, not from the number of rows loaded
            // so far.
            tvCommentNum.setText("全部回答(" + bean.getAnswerCount() + ")");
            if (refresh2) {
                if (list.size() != 0) {
                    adapter.setNewData(list);
                }
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
                if (bean.getList().size() == 0) {
                    adapter.loadMoreEnd();
                }
            }
        } else if (reqType == 179) {

            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();

        } else if (reqType == 176) {//问题详情
            // This local variable shadows the field; toSetDetail is what stores it.
            QuestionDetail questionDetail = JsonUtils.getParseJsonToBean(data, QuestionDetail.class);
            LogUtils.e("questionDetail", questionDetail.toString());
            toSetDetail(questionDetail);
        } else if (reqType == 177) {     //添加回答
            QuestionCommentBackBean bean = JsonUtils.getParseJsonToBean(data, QuestionCommentBackBean.class);
            String msg = bean.getMsg();
            if ("1".equals(bean.getMsg())) {
                if (!TextUtils.isEmpty(bean.getEveryTask())) {
                    protocol.getAppEveryTaskAward(callBackWealth(false, false), "4", getUserID());
                }
                getCaseRecord(true);
            } else {
                showToast("" + bean.getTextMsg());
            }

        } else if (reqType == 180) {//采纳回答
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            if ("1".equals(bean.getMsg())) {
                for (QueastionCommentBean.QuestionComment item : adapter.getData()) {
                    if (String.valueOf(item.getAnswerId()).equals(acceptAnswerId)) {
                        item.setAcceptState(true);
                    }
                }
                adapter.setIsAccpet(true);
                adapter.notifyDataSetChanged();
                if (questionDetail != null) {
                    questionDetail.setAcceptState(true);
                }
                ivQuestionStatus.setImageResource(R.mipmap.ic_jiejue);
                ivQuestionStatus.setVisibility(View.VISIBLE);
                llAuthorPerm.setVisibility(View.GONE);
            } else {
                showToast("" + bean.getTextMsg());
            }
        } else if (reqType == 224) {
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if ("1".equals(msgBean.getMsg())) {
                try {
                    TaskToast taskToast = new TaskToast(context, msgBean.getTextMsg());
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Stores the detail and derives the header views and adapter flags from it, then starts the
     * page-1 answer load. The description's text and two-line limit are set before the ellipsis
     * check at the end reads the layout.
     */
    private void toSetDetail(QuestionDetail questionDetail) {
        this.questionDetail = questionDetail;
        // The signed-in user's id is compared with the question's owner. The result decides the
        // adapter's author mode, the empty-list text and which bottom controls are shown.
        boolean isAuthor = getUserID().equals(questionDetail.getUserId());
        adapter.setAuthor(isAuthor);
        adapter.setIsAccpet(questionDetail.isAcceptState());
        adapter.setInvalidStatus(questionDetail.isInvalidStatus());
        adapter.setOnetoOne(questionDetail.isOneToOne());
        if (isAuthor) {
            emptyViewText.setText("你还没有收到回答");
        } else {
            emptyViewText.setText("此处还没有人回答");
        }
        getCaseRecord(true);
        // A price above 0 adds a coin icon after the title and then appends the price in gold. For
        // example, price 20 shows the title, the icon and then "20".
        if (questionDetail.getPrice() > 0) {
            CharSequence addDrawableRight = FontUtil.addDrawableRight(context, questionDetail.getTitle(), R.drawable.jinbi_xiao);
            tvQuestionTitle.setText(addDrawableRight);
            tvQuestionTitle.append(FontUtil.addColor("#FEC000", "" + questionDetail.getPrice()));
        } else {
            tvQuestionTitle.setText(questionDetail.getTitle());
        }
        if (TextUtils.isEmpty(questionDetail.getDescribe())) {
            tvQuestionDescribe.setVisibility(View.GONE);
            tvPressMore.setVisibility(View.GONE);
        }
        //问题状态  ivQuestionStatus
        if (questionDetail.isAcceptState()) {//已解决
            ivQuestionStatus.setImageResource(R.mipmap.ic_jiejue);
            ivQuestionStatus.setVisibility(View.VISIBLE);
        } else if (questionDetail.isInvalidStatus()) {//已失效
            ivQuestionStatus.setImageResource(R.mipmap.ic_shixiao);
            ivQuestionStatus.setVisibility(View.VISIBLE);
        }
        // Author controls appear only for the owner of a question that is neither accepted nor
        // expired. For example: owner with an open question sees them; owner with an accepted
        // question does not; anyone else does not, and sees the answer bar instead.
        boolean isShowAuthor = isAuthor&&!questionDetail.isAcceptState()&&!questionDetail.isInvalidStatus();
        //是否是作者
        if (isAuthor) {//作者自己
            rl1.setVisibility(View.GONE);
            if (isShowAuthor) {//没有被解决
                llAuthorPerm.setVisibility(View.VISIBLE);

                // One-to-one questions drop the add-reward button and its divider line.
                if (questionDetail.isOneToOne()) {//一对一提问
                    viewLineOne.setVisibility(View.GONE);
                    questionAddGold.setVisibility(View.GONE);
                }
            } else {
                llAuthorPerm.setVisibility(View.GONE);
            }
        } else {//不是作者
            rl1.setVisibility(View.VISIBLE);
            llAuthorPerm.setVisibility(View.GONE);
        }
        // text_space is appended here just as the expand branch of onViewClicked does, so both
        // paths set the same text.
        tvQuestionDescribe.setText(questionDetail.getDescribe() + getString(R.string.text_space));//描述

        tvQuestionDescribe.setLines(2);
        tvQuestionType.setText(questionDetail.getTypeName());
        tvTime.setText(DateUtil.transSameDayTime(questionDetail.getCreateTime()));
        // Anonymous questions show a fixed name and the default avatar. One-to-one questions word
        // the line from the viewer's side: the owner sees the instructor's name, and others see
        // the asker's nickname. Community questions show the owner's nickname.
        if (questionDetail.isAnonym()) {//匿名提问
            tvName.setText("");
            tvName.setText(FontUtil.addColor("#0C5A8D", "匿名用户"));
            tvName.append(FontUtil.addColor(getResources().getColor(R.color.textblack2), "的社区提问"));
            Glide.with(context).load(R.mipmap.ic_default_person_head_man).into(ivTittleHead);
        } else {//非匿名

            if (questionDetail.isOneToOne()) {//一对一提问
                if (isAuthor) {
                    tvName.setText("我向");
                    tvName.append(FontUtil.addColor(context.getResources().getColor(R.color.text_blue), questionDetail.getInstructorName()));
                    tvName.append(FontUtil.addColor(context.getResources().getColor(R.color.textblack3), "的提问"));
                } else {
                    tvName.setText("");
                    tvName.append(FontUtil.addColor(context.getResources().getColor(R.color.text_blue), questionDetail.getPetName()));
                    tvName.append(FontUtil.addColor(context.getResources().getColor(R.color.textblack3), "向我"));
                    tvName.append(FontUtil.addColor(context.getResources().getColor(R.color.textblack3), "的提问"));
                }
            } else {//社区提问

                tvName.setText(FontUtil.addColor("#0C5A8D", questionDetail.getPetName()));
                tvName.append(FontUtil.addColor(getResources().getColor(R.color.textblack2), "的社区提问"));
            }
            // The avatar loads with a circular transform and falls back to the default head image
            // if the load fails.
            Glide.with(context).load(questionDetail.getHeadPortrait()).bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd"))).error(R.mipmap.ic_default_person_head_man).into(ivTittleHead);

        }


        // A new picture adapter is created on every detail load, including reloads from
        // RefreshQuestionDetailEvent. A null list leaves the earlier adapter in place.
        if (questionDetail.getList() != null) {//图片图例
            pictureAdapter = new ArticalPictureAdapter(null, this);
            recyPicture.setFocusableInTouchMode(false);
            recyPicture.requestFocus();
            recyPicture.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyPicture.setAdapter(pictureAdapter);
            pictureAdapter.setNewData(questionDetail.getList());
        }

        // The supplement section is shown only when the list has at least one entry; otherwise it
        // is hidden.
        if (questionDetail.getSupplementList() != null && questionDetail.getSupplementList().size() > 0) {//补充问题
            llSuppQuestion.setVisibility(View.VISIBLE);
            questionSupplementAdapter = new QuestionSupplementAdapter(null, this);
            recySuppQuestion.setFocusableInTouchMode(false);
            recySuppQuestion.requestFocus();
            recySuppQuestion.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recySuppQuestion.setAdapter(questionSupplementAdapter);
            questionSupplementAdapter.setNewData(questionDetail.getSupplementList());
        } else {
            llSuppQuestion.setVisibility(View.GONE);
        }

        // getEllipsisCount on the last line shows whether the two-line limit cut the text.
        // getLayout() is non-null only after the view has been laid out, so this relies on the
        // reply arriving after the first layout pass.
        int i = tvQuestionDescribe.getLayout().getEllipsisCount(tvQuestionDescribe.getLineCount() - 1);//判断是否有折叠出现  如果没有设置，去掉显示更多按钮
        int ellipsisCount = tvQuestionDescribe.getLayout().getEllipsisCount(tvQuestionDescribe.getLineCount() - 1);//判断是否有折叠出现  如果没有设置，去掉显示更多按钮
        if (ellipsisCount > 0) {//如果超出两行的话
            tvPressMore.setText("展开");
            tvPressMore.setVisibility(View.VISIBLE);
            tvQuestionDescribe.setMaxLines(2);
            int pressMoreWidth = tvPressMore.getWidth();
            // moreWidth is how far the last visible line plus the expand button would run past the
            // layout width. For example, with a 600 px layout, a line ending at 560 and an 80 px
            // button, it is 40, so the text is shortened.
            int moreWidth = (int) (pressMoreWidth + tvQuestionDescribe.getLayout().getLineRight(tvQuestionDescribe.getMaxLines() - 1) - tvQuestionDescribe.getLayout().getWidth());
            if (moreWidth > 0) {
                // charsPerLine estimates characters per line as width over text size. Example:
                // 600 px over 30 px gives 20, so 37 characters are kept before the "…".
                int charsPerLine = (int) (tvQuestionDescribe.getLayout().getWidth() / tvQuestionDescribe.getTextSize());
                tvQuestionDescribe.setText(tvQuestionDescribe.getText().subSequence(0, charsPerLine * 2 - 3));
                tvQuestionDescribe.append("…");
            }
        } else {
            tvPressMore.setVisibility(View.GONE);
            tvQuestionDescribe.setMaxLines(2);
        }

    }


    /**
     * Asks for the next page of answers.
     */
    @Override
    public void onLoadMoreRequested() {
        getCaseRecord(false);
    }

    /**
     * Only a failed load-more rolls page back and marks the footer as failed. A failed refresh
     * leaves page at 1 and the list as it was.
     */
    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        if (reqType == 178 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Thrown errors are handled the same way as server failures, so page stays in step with what
     * has actually loaded.
     */
    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        if (reqType == 178 && !refresh2) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Unregisters the EventBus subscription made in onCreate so the finished activity stops
     * receiving events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only events with isPush set change anything. The row's reply count, like count and like
     * state are overwritten with the event's values, and the list is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(SecondCommentDismissEvent event) {
        if (event.isPush()) {
            recycleview.setFocusable(false);
            adapter.getData().get(adpaterPositon).setReplyCount(event.getCommentNum());
            adapter.getData().get(adpaterPositon).setSupportCounts(event.getPraiseNum());
            adapter.getData().get(adpaterPositon).setLikeState(event.isPaise());
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * A pushed refresh reruns initData, which reloads the question and, through the 176 reply, its
     * answers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(RefreshQuestionDetailEvent event) {
        if (event.isPush()) {
            initData();
        }
    }


    @OnClick({R.id.tv_press_more, R.id.tv_supp_question, R.id.back_bar, R.id.title_right, R.id.rl_1, R.id.question_supp_content, R.id.question_add_gold})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back_bar:
                finish();
                break;

            case R.id.tv_press_more:
                // A max of 2 lines means the description is collapsed. Expanding restores the full
                // description, which may have been cut and given an ellipsis, and allows up to 20
                // lines. Collapsing repeats the same overrun check that toSetDetail runs.
                if (2 == tvQuestionDescribe.getMaxLines()) {
                    tvQuestionDescribe.setText(questionDetail == null ? "" : (questionDetail.getDescribe() + getString(R.string.text_space)));
                    tvQuestionDescribe.setMaxLines(20);
                    tvPressMore.setText("收起");
                } else {
                    tvQuestionDescribe.setMaxLines(2);
                    tvPressMore.setText("展开");
                    int pressMoreWidth = tvPressMore.getWidth();
                    int moreWidth = (int) (pressMoreWidth + tvQuestionDescribe.getLayout().getLineRight(tvQuestionDescribe.getMaxLines() - 1) - tvQuestionDescribe.getLayout().getWidth());
                    if (moreWidth > 0) {
                        int charsPerLine = (int) (tvQuestionDescribe.getLayout().getWidth() / tvQuestionDescribe.getTextSize());
                        tvQuestionDescribe.setText(tvQuestionDescribe.getText().subSequence(0, charsPerLine * 2 - 3));
                        tvQuestionDescribe.append("…");
                    }
                }

                break;
            // Selected means the supplement list is hidden, and each tap flips both the selection
            // and the list's visibility.
            case R.id.tv_supp_question://显示隐藏补充问题列表
                if (tvSuppQuestion.isSelected()) {
                    tvSuppQuestion.setSelected(false);
                    recySuppQuestion.setVisibility(View.VISIBLE);
                } else {
                    recySuppQuestion.setVisibility(View.GONE);
                    tvSuppQuestion.setSelected(true);
                }
                break;
            // Answering is blocked for accepted or expired questions. Otherwise the dialog opens;
            // back closes it, but a touch outside it does not.
            case R.id.rl_1://回答问题
                if (questionDetail != null && questionDetail.isAcceptState()) {
                    showToast("此问题已被解决");
                    return;
                }
                if (questionDetail != null && questionDetail.isInvalidStatus()) {
                    showToast("此问题已过期");
                    return;
                }
                commentDialog.setCanceledOnTouchOutside(false);
                commentDialog.setCancelable(true);
                commentDialog.show();
                break;
            // Opens the supplement screen with the question id and its current images. It does
            // nothing before the detail has loaded.
            case R.id.question_supp_content://去补充问题
                if (questionDetail != null) {
                    bundle.putString("questionId", questionId);
                    bundle.putParcelableArrayList("questionImg", (ArrayList) questionDetail.getList());
                    UIHelper.jumpTo(this, QuestionSuppActivity.class, bundle);
                }
                break;
            // Opens the add-reward screen with just the question id, without waiting for the
            // detail.
            case R.id.question_add_gold://追赏金
                bundle.putString("questionId", questionId);
                UIHelper.jumpTo(this, QuestionAddGoldActivity.class, bundle);

                break;
            case R.id.title_right:
                showMorePopwindow(titleRight);
                break;

        }
    }


    /**
     * 分享、收藏、举报等弹框
     */
    private void showMorePopwindow(View titleRight) {
        MenuPopupWindow menuPopupWindow = new MenuPopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopupWindow.setFocusable(true);
        int xoff = Global.dp2px(90);
        int yoff = Global.dp2px(10);
        menuPopupWindow.showAsDropDown(titleRight, -xoff, -yoff);
        menuPopupWindow.setShowCollection(false);
        menuPopupWindow.setOnMenuClickListener(new MenuPopupWindow.OnMenuClickListener() {
            @Override
            public void onShare() {
                // Sharing is refused until the detail has loaded. The question title then serves
                // as both the share title and its description.
                if (questionDetail == null) {
                    showToast("分享链接为空");
                    return;
                }
                UMImage image = new UMImage(QuestionDetailActivity.this, R.mipmap.app_logo);//资源文件
                UMWeb web = new UMWeb("https://www.baidu.com/");
                web.setTitle(questionDetail.getTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(questionDetail.getTitle());//描述
                ShareHelper.showShare(QuestionDetailActivity.this, web,
                        questionDetail.getTitle(), "", "", "问题详情", umShareListener);
            }

            @Override
            public void onReport() {
                Bundle bundle = new Bundle();
                bundle.putString("StudioID", questionId);
                bundle.putString("InstructorID", questionDetail == null ? "" : questionDetail.getUserId());
                bundle.putString("variety", "7");
                UIHelper.jumpTo(mContext, TeacherLiveReportActivity.class, bundle);
            }

            @Override
            public void onCollection() {

            }
        });


    }
}
