/*
 * Bare test screen that inflates activity_test_data, creates a CommonProtocol and reads the stored
 * user id in initView, leaving every listener and data hook empty.
 */
package com.lornerix.wealth.ui.activity;

import android.view.View;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.utils.SharedPreUtil;

public class TestDataActivity extends BaseActivity {
    private final String TAG = TestDataActivity.class.getSimpleName();

    private CommonProtocol protocol;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_test_data;
    }

    @Override
    public void initView() {
        protocol = new CommonProtocol();
        String userId = SharedPreUtil.getUserId();
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        // Only forwards to BaseActivity; no request types are handled here.
        super.onSuccessCallBack(reqType, data);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onClick(View v) {

    }
}
