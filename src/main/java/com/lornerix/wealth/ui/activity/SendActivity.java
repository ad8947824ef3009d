/*
 * Presents two pages in a ViewPager, each a SendContentFragment created with argument "1" or "0",
 * under a pair of header blocks that act as tabs. onCreate calls initView to look up the views and
 * create the fragment list, then initDate to fill that list and attach the pager adapter, so
 * initView must run first. The header is recoloured in two places, onPageSelected after a swipe
 * and onClick after a tap on a header block, and both must apply the same colour scheme. The close
 * icon finishes the screen.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.TabEntity;
import com.lornerix.wealth.ui.adapter.VPFragmentPagerAdapter;
import com.lornerix.wealth.ui.fragment.SendContentFragment;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SendActivity extends BaseActivityB implements View.OnClickListener {
    private Context context;
    private ViewPager vp_content;
    private List<Fragment> fragments;
    private VPFragmentPagerAdapter pagerAdapter;
    List<String> title = new ArrayList<>();
    private RecyclerView recycleview_top;
    private ImageView iv_close;
    protected boolean isHaveToken;
    private CommonProtocol protocol;
    private String userId;
    private String typeId="";
    private RelativeLayout rl_niuren;
    private RelativeLayout rl_lcjl;
    private TextView tv_hynr;
    private TextView tv_cjjlr;
    private TextView tv_hynr2;
    private TextView tv_cjjlr2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_send);
        ButterKnife.bind(this);
        StatusBarUtil.setAndroidNativeLightStatusBar(this,false);

        initView();
        initDate();

    }

    private void initDate() {
        // These tab names only feed the pager adapter; the visible header is the rl_niuren and
        // rl_lcjl blocks styled below.
        ArrayList<CustomTabEntity> title = new ArrayList<>();
        title.add(new TabEntity("牛人"));
        title.add(new TabEntity("理财经纪人"));
        // Insertion order sets the page index: page 0 gets argument "1" and pairs with rl_niuren,
        // and page 1 gets "0" and pairs with rl_lcjl.
        fragments.add(SendContentFragment.newInstant("1"));
        fragments.add(SendContentFragment.newInstant("0"));
        pagerAdapter = new VPFragmentPagerAdapter(getSupportFragmentManager(),
                fragments, title);
        vp_content.setAdapter(pagerAdapter);
        // A limit equal to the tab count, which is 2 here, keeps both pages alive while either one
        // is shown.
        vp_content.setOffscreenPageLimit(title.size());
        vp_content.setCurrentItem(0);
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 gives the first block the textblack21 background with white text, and
                // the second block a white background with dark and grey text; any other position
                // does the reverse.
                if (position == 0) {
                    rl_niuren.setBackgroundColor(getResources().getColor(R.color.textblack21));
                    rl_lcjl.setBackgroundColor(Color.WHITE);
                    tv_hynr.setTextColor(Color.WHITE);
                    tv_hynr2.setTextColor(Color.WHITE);
                    tv_cjjlr.setTextColor(Color.parseColor("#222222"));
                    tv_cjjlr2.setTextColor(Color.parseColor("#999999"));
                } else {
                    rl_lcjl.setBackgroundColor(getResources().getColor(R.color.textblack21));
                    rl_niuren.setBackgroundColor(Color.WHITE);
                    tv_cjjlr.setTextColor(Color.WHITE);
                    tv_cjjlr2.setTextColor(Color.WHITE);
                    tv_hynr.setTextColor(Color.parseColor("#222222"));
                    tv_hynr2.setTextColor(Color.parseColor("#999999"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        fragments = new ArrayList<Fragment>();
        context = this;
        protocol = new CommonProtocol();
        userId=SharedPreUtil.getUserId();
        // A missing or empty stored id becomes an empty string, so userId is never null after this
        // point.
        if (userId==null||TextUtils.isEmpty(userId)) {
            userId="";
        }
        vp_content = (ViewPager) findViewById(R.id.vp_content);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        rl_niuren = (RelativeLayout) findViewById(R.id.rl_niuren);
        rl_lcjl = (RelativeLayout) findViewById(R.id.rl_lcjl);
        tv_hynr = (TextView) findViewById(R.id.tv_hynr);
        tv_hynr2 = (TextView) findViewById(R.id.tv_hynr2);
        tv_cjjlr = (TextView) findViewById(R.id.tv_cjjlr);
        tv_cjjlr2 = (TextView) findViewById(R.id.tv_cjjlr2);
        // All three clickable views go to this activity's onClick, which dispatches on the view
        // id.
        rl_niuren.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        rl_lcjl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.rl_niuren:
                // Tapping a block moves the pager to the matching page and applies the same
                // colours that onPageSelected uses for that position.
                vp_content.setCurrentItem(0);
                rl_niuren.setBackgroundColor(getResources().getColor(R.color.textblack21));
                rl_lcjl.setBackgroundColor(Color.WHITE);
                tv_hynr.setTextColor(Color.WHITE);
                tv_hynr2.setTextColor(Color.WHITE);
                tv_cjjlr.setTextColor(Color.parseColor("#222222"));
                tv_cjjlr2.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.rl_lcjl:
                vp_content.setCurrentItem(1);
                rl_lcjl.setBackgroundColor(getResources().getColor(R.color.textblack21));
                rl_niuren.setBackgroundColor(Color.WHITE);
                tv_cjjlr.setTextColor(Color.WHITE);
                tv_cjjlr2.setTextColor(Color.WHITE);
                tv_hynr.setTextColor(Color.parseColor("#222222"));
                tv_hynr2.setTextColor(Color.parseColor("#999999"));
                break;
            default:
                break;
        }
    }





}
