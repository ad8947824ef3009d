/*
 * Shows one article, chosen by the contentId extra, as a header above a paged list of its
 * comments. Around it the page handles buying, praising, following, collecting, gifting,
 * commenting and sharing. onCreate runs initView, which builds the header holder and both adapters
 * and registers with EventBus, and only then initData, which sends six independent requests. Every
 * reply returns through onSuccessCallBack, switched on reqType; the article-detail reply is what
 * loads the first comment page. Fields such as articleDetailBean, page, refresh2, adpaterPositon
 * and the isCollected, isPraise and isAttention flags link the click handlers to those replies.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.lornerix.wealth.model.bean.ArticleAuthorBean;
import com.lornerix.wealth.model.bean.ArticleComment;
import com.lornerix.wealth.model.bean.ArticleCommentBean;
import com.lornerix.wealth.model.bean.ArticleDetailBean;
import com.lornerix.wealth.model.bean.ArticleSuggestionBean;
import com.lornerix.wealth.model.bean.CommentReturnBean;
import com.lornerix.wealth.model.bean.GiftListBean;
import com.lornerix.wealth.model.bean.MoneyBalanceBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.ShareBean;
import com.lornerix.wealth.model.event.EditTextEvent;
import com.lornerix.wealth.model.event.GiftArticleEvent;
import com.lornerix.wealth.model.event.SecondCommentDismissEvent;
import com.lornerix.wealth.ui.adapter.ArticelSuggestionAdapter;
import com.lornerix.wealth.ui.adapter.CommentArticleAdapter;
import com.lornerix.wealth.ui.fragment.CommentDialogFragment;
import com.lornerix.wealth.utils.DateUtil;
import com.lornerix.wealth.utils.DensityUtil;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.ListImgsSerializable;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.GlideCircleTransform;
import com.lornerix.wealth.view.MenuPopupWindow;
import com.lornerix.wealth.view.RoundImageView;
import com.lornerix.wealth.view.ShareHelper;
import com.lornerix.wealth.view.TaskToast;
import com.lornerix.wealth.view.dialog.BuyDialog;
import com.lornerix.wealth.view.dialog.GoldFailDialog;
import com.lornerix.wealth.view.dialog.LiveCompileMsgDialog;
import com.google.gson.Gson;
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
 * 文章详情
 */
