package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragmentButter;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.event.ChangeMessageNumDelEvent;
import com.lornerix.wealth.model.event.ChangeMessageNumEvent;
import com.lornerix.wealth.model.event.MessageRefreshEvent;
import com.lornerix.wealth.model.event.UpdateSystemMsgStatusEvent;
import com.lornerix.wealth.ui.adapter.CommonFragmentPagerAdapter;
import com.lornerix.wealth.utils.TabLayoutLine.ProxyDrawable;
import com.lornerix.wealth.view.xtablayout.BadgeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:消息中心
 */
public class MessageFragment extends BaseFragmentButter {
    private static final String TAG = "MessageFragment";
    @Bind(R.id.tab_title)
    TabLayout tabTitle;
    @Bind(R.id.vp_content)
    ViewPager vpContent;

    private Context context;
    private List<String> title;
    private List<Fragment> fragments;
    private CommonFragmentPagerAdapter pagerAdapter;
    private CommonProtocol protocol;
    private BadgeView redNumberBadgeView;
    private List<Integer> titledot;//每个fragment上对应的条目个数
    List<Integer> titledots;
    private List<BadgeView> mBadgeViews;
    @Bind(R.id.tv_mark_read)
    TextView tvMarkRead;
    int currentDot = 0;

    public static MessageFragment newInstant(@NonNull int page, boolean isperson) {
        MessageFragment f = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("articalId", page);
        bundle.putBoolean("isperson", isperson);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return rootView;
    }

    public void initView() {
        context = getActivity();
        protocol = new CommonProtocol();
        if (mBundle != null) {
        }
        title = new ArrayList<>();
        titledot = new ArrayList<>();
        titledot.add(0);
        titledot.add(0);
        titledot.add(0);
        titledot.add(0);
        title.add("评论");
        title.add("广播");
        title.add("问答");
        title.add("邀请");
        fragments = new ArrayList<>();
        fragments.add(new MessageCommentFragment());
        fragments.add(new MessageSystemFragment());
        fragments.add(new MessageQuestionFragment());
        fragments.add(new MessageInvitationFragment());

        pagerAdapter = new CommonFragmentPagerAdapter(context, getChildFragmentManager(), fragments, title, titledot);
        vpContent.setAdapter(pagerAdapter);
        vpContent.setOffscreenPageLimit(title.size());
        tabTitle.setupWithViewPager(vpContent);
        updateTablayout();
    }

    private void setUpTabBadge() {
        for (int i = 0; i < title.size(); i++) {
            TabLayout.Tab tab = tabTitle.getTabAt(i);
            View customView = tab.getCustomView();
            if (customView != null) {
                ViewParent parent = customView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(customView);
                }
            }
            tab.setCustomView(pagerAdapter.getTabItemView(i));
        }
        tabTitle.getTabAt(tabTitle.getSelectedTabPosition()).getCustomView().setSelected(true);
    }

    /*
     * 通过给指示器容器设置代理 Drawable 来改变指示器的显示
     */
    public void reflex(final TabLayout tabLayout) {
        LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
        mTabStrip.setBackgroundDrawable(new ProxyDrawable(mTabStrip));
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
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_mark_read})
    public void onViewClicked() {

        String type = "";
        currentDot = titledot.get(vpContent.getCurrentItem());
        if (currentDot < 1) {
            switch (vpContent.getCurrentItem()) {
                case 0:
                    showToast("暂无未读评论");
                    break;
                case 1:
                    showToast("暂无未读广播");
                    break;
                case 2:
                    showToast("暂无未读问答");
                    break;
                case 3:
                    showToast("暂无未读邀请");
                    break;
            }
        } else {
            switch (vpContent.getCurrentItem()) {
                case 0://这里就是评论了
                    type = "1";

                    break;
                case 1:
                    /*标记广播已读*/
                    type = "2";


                    break;
                case 2:
                    /*标记问答已读*/
                    type = "5";
                    protocol.getLabelRead(callBackWealth(false, false), getUserID(), "3", "");
                    protocol.getLabelRead(callBackWealth(false, false), getUserID(), "4", "");
                    break;
                case 3:
                    /*邀请*/
                    type = "6";
                    break;
            }
            protocol.getLabelRead(callBackWealth(false, false), getUserID(), type, "");

        }
    }


    //更新Tablayout界面
    public void updateTablayout() {
        pagerAdapter.notifyDataSetChanged();
        setUpTabBadge();
        reflex(tabTitle);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        if (reqType == 120) {//未读消息数由 MessageCommentFragment 提供
        } else if (reqType == 219) {//标为已读
            EventBus.getDefault().post(new MessageRefreshEvent(vpContent.getCurrentItem()));
            titledot.set(vpContent.getCurrentItem(), 0);
            updateTablayout();

        }

    }

    //修改条目个数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(ChangeMessageNumEvent event) {
        if (event.isPush()) {
            titledot.removeAll(titledot);
            titledot.addAll(event.getTittleDot());
            updateTablayout();
        }
    }

    //修改条目个数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(ChangeMessageNumDelEvent event) {
        if (event.isPush()) {
            titledot.set(event.getItem(), titledot.get(event.getItem()) - 1);
            updateTablayout();
        }
    }

    //修改状态回来刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventABCDThread(UpdateSystemMsgStatusEvent event) {
        if (event.isPush()) {
            EventBus.getDefault().post(new MessageRefreshEvent(vpContent.getCurrentItem()));
        }
    }
}
