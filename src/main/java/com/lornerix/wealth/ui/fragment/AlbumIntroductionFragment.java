/*
 * Shows an album's details (title, summary, price, episode list, instructor card, HTML course
 * introduction) and handles collect, follow, ask, rate and episode-pick actions. onCreateView
 * reads the AlbumDetBean, album id and user id from the arguments, then getData fills the views
 * and builds the episode adapter before initListener attaches clicks to it. Clicks either open
 * other activities, start requests through the shared CommonProtocol, or post EventBus events for
 * the player. Server replies come back through onSuccessCallBack, keyed by request type, and
 * update toasts, the follow label or the rating counts.
 */
package com.lornerix.wealth.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.AddCollectionBean;
import com.lornerix.wealth.model.bean.AlbumDetBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.VideoIDBean;
import com.lornerix.wealth.model.event.PositionEvent;
import com.lornerix.wealth.ui.activity.AskQuestionActivity;
import com.lornerix.wealth.ui.activity.GeniusInfoActivity;
import com.lornerix.wealth.ui.activity.LoginActivity;
import com.lornerix.wealth.ui.activity.MineInfoActivity;
import com.lornerix.wealth.ui.adapter.AlbumNumberAdapter;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.LogUtils;
import com.lornerix.wealth.utils.SelectedNavItem;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.dialog.EvaluationDialog;
import com.lornerix.wealth.view.dialog.SelectBluesDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 专辑详情的fragment
 */

