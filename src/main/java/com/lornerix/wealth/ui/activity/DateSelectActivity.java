package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.itheima.wheelpicker.WheelPicker;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择月份
 * Opened by ConsumeRecordActivity's title_right. Shows a wheel of months, newest first, in the
 * same "yyyy/M" form ConsumeRecordActivity uses (e.g. "2024/3"). Confirming posts the chosen
 * month as a plain String event, which ConsumeRecordActivity.getTimeEvetn receives, and closes
 * this screen.
 */
public class DateSelectActivity extends BaseActivityB implements View.OnClickListener {
    /**
     * Number of months offered, counting the current one.
     */
    private static final int MONTH_COUNT = 24;
    private WheelPicker monthPicker;
    private TextView tvCancel;
    private TextView tvSure;
    private List<String> months = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_select_articletype);
        Window window = getWindow();
        // Bottom sheet style, as the wheel dialogs of the app: full width, wrapped height.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
        initListener();
        initData();
    }

    public void initView() {
        monthPicker = (WheelPicker) findViewById(R.id.minute_pv);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSure = (TextView) findViewById(R.id.tv_sure);
    }

    public void initListener() {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    public void initData() {
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < MONTH_COUNT; i++) {
            // Calendar.MONTH is zero-based; the month is not zero-padded, as in
            // ConsumeRecordActivity.
            months.add(calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1));
            calendar.add(Calendar.MONTH, -1);
        }
        monthPicker.setData(months);
        monthPicker.setSelectedItemPosition(0);//默认当前月份
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_sure:
                int position = monthPicker.getCurrentItemPosition();
                if (position >= 0 && position < months.size()) {
                    EventBus.getDefault().post(months.get(position));
                }
                finish();
                break;
        }
    }
}