public class ArticleDetailActivity extends BaseActivityB implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private static final String TAG = "ArticleDetailActivity";
    /**
     * This is the page's main list: the article header is added as its header view, comment rows
     * follow, and an empty view appears when there are no comments.
     */
    @Bind(R.id.rec_comment)
    RecyclerView recComment;

    private CommentArticleAdapter commentAdapter;
    private ArticelSuggestionAdapter suggestionAdapter;
    /**
     * Created in initView. Most reply handlers write into it, so it must exist before any request
     * is sent.
     */
    private HeaderViewHolder headerHolder;

    private Context context;
    private CommonProtocol mProtocol;
    private String contentId;
    /**
     * Both beans start out empty. toSetAuthorIntro and toSetDetail replace them wholesale when the
     * 211 and 220 replies arrive.
     */
    private ArticleAuthorBean articleAuthor = new ArticleAuthorBean();
    private ArticleDetailBean articleDetailBean = new ArticleDetailBean();
    private CoordinatorLayout collapsing_toolbar;
    private String userId;
    /**
     * The 1-based comment page last requested. getCaseRecord moves it forward, and the failure
     * callbacks roll it back after a failed load-more.
     */
    private int page;
    /**
     * True when the comment request in flight is a first-page reload, so the 50 reply replaces the
     * list instead of appending to it.
     */
    private boolean refresh2;
    /**
     * The comment total reported by the 50 reply, raised by one locally after each successful
     * post.
     */
    private int detailComentCount;
    private boolean isAttention;
    /**
     * Stays empty until the 211 reply. The follow button does nothing while it is empty, and the
     * ask, avatar and gift screens receive this value.
     */
    private String authorId = "";
    /**
     * The balance string from the 196 reply; showBuyDialog displays it.
     */
    private String balance;
    private BuyDialog buyDialog;
    /**
     * The article's praise state. It is flipped in onClick as soon as the request is sent, without
     * waiting for the reply.
     */
    private boolean isPraise;
    /**
     * Set by the 204 reply and serialized to JSON for GiftListActivity when the gift button is
     * tapped.
     */
    private GiftListBean giftListBean;
    private LinearLayout emptyView;
    /**
     * Set by the 230 reply. Sharing from the menu needs its link to be non-empty.
     */
    private ShareBean shareBean;
    /**
     * Read from the detail bean in toSetDetail and flipped only by a successful 194 reply. It
     * picks "0" or "1" for the next collect request.
     */
    private boolean isCollected;
    /**
     * The reading-task timer started in toSetDetail; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    private LiveCompileMsgDialog commentDialog;//评论弹窗
    private TextView emptyViewText;

    @Bind(R.id.edit_msg)
    TextView editMsg;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.ll_send)
    LinearLayout llSend;
    @Bind(R.id.comment_rlayout_send)
    RelativeLayout commentRlayoutSend;
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.iv_tittle_head)
    CircleImageView ivTittleHead;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.title_attention)
    TextView titleAttention;
    @Bind(R.id.toolbar_detail)
    Toolbar toolbarDetail;
    @Bind(R.id.llSoldout)
    LinearLayout llSoldout;
    @Bind(R.id.rlArticleContent)
    RelativeLayout rlArticleContent;
    @Bind(R.id.ivFinish)
    ImageView ivFinish;
    @Bind(R.id.iv_send)
    ImageView ivSend;
    /**
     * Built in initView and handed to ShareHelper when the article is shared.
     */
    private UMShareListener umShareListener;

    /**
     * Reads contentId from mBundle, defaulting to an empty string, and then runs initView before
     * initData. The reply handlers write into headerHolder and the adapters, so the views must
     * exist before any request goes out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        ButterKnife.bind(this);
        context = this;
        if (mBundle != null) {
            contentId = mBundle.getString("contentId", "");
        }

        initView();
        initData();
        headerHolder.tvArticleTitle.setFocusable(true);
    }

    private void initView() {
        mProtocol = new CommonProtocol();
        // Registration lets the two onEventABCDThread handlers and onNetEvent receive events;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        setPageTitle("");
        List<ArticleComment> headerDatas = new ArrayList<>();

        // The comment dialog is prepared up front, because a tap on edit_msg shows it without
        // creating it.
        initCommentDialog();

        //设置标题栏高度并去掉内边距
        ViewGroup.LayoutParams layoutParams = toolbarDetail.getLayoutParams();
        // The bar height is set to 48 dp converted to pixels. Its padding is then cleared so the
        // custom title views span the whole bar.
        layoutParams.height = DensityUtil.dip2px(context, 48);

        toolbarDetail.setLayoutParams(layoutParams);
        toolbarDetail.setPadding(0, 0, 0, 0);

        // The header is inflated without a parent and given to the adapter as its header view, so
        // it scrolls together with the comments. HeaderViewHolder binds its fields from that view.
        headerHolder = new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.header_article_detail, null));
        // The adapter starts with null data. The first comment page arrives through the 50 reply.
        commentAdapter = new CommentArticleAdapter(null, context);
        commentAdapter.addHeaderView(headerHolder.headerView);

        recComment.setLayoutManager(new LinearLayoutManager(mContext));
        recComment.setAdapter(commentAdapter);
        recComment.setFocusable(false);

        commentAdapter.setEnableLoadMore(true);
        // Reaching the end of the list calls onLoadMoreRequested, which asks for the next comment
        // page.
        commentAdapter.setOnLoadMoreListener(this, recComment);

        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes getData(). It is saved in adpaterPositon so that
                // changePriseState and the SecondCommentDismissEvent handler later act on this
                // same row.
                ArticleComment bean = commentAdapter.getData().get(position);
                adpaterPositon = position;//将点击的位置存入成员变量
                switch (view.getId()) {
                    case R.id.iv_head:
                        // Only identity types "4", "5" and "6" open the reviewer's profile. Taps
                        // on other commenters' heads do nothing.
                        if ("4".equals(bean.getIdentityType()) || "5".equals(bean.getIdentityType())
                                || "6".equals(bean.getIdentityType())) {
                            //跳转讲师个人信息
                            Bundle bundle = new Bundle();
                            bundle.putString("instructorId", bean.getReviewerId());
                            UIHelper.jumpTo(mContext, GeniusInfoActivity.class, bundle);
                        }
                        break;
                    case R.id.tv_reply://回复
                        // The reply dialog is opened for this comment. When it closes, a
                        // SecondCommentDismissEvent can update the row's counts.
                        CommentDialogFragment commentDialogFragment = CommentDialogFragment.newInstant(bean);
                        commentDialogFragment.setStyle(R.style.style_dialog, R.style.NotitleTheme);
                        commentDialogFragment.show(getFragmentManager(), "CommentDialogFragment");

                        break;
                    case R.id.tv_praise://点赞
                        if (isLogin()) {
                            // s is the state to send: "0" withdraws a praise the comment already
                            // has, "1" adds one. It is read before changePriseState flips the
                            // local state.
                            String s = bean.isCommentState() ? "0" : "1";
                            mProtocol.getQDCommentSupport(callBackWealth(false, false),
                                    getUserID(), bean.getId(), s);
                            // The row is updated at once, without waiting for the server's reply.
                            changePriseState();

                        } else {
                            showToast("登录后才能点赞");
                        }
                        break;
                }
            }
        });

        emptyView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_empty_commment, null);
        emptyViewText = (TextView) emptyView.findViewById(R.id.tv_empty);
        commentAdapter.setEmptyView(emptyView);
        // With header-and-empty on, the article header stays visible above the empty view when
        // there are no comments.
        commentAdapter.setHeaderAndEmpty(true);
        commentAdapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view reloads comments from page 1.
                getCaseRecord(true);
            }
        });
        initAppBar();

        // JavaScript is enabled for the HTML body that toSetDetail loads.
        headerHolder.webView.getSettings().setJavaScriptEnabled(true);

        //头部推荐文章
        suggestionAdapter = new ArticelSuggestionAdapter(null, context);
        headerHolder.recyOtherArticle.setLayoutManager(new LinearLayoutManager(mContext));
        headerHolder.recyOtherArticle.setAdapter(suggestionAdapter);
        suggestionAdapter.setEnableLoadMore(false);
        //推荐文章列表点击
        suggestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter aadapter, View view, int position) {
                String articleId = suggestionAdapter.getData().get(position).getContentId();
                Bundle bundle = new Bundle();
                bundle.putString("contentId", articleId);
                // Opens the chosen article through jumpToAndFinish, passing its contentId under
                // the same key that onCreate reads.
                UIHelper.jumpToAndFinish(ArticleDetailActivity.this,
                        ArticleDetailActivity.class, bundle);
            }
        });
        initListener();

        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // The share is reported with type "3", the article's contentId and an empty link.
                String instructorID = "";
                String shareLink = "";//文章不需要传
                if (articleDetailBean != null)
                    instructorID = articleDetailBean.getContentId();

                mProtocol.getQDAppShare(callBackWealth(false, false),
                        getUserID(), "3", instructorID, shareLink);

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
     * Index into commentAdapter's data of the comment last tapped; written by the item-child click
     * handler.
     */
    private int adpaterPositon;

    /**
     * Flips the like state of the comment at adpaterPositon and moves its likeCount by one, then
     * redraws the list. For example, a comment with count 5 that is not liked becomes liked with
     * 6; a second tap returns it to not liked with 5.
     */
    private void changePriseState() {
        int praiseCount = commentAdapter.getItem(adpaterPositon).getLikeCount();

        boolean priseState = !commentAdapter.getItem(adpaterPositon).isCommentState();
        commentAdapter.getItem(adpaterPositon).setCommentState(priseState);
        if (priseState) {
            commentAdapter.getItem(adpaterPositon).setLikeCount(++praiseCount);
        } else {
            commentAdapter.getItem(adpaterPositon).setLikeCount(--praiseCount);
        }
        commentAdapter.notifyDataSetChanged();
    }


    /**
     * Header views route their clicks to this activity's onClick. The scroll listener keeps the
     * toolbar avatar in step with the cover's position.
     */
    private void initListener() {
        headerHolder.ivIcon.setOnClickListener(this);
        headerHolder.askQuestion.setOnClickListener(this);
        headerHolder.tvChangeAttention.setOnClickListener(this);
        headerHolder.llBtnPrice.setOnClickListener(this);
        headerHolder.tvPrice.setOnClickListener(this);
        headerHolder.ivArticleCover.setOnClickListener(this);
        headerHolder.tvGif.setOnClickListener(this);
        headerHolder.tvPraise.setOnClickListener(this);
        headerHolder.llPraise.setOnClickListener(this);
        recComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LogUtils.e("recyclerView", dy + "");
                // Reads the cover's window position on every scroll. While its y is above 0, the
                // cover's top is still below the window's top edge, so the toolbar avatar is
                // hidden. At 0 or below, for example -40 after scrolling past, the avatar is
                // shown, except on sold-out articles.
                int[] easyScrollxy = new int[2];
                headerHolder.ivArticleCover.getLocationInWindow(easyScrollxy);
                //文章封面滚出顶部后在标题栏显示作者头像
                if (easyScrollxy[1] > 0) {
                    ivTittleHead.setVisibility(View.GONE);
                } else {
                    if (!isSoldOut)
                        ivTittleHead.setVisibility(View.VISIBLE);
                }


            }
        });

    }

    private void initAppBar() {

    }

    /**
     * Sends six independent requests whose replies can arrive in any order. The 220, 211, 212 and
     * 50 handlers each call toRequestTopFocus themselves. Comments are not requested here; they
     * are requested after the 220 reply.
     */
    private void initData() {
        mProtocol.getGiftList(callBackWealth(false, false));//加载送礼列表
        mProtocol.getArticleDetails(callBackWealth(false, false), contentId, getUserID());
        mProtocol.getAuthorArticleDetails(callBackWealth(false, false), contentId, getUserID());
        mProtocol.getAppShare(callBackWealth(false, false), "1", contentId);//获取分享内容
        mProtocol.getArticleSuggestion(callBackWealth(false, false), getUserID(), 5, 1);//获取推荐文章
        mProtocol.getRiskWarning(callBackWealth(false, false));//获取风险提示
    }

    /**
     * Creates the comment dialog once and rewires its listener on each call. Only the send
     * callback acts; the gift, problem and photo callbacks are left empty.
     */
    private void initCommentDialog() {
        if (commentDialog == null) {
            commentDialog = new LiveCompileMsgDialog(mContext);
        }
        commentDialog.setOnImageClickListener(new LiveCompileMsgDialog.OnImageClickListener() {
            @Override
            public void onGiftClick() {

            }

            @Override
            public void onProblemClick() {

            }

            @Override
            public void onPhotoClick() {

            }

            @Override
            public void onSendClick(String msg) {
                // Posting requires a login. The comment goes to the author id from the 211 reply,
                // and the 48 reply inserts it into the list. The dialog closes whether or not a
                // post was sent.
                if (isLoginAndLogin()) {
                    mProtocol.getSendComment(callBackWealth(false, false),
                            getUserID(), articleAuthor.getInstructorId(), contentId, msg);
                }
                commentDialog.dismiss();
            }
        });
        // This hint matches the placeholder that onNetEvent puts back when the typed text is
        // blank.
        commentDialog.setMsgHint("发表你的评论~");
        commentDialog.setTvSend("发送");
    }

    /**
     * A refresh resets page to 1; otherwise page goes up by one, at 10 comments per page. For
     * example, after a refresh page is 1, and two load-mores then request pages 2 and 3.
     */
    private void getCaseRecord(boolean refresh) {
        if (refresh) {
            page = 1;
            refresh2 = true;
        } else {
            page++;
            refresh2 = false;
        }
        mProtocol.getArticleCommentList(callBackWealth(false, false),
                contentId, getUserID(), 10, page);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null) {

        }
    }

    /**
     * 界面销毁
     */
    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onFinish from requesting the reading reward after the page is
        // gone. Unregistering balances the register call in initView.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        EventBus.getDefault().unregister(this);

    }

    /**
     * Reduces a sold-out article that is still readable to its body: it turns off the empty view
     * and hides the menu button, the comment bar, comments, the praise and gift row, the author
     * card and the suggestions.
     */
    private void goneUI() {
        commentAdapter.isUseEmpty(false);
        titleRight.setVisibility(View.GONE);
        commentRlayoutSend.setVisibility(View.GONE);
        headerHolder.llComments.setVisibility(View.GONE);
        headerHolder.llPariseGift.setVisibility(View.GONE);
        headerHolder.clCard.setVisibility(View.GONE);
        headerHolder.llSuggestion.setVisibility(View.GONE);
        headerHolder.recyOtherArticle.setVisibility(View.GONE);
    }

    /**
     * 请求成功
     *
     * @param reqType
     * @param data
     */
    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 220) {
            //获得文章详情信息
            ArticleDetailBean articleDetailBean = JsonUtils.getParseJsonToBean(data, ArticleDetailBean.class);

            // There are three outcomes. An article on sale is shown normally. A sold-out article
            // is shown through goneUI if it was bought or if the viewer is its author. Otherwise
            // only the sold-out page appears. isSoldOut then keeps comment rows out of the list
            // and the toolbar avatar hidden.
            if (!articleDetailBean.isSoldOut()) {
                toSetDetail(articleDetailBean);
            } else {
                isSoldOut = true;
                if (articleDetailBean.isBuyStatus()) {
                    llSoldout.setVisibility(View.GONE);
                    rlArticleContent.setVisibility(View.VISIBLE);
                    toSetDetail(articleDetailBean);
                    goneUI();
                } else {
                    llSoldout.setVisibility(View.VISIBLE);
                    rlArticleContent.setVisibility(View.GONE);
                }
                // This author check can override the not-bought branch. When both the bought
                // branch and this check apply, toSetDetail and goneUI run twice with the same
                // bean.
                if (TextUtils.equals(articleDetailBean.getInstructorId(), getUserID())) {
                    llSoldout.setVisibility(View.GONE);
                    rlArticleContent.setVisibility(View.VISIBLE);
                    toSetDetail(articleDetailBean);
                    goneUI();
                }
            }
            toRequestTopFocus();
            // Comments are requested only once the detail has arrived, starting from page 1.
            getCaseRecord(true);

        } else if (reqType == 211) {
            //获得作者信息
            ArticleAuthorBean articleAuthor = JsonUtils.getParseJsonToBean(data, ArticleAuthorBean.class);
            toSetAuthorIntro(articleAuthor);
            toRequestTopFocus();

        } else if (reqType == 212) {
            //获得文章推荐信息
            LogUtils.e("D/OkHttp:TYPE1", data + "");
            List<ArticleSuggestionBean> suggestionBeans = JsonUtils.parseJsonArrayWithGson(data, ArticleSuggestionBean.class);
            LogUtils.e("D/OkHttp:TYPE1", suggestionBeans.toString() + "");

            // When the 212 reply holds no suggestions, both the section title and the list are
            // hidden.
            if (suggestionBeans.size() == 0) {
                headerHolder.llSuggestion.setVisibility(View.GONE);
                headerHolder.recyOtherArticle.setVisibility(View.GONE);

            } else {
                headerHolder.llSuggestion.setVisibility(View.VISIBLE);
                headerHolder.recyOtherArticle.setVisibility(View.VISIBLE);
                suggestionAdapter.setNewData(suggestionBeans);
            }
            toRequestTopFocus();

        } else if (reqType == 50) {
            //获得文章的评论信息
            ArticleCommentBean articleCommentBean = JsonUtils.getParseJsonToBean(data, ArticleCommentBean.class);
            detailComentCount = articleCommentBean.getCommentCount();
            headerHolder.tvCommentNum.setText("全部评论(" + detailComentCount + ")");
            // Badge rules: 150 shows "99+", 42 shows "42", and 0 sets the text 抢位 without touching
            // the badge's visibility.
            if (detailComentCount > 0) {
                tvBottomCommentNum.setVisibility(View.VISIBLE);
                if (detailComentCount > 99) {
                    tvBottomCommentNum.setText("99+");
                } else {
                    tvBottomCommentNum.setText(String.valueOf(detailComentCount));

                }
            } else {
                tvBottomCommentNum.setText("抢位");
            }
            List<ArticleComment> list = articleCommentBean.getList();
            // Rows are applied only when the article is not sold out. A refresh replaces the list.
            // A load-more appends, completes loading, and ends it when the page came back empty,
            // for example a page 4 with zero items.
            if (!isSoldOut) {
                if (refresh2) {
                    commentAdapter.setNewData(list);
                } else {
                    commentAdapter.addData(list);
                    commentAdapter.loadMoreComplete();
                    if (list.size() == 0) commentAdapter.loadMoreEnd();
                }
            }
            toRequestTopFocus();

        } else if (reqType == 214) {
            //添加阅读量
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();

        } else if (reqType == 194) {
            //收藏和取消收藏
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            showToast(bean.getTextMsg() + "");
            String msg = bean.getMsg();
            // A msg of "1" or "2" counts as success. It flips both isCollected and the bean's
            // collectStatus (which the menu popup reads) and updates the icon. Any other msg
            // leaves the state unchanged. The extra toast depends on the state before the flip.
            if (isCollected) {
                showToast("取消收藏");
            }
            if ("1".equals(msg) || "2".equals(msg)) {
                isCollected = !isCollected;
                articleDetailBean.setCollectStatus(!articleDetailBean.isCollectStatus());
                ivCollection.setSelected(isCollected);
            }

        } else if (reqType == 213) {
            //文章点赞
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);

            String msg = bean.getMsg();
            // The praise state was already flipped in onClick, so only a msg other than "1" shows
            // the server's text.
            if (!msg.equals("1")) {
                showToast(bean.getTextMsg() + "");
            }

        } else if (reqType == 29) {
            //关注讲师回调
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            showToast(bean.getTextMsg() + "");

            // A msg of "1" means followed and "0" means not followed. "3" shows the server's text
            // but leaves the follow state as it was.
            if ("1".equals(msg)) {
                isAttention = true;
                setIsAttention(isAttention);
            } else if ("3".equals(msg)) {

            } else if ("0".equals(msg)) {
                isAttention = false;
                setIsAttention(isAttention);
            }

        } else if (reqType == 48) {
            CommentReturnBean bean = JsonUtils.getParseJsonToBean(data, CommentReturnBean.class);
            // On "1" the returned comment is placed at the top, and the total and badge are redone
            // with the 50 reply's rules. For example, a total of 99 becomes 100 and the badge
            // shows "99+".
            if ("1".equals(bean.getMsg())) {
                showToast("评论成功");
                //就把评论添加进数组，修改评论数字
                ArticleComment item = bean.getItem();
                if (commentAdapter.getData().size() == 0) {
                    recComment.setVisibility(View.VISIBLE);
                    commentAdapter.addData(0, item);
                } else {
                    commentAdapter.addData(0, item);
                }
                detailComentCount++;
                headerHolder.tvCommentNum.setText("全部评论(" + detailComentCount + ")");

                if (detailComentCount > 0) {
                    tvBottomCommentNum.setVisibility(View.VISIBLE);
                    if (detailComentCount > 99) {
                        tvBottomCommentNum.setText("99+");
                    } else {
                        tvBottomCommentNum.setText(String.valueOf(detailComentCount));

                    }
                } else {
                    tvBottomCommentNum.setText("抢位");
                }
            } else {//评论失败
                showToast("评论失败");
            }


        } else if (reqType == 196) {
            //用户账户信息
            MoneyBalanceBean moneyBalanceBean = JsonUtils.getParseJsonToBean(data, MoneyBalanceBean.class);
            balance = moneyBalanceBean.getBalance();
            // The balance must be strictly greater than the price. For example, a balance of
            // "12.5" against a price of 10 opens the buy dialog, while "10" against 10 opens the
            // recharge prompt.
            double yuE = Double.parseDouble(balance);
            float p = articleDetailBean.getPrice();
            if (yuE > p) {
                showBuyDialog();
            } else {
                toShowChargeDialog();
            }

        } else if (reqType == 217) {
            //购买文章
            MsgOrTextMsgBean buyBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);

            if (buyDialog != null) {
                buyDialog.dismiss();
            }
            showToast(buyBean.getTextMsg());
            if (buyBean.getMsg().equals("1")) {

                // After a successful purchase, the body is reloaded with the held bean's full
                // getTxt, replacing the getMsg preview that toSetDetail loaded. The gradient and
                // the price bar are then removed.
                headerHolder.webView.loadDataWithBaseURL(null,
                        "<html><head><title>  </title></head> " +
                                "<body>" + articleDetailBean.getTxt()
                                + "</body></html>", "text/html", "utf-8", null);
                headerHolder.viewGradient.setVisibility(View.GONE);
                headerHolder.llPrice.setVisibility(View.GONE);
            }

        } else if (reqType == 224) {
            //领取金币回调
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            if ("1".equals(msgBean.getMsg())) {
                // Any exception thrown while showing the reward toast is swallowed, so a failed
                // toast leaves the page as it was.
                try {
                    new TaskToast(context, msgBean.getTextMsg());
                } catch (Exception e) {
                }
            }

        } else if (reqType == 204) {
            //得到送礼列表信息
            giftListBean = JsonUtils.getParseJsonToBean(data, GiftListBean.class);

        } else if (reqType == 230) {
            //得到分享内容
            shareBean = JsonUtils.getParseJsonToBean(data, ShareBean.class);
        } else if (reqType == 316) {
            //得到风险提示
            MsgOrTextMsgBean msgBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            // The risk warning is shown only when msg is "1", and its text comes from textMsg.
            if ("1".equals(msgBean.getMsg())) {
                headerHolder.ll_fengxiantishi.setVisibility(View.VISIBLE);
                headerHolder.tv_fengxiantishi.setText(msgBean.getTextMsg());

            }
        }
    }

    /**
     * Makes the title, then the cover, focusable in touch mode and asks each for focus; the cover,
     * asked last, ends up with it. This runs after each content reply and at the end of
     * toSetDetail.
     */
    private void toRequestTopFocus() {

        headerHolder.tvArticleTitle.setFocusable(true);
        headerHolder.tvArticleTitle.setFocusableInTouchMode(true);
        headerHolder.tvArticleTitle.requestFocus();

        headerHolder.ivArticleCover.setFocusable(true);
        headerHolder.ivArticleCover.setFocusableInTouchMode(true);
        headerHolder.ivArticleCover.requestFocus();

    }

    /**
     * 获得讲师的信息
     */
    private void toSetAuthorIntro(ArticleAuthorBean articleAuthor) {
        this.articleAuthor = articleAuthor;
        if (getUserID().equals(articleAuthor.getInstructorId())) {
            emptyViewText.setText("您还没有收到评论呢");
        } else {
            emptyViewText.setText("此处还没有人评论");

        }
        Utils.setGrade(context, headerHolder.ivGradeIcon, articleAuthor.getGrade());
        Utils.setUserIdentityType(articleAuthor.getIdentityType(), headerHolder.ivGenius, headerHolder.ivMiddleman);
        if (TextUtils.isEmpty(articleAuthor.getLabel())) {
            headerHolder.tvStudioLabel.setText("标签：暂无");
        } else {
            headerHolder.tvStudioLabel.setText("标签：" + articleAuthor.getLabel());
        }
        if (TextUtils.isEmpty(articleAuthor.getTerritory())) {
            headerHolder.tvTerritory.setText("擅长领域：暂无");
        } else {
            headerHolder.tvTerritory.setText("擅长领域：" + articleAuthor.getTerritory());
        }
        if (TextUtils.isEmpty(articleAuthor.getCurrentIdentity())) {
            headerHolder.tvIntroduction.setText("简介：暂无");
        } else {
            headerHolder.tvIntroduction.setText("简介：" + articleAuthor.getCurrentIdentity());
        }
        if (articleAuthor.getAmount() > 0) {
            headerHolder.askQuestion.setText(Utils.getDoubleString(articleAuthor.getAmount()) + "提问");
        } else {
            headerHolder.askQuestion.setText("免费提问");
        }

        authorId = articleAuthor.getInstructorId();
        isAttention = articleAuthor.isIsFollow();
        setIsAttention(articleAuthor.isIsFollow());

    }

    /**
     * 判断是否关注大师状态
     *
     * @param attention
     */
    private void setIsAttention(boolean attention) {
        if (attention) {
            headerHolder.tvChangeAttention.setText("已关注");
            headerHolder.tvChangeAttention.setSelected(true);
        } else {
            headerHolder.tvChangeAttention.setText("关注");
            headerHolder.tvChangeAttention.setSelected(false);
        }
    }

    /**
     * Stores the bean and picks the body. A free article (price 0 or less) or a bought one gets
     * getTxt. A paid article not yet bought gets the getMsg preview, plus the gradient and the
     * price bar. The chosen HTML is wrapped in a minimal page and loaded with a null base URL.
     */
    private void toSetDetail(final ArticleDetailBean articleDetail) {
        this.articleDetailBean = articleDetail;
        final String html;
        if (articleDetail.getPrice() > 0) {
            if (articleDetailBean.isBuyStatus()) {
                html = articleDetailBean.getTxt();
            } else {
                html = articleDetailBean.getMsg();

                headerHolder.viewGradient.setVisibility(View.VISIBLE);
                headerHolder.llPrice.setVisibility(View.VISIBLE);
                headerHolder.tvPrice.setText(Utils.getDoubleString(articleDetailBean.getPrice()));
                headerHolder.TvPriceMsg.setText("购买后可阅读全文");

            }
        } else {
            html = articleDetailBean.getTxt();
        }
        headerHolder.webView.loadDataWithBaseURL(null,
                "<html><head><title>  </title></head> " +
                        "<body>" + html
                        + "</body></html>", "text/html", "utf-8", null);

        // An empty image URL hides the cover. Otherwise the trimmed URL is loaded with a half-size
        // thumbnail first and a default image on error.
        if (TextUtils.isEmpty(articleDetail.getArticleImg())) {
            headerHolder.ivArticleCover.setVisibility(View.GONE);

        } else {
            headerHolder.ivArticleCover.setPadding(30, 0, 30, 0);
            Glide.with(this).load(articleDetail.getArticleImg().trim()).thumbnail(0.5f)
                    .error(R.mipmap.ic_default_img) //代替展位图
                    .into(headerHolder.ivArticleCover);

            headerHolder.ivArticleCover.setVisibility(View.VISIBLE);
        }
        headerHolder.tvArticleTitle.setText(articleDetail.getTitle());
        headerHolder.tvType.setText(articleDetail.getTypeName());
        headerHolder.tvReadNum.setText(articleDetail.getBrowseVolume() + "阅读");
        headerHolder.tvTime.setText(DateUtil.transSameDayTime(articleDetail.getCreateTime()));
        // The author's portrait is loaded twice, into the header card and into the toolbar avatar,
        // with the same circle transform and fallback image.
        Glide.with(context).load(articleDetail.getHeadPortrait())
                .bitmapTransform(new GlideCircleTransform
                        (mContext, 1, Color.parseColor("#dddddd")))
                .error(R.mipmap.ic_default_person_head_man) //代替展位图
                .into(headerHolder.ivIcon);

        Glide.with(context).load(articleDetail.getHeadPortrait())
                .bitmapTransform(new GlideCircleTransform
                        (mContext, 1, Color.parseColor("#dddddd")))
                .error(R.mipmap.ic_default_person_head_man) //代替展位图
                .into(ivTittleHead);

        headerHolder.tvPetName.setText(articleDetail.getPetName());
        isPraise = articleDetail.isArticleClickStatus();

        // A positive count shows as, for example, "12人点赞"; a count of 0 or less shows 赞. The gift
        // count below follows the same pattern.
        if (articleDetailBean.getArticleClickCount() > 0) {
            headerHolder.tvPraise.setText(articleDetailBean.getArticleClickCount() + "人点赞");
        } else {
            headerHolder.tvPraise.setText("赞");
        }
        headerHolder.tvPraise.setSelected(isPraise);
        headerHolder.llPraise.setSelected(isPraise);
        headerHolder.tvGif.setSelected(articleDetailBean.isStatus());
        headerHolder.llGift.setSelected(articleDetailBean.isStatus());
        if (articleDetailBean.getRewardCount() > 0) {
            headerHolder.tvGif.setText(articleDetailBean.getRewardCount() + "人打赏");
        } else {
            headerHolder.tvGif.setText("打赏");
        }

        isCollected = articleDetail.isCollectStatus();
        ivCollection.setSelected(isCollected);

        //如果没领就加倒计时，如果领了就不管了
        if (!articleDetail.isGetTask()) {
            // taskTime is read in minutes: "1.5" gives 90.0, then 90 seconds, then a 90000 ms
            // timer that ticks every second. The int cast drops fractional seconds. A taskTime
            // that fails to parse throws, the exception is swallowed, and no timer starts.
            try {
                float time_f = Float.valueOf(articleDetail.getTaskTime()) * 60;
                long time = (int) time_f;
                countDownTimer = new CountDownTimer(time * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        //倒计时结束领取阅读任务奖励
                        mProtocol.getAppEveryTaskAward(callBackWealth(false, false), "1", getUserID());
                    }
                }.start();
            } catch (Exception e) {

            }

        }

        toRequestTopFocus();

    }


    /**
     * Reuses one dialog and refreshes its balance and price text each time. Confirming sends the
     * purchase with the price as a string, and the 217 reply closes the dialog.
     */
    private void showBuyDialog() {
        if (buyDialog == null) {
            buyDialog = new BuyDialog(this);
        }
        buyDialog.setStrBalance(balance);
        buyDialog.setStrMoney(Utils.getDoubleString(articleDetailBean.getPrice()));
        buyDialog.setStrNumber("购买此篇文章，需支付");

        buyDialog.setOnBuyClickListener(new BuyDialog.OnBuyClickListener() {
            @Override
            public void onClick() {
                mProtocol.getAppBuyArticle(callBackWealth(false, false), getUserID(),
                        contentId, authorId, articleDetailBean.getPrice() + "");

            }
        });
        buyDialog.show();
    }

    /**
     * Shown when the balance does not exceed the price. The positive button opens
     * GoldChargeActivity; either button closes the dialog.
     */
    private void toShowChargeDialog() {
        final GoldFailDialog.Builder builder_exit = new GoldFailDialog.Builder(this);
        builder_exit.setTitle("当前金币不足");
        builder_exit.setMessage("购买失败，是否去充值？");

        builder_exit.setPositiveButton("去充值", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        UIHelper.jumpTo(mContext, GoldChargeActivity.class);
                        dialog.dismiss();
                    }
                }
        );
        builder_exit.setNegativeButton("不了", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder_exit.showDialog();
    }

    /**
     * Receives the seven clicks wired by the view binder and switches on the view id.
     */
    @OnClick({R.id.back_bar, R.id.ivFinish, R.id.edit_msg
            , R.id.rl_send, R.id.iv_collection, R.id.title_right, R.id.iv_tittle_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bar:
                finish();
                break;
            case R.id.ivFinish:
                finish();//错误界面的关闭
                break;
            case R.id.edit_msg:
                // An empty user id counts as not logged in, so the tap opens LoginActivity instead
                // of the comment dialog.
                if (!TextUtils.isEmpty(getUserID())) {
                    commentDialog.setCanceledOnTouchOutside(false);
                    commentDialog.setCancelable(true);
                    commentDialog.show();
                } else {
                    UIHelper.jumpTo(mContext, LoginActivity.class);//进入登录注册
                }
                break;
            case R.id.rl_send:
                scrollBy();
                break;
            case R.id.iv_collection:
                if (!TextUtils.isEmpty(getUserID())) {
                    // Sends "0" to remove or "1" to add, based on the current state. The icon
                    // changes only when the 194 reply reports success.
                    mProtocol.getAppMyCollectingAdd(callBackWealth(false, false), "1", contentId,
                            getUserID(), isCollected ? "0" : "1");
                } else {
                    UIHelper.jumpTo(mContext, LoginActivity.class);//进入登录注册
                }
                break;
            case R.id.title_right:
                showMorePopwindow(titleRight);

                break;
            case R.id.iv_tittle_head:
                Bundle bundle = new Bundle();
                bundle.putString("instructorId", authorId);
                UIHelper.jumpTo(context, GeniusInfoActivity.class, bundle);
                break;
        }
    }

    private int viewScrollY;

    /**
     * Jumps to the first comment only while the comment-count header is still off screen. The test
     * is its window y, minus the screen height, plus the send bar height, plus 30, being above 0.
     * For example, with a 1920 px screen and a 150 px bar, a y of 1800 gives 60 and the list jumps
     * to position 1, the first row after the header; a y of 1700 gives -40 and nothing moves.
     */
    public void scrollBy() {
        int[] easyScrollxy = new int[2];
        int[] adpterScrollxy = new int[2];
        // 屏幕高度
        int screenHeight = Utils.getScreenH(context);
        // 获取view在窗口中的位置[x, y]
        headerHolder.tvCommentNum.getLocationInWindow(easyScrollxy);
        headerHolder.webView.getLocationInWindow(adpterScrollxy);
        boolean dy = easyScrollxy[1] - screenHeight + commentRlayoutSend.getHeight() + 30 > 0;
        LogUtils.e("----webView:" + adpterScrollxy[1]);

        if (dy) {
            viewScrollY = adpterScrollxy[1];
            recComment.scrollToPosition(1);
        }
        LogUtils.e("----dy1:" + dy + "top" + (easyScrollxy[1] - screenHeight));
    }

    private int getDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recComment.getLayoutManager();
        View firstVisibItem = recComment.getChildAt(0);
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.getItemCount();
        int recCommentHeight = recComment.getHeight();
        //第一个Item的高度/距底端的距离，负数不完整
        int itemHeight = firstVisibItem.getHeight();
        int firstItemBottom = layoutManager.getDecoratedBottom(firstVisibItem);

        int distance = itemHeight * (firstItemPosition + 1) - firstItemBottom;

        return distance;
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page; page is only moved back if that request fails.
        getCaseRecord(false);
    }

    @Override
    public void onFailCallBack(int reqType, Message msg) {
        super.onFailCallBack(reqType, msg);
        // Only a failed comment load-more rolls page back, so the next attempt asks for the same
        // page again; for example, a failed page 3 sets page to 2. A failed refresh leaves page at
        // 1.
        if (reqType == 50 && !refresh2) {
            page--;
            commentAdapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorCallBack(int reqType, Throwable error) {
        super.onErrorCallBack(reqType, error);
        // Network errors take the same rollback path as failed replies.
        if (reqType == 50 && !refresh2) {
            page--;
            commentAdapter.loadMoreFail();
        }
    }

    /**
     * Set only by the 220 reply for a sold-out article. It keeps comment rows out of the list and
     * hides the toolbar avatar.
     */
    private boolean isSoldOut;
    @Bind(R.id.tv_bottom_comment_num)
    TextView tvBottomCommentNum;
    @Bind(R.id.rl_send)
    RelativeLayout rlSend;
    @Bind(R.id.iv_collection)
    ImageView ivCollection;

    /**
     * 用于第二页评论dialog返回刷新被点击的评论
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(SecondCommentDismissEvent event) {
        // Ignored unless isPush. Otherwise it copies the reply and like counts from the event onto
        // the row at adpaterPositon, the comment last tapped.
        if (event.isPush()) {
            recComment.setFocusable(false);
            commentAdapter.getData().get(adpaterPositon).setReplyCount(event.getCommentNum());
            commentAdapter.getData().get(adpaterPositon).setLikeCount(event.getPraiseNum());
            commentAdapter.notifyDataSetChanged();

        }

    }

    /**
     * 打赏后刷新打赏人数
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(GiftArticleEvent event) {
        if (event.isPush()) {
            // Shows one more than the loaded reward count: the int sum runs before the string
            // join, so 4 + 1 gives "5人打赏". The bean's own count is not changed.
            headerHolder.tvGif.setText(articleDetailBean.getRewardCount() + 1 + "人打赏");
            headerHolder.tvGif.setSelected(true);
            headerHolder.llGift.setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ivIcon://头像点击
                Bundle bundle = new Bundle();
                bundle.putString("instructorId", authorId);
                UIHelper.jumpTo(context, GeniusInfoActivity.class, bundle);
                break;
            case R.id.ask_question://提问讲师
                // Asking oneself is refused before the login check runs. A viewer who is not
                // logged in is then sent to LoginActivity.
                if (getUserID().equals(authorId)) {
                    showToast("不能向自己提问呦");
                } else {
                    if (TextUtils.isEmpty(getUserID())) {
                        UIHelper.jumpTo(mContext, LoginActivity.class);//进入登录注册
                    } else {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("instructorId", authorId);
                        bundle2.putString("instructorName", articleAuthor.getPetName());
                        bundle2.putFloat("geniusGold", articleAuthor.getAmount());
                        UIHelper.jumpTo(ArticleDetailActivity.this, AskQuestionActivity.class, bundle2);
                    }
                }
                break;
            case R.id.tv_change_attention://关注大师
                // Nothing happens until the 211 reply has set authorId. The request sends true and
                // "1", and the 29 reply decides the shown state.
                if (!TextUtils.isEmpty(authorId)) {
                    if (TextUtils.isEmpty(getUserID())) {
                        showToast("登录后才能关注");
                    } else {
                        mProtocol.getInstructorAttention(callBackWealth(false, false),
                                getUserID(), authorId, true, "1");
                    }
                }
                break;
            case R.id.iv_article_cover://文章封面头
                // Opens the photo viewer with a one-image list holding the cover URL, starting at
                // position 0.
                Bundle bundles = new Bundle();
                final ListImgsSerializable listImgsSerializable = new ListImgsSerializable();
                ArrayList<String> img = new ArrayList<>();
                img.add(articleDetailBean.getArticleImg());
                listImgsSerializable.setStringList(img);
                bundles.putSerializable("ListImgsSerializable", listImgsSerializable);// 图片
                bundles.putInt("position", 0);
                UIHelper.jumpTo(context, BigPhotoViewActivity.class, bundles);

                break;
            case R.id.ll_btn_price://购买文章
            case R.id.tv_price:
                // Buying takes three steps: this balance query, then the 196 reply choosing the
                // buy or recharge dialog, then the 217 reply from the purchase.
                if (TextUtils.isEmpty(getUserID())) {
                    UIHelper.jumpTo(mContext, LoginActivity.class);//进入登录注册
                } else {
                    //查询余额后决定购买或充值
                    mProtocol.getBalance(callBackWealth(false, false), getUserID());
                }
                break;
            case R.id.ll_parise://点赞
            case R.id.tv_praise:
                if (!TextUtils.isEmpty(getUserID())) {
                    // The value sent is taken before the flip, and the count moves at once. For
                    // example, an article with count 0 that is not praised sends "1" and shows
                    // 1人点赞; tapping again sends "0" and shows 赞.
                    mProtocol.getQDArticleClick(callBackWealth(false, false),
                            getUserID(), contentId, isPraise ? "0" : "1");
                    isPraise = !isPraise;
                    if (isPraise) {
                        articleDetailBean.setArticleClickCount(articleDetailBean.getArticleClickCount() + 1);
                    } else {
                        articleDetailBean.setArticleClickCount(articleDetailBean.getArticleClickCount() - 1);
                    }

                    if (articleDetailBean.getArticleClickCount() > 0) {
                        headerHolder.tvPraise.setText(articleDetailBean.getArticleClickCount() + "人点赞");
                    } else {
                        headerHolder.tvPraise.setText("赞");
                    }
                    headerHolder.tvPraise.setSelected(isPraise);
                    headerHolder.llPraise.setSelected(isPraise);

                } else {
                    UIHelper.jumpTo(mContext, LoginActivity.class);//进入登录注册
                }

                break;
            case R.id.tv_gif://礼物
                if (!TextUtils.isEmpty(getUserID())) {
                    Bundle bundle2 = new Bundle();
                    // The gift screen receives the gift list as JSON, along with the author id and
                    // the article id.
                    String json = new Gson().toJson(giftListBean);
                    bundle2.putString("instructorId", authorId);
                    bundle2.putString("articleId", articleDetailBean.getContentId());
                    bundle2.putString("json", json);
                    UIHelper.jumpTo(mContext, GiftListActivity.class, bundle2);
                } else {
                    UIHelper.jumpTo(mContext, LoginActivity.class);//进入登录注册
                }


                break;

            default:
                break;
        }
    }

    private void showMorePopwindow(View titleRight) {
        // Drops the menu under titleRight, shifted 90 dp left and 10 dp up. The collect label
        // follows the bean's collectStatus, which the 194 reply keeps in step.
        MenuPopupWindow menuPopupWindow = new MenuPopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        menuPopupWindow.setFocusable(true);
        int xoff = Global.dp2px(90);
        int yoff = Global.dp2px(10);
        if (articleDetailBean.isCollectStatus()) {
            menuPopupWindow.setMenuCollectionText("已收藏");
        } else {
            menuPopupWindow.setMenuCollectionText("收藏");
        }
        menuPopupWindow.showAsDropDown(titleRight, -xoff, -yoff);
        menuPopupWindow.setOnMenuClickListener(new MenuPopupWindow.OnMenuClickListener() {
            @Override
            public void onCollection() {
                if (!TextUtils.isEmpty(getUserID())) {
                    // Uses the same toggle request as the iv_collection button.
                    mProtocol.getAppMyCollectingAdd(callBackWealth(false, false), "1", contentId,
                            getUserID(), isCollected ? "0" : "1");
                } else {
                    UIHelper.jumpTo(mContext, LoginActivity.class);//进入登录注册
                }


            }

            @Override
            public void onShare() {
                // Sharing needs a non-empty link from the 230 reply. The article title, the app
                // logo and the share summary fill the card.
                if (shareBean != null && !TextUtils.isEmpty(shareBean.getLink())) {
                    UMImage umImage = new UMImage(ArticleDetailActivity.this, R.mipmap.app_logo);
                    UMWeb umWeb = new UMWeb(shareBean.getLink());
                    umWeb.setTitle(articleDetailBean.getTitle());
                    umWeb.setThumb(umImage);
                    umWeb.setDescription(shareBean.getSummary());
                    ShareHelper.showShare(ArticleDetailActivity.this, umWeb, umShareListener, "");
                } else {
                    showToast("分享链接为空");
                }

            }

            @Override
            public void onReport() {
                //举报
                Bundle bundle = new Bundle();
                // Opens the report screen with variety "4", the article id and the author's
                // instructor id.
                bundle.putString("StudioID", articleDetailBean.getContentId());
                bundle.putString("InstructorID", articleDetailBean.getInstructorId());
                bundle.putString("variety", "4");
                UIHelper.jumpTo(mContext, TeacherLiveReportActivity.class, bundle);
            }
        });
    }

    /**
     * 接收EditText内容改变时实时改变的内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(EditTextEvent textEvent) {
        // Mirrors the dialog's text into editMsg in black. Blank text, or a null event, puts back
        // the grey placeholder.
        if (textEvent != null && textEvent.getText().trim().length() > 0) {
            editMsg.setText(textEvent.getText());
            editMsg.setTextColor(Color.parseColor("#000000"));
        } else {
            editMsg.setText("发表你的评论~");
            editMsg.setTextColor(Color.parseColor("#dddddd"));
        }
    }

    /**
     * 头部布局
     */
    static class HeaderViewHolder {

        @Bind(R.id.l_scrollview)
        ScrollView lScrollview;
        @Bind(R.id.iv_article_cover)
        RoundImageView ivArticleCover;
        @Bind(R.id.tv_article_title)
        TextView tvArticleTitle;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_read_num)
        TextView tvReadNum;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.web_view)
        WebView webView;
        @Bind(R.id.ivIcon)
        CircleImageView ivIcon;
        @Bind(R.id.tvPetName)
        TextView tvPetName;
        @Bind(R.id.ivGradeIcon)
        ImageView ivGradeIcon;
        @Bind(R.id.ivGenius)
        TextView ivGenius;
        @Bind(R.id.ivMiddleman)
        TextView ivMiddleman;
        @Bind(R.id.tvStudioLabel)
        TextView tvStudioLabel;
        @Bind(R.id.tvIntroduction)
        TextView tvIntroduction;
        @Bind(R.id.tv_change_attention)
        TextView tvChangeAttention;
        @Bind(R.id.ask_question)
        TextView askQuestion;
        @Bind(R.id.ll_suggestion)
        LinearLayout llSuggestion;
        @Bind(R.id.recy_other_article)
        RecyclerView recyOtherArticle;
        @Bind(R.id.tv_comment_num)
        TextView tvCommentNum;
        @Bind(R.id.view_gradient)
        View viewGradient;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.ll_btn_price)
        LinearLayout llBtnPrice;
        @Bind(R.id.ll_price)
        LinearLayout llPrice;
        @Bind(R.id.tv_praise)
        TextView tvPraise;
        @Bind(R.id.tv_gif)
        TextView tvGif;
        @Bind(R.id.ll_parise_gift)
        LinearLayout llPariseGift;
        @Bind(R.id.clCard)
        ConstraintLayout clCard;
        @Bind(R.id.llComments)
        LinearLayout llComments;
        @Bind(R.id._tv_price_msg)
        TextView TvPriceMsg;
        @Bind(R.id.tv_territory)
        TextView tvTerritory;
        @Bind(R.id.ll_parise)
        LinearLayout llPraise;
        @Bind(R.id.ll_gift)
        LinearLayout llGift;
        @Bind(R.id.ll_fengxiantishi)
        LinearLayout ll_fengxiantishi;
        @Bind(R.id.tv_fengxiantishi)
        TextView tv_fengxiantishi;
        View headerView;

        HeaderViewHolder(View view) {
            headerView = view;
            // headerView must be set before binding; ButterKnife then fills every annotated field
            // from it.
            ButterKnife.bind(this, view);
        }
    }

}
