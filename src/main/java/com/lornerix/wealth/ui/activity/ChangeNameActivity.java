/*
 * Lets the user change a nickname and returns it through EventBus. onCreate binds the views and
 * reads the current name from mBundle; initView shows it in the editor and ties the confirm
 * button's enabled state to the text being non-empty. Confirm checks that the trimmed name is 2 to
 * 8 characters long and shows a toast otherwise. A valid name is posted in a ChangeUserEvent keyed
 * "name" and the screen finishes; the back bar only finishes.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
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
import com.lornerix.wealth.model.bean.GeniusIntroBean;
import com.lornerix.wealth.model.event.ChangeUserEvent;
import com.lornerix.wealth.utils.JsonUtils;

import org.greenrobot.eventbus.EventBus;

public class ChangeNameActivity extends BaseActivityB {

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
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    private Context context;
    private CommonProtocol mProtocol;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        ButterKnife.bind(this);
        context = this;
        if (mBundle != null) {
            name = mBundle.getString("name");
        }
        initView();
    }


    private void initView() {
        mProtocol = new CommonProtocol();
        showBackIcon(toolbar);
        tvPagetitle.setText("修改昵称");

        // The button starts disabled, and the prefilled text is set before the watcher is
        // attached, so it stays disabled until the user edits the name, even when a name was
        // passed in.
        tvConfirm.setEnabled(false);
        tvName.setText(name == null ? "" : name);
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness is checked here, so a name made of spaces enables the button; the
                // length rule is enforced on click.
                tvConfirm.setEnabled(!TextUtils.isEmpty(s.toString()));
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

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        switch (reqType) {
            // Only request type 181 is handled here, and the base class sees every type first
            // through the super call.
            case 181:
                GeniusIntroBean geniusIntroBean = JsonUtils.getParseJsonToBean(data, GeniusIntroBean.class);

                break;
        }
    }

    @OnClick(R.id.back_bar)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:

                String string = tvName.getText().toString().trim();
                // Length is measured after trimming: "  ab " becomes "ab" (2) and passes, while
                // "a" (1) or a 9-character name is rejected with the invalid-nickname toast.
                if (string.length() < 2 || string.length() > 8) {
                    showToast("该昵称不合规范");
                    return;
                }
                // The event carries the same trimmed text that passed the length check.
                ChangeUserEvent event = new ChangeUserEvent(true, "name", tvName.getText().toString().trim());
                EventBus.getDefault().post(event);
                finish();
                break;
        }
    }
}
