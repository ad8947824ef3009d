/*
 * Shows an expert's profile page: a collapsing header with avatar, name, role badges, follower
 * counts, live-room status and a question button, above a ViewPager of four fragments that each
 * receive instructorId. onCreate reads instructorId and an optional "live" extra, binds the views
 * and calls initView. initView builds the tabs, shows owner or visitor controls, fires three
 * requests through CommonProtocol and wires the app bar and share listeners. Replies arrive in
 * onSuccessCallBack keyed by request type and fill geniusInfo, geniusLive and shareBean. The click
 * handler onViewClicked later reads these to open the follow, question, live, share and report
 * flows.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.AppManager;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.base.Global;
import com.lornerix.wealth.model.bean.GeniusInfoBean;
import com.lornerix.wealth.model.bean.GeniusLiveBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.ShareBean;
import com.lornerix.wealth.model.bean.TabEntity;
import com.lornerix.wealth.ui.adapter.VPFragmentPagerAdapter;
import com.lornerix.wealth.ui.fragment.ArticelFragment;
import com.lornerix.wealth.ui.fragment.GeniusGameFragment;
import com.lornerix.wealth.ui.fragment.GeniusVideoFragment;
import com.lornerix.wealth.ui.fragment.MineMicroInformationFragment;
import com.lornerix.wealth.utils.DensityUtil;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.ScreenUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.AppBarStateChangeListener;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.GlideCircleTransform;
import com.lornerix.wealth.view.MenuPopupWindow;
import com.lornerix.wealth.view.ShareHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 牛人中心
 */
