/*
 * Builds a tabbed pager of an instructor's videos, with one TeacherVideoSubFragment per category
 * from the parcelable list passed in, each titled by its type name. newInstant puts the instructor
 * id and the list into the arguments. initData reads them back, creates the child pages and titles
 * in the same order, and links the TabLayout to the ViewPager. With fewer than three categories,
 * the tab indicator is adjusted once the tabs have been laid out.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragment;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.ui.adapter.TeacherAllArticalPagerAdapter;
import com.lornerix.wealth.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 导师详情 视频
 */

public class TeacherAllVideoFragment extends BaseFragment {
    private Context context;
    private List<Fragment> fragments;
    private List<String> title = new ArrayList<>();
    private TabLayout tablayout;
    private ViewPager viewpager;
    TeacherAllArticalPagerAdapter pagerAdapter;
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_teacherallartical;
    }

    /**
     * The list is stored as a parcelable array list under "ListSerializablePop", and initData
     * reads both keys back by these exact strings.
     */
    public static TeacherAllVideoFragment newInstant(@NonNull String InstructorID, ArrayList<DiscoveryFragmentAllTypeListBean> ListSerializablePop) {
        TeacherAllVideoFragment f = new TeacherAllVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ListSerializablePop", ListSerializablePop);
        bundle.putString("InstructorID", InstructorID);
        f.setArguments(bundle);
        return f;
    }
    @Override
    public void initView() {
        context = getActivity();
        tablayout = (TabLayout) findView(R.id.tablayout);
        viewpager = (ViewPager) findView(R.id.viewpager);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        Bundle bundle = getArguments();
        String InstructorID = bundle.getString("InstructorID");
        popList = bundle.getParcelableArrayList("ListSerializablePop");
        // Posting delays Utils.setIndicator, called with 50 and 50, until after the TabLayout has
        // been laid out; it runs only for lists of 0, 1 or 2 categories.
        if(popList.size()<3){
            tablayout.post(new Runnable() {
                @Override
                public void run() {
                    Utils.setIndicator(tablayout, 50,50);
                }
            });
        }
        // Titles and pages are added in the same loop, so index i in both lists refers to the same
        // category; each page gets that category's type id and the instructor id.
        for (DiscoveryFragmentAllTypeListBean bean : popList) {
            title.add(bean.getTypeName());
            fragments.add(TeacherVideoSubFragment.newInstant(bean.getTypeID(),InstructorID));
        }
        pagerAdapter = new TeacherAllArticalPagerAdapter(getChildFragmentManager(), fragments, title);
        viewpager.setAdapter(pagerAdapter);
        // The offscreen limit equals the tab count, so every category page, once created, is kept
        // alive. With 5 categories all 5 stay loaded while switching tabs.
        viewpager.setOffscreenPageLimit(title.size());
        tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }
    @Override
    public void onClick(View v, int id) {

    }
}
