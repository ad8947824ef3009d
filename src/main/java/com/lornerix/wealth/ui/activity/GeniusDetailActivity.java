/*
 * Shows one instructor's profile. onCreate binds the views, reads the current user's id and the
 * "instructorId" from mBundle, and initView sends the detail request through CommonProtocol. The
 * reply comes back through onSuccessCallBack. There the JSON is parsed into a GeniusIntroBean, and
 * toSetDetail fills in the avatar, name, address, description, verification badge and two tag
 * rows. toSetLabel turns a comma-separated string into tags in a TagFlowLayout, and the back bar
 * closes the activity.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.GeniusIntroBean;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.view.CircleImageView;
import com.lornerix.wealth.view.GlideCircleTransform;
import com.lornerix.wealth.view.flowLayout.FlowLayout;
import com.lornerix.wealth.view.flowLayout.TagAdapter;
import com.lornerix.wealth.view.flowLayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GeniusDetailActivity extends BaseActivityB {

    private static final String TAG = "GeniusDetailActivity";
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_certificate)
    TextView tvCertificate;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.left_fl)
    TagFlowLayout leftFl;
    @Bind(R.id.left_fl_type)
    TagFlowLayout leftFlType;
    private Context context;
    private CommonProtocol mProtocol;
    private String userId;
    private String instructorId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genius_detail);

        // Binding has to come after setContentView so the layout's views exist; until it runs,
        // every @Bind field is null.
        ButterKnife.bind(this);
        context = this;
        userId = getUserInfo().getUserId();
        // With no mBundle, instructorId stays null and the request in initView is still sent with
        // it.
        if (mBundle != null) {
            instructorId = mBundle.getString("instructorId");
        }
        initView();

    }

    private void initView() {
        mProtocol = new CommonProtocol();
        tvPagetitle.setText("详细资料");
        List<String> mVals = new ArrayList<>();
        // The result is not returned here; it arrives later in onSuccessCallBack, which fills the
        // views.
        mProtocol.getGeniusDetails(callBackWealth(false, false), getUserID(), instructorId);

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


    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // 181: genius detail request
        if (reqType == 181) {
            // The parsed bean goes straight into toSetDetail, which reads its getters without a
            // null check.
            GeniusIntroBean geniusIntroBean = JsonUtils.getParseJsonToBean(data, GeniusIntroBean.class);
            toSetDetail(geniusIntroBean);
        }

    }

    private void toSetDetail(GeniusIntroBean geniusIntro) {
        // The head portrait is drawn as a circle with a light grey border, and the default male
        // head icon is shown if loading fails.
        Glide.with(context).load(geniusIntro.getHeadPortrait())
                .bitmapTransform(new GlideCircleTransform(mContext, 1, Color.parseColor("#dddddd")))
                .centerCrop()
                .error(R.mipmap.ic_default_person_head_man)
                .into(ivHead);
        tvName.setText(geniusIntro.getPetName());
        // getAddress() must not be null because isEmpty is called on it directly; an empty address
        // shows the placeholder text instead.
        if (geniusIntro.getAddress().isEmpty()) {
            tvAddress.setText("暂无地址");
        } else {
            tvAddress.setText(geniusIntro.getAddress());
        }
        tvDescribe.setText(geniusIntro.getCurrentIdentity());
        getUserInfo().getIdentityType();
        // Only the verified branch puts the identify icon to the left of the certificate text.
        if (geniusIntro.isVerification()) {
            tvCertificate.setText("已认证");
            tvCertificate.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_info_identify, 0, 0, 0);
        } else {
            tvCertificate.setText("未认证");
        }
        // The label string fills leftFl and the territory string fills leftFlType, each through
        // the same splitting logic.
        toSetLabel(geniusIntro.getLabel(), leftFl);
        toSetLabel(geniusIntro.getTerritory(), leftFlType);
    }


    private void toSetLabel(String s, final TagFlowLayout l) {
        List<String> mVals = new ArrayList<>();
        // Null or empty input leaves the list empty, so the layout gets an adapter with no tags.
        // Otherwise "A,B,C" gives three tags. String.split keeps an empty middle piece ("A,,B"
        // gives three tags) but drops trailing ones ("A,B," gives two).
        if (!TextUtils.isEmpty(s)) {
            mVals = Arrays.asList(s.split(","));
        }
        final LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter mTagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating against l with attachToRoot false gives the item layout params from
                // the flow layout without adding it, which leaves adding to the flow layout.
                View v = mInflater.inflate(R.layout.item_type_flowlayout, l, false);
                TextView tv = (TextView) v.findViewById(R.id.tv_gold);
                RelativeLayout ll_gold = (RelativeLayout) v.findViewById(R.id.ll_gold);
                tv.setText(s);
                // The text view is shown in its disabled state, so the tags look read-only.
                tv.setEnabled(false);
                return ll_gold;
            }
        };
        l.setAdapter(mTagAdapter);
    }

    @OnClick(R.id.back_bar)
    public void onViewClicked() {
        finish();
    }
}
