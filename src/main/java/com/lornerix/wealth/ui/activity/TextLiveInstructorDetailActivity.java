/*
 * Shows a text-live instructor's profile page from a LiveDetailBean passed as JSON in the "json"
 * extra: onCreate parses it, initView binds the views, initData fills them and sends two network
 * requests, and initListener wires the clicks and the scroll effect. Replies come back through
 * onSuccessCallBack, which keeps the share data for the share button and draws up to three
 * contributor avatars. An online-count event from EventBus can overwrite the visit count while the
 * page is open. The static instance lets TextLiveRankActivity finish this page when it opens the
 * gift list.
 */
package com.lornerix.wealth.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.base.Global;
import com.lornerix.wealth.model.bean.AddCollectionBean;
import com.lornerix.wealth.model.bean.ContributionListBean;
import com.lornerix.wealth.model.bean.LiveDetailBean;
import com.lornerix.wealth.model.bean.ShareBean;
import com.lornerix.wealth.model.event.OnLineUserCountEvent;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.GlideCircleTransform;
import com.lornerix.wealth.view.ShareHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextLiveInstructorDetailActivity extends BaseActivityB implements View.OnClickListener {
    private ImageView backBar, ivHead, ivConcern, ivGrade, ivGenius, ivIcon;
    private TextView shareLive, tvName, tvFansNumber, tvArticleNumber, studioLabel1, studioLabel2, studioLabel3,
            studioLabel4, studioLabel5, visitQuantity, launchTime, studioTheme, aboutInstructor,
            liveNotice, report, instructorCourse, tvNoExceptional;
    /**
     * Parsed from the launch extras; every init step and click handler reads it, so it must be set
     * before initData runs.
     */
    private LiveDetailBean liveDetailBean;
    /**
     * Local copy of the follow state, seeded from the bean and flipped on each follow tap, so the
     * icon and the next request follow the latest tap rather than the bean's original value.
     */
    private boolean concern;
    private CommonProtocol protocol = new CommonProtocol();
    private LinearLayout llRanking, llGroup;
    /**
     * Filled by the reply to the share request; it stays null until that reply arrives, and the
     * share button refuses to share while it is null.
     */
    private ShareBean shareBean;
    private ContributionListBean contributionListBean;
    private UMShareListener umShareListener;
    private ScrollView scrollView;
    /**
     * True while the floating icon still needs its fade-in; reset when the scroll returns to the
     * top, so the fade-in plays once per trip away from the top.
     */
    boolean isAnimation = true;
    /**
     * Set in onCreate and read by TextLiveRankActivity to close this page before it opens the gift
     * list.
     */
    public static TextLiveInstructorDetailActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_live_instructor_detail);
        // Registered here and unregistered in onDestroy, so online-count events only reach a page
        // that is still alive.
        EventBus.getDefault().register(this);
        instance = this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String json = extras.getString("json");
            // Only the "json" extra is read; the follow flag is taken from it right away so
            // onClick starts from the server's state.
            liveDetailBean = JsonUtils.getParseJsonToBean(json, LiveDetailBean.class);
            concern = liveDetailBean.isConcern();
        }
        // Order matters: initData writes into the views that initView looks up, and initListener
        // needs them as well.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        backBar = (ImageView) findViewById(R.id.back_bar);
        ivHead = findViewById(R.id.ivHead);
        tvName = findViewById(R.id.tvName);
        tvFansNumber = findViewById(R.id.tvFansNumber);
        tvArticleNumber = findViewById(R.id.tvArticleNumber);
        ivConcern = findViewById(R.id.ivConcern);

        studioLabel1 = findViewById(R.id.studioLabel1);
        studioLabel2 = findViewById(R.id.studioLabel2);
        studioLabel3 = findViewById(R.id.studioLabel3);
        studioLabel4 = findViewById(R.id.studioLabel4);
        studioLabel5 = findViewById(R.id.studioLabel5);
        ivGrade = findViewById(R.id.ivGrade);
        ivGenius = findViewById(R.id.ivGenius);

        visitQuantity = findViewById(R.id.visitQuantity);
        launchTime = findViewById(R.id.launchTime);
        studioTheme = findViewById(R.id.studioTheme);
        aboutInstructor = findViewById(R.id.aboutInstructor);
        liveNotice = findViewById(R.id.liveNotice);
        shareLive = findViewById(R.id.shareLive);
        report = findViewById(R.id.report);
        instructorCourse = findViewById(R.id.instructorCourse);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        ivIcon = (ImageView) findViewById(R.id.ivIcon);
        llRanking = findViewById(R.id.llRanking);
        llGroup = findViewById(R.id.llGroup);
        tvNoExceptional = (TextView) findViewById(R.id.tvNoExceptional);
    }

    private void initData() {
        // Asks for the first page of ten contributors; onSuccessCallBack draws at most three of
        // them.
        protocol.getVideoRanking(callBackWealth(false, false), liveDetailBean.getInstructorId(), 10, 1);
        protocol.getAppShare(callBackWealth(false, false), " 5", liveDetailBean.getInstructorId());


        // The same avatar is loaded twice, into the header image and into the small icon that
        // appears once the page scrolls; on a load failure both show the default head.
        Glide.with(mContext).load(liveDetailBean.getHeadPortrait()).bitmapTransform(new
                GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd"))).
                error(R.mipmap.ic_default_person_head_man).into(ivHead);
        Glide.with(mContext).load(liveDetailBean.getHeadPortrait()).bitmapTransform(new
                GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd"))).
                error(R.mipmap.ic_default_person_head_man).into(ivIcon);
        tvName.setText(liveDetailBean.getPetName());

        tvFansNumber.setText(liveDetailBean.getFanCount());
        tvArticleNumber.setText(liveDetailBean.getArticleCount());
        // Picks the followed or not-followed icon from the bean's flag.
        if (liveDetailBean.isConcern()) {
            ivConcern.setImageDrawable(getResources().getDrawable(R.drawable.guanzhuhou));
        } else {
            ivConcern.setImageDrawable(getResources().getDrawable(R.drawable.guanzhu));
        }
        String grade = liveDetailBean.getGrade();
        Utils.setGrade(mContext, ivGrade, grade);
        if (liveDetailBean.isGenius()) {
            ivGenius.setVisibility(View.VISIBLE);
        } else {
            ivGenius.setVisibility(View.GONE);
        }

        visitQuantity.setText(liveDetailBean.getVisitQuantity());
        launchTime.setText(liveDetailBean.getLaunchTime());
        studioTheme.setText(liveDetailBean.getStudioTheme());
        aboutInstructor.setText(liveDetailBean.getAboutInstructor());
        liveNotice.setText(liveDetailBean.getLiveNotice());
        // Labels come as one comma-separated string; "a,b,c" splits into three parts and fills
        // studioLabel1 to studioLabel3.
        if (!TextUtils.isEmpty(liveDetailBean.getStudioLabel())) {
            String[] split = liveDetailBean.getStudioLabel().split(",");

            if (split != null && split.length > 0) {
                setLabel(split);

            }
        }
        // Only a successful share gives feedback; start, error and cancel do nothing.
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

    @SuppressLint("NewApi")
    private void initListener() {
        backBar.setOnClickListener(this);
        ivConcern.setOnClickListener(this);
        instructorCourse.setOnClickListener(this);
        report.setOnClickListener(this);
        llRanking.setOnClickListener(this);
        shareLive.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        // Drives the small header icon from the scroll position.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the top the icon is hidden and a fade-out from 0.8 to 0 alpha runs; the flag
                // is re-armed for the next scroll down.
                if (scrollView.getScrollY() == 0) {
                    ivIcon.setVisibility(View.GONE);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.8f, 0.0f);
                    alphaAnimation.setDuration(1000);
                    isAnimation = true;
                    ivIcon.startAnimation(alphaAnimation);
                } else {
                    // Away from the top, the fade-in from 0.2 to 1 runs only on the first scroll
                    // event, since later events find the flag false; the icon is then kept
                    // visible.
                    if (isAnimation) {
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1f);
                        alphaAnimation.setDuration(1000);
                        ivIcon.startAnimation(alphaAnimation);
                        isAnimation = false;
                    }
                    ivIcon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Replies are told apart by request type: 29 is parsed as a collection reply whose message
        // is toasted, 230 is kept as share data, and 202 is a contribution list.
        if (reqType == 29) {
            AddCollectionBean addCollectionBean = JsonUtils.getParseJsonToBean(data, AddCollectionBean.class);
            showToast(addCollectionBean.getTextMsg());
        } else if (reqType == 230) {
            shareBean = JsonUtils.getParseJsonToBean(data, ShareBean.class);
        } else if (reqType == 202) {
            contributionListBean = JsonUtils.getParseJsonToBean(data, ContributionListBean.class);

            // An empty list shows the no-contribution text and hides the avatar row.
            if (contributionListBean.getList().size() == 0) {
                tvNoExceptional.setVisibility(View.VISIBLE);
                llGroup.setVisibility(View.GONE);
            } else {
                // Old avatars are cleared first so a repeated reply does not append a second set.
                llGroup.removeAllViews();
                llGroup.setVisibility(View.VISIBLE);
                tvNoExceptional.setVisibility(View.GONE);
                // Caps the row at three avatars: a list of seven draws three, and a list of two
                // draws two.
                if (contributionListBean.getList().size() > 3) {
                    addView(3);
                } else {
                    addView(contributionListBean.getList().size());
                }
            }
        }
    }

    //在线人数刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLineUserCountEvent(OnLineUserCountEvent onLineUserCountEvent) {
        // A non-empty online count replaces the visit figure; an empty one falls back to the
        // bean's visit quantity when the bean exists.
        if (!TextUtils.isEmpty(onLineUserCountEvent.getOnLineUserCount())) {
            visitQuantity.setText(onLineUserCountEvent.getOnLineUserCount());
        } else {
            if (liveDetailBean != null) {
                visitQuantity.setText(liveDetailBean.getVisitQuantity());
            }
        }
    }

    /**
     * Adds i circular 30dp avatars with 5dp of right padding to llGroup, taking the first i
     * entries of the contribution list; the caller keeps i within the list size.
     */
    private void addView(int i) {
        for (int j = 0; j < i; j++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(Global.dp2px(30), Global.dp2px(30)));
            imageView.setPadding(0, 0, Global.dp2px(5), 0);
            Glide.with(mContext).load(contributionListBean.getList().get(j).getHeadPortrait()).bitmapTransform(new
                    GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd"))).
                    error(R.mipmap.ic_default_person_head_man).into(imageView);
            llGroup.addView(imageView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar:
                finish();
                break;
            case R.id.ivHead:
                Bundle bundle = new Bundle();
                bundle.putString("instructorId", liveDetailBean.getInstructorId());
                UIHelper.jumpTo(mContext, GeniusInfoActivity.class, bundle);
                break;
            case R.id.ivConcern:
                // With no user ID the login screen opens and the follow state is left as it was.
                if (TextUtils.isEmpty(getUserID())) {
                    UIHelper.jumpToNewTask(mContext, LoginActivity.class);
                    return;
                }
                // Both branches invert the flag, send the follow request with the state it held
                // before the tap, and switch the icon to match the new state; the request type
                // argument is "3" in both.
                if (concern) {
                    concern = !concern;
                    protocol.getInstructorAttention(callBackWealth(false, false), getUserID(), liveDetailBean.getInstructorId(), true, "3");
                    ivConcern.setImageDrawable(getResources().getDrawable(R.drawable.guanzhu));
                } else {
                    concern = concern ? false : true;
                    protocol.getInstructorAttention(callBackWealth(false, false), getUserID(), liveDetailBean.getInstructorId(), false, "3");
                    ivConcern.setImageDrawable(getResources().getDrawable(R.drawable.guanzhuhou));
                }
                break;
            case R.id.llRanking:
                Bundle bundle2 = new Bundle();
                // The rank page reads this key as "instructorID", unlike the "instructorId" key
                // that GeniusInfoActivity gets.
                bundle2.putString("instructorID", liveDetailBean.getInstructorId());
                UIHelper.jumpTo(mContext, TextLiveRankActivity.class, bundle2);
                break;
            case R.id.shareLive:
                // Sharing needs the share reply with a non-empty link; otherwise a toast says the
                // link is empty.
                if (shareBean == null || TextUtils.isEmpty(shareBean.getLink())) {
                    showToast("分享链接为空");
                    return;
                }
                // Builds a web share from the reply's link, title and summary, with the app logo
                // as thumbnail, and hands it to ShareHelper with the listener set up in initData.
                UMImage image = new UMImage(this, R.mipmap.app_logo);//资源文件
                UMWeb web = new UMWeb(shareBean.getLink());
                web.setTitle(shareBean.getTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(shareBean.getSummary());//描述
                ShareHelper.showShare(this, web, umShareListener, "");
                break;
            case R.id.report:
                Bundle bundle1 = new Bundle();
                // The studio ID is sent empty; only the instructor ID and the variety "3" are
                // given.
                bundle1.putString("StudioID", "");
                bundle1.putString("InstructorID", liveDetailBean.getInstructorId());
                bundle1.putString("variety", "3");
                UIHelper.jumpTo(mContext, TeacherLiveReportActivity.class, bundle1);
                break;
            case R.id.instructorCourse:
                Bundle bundle3 = new Bundle();
                bundle3.putString("instructorId", liveDetailBean.getInstructorId());
                // Same target as the avatar tap, plus an extra "live" entry that the tap on the
                // head does not send.
                bundle3.putString("live", "live");
                UIHelper.jumpTo(mContext, GeniusInfoActivity.class, bundle3);
                break;
        }
    }

    /**
     * Fills the first n label views for one to five labels; views for absent labels are left as
     * the layout has them, and a count above five matches no case, so no label is shown.
     */
    private void setLabel(String[] split) {
        switch (split.length) {
            case 1:
                studioLabel1.setVisibility(View.VISIBLE);
                studioLabel1.setText(split[0]);
                break;
            case 2:
                studioLabel1.setVisibility(View.VISIBLE);
                studioLabel1.setText(split[0]);
                studioLabel2.setVisibility(View.VISIBLE);
                studioLabel2.setText(split[1]);
                break;
            case 3:
                studioLabel1.setVisibility(View.VISIBLE);
                studioLabel1.setText(split[0]);
                studioLabel2.setVisibility(View.VISIBLE);
                studioLabel2.setText(split[1]);
                studioLabel3.setVisibility(View.VISIBLE);
                studioLabel3.setText(split[2]);
                break;
            case 4:
                studioLabel1.setVisibility(View.VISIBLE);
                studioLabel1.setText(split[0]);
                studioLabel2.setVisibility(View.VISIBLE);
                studioLabel2.setText(split[1]);
                studioLabel3.setVisibility(View.VISIBLE);
                studioLabel3.setText(split[2]);
                studioLabel4.setVisibility(View.VISIBLE);
                studioLabel4.setText(split[3]);
                break;
            case 5:
                studioLabel1.setVisibility(View.VISIBLE);
                studioLabel1.setText(split[0]);
                studioLabel2.setVisibility(View.VISIBLE);
                studioLabel2.setText(split[1]);
                studioLabel3.setVisibility(View.VISIBLE);
                studioLabel3.setText(split[2]);
                studioLabel4.setVisibility(View.VISIBLE);
                studioLabel4.setText(split[3]);
                studioLabel5.setVisibility(View.VISIBLE);
                studioLabel5.setText(split[4]);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the static reference only if it still points here, so a newer page that has
        // already replaced it is not cleared.
        if (instance == this) {
            instance = null;
        }
    }
}
