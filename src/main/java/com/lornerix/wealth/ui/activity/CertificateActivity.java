/*
 * Hosts a real-name verification screen, as the page title reads, as a single-page ViewPager.
 * onCreate inflates the layout, binds the views through ButterKnife, reads the current user id and
 * an optional instructorId from mBundle, then calls initView. initView builds the one-fragment
 * list and hands it to MyFragmentAdapter on the pager. A back tap closes the activity, and a
 * success callback of request type 181 is parsed into a GeniusIntroBean.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.GeniusIntroBean;
import com.lornerix.wealth.ui.adapter.MyFragmentAdapter;
import com.lornerix.wealth.ui.fragment.ApplyProfessionalCertificateFragment;
import com.lornerix.wealth.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class CertificateActivity extends BaseActivityB {

    private static final String TAG = "ChangeNameActivity";
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.imageRight)
    ImageView imageRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private String userId;
    private Context context;
    private String instructorId;
    private CommonProtocol mProtocol;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        // Binding must follow setContentView because the views are looked up in the layout just
        // inflated, and initView relies on these fields already being set.
        ButterKnife.bind(this);
        context = this;
        userId = getUserInfo().getUserId();
        if (mBundle != null) {
            instructorId = mBundle.getString("instructorId");
        }
        initView();
    }


    private void initView() {
        mProtocol = new CommonProtocol();
        showBackIcon(toolbar);
        tvPagetitle.setText("实名认证");
        fragments = new ArrayList<>();
        fragments.add(new ApplyProfessionalCertificateFragment().newInstant(6, 0));
        // The limit tracks the page count, so each page added to the list stays alive off screen
        // instead of being recreated; with the single fragment here it is 1.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments));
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
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Only request type 181 is handled here, and the base class sees every type first through
        // the super call.
        switch (reqType) {
            case 181:
                GeniusIntroBean geniusIntroBean = JsonUtils.getParseJsonToBean(data, GeniusIntroBean.class);

                break;
        }
    }

    @OnClick(R.id.back_bar)
    public void onViewClicked() {
        finish();
    }
}