public class GeniusInfoActivity extends BaseActivityB {
    private static final String TAG = "GeniusInfoActivity";
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.toolbar_detail)
    Toolbar toolbarDetail;
    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_role_genius)
    TextView tvRoleGenius;
    @Bind(R.id.tv_role_agent)
    TextView tvRoleAgent;
    @Bind(R.id.tv_on_live)
    TextView tvOnLive;
    @Bind(R.id.to_send)
    TextView toSend;
    @Bind(R.id.tv_edit_info)
    TextView tvEditInfo;
    @Bind(R.id.tv_to_detail)
    TextView tvToDetail;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.tv_focus_num)
    TextView tvFocusNum;
    @Bind(R.id.tv_fans_num)
    TextView tvFansNum;
    @Bind(R.id.ll_ask_question)
    LinearLayout llAskQuestion;
    @Bind(R.id.tv_change_attention)
    TextView tvChangeAttention;
    @Bind(R.id.ask_question)
    TextView askQuestion;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.tab_title)
    CommonTabLayout tabTitle;
    @Bind(R.id.vp_content)
    ViewPager vpContent;
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.iv_tittle_head)
    CircleImageView ivTittleHead;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.title_attention)
    TextView titleAttention;
    @Bind(R.id.main_content)
    CoordinatorLayout mainContent;


    /**
     * Same object as this, kept so the anonymous listeners and the second Glide call can reach the
     * activity.
     */
    private Context context;
    private String instructorId;
    private CommonProtocol mProtocol;
    /**
     * Pages in tab order, index-aligned with the four titles built in initView. The collapse
     * handler indexes it with the pager's current item.
     */
    private List<Fragment> fragments;
    private VPFragmentPagerAdapter pagerAdapter;
    /**
     * Holds the "live" extra. Any non-empty value makes the page open on the second tab.
     */
    private String type;

    /**
     * Pixel sizes used to resize the current page when the app bar collapses, computed once in
     * initView.
     */
    private int toolbarHight, screenHeight, tabHight;

    private MineMicroInformationFragment microInformationFragment;
    private UMShareListener umShareListener;
    /**
     * These start as empty beans rather than null, so clicks handled before the replies arrive
     * still have an object to read.
     */
    private GeniusInfoBean geniusInfo = new GeniusInfoBean();
    private GeniusLiveBean geniusLive = new GeniusLiveBean();
    private ShareBean shareBean;
    /**
     * Written only by follow replies in onSuccessCallBack. The initial follow state from the
     * profile goes straight to setAttention without touching this field.
     */
    private boolean isAttention;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genius_info);
        ButterKnife.bind(this);
        context = this;
        // mBundle comes from the base activity. When it is null, instructorId and type stay null.
        if (mBundle != null) {
            instructorId = mBundle.getString("instructorId");
            type = mBundle.getString("live");
        }

        // Needs the views bound above and instructorId set, because initView calls equals on
        // instructorId.
        initView();
    }

    private void initView() {
        mProtocol = new CommonProtocol();
        // Made visible with the edit icon here, then shown or hidden again by the owner check
        // further down.
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_edit_info_hei, 0, 0, 0);
        titleRight.setText("");
        setPageTitle("");
        ArrayList<CustomTabEntity> title = new ArrayList<>();
        title.add(new TabEntity("文章"));
        title.add(new TabEntity("课程"));
        title.add(new TabEntity("微资讯"));
        title.add(new TabEntity("牛人赛"));
        // Three pages are built with newInstant(instructorId). The micro-information page receives
        // the same id through a Bundle set with setArguments.
        fragments = new ArrayList<>();
        fragments.add(new ArticelFragment().newInstant(instructorId));
        fragments.add(new GeniusVideoFragment().newInstant(instructorId));
        microInformationFragment = new MineMicroInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("instructorId", instructorId);
        microInformationFragment.setArguments(bundle);
        fragments.add(microInformationFragment);
        fragments.add(new GeniusGameFragment().newInstant(instructorId));
        // The adapter gets both the fragments and the titles, and relies on them having equal
        // length and order.
        pagerAdapter = new VPFragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        vpContent.setAdapter(pagerAdapter);
        // ViewPager raises a limit below 1 to 1, so one neighbouring page on each side is still
        // kept alive.
        vpContent.setOffscreenPageLimit(0);
        tabTitle.setTabData(title);
        tabTitle.setCurrentTab(0);
        vpContent.setCurrentItem(0);
        // Tab taps move the pager and pager swipes move the tab. Together the two listeners keep
        // tab and page in step whichever one the user drives.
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

        // The page is the viewer's own when instructorId equals the logged-in user id. The owner
        // gets edit and publish controls; a visitor gets follow and ask controls instead.
        if (instructorId.equals(getUserID())) {
            tvEditInfo.setVisibility(View.VISIBLE);
            titleRight.setVisibility(View.VISIBLE);
            toSend.setVisibility(View.VISIBLE);
            tvChangeAttention.setVisibility(View.GONE);
            llAskQuestion.setVisibility(View.GONE);
        } else {
            tvEditInfo.setVisibility(View.GONE);
            titleRight.setVisibility(View.GONE);
            toSend.setVisibility(View.GONE);
            tvChangeAttention.setVisibility(View.VISIBLE);
            llAskQuestion.setVisibility(View.VISIBLE);
        }
        // Stays disabled, and so ignores taps, until a live-room reply reports a room status other
        // than "0".
        tvOnLive.setEnabled(false);
        toolbarDetail.setVisibility(View.GONE);
        // The requests go out before the tab switch and listener setup below. Their replies come
        // back through onSuccessCallBack later, on a separate path.
        initData();
        // Opens the second page, the fragment built with GeniusVideoFragment, when a "live" extra
        // was passed.
        if (!TextUtils.isEmpty(type)) {
            vpContent.setCurrentItem(1);
        }


        // Example: a 1920 px screen at 3x density gives 38 dp = 114 px and 68 dp = 204 px. The
        // collapsed page is then 1920 - 114 - 204 = 1602 px tall.
        screenHeight = ScreenUtils.getScreenHeight(this);
        tabHight = DensityUtil.dip2px(this, 38);
        toolbarHight = DensityUtil.dip2px(this, 68);

        // The compact toolbar is hidden only when fully expanded and shown in the collapsed and
        // in-between states. Only the collapsed state also resizes the current page.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("AddOnOffset", state.name());
                if (state == State.EXPANDED) {
                    //展开状态
                    toolbarDetail.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    toolbarDetail.setVisibility(View.VISIBLE);
                    // Resizes the root view of the fragment on the current tab only. Pages reached
                    // later keep their own layout height until the bar collapses again while they
                    // are showing.
                    if (fragments != null && vpContent != null) {
                        View view = fragments.get(vpContent.getCurrentItem()).getView();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.height = screenHeight - tabHight - toolbarHight;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        view.setLayoutParams(layoutParams);
                    }

                } else {
                    //中间状态
                    toolbarDetail.setVisibility(View.VISIBLE);
                }
            }
        });
        // Handed to ShareHelper from the menu's share action. A toast is shown only for a
        // successful result; start, error and cancel do nothing.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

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

    private void initData() {
        // Sends the profile, live-room and share requests together. Their replies are handled in
        // onSuccessCallBack in whatever order they arrive.
        mProtocol.getGeniusCentre(callBackWealth(false, false), getUserID(), instructorId);
        mProtocol.getGeniusCentreLive(callBackWealth(false, false), instructorId);
        mProtocol.getAppShare(callBackWealth(false, false), "5", instructorId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches on reqType. Each branch parses data into its own bean, and unknown types are
     * ignored after the base class has handled them.
     */
    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 181) {
            GeniusInfoBean geniusInfoBean = JsonUtils.getParseJsonToBean(data, GeniusInfoBean.class);
            // The view is filled from the new bean before it replaces geniusInfo. Later follow
            // replies and the question screen then read its counts and amount.
            toSetDetail(geniusInfoBean);
            geniusInfo = geniusInfoBean;
        } else if (reqType == 29) {
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            showToast("" + bean.getTextMsg());
            // The reply's msg decides the new state. "1" means now following, "0" means
            // unfollowed, and "3" changes nothing; a single toggle request therefore works for
            // both directions.
            if (msg.equals("1")) {
                //关注
                isAttention=true;
                setAttention(isAttention);
                // Example: with a count of 10, a "1" reply shows 11 and a later "0" shows 10
                // again. The follower count is updated locally without a fresh profile request.
                geniusInfo.setConcernCount(geniusInfo.getConcernCount() + 1);
                tvFansNum.setText("" + geniusInfo.getConcernCount());
            } else if (msg.equals("3")) {
                //已关注

            } else if (msg.equals("0")) {
                //取消关注
                isAttention=false;
                setAttention(isAttention);
                geniusInfo.setConcernCount(geniusInfo.getConcernCount() - 1);
                tvFansNum.setText("" + geniusInfo.getConcernCount());
            }
        } else if (reqType == 185) {
            GeniusLiveBean geniusLiveBean = JsonUtils.getParseJsonToBean(data, GeniusLiveBean.class);
            geniusLive = geniusLiveBean;
            // The check is written as "0".equals, so a missing status is treated as live and
            // enables the button with the theme text.
            if ("0".equals(geniusLiveBean.getRoomStatus())) {
                tvOnLive.setText("牛人暂未开播噢～");
                tvOnLive.setEnabled(false);
            } else {
                tvOnLive.setText("正在直播:" + geniusLiveBean.getStudioTheme());
                tvOnLive.setEnabled(true);
            }
        } else if (reqType == 230) {
            // Stored for the menu's share action, which refuses to share while this is null or has
            // an empty link.
            shareBean = JsonUtils.getParseJsonToBean(data, ShareBean.class);
        }
    }

    /**
     * Changes only the follow button's background, pressed for following and normal otherwise. It
     * does not change the button text.
     */
    private void setAttention(boolean isConcern) {
        if (isConcern){
            tvChangeAttention.setBackgroundResource(R.drawable.btn_attention_press);
        }else {
            tvChangeAttention.setBackgroundResource(R.drawable.btn_attention_normal);
        }
    }

    /**
     * Fills the header from one profile bean. It also re-applies the owner check on the edit
     * button, as initView does.
     */
    private void toSetDetail(GeniusInfoBean geniusInfoBean) {
        // Header avatar, cropped to a circle with a white border; the default head image is shown
        // if loading fails.
        Glide.with(mContext).load(geniusInfoBean.getHeadPortrait()).bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#ffffff")))
                .error(R.mipmap.ic_default_person_head_man).into(ivHead);
        // Same portrait for the compact toolbar, with a grey border and centre-cropped. It uses
        // the same fallback image.
        Glide.with(context).load(geniusInfoBean.getHeadPortrait()).bitmapTransform(
                new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd"))
        ).centerCrop().error(R.mipmap.ic_default_person_head_man).into(ivTittleHead);
        setAttention(geniusInfoBean.isConcern());
        tvName.setText(geniusInfoBean.getPetName());
        tvIntroduce.setText(geniusInfoBean.getIntroduction());
        tvFansNum.setText("" + geniusInfoBean.getConcernCount());
        tvFocusNum.setText("" + geniusInfoBean.getConcernedCount());
        if (getUserID().equals(instructorId)){
            tvEditInfo.setVisibility(View.VISIBLE);
        }else {
            tvEditInfo.setVisibility(View.GONE);
        }
        // Utils decides from the identity value which of the two role badges to show.
        Utils.setUserIdentityType(geniusInfoBean.getIdentity(), tvRoleGenius, tvRoleAgent);
        // A positive amount shows the price followed by the question label; zero or less shows the
        // free-consultation text.
        if (geniusInfoBean.getAmount() > 0) {
            askQuestion.setText(geniusInfoBean.getAmount() + "提问");
        } else {
            askQuestion.setText("免费咨询");
        }
    }

    /**
     * The popup is not focusable, has its collection entry turned off, and is anchored below the
     * passed view. It is shifted 90 dp left and 10 dp up so it lines up under the right edge of
     * the title bar.
     */
    private void showMorePopwindow(View titleRight) {
        final MenuPopupWindow menuPopupWindow = new MenuPopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopupWindow.setFocusable(false);
        menuPopupWindow.setShowCollection(false);
        int xoff = Global.dp2px(90);
        int yoff = Global.dp2px(10);
        menuPopupWindow.showAsDropDown(titleRight, -xoff, -yoff);
        menuPopupWindow.setOnMenuClickListener(new MenuPopupWindow.OnMenuClickListener() {
            @Override
            public void onCollection() {

            }

            @Override
            public void onShare() {
                // Shares only when the share reply has arrived with a link. The web card uses that
                // reply's title and summary, with the app logo as its thumbnail.
                if (shareBean != null && !TextUtils.isEmpty(shareBean.getLink())) {
                    //分享
                    UMImage umImage = new UMImage(GeniusInfoActivity.this, R.mipmap.app_logo);
                    UMWeb umWeb = new UMWeb(shareBean.getLink());
                    umWeb.setTitle(shareBean.getTitle());
                    umWeb.setThumb(umImage);
                    umWeb.setDescription(shareBean.getSummary());
                    ShareHelper.showShare(GeniusInfoActivity.this, umWeb, umShareListener, "");
                } else {
                    showToast("分享链接为空");
                }
            }

            @Override
            public void onReport() {
                // 举报
                if (!TextUtils.isEmpty(instructorId)) {
                    // Opens the report screen with instructorId as StudioID and an empty
                    // InstructorID. It is skipped when instructorId is empty.
                    Bundle bundle = new Bundle();
                    bundle.putString("StudioID", instructorId);
                    bundle.putString("InstructorID", "");
                    bundle.putString("variety", "5");
                    UIHelper.jumpTo(mContext, TeacherLiveReportActivity.class, bundle);
                }
            }
        });
    }

    @OnClick({R.id.tv_more, R.id.back_bar, R.id.tv_edit_info, R.id.title_right, R.id.iv_back, R.id.tv_to_detail, R.id.to_send,
            R.id.ll_ask_question, R.id.tv_change_attention, R.id.iv_head, R.id.tv_on_live, R.id.title_attention})
    public void onViewClicked(View view) {
        // Handles the twelve ids bound in the binder. title_attention is bound but has no case
        // here, so its click falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.tv_more:
                //更多
                showMorePopwindow(tvMore);
                break;
            case R.id.iv_back:
            case R.id.back_bar:
                finish();
                break;
            // All three ids share one branch: the owner goes to their own info editor, and anyone
            // else goes to the expert's detail page.
            case R.id.tv_edit_info:
            case R.id.title_right:
            case R.id.tv_to_detail:
                //编辑个人信息
                if (getUserID().equals(instructorId)) {
                    UIHelper.jumpTo(this, MineInfoActivity.class);
                } else {
                    //牛人详情
                    Bundle bundle = new Bundle();
                    bundle.putString("instructorId", instructorId);
                    UIHelper.jumpTo(this, GeniusDetailActivity.class, bundle);
                }
                break;
            // Clears AppManager's activity stack first, then opens MainActivity with Mainpage set
            // to 2.
            case R.id.to_send:
                //发布
                AppManager.finishAllActivity();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("Mainpage", 2);
                UIHelper.jumpTo(this, MainActivity.class, bundle1);
                break;
            // The checks run in order: not logged in (empty user id), then asking yourself. Only
            // after both pass does the question screen open.
            case R.id.ll_ask_question:
                //提问
                if (TextUtils.isEmpty(getUserID())) {
                    showToast("登录后才能提问");
                    return;
                }
                if (getUserID().equals(instructorId)) {
                    showToast("不能向自己提问呦");
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("instructorId", instructorId);
                // The name is read from the TextView and the price from geniusInfo. Before the
                // profile reply arrives these are the layout text and the empty bean's amount.
                bundle2.putString("instructorName", tvName.getText().toString());
                bundle2.putFloat("geniusGold", geniusInfo.getAmount());
                UIHelper.jumpTo(this, AskQuestionActivity.class, bundle2);
                break;
            // Needs a logged-in user. The same request is sent whether following or unfollowing,
            // and the msg in the reply decides which one happened.
            case R.id.tv_change_attention:
                //关注 取消关注
                if (TextUtils.isEmpty(getUserID())) {
                    showToast("登录后才能关注");
                    return;
                }
                mProtocol.getInstructorAttention(callBackWealth(false, false), getUserID(),
                        instructorId, true, "0");
                break;
            // Reachable only while tvOnLive is enabled. A roomType of "1" opens
            // LiveDetailActivity; any other value opens TextLiveDetailActivity.
            case R.id.tv_on_live:
                //跳到直播间
                Bundle bundle3 = new Bundle();
                bundle3.putString("instructorId", geniusLive.getInstructorId());
                bundle3.putString("instructorName", geniusLive.getPetName());
                if ("1".equals(geniusLive.getRoomType())) {
                    //视频直播
                    UIHelper.jumpTo(context, LiveDetailActivity.class, bundle3);
                } else {
                    //文字直播
                    UIHelper.jumpTo(context, TextLiveDetailActivity.class, bundle3);
                }
                break;

        }
    }

}
