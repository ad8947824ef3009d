/*
 * Presents a release-management menu whose entries depend on the user's identity type and opens
 * the matching list screen when one is tapped. onCreate runs initView to find the views, then
 * initData to choose which entry rows and divider lines are visible, then initListener to route
 * clicks to onClick. Each row is shown or hidden together with its own divider line (article with
 * line1, micro-information with line2, course with line3, financial with line4), so every visible
 * row keeps its line.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.model.bean.LoginDataBean;
import com.lornerix.wealth.utils.UIHelper;

public class MineReleaseActivity extends BaseActivityB implements View.OnClickListener {
    private ImageView backBar;
    private TextView tvPagetitle;
    private TextView titleRight;
    private ImageView imageRight;
    private LinearLayout llArticle;
    private LinearLayout llMicroInformation;
    private LinearLayout llCourse;
    private LinearLayout llFinancial;
    private View line1;
    private View line2;
    private View line3;
    private View line4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_release);
        // initData must follow initView because it sets visibility on the fields initView fills;
        // initListener likewise needs the rows to be found first.
        initView();
        initData();
        initListener();
    }

    /**
     * Hidden rows keep their listeners, but a GONE view cannot be tapped, so only the rows
     * initData made visible can navigate.
     */
    private void initListener() {
        backBar.setOnClickListener(this);
        llArticle.setOnClickListener(this);
        llMicroInformation.setOnClickListener(this);
        llCourse.setOnClickListener(this);
        llFinancial.setOnClickListener(this);
    }

    // Shows the release entries allowed for the user's identity type
    private void initData() {
        LoginDataBean userInfo = getUserInfo();
        // A String switch compares with equals, so any type other than "6", "5" or "4" falls to
        // default. Example: type "5" shows the article and financial rows with line1 and line4 and
        // hides the micro-information and course rows with their lines.
        switch (userInfo.getIdentityType()) {
            case "6":
                llArticle.setVisibility(View.VISIBLE);
                llMicroInformation.setVisibility(View.VISIBLE);
                llCourse.setVisibility(View.VISIBLE);
                llFinancial.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
                line4.setVisibility(View.VISIBLE);
                break;
            case "5":
                llArticle.setVisibility(View.VISIBLE);
                llMicroInformation.setVisibility(View.GONE);
                llCourse.setVisibility(View.GONE);
                llFinancial.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.VISIBLE);
                break;
            case "4":
                llArticle.setVisibility(View.VISIBLE);
                llMicroInformation.setVisibility(View.VISIBLE);
                llCourse.setVisibility(View.VISIBLE);
                llFinancial.setVisibility(View.GONE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
                line4.setVisibility(View.GONE);
                break;
            // The article row is visible in every branch, so it is the one entry every identity
            // type gets.
            default:
                llArticle.setVisibility(View.VISIBLE);
                llMicroInformation.setVisibility(View.GONE);
                llCourse.setVisibility(View.GONE);
                llFinancial.setVisibility(View.GONE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                break;
        }
    }

    private void initView() {
        backBar = (ImageView) findViewById(R.id.back_bar);
        tvPagetitle = (TextView) findViewById(R.id.tv_pagetitle);
        // The title is set as soon as its view is found, before the other views are looked up.
        tvPagetitle.setText("发布管理");
        titleRight = (TextView) findViewById(R.id.title_right);
        imageRight = (ImageView) findViewById(R.id.imageRight);
        llArticle = findViewById(R.id.llArticle);
        llMicroInformation = findViewById(R.id.llMicroInformation);
        llCourse = findViewById(R.id.llCourse);
        llFinancial = findViewById(R.id.llFinancial);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        line3 = findViewById(R.id.line3);
        line4 = findViewById(R.id.line4);

    }


    @Override
    public void onClick(View v) {
        // Each row id maps to one destination screen, opened through UIHelper.jumpTo with the base
        // class's mContext, while back_bar closes this menu instead of opening anything.
        switch (v.getId()) {
            case R.id.back_bar:
                finish();
                break;
            case R.id.llArticle:
                UIHelper.jumpTo(mContext, MineArticleActitivy.class);
                break;
            case R.id.llMicroInformation:
                UIHelper.jumpTo(mContext, MineMicroInformationActitivy.class);
                break;
            case R.id.llCourse:
                UIHelper.jumpTo(mContext, MineCourseActivity.class);
                break;
            case R.id.llFinancial:
                UIHelper.jumpTo(mContext, FinancialProductActivity.class);
                break;
        }
    }
}
