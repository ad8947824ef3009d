/*
 * Lets the user edit a profile text, tracked against a 500-character counter, and hands the result
 * back through EventBus. onCreate binds the views and reads the current text from mBundle under
 * "Profile". initView fills the editor, turns the title bar's right text into a save action and
 * keeps a live length counter. Tapping save posts a ChangeUserEvent keyed "Profile" with the
 * trimmed text and closes the screen; the back bar closes it without posting anything.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.event.ChangeUserEvent;

import org.greenrobot.eventbus.EventBus;

public class ChangeDescribeActivity extends BaseActivityB {

    private static final String TAG = "ChangeDescribeActivity";
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.imageRight)
    ImageView imageRight;
    @Bind(R.id.tv_describe)
    EditText tvDescribe;
    private String userId;
    private Context context;
    private CommonProtocol mProtocol;
    private String profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_describe);
        ButterKnife.bind(this);
        context = this;
        userId = getUserID();
        if (mBundle != null) {
            profile = mBundle.getString("Profile");
        }
        initView();
    }


    private void initView() {
        mProtocol = new CommonProtocol();
        tvPagetitle.setText("编辑简介");
        // The title bar's right text serves as the save button: it is made visible, labelled save
        // and tinted, and the binder routes its clicks to onViewClicked.
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("保存");
        titleRight.setTextColor(getResources().getColor(R.color.color_ffae00));
        tvDescribe.setText(profile);
        // The starting count handles a missing profile: null gives 0/500, while a 10-character
        // profile gives 10/500.
        tvNum.setText(profile == null ? "0/500" : profile.length() + "/500");
        tvDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text on every change, so 37 characters reads 37/500;
                // spaces are counted here even though save trims them.
                tvNum.setText(s.toString().length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        backBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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


    @OnClick({R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right:
                // The saved value is trimmed, so leading and trailing spaces never reach the event
                // even though the counter included them.
                ChangeUserEvent event = new ChangeUserEvent(true, "Profile", tvDescribe.getText().toString().trim().toString());
                EventBus.getDefault().post(event);
                finish();
                break;
        }
    }
}
