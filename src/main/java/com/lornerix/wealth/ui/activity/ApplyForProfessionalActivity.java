/*
 * Runs a multi-step application form on a NoScrollViewPager, with one indicator line per step.
 * onCreate binds views, then initView registers on the EventBus and reads the flags from the
 * bundle, initListener wires the back button, and initData picks the fragment set and the
 * indicator lines by isGenius. The order matters because initData reads the flags that initView
 * sets. Fragments move the form forward by posting a ChangePageEvent, which changeApplyPage turns
 * into a highlighted line and a new pager item. onActivityResult uploads the first picked photo
 * and also passes every result to SimpleRxGalleryFinal.
 */
package com.lornerix.wealth.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.event.ChangePageEvent;
import com.lornerix.wealth.ui.adapter.MyFragmentAdapter;
import com.lornerix.wealth.ui.fragment.ApplyAgentCertificateFragment;
import com.lornerix.wealth.ui.fragment.ApplyAgentDataFragment;
import com.lornerix.wealth.ui.fragment.ApplyProfessionalDataFragment;
import com.lornerix.wealth.ui.fragment.ApplyProfessionalItemFragment;
import com.lornerix.wealth.utils.CountDownUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.SimpleRxGalleryFinal;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyForProfessionalActivity extends BaseActivityB implements View.OnClickListener {

    private static final String TAG = "ApplyForProfessionalActivity";
    ImageView btn_back;
    TextView tv_more;

    private List<Fragment> fragments;
    private NoScrollViewPager viewPager;
    private List<View> views = new ArrayList<View>();

    /**
     * Starts false; initView sets it from the bundle, where a missing key gives true.
     */
    private boolean isGenius;//ture 牛人申请  false 理财经纪人申请

    @Bind(R.id.text_view2)
    TextView textView2;
    private String sex = "男"; //保存性别状态记录

    private CountDownUtils countDownUtils;


    @Bind(R.id.view_line0)
    View viewLine0;
    @Bind(R.id.view_line1)
    View viewLine1;
    @Bind(R.id.view_line2)
    View viewLine2;
    @Bind(R.id.view_line3)
    View viewLine3;

    private CommonProtocol protocol;
    private String userId;

    @Override
    protected void setPageTitle(String title) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_pagetitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_profession_data);
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    public void initView() {
        EventBus.getDefault().register(this);
        protocol = new CommonProtocol();
        userId = SharedPreUtil.getUserId();
        setPageTitle("牛人申请");
        btn_back = (ImageView) findViewById(R.id.back_bar);
        tv_more = (TextView) findViewById(R.id.title_right);
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        tv_more.setVisibility(View.GONE);
        if (mBundle != null) {
            // Missing keys give isGenius true and isPerson 0. Without any bundle, both keep their
            // field defaults, false and 0.
            isGenius = mBundle.getBoolean("isGenius", true);
            isPerson = mBundle.getInt("isPerson", 0);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void initListener() {
        btn_back.setOnClickListener(this);
        tv_more.setOnClickListener(this);
    }

    public void changeApplyPage(int position) {
        if (position == views.size() - 1) {
            Bundle bundle = new Bundle();
            bundle.putString("text", "申请成功");
            bundle.putInt("icon", R.mipmap.ic_apply_success);
            bundle.putString("message", getString(R.string.apply_success_text));
            UIHelper.jumpToAndFinish(this, ApplySuccessActivity.class, bundle);
        }
        views.get(position).setBackgroundResource(R.color.colorPrimary);
        viewLine0.setBackgroundResource(R.color.colorPrimary);
        viewPager.setCurrentItem(position);
    }


    private int isPerson;

    public void initData() {
        fragments = new ArrayList<Fragment>();
        if (isGenius) {
            views.add(viewLine0);
            views.add(viewLine1);
            views.add(viewLine2);
            views.add(viewLine3);
            fragments.add(ApplyProfessionalDataFragment.newInstant(0, isPerson));
            fragments.add(ApplyAgentCertificateFragment.newInstant(1, isPerson));
            fragments.add(ApplyProfessionalItemFragment.newInstant(2, isPerson));

        } else {
            setPageTitle("理财经纪人申请");
            viewLine2.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
            views.add(viewLine0);
            views.add(viewLine1);
            views.add(viewLine3);
            fragments.add(ApplyAgentDataFragment.newInstant(0, isPerson));
            fragments.add(ApplyAgentCertificateFragment.newInstant(1, isPerson));
        }
        // A limit equal to the fragment count keeps every step's view alive while the form moves
        // between steps.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Only events with push set change the page, and the page number is also logged at error
     * level.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(ChangePageEvent event) {
        if (event.isPush()) {

            changeApplyPage(event.getPage());
            Log.e("getPage", event.getPage() + "");
        }
    }


    /**
     * Request code that onActivityResult compares against; it is static but not final.
     */
    private static int CHOOSER_PITURE = 145;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected photo path is uploaded, using the callback the base class
        // returns from callBackWealth(false, false).
        if (requestCode == CHOOSER_PITURE && data != null) {
            if (data != null) {
                ArrayList<String> photoList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                protocol.GetUploadingImage(callBackWealth(false, false), photoList.get(0));
            }
        }
        // Runs for every result, including the photo-pick one handled above, so the gallery helper
        // sees all of them.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Pairs with ButterKnife.bind in onCreate and with the EventBus registration in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
