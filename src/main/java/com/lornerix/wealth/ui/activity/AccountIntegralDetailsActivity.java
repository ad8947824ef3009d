package com.lornerix.wealth.ui.activity;

import android.os.Bundle;

/**
 * 积分明细 / 兑换记录
 * The same list as ConsumeRecordActivity opened with type "1" (积分记录, as UserAccountActivity
 * does); this class only fixes that type, since its callers pass no extras.
 */
public class AccountIntegralDetailsActivity extends ConsumeRecordActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which reads the extras.
        getIntent().putExtra("type", "1");
        super.onCreate(savedInstanceState);
    }
}
