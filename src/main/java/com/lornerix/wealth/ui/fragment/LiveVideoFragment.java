/*
 * Shows video categories as tabs over a ViewPager, with one LiveVideoSubFragment page per
 * category. initView reads every stored category from the local DAO into popListAll and finds the
 * tab and pager views. initData builds the first pages from the category list in the arguments,
 * builds a second pool, fragmentsAll, with one page per stored category, and binds the pager.
 * setCurrentTypes later rebinds the pager to the part of that pool whose type ids match the given
 * types. initData needs popListAll and the views from initView, and setCurrentTypes needs
 * fragmentsAll from initData.
 */
package com.lornerix.wealth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseFragment;
import com.lornerix.wealth.gdbase.EntityManager;
import com.lornerix.wealth.gdbase.PersonAllTypes;
import com.lornerix.wealth.gdbase.TeacherAllTypesDao;
import com.lornerix.wealth.model.bean.DiscoveryFragmentAllTypeListBean;
import com.lornerix.wealth.ui.adapter.LiveFragmentAllVideoPagerAdapter;
import com.lornerix.wealth.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频直播Fragment
 */
public class LiveVideoFragment extends BaseFragment {

    private ViewPager viewpager;
    private TabLayout tablayout;
    private Context context;
    /**
     * Categories passed in the arguments; they decide the tabs shown before any setCurrentTypes
     * call.
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> popList;
    /**
     * Every stored category in query order; fragmentsAll is built from it, so the two have
     * matching indices.
     */
    private ArrayList<DiscoveryFragmentAllTypeListBean> popListAll;
    private List<LiveVideoSubFragment> fragments;
    /**
     * The pool that setCurrentTypes picks pages from, one per popListAll entry.
     */
    private List<LiveVideoSubFragment> fragmentsAll;
    private List<String> title = new ArrayList<>();
    LiveFragmentAllVideoPagerAdapter pagerAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_live_video_two;
    }

    /**
     * Stores the list under "ListSerializablePop", the key initData reads back.
     */
    public static LiveVideoFragment newInstant(@NonNull ArrayList<DiscoveryFragmentAllTypeListBean> popList) {
        LiveVideoFragment f =new LiveVideoFragment();
        Bundle bundle =new Bundle();
        bundle.putParcelableArrayList("ListSerializablePop", popList);
        f.setArguments(bundle);
        return f;
    }
    @Override
    public void initView() {
        context = getActivity();
        popListAll=new ArrayList<>();
        // Each DAO row becomes a name/id bean; an empty table leaves popListAll and fragmentsAll
        // empty.
        List<TeacherAllTypesDao> allTypesDaos = EntityManager.getInstance().getTeacherAllTypeDao().queryBuilder().list();
        for (TeacherAllTypesDao dao : allTypesDaos) {
            popListAll.add(new DiscoveryFragmentAllTypeListBean(dao.getTypeName(),dao.getTypeID()));
        }
        tablayout = (TabLayout) findView(R.id.tablayout);
        viewpager = (ViewPager) findView(R.id.viewpager);
    }


    /**
     * 设置当前Fragment
     */
    public void setCurrentTypes(List<PersonAllTypes> typesList) {
        // Each call builds new lists and a new adapter instead of changing the current adapter.
        List<LiveVideoSubFragment> fragments2 = new ArrayList<>();
        List<String> title2=new ArrayList<>();
        if (typesList==null||typesList.size()==0){
            // A null or empty list shows the whole pool, with titles taken from popListAll in the
            // same order.
            fragments2=fragmentsAll;
            if (popListAll != null && popListAll.size() > 0) {
                for (DiscoveryFragmentAllTypeListBean bean : popListAll) {
                    title2.add(bean.getTypeName());
                }
            }
        }else {
            //popListAll和fragmentsAll长度一样
            for (int i = 0; i < popListAll.size(); i++) {
                // The index walks popListAll but reads fragmentsAll, so this depends on both lists
                // keeping the same length and order.
                LiveVideoSubFragment ff = fragmentsAll.get(i);
                String typeId = ff.getArguments().getString("TypeId");
                // The pool's order is kept, not typesList's: with pool ids A, B, C and typesList
                // [C, A], the pages are A then C. A type id repeated in typesList adds its page
                // twice.
                for (PersonAllTypes types : typesList) {
                    if (types.getTypeID().equals(typeId)) {
                        fragments2.add(ff);
                        if (popListAll != null && popListAll.size() > 0) {
                            for (DiscoveryFragmentAllTypeListBean bean : popListAll) {
                                if (bean.getTypeID().equals(typeId)) {
                                    title2.add(bean.getTypeName());
                                }
                            }
                        }
                    }
                }
            }
        }
        pagerAdapter = new LiveFragmentAllVideoPagerAdapter(getChildFragmentManager(), fragments2, title2);
        viewpager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page's fragment stays alive while the user
        // swipes.
        viewpager.setOffscreenPageLimit(title2.size());
        // The tabs take their text from the adapter's titles, so title2 must line up with
        // fragments2.
        tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // Only a layout with exactly two tabs gets the indicator adjustment, and it is posted so
        // it runs after the tab layout has been set up.
        if (fragments2.size()==2){
            tablayout.post(new Runnable() {
                @Override
                public void run() {
                    Utils.setIndicator(tablayout, 50, 50);
                }
            });
        }
    }
    @Override
    public void initListener() {

    }


    @Override
    public void initData() {
        fragments = new ArrayList<>();
        fragmentsAll = new ArrayList<>();
        // A null or empty argument list adds no titles and no pages, so the pager starts empty.
        popList = getArguments().getParcelableArrayList("ListSerializablePop");
        if (popList != null && popList.size() > 0) {
            for (DiscoveryFragmentAllTypeListBean bean : popList) {
                title.add(bean.getTypeName());
                fragments.add(LiveVideoSubFragment.newInstant(bean.getTypeID()));
            }
        }
        if (popListAll != null && popListAll.size() > 0) {
            for (DiscoveryFragmentAllTypeListBean bean : popListAll) {
                fragmentsAll.add(LiveVideoSubFragment.newInstant(bean.getTypeID()));
            }
        }
        // The first binding shows only the argument categories; the pool is attached only when
        // setCurrentTypes is called.
        pagerAdapter = new LiveFragmentAllVideoPagerAdapter(getChildFragmentManager(), fragments, title);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setOffscreenPageLimit(title.size());
        tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);


        if (fragments.size()==2){
            tablayout.post(new Runnable() {
                @Override
                public void run() {
                    Utils.setIndicator(tablayout, 50, 50);
                }
            });
        }
    }

    @Override
    public void onClick(View v, int id) {

    }
}
