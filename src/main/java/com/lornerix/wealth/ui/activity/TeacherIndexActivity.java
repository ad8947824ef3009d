/*
 * Shows an instructor's profile page: a header with name, avatar, stats, live state and follow
 * state, and below it a three-page pager of article, game and video fragments. initView binds
 * views and reads the stored user id, initData reads the launching intent's extras and starts two
 * requests through CommonProtocol, and onSuccessCallBack fills the screen as each response
 * arrives, matched by its request type number. The pager and its fragments are only built once the
 * type-list response (type 109) brings a non-empty category list. Taps on the header buttons
 * either send a follow request, open the live room, or switch pages through setViewPage.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.base.Global;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeBean;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.model.bean.SimpleBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.TeacherIndexHeadBean;
import com.lornerix.wealth.model.bean.TeacherPersonTypeBean;
import com.lornerix.wealth.model.bean.TeacherPersonTypeListBean;
import com.lornerix.wealth.ui.adapter.TeacherIndexViewPagerAdapter;
import com.lornerix.wealth.ui.fragment.TeacherAllArticleFragment;
import com.lornerix.wealth.ui.fragment.TeacherAllGameFragment;
import com.lornerix.wealth.ui.fragment.TeacherAllVideoFragment;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for one instructor; popList, instructorID and userId are shared state read by the
 * request calls and the fragment factories.
 */
public class TeacherIndexActivity extends BaseActivity {
    private static final String TAG = "TeacheIndexActivity";

    private ImageButton btn_back;
    private NestedScrollView scrollView;
    private RelativeLayout rl_content;
    private TextView tv_credit, tv_contribute, tv_welfare, tv_change_attention, tv_share, tv_name;
    private ImageView iv_live_status, iv_teacher_game, iv_teacher_video, iv_teacher_artical, iv_top, iv_select;
    private CircleImageView iv_head;
    private LinearLayout ll_attention, ll_video, ll_article, ll_game, ll_title, ll_chicang;
    /**
     * Category list (name and id pairs) that is handed to every fragment; it is seeded from the
     * intent, then replaced by server responses.
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;
    /**
     * Raw list from the intent extra, copied into popList only when non-empty so popList is never
     * null.
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList0;
    /**
     * userId comes from local storage and identifies the viewer; instructorID comes from the
     * intent and identifies the profile being shown.
     */
    private String userId, instructorID;
    private CommonProtocol protocol;
    private Context context;
    private NoScrollViewPager viewpager;
    /**
     * Page to open first, from the "caozuoPage" extra; 0 is articles, 1 games, 2 videos.
     */
    private int pagerPage = 0;
    private List<Fragment> fragments;
    private List<Fragment> fragments_game;


    TeacherIndexViewPagerAdapter pagerAdapter_artical;
    TeacherIndexViewPagerAdapter pagerAdapter_game;
    private TeacherIndexViewPagerAdapter pagerAdapter;
    int toolBarPositionY = 0;

    private List<String> title = new ArrayList<>();

    /**
     * Filled from the header response; until then they stay empty, so the share button passes an
     * empty roomId and the VIP gate does not block.
     */
    private String roomId = "", vip = "";

    @Override
    public int getLayoutRes() {
        return R.layout.activity_teache_index;
    }

