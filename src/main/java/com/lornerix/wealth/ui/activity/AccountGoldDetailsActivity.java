package com.lornerix.wealth.ui.activity;

import android.os.Bundle;

/**
 * 金币明细
 * The same list as ConsumeRecordActivity opened with type "2" (金币记录, as UserAccountActivity
 * does); this class only fixes that type, since its callers pass no extras.
 */
public class AccountGoldDetailsActivity extends ConsumeRecordActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which reads the extras.
        getIntent().putExtra("type", "2");
        super.onCreate(savedInstanceState);
    }
}
