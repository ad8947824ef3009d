/*
 * Shows the VIP membership page and sends a logged-in user on to MineVipActivity. initView reads
 * the stored user id and VIP flag once, finds the views and, for a VIP, hides the become-VIP entry
 * and shows an activated label. initListener uses those views, so initView must run before it.
 * onClick finishes the page on back, and on the become-VIP entry it shows a login prompt when no
 * user id was stored.
 */
package com.lornerix.wealth.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;

/**
 * vip会员详情页面
 */
public class VipDetailActivity extends BaseActivity {
    ImageButton btn_back;
    private CommonProtocol protocol;
    private String userId;
    private TextView tvVipBecome;
    private boolean isVip;
    private TextView tvIsvip;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_vip_detail;

    }

    @Override
    protected void setPageTitle(String title) {
        // A layout without tv_title leaves the title unset instead of failing.
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        userId = SharedPreUtil.getUserId();
        protocol = new CommonProtocol();
        setPageTitle("VIP会员");
        btn_back = (ImageButton) findView(R.id.btn_back);
        tvVipBecome = (TextView) findView(R.id.tv_become_vip);
        tvIsvip = (TextView) findView(R.id.tv_is_vip);
        // The literal is the receiver, so a null flag counts as not VIP, and the match is
        // case-sensitive, so only exactly True counts.
        isVip = "True".equals(SharedPreUtil.getUSER_VIP());
        if (isVip) {
            tvVipBecome.setVisibility(View.GONE);
            tvIsvip.setText("已开通VIP会员");
        }
    }

    @Override
    public void initListener() {
        btn_back.setOnClickListener(this);
        tvVipBecome.setOnClickListener(this);
    }

    @Override
    public void initData() {
        SharedPreUtil.getUserId();

    }


    @Override
    public void onClick(View v, int id) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_become_vip:
                if (userId == null || TextUtils.isEmpty(userId)) {
                    showToast("请先登录");
                } else {
                    // Finishes this page as well, so going back from MineVipActivity does not
                    // return here.
                    UIHelper.jumpToAndFinish(this, MineVipActivity.class);
                }
                break;

        }

    }

}
