/*
 * Shows the outcome of an application: a caption with an icon above it and a message, all read
 * from the starting Bundle, and a back button that closes the screen. onCreate binds the views and
 * copies the bundle values into fields, and only then calls initView, which reads those fields.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;

@SuppressWarnings("all")
public class ApplySuccessActivity extends BaseActivityB {
    private static final String TAG = "ApplySuccessActivity";
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.tv_apply_img)
    TextView tvApplyImg;
    @Bind(R.id.tv_apply_text)
    TextView tvApplyText;

    private CommonProtocol protocol;
    private Context context;
    private String userId;

    //保存要用到的变量
    private String text;
    private String message;
    private int icon;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_finish);
        ButterKnife.bind(this);

        context = this;
        protocol = new CommonProtocol();
        userId = getUserInfo().getUserId();
        // Absent keys give an empty caption and message and an icon of 0.
        if (mBundle != null){
            text = mBundle.getString("text", "");
            icon = mBundle.getInt("icon", 0);
            message = mBundle.getString("message", "");
        }
        initView();
    }

    public void initView() {
        // The title text is set, but GONE then hides the view and removes it from the layout.
        tvPagetitle.setText("申请成功");
        tvPagetitle.setVisibility(View.GONE);
        tvApplyImg.setText("" + text);
        // Puts the icon above the caption text; an id of 0 means no drawable is drawn there.
        tvApplyImg.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        tvApplyText.setText("" + message);
    }

    @OnClick(R.id.back_bar)
    public void onViewClicked() {
        finish();
    }
}