public class AlbumIntroductionFragment extends BaseFragmentButter implements View.OnClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvPitchNumber)
    TextView tvPitchNumber;
    @Bind(R.id.tvWatchCount)
    TextView tvWatchCount;
    @Bind(R.id.tvCollectState)
    TextView tvCollectState;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.ivIcon)
    CircleImageView ivIcon;
    @Bind(R.id.ivGenius)
    TextView ivGenius;
    @Bind(R.id.ivMiddleman)
    TextView ivMiddleman;
    @Bind(R.id.ivGradeIcon)
    ImageView ivGradeIcon;
    @Bind(R.id.tvPetName)
    TextView tvPetName;
    @Bind(R.id.tvStudioLabel)
    TextView tvStudioLabel;
    @Bind(R.id.tvGoodPercentage)
    TextView tvGoodPercentage;
    @Bind(R.id.tv_territory)
    TextView tvTerritory;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.tvCourseIntroduce)
    TextView tvCourseIntroduce;
    @Bind(R.id.llScore)
    LinearLayout llScore;
    @Bind(R.id.tvIntroduction)
    TextView tvIntroduction;
    @Bind(R.id.tv_change_attention)
    TextView tvChangeAttention;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Local mirror of the collected state; onClick flips it and uses it to choose between add and
     * remove on the next tap.
     */
    private boolean isCollectState;
    /**
     * Created in getData and shared with the episode dialog, so clicks in either place reach the
     * listener set in initListener.
     */
    private AlbumNumberAdapter albumNumberAdapter;
    private AlbumDetBean bean;
    private String id;
    private boolean isAttention;
    private boolean isConcern;
    @Bind(R.id.ll_change_attention)
    LinearLayout ll_change_attention;
    @Bind(R.id.ll_ask_question)
    LinearLayout ll_ask_question;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.clCard)
    ConstraintLayout clCard;
    @Bind(R.id.line)
    View line;
    private CommonProtocol protocol;
    private String userID;
    private int score;
    @Bind(R.id.ask_question)
    TextView askQuestion;
    /**
     * Passed as the first argument of every collect request sent from this screen.
     */
    private final String TYPE = "0";
    private int mSelectedPos = -1;
    /**
     * Kept so an episode click can close the picker that is currently open.
     */
    private SelectBluesDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        View rootView = inflater.inflate(R.layout.fragment_album_introduction, null);
        ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bean = bundle.getParcelable("albumIntroduce");
            id = bundle.getString("id");
            userID = bundle.getString("userID");
        }
        // Must run before initListener, because the adapter that initListener attaches to is only
        // created inside getData.
        getData();
        initListener();
        // The course introduction is treated as an HTML fragment; the arguments must carry the
        // albumIntroduce parcelable, since bean is dereferenced here outside any catch.
        webview.loadDataWithBaseURL(null, bean.getCourseIntroduce(), "text/html", "utf-8", null);
        //如果已下架,则隐藏评论提问按钮
        if (bean.isSoldOut()) {
            // A sold-out album hides the divider, rating row, instructor card and introduction
            // text.
            line.setVisibility(View.GONE);
            llScore.setVisibility(View.GONE);
            clCard.setVisibility(View.GONE);
            tvIntroduction.setVisibility(View.GONE);

        }
        // Sets the follow button from the bean's concern flag; later replies to request 29 update
        // it again.
        setIsAttention(bean.isConcern());

        return rootView;
    }

    private void initListener() {
        albumNumberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选中一个后就改变状态
                SelectedNavItem.setSlectedNavItem(position);
                albumNumberAdapter.notifyDataSetChanged();

                //短视频视频播放
                EventBus.getDefault().post(new VideoIDBean(bean.getList().get(position).getVideoId()));
                //发广播,到专辑详情页,更改序号
                EventBus.getDefault().post(new PositionEvent(position));
                // The same adapter is shown inside SelectBluesDialog, so a pick made there closes
                // the dialog too.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        ll_ask_question.setOnClickListener(this);
        //提问
        ll_change_attention.setOnClickListener(this);//关注
        tvNumber.setOnClickListener(this);
        tvCollectState.setOnClickListener(this);
        llScore.setOnClickListener(this);
        ivIcon.setOnClickListener(this);
    }

    private void getData() {
        protocol = new CommonProtocol();
        // Fires a request before any view is filled; its reply arrives later through the callback.
        protocol.getQDAppColour(callBackWealth(false, false), getUserID(), "2", id);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        // The list is handed to the adapter empty and filled afterwards; the adapter sees the
        // filled list because it holds this same reference.
        final ArrayList<String> list = new ArrayList<>();
        albumNumberAdapter = new AlbumNumberAdapter(mContext, list);
        try {
            for (int i = 0; i < bean.getList().size(); i++) {
                // Evaluates as (i + 1) then string concatenation, so three episodes give labels
                // "1", "2", "3", not "01", "11", "21".
                list.add(i + 1 + "");
            }
            // Everything from here on sits in one try; an exception, such as a null list, stops
            // the remaining fields from being filled and is only printed.
            tvContent.setText(bean.getAlbumSummary());
            recyclerView.setAdapter(albumNumberAdapter);
            tvTitle.setText(bean.getAlbumName());
            tvGoodPercentage.setText(bean.getGoodPercentage() + "");
            tvCount.setText(bean.getPeopleCount());
            String courseIntroduce = bean.getCourseIntroduce();
            // A null or empty introduction is shown as an empty string.
            if (courseIntroduce == null || TextUtils.isEmpty(courseIntroduce)) {
                courseIntroduce = "";
            }
            tvCourseIntroduce.setText(courseIntroduce);
            //已学人
            tvWatchCount.setText(bean.getWatchCount() + "人已学");
            //是否收藏
            isCollectState = bean.isCollectState();
            if (isCollectState) {
                tvCollectState.setText("已收藏");
                tvCollectState.setTextColor(Color.parseColor("#FEC000"));
                Drawable drawable = getResources().getDrawable(R.drawable.btn_shoucang_press);
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // minimum size first or the icon would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCollectState.setCompoundDrawables(drawable, null, null, null);
            } else {
                tvCollectState.setText("收藏");
                tvCollectState.setTextColor(Color.parseColor("#999999"));
                Drawable drawable = getResources().getDrawable(R.drawable.btn_shoucang_normal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCollectState.setCompoundDrawables(drawable, null, null, null);
            }
            Glide.with(mContext).load(bean.getHeadPortrait()).asBitmap().into(ivIcon);
            Utils.setGrade(mContext, ivGradeIcon, bean.getGrade());
            tvPetName.setText(bean.getPetName());
            // Label, territory and introduction each fall back to a "none" text when the bean's
            // value is empty or null.
            if (!TextUtils.isEmpty(bean.getLabel())) {
                tvStudioLabel.setText("标签：" + bean.getLabel());
            } else {
                tvStudioLabel.setText("标签：暂无");
            }
            if (TextUtils.isEmpty(bean.getTerritory())) {
                tvTerritory.setText("擅长领域：暂无");
            } else {
                tvTerritory.setText("擅长领域：" + bean.getTerritory());
            }
            isConcern = bean.isConcern();
            if (!TextUtils.isEmpty(bean.getIntroduction())) {
                tvIntroduction.setText("简介：" + bean.getIntroduction());
            } else {
                tvIntroduction.setText("简介：暂无");
            }
            if (bean.isGenius()) {
                ivGenius.setVisibility(View.VISIBLE);
            } else {
                ivGenius.setVisibility(View.GONE);
            }
            if (bean.isMiddleman()) {
                ivMiddleman.setVisibility(View.VISIBLE);
            } else {
                ivMiddleman.setVisibility(View.GONE);
            }
            tvPitchNumber.setText("共" + bean.getList().size() + "小节");
            tvNumber.setText("查看全部" + bean.getList().size() + "集");
            //是否付费
            if (!TextUtils.isEmpty(bean.getPrice()) && !bean.getPrice().equals("0")) {
                if (bean.isBuy()) {
                    tvPrice.setText("已购买");
                } else {
                    tvPrice.setText(bean.getPrice() + "金币");
                }
            } else {
                tvPrice.setText("免费");
            }
            //问答设置字段

            if (bean.getAmount() > 0) {
                askQuestion.setText(Utils.getDoubleString(bean.getAmount()) + "提问");
            } else {
                askQuestion.setText("免费提问");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Resets the shared episode selection to the first item so the next album does not start
        // on this one's index.
        SelectedNavItem.setSlectedNavItem(0);
        webview = null;
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Request types are matched by number; each branch parses its own bean, which shadows the
        // album bean field inside that branch.
        if (reqType == 194) {//收藏或取消收藏
            AddCollectionBean bean = JsonUtils.getParseJsonToBean(data, AddCollectionBean.class);
            showToast(bean.getTextMsg());
        } else if (reqType == 198) {//评论
            AddCollectionBean bean = JsonUtils.getParseJsonToBean(data, AddCollectionBean.class);
            switch (bean.getMsg()) {
                case "0":
                    showToast("评论失败");
                    break;
                case "1":
                    showToast("评论成功");
                    // After a successful rating the album introduction is requested again; "0" and
                    // "2" only show a toast.
                    protocol.getAlbumIntroduce(callBackWealth(false, false), id, getUserID());
                    break;
                case "2":
                    showToast("已经评论过了");
                    break;
                default:
                    break;
            }
        } else if (reqType == 29) { //关注
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            showToast(bean.getTextMsg() + "");
            // Only "1" and "0" change the follow state; "3" keeps the current label, though the
            // server text is still shown.
            if ("1".equals(msg)) {
                isAttention = true;
                setIsAttention(isAttention);
            } else if ("3".equals(msg)) {

            } else if ("0".equals(msg)) {
                isAttention = false;
                setIsAttention(isAttention);
            }
        }else if (reqType == 121) {

            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            LogUtils.e(bean.getTextMsg());

        }
        // Updates only the people count and good percentage from the returned bean; the other
        // views keep their values.
        if (reqType == 191) {//刷新评论数
            AlbumDetBean bean = JsonUtils.getParseJsonToBean(data, AlbumDetBean.class);
            tvCount.setText(bean.getPeopleCount());
            tvGoodPercentage.setText(bean.getGoodPercentage() + "");

        }

    }

    private void setIsAttention(boolean isFollow) {
        if (isFollow) {
            tvChangeAttention.setText("已关注");
            // Selected state is set along with the text so the button's look follows the follow
            // state.
            tvChangeAttention.setSelected(true);
        } else {
            tvChangeAttention.setText("关注");
            tvChangeAttention.setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivIcon:
                //跳转到导师主页
                if (getUserID().equals(bean.getInstructorId())) { //跳转到个人页面
                    UIHelper.jumpTo(mContext, MineInfoActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("instructorId", bean.getInstructorId());

                UIHelper.jumpTo(mContext, GeniusInfoActivity.class, bundle);
                break;
            case R.id.ll_ask_question:

                // An instructor cannot ask themselves; this check runs before the login check.
                if (getUserID().equals(bean.getInstructorId())) {
                    return;
                }
                if (TextUtils.isEmpty(getUserID())) {
                    UIHelper.jumpTo(mContext, LoginActivity.class);
                    return;
                }
                Bundle  bundle2 = new Bundle();
                bundle2.putString("instructorId", bean.getInstructorId());
                bundle2.putString("instructorName", bean.getPetName());
                // The question price is passed as a float, narrowed from the bean's amount.
                bundle2.putFloat("geniusGold",(float)bean.getAmount());
                UIHelper.jumpTo(mContext, AskQuestionActivity.class,bundle2);


                break;
            case R.id.tvConcern:
                if (TextUtils.isEmpty(getUserID())) { //去登陆
                    toLogin();
                    return;
                }
                break;

            case R.id.tvNumber:
                //选集
                dialog = new SelectBluesDialog(mActivity, albumNumberAdapter);
                dialog.show();
                break;
            case R.id.tvCollectState:
                //收藏
                if (TextUtils.isEmpty(getUserID())) {
                    toLogin();
                    return;
                }
                // Sends "0" to remove when currently collected and "1" to add; the request uses
                // the userID taken from the arguments, while the login check above uses
                // getUserID().
                protocol.getAppMyCollectingAdd(callBackWealth(false, false), TYPE, id, userID, isCollectState ? "0" : "1");
                // The label and icon flip right away without waiting for the reply; the request
                // 194 callback only shows its message.
                if (isCollectState) {
                    isCollectState = !isCollectState;
                    tvCollectState.setText("收藏");
                    tvCollectState.setTextColor(Color.parseColor("#999999"));
                    Drawable drawable = getResources().getDrawable(R.drawable.btn_shoucang_normal);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvCollectState.setCompoundDrawables(drawable, null, null, null);
                } else {
                    isCollectState = !isCollectState;
                    tvCollectState.setText("已收藏");
                    tvCollectState.setTextColor(Color.parseColor("#FEC000"));
                    Drawable drawable = getResources().getDrawable(R.drawable.btn_shoucang_press);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvCollectState.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case R.id.llScore:
                //评论
                if (!TextUtils.isEmpty(getUserID())) {
                    String priceString = bean.getPrice();
                    double price = 0;
                    // An empty price is read as 0, so free albums can always be rated;
                    // Double.parseDouble throws on a non-numeric price.
                    if (!TextUtils.isEmpty(priceString)) {
                        price = Double.parseDouble(priceString);
                    }
                    if (price > 0 && !bean.isBuy()) {
                        showToast("学习后方可评论");
                        return;
                    }
                    final EvaluationDialog evaluationDialog = new EvaluationDialog(mActivity);
                    evaluationDialog.setOnGeneralClickListener(new EvaluationDialog.OnGeneralClickListener() {
                        @Override
                        public void onClick() {
                            evaluationDialog.dismiss();
                        }
                    });
                    evaluationDialog.setOnEvaluationChangeListener(new EvaluationDialog.OnEvaluationChangeListener() {
                        @Override
                        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                            if (fromUser) {
                                // Stars are doubled and truncated into the score sent to the
                                // server, so 3.5 stars give 7; score keeps its last value if the
                                // user submits without touching the bar.
                                score = (int) (rating * 2);
                            }
                        }
                    });
                    evaluationDialog.setOnGoodClickListener(new EvaluationDialog.OnGoodClickListener() {
                        @Override
                        public void onClick() {
                            evaluationDialog.dismiss();
                            protocol.getQDAlbumEvaluate(callBackWealth(false, false), userID, id, score);
                        }
                    });
                    evaluationDialog.show();
                    if (!TextUtils.isEmpty(bean.getUserScore())) {
                        // The stored score is halved back into stars, so "8" shows 4 stars; this
                        // runs after show().
                        float userScore = Float.parseFloat(bean.getUserScore()) / 2;
                        evaluationDialog.setNumStatrs(userScore);
                    }
                } else {
                    toLogin();
                }
                break;

            case R.id.ll_change_attention:
                if (TextUtils.isEmpty(getUserID())) {
                    UIHelper.jumpTo(mContext, LoginActivity.class);
                    return;
                }

                // Following requires a logged-in user; the reply comes back as request type 29.
                protocol.getInstructorAttention(callBackWealth(false, false), getUserID(), bean.getInstructorId(), true, "5");
                break;
            default:
                break;
        }
    }

    private void toLogin() { //跳转到登陆界面
        Bundle bundle1 = new Bundle();
        // The extra is a marker key and value handed to the login screen, opened in a new task.
        bundle1.putString("LoginGetData", "LoginGetData");
        UIHelper.jumpToNewTask(mContext, LoginActivity.class, bundle1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view is torn down; onDestroy unbinds again, which only
        // reassigns null.
        ButterKnife.unbind(this);
    }
}