    @Override
    public void initView() {
        context = this;
        // Created here because initData adds the intent's list into it, so initView must run
        // before initData.
        popList = new ArrayList<>();
        Global.setNoStatusBarFullMode(this);
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        // Only a toast is shown; the activity keeps running with a null userId, and the follow
        // button later checks it again.
        if (userId == null) {
            showToast("userID为空，请重新登录");
        }
        btn_back = findView(R.id.btn_back);
        iv_select = findView(R.id.iv_select);
        iv_top = findView(R.id.iv_top);
        scrollView = findView(R.id.scrollView);
        iv_teacher_game = findView(R.id.iv_teacher_game);
        iv_live_status = findView(R.id.iv_live_status);
        iv_teacher_artical = findView(R.id.iv_teacher_artical);
        iv_teacher_video = findView(R.id.iv_teacher_video);
        viewpager = findView(R.id.viewpager);
        tv_credit = findView(R.id.tv_credit);
        tv_contribute = findView(R.id.tv_contribute);
        tv_welfare = findView(R.id.tv_welfare);
        tv_change_attention = findView(R.id.tv_change_attention);
        rl_content = findView(R.id.rl_content);
        tv_name = findView(R.id.tv_name);
        // Giving the name view focus at startup keeps focus from landing on a child lower in the
        // scroll view.
        tv_name.setFocusableInTouchMode(true);
        tv_name.requestFocus();
        tv_share = findView(R.id.tv_share);
        iv_head = findView(R.id.iv_head);
        ll_attention = findView(R.id.ll_attention);
        ll_title = findView(R.id.ll_title);
        ll_video = findView(R.id.ll_video);
        ll_article = findView(R.id.ll_article);
        ll_game = findView(R.id.ll_game);
        ll_chicang = findView(R.id.ll_chicang);
        // keep the scroll view from stealing touches until the finger is lifted
        rl_content.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On lift the scroll view may intercept again; the title's on-screen position is
                // only read and logged, not stored.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                    int[] location = new int[2];
                    ll_title.getLocationOnScreen(location);

                    int x = location[0];
                    int y = location[1];
                    Log.e("TeacherIndex-----", "" + y);
                } else {
                    // For down and move the parent is told not to intercept, so the child receives
                    // the whole gesture.
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false lets the child's own touch handling still run.
                return false;
            }
        });
    }

    @Override
    public void initListener() {
        btn_back.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        ll_article.setOnClickListener(this);
        ll_video.setOnClickListener(this);
        ll_game.setOnClickListener(this);
        ll_attention.setOnClickListener(this);

    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();

        // Reads the launch arguments; the code expects the extras bundle to be present.
        Bundle extras = getIntent().getExtras();
        instructorID = extras.getString("InstructorID");
        pagerPage = extras.getInt("caozuoPage", 0);
        popList0 = extras.getParcelableArrayList("ListSerializablePop");
        if (popList0 != null && popList0.size() > 0) {
            popList.addAll(popList0);
        }
        // The header request and the category-type request run in parallel; their results are
        // handled in onSuccessCallBack in whatever order they return.
        protocol.getLecturerpersonal(callBackWealth(false, false), instructorID, userId);

        protocol.getQDInstructorIdType(callBackWealth(false, false), instructorID);
        // Icons start with the article tab selected, matching page 0 before the pager exists.
        iv_teacher_game.setBackgroundResource(R.mipmap.ic_teacher_game_no);
        iv_teacher_video.setBackgroundResource(R.mipmap.ic_teacher_video_no);
        iv_teacher_artical.setBackgroundResource(R.mipmap.ic_teacher_artical_yes);
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Header response: fills name, avatar, stats, background, live icon and follow button, and
        // stores roomId and vip for the share button.
        if (reqType == 43) {
            TeacherIndexHeadBean bean = JsonUtils.getParseJsonToBean(data, TeacherIndexHeadBean.class);
            tv_name.setText(bean.getPetName());
            Glide.with(this).load(bean.getHeadPortrait()).into(iv_head);
            tv_credit.setText(bean.getCredit());
            tv_welfare.setText(bean.getBenefit());
            tv_contribute.setText(bean.getContributor());
            String backgroundImg = bean.getBackgroundImg();
            roomId = bean.getRoomNumber();
            vip = bean.getVip();
            // The background image is only loaded when a non-empty URL is sent, so the default top
            // image stays otherwise.
            if (backgroundImg != null && !TextUtils.isEmpty(backgroundImg)) {
                Glide.with(context).load(backgroundImg).into(iv_top);
            }
            String liveState = bean.getRoomStatus();
            // Only the string "1" counts as live; null or any other value shows the offline icon.
            if (liveState != null && liveState.equals("1")) {
                iv_live_status.setBackgroundResource(R.mipmap.ic_live_yes);
            } else {
                iv_live_status.setBackgroundResource(R.mipmap.ic_live_no);
            }
            // Concern "1" means already followed and draws the gray button; anything else draws
            // the yellow follow button.
            if (bean.getConcern().equals("1")) {//已关注
                iv_select.setBackgroundResource(R.mipmap.ic_attention);
                ll_attention.setBackgroundResource(R.drawable.border_stroke_gray01_bg);
                tv_change_attention.setText("已关注");
                tv_change_attention.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                iv_select.setBackgroundResource(R.mipmap.ic_index_attention);
                tv_change_attention.setText("关注");
                tv_change_attention.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                ll_attention.setBackgroundResource(R.drawable.border_stroke_yello01_bg);
            }
        } else if (reqType == 42) {
            // Converts each SimpleBean into the shared list type; an empty result leaves the
            // current popList untouched.
            DiscoveryFragmentAllTypeBean bean = JsonUtils.getParseJsonToBean(data, DiscoveryFragmentAllTypeBean.class);
            ArrayList<DiscoveryFragmentAllTypeListBean> listBean = new ArrayList<>();
            for (SimpleBean s : bean.getList()) listBean.add(new DiscoveryFragmentAllTypeListBean(s.getTypeName(), s.getTypeID()));
            if (listBean.size() > 0) {
                // Replaces the reference, so fragments already built keep whatever list they were
                // given.
                popList = listBean;
            }
        } else if (reqType == 29) {
            // Follow toggle response: "1" means followed, "0" means unfollowed, "3" means the
            // viewer is the instructor, and any other value is a failure toast.
            MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            String msg = bean.getMsg();
            if (msg.equals("1")) {
                showToast("关注成功");
                iv_select.setBackgroundResource(R.mipmap.ic_attention);
                ll_attention.setBackgroundResource(R.drawable.border_stroke_gray01_bg);
                tv_change_attention.setText("已关注");
                tv_change_attention.setTextColor(context.getResources().getColor(R.color.black));
            } else if (msg.equals("3")) {
                showToast("自己不能关注自己");
            } else if (msg.equals("0")) {
                showToast("取消关注成功");
                iv_select.setBackgroundResource(R.mipmap.ic_index_attention);
                tv_change_attention.setText("关注");
                tv_change_attention.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                ll_attention.setBackgroundResource(R.drawable.border_stroke_yello01_bg);
            } else {
                showToast("操作失败");
            }
        } else if (reqType == 109) {
            // Category list for this instructor; a null or empty list leaves the pager unbuilt.
            TeacherPersonTypeBean bean = JsonUtils.getParseJsonToBean(data, TeacherPersonTypeBean.class);
            ArrayList<TeacherPersonTypeListBean> list = bean.getList();
            if (list != null && list.size() > 0) {
                // Cleared first so categories from the intent or an earlier response are not mixed
                // in.
                popList.clear();
                for (TeacherPersonTypeListBean listBean : list
                ) {
                    popList.add(new DiscoveryFragmentAllTypeListBean(listBean.getTypeName(), listBean.getTypeID()));
                }

                // Order fixes the page indices: article 0, game 1, video 2, which setViewPage and
                // the tab clicks rely on.
                fragments.add(TeacherAllArticleFragment.newInstant(instructorID, popList));
                fragments.add(TeacherAllGameFragment.newInstant(instructorID, popList));
                fragments.add(TeacherAllVideoFragment.newInstant(instructorID, popList));

                // A limit of 3 keeps all three pages alive, since no page is more than two away
                // from another.
                viewpager.setOffscreenPageLimit(3);
                pagerAdapter = new TeacherIndexViewPagerAdapter(getSupportFragmentManager(), fragments_game, title);
                // The adapter reads the fragments list directly, so its size sets the page count.
                viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }
                });
                // Applies the page requested in the intent now that pages exist, e.g. caozuoPage 2
                // opens the video page with the video icon highlighted.
                setViewPage(pagerPage);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_attention:
                // A follow request is sent only for a non-empty user id; the server answer comes
                // back as type 29.
                if (userId != null && !TextUtils.isEmpty(userId)) {
                    protocol.getInstructorAttention(callBackWealth(false, false), userId, instructorID, true, "讲师主页");
                } else {
                    showToast("请先登录");
                }
                break;
            case R.id.tv_share:
                // Local VIP flag is true only for the exact string "True".
                boolean isVip = "True".equals(SharedPreUtil.getUSER_VIP()) ? true : false;
                // Blocks only when the room's vip is "1" and the viewer is not VIP; for vip null,
                // empty or "0", or a VIP viewer, it opens the live room.
                if (!(vip == null || !vip.equals("1") || isVip)) {
                    showToast("升级VIP才能查看");
                    return;
                }
                // The live screen receives the instructor id and the room number saved from the
                // header response.
                Bundle bundle = new Bundle();
                bundle.putString("instructorId", instructorID);
                bundle.putString("roomId", roomId);

                UIHelper.jumpTo(this, LiveWatchDetailActivity.class, bundle);

                break;
            case R.id.ll_article:
                // Tab clicks map straight to the fixed fragment order built on type 109.
                setViewPage(0);
                break;
            case R.id.ll_game:
                setViewPage(1);
                break;
            case R.id.ll_video:
                setViewPage(2);
                break;
        }
    }

    /**
     * Highlights one of the three tab icons, dims the other two, and moves the pager to that page;
     * the icon and pager index stay in step.
     */
    private void setViewPage(int page) {
        switch (page) {
            case 0:
                iv_teacher_game.setBackgroundResource(R.mipmap.ic_teacher_game_no);
                iv_teacher_video.setBackgroundResource(R.mipmap.ic_teacher_video_no);
                iv_teacher_artical.setBackgroundResource(R.mipmap.ic_teacher_artical_yes);
                viewpager.setCurrentItem(0);
                break;
            case 1:
                iv_teacher_game.setBackgroundResource(R.mipmap.ic_teacher_game_yes);
                iv_teacher_video.setBackgroundResource(R.mipmap.ic_teacher_video_no);
                iv_teacher_artical.setBackgroundResource(R.mipmap.ic_teacher_artical_no);
                viewpager.setCurrentItem(1);
                break;
            case 2:
                iv_teacher_game.setBackgroundResource(R.mipmap.ic_teacher_game_no);
                iv_teacher_video.setBackgroundResource(R.mipmap.ic_teacher_video_yes);
                iv_teacher_artical.setBackgroundResource(R.mipmap.ic_teacher_artical_no);
                viewpager.setCurrentItem(2);
                break;
            // Any other index changes neither icons nor page.
            default:
                break;
        }
    }
}
