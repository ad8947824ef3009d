/*
 * Shows a tag-picking screen where up to five tags can be selected from a flow layout of tag
 * chips. onCreate binds views, registers with the EventBus, and reads the user id and an optional
 * instructor id from the incoming bundle. initView then sets the toolbar text and fills the flow
 * layout from a comma-separated string. The EventBus registration made in onCreate is released in
 * onDestroy, so the two must stay paired. Server replies arrive through onSuccessCallBack, keyed
 * by request type.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.lornerix.wealth.view.flowLayout.FlowLayout;
import com.lornerix.wealth.view.flowLayout.TagAdapter;
import com.lornerix.wealth.view.flowLayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddLableActivity extends BaseActivityB {

    private static final String TAG = "MyLableActivity";
    @Bind(R.id.back_bar)
    ImageView backBar;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.imageRight)
    ImageView imageRight;
    @Bind(R.id.left_fl)
    TagFlowLayout leftFl;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    private Context context;
    private String instructorId;
    private String userId;
    private CommonProtocol mProtocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_lable);
        ButterKnife.bind(this);
        // Registration has to happen before a ChangeUserEvent is posted for this screen to receive
        // it; onDestroy undoes it.
        EventBus.getDefault().register(this);
        context = this;
        userId = getUserInfo().getUserId();
        // mBundle comes from the base class; when it is null, instructorId stays null.
        if (mBundle != null) {
            instructorId = mBundle.getString("instructorId");
        }
        initView();
    }

    private void initView() {
        mProtocol = new CommonProtocol();
        tvPagetitle.setText("我的标签");
        titleRight.setText("完成");
        titleRight.setVisibility(View.VISIBLE);
        //初始化左侧类别适配器
        List<String> labelList = new ArrayList<>();
        List<String> botlabelList = new ArrayList<>();
        // Splitting this hard-coded string on commas yields eight labels; the empty check leaves
        // the list empty for an empty string. Arrays.asList returns a fixed-size list, so adding
        // to or removing from labelList afterwards would throw.
        String label = "123,456,789,他看见那个,固话你和脚后跟,开不开会,胡覅,扣扣";
        if (!TextUtils.isEmpty(label)) {
            labelList = Arrays.asList(label.split(","));
        }
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // Caps selection at five chips; the flow layout applies the limit when chips are tapped.
        leftFl.setMaxSelectCount(5);
        leftFl.setAdapter(new TagAdapter<String>(labelList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each chip is inflated with leftFl as its parent but not attached, so it takes
                // layout params from the flow layout while the adapter decides where it goes.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_fragment_introl_teacher_adapter, leftFl, false);
                tv.setText(s);
                // A colour state list and a selector background let each chip change its look with
                // its selected state.
                tv.setTextColor(getResources().getColorStateList(R.color.lable_yellow_color_selector));
                tv.setBackgroundResource(R.drawable.selector_lable_yellow_rectangle);
                return tv;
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        switch (reqType) {
            // For request type 181, JsonUtils parses the JSON reply into a GeniusIntroBean.
            case 181:
                GeniusIntroBean classListBean = JsonUtils.getParseJsonToBean(data, GeniusIntroBean.class);


                break;

        }
    }


    @OnClick(R.id.back_bar)
    public void onViewClicked() {
        finish();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so view work is allowed in this
     * handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(ChangeUserEvent event) {
        if (event.isPush()) {

        }
    }
}
