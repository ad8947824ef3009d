/*
 * Shows the live studio details of one instructor and lets the user follow them and switch special
 * notices on or off. onCreateView inflates the layout, registers with EventBus, binds the views
 * and requests the details using instructorId from the arguments and the current user id. The
 * detail response sets the concern and special flags and fills the views. Clicks then flip those
 * flags and change the icons at once, before their requests are answered, and those responses only
 * show a toast. The online user count arrives as EventBus events on the main thread, and
 * registration ends in onDestroy.
 */
package com.lornerix.wealth.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.AddCollectionBean;
import com.lornerix.wealth.model.bean.LiveDetailBean;
import com.lornerix.wealth.model.event.OnLineUserCountEvent;
import com.lornerix.wealth.ui.activity.GeniusInfoActivity;
import com.lornerix.wealth.ui.activity.LoginActivity;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.utils.Utils;
import com.lornerix.wealth.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveDetailFragment extends BaseFragmentButter implements View.OnClickListener {
    private View rootView;
    private CircleImageView circleImageView;
    private TextView tvName, tvFansNumber, tvArticleNumber, tvConcern, studioLabel1, studioLabel2, studioLabel3, studioLabel4, studioLabel5,
            visitQuantity, launchTime, studioTheme, aboutInstructor, liveNotice, instructorCourse, isSwitch;
    private ImageView ivGrade, ivGenius, ivConcern;
    private String instructorId;
    /**
     * Both start from the detail response and are then flipped locally by onClick. No response
     * changes them back.
     */
    private boolean concern, special;//是否关注、是否特别关注
    private CommonProtocol protocol = new CommonProtocol();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The isRegistered guard stops a second registration if the view is created again while
        // the fragment stays registered.
        rootView = inflater.inflate(R.layout.fragment_live_detail, null);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views must be bound first: initData and initListener both use the fields that initView
        // fills.
        initView();
        initData();
        initListener();
        return rootView;
    }

    private void initView() {
        circleImageView = rootView.findViewById(R.id.circleImageView);
        tvName = rootView.findViewById(R.id.tvName);
        tvFansNumber = rootView.findViewById(R.id.tvFansNumber);
        tvArticleNumber = rootView.findViewById(R.id.tvArticleNumber);
        tvConcern = rootView.findViewById(R.id.tvConcern);
        studioLabel1 = rootView.findViewById(R.id.studioLabel1);
        studioLabel2 = rootView.findViewById(R.id.studioLabel2);
        studioLabel3 = rootView.findViewById(R.id.studioLabel3);
        studioLabel4 = rootView.findViewById(R.id.studioLabel4);
        studioLabel5 = rootView.findViewById(R.id.studioLabel5);
        visitQuantity = rootView.findViewById(R.id.visitQuantity);
        launchTime = rootView.findViewById(R.id.launchTime);
        studioTheme = rootView.findViewById(R.id.studioTheme);
        aboutInstructor = rootView.findViewById(R.id.aboutInstructor);
        liveNotice = rootView.findViewById(R.id.liveNotice);
        instructorCourse = rootView.findViewById(R.id.instructorCourse);
        isSwitch = rootView.findViewById(R.id.isSwitch);
        ivGrade = rootView.findViewById(R.id.ivGrade);
        ivGenius = rootView.findViewById(R.id.ivGenius);
        ivConcern = rootView.findViewById(R.id.ivConcern);
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments instructorId stays null, and the detail request is still sent with
            // it.
            instructorId = bundle.getString("instructorId");
        }
        protocol.getLiveDetails(callBackWealth(false, false), instructorId, getUserID());
    }

    private void initListener() {
        tvConcern.setOnClickListener(this);
        isSwitch.setOnClickListener(this);
        instructorCourse.setOnClickListener(this);
        circleImageView.setOnClickListener(this);
        ivConcern.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConcern:
            case R.id.ivConcern:
                if (TextUtils.isEmpty(getUserID())) {
                    toLogin();
                } else {
                    // When the user is the instructor, only the request goes out. The concern flag
                    // and the icons stay as they were.
                    if (getUserID().equals(instructorId)) {
                        protocol.getInstructorAttention(callBackWealth(false, false), getUserID(),
                                instructorId, true, "3");
                    } else {
                        // The boolean passed to the request follows the state before the click:
                        // true when currently followed, false when not. The icons switch to the
                        // new state right away.
                        if (concern) {
                            concern = !concern;
                            protocol.getInstructorAttention(callBackWealth(false, false), getUserID(),
                                    instructorId, true, "3");
                            tvConcern.setText("关注");
                            tvConcern.setTextColor(Color.WHITE);
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_guanzhu_normal);
                            // setCompoundDrawables draws a drawable only within its set bounds, so
                            // each icon is given its intrinsic minimum size first or it would not
                            // show.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvConcern.setCompoundDrawables(drawable, null, null, null);
                            ivConcern.setImageDrawable(getResources().getDrawable(R.drawable.guanzhu));

                        } else {
                            concern = concern ? false : true;
                            protocol.getInstructorAttention(callBackWealth(false, false), getUserID(), instructorId, false, "3");
                            tvConcern.setText("已关注");
                            tvConcern.setTextColor(Color.parseColor("#999999"));
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_guanzhu_press);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvConcern.setCompoundDrawables(drawable, null, null, null);
                            ivConcern.setImageDrawable(getResources().getDrawable(R.drawable.guanzhuhou));

                        }
                    }
                }
                break;
            case R.id.instructorCourse:
                // Both this and the avatar open GeniusInfoActivity for the same instructor. Only
                // this path adds the "live" extra.
                Bundle bundle = new Bundle();
                bundle.putString("instructorId", instructorId);
                bundle.putString("live", "live");
                UIHelper.jumpTo(mContext, GeniusInfoActivity.class, bundle);
                break;
            case R.id.circleImageView:
                Bundle bundle1 = new Bundle();
                bundle1.putString("instructorId", instructorId);
                UIHelper.jumpTo(mContext, GeniusInfoActivity.class, bundle1);
                break;
            case R.id.isSwitch:

                // Turning the switch off sends "0" and turning it on sends "1". The new value is
                // saved under the key isSpecial, the same key the detail response writes.
                if (special) {
                    special = special ? false : true;
                    protocol.getOpenCloseSpecial(callBackWealth(false, false), instructorId, getUserID(), "0");
                    Drawable drawable = getResources().getDrawable(R.drawable.kaiguan_guan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    isSwitch.setCompoundDrawables(null, null, drawable, null);
                    SharedPreUtil.saveBoolean(mContext, "isSpecial", special);
                } else {
                    special = special ? false : true;
                    protocol.getOpenCloseSpecial(callBackWealth(false, false), instructorId, getUserID(), "1");
                    Drawable drawable = getResources().getDrawable(R.drawable.kaiguan_kai);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    isSwitch.setCompoundDrawables(null, null, drawable, null);
                    SharedPreUtil.saveBoolean(mContext, "isSpecial", special);
                }
                break;
        }
    }

    private void toLogin() {
        // Opens the login screen in a new task with the LoginGetData extra.
        Bundle bundle = new Bundle();
        bundle.putString("LoginGetData", "LoginGetData");
        UIHelper.jumpToNewTask(mContext, LoginActivity.class, bundle);
    }

    private LiveDetailBean liveDetailBean;
    private static final int REQ_INSTRUCTOR_ATTENTION = 29;

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // reqType 200 is parsed as the detail bean. It is the only branch that fills the views and
        // sets concern and special from the server.
        if (reqType == 200) {
            liveDetailBean = JsonUtils.getParseJsonToBean(data, LiveDetailBean.class);
            concern = liveDetailBean.isConcern();
            special = liveDetailBean.isSpecial();
            SharedPreUtil.saveBoolean(mContext, "isSpecial", special);
            boolean genius = liveDetailBean.isGenius();
            // Labels come as one comma-separated string. String.split drops trailing empty parts,
            // so "," gives an empty array, and the length check then skips setLabel. "A,B,C" gives
            // three labels.
            if (!TextUtils.isEmpty(liveDetailBean.getStudioLabel())) {
                String[] split = liveDetailBean.getStudioLabel().split(",");
                if (split != null && split.length > 0) {
                    setLabel(split);
                }
            }
            String grade = liveDetailBean.getGrade();
            Utils.setGrade(mContext, ivGrade, grade);
            Glide.with(mContext).load(liveDetailBean.getHeadPortrait()).asBitmap().into(circleImageView);
            tvName.setText(liveDetailBean.getPetName());
            tvFansNumber.setText(liveDetailBean.getFanCount());
            tvArticleNumber.setText(liveDetailBean.getArticleCount());
            // Sets the same follow look that onClick sets, so the screen matches the server state
            // after each load.
            if (concern) {
                tvConcern.setText("已关注");
                tvConcern.setTextColor(Color.parseColor("#999999"));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_guanzhu_press);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvConcern.setCompoundDrawables(drawable, null, null, null);
                ivConcern.setImageDrawable(getResources().getDrawable(R.drawable.guanzhuhou));
            } else {
                tvConcern.setText("关注");
                tvConcern.setTextColor(Color.WHITE);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_guanzhu_normal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvConcern.setCompoundDrawables(drawable, null, null, null);
                ivConcern.setImageDrawable(getResources().getDrawable(R.drawable.guanzhu));

            }
            // The "kai" switch icon marks special notices as on, matching the on branch in
            // onClick.
            if (special) {
                Drawable drawable = getResources().getDrawable(R.drawable.kaiguan_kai);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                isSwitch.setCompoundDrawables(null, null, drawable, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.kaiguan_guan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                isSwitch.setCompoundDrawables(null, null, drawable, null);
            }
            if (genius) {
                ivGenius.setVisibility(View.VISIBLE);
            } else {
                ivGenius.setVisibility(View.GONE);
            }
            launchTime.setText(liveDetailBean.getLaunchTime());
            studioTheme.setText(liveDetailBean.getStudioTheme());
            aboutInstructor.setText(liveDetailBean.getAboutInstructor());
            liveNotice.setText(liveDetailBean.getLiveNotice());
        } else if (reqType == REQ_INSTRUCTOR_ATTENTION) {
            AddCollectionBean bean = JsonUtils.getParseJsonToBean(data, AddCollectionBean.class);
            showToast(bean.getTextMsg());
        } else if (reqType == 201) {
            AddCollectionBean bean = JsonUtils.getParseJsonToBean(data, AddCollectionBean.class);
            showToast(bean.getTextMsg());
        }
    }

    /**
     * Shows one label per entry, up to five. With more than five entries the first five are
     * shown. Labels beyond the count keep their layout visibility.
     */
    private void setLabel(String[] split) {
        // Case 5 shares the default branch, so any array with five or more entries shows the first
        // five. An empty array would also reach default and index split[0], which is why the
        // caller checks the length first.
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
            default:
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLineUserCountEvent(OnLineUserCountEvent event) {
        // A non-empty count from the event wins. Otherwise the visit quantity from the last detail
        // response is shown, and if no details have arrived yet the text is left unchanged.
        if (!TextUtils.isEmpty(event.getOnLineUserCount())) {
            visitQuantity.setText(event.getOnLineUserCount());
        } else {
            if (liveDetailBean != null) {
                visitQuantity.setText(liveDetailBean.getVisitQuantity());
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
